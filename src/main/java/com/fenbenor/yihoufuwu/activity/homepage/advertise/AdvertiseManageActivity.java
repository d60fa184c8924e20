/*
 * Lists the store's ads in a grid and lets the user add, open, delete, enable or disable them.
 * requestData posts the saved token to the list endpoint, parses the reply with Gson into
 * beanData, and then, on the UI thread, builds a new adapter and binds the tap, hide, delete and
 * toggle callbacks. deleteData and tingyongData each post one change and call requestData again on
 * success, so the grid always reloads from the server. Adding and opening details are started for
 * a result, and onActivityResult reloads the list when an intent comes back. A reply counts as
 * success only when its status field equals "1".
 */
package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.AdvertiseManageAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.AdvertiseManageBean;
import com.fenbenor.yihoufuwu.databinding.ActivityAdvertiseManageBinding;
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

/**
 * 广告管理
 */
public class AdvertiseManageActivity extends BaseActivity<ActivityAdvertiseManageBinding> {

    private GridView adver_gridview;
    private AdvertiseManageAdapter adapter;
    /**
     * Rows from the latest successful list reply. It is replaced on the network callback thread
     * and then read on the UI thread, and the positions the adapter reports are indexes into it.
     */
    private List<AdvertiseManageBean.DataBean> beanData;
    private LinearLayout ll_adver_prompt;//空的时候的显示
    /**
     * Stays -1 until the adapter's hide callback reports a row id. While it is not -1, a grid tap
     * hides the adapter's controls instead of opening the details screen.
     */
    private int xianshi = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_manage);
        // Registers with the app-wide manager; onDestroy removes this activity again.
        MyApplication.getAppManager().addActivity(AdvertiseManageActivity.this);
        adver_gridview = (GridView) findViewById(R.id.adver_gridview);
        ll_adver_prompt = (LinearLayout) findViewById(R.id.ll_adver_prompt);
        setTitle("广告管理");
        RelativeLayout addCashier = addCashier();
        // The prompt layout shows whenever the adapter has no rows, including before the first
        // reply arrives.
        adver_gridview.setEmptyView(ll_adver_prompt);
        //添加广告
        addCashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvertiseManageActivity.this, AddAdvertiseActivity.class);
                // The request code lets onActivityResult tell a return from this screen apart from
                // a return from the details screen.
                startActivityForResult(intent, Constants.ADD_GUANGGAO);
            }
        });

        // First load. The same method runs again after every add, edit, delete or toggle.
        requestData();
    }

    /**
     * 删除
     */
    private void deleteData(int id) {
        // Takes the ad's server id, not its grid position; the delete callback maps the position
        // to the id first. Each path below removes this dialog again.
        LoadDialog.getLoadDialog().shanchu(AdvertiseManageActivity.this);
        // The saved login token, or an empty string if none is stored, is sent with every request
        // in this class.
        String token = MyApplication.sp.getString("token_q", "");

        OkHttpClient client = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("token", token)
                .add("id", id + "")
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/ad/del")
                .post(formBody)
                .build();
        // enqueue runs the callbacks on an OkHttp background thread, so UI work is wrapped in
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AdvertiseManageActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A body that is not JSON throws, and the catch only removes the dialog.
                    JSONObject jb = new JSONObject(response.body().string());
                    String status = jb.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().show2Toast(AdvertiseManageActivity.this, "删除成功");
                                // After this dialog is removed, requestData shows its own loading
                                // dialog and reloads the grid so the deleted row disappears.
                                LoadDialog.getLoadDialog().removeDialog();
                                //刷新数据
                                requestData();

                            }
                        });
                    } else {
                        // Any status other than "1" shows the server's msg text; optString gives
                        // an empty string when msg is absent.
                        String msg = jb.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AdvertiseManageActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }


    /**
     * 网络请求
     */
    private void requestData() {
        // The loading dialog stays up until one of the reply or failure branches removes it.
        LoadDialog.getLoadDialog().loadDialog(AdvertiseManageActivity.this);
        String token = MyApplication.sp.getString("token_q", "");

        OkHttpClient client = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("token", token)
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/ad/lists")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AdvertiseManageActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final JSONObject jb = new JSONObject(response.body().string());
                    String status = jb.optString("status");
                    if (status.equals("1")) {
                        // Gson maps the whole reply, and beanData becomes the reply's data list.
                        Gson gson = new Gson();
                        //成功
                        AdvertiseManageBean bean = gson.fromJson(jb.toString(), AdvertiseManageBean.class);
                        // Assigned here, before the UI runnable is posted, so the adapter built
                        // below sees the new rows.
                        beanData = bean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each reload creates a new adapter and new listeners that replace
                                // the previous ones.
                                adapter = new AdvertiseManageAdapter(AdvertiseManageActivity.this, beanData);
                                adver_gridview.setAdapter(adapter);
                                adver_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (xianshi == -1) {

                                            // The grid position matches the index in beanData that
                                            // the adapter was built from.
                                            AdvertiseManageBean.DataBean dataBean = beanData.get(position);
                                            Intent intent = new Intent(AdvertiseManageActivity.this, AdvertiseDetailsActivity.class);
                                            intent.putExtra(Constants.GUANGGAO_XIANGQING, dataBean);
                                            // Editing returns through GUANGGAO_XIUGAI so that
                                            // onActivityResult can reload.
                                            startActivityForResult(intent, Constants.GUANGGAO_XIUGAI);
                                        } else {
                                            // Calls setYincang(-1) on the adapter instead of
                                            // opening the ad.
                                            adapter.setYincang(-1);
                                        }

                                    }
                                });
                                adapter.setOnClickYincang(new AdvertiseManageAdapter.onClickYincang() {
                                    @Override
                                    public void myTextViewClick(int id) {
                                        xianshi = id;
                                    }
                                });
                                //删除
                                adapter.setOnClickDelete(new AdvertiseManageAdapter.onClickDelete() {
                                    @Override
                                    public void myTextViewClick(int id) {
                                        // The delete callback reports a position, which is turned
                                        // into the ad's server id here. The toggle callback below
                                        // passes its position straight to tingyongData.
                                        int idQ = beanData.get(id).getId();
                                        deleteData(idQ);


                                    }
                                });
                                //停用或者启用
                                adapter.setOnClickTingyong(new AdvertiseManageAdapter.onClickTingyong() {
                                    @Override
                                    public void myTextViewClick(int id) {
                                        tingyongData(id);

                                    }
                                });
                                // The dialog is removed only after the adapter and all listeners
                                // are in place.
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else if (status.equals("2")) {
                        // Status "2" only removes the dialog and leaves the previous adapter and
                        // rows as they were.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        String msg = jb.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AdvertiseManageActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }


    /**
     * 停用或者启用
     */
    private void tingyongData(int position) {
        // Toggles one ad by resending all of its stored fields to the add-or-update endpoint with
        // only the status flipped. No loading dialog is shown for this request.
        String token = MyApplication.sp.getString("token_q", "");
        // The position indexes the rows of the last successful list reply.
        AdvertiseManageBean.DataBean dataBean = beanData.get(position);

        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        // Every toggle sends the fixed values "up" for request and "1" for is_frist.
        builder.add("request", "up");
        builder.add("id", dataBean.getId() + "");
        builder.add("ad_name", dataBean.getAd_name());
        builder.add("position_id", dataBean.getPosition_id());
        builder.add("store_user_id", dataBean.getStore_user_id());
        builder.add("position_name", dataBean.getPosition_name());
        builder.add("store_user_name", dataBean.getStore_user_name());
        builder.add("url", dataBean.getUrl());
        builder.add("image_a_url", dataBean.getImage_a_url());
        builder.add("time_start", dataBean.getTime_start());
        builder.add("time_end", dataBean.getTime_end());
        builder.add("is_frist", "1");
        // Status 1 is sent as 2 and status 2 as 1; any other value adds no status field at all.
        int status = dataBean.getStatus();
        if (status == 1) {
            builder.add("status", "2");
        } else if (status == 2) {
            builder.add("status", "1");
        }


        // The second and third image URLs are sent only when they are non-empty, so blank optional
        // images are left out of the form.
        if (!TextUtils.isEmpty(dataBean.getImage_b_url())) {
            builder.add("image_b_url", dataBean.getImage_b_url());
        }
        if (!TextUtils.isEmpty(dataBean.getImage_c_url())) {
            builder.add("image_c_url", dataBean.getImage_c_url());
        }
        RequestBody formBody = builder.build();
        Request request = new Request.Builder().url("https://api.example/api/ad/addupdate").post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AdvertiseManageActivity.this, "您的网络异常，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jb = new JSONObject(response.body().string());
                    String status = jb.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().show2Toast(AdvertiseManageActivity.this, "修改成功");
                                // The reload shows the new status and brings its own loading
                                // dialog.
                                requestData();
                            }
                        });
                    } else {
                        String msg = jb.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AdvertiseManageActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode, Intent data) {
        // Only the request code and a non-null data intent are checked; resultCode is ignored, so
        // any returned intent triggers a reload.
        super.onActivityResult(requestCode, resultCode, data);
        if (Constants.ADD_GUANGGAO == requestCode) {//添加广告
            if (data != null) {
                requestData();
            }
        }
        //详情
        if (Constants.GUANGGAO_XIUGAI == requestCode) {//详情
            if (data != null) {
                requestData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the manager that onCreate added this activity to.
        MyApplication.getAppManager().finishActivity(AdvertiseManageActivity.this);
    }
}
