/*
 * Backs a ListView of system messages, putting each bean's message title into a single TextView
 * per row. It reads directly from the list given to its constructor, so the caller keeps ownership
 * and must notify the adapter after editing that list.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.XitongNewsBean;

import java.util.List;

public class XitongNewsAdapter extends BaseAdapter {
    /**
     * getCount and getItem read this list without a null check.
     */
    private List<XitongNewsBean.DataBean.UserBean> merchantBeen;
    private Context context;

    public XitongNewsAdapter(Context context, List<XitongNewsBean.DataBean.UserBean> merchantBeen) {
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
        // The id is 0 for every position rather than derived from the message.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflating only when no recycled row is given lets the list reuse scrolled-off rows along
        // with their cached TextView.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_xitong_news, null);
            viewHolder.tv_xitong_news = (TextView) convertView.findViewById(R.id.tv_xitong_news);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        XitongNewsBean.DataBean.UserBean merchantBean = merchantBeen.get(position);
        String message_title = merchantBean.getMessage_title();
        viewHolder.tv_xitong_news.setText(message_title);
        return convertView;
    }

    class ViewHolder {
        TextView tv_xitong_news;
    }
}
