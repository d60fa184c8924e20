/*
 * Records an audit decision for one store: the user picks one of two options, may type feedback,
 * and confirms. Each option row swaps the two check images, shows or hides the feedback box,
 * enables the confirm button and sets status to 1 or 2. requestData then posts the token, the
 * store id from the intent, the fixed type "mybank" and the status, plus the feedback for status
 * 2, to the open-ways endpoint. On a "1" status reply it sets result code
 * Constants.SHANGHU_SHENHE_CHONG for the caller and shows a success dialog.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityAuditMerchantBinding;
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

public class AuditMerchantActivity extends BaseActivity<ActivityAuditMerchantBinding> {

    private ImageView iv_audit_yunxu;
    private ImageView iv_audit_problem;
    private LinearLayout ll_audit_yunxu;
    private LinearLayout ll_audit_problem;
    private Button but_audit_qieding;
    /**
     * 0 until a row is tapped; the yunxu row sets 1 and the problem row sets 2, and requestData
     * builds its body from this value.
     */
    private int status = 0;
    private String feedback;
    private EditText ed_audit_tianxie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_merchant);
        MyApplication.getAppManager().addActivity(this);
        ll_audit_yunxu = (LinearLayout) findViewById(R.id.ll_audit_yunxu);
        ll_audit_problem = (LinearLayout) findViewById(R.id.ll_audit_problem);
        iv_audit_yunxu = (ImageView) findViewById(R.id.iv_audit_yunxu);
        iv_audit_problem = (ImageView) findViewById(R.id.iv_audit_problem);
        ed_audit_tianxie = (EditText) findViewById(R.id.ed_audit_tianxie);
        but_audit_qieding = (Button) findViewById(R.id.but_audit_qieding);

        setTitle("审核商户");

        ll_audit_yunxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iv_audit_yunxu.setImageResource(R.drawable.xuanzhong);
                iv_audit_problem.setImageResource(R.drawable.weixuanzhopng);
                // INVISIBLE hides the box but keeps its space, so the button does not shift when
                // switching options.
                ed_audit_tianxie.setVisibility(View.INVISIBLE);
                but_audit_qieding.setBackgroundResource(R.drawable.butten2);
                // Both rows enable the button, so a confirm is only possible once some option has
                // been chosen.
                but_audit_qieding.setEnabled(true);

                status = 1;
            }
        });

        ll_audit_problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iv_audit_yunxu.setImageResource(R.drawable.weixuanzhopng);
                iv_audit_problem.setImageResource(R.drawable.xuanzhong);
                // The feedback box is visible only for status 2, the one option whose request
                // carries its text.
                ed_audit_tianxie.setVisibility(View.VISIBLE);
                but_audit_qieding.setBackgroundResource(R.drawable.butten2);
                but_audit_qieding.setEnabled(true);

                status = 2;
            }
        });

        but_audit_qieding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestData();
            }
        });
    }

    private void requestData() {

        // Feedback is required only for status 2; for status 1 the box's text is not read at all.
        if (status == 2) {

            // Stored in the field so the status 2 form body below can send it.
            feedback = ed_audit_tianxie.getText().toString().trim();

            if (TextUtils.isEmpty(feedback)){

                ToastUtil.showToast(this, "请输入需要反馈的问题");
                return;
            }
        }

        // Shown after validation, so a blank feedback returns without ever opening the dialog.
        LoadDialog.getLoadDialog().shenhe(this);

        // Read from the intent on each submit rather than cached.
        String store_id = (String) getIntent().getSerializableExtra("shangpin_id_q");
        String token = MyApplication.sp.getString("token_q", "");

        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = null;

        // The two bodies differ only in the status value and the extra status_desc field.
        if (status == 1) {

            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("store_id", store_id)
                    .add("type", "mybank")
                    .add("status", "1")
                    .build();
        } else if (status == 2) {

            requestBody = new FormBody.Builder()
                    .add("token", token)
                    .add("store_id", store_id)
                    .add("type", "mybank")
                    .add("status", "2")
                    .add("status_desc", feedback)
                    .build();
        }
        // Everything after validation runs on the same path for both options; the chosen status
        // decides only the body.
        Request request = new Request.Builder()
                .url("https://hb.paydesk.example/api/user/hasopenways")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AuditMerchantActivity.this, "您的网络异常，请重新连接");
                        LoadDialog.getLoadDialog().removeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());

                    if (jsonObject.optString("status").equals("1")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A fresh intent with a marker extra; setResult does not close the
                                // screen, so the caller receives the code when it finishes.
                                Intent intent = new Intent();
                                intent.putExtra("12g5k","555");
                                AuditMerchantActivity.this.setResult(Constants.SHANGHU_SHENHE_CHONG, intent);

                                PublicDialog.getPublicDialog().show3Toast(AuditMerchantActivity.this,"审核成功");
                                LoadDialog.getLoadDialog().removeDialog();
                            }
                        });
                    } else {
                        // Error status: the server's message is shown as is, empty if "msg" is
                        // missing.
                        String msg = jsonObject.optString("msg");

                        PublicDialog.getPublicDialog().showToast(AuditMerchantActivity.this, msg);

                        LoadDialog.getLoadDialog().removeDialog();
                    }
                } catch (Exception e) {
                    // Unparseable replies are only logged, and the dialog is removed.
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
