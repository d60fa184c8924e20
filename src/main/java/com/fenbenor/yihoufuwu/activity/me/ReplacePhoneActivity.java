/*
 * First step of changing the account phone number: it shows the logged-in number masked, texts a
 * verification code to it and checks that code with the server. requestCode sends a signed request
 * for the stored login phone. When the server answers with status "1", it starts the same
 * 60-second button countdown, run by handler and recLen. requestQueding posts the token and the
 * entered code to the user editPhone endpoint. On success it opens ReplacePhone2Activity with the
 * code in the "code_phone_q" extra and finishes itself.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityReplacePhoneBinding;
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

public class ReplacePhoneActivity extends BaseActivity<ActivityReplacePhoneBinding> {

    private int recLen = 60;
    private TextView tv_replace_phone;
    private EditText et_replace_code;
    private Button but_replace_code, but_replace_next;
    /**
     * Current number, read once in onCreate from the "login_name_q" preference; both the masked
     * label and the SMS request use it.
     */
    private String loginPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
        MyApplication.getAppManager().addActivity(this);
        tv_replace_phone = findViewById(R.id.tv_replace_phone);
        et_replace_code = findViewById(R.id.et_replace_code);
        but_replace_code = findViewById(R.id.but_replace_code);
        but_replace_next = findViewById(R.id.but_replace_next);

        setTitle("更换手机号码");
        loginPhone = MyApplication.sp.getString("login_name_q", "");
        // Keeps the first three characters and everything from index 7 on, masking indexes 3 to 6:
        // "13812345678" becomes "138****5678".
        String phone = loginPhone.substring(0, 3) + "****" + loginPhone.substring(7, loginPhone.length());
        tv_replace_phone.setText(phone);
        but_replace_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        but_replace_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestQueding();
            }
        });
    }

    /**
     * Requires a non-empty code, then sends only token and code_a; the status in the server's
     * reply decides whether the user moves on to enter a new number.
     */
    private void requestQueding() {
        final String code = et_replace_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(ReplacePhoneActivity.this,"请输入验证码");
        } else {
            // Shows the loading dialog; each callback path below dismisses it again.
            LoadDialog.getLoadDialog().yanzheng(ReplacePhoneActivity.this);
            String token = MyApplication.sp.getString("token_q", "");

            OkHttpClient client = new OkHttpClient();
            RequestBody body = new FormBody.Builder()
                    .add("token", token)
                    .add("code_a", code)
                    .build();
            Request request = new Request.Builder()
                    .url("https://api.shop-service.example/api/user/editPhone")
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoadDialog.getLoadDialog().removeDialog();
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
                                    Intent intent = new Intent(ReplacePhoneActivity.this, ReplacePhone2Activity.class);
                                    // Hands the verified code to the next screen, which sends it
                                    // again as code_a alongside the new phone's code.
                                    intent.putExtra("code_phone_q", code);
                                    startActivity(intent);
                                    // Finishes this screen so that going back from the second step
                                    // does not return here.
                                    finish();
                                    LoadDialog.getLoadDialog().removeDialog();
                                }
                            });
                        } else {
                            // On any status other than "1", the server's msg is shown through
                            // PublicDialog.
                            String msg = object.optString("msg");
                            PublicDialog.getPublicDialog().showToast(ReplacePhoneActivity.this, msg);
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                }
            });
        }
    }

    /**
     * Requests a code for loginPhone without any input check; the plain string
     * type=editphone&info=1&phone=<number> goes through RsaHelpers.sPubEncrypt and is sent as the
     * only sign field.
     */
    private void requestCode() {
        String sign = RsaHelpers.sPubEncrypt("type=editphone&info=1&phone=" + loginPhone, ReplacePhoneActivity.this);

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
                // A transport failure shows a network-error toast, posted to the UI thread because
                // OkHttp calls back on a background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(ReplacePhoneActivity.this, "您的网络异常，请重新连接");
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
                                ToastUtil.showToast(ReplacePhoneActivity.this, msg);
                                Message message = handler.obtainMessage(1);
                                // The first tick comes one second later; recLen is reset to 60 in
                                // this same runnable, before the handler can run.
                                handler.sendMessageDelayed(message, 1000);
                                but_replace_code.setText("60s");
                                but_replace_code.setBackgroundResource(R.drawable.anniu2);
                                but_replace_code.setEnabled(false);
                                recLen = 60;
                            }
                        });
                    } else {
                        final String msg = object.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(ReplacePhoneActivity.this, msg);
                            }
                        });
                    }
                } catch (Exception e) {
                    // An unparseable response is only logged, and the button stays enabled.
                    e.printStackTrace();
                }
            }
        });
    }

    //获得一个handler，用于验证码按钮的倒计时
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//重写handleMessage
            // One tick per what=1 message: decrement, show, and queue again while above zero; at 0
            // the label, background and enabled state are restored, about 60 seconds after the
            // code was sent.
            switch (msg.what) {
                case 1:
                    recLen--;
                    but_replace_code.setText(recLen + "s");
                    if (recLen > 0) {
                        Message msg1 = handler.obtainMessage(1);//获得message
                        handler.sendMessageDelayed(msg1, 1000);
                    } else {
                        but_replace_code.setText("获取");
                        but_replace_code.setBackgroundResource(R.drawable.xiaoanniu1);
                        but_replace_code.setEnabled(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the app manager, matching addActivity in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
