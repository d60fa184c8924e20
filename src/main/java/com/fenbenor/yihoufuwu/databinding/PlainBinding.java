package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * The shared body of the bindings written for this app whose layouts declare no variables and
 * no expressions: they only keep the views with ids, so a binding pass has nothing to apply.
 */
public abstract class PlainBinding extends ViewDataBinding {
    /** Slot 0 is the root; each id of viewsWithIds has the slot it maps to. */
    protected final Object[] views;
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected PlainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int slots,
            @Nullable SparseIntArray viewsWithIds) {
        super(bindingComponent, root, 0);
        views = mapBindings(bindingComponent, root, slots, null, viewsWithIds);
        // Clears the layout tag that bind() checks, so a second bind() on the same view throws.
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /** Fails unless the view was inflated from the layout this tag names. */
    static void checkTag(View view, String tag) {
        if (!tag.equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
