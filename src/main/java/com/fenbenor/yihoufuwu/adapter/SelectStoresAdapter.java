/*
 * Lists stores by name, with a checked or unchecked icon chosen by each bean's own flag. The
 * adapter keeps the caller's list, so a bean's icon changes after its flag is toggled and
 * notifyDataSetChanged is called. Rows are reused through a holder kept in each view's tag.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.SelectStoresBean;

import java.util.List;

public class SelectStoresAdapter extends BaseAdapter {

    private Context context;
    private List<SelectStoresBean.DataBean> beanData;
    public SelectStoresAdapter(Context context, List<SelectStoresBean.DataBean> beanData) {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when none is offered for reuse; otherwise its holder is taken
        // from the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_select_stores,null);
            viewHolder.iv_stores_icon = convertView.findViewById(R.id.iv_stores_icon);
            viewHolder.tv_stores_name = convertView.findViewById(R.id.tv_stores_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SelectStoresBean.DataBean bean=beanData.get(position);
        viewHolder.tv_stores_name.setText(bean.getName());
        // Both branches set the icon, so a reused row never keeps the mark of the row it showed
        // before.
        if (bean.getChick_xuanzhong()){
            viewHolder.iv_stores_icon.setImageResource(R.drawable.xuanzhong);
        }else {
            viewHolder.iv_stores_icon.setImageResource(R.drawable.weixuanzhopng);
        }
        return convertView;
    }
    class ViewHolder{
        ImageView iv_stores_icon;
        TextView tv_stores_name;
    }
}
