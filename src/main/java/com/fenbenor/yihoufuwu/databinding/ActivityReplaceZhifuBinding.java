/*
 * Binds the views of layout activity_replace_zhifu to typed final fields, including one extra text
 * view, tvPaymentForgot, and declares no binding variables or observed fields. Every static
 * inflate or bind path ends in the constructor. The constructor has mapBindings fill a 21-slot
 * array from the static id-to-slot table and then copies each slot into a field. Pending work is
 * tracked only by mDirtyFlags under the instance lock, raised by invalidateAll and cleared by
 * executeBindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityReplaceZhifuBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each of the 20 view ids a slot from 1 to 20; slot 0 is the root, which mapBindings
     * places there itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPaymentShu1;
    @NonNull
    public final ImageView ivPaymentShu2;
    @NonNull
    public final ImageView ivPaymentShu3;
    @NonNull
    public final ImageView ivPaymentShu4;
    @NonNull
    public final ImageView ivPaymentShu5;
    @NonNull
    public final ImageView ivPaymentShu6;
    @NonNull
    public final LinearLayout llPaymentDelete;
    @NonNull
    public final LinearLayout llPaymentShu0;
    @NonNull
    public final LinearLayout llPaymentShu1;
    @NonNull
    public final LinearLayout llPaymentShu2;
    @NonNull
    public final LinearLayout llPaymentShu3;
    @NonNull
    public final LinearLayout llPaymentShu4;
    @NonNull
    public final LinearLayout llPaymentShu5;
    @NonNull
    public final LinearLayout llPaymentShu6;
    @NonNull
    public final LinearLayout llPaymentShu7;
    @NonNull
    public final LinearLayout llPaymentShu8;
    @NonNull
    public final LinearLayout llPaymentShu9;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvPayment;
    /**
     * Filled from slot 8, so textView2 and every ll_payment_* view sit one slot higher here, for
     * example ll_payment_delete at 20 rather than 19.
     */
    @NonNull
    public final TextView tvPaymentForgot;
    /**
     * Starts at -1 in the constructor and is set to 1 by invalidateAll before any binding runs; 0
     * means nothing pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_payment, 1);
        sViewsWithIds.put(R.id.iv_payment_shu1, 2);
        sViewsWithIds.put(R.id.iv_payment_shu2, 3);
        sViewsWithIds.put(R.id.iv_payment_shu3, 4);
        sViewsWithIds.put(R.id.iv_payment_shu4, 5);
        sViewsWithIds.put(R.id.iv_payment_shu5, 6);
        sViewsWithIds.put(R.id.iv_payment_shu6, 7);
        sViewsWithIds.put(R.id.tv_payment_forgot, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.ll_payment_shu1, 10);
        sViewsWithIds.put(R.id.ll_payment_shu2, 11);
        sViewsWithIds.put(R.id.ll_payment_shu3, 12);
        sViewsWithIds.put(R.id.ll_payment_shu4, 13);
        sViewsWithIds.put(R.id.ll_payment_shu5, 14);
        sViewsWithIds.put(R.id.ll_payment_shu6, 15);
        sViewsWithIds.put(R.id.ll_payment_shu7, 16);
        sViewsWithIds.put(R.id.ll_payment_shu8, 17);
        sViewsWithIds.put(R.id.ll_payment_shu9, 18);
        sViewsWithIds.put(R.id.ll_payment_shu0, 19);
        sViewsWithIds.put(R.id.ll_payment_delete, 20);
    }

    public ActivityReplaceZhifuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 21 slots cover the root plus 20 ids; the count must stay at least one above the largest
        // slot in the static block, or mapBindings has no room for that view.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ivPaymentShu1 = (ImageView) bindings[2];
        this.ivPaymentShu2 = (ImageView) bindings[3];
        this.ivPaymentShu3 = (ImageView) bindings[4];
        this.ivPaymentShu4 = (ImageView) bindings[5];
        this.ivPaymentShu5 = (ImageView) bindings[6];
        this.ivPaymentShu6 = (ImageView) bindings[7];
        this.llPaymentDelete = (LinearLayout) bindings[20];
        this.llPaymentShu0 = (LinearLayout) bindings[19];
        this.llPaymentShu1 = (LinearLayout) bindings[10];
        this.llPaymentShu2 = (LinearLayout) bindings[11];
        this.llPaymentShu3 = (LinearLayout) bindings[12];
        this.llPaymentShu4 = (LinearLayout) bindings[13];
        this.llPaymentShu5 = (LinearLayout) bindings[14];
        this.llPaymentShu6 = (LinearLayout) bindings[15];
        this.llPaymentShu7 = (LinearLayout) bindings[16];
        this.llPaymentShu8 = (LinearLayout) bindings[17];
        this.llPaymentShu9 = (LinearLayout) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind matched, freeing the root's tag for setRootTag to store
        // this binding.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[9];
        this.tvPayment = (TextView) bindings[1];
        this.tvPaymentForgot = (TextView) bindings[8];
        setRootTag(root);
        // Requests the first rebind, so the binding reports pending work until executeBindings
        // clears the flag.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates and builds the binding for this layout id, so the cast to
        // this class holds; with attachToRoot false, root only supplies layout params.
        return (ActivityReplaceZhifuBinding)DataBindingUtil.inflate(inflater, R.layout.activity_replace_zhifu, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifuBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and hands the view to bind, which checks the layout
        // tag before constructing.
        return bind(inflater.inflate(R.layout.activity_replace_zhifu, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityReplaceZhifuBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Exact tag match is required: a view from a different layout, one with no tag, or one
        // already bound (its tag changed by the constructor) is rejected.
        if ("layout/activity_replace_zhifu_0".equals(view.getTag())) {
            return new ActivityReplaceZhifuBinding(bindingComponent, view);
        } else {
            // A null tag prints as "null" in this message.
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        // Shares the instance lock with hasPendingBindings and executeBindings so the flag is
        // never seen half-updated.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so requesting the rebind does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is rejected and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag and binds nothing, since no view has an expression;
        // hasPendingBindings then returns false.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
