/*
 * Shows a paged list of records fetched by a form POST, filtered by a date range and optionally by
 * a store or merchant id. onCreate wires the views, two broadcast receivers and pull-to-refresh,
 * then loads page 1 of the last 30 days. Every fetch goes through requestData, which reads the
 * shared fields type, storeID, page, st_time and en_time. On the UI thread, the response is sent
 * to setData, setNewData or setFailData, which use the field state to decide whether to replace
 * the list, append to it, or close a refresh or load-more gesture. Callers must set page and state
 * before calling requestData. Tapping a row opens a detail screen with that row's object.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.fenbenor.yihoufuwu.adapter.FlowWaterAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.FlowWaterBean;
import com.fenbenor.yihoufuwu.databinding.ActivityFlowWaterBinding;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.fenbenor.yihoufuwu.view.ShopScreenPopwindow;
import com.fenbenor.yihoufuwu.view.TimePopwindow;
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

/**
 * 花呗页面
 */
public class FlowWaterActivity extends BaseActivity<ActivityFlowWaterBinding> implements View.OnClickListener {

    private LinearLayout ll_flow_mendian,ll_flow_time,ll_history_prompt;
    private TextView tv_flow_mendian,tv_flow_time;
    //2个箭头
    private ImageView iv_flow_mendian,iv_flow_time;
    //数据
    private ListView listview;
    //适配器
    private FlowWaterAdapter adapter;

    //获取接口
    private int type = 1; //1全部 2按user_id 3按store_id
    /**
     * Holds only the page most recently returned by the server. It is reassigned on each
     * successful response and handed to the adapter, not accumulated here.
     */
    private List<FlowWaterBean.DataBean.UserBean> userBeen = new ArrayList<>();
    private SmartRefreshLayout refreshLayout; //上下拉刷新

    /**
     * Set only from a filter broadcast, with its first character stripped. It is read by
     * requestData only when type is 2 or 3.
     */
    private String storeID; //商家的ID
    //状态值
    private static final int STATE_NORMAL = 1;
    /**
     * The state value tells the response handlers which gesture started the request: a plain load,
     * a pull to refresh or a load-more.
     */
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    private int state = STATE_NORMAL;
    /**
     * One-based page index. Each request asks for 20 records per page.
     */
    private int page= 1; //页数

    //时间
    private String st_time,en_time;

    /**
     * The range passed to the time popup so it opens on the last chosen dates. Each broadcast
     * assigns these before validation, while st_time and en_time change only when both values pass
     * the check.
     */
    private String start,end;

