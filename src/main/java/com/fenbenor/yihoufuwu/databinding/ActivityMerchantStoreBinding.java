/*
 * Binds the activity_merchant_store layout and exposes its root-level children as final fields,
 * among them a SmartRefreshLayout, a SwipeMenuListView and two linear containers. The static
 * factories confirm the root's layout tag and then build the binding. The constructor fills a
 * six-slot array through mapBindings and casts each slot to the type of its field. No variables or
 * observed fields exist, so the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityMerchantStoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 follow the root's reserved slot 0, which is why mapBindings is asked for 6.
        sViewsWithIds.put(R.id.ll_store_all, 1);
        sViewsWithIds.put(R.id.tv_store_all, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.ll_store_prompt, 5);
    }
    // views
    public final com.baoyz.swipemenulistview.SwipeMenuListView listview;
    public final android.widget.LinearLayout llStoreAll;
    public final android.widget.LinearLayout llStorePrompt;
    private final android.widget.LinearLayout mboundView0;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView tvStoreAll;

    public ActivityMerchantStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast fixes the view class. If the view with that id in the layout changes class,
        // construction fails with a ClassCastException.
        this.listview = (com.baoyz.swipemenulistview.SwipeMenuListView) bindings[4];
        this.llStoreAll = (android.widget.LinearLayout) bindings[1];
        this.llStorePrompt = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its tag means a later static bind on this same view throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.tvStoreAll = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty only after all fields are set, so the scheduled rebind sees a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the sole flag, so setting it covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the constructor, so nothing calls this with a
        // real change.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one synchronized block keeps a concurrent
            // invalidateAll from being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityMerchantStoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantStoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Attaching to root happens inside DataBindingUtil and only when attachToRoot is true.
        return (ActivityMerchantStoreBinding)android.databinding.DataBindingUtil.<ActivityMerchantStoreBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_merchant_store, root, attachToRoot, bindingComponent);
    }
    public static ActivityMerchantStoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantStoreBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means no layout params are applied. The unattached view is then validated
        // by bind.
        return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_merchant_store, null, false), bindingComponent);
    }
    public static ActivityMerchantStoreBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantStoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals on the literal handles a null tag by failing the check rather than throwing a
        // NullPointerException.
        if (!"layout/activity_merchant_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMerchantStoreBinding(bindingComponent, view);
    }
}
