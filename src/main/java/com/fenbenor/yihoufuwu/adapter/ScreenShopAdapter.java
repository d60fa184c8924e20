/*
 * Lists merchants by user name and marks one row as selected. getView picks each row's colours by
 * whether its position equals the stored selection. The caller sets that position with
 * setSelectItem and then refreshes the list. Views are reused through a holder kept in each row's
 * tag.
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
 * The merchants of the store filter; the row at the selected position gets swapped background and
 * text colours, -1 marks none.
 */
public class ScreenShopAdapter extends BaseAdapter {
    private Context context;
    private List<ShanghuShaixuanBean.DataBean> merchant;
    /**
     * Starts at -1, which no position equals, so no row is marked at first.
     */
    private int xuanzhong = -1;

    public ScreenShopAdapter(Context context, List<ShanghuShaixuanBean.DataBean> merchant) {
        this.context = context;
        this.merchant = merchant;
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_screen_shop, null);
            viewHolder.tv_screen_name = (TextView) convertView.findViewById(R.id.tv_screen_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour, so a marked row that is reused for
        // another position loses the mark.
        if (xuanzhong == position) {
            viewHolder.tv_screen_name.setBackgroundResource(R.color.bottomColor);
            // The selected row takes colorduizhang2 as its text colour, which is the colour the
            // other rows use as their background.
            viewHolder.tv_screen_name.setTextColor(context.getResources().getColor(R.color.colorduizhang2));
        } else {
            viewHolder.tv_screen_name.setBackgroundResource(R.color.colorduizhang2);
            viewHolder.tv_screen_name.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        // The name is set on every bind, so a reused row shows the merchant at its current
        // position.
        viewHolder.tv_screen_name.setText(merchant.get(position).getUser_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_screen_name;
    }

    /** Only stores the position; call notifyDataSetChanged afterwards. */
    public void setSelectItem(int selectItem) {
        this.xuanzhong = selectItem;
    }
}
