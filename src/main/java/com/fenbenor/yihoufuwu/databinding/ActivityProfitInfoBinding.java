/*
 * Binds the activity_profit_info layout: a LinearLayout root holding five TextViews, each exposed
 * as a final field. The static map gives each TextView id a slot from 1 to 5. The constructor
 * fills six slots through mapBindings, copies them into the fields, stores the binding on the root
 * and schedules a first pass. The layout has no variables or observable fields, so setVariable and
 * onFieldChange always return false. executeBindings only resets the dirty flag that invalidateAll
 * sets and hasPendingBindings reads, each under the lock on this.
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

public class ActivityProfitInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // Slot 0 is kept for the root. For example, R.id.tv_fit_fukuan takes slot 3 and ends up in
      // tvFitFukuan.
      sViewsWithIds.put(R.id.tv_fit_fenrun, 1);
      sViewsWithIds.put(R.id.tv_fit_shangpin, 2);
      sViewsWithIds.put(R.id.tv_fit_fukuan, 3);
      sViewsWithIds.put(R.id.tv_fit_shijian, 4);
      sViewsWithIds.put(R.id.tv_fit_mendian, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView tvFitFenrun;
  @NonNull
  public final android.widget.TextView tvFitFukuan;
  @NonNull
  public final android.widget.TextView tvFitMendian;
  @NonNull
  public final android.widget.TextView tvFitShangpin;
  @NonNull
  public final android.widget.TextView tvFitShijian;

  // state
  private long mDirtyFlags = -1L;

  public ActivityProfitInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 6 is the root plus the five mapped TextViews. It must stay above the highest slot,
    // 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout marker tag once mapping is done.
    this.mboundView0.setTag(null);
    // Fields follow name order, not slot order, so the slot indexes here jump between 1 and 5.
    this.tvFitFenrun = (android.widget.TextView) bindings[1];
    this.tvFitFukuan = (android.widget.TextView) bindings[3];
    this.tvFitMendian = (android.widget.TextView) bindings[5];
    this.tvFitShangpin = (android.widget.TextView) bindings[2];
    this.tvFitShijian = (android.widget.TextView) bindings[4];
    // Lets the binding be looked up from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit. requestRebind runs after the lock is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The starting -1L and the 0x1 flag both count as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is declared in this layout, so nothing is ever accepted.
    boolean variableSet = false;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing observable is registered here, so no field change asks for a rebind.
      boolean result = false;
      return result;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reset under the same lock as invalidateAll, so an invalidation arriving after this point
        // sets the flag again. No view is written afterward.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityProfitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  
  }
  @NonNull
  public static ActivityProfitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProfitInfoBinding>inflate(inflater, R.layout.activity_profit_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityProfitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProfitInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the layout marker is still checked.
    return bind(inflater.inflate(R.layout.activity_profit_info, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityProfitInfoBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProfitInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only the root marker of this layout. Any other tag, or none, raises a
    // RuntimeException.
    if (!"layout/activity_profit_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityProfitInfoBinding(bindingComponent, view);
  }
}
