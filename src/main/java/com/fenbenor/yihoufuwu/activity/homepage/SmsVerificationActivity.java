/*
 * Lets the user request an SMS code for a phone number and then submit that code to open a channel
 * for a store. onCreate reads the channel type and store id from the launching intent and wires
 * the two buttons. requestCode posts a token plus an RSA-encrypted sign string, and on success
 * starts a 60-second countdown on the code button. The handler drives that countdown through the
 * shared recLen field, and requestQueding posts the code and sets the activity result. OkHttp
 * callbacks run on a worker thread, so UI changes are posted with runOnUiThread.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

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
import com.fenbenor.yihoufuwu.databinding.ActivitySmsVerificationBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.RsaHelpers;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.wevey.selector.dialog.ShenqingDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SmsVerificationActivity extends BaseActivity<ActivitySmsVerificationBinding> {

    /**
     * Seconds left on the code button; set to 60 when a code is sent and lowered by one on each
     * handler tick.
     */
    private int recLen = 60;
    private Button but_forgot_code, but_forgot_queding;
    private EditText et_forgot_account, et_forgot_code;
    /**
     * Read once from the launching intent in onCreate and sent with both requests.
     */
    private String ways_type, store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verification);
        // Registers this screen with the app manager; onDestroy calls finishActivity to match.
        MyApplication.getAppManager().addActivity(this);

        et_forgot_account = (EditText) findViewById(R.id.et_forgot_account);
        et_forgot_code = (EditText) findViewById(R.id.et_forgot_code);
        but_forgot_code = (Button) findViewById(R.id.but_forgot_code);
        but_forgot_queding = (Button) findViewById(R.id.but_forgot_queding);
        setTitle("短信验证");

        Intent intent = getIntent();
        // Both extras are read as Serializable and cast, so an extra holding a non-String value
        // throws ClassCastException here.
        ways_type = (String) intent.getSerializableExtra("kaitong_tongdao_q");
        store_id = (String) intent.getSerializableExtra("shangpin_id_q");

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
     * Checks the phone field first, then the code field; either one empty only shows a toast and
     * sends nothing. The phone is checked but not sent in this request.
     */
    private void requestQueding() {
        String phone = et_forgot_account.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号，获取验证码");

        } else {
            String code = et_forgot_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(this, "请输入验证码");

            } else {

                // Full-screen dialog used as a busy indicator; both network callbacks dismiss it.
                final ShenqingDialog dialog = new ShenqingDialog.Builder(this)
                        .setHeight(1f)
                        .setWidth(1f)
                        .build();
                dialog.show();
                // A missing stored token is sent as an empty string rather than stopping the
                // request.
                String token = MyApplication.sp.getString("token_q", "");

                // Connect, read and write timeouts are each 300000 ms, which is five minutes.
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder().connectTimeout(300000, TimeUnit.MILLISECONDS).
                        readTimeout(300000, TimeUnit.MILLISECONDS).writeTimeout(300000, TimeUnit.MILLISECONDS);
                OkHttpClient httpClient = okHttpClientBuilder.build();
                RequestBody requestBody = new FormBody.Builder()
                        .add("token", token)
                        .add("type", ways_type)
                        .add("code", code)
                        .add("store_id", store_id)
                        .build();
                Request requestPost = new Request.Builder()
                        .url("https://api.example/api/user/openways")
                        .post(requestBody)
                        .build();
                httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        dialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            // optString returns an empty string for a missing key, so only an
                            // explicit status of "1" counts as success.
                            if (object.optString("status").equals("1")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reuses the launching intent as result data, adding one
                                        // extra, so the caller gets its own extras back with
                                        // result code TONGDAO_RUZHU once this activity finishes.
                                        Intent intent = getIntent();
                                        intent.putExtra("12533", "成功");
                                        setResult(Constants.TONGDAO_RUZHU, intent);

                                        PublicDialog.getPublicDialog().show3Toast(SmsVerificationActivity.this, "通道申请成功，等待审核");
                                    }
                                });

                            } else {
                                // Any other status shows the server's msg text.
                                String msg = object.optString("msg");
                                PublicDialog.getPublicDialog().showToast(SmsVerificationActivity.this, msg);
                            }

                        } catch (Exception e) {
                            // A body that is not valid JSON lands here and is only printed; the
                            // user sees no message.
                            e.printStackTrace();
                        }

                    }
                });

            }
        }
    }

    /**
     * Same empty-phone guard as requestQueding; when it passes, the phone travels only inside the
     * encrypted sign value.
     */
    private void requestCode() {
        String phone = et_forgot_account.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号");

        } else {
            String token = MyApplication.sp.getString("token_q", "");
            // With type "A", phone "123" and store_id "5", this builds
            // "type=A&info=1&phone=123&store_id=5"; info is always 1.
            String signText = "type=" + ways_type + "&info=1" + "&phone=" + phone + "&store_id=" + store_id;
            // The encrypted string is the only request field besides the token, so the type, phone
            // and store id are not sent in plain form.
            String sign = RsaHelpers.sPubEncrypt(signText, this);

            // Uses a default client, not the five-minute timeouts set in requestQueding.
            OkHttpClient httpClient = new OkHttpClient();
            RequestBody requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("sign", sign)
                    .build();
            Request requestPost = new Request.Builder()
                    .url("https://api.example/api/Sms/send")
                    .post(requestBody)
                    .build();
            httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        // The countdown starts only on status "1"; on any other status the button
                        // stays enabled so the user can ask again.
                        if (object.optString("status").equals("1")) {
                            final String msg = object.optString("msg");
                            SmsVerificationActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(SmsVerificationActivity.this, msg);

                                    //发送验证码，按钮开始读秒
                                    // A countdown still running from an earlier tap is dropped,
                                    // so only one counts down.
                                    handler.removeMessages(1);
                                    Message message = handler.obtainMessage(1);
                                    handler.sendMessageDelayed(message, 1000);// 1000ms
                                    but_forgot_code.setText("60s");
                                    but_forgot_code.setBackgroundResource(R.drawable.anniu2);
                                    but_forgot_code.setEnabled(false);
                                    recLen = 60;
                                }
                            });

                        } else {
                            final String msg = object.optString("msg");
                            SmsVerificationActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(SmsVerificationActivity.this, msg);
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

    /**
     * Created during field initialisation on the main thread, so the no-argument Handler uses the
     * main looper and handleMessage may touch views directly.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace: recLen is reset to 60 and the button shows "60s". The first tick a
                    // second later shows "59s", and ticks continue once per second until recLen
                    // reaches 0, about 60 seconds in all.
                    recLen--;
                    but_forgot_code.setText(recLen + "s");
                    // Each tick schedules the next only while time remains. At zero the chain
                    // stops, and the button text, background and enabled state are restored.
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
            // Passes the message on to the base Handler after the countdown logic.
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