    //广播，onDestroy里注销
    private MyReceiver receiver,receiver_shaixuan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_water);
        MyApplication.getAppManager().addActivity(this);
        ll_flow_mendian = findViewById(R.id.ll_flow_mendian);
        ll_flow_time = findViewById(R.id.ll_flow_time);
        tv_flow_mendian = findViewById(R.id.tv_flow_mendian);
        tv_flow_time = findViewById(R.id.tv_flow_time);
        iv_flow_mendian = findViewById(R.id.iv_flow_mendian);
        iv_flow_time = findViewById(R.id.iv_flow_time);
        listview = findViewById(R.id.listview);
        ll_history_prompt = findViewById(R.id.ll_history_prompt);
        refreshLayout = findViewById(R.id.refreshLayout);

        // The prompt layout shows in place of the list whenever the adapter is empty.
        listview.setEmptyView(ll_history_prompt);

        //设置标题
        setTitle("花呗流水");
        //设置广播
        IntentFilter filter = new IntentFilter("time_receiver_q");
        receiver = new MyReceiver();
        registerReceiver(receiver, filter);
        //设置广播
        IntentFilter filter_shaixuan = new IntentFilter("shaixuan_receiver_q");
        // Both receivers are MyReceiver, and each checks the date extras and the filter extras.
        // The action only decides which broadcasts reach it.
        receiver_shaixuan = new MyReceiver();
        registerReceiver(receiver_shaixuan, filter_shaixuan);
        //设置监听
        ll_flow_mendian.setOnClickListener(this);
        ll_flow_time.setOnClickListener(this);
        //拿到时间
        obtainTime();
        //适配器
        adapter = new FlowWaterAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current data directly, so it matches the row
                // layout one to one.
                FlowWaterBean.DataBean.UserBean userBean = adapter.getCurrentData().get(position);
                //商品详情页面
                Intent intent = new Intent(FlowWaterActivity.this, BillDetailsActivity.class);
                // Putting the bean in an Intent extra requires UserBean to be Serializable or
                // Parcelable.
                intent.putExtra("shangpin_xiangqing_q",userBean);
                startActivity(intent);
            }
        });

        //上下拉刷新
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull to refresh restarts at page 1 and resets the date range to the last 30
                // days. It keeps type and storeID, so the shop filter and its label stay.
                page = 1;
                state = STATE_REFRESH;
                obtainTime();

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. setFailData takes it back on failure,
                // but an empty result does not.
                page += 1;
                state = STATE_MORE;
                requestData();
            }
        });

    }

    /**
     * 拿到时间
     */
    private void obtainTime() {
        // The date range must be filled before requestData builds the form, because both time
        // fields are added to it.
        huoquTime();
        requestData();
    }

    /**
     * 获取当前时间
     */
    private void huoquTime() {
        //获取今天的时间
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);//获取年月日
        int month = c.get(Calendar.MONTH);
        month += 1; //月份在0-11
        int day = c.get(Calendar.DATE);
        //获取30天前的时间
        c.set(Calendar.DATE, day - 30);
        int mDay = c.get(Calendar.DATE);
        int mMonth = c.get(Calendar.MONTH);
        mMonth += 1;
        int mYear = c.get(Calendar.YEAR);
        String mon = "";
        String da = "";
        String mMon = "";
        String mDa = "";
        // Each part is padded to two digits so the strings read yyyy-MM-dd; for example, month 3
        // becomes "03". The receiver relies on the fixed five-character "yyyy-" prefix when it
        // builds the label.
        if (month < 10) {
            mon = "0" + month;
        } else {
            mon = month + "";
        }
        if (day < 10) {
            da = "0" + day;
        } else {
            da = day + "";
        }
        if (mMonth < 10) {
            mMon = "0" + mMonth;
        } else {
            mMon = mMonth + "";
        }
        if (mDay < 10) {
            mDa = "0" + mDay;
        } else {
            mDa = mDay + "";
        }

        String riqi = year + "-" + mon + "-" + da;
        String riqi2 = mYear + "-" + mMon + "-" + mDa;


        // st_time and en_time drive the request, while start and end are only handed to the time
        // popup.
        st_time = riqi2;
        en_time = riqi;

        start = riqi2;
        end = riqi;


        // The label goes back to the placeholder because the default range is not shown as dates.
        tv_flow_time.setText("交易时间");
    }


    //网络请求
    private void requestData() {
        // Shown for every request. Each callback path removes it.
        LoadDialog.getLoadDialog().loadDialog(this);
        //读取本地用户信息
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = null;
        // The type chooses which id field joins the form: type 1 sends neither id, type 2 sends
        // user_id and type 3 sends store_id.
        if(type == 1){
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        }
        else if(type == 2){
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("user_id", storeID)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        }
        else if(type == 3){
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("page", page + "")
                    .add("number", "20")
                    .add("store_id", storeID)
                    .add("time_start", st_time)
                    .add("time_end", en_time)
                    .build();
        }
        //请求接口
        Request requestPost = new Request.Builder().url("https://service.example/api/user/hbfq_query")
                .post(requestBody).build();
        // OkHttp runs these callbacks on a background thread, so all view work is posted with
        // runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(FlowWaterActivity.this, "您的网络异常，请重新连接");
                        setFailData();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // Status "1" means rows were returned, "2" means there are no rows, for the
                    // first page or for further pages, and any other value is an error whose msg
                    // is shown.
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        final FlowWaterBean bean = gson.fromJson(object.toString(), FlowWaterBean.class);
                        // Assigned on the network thread, then read by the posted runnable on the
                        // UI thread.
                        userBeen = bean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //数据放开
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadmore(true);
                                //设置数据
                                setData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (status.equals("2")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //设置无数据
                                setNewData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        final String msg = object.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().showToast(FlowWaterActivity.this, msg);
                                setFailData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A body that cannot be parsed only removes the loading dialog. The list and
                    // any open refresh or load-more gesture are left as they are.
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * 设置无数据
     */
    private void setNewData() {
        // An empty result on a plain load or a refresh clears the list and turns off both
        // gestures. They stay off until a later request, started by a date or filter broadcast,
        // succeeds. An empty load-more keeps the list, shows a toast and ends the gesture.
        switch (state) {
            case STATE_NORMAL:
                //刷新清空数据
                userBeen.clear();
                adapter.setData(userBeen);
                //禁止上拉加载更多
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);
                break;
            case STATE_REFRESH:
                //刷新中
                userBeen.clear();
                adapter.setData(userBeen);
                //禁止上拉加载更多
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                ToastUtil.showToast(this,"没有更多数据了");
                //刷新结束
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }

    }

    /**
     * Handles a failed request: ends the gesture that started it, and a failed load-more gives its
     * page back so the next one asks for it again.
     */
    private void setFailData() {
        switch (state) {
            case STATE_REFRESH:
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                page -= 1;
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    /**
     * 设置数据
     */

    private void setData() {
        // A plain load or a refresh replaces the adapter's data, while a load-more appends the new
        // page through setLoadMoreData.
        switch (state) {
            case STATE_NORMAL:
                adapter.setData(userBeen);
                break;
            case STATE_REFRESH:
                adapter.setData(userBeen);
                //刷新结束
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                adapter.setLoadMoreData(userBeen);
                //刷新结束
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }


    }


    @Override
    public void onClick(View v) {
        // Each popup anchors below the time bar. Its arrow and text colour stay highlighted while
        // it is open and are restored on dismiss.
        switch (v.getId()) {
            case R.id.ll_flow_mendian:
                iv_flow_mendian.setImageResource(R.drawable.jiantou2);
                tv_flow_mendian.setTextColor(getResources().getColor(R.color.bottomColor));
                ShopScreenPopwindow popwindow = new ShopScreenPopwindow(this);
                popwindow.showPopupWindow(ll_flow_time);
                popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_flow_mendian.setImageResource(R.drawable.xia);
                        tv_flow_mendian.setTextColor(getResources().getColor(R.color.colorQueren));
                    }
                });
                break;

            case R.id.ll_flow_time:
                iv_flow_time.setImageResource(R.drawable.jiantou2);
                tv_flow_time.setTextColor(getResources().getColor(R.color.bottomColor));
                // The popup gets the current start and end so it opens on the range last chosen.
                TimePopwindow timePopwindow = new TimePopwindow(FlowWaterActivity.this,start,end);
                timePopwindow.showPopupWindow(ll_flow_time);
                timePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_flow_time.setImageResource(R.drawable.xia);
                        tv_flow_time.setTextColor(getResources().getColor(R.color.colorQueren));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered here, matching the two registrations in onCreate.
        unregisterReceiver(receiver);
        unregisterReceiver(receiver_shaixuan);
        MyApplication.getAppManager().finishActivity(this);
    }


    /**
     * 数据更新
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            start = intent.getStringExtra("start_receiver_q");
            end = intent.getStringExtra("end_receiver_q");

            // The length check keeps substring(5) in bounds. It drops the "yyyy-" prefix, so
            // "yyyy-MM-dd" shows as "MM-dd", and the label reads "MM-dd至MM-dd". The start must be
            // non-empty, while the end only has to be non-null and long enough.
            if(!TextUtils.isEmpty(start) && end != null && start.length() >= 5 && end.length() >= 5){
                st_time = start;
                en_time = end;

                //展示修改
                String start1 = start.substring(5, start.length());
                String end1 = end.substring(5, end.length());

                tv_flow_time.setText(start1 + "至" + end1);

                page = 1;
                // STATE_NORMAL makes the result replace the list without closing a refresh
                // gesture.
                state = STATE_NORMAL;
                requestData();
            }
            //筛选
            String shanghu = intent.getStringExtra("shaixuan_xuanze_q");
            String store_id = intent.getStringExtra("shaixuan_id_q");
            // The filter branch runs on its own, so a broadcast carrying both date and filter
            // extras can start two requests.
            if(!TextUtils.isEmpty(shanghu) && !TextUtils.isEmpty(store_id)){

                page = 1;
                state = STATE_NORMAL;

                tv_flow_mendian.setText(shanghu);
                // The first character of store_id is a kind prefix and the rest is the id. "1"
                // (a store) filters by store_id (type 3), "2" (a merchant) by user_id (type 2), and
                // "3" clears the filter (type 1). For example, "1123" gives type 3 with storeID
                // "123". Any other prefix changes the labels and the date range but sends no
                // request.
                String substring = store_id.substring(0, 1);
                // Changing the filter also resets the date range to the last 30 days, so any date
                // range chosen earlier is dropped.
                huoquTime();
                tv_flow_time.setText("交易时间");
                if (substring.equals("1")) {
                    type = 3;
                    storeID = store_id.substring(1, store_id.length());
                    requestData();
                } else if (substring.equals("2")) {
                    type = 2;
                    storeID = store_id.substring(1, store_id.length());
                    requestData();
                } else if (substring.equals("3")) {
                    // storeID keeps its old value, but type 1 does not send it.
                    type = 1;
                    requestData();
                }
            }
        }
    }


}
