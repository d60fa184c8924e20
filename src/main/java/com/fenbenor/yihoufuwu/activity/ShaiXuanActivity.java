/*
 * Picker screen that lists selectable users fetched from the server with the stored token. The
 * screen title depends on the user level saved at login. The caller passes "xuan_moren_q", either
 * "quanbu" or a list position, to mark the current choice. A tap on the "all" row or on a list row
 * finishes the screen with result Constants.DUIZHANG_SHAIXUAN. That result carries
 * "shouyinyuan_dui_q", set to "quanbu" or the chosen user's id, and a row tap also adds
 * "shouyinyuan_xuan_q" with the row position.
 */
package com.fenbenor.yihoufuwu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.DuiShaixuanAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;
import com.fenbenor.yihoufuwu.databinding.ActivityShaiXuanBinding;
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

public class ShaiXuanActivity extends BaseActivity<ActivityShaiXuanBinding> {
    private LinearLayout ll_shai_quanbu;
    private ImageView iv_shai_quanbu;
    private ListView shai_listview;
    /**
     * -1 means "all" is selected; any other value is the list position passed to
     * DuiShaixuanAdapter to mark as chosen.
     */
    private int checked =-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shai_xuan);
        MyApplication.getAppManager().addActivity(this);
        ll_shai_quanbu = findViewById(R.id.ll_shai_quanbu);
        iv_shai_quanbu = findViewById(R.id.iv_shai_quanbu);
        shai_listview = findViewById(R.id.shai_listview);

        // Level "1" gets the agent title, "2" and "3" get their own titles, and anything else,
        // including the "0" default, falls back to the same title as "2".
        String type = MyApplication.sp.getString("sahnghu_type_q", "0");
        if (type.equals("1")) {
            setTitle("选择代理商");
        } else if (type.equals("2")) {
            setTitle("选择业务员");
        } else if (type.equals("3")) {
            setTitle("选择商户");
        } else {
            setTitle("选择业务员");
        }

        // The extra must be present and be either "quanbu" or a decimal integer. For example, "2"
        // sets checked to 2, while a non-numeric value makes parseInt throw NumberFormatException.
        String types = (String) getIntent().getSerializableExtra("xuan_moren_q");//包含了两种情况1.全部  2.哪一个被勾中
        if (types.equals("quanbu")) {
            iv_shai_quanbu.setVisibility(View.VISIBLE);
            checked=-1;
        } else {
             checked = Integer.parseInt(types);
        }
        // Called after checked is set, because the adapter built in the response callback reads
        // it.
        requestData();

        ll_shai_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused as the result, so extras the caller sent, such as
                // "xuan_moren_q", come back with it.
                Intent intent = getIntent();
                intent.putExtra("shouyinyuan_dui_q","quanbu");
                setResult(Constants.DUIZHANG_SHAIXUAN,intent);
                finish();
            }

        });
    }


    /**
     * 联网获取业务员数据
     */
    private void requestData() {
        // Removed on every path: success, server error, exception and network failure.
        LoadDialog.getLoadDialog().loadDialog(this);
        // Without a stored token an empty string is sent and the server's reply decides what
        // follows.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        final Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/getSelectUsers")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ShaiXuanActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // Like LoginActivity.requestInfo, only a status of "1" is treated as success;
                    // other values show the server's "msg".
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        final WholeYewuyuanBean bean = gson.fromJson(object.toString(), WholeYewuyuanBean.class);
                        final List<WholeYewuyuanBean.DataBean.UserBean> user = bean.getData().getUser();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The list and click handler are set up on the UI thread, after
                                // the data has arrived.
                                DuiShaixuanAdapter adapter = new DuiShaixuanAdapter(ShaiXuanActivity.this,user,checked);
                                shai_listview.setAdapter(adapter);
                                shai_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // The user id is returned as a string, and the row
                                        // position is returned as well. For example, tapping the
                                        // third row sends "shouyinyuan_xuan_q" = "2".
                                        int merchant_id = user.get(position).getUser_id();
                                        Intent intent = getIntent();
                                        intent.putExtra("shouyinyuan_dui_q",""+merchant_id);
                                        intent.putExtra("shouyinyuan_xuan_q",""+position);
                                        setResult(Constants.DUIZHANG_SHAIXUAN,intent);
                                        finish();
                                    }
                                });

                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(ShaiXuanActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes itself from the app-wide manager that onCreate registered it with.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
