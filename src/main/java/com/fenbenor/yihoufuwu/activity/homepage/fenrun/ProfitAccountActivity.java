/*
 * Shows a fixed self row above one pageable list of accounts from getSelectUsers, and returns the
 * user's pick to the caller. The load in onCreate, pull-down refresh and pull-up load-more all go
 * through requestData, whose handlers use state to decide whether a page replaces the rows, is
 * appended or only stops the spinner. Picking a list row stores its name and position in Constants
 * and returns its user_id; picking the self row stores "本人" with position -1 and returns an empty
 * id. Both picks finish the screen with result code SHANGH_ZHANGHU.
 */
package com.fenbenor.yihoufuwu.activity.homepage.fenrun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.ProfitAccountAdapter;
import com.fenbenor.yihoufuwu.base.BaseWhiteActivity;
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;
import com.fenbenor.yihoufuwu.databinding.ActivityProfitAccountBinding;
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

public class ProfitAccountActivity extends BaseWhiteActivity<ActivityProfitAccountBinding> {
    /**
     * Kept from getIntent(); the chosen id is put on it and returned through setResult.
     */
    private Intent intent;
    private LinearLayout ll_acc_benren;
    private LinearLayout ll_acc_prompt;
    private TextView tv_acc_benren;
    private SwipeMenuListView listview;
    private SmartRefreshLayout refreshLayout;

    private ProfitAccountAdapter adapter;

    /**
     * state tells the handlers why the pending request was sent (first load, refresh or
     * load-more), and page is the page number it asked for.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    private int state = STATE_NORMAL;
    private int page=1;

    /**
     * userBeen holds the last received page; allBeen holds every shown row, filled in step with
     * the lists handed to the adapter, which is what a clicked position indexes.
     */
    private List<WholeYewuyuanBean.DataBean.UserBean> userBeen=new ArrayList<>();
    private List<WholeYewuyuanBean.DataBean.UserBean> allBeen=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_account);

        MyApplication.getAppManager().addActivity(this);
        ll_acc_benren = findViewById(R.id.ll_acc_benren);
        ll_acc_prompt = findViewById(R.id.ll_acc_prompt);
        tv_acc_benren = findViewById(R.id.tv_acc_benren);
        listview = (SwipeMenuListView) findViewById(R.id.listview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setTitleWhite("分润账户");

        // The prompt layout shows while the list has no rows, such as after a status "2" reply
        // empties it.
        listview.setEmptyView(ll_acc_prompt);
        intent=getIntent();
        // -1 marks the self row as the last pick, so its text is coloured; list positions start at
        // 0.
        if (Constants.zhanghuXuan==-1){
            tv_acc_benren.setTextColor(getResources().getColor(R.color.bottomColor));
        }

        // The result reaches setData through runOnUiThread after onCreate has returned, so the
        // adapter built below exists by then.
        requestData();

        adapter = new ProfitAccountAdapter(this, Constants.zhanghuXuan);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The name comes from the adapter's rows and the id from allBeen, filled in step
                // with them.
                String user_name = adapter.getCurrentData().get(position).getUser_name();
                Constants.FENRUN_ZHANGHU=user_name;
                // Stored so the next opening passes it to ProfitAccountAdapter as the picked row.
                Constants.zhanghuXuan=position;
                int user_id = allBeen.get(position).getUser_id();
                intent.putExtra(Constants.ZHANGHU_ID,user_id+"");
                setResult(Constants.SHANGH_ZHANGHU,intent);
                finish();
            }
        });
        ll_acc_benren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.FENRUN_ZHANGHU="本人";
                Constants.zhanghuXuan=-1;
                // The self row returns an empty id instead of a user_id.
                intent.putExtra(Constants.ZHANGHU_ID,"");
                setResult(Constants.SHANGH_ZHANGHU,intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page one; a load-more asks for the next page, which
                // setFailData takes back if the request fails.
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



    }


    //请求数据
    private void requestData() {
        LoadDialog.getLoadDialog().loadDialog(this);
        // Posts token, page and a page size of 20 as a form; the reply is read on the OkHttp
        // thread and view changes go through runOnUiThread.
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
                        ToastUtil.showToast(ProfitAccountActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                        setFailData();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Status "1" carries rows, "2" is handled by setNewData as an empty result,
                    // and any other value is shown through its msg.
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
                                // The dialog is closed on a failure, in every branch and in the
                                // catch.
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
                                ToastUtil.showToast(ProfitAccountActivity.this, msg);
                                LoadDialog.getLoadDialog().removeDialog();
                                setFailData();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A body that fails to parse ends here only: no toast is shown and setFailData
                    // is not called.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Runs on status "2". A first load or refresh empties the list and turns both pulls off, so
     * only the self row and the prompt remain while the screen is open; a load-more keeps the
     * rows, says there is no more data, and leaves page at the page it asked for.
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
            // For example, a load-more for page 4 that fails sets page back to 3, so the next
            // pull-up asks for page 4 again.
            page = page - 1;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * A first load or refresh replaces allBeen and the adapter's rows with the received page; a
     * load-more appends it, or on a null or empty page only says there is no more data.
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
