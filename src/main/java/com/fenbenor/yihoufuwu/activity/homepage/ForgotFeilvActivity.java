/*
 * Lets the user type a new user rate and saves it by posting the stored token, a user ID read from
 * the launching intent and the trimmed rate to the EditUserRate endpoint. The save button calls
 * requestData, which checks the text, shows a loading dialog and sends the form asynchronously,
 * while the clear row empties the field. A reply with status "1" puts the rate into the launching
 * intent and returns it as the result under code SHEZHI_FEILV. The loading dialog is removed on
 * network failure, on any other status and when parsing fails.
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
import com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilvBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ForgotFeilvActivity extends BaseActivity<ActivityForgotFeilvBinding> {
    /**
     * Set in requestData before the call is queued and read back in the success callback, which
     * adds the rate extra and hands it to setResult.
     */
    private Intent intent;
    private EditText ed_feilv_content;
    private LinearLayout ll_feilv_qingchu;

    @Override protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_feilv);
        // Paired with finishActivity in onDestroy.
        MyApplication.getAppManager().addActivity(this);
        ed_feilv_content = (EditText) findViewById(R.id.ed_contacts_phone);
        ll_feilv_qingchu = (LinearLayout)findViewById(R.id.ll_contacts_qingchu);
        setTitle("修改费率");
        TextView baocun= setBaocun();
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick (View v) {
                requestData();
            }
        });
        ll_feilv_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick (View v) {
                ed_feilv_content.getText().clear();
            }
        });
    }

    private void requestData() {
        // Trimming means spaces alone fail the empty check and no request is made.
        final String feilv = ed_feilv_content.getText().toString().trim();
        if(TextUtils.isEmpty(feilv)){
            ToastUtil.showToast(this,"请输入修改的费率");
        }else {
            intent = getIntent();
            // The cast relies on the caller having put a String under this key.
            String user_id = (String) intent.getSerializableExtra("shezhi_feilv_ID_q");
            LoadDialog.getLoadDialog().baocun(this);
            String token = MyApplication.sp.getString("token_q", "");
            // A new client is created on each save tap.
            OkHttpClient httpClient = new OkHttpClient();
            RequestBody body = new FormBody.Builder()
                    .add("token", token)
                    .add("user_id", user_id)
                    .add("ta_rate", feilv)
                    .build();
            Request request = new Request.Builder()
                    .url("https://hb.merchant.example/api/user/EditUserRate")
                    .post(body)
                    .build();
            // The callbacks run on an OkHttp worker thread, so any UI change inside them is posted
            // with runOnUiThread.
            httpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override public void onFailure (Call call, IOException e) {
                    ForgotFeilvActivity.this.runOnUiThread(new Runnable() {
                        @Override public void run () {
                            ToastUtil.showToast(ForgotFeilvActivity.this, "您的网络异常，请重新连接");
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    });
                }

                @Override public void onResponse (Call call, Response response) throws IOException {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        // optString gives an empty string for a missing "status" and converts a
                        // numeric 1 to "1", so only a status equal to 1 in either form reaches the
                        // success branch.
                        if (object.optString("status").equals("1")){
                            ForgotFeilvActivity.this.runOnUiThread(new Runnable() {
                                @Override public void run () {
                                    // The caller reads the new rate from this key, paired with
                                    // result code SHEZHI_FEILV.
                                    intent.putExtra("shezhi_feilv_text_q", feilv);
                                    setResult(Constants.SHEZHI_FEILV, intent);
                                    PublicDialog.getPublicDialog().show3Toast(ForgotFeilvActivity.this,"修改费率成功");
                                    LoadDialog.getLoadDialog().removeDialog();
                                }
                            });
                        }else {
                            // The server's "msg" text is shown unchanged, empty when absent.
                            String msg = object.optString("msg");
                            PublicDialog.getPublicDialog().showToast(ForgotFeilvActivity.this,msg);
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                }
            });
        }
    }

    @Override protected void onDestroy () {
        super.onDestroy();
        // Removes this activity from the app manager's list.
        MyApplication.getAppManager().finishActivity(this);
    }
}
