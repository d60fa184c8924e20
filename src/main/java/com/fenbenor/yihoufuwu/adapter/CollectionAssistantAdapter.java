/*
 * Shows payment records in a ListView, one row per record with amount, payment channel, payment
 * status and two renderings of the creation time. Rows reuse their child views through a
 * ViewHolder kept in the view tag. setData replaces the whole list and setLoadMoreData appends a
 * page; both change the list given to the constructor in place and then redraw. getCurrentData
 * returns that same list.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.FlowingBean;

import java.util.List;

public class CollectionAssistantAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list object is kept, not copied, and setData and setLoadMoreData change it in
     * place, so it must support clear and addAll.
     */
    private List<FlowingBean.DataBean.UserBean> merchant;

    public CollectionAssistantAdapter(Context context, List<FlowingBean.DataBean.UserBean> merchant) {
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
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_collection_assistant, null);
            viewHolder.tv_coll_time = (TextView) convertView.findViewById(R.id.tv_coll_time);
            viewHolder.tv_coll_type = (TextView) convertView.findViewById(R.id.tv_coll_type);
            viewHolder.tv_coll_time2 = (TextView) convertView.findViewById(R.id.tv_coll_time2);
            viewHolder.tv_coll_money = (TextView) convertView.findViewById(R.id.tv_coll_money);
            viewHolder.tv_coll_fangshi = (TextView) convertView.findViewById(R.id.tv_coll_fangshi);
            viewHolder.tv_coll_zhuangtai = (TextView) convertView.findViewById(R.id.tv_coll_zhuangtai);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FlowingBean.DataBean.UserBean merchantBean = merchant.get(position);
        // The amount gets the suffix 元 appended, so a total printed as 12.5 shows as "12.5元".
        viewHolder.tv_coll_money.setText(merchantBean.getTotal_amount()+"元");
        String type = merchantBean.getType_source();
        // type must be non-null because equals is called on it. Only these five values name a
        // channel in tv_coll_fangshi; any other clears it.
        if (type.equals("alipay")){
            viewHolder.tv_coll_fangshi.setText("支付宝");
        } else if (type.equals("weixin")){
            viewHolder.tv_coll_fangshi.setText("微信");
        } else if (type.equals("jd")){
            viewHolder.tv_coll_fangshi.setText("京东");
        } else if (type.equals("bestpay")){
            viewHolder.tv_coll_fangshi.setText("翼支付");
        } else if (type.equals("unionpay")){
            viewHolder.tv_coll_fangshi.setText("银联");
        } else {
            viewHolder.tv_coll_fangshi.setText("");
        }

        // Each of statuses 1 to 4 sets the type text, the status text and its colour: 1 uses
        // bottomColor and the rest use tv_feilv. Any other value leaves these three as the
        // recycled view had them.
        int pay_status = merchantBean.getPay_status();
        if(pay_status == 1){
            viewHolder.tv_coll_type.setText("已支付");
            viewHolder.tv_coll_zhuangtai.setText("成功");
            viewHolder.tv_coll_zhuangtai.setTextColor(context.getResources().getColor(R.color.bottomColor));
        } else if (pay_status ==2){
            viewHolder.tv_coll_type.setText("未支付");
            viewHolder.tv_coll_zhuangtai.setText("失败");
            viewHolder.tv_coll_zhuangtai.setTextColor(context.getResources().getColor(R.color.tv_feilv));
        } else if (pay_status ==3){
            viewHolder.tv_coll_type.setText("已退款");
            viewHolder.tv_coll_zhuangtai.setText("退款");
            viewHolder.tv_coll_zhuangtai.setTextColor(context.getResources().getColor(R.color.tv_feilv));
        }else if (pay_status ==4){
            viewHolder.tv_coll_type.setText("交易关闭");
            viewHolder.tv_coll_zhuangtai.setText("关闭");
            viewHolder.tv_coll_zhuangtai.setTextColor(context.getResources().getColor(R.color.tv_feilv));
        }

        // The indices assume a fixed layout: month at 5-6, day at 8-9 and the hour and minute at
        // 11-15. A string shorter than 16 characters throws StringIndexOutOfBoundsException.
        String created_at = merchantBean.getCreated_at();
        // For a value shaped yyyy-MM-dd HH:mm:ss, monthDay is MM-dd and time is HH:mm, so
        // tv_coll_time reads "MM-dd HH:mm".
        String monthDay = created_at.substring(5, 10);
        String time = created_at.substring(11, 16);

        viewHolder.tv_coll_time.setText(monthDay + " " +time);
        // Month and day are taken separately so that tv_coll_time2 reads MM月dd日.
        String month = created_at.substring(5,7);
        String day = created_at.substring(8,10);
        viewHolder.tv_coll_time2.setText(month + "月" + day +"日");
        return convertView;
    }

    class ViewHolder{
        TextView tv_coll_time,tv_coll_type,tv_coll_time2,tv_coll_money,tv_coll_fangshi,tv_coll_zhuangtai;
    }
    /**
     * Clears first, then copies, so passing the list returned by getCurrentData would leave the
     * adapter empty.
     */
    public void setData(List<FlowingBean.DataBean.UserBean> data) {
        merchant.clear();
        merchant.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Appends a page after the rows already shown, with no check for duplicates.
     */
    public void setLoadMoreData(List<FlowingBean.DataBean.UserBean> loadMoreData) {
        merchant.addAll(loadMoreData);
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, not a copy, so changes made through it show at the next redraw.
     */
    public List<FlowingBean.DataBean.UserBean> getCurrentData() {
        return merchant;
    }
}
