/*
 * Renders a list of users by getUser_name, with a mark image visible on one row and gone on the
 * rest. The marked row is the xuanzhong value passed to the constructor. A value outside 0 to
 * size-1, such as -1, leaves every row unmarked. The adapter only reads the list and never changes
 * it.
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

/**
 * Single-choice list. Only the row at position xuanzhong shows the mark, and since it is set only in
 * the constructor, a new selection needs a new adapter.
 */
public class DuiShaixuanAdapter extends BaseAdapter {
    private Context context;
    private List<WholeYewuyuanBean.DataBean.UserBean> merchant;
    /**
     * Compared with each position on every bind; no method changes it after construction.
     */
    private int xuanzhong;
    public DuiShaixuanAdapter(Context context, List<WholeYewuyuanBean.DataBean.UserBean> merchant,int xuanzhong) {
        this.context = context;
        this.merchant = merchant;
        this.xuanzhong = xuanzhong;
    }

    @Override
    public int getCount() {
        return merchant.size();
    }

    @Override
    public Object getItem(int position) {
        return merchant.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Each recycled row is inflated once and reached later through the holder stored in its
        // tag.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_duizhang_shaixuan, null);
            viewHolder.tv_shai_name = (TextView) convertView.findViewById(R.id.tv_shai_name);
            viewHolder.tv_shai_xuanzhong = (ImageView) convertView.findViewById(R.id.tv_shai_xuanzhong);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WholeYewuyuanBean.DataBean.UserBean merchantBean = merchant.get(position);
        viewHolder.tv_shai_name.setText(merchantBean.getUser_name());
        // Both branches set the visibility, so a recycled row never keeps the mark of a different
        // position.
        if (xuanzhong == position){
            viewHolder.tv_shai_xuanzhong.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_shai_xuanzhong.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_shai_name;
        ImageView tv_shai_xuanzhong;
    }
}
