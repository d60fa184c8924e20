/*
 * Shows settlement records in a ListView, one row per record with a date, an amount and a status
 * text. The list is stored as passed to the constructor, so the caller owns it and must call
 * notifyDataSetChanged after changing it. Only the first row shows the ll_history_xianshi section.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.SettlementTodayBean;

import java.util.List;

public class SettlementHistoryAdapter extends BaseAdapter {
    /**
     * Records to display; getCount and getItem read straight from this list, so it must not be
     * null.
     */
    private List<SettlementTodayBean.DataBean.UserBean> merchant;
    private Context context;

    public SettlementHistoryAdapter(Context context, List<SettlementTodayBean.DataBean.UserBean> merchant) {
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
            convertView = View.inflate(context, R.layout.listview_settlement_history, null);
            viewHolder.tv_history_time = (TextView) convertView.findViewById(R.id.tv_history_time);
            viewHolder.tv_history_money = (TextView) convertView.findViewById(R.id.tv_history_money);
            viewHolder.tv_history_type = (TextView) convertView.findViewById(R.id.tv_history_type);
            viewHolder.ll_history_xianshi = (LinearLayout) convertView.findViewById(R.id.ll_history_xianshi);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set both ways because the view used for the first row may be recycled
        // lower down, and the reverse.
        if (position == 0) {
            viewHolder.ll_history_xianshi.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_history_xianshi.setVisibility(View.GONE);
        }
        SettlementTodayBean.DataBean.UserBean merchantBean = merchant.get(position);
        String created_at = merchantBean.getCreated_at();
        // Keeps the first ten characters; for a 19-character value, indexes 0 through 9 remain. A
        // null value or one shorter than ten characters throws.
        created_at = created_at.substring(0,10);
        viewHolder.tv_history_time.setText(created_at);

        String earnings = merchantBean.getAmount();
        viewHolder.tv_history_money.setText(earnings);

        String status_desc = merchantBean.getStatus_desc();
        viewHolder.tv_history_type.setText(status_desc);
        int status = merchantBean.getStatus();
        // Only status 1 and status 2 set a colour; any other status leaves whatever colour the
        // recycled view last had.
        if (status == 1) {
            viewHolder.tv_history_type.setTextColor(context.getResources().getColor(R.color.today_type));
        } else if (status == 2) {
            viewHolder.tv_history_type.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_history_time, tv_history_money, tv_history_type;
        LinearLayout ll_history_xianshi;
    }
}
