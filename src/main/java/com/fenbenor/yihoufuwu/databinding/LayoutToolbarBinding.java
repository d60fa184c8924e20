/*
 * Gives typed access to the views of the toolbar layout and holds no data of its own. The
 * constructor walks the inflated view tree once into a 16-slot array and casts each slot into a
 * public field. No variables or observed fields are declared, so the binding methods only manage
 * the dirty flag. The static inflate methods load the layout and reach the constructor either
 * directly or through bind, and bind first checks the root view's tag.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbenor.yihoufuwu.R;

public class LayoutToolbarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root toolbar,
     * which is not listed here, so the ids fill slots 1 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.tv_title_jilu, 3);
        sViewsWithIds.put(R.id.tv_title_sousuo, 4);
        sViewsWithIds.put(R.id.tv_title_setting, 5);
        sViewsWithIds.put(R.id.tv_title_duizhang, 6);
        sViewsWithIds.put(R.id.tv_title_baocun, 7);
        sViewsWithIds.put(R.id.tv_title_shaixuan, 8);
        sViewsWithIds.put(R.id.tv_title_queding, 9);
        sViewsWithIds.put(R.id.tv_title_shenhe, 10);
        sViewsWithIds.put(R.id.tv_title_yuanyin, 11);
        sViewsWithIds.put(R.id.tv_title_xiugai, 12);
        sViewsWithIds.put(R.id.tv_title_tongdao, 13);
        sViewsWithIds.put(R.id.rl_tltle_add, 14);
        sViewsWithIds.put(R.id.rl_tltle_sousuo, 15);
    }
    // views
    public final android.widget.RelativeLayout rlTltleAdd;
    public final android.widget.RelativeLayout rlTltleSousuo;
    public final android.widget.LinearLayout titleIv;
    public final android.widget.TextView titleTv;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.widget.TextView tvTitleBaocun;
    public final android.widget.TextView tvTitleDuizhang;
    public final android.widget.TextView tvTitleJilu;
    public final android.widget.TextView tvTitleQueding;
    public final android.widget.TextView tvTitleSetting;
    public final android.widget.TextView tvTitleShaixuan;
    public final android.widget.TextView tvTitleShenhe;
    public final android.widget.TextView tvTitleSousuo;
    public final android.widget.TextView tvTitleTongdao;
    public final android.widget.TextView tvTitleXiugai;
    public final android.widget.TextView tvTitleYuanyin;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs. Only bit 0x1 is ever set afterwards.
     */
    private long mDirtyFlags = -1;
    public LayoutToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 16 is the root in slot 0 plus the 15 mapped ids in slots 1 to 15. Each cast
        // below must match the slot numbers given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rlTltleAdd = (android.widget.RelativeLayout) bindings[14];
        this.rlTltleSousuo = (android.widget.RelativeLayout) bindings[15];
        this.titleIv = (android.widget.LinearLayout) bindings[1];
        this.titleTv = (android.widget.TextView) bindings[2];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[0];
        // Clears the layout tag from the root after mapping. Calling bind again on the same view
        // would therefore fail its tag check.
        this.toolBar.setTag(null);
        this.tvTitleBaocun = (android.widget.TextView) bindings[7];
        this.tvTitleDuizhang = (android.widget.TextView) bindings[6];
        this.tvTitleJilu = (android.widget.TextView) bindings[3];
        this.tvTitleQueding = (android.widget.TextView) bindings[9];
        this.tvTitleSetting = (android.widget.TextView) bindings[5];
        this.tvTitleShaixuan = (android.widget.TextView) bindings[8];
        this.tvTitleShenhe = (android.widget.TextView) bindings[10];
        this.tvTitleSousuo = (android.widget.TextView) bindings[4];
        this.tvTitleTongdao = (android.widget.TextView) bindings[13];
        this.tvTitleXiugai = (android.widget.TextView) bindings[12];
        this.tvTitleYuanyin = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and zeroes under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id is refused and false is returned.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the method's whole effect. Afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload passes the inflater,
        // parent and attach flag to DataBindingUtil with this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutToolbarBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
    }
    public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies to this path too.
        return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.layout_toolbar, null, false), bindingComponent);
    }
    public static LayoutToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag string for this layout. A view from another layout fails
        // here, and so does a view whose tag was already cleared by the constructor.
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutToolbarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
