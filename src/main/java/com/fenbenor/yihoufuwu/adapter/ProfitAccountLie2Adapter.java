/*
 * Lists user names one per row for a ListView, colouring the row at a position fixed at
 * construction with a highlight colour and all others with the normal colour. Its data starts
 * empty and changes only through setData, which replaces it, and setLoadMoreData, which appends to
 * it; each tells the list to redraw.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;

import java.util.ArrayList;
import java.util.List;

public class ProfitAccountLie2Adapter extends BaseAdapter {
    private List<WholeYewuyuanBean.DataBean.UserBean> mArrayList;
    private Context context;
    /**
     * Index of the highlighted row; there is no setter, so it stays as passed to the constructor.
     */
    private int xuanzhong;

    public ProfitAccountLie2Adapter(Context context, int xuanzhong) {
        this.context = context;
        this.xuanzhong = xuanzhong;
        mArrayList = new ArrayList<WholeYewuyuanBean.DataBean.UserBean>();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row is reused with its tagged ViewHolder when one is supplied, which avoids a
        // new inflate and lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_profit_account_lie2, null);
            viewHolder.tv_lie2_name = (TextView) convertView.findViewById(R.id.tv_lie2_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Resetting the colour in the else branch matters because recycled rows keep whatever
        // colour they last had.
        if (xuanzhong == position) {
            viewHolder.tv_lie2_name.setTextColor(context.getResources().getColor(R.color.colorduizhang));
        } else {
            viewHolder.tv_lie2_name.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        WholeYewuyuanBean.DataBean.UserBean userBean = mArrayList.get(position);
        viewHolder.tv_lie2_name.setText(userBean.getUser_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_lie2_name;
    }

    public void setData(List<WholeYewuyuanBean.DataBean.UserBean>  data) {
        mArrayList.clear();
        mArrayList.addAll(data);
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<WholeYewuyuanBean.DataBean.UserBean>  loadMoreData) {
        mArrayList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    public List<WholeYewuyuanBean.DataBean.UserBean> getCurrentData() {
        return mArrayList;
    }
}
