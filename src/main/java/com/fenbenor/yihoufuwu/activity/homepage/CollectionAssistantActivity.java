/*
 * Shows the account's orders from the last 30 days in a paged list, with pull-to-refresh and
 * pull-up load more, fetching 10 rows per page from the server as a form POST. Every load goes
 * through huoquTime, which builds the date range, and then requestData. The callback of
 * requestData moves to the UI thread and hands the result to setData, setNewData or setFailData.
 * Those three read the shared state and page fields, which the refresh listener sets before each
 * call, and use them to replace the list, append to it, or end the pull gesture. Tapping a row
 * opens the detail screen for that record.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.FlowDetailsActivity;
import com.fenbenor.yihoufuwu.adapter.CollectionAssistantAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.FlowingBean;
import com.fenbenor.yihoufuwu.databinding.ActivityCollectionAssistantBinding;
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

public class CollectionAssistantActivity extends BaseActivity<ActivityCollectionAssistantBinding> {

    private ListView coll_listview;
    private LinearLayout ll_coll_prompt;
    /**
     * These values decide how a response is applied: REFRESH replaces the rows and MORE appends
     * them. NORMAL holds only for the first load from onCreate, because nothing sets state back to
     * it after a gesture.
     */
    private static final int STATE_NORMAL = 1;//正常状态
    private static final int STATE_REFRESH = 2;//下拉刷新
    private static final int STATE_MORE = 3;//加载更多

    private int state = STATE_NORMAL;//int型状态类，标记当前状态
    /**
     * The page number starts at 1 and is sent with each request; refresh sets it back to 1 and
     * load more raises it before the call.
     */
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * This field is assigned on the network thread in onResponse and then read on the UI thread by
     * setData or setNewData.
     */
    private List<FlowingBean.DataBean.UserBean> userBeen = new ArrayList<>();
    private CollectionAssistantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_assistant);
        MyApplication.getAppManager().addActivity(this);
        coll_listview = findViewById(R.id.coll_listview);
        ll_coll_prompt = findViewById(R.id.ll_coll_prompt);
        refreshLayout = findViewById(R.id.refreshLayout);

        setTitle("收款助手");
        // The prompt layout shows whenever the adapter has no rows, including after setNewData
        // clears the list.
        coll_listview.setEmptyView(ll_coll_prompt);

        //调用网络，拿到时间段
        huoquTime();
        //listview的设置
        adapter = new CollectionAssistantAdapter(this,userBeen);
        // The first request is already enqueued, but its result comes back through runOnUiThread
        // and so runs only after onCreate returns, and adapter is set by then.
        coll_listview.setAdapter(adapter);

        coll_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's data, not from userBeen, because after a load more
                // userBeen holds only the last page.
                FlowingBean.DataBean.UserBean userBean = adapter.getCurrentData().get(position);
                Intent intent=new Intent(CollectionAssistantActivity.this, FlowDetailsActivity.class);
                intent.putExtra("flow_details_q",userBean);
                startActivity(intent);
            }
        });

        //刷新监听
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, and the state set here also tells setFailData and
                // setNewData to finish the refresh gesture.
                page = 1;
                state = STATE_REFRESH;
                huoquTime();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and setFailData lowers it again if the
                // request fails.
                page++;
                state = STATE_MORE;
                huoquTime();
            }
        });
    }

    //拿到时间端的数据
    private void huoquTime() {
        // Calendar.getInstance uses the device's default time zone, so both ends of the range
        // follow local time.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;//具体哪一个月需要画加1
        int day = c.get(Calendar.DATE);
        //将当前日期设置成30天前
        //内部的实现原理为系统自动算出30天前的日期是几月几日
        c.set(Calendar.DATE, day - 30); //获取前30天的日期
        // The today values were read before the set call, so only these three reflect the shifted
        // date. Calendar is lenient, so a day of zero or below rolls back into earlier months or
        // years. For example, day 5 of month 3 gives -25, which becomes day 3 of month 2 when that
        // month has 28 days.
        int mDay = c.get(Calendar.DATE);
        int month2 = c.get(Calendar.MONTH) + 1;
        int year2 = c.get(Calendar.YEAR);

        //判断月份是否小于10，如果小于10，就在前面加上0
        String months = "";
        // Each of these four branches zero-pads its value to two digits; for example, month 3
        // becomes "03". Both strings therefore come out in yyyy-MM-dd form.
        if (month < 10) {
            months = "0" + month;
        } else {
            months = month + "";
        }
        //判断日期是否小于10，如果小于10，就在前面加上0
        String days = "";
        if (day < 10) {
            days = "0" + day;
        } else {
            days = day + "";
        }
        //判断最小月份是否小于10，如果小于10，就在前面加上0
        String months2 = "";
        if (month2 < 10) {
            months2 = "0" + month2;
        } else {
            months2 = month2 + "";
        }
        //判断最小日期是否小于10，如果小于10，就在前面加上0
        String days2 = "";
        if (mDay < 10) {
            days2 = "0" + mDay;
        } else {
            days2 = mDay + "";
        }
        String riqi = year + "-" + months + "-" + days;
        String riqi2 = year2 + "-" + months2 + "-" + days2;
        // The older date goes first and is sent as time_start, with today sent as time_end.
        requestData(riqi2, riqi);
    }

    //网络请求
    private void requestData(String riqi2, String riqi) {
        // Every callback branch removes the dialog opened here, including the exception path.
        LoadDialog.getLoadDialog().loadDialog(this);//打开加载圈
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        // With "number" fixed at 10, page selects which block of ten rows the server returns.
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("page", page + "")
                .add("number", "10")
                .add("time_start", riqi2)
                .add("time_end", riqi)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://hb.shop.example/api/user/order_query")
                .post(requestBody)
                .build();
        // enqueue runs the call off the UI thread, so the view changes below are posted with
        // runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(CollectionAssistantActivity.this, "您的网络异常，请重新连接");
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
                    // Status "1" carries rows and status "2" is handled as an empty result. Any
                    // other value shows the server's msg and is treated as a failure.
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        final FlowingBean bean = gson.fromJson(object.toString(), FlowingBean.class);
                        userBeen = bean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rows arrived, so both gestures are turned back on, since an
                                // earlier setNewData may have disabled them.
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadmore(true);
                                setData();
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
                        final String msg = object.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().showToast(CollectionAssistantActivity.this, msg);
                                setFailData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    // An unparsable body or missing data ends up here; only the dialog is removed,
                    // and none of the set...Data handlers run.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    private void setNewData() {
        // This handles status "2". On the first load or a refresh, it empties the list so the
        // prompt shows and switches off both gestures. On load more, it keeps the rows already
        // shown and only ends the gesture.
        switch (state) {
            case STATE_NORMAL:
                //刷新数据
                userBeen.clear();
                adapter.setData(userBeen);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadmore(false);
                break;
            case STATE_REFRESH:
                //刷新数据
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
            default:
        }
    }

    /**
     * Handles a failed request: ends the gesture that started it, and a failed load more gives its
     * page back so the next one asks for it again.
     */
    private void setFailData() {
        switch (state) {
            case STATE_REFRESH:
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                // For example, if page 3 fails, page goes back to 2, so the next pull-up asks for
                // page 3 again.
                page--;
                refreshLayout.finishLoadmore();
                break;
            default:
        }
    }

    private void setData() {
        //根据当前状态来设置数据
        switch (state) {
            case STATE_NORMAL:
                //刷新数据
                adapter.setData(userBeen);
                break;
            case STATE_REFRESH:
                //刷新数据
                adapter.setData(userBeen);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                adapter.setLoadMoreData(userBeen);
                refreshLayout.finishLoadmore();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app-wide activity manager it was added to in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
