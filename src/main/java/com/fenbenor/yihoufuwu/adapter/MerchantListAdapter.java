/*
 * Feeds a merchant list in which each row shows the store name, a coloured review status, the user
 * name and the store logo. Only the first row shows an extra header layout. Logos load through
 * Glide, and a default image is used when there is no URL. Rows come from a list the adapter owns:
 * setData replaces it, setLoadMoreData extends it, and getCurrentData returns it as it is.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;
import com.fenbenor.yihoufuwu.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MerchantListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list, empty after construction; getCount and getView read it by position.
     */
    private List<MerchantListBean.DataBean.UserBean> userBeen;

    public MerchantListAdapter(Context context) {
        this.context=context;
        userBeen = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return userBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return userBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates the row once and caches its five child views in a holder tag. Each view is rebound
     * on every call, because the row view may come back for a different position.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.listview_merchant_list, null);
            viewHolder.iv_merchant_touxaing = (RoundImageView) view.findViewById(R.id.iv_merchant_touxaing);
            viewHolder.tv_merchant_dianming = (TextView) view.findViewById(R.id.tv_merchant_dianming);
            viewHolder.tv_merchant_type = (TextView) view.findViewById(R.id.tv_merchant_type);
            viewHolder.tv_merchant_name = (TextView) view.findViewById(R.id.tv_merchant_name);
            viewHolder.ll_merchant_xianshi= (LinearLayout) view.findViewById(R.id.ll_merchant_xianshi);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Visibility is set in both branches because a view shown at position 0 can be reused
        // further down, where the header must be hidden again.
        if (i==0){
            viewHolder.ll_merchant_xianshi.setVisibility(View.VISIBLE);

        }else {
            viewHolder.ll_merchant_xianshi.setVisibility(View.GONE);
        }
        MerchantListBean.DataBean.UserBean userBean = userBeen.get(i);
        viewHolder.tv_merchant_dianming.setText(userBean.getStore_name());

        // Status 1 shows 已通过 in luse, 2 shows 未通过 in hongse and 3 shows 待审核 in colorQueren; any
        // other value sets no label.
        int status = userBean.getStatus();
        if (status==1){
            viewHolder.tv_merchant_type.setText("已通过");
            viewHolder.tv_merchant_type.setTextColor(context.getResources().getColor(R.color.luse));
        }else if (status==2){
            viewHolder.tv_merchant_type.setText("未通过");
            viewHolder.tv_merchant_type.setTextColor(context.getResources().getColor(R.color.hongse));
        }else if (status==3){
            viewHolder.tv_merchant_type.setText("待审核");
            viewHolder.tv_merchant_type.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        viewHolder.tv_merchant_name.setText(userBean.getUser_name());
        // Glide is skipped when the logo URL is null or empty; the row's pending load is then
        // dropped and the default image shows.
        String store_logo = userBean.getStore_logo();
        if (!TextUtils.isEmpty(store_logo)){
            Glide.with(context).load(store_logo).into(viewHolder.iv_merchant_touxaing);
        } else {
            Glide.clear(viewHolder.iv_merchant_touxaing);
            viewHolder.iv_merchant_touxaing.setImageResource(R.drawable.moren);
        }

        return view;

    }

    /**
     * Clearing first makes this a full replacement. An empty list leaves no rows and so no header
     * either, since the header belongs to row 0.
     */
    public void setData(List<MerchantListBean.DataBean.UserBean> data){
        userBeen.clear();
        userBeen.addAll(data);
        notifyDataSetChanged();   
    }
    
    /**
     * Appends the next page after the current rows; the header stays with the first row only.
     */
    public void setLoadMoreData(List<MerchantListBean.DataBean.UserBean> loadMoreData){
        userBeen.addAll(loadMoreData);
        notifyDataSetChanged();
        
    }
    /**
     * Returns the backing list itself, so edits through it show only after a setter calls
     * notifyDataSetChanged.
     */
    public List<MerchantListBean.DataBean.UserBean> getCurrentData(){
        return userBeen;
    }
    
    
    /**
     * Holder for a row's child views, attached as the view's tag so lookups by id run once per
     * inflated view.
     */
    class ViewHolder {
        RoundImageView iv_merchant_touxaing;
        TextView tv_merchant_dianming, tv_merchant_type,tv_merchant_name;
        LinearLayout ll_merchant_xianshi;
    }
}
