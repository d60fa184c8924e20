/*
 * Shows two phone numbers fetched from the server and lets the user call either one after
 * confirming in a dialog. onCreate binds the views, starts requestData, and wires each row's click
 * to dialogPhone with the matching number field. requestData posts the stored token, and on status
 * "1" maps the reply with Gson and, on the UI thread, fills app_phone and pid_phone and their text
 * views. dialogPhone opens a two-button dialog whose right button checks the CALL_PHONE permission
 * before callPhone places the call. onCreate registers the activity with the app manager and
 * onDestroy removes it.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.ContactKefuBean;
import com.fenbenor.yihoufuwu.databinding.ActivityContactKufuBinding;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.fenbenor.yihoufuwu.view.PublicDialog;
import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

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
 * 联系客服
 */
public class ContactKufuActivity extends BaseActivity<ActivityContactKufuBinding> {
    /**
     * Rows that act as tap targets for the two numbers; each passes its own field to dialogPhone.
     */
    private LinearLayout ll_con_jingli,ll_con_kefu;
    private TextView tv_con_jingli,tv_con_name,tv_con_kefu;
    /**
     * Request code passed with the CALL_PHONE permission request in dialogPhone.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Both stay null until the contact request succeeds, and they are written only on the UI
     * thread inside requestData's callback.
     */
    private String app_phone,pid_phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_kufu);
        MyApplication.getAppManager().addActivity(this);
        ll_con_jingli = findViewById(R.id.ll_con_jingli);
        ll_con_kefu = findViewById(R.id.ll_con_kefu);
        tv_con_jingli = findViewById(R.id.tv_con_jingli);
        tv_con_name = findViewById(R.id.tv_con_name);
        tv_con_kefu = findViewById(R.id.tv_con_kefu);
        setTitle("联系客服");
        // The request is asynchronous, so the listeners below are set before any number arrives; a
        // tap before then passes null, and dialogPhone returns without showing a dialog.
        requestData();
        ll_con_jingli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pid_phone is the number shown together with the pid name in tv_con_jingli.
                dialogPhone(pid_phone);
            }
        });
        ll_con_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPhone(app_phone);
            }
        });
    }
    private void requestData(){
        // Token read from the app's shared preferences; an empty string is sent when none is
        // stored.
        String token = MyApplication.sp.getString("token_q","");
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token)
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/info/contact")
                .post(requestBody)
                .build();
        // enqueue runs the call on an OkHttp background thread, so both callbacks must switch to
        // the UI thread before touching views or fields read by the listeners.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only connection-level errors reach this branch; an HTTP error status
                        // still arrives in onResponse and fails there in parsing or the status
                        // check.
                        ToastUtil.showToast(ContactKufuActivity.this, "您的网络异常，请重新连接");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once; any parse or mapping failure lands in the
                    // catch below and is only logged, which leaves both numbers null.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // optString returns "" when status is missing, so equals does not throw and
                    // such replies take the else branch.
                    String status = jsonObject.optString("status");
                    if (status.equals("1")) {
                        Gson gson = new Gson();
                        // The JSONObject is turned back into a string so that Gson can map the
                        // whole reply onto the bean.
                        ContactKefuBean contactKefuBean = gson.fromJson(jsonObject.toString(), ContactKefuBean.class);
                        ContactKefuBean.DataBean data = contactKefuBean.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fields are set on the same UI-thread pass as the text views,
                                // so a tap never sees a number that is not yet shown.
                                app_phone = data.getSys_phone();
                                tv_con_kefu.setText(app_phone);

                                pid_phone = data.getPid_phone();
                                // Example: a pid_phone of "123" and a pid_name of "A" display as
                                // 123（A）, using full-width parentheses.
                                tv_con_jingli.setText(pid_phone+"（"+data.getPid_name()+"）");
                            }
                        });
                    } else {
                        String msg = jsonObject.optString("msg");
                        // The server's msg text is shown through the shared PublicDialog instance.
                        PublicDialog publicDialog = PublicDialog.getPublicDialog();
                        publicDialog.showToast(ContactKufuActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //  拨打电话
    private void dialogPhone(final String phone){
        // numbers not loaded yet
        if (phone == null) {
            return;
        }
        // The dialog cannot be closed by touching outside it; only the left button closes it, and
        // the right button closes it only once a call has been started.
        final NormalAlert2Dialog showDialogs = new NormalAlert2Dialog.Builder(ContactKufuActivity.this)
                .setHeight(0.2f)  //屏占比
                .setWidth(0.8f)  //屏占比
                .setContentText(phone)
                .setContentTextColor(R.color.biaoti)
                .setContentTextSize(18)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.lanse)
                .setRightButtonText("呼叫")
                .setRightButtonTextColor(R.color.lanse)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog>() {
                    @Override
                    public void clickLeftButton(NormalAlert2Dialog dialog, View view) {
                        dialog.dismiss();
                    }
                    @Override
                    public void clickRightButton(NormalAlert2Dialog dialog, View view) {
                        // When CALL_PHONE is not granted, the dialog stays open and no call is
                        // made on this tap, so the user must tap 呼叫 again after granting.
                        if(ContextCompat.checkSelfPermission(ContactKufuActivity.this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                            // True after the user has denied the permission before, so this branch
                            // opens the app's system settings page instead of asking again.
                            if(ActivityCompat.shouldShowRequestPermissionRationale(ContactKufuActivity.this,Manifest.permission.CALL_PHONE)){
                                Toast.makeText(ContactKufuActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                // Otherwise the system permission prompt is shown with
                                // MY_PERMISSIONS_REQUEST_CALL_PHONE as its request code.
                                ActivityCompat.requestPermissions(ContactKufuActivity.this,new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            callPhone(phone);
                            dialog.dismiss();
                        }
                    }
                })
                .build();
        showDialogs.show();
    }
    private void callPhone(String phone){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials at once without the dialer's confirm step, which is why the permission
        // is checked before this is reached; for example, "123" becomes tel:123.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the app manager that onCreate added it to.
        MyApplication.getAppManager().finishActivity(this);
    }
}
