/*
 * Shows a store's two rates, passed in as extras along with the store id, and opens an editor for
 * each rate. The first two rows start their editors for a result. The third row starts
 * FlowerRateActivity without expecting one. onActivityResult matches the returned resultCode
 * against the constants and copies the new rate text into the matching TextView.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityRateSettingBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

/**
 * 费率设置
 */
public class RateSettingActivity extends BaseActivity<ActivityRateSettingBinding> {

  private LinearLayout ll_rate_feilv;
  private LinearLayout ll_rate_tbfeilv;
  private TextView tv_rate_feilv;
  private TextView tv_rate_tbfeilv;
  private LinearLayout ll_rate_huabei;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rate_setting);
    MyApplication.getAppManager().addActivity(this);
    ll_rate_feilv = (LinearLayout) findViewById(R.id.ll_rate_feilv);
    ll_rate_tbfeilv = (LinearLayout) findViewById(R.id.ll_rate_tbfeilv);
    ll_rate_huabei = (LinearLayout) findViewById(R.id.ll_rate_huabei);
    tv_rate_feilv = (TextView) findViewById(R.id.tv_rate_feilv);
    tv_rate_tbfeilv = (TextView) findViewById(R.id.tv_rate_tbfeilv);
    setTitle("费率设置");
    Intent intent = getIntent();
    // stores_id is captured by all three click listeners and forwarded under the same key.
    String stores_id = (String) intent.getSerializableExtra("shanghu_me_feilv_id_q");
    String ta_rate   = (String) intent.getSerializableExtra("shanghu_feilv_to_tv");
    String tb_rate   = (String) intent.getSerializableExtra("shanghu_feilv_tb_tv");

    tv_rate_feilv.setText(ta_rate);
    tv_rate_tbfeilv.setText(tb_rate);
    ll_rate_feilv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(RateSettingActivity.this, ForgotFeilv2Activity.class);
        intent.putExtra("shanghu_me_feilv_id_q", stores_id);
        // The child must finish with resultCode SHANGHU_ME_FEILV_S, because onActivityResult
        // checks resultCode and ignores requestCode.
        startActivityForResult(intent,Constants.SHANGHU_ME_FEILV_S);
      }
    });

    ll_rate_tbfeilv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(RateSettingActivity.this, ForgotFeilv6Activity.class);
        intent.putExtra("shanghu_me_feilv_id_q", stores_id);
        startActivityForResult(intent,Constants.SHANGHU_ME_FEILV_TB_S);
      }
    });
    ll_rate_huabei.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(RateSettingActivity.this, FlowerRateActivity.class);
        intent.putExtra("shanghu_me_feilv_id_q", stores_id);
        startActivity(intent);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The two ifs are independent, and a result without data is ignored.
    if (Constants.SHANGHU_ME_FEILV_S == resultCode && data !=null){
      String feilv = data.getStringExtra("shanghu_me_feilv_text_q");
      tv_rate_feilv.setText(feilv);
    }

    if (Constants.SHANGHU_ME_FEILV_TB_S == resultCode && data !=null){
      String feilv_tb = data.getStringExtra("shanghu_me_feilv_tb_text_q");
      tv_rate_tbfeilv.setText(feilv_tb);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MyApplication.getAppManager().finishActivity(this);
  }
}
