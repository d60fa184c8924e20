/*
 * Shows why a store's review failed and lets the user submit it again. The store id from the
 * intent is passed on to AuditMerchantActivity. When that screen returns with the expected code,
 * this one reports SHANGHU_SHENHE_YUAN to its own caller and closes, so control goes straight back
 * to the screen that opened it.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityFailureReasonBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

public class FailureReasonActivity extends BaseActivity<ActivityFailureReasonBinding> {

    private TextView tv_fail_reason;
    private Button but_fail_examine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_reason);
        MyApplication.getAppManager().addActivity(this);
        tv_fail_reason = findViewById(R.id.tv_fail_reason);
        but_fail_examine = findViewById(R.id.but_fail_examine);
        setTitle("失败原因");
        Intent intent = getIntent();
        // Both extras are read as Serializable and cast to String.
        String status_desc = (String) intent.getSerializableExtra("shanghu_shibai_q");
        final String store_id = (String) intent.getSerializableExtra("shangpin_id_q");
        tv_fail_reason.setText(status_desc);
        but_fail_examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FailureReasonActivity.this, AuditMerchantActivity.class);
                intent.putExtra("shangpin_id_q",store_id);
                startActivityForResult(intent,Constants.SHANGHU_SHENHE_CHONG);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks resultCode, so only a result that carries data and SHANGHU_SHENHE_CHONG is
        // passed on; any other result leaves this screen open.
        if (Constants.SHANGHU_SHENHE_CHONG==resultCode&&data!=null){
            Intent intent = new Intent();
            intent.putExtra("12g56","555");
            setResult(Constants.SHANGHU_SHENHE_YUAN,intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app-wide activity manager it was added to in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
