/*
 * Lets the user switch a store's fenqi options and payment types on and off. onCreate sends two
 * independent requests using the saved token and the store id from the intent. Each successful
 * response builds a fresh adapter on the UI thread and wires its click callback to a toggle
 * method. The toggle reads the tapped row's current status, sends the flipped value, and on
 * success reloads just that one list, so the list shows the server's state rather than a local
 * change.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.os.Bundle;
import android.widget.ListView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.DisableFenqiAdapter;
import com.fenbenor.yihoufuwu.adapter.DisableZhifuAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.DisableFenqiBean;
import com.fenbenor.yihoufuwu.bean.DisableZhifuBean;
import com.fenbenor.yihoufuwu.databinding.ActivityDisableSettingsBinding;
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

public class DisableSettingsActivity extends BaseActivity<ActivityDisableSettingsBinding> {

    private ListView huabei_listview;
    private ListView zhifu_listview;
    private String token;
    /**
     * This id is read from the intent as a Serializable cast to String, and is sent as store_id in
     * all four requests.
     */
    private String stores_id;
    /**
     * Holds the rows of the last fenqi response; disableFenqi looks up a row by the position the
     * adapter reports.
     */
    private List<DisableFenqiBean.DataBean.UserBean> userBeen;
    private DisableFenqiAdapter fenqiAdapter;
    private DisableZhifuAdapter zhifuAdapter;
    /**
     * Holds the rows of the last zhifu response; disableZhifu looks up a row by the position the
     * adapter reports.
     */
    private List<DisableZhifuBean.DataBean> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disable_settings);
        MyApplication.getAppManager().addActivity(this);
        huabei_listview = findViewById(R.id.huabei_listview);
        zhifu_listview = findViewById(R.id.zhifu_listview);

        setTitle("禁用设置");
        //拿到token
        token = MyApplication.sp.getString("token_q", "");
        //拿到前页面带的值
        stores_id = (String) getIntent().getSerializableExtra("shanghu_me_feilv_id_q");
        //请求网络
        requestFenqi();
        // The two requests are not ordered against each other, and each one fills only its own
        // list.
        requestZhifu();
    }

    //拿支付方式的网络请求
    private void requestZhifu() {
        OkHttpClient httpClient = new OkHttpClient();
        // Sends only token and store_id; disableZhifu calls the same endpoint with extra fields.
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("store_id", stores_id)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://hb.shop.example/api/user/setStorePay")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            // A network failure leaves the list as it was and shows no message.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        DisableZhifuBean bean = gson.fromJson(object.toString(), DisableZhifuBean.class);
                        beanList = bean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A new adapter and listener are created on every load, so a
                                // reload after a toggle replaces the old adapter entirely.
                                zhifuAdapter = new DisableZhifuAdapter(DisableSettingsActivity.this, beanList);
                                zhifu_listview.setAdapter(zhifuAdapter);
                                zhifuAdapter.setOnClickDisable(new DisableZhifuAdapter.OnClickDisable() {
                                    @Override
                                    public void myTextViewClick(int id) {
                                        disableZhifu(id);
                                    }
                                });
                            }
                        });

                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(DisableSettingsActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //支付开关
    private void disableZhifu(int id) {
        // id is the row position from the adapter and is used as an index into beanList, so it has
        // to fall within 0 to size-1.
        DisableZhifuBean.DataBean dataBean = beanList.get(id);
        String hb_fq_status = dataBean.getStatus();
        String type = dataBean.getType();
        String status = "0";
        // Flips "01" to "02" and back; for example, a row showing "01" is sent with "02". Any
        // other status leaves the value at "0", which is sent as it is.
        if (hb_fq_status.equals("01")) {
            status = "02";
        } else if (hb_fq_status.equals("02")) {
            status = "01";
        }
        OkHttpClient httpClient = new OkHttpClient();
        // Adds type, up set to "01", and the new status to the token and store_id that
        // requestZhifu sends.
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("store_id", stores_id)
                .add("type", type)
                .add("up", "01")
                .add("status", status)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://hb.shop.example/api/user/setStorePay")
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
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().show2Toast(DisableSettingsActivity.this, "修改成功");
                                // Reloads the whole list instead of editing the row, so the status
                                // shown comes from the server.
                                requestZhifu();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(DisableSettingsActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //拿花呗网络请求
    private void requestFenqi() {
        // Fetches the fenqi rows for this store; disableFenqi posts its changes to a different
        // endpoint.
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("store_id", stores_id)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://hb.shop.example/api/user/store_hb_fq_rate")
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
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        final DisableFenqiBean bean = gson.fromJson(object.toString(), DisableFenqiBean.class);
                        userBeen = bean.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fenqiAdapter = new DisableFenqiAdapter(DisableSettingsActivity.this, userBeen);
                                huabei_listview.setAdapter(fenqiAdapter);
                                fenqiAdapter.setOnClickDisable(new DisableFenqiAdapter.OnClickDisable() {
                                    @Override
                                    public void myTextViewClick(int id) {
                                        disableFenqi(id);
                                    }
                                });
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(DisableSettingsActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //花呗开关
    private void disableFenqi(int id) {
        // The server identifies each row by its hb_fq_num, not by its position in the list.
        DisableFenqiBean.DataBean.UserBean userBean = userBeen.get(id);
        int hb_fq_num = userBean.getHb_fq_num();
        String hb_fq_status = userBean.getHb_fq_status();
        String status = "0";
        // Flips "01" and "02" the same way disableZhifu does, and sends "0" for any other status.
        if (hb_fq_status.equals("01")) {
            status = "02";
        } else if (hb_fq_status.equals("02")) {
            status = "01";
        }
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("store_id", stores_id)
                .add("hb_fq_num", hb_fq_num + "")
                .add("status", status)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://hb.shop.example/api/user/store_hb_rate_set")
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
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().show2Toast(DisableSettingsActivity.this, "修改成功");
                                // Reloads the fenqi list so the row shows the status the server
                                // now reports.
                                requestFenqi();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(DisableSettingsActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app-wide activity manager it was added to in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
