/*
 * Lists merchants, one row per entry, with the store name, the user name, a coloured review status
 * and a logo loaded through Glide. The list is the caller's and is held as passed. The caller
 * changes the rows by editing that list and asking the view to redraw.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;

import java.util.List;

public class MerchantSeAdapter extends BaseAdapter {
    
    /**
     * The caller's list by reference; getItemId returns the position, so an id names a merchant
     * only while the list order is unchanged.
     */
    private List<MerchantListBean.DataBean.UserBean> list;
    private Context context;

    public MerchantSeAdapter(List<MerchantListBean.DataBean.UserBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Inflates with the parent given and attachToRoot false, so layout parameters come from the
     * parent while the list view still adds the row itself. The holder tag saves the id lookups
     * when a view is reused.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.listview_merchant_lists,viewGroup,false);
            holder = new ViewHolder();

            holder.name = (TextView) view.findViewById(R.id.merchant_lv_name);
            holder.people = (TextView) view.findViewById(R.id.merchant_lv_people);
            holder.phone = (TextView) view.findViewById(R.id.merchant_lv_phone);
            holder.pic= (ImageView) view.findViewById(R.id.merchant_lv_pic);




            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        MerchantListBean.DataBean.UserBean bean = list.get(i);
        holder.name.setText(bean.getStore_name());
        // The phone view shows user_name, and the people view carries the status label below.
        holder.phone.setText(bean.getUser_name());
        // Status 1, 2 and 3 give 已通过, 未通过 and 待审核 in luse, hongse and colorQueren; other values
        // leave the label as it was.
        int status = bean.getStatus();
        if (status==1){
            holder.people.setText("已通过");
            holder.people.setTextColor(context.getResources().getColor(R.color.luse));
            
        }else if (status==2){
            holder.people.setText("未通过");
            holder.people.setTextColor(context.getResources().getColor(R.color.hongse));
        }else if (status==3){
            holder.people.setText("待审核");
            holder.people.setTextColor(context.getResources().getColor(R.color.colorQueren));   
        }
        // The logo loads only when its URL is not null or empty; otherwise the row's pending load
        // is dropped and the default image shows.
        String store_logo = bean.getStore_logo();
        if (!TextUtils.isEmpty(store_logo)){
            Glide.with(context).load(store_logo).into(holder.pic);
        } else {
            Glide.clear(holder.pic);
            holder.pic.setImageResource(R.drawable.moren);
        }
        
        return view;
    }

    class ViewHolder {
        TextView name;
        TextView people;
        TextView phone;
        ImageView pic;
    }
}
