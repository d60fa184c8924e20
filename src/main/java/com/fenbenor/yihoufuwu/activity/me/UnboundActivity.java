/*
 * Removes the bound payout account in two steps: the user enters a phone number and requests an
 * SMS code, then submits phone and code together with the stored login token. requestCode posts an
 * RSA-encrypted sign value to the SMS endpoint and, on status "1", disables the code button and
 * starts a 60-second countdown. The handler drives that countdown by re-posting itself each second
 * until recLen reaches zero, then re-enables the button. requestQueding posts to the unbind
 * endpoint behind a loading dialog and finishes the activity on success. Both requests run through
 * OkHttp's enqueue, so their callbacks switch to the UI thread for toasts and button changes.
 */
package com.fenbenor.yihoufuwu.activity.me;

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
import com.fenbenor.yihoufuwu.databinding.ActivityUnboundBinding;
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

public class UnboundActivity extends BaseActivity<ActivityUnboundBinding> {
    private EditText et_unbound_account,et_unbound_code;
    private Button but_unbound_code,but_unbound_queding;
    /**
     * Seconds left in the resend countdown; decremented by the handler and reset to 60 each time a
     * code is sent.
     */
    private int recLen = 60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbound);
        MyApplication.getAppManager().addActivity(this);
        et_unbound_account = (EditText) findViewById(R.id.et_unbound_account);
        et_unbound_code = (EditText) findViewById(R.id.et_unbound_code);
        but_unbound_code = (Button) findViewById(R.id.but_unbound_code);
        but_unbound_queding = (Button) findViewById(R.id.but_unbound_queding);
        setTitle("解除绑定");
        but_unbound_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        but_unbound_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestQueding();
            }
        });
    }

    /**
     * Created without a Looper argument during construction, so it binds to the main thread and
     * handleMessage can update the button directly.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each message 1 is one tick: starting from 60, the first tick shows "59s" and
                    // the tick that reaches 0 shows "0s" and then replaces it at once with the
                    // resend state.
                    recLen--;
                    but_unbound_code.setText(recLen + "s");
                    // Re-posting a fresh message keeps exactly one tick pending while recLen is
                    // positive; at zero nothing is posted, which ends the countdown.
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        but_unbound_code.setText("获取");
                        but_unbound_code.setBackgroundResource(R.drawable.xiaoanniu1);
                        but_unbound_code.setEnabled(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /*   发送手机验证码*/
    private void requestCode() {
        String phone = et_unbound_account.getText().toString().trim();
        // An empty phone stops here with a toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号");
        } else {
            // The phone number travels only inside this encrypted string, built as the plain query
            // "type=del&info=1&phone=" plus the trimmed input.
            String sign = RsaHelpers.sPubEncrypt("type=del&info=1&phone=" + phone, this);
            OkHttpClient httpClient = new OkHttpClient();
            RequestBody requestBody = new FormBody.Builder()
                    .add("sign", sign)
                    .build();
            Request requestPost = new Request.Builder()
                    .url("https://pay.example/api/Sms/send")
                    .post(requestBody)
                    .build();
            // enqueue runs the callbacks on OkHttp's worker thread, which is why every toast and
            // button change below goes through runOnUiThread.
            httpClient.newCall(requestPost).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(UnboundActivity.this, "您的网络异常，请重新连接");
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The body can be read only once, so it is kept in a string before
                        // parsing.
                        String result_junge = response.body().string();
                        JSONObject jsonObject = new JSONObject(result_junge);
                        // optString returns an empty string for a missing status, so a reply
                        // without status takes the else branch and shows its msg.
                        if (jsonObject.optString("status").equals("1")) {
                            final String msg = jsonObject.optString("msg");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(UnboundActivity.this, msg);
                                    /* 从handler发送消息，通知60s倒数*/
                                    Message message = handler.obtainMessage(1);
                                    handler.sendMessageDelayed(message, 1000);
                                    but_unbound_code.setText("60s");
                                    but_unbound_code.setBackgroundResource(R.drawable.anniu2);
                                    but_unbound_code.setEnabled(false);//避免重复点击
                                    // Needed because a previous countdown leaves recLen at 0;
                                    // without it the first tick would go negative and the
                                    // countdown would never stop.
                                    recLen = 60; //恢复初值
                                }
                            });
                        } else {
                            final String msg = jsonObject.optString("msg");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(UnboundActivity.this, msg);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Read or JSON errors are only logged, so the user sees no message and the
                        // button stays clickable.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void requestQueding() {
        String phone = et_unbound_account.getText().toString().trim();
        // Phone is checked before code, and each empty field stops with its own toast before the
        // dialog is shown or any request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号");
        } else {
            String code = et_unbound_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(this,"请输入验证码");
            }else {
                // The loading dialog is shown before the request. It is removed on the failure,
                // success, error-status and exception paths below.
                LoadDialog.getLoadDialog().jiebang(this);
                // Reads the login token from shared preferences; an absent key sends an empty
                // token.
                String token = MyApplication.sp.getString("token_q","");
                OkHttpClient httpClient = new OkHttpClient();
                // Unlike the SMS request, phone and code go as plain form fields next to the
                // token.
                RequestBody requestBody = new FormBody.Builder()
                        .add("token",token)
                        .add("phone",phone)
                        .add("code",code)
                        .build();
                Request requestPost = new Request.Builder()
                        .url("https://pay.example/api/user/delAlipayAccount")
                        .post(requestBody)
                        .build();
                httpClient.newCall(requestPost).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(UnboundActivity.this, "您的网络异常，请重新连接");
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String result_doge = response.body().string();
                            JSONObject jsonObject = new JSONObject(result_doge);
                            if (jsonObject.optString("status").equals("1")) {
                                final String msg = jsonObject.optString("msg");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shows a fixed success text rather than the server's msg,
                                        // then closes this screen.
                                        ToastUtil.showToast(UnboundActivity.this, "解除绑定成功");
                                        finish();
                                        LoadDialog.getLoadDialog().removeDialog();
                                    }
                                });
                            } else {
                                final String msg = jsonObject.optString("msg");
                                PublicDialog.getPublicDialog().showToast(UnboundActivity.this,msg);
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
