/*
 * Resets a password by phone number in two steps. Requesting a code encrypts a query string
 * containing the phone with RsaHelpers, posts it as sign to the SMS endpoint, and on success
 * starts a 60-second countdown that disables the code button. Confirming checks that phone, code
 * and new password are filled, posts them to the password endpoint, and on success returns result
 * code XIUGAI_MIMA and finishes. The countdown is shared state between the success callback and a
 * Handler that reposts a what=1 message every second until recLen reaches zero.
 */
package com.fenbenor.yihoufuwu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
import com.fenbenor.yihoufuwu.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ForgotPasswoedActivity extends BaseActivity<ActivityForgotPasswoedBinding> {
    private EditText et_forgot_account;
    private EditText et_forgot_code;
    private EditText et_forgot_password;
    private Button but_forgot_code;
    private Button but_forgot_queding;

    /**
     * Seconds left on the code button. It is reset to 60 on each successful code request and
     * decremented once per handler tick.
     */
    private int recLen = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_passwoed);
        MyApplication.getAppManager().addActivity(this);

        et_forgot_account = findViewById(R.id.et_forgot_account);
        et_forgot_code = findViewById(R.id.et_forgot_code);
        et_forgot_password = findViewById(R.id.et_forgot_password);
        but_forgot_code = findViewById(R.id.but_forgot_code);
        but_forgot_queding = findViewById(R.id.but_forgot_queding);

        setTitle("忘记密码");

        but_forgot_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        but_forgot_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestQueding();
            }
        });
    }

    /**
     * Validates phone, then code, then new password, in that order. It toasts the first empty one
     * and sends nothing in that case.
     */
    private void requestQueding() {
        String phone = et_forgot_account.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToast(this,"请输入手机号");
        }else{
            String code = et_forgot_code.getText().toString().trim();
            if(TextUtils.isEmpty(code)){
                ToastUtil.showToast(this,"请输入验证码");
            }else{
                String newpassword = et_forgot_password.getText().toString().trim();
                if(TextUtils.isEmpty(newpassword)){
                    ToastUtil.showToast(this,"请输入新的密码");
                }else{
                    // A new client is built for each call, and the OkHttp callbacks run off the
                    // main thread, hence runOnUiThread for toasts and finishing.
                    OkHttpClient httpClient = new OkHttpClient();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("phone", phone)
                            .add("code", code)
                            .add("newpassword", newpassword)
                            .build();
                    Request requestPost = new Request.Builder()
                            .url("https://api.example/api/user/editPassword")
                            .post(requestBody).build();
                    httpClient.newCall(requestPost).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(ForgotPasswoedActivity.this, "您的网络异常，请重新连接");
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                JSONObject object = new JSONObject(response.body().string());
                                // Only the string "1" counts as success. A missing status reads as
                                // an empty string and falls to the msg toast.
                                if (object.optString("status").equals("1")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reuses the launching intent as the result data. The
                                            // caller sees result code XIUGAI_MIMA together with
                                            // xiugai_mima_chenggong_q set to "成功".
                                            Intent intent = getIntent();
                                            intent.putExtra("xiugai_mima_chenggong_q","成功");
                                            setResult(Constants.XIUGAI_MIMA,intent);
                                            finish();
                                            ToastUtil.showToast(ForgotPasswoedActivity.this,"密码修改成功");
                                        }
                                    });
                                } else {
                                    String msg = object.optString("msg");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast(ForgotPasswoedActivity.this,msg);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A body that fails to parse is passed to onFailure, so the user
                                // sees the same network-error toast as a failed connection.
                                onFailure(call, new IOException(e));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Needs a non-empty phone. The plain query type=editpassword&info=1&phone=<phone> is
     * encrypted, and only the resulting sign field is posted.
     */
    private void requestCode() {
        String phone = et_forgot_account.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToast(ForgotPasswoedActivity.this,"请输入手机号");
        }else{
            String type="type=editpassword&info=1&phone="+phone;
            String encrypt = RsaHelpers.sPubEncrypt(type,ForgotPasswoedActivity.this);

            OkHttpClient httpClient = new OkHttpClient();
            RequestBody requestBody = new FormBody.Builder()
                    .add("sign", encrypt)
                    .build();
            Request requestPost = new Request.Builder()
                    .url("https://api.example/api/Sms/send")
                    .post(requestBody).build();
            httpClient.newCall(requestPost).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(ForgotPasswoedActivity.this, "您的网络异常，请重新连接");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        if (object.optString("status").equals("1")) {

                            String msg = object.optString("msg");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(ForgotPasswoedActivity.this,msg);
                                    // The first tick is queued one second out and the button shows
                                    // "60s" meanwhile. The recLen reset runs before that tick
                                    // fires, so the first tick shows 59s.
                                    Message message = handler.obtainMessage(1);
                                    handler.sendMessageDelayed(message,1000);
                                    but_forgot_code.setText("60s");
                                    but_forgot_code.setBackgroundResource(R.drawable.anniu2);
                                    // Disabling the button blocks a second request while the
                                    // countdown is running, so only one tick chain is active at a
                                    // time.
                                    but_forgot_code.setEnabled(false);
                                    recLen = 60;
                                }
                            });
                        } else {
                            String msg = object.optString("msg");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(ForgotPasswoedActivity.this,msg);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(call, new IOException(e));
                    }
                }
            });
        }
    }


    /**
     * Each what=1 message decrements recLen, shows the new value and reschedules itself while
     * recLen is above zero. Starting from 60, the 60th tick reaches 0, shows "0s" and then
     * restores the "获取" label, the xiaoanniu1 background and the enabled state.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    but_forgot_code.setText(recLen + "s");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        but_forgot_code.setText("获取");
                        but_forgot_code.setBackgroundResource(R.drawable.xiaoanniu1);
                        but_forgot_code.setEnabled(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the app manager after the framework teardown, and stops the countdown.
        MyApplication.getAppManager().finishActivity(this);
        // Only what=1 messages are ever posted, so this clears the single pending tick and stops
        // the button from being updated after destroy.
        handler.removeMessages(1);
    }
}
