/*
 * Backs a list of accounts, each row showing a user name and a phone number. Rows are read from a
 * private list: setData replaces its contents and setLoadMoreData extends it, and each call
 * refreshes the view. Paged loading therefore appends page after page in order. Views are reused
 * through a holder kept in each row's tag.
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

/**
 * Lists the account's agents or salesmen: name and phone. Keeps its own copy of the rows.
 */
public class SalesmanAdapter extends BaseAdapter {
    private List<WholeYewuyuanBean.DataBean.UserBean> mArrayList;
    private Context context;

    public SalesmanAdapter(Context context) {
        this.context = context;
        // The list starts empty, so no rows show before setData.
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_salesman, null);
            viewHolder.tv_salesman_name = (TextView) convertView.findViewById(R.id.tv_salesman_name);
            viewHolder.tv_salesman_phone = (TextView) convertView.findViewById(R.id.tv_salesman_phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WholeYewuyuanBean.DataBean.UserBean userBean = mArrayList.get(position);
        viewHolder.tv_salesman_name.setText(userBean.getUser_name());
        viewHolder.tv_salesman_phone.setText(userBean.getPhone());
        return convertView;
    }

    class ViewHolder {TextView tv_salesman_name, tv_salesman_phone;}

    public void setData(List<WholeYewuyuanBean.DataBean.UserBean> data) {
        // The list is cleared before copying, so a refresh replaces the rows instead of adding to
        // them. The caller's list is copied, and later changes to it do not reach the adapter.
        mArrayList.clear();
        mArrayList.addAll(data);
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<WholeYewuyuanBean.DataBean.UserBean> loadMoreData) {
        // Rows are added after the current ones, e.g. 20 rows plus a page of 10 gives 30. Rows
        // repeated by an overlapping page are kept twice.
        mArrayList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; edits through it show only after notifyDataSetChanged.
     */
    public List<WholeYewuyuanBean.DataBean.UserBean> getCurrentData() {
        return mArrayList;
    }
}
