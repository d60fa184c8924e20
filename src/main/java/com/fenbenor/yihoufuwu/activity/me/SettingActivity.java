/*
 * Shows the settings screen: it opens screens for changing the login password and the phone, opens
 * two rate screens that return text, and checks with the server before opening a payment-password
 * screen. Two rate texts from the launching intent fill two text views, and onActivityResult
 * replaces them with text returned by the rate screens, matched on the result code. A tap on the
 * payment-password row shows a loading dialog and posts the token. On status "1" it reads
 * pay_password.status: 1 opens the change screen, and 2 offers to open the setup screen.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.AliRenzhengbean;
import com.fenbenor.yihoufuwu.databinding.ActivitySettingBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements View.OnClickListener{
    
    private LinearLayout ll_set_login;
    private LinearLayout ll_set_zhifu;
    private LinearLayout ll_set_feilv;
    private LinearLayout ll_set_phone;
    private LinearLayout ll_set_feilv1;
    private Intent intent;
    private TextView tv_set_feilv1;
    private TextView tv_set_feilv;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        setContentView(R.layout.activity_setting);
        MyApplication.getAppManager().addActivity(this);
        ll_set_login = findViewById(R.id.ll_set_login);
        ll_set_zhifu = findViewById(R.id.ll_set_zhifu);
        ll_set_feilv = findViewById(R.id.ll_set_feilv);
        ll_set_phone = findViewById(R.id.ll_set_phone);
        ll_set_feilv1 = findViewById(R.id.ll_set_feilv1);
        tv_set_feilv = findViewById(R.id.tv_set_feilv);
        tv_set_feilv1 = findViewById(R.id.tv_set_feilv1);
        setTitle("设置");
        intent = getIntent();
        // Both extras are cast to String; an absent extra gives null.
        String feilv = (String) intent.getSerializableExtra("shanghu_feilv_q");
        String tbfeilv = (String) intent.getSerializableExtra("shanghu_feilv_tb_q");
        tv_set_feilv.setText(feilv);
        tv_set_feilv1.setText(tbfeilv);
        ll_set_login.setOnClickListener(this);
        ll_set_phone.setOnClickListener(this);
        ll_set_feilv.setOnClickListener(this);
        ll_set_zhifu.setOnClickListener(this);
        ll_set_feilv1.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_set_login:
                startActivity(new Intent(this,ReplacePasswordActivity.class));
                break;
            case R.id.ll_set_zhifu:
                requestMima();
                break;
            case R.id.ll_set_phone:
                startActivity(new Intent(this,ReplacePhoneActivity.class));
                break;
            case R.id.ll_set_feilv:
                Intent intent = new Intent(this,ForgotFeilv3Activity.class);
                // The returned text is matched against Constants.SHANGHU_FEILV_S as the result
                // code in onActivityResult, not as the request code.
                startActivityForResult(intent,Constants.SHANGHU_FEILV_S);
                break;
            case R.id.ll_set_feilv1:
                // Same pattern for the second rate, matched on Constants.SHANGHU_FEILV_TB_S.
                startActivityForResult(new Intent(this,ForgotFeilv5Activity.class),Constants.SHANGHU_FEILV_TB_S);
                break;
            default:
                break;
        }
    }
    
    /**
     * Queries the server for the account's payment-password state. Every path out of the callbacks
     * removes the loading dialog shown at the start.
     */
    private void requestMima() {

        LoadDialog.getLoadDialog().loadDialog(this);

        // Token taken from preferences under token_q, empty when absent.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient=new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token", token)
                .build();
        final Request requestPost =new Request.Builder()
                .url("https://api.example/api/user/user_auth")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only dismisses the dialog; no message is shown.
                LoadDialog.getLoadDialog().removeDialog();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")){
                        Gson gson = new Gson();
                        // The reply is parsed again, this time into the bean, to reach the nested
                        // pay_password object.
                        AliRenzhengbean aliRenzhengbean = gson.fromJson(object.toString(),AliRenzhengbean.class);
                        // Held in a final local so the UI-thread runnable can read it after this
                        // callback returns.
                        AliRenzhengbean.DataBean.PayPasswordBean pay_password = aliRenzhengbean.getData().getPay_password();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This int shadows the outer status string; it comes from the
                                // pay_password object, not from the top-level reply.
                                int status = pay_password.getStatus();
                                // Any value other than 1 or 2 opens nothing, but the dialog is
                                // still removed below.
                                if (status == 1){
                                    startActivity(new Intent(SettingActivity.this,ReplaceZhifuActivity.class));
                                }else if (status == 2){
                                    tishiDialog();
                                }
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(SettingActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }
    
    /**
     * Two-button prompt: the left button only dismisses it, and the right button dismisses it and
     * opens PaymentPasswordActivity.
     */
    private void tishiDialog() {
        new NormalAlert2Dialog.Builder(this)
                .setHeight(0.2f)
                .setWidth(0.65f)
                .setContentText("您还没有设置支付宝密码")
                .setContentTextSize(15)
                .setContentTextColor(R.color.biaoti)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.bbbbb)
                .setRightButtonText("设置")
                .setRightButtonTextColor(R.color.bbbbb)
                .setButtonTextSize(17)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog>() {
                    @Override
                    public void clickLeftButton(NormalAlert2Dialog dialog, View view) {
                        dialog.dismiss();
                }
                    @Override
                    public void clickRightButton(NormalAlert2Dialog dialog, View view) {
                        dialog.dismiss();
                        startActivity(new Intent(SettingActivity.this,PaymentPasswordActivity.class));
                }
            }).build().show();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rate screens must finish with these constants as result codes; a null data intent
        // leaves the text unchanged.
        if (Constants.SHANGHU_FEILV_S == resultCode && data != null){
            String stringExtra = data.getStringExtra("shanghu_feilv_text_q");
            tv_set_feilv.setText(stringExtra);
        }
        if (Constants.SHANGHU_FEILV_TB_S == resultCode && data != null){
            String stringExtra = data.getStringExtra("shanghu_feilv_tb_text_q");
            tv_set_feilv1.setText(stringExtra);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app manager that onCreate registered it with.
        MyApplication.getAppManager().finishActivity(this);
    }
}
