/*
 * Feeds a list of advertisements in which each row shows the ad's image, name and click count,
 * plus a hidden action bar with cancel, delete and stop/start buttons. The field dianji holds the
 * one row whose bar is open, or -1 for none. getView shows the bar only on that row, and both
 * setYincang and a tap on a row's more button move it and redraw the list. Every move of dianji is
 * reported to the onClickYincang callback, while delete and stop/start pass dianji to their own
 * callbacks and leave the work to the caller.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.AdvertiseManageBean;

import java.util.List;

public class AdvertiseManageAdapter extends BaseAdapter {

    private Context context;
    private List<AdvertiseManageBean.DataBean> beanData;
    /**
     * The three callbacks are called without a null check, so each one must be set through its
     * setter before its button can be tapped.
     */
    private onClickYincang onClickYincang;
    private onClickDelete onClickDelete;
    private onClickTingyong onClickTingyong;
    public AdvertiseManageAdapter(Context context, List<AdvertiseManageBean.DataBean> beanData) {
        this.context = context;
        this.beanData = beanData;
    }


    @Override
    public int getCount() {
        return beanData.size();
    }

    @Override
    public Object getItem(int position) {
        return beanData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
     /**
      * Position of the row whose action bar is open, or -1 when no row is open. Keeping a single
      * value means at most one row is open.
      */
     private int dianji=-1;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Inflates the row and caches its views only when no recycled view is given; otherwise it
        // reuses the holder stored in the view's tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_advertise_manage,null);
            viewHolder.iv_adver_icon = convertView.findViewById(R.id.iv_adver_icon);
            viewHolder.tv_adver_biaoti = convertView.findViewById(R.id.tv_adver_biaoti);
            viewHolder.tv_adver_dianji = convertView.findViewById(R.id.tv_adver_dianji);
            viewHolder.ll_adver_more = convertView.findViewById(R.id.ll_adver_more);
            viewHolder.ll_adver_yincang = convertView.findViewById(R.id.ll_adver_yincang);
            viewHolder.tv_adver_quxiao = convertView.findViewById(R.id.tv_adver_quxiao);
            viewHolder.tv_adver_delete = convertView.findViewById(R.id.tv_adver_delete);
            viewHolder.tv_adver_tingyong = convertView.findViewById(R.id.tv_adver_tingyong);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AdvertiseManageBean.DataBean dataBean=beanData.get(position);
        viewHolder.tv_adver_biaoti.setText(dataBean.getAd_name());
        String biaoti="点击次数："+dataBean.getClicks()+"次";
        // Glide loads the image URL into the icon, and on a recycled row this replaces the earlier
        // request for that ImageView.
        Glide.with(context).load(dataBean.getImage_a_url()).into(viewHolder.iv_adver_icon);
        viewHolder.tv_adver_dianji.setText(biaoti);
        // Status 1 labels the toggle "停用" and status 2 labels it "开启". The bar is shown or hidden
        // on every bind because a recycled row may carry the other state.
        if (dianji==position){
            int status=dataBean.getStatus();
            if (status==1){
                viewHolder.tv_adver_tingyong.setText("停用");
            }else if (status==2){
                viewHolder.tv_adver_tingyong.setText("开启");
            }
            viewHolder.ll_adver_yincang.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ll_adver_yincang.setVisibility(View.GONE);
        }
        // The listeners are reattached on each bind, so position refers to the row currently
        // shown.
        viewHolder.ll_adver_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dianji=position;
                onClickYincang.myTextViewClick(dianji);
                notifyDataSetChanged();

            }
        });
        viewHolder.tv_adver_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the bar on this row directly and resets dianji without redrawing
                // the list.
                dianji=-1;
                onClickYincang.myTextViewClick(dianji);
                viewHolder.ll_adver_yincang.setVisibility(View.GONE);
            }
        });
        viewHolder.tv_adver_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete and the toggle pass dianji rather than position. Both buttons sit in the
                // bar, which is only shown on the dianji row, so the two values match.
                onClickDelete.myTextViewClick(dianji);

            }
        });
        viewHolder.tv_adver_tingyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickTingyong.myTextViewClick(dianji);
            }
        });

        return convertView;
    }
    //点击回调接口，参数为当前展开项的位置
    public interface onClickYincang {
        void myTextViewClick(int position);
    }

    public void setOnClickYincang(AdvertiseManageAdapter.onClickYincang onClickYincang) {
        this.onClickYincang = onClickYincang;
    }
    //点击回调接口，参数为当前展开项的位置
    public interface onClickDelete {
        void myTextViewClick(int position);
    }

    public void setOnClickDelete(AdvertiseManageAdapter.onClickDelete onClickDelete) {
        this.onClickDelete = onClickDelete;
    }
    //点击回调接口，参数为当前展开项的位置
    public interface onClickTingyong {
        void myTextViewClick(int position);
    }

    public void setOnClickTingyong(AdvertiseManageAdapter.onClickTingyong onClickTingyong) {
        this.onClickTingyong = onClickTingyong;
    }

    class ViewHolder{
        ImageView iv_adver_icon;
        TextView tv_adver_biaoti;
        TextView tv_adver_dianji,tv_adver_quxiao,tv_adver_delete,tv_adver_tingyong;
        LinearLayout ll_adver_more,ll_adver_yincang;
    }

    /**
     * Lets the caller open row id, or close every bar with -1, with the same reporting and redraw
     * as a tap on more.
     */
    public void setYincang(int id) {
        dianji=id;
        onClickYincang.myTextViewClick(dianji);
        notifyDataSetChanged();
    }
}
