/*
 * Shows one advertisement that arrives as a serialized AdvertiseManageBean.DataBean under
 * GUANGGAO_XIANGQING. It fills the text views, the status icon and up to three images from that
 * bean. Tapping the link opens AdvertiseWebActivity with the URL, and the edit button hands the
 * same bean to ModifyAdvertiseActivity for a result. When the edit screen returns data, this
 * activity sets GUANGGAO_XIUGAI as its own result and finishes, passing the edit outcome back to
 * its caller.
 */
package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.base.BaseActivity;
import com.fenbenor.yihoufuwu.bean.AdvertiseManageBean;
import com.fenbenor.yihoufuwu.databinding.ActivityAdvertiseDetailsBinding;
import com.fenbenor.yihoufuwu.utils.Constants;

public class AdvertiseDetailsActivity extends BaseActivity<ActivityAdvertiseDetailsBinding> {

    private TextView tv_deta_name;
    private TextView tv_deta_weizhi;
    private TextView tv_deta_start;
    private TextView tv_deta_end;
    private TextView tv_deta_mendian;
    private TextView tv_deta_lianjie;
    private ImageView iv_deta_youxian;
    private ImageView iv_deta_icon1;
    private ImageView iv_deta_icon2;
    private ImageView iv_deta_icon3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_details);
        MyApplication.getAppManager().addActivity(this);
        tv_deta_name = findViewById(R.id.tv_deta_name);
        tv_deta_weizhi = findViewById(R.id.tv_deta_weizhi);
        tv_deta_start = findViewById(R.id.tv_deta_start);
        tv_deta_end = findViewById(R.id.tv_deta_end);
        tv_deta_mendian = findViewById(R.id.tv_deta_mendian);
        tv_deta_lianjie = findViewById(R.id.tv_deta_lianjie);
        iv_deta_youxian = findViewById(R.id.iv_deta_youxian);
        iv_deta_icon1 = findViewById(R.id.iv_deta_icon1);
        iv_deta_icon2 = findViewById(R.id.iv_deta_icon2);
        iv_deta_icon3 = findViewById(R.id.iv_deta_icon3);
        setTitle("广告详情");
        TextView xiugai = setXiugai();
        Intent intent = getIntent();
        // The bean must be present in the intent. It is read once and kept final so both click
        // listeners below can use it.
        final AdvertiseManageBean.DataBean dataBean = (AdvertiseManageBean.DataBean) intent.getSerializableExtra(Constants.GUANGGAO_XIANGQING);
        tv_deta_name.setText(dataBean.getAd_name());
        tv_deta_weizhi.setText(dataBean.getPosition_name());
        tv_deta_start.setText(dataBean.getTime_start());
        tv_deta_end.setText(dataBean.getTime_end());
        tv_deta_mendian.setText(dataBean.getStore_user_name());
        final String url = dataBean.getUrl();
        tv_deta_lianjie.setText(url);
        // Status 1 shows the open icon and 2 the close icon; any other value leaves the layout's
        // default image.
        int status = dataBean.getStatus();
        if (status == 1) {
            iv_deta_youxian.setImageResource(R.drawable.open);
        } else if (status == 2) {
            iv_deta_youxian.setImageResource(R.drawable.close);
        }
        String image_a_url = dataBean.getImage_a_url();
        // Each image view is shown only when its URL is non-empty. For example, a bean with only
        // image_a_url and image_b_url shows two images and leaves the third view hidden.
        if (!TextUtils.isEmpty(image_a_url)) {
            iv_deta_icon1.setVisibility(View.VISIBLE);
            Glide.with(this).load(image_a_url).into(iv_deta_icon1);
        }
        String image_b_url = dataBean.getImage_b_url();
        if (!TextUtils.isEmpty(image_b_url)) {
            iv_deta_icon2.setVisibility(View.VISIBLE);
            Glide.with(this).load(image_b_url).into(iv_deta_icon2);
        }
        String image_c_url = dataBean.getImage_c_url();
        if (!TextUtils.isEmpty(image_c_url)) {
            iv_deta_icon3.setVisibility(View.VISIBLE);
            Glide.with(this).load(image_c_url).into(iv_deta_icon3);
        }
        tv_deta_lianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(AdvertiseDetailsActivity.this, AdvertiseWebActivity.class);
                // The URL is taken from the bean once in onCreate, so the web screen gets the same
                // link this screen shows.
                it.putExtra(Constants.GUANGGAO_WEBVIEW, url);
                startActivity(it);
            }
        });
        xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvertiseDetailsActivity.this, ModifyAdvertiseActivity.class);
                // The whole bean is forwarded so the edit screen starts from the current values.
                intent.putExtra(Constants.GUANGGAO_XIANGQING, dataBean);
                startActivityForResult(intent, Constants.GUANGGAO_XIUGAI_wancheng);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改广告跳转过来的
        if (Constants.GUANGGAO_XIUGAI_wancheng == requestCode && data != null) {
            Intent intent = getIntent();
            intent.putExtra("gfsgfds", "Hgfd");
            setResult(Constants.GUANGGAO_XIUGAI, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application's activity manager, matching the addActivity
        // call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
    }
}
