/*
 * Binds a list of channel records to ListView rows, each showing an icon, name, rate and the range
 * from getEd_s to getEd_e, plus either a tappable selection area or a status label. The int status
 * of each record picks the icon and which of those two is visible. The field xuanzhong holds the
 * single selected position. Tapping a row's selection area reports that record's getWays_type to
 * the registered onClickMyTextView listener, stores the position and redraws every row, so only
 * that row shows the selected image.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.AppChnnelBean;

import java.util.List;

public class AppChnnelAdapter extends BaseAdapter {
    private Context context;
    private List<AppChnnelBean.DataBean> beanData;
    private onClickMyTextView onClickMyTextView;
    /**
     * Position of the selected row; -1 matches no position, so at first every row shows the
     * unselected image.
     */
    private int xuanzhong = -1;

    public AppChnnelAdapter(Context context, List<AppChnnelBean.DataBean> beanData) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: children are looked up once when a view is inflated, and the holder
        // kept in the tag lets later binds skip findViewById.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_app_chnnel, null);
            viewHolder.iv_chnnel_icon =(ImageView) convertView.findViewById(R.id.iv_chnnel_icon);
            viewHolder.iv_chnnel_xuanzhong =(ImageView) convertView.findViewById(R.id.iv_chnnel_xuanzhong);
            viewHolder.tv_chnnel_name = (TextView) convertView.findViewById(R.id.tv_chnnel_name);
            viewHolder.tv_chnnel_feilv = (TextView) convertView.findViewById(R.id.tv_chnnel_feilv);
            viewHolder.tv_chnnel_xiane = (TextView) convertView.findViewById(R.id.tv_chnnel_xiane);
            viewHolder.tv_chnnel_shengqing = (TextView) convertView.findViewById(R.id.tv_chnnel_shengqing);
            viewHolder.llchnnel_xuanzhong = (LinearLayout) convertView.findViewById(R.id.llchnnel_xuanzhong);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AppChnnelBean.DataBean dataBean = beanData.get(position);
        int status = dataBean.getStatus();
        // Statuses 0 and 3 show the selection area and hide the label, while 1 and 2 hide the
        // selection area and show the label with its status text. Any other status sets only the
        // icon, so both views keep the visibility the recycled view already had.
        if (status == 0){
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.daoqianbao);
            viewHolder.llchnnel_xuanzhong.setVisibility(View.VISIBLE);
            viewHolder.tv_chnnel_shengqing.setVisibility(View.GONE);
        } else if (status == 3){
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.daoqianbao);
            viewHolder.llchnnel_xuanzhong.setVisibility(View.VISIBLE);
            viewHolder.tv_chnnel_shengqing.setVisibility(View.GONE);
            }else if (status == 1){
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.daoyinhang);
            viewHolder.llchnnel_xuanzhong.setVisibility(View.GONE);
            viewHolder.tv_chnnel_shengqing.setVisibility(View.VISIBLE);
            viewHolder.tv_chnnel_shengqing.setText("已开通");
        } else if (status == 2){
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.daoyinhang);
            viewHolder.llchnnel_xuanzhong.setVisibility(View.GONE);
            viewHolder.tv_chnnel_shengqing.setVisibility(View.VISIBLE);
            viewHolder.tv_chnnel_shengqing.setText("申请中");
        } else {
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.daoqianbao);
        }
        viewHolder.tv_chnnel_name.setText(dataBean.getWays_desc());
        viewHolder.tv_chnnel_feilv.setText(dataBean.getRate());
        // For example, getEd_s 100 and getEd_e 5000 display as "100~5000".
        viewHolder.tv_chnnel_xiane.setText(dataBean.getEd_s()+"~"+dataBean.getEd_e());
        // Set on every bind so a recycled view never carries the mark of the row it showed before.
        if (xuanzhong == position){
            viewHolder.iv_chnnel_xuanzhong.setImageResource(R.drawable.xuanzhong);
        }else {
            viewHolder.iv_chnnel_xuanzhong.setImageResource(R.drawable.weixuanzhopng);
        }

        // The anonymous listener can only capture an effectively final local, and viewHolder is
        // assigned in two branches, so a final copy is made.
        final ViewHolder holder = viewHolder;
        viewHolder.llchnnel_xuanzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.iv_chnnel_xuanzhong.isSelected()){
                    holder.iv_chnnel_xuanzhong.setImageResource(R.drawable.weixuanzhopng);
                }else {
                    holder.iv_chnnel_xuanzhong.setImageResource(R.drawable.xuanzhong);
                }
                // The listener gets the ways type first; then the position is stored and
                // notifyDataSetChanged rebinds the rows, which sets each selection image from
                // xuanzhong again and replaces the image chosen just above. A listener must be
                // registered through setOnClickMyTextView before any row is tapped.
                onClickMyTextView.myTextViewClick(dataBean.getWays_type());
                xuanzhong = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Callback that receives the getWays_type value of the tapped record.
     */
    public interface onClickMyTextView{
        public void myTextViewClick(int waysType);
    }

    public void setOnClickMyTextView(AppChnnelAdapter.onClickMyTextView onClickMyTextView) {
        this.onClickMyTextView = onClickMyTextView;
    }

    class ViewHolder{
        ImageView iv_chnnel_icon,iv_chnnel_xuanzhong;
        TextView tv_chnnel_name,tv_chnnel_feilv,tv_chnnel_xiane,tv_chnnel_shengqing;
        LinearLayout llchnnel_xuanzhong;
    }

    /**
     * Does not redraw, so the new value shows only after the caller's next notifyDataSetChanged or
     * list refresh; -1 clears the selection.
     */
    public void setXuanzhong(int xuanzhong) {
        this.xuanzhong = xuanzhong;
    }
}
