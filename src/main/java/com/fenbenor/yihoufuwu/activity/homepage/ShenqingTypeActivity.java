/*
 * Shows the status of an application passed in by the caller: 2 shows "in progress", 3 shows
 * "failed" with the failure reason, and any other value leaves the layout as inflated. Tapping the
 * reason box asks for confirmation and then copies the reason to the clipboard.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityShenqingTypeBinding;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

/**
 *  申请状态界面（申请成功，申请中，申请失败）
 */
public class ShenqingTypeActivity extends BaseActivity<ActivityShenqingTypeBinding> {

    private ImageView iv_type_icon;                 /** 申请状态的图片*/
    private TextView tv_type_all;                   /** 申请成功，申请中，申请失败*/
    private TextView tv_type_chenggong;             /** 按钮申请成功 */
    private TextView tv_type_zhong;                 /** 按钮申请中 */
    private TextView tv_type_shibai;                /** 按钮申请失败 */
    private TextView tv_type_xianshi;               /** 失败原因提示 */
    private TextView tv_type_yuanyin;               /** 失败原因 */
    private LinearLayout ll_type_shibai;            /** 失败原因框 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenqing_type);
        MyApplication.getAppManager().addActivity(this);

        iv_type_icon = findViewById(R.id.iv_type_icon);
        tv_type_all = findViewById(R.id.tv_type_all);
        tv_type_chenggong = findViewById(R.id.tv_type_chenggong);
        tv_type_zhong = findViewById(R.id.tv_type_zhong);
        tv_type_shibai = findViewById(R.id.tv_type_shibai);
        tv_type_xianshi = findViewById(R.id.tv_type_xianshi);
        tv_type_yuanyin = findViewById(R.id.tv_type_yuanyin);
        ll_type_shibai = findViewById(R.id.ll_type_shibai);

        setTitle("申请状态");

        Intent intent = getIntent();
        // The caller must put an int extra under this key, because the cast unboxes it and a
        // missing extra fails there.
        int type =(int) intent.getSerializableExtra("tongdao_type_q");
        // Only read for type 3, where it becomes the shown failure reason; it may be absent for
        // other types.
        String shibai_yuanyin = (String)intent.getSerializableExtra("shibai_yuanyin_q");
            //申请状态: 1 申请成功 ，2 等待审核，3 申请失败
        if (type == 2){
            iv_type_icon.setImageResource(R.drawable.shezhi3);
            tv_type_all.setText("正在申请中...");
            tv_type_chenggong.setVisibility(View.GONE);
            tv_type_zhong.setVisibility(View.VISIBLE);

        }else if (type == 3){
            iv_type_icon.setImageResource(R.drawable.shibai3);
            tv_type_all.setText("申请失败");
            tv_type_chenggong.setVisibility(View.GONE);
            tv_type_shibai.setVisibility(View.VISIBLE);
            tv_type_xianshi.setVisibility(View.VISIBLE);
            ll_type_shibai.setVisibility(View.VISIBLE);
            tv_type_yuanyin.setText(shibai_yuanyin);
        }

        // The listener is attached for every type, but this code makes the reason box visible only
        // for type 3, so the copy prompt is offered there.
        ll_type_shibai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyDialog();
            }
        });
    }

    private void copyDialog() {
        new NormalAlert2Dialog.Builder(this)
                .setHeight(0.2f)
                .setWidth(0.65f)
                .setContentText("是否复制失败原因？")
                .setContentTextSize(15)
                .setContentTextColor(R.color.biaoti)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.bbbbb)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.bbbbb)
                .setButtonTextSize(17)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog>() {
                    @Override
                    public void clickLeftButton(NormalAlert2Dialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlert2Dialog dialog, View view) {
                        // Copies the text on screen, trimmed of surrounding whitespace, rather
                        // than the extra it came from.
                        String status_desc = tv_type_yuanyin.getText().toString().trim();
                        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the reason on the system clipboard as plain text, replacing
                        // whatever was there.
                        mClipboardManager.setText(status_desc);
                        ToastUtil.showToast(ShenqingTypeActivity.this, "复制成功");
                        dialog.dismiss();
                    }
                }).build().show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
