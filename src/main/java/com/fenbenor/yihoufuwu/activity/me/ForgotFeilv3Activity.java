/*
 * Lets the user enter a new rate and save it to the server in the store_ta_rate form field.
 * onCreate binds the input and wires the save text from setBaocun to requestData and the clear row
 * to empty the input. requestData rejects blank input, shows the loading dialog, posts the token
 * and rate, and on status "1" stores the rate in the launching intent under shanghu_feilv_text_q
 * with result code Constants.SHANGHU_FEILV_S for the caller. Every path that ends the request
 * removes the loading dialog.
 */
package com.fenbenor.yihoufuwu.activity.me;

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
import com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv3Binding;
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

/**
 * 修改费率
 */
public class ForgotFeilv3Activity extends BaseActivity<ActivityForgotFeilv3Binding> {
    /**
     * Holds the rate text that requestData reads and sends.
     */
    private EditText ed_contacts_phone;
    private LinearLayout ll_contacts_qingchu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_feilv3);
        MyApplication.getAppManager().addActivity(this);
        ed_contacts_phone = findViewById(R.id.ed_contacts_phone);
        ll_contacts_qingchu = findViewById(R.id.ll_contacts_qingchu);
        setTitle("修改费率");
        // setBaocun comes from the base class; the TextView it returns is the only trigger for
        // saving.
        TextView textView = setBaocun();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        ll_contacts_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_contacts_phone.getText().clear();
            }
        });
    }
    private void requestData(){
        // The value is trimmed, so input of only spaces counts as empty and is rejected below.
        final String feilv = ed_contacts_phone.getText().toString().trim();
        if(TextUtils.isEmpty(feilv)){
            ToastUtil.showToast(this,"请输入修改的费率");
        } else {
            // The loading dialog is shown before the request, and each callback branch below
            // removes it.
            LoadDialog.getLoadDialog().baocun(this);
            String token = MyApplication.sp.getString("token_q", "");
            OkHttpClient okHttpClient = new OkHttpClient();
            // Only the token and store_ta_rate are sent; the rate string goes out as typed, with
            // no numeric check here.
            RequestBody requestBody = new FormBody.Builder()
                    .add("token",token)
                    .add("store_ta_rate",feilv)
                    .build();
            Request request = new Request.Builder()
                    .url("https://api.example/api/user/Rate")
                    .post(requestBody)
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure only closes the loading dialog and shows no message.
                    LoadDialog.getLoadDialog().removeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String status = jsonObject.optString("status");
                        // optString gives "" for a missing status, so such replies go to the else
                        // branch.
                        if(status.equals("1")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The result reuses the intent that started this activity;
                                    // setResult only records it, and the caller receives it when
                                    // this activity finishes.
                                    Intent intent = getIntent();
                                    intent.putExtra("shanghu_feilv_text_q", feilv);
                                    // Example: typing " 0.6 " saves "0.6" and returns it under
                                    // shanghu_feilv_text_q with code SHANGHU_FEILV_S.
                                    setResult(Constants.SHANGHU_FEILV_S, intent);

                                    PublicDialog publicDialog = PublicDialog.getPublicDialog();
                                    publicDialog.show3Toast(ForgotFeilv3Activity.this, "修改商户统一费率成功");
                                    LoadDialog.getLoadDialog().removeDialog();
                                }
                            });
                        } else {
                            // The server's msg text explains the rejection and is shown through
                            // the shared PublicDialog.
                            String msg = jsonObject.optString("msg");
                            PublicDialog publicDialog = PublicDialog.getPublicDialog();
                            publicDialog.showToast(ForgotFeilv3Activity.this, msg);
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    } catch (Exception e) {
                        // Parse errors are logged, and the loading dialog is still removed so the
                        // screen is not left blocked.
                        e.printStackTrace();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the app manager that onCreate added it to.
        MyApplication.getAppManager().finishActivity(this);
    }
}
