package com.fenbenor.yihoufuwu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_about_xiangyong layout. No view of it is read through the binding.
 */
public class ActivityAboutXiangyongBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutXiangyongBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

                return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                return (com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_about_xiangyong, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding inflate(

            @NonNull android.view.LayoutInflater inflater) {

                return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
                return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_about_xiangyong, null, false), bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding bind(

            @NonNull android.view.View view) {

                return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding bind(

            @NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_about_xiangyong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.fenbenor.yihoufuwu.databinding.ActivityAboutXiangyongBinding(bindingComponent, view);
    }
}
