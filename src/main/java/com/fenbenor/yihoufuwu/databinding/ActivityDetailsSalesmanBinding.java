/*
 * Gives typed access to the views of the activity_details_salesman layout: a root LinearLayout,
 * five TextViews and two more LinearLayouts. Creation runs through inflate or bind, which checks
 * the root's tag, and then the constructor, which casts each slot of the mapBindings array into a
 * final field. Nothing is bound from data, so the dirty flag is set once by invalidateAll and
 * cleared by executeBindings.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityDetailsSalesmanBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7; the root, matched by its tag rather than an id, takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_details_name, 1);
        sViewsWithIds.put(R.id.tv_details_phone, 2);
        sViewsWithIds.put(R.id.tv_details_zhifubao, 3);
        sViewsWithIds.put(R.id.ll_details_feilv, 4);
        sViewsWithIds.put(R.id.tv_details_feilv, 5);
        sViewsWithIds.put(R.id.ll_details_feilv1, 6);
        sViewsWithIds.put(R.id.tv_details_feilv1, 7);
    }
    // views
    @NonNull
    public final LinearLayout llDetailsFeilv;
    @NonNull
    public final LinearLayout llDetailsFeilv1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDetailsFeilv;
    @NonNull
    public final TextView tvDetailsFeilv1;
    @NonNull
    public final TextView tvDetailsName;
    @NonNull
    public final TextView tvDetailsPhone;
    @NonNull
    public final TextView tvDetailsZhifubao;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDetailsSalesmanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the seven ids plus the root; tv_details_feilv1 was put at 7, so
        // tvDetailsFeilv1 is bindings[7], the last slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llDetailsFeilv = (LinearLayout) bindings[4];
        this.llDetailsFeilv1 = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker string once the views are mapped.
        this.mboundView0.setTag(null);
        this.tvDetailsFeilv = (TextView) bindings[5];
        this.tvDetailsFeilv1 = (TextView) bindings[7];
        this.tvDetailsName = (TextView) bindings[1];
        this.tvDetailsPhone = (TextView) bindings[2];
        this.tvDetailsZhifubao = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any caller can force the pending state again; the rebind it requests still finds nothing to
     * write.
     */
    @Override
    public void invalidateAll() {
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
     * Returns false for every variableId, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Never reports a change, so the base class has no reason to request a rebind from a field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags for 0 while holding the lock, so a concurrent invalidateAll either lands
     * before and is cleared or lands after and stays pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDetailsSalesmanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailsSalesmanBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDetailsSalesmanBinding)DataBindingUtil.<ActivityDetailsSalesmanBinding>inflate(inflater, R.layout.activity_details_salesman, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetailsSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the view stays detached and its layout_ attributes get no parent
     * params, then goes through bind's tag check.
     */
    @NonNull
    public static ActivityDetailsSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_details_salesman, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDetailsSalesmanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view from another layout, or one whose tag was already cleared by the constructor, fails
     * the check and throws RuntimeException.
     */
    @NonNull
    public static ActivityDetailsSalesmanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_details_salesman_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailsSalesmanBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
