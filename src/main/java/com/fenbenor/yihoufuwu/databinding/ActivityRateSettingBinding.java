/*
 * Binds the activity_rate_setting layout: a LinearLayout root with three LinearLayout rows and two
 * TextViews, each exposed as a final field. The static block assigns each id a slot from 1 to 5.
 * The constructor fills six slots through mapBindings, casts them into the fields and schedules a
 * first pass. No variables or observable fields exist, so setVariable and onFieldChange always
 * return false. Under the lock on this, invalidateAll sets the dirty flag, hasPendingBindings
 * reads it, and executeBindings clears it.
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

public class ActivityRateSettingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // Slots alternate between a row and its TextView: the feilv row is 1 and its text is 2, the
      // tbfeilv row is 3 and its text is 4. The huabei row is 5 and has no mapped text.
      sViewsWithIds.put(R.id.ll_rate_feilv, 1);
      sViewsWithIds.put(R.id.tv_rate_feilv, 2);
      sViewsWithIds.put(R.id.ll_rate_tbfeilv, 3);
      sViewsWithIds.put(R.id.tv_rate_tbfeilv, 4);
      sViewsWithIds.put(R.id.ll_rate_huabei, 5);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout llRateFeilv;
  @NonNull
  public final android.widget.LinearLayout llRateHuabei;
  @NonNull
  public final android.widget.LinearLayout llRateTbfeilv;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.TextView tvRateFeilv;
  @NonNull
  public final android.widget.TextView tvRateTbfeilv;

  // state
  private long mDirtyFlags = -1L;

  public ActivityRateSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots: the root at 0 plus the five ids above. A new id with a higher slot requires a
    // larger count.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // Each cast must match the view type the layout gives that id, or construction throws
    // ClassCastException.
    this.llRateFeilv = (android.widget.LinearLayout) bindings[1];
    this.llRateHuabei = (android.widget.LinearLayout) bindings[5];
    this.llRateTbfeilv = (android.widget.LinearLayout) bindings[3];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the marker tag that mapBindings matched on the root.
    this.mboundView0.setTag(null);
    this.tvRateFeilv = (android.widget.TextView) bindings[2];
    this.tvRateTbfeilv = (android.widget.TextView) bindings[4];
    // Stores this binding on the root so the view can return it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag in use and then schedules executeBindings outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Both the starting value and the 0x1 flag are nonzero, so both report pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every call reports not set.
    boolean variableSet = false;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable field exists, so changes never trigger a rebind.
      boolean result = false;
      return result;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing share the lock with invalidateAll, so a later invalidation is not
        // overwritten. No view changes afterward.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityRateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  
  }
  @NonNull
  public static ActivityRateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityRateSettingBinding>inflate(inflater, R.layout.activity_rate_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, then checks the tag through bind.
    return bind(inflater.inflate(R.layout.activity_rate_setting, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityRateSettingBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRateSettingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // A mismatched or null tag throws a RuntimeException, so a view from another layout never
    // reaches the constructor's casts.
    if (!"layout/activity_rate_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRateSettingBinding(bindingComponent, view);
  }
}
