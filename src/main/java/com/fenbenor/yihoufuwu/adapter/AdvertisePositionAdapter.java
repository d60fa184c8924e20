/*
 * Feeds a list of advertisement positions in which each row shows the position name and a check
 * icon. The icon is picked from the row bean's selected flag on every bind. Changing that flag in
 * the list and redrawing therefore updates the mark, and the adapter keeps no selection state of
 * its own.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.AdverPositionBean;

import java.util.List;

public class AdvertisePositionAdapter extends BaseAdapter {

    private Context context;
    private List<AdverPositionBean.DataBean> beanData;
    public AdvertisePositionAdapter(Context context, List<AdverPositionBean.DataBean> beanData) {
        this.context = context;
        this.beanData = beanData;
    }


    @Override
    public int getCount() {
        // Counts the list passed to the constructor. The adapter keeps that reference rather than
        // a copy, so later changes to the list show on the next redraw.
        return beanData.size();
    }

    @Override
    public Object getItem(int position) {
        return beanData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_advertise_position,null);
            viewHolder.iv_posi_icon = convertView.findViewById(R.id.iv_posi_icon);
            viewHolder.tv_posi_name = convertView.findViewById(R.id.tv_posi_name);
            viewHolder.ll_yy = convertView.findViewById(R.id.ll_yy);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AdverPositionBean.DataBean bean=beanData.get(position);
        viewHolder.tv_posi_name.setText(bean.getPosition_name());
        // The icon is set for both states on every bind, because a recycled view may still show
        // the other icon.
        boolean xuanzhong=bean.getChick_xuanzhong();
        if (xuanzhong){
            viewHolder.iv_posi_icon.setImageResource(R.drawable.xuanzhong);
        }else {
            viewHolder.iv_posi_icon.setImageResource(R.drawable.weixuanzhopng);
        }
        return convertView;
    }
    class ViewHolder{
        ImageView iv_posi_icon;
        TextView tv_posi_name;
        LinearLayout ll_yy;
    }
}
