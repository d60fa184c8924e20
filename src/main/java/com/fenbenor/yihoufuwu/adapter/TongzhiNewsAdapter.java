/*
 * Shows notice messages in a ListView, one row per bean, each holding just its message title. The
 * list is kept as the caller passed it, so added or removed items appear only after the caller
 * calls notifyDataSetChanged.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.TongzhiNewsBean;

import java.util.List;

public class TongzhiNewsAdapter extends BaseAdapter {
    /**
     * Must be non-null, since getCount reads its size directly.
     */
    private List<TongzhiNewsBean.DataBean.UserBean> merchantBeen;
    private Context context;

    public TongzhiNewsAdapter(Context context, List<TongzhiNewsBean.DataBean.UserBean> merchantBeen) {
        this.context = context;
        this.merchantBeen = merchantBeen;
    }

    @Override
    public int getCount() {
        return merchantBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return merchantBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row returns id 0, so ids cannot be used to identify messages.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its TextView looked up only once; recycled rows reuse the
        // ViewHolder stored as the view tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_tongzhi_news, null);
            viewHolder.tv_tongzhi_news = (TextView) convertView.findViewById(R.id.tv_tongzhi_news);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TongzhiNewsBean.DataBean.UserBean merchantBean = merchantBeen.get(position);
        String message_title = merchantBean.getMessage_title();
        viewHolder.tv_tongzhi_news.setText(message_title);
        return convertView;
    }

    class ViewHolder {
        TextView tv_tongzhi_news;
    }
}
