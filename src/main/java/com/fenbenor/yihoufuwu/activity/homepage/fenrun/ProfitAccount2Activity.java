/*
 * Lets the user pick an account in two steps. A first list pages through getSelectUsers. Choosing
 * a row there loads, into a second list, the accounts sent back for that row's user_id. Each list
 * has its own page number and state (normal, pull-down refresh, pull-up load-more), and its
 * handlers branch on that state to replace the rows, append them or only stop the spinner. Every
 * finished first-list load or refresh also reloads the second list from page one for the row held
 * in xuanzhong. Picking a second-list row stores both positions and the name in Constants and
 * hands the chosen id back through setResult.
 */
package com.fenbenor.yihoufuwu.activity.homepage.fenrun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.ProfitAccountLie2Adapter;
import com.fenbenor.yihoufuwu.adapter.ProfitAccountLieAdapter;
import com.fenbenor.yihoufuwu.base.BaseWhiteActivity;
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;
import com.fenbenor.yihoufuwu.databinding.ActivityProfitAccount2Binding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

//选择账户

public class ProfitAccount2Activity extends BaseWhiteActivity<ActivityProfitAccount2Binding> {
    /**
     * Kept from getIntent(); the chosen id is put on it and returned through setResult.
     */
    private Intent intent;
    private SwipeMenuListView lv_liebiao1;
    private SwipeMenuListView lv_liebiao2;
    private SmartRefreshLayout refreshLayout;
    private SmartRefreshLayout refreshLayout2;

    /**
     * adapter shows the first list and lie2Adapter the second; each is built with the position
     * stored in Constants by the last pick on this screen.
     */
    private ProfitAccountLieAdapter adapter;
    private ProfitAccountLie2Adapter lie2Adapter;
    /**
     * Row picked in the first column. It starts at the row last picked, the one the adapter
     * highlights, so the first load of the second column uses that account.
     */
    private int xuanzhong = Constants.zhanghuXuan_f;

    /**
     * Tells the handlers why a first-list request was sent: STATE_NORMAL for the load in onCreate,
     * STATE_REFRESH for a pull-down and STATE_MORE for a pull-up; page is the page number that
     * request asked for.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    private int state = STATE_NORMAL;
    private int page=1;

    /**
     * The same roles for the second list; STATE_NORMAL_2 also marks the reload started by a pick
     * in the first list or by a first-list load.
     */
    private static final int STATE_NORMAL_2 = 1;
    private static final int STATE_REFRESH_2 = 2;
    private static final int STATE_MORE_2 = 3;
    private int state_2 = STATE_NORMAL_2;
    private int page2=1;

    /**
     * Sent as user_id by requestData2, so it must be set before every call to it. The second
     * column's pulls stay off until a load of it succeeds.
     */
    private String user_id;

    /**
     * userBeen holds the page last received for the first list, and allBeen holds every row shown
     * so far, filled in step with the lists handed to the adapter, so a clicked position can index
     * it; userBeen2 and allBeen2 do the same for the second list.
     */
    private List<WholeYewuyuanBean.DataBean.UserBean> userBeen=new ArrayList<>();
    private List<WholeYewuyuanBean.DataBean.UserBean> allBeen=new ArrayList<>();

