/*
 * Lists store names and marks one row, whose position is fixed when the adapter is built, by
 * drawing its text in a different colour. Rows come from a list the adapter owns: setData replaces
 * it, setLoadMoreData extends it, and getCurrentData returns it.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;

import java.util.ArrayList;
import java.util.List;

public class MerchantStoreAdapter extends BaseAdapter {
    /**
     * Position of the highlighted row, set once in the constructor and compared with row
     * positions. After setData it marks whatever store now sits at that position.
     */
    private int xuanzhong;
    private Context context;
    private List<MerchantListBean.DataBean.UserBean> userBeen;
    
    public MerchantStoreAdapter(Context context, int xuanzhong) {
        this.context=context;
        this.xuanzhong = xuanzhong;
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
     * Inflates the row once and keeps its text view in a holder tag; colour and text are both
     * reset on each call.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.listview_merchant_store, null);
            viewHolder.tv_st_name = (TextView) view.findViewById(R.id.tv_st_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set a colour because a reused view may have been the highlighted one. E.g.
        // with xuanzhong 2, only the third row uses bottomColor and all the others use
        // colorQueren.
        if (i == xuanzhong) {
            viewHolder.tv_st_name.setTextColor(context.getResources().getColor(R.color.bottomColor));
        }else {
            viewHolder.tv_st_name.setTextColor(context.getResources().getColor(R.color.colorQueren));
        }
        MerchantListBean.DataBean.UserBean userBean = userBeen.get(i);
        viewHolder.tv_st_name.setText(userBean.getStore_name());
        return view;
    }

    /**
     * Replaces every row; an empty list leaves none, and the highlight then falls on no row.
     */
    public void setData(List<MerchantListBean.DataBean.UserBean> data){
        userBeen.clear();
        userBeen.addAll(data);
        notifyDataSetChanged();
    }
    
    /**
     * Appends a further page; positions of existing rows, and so the highlight, are unchanged.
     */
    public void setLoadMoreData(List<MerchantListBean.DataBean.UserBean> loadMoreData){
        userBeen.addAll(loadMoreData);
        notifyDataSetChanged();
    }
    public List<MerchantListBean.DataBean.UserBean> getCurrentData(){
        return userBeen;
    }
    
    class ViewHolder {
        TextView tv_st_name;
    }
}
