/*
 * Fills the detail labels of one profit record from a serialized bean in the launching intent, and
 * joins the app's activity stack; nothing is sent back to the caller.
 */
package com.fenbenor.yihoufuwu.activity.homepage.fenrun;

import android.os.Bundle;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseFenrunActivity;
import com.fenbenor.yihoufuwu.bean.FlowerProfitBean;
import com.fenbenor.yihoufuwu.databinding.ActivityProfitInfoBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

/**
 * Read-only view of one profit record, passed in under "huabei_fenrun_info".
 */
public class ProfitInfoActivity extends BaseFenrunActivity<ActivityProfitInfoBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_info);
        MyApplication.getAppManager().addActivity(this);
        setTitle("分润详情");

        // The extra must hold a FlowerProfitBean.DataBean, because the cast throws on any other
        // type.
        FlowerProfitBean.DataBean dataBean = (FlowerProfitBean.DataBean) getIntent().getSerializableExtra(Constants.HUABEI_FENRUN_INFO);
        // The profit reads as in the list row, e.g. "+3.20".
        bindingView.tvFitFenrun.setText("+" + dataBean.getMonery());
        bindingView.tvFitShangpin.setText(dataBean.getShop_name());
        // The amount, time and store come straight from the bean's strings, with no formatting
        // applied here.
        bindingView.tvFitFukuan.setText(dataBean.getTotal_amount());
        bindingView.tvFitShijian.setText(dataBean.getCreated_at());
        bindingView.tvFitMendian.setText(dataBean.getStore_name());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
