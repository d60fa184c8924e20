/*
 * Edits one store's rate on a single-field screen. The toolbar save button calls requestData, and
 * the clear area empties the input. requestData refuses an empty value, then posts the token, the
 * store id from the launching intent and the new rate. On status "1" it puts the new rate into
 * that same intent and sets it as this activity's result, so the calling screen can read the saved
 * value back.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv2Binding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ForgotFeilv2Activity extends BaseActivity<ActivityForgotFeilv2Binding> {

    private EditText ed_feilv_content;
    private LinearLayout ll_feilv_qingchu;
    /**
     * Assigned in requestData and read again in the success callback, so the result carries the
     * same intent that started this screen.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_feilv2);
        MyApplication.getAppManager().addActivity(this);
        ed_feilv_content = findViewById(R.id.ed_feilv_content);
        ll_feilv_qingchu = findViewById(R.id.ll_feilv_qingchu);
        setTitle("修改费率");
        TextView baocun = setBaocun();
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each save click sends a new request; clicks are not blocked while one is in
                // flight, except by whatever the dialog itself does.
                requestData();
            }
        });
        ll_feilv_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text in place rather than replacing the Editable.
                ed_feilv_content.getText().clear();
            }
        });
    }

    /**
     * 提交输入框中输入的新费率
     */
    private void requestData() {
        // Declared final so the success callback can place the exact value it sent into the
        // result.
        final String feilv = ed_feilv_content.getText().toString().trim();
        if (TextUtils.isEmpty(feilv)){
            ToastUtil.showToast(this,"请输入修改的费率");
        }else {
            // The saving dialog opens only after the empty check passes; every reply path below
            // removes it.
            LoadDialog.getLoadDialog().baocun(this);
            intent = getIntent();
            // The store id extra must be a String, because it is cast directly.
            String stores_id = (String) intent.getSerializableExtra("shanghu_me_feilv_id_q");
            String token = MyApplication.sp.getString("token_q", "");
            OkHttpClient httpClient = new OkHttpClient();
            RequestBody requestBody = new FormBody.Builder()
                    .add("token",token)
                    .add("store_id",stores_id)
                    .add("ta_rate",feilv)
                    .build();
            Request requestPost = new Request.Builder()
                    .url("https://hb.rate-service.example/api/user/StoreRate")
                    .post(requestBody)
                    .build();
            // The reply arrives on an OkHttp worker thread, so the result and toast are set
            // through runOnUiThread.
            httpClient.newCall(requestPost).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(ForgotFeilv2Activity.this, "您的网络异常，请重新连接");
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        String status = object.optString("status");
                        // A missing status reads as an empty string and falls into the else
                        // branch.
                        if (status.equals("1")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The result is set only when the server reports success, so
                                    // the caller receives the new rate under
                                    // "shanghu_me_feilv_text_q" with code SHANGHU_ME_FEILV_S only
                                    // in that case.
                                    intent.putExtra("shanghu_me_feilv_text_q",feilv);
                                    setResult(Constants.SHANGHU_ME_FEILV_S,intent);
                                    PublicDialog.getPublicDialog().show3Toast(ForgotFeilv2Activity.this,"修改商户费率成功");
                                    LoadDialog.getLoadDialog().removeDialog();
                                }
                            });

                        }else {
                            // Shows the server's own message; the input keeps its text so the user
                            // can retry.
                            String msg = object.optString("msg");
                            PublicDialog.getPublicDialog().showToast(ForgotFeilv2Activity.this,msg);
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    }catch (Exception e){
                        // Covers a body that is not valid JSON or cannot be read, closing the
                        // dialog without any message.
                        e.printStackTrace();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity registration made in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }

}
