/*
 * Shows user names in a pop-up list with a check icon on one chosen row. The list is held as
 * passed, and the chosen position is fixed at construction.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;

import java.util.List;

public class PopListAdapter extends BaseAdapter{
    
    /**
     * Position of the row that shows the check icon. The constructor's id argument is stored here
     * and compared with row positions, so a value outside 0 to count minus one checks no row.
     */
    private int xuanzhong;
    private Context context;
    private List<WholeYewuyuanBean.DataBean.UserBean> popListBeanData;

    public PopListAdapter(Context context, List<WholeYewuyuanBean.DataBean.UserBean> popListBeanData, int id) {
        this.context=context;
        this.popListBeanData = popListBeanData;
        this.xuanzhong = id;
    }

    @Override
    public int getCount() {
        return popListBeanData.size();
    }

    @Override
    public Object getItem(int i) {
        return popListBeanData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates the row once and keeps the name and icon views in a holder tag, so reused views
     * skip the lookups.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.pop_list, null);
            viewHolder.tv_pop_name = (TextView) view.findViewById(R.id.tv_pop_name);
            viewHolder.iv_pop_xuan = (ImageView) view.findViewById(R.id.iv_pop_xuan);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set visibility because a reused view may still show the icon it had as the
        // chosen row.
        if (xuanzhong == i) {
            viewHolder.iv_pop_xuan.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_pop_xuan.setVisibility(View.GONE);
        }

        WholeYewuyuanBean.DataBean.UserBean userBean = popListBeanData.get(i);
        // Each row shows only user_name from its bean.
        viewHolder.tv_pop_name.setText(userBean.getUser_name());
        return view;
    }

    class ViewHolder {
        TextView tv_pop_name;
        ImageView iv_pop_xuan;
    }
}
