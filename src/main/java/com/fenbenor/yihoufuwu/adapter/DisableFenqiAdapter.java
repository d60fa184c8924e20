/*
 * Lists installment options, each row showing a period count followed by 期 and an image for its
 * on/off state. A status string of "01" shows the open image and "02" shows the close image.
 * Tapping the image passes the row position to the OnClickDisable listener, which must be set with
 * setOnClickDisable before any tap. The caller then finds the record by that position in its own
 * list.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.DisableFenqiBean;

import java.util.List;

public class DisableFenqiAdapter extends BaseAdapter {
    private Context context;
    private List<DisableFenqiBean.DataBean.UserBean> userBeen;
    private OnClickDisable onClickDisable;
    private int gaibian = -1;

    public DisableFenqiAdapter(Context context, List<DisableFenqiBean.DataBean.UserBean> userBeen) {
        this.context = context;
        this.userBeen = userBeen;
    }

    @Override
    public int getCount() {
        return userBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return userBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in the tag, so the two child views are looked up only
        // once per inflated view.
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_disable_fenqi, null);
            viewHolder.iv_dis_3qi = (ImageView) convertView.findViewById(R.id.iv_dis_3qi);
            viewHolder.tv_qishu = (TextView) convertView.findViewById(R.id.tv_qishu);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DisableFenqiBean.DataBean.UserBean bean = userBeen.get(position);
        String status = bean.getHb_fq_status();
        // The status must be non-null because equals is called on it. A value other than "01" or
        // "02" leaves whatever image the recycled view held.
        if (status.equals("01")){
            viewHolder.iv_dis_3qi.setImageResource(R.drawable.open);
        } else if (status.equals("02")){
            viewHolder.iv_dis_3qi.setImageResource(R.drawable.close);
        }
        // For example, getHb_fq_num of 3 shows "3期".
        viewHolder.tv_qishu.setText(bean.getHb_fq_num()+"期");
        // A new listener is attached on each bind, so a recycled image reports the position it now
        // shows rather than the one it was created for.
        viewHolder.iv_dis_3qi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDisable.myTextViewClick(position);
            }
        });
        return convertView;
    }
    /**
     * Receives the adapter position of the tapped row, not a value from the record.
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
