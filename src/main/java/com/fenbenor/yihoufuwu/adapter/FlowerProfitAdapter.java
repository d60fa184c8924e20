/*
 * Feeds a list view with profit records, each row showing a creation time and an amount with a
 * plus sign in front. The adapter owns its list: setData replaces it for a refresh,
 * setLoadMoreData appends a further page, and both ask the view to redraw. getCurrentData hands
 * back that same list.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.FlowerProfitBean;

import java.util.ArrayList;
import java.util.List;

public class FlowerProfitAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list, empty after construction; getCount and getView read it by position, and only
     * the two setters change its contents.
     */
    private List<FlowerProfitBean.DataBean> mArrayList;



    public FlowerProfitAdapter(Context context, List<FlowerProfitBean.DataBean> data) {
        this.context=context;
        // Rows appear only after setData or setLoadMoreData has filled this list.
        mArrayList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return mArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates the row layout once per new view and keeps its two text views in a holder stored as
     * the view's tag, so reused views skip the id lookups; both texts are reset on every call.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.listview_flow_profit, null);
            viewHolder.tv_pro_time = (TextView) view.findViewById(R.id.tv_pro_time);
            viewHolder.tv_pro_money = (TextView) view.findViewById(R.id.tv_pro_money);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        FlowerProfitBean.DataBean dataBean = mArrayList.get(i);
        viewHolder.tv_pro_time.setText(dataBean.getCreated_at());
        // The amount is shown as given behind a plus sign, e.g. a value of 12.5 shows as +12.5.
        viewHolder.tv_pro_money.setText(("+" + dataBean.getMonery()));
        return view;
    }
    public void setData(List<FlowerProfitBean.DataBean> data){
        // Clearing before adding makes this a full replacement; an empty list leaves no rows.
        mArrayList.clear();
        mArrayList.addAll(data);
        notifyDataSetChanged();
        
    }

    /**
     * Appends after the rows already shown; nothing is removed, so a page passed twice appears
     * twice.
     */
    public void setLoadMoreData(List<FlowerProfitBean.DataBean> loadMoreData){
        mArrayList.addAll(loadMoreData);
        notifyDataSetChanged();
    }
    /**
     * Returns the backing list itself, so edits made through it show only after a setter triggers
     * notifyDataSetChanged.
     */
    public List<FlowerProfitBean.DataBean> getCurrentData(){
        return mArrayList;
    }
    class ViewHolder {
        TextView tv_pro_time, tv_pro_money;
    }
}
