/*
 * Binds the activity_profit_account layout. Besides its LinearLayout root, it exposes a
 * SwipeMenuListView from the swipemenulistview library, a SmartRefreshLayout from the smartrefresh
 * library, two LinearLayouts and a TextView. The static id map sends five view ids to slots 1 to
 * 5. The constructor reads those slots into typed fields, marks the binding dirty and schedules a
 * pass. With no variables or observable fields, executeBindings only clears the dirty flag. That
 * flag is shared with invalidateAll and hasPendingBindings under the lock on this.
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

public class ActivityProfitAccountBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
      // Slot 0 belongs to the root. For example, R.id.listview goes to slot 4, which the
      // constructor casts to the swipe list view.
      sViewsWithIds.put(R.id.ll_acc_benren, 1);
      sViewsWithIds.put(R.id.tv_acc_benren, 2);
      sViewsWithIds.put(R.id.refreshLayout, 3);
      sViewsWithIds.put(R.id.listview, 4);
      sViewsWithIds.put(R.id.ll_acc_prompt, 5);
  }
  // views
  @NonNull
  public final com.baoyz.swipemenulistview.SwipeMenuListView listview;
  @NonNull
  public final android.widget.LinearLayout llAccBenren;
  @NonNull
  public final android.widget.LinearLayout llAccPrompt;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull
  public final android.widget.TextView tvAccBenren;

  // state
  private long mDirtyFlags = -1L;

  public ActivityProfitAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots cover the root and the five mapped ids. The count must exceed the highest slot, 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // The cast requires the listview id to be a SwipeMenuListView in the layout, or construction
    // throws ClassCastException.
    this.listview = (com.baoyz.swipemenulistview.SwipeMenuListView) bindings[4];
    this.llAccBenren = (android.widget.LinearLayout) bindings[1];
    this.llAccPrompt = (android.widget.LinearLayout) bindings[5];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the marker tag that identified the root during mapping.
    this.mboundView0.setTag(null);
    // Slot 3 must hold a SmartRefreshLayout for this cast to succeed.
    this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
    this.tvAccBenren = (android.widget.TextView) bindings[2];
    // Records this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag this binding uses, then requests a rebind outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the starting -1L, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no layout variables, so false is returned for every id.
    boolean variableSet = false;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable field is tracked, so no change triggers a rebind.
      boolean result = false;
      return result;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under one lock keeps an invalidation made after the reset
        // from being lost. There are no expressions to apply.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityProfitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  
  }
  @NonNull
  public static ActivityProfitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityProfitAccountBinding>inflate(inflater, R.layout.activity_profit_account, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityProfitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProfitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then runs the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_profit_account, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityProfitAccountBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityProfitAccountBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws a RuntimeException for a null tag or one from another layout, before the constructor
    // casts the slots.
    if (!"layout/activity_profit_account_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityProfitAccountBinding(bindingComponent, view);
  }
}
