/*
 * Shows one bill record handed in through the intent: onCreate binds ten text views and initData
 * fills them from a FlowWaterBean.DataBean.UserBean read with getSerializableExtra under
 * "shangpin_xiangqing_q". No network call is made; every shown value comes from that object, so
 * the caller must put it in the extra before starting the screen.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.os.Bundle;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.FlowWaterBean;
import com.fenbenor.yihoufuwu.databinding.ActivityBillDetailsBinding;

public class BillDetailsActivity extends BaseActivity<ActivityBillDetailsBinding> {

    private TextView tv_bill_shiji;
    private TextView tv_bill_shuoming;
    private TextView tv_bill_qishu;
    private TextView tv_bill_shangjiage;
    private TextView tv_bill_shouxufei;
    private TextView tv_bill_chengdanfang;
    private TextView tv_bill_zhanghao;
    private TextView tv_bill_cashier;
    private TextView tv_bill_time;
    private TextView tv_bill_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        MyApplication.getAppManager().addActivity(this);
        tv_bill_shiji = (TextView) findViewById(R.id.tv_bill_shiji);
        tv_bill_shuoming = (TextView) findViewById(R.id.tv_bill_shuoming);
        tv_bill_qishu = (TextView) findViewById(R.id.tv_bill_qishu);
        tv_bill_shangjiage = (TextView) findViewById(R.id.tv_bill_shangjiage);
        tv_bill_shouxufei = (TextView) findViewById(R.id.tv_bill_shouxufei);
        tv_bill_chengdanfang = (TextView) findViewById(R.id.tv_bill_chengdanfang);
        tv_bill_zhanghao = (TextView) findViewById(R.id.tv_bill_zhanghao);
        tv_bill_cashier = (TextView) findViewById(R.id.tv_bill_cashier);
        tv_bill_time = (TextView) findViewById(R.id.tv_bill_time);
        tv_bill_id = (TextView) findViewById(R.id.tv_bill_id);

        setTitle("账单详情");

        initData();
    }

    /**
     * Runs once from onCreate after the views are bound, since it writes into all of them.
     */
    private void initData() {

        // The cast requires the extra to hold this exact bean type.
        FlowWaterBean.DataBean.UserBean userBean = (FlowWaterBean.DataBean.UserBean) getIntent().getSerializableExtra("shangpin_xiangqing_q");

        // Prefixes a plus sign to the total; e.g. 100.00 is shown as "+100.00".
        tv_bill_shiji.setText("+"+userBean.getTotal_amount());
        tv_bill_shuoming.setText(userBean.getShop_desc());
        // Appends a fixed unit suffix to the instalment count.
        tv_bill_qishu.setText(userBean.getHb_fq_num() + "期");
        tv_bill_shangjiage.setText(userBean.getShop_price());
        // Appending "" makes the argument a String whatever the getter returns, so setText treats
        // it as text.
        tv_bill_shouxufei.setText(userBean.getHb_fq_sxf() + "");

        // Who bears the instalment fee: 0 = customer, 100 = merchant
        int hb_fq_seller_percent = userBean.getHb_fq_seller_percent();
        // Any value other than 0 or 100, e.g. 50, leaves this view with its layout text.
        if (hb_fq_seller_percent == 0) {

            tv_bill_chengdanfang.setText("客户");
        } else if (hb_fq_seller_percent == 100) {

            tv_bill_chengdanfang.setText("商户");
        }

        tv_bill_zhanghao.setText(userBean.getBuyer_phone());
        tv_bill_cashier.setText(userBean.getStore_name());
        tv_bill_time.setText(userBean.getCreated_at());
        tv_bill_id.setText(userBean.getOut_trade_no());
    }

    @Override
    protected void onDestroy() {
        // Removes the screen from the app-wide manager before the base class teardown runs.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
