/*
 * Shows a fixed screen titled 更多 built from the activity_more layout, with no behavior of its own.
 * It registers with the app-wide activity manager when created and unregisters when destroyed.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.os.Bundle;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityMoreBinding;

public class MoreActivity extends BaseActivity<ActivityMoreBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        MyApplication.getAppManager().addActivity(this);


        setTitle("更多");

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
