/*
 * Exposes typed references to all 21 mapped views of the activity_zhifu_panduan layout: six
 * ImageViews, eleven LinearLayouts besides the root, and three TextViews. The constructor runs
 * mapBindings once over the inflated tree using the static id-to-slot table and casts every slot
 * into a final field. The layout binds no variables and observes no fields, which reduces the
 * rebind cycle to raising and clearing a single dirty bit under the object's lock. Instances are
 * created through the static inflate or bind methods, and bind accepts only a root tagged with
 * this layout's marker.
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

public class ActivityZhifuPanduanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order below: tv_payment takes 1, the six iv_payment_shu ImageViews take
        // 2 to 7, and slot 0 stays for the root.
        sViewsWithIds.put(R.id.tv_payment, 1);
        sViewsWithIds.put(R.id.iv_payment_shu1, 2);
        sViewsWithIds.put(R.id.iv_payment_shu2, 3);
        sViewsWithIds.put(R.id.iv_payment_shu3, 4);
        sViewsWithIds.put(R.id.iv_payment_shu4, 5);
        sViewsWithIds.put(R.id.iv_payment_shu5, 6);
        sViewsWithIds.put(R.id.iv_payment_shu6, 7);
        sViewsWithIds.put(R.id.tv_payment_forgot, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        // ll_payment_shu1 to shu9 sit on slots 10 to 18, so slot equals suffix plus 9 (shu4 is
        // 13), but shu0 comes after them at 19 and the delete row at 20.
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

    public final ImageView ivPaymentShu1;
    public final ImageView ivPaymentShu2;
    public final ImageView ivPaymentShu3;
    public final ImageView ivPaymentShu4;
    public final ImageView ivPaymentShu5;
    public final ImageView ivPaymentShu6;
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
    public final TextView textView2;
    public final TextView tvPayment;
    public final TextView tvPaymentForgot;
    /**
     * Starts with all bits set so the binding is dirty from creation; invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityZhifuPanduanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 is the highest slot, 20 for ll_payment_delete, plus one; the array must be large
        // enough to index slot 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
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
        // Clears the root's plain tag after mapping; the binding itself is stored on the root by
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[9];
        this.tvPayment = (TextView) bindings[1];
        this.tvPaymentForgot = (TextView) bindings[8];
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
            if (mDirtyFlags != 0) {
                // True whenever a rebind is still owed, from construction until executeBindings
                // has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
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
        synchronized (this) {
            // Only clears the pending bits: there are no expressions to evaluate or views to
            // update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityZhifuPanduanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZhifuPanduanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityZhifuPanduanBinding) DataBindingUtil.<ActivityZhifuPanduanBinding>inflate(inflater, R.layout.activity_zhifu_panduan, root, attachToRoot, bindingComponent);
    }

    public static ActivityZhifuPanduanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZhifuPanduanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for the tag check and
        // wrapping.
        return bind(inflater.inflate(R.layout.activity_zhifu_panduan, null, false), bindingComponent);
    }

    public static ActivityZhifuPanduanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZhifuPanduanBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag identifies the root of this layout; a view from another layout, or one whose tag
        // a previous binding already cleared, throws here.
        if (!"layout/activity_zhifu_panduan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZhifuPanduanBinding(bindingComponent, view);
    }

}
