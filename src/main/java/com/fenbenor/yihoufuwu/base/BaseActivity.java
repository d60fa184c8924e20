/*
 * Builds every screen from two data-bound layouts: a shared frame holding a toolbar and a
 * container, and the subclass's own layout. setContentView places the subclass layout inside that
 * container before installing the frame as the window content. When useTransStatusBar is true the
 * status bar is styled first, and the frame's back area is wired to finish(). The toolbar
 * accessors reveal a hidden item and hand it back so the caller can set text or listeners. Those
 * accessors and setTitle read mBaseBinding, so they work only after setContentView has run.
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
import com.fenbenor.yihoufuwu.databinding.ActivityBaseBinding;

/**
 * Activity基类
 *
 */

public class BaseActivity<SV extends ViewDataBinding> extends FragmentActivity {
    /**
     * contentView布局
     */
    protected SV bindingView;
    /**
     * Binding for the shared frame; it stays null until setContentView runs, so calling setTitle
     * or any toolbar accessor earlier throws a NullPointerException.
     */
    protected ActivityBaseBinding mBaseBinding;
    /**
     * 是否采用全透状态栏，默认采用
     */
    protected boolean useTransStatusBar = true;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The flag is read at this moment, so a subclass must change it before calling
        // setContentView for the change to take effect.
        if (useTransStatusBar) {
            setStatusBar(this);
        }
        // Inflated with no parent and not attached; it becomes visible only when it is handed to
        // the window further down.
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // A root inflated without a parent keeps no XML layout size, so these params make the
        // subclass layout fill the RelativeLayout container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        RelativeLayout mContainer = mBaseBinding.getRoot().findViewById(R.id.container);
        LinearLayout title_iv = mBaseBinding.getRoot().findViewById(R.id.title_iv);
        mContainer.addView(bindingView.getRoot());
        // Goes through the window directly rather than this override, which would otherwise call
        // itself again.
        getWindow().setContentView(mBaseBinding.getRoot());
        title_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Static so any activity can reuse it. From Lollipop on, content is laid out under the status
     * bar, which gets the title bar colour; on KitKat the translucent flag is added; older
     * versions are left unchanged.
     */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.titlebar_main_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        mBaseBinding.toolBar.titleTv.setText(text);
    }

    /** 设置添加收款员 */
    public RelativeLayout addCashier() {
        // Every accessor below follows this pattern: make the preset toolbar item visible and
        // return it, and repeated calls return the same view.
        mBaseBinding.toolBar.rlTltleAdd.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.rlTltleAdd;
    }

    /** 设置搜索流水 */
    public RelativeLayout sousuo() {
        mBaseBinding.toolBar.rlTltleSousuo.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.rlTltleSousuo;
    }

    /** 设置对账 */
    public TextView setDuizhang() {
        mBaseBinding.toolBar.tvTitleDuizhang.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleDuizhang;
    }

    /** 设置筛选 */
    public TextView setShaixuan() {
        mBaseBinding.toolBar.tvTitleShaixuan.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleShaixuan;
    }

    /** 设置修改 */
    public TextView setXiugai() {
        mBaseBinding.toolBar.tvTitleXiugai.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleXiugai;
    }

    /** 设置保存 */
    public TextView setBaocun() {
        mBaseBinding.toolBar.tvTitleBaocun.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleBaocun;
    }
    /** 设置审核 */
    public TextView setShenhe() {
        mBaseBinding.toolBar.tvTitleShenhe.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleShenhe;
    }

    /** 设置通道 */
    public TextView setTongdao() {
        mBaseBinding.toolBar.tvTitleTongdao.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleTongdao;
    }

    /** 设置原因 */
    public TextView setYuanyin() {
        mBaseBinding.toolBar.tvTitleYuanyin.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleYuanyin;
    }

    /** 设置确定 */
    public TextView setQueding() {
        mBaseBinding.toolBar.tvTitleQueding.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleQueding;
    }

    /** 设置设置 */
    public TextView setSetting() {
        mBaseBinding.toolBar.tvTitleSetting.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleSetting;
    }
    /** 设置记录 */
    public TextView setJilu() {
        mBaseBinding.toolBar.tvTitleJilu.setVisibility(View.VISIBLE);
        // No method in this class hides these items again, so a caller that needs one hidden must
        // set its visibility itself.
        return mBaseBinding.toolBar.tvTitleJilu;
    }

}
