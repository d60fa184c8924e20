/*
 * Shows one system message passed in through the "xitong_xiaoxi_q" extra as a serialized
 * XitongNewsBean.DataBean.UserBean. It fills in the title, the creation time and the body, and
 * loads the image at message_desc_a into tv_info_icon with Glide.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.XitongNewsBean;
import com.fenbenor.yihoufuwu.databinding.ActivityNewsInfoBinding;

/**
 * 消息详情
 */
public class NewsInfoActivity extends BaseActivity<ActivityNewsInfoBinding> {

  private TextView tv_info_title;
  private TextView tv_info_time;
  private TextView tv_info_content;
  private ImageView tv_info_icon;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_info);
    MyApplication.getAppManager().addActivity(this);
    tv_info_title = (TextView) findViewById(R.id.tv_info_title);
    tv_info_time = (TextView) findViewById(R.id.tv_info_time);
    tv_info_content = (TextView) findViewById(R.id.tv_info_content);
    tv_info_icon = (ImageView) findViewById(R.id.tv_info_icon);
    setTitle("消息详情");
    Intent intent = getIntent();
    // The extra must be present and of this type; a missing extra makes the setText calls below
    // throw a NullPointerException.
    XitongNewsBean.DataBean.UserBean userBean = (XitongNewsBean.DataBean.UserBean) intent.getSerializableExtra("xitong_xiaoxi_q");
    tv_info_title.setText(userBean.getMessage_title());
    tv_info_time.setText(userBean.getCreated_at());
    tv_info_content.setText(userBean.getMessage_body());
    String message_desc_a = userBean.getMessage_desc_a();
    // Glide loads asynchronously and ties the request to this activity's lifecycle.
    Glide.with(this).load(message_desc_a).into(tv_info_icon);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    MyApplication.getAppManager().finishActivity(this);
  }
}
