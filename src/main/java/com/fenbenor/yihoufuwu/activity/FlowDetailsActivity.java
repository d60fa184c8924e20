/*
 * Shows one payment record that the caller passes in as a serializable
 * FlowingBean.DataBean.UserBean under the extra flow_details_q. Amount, time, order number and
 * store name are copied straight from the bean. The payment source code and the numeric pay status
 * are mapped to Chinese labels, and values outside the known sets leave those views as the layout
 * set them. Tapping the order row opens a confirm dialog whose right button copies the shown order
 * number to the clipboard.
 */
package com.fenbenor.yihoufuwu.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.FlowingBean;
import com.fenbenor.yihoufuwu.databinding.ActivityFlowDetailsBinding;
import com.fenbenor.yihoufuwu.utils.ToastUtil;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlert2Dialog;

public class FlowDetailsActivity extends BaseActivity<ActivityFlowDetailsBinding> {
    private LinearLayout ll_flow_dingdan;
    private TextView tv_details_dingdan;
    private TextView tv_details_money;
    private TextView tv_details_fanghsi;
    private TextView tv_details_type;
    private TextView tv_details_time;
    private TextView tv_details_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_details);
        MyApplication.getAppManager().addActivity(this);

        tv_details_money = findViewById(R.id.tv_details_money);
        tv_details_fanghsi = findViewById(R.id.tv_details_fanghsi);
        tv_details_time = findViewById(R.id.tv_details_time);
        tv_details_dingdan = findViewById(R.id.tv_details_dingdan);
        tv_details_type = findViewById(R.id.tv_details_type);
        tv_details_name = findViewById(R.id.tv_details_name);
        ll_flow_dingdan = findViewById(R.id.ll_flow_dingdan);

        setTitle("流水详情");

        Intent intent = getIntent();
        // The caller must supply a FlowingBean.DataBean.UserBean under flow_details_q, because the
        // lines below call its getters with no null check.
        FlowingBean.DataBean.UserBean merchantBean = (FlowingBean.DataBean.UserBean) intent.getSerializableExtra("flow_details_q");

        // The amount is shown as received with a 元 suffix, for example "25.00" becomes "25.00元".
        tv_details_money.setText(merchantBean.getTotal_amount()+"元");
        tv_details_time.setText(merchantBean.getCreated_at());
        tv_details_dingdan.setText(merchantBean.getOut_trade_no());
        tv_details_name.setText(merchantBean.getStore_name());

        // Matching is exact and case-sensitive against five codes: alipay, weixin, jd, bestpay and
        // unionpay. Any other code leaves the payment-method view unchanged, and equals is called
        // on the value, so it must not be null.
        String type = merchantBean.getType_source();
        if(type.equals("alipay")){
            tv_details_fanghsi.setText("支付宝");
        }else if(type.equals("weixin")){
            tv_details_fanghsi.setText("微信");
        }else if(type.equals("jd")){
            tv_details_fanghsi.setText("京东");
        }else if(type.equals("bestpay")){
            tv_details_fanghsi.setText("翼支付");
        }else if(type.equals("unionpay")){
            tv_details_fanghsi.setText("银联");
        }

        // Status 1 is paid, 2 unpaid, 3 refunded and 4 closed. Any other number leaves the status
        // view unchanged.
        int pay_status = merchantBean.getPay_status();
        if(pay_status==1){
            tv_details_type.setText("已支付");
        }else if(pay_status==2){
            tv_details_type.setText("未支付");
        }else if(pay_status==3){
            tv_details_type.setText("退款");
        }else if(pay_status==4){
            tv_details_type.setText("交易关闭");
        }

        ll_flow_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before copying. The left button only dismisses, and the right button
                // copies, toasts and then dismisses.
                new NormalAlert2Dialog.Builder(FlowDetailsActivity.this)
                        .setHeight(0.2f)
                        .setWidth(0.65f)
                        .setContentText("是否复制订单号？")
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
                                // Copies the trimmed text currently shown in the order-number view
                                // rather than reading the bean again.
                                String trim = tv_details_dingdan.getText().toString().trim();
                                // Uses the text-only setText of android.content.ClipboardManager
                                // to replace the clipboard content.
                                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                mClipboardManager.setText(trim);
                                ToastUtil.showToast(FlowDetailsActivity.this,"复制成功");
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters from the app manager before the base class teardown runs.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
