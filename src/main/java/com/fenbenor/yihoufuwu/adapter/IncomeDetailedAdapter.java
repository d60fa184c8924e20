/*
 * Feeds an income-detail list in which each row shows a creation time and an amount with a leading
 * plus sign. Rows come from a list the adapter owns: setData replaces it and setLoadMoreData
 * extends it, each followed by a redraw. getCurrentData returns that same list.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.IncomeDetailedBean;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailedAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list, empty after construction; rows appear only once one of the setters has filled
     * it.
     */
    private List<IncomeDetailedBean.DataBean.UserBean> merchant;


    public IncomeDetailedAdapter(Context context) {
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
     * Inflates the row once and keeps its two text views in a holder stored as the tag; both texts
     * are set on every call, since a view can come back for another position.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.listview_income_detailed, null);
            viewHolder.tv_income_time = (TextView) view.findViewById(R.id.tv_income_time);
            viewHolder.tv_income_money = (TextView) view.findViewById(R.id.tv_income_money);


            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        IncomeDetailedBean.DataBean.UserBean userBean = merchant.get(i);
        viewHolder.tv_income_time.setText(userBean.getCreated_at());
        // The money value is shown as given behind a plus sign, e.g. 8.00 shows as +8.00.
        viewHolder.tv_income_money.setText(("+" + userBean.getMoney()));
        return view;
    }
    
    /**
     * Clearing first replaces every row; an empty list leaves none.
     */
    public void setData(List<IncomeDetailedBean.DataBean.UserBean> data){
        merchant.clear();
        merchant.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Adds a further page after the current rows; nothing already shown is removed.
     */
    public void setLoadMoreData(List<IncomeDetailedBean.DataBean.UserBean> loadMoreData){
        merchant.addAll(loadMoreData);
        notifyDataSetChanged();
    }
    /**
     * Hands out the backing list itself, so edits through it show only after a setter redraws.
     */
    public List<IncomeDetailedBean.DataBean.UserBean> getCurrentData(){
        return merchant;
    }
    
    
    class ViewHolder {
        TextView tv_income_time, tv_income_money;
    }
}
