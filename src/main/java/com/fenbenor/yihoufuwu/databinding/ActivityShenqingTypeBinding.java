/*
 * Wraps an inflated activity_shenqing_type tree in typed view references: one ImageView, one inner
 * LinearLayout and six TextViews, plus the root LinearLayout kept private. Construction does a
 * single mapBindings pass over the tree with the static id table, casts each returned slot into a
 * final field, and registers the binding on the root. Because the layout binds no variables and
 * observes no fields, rebinding only raises and clears one dirty bit. Callers obtain instances
 * through inflate, which either goes through DataBindingUtil or inflates detached and calls bind,
 * and bind requires the root's layout marker tag.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityShenqingTypeBinding extends ViewDataBinding {

    /**
     * Null since no included layouts carry bindings of their own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_type_icon, 1);
        sViewsWithIds.put(R.id.tv_type_all, 2);
        sViewsWithIds.put(R.id.tv_type_chenggong, 3);
        sViewsWithIds.put(R.id.tv_type_zhong, 4);
        sViewsWithIds.put(R.id.tv_type_shibai, 5);
        sViewsWithIds.put(R.id.tv_type_xianshi, 6);
        sViewsWithIds.put(R.id.ll_type_shibai, 7);
        sViewsWithIds.put(R.id.tv_type_yuanyin, 8);
    }

    public final ImageView ivTypeIcon;
    public final LinearLayout llTypeShibai;
    private final LinearLayout mboundView0;
    public final TextView tvTypeAll;
    public final TextView tvTypeChenggong;
    public final TextView tvTypeShibai;
    public final TextView tvTypeXianshi;
    public final TextView tvTypeYuanyin;
    public final TextView tvTypeZhong;
    private long mDirtyFlags = -1L;

    public ActivityShenqingTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the root and slots 1 to 8 the ids above; iv_type_icon, mapped to 1,
        // lands in bindings[1] and becomes ivTypeIcon.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivTypeIcon = (ImageView) bindings[1];
        this.llTypeShibai = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTypeAll = (TextView) bindings[2];
        this.tvTypeChenggong = (TextView) bindings[3];
        this.tvTypeShibai = (TextView) bindings[5];
        this.tvTypeXianshi = (TextView) bindings[6];
        this.tvTypeYuanyin = (TextView) bindings[8];
        this.tvTypeZhong = (TextView) bindings[4];
        // Attaches this binding to the root view so DataBindingUtil can later look it up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the dirty bits under the same lock invalidateAll uses, so the read and
        // the reset happen as one step against a concurrent invalidation.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityShenqingTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShenqingTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding; with attachToRoot true
        // the tree is added to root.
        return (ActivityShenqingTypeBinding) DataBindingUtil.<ActivityShenqingTypeBinding>inflate(inflater, R.layout.activity_shenqing_type, root, attachToRoot, bindingComponent);
    }

    public static ActivityShenqingTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShenqingTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shenqing_type, null, false), bindingComponent);
    }

    public static ActivityShenqingTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShenqingTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_shenqing_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShenqingTypeBinding(bindingComponent, view);
    }

}
