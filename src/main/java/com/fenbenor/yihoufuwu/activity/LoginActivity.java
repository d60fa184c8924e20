/*
 * Login screen that restores the last account name from MyApplication.sp and, when the remember
 * flag "login_type_q" is set, the saved password too. While it shows, it fetches the company name
 * and icon from the server in the background. A login click stores the name and the remember
 * choice, checks both fields, and posts them with the JPush registration ID. A non-empty token in
 * the reply is stored with the user level, then MainActivity opens and this screen finishes. A
 * result from the forgot-password screen deletes the stored password, and the back key sends the
 * app to the home screen instead of closing it.
 */
package com.fenbenor.yihoufuwu.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.MainActivity;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.AppInfoBean;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends Activity {
    private EditText ed_login_phone;
    private EditText ed_login_password;
    private Button but_login;
    private ImageView iv_login_biyan;
    private LinearLayout ll_login_jizhu;
    private LinearLayout ll_login_biyan;
    private TextView tv_login_wangji;
    private TextView tv_login_gongsi;
    private ImageView iv_login_jizhu;
    private SharedPreferences.Editor edit;
    /**
     * False while the password is masked; panduanBiyan flips it on each tap of the eye area.
     */
    private boolean panduan = false;
    private ImageView iv_login_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep the normal status
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        setContentView(R.layout.activity_login);
        // Registers with the app-wide activity manager; onDestroy removes it again through
        // finishActivity.
        MyApplication.getAppManager().addActivity(this);
        ed_login_phone = findViewById(R.id.ed_login_phone);
        ed_login_password = findViewById(R.id.ed_login_password);
        but_login = findViewById(R.id.but_login);
        iv_login_biyan = findViewById(R.id.iv_login_biyan);
        ll_login_jizhu = findViewById(R.id.ll_login_jizhu);
        ll_login_biyan = findViewById(R.id.ll_login_biyan);
        tv_login_wangji = findViewById(R.id.tv_login_wangji);
        tv_login_gongsi = findViewById(R.id.tv_login_gongsi);
        iv_login_jizhu = findViewById(R.id.iv_login_jizhu);
        iv_login_icon = findViewById(R.id.iv_login_icon);
        // One editor shared by every handler here; each change is followed by commit(), so the
        // write is finished before the next step reads the preferences.
        edit = MyApplication.sp.edit();
        //监听
        but_login.setOnClickListener(listener);
        //是否可视
        ll_login_biyan.setOnClickListener(listener);
        /**
         * 记住密码的逻辑
         */
        ll_login_jizhu.setOnClickListener(listener);
        //忘记密码
        tv_login_wangji.setOnClickListener(listener);
        //换成上次登录
        String login_name = MyApplication.sp.getString("login_name_q", "");
        // An empty stored name leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(login_name)) {
            ed_login_phone.setText(login_name);
        }
        // The password is restored only when the remember flag is on; otherwise the checkbox icon
        // just shows the unchecked state.
        boolean remember = MyApplication.sp.getBoolean("login_type_q", false);
        if (remember) {
            iv_login_jizhu.setImageResource(R.drawable.xuanzhong);
            String login_password = MyApplication.sp.getString("login_password_q", "");
            if (!TextUtils.isEmpty(login_password)) {
                ed_login_password.setText(login_password);
            }
        } else {
            iv_login_jizhu.setImageResource(R.drawable.meixuanzhong);
        }

        // Runs asynchronously with no loading dialog, so the form can be used while the company
        // details load.
        requestInfo();//联网获取当前app相关信息

        //当登录名改变的时候  清空密码输入框
        ed_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ed_login_password.getText().clear();
            }
        });
    }

    /**
     * 链接服务器
     */
    private void requestInfo() {
        // A default client is used here, so there are none of the 5-second timeouts that LoginTask
        // sets.
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("app_id", "YOUR_APP_ID")
                .build();
        final Request requestPost = new Request.Builder()
                .url("https://api.example/api/info/getAppMsg")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            // A failed request is ignored: the company label and icon simply stay as they are.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // onResponse runs on an OkHttp worker thread, so view updates below are posted
                    // with runOnUiThread.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // Only a "status" of "1" counts as success; any other value, or a missing one
                    // (optString gives ""), shows the server's "msg".
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        // The whole reply is parsed a second time with Gson into AppInfoBean to
                        // reach its data section.
                        AppInfoBean bean = gson.fromJson(object.toString(), AppInfoBean.class);
                        final AppInfoBean.DataBean data = bean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_login_gongsi.setText(data.getCompany());
                                Glide.with(LoginActivity.this).load(data.getApp_icon()).into(iv_login_icon);
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(LoginActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 忘记密码界面返回后的处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode, not requestCode, so the forgot-password screen must finish with
        // Constants.XIUGAI_MIMA as its result. Any non-null "xiugai_mima_chenggong_q" extra, even
        // an empty one, removes the stored password.
        if (Constants.XIUGAI_MIMA == resultCode) {
            if (data != null) {
                String xiugai_mima_chenggong_q = data.getStringExtra("xiugai_mima_chenggong_q");//移除密码
                if (xiugai_mima_chenggong_q != null) {
                    edit.remove("login_password_q");
                    edit.commit();
                    ed_login_password.getText().clear();//清空输入内容
                }
            }
        }
    }

    /**
     * 点击事件和监听器
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches clicks for the four views that share this listener in onCreate.
            switch (v.getId()) {
                case R.id.but_login:
                    Login();
                    break;
                case R.id.ll_login_biyan:
                    panduanBiyan();
                    break;
                case R.id.ll_login_jizhu:
                    // The stored flag, not a field, decides the toggle, so the icon and preference
                    // always flip together. For example, stored false gives the xuanzhong icon and
                    // saves true.
                    boolean remember = MyApplication.sp.getBoolean("login_type_q", false);
                    if (remember) {
                        iv_login_jizhu.setImageResource(R.drawable.meixuanzhong);
                        edit.putBoolean("login_type_q", false);
                        edit.commit();
                    } else {
                        iv_login_jizhu.setImageResource(R.drawable.xuanzhong);
                        edit.putBoolean("login_type_q", true);
                        edit.commit();
                    }
                    break;
                case R.id.tv_login_wangji:
                    Intent intent = new Intent(LoginActivity.this, ForgotPasswoedActivity.class);
                    // The result comes back to onActivityResult.
                    startActivityForResult(intent,Constants.XIUGAI_MIMA);
                    break;
            }
        }
    };

    /**
     * 判断可见不可见
     */
    private void panduanBiyan() {
        // The icon and input type change together, and the toggle only switches the current field
        // without clearing its text.
        if (!panduan) {
            //图片选中状态
            iv_login_biyan.setImageResource(R.drawable.eye);
            ed_login_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 密码可见
            panduan = true;
        } else {//默认状态
            iv_login_biyan.setImageResource(R.drawable.guanbi3);
            ed_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 密码隐藏
            panduan = false;
        }
    }

    /**
     * 登录事件
     */
    private void Login() {
        // The name is saved before validation, so even an empty name replaces the stored one.
        String name = ed_login_phone.getText().toString().trim();
        edit.putString("login_name_q", name);
        edit.commit();
        String password = ed_login_password.getText().toString().trim();
        boolean remember = MyApplication.sp.getBoolean("login_type_q", false);
        // The password is stored or removed before validation too. With remember on and an empty
        // field, "" is stored.
        if (remember) {
            edit.putString("login_password_q", password);
            edit.commit();
        } else {
            edit.remove("login_password_q");
            edit.commit();
        }
        // The name is checked first, so when both fields are empty only the account prompt
        // appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(LoginActivity.this, getResources().getString(R.string.inputaccount));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(LoginActivity.this, getResources().getString(R.string.inputpwd));
        } else {
            LoginTask(name, password);
        }
    }

    private void LoginTask(String name, String password) {
        // Every path below removes this loading dialog, whether the call succeeds, is rejected,
        // throws, or fails on the network.
        LoadDialog.getLoadDialog().loadDenglv(this);
        /**
         * 获取极光推送注册ID，作为imei参数上传
         */
        String registrationID = JPushInterface.getRegistrationID(this);
        // Connect, read and write each time out after 5000 ms, which ends in onFailure and the
        // network-error toast.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS);
        OkHttpClient httpClient = builder.build();
        RequestBody requestBody = new FormBody.Builder()
                .add("phone", name)
                .add("password", password)
                .add("imei", registrationID)
                .build();
        final Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/login")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(LoginActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Success is judged by a non-empty "token", not by a "status" field as in
                    // requestInfo.
                    JSONObject object = new JSONObject(response.body().string());
                    String token = object.optString("token");
                    String level = object.optString("level");
                    if (!TextUtils.isEmpty(token)) {
                        // "sahnghu_type_q" receives the user level, which ShaiXuanActivity reads
                        // to choose its title. "login_type_exit_q" is set to true along with the
                        // token.
                        edit.putString("token_q", token);
                        edit.putString("sahnghu_type_q", level);
                        edit.putBoolean("login_type_exit_q", true);
                        edit.commit();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // Finishing after MainActivity starts keeps the login screen out
                                // of the back stack.
                                finish();
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(LoginActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the home screen and returns true, so this activity is sent to the
        // background rather than destroyed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes itself from the manager before the framework teardown.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
