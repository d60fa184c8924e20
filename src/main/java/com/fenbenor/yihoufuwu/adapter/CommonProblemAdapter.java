/*
 * Turns a list of question and answer beans into list rows. Every row shows its title, and only
 * the selected position also shows its answer. Rows are reused through a ViewHolder kept in each
 * view's tag, and the caller changes the open row with setSelectItem.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.CommonProblemBean;

import java.util.List;

/**
 * One question per row; the selected row also shows its answer.
 */
public class CommonProblemAdapter extends BaseAdapter {
    private Context context;
    private List<CommonProblemBean.DataBean> list;
    /**
     * -1 matches no position, so every answer starts hidden.
     */
    private int selectItem = -1;

    public CommonProblemAdapter(Context context, List<CommonProblemBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This only stores the position. The rows change after the caller calls notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no used view is offered. Otherwise its holder is taken
        // from the tag, so the views are not looked up again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_common_problem, null);
            viewHolder.tv_problem_title = (TextView) convertView.findViewById(R.id.tv_problem_title);
            viewHolder.tv_problem_content = (TextView) convertView.findViewById(R.id.tv_problem_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommonProblemBean.DataBean bean = list.get(position);
        viewHolder.tv_problem_title.setText(bean.getTitle());
        viewHolder.tv_problem_content.setText(bean.getContent());
        // Visibility is set on every bind, because a reused row may still show the answer of the
        // row it held before.
        viewHolder.tv_problem_content.setVisibility(position == selectItem ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView tv_problem_title, tv_problem_content;
    }
}