    private List<WholeYewuyuanBean.DataBean.UserBean> userBeen2=new ArrayList<>();
    private List<WholeYewuyuanBean.DataBean.UserBean> allBeen2=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_account2);

        MyApplication.getAppManager().addActivity(this);
        lv_liebiao1 = findViewById(R.id.lv_liebiao1);
        lv_liebiao2 = findViewById(R.id.lv_liebiao2);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout2 = (SmartRefreshLayout) findViewById(R.id.refreshLayout2);
        refreshLayout2.setEnableRefresh(false);
        refreshLayout2.setEnableLoadmore(false);
        setTitleWhite("分润账户");
        intent=getIntent();

        // The request is sent before the adapter below exists; its result reaches setData through
        // runOnUiThread, which from a worker thread posts to the main thread, so it runs only
        // after onCreate has returned and the adapter is set.
        requestData();

        adapter = new ProfitAccountLieAdapter(this, Constants.zhanghuXuan_f);
        lv_liebiao1.setAdapter(adapter);
        lv_liebiao1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A pick in the first list moves the highlight and restarts the second list at
                // page one and normal state for the picked row's user_id, dropping any refresh or
                // load-more state it had.
                xuanzhong=position;
                adapter.setSelectItem(position);
                adapter.notifyDataSetChanged();
                user_id=""+allBeen.get(position).getUser_id();
                page2=1;
                state_2=STATE_NORMAL_2;
                requestData2();
            }
        });



        lie2Adapter = new ProfitAccountLie2Adapter(this, Constants.zhanghuXuan_f2);
        lv_liebiao2.setAdapter(lie2Adapter);
        lv_liebiao2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The name is read from the adapter's rows and the id from allBeen2, which is
                // filled in step with the lists given to lie2Adapter.
                String user_name = lie2Adapter.getCurrentData().get(position).getUser_name();
                // Storing xuanzhong and position means the next opening of this screen builds both
                // adapters with these rows; FENRUN_ZHANGHU keeps the picked name.
                Constants.zhanghuXuan_f=xuanzhong;
                Constants.zhanghuXuan_f2=position;
                Constants.FENRUN_ZHANGHU=user_name;
                int pickedId = allBeen2.get(position).getUser_id();

                // The id is sent as a string.
                intent.putExtra(Constants.ZHANGHU_ID,pickedId+"");

                // This screen answers with SHANGH_ZHANGHU_FUWU, while ProfitAccountActivity
                // answers with SHANGH_ZHANGHU.
                setResult(Constants.SHANGH_ZHANGHU_FUWU,intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page one; a load-more asks for the next page, and
                // setFailData steps it back if that request fails.
                page=1;
                state = STATE_REFRESH;
                requestData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page=page+1;
                state = STATE_MORE;
                requestData();
            }
        });


        refreshLayout2.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both pulls reuse user_id from the last load, so they stay on the row picked in
                // the first list.
                page2=1;
                state_2 = STATE_REFRESH_2;
                requestData2();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page2=page2+1;
                state_2 = STATE_MORE_2;
                requestData2();
            }
        });


    }



    //请求所选账户的第二列账户数据
    private void requestData2() {
        // Posts token, page2, a page size of 20 and user_id as a form to the same endpoint the
        // first list uses; the reply is read on the OkHttp thread and every view change goes
        // through runOnUiThread.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("page",""+page2)
                .add("number", "20")
                .add("user_id", user_id)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/getSelectUsers")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No dialog to close: requestData2 opens none.
                        ToastUtil.showToast(ProfitAccount2Activity.this, "您的网络异常，请重新连接");
                        setFailData2();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Status "1" carries rows, "2" is handled by setNewData2 as an empty result,
                    // and any other value is shown to the user through its msg.
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        WholeYewuyuanBean yewuyuanBean = gson.fromJson(object.toString(), WholeYewuyuanBean.class);
                        // userBeen2 is replaced here on the OkHttp thread and read later by
                        // setData2 on the main thread.
                        userBeen2 = yewuyuanBean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout2.setEnableRefresh(true);
                                refreshLayout2.setEnableLoadmore(true);
                                setData2();
                            }
                        });
                    } else if (status.equals("2")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNewData2();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ProfitAccount2Activity.this, msg);
                                setFailData2();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A body that fails to parse ends here only: no toast is shown and
                    // setFailData2 is not called.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Runs on status "2". A first load or refresh empties the second list and turns both of its
     * pulls off, so it stays empty until a new pick or first-list load reloads it; a load-more
     * keeps the rows, says there is no more data, and leaves page2 at the page it asked for.
     */
    private void setNewData2() {
        switch (state_2) {
            case STATE_NORMAL_2:
                userBeen2.clear();
                lie2Adapter.setData(userBeen2);
                refreshLayout2.setEnableRefresh(false);
                refreshLayout2.setEnableLoadmore(false);
                break;
            case STATE_REFRESH_2:
                userBeen2.clear();
                lie2Adapter.setData(userBeen2);
                refreshLayout2.setEnableRefresh(false);
                refreshLayout2.setEnableLoadmore(false);
                refreshLayout2.finishRefresh();
                break;
            case STATE_MORE_2:
                ToastUtil.showToast(this,"没有更多数据了");
                refreshLayout2.finishLoadmore();
                break;
            default:
                break;
        }
    }

    /**
     * Handles a failed request (no network or an error status): the pull's spinner stops, and a
     * failed load-more takes its page back, so the next one asks for it again.
     */
    private void setFailData2() {
        if (state_2 == STATE_REFRESH_2) {
            refreshLayout2.finishRefresh();
        } else if (state_2 == STATE_MORE_2) {
            page2 = page2 - 1;
            refreshLayout2.finishLoadmore();
        }
    }

    /**
     * A first load or refresh replaces allBeen2 and the adapter's rows with the received page; a
     * load-more appends it, or on a null or empty page only says there is no more data. For
     * example, after pages 1 and 2 of 20 rows each, allBeen2 holds 40 rows and position 25 is the
     * sixth row of page 2.
     */
    private void setData2() {
        switch (state_2) {
            case STATE_NORMAL_2:
                allBeen2.clear();
                allBeen2.addAll(userBeen2);
                lie2Adapter.setData(userBeen2);
                break;
            case STATE_REFRESH_2:
                allBeen2.clear();
                allBeen2.addAll(userBeen2);
                lie2Adapter.setData(userBeen2);
                refreshLayout2.finishRefresh();
                break;
            case STATE_MORE_2:
                if (userBeen2 == null || userBeen2.size() == 0) {
                    ToastUtil.showToast(this,"没有更多数据了");
                } else {
                    allBeen2.addAll(userBeen2);
                    lie2Adapter.setLoadMoreData(userBeen2);
                }
                refreshLayout2.finishLoadmore();
                break;
            default:
                break;
        }
    }


    //请求数据
    private void requestData() {
        // The dialog is closed on a failure, in every response branch and in the catch.
        LoadDialog.getLoadDialog().loadDialog(this);
        // Same form as requestData2 without user_id, which asks for the first list.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("page",""+page)
                .add("number", "20")
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/getSelectUsers")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ProfitAccount2Activity.this, "您的网络异常，请重新连接");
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
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        WholeYewuyuanBean yewuyuanBean = gson.fromJson(object.toString(), WholeYewuyuanBean.class);
                        // Replaced on the OkHttp thread and read by setData on the main thread.
                        userBeen = yewuyuanBean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadmore(true);
                                setData();
                                // After a first-column load or refresh, the second column is
                                // reloaded, from its first page, for the row at xuanzhong. A pick
                                // beyond the rows reloaded goes back to the first row.
                                if (state!=STATE_MORE&&allBeen.size()!=0){
                                    // For example, with xuanzhong at 25 and a refresh that brings
                                    // back 20 rows, xuanzhong and the highlight move to row 0
                                    // before its user_id is read.
                                    if (xuanzhong>=allBeen.size()){
                                        xuanzhong=0;
                                        adapter.setSelectItem(0);
                                        adapter.notifyDataSetChanged();
                                    }
                                    user_id=""+allBeen.get(xuanzhong).getUser_id();
                                    page2=1;
                                    state_2=STATE_NORMAL_2;
                                    requestData2();
                                }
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
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ProfitAccount2Activity.this, msg);
                                LoadDialog.getLoadDialog().removeDialog();
                                setFailData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Status "2" for the first list. On a first load or refresh the list is emptied and both pulls
     * are turned off, and since requestData is only called from onCreate and these pulls, it stays
     * empty while the screen is open; the second list is not reloaded. On a load-more the rows
     * stay and only the no-more-data toast shows.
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
                ToastUtil.showToast(this,"没有更多数据了");
                refreshLayout.finishLoadmore();
                break;
            default:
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
            // For example, a load-more for page 3 that fails sets page back to 2, so the next
            // pull-up asks for page 3 again.
            page = page - 1;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Replaces allBeen and the adapter's rows on a first load or refresh and appends on a
     * load-more. allBeen must be updated here, before the caller reads allBeen.get(xuanzhong) to
     * reload the second list.
     */
    private void setData() {
        switch (state) {
            case STATE_NORMAL:
                allBeen.clear();
                allBeen.addAll(userBeen);
                adapter.setData(userBeen);
                break;
            case STATE_REFRESH:
                allBeen.clear();
                allBeen.addAll(userBeen);
                adapter.setData(userBeen);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                if (userBeen == null || userBeen.size() == 0) {
                    ToastUtil.showToast(this,"没有更多数据了");
                } else {
                    allBeen.addAll(userBeen);
                    adapter.setLoadMoreData(userBeen);
                }
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
