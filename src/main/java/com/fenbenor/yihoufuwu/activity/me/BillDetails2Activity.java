/*
 * Shows one withdrawal record. The amount, creation time and trade number come from a serialized
 * user bean in the intent, and the account line joins two string extras. Nothing is fetched, so
 * the caller must supply every value.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.WithdrawalsBean;
import com.fenbenor.yihoufuwu.databinding.ActivityBillDetails2Binding;

public class BillDetails2Activity extends BaseActivity<ActivityBillDetails2Binding> {
    private TextView tv_bill_zhangtai;
    private TextView tv_bill_jine;
    private TextView tv_bill_account;
    private TextView tv_bill_time;
    private TextView tv_bill_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details2);
        MyApplication.getAppManager().addActivity(this);
        tv_bill_zhangtai = (TextView) findViewById(R.id.tv_bill_zhangtai);
        tv_bill_jine = (TextView) findViewById(R.id.tv_bill_jine);
        tv_bill_account = (TextView) findViewById(R.id.tv_bill_account);
        tv_bill_time = (TextView) findViewById(R.id.tv_bill_time);
        tv_bill_id = (TextView) findViewById(R.id.tv_bill_id);
        setTitle("账单详情");
        Intent intent = getIntent();
        String ali_bangding_data_q = (String) intent.getSerializableExtra("ali_bangding_data_q");
        String ali_bangding_name_q = (String) intent.getSerializableExtra("ali_bangding_name_q");
        // This bean must be present in the intent, because its getters are called straight after.
        WithdrawalsBean.DataBean.UserBean tixian_data_q = (WithdrawalsBean.DataBean.UserBean) intent.getSerializableExtra("tixian_data_q");
        tv_bill_jine.setText(tixian_data_q.getAmount());
        // An account of abc and a name of A give "abc(A)"; a missing extra appears as the text
        // "null" through string concatenation.
        tv_bill_account.setText(ali_bangding_data_q + "(" + ali_bangding_name_q + ")");
        tv_bill_time.setText(tixian_data_q.getCreated_at());
        // Concatenating with "" turns whatever type getOut_trade_no returns into text before
        // setText.
        tv_bill_id.setText("" + tixian_data_q.getOut_trade_no());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
