/*
 * Hosts the three tab fragments in one container and switches between them on tab clicks. onCreate
 * builds two parallel arrays, tab views and fragments, where index i of one matches index i of the
 * other, and then opens tab 0. onClick finds the index of the clicked view and hands it to
 * showTab. showTab hides the current fragment and shows or adds the new one in a single
 * transaction. The activity joins the app's activity stack on create and leaves it on destroy.
 */
package com.fenbenor.yihoufuwu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.fragment.FlowingFragment;
import com.fenbenor.yihoufuwu.fragment.HomePageFragment;
import com.fenbenor.yihoufuwu.fragment.MeFragment;

/**
 * The main screen: bottom tabs 首页 / 流水 / 我的. Each tab's fragment is added once and then shown
 * or hidden, so the fragments reload in onHiddenChanged.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private TextView[] tabs;
    private Fragment[] fragments;
    /**
     * Index of the tab on show. It is -1 until the first showTab, so that call has nothing to hide
     * and is never skipped as a repeat.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.getAppManager().addActivity(this);
        tabs = new TextView[] {findViewById(R.id.tv_main_tab_home), findViewById(R.id.tv_main_tab_flow),
                findViewById(R.id.tv_main_tab_me)};
        fragments = new Fragment[] {new HomePageFragment(), new FlowingFragment(), new MeFragment()};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(this);
            tabs[i].setVisibility(fragments[i] == null ? View.GONE : View.VISIBLE);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Each tab is compared by identity, so a view that is not in tabs leaves the screen
        // unchanged.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the open tab again does nothing, so its fragment is not hidden and shown again.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        // A fragment is put into the container only on its first visit. Later visits show the same
        // instance, so its views and state survive switching.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_main_content, fragments[index]);
        }
        transaction.commit();
        // The selected flags change right after commit, while the transaction itself runs later on
        // the main thread.
        tabs[index].setSelected(true);
        current = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
