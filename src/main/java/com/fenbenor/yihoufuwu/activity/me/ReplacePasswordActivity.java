/*
 * Lets a logged-in user change the login password. The old password and the new one, typed twice,
 * are checked for being non-empty and then posted to the server with the saved token. A loading
 * dialog covers the request and is removed on every outcome of the callback. On success the saved
 * login password is dropped, every activity tracked by the app manager is finished and the login
 * screen is opened; otherwise the server's msg is shown.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.activity.LoginActivity;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityReplacePasswordBinding;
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

public class ReplacePasswordActivity extends BaseActivity<ActivityReplacePasswordBinding> {
    private EditText et_pass_yuan;
    private EditText et_pass_xin;
    private EditText et_pass_xin2;
    private Button but_pass_complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_password);
        MyApplication.getAppManager().addActivity(this);
        et_pass_yuan = (EditText) findViewById(R.id.et_pass_yuan);
        et_pass_xin = (EditText) findViewById(R.id.et_pass_xin);
        et_pass_xin2 = (EditText) findViewById(R.id.et_pass_xin2);
        but_pass_complete = (Button) findViewById(R.id.but_pass_complete);
        setTitle("修改登录密码");
        // The button only starts requestQueding; all checks and the request happen there.
        but_pass_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestQueding();
            }
        });
    }

    /**
     * Checks the three fields in order and stops at the first empty one with its own prompt, so at
     * most one toast shows. Values are trimmed, so input made only of spaces counts as empty.
     * Whether the two new passwords match is not checked here; both are sent to the server.
     */
    private void requestQueding() {
        String yuan = et_pass_yuan.getText().toString().trim();
        if (!TextUtils.isEmpty(yuan)) {
            String xin = et_pass_xin.getText().toString().trim();
            if (!TextUtils.isEmpty(xin)) {
                String xin2 = et_pass_xin2.getText().toString().trim();
                if (!TextUtils.isEmpty(xin2)) {
                    // Shown before the request. Each callback path below removes it: failure,
                    // success, error status and exception.
                    LoadDialog.getLoadDialog().xiugai(ReplacePasswordActivity.this);
                    String token = MyApplication.sp.getString("token_q", ""); //token
                    OkHttpClient httpClient = new OkHttpClient();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("token", token)
                            .add("oldpassword", yuan)
                            .add("newpassword", xin)
                            .add("newpassword_confirmed", xin2)
                            .build();
                    Request requestPost = new Request.Builder()
                            .url("https://service.example/api/user/password")
                            .post(requestBody)
                            .build();

                    // Callbacks run on an OkHttp thread; only the success branch switches to the
                    // UI thread.
                    httpClient.newCall(requestPost).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LoadDialog.getLoadDialog().removeDialog();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String string = response.body().string();
                                JSONObject object = new JSONObject(string);
                                // status "1" means the server accepted the change.
                                if (object.optString("status").equals("1")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast(ReplacePasswordActivity.this, "修改密码成功");
                                            SharedPreferences.Editor edit = MyApplication.sp.edit();
                                            // Drops the stored login password, which no longer
                                            // matches. commit writes it synchronously, before any
                                            // activity is finished.
                                            edit.remove("login_password_q");
                                            edit.commit();
                                            // Finishes every tracked activity, then opens
                                            // LoginActivity, so LoginActivity is left as the
                                            // screen on top.
                                            MyApplication.getAppManager().finishAllActivity();
                                            Intent intent = new Intent(ReplacePasswordActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                            LoadDialog.getLoadDialog().removeDialog();
                                        }
                                    });
                                } else {
                                    String msg = object.optString("msg");
                                    PublicDialog.getPublicDialog().showToast(ReplacePasswordActivity.this, msg);
                                    LoadDialog.getLoadDialog().removeDialog();
                                }
                            } catch (Exception e) {
                                // A body that is not JSON lands here; the dialog is removed and no
                                // message is shown.
                                e.printStackTrace();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(ReplacePasswordActivity.this, "请再次输入您的新密码");
                }
            } else {
                ToastUtil.showToast(ReplacePasswordActivity.this, "请输入您的新密码");
            }
        } else {
            ToastUtil.showToast(ReplacePasswordActivity.this, "请输入您的原有密码");
        }
    }

    @Override
    protected void onDestroy() {
        // Calls the app manager's finishActivity, pairing the addActivity call made in onCreate.
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
