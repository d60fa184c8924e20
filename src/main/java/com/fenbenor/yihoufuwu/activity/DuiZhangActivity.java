/*
 * Shows a billing check screen with amounts and order counts for today, yesterday, this month and
 * last month, filtered by a date range and optionally one user. On create it fills the start view
 * with the date 30 days back and the end view with today, then requests data for all users.
 * Tapping the start or end row opens a calendar screen, and tapping the filter label opens
 * ShaiXuanActivity. Each result arrives in onActivityResult, which updates the date text or the
 * shared type and userId fields and then calls requestData again. requestData reads the dates back
 * from the text views, posts them with the stored token, and writes the parsed figures into nine
 * text views on the UI thread.
 */
package com.fenbenor.yihoufuwu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.DuizhangBean;
import com.fenbenor.yihoufuwu.calendar.Calendar2Activity;
import com.fenbenor.yihoufuwu.calendar.CalendarActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityDuiZhangBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class DuiZhangActivity extends BaseActivity<ActivityDuiZhangBinding> implements View.OnClickListener{

    private LinearLayout ll_bill_start;
    private LinearLayout ll_bill_end;
    private TextView tv_bill_start;
    private TextView tv_bill_end;
    private TextView tv_bill_zong;
    private TextView tv_bill_jinri;
    private TextView tv_bill_zuori;
    private TextView tv_bill_benyue;
    private TextView tv_bill_shangyue;
    private TextView tv_bill_jinbi;
    private TextView tv_bill_zuobi;
    private TextView tv_bill_benbi;
    private TextView tv_bill_shangbi;


    /**
     * Filter label handed to ShaiXuanActivity as xuan_moren_q. "quanbu" goes with an empty userId
     * and means no user filter; any other value is taken from the filter screen's
     * shouyinyuan_xuan_q extra.
     */
    private String type = "quanbu";
    /**
     * The user id picked in the filter, or "" for all users; a new start or end date is requested
     * for it.
     */
    private String userId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_zhang);
        MyApplication.getAppManager().addActivity(this);

        ll_bill_start = findViewById(R.id.ll_bill_start);
        ll_bill_end = findViewById(R.id.ll_bill_end);
        tv_bill_start = findViewById(R.id.tv_bill_start);
        tv_bill_end = findViewById(R.id.tv_bill_end);
        tv_bill_zong = findViewById(R.id.tv_bill_zong);
        tv_bill_jinri = findViewById(R.id.tv_bill_jinri);
        tv_bill_zuori = findViewById(R.id.tv_bill_zuori);
        tv_bill_benyue = findViewById(R.id.tv_bill_benyue);
        tv_bill_shangyue = findViewById(R.id.tv_bill_shangyue);
        tv_bill_jinbi = findViewById(R.id.tv_bill_jinbi);
        tv_bill_zuobi = findViewById(R.id.tv_bill_zuobi);
        tv_bill_benbi = findViewById(R.id.tv_bill_benbi);
        tv_bill_shangbi = findViewById(R.id.tv_bill_shangbi);

        setTitle("核对账单");
        // setShaixuan comes from the base activity and returns the filter TextView that gets the
        // click listener below.
        TextView shaixuan = setShaixuan();

        // Must run after the date views are bound, because it writes into tv_bill_start and
        // tv_bill_end and then requestData reads them back. The first request is enqueued before
        // the click listeners below are attached.
        obtainTime();

        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DuiZhangActivity.this,ShaiXuanActivity.class);
                intent.putExtra("xuan_moren_q",type);
                // The filter choice comes back through onActivityResult, matched on the result
                // code DUIZHANG_SHAIXUAN.
                startActivityForResult(intent,Constants.DUIZHANG_SHAIXUAN);
            }
        });

        ll_bill_start.setOnClickListener(this);
        ll_bill_end.setOnClickListener(this);


    }

    /**
     * An empty userId omits user_id and asks for all users; any other value is sent as user_id.
     * userId must not be null. The dates are read from the two text views at call time.
     */
    private void requestData(String userId) {
        // The loading dialog opened here is removed on every callback path: network failure,
        // success, non-1 status and parse exception.
        LoadDialog.getLoadDialog().loadDialog(this);
        String start = tv_bill_start.getText().toString().trim();
        String end = tv_bill_end.getText().toString().trim();

        // The token is read from shared preferences under token_q. A missing token is sent as an
        // empty string rather than stopping the request.
        String token = MyApplication.sp.getString("token_q", "");

        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody;
        if(userId.equals("")) {
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("time_start", start)
                    .add("time_end", end)
                    .build();
        }else{
            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("user_id", userId)
                    .add("time_start", start)
                    .add("time_end", end)
                    .build();
        }
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/day_order_user")
                .post(requestBody).build();
        // OkHttp runs these callbacks off the main thread, which is why the view updates are
        // wrapped in runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(DuiZhangActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once. A body that is not JSON throws here and
                    // lands in the catch below.
                    JSONObject object = new JSONObject(response.body().string());
                    // optString returns an empty string when status is absent, so a reply without
                    // status takes the else branch.
                    if (object.optString("status").equals("1")) {

                        Gson gson = new Gson();
                        // The JSONObject is turned back into text and parsed again by Gson into
                        // DuizhangBean. Only the nested user object is used.
                        DuizhangBean bean = gson.fromJson(object.toString(),DuizhangBean.class);
                        DuizhangBean.DataBean.UserBean merchant = bean.getData().getUser();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Amounts get a 元 suffix and counts a 笔 suffix. For example, a
                                // day_order of 12.5 shows as "12.5元" and a day_order_sum of 3
                                // shows as "3笔".
                                tv_bill_zong.setText(merchant.getB_e_order()+"元");
                                tv_bill_jinri.setText(merchant.getDay_order()+"元");
                                tv_bill_zuori.setText(merchant.getOld_day_order()+"元");
                                tv_bill_benyue.setText(merchant.getMonth_order()+"元");
                                tv_bill_shangyue.setText(merchant.getOld_month_order()+"元");
                                tv_bill_jinbi.setText(merchant .getDay_order_sum()+"笔");
                                tv_bill_zuobi.setText(merchant.getOld_day_order_sum()+"笔");
                                tv_bill_benbi.setText(merchant.getMonth_orders_sum()+"笔");
                                tv_bill_shangbi.setText(merchant.getOld_month_order_sum()+"笔");
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    } else {
                        // Shows the server's msg text. The figures already on screen are left as
                        // they were.
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(DuiZhangActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }

                } catch (Exception e) {
                    // Any exception from reading, parsing or the bean getters is only logged. The
                    // dialog is closed and the views keep their old values.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Builds the default range: end is today and start is today minus 30 days, both as year-MM-dd
     * with the year unpadded.
     */
    private void obtainTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 for display.
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DATE);

        // Setting DATE to day - 30 relies on the lenient Calendar to roll a zero or negative day
        // back into earlier months. For example, day 5 becomes -25, which resolves to a day in an
        // earlier month. The year can change too, so year2 is read after the shift.
        c.set(Calendar.DATE, day - 30);
        int mDay = c.get(Calendar.DATE);
        int month2 = c.get(Calendar.MONTH)+1;
        int year2 = c.get(Calendar.YEAR);

        String months = "";
        // Zero-pads to two digits: month 3 becomes "03", while 11 stays "11". The same padding is
        // applied to the day, month2 and mDay below.
        if (month < 10) {
            months = "0" + month;
        }else{
            months=month+"";
        }
        String days = "";
        if (day < 10) {
            days = "0" + day;
        }else{
            days=day+"";
        }
        String months2 = "";
        if (month2 < 10) {
            months2 = "0" + month2;
        }else{
            months2=month2+"";
        }
        String days2 = "";
        if (mDay < 10) {
            days2 = "0" + mDay;
        }else{
            days2=mDay+"";
        }
        String riqi = year + "-" + months + "-" + days;
        String riqi2 = year2 + "-" + months2 + "-" + days2;

        // The earlier date goes to the start view and today to the end view.
        tv_bill_start.setText(riqi2);
        tv_bill_end.setText(riqi);

        // The first load always asks for all users, matching the initial type "quanbu".
        requestData("");

    }

    @Override
    public void onClick(View v) {
        // Each row opens its own calendar screen, and the chosen date comes back as a result code:
        // START_TIME for the start row, END_TIME for the end row.
        switch (v.getId()){
            case R.id.ll_bill_start:
                Intent intent = new Intent(this, CalendarActivity.class);
                startActivityForResult(intent,Constants.START_TIME);
                break;
            case R.id.ll_bill_end:
                Intent intents = new Intent(this, Calendar2Activity.class);
                startActivityForResult(intents,Constants.END_TIME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three branches test resultCode, not requestCode, so the code set by the child screen
        // picks the branch. The expected string extra must also be present, or nothing happens.
        if(Constants.START_TIME==resultCode&&data!=null&&data.getStringExtra("start_riqi_q")!=null){
            String stringExtra = data.getStringExtra("start_riqi_q");
            tv_bill_start.setText(stringExtra);
            // The new start date is requested for the user picked in the filter, if any.
            requestData(userId);
        }
        // A new end date refetches with the current userId, keeping any user filter in place.
        if(Constants.END_TIME==resultCode&&data!=null&&data.getStringExtra("end_riqi_q")!=null){
            String stringExtra = data.getStringExtra("end_riqi_q");
            tv_bill_end.setText(stringExtra);
            requestData(userId);
        }
        // shouyinyuan_dui_q carries either "quanbu" or a user id. "quanbu" clears the user filter;
        // any other value becomes userId, and the label comes from shouyinyuan_xuan_q.
        if(Constants.DUIZHANG_SHAIXUAN==resultCode&&data!=null&&data.getStringExtra("shouyinyuan_dui_q")!=null){
            String stringExtra = data.getStringExtra("shouyinyuan_dui_q");
            if(stringExtra.equals("quanbu")){
                type="quanbu";
                userId="";
                requestData(userId);
            }else{
                type=data.getStringExtra("shouyinyuan_xuan_q");
                userId=stringExtra;
                requestData(userId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the app manager before the base class teardown runs.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
