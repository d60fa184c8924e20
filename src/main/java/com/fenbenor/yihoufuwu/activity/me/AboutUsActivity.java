/*
 * Shows the about screen. The installed version name goes into a label, and the app id is posted
 * to the app-info endpoint. OkHttp runs that call on a background thread. On status "1" the parsed
 * data is kept in a field, and the title, domain text and icon are filled in on the UI thread; a
 * failed call shows a network toast instead. The row click passes the loaded about-us object and
 * phone number on to AboutXiangyongActivity, so it can only act after the response has filled that
 * field. The activity registers with the app manager on create and leaves it on destroy.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.AppInfoBean;
import com.fenbenor.yihoufuwu.databinding.ActivityAboutUsBinding;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    private TextView baneben;
    private LinearLayout ll_about_xiangtong;
    /**
     * Written from the OkHttp callback thread and read by the click listener on the main thread;
     * stays null until a status "1" response has been parsed.
     */
    private AppInfoBean.DataBean data;
    private TextView tv_us_text;
    private TextView tv_yuming;
    private ImageView iv_us_icon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Paired with finishActivity in onDestroy so the app manager's list tracks only live
        // screens.
        MyApplication.getAppManager().addActivity(this);
        ll_about_xiangtong = (LinearLayout) findViewById(R.id.ll_about_xiangtong);
        baneben = (TextView) findViewById(R.id.baneben);
        tv_us_text = (TextView) findViewById(R.id.tv_us_text);
        tv_yuming = (TextView) findViewById(R.id.tv_yuming);
        iv_us_icon = (ImageView) findViewById(R.id.iv_us_icon);
        setTitle("关于我们");
        // getVersionName returns "" when the lookup fails, so the label then ends at the "V"
        // prefix; a version of 2.1.0 gives "版本号 V2.1.0".
        String versionName = getVersionName();
        baneben.setText("版本号 V" + versionName);
        // The request is asynchronous and the listener below is set before any reply arrives,
        // which is why the click checks data first.
        requestInfo();
        ll_about_xiangtong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // app info not loaded yet
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(AboutUsActivity.this, AboutXiangyongActivity.class);
                // The keys "sss" and "aaa" must match the ones AboutXiangyongActivity reads with
                // getSerializableExtra.
                intent.putExtra("sss", data.getAbout_us());
                intent.putExtra("aaa", data.getApp_phone());
                startActivity(intent);
            }
        });
    }

    private void requestInfo() {
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("app_id", "YOUR_APP_ID")
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/info/getAppMsg")
                .post(requestBody)
                .build();
        // enqueue delivers both callbacks on an OkHttp worker thread, so view updates are wrapped
        // in runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AboutUsActivity.this, "您的网络异常，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A response body can be read only once, so the text is kept in str and parsed
                    // from there.
                    String str = response.body().string();
                    JSONObject object = new JSONObject(str);
                    // optString yields "" when status is absent, so a missing field goes to the
                    // else branch.
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        // Serialises the JSONObject back to text so Gson can map the whole payload
                        // onto AppInfoBean.
                        AppInfoBean appInfoBean = gson.fromJson(object.toString(), AppInfoBean.class);
                        data = appInfoBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // the screen was left while the info loaded
                                if (isFinishing()) {
                                    return;
                                }
                                tv_us_text.setText(data.getAbout_us().getAbout_title());
                                tv_yuming.setText(data.getYm());
                                Glide.with(AboutUsActivity.this).load(data.getApp_icon()).into(iv_us_icon);
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AboutUsActivity.this, msg);
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, which leaves data null and the views at their
                    // layout values.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 版本号
     */
    private String getVersionName() {
        // Starting from "" means a failed lookup returns an empty string rather than null.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            // Flags of 0 ask for basic package info only, which already carries versionName.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
