/*
 * Wraps a subclass layout in a frame with its own toolbar, running as a plain Activity with its
 * own frame layout and status bar colour. setContentView styles the status bar when
 * useTransStatusBar is true and nests the subclass layout in the frame's container. It then
 * installs the frame through the window and makes the back area call finish(). setTitle and
 * setShaixuan then work on that frame's toolbar.
 */
package com.fenbenor.yihoufuwu.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.databinding.ActivityBaseFenrunBinding;

/**
 * Activity基类
 *
 */
public class BaseFenrunActivity<SV extends ViewDataBinding> extends Activity {
    /**
     * contentView布局
     */
    protected SV bindingView;
    /**
     * Null until setContentView runs, so setTitle and setShaixuan fail if they are called before
     * it.
     */
    protected ActivityBaseFenrunBinding mBaseBinding;
    /**
     * 是否采用全透状态栏，默认采用
     */
    protected boolean useTransStatusBar = true;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // A subclass must clear the flag before calling setContentView to skip the status bar
        // styling.
        if (useTransStatusBar) {
            setStatusBar(this);
        }
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_fenrun, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Makes the subclass layout fill the container, because a layout inflated without a parent
        // keeps no XML size.
        bindingView.getRoot().setLayoutParams(params);
        RelativeLayout mContainer = mBaseBinding.getRoot().findViewById(R.id.container);
        LinearLayout title_iv = mBaseBinding.getRoot().findViewById(R.id.title_iv);
        mContainer.addView(bindingView.getRoot());
        // Set on the window directly so this override is not entered again.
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
            // Only Lollipop and later get a status bar colour, and here it comes from a different
            // colour resource than the other base activities use.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.titlebar_fenrun_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }


    @Override
    public void setTitle(CharSequence text) {
        mBaseBinding.toolBase.titleTv.setText(text);
    }

    /** 设置筛选 */
    public TextView setShaixuan() {
        // Reveals the toolbar item and returns it for the caller to configure; a second call
        // returns the same view.
        mBaseBinding.toolBase.tvTitleShaixuan.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBase.tvTitleShaixuan;
    }
}
