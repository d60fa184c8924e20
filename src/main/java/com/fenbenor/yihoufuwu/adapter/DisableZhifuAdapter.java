/*
 * Lists payment types, each with an on/off image, using the same row layout and view ids as the
 * installment list. Each row shows getType_desc as its text. A getStatus of "01" shows the open
 * image and "02" shows the close image. Tapping the image reports the row position to the
 * OnClickDisable listener, which must be registered with setOnClickDisable before any tap.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.DisableZhifuBean;

import java.util.List;

public class DisableZhifuAdapter extends BaseAdapter {
    private Context context;
    private List<DisableZhifuBean.DataBean> beanList;
    private OnClickDisable onClickDisable;
    private int gaibian = -1;

    public DisableZhifuAdapter(Context context, List<DisableZhifuBean.DataBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            // Reuses the installment row layout; here iv_dis_3qi holds the status image and
            // tv_qishu holds the type description.
            convertView = View.inflate(context, R.layout.listview_disable_fenqi, null);
            viewHolder.iv_dis_3qi = (ImageView) convertView.findViewById(R.id.iv_dis_3qi);
            viewHolder.tv_qishu = (TextView) convertView.findViewById(R.id.tv_qishu);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DisableZhifuBean.DataBean bean = beanList.get(position);
        String status = bean.getStatus();
        // The status must be non-null because equals is called on it. Any other value keeps the
        // image of the recycled view.
        if (status.equals("01")){
            viewHolder.iv_dis_3qi.setImageResource(R.drawable.open);
        } else if (status.equals("02")){
            viewHolder.iv_dis_3qi.setImageResource(R.drawable.close);
        }
        viewHolder.tv_qishu.setText(bean.getType_desc());
        // The listener is re-attached on every bind so a recycled view reports its current
        // position.
        viewHolder.iv_dis_3qi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDisable.myTextViewClick(position);
            }
        });
        return convertView;
    }
    /**
     * Position-based callback; the caller maps the position back to an entry in the list it passed
     * in.
     */
    public interface OnClickDisable{
        public void myTextViewClick(int id);
    }
    class ViewHolder{
        ImageView iv_dis_3qi;
        TextView tv_qishu;
    }

    public void setOnClickDisable(OnClickDisable onClickDisable) {
        this.onClickDisable = onClickDisable;
    }

    public void setGaibian(int gaibian) {
        this.gaibian = gaibian;
    }

}
