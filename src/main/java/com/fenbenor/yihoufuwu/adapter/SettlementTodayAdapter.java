/*
 * Shows settlement records in a ListView with a time, an amount and a status per row, where the
 * time is cut out of created_at by dropping its first five and last three characters. The record
 * list is held as passed to the constructor, so changes to it need a notifyDataSetChanged call
 * from the caller. Only row 0 shows the ll_today_xianshi section.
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

public class SettlementTodayAdapter extends BaseAdapter {
    /**
     * Shared with the caller; a null list makes getCount throw.
     */
    private List<SettlementTodayBean.DataBean.UserBean> merchant;
    private Context context;

    public SettlementTodayAdapter(Context context, List<SettlementTodayBean.DataBean.UserBean> merchant) {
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
            convertView = View.inflate(context, R.layout.listview_settlement_today, null);
            viewHolder.tv_today_time = (TextView) convertView.findViewById(R.id.tv_today_time);
            viewHolder.tv_today_money = (TextView) convertView.findViewById(R.id.tv_today_money);
            viewHolder.tv_today_type = (TextView) convertView.findViewById(R.id.tv_today_type);
            viewHolder.ll_today_xianshi = (LinearLayout) convertView.findViewById(R.id.ll_today_xianshi);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Setting GONE for the other rows is needed because the view shown at position 0 can be
        // recycled for any other position.
        if (position == 0) {
            viewHolder.ll_today_xianshi.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_today_xianshi.setVisibility(View.GONE);
        }
        SettlementTodayBean.DataBean.UserBean merchantBean = merchant.get(position);
        String created_at = merchantBean.getCreated_at();
        // Drops five leading and three trailing characters, so a 19-character value keeps indexes
        // 5 to 15, eleven characters; a value shorter than eight characters throws.
        created_at = created_at.substring(5, created_at.length()-3);
        viewHolder.tv_today_time.setText(created_at);

        String earnings = merchantBean.getAmount();
        viewHolder.tv_today_money.setText(earnings);

        String status_desc = merchantBean.getStatus_desc();
        viewHolder.tv_today_type.setText(status_desc);
        int status = merchantBean.getStatus();
        // Statuses other than 1 and 2 set no colour, so the text keeps the colour from the view's
        // previous use.
        if (status == 1) {
            viewHolder.tv_today_type.setTextColor(context.getResources().getColor(R.color.today_type));
        } else if (status == 2) {
            viewHolder.tv_today_type.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_today_time, tv_today_money, tv_today_type;
        LinearLayout ll_today_xianshi;
    }
}
