/*
 * Full-screen image viewer. It loads the URL from the "photo_zoom_q" extra into a PhotoView, opens
 * it with animaFrom using an Info read from that same view, and enables the view. A tap runs
 * animaTo with the same Info and finishes the activity in the completion Runnable.
 */
package com.fenbenor.yihoufuwu.activity.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenbenor.yihoufuwu.MyApplication;
import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.utils.Info;
import com.fenbenor.yihoufuwu.utils.PhotoView;

/**
 * 图片放大  点击后缩回并关闭
 */
public class PhotoZoomActivity extends Activity {
    PhotoView ph_fangda;
    View fangda;
    View iv_background;
    Info mInfo;
    AlphaAnimation in = new AlphaAnimation(0.0F, 1.0F);
    AlphaAnimation out = new AlphaAnimation(1.0F, 0.0F);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two flags let the window lay out over the full screen, past the usual window
        // limits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_photo_zoom);
        MyApplication.getAppManager().addActivity(this);
        fangda = findViewById(R.id.fangda);
        iv_background = findViewById(R.id.iv_background);
        ph_fangda = (PhotoView) findViewById(R.id.ph_fangda);
        ph_fangda.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        Intent intent = getIntent();
        // The sender must put a String under this key, or the cast throws ClassCastException.
        String imageUrl = (String) intent.getSerializableExtra("photo_zoom_q");
        Glide.with(this)
                .load(imageUrl)
                .into(ph_fangda);
        // The Info is read right after the asynchronous load starts, and the same object is later
        // passed to animaTo.
        mInfo = ph_fangda.getInfo();
        ph_fangda.animaFrom(mInfo);
        ph_fangda.enable();
        ph_fangda.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ph_fangda.animaTo(mInfo, new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
