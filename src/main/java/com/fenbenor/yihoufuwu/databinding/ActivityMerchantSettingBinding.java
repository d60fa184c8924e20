/*
 * Wraps the inflated activity_merchant_setting layout and gives callers direct, typed references
 * to its seven id-bearing views. A static inflate or bind call checks the root's layout tag and
 * then runs the constructor. The constructor maps the view tree into an eight-slot array, copies
 * each slot into a field and marks the binding dirty. The layout declares no variables or observed
 * fields, so the only state is the dirty flag: invalidateAll sets it and executeBindings clears
 * it, writing nothing to the views.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityMerchantSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is held for the root, so
     * these ids take slots 1 through 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_set_tongdao, 1);
        sViewsWithIds.put(R.id.ll_set_jinyong, 2);
        sViewsWithIds.put(R.id.ll_set_rate, 3);
        sViewsWithIds.put(R.id.ll_set_shoufei, 4);
        sViewsWithIds.put(R.id.tv_set_shoufei, 5);
        sViewsWithIds.put(R.id.iv_set_shoukuan, 6);
        sViewsWithIds.put(R.id.iv_set_todo, 7);
    }
    // views
    public final android.widget.ImageView ivSetShoukuan;
    public final android.widget.ImageView ivSetTodo;
    public final android.widget.LinearLayout llSetJinyong;
    public final android.widget.LinearLayout llSetRate;
    public final android.widget.LinearLayout llSetShoufei;
    public final android.widget.LinearLayout llSetTongdao;
    public final android.widget.TextView tvSetShoufei;
    private final android.widget.LinearLayout mboundView0;

    public ActivityMerchantSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 must be one more than the highest slot in sViewsWithIds; with 7, reading
        // bindings[7] would go out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivSetShoukuan = (android.widget.ImageView) bindings[6];
        this.ivSetTodo = (android.widget.ImageView) bindings[7];
        this.llSetJinyong = (android.widget.LinearLayout) bindings[2];
        this.llSetRate = (android.widget.LinearLayout) bindings[3];
        this.llSetShoufei = (android.widget.LinearLayout) bindings[4];
        this.llSetTongdao = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root, so this clears the layout tag that the static bind checks. A second
        // bind on the same view therefore throws.
        this.mboundView0.setTag(null);
        this.tvSetShoufei = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, as the flag mapping below records, so "all dirty" is just
                // this one bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables to receive a value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change is ever reported
        // and none triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so an invalidateAll from another
            // thread cannot land between them and be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityMerchantSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches the result only when attachToRoot is
        // true.
        return (ActivityMerchantSettingBinding)android.databinding.DataBindingUtil.<ActivityMerchantSettingBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_merchant_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityMerchantSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantSettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params and the view comes back
        // unattached. It then passes through the same tag check as bind.
        return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_merchant_setting, null, false), bindingComponent);
    }
    public static ActivityMerchantSettingBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantSettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails here. Only the root of this layout, still
        // carrying its inflation tag, is accepted.
        if (!"layout/activity_merchant_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMerchantSettingBinding(bindingComponent, view);
    }
}
