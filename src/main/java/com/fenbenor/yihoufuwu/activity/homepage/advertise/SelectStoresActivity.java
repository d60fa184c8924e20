/*
 * Lets the user pick which stores an advertisement applies to and hands the choice back to the
 * calling screen. On create it registers with the app manager, shows a loading dialog and posts
 * the saved token to the server; a status "1" reply is mapped with Gson into a list that backs a
 * ListView, whose empty view shows the prompt layout. Row 0 is an "all stores" choice kept
 * exclusive with the other rows by the item click handler. The confirm button turns the checked
 * rows into comma-joined id and name strings and returns them through setResult with
 * Constants.ADVERTISE_MENDIAN.
 */
package com.fenbenor.yihoufuwu.activity.homepage.advertise;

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
import com.fenbenor.yihoufuwu.adapter.SelectStoresAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.SelectStoresBean;
import com.fenbenor.yihoufuwu.databinding.ActivitySelectStoresBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

//广告店铺选择
public class SelectStoresActivity extends BaseActivity<ActivitySelectStoresBinding> {

    /**
     * Id and name strings built by the confirm handler; every appended piece ends with a comma,
     * which is cut off before they are returned.
     */
    private String mendianID = "";
    private String mendianName = "";

    private ListView stores_listview;
    private LinearLayout ll_stores_prompt;
    /**
     * Written by the network callback on a background thread and read by the item and confirm
     * click handlers; it stays null until a status "1" reply arrives.
     */
    private List<SelectStoresBean.DataBean> data;
    private SelectStoresAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stores);
        MyApplication.getAppManager().addActivity(this);

        stores_listview = findViewById(R.id.stores_listview);
        ll_stores_prompt = findViewById(R.id.ll_stores_prompt);

        setTitle("使用门店");
        TextView queding = setQueding();

        stores_listview.setEmptyView(ll_stores_prompt);
        requestData();

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 门店列表尚未加载或为空
                if (data == null || data.isEmpty()) {
                    ToastUtil.showToast(SelectStoresActivity.this, "请先选择使用的门店");
                    return;
                }
                // When row 0 is checked it alone is returned, as "0" and "全部"; otherwise only rows
                // 1 onward are scanned, so checked rows 12 and 15 give "12,15," and then "12,15".
                if (data.get(0).getChick_xuanzhong()) {
                    mendianID = "0,";
                    mendianName = "全部,";
                } else {
                    for (int i = 1; i < data.size(); i++) {
                        if (data.get(i).getChick_xuanzhong()) {
                            mendianID += data.get(i).getStore_user_id() + ",";
                            mendianName += data.get(i).getName() + ",";
                        }
                    }
                }
                // An empty name means no row was checked, so nothing was appended.
                if (TextUtils.isEmpty(mendianName)) {
                    ToastUtil.showToast(SelectStoresActivity.this, "请先选择使用的门店");
                } else {
                    // Ids and names are appended together, so a non-empty name means the id string
                    // also ends with a comma to remove.
                    String newID = mendianID.substring(0, mendianID.length() - 1);
                    String newName = mendianName.substring(0, mendianName.length() - 1);

                    // The launching intent itself carries the result back to the caller.
                    Intent intent = getIntent();
                    intent.putExtra(Constants.ADVERTISE_MENDIAN_ID, newID);
                    intent.putExtra(Constants.ADVERTISE_MENDIAN_NAME, newName);
                    setResult(Constants.ADVERTISE_MENDIAN, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Shows the loading dialog and posts the token stored under "token_q" as a form field; each
     * path of the reply below dismisses the dialog.
     */
    private void requestData() {
        LoadDialog.getLoadDialog().loadDialog(this);
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder().url("https://api.example/api/ad/useType")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back off the main thread, so the toast and dialog removal are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(SelectStoresActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read once and parsed by hand first, only to look at "status"
                    // before the full Gson mapping.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        SelectStoresBean bean = gson.fromJson(object.toString(), SelectStoresBean.class);
                        data = bean.getData();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter = new SelectStoresAdapter(SelectStoresActivity.this, data);
                                stores_listview.setAdapter(adapter);
                                stores_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Tapping row 0 toggles it, and checking it clears every
                                        // other row; tapping any other row toggles that row and
                                        // always unchecks row 0, so "all" and single stores are
                                        // never checked together.
                                        SelectStoresBean.DataBean dataBean = data.get(i);
                                        boolean xuanzhong = dataBean.getChick_xuanzhong();
                                        if (i == 0) {
                                            if (xuanzhong) {
                                                dataBean.setChick_xuanzhong(false);
                                            } else {
                                                dataBean.setChick_xuanzhong(true);
                                                for (int m = 1; m < data.size(); m++) {
                                                    data.get(m).setChick_xuanzhong(false);
                                                }
                                            }
                                        } else {
                                            if (xuanzhong) {
                                                dataBean.setChick_xuanzhong(false);
                                            } else {
                                                dataBean.setChick_xuanzhong(true);
                                            }
                                            data.get(0).setChick_xuanzhong(false);
                                        }
                                        // Redraws the rows so their checked state matches the
                                        // changed beans.
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (status.equals("2")) {
                        // Status "2" only dismisses the dialog; no adapter is set, so the
                        // empty-view prompt stays visible.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        // Any other status shows the server's "msg" text.
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(SelectStoresActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    // A failed parse or missing field lands here; the dialog is still dismissed so
                    // the screen does not stay blocked.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app manager list it joined in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
