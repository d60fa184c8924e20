/*
 * Gives typed access to the activity_withdrawals layout: a Button, an EditText, three TextViews
 * and the private root LinearLayout, six views in all. The constructor maps the inflated tree in
 * one pass through the static id table and assigns each slot to a final field, so a screen can
 * read the entered text or attach click listeners without id lookups. Nothing is bound by
 * expression, so invalidateAll and executeBindings only set and clear one dirty bit. The static
 * inflate and bind methods are the entry points, and bind checks the root's marker tag before
 * constructing.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityWithdrawalsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 5, leaving slot 0 for the root; the Button at slot 5 is the highest
        // index, which is why mapBindings is given size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_with_account, 1);
        sViewsWithIds.put(R.id.et_with_money, 2);
        sViewsWithIds.put(R.id.tv_with_whole, 3);
        sViewsWithIds.put(R.id.tv_with_tixian, 4);
        sViewsWithIds.put(R.id.but_with_queding, 5);
    }

    public final Button butWithQueding;
    public final EditText etWithMoney;
    private final LinearLayout mboundView0;
    public final TextView tvWithAccount;
    public final TextView tvWithTixian;
    public final TextView tvWithWhole;
    private long mDirtyFlags = -1L;

    public ActivityWithdrawalsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.butWithQueding = (Button) bindings[5];
        this.etWithMoney = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root once mapped, so only the first direct bind on
        // a view passes the tag check.
        this.mboundView0.setTag(null);
        this.tvWithAccount = (TextView) bindings[1];
        this.tvWithTixian = (TextView) bindings[4];
        this.tvWithWhole = (TextView) bindings[3];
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
            // Any nonzero bit counts as pending; after invalidateAll the value is 0x1 until
            // executeBindings resets it to 0.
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
        // Returns false for every change since no observable is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWithdrawalsBinding) DataBindingUtil.<ActivityWithdrawalsBinding>inflate(inflater, R.layout.activity_withdrawals, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, then validates and
        // wraps it through bind.
        return bind(inflater.inflate(R.layout.activity_withdrawals, null, false), bindingComponent);
    }

    public static ActivityWithdrawalsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawalsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalsBinding(bindingComponent, view);
    }

}
