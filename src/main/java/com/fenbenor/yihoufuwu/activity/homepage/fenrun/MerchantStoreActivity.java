/*
 * Lists the user's stores twenty per page and lets the user pick one or "all stores", then returns
 * the choice to the caller. A pick is returned in two ways: through `setResult` with a store-id
 * extra, and through the static `Constants.xuanzhong` and `SHANGHU_MENDIAN` fields, which the
 * adapter and other screens read. Pull-refresh and load-more follow the same state scheme as the
 * profit list. `allBeen` mirrors the adapter's rows in order, so a clicked position can also look
 * up the store id.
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
import com.fenbenor.yihoufuwu.adapter.MerchantStoreAdapter;
import com.fenbenor.yihoufuwu.base.BaseWhiteActivity;
import com.fenbenor.yihoufuwu.bean.MerchantListBean;
import com.fenbenor.yihoufuwu.databinding.ActivityMerchantStoreBinding;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MerchantStoreActivity extends BaseWhiteActivity<ActivityMerchantStoreBinding> {


    private TextView tv_store_all;
    private LinearLayout ll_store_all;
    private LinearLayout ll_store_prompt;

    private SwipeMenuListView listview;

    private static final int STATE_NORMAL = 1;//模式1为正常状态

    private static final int STATE_REFRESH = 2;//模式2为下拉刷新

    private static final int STATE_MORE = 3;//模式3为加载更多

    private int state = STATE_NORMAL;

    private int page = 1;

    private SmartRefreshLayout refreshLayout;

    /**
     * Rows of the latest response only; each success reassigns it.
     */
    private List<MerchantListBean.DataBean.UserBean> userBeen = new ArrayList<>();

    private MerchantStoreAdapter adapter;

    /**
     * Kept in the same order as the adapter's rows (replaced on normal or refresh results,
     * appended on load-more), so a list position indexes both.
     */
    private List<MerchantListBean.DataBean.UserBean> allBeen = new ArrayList<>();

    /**
     * The launching intent, reused as the result intent so the chosen store id is added to it as
     * an extra.
     */
    private Intent intent;//商户门店筛选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_store);
        MyApplication.getAppManager().addActivity(this);

        tv_store_all = (TextView) findViewById(R.id.tv_store_all);
        ll_store_all = (LinearLayout) findViewById(R.id.ll_store_all);
        ll_store_prompt = (LinearLayout) findViewById(R.id.ll_store_prompt);
        listview = (SwipeMenuListView) findViewById(R.id.listview);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        setTitleWhite("商户门店");

        intent = getIntent();

        // -1 means no single store is chosen, either because FlowerProfitActivity has just been
        // created or because "all stores" was picked last time.
        if (Constants.xuanzhong == -1){
            tv_store_all.setTextColor(getResources().getColor(R.color.bottomColor));
        }

        listview.setEmptyView(ll_store_prompt);

        // Runs before the adapter is built; the response is posted to the main thread and handled
        // after `onCreate` returns, by which time `adapter` is set.
        requestData();

        // The adapter receives the position chosen last time.
        adapter = new MerchantStoreAdapter(this,Constants.xuanzhong);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name comes from the adapter and the id from `allBeen` at the same position,
                // which matches only because `setData` keeps the two lists in step.
                String storeName = adapter.getCurrentData().get(position).getStore_name();
                // Saving the position lets the next opening of this screen pass it to the adapter.
                Constants.xuanzhong = position;
                Constants.SHANGHU_MENDIAN = storeName;
                String  store_id= allBeen.get(position).getStore_id();
                intent.putExtra(Constants.MENDIAN_ID,store_id);
                // The result code is `Constants.SHANGH_MENDIAN` rather than RESULT_OK, so the
                // caller has to match that code.
                setResult(Constants.SHANGH_MENDIAN,intent);
                finish();
            }
        });

        ll_store_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.xuanzhong = -1;
                Constants.SHANGHU_MENDIAN = "所有门店";
                // An empty id stands for all stores.
                intent.putExtra(Constants.MENDIAN_ID,"");
                setResult(Constants.SHANGH_MENDIAN,intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // As in the profit list, a refresh restarts at page 1, and a load-more raises
                // `page` before requesting; `setFailData` takes that step back if the load-more
                // fails.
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

    /**
     * Posts the token, page and a page size of 20, with no filters, and routes the outcome by
     * `status` to `setData` ("1"), `setNewData` ("2") or `setFailData` (other statuses and network
     * errors).
     */
    private void requestData() {
        LoadDialog.getLoadDialog().loadDialog(MerchantStoreActivity.this);
        String token = MyApplication.sp.getString("token_q","");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .add("page",""+page)
                .add("number","20")
                .build();

        Request requestPost = new Request.Builder()
                .url("https://api.cashier.example/api/user/selectStore")
                .post(requestBody)
                .build();

        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MerchantStoreActivity.this, "您的网络异常，请重新连接");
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
                    if (status.equals("1")){
                        Gson gson = new Gson();
                        MerchantListBean bean = gson.fromJson(object.toString(), MerchantListBean.class);
                        // The stores sit under `data.user` in the response.
                        userBeen = bean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
                        // Any status other than "1" or "2" shows the server's `msg` and is handled
                        // as a failure.
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(MerchantStoreActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setFailData();
                            }
                        });
                    }
                }catch (Exception e){
                    // Body, JSON or Gson errors are logged and only the loading dialog is closed.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }


    /**
     * On an empty result, a normal or refresh request empties the list and turns off both pulls,
     * and a load-more only reports that there is nothing more. `allBeen` is not cleared here, but
     * with no rows shown it cannot be indexed.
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
                ToastUtil.showToast(MerchantStoreActivity.this,"没有更多数据了");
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
     * Mirrors each change to the adapter in `allBeen`: both are replaced on normal or refresh
     * results, and both are appended on a non-empty load-more page.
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
                    ToastUtil.showToast(MerchantStoreActivity.this,"没有更多数据了");
                }else {
                    allBeen.addAll(userBeen);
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
