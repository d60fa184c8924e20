/*
 * Binds the views of layout activity_reset_ali to typed final fields and declares no binding
 * variables or observed fields. Its slot table matches ActivityReplaceZhifu2Binding: 19 ids plus
 * the root in slot 0. The inflate overloads and bind all lead to the constructor, which fills the
 * fields from the array mapBindings builds with that table. mDirtyFlags, read and written under
 * the instance lock, is the only mutable state; invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings tests it.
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

public class ActivityResetAliBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings; slots 1 to 19 hold the views with ids, and slot 0 is
     * reserved for the root.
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
     * Any nonzero value means bindings are pending; only invalidateAll (1) and the constructor
     * (-1) set it nonzero.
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
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.ll_payment_shu1, 9);
        sViewsWithIds.put(R.id.ll_payment_shu2, 10);
        sViewsWithIds.put(R.id.ll_payment_shu3, 11);
        sViewsWithIds.put(R.id.ll_payment_shu4, 12);
        sViewsWithIds.put(R.id.ll_payment_shu5, 13);
        sViewsWithIds.put(R.id.ll_payment_shu6, 14);
        sViewsWithIds.put(R.id.ll_payment_shu7, 15);
        sViewsWithIds.put(R.id.ll_payment_shu8, 16);
        sViewsWithIds.put(R.id.ll_payment_shu9, 17);
        sViewsWithIds.put(R.id.ll_payment_shu0, 18);
        sViewsWithIds.put(R.id.ll_payment_delete, 19);
    }

    public ActivityResetAliBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 20 is one root slot plus 19 id slots; the reads below must use the same slots
        // the static block assigned, e.g. tv_payment is slot 1 and becomes tvPayment.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivPaymentShu1 = (ImageView) bindings[2];
        this.ivPaymentShu2 = (ImageView) bindings[3];
        this.ivPaymentShu3 = (ImageView) bindings[4];
        this.ivPaymentShu4 = (ImageView) bindings[5];
        this.ivPaymentShu5 = (ImageView) bindings[6];
        this.ivPaymentShu6 = (ImageView) bindings[7];
        this.llPaymentDelete = (LinearLayout) bindings[19];
        this.llPaymentShu0 = (LinearLayout) bindings[18];
        this.llPaymentShu1 = (LinearLayout) bindings[9];
        this.llPaymentShu2 = (LinearLayout) bindings[10];
        this.llPaymentShu3 = (LinearLayout) bindings[11];
        this.llPaymentShu4 = (LinearLayout) bindings[12];
        this.llPaymentShu5 = (LinearLayout) bindings[13];
        this.llPaymentShu6 = (LinearLayout) bindings[14];
        this.llPaymentShu7 = (LinearLayout) bindings[15];
        this.llPaymentShu8 = (LinearLayout) bindings[16];
        this.llPaymentShu9 = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched so setRootTag can store this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[8];
        this.tvPayment = (TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and requests a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @android.support.annotation.NonNull
    public static ActivityResetAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityResetAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_reset_ali, optionally attaching it to root, and
        // returns the binding built for that layout id, which is why the cast holds.
        return (ActivityResetAliBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reset_ali, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityResetAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityResetAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes the view through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_reset_ali, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityResetAliBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityResetAliBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only the exact layout tag passes; a null tag, another layout's tag, or a root whose tag
        // now holds a binding fails here.
        if ("layout/activity_reset_ali_0".equals(view.getTag())) {
            return new ActivityResetAliBinding(bindingComponent, view);
        }
        // The message prints the tag found, or "null" if the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags happens under this lock, so this store and the clear in
        // executeBindings are ordered.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Made after leaving the lock, so requesting the rebind never holds this binding's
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
        // The layout declares no variables, so any variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so nothing can trigger this.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag; no view takes a bound expression, so no view is updated here.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
