/*
 * Lets the user type a new store rate and saves it by posting the stored token, a store ID taken
 * from the launching intent and the trimmed rate to the StoreRate endpoint. Tapping the save
 * button runs requestData, which checks the text, shows a loading dialog and sends the form
 * asynchronously, while the clear row only empties the field. When the reply's status is "1", the
 * rate is written into the launching intent and set as this activity's result. The loading dialog
 * is dismissed on network failure, on any other status and on a parse exception.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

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
import com.fenbenor.yihoufuwu.databinding.ActivityForgotFeilv6Binding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ForgotFeilv6Activity extends BaseActivity<ActivityForgotFeilv6Binding> {
    /**
     * Assigned in requestData just before the request goes out; the success callback later adds
     * the new rate to this same intent and passes it to setResult.
     */
    private Intent intent;
    private EditText ed_feilv_content;
    private LinearLayout ll_feilv_qingchu;

    @Override protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_feilv6);
        // Registration here is paired with finishActivity in onDestroy.
        MyApplication.getAppManager().addActivity(this);
        ed_feilv_content = (EditText) findViewById(R.id.ed_feilv_content);
        ll_feilv_qingchu = (LinearLayout)findViewById(R.id.ll_feilv_qingchu);
        setTitle("修改费率");
        TextView baocun= setBaocun();
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick (View v) {
                requestData();
            }
        });
        ll_feilv_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick (View v) {
                ed_feilv_content.getText().clear();
            }
        });
    }

    private void requestData() {
        // Trimmed, so input made only of spaces counts as empty and sends nothing.
        final String feilv = ed_feilv_content.getText().toString().trim();
        if(TextUtils.isEmpty(feilv)){
            ToastUtil.showToast(this,"请输入修改的费率");
        }else {
            LoadDialog.getLoadDialog().baocun(this);
            intent = getIntent();
            // The cast assumes the caller stored a String under this key.
            String stores_id = (String) intent.getSerializableExtra("shanghu_me_feilv_id_q");
            String token = MyApplication.sp.getString("token_q", "");
            // A fresh client is built for every save tap.
            OkHttpClient post = new OkHttpClient();
            RequestBody body = new FormBody.Builder()
                    .add("token", token)
                    .add("store_id", stores_id)
                    .add("tb_rate", feilv)
                    .build();
            Request request = new Request.Builder()
                    .url("https://hb.merchant.example/api/user/StoreRate")
                    .post(body)
                    .build();
            // enqueue returns at once and both callbacks run on an OkHttp worker thread, which is
            // why the UI work in them is posted through runOnUiThread.
            post.newCall(request).enqueue(new okhttp3.Callback() {
                @Override public void onFailure (Call call, IOException e) {
                    ForgotFeilv6Activity.this.runOnUiThread(new Runnable() {
                        @Override public void run () {
                            ToastUtil.showToast(ForgotFeilv6Activity.this, "您的网络异常，请重新连接");
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    });
                }

                @Override public void onResponse (Call call, Response response) throws IOException {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        // optString returns an empty string when "status" is absent and turns a
                        // numeric 1 into "1", so both a text and a number status match, and a
                        // missing one falls to the error branch instead of throwing.
                        if (object.optString("status").equals("1")){
                            ForgotFeilv6Activity.this.runOnUiThread(new Runnable() {
                                @Override public void run () {
                                    // The entered rate goes back under this key with result code
                                    // SHANGHU_ME_FEILV_TB_S.
                                    intent.putExtra("shanghu_me_feilv_tb_text_q", feilv);
                                    setResult(Constants.SHANGHU_ME_FEILV_TB_S, intent);
                                    PublicDialog.getPublicDialog().show3Toast(ForgotFeilv6Activity.this,"修改商户费率成功");
                                    LoadDialog.getLoadDialog().removeDialog();
                                }
                            });
                        }else {
                            // Shows whatever text the server put in "msg", or an empty string if
                            // it has none.
                            String msg = object.optString("msg");
                            PublicDialog.getPublicDialog().showToast(ForgotFeilv6Activity.this,msg);
                            LoadDialog.getLoadDialog().removeDialog();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                }
            });
        }
    }

    @Override protected void onDestroy () {
        super.onDestroy();
        // Drops this activity from the app manager's list that onCreate added it to.
        MyApplication.getAppManager().finishActivity(this);
    }
}
