/*
 * Second step of changing the account phone number: the user enters a new number, requests an SMS
 * code for it, then submits the new number and that code together with the code already checked on
 * the previous screen. requestCode posts an encrypted sign to the SMS endpoint. When the server
 * answers with status "1", it starts a 60-second button countdown that handler drives one tick per
 * second through recLen. requestQueding posts the token, both codes and the new phone to the user
 * editPhone endpoint. On success it clears the saved login name and password, closes every tracked
 * activity and opens the login screen.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityReplacePhone2Binding;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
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

public class ReplacePhone2Activity extends BaseActivity<ActivityReplacePhone2Binding> {

    /**
     * Seconds left in the resend countdown; set back to 60 each time a code is sent and lowered by
     * handler once per tick.
     */
    private int recLen = 60;
    private EditText et_replace2_phone, et_replace2_code;
    private Button but_replace2_code, but_replace2_complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone2);
        // Registers with the app-wide activity manager so finishAllActivity can close this screen;
        // onDestroy removes it again.
        MyApplication.getAppManager().addActivity(this);
        et_replace2_phone = findViewById(R.id.et_replace2_phone);
        et_replace2_code = findViewById(R.id.et_replace2_code);
        but_replace2_code = findViewById(R.id.but_replace2_code);
        but_replace2_complete = findViewById(R.id.but_replace2_complete);

        setTitle("更换手机号码");
        but_replace2_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        but_replace2_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestQueding();
            }
        });
    }

    /**
     * Checks the new phone first, then the new code, showing a toast and stopping at whichever is
     * empty; only with both present does it show the loading dialog and send the request.
     */
    private void requestQueding() {
        final String phone = et_replace2_phone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(ReplacePhone2Activity.this,"请输入您的手机号");
        } else {
            final String code = et_replace2_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(ReplacePhone2Activity.this,"请输入验证码");
            } else {
                LoadDialog.getLoadDialog().xiugai(ReplacePhone2Activity.this);
                Intent i = getIntent();
                // The code checked on the first screen, passed in the "code_phone_q" extra; it was
                // put as a String, which is Serializable, so the cast holds.
                String code_phone_q = (String) i.getSerializableExtra("code_phone_q");
                // Session token from shared preferences, or an empty string if none is stored.
                String token = MyApplication.sp.getString("token_q", "");

                OkHttpClient client = new OkHttpClient();
                // code_a carries the first-screen code and code_b the code just sent to the new
                // phone.
                RequestBody body = new FormBody.Builder()
                        .add("token", token)
                        .add("code_a", code_phone_q)
                        .add("phone", phone)
                        .add("code_b", code)
                        .build();
                Request request = new Request.Builder()
                        .url("https://api.shop-service.example/api/user/editPhone")
                        .post(body)
                        .build();
                // OkHttp runs these callbacks on a background thread, so view work on success is
                // posted with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the dialog is dismissed without any message to the
                        // user.
                        LoadDialog.getLoadDialog().removeDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            String status = object.optString("status");
                            // Only the string "1" counts as success; any other status, or a
                            // missing one (optString gives ""), goes to the msg branch.
                            if (status.equals("1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ReplacePhone2Activity.this,"修改手机号成功");
                                        // Drops the saved login name and password; commit writes
                                        // synchronously, so they are gone before the login screen
                                        // starts.
                                        SharedPreferences.Editor ed = MyApplication.sp.edit();
                                        ed.remove("login_password_q");
                                        ed.remove("login_name_q");
                                        ed.commit();

                                        // Closes every activity the app manager tracks and then
                                        // opens LoginActivity; finish() ends this screen as well.
                                        MyApplication.getAppManager().finishAllActivity();
                                        startActivity(new Intent(ReplacePhone2Activity.this, LoginActivity.class));
                                        finish();
                                        LoadDialog.getLoadDialog().removeDialog();
                                    }
                                });
                            } else {
                                String msg = object.optString("msg");
                                PublicDialog.getPublicDialog().showToast(ReplacePhone2Activity.this, msg);
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        } catch (Exception e) {
                            // A read or JSON parse error is only logged, and the dialog is
                            // dismissed.
                            e.printStackTrace();
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks the server to text a code to the entered new phone; an empty field only produces a
     * toast and sends nothing.
     */
    private void requestCode() {
        final String phone = et_replace2_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(ReplacePhone2Activity.this,"请输入您的手机号");
        } else {
            // The plain string type=editphone&info=1&phone=<new phone> is passed through
            // RsaHelpers.sPubEncrypt, and the result is sent as the only form field.
            String sign = RsaHelpers.sPubEncrypt("type=editphone&info=1&phone=" + phone, ReplacePhone2Activity.this);

            OkHttpClient client = new OkHttpClient();
            RequestBody body = new FormBody.Builder()
                    .add("sign", sign)
                    .build();
            Request request = new Request.Builder()
                    .url("https://api.shop-service.example/api/Sms/send")
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(ReplacePhone2Activity.this, "您的网络异常，请重新连接");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        String status = object.optString("status");
                        if (status.equals("1")) {
                            final String msg = object.optString("msg");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(ReplacePhone2Activity.this, msg);
                                    // Schedules the first tick one second out; recLen is reset
                                    // below in this same UI-thread runnable, which finishes before
                                    // the handler can run, so counting always starts from 60.
                                    Message message = handler.obtainMessage(1);
                                    handler.sendMessageDelayed(message,1000);
                                    but_replace2_code.setText("60s");
                                    but_replace2_code.setBackgroundResource(R.drawable.anniu2);
                                    // Stays disabled so no further code can be requested until the
                                    // countdown ends.
                                    but_replace2_code.setEnabled(false);
                                    recLen = 60;
                                }
                            });
                        } else {
                            final String msg = object.optString("msg");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(ReplacePhone2Activity.this, msg);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    //获得一个handler，用于验证码按钮的倒计时
    final Handler handler = new Handler() {
        // Built with no Looper argument in a field initializer, so it uses the looper of the
        // thread that constructs the activity, the main thread, which lets handleMessage change
        // the button directly.
        @Override
        public void handleMessage(Message msg) {//重写handleMessage
            // Each what=1 message is one tick: recLen drops by one and is shown, and another tick
            // is queued while it stays above zero. Starting from 60, the first tick shows 59s
            // after one second, and the sixtieth tick, about a minute in, reaches 0, restores the
            // label and background and re-enables the button.
            switch (msg.what) {
                case 1:
                    recLen--;
                    but_replace2_code.setText(recLen + "s");
                    if (recLen > 0) {
                        Message msg1 = handler.obtainMessage(1);//获得message
                        handler.sendMessageDelayed(msg1, 1000);
                    } else {
                        but_replace2_code.setText("获取");
                        but_replace2_code.setBackgroundResource(R.drawable.xiaoanniu1);
                        but_replace2_code.setEnabled(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the app manager's list, pairing with addActivity in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
