/*
 * Shows a bound payment account read-only, with the name and account strings taken from intent
 * extras. The unbind button opens UnboundActivity and finishes this screen, so going back from
 * there skips it. The activity registers with the app manager on create and leaves it on destroy.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityAlipayAccount2Binding;

public class AlipayAccount2Activity extends BaseActivity<ActivityAlipayAccount2Binding> {

    private Button but_alipay_jiebang;
    private TextView et_alipay2_account;
    private TextView et_alipay2_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_account2);
        MyApplication.getAppManager().addActivity(this);
        et_alipay2_name = (TextView) findViewById(R.id.et_alipay2_name);
        et_alipay2_account = (TextView) findViewById(R.id.et_alipay2_account);
        but_alipay_jiebang = (Button) findViewById(R.id.but_alipay_jiebang);
        setTitle("支付宝账号");
        Intent intent = getIntent();
        // Both extras are read as Serializable and cast to String; a missing key gives null, which
        // TextView.setText shows as empty text.
        String ali_bangding_name_q = (String) intent.getSerializableExtra("ali_bangding_name_q");
        String ali_bangding_data_q = (String) intent.getSerializableExtra("ali_bangding_data_q");
        et_alipay2_name.setText(ali_bangding_name_q);
        et_alipay2_account.setText(ali_bangding_data_q);
        but_alipay_jiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AlipayAccount2Activity.this, UnboundActivity.class);
                startActivity(intent);
                // Finishing here drops this screen from the back stack once unbinding has started.
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
