/*
 * Renders user names in a ListView where one selected row gets swapped background and text
 * colours. The data starts empty and is replaced by setData or extended by setLoadMoreData, and
 * each of these triggers a redraw. setSelectItem can move the selected index, but it does not
 * notify the list, so the caller must trigger a redraw, for example with notifyDataSetChanged,
 * before the new highlight appears.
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

public class ProfitAccountLieAdapter extends BaseAdapter {
    private List<WholeYewuyuanBean.DataBean.UserBean> mArrayList;
    private Context context;
    private int xuanzhong;

    public ProfitAccountLieAdapter(Context context, int xuanzhong) {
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_profit_account_lie, null);
            viewHolder.tv_lie_name = (TextView) convertView.findViewById(R.id.tv_lie_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Background and text colour are both set in each branch, so a recycled row never keeps
        // the selected look; with xuanzhong 2, only row 2 gets the bottomColor background.
        if (xuanzhong == position) {
            viewHolder.tv_lie_name.setBackgroundResource(R.color.bottomColor);
            viewHolder.tv_lie_name.setTextColor(context.getResources().getColor(R.color.colorduizhang2));
        } else {
            viewHolder.tv_lie_name.setBackgroundResource(R.color.colorduizhang2);
            viewHolder.tv_lie_name.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        WholeYewuyuanBean.DataBean.UserBean userBean = mArrayList.get(position);
        viewHolder.tv_lie_name.setText(userBean.getUser_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_lie_name;
    }

    public void setData(List<WholeYewuyuanBean.DataBean.UserBean>  data) {
        mArrayList.clear();
        mArrayList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so indexes already shown, including the selected one, keep
     * their meaning.
     */
    public void setLoadMoreData(List<WholeYewuyuanBean.DataBean.UserBean>  loadMoreData) {
        mArrayList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    public List<WholeYewuyuanBean.DataBean.UserBean> getCurrentData() {
        return mArrayList;
    }

    /**
     * Only stores the index; visible rows change on their next getView call.
     */
    public void setSelectItem(int selectItem) {
        this.xuanzhong = selectItem;
    }

}
