/*
 * Shows the user's wallet income as a paged list for a date range, fetched from the server 20 rows
 * at a time. onCreate fills the two date labels with today and 30 days earlier. requestData then
 * reads those labels back and posts them with the token and page number. The asynchronous reply is
 * handed to the UI thread, where setData, setNewData or setFailData acts on it according to the
 * shared state and page fields. The pull gestures and the date pickers set those fields, so each
 * caller must set state and page before calling requestData. Tapping a row opens
 * IncomeInfoActivity with that row's bean.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.IncomeDetailedAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.IncomeDetailedBean;
import com.fenbenor.yihoufuwu.calendar.Calendar2Activity;
import com.fenbenor.yihoufuwu.calendar.CalendarActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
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

/**
 * 收入明细
 */
public class IncomeDetailedActivity extends BaseActivity<ActivityIncomeDetailedBinding> implements View.OnClickListener {

    /**
     * ll_income_prompt becomes the list's empty view, so it shows whenever the adapter holds no
     * rows.
     */
    private LinearLayout ll_income_start_time, ll_income_end_time, ll_income_prompt;
    private TextView tv_income_start, tv_income_end;
    private ListView listView;
    private IncomeDetailedAdapter adapter;
    /**
     * Request modes: STATE_NORMAL is the first load or a new date, STATE_REFRESH is a pull-down
     * and STATE_MORE is a pull-up; the mode decides whether a reply replaces the list or appends
     * to it.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    private int state = STATE_NORMAL;
    /**
     * One-based page sent to the server; it is raised before a load-more request and lowered again
     * in setFailData, e.g. page 3 fails and goes back to 2.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows of the latest status-1 reply only; for a load-more this is just the new page, which the
     * adapter appends to what it already shows.
     */
    private List<IncomeDetailedBean.DataBean.UserBean> userBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detailed);
        MyApplication.getAppManager().addActivity(this);

        ll_income_start_time = (LinearLayout) findViewById(R.id.ll_income_start_time);
        ll_income_end_time = (LinearLayout) findViewById(R.id.ll_income_end_time);
        ll_income_prompt = (LinearLayout) findViewById(R.id.ll_income_prompt);
        tv_income_start = (TextView) findViewById(R.id.tv_income_start);
        tv_income_end = (TextView) findViewById(R.id.tv_income_end);
        listView = (ListView) findViewById(R.id.listview_income_detailed);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        listView.setEmptyView(ll_income_prompt);
        setTitle("收入明细");
        // Must run before requestData, which takes its start and end dates from the two labels
        // this fills.
        obtainTime();    //时间查询

        ll_income_start_time.setOnClickListener(this);
        ll_income_end_time.setOnClickListener(this);

        // The reply's UI work is posted to the main thread, which is still inside onCreate here,
        // so the adapter below is assigned before setData can run.
        requestData();

        adapter = new IncomeDetailedAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean is taken from the adapter's current list by position and sent as a
                // Serializable extra; IncomeInfoActivity reads it back under the same key.
                IncomeDetailedBean.DataBean.UserBean userBean = adapter.getCurrentData().get(position);
                Intent intent = new Intent(IncomeDetailedActivity.this, IncomeInfoActivity.class);
                intent.putExtra("shouru_xiangqing_q", userBean);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {  //下拉刷新
                // A pull-down goes back to page 1 and recomputes the 30-day window, so dates
                // chosen in the pickers are replaced.
                page = 1;
                state = STATE_REFRESH;
                obtainTime();
                requestData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {  //上拉加载
                // The page is advanced before the request is sent; on failure setFailData steps it
                // back.
                page = page + 1;
                state = STATE_MORE;
                requestData();
            }
        });
    }

    //获取当前时间到30天前的时间
    private void obtainTime() {
        // Captures today's fields first, then moves the same Calendar back 30 days. Calendar is
        // lenient, so a day below 1 rolls into the previous month or year, e.g. day 10 minus 30
        // gives -20, which becomes a day of the month before.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);// 获取当前年份
        // Calendar.MONTH is zero-based, hence the +1 here and for month1.
        int month = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        String months, days, month2, days2, riqi, riqi2;

        int date = c.get(Calendar.DATE);
        c.set(Calendar.DATE, date - 30);

        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int month1 = c.get(Calendar.MONTH) + 1;

        int year1 = c.get(Calendar.YEAR);

        // Pads each part to two digits (3 becomes "03", 12 stays "12") so both labels read
        // year-MM-dd.
        if (month < 10) {
            months = "0" + month;
        } else {
            months = "" + month;
        }

        if (day < 10) {
            days = "0" + day;
        } else {
            days = day + "";
        }

        if (month1 < 10) {
            month2 = "0" + month1;
        } else {
            month2 = "" + month1;
        }

        if (mDay < 10) {
            days2 = "0" + mDay;
        } else {
            days2 = mDay + "";
        }

        riqi = year + "-" + months + "-" + days;
        riqi2 = year1 + "-" + month2 + "-" + days2;
        // The start label gets the earlier date and the end label gets today.
        tv_income_start.setText(riqi2);
        tv_income_end.setText(riqi);
    }

    //请求网络
    private void requestData() {
        // Each branch of the callback below removes this loading dialog again.
        LoadDialog.getLoadDialog().loadDialog(IncomeDetailedActivity.this);
        // An empty string is sent when no token is stored.
        final String token = MyApplication.sp.getString("token_q", "");
        String start_time = tv_income_start.getText().toString().trim();
        String end_time = tv_income_end.getText().toString().trim();
        // A new client is built for each request; the page size sent below is fixed at 20.
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("page", page + "")
                .add("number", "20")
                .add("time_start", start_time)
                .add("time_end", end_time)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/UserWallets")
                .post(requestBody)
                .build();
        // enqueue returns at once and calls back on an OkHttp worker thread, which is why every UI
        // change below is wrapped in runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(IncomeDetailedActivity.this, "您的网络异常，请重新连接");
                        setFailData();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A body that is not JSON, or a status-1 reply without data, throws into the
                    // catch below, which only logs and removes the dialog; state and page keep
                    // their values.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // Status "1" returns a page of rows and "2" means no rows. Any other status
                    // shows the server's msg and ends the request as a failure (setFailData).
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        final IncomeDetailedBean bean = gson.fromJson(object.toString(), IncomeDetailedBean.class);
                        // Assigned on the worker thread and read by the posted Runnable, which
                        // runs after this assignment.
                        userBeen = bean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 进行UI操作
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadmore(true);

                                setData();    //加载数据

                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (status.equals("2")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNewData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(IncomeDetailedActivity.this, msg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setFailData();
                            }
                        });
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Handles a status-2 reply. For a first load or refresh, it empties the list so the empty view
     * shows and turns off both gestures, after which only a new date from a picker can start a
     * request. For a load-more, the rows stay and a toast reports there is nothing more.
     */
    private void setNewData() {
        switch (state) {
            case STATE_NORMAL:  //初次加载回调判断
                // userBeen is still null if no status-1 reply has arrived yet.
                if (userBeen == null) {
                    userBeen = new ArrayList<>();
                }
                userBeen.clear();
                adapter.setData(userBeen);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);
                break;
            case STATE_REFRESH:
                if (userBeen == null) {
                    userBeen = new ArrayList<>();
                }
                userBeen.clear();
                adapter.setData(userBeen);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                ToastUtil.showToast(IncomeDetailedActivity.this, "没有更多数据了");
                refreshLayout.finishLoadmore();
                break;
        }
    }

    //请求失败
    private void setFailData() {
        // The rows shown stay; the spinner that started the request is stopped, and a page that
        // did not load is asked for again by the next pull-up.
        switch (state) {
            // STATE_NORMAL has no case because no refresh or load-more spinner is running then.
            case STATE_REFRESH:
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                page = page - 1;
                refreshLayout.finishLoadmore();
                break;
        }
    }

    //加载数据
    private void setData() {
        // First loads and refreshes replace the adapter's rows; a load-more appends them. The last
        // two cases also stop their spinner.
        switch (state) {
            case STATE_NORMAL:  //初次加载回调判断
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

    @Override
    public void onClick(View v) {
        // Each picker is started for a result; the chosen date comes back in onActivityResult.
        switch (v.getId()) {
            case R.id.ll_income_start_time:
                Intent intent = new Intent(IncomeDetailedActivity.this, CalendarActivity.class);
                startActivityForResult(intent, Constants.START_TIME);
                break;
            case R.id.ll_income_end_time:
                Intent intents = new Intent(IncomeDetailedActivity.this, Calendar2Activity.class);
                startActivityForResult(intents, Constants.END_TIME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is tested, against the same constants used as request codes, so a picker
        // must return START_TIME or END_TIME as its result code. requestCode is ignored.
        if (Constants.START_TIME == resultCode) {
            if (data == null) {
                return;
            }
            // A picked date replaces one label and restarts from page 1 in STATE_NORMAL; the other
            // label keeps its date.
            if (data.getStringExtra("start_riqi_q") != null) {
                String replace = data.getStringExtra("start_riqi_q");
                tv_income_start.setText(replace);
                page = 1;
                state = STATE_NORMAL;
                requestData();
            }
        }
        if (Constants.END_TIME == resultCode) {
            if (data == null) {
                return;
            }
            if (data.getStringExtra("end_riqi_q") != null) {
                String replace = data.getStringExtra("end_riqi_q");
                tv_income_end.setText(replace);
                page = 1;
                state = STATE_NORMAL;
                requestData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
