/*
 * Shows one store name per row for the store list it is given. It keeps a reference to that list,
 * not a copy, so the caller's later changes show after notifyDataSetChanged. Views are reused
 * through a holder kept in each row's tag.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.ShanghuShaixuanBean;

import java.util.List;

/**
 * The stores of the merchant picked in the store filter.
 */
public class ScreenMendianAdapter extends BaseAdapter {
    private Context context;
    private List<ShanghuShaixuanBean.DataBean.StoreListBean> stores;

    public ScreenMendianAdapter(Context context, List<ShanghuShaixuanBean.DataBean.StoreListBean> stores) {
        this.context = context;
        this.stores = stores;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when none is offered for reuse; otherwise its holder comes from
        // the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_screen_mendian, null);
            viewHolder.tv_screen_name = (TextView) convertView.findViewById(R.id.tv_screen_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every bind, so a reused row never keeps another store's name.
        viewHolder.tv_screen_name.setText(stores.get(position).getStore_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_screen_name;
    }
}
