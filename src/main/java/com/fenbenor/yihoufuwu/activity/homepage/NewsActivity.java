/*
 * Shows two message lists in a MyViewPager: notices at page 0 and system messages at page 1, both
 * supplied through MyDuiZhangPagerAdapter. Each tab label switches the pager to its page. Both
 * labels' selected flags are then set together, false for the first tab and true for the second.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.adapter.MyDuiZhangPagerAdapter;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.databinding.ActivityNewsBinding;
import com.fenbenor.yihoufuwu.fragment.fragment.TongzhiNewsFragment;
import com.fenbenor.yihoufuwu.fragment.fragment.XitongNewsFragment;
import com.fenbenor.yihoufuwu.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class NewsActivity extends BaseActivity<ActivityNewsBinding> implements View.OnClickListener {

  private TextView tv_news_tongzhi;
  private TextView tv_news_xitong;
  private MyViewPager news_viewpager;
  private List<Fragment> list = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news);
    MyApplication.getAppManager().addActivity(this);
    tv_news_tongzhi = (TextView) findViewById(R.id.tv_news_tongzhi);
    tv_news_xitong = (TextView) findViewById(R.id.tv_news_xitong);
    news_viewpager = (MyViewPager) findViewById(R.id.news_viewpager);
    setTitle("消息");
    tv_news_tongzhi.setOnClickListener(this);
    tv_news_xitong.setOnClickListener(this);

    TongzhiNewsFragment tongzhiFragment = new TongzhiNewsFragment();//通知消息
    XitongNewsFragment xitongFragment = new XitongNewsFragment();//系统消息
    //将所有的Fragment添加到集合中
    list.add(tongzhiFragment);
    list.add(xitongFragment);
    // The order in list fixes the page indexes used by setCurrentItem below: 0 is
    // TongzhiNewsFragment and 1 is XitongNewsFragment.
    news_viewpager.setAdapter(new MyDuiZhangPagerAdapter(getSupportFragmentManager(), list));

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_news_tongzhi:  //通知消息
        news_viewpager.setCurrentItem(0);
        // The two labels always share one selected value, so checking one is enough; the flags
        // change only on these taps, because no page-change listener is set here.
        if (tv_news_xitong.isSelected()) {
          tv_news_tongzhi.setSelected(false);
          tv_news_xitong.setSelected(false);
        }
        break;
      case R.id.tv_news_xitong:  //系统消息
        news_viewpager.setCurrentItem(1);
        if (!tv_news_tongzhi.isSelected()) {
          tv_news_tongzhi.setSelected(true);
          tv_news_xitong.setSelected(true);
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
