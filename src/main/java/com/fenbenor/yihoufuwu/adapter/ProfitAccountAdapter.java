/*
 * Feeds a ListView with one row per user bean, each showing the user name, with one fixed position
 * drawn in a highlight colour. The list starts empty; setData replaces its contents and
 * setLoadMoreData appends to them, and both call notifyDataSetChanged so the view redraws.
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

public class ProfitAccountAdapter extends BaseAdapter {
    private List<WholeYewuyuanBean.DataBean.UserBean> mArrayList;
    private Context context;
    /**
     * Highlighted position, set only by the constructor; a value outside the list range highlights
     * no row.
     */
    private int xuanzhong;

    public ProfitAccountAdapter(Context context, int xuanzhong) {
        this.context = context;
        this.xuanzhong = xuanzhong;
        mArrayList = new ArrayList<>();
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
        // A new row is inflated, and its TextView cached in a ViewHolder tag, only when no
        // recycled row is offered.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_profit_account, null);
            viewHolder.tv_acc_name = (TextView) convertView.findViewById(R.id.tv_acc_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a colour because a recycled row may still carry the highlight from an
        // earlier position.
        if (position == xuanzhong) {
            viewHolder.tv_acc_name.setTextColor(context.getResources().getColor(R.color.bottomColor));
        } else {
            viewHolder.tv_acc_name.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        WholeYewuyuanBean.DataBean.UserBean userBean = mArrayList.get(position);
        viewHolder.tv_acc_name.setText(userBean.getUser_name());
        return convertView;
    }

    class ViewHolder {TextView tv_acc_name;}

    public void setData(List<WholeYewuyuanBean.DataBean.UserBean> data) {
        mArrayList.clear();
        mArrayList.addAll(data);
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<WholeYewuyuanBean.DataBean.UserBean>  loadMoreData) {
        mArrayList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so callers see later setData and setLoadMoreData changes.
     */
    public List<WholeYewuyuanBean.DataBean.UserBean> getCurrentData() {
        return mArrayList;
    }
}
