/*
 * Shows a paged list of transaction records, twenty per page, fetched from a server for a date
 * range with optional filters. The fields type, st_time/en_time, fangshi, zhangtai and storeID
 * hold the current query. huoquTime resets that query to the last 30 days with no filter, and
 * MyReceiver replaces it with values carried by broadcasts. requestData posts the query with
 * OkHttp and hands the result, on the UI thread, to setData, setNewData or setFailData. Those
 * three branch on state (first load, pull-to-refresh or load-more) to replace or append rows and
 * to close the matching indicator, so page and state must be set before each requestData call.
 */
package com.fenbenor.yihoufuwu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.DuiZhangActivity;
import com.fenbenor.yihoufuwu.activity.FlowDetailsActivity;
import com.fenbenor.yihoufuwu.adapter.FlowingAdapter;
import com.fenbenor.yihoufuwu.base.BaseFragment;
import com.fenbenor.yihoufuwu.bean.FlowingBean;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.fenbenor.yihoufuwu.view.TypePopwindow;
import com.fenbenor.yihoufuwu.view.WaterScreenPopwindow;
import com.fenbenor.yihoufuwu.view.WaterTimePop;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FlowingFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout ll_flow_time, ll_list_sum, ll_flow_prompt, ll_flow_shanghu, ll_flow_tongji;
    private TextView tv_flow_time, tv_flow_type, tv_flow_shanghu;
    private ListView flow_listview;
    private ImageView iv_flow_time, iv_flow_type, iv_flow_shanghu;
    private FlowingAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Selects which form fields requestData adds. Only the values 1 to 6 are ever assigned in this
     * class, so one branch there always builds the request body.
     */
    private int type = 1;//1全部，2支付方式+账单状态，3账单状态，4支付方式，5、6商户
    /**
     * start/end are handed to the time pop-up as its current range, while st_time/en_time are what
     * gets sent. Every assignment in this class sets both pairs together.
     */
    private String start, end, zhangtai, fangshi, storeID;
    private String st_time, en_time;
    /**
     * Holds only the page last parsed from the server. It is replaced on each successful response,
     * not accumulated; appending for load-more is left to the adapter.
     */
    private List<FlowingBean.DataBean.UserBean> userBeen = new ArrayList<>();
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    private int state = STATE_NORMAL;
    /**
     * A 1-based page number. Load-more raises it before the request, and a failed load-more lowers
     * it again in setFailData.
     */
    private int page = 1;
    /**
     * One receiver instance serves all three broadcast actions. It is registered in initView and
     * unregistered in onDestroyView, so those two calls must stay paired.
     */
    private final MyReceiver receiver = new MyReceiver();

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_flowing, null);
        ll_flow_time = view.findViewById(R.id.ll_flow_time);
        ll_list_sum = view.findViewById(R.id.ll_list_sum);
        ll_flow_prompt = view.findViewById(R.id.ll_flow_prompt);
        ll_flow_shanghu = view.findViewById(R.id.ll_flow_shanghu);
        ll_flow_tongji = view.findViewById(R.id.ll_flow_tongji);
        tv_flow_time = view.findViewById(R.id.tv_flow_time);
        tv_flow_type = view.findViewById(R.id.tv_flow_type);
        tv_flow_shanghu = view.findViewById(R.id.tv_flow_shanghu);
        flow_listview = view.findViewById(R.id.flow_listview);
        iv_flow_time = view.findViewById(R.id.iv_flow_time);
        iv_flow_type = view.findViewById(R.id.iv_flow_type);
        iv_flow_shanghu = view.findViewById(R.id.iv_flow_shanghu);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // The prompt layout is shown whenever the adapter has no rows, including after setNewData
        // clears them.
        flow_listview.setEmptyView(ll_flow_prompt);

        ll_flow_time.setOnClickListener(this);
        ll_list_sum.setOnClickListener(this);
        ll_flow_shanghu.setOnClickListener(this);

        // All three actions reach the same onReceive, which tells them apart by the extras present
        // rather than by the action string.
        IntentFilter intentFilter = new IntentFilter("water_receiver_q");
        context.registerReceiver(receiver, intentFilter);
        IntentFilter intentFilter1 = new IntentFilter("type_receiver_q");
        context.registerReceiver(receiver, intentFilter1);
        IntentFilter intentFilter2 = new IntentFilter("shaixuan_water_q");
        context.registerReceiver(receiver, intentFilter2);

        return view;
    }

    @Override
    public void initData() {
        super.initData();
        ll_flow_tongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, DuiZhangActivity.class));
            }
        });

        adapter = new FlowingAdapter(context);
        flow_listview.setAdapter(adapter);

        flow_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the adapter's current list directly, which works
                // because this list view adds no header rows.
                FlowingBean.DataBean.UserBean merchantBean = adapter.getCurrentData().get(position);
                Intent intent = new Intent(context, FlowDetailsActivity.class);
                intent.putExtra("flow_details_q", merchantBean);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh goes through obtainTime, not straight to requestData. It
                // therefore also resets the range to the last 30 days and drops any filter by
                // setting type back to 1.
                page = 1;
                state = STATE_REFRESH;
                obtainTime();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current filters and range and only asks for the next page.
                page += 1;
                state = STATE_MORE;
                requestData();
            }
        });
        obtainTime();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(receiver);
    }

    private void obtainTime() {
        // huoquTime must run first, because requestData reads st_time, en_time and type, which it
        // sets.
        huoquTime();
        requestData();
    }
    private void huoquTime() {
        //当前时间
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        //30天前的时间
        c.set(Calendar.DATE, c.get(Calendar.DATE) - 30);
        int mDay = c.get(Calendar.DATE);
        int month2 = c.get(Calendar.MONTH) + 1;
        int year2 = c.get(Calendar.YEAR);

        String months;
        // Months and days are zero-padded to two digits, giving the form year-MM-dd. For example,
        // month 3 gives "03" and day 12 stays "12".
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
        // st_time gets the date 30 days back and en_time gets today, so the range runs from oldest
        // to newest.
        st_time = riqi2;
        en_time = riqi;
        start = st_time;
        end = en_time;
        // Resets to the unfiltered query and restores both labels. fangshi and zhangtai keep their
        // values and are still passed to the next TypePopwindow, but type 1 does not send them.
        type = 1;
        tv_flow_time.setText("交易时间");
        tv_flow_shanghu.setText("选择商户");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the list reloads from page 1 with the
        // default range and no filter.
        if (!hidden) {
            page = 1;
            state = STATE_NORMAL;
            obtainTime();
        }
    }

    private void requestData() {
        // A loading dialog is shown for each request and removed on every callback path below,
        // except that the catch block runs its removal off the UI thread.
        LoadDialog.getLoadDialog().loadDialog(getActivity());
        // If no token is stored, an empty string is sent.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = null;
        if (type == 1) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        } else if (type == 2) {
            // Type 2 sends both the status and the payment-type fields. Types 3 and 4 below send
            // only one of them.
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("status", zhangtai)
                    .add("type", fangshi)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        } else if (type == 3) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("status", zhangtai)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        } else if (type == 4) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("type", fangshi)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        } else if (type == 5) {
            // Types 5 and 6 both send storeID, under store_id and user_id respectively; the first
            // character of the broadcast id picks which one.
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("store_id", storeID)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        } else if (type == 6) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("user_id", storeID)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        }
        Request requestPost = new Request.Builder()
                .url("https://shop-api.example/api/user/order_query")
                .post(requestBody)
                .build();
        Call call = httpClient.newCall(requestPost);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a background thread, so every view change is posted to the
                // UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, "您的网络异常，请重新连接");
                        // On a network failure, a refresh only has its indicator closed, while a
                        // load-more also rolls page back.
                        setFailData();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read as a string only once; status selects the outcome. "1"
                    // carries records, "2" means none, and any other value shows the server's msg.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        FlowingBean bean = gson.fromJson(object.toString(), FlowingBean.class);
                        // userBeen is replaced on the callback thread before the UI runnable reads
                        // it.
                        userBeen = bean.getData().getUser();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Turns refresh and load-more back on, because setNewData turns
                                // both off when a query finds no records.
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadmore(true);
                                setData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (status.equals("2")) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNewData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(getActivity(), msg);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setFailData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    // JSON, Gson or body-read errors end here. The dialog is removed, but the
                    // list, page and refresh indicators are left as they were.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });

    }

    private void setNewData() {
        switch (state) {
            case STATE_NORMAL:
                // On a first load or refresh with no records, the list is emptied and both
                // gestures are turned off. They stay off until a later status-1 response turns
                // them back on.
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
                // On load-more, the existing rows are kept and the indicator is closed. Unlike
                // setFailData, page is not lowered here.
                ToastUtil.showToast(context, "没有更多数据了");
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    private void setFailData() {
        // A failed first load (STATE_NORMAL) changes nothing, so the rows already shown stay in
        // place.
        switch (state) {
            case STATE_REFRESH:
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                // Rolls back the increment made in onLoadmore. For example, if page 3 fails, page
                // returns to 2 and the next load-more asks for 3 again.
                page -= 1;
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    private void setData() {
        // A first load and a refresh replace the rows, while load-more appends the new page
        // through setLoadMoreData.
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
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each header row highlights its arrow and label while its pop-up is open, and the dismiss
        // listener restores them.
        switch (v.getId()) {
            case R.id.ll_flow_time:
                iv_flow_time.setImageResource(R.drawable.jiantou2);
                tv_flow_time.setTextColor(context.getResources().getColor(R.color.bottomColor));
                // The time pop-up receives the current start/end, so it opens on the range in use.
                WaterTimePop timePopwindow = new WaterTimePop(getActivity(), start, end);
                timePopwindow.showPopupWindow(ll_flow_time);
                timePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_flow_time.setImageResource(R.drawable.xia);
                        tv_flow_time.setTextColor(context.getResources().getColor(R.color.colorQueren));
                    }
                });
                break;
            case R.id.ll_list_sum:
                iv_flow_type.setImageResource(R.drawable.jiantou2);
                tv_flow_type.setTextColor(context.getResources().getColor(R.color.bottomColor));
                // Receives the current fangshi and zhangtai, which are null until a broadcast
                // first sets them. The pop-up is anchored to the time row, the same as the time
                // pop-up.
                TypePopwindow typePopwindow = new TypePopwindow(getActivity(), fangshi, zhangtai);
                typePopwindow.showPopupWindow(ll_flow_time);
                typePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_flow_type.setImageResource(R.drawable.xia);
                        tv_flow_type.setTextColor(context.getResources().getColor(R.color.colorQueren));
                    }
                });
                break;
            case R.id.ll_flow_shanghu:
                iv_flow_shanghu.setImageResource(R.drawable.jiantou2);
                tv_flow_shanghu.setTextColor(context.getResources().getColor(R.color.bottomColor));
                WaterScreenPopwindow popwindow = new WaterScreenPopwindow(getActivity());
                popwindow.showPopupWindow(ll_flow_shanghu);
                popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_flow_shanghu.setImageResource(R.drawable.xia);
                        tv_flow_shanghu.setTextColor(context.getResources().getColor(R.color.colorQueren));
                    }
                });
                break;
        }
    }

    /**
     * One intent may carry several groups of extras: date range, payment and status, or merchant.
     * Each group that is present and non-empty updates the query and starts its own request.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(intent.getExtras().getString("water_start_q"))) {
                start = intent.getExtras().getString("water_start_q");
                end = intent.getExtras().getString("water_end_q");
                st_time = start;
                en_time = end;
                // substring(5) drops the first five characters. For a value in the year-MM-dd
                // form, that leaves "MM-dd", and both ends are joined into the label.
                String start2 = start.substring(5, start.length());
                String end2 = end.substring(5, end.length());
                tv_flow_time.setText(start2 + "至" + end2);
                page = 1;
                state = STATE_NORMAL;
                requestData();
            }

            if (!TextUtils.isEmpty(intent.getExtras().getString("fangshi_receiver_q"))) {
                fangshi = intent.getExtras().getString("fangshi_receiver_q");
                zhangtai = intent.getExtras().getString("zhangtai_receiver_q");
                page = 1;
                state = STATE_NORMAL;
                tv_flow_shanghu.setText("选择商户");
                // Picks the type by checking for the two sentinel values. Both "10001" and "101"
                // give type 1, with neither field sent. Only "10001" gives type 3, with status
                // sent. Only "101" gives type 4, with type sent. Neither gives type 2, with both
                // sent. Resetting the merchant label goes with dropping any store filter.
                if (fangshi.equals("10001") && zhangtai.equals("101")) {
                    type = 1;
                    requestData();
                    // The first three branches return, so the merchant extras are not read for
                    // those cases. The last branch falls through to the merchant check below.
                    return;
                } else if (fangshi.equals("10001")) {
                    type = 3;
                    requestData();
                    return;
                } else if (zhangtai.equals("101")) {
                    type = 4;
                    requestData();
                    return;
                } else {
                    type = 2;
                    requestData();
                }
            }

            String shanghu = intent.getExtras().getString("water_xuanze_q");
            String store_id = intent.getExtras().getString("water_id_q");
            if (!TextUtils.isEmpty(shanghu)) {
                page = 1;
                state = STATE_NORMAL;
                tv_flow_shanghu.setText(shanghu);
                // The first character of the id chooses the filter, and the remainder becomes
                // storeID. For example, "17" gives type 5 with store_id "7", and "27" gives type 6
                // with user_id "7". "3" gives type 1 and leaves storeID unchanged. Any other first
                // character updates the label, page and state but sends no request.
                String substring = store_id.substring(0, 1);
                if (substring.equals("1")) {
                    type = 5;
                    storeID = store_id.substring(1, store_id.length());
                    requestData();
                } else if (substring.equals("2")) {
                    type = 6;
                    storeID = store_id.substring(1, store_id.length());
                    requestData();
                } else if (substring.equals("3")) {
                    type = 1;
                    requestData();
                }
            }


        }
    }
}
