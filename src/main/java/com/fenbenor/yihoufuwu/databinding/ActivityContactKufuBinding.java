/*
 * Gives typed access to the views of the activity_contact_kufu layout: a root LinearLayout, two
 * inner LinearLayouts and three TextViews. bind checks the root's layout tag before construction,
 * and every inflate path ends in an instance whose constructor pulls the views out of the
 * mapBindings array by slot. With no variables or observed fields, the dirty flag only records
 * that a first rebind is still due.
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

public class ActivityContactKufuBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because mapBindings puts the root in slot 0; the LinearLayouts get 1
     * and 4, the TextViews 2, 3 and 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_con_jingli, 1);
        sViewsWithIds.put(R.id.tv_con_jingli, 2);
        sViewsWithIds.put(R.id.tv_con_name, 3);
        sViewsWithIds.put(R.id.ll_con_kefu, 4);
        sViewsWithIds.put(R.id.tv_con_kefu, 5);
    }
    // views
    @NonNull
    public final LinearLayout llConJingli;
    @NonNull
    public final LinearLayout llConKefu;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvConJingli;
    @NonNull
    public final TextView tvConKefu;
    @NonNull
    public final TextView tvConName;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityContactKufuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 6 covers slot 0 plus the five ids above; each cast assumes the view type
        // declared in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llConJingli = (LinearLayout) bindings[1];
        this.llConKefu = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConJingli = (TextView) bindings[2];
        this.tvConKefu = (TextView) bindings[5];
        this.tvConName = (TextView) bindings[3];
        // setRootTag attaches this binding to the root, and invalidateAll then schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes bit 0x1, the only flag listed in the mapping at the end, under the lock, then calls
     * requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run, since only that method resets the
     * flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * No observable field is tracked, so no change ever marks the binding dirty.
     */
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

    /**
     * Uses DataBindingUtil's default component; the four-argument form inflates into root and
     * attaches when attachToRoot is true.
     */
    @NonNull
    public static ActivityContactKufuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactKufuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityContactKufuBinding)DataBindingUtil.<ActivityContactKufuBinding>inflate(inflater, R.layout.activity_contact_kufu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContactKufuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactKufuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contact_kufu, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityContactKufuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal layout/activity_contact_kufu_0 exactly; otherwise a RuntimeException
     * quotes the tag found, which reads null for an untagged view.
     */
    @NonNull
    public static ActivityContactKufuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_contact_kufu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactKufuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
