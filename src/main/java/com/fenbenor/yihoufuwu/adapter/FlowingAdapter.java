/*
 * Feeds a transaction-flow list in which each row shows the payment channel's icon and name, a
 * signed amount, a coloured status label and the creation time. The channel comes from
 * type_source, and the sign, label and colour come from pay_status. Rows live in a list the
 * adapter owns: setData replaces it for a refresh, and setLoadMoreData extends it with the next
 * page. getCurrentData returns that same list.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.FlowingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易流水适配器
 **/
public class FlowingAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list, empty until setData or setLoadMoreData fills it; getCount and getView read it
     * by position.
     */
    private List<FlowingBean.DataBean.UserBean> merchant;


    public FlowingAdapter(Context context) {
        this.context=context;
        merchant = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return merchant.size();
    }

    @Override
    public Object getItem(int i) {
        return merchant.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds the row view once and caches its five children in a ViewHolder kept as the view's
     * tag. Every field is then rebound on each call, because the view may be reused for a
     * different row.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.listview_flowint, null);
            viewHolder.iv_flow_icon = (ImageView) view.findViewById(R.id.iv_flow_icon);
            viewHolder.tv_flow_name = (TextView) view.findViewById(R.id.tv_flow_name);
            viewHolder.tv_flow_time = (TextView) view.findViewById(R.id.tv_flow_time);
            viewHolder.tv_flow_money = (TextView) view.findViewById(R.id.tv_flow_money);
            viewHolder.tv_flow_type = (TextView) view.findViewById(R.id.tv_flow_type);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        FlowingBean.DataBean.UserBean merchantBean = merchant.get(i);
        // type_source must not be null, because equals is called on it. Any channel other than the
        // five listed gets the default icon and no name.
        String type = merchantBean.getType_source();
        // Each known channel sets both icon and name, and the last branch resets both to the
        // default, so a reused row never keeps another row's channel.
        if (type.equals("alipay")) {
            viewHolder.iv_flow_icon.setImageResource(R.drawable.zhifubao2);
            viewHolder.tv_flow_name.setText("支付宝");
        } else if (type.equals("weixin")) {
            viewHolder.iv_flow_icon.setImageResource(R.drawable.weixin);
            viewHolder.tv_flow_name.setText("微信");
        } else if (type.equals("jd")) {
            viewHolder.iv_flow_icon.setImageResource(R.drawable.jingdong);
            viewHolder.tv_flow_name.setText("京东");
        } else if (type.equals("bestpay")) {
            viewHolder.iv_flow_icon.setImageResource(R.drawable.yizhifu);
            viewHolder.tv_flow_name.setText("翼支付");
        } else if (type.equals("unionpay")) {
            viewHolder.iv_flow_icon.setImageResource(R.drawable.yinglian);
            viewHolder.tv_flow_name.setText("银联");
        } else {
            viewHolder.iv_flow_icon.setImageResource(R.drawable.moren);
            viewHolder.tv_flow_name.setText("");
        }
        // Only pay_status values 1 to 4 set the amount, label and colour; status 1 uses the
        // bottomColor colour and the other three use weizhifu.
        int pay_status = merchantBean.getPay_status();
        if (pay_status == 1) {
            viewHolder.tv_flow_money.setText("+" + merchantBean.getTotal_amount());
            viewHolder.tv_flow_type.setText("已支付");
            viewHolder.tv_flow_type.setTextColor(context.getResources().getColor(R.color.bottomColor));
        } else if (pay_status == 2) {
            viewHolder.tv_flow_money.setText("+" + merchantBean.getTotal_amount());
            viewHolder.tv_flow_type.setText("未支付");
            viewHolder.tv_flow_type.setTextColor(context.getResources().getColor(R.color.weizhifu));
        } else if (pay_status == 3) {
            // A refund is the one case shown with a minus sign; e.g. total_amount 30 shows as -30
            // with the label 退款, where status 1 would show +30.
            viewHolder.tv_flow_money.setText("-" + merchantBean.getTotal_amount());
            viewHolder.tv_flow_type.setText("退款");
            viewHolder.tv_flow_type.setTextColor(context.getResources().getColor(R.color.weizhifu));
        } else if (pay_status == 4) {
            viewHolder.tv_flow_money.setText("+" + merchantBean.getTotal_amount());
            viewHolder.tv_flow_type.setText("交易关闭");
            viewHolder.tv_flow_type.setTextColor(context.getResources().getColor(R.color.weizhifu));
        }
        // The time is set for every row, whatever its status.
        viewHolder.tv_flow_time.setText(merchantBean.getCreated_at());
        return view;
    }
    /**
     * Clearing first makes this a full replacement; passing an empty list leaves the list with no
     * rows.
     */
    public void setData(List<FlowingBean.DataBean.UserBean> data){
        merchant.clear();
        merchant.addAll(data);
        notifyDataSetChanged();
        
    }

    /**
     * Appends after the existing rows without checking for duplicates, so a page fetched twice
     * appears twice.
     */
    public void setLoadMoreData(List<FlowingBean.DataBean.UserBean> loadMoreData){
        merchant.addAll(loadMoreData);
        notifyDataSetChanged();
    }
    /**
     * Returns the backing list itself, not a copy; edits through it show only after a setter calls
     * notifyDataSetChanged.
     */
    public List<FlowingBean.DataBean.UserBean> getCurrentData(){
        return merchant;
    }
    /**
     * Holder for the row's child views, attached as the tag so that id lookups run once per
     * inflated view.
     */
    class ViewHolder {
        ImageView iv_flow_icon;
        TextView tv_flow_name, tv_flow_time, tv_flow_money, tv_flow_type;
    }
}
