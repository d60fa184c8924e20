/*
 * Shows the details of one settlement record passed in the launching intent under
 * "jiesuan_xiangqing_q", filling five text views with its amount, account and name, status
 * description, creation time and trade number. It registers with the app's activity manager on
 * create and asks that manager to finish it on destroy.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.SettlementTodayBean;
import com.fenbenor.yihoufuwu.databinding.ActivitySettlementInfoBinding;

public class SettlementInfoActivity extends BaseActivity<ActivitySettlementInfoBinding> {
    private TextView tv_info_jine,tv_info_account,tv_info_type,tv_info_time,tv_info_danhao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_info);
        MyApplication.getAppManager().addActivity(this);
        tv_info_jine = (TextView) findViewById(R.id.tv_info_jine);
        tv_info_account = (TextView) findViewById(R.id.tv_info_account);
        tv_info_type = (TextView) findViewById(R.id.tv_info_type);
        tv_info_time = (TextView) findViewById(R.id.tv_info_time);
        tv_info_danhao = (TextView) findViewById(R.id.tv_info_danhao);
        setTitle("结算详情");
        Intent intent =getIntent();
        // The launcher must put a SettlementTodayBean.DataBean.UserBean under this key; with no
        // extra the cast yields null and the setText calls below throw.
        SettlementTodayBean.DataBean.UserBean xiangqing = (SettlementTodayBean.DataBean.UserBean) intent.getSerializableExtra("jiesuan_xiangqing_q");
        tv_info_jine.setText(xiangqing.getAmount());
        // Account and name are joined as account(name), so account "A" with name "B" shows "A(B)".
        tv_info_account.setText(xiangqing.getAccount()+"("+xiangqing.getName()+")");
        tv_info_type.setText(xiangqing.getStatus_desc());
        tv_info_time.setText(xiangqing.getCreated_at());
        tv_info_danhao.setText(xiangqing.getOut_trade_no());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
