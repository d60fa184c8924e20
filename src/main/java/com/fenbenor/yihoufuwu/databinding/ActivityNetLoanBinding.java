/*
 * Binds the activity_net_loan layout to its view tree, which has only a LinearLayout root and no
 * variables or observable fields. The static inflate and bind methods produce or accept a view,
 * check its root tag, and build the binding. The constructor puts the root in slot 0, stores the
 * binding on the root, and schedules a first pass. invalidateAll, hasPendingBindings and
 * executeBindings share state through mDirtyFlags, and each of them synchronizes on this.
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

public class ActivityNetLoanBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // state
  private long mDirtyFlags = -1L;

  public ActivityNetLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One slot is enough because only the root is captured. sViewsWithIds is null, so no view is
    // looked up by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = false;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = false;
      return result;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityNetLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  
  }
  @NonNull
  public static ActivityNetLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityNetLoanBinding>inflate(inflater, R.layout.activity_net_loan, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityNetLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNetLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
    // still runs.
    return bind(inflater.inflate(R.layout.activity_net_loan, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityNetLoanBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityNetLoanBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's root marker, including a null tag. A view
    // from another layout then fails here with a RuntimeException rather than at a cast.
    if (!"layout/activity_net_loan_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityNetLoanBinding(bindingComponent, view);
  }
}
