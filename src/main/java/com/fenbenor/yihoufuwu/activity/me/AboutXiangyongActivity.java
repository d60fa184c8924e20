/*
 * Shows the about-us title, body and contact phone passed in by AboutUsActivity, and lets the user
 * call that number. Tapping the number opens a two-button dialog. The right button checks the
 * CALL_PHONE permission. If it is granted, the number is dialed at once. If a rationale should be
 * shown, the user is sent to this app's system settings page. Otherwise the permission is
 * requested. Dialing uses ACTION_CALL with a tel: URI built from the stored phone field.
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
import android.widget.TextView;
import android.widget.Toast;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.AppInfoBean;
import com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

public class AboutXiangyongActivity extends BaseActivity<ActivityAboutXiangyongBinding> {

    /**
     * Request code handed to requestPermissions; the permission result callback uses it to
     * identify this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private TextView tv_about_phone1;
    private TextView tv_account;
    /**
     * Number taken from the "aaa" extra; used both as the dialog text and in the tel: URI.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_xiangyong);
        MyApplication.getAppManager().addActivity(this);
        tv_about_phone1 = (TextView) findViewById(R.id.tv_about_phone1);
        tv_account = (TextView) findViewById(R.id.tv_account);
        Intent intent = getIntent();
        // The cast must match the type AboutUsActivity put under "sss", and the object must be
        // non-null because its getters are called right away.
        AppInfoBean.DataBean.AboutUsBean about_us = (AppInfoBean.DataBean.AboutUsBean) intent.getSerializableExtra("sss");
        phone = (String) intent.getSerializableExtra("aaa");
        setTitle(about_us.getAbout_title());
        tv_account.setText(about_us.getAbout_body());
        tv_about_phone1.setText(phone);
        tv_about_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPhone();
            }
        });

    }

    private void dialogPhone() {
        // Touching outside does not close the dialog, so the user is meant to leave it through one
        // of the two buttons.
        final NormalAlert2Dialog normalAlertDialog = new NormalAlert2Dialog.Builder(this).setHeight(0.2f).setWidth(0.8f)
                .setContentText(phone)
                .setContentTextColor(R.color.biaoti).setContentTextSize(18)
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
                        //调用android拨打电话
                        int check = ContextCompat.checkSelfPermission(AboutXiangyongActivity.this, Manifest.permission.CALL_PHONE);
                        if (check != PackageManager.PERMISSION_GRANTED) {
                            // This is true once the user has denied the permission before; here
                            // that case opens the settings screen instead of asking again.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(AboutXiangyongActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(AboutXiangyongActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                                //前往设置界面开启权限
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI points the settings intent at this app's own
                                // details page.
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                //申请授权
                                ActivityCompat.requestPermissions(AboutXiangyongActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            //拥有权限，直接调用系统页面
                            callPhone();
                            // Dismissed only after the call intent starts, so on both non-granted
                            // paths the dialog stays up for another tap.
                            dialog.dismiss();
                        }
                    }
                }).build();
        normalAlertDialog.show();
    }


    /**
     * 拨打电话
     */
    private void callPhone() {
        Intent intent = new Intent();
        // ACTION_CALL places the call without the dialer's confirmation step, which is why
        // CALL_PHONE is checked before getting here.
        intent.setAction(Intent.ACTION_CALL);
        // url:统一资源定位符
        // uri:统一资源标示符（更广）
        intent.setData(Uri.parse("tel:" + phone));
        //开启系统拨号器
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
