/*
 * Binds the activity_payment_password layout and exposes its views as final fields. The layout has
 * six ImageViews, ten digit LinearLayouts, a delete LinearLayout and two TextViews. The static
 * block maps each view id to a slot. The constructor asks mapBindings to fill 20 slots and casts
 * each slot into its field, and the bind and inflate entry points all end in that constructor. No
 * variables or observable fields exist, so the binding cycle only sets and clears one dirty bit.
 * Under the lock on this, invalidateAll sets the bit, hasPendingBindings reads it, and
 * executeBindings resets it.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbenor.yihoufuwu.R;

public class ActivityPaymentPasswordBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // Slot 0 is kept for the root, so the ids take slots 1 to 19. For example, R.id.tv_payment
      // goes to slot 1, which the constructor casts to tvPayment.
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
      // The zero key is registered after nine, so it gets slot 18, not 9 or 0.
      sViewsWithIds.put(R.id.ll_payment_shu0, 18);
      // The delete row takes the last slot, 19. The array size in the constructor must stay larger
      // than this index.
      sViewsWithIds.put(R.id.ll_payment_delete, 19);
  }
  // views
  @NonNull
  public final android.widget.ImageView ivPaymentShu1;
  @NonNull
  public final android.widget.ImageView ivPaymentShu2;
  @NonNull
  public final android.widget.ImageView ivPaymentShu3;
  @NonNull
  public final android.widget.ImageView ivPaymentShu4;
  @NonNull
  public final android.widget.ImageView ivPaymentShu5;
  @NonNull
  public final android.widget.ImageView ivPaymentShu6;
  @NonNull
  public final android.widget.LinearLayout llPaymentDelete;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu0;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu1;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu2;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu3;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu4;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu5;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu6;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu7;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu8;
  @NonNull
  public final android.widget.LinearLayout llPaymentShu9;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView textView2;
  @NonNull
  public final android.widget.TextView tvPayment;

  // state
  private long mDirtyFlags = -1L;

  public ActivityPaymentPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 20 slots hold the root plus the 19 ids registered above. A new id with a higher slot needs
    // this count raised.
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    // Fields are assigned in name order, not slot order, so check the slot in the static map. Each
    // cast must match the view type the layout gives that id, or construction throws
    // ClassCastException.
    this.ivPaymentShu1 = (android.widget.ImageView) bindings[2];
    this.ivPaymentShu2 = (android.widget.ImageView) bindings[3];
    this.ivPaymentShu3 = (android.widget.ImageView) bindings[4];
    this.ivPaymentShu4 = (android.widget.ImageView) bindings[5];
    this.ivPaymentShu5 = (android.widget.ImageView) bindings[6];
    this.ivPaymentShu6 = (android.widget.ImageView) bindings[7];
    this.llPaymentDelete = (android.widget.LinearLayout) bindings[19];
    // The zero key reads slot 18, as registered above.
    this.llPaymentShu0 = (android.widget.LinearLayout) bindings[18];
    this.llPaymentShu1 = (android.widget.LinearLayout) bindings[9];
    this.llPaymentShu2 = (android.widget.LinearLayout) bindings[10];
    this.llPaymentShu3 = (android.widget.LinearLayout) bindings[11];
    this.llPaymentShu4 = (android.widget.LinearLayout) bindings[12];
    this.llPaymentShu5 = (android.widget.LinearLayout) bindings[13];
    this.llPaymentShu6 = (android.widget.LinearLayout) bindings[14];
    this.llPaymentShu7 = (android.widget.LinearLayout) bindings[15];
    this.llPaymentShu8 = (android.widget.LinearLayout) bindings[16];
    this.llPaymentShu9 = (android.widget.LinearLayout) bindings[17];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout marker tag on the root once mapping has found it.
    this.mboundView0.setTag(null);
    this.textView2 = (android.widget.TextView) bindings[8];
    this.tvPayment = (android.widget.TextView) bindings[1];
    // Stores this binding on the root view so it can be retrieved from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. requestRebind is called after the lock is
        // released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the starting -1L, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is reported as not set.
    boolean variableSet = false;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable field is registered, so a change never asks for a rebind.
      boolean result = false;
      return result;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and reset share the lock with invalidateAll, so an invalidation that comes in after
    // the reset leaves the flag set again. There are no binding expressions, so no view is updated
    // afterward.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  
  }
  @NonNull
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding for it.
    return DataBindingUtil.<ActivityPaymentPasswordBinding>inflate(inflater, R.layout.activity_payment_password, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent, layout params that a container would supply are not applied. The result
    // still passes the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_payment_password, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPaymentPasswordBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPaymentPasswordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag or a tag from another layout throws before any cast into the fields.
    if (!"layout/activity_payment_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPaymentPasswordBinding(bindingComponent, view);
  }
}
