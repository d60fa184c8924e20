/*
 * Shows the 网商贷 screen from layout activity_net_loan with its title set. It registers with the
 * app-wide activity manager on create and asks the manager to finish it on destroy.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.os.Bundle;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityNetLoanBinding;

/**
 * 网商贷
 */
public class NetLoanActivity extends BaseActivity<ActivityNetLoanBinding> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_net_loan);
    MyApplication.getAppManager().addActivity(this);
    setTitle("网商贷");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MyApplication.getAppManager().finishActivity(this);
  }
}
