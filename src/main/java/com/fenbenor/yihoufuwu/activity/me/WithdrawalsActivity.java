/*
 * Lets the user withdraw from the wallet to the bound account: the launcher passes the account
 * text, the holder's name and the wallet balance as string extras. The user types an amount or
 * copies the whole balance, and the confirm button opens ZhifuPanduanActivity for verification.
 * When that screen returns result code Constants.YANZHENG_MIMA, requestWithdrawals posts the token
 * and the amount kept in money. On status "1" it parses the reply with Gson and opens
 * BillDetails2Activity with the account, name and the returned user record, then finishes.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.WithdrawalsBean;
import com.fenbenor.yihoufuwu.databinding.ActivityWithdrawalsBinding;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity<ActivityWithdrawalsBinding> implements View.OnClickListener {
    private TextView tv_with_account,tv_with_tixian,tv_with_whole;
    private Button but_with_queding;
    private EditText et_with_money;
    /**
     * money is set on the confirm tap and read later in requestWithdrawals after the verification
     * screen returns; name and data come from the intent and are forwarded to the details screen.
     */
    private String money,name,data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        MyApplication.getAppManager().addActivity(this);
        tv_with_account = (TextView) findViewById(R.id.tv_with_account);
        tv_with_whole = (TextView) findViewById(R.id.tv_with_whole);
        tv_with_tixian = (TextView) findViewById(R.id.tv_with_tixian);
        et_with_money = (EditText) findViewById(R.id.et_with_money);
        but_with_queding = (Button) findViewById(R.id.but_with_queding);
        et_with_money.getPaint().setFakeBoldText(true);
        setTitle("提现");
        Intent intent = getIntent();
        // All three extras are read as Serializable and cast to String, so the launcher must put
        // String values under these keys.
        String wholeMoney = (String) intent.getSerializableExtra("shanghu_qianbao_q");
        data = (String) intent.getSerializableExtra("ali_bangding_data_q");
        name = (String) intent.getSerializableExtra("ali_bangding_name_q");
        tv_with_account.setText(data);
        tv_with_whole.setText(wholeMoney);
        tv_with_tixian.setOnClickListener(this);
        et_with_money.setOnClickListener(this);
        but_with_queding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_with_money:
                et_with_money.setCursorVisible(true);
                break;
            case R.id.tv_with_tixian:
                // Copies the displayed balance into the amount field, so a balance shown as
                // "100.00" becomes the amount "100.00".
                String qian = tv_with_whole.getText().toString().trim();
                et_with_money.setText(qian);
                break;
            case R.id.but_with_queding:
                money = et_with_money.getText().toString().trim();
                // Only emptiness is checked here; any other non-empty text is later sent unchanged
                // as total_amount.
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(this,"请输入您要提现的金额");
                }else {
                    Intent intent =new Intent(WithdrawalsActivity.this, ZhifuPanduanActivity.class);
                    startActivityForResult(intent,Constants.YANZHENG_MIMA);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored; only a result code equal to YANZHENG_MIMA starts the
        // withdrawal, so the verification screen must finish with that code.
        if (Constants.YANZHENG_MIMA==resultCode){
            requestWithdrawals();
        }
    }

    private void requestWithdrawals() {
        // Shown before the request and removed on the network-failure, success, error-status and
        // exception paths below.
        LoadDialog.getLoadDialog().loadDialog(this);
        String token = MyApplication.sp.getString("token_q","");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .add("total_amount",money)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://pay.example/api/user/Withdrawalsing")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(WithdrawalsActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result_zhuo = response.body().string();
                    JSONObject jsonObject = new JSONObject(result_zhuo);
                    if (jsonObject.optString("status").equals("1")) {
                        // Parsing into WithdrawalsBean happens on the worker thread; only the
                        // extracted user record is carried into the UI runnable.
                        Gson gson =new Gson();
                        WithdrawalsBean json_zhuo= gson.fromJson(jsonObject.toString(), WithdrawalsBean.class);
                        final WithdrawalsBean.DataBean.UserBean user_zhuo = json_zhuo.getData().getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(WithdrawalsActivity.this,BillDetails2Activity.class);
                                intent.putExtra("ali_bangding_data_q",data);
                                intent.putExtra("ali_bangding_name_q",name);
                                // The returned user record goes out as an intent extra, so that
                                // bean type is Serializable or Parcelable.
                                intent.putExtra("tixian_data_q",user_zhuo);
                                startActivity(intent);
                                LoadDialog.getLoadDialog().removeDialog();
                                // Finishing after starting the details screen removes this form
                                // from the back stack.
                                finish();
                            }
                        });
                    } else {
                        final String msg = jsonObject.optString("msg");
                        PublicDialog.getPublicDialog().showToast(WithdrawalsActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read, JSON or Gson error closes the dialog without a message, leaving the
                    // form on screen for another try.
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
