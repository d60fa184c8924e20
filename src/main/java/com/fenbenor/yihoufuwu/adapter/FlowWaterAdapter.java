/*
 * Shows a paged list of installment transactions, each row with shop name, period count, creation
 * time and price. The adapter owns its list, which starts empty in the constructor, so no rows
 * appear until setData is called. setData replaces the content and setLoadMoreData appends a page,
 * and both redraw afterwards. getCurrentData hands back the live list.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.FlowWaterBean;

import java.util.ArrayList;
import java.util.List;

public class FlowWaterAdapter extends BaseAdapter {
    private Context context;
    private List<FlowWaterBean.DataBean.UserBean> userBeen;
    public FlowWaterAdapter(Context context) {
        this.context = context;
        // The list is created here rather than passed in, and it changes only through setData,
        // setLoadMoreData or the list returned by getCurrentData.
        userBeen = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return userBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return userBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Children are found once per inflated view and kept in the tag's holder for reuse on
        // later binds.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_flow_water, null);
            viewHolder.tv_water_name = (TextView) convertView.findViewById(R.id.tv_water_name);
            viewHolder.tv_water_qishu = (TextView) convertView.findViewById(R.id.tv_water_qishu);
            viewHolder.tv_water_time = (TextView) convertView.findViewById(R.id.tv_water_time);
            viewHolder.tv_water_money = (TextView) convertView.findViewById(R.id.tv_water_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FlowWaterBean.DataBean.UserBean userBean = userBeen.get(position);
        viewHolder.tv_water_name.setText(userBean.getShop_name());
        // For example, getHb_fq_num of 6 shows "共6期".
        viewHolder.tv_water_qishu.setText("共"+userBean.getHb_fq_num()+"期");
        // The creation time is passed through as returned, with no reformatting.
        viewHolder.tv_water_time.setText(userBean.getCreated_at());
        viewHolder.tv_water_money.setText(userBean.getShop_price());
        return convertView;
    }

    class ViewHolder{
        TextView tv_water_name,tv_water_qishu,tv_water_time,tv_water_money;
    }

    /**
     * Clears first, then copies, so passing the list from getCurrentData would leave the adapter
     * empty.
     */
    public void setData(List<FlowWaterBean.DataBean.UserBean> data) {
        userBeen.clear();
        userBeen.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Appends the next page after the rows already shown; duplicates are not filtered.
     */
    public void setLoadMoreData(List<FlowWaterBean.DataBean.UserBean> loadMoreData) {
        userBeen.addAll(loadMoreData);
        notifyDataSetChanged();
    }
    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<FlowWaterBean.DataBean.UserBean> getCurrentData() {
        return userBeen;
    }
}
