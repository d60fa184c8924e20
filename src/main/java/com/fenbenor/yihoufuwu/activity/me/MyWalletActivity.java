/*
 * Wallet screen: it shows the balance, lets the user hide it, and opens the records, income
 * details, account binding and withdrawal screens. Each onResume fetches the balance through
 * requestMoney into the money field. The balance is then drawn as shown or masked according to the
 * stored "qianbao_biyan_q" flag, which judge toggles. requestWithdrawals and requestAli post the
 * same token to the same endpoint and differ only in where a bound or unbound account leads. Every
 * request shows the shared loading dialog, and each branch of its callback removes it.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.bean.AliRenzhengbean;
import com.fenbenor.yihoufuwu.utils.Constants;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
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

public class MyWalletActivity extends Activity implements View.OnClickListener{

    private LinearLayout ll_wallet_return,ll_wallet_jilu,ll_wallet_mingxi,ll_wallet_zhanghao,ll_wallet_yanjing;
    private ImageView iv_wallet_yanjing;
    private TextView tv_my_wallet;
    /**
     * Balance text from the latest status-1 requestMoney reply; it stays null until that reply
     * arrives and is also passed on to WithdrawalsActivity.
     */
    private String money;
    /**
     * One editor taken in onCreate and reused by every toggle in judge.
     */
    private SharedPreferences.Editor edit;
    private Button but_wallet_withdrawals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }//设置状态栏透明
        setContentView(R.layout.activity_my_wallet);
        MyApplication.getAppManager().addActivity(this);

        iv_wallet_yanjing = (ImageView) findViewById(R.id.iv_wallet_yanjing);
        tv_my_wallet = (TextView) findViewById(R.id.tv_my_wallet);
        ll_wallet_return = (LinearLayout) findViewById(R.id.ll_wallet_return);
        ll_wallet_jilu = (LinearLayout) findViewById(R.id.ll_wallet_jilu);
        ll_wallet_mingxi = (LinearLayout) findViewById(R.id.ll_wallet_mingxi);
        ll_wallet_zhanghao = (LinearLayout) findViewById(R.id.ll_wallet_zhanghao);
        ll_wallet_yanjing = (LinearLayout) findViewById(R.id.ll_wallet_yanjing);
        but_wallet_withdrawals = (Button) findViewById(R.id.but_wallet_withdrawals);

        ll_wallet_yanjing.setOnClickListener(this);
        ll_wallet_return.setOnClickListener(this);
        ll_wallet_jilu.setOnClickListener(this);
        ll_wallet_mingxi.setOnClickListener(this);
        ll_wallet_zhanghao.setOnClickListener(this);
        but_wallet_withdrawals.setOnClickListener(this);

        edit = MyApplication.sp.edit();

        //判断眼睛是否闭眼
        boolean showMoney = MyApplication.sp.getBoolean("qianbao_biyan_q", true);
        // onCreate runs before onResume, so money is still null here and the label stays blank
        // until the requestMoney reply redraws it.
        if (showMoney){
            iv_wallet_yanjing.setImageResource(R.drawable.yanjing);
            tv_my_wallet.setText(money);
        }else {
            iv_wallet_yanjing.setImageResource(R.drawable.guanbi2);
            tv_my_wallet.setText("****");
        }
    }

    //金额是否闭眼
    private void judge() {
        // Flips the stored flag, where true, the default, means shown. If the balance is shown it
        // is masked with "****" and false is stored; otherwise the balance is shown again and true
        // is stored. commit writes the value before returning, so later reads in onCreate and
        // requestMoney see it.
        boolean showMoney = MyApplication.sp.getBoolean("qianbao_biyan_q", true);
        if (showMoney){
            iv_wallet_yanjing.setImageResource(R.drawable.guanbi2);
            tv_my_wallet.setText("****");
            edit.putBoolean("qianbao_biyan_q", false);
            edit.commit();
        }else {
            iv_wallet_yanjing.setImageResource(R.drawable.yanjing);
            tv_my_wallet.setText(money);
            edit.putBoolean("qianbao_biyan_q", true);
            edit.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // ll_wallet_zhanghao and the withdrawal button both ask the server about the bound account
        // first; the other items act at once.
        switch (v.getId()){
            case R.id.ll_wallet_return:
                finish();
                break;
            case R.id.ll_wallet_yanjing:
                judge();
                break;
            case R.id.ll_wallet_jilu:
                startActivity(new Intent(MyWalletActivity.this,SettlementRecordActivity.class));
                break;
            case R.id.ll_wallet_mingxi:
                startActivity(new Intent(MyWalletActivity.this,IncomeDetailedActivity.class));
                break;
            case R.id.ll_wallet_zhanghao:
                requestAli();
                break;
            case R.id.but_wallet_withdrawals:
               requestWithdrawals();
                break;
        }
    }

    //请求支付宝账号
    private void requestWithdrawals() {
        LoadDialog.getLoadDialog().loadDialog(MyWalletActivity.this);
        final String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/user_auth")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MyWalletActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")){
                        Gson gson = new Gson();
                        final AliRenzhengbean bean = gson.fromJson(object.toString(), AliRenzhengbean.class);
                        final AliRenzhengbean.DataBean.AlipayAccountBean alipay_account = bean.getData().getAlipay_account();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {    //进行UI操作
                                int status = alipay_account.getStatus();
                                if (status == 1){
                                    String data = alipay_account.getData();    //支付宝账号
                                    String name = alipay_account.getName();
                                    Intent intent = new Intent(MyWalletActivity.this,WithdrawalsActivity.class);
                                    intent.putExtra("ali_bangding_data_q",data);
                                    // money is null here if the balance reply has not come back
                                    // yet.
                                    intent.putExtra("shanghu_qianbao_q",money);
                                    intent.putExtra("ali_bangding_name_q",name);
                                    startActivity(intent);
                                }else if (status == 2){
                                    tishiDialog();
                                }
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(MyWalletActivity.this, msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    //提现提示框
    private void tishiDialog() {
        // Height and width are fractions of the screen; the right button closes the dialog and
        // opens the binding screen.
        new NormalAlert2Dialog.Builder(MyWalletActivity.this)
                .setHeight(0.2f)  //屏幕高度*0.2
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setContentText("您还没有绑定支付宝账号")
                .setContentTextSize(15)
                .setContentTextColor(R.color.biaoti)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.bbbbb)
                .setRightButtonText("绑定")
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
                        startActivity(new Intent(MyWalletActivity.this,AlipayAccountActivity.class));
                    }

                })
                .build()
                .show();
    }


    /**
     * Sends the same request as requestWithdrawals. A bound account (inner status 1) opens
     * AlipayAccount2Activity with its name and data; an unbound one (status 2) opens
     * AlipayAccountActivity directly, with no prompt.
     */
    private void requestAli() {
        LoadDialog.getLoadDialog().loadDialog(MyWalletActivity.this);
        final String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/user_auth")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MyWalletActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")){
                        Gson gson = new Gson();
                        final AliRenzhengbean bean = gson.fromJson(object.toString(), AliRenzhengbean.class);
                        final AliRenzhengbean.DataBean.AlipayAccountBean alipay_account = bean.getData().getAlipay_account();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {    //进行UI操作
                                int status = alipay_account.getStatus();
                                if (status == 1){
                                    String name = alipay_account.getName();
                                    String data = alipay_account.getData();
                                    Intent intent = new Intent(MyWalletActivity.this,AlipayAccount2Activity.class);
                                    intent.putExtra("ali_bangding_name_q",name);
                                    intent.putExtra("ali_bangding_data_q",data);
                                    startActivity(intent);
                                }else if (status == 2){
                                    startActivity(new Intent(MyWalletActivity.this,AlipayAccountActivity.class));
                                }
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(MyWalletActivity.this, msg);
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
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume refreshes the balance after returning from the withdrawal
        // or binding screens.
        requestMoney();
    }

    //请求钱包
    private void requestMoney() {
        LoadDialog.getLoadDialog().loadDialog(MyWalletActivity.this);
        final String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://api.example/api/user/MyMoney")
                .post(requestBody)
                .build();
        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(MyWalletActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    if (status.equals("1")){
                        // Read on the worker thread before the Runnable is posted; optString gives
                        // an empty string when "money" is missing.
                        money = object.optString("money");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {    //进行UI操作

                                //判断眼睛是否张眼
                                boolean showMoney = MyApplication.sp.getBoolean("qianbao_biyan_q", true);
                                if (showMoney){
                                    iv_wallet_yanjing.setImageResource(R.drawable.yanjing);
                                    tv_my_wallet.setText(money);
                                }else {
                                    iv_wallet_yanjing.setImageResource(R.drawable.guanbi2);
                                    tv_my_wallet.setText("****");
                                }
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(MyWalletActivity.this, msg);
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
        // Pairs with addActivity in onCreate; after super.onDestroy, the code sets
        // Constants.SHANGHU_YUE as the result code with an empty intent.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
        Intent intent = new Intent();
        setResult(Constants.SHANGHU_YUE,intent);
    }
}
