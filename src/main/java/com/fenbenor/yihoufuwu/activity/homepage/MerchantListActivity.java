/*
 * Shows one page at a time of merchant stores, filtered by a date range and by all salespeople,
 * one salesperson, or a review status, and shows two header counters. onCreate wires the views,
 * reads the token and calls obtainTime, which sets a default range of the last 30 days and makes
 * the first call to requestData; requestRenshu fills the counters. The popups, the refresh layout,
 * MyReceiver and onActivityResult all write the shared fields type, status, user_id, st_time,
 * en_time, page and state before they call requestData. requestData reads those fields when it
 * builds the form body. Its callback then picks setData, setNewData or setFailData, and each of
 * these acts on state.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.MerchantListAdapter;
import com.fenbenor.yihoufuwu.adapter.PopListAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.MendianRenshuBean;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;
import com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.fenbenor.yihoufuwu.view.ShanghuTimePop;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MerchantListActivity extends BaseActivity<ActivityMerchantListBinding> implements View.OnClickListener {

    private LinearLayout ll_list_time;
    private LinearLayout ll_list_sum;
    private LinearLayout ll_history_prompt;
    private LinearLayout ll_list_zhaungtai;
    private TextView tv_list_renshu;
    private TextView tv_list_shanghu;
    private ListView listview;
    private ImageView iv_list_time;
    private ImageView iv_list_sum;
    private ImageView iv_list_zhaungtai;
    private TextView tv_list_sum;
    private TextView tv_list_start;
    private TextView tv_list_zhaungtai;
    /**
     * Row index of the chosen salesperson in the popup list; -1 means the "all" row.
     * ShaiXuanPopwindow shows its "all" check mark only when this is -1, and onRefresh and the
     * popup's "all" row set it back to -1.
     */
    private int selectedPosition = -1;
    /**
     * Chooses which form body requestData builds. Type 1 sends only the date range, type 2 also
     * sends user_id, and type 3 also sends status.
     */
    private int type = 1; // type == 1 查看全部  type == 2 查看业务员  type == 3 按状态查看
    /**
     * Holds the last page the server returned. Each successful response replaces it, and
     * setNewData clears it.
     */
    private List<MerchantListBean.DataBean.UserBean> userBeen = new ArrayList<>();

    private MerchantListAdapter adapter;
    /**
     * start and end are the range handed to ShanghuTimePop so that the picker opens on the current
     * range. They are always set together with st_time and en_time.
     */
    private String start;
    private String end;

    private static final int STATE_NORMAL = 1; //  正常加载
    private static final int STATE_REFRESH = 2; //  下拉刷新
    private static final int STATE_MORE = 3; //  加载更多
    /**
     * Tells the response handlers how to apply a result: NORMAL replaces the rows, REFRESH
     * replaces them and closes the pull header, MORE passes them as extra data and closes the
     * footer.
     */
    private int state = STATE_NORMAL;
    /**
     * Sent as "page" together with a fixed "number" of 20 rows per request.
     */
    private int page = 1; // 页数
    /**
     * st_time and en_time are sent as time_start and time_end, in the yyyy-MM-dd form that
     * obtainTime builds.
     */
    private String st_time;
    private String en_time;
    /**
     * 0 means no status filter. In TypePopwindow, 1, 2 and 3 go with the yitong, weitong and
     * daishen rows, and any other value checks the "all" row.
     */
    private int status = 0;
    private SmartRefreshLayout refreshLayout;
    private String token;
    /**
     * Set from the chosen salesperson row and sent only while type is 2.
     */
    private int user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_list);
        MyApplication.getAppManager().addActivity(this);
        ll_list_time = (LinearLayout) findViewById(R.id.ll_list_time);
        ll_list_sum = (LinearLayout) findViewById(R.id.ll_list_sum);
        ll_history_prompt = (LinearLayout) findViewById(R.id.ll_history_prompt);
        ll_list_zhaungtai = (LinearLayout) findViewById(R.id.ll_list_zhaungtai);
        tv_list_renshu = (TextView) findViewById(R.id.tv_list_renshu);
        tv_list_shanghu = (TextView) findViewById(R.id.tv_list_shanghu);
        listview = (ListView) findViewById(R.id.listview);
        iv_list_time = (ImageView) findViewById(R.id.iv_list_time);
        iv_list_sum = (ImageView) findViewById(R.id.iv_list_sum);
        iv_list_zhaungtai = (ImageView) findViewById(R.id.iv_list_zhaungtai);
        tv_list_sum = (TextView) findViewById(R.id.tv_list_sum);
        tv_list_start = (TextView) findViewById(R.id.tv_list_start);
        tv_list_zhaungtai = (TextView) findViewById(R.id.tv_list_zhaungtai);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // When the adapter has no rows, the list is swapped for the prompt layout. This is what
        // the user sees after setNewData empties a normal or refresh load.
        listview.setEmptyView(ll_history_prompt);
        RelativeLayout sousuo = sousuo();
        // When SearchActivity returns, onActivityResult reloads the list whatever result it gives
        // back.
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantListActivity.this, SearchActivity.class);
                startActivityForResult(intent, Constants.SHANGHU_SOUSUO);
            }
        });
        setTitle("商户列表");

        // Read once here. Every request in this class posts it as "token", so it must be read
        // before obtainTime triggers the first request.
        token = MyApplication.sp.getString("token_q", "");
        IntentFilter intentFilter = new IntentFilter("shanghu_receiver_q");
        // The receiver handles broadcasts with action shanghu_receiver_q, which carry a new date
        // range in their extras.
        MyReceiver receiver = new MyReceiver();
        registerReceiver(receiver, intentFilter);

        ll_list_time.setOnClickListener(this);
        ll_list_sum.setOnClickListener(this);
        ll_list_zhaungtai.setOnClickListener(this);

        // The first requestData call happens before the adapter exists. Its result is applied
        // inside runOnUiThread from the network thread, and that is posted to the main thread, so
        // it runs only after onCreate has returned and the adapter is set.
        obtainTime(); // 获取到系统的日期
        requestRenshu();
        adapter = new MerchantListAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's store id and status go to MerchantInfoActivity. Its result
                // comes back under SHANGHU_SHENHE.
                String store_id = adapter.getCurrentData().get(position).getStore_id();
                int status = adapter.getCurrentData().get(position).getStatus();
                Intent intent = new Intent(MerchantListActivity.this, MerchantInfoActivity.class);
                intent.putExtra("shangpin_id_q", store_id);
                intent.putExtra("shangpin_status_q", status);
                startActivityForResult(intent, Constants.SHANGHU_SHENHE);
            }
        });
        // onRefresh clears the salesperson and status labels and fields. obtainTime then sets type
        // to 1 and restores the 30-day range before it asks for page 1 with state REFRESH. user_id
        // keeps its value, but type 1 does not send it.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                state = STATE_REFRESH;
                tv_list_sum.setText("全部业务员"); // 人员
                tv_list_zhaungtai.setText("状态"); // 状态
                selectedPosition = -1;
                status = 0;
                obtainTime(); // 获取时间
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the request, so the load asks for the next page
                // after the last one fetched; setFailData takes it back if the load fails.
                page++;
                state = STATE_MORE;
                // The load-more request keeps the current type, status, user_id and date range, so
                // the next page follows the active filter.
                requestData();
            }
        });
    }

    /**
     * Posts the token to the storec endpoint. On status "1" it parses MendianRenshuBean and writes
     * sub_user and store into the two header counters. On any other status it shows the server's
     * msg, and a network failure leaves the counters as they are.
     */
    private void requestRenshu() {
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/storec")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            // optString turns a numeric status into its text too, so a JSON 1 and
                            // a JSON "1" both match.
                            if(object.optString("status").equals("1") ){
                                Gson gson  =new Gson();
                                MendianRenshuBean mendianRenshuBean = gson.fromJson(object.toString(), MendianRenshuBean.class);
                                MendianRenshuBean.DataBean data = mendianRenshuBean.getData();
                                // OkHttp runs enqueue callbacks on a background thread, so the
                                // TextViews are only touched inside runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_list_renshu.setText(data.getSub_user());
                                        tv_list_shanghu.setText(data.getStore());
                                    }
                                });
                            } else {
                                String msg = object.optString("msg");
                                PublicDialog.getPublicDialog().showToast(MerchantListActivity.this,msg);
                            }
                        } catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
    }


    // 这个方法是获得当前的系统时间,初始化界面的使用
    private void obtainTime() {
        // Builds two yyyy-MM-dd strings: today as the end and 30 days earlier as the start. It
        // stores them in both date field pairs, resets the filter to type 1 and requests data.
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR); // 年
        int month = c.get(Calendar.MONTH) + 1; // 月
        int day = c.get(Calendar.DAY_OF_MONTH); // 日

        // Calendar is lenient by default, so a negative day rolls back. If today is the 5th, day -
        // 30 gives -25, which Calendar carries back into the previous month, and into the previous
        // year in January. The month and year are therefore read again after this set.
        c.set(Calendar.DATE, day - 30); // 最小的时间
        int mDay = c.get(Calendar.DAY_OF_MONTH); // 日
        int month2 = c.get(Calendar.MONTH) + 1; // 月
        int year2 = c.get(Calendar.YEAR); // 年

        String months;
        // Pads to two digits, so month 3 becomes "03". MyReceiver's substring(5) relies on the
        // same fixed yyyy-MM-dd shape.
        if (month < 10) {
            months = "0" + month;
        } else {
            months = "" + month;
        }

        String days;
        if (day < 10) {
            days = "0" + day;
        } else {
            days = "" + day;
        }

        String months2;
        if (month2 < 10) {
            months2 = "0" + month2;
        } else {
            months2 = "" + month2;
        }

        String days2;
        if (mDay < 10) {
            days2 = "0" + mDay;
        } else {
            days2 = "" + mDay;
        }
        String riqi = year + "-" + months + "-" + days;
        String riqi2 = year2 + "-" + months2 + "-" + days2;

        // The request pair and the picker pair get the same window, so the picker opens on the
        // range that was just requested.
        st_time = riqi2;
        en_time = riqi;
        start = riqi2;
        end = riqi;
        tv_list_start.setText("入驻时间");
        // Forcing type 1 drops any salesperson or status filter from the next request. status and
        // user_id keep their values, but type 1 does not send them.
        type = 1;
        requestData();
    }

    @Override
    public void onClick(View v) {
        // Each header cell turns its arrow to the up drawable and opens its popup below the cell,
        // and the dismiss listener turns the arrow back down. A new popup is built on every click,
        // so showPopupWindow always takes its show branch here.
        switch (v.getId()) {
            case R.id.ll_list_time:
                iv_list_time.setImageResource(R.drawable.shang);
                // The picker gets the current start and end so that it can show the range now in
                // use.
                ShanghuTimePop timePopwindow = new ShanghuTimePop(this, start, end);
                timePopwindow.showPopupWindow(ll_list_time);
                timePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        iv_list_time.setImageResource(R.drawable.xia);
                    }
                });
                break;
            case R.id.ll_list_sum:
                iv_list_sum.setImageResource(R.drawable.shang);
                // The constructor of ShaiXuanPopwindow starts requestPopList, so the salesperson
                // list fills in after the popup is already on screen.
                ShaiXuanPopwindow morePopWindow = new ShaiXuanPopwindow(this);
                morePopWindow.showPopupWindow(ll_list_sum);
                morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        iv_list_sum.setImageResource(R.drawable.xia);
                    }
                });
                break;
            case R.id.ll_list_zhaungtai:
                iv_list_zhaungtai.setImageResource(R.drawable.shang);
                TypePopwindow typePopwindow = new TypePopwindow(this);
                typePopwindow.showPopupWindow(ll_list_zhaungtai);
                typePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        iv_list_zhaungtai.setImageResource(R.drawable.xia);
                    }
                });
                break;
        }
    }

    /**
     * Posts the token to getSelectUsers. On status "1" it binds the returned salespeople to the
     * popup's list on the UI thread and hooks up row clicks. The popup itself is passed in so that
     * a choice can close it. On any other status it shows msg and removes the loading dialog.
     */
    private void requestPopList(ListView pop_listview, ShaiXuanPopwindow shaiXuanPopwindow) {
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/getSelectUsers")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            if(object.optString("status").equals("1")){
                                Gson gson  =new Gson();
                                WholeYewuyuanBean wholeYewuyuanBean = gson.fromJson(object.toString(), WholeYewuyuanBean.class);
                                List<WholeYewuyuanBean.DataBean.UserBean> user = wholeYewuyuanBean.getData().getUser();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // selectedPosition is passed so the adapter can mark the
                                        // row that is currently selected.
                                        PopListAdapter popListAdapter = new PopListAdapter(MerchantListActivity.this, user, selectedPosition);
                                        pop_listview.setAdapter(popListAdapter);
                                        pop_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Choosing a salesperson switches to type 2.
                                                // selectedPosition keeps the row position, and user_id
                                                // is the id actually sent to the server.
                                                type = 2;
                                                selectedPosition = position;
                                                // user is the list from this same response, which
                                                // also backs the adapter, so the click position
                                                // indexes it directly.
                                                tv_list_sum.setText(user.get(position).getUser_name());
                                                user_id = user.get(position).getUser_id();
                                                page = 1;
                                                // A new filter replaces the list.
                                                state = STATE_NORMAL;
                                                requestData();
                                                shaiXuanPopwindow.dismiss();
                                            }
                                        });
                                    }
                                });
                            } else {
                                String msg = object.optString("msg");
                                PublicDialog.getPublicDialog().showToast(MerchantListActivity.this,msg);
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 状态的popwindow
     */
    class TypePopwindow extends PopupWindow {
        /**
         * Status filter popup. Each of its rows sets type, status and the labels, then makes a
         * fresh page-1 request.
         */
        private View contentView;
        private ImageView iv_pop_xuanzhong;
        private ImageView iv_pop_daishen;
        private ImageView iv_pop_weitong;
        private ImageView iv_pop_yitong;
        private LinearLayout ll_liushui_daishen;
        private LinearLayout ll_liushui_weitong;
        private LinearLayout ll_liushui_yitong;

        public TypePopwindow(Activity context) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.shanghutypei_popup_dialog, null);
            iv_pop_xuanzhong = (ImageView) contentView.findViewById(R.id.iv_pop_xuanzhong); // 全部
            iv_pop_daishen = (ImageView) contentView.findViewById(R.id.iv_pop_daishen);  // 待审核
            iv_pop_weitong = (ImageView) contentView.findViewById(R.id.iv_pop_weitong);  // "未通过"
            iv_pop_yitong = (ImageView) contentView.findViewById(R.id.iv_pop_yitong); // 已通过

            ll_liushui_daishen = (LinearLayout) contentView.findViewById(R.id.ll_liushui_daishen);
            ll_liushui_weitong = (LinearLayout) contentView.findViewById(R.id.ll_liushui_weitong);
            ll_liushui_yitong = (LinearLayout) contentView.findViewById(R.id.ll_liushui_yitong);
            // Marks the row that matches the current status, so the popup opens with the active
            // filter checked.
            if (status == 1) {
                iv_pop_yitong.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                iv_pop_weitong.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                iv_pop_daishen.setVisibility(View.VISIBLE);
            } else {
                iv_pop_xuanzhong.setVisibility(View.VISIBLE);
            }
            // Uses the full display width and the display height minus 200 pixels. A display 1920
            // pixels tall gives a popup 1720 pixels tall.
            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();
            // 设置弹出窗体的View
            this.setContentView(contentView);
            // 设置弹出窗体的宽
            this.setWidth(w);
            // 设置弹出窗体的高
            this.setHeight(h - 200);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // Together with the background drawable set below, focusable and outside-touchable let
            // a touch outside the popup close it.
            this.setOutsideTouchable(true);
            this.update();
            // The literal 000000000 is an octal zero, which gives a fully transparent color
            // drawable.
            ColorDrawable dw = new ColorDrawable(000000000);
            this.setBackgroundDrawable(dw);
            this.setAnimationStyle(R.style.AnimationPreview);
            TextView ll_back1 = (TextView) contentView
                    .findViewById(R.id.ll_back1);
            TextView ll_back2 = (TextView) contentView
                    .findViewById(R.id.ll_back2);
            LinearLayout ll_liushui_quanbu = (LinearLayout) contentView
                    .findViewById(R.id.ll_liushui_quanbu);

            // Every row follows the same order. It sets the filter fields, resets page to 1 and
            // state to NORMAL so the list is replaced, moves the check mark, and only then calls
            // requestData, which reads those fields at once to build the body.
            ll_liushui_quanbu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 with status 0 removes the status filter, and the salesperson label
                    // goes back to "all" as well.
                    type = 1;
                    page = 1;
                    state = STATE_NORMAL;
                    tv_list_zhaungtai.setText("状态");
                    tv_list_sum.setText("全部业务员");
                    status = 0;
                    yincang();
                    iv_pop_xuanzhong.setVisibility(View.VISIBLE);
                    requestData();
                    dismiss();
                }
            });

            ll_liushui_daishen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status rows use type 3, which sends status but never user_id. That is why
                    // each of them also resets the salesperson label.
                    type = 3;
                    page = 1;
                    state = STATE_NORMAL;
                    tv_list_zhaungtai.setText("待审核");
                    tv_list_sum.setText("全部业务员");
                    status = 3;
                    yincang();
                    iv_pop_daishen.setVisibility(View.VISIBLE);
                    requestData();
                    dismiss();
                }
            });

            ll_liushui_weitong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 3;
                    page = 1;
                    state = STATE_NORMAL;
                    tv_list_zhaungtai.setText("未通过");
                    tv_list_sum.setText("全部业务员");
                    status = 2;
                    yincang();
                    iv_pop_weitong.setVisibility(View.VISIBLE);
                    requestData();
                    dismiss();
                }
            });

            ll_liushui_yitong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = 3;
                    page = 1;
                    state = STATE_NORMAL;
                    tv_list_zhaungtai.setText("已通过");
                    tv_list_sum.setText("全部业务员");
                    status = 1;
                    yincang();
                    iv_pop_yitong.setVisibility(View.VISIBLE);
                    requestData();
                    dismiss();
                }
            });

            ll_back1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            ll_back2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Hides all four check marks, so that after the caller shows one, exactly one is visible.
         */
        private void yincang() {
            iv_pop_xuanzhong.setVisibility(View.GONE);
            iv_pop_daishen.setVisibility(View.GONE);
            iv_pop_weitong.setVisibility(View.GONE);
            iv_pop_yitong.setVisibility(View.GONE);
        }

        /**
         * Shows the popup below parent, moved right by half of parent's layout width and down by
         * 18 pixels, or closes it if it is already showing. For MATCH_PARENT (-1) or WRAP_CONTENT
         * (-2), integer division gives an offset of 0 or -1.
         */
        public void showPopupWindow(View parent) {
            if (!this.isShowing()) {
                // 以下拉方式显示popwindow
                this.showAsDropDown(parent, parent.getLayoutParams().width / 2,
                        18);
            } else {
                this.dismiss();
            }
        }
    }

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // The extras are read without a null check on getExtras(). The new range replaces both
            // the picker pair and the request pair.
            start = intent.getExtras().getString("shanghu_start_q");
            end = intent.getExtras().getString("shanghu_end_q");
            st_time = start;
            en_time = end;
            // For a value shaped yyyy-MM-dd, substring(5) drops "yyyy-" and keeps MM-dd, so the
            // label reads MM-dd至MM-dd.
            String start2 = start.substring(5, start.length());
            String end2 = end.substring(5, end.length());
            tv_list_start.setText(start2 + "至" + end2);
            // The new date range replaces the list instead of appending to it.
            page = 1;
            state = STATE_NORMAL;
            // type, status and user_id are left alone, so the new range combines with whatever
            // filter is active.
            requestData();
        }
    }

    private void requestData() {
        // The loading dialog is removed on every path below: success, status "2", any other
        // status, a parse exception and a network failure.
        LoadDialog.getLoadDialog().loadDialog(this);
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = null;
        // type is only ever set to 1, 2 or 3 in this class, so one of these branches always builds
        // the body.
        if (type == 1) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", "" + page)
                    .add("number", "20")
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        } else if (type == 2) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", "" + page)
                    .add("number", "20")
                    .add("user_id", "" + user_id)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        } else if (type == 3) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", "" + page)
                    .add("number", "20")
                    .add("status", ""+status)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        }
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/selectStore")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure only shows the toast and calls setFailData;
                                // rows already on screen stay.
                                ToastUtil.showToast(MerchantListActivity.this, "您的网络异常，请重新连接");
                                LoadDialog.getLoadDialog().removeDialog();
                                setFailData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            // This local String hides the int field status inside the callback;
                            // the field is not read or changed here.
                            String status = object.optString("status");
                            if (status.equals("1")) {
                                Gson gson = new Gson();
                                MerchantListBean merchantListBean = gson.fromJson(object.toString(), MerchantListBean.class);
                                // The new page is stored first and then applied on the UI thread
                                // by setData according to state.
                                userBeen = merchantListBean.getData().getUser();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Turns both gestures back on, since setNewData turns them
                                        // off when a normal or refresh load comes back empty.
                                        refreshLayout.setEnableRefresh(true);
                                        refreshLayout.setEnableLoadmore(true);
                                        setData();
                                        LoadDialog.getLoadDialog().removeDialog();
                                    }
                                });
                            } else if(status.equals("2")){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setNewData();
                                        LoadDialog.getLoadDialog().removeDialog();
                                    }
                                });
                            } else {
                                // Any other status shows the server's msg and then goes through
                                // setFailData, like a network failure.
                                String msg = object.optString("msg");
                                PublicDialog.getPublicDialog().showToast(MerchantListActivity.this, msg);
                                LoadDialog.getLoadDialog().removeDialog();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setFailData();
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // A body that cannot be read or parsed is handled the same way as any
                            // other failed request.
                            ex.printStackTrace();
                            LoadDialog.getLoadDialog().removeDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setFailData();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * For NORMAL and REFRESH it empties the rows so that the empty view shows, and turns off both
     * pull gestures until a later successful load turns them on again. For MORE it keeps the rows,
     * shows the no-more-data toast and closes the footer.
     */
    private void setNewData() {
        switch (state) {
            case STATE_NORMAL:
                userBeen.clear();
                adapter.setData(userBeen);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);
                break;
            case STATE_REFRESH:
                userBeen.clear();
                adapter.setData(userBeen);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                ToastUtil.showToast(this, "没有更多数据了");
                refreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * Handles a request that brought no page (no network, another status, a bad body): the refresh
     * header or load-more footer is finished, and a failed load-more takes its page number back so
     * the next one asks for the same page.
     */
    private void setFailData() {
        // STATE_NORMAL has no case: the rows on screen stay, and there is no header or footer to
        // close.
        switch (state) {
            case STATE_REFRESH:
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                // If loading page 3 fails, page goes back to 2, so the next pull asks for page 3
                // again.
                page--;
                refreshLayout.finishLoadmore();
                break;
        }
    }

    private void setData() {
        // NORMAL and REFRESH give the page to setData and so replace what the adapter shows; MORE
        // gives it to setLoadMoreData instead.
        switch (state) {
            case STATE_NORMAL:
                adapter.setData(userBeen);
                break;
            case STATE_REFRESH:
                adapter.setData(userBeen);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                adapter.setLoadMoreData(userBeen);
                refreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * 筛选的popwindow
     */
    class ShaiXuanPopwindow extends PopupWindow {
        /**
         * Salesperson filter popup. Its list is filled by requestPopList, and its "all" row clears
         * the salesperson filter.
         */
        private View contentView;
        private ListView pop_listview;
        private ImageView iv_pop_xuanzhong;

        public ShaiXuanPopwindow(Activity context) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater
                    .inflate(R.layout.liushui_popup_dialog, null);
            pop_listview = (ListView) contentView.findViewById(R.id.pop_listview);
            iv_pop_xuanzhong = (ImageView) contentView.findViewById(R.id.iv_pop_xuanzhong);
            // The "all" mark shows only when no salesperson row is chosen.
            if (selectedPosition == -1) {
                iv_pop_xuanzhong.setVisibility(View.VISIBLE);
            } else {
                iv_pop_xuanzhong.setVisibility(View.GONE);
            }

            // The request starts before the popup has a size or is shown. Rows appear once the
            // response binds the adapter on the UI thread.
            requestPopList(pop_listview, this);

            // Same sizing as TypePopwindow: full width and display height minus 200 pixels.
            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();
            // 设置弹出窗体的View
            this.setContentView(contentView);
            // 设置弹出窗体的宽
            this.setWidth(w);
            // 设置弹出窗体的高
            this.setHeight(h - 200);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.update();
            ColorDrawable dw = new ColorDrawable(000000000);
            this.setBackgroundDrawable(dw);
            this.setAnimationStyle(R.style.AnimationPreview);
            TextView ll_back1 = (TextView) contentView
                    .findViewById(R.id.ll_back1);
            TextView ll_back2 = (TextView) contentView
                    .findViewById(R.id.ll_back2);
            LinearLayout ll_liushui_quanbu = (LinearLayout) contentView
                    .findViewById(R.id.ll_liushui_quanbu);

            ll_liushui_quanbu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes back to type 1 and clears selectedPosition, so the next popup checks
                    // "all" again. The status label and field are not changed here.
                    type = 1;
                    selectedPosition = -1;
                    page = 1;
                    state = STATE_NORMAL;
                    tv_list_sum.setText("全部业务员");
                    requestData();
                    dismiss();
                }
            });

            ll_back1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            ll_back2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Same toggle as in TypePopwindow: it shows below parent when hidden and closes when
         * showing.
         */
        public void showPopupWindow(View parent) {
            if (!this.isShowing()) {
                // 以下拉方式显示popwindow
                this.showAsDropDown(parent, parent.getLayoutParams().width / 2,
                        18);
            } else {
                this.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from MerchantInfoActivity reloads only when it gave back an Intent, while a
        // return from search always reloads. Both go through obtainTime, which restores type 1 and
        // the 30-day range.
        if (requestCode == Constants.SHANGHU_SHENHE) {
            if (data != null) {
                page = 1;
                state = STATE_NORMAL;
                obtainTime();
            }
        }
        if (requestCode == Constants.SHANGHU_SOUSUO) {
            page = 1;
            state = STATE_NORMAL;
            obtainTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
