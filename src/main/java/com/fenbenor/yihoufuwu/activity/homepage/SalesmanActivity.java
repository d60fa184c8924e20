/*
 * Shows a paged list of users from the server, titled as agents or salesmen by a stored merchant
 * type, with pull-to-refresh, load-more, tap-for-details and swipe-to-delete. The state field is
 * set just before each requestData call, and it tells the shared response handlers whether the new
 * page replaces the list or is appended to it. The page field holds the page number that is sent.
 * deleteBeen mirrors the rows on screen so that a swiped position maps to a user id. Coming back
 * from the add or details screens resets to page 1 and reloads.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.SalesmanAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;
import com.fenbenor.yihoufuwu.databinding.ActivitySalesmanBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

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

/**
 *  业务员角色、业务员列表
 */
public class SalesmanActivity extends BaseActivity<ActivitySalesmanBinding> {

    private LinearLayout ll_history_prompt;                   /** 空布局 */
    private SwipeMenuListView listview;                       /** listview列表 */
    private SalesmanAdapter adapter;                          /** 适配器 */
    /**
     * Read once in onCreate from shared preferences and sent with every list and delete request;
     * it is empty when nothing is stored.
     */
    private String token;
    /**
     * Holds only the users from the latest successful response, not everything loaded so far; the
     * response handler replaces it on each call.
     */
    private List<WholeYewuyuanBean.DataBean.UserBean> userBeen = new ArrayList<>();
    /**
     * Accumulates every row shown, in display order, so that deleteBeen.get(position) gives the
     * user behind a swiped row.
     */
    private List<WholeYewuyuanBean.DataBean.UserBean> deleteBeen = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * These tell the response handlers what started the request: NORMAL is the first load or a
     * reload after another screen, REFRESH is a pull-down and MORE is a pull-up.
     */
    private static final int STATE_NORMAL = 0x001;
    private static final int STATE_REFRESH = 0x002;
    private static final int STATE_MORE = 0x003;
    /**
     * Must be set before requestData is called, because the asynchronous response reads it later
     * to choose a branch.
     */
    private int state = STATE_NORMAL;
    /**
     * A 1-based page number sent with each request; refresh and reload set it back to 1, and
     * load-more adds 1 before asking.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman);
        MyApplication.getAppManager().addActivity(this);

        listview = findViewById(R.id.listview_selas);
        ll_history_prompt = findViewById(R.id.ll_history_prompt);
        refreshLayout = findViewById(R.id.refreshLayout);
        listview.setEmptyView(ll_history_prompt);       //给listview设置空布局

        // A stored value of "1" titles the screen as agents; any other value, including the
        // default "0" when nothing is stored, titles it as salesmen.
        String sahnghu_type = MyApplication.sp.getString("sahnghu_type_q", "0");
        if (sahnghu_type.equals("1")){
            setTitle("代理商");
        }else {
            setTitle("业务员");
        }

        token = MyApplication.sp.getString("token_q", "");

        RelativeLayout addCashier = addCashier();   //添加收银员（顶部右边）
        addCashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesmanActivity.this, AddSalesmanActivity.class);
                // The result comes back in onActivityResult, which reloads page 1 only when the
                // add screen returned data.
                startActivityForResult(intent, Constants.ADD_FANHUI);
            }
        });

        // The swipe menu must be installed on the list view before any rows are shown.
        cehuaDelete();  //侧滑删除
        requestData();  //请求数据

        adapter = new SalesmanAdapter(this);
        listview.setAdapter(adapter);

            //点击跳转业务员详情和收银员详情
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's own list, so the user passed on is the one in the
                // tapped row.
                WholeYewuyuanBean.DataBean.UserBean userBean = adapter.getCurrentData().get(position);
                Intent intent = new Intent(SalesmanActivity.this, DetailsSalesmanActivity.class);
                intent.putExtra("yewuyuan_xiangqing_q", userBean);
                // Whatever result comes back, onActivityResult reloads page 1 so that edits made
                // on the details screen show up.
                startActivityForResult(intent, Constants.DAILISHANG_XIANGQING);

            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                state = STATE_REFRESH;
                requestData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page ++;
                state = STATE_MORE;
                requestData();
            }
        });
    }


    /**
     *  请求接口
     */
    private void requestData() {
        // The loading dialog stays up until a response branch or the exception handler removes it.
        LoadDialog.getLoadDialog().loadDialog(this);
        OkHttpClient httpClient = new OkHttpClient();
        // Asks for 20 users per page, so load-more with page 3 fetches users 41 to 60 in the
        // server's order.
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("page", page+"")
                .add("number", "20")
                .build();
        Request requestPost = new Request.Builder()
                .url("https://pay.example/api/user/getSelectUsers")
                .post(requestBody)
                .build();

        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(SalesmanActivity.this, "您的网络异常，请重新连接");
                        setFailData();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once, so it is read into a string a single time;
                    // Gson then parses the string form of the same object.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // Status "1" carries a page of users, status "2" is handled as no records, and
                    // any other status shows the server's msg and counts as a failure.
                    if (status.equals("1")){
                        Gson gson = new Gson();
                        WholeYewuyuanBean bean = gson.fromJson(object.toString(),
                                WholeYewuyuanBean.class);
                        // Set on the network thread before the UI runnable runs, and setData reads
                        // it there.
                        userBeen = bean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A successful page turns both gestures back on, in case an
                                // earlier empty result switched them off.
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.setEnableLoadmore(true);
                                setData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });

                    }else if (status.equals("2")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNewData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(SalesmanActivity.this, msg);
                                setFailData();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }
                }catch (Exception e){
                    // A parse error only removes the loading dialog; it leaves the refresh or
                    // load-more gesture and the page counter as they were.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * Handles a response with no records: a first load or a refresh clears the list and switches
     * off both gestures, so the empty layout shows until a later reload brings users back. An
     * empty load-more keeps the rows, shows a "no more data" toast and only ends the gesture.
     */
    private void setNewData() {
        switch (state){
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
                ToastUtil.showToast(SalesmanActivity.this,"没有更多数据了");
                refreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * Handles a failed request: ends the gesture that started it, and a failed load-more gives its
     * page back so the next one asks for it again.
     */
    private void setFailData() {
        switch (state){
            case STATE_REFRESH:
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                page --;
                refreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * Shows a successful page: NORMAL and REFRESH reset deleteBeen to the new page and replace the
     * adapter data, while MORE appends to both. This keeps deleteBeen in step with the adapter
     * rows.
     */
    private void setData() {
        switch (state){
            case STATE_NORMAL:
                deleteBeen.clear();
                deleteBeen.addAll(userBeen);
                adapter.setData(userBeen);
                break;
            case STATE_REFRESH:
                deleteBeen.clear();
                deleteBeen.addAll(userBeen);
                adapter.setData(userBeen);
                refreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                deleteBeen.addAll(userBeen);
                adapter.setLoadMoreData(userBeen);
                refreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * 侧滑删除
     */
    private void cehuaDelete(){
        // Adds a single red delete item to every row's swipe menu.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "删除" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        SalesmanActivity.this);
                deleteItem.setBackground(new
                        ColorDrawable(Color.rgb(0xF9,0x3F,0x25)));
                deleteItem.setWidth(dp2px(70));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(13);
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setWidth(dp2px(60));
                deleteItem.setIcon(R.drawable.delete);
                menu.addMenuItem(deleteItem);
            }
        };
        listview.setMenuCreator(creator);

        // listener item click event
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, the delete one.
                switch (index){
                    case 0:
                        deleteDialog(position);
                        break;

                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
    }

    /**
     * 是否确定删除（dialog）
     * @param position
     */
    private void deleteDialog(final int position) {
        // The delete request runs only on the right-hand confirm button; the left button just
        // closes the dialog.
        new NormalAlert2Dialog.Builder(this)
                .setHeight(0.2f)
                .setWidth(0.67f)
                .setContentText("您确定要删除这个收银员吗？")
                .setContentTextSize(16)
                .setContentTextColor(R.color.biaoti)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.bbbbb)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.bbbbb)
                .setButtonTextSize(17)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog>() {
                    @Override
                    public void clickLeftButton(NormalAlert2Dialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlert2Dialog dialog, View view) {
                        // Depends on deleteBeen having the same order as the adapter rows, which
                        // setData and requestRemove keep in step.
                        int user_id = deleteBeen.get(position).getUser_id();
                        requestRemove(user_id, position);
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * 删除业务员的接口
     * @param position
     */
    private void requestRemove(int user_id, final int position) {
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("user_id", user_id+"")

                .build();
        Request requestPost = new Request.Builder()
                .url("https://pay.example/api/user/del")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().show2Toast(SalesmanActivity.this, "删除成功");
                                // Removes the same position from both lists so that later swipe
                                // positions still line up with deleteBeen.
                                deleteBeen.remove(position);
                                adapter.getCurrentData().remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }else {
                        final String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(SalesmanActivity.this, msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts dp to pixels using the screen density and drops any fraction; for example, 60 dp at
     * density 2.0 gives 120 px.
     */
    private int dp2px(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the add screen reloads page 1 only when data comes back with it, so
        // leaving the add screen without a result keeps the list as it is.
        if (requestCode == Constants.ADD_FANHUI && data!=null){
            page = 1;
            state = STATE_NORMAL;
            requestData();
        }
        if (requestCode == Constants.DAILISHANG_XIANGQING){
            page = 1;
            state = STATE_NORMAL;
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
