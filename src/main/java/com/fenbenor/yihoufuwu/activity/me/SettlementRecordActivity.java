/*
 * Hosts two settlement lists in a custom view pager, today's records at page 0 and history at page
 * 1, and switches between them from two tab text views. A back button finishes the activity. The
 * fragment list order fixes the page indexes that onClick passes to setCurrentItem, so the list
 * and the click handler must change together. The activity registers with the app's activity
 * manager on create and asks it to finish this activity on destroy.
 */
package com.fenbenor.yihoufuwu.activity.me;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.MyDuiZhangPagerAdapter;
import com.fenbenor.yihoufuwu.fragment.fragment.SettlementHistoryFragment;
import com.fenbenor.yihoufuwu.fragment.fragment.SettlementTodayFragment;
import com.fenbenor.yihoufuwu.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class SettlementRecordActivity extends FragmentActivity implements View.OnClickListener{
    private LinearLayout top_me_left;
    private TextView tv_recon_jiesuan,tv_recon_lishi;
    private MyViewPager record_viewpager;
    /**
     * Pages in index order; filled once in onCreate and handed to the pager adapter.
     */
    private List<Fragment>list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep the normal status bar.
        if (Build.VERSION.SDK_INT >= 19) {//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_settlement_record);
        MyApplication.getAppManager().addActivity(this);
        top_me_left = (LinearLayout) findViewById(R.id.top_me_left);
        tv_recon_jiesuan = (TextView) findViewById(R.id.tv_recon_jiesuan);
        tv_recon_lishi = (TextView) findViewById(R.id.tv_recon_lishi);
        record_viewpager = (MyViewPager) findViewById(R.id.record_viewpager);
        top_me_left.setOnClickListener(this);
        tv_recon_jiesuan.setOnClickListener(this);
        tv_recon_lishi.setOnClickListener(this);
        SettlementTodayFragment settlement = new SettlementTodayFragment();
        SettlementHistoryFragment history = new SettlementHistoryFragment();
        list.add(settlement);
        list.add(history);
        // Adding settlement before history makes today's list page 0 and history page 1.
        MyDuiZhangPagerAdapter adapter = new MyDuiZhangPagerAdapter(getSupportFragmentManager(),list);
        record_viewpager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_me_left:
                finish();
                break;
            case R.id.tv_recon_jiesuan:
                // Jumps to today's list, then clears the shared selected flag only if it is
                // currently set.
                record_viewpager.setCurrentItem(0);
                // Both tabs always hold the same selected state: tapping history sets it on both,
                // tapping settlement clears it on both, so the pair records which tab was tapped
                // last.
                if (tv_recon_jiesuan.isSelected()) {
                    tv_recon_lishi.setSelected(false);
                    tv_recon_jiesuan.setSelected(false);
                }
                break;
            case R.id.tv_recon_lishi:
                // Jumps to history and sets the selected flag on both tabs if it is not already
                // set.
                record_viewpager.setCurrentItem(1);
                if (!tv_recon_lishi.isSelected()) {
                    tv_recon_lishi.setSelected(true);
                    tv_recon_jiesuan.setSelected(true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
