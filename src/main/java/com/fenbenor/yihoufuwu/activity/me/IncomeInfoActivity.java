/*
 * Shows one income row passed from IncomeDetailedActivity: it reads the row's bean from the intent
 * and puts its money, desc and created_at values into three labels.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.IncomeDetailedBean;
import com.fenbenor.yihoufuwu.databinding.ActivityIncomeInfoBinding;

public class IncomeInfoActivity extends BaseActivity<ActivityIncomeInfoBinding>{

    private TextView tv_info_jine,tv_info_laiyuan,tv_info_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_info);
        MyApplication.getAppManager().addActivity(this);
        
        tv_info_jine = (TextView) findViewById(R.id.tv_info_jine);
        tv_info_laiyuan = (TextView) findViewById(R.id.tv_info_laiyuan);
        tv_info_time = (TextView) findViewById(R.id.tv_info_time);
        setTitle("收入详情");

        // The key must match the one IncomeDetailedActivity writes in its item click; the extra is
        // cast back to the same nested bean type.
        IncomeDetailedBean.DataBean.UserBean userBean = (IncomeDetailedBean.DataBean.UserBean) getIntent().getSerializableExtra("shouru_xiangqing_q");

        tv_info_jine.setText(userBean.getMoney());
        tv_info_laiyuan.setText(userBean.getDesc());
        tv_info_time.setText(userBean.getCreated_at());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
