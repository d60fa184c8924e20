/*
 * Nests a subclass layout inside a frame whose toolbar title is set through setTitleWhite, with
 * its own container and back-area ids and its own status bar colour. setContentView styles the
 * status bar when useTransStatusBar is true and adds the subclass root to the frame's container.
 * It then installs the frame on the window and makes the back area call finish().
 */
package com.fenbenor.yihoufuwu.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.databinding.ActivityBaseWhiteBinding;

/**
 * Activity基类
 * */

public class BaseWhiteActivity<SV extends ViewDataBinding> extends FragmentActivity {
    /**
     * contentView布局
     */
    protected SV bindingView;
    /**
     * Set by setContentView; setTitleWhite and setQueding need it to be non-null.
     */
    protected ActivityBaseWhiteBinding mBaseBinding;
    /**
     * 是否采用全透状态栏，默认采用
     */
    protected boolean useTransStatusBar = true;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Read at this moment, so subclasses must change the flag before calling setContentView.
        if (useTransStatusBar) {
            setStatusBar(this);
        }
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_white, null, false);

        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // These params restore a full-size fill, because inflating with a null parent drops the
        // root's XML size.
        bindingView.getRoot().setLayoutParams(params);
        // This frame looks up its container and back area under its own ids, which differ from
        // those used by the other base activities.
        RelativeLayout mContainer =  mBaseBinding.getRoot().findViewById(R.id.white_container);
        LinearLayout title_iv = mBaseBinding.getRoot().findViewById(R.id.iv_title);
        mContainer.addView(bindingView.getRoot());
        // Calling the window directly keeps this override from calling itself again.
        getWindow().setContentView(mBaseBinding.getRoot());
        title_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            // The status bar colour here comes from a mask colour resource and is applied only on
            // Lollipop and later.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.viewfinder_mask));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * setTitle is not overridden in this class, so text reaches this toolbar's title only through
     * this method.
     */
    public void setTitleWhite(CharSequence text) {
        mBaseBinding.toolBar.titleTvWhite.setText(text);
    }

    /** 设置确定 */
    public TextView setQueding() {
        // Makes the toolbar item visible and returns it so the caller can attach a listener.
        mBaseBinding.toolBar.tvTitleQuediang.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleQuediang;
    }

}
