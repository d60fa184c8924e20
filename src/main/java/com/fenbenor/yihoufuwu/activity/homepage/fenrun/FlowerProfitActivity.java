/*
 * Shows a paged list of profit records for a date range, along with four totals taken from each
 * response. The range starts as the last 30 days and can be replaced, together with optional user
 * and store filters, by the result of ScreenActivity. Each request posts the filters and the page
 * number, and the response is handled on the UI thread. Whichever trigger started the request sets
 * `state`, and `setData`, `setNewData` or `setFailData` read it to decide whether to replace or
 * append rows and which spinner to stop. On creation the static selection fields in Constants are
 * reset, so the store picker opens with "all stores" chosen.
 */
package com.fenbenor.yihoufuwu.activity.homepage.fenrun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.FlowerProfitAdapter;
import com.fenbenor.yihoufuwu.base.BaseFenrunActivity;
import com.fenbenor.yihoufuwu.bean.FlowerProfitBean;
import com.fenbenor.yihoufuwu.databinding.ActivityFlowerProfitBinding;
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
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FlowerProfitActivity extends BaseFenrunActivity<ActivityFlowerProfitBinding> {

    /**
     * Filled from the totals in each successful response, formatted by `intercept`; set to "0.00"
     * only when the first page of a normal request comes back empty.
     */
    private TextView tv_profit_jine,tv_profit_today,tv_profit_yesterday,tv_profit_zong;

    private ListView listview;
    private LinearLayout ll_profit_prompt;

    private static final int STATE_NORMAL = 1;//模式1为正常状态

    private static final int STATE_REFRESH = 2;//模式2为下拉刷新

    private static final int STATE_MORE = 3;//模式3为加载更多

    /**
     * Holds the mode of the latest request; a newer refresh or load-more overwrites it before its
     * own response arrives.
     */
    private int state = STATE_NORMAL;

    /**
     * One-based page number; `onLoadmore` raises it before requesting and `setFailData` lowers it
     * again when that request fails.
     */
    private int page = 1;

    private SmartRefreshLayout refreshLayout;

    /**
     * Holds only the rows of the latest response, because each success reassigns it; the adapter
     * keeps the accumulated list.
     */
    private List<FlowerProfitBean.DataBean> userBeen = new ArrayList<>();

    private FlowerProfitAdapter adapter;

    /**
     * The `start` and `end` fields hold the range as zero-padded year-month-day strings; both are
     * sent with every request and handed to the filter screen so it opens on the current range.
     */
    private String start;

    private String end;

    /**
     * The `user_id` and `store_id` fields stay null until the filter screen returns, and are added
     * to the request only when non-empty.
     */
    private String user_id;

    private String store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_profit);
        MyApplication.getAppManager().addActivity(this);

        tv_profit_jine = (TextView) findViewById(R.id.tv_profit_jine);
        tv_profit_today = (TextView) findViewById(R.id.tv_profit_today);
        tv_profit_yesterday = (TextView) findViewById(R.id.tv_profit_yesterday);
        tv_profit_zong = (TextView) findViewById(R.id.tv_profit_zong);

        listview = (ListView) findViewById(R.id.listview);
        ll_profit_prompt = (LinearLayout) findViewById(R.id.ll_profit_prompt);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // The prompt layout shows in place of the list whenever the adapter has no rows.
        listview.setEmptyView(ll_profit_prompt);

        //显示筛选按钮
        TextView shaixuan = setShaixuan();
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FlowerProfitActivity.this,ScreenActivity.class);
                intent.putExtra(Constants.FENQI_SHAIXUAN_START,start);
                intent.putExtra(Constants.FENQI_SHAIXUAN_END,end);
                startActivityForResult(intent,Constants.FENQI_SHAIXUAN);
            }
        });

        // Resets the selection that the filter screens share through static fields;
        // MerchantStoreActivity reads `xuanzhong` == -1 as "all stores".
        Constants.xuanzhong = -1;
        Constants.zhanghuXuan = -1;
        Constants.zhanghuXuan_f = 0;
        Constants.zhanghuXuan_f2 = 0;
        Constants.SHANGHU_MENDIAN = "";
        Constants.FENRUN_ZHANGHU = "";
        // This starts the first request before the adapter exists below; that works because the
        // response handling is posted to the main thread and runs only after `onCreate` returns.
        obtainTime();
        adapter = new FlowerProfitAdapter(this,userBeen);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter rather than `userBeen`, since `userBeen` holds only the
                // last page and would not match the position after a load-more.
                FlowerProfitBean.DataBean dataBean = adapter.getCurrentData().get(position);
                Intent intent = new Intent(FlowerProfitActivity.this,ProfitInfoActivity.class);
                intent.putExtra(Constants.HUABEI_FENRUN_INFO,dataBean);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and its response replaces the adapter's rows.
                page = 1;
                state = STATE_REFRESH;
                requestData();

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                state = STATE_MORE;
                requestData();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked; a result with no data leaves the current filters and
        // list as they are.
        if (requestCode == Constants.FENQI_SHAIXUAN){
            if (data != null){
                start = data.getStringExtra(Constants.SHAXUAN_INFO_START);
                end = data.getStringExtra(Constants.SHAXUAN_INFO_END);
                user_id = data.getStringExtra(Constants.SHAXUAN_INFO_USEID);
                store_id = data.getStringExtra(Constants.SHAXUAN_INFO_STAREID);
                // The title comes from the account name that the filter flow keeps in Constants;
                // `onCreate` reset it to "".
                setTitle(Constants.FENRUN_ZHANGHU);
                page = 1;
                // NORMAL rather than REFRESH, so an empty answer clears the list and zeroes the
                // totals without touching the refresh spinner.
                state = STATE_NORMAL;
                requestData();
            }
        }

    }

    /**
     * Sets `end` to today and `start` to 30 days earlier, then issues the first request.
     */
    private void obtainTime(){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The lenient Calendar carries a non-positive day into earlier months, so on the 5th, day
        // - 30 = -25 lands in the previous month (and year, in January); month and year are
        // therefore read again afterwards.
        c.set(Calendar.DAY_OF_MONTH, day - 30);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        int month2 = c.get(Calendar.MONTH) + 1;
        int year2 =  c.get(Calendar.YEAR);

        // Pads to two digits, so month 3 becomes "03" and month 11 stays "11"; the same is done
        // for each day and month below.
        String months;
        if (month < 10){
            months = "0"+month;
        }else{
            months = "" + month;
        }
        String days;
        if (day < 10){
            days = "0"+day;
        }else{
            days = "" + day;
        }

        String months2;
        if (month2 < 10){
            months2 = "0"+month2;
        }else{
            months2 = "" + month2;
        }
        String days2;
        if (mDay < 10){
            days2 = "0"+mDay;
        }else{
            days2 = "" + mDay;
        }

        end = year + "-" +months + "-" +days;
        start = year2 + "-" +months2 + "-" +days2;

        requestData();

    }

    /**
     * Shows the loading dialog, posts the token, range, page, a page size of 20 and any set
     * filters, and hands the outcome to `setData`, `setNewData` or `setFailData` on the UI thread.
     */
    private void requestData() {
        LoadDialog.getLoadDialog().loadDialog(FlowerProfitActivity.this);
        String token = MyApplication.sp.getString("token_q","");

        OkHttpClient httpClient = new OkHttpClient();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token",token);
        builder.add("time_start",start);
        builder.add("time_end",end);
        builder.add("page",""+page);
        builder.add("number","20");
        if (!TextUtils.isEmpty(user_id)){
            builder.add("user_id",user_id);
        }
        if (!TextUtils.isEmpty(store_id)){
            builder.add("store_id",store_id);
        }
        RequestBody requestBody = builder.build();

        Request requestPost = new Request.Builder()
                .url("https://api.cashier.example/api/user/hbfq_user_query_list")
                .post(requestBody)
                .build();

        // OkHttp runs these callbacks on a background thread, so every view change is wrapped in
        // `runOnUiThread`.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(FlowerProfitActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                        setFailData();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // Status "1" carries data, "2" is treated as an empty result, and any other
                    // status shows the server's `msg` and counts as a failure.
                    if (status.equals("1")){
                        Gson gson = new Gson();
                        FlowerProfitBean bean = gson.fromJson(object.toString(), FlowerProfitBean.class);
                        // Replaces `userBeen` with this page, which `setData` then puts in the
                        // adapter or appends to it.
                        userBeen = bean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tv_profit_jine.setText(intercept(bean.getUserMonery_time_all()));
                                tv_profit_today.setText(intercept(bean.getUserMonery_today()));
                                tv_profit_yesterday.setText(intercept(bean.getUserMonery_yesterday()));
                                tv_profit_zong.setText(intercept(bean.getUserMonery_all()));

                                setTitle(bean.getUserName());
                                // Turns paging back on, since an empty result in `setNewData`
                                // turns it off.
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadmore(true);
                                setData();

                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    }else if (status.equals("2")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNewData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    }else{
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(FlowerProfitActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setFailData();
                            }
                        });
                    }
                }catch (Exception e){
                    // Reading the body, JSON parsing or Gson mapping errors land here; the
                    // exception is logged and the loading dialog closed.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Drops the fraction only for whole numbers: 12.0 gives "12" by cutting `Double.toString` at
     * the ".", while 12.5 stays "12.5".
     */
    private String intercept(double b){

        //整数的话去掉小数部分
        String s;
        if (b % 1.0 == 0){
            String full = b+"";
            s =full.substring(0,full.indexOf("."));
        }else{
            s = b+"";
        }

        return s;
    }

    /**
     * Handles the "no data" status: a normal or refresh request empties the list and turns off
     * both pulls (and a normal one also zeroes the totals), while a load-more keeps the list and
     * only reports that there is nothing more; `page` is not lowered in that case.
     */
    private void setNewData() {
        switch (state) {
            case STATE_NORMAL:
                userBeen.clear();
                adapter.setData(userBeen);

                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);

                tv_profit_jine.setText("0.00");
                tv_profit_today.setText("0.00");
                tv_profit_yesterday.setText("0.00");
                tv_profit_zong.setText("0.00");


                break;
            case STATE_REFRESH:
                userBeen.clear();
                adapter.setData(userBeen);

                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);

                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                ToastUtil.showToast(FlowerProfitActivity.this,"没有更多数据了");
                refreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * Handles a failed request (no network or an error status): the pull's spinner stops, and a
     * failed load-more takes its page back, so the next one asks for it again.
     */
    private void setFailData() {
        if (state == STATE_REFRESH) {
            refreshLayout.finishRefresh();
        } else if (state == STATE_MORE) {
            page--;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * A normal or refresh result replaces the adapter's rows; a load-more result is appended, or,
     * if the page is empty, a no-more-data toast is shown. Each branch stops the spinner of its
     * own trigger.
     */
    private void setData() {
        switch (state) {
            case STATE_NORMAL:
                adapter.setData(userBeen);
                break;
            case STATE_REFRESH:
                adapter.setData(userBeen);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                if (userBeen == null || userBeen.size() == 0) {
                    ToastUtil.showToast(FlowerProfitActivity.this,"没有更多数据了");
                }else {
                    adapter.setLoadMoreData(userBeen);
                }
                refreshLayout.finishLoadmore();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the `addActivity` call in `onCreate`.
        MyApplication.getAppManager().finishActivity(this);

    }
}
