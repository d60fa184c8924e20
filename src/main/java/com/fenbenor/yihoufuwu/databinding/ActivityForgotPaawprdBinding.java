/*
 * Wraps the activity_forgot_paawprd layout and exposes its views as typed fields: a phone label,
 * six digit cells each made of a TextView and an ImageView, a resend row with a timer label, and a
 * keypad of ten digit rows plus a delete row. The constructor builds the slot array through
 * mapBindings with the static id table and casts each slot into its field. Callers get an instance
 * from bind or inflate and wire behaviour onto the fields themselves. The layout declares no
 * variables or observed fields, so rebinding only resets the dirty flag.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityForgotPaawprdBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots; slot 0 is the root and the ids fill 1 to 28.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivForgotShu1;
    public final ImageView ivForgotShu2;
    public final ImageView ivForgotShu3;
    public final ImageView ivForgotShu4;
    public final ImageView ivForgotShu5;
    public final ImageView ivForgotShu6;
    public final LinearLayout llForgotChongfa;
    public final LinearLayout llPaymentDelete;
    public final LinearLayout llPaymentShu0;
    public final LinearLayout llPaymentShu1;
    public final LinearLayout llPaymentShu2;
    public final LinearLayout llPaymentShu3;
    public final LinearLayout llPaymentShu4;
    public final LinearLayout llPaymentShu5;
    public final LinearLayout llPaymentShu6;
    public final LinearLayout llPaymentShu7;
    public final LinearLayout llPaymentShu8;
    public final LinearLayout llPaymentShu9;
    private final LinearLayout mboundView0;
    /**
     * Initialized with every bit set, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    public final TextView textView2;
    public final TextView tvForgotChongfa;
    public final TextView tvForgotJishi;
    public final TextView tvForgotPhone;
    public final TextView tvForgotShu1;
    public final TextView tvForgotShu2;
    public final TextView tvForgotShu3;
    public final TextView tvForgotShu4;
    public final TextView tvForgotShu5;
    public final TextView tvForgotShu6;

    static {
        sViewsWithIds.put(R.id.tv_forgot_phone, 1);
        // The six digit TextViews take slots 2 to 7, in the same order as their suffix numbers.
        sViewsWithIds.put(R.id.tv_forgot_shu1, 2);
        sViewsWithIds.put(R.id.tv_forgot_shu2, 3);
        sViewsWithIds.put(R.id.tv_forgot_shu3, 4);
        sViewsWithIds.put(R.id.tv_forgot_shu4, 5);
        sViewsWithIds.put(R.id.tv_forgot_shu5, 6);
        sViewsWithIds.put(R.id.tv_forgot_shu6, 7);
        // The six digit ImageViews take slots 8 to 13, so digit n's image is at slot n + 7.
        sViewsWithIds.put(R.id.iv_forgot_shu1, 8);
        sViewsWithIds.put(R.id.iv_forgot_shu2, 9);
        sViewsWithIds.put(R.id.iv_forgot_shu3, 10);
        sViewsWithIds.put(R.id.iv_forgot_shu4, 11);
        sViewsWithIds.put(R.id.iv_forgot_shu5, 12);
        sViewsWithIds.put(R.id.iv_forgot_shu6, 13);
        sViewsWithIds.put(R.id.ll_forgot_chongfa, 14);
        sViewsWithIds.put(R.id.tv_forgot_chongfa, 15);
        sViewsWithIds.put(R.id.tv_forgot_jishi, 16);
        sViewsWithIds.put(R.id.textView2, 17);
        // Keypad rows for 1 to 9 take slots 18 to 26 (digit n at n + 17), but the row for 0 comes
        // after 9 at slot 27, with delete at 28.
        sViewsWithIds.put(R.id.ll_payment_shu1, 18);
        sViewsWithIds.put(R.id.ll_payment_shu2, 19);
        sViewsWithIds.put(R.id.ll_payment_shu3, 20);
        sViewsWithIds.put(R.id.ll_payment_shu4, 21);
        sViewsWithIds.put(R.id.ll_payment_shu5, 22);
        sViewsWithIds.put(R.id.ll_payment_shu6, 23);
        sViewsWithIds.put(R.id.ll_payment_shu7, 24);
        sViewsWithIds.put(R.id.ll_payment_shu8, 25);
        sViewsWithIds.put(R.id.ll_payment_shu9, 26);
        sViewsWithIds.put(R.id.ll_payment_shu0, 27);
        sViewsWithIds.put(R.id.ll_payment_delete, 28);
    }

    public ActivityForgotPaawprdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty-nine slots: the root plus the 28 ids in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.ivForgotShu1 = (ImageView)bindings[8];
        this.ivForgotShu2 = (ImageView)bindings[9];
        this.ivForgotShu3 = (ImageView)bindings[10];
        this.ivForgotShu4 = (ImageView)bindings[11];
        this.ivForgotShu5 = (ImageView)bindings[12];
        this.ivForgotShu6 = (ImageView)bindings[13];
        this.llForgotChongfa = (LinearLayout)bindings[14];
        this.llPaymentDelete = (LinearLayout)bindings[28];
        // The row for 0 reads slot 27, not 17; slot 17 belongs to textView2, so a 0 to 9 index
        // rule does not hold for this field.
        this.llPaymentShu0 = (LinearLayout)bindings[27];
        // The row for 1 reads slot 18, following the n + 17 pattern that runs up to the row for 9
        // at slot 26.
        this.llPaymentShu1 = (LinearLayout)bindings[18];
        this.llPaymentShu2 = (LinearLayout)bindings[19];
        this.llPaymentShu3 = (LinearLayout)bindings[20];
        this.llPaymentShu4 = (LinearLayout)bindings[21];
        this.llPaymentShu5 = (LinearLayout)bindings[22];
        this.llPaymentShu6 = (LinearLayout)bindings[23];
        this.llPaymentShu7 = (LinearLayout)bindings[24];
        this.llPaymentShu8 = (LinearLayout)bindings[25];
        this.llPaymentShu9 = (LinearLayout)bindings[26];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the layout tag on the root makes a later bind on the same view fail its tag
        // check and throw.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView)bindings[17];
        this.tvForgotChongfa = (TextView)bindings[15];
        this.tvForgotJishi = (TextView)bindings[16];
        this.tvForgotPhone = (TextView)bindings[1];
        // The digit labels run from slot 2 (shu1) to slot 7 (shu6), one slot after their paired
        // image offsets minus six.
        this.tvForgotShu1 = (TextView)bindings[2];
        this.tvForgotShu2 = (TextView)bindings[3];
        this.tvForgotShu3 = (TextView)bindings[4];
        this.tvForgotShu4 = (TextView)bindings[5];
        this.tvForgotShu5 = (TextView)bindings[6];
        this.tvForgotShu6 = (TextView)bindings[7];
        // Attaches this binding to the root so it can be retrieved from that view.
        setRootTag(root);
        // Flags the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    public static ActivityForgotPaawprdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPaawprdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged with the activity_forgot_paawprd layout tag; any other tag,
        // including null, throws with the tag found.
        if (!"layout/activity_forgot_paawprd_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityForgotPaawprdBinding(bindingComponent, view);
    }

    public static ActivityForgotPaawprdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPaawprdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes no parent, so the inflated root is returned detached and its XML layout_
        // attributes are not applied against a parent.
        return bind(inflater.inflate(R.layout.activity_forgot_paawprd, null, false), bindingComponent);
    }

    public static ActivityForgotPaawprdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPaawprdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only when attachToRoot is true, and
        // resolves the binding by layout id; the cast assumes that resolves to this class.
        return (ActivityForgotPaawprdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forgot_paawprd, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        // No bound expressions exist, so executing only zeroes the flags under the lock and
        // hasPendingBindings then reports false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the binding dirty; hasPendingBindings treats any nonzero value as
            // pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields with super, so no field change is ever
        // handled here.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so setting any variableId returns false and stores
        // nothing.
        return false;
    }
}
