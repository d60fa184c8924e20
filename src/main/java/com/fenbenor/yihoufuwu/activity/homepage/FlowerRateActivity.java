/*
 * Lets the user view and edit the fee rates of one store for 3, 6, 12 and 24 periods. onCreate
 * reads the store id from the launching intent, then posts it with the saved token to load the
 * current rates, which fill the four fields by period number. The modify button unlocks the fields
 * and swaps itself for the save button. Save checks that all four fields are filled, then posts
 * them. On status "1" it locks the fields again and swaps the buttons back. Both requests use the
 * stores_id field and show a LoadDialog until they end.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.DisableFenqiBean;
import com.fenbenor.yihoufuwu.databinding.ActivityFlowerRateBinding;
import com.fenbenor.yihoufuwu.utils.LoadDialog;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FlowerRateActivity extends BaseActivity<ActivityFlowerRateBinding>implements  View.OnClickListener{

    /**
     * Each of the four inputs holds one period's rate; they are editable only between a modify
     * click and a successful save.
     */
    private EditText ed_feilv_3qi;
    private EditText ed_feilv_6qi;
    private EditText ed_feilv_12qi;
    private EditText ed_feilv_24qi;
    /**
     * Set once in onCreate and sent as store_id by both requests, so it must be read before
     * requestFenqi runs.
     */
    private String stores_id;
    private TextView baocun2;
    private TextView xiugai;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_rate);
        MyApplication.getAppManager().addActivity(this);
        ed_feilv_3qi = findViewById(R.id.ed_feilv_3qi);
        ed_feilv_6qi = findViewById(R.id.ed_feilv_6qi);
        ed_feilv_12qi = findViewById(R.id.ed_feilv_12qi);
        ed_feilv_24qi = findViewById(R.id.ed_feilv_24qi);
        setTitle("费率设置");
        // Both buttons live in the base class's toolbar binding; only the modify button is made
        // visible here, and the save button is shown only after modify is clicked.
        baocun2 = setBaocun2();
        xiugai = setXiugai2();
        xiugai.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The extra is cast to String, so the caller must store a String under this key.
        stores_id = (String) intent.getSerializableExtra("shanghu_me_feilv_id_q");
        // Runs after stores_id is set because the request body reads it.
        requestFenqi();//请求花呗费率数据
        // Enters edit mode by hiding modify, showing save, enabling the four inputs and switching
        // them to the edit colour; a successful save reverses each of these steps.
        xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiugai.setVisibility(View.GONE);//修改与保存按钮切换显示
                baocun2.setVisibility(View.VISIBLE);
                ed_feilv_3qi.setEnabled(true);//输入框可以被编辑
                ed_feilv_6qi.setEnabled(true);
                ed_feilv_12qi.setEnabled(true);
                ed_feilv_24qi.setEnabled(true);
                ed_feilv_3qi.setTextColor(getResources().getColor(R.color.colorQueren));
                ed_feilv_6qi.setTextColor(getResources().getColor(R.color.colorQueren));
                ed_feilv_12qi.setTextColor(getResources().getColor(R.color.colorQueren));
                ed_feilv_24qi.setTextColor(getResources().getColor(R.color.colorQueren));
            }
        });
        baocun2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every field passes the checks in panduanData.
                panduanData();
            }
        });
        //点击输入框时全选其中的文字
        ed_feilv_3qi.setOnClickListener(this);
        ed_feilv_6qi.setOnClickListener(this);
        ed_feilv_12qi.setOnClickListener(this);
        ed_feilv_24qi.setOnClickListener(this);
    }

    /**
     * 获取标题栏的保存与修改按钮
     */
    public TextView setBaocun2() {
        // Both getters hand back views owned by mBaseBinding rather than creating them, so the
        // listeners set in onCreate attach to the toolbar buttons.
        return mBaseBinding.toolBar.tvTitleBaocun;
    }
    public TextView setXiugai2() {
        return mBaseBinding.toolBar.tvTitleXiugai;
    }

    /**
     * 实现点击回调方法
     */
    @Override
    public void onClick(View v) {
        // Selecting all text lets one tap and a new value replace the whole rate; ids other than
        // the four inputs fall through with no effect.
        switch (v.getId()){
            case R.id.ed_feilv_3qi:
                ed_feilv_3qi.selectAll();
                break;
            case R.id.ed_feilv_6qi:
                ed_feilv_6qi.selectAll();
                break;
            case R.id.ed_feilv_12qi:
                ed_feilv_12qi.selectAll();
                break;
            case R.id.ed_feilv_24qi:
                ed_feilv_24qi.selectAll();
                break;
        }
    }

    /**
     * 判断输入信息
     */
    private void panduanData() {
        // Checks run in the order 3, 6, 12, 24 and stop at the first empty field, so only one
        // toast appears. For example, if the 6 and 24 fields are both blank, only the 6-period
        // message is shown. Values are trimmed but not checked as numbers.
        String qi3 = ed_feilv_3qi.getText().toString().trim();
        if (TextUtils.isEmpty(qi3)){
            ToastUtil.showToast(this,"请输入3期的手续费率");
        }else {
            String qi6 = ed_feilv_6qi.getText().toString().trim();
            if (TextUtils.isEmpty(qi6)){
                ToastUtil.showToast(this,"请输入6期的手续费率");
            }else {
                String qi12 = ed_feilv_12qi.getText().toString().trim();
                if (TextUtils.isEmpty(qi12)){
                    ToastUtil.showToast(this,"请输入12期的手续费率");
                }else {
                    String qi24 = ed_feilv_24qi.getText().toString().trim();
                    if (TextUtils.isEmpty(qi24)){
                        ToastUtil.showToast(this,"请输入24期的手续费率");
                    }else {
                        requestFeilv(qi3,qi6,qi12,qi24);
                    }
                }
            }
        }

    }

    /**
     * 保存时访问的接口
     */
    private void requestFeilv(String qi3, String qi6, String qi12, String qi24) {
        // The save dialog opened here is closed on a failure and in every branch of onResponse.
        LoadDialog.getLoadDialog().baocun(this);
        // The token comes from shared preferences under "token_q"; when it is missing, an empty
        // string is sent.
        String token = MyApplication.sp.getString("token_q", "");
        OkHttpClient httpClient = new OkHttpClient();
        // Sends the four trimmed rates under one form key per period, next to the token and store
        // id.
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .add("store_id",stores_id)
                .add("hb_fq_num_3",qi3)
                .add("hb_fq_num_6",qi6)
                .add("hb_fq_num_12",qi12)
                .add("hb_fq_num_24",qi24)
                .build();
        Request requestPost = new Request.Builder()
                .url("https://hb.rate-service.example/api/user/store_hb_rate_set")
                .post(requestBody)
                .build();
        // enqueue calls back on an OkHttp worker thread, which is why every view change below goes
        // through runOnUiThread.
        httpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(FlowerRateActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    // optString returns an empty string when "status" is missing, so such a reply
                    // takes the else branch and shows the server's "msg" (or an empty text).
                    if (status.equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PublicDialog.getPublicDialog().show3Toast(FlowerRateActivity.this,"设置成功");
                                xiugai.setVisibility(View.VISIBLE);//修改与保存按钮切换显示
                                baocun2.setVisibility(View.GONE);
                                ed_feilv_3qi.setEnabled(false);//输入框不可编辑
                                ed_feilv_6qi.setEnabled(false);
                                ed_feilv_12qi.setEnabled(false);
                                ed_feilv_24qi.setEnabled(false);
                                ed_feilv_3qi.setTextColor(getResources().getColor(R.color.tv_feilv));
                                ed_feilv_6qi.setTextColor(getResources().getColor(R.color.tv_feilv));
                                ed_feilv_12qi.setTextColor(getResources().getColor(R.color.tv_feilv));
                                ed_feilv_24qi.setTextColor(getResources().getColor(R.color.tv_feilv));
                                // Writes the trimmed values back, so a field entered as " 2.5 "
                                // shows "2.5" after saving.
                                ed_feilv_3qi.setText(qi3);
                                ed_feilv_6qi.setText(qi6);
                                ed_feilv_12qi.setText(qi12);
                                ed_feilv_24qi.setText(qi24);
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(FlowerRateActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                }catch (Exception e){
                    // Reached when the body is not valid JSON or when reading it throws.
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    /**
     * 获取花呗费率数据
     */
    private void requestFenqi() {
        // The loading dialog opened here is closed on a failure and in every branch of onResponse.
        LoadDialog.getLoadDialog().loadDialog(this);
        // Uses the same "token_q" preference as the save request.
        String token_q = MyApplication.sp.getString("token_q", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token_q)
                .add("store_id",stores_id)
                .build();
        Request request = new Request.Builder()
                .url("https://hb.rate-service.example/api/user/store_hb_fq_rate")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(FlowerRateActivity.this, "您的网络异常，请重新连接");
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
                        // The reply is parsed twice: once as a JSONObject to read status, then
                        // again through its string form into DisableFenqiBean to reach the rate
                        // list.
                        DisableFenqiBean disableFenqiBean = gson.fromJson(object.toString(), DisableFenqiBean.class);
                        DisableFenqiBean.DataBean data = disableFenqiBean.getData();
                        List<DisableFenqiBean.DataBean.UserBean> userBeen = data.getUser();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each entry fills the field that matches its period; other
                                // periods are ignored, and a repeated period overwrites the
                                // earlier one. For example, entries (3,"1.8"), (6,"4.5"),
                                // (3,"2.0") leave the 3-period field showing "2.0" and the 12 and
                                // 24 fields unchanged.
                                for (int i = 0; i < userBeen.size(); i++) {
                                    int hb_fq_num = userBeen.get(i).getHb_fq_num();
                                    if (hb_fq_num == 3){
                                        ed_feilv_3qi.setText(userBeen.get(i).getHb_fq_rate());
                                    }
                                    if (hb_fq_num == 6){
                                        ed_feilv_6qi.setText(userBeen.get(i).getHb_fq_rate());
                                    }
                                    if (hb_fq_num == 12){
                                        ed_feilv_12qi.setText(userBeen.get(i).getHb_fq_rate());
                                    }
                                    if (hb_fq_num == 24){
                                        ed_feilv_24qi.setText(userBeen.get(i).getHb_fq_rate());
                                    }
                                }
                                // Removed only after the whole list is applied, so the dialog
                                // covers the screen until every field is filled.
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    }else {
                        String msg = object.optString("msg");
                        PublicDialog.getPublicDialog().showToast(FlowerRateActivity.this,msg);
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LoadDialog.getLoadDialog().removeDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with addActivity in onCreate, so the app manager drops this screen when it is
        // destroyed.
        MyApplication.getAppManager().finishActivity(this);
    }
}
