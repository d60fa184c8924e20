/*
 * Provides typed access to the eight id-bearing views of the activity_my_code layout, which sits
 * under a FrameLayout root. The static inflate and bind methods validate the root's layout tag and
 * then call the constructor. The constructor maps the view tree into a nine-slot array, casts each
 * slot into a field and flags the binding dirty. No variables or observed fields are declared, so
 * executeBindings only clears that flag, and callers set the views' contents through the exposed
 * fields.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityMyCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 belongs to the root, so these ids use 1 to 8. R.id.tv_code_shibai, for instance,
        // becomes bindings[8].
        sViewsWithIds.put(R.id.ll_code, 1);
        sViewsWithIds.put(R.id.ll_code_back, 2);
        sViewsWithIds.put(R.id.tv_code_name, 3);
        sViewsWithIds.put(R.id.iv_code_tupian, 4);
        sViewsWithIds.put(R.id.tv_code_jihuo, 5);
        sViewsWithIds.put(R.id.but_code_baocun, 6);
        sViewsWithIds.put(R.id.ll_code_chenggong, 7);
        sViewsWithIds.put(R.id.tv_code_shibai, 8);
    }
    // views
    public final android.widget.Button butCodeBaocun;
    public final android.widget.ImageView ivCodeTupian;
    public final android.widget.LinearLayout llCode;
    public final android.widget.LinearLayout llCodeBack;
    public final android.widget.LinearLayout llCodeChenggong;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView tvCodeJihuo;
    public final android.widget.TextView tvCodeName;
    public final android.widget.TextView tvCodeShibai;

    public ActivityMyCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 9 is the highest slot, 8, plus one. Without that, the read of bindings[8] would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout. A Button at this id is required, or
        // construction throws ClassCastException.
        this.butCodeBaocun = (android.widget.Button) bindings[6];
        this.ivCodeTupian = (android.widget.ImageView) bindings[4];
        this.llCode = (android.widget.LinearLayout) bindings[1];
        this.llCodeBack = (android.widget.LinearLayout) bindings[2];
        this.llCodeChenggong = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag means bind rejects this view if it is passed in again.
        this.mboundView0.setTag(null);
        this.tvCodeJihuo = (android.widget.TextView) bindings[5];
        this.tvCodeName = (android.widget.TextView) bindings[3];
        this.tvCodeShibai = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Scheduled only after all fields are set, so the rebind runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has just one flag (0x1), so this sets every dirty bit there is.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or invalidateAll until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields passed to super, no observed change ever reaches this method.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a concurrent invalidateAll either
            // happens before the read or sets the flag again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityMyCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and attaches to root only if attachToRoot is true.
        return (ActivityMyCodeBinding)android.databinding.DataBindingUtil.<ActivityMyCodeBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_my_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyCodeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCodeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, no layout params are applied and the view is not attached; bind then
        // checks its tag.
        return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_my_code, null, false), bindingComponent);
    }
    public static ActivityMyCodeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The literal-first equals turns a null tag into a failed check instead of a
        // NullPointerException, and the exception message shows the tag that was found.
        if (!"layout/activity_my_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCodeBinding(bindingComponent, view);
    }
}
