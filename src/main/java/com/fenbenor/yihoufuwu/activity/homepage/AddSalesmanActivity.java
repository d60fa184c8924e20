/*
 * Collects a name, phone, password and two rate values for a new sub-account and posts them with
 * the stored session token to the add-user endpoint. The stored "sahnghu_type_q" preference, read
 * once in onCreate, picks both the screen title and the success message, so one screen serves two
 * account kinds. A confirm click hides the keyboard and runs panduan, and only a form with no
 * blank field reaches requestAdd. On a "1" status reply the activity sets result code
 * Constants.ADD_FANHUI for its caller. Each of the four reply branches (failure, success, error
 * status, exception) removes the loading dialog.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityAddSalesmanBinding;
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

public class AddSalesmanActivity extends BaseActivity<ActivityAddSalesmanBinding> {

    private EditText et_add_name;
    private EditText et_add_phone;
    private EditText et_add_password;
    private EditText et_add_feilv;
    private EditText et_add_feilv1;
    private Button but_add_determine;
    /**
     * Account-kind flag from preferences: "1" selects the first title and success text, and any
     * other value, including the default "0", selects the second.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_salesman);
        // Paired with finishActivity on the same manager in onDestroy.
        MyApplication.getAppManager().addActivity(this);
        et_add_name = (EditText) findViewById(R.id.et_add_name);
        et_add_phone = (EditText) findViewById(R.id.et_add_phone);
        et_add_password = (EditText) findViewById(R.id.et_add_password);
        et_add_feilv = (EditText) findViewById(R.id.et_add_feilv);
        et_add_feilv1 = (EditText) findViewById(R.id.et_add_feilv1);
        but_add_determine=  (Button) findViewById(R.id.but_add_determine);

        // Read only here, so a change to the preference while the screen is open does not change
        // its title or messages.
        type = MyApplication.sp.getString("sahnghu_type_q", "0");

        if (type.equals("1")){
            setTitle("添加代理商");
        }else {
            setTitle("添加业务员");
        }

        but_add_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check matters because getCurrentFocus returns null when no view has
                // focus, and getWindowToken would then throw.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                panduan();
            }
        });
    }

    // Validates the input fields before submitting them
    private void panduan() {

        // Each value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String name = et_add_name.getText().toString().trim();
        String phone = et_add_phone.getText().toString().trim();
        String password = et_add_password.getText().toString().trim();
        String feilv = et_add_feilv.getText().toString().trim();
        String feilv1 = et_add_feilv1.getText().toString().trim();


        // The checks run in field order and only the first empty field is reported; e.g. a filled
        // name with blank phone and password shows only the phone prompt.
        if (TextUtils.isEmpty(name)){

            ToastUtil.showToast(this,"请输入姓名");

        }else if (TextUtils.isEmpty(phone)){

            ToastUtil.showToast(this,"请输入手机号");
        }else if (TextUtils.isEmpty(password)){

            ToastUtil.showToast(this,"请输入密码");
        }else if (TextUtils.isEmpty(feilv)){

            ToastUtil.showToast(this,"请设置TO/DO基础费率");
        }else if (TextUtils.isEmpty(feilv1)){

            ToastUtil.showToast(this,"请设置T1/D1基础费率");
        }else {

            // The rates are sent as the raw trimmed text and are not checked as numbers here.
            requestAdd(name,phone,password,feilv,feilv1);
        }
    }

    private void requestAdd(String name, String phone, String password, String feilv, String feilv1) {

        // Shown before the request; every callback branch below is responsible for removing it.
        LoadDialog.getLoadDialog().tianjia(this);

        // Falls back to an empty string when no token was saved, and the request is still sent.
        String token = MyApplication.sp.getString("token_q", "");

        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .add("phone", phone)
                .add("password",password)
                .add("name",name)
                .add("ta_rate", feilv)
                .add("tb_rate", feilv1)
                .build();
        Request request = new Request.Builder()
                .url("https://hb.paydesk.example/api/user/addUser")
                .post(requestBody)
                .build();
        // enqueue runs the call on an OkHttp worker thread, which is why the failure and success
        // UI work is posted through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AddSalesmanActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    // The body can be read only once; a non-JSON reply throws into the catch
                    // block, which logs it and removes the dialog without any message.
                    JSONObject jsonObject = new JSONObject(response.body().string());

                    // optString yields "" for a missing key, so a reply without "status" takes the
                    // error branch.
                    if (jsonObject.optString("status").equals("1")){

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (type.equals("1")){

                                    PublicDialog.getPublicDialog().show3Toast(AddSalesmanActivity.this, "代理商添加成功");
                                }else {

                                    PublicDialog.getPublicDialog().show3Toast(AddSalesmanActivity.this, "业务员添加成功");
                                }

                                // Reuses the launching intent as the result data with a marker
                                // extra; setResult does not close the screen, so the caller sees
                                // the result when this activity finishes.
                                Intent intent = getIntent();
                                intent.putExtra("sdgds","gsgs");
                                AddSalesmanActivity.this.setResult(Constants.ADD_FANHUI, intent);

                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {

                        // Shown unchanged; a reply without "msg" gives an empty string.
                        String msg = jsonObject.optString("msg");

                        PublicDialog.getPublicDialog().showToast(AddSalesmanActivity.this,msg);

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
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
