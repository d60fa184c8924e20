/*
 * Shows store names for a merchant search and underlines and colours the part of each name that
 * matches the current keyword. The caller supplies the list, which is held by reference, and sets
 * the keyword through setselect. getView rebuilds each row's text from these two.
 */
package com.fenbenor.yihoufuwu.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;

import java.util.List;

public class MerchantAdapter extends BaseAdapter {

    /**
     * The caller's own list, by reference; changes the caller makes to it appear once the view is
     * told to redraw.
     */
    private List<MerchantListBean.DataBean.UserBean> list;
    private Context context;
    /**
     * Search text set by setselect. It must be set before any row is drawn, since getView calls
     * contains with it.
     */
    private String keyword;

    public MerchantAdapter(List<MerchantListBean.DataBean.UserBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A name that contains the keyword exactly is split into three pieces: the text before the
     * match, the match and the rest. Each piece is HTML-encoded before the underline and font tags
     * are added, so characters such as < or & in a store name show as text. Any other name is
     * shown unchanged.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_merchant, viewGroup, false);
            holder = new ViewHolder();

            holder.name = (TextView) view.findViewById(R.id.merchant_name);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //根据位置得到对应的数据
        String storename = list.get(i).getStore_name();
        //判断是否包含输入框中的数据
        if(storename.contains(keyword)){
            //获取到内容中含有输入框中数据的下标
            int index = storename.toLowerCase().indexOf(keyword.toLowerCase());

            // Worked case: name Tea House with keyword House gives index 4 and length 5, so Tea
            // and a space come first, then House inside the tags, then an empty tail.
            Log.i("tag", "-------------->" + keyword);

            //获取内容中含有输入框中数据的内容的长度
            int length = keyword.length();
            //将匹配部分加下划线并着色
            Spanned temp = Html.fromHtml(TextUtils.htmlEncode(storename.substring(0, index))+
                    "<u><font color=#1e82d2>"+
                    TextUtils.htmlEncode(storename.substring(index, index+length))+
                    "</font></u>"+TextUtils.htmlEncode(storename.substring(index+length,storename.length())));

            //填充数据
            holder.name.setText(temp);

        }else{
            //不包含直接填充数据
            holder.name.setText(storename);
        }

        return view;
    }

    class ViewHolder {
        TextView name;
    }

    /**
     * Stores the search text for rows drawn afterwards; it does not itself ask the view to redraw.
     */
    public void setselect(String trim) {
        keyword = trim;
    }
}
