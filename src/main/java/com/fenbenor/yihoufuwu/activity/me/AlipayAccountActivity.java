/*
 * Collects a name and a payment account, then posts them with the saved token and a fixed type
 * "1000" to the add-account endpoint. A text watcher enables the confirm button only when both
 * trimmed fields are non-empty, and determine checks both again before sending. In the OkHttp
 * callback, status "1" shows a success dialog on the UI thread, any other status shows the
 * server's msg, and a network failure shows a toast. The activity registers with the app manager
 * on create and leaves it on destroy.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityAlipayAccountBinding;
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

public class AlipayAccountActivity extends BaseActivity<ActivityAlipayAccountBinding> {

    private EditText et_alipay_name;
    private EditText et_alipay_account;
    private Button but_alipay_queding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account);
        MyApplication.getAppManager().addActivity(this);
        et_alipay_name = (EditText) findViewById(R.id.et_alipay_name);
        et_alipay_account = (EditText) findViewById(R.id.et_alipay_account);
        but_alipay_queding = (Button) findViewById(R.id.but_alipay_queding);
        setTitle("支付宝账号");
        // Each field gets its own watcher instance, but every instance reads both fields, so
        // typing in either one re-evaluates the button.
        et_alipay_name.addTextChangedListener(new MyTextWatcher());
        et_alipay_account.addTextChangedListener(new MyTextWatcher());
        but_alipay_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's state before any typing comes from the layout, because the watcher
                // runs only after a text change.
                determine();
            }
        });
    }

    //确定按钮
    private void determine() {
        // Trimming makes input of only spaces count as empty; for example "   " fails the name
        // check.
        String name = et_alipay_name.getText().toString().trim();
        String account = et_alipay_account.getText().toString().trim();
        // The name is checked first, so when both fields are empty only the name prompt appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入姓名");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(this, "请输入支付宝账号");
        } else {
            //请求数据
            requestData(name, account);
        }
    }

    //请求数据
    private void requestData(String name, String account) {
        // Token stored in shared preferences under "token_q"; if no token is stored, an empty
        // string is sent.
        String token_q = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token_q)
                .add("type", "1000")
                .add("alipay_account", account)
                .add("name", name)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/addUserAccount")
                .post(requestBody)
                .build();
        // Callbacks arrive on an OkHttp worker thread, which is why the success dialog is posted
        // through runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AlipayAccountActivity.this, "您的网络异常，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                try {
                    String str = response.body().string();
                    JSONObject object = new JSONObject(str);
                    // optString yields "" when the key is missing, which falls through to the msg
                    // branch; msg is also "" if absent.
                    String status = object.optString("status");
                    if (status.equals("1")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().show3Toast(AlipayAccountActivity.this, "添加成功");
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(AlipayAccountActivity.this, msg);
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, so the user sees no message for them.
                    e.printStackTrace();
                }
            }
        });
    }

    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String et_name = et_alipay_name.getText().toString().trim();
            String et_account = et_alipay_account.getText().toString().trim();
            // Same emptiness rule as determine, written as equals("") after trimming.
            if (!et_name.equals("") && !et_account.equals("")) {
                // Background and enabled state are changed together so the look matches whether
                // the button can be pressed.
                but_alipay_queding.setBackgroundResource(R.drawable.butten2);
                but_alipay_queding.setEnabled(true);
            } else {
                but_alipay_queding.setBackgroundResource(R.drawable.butten1);
                but_alipay_queding.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
