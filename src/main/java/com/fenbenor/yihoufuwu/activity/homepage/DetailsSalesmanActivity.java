/*
 * Shows the details of one person passed in the intent and lets the user open editors for two
 * rates. The saved account type sets the title or hides the first rate row. Each rate row launches
 * its own editor with the person's id, and onActivityResult writes the returned text back into the
 * matching row.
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
import com.fenbenor.yihoufuwu.bean.WholeYewuyuanBean;
import com.fenbenor.yihoufuwu.databinding.ActivityDetailsSalesmanBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

public class DetailsSalesmanActivity extends BaseActivity<ActivityDetailsSalesmanBinding> {

    private TextView tv_details_name;
    private TextView tv_details_phone;
    private TextView tv_details_zhifubao;
    private TextView tv_details_feilv;
    private LinearLayout ll_details_feilv;
    private LinearLayout ll_details_feilv1;
    private TextView tv_details_feilv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_salesman);
        MyApplication.getAppManager().addActivity(this);
        tv_details_name = findViewById(R.id.tv_details_name);
        tv_details_phone = findViewById(R.id.tv_details_phone);
        tv_details_zhifubao = findViewById(R.id.tv_details_zhifubao);
        tv_details_feilv = findViewById(R.id.tv_details_feilv);
        tv_details_feilv1 = findViewById(R.id.tv_details_feilv1);
        ll_details_feilv = findViewById(R.id.ll_details_feilv);
        ll_details_feilv1 = findViewById(R.id.ll_details_feilv1);
        //区分是商户还是业务员
        String type = MyApplication.sp.getString("sahnghu_type_q", "0");
       if (type.equals("1")){
            setTitle("代理商详情");
        }else if (type.equals("3")){
            ll_details_feilv.setVisibility(View.GONE);
        }else {
            setTitle("业务员详情");
        }

        //拿到前一个页面带过来的值
        final WholeYewuyuanBean.DataBean.UserBean userBean = (WholeYewuyuanBean.DataBean.UserBean) getIntent().getSerializableExtra("yewuyuan_xiangqing_q");

        tv_details_name.setText(userBean.getUser_name());
        tv_details_phone.setText(userBean.getPhone());
        tv_details_zhifubao.setText(userBean.getAlipay_account());
        // The rates are appended to an empty string so that numeric values can be passed to
        // setText as text.
        tv_details_feilv.setText(userBean.getTa_rate()+"");
        tv_details_feilv1.setText(userBean.getTb_rate()+"");
        ll_details_feilv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int user_id = userBean.getUser_id();
                Intent intent = new Intent(DetailsSalesmanActivity.this, ForgotFeilvActivity.class);
                // The id is turned into a String before it goes into the intent.
                intent.putExtra("shezhi_feilv_ID_q",user_id+"");
                startActivityForResult(intent,Constants.SHEZHI_FEILV);
            }
        });

        ll_details_feilv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int user_id = userBean.getUser_id();
                Intent intent = new Intent(DetailsSalesmanActivity.this, ForgotFeilv4Activity.class);
                intent.putExtra("shezhi_feilv_ID_q",user_id+"");
                startActivityForResult(intent,Constants.SHEZHI_FEILV_T1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks compare resultCode, not requestCode, with the constants, so the code an
        // editor passes to setResult decides which row is updated. The two checks are independent
        // of each other.
        if (Constants.SHEZHI_FEILV == resultCode && data != null) {
            String shezhi_feilv_text_q = data.getStringExtra("shezhi_feilv_text_q");
            tv_details_feilv.setText(shezhi_feilv_text_q);
        }
        if (Constants.SHEZHI_FEILV_T1 == resultCode && data != null) {
            String shezhi_feilv_text_t1_q = data.getStringExtra("shezhi_feilv_text_t1_q");
            tv_details_feilv1.setText(shezhi_feilv_text_t1_q);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app-wide activity manager it was added to in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
