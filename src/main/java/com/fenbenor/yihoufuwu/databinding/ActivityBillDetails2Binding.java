/*
 * Holds references to the views of activity_bill_details2: one GifImageView from the
 * pl.droidsonroids.gif library and five TextViews, all found by id under a root LinearLayout. The
 * layout has no includes, no variables and no observed fields. Because of that, the dirty flag
 * only records that a pass is due, and executeBindings just clears it. This binding writes nothing
 * into any view, so their content has to be set through the public fields.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityBillDetails2Binding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings receives null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its own slot, from 1 to 6, after the root at 0. The constructor reads the same
    // indexes, so for example tv_bill_time at 5 becomes tvBillTime.
    sViewsWithIds.put(R.id.iv_bill_zhangtai, 1);
    sViewsWithIds.put(R.id.tv_bill_zhangtai, 2);
    sViewsWithIds.put(R.id.tv_bill_jine, 3);
    sViewsWithIds.put(R.id.tv_bill_account, 4);
    sViewsWithIds.put(R.id.tv_bill_time, 5);
    sViewsWithIds.put(R.id.tv_bill_id, 6);
  }

  public final GifImageView ivBillZhangtai;

  public final TextView tvBillAccount;

  public final TextView tvBillId;

  public final TextView tvBillJine;

  public final TextView tvBillTime;

  public final TextView tvBillZhangtai;

  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, until invalidateAll in the constructor replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityBillDetails2Binding(DataBindingComponent bindingComponent, View root) {
    // Zero observable local fields, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0);
    // Seven slots: the root plus the six ids listed above.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

    // View Binding Fields

    this.ivBillZhangtai = (GifImageView) bindings[1];

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain layout tag, so a later direct call to bind on the same view throws.
    this.mboundView0.setTag(null);
    this.tvBillAccount = (TextView) bindings[4];
    this.tvBillId = (TextView) bindings[6];
    this.tvBillJine = (TextView) bindings[3];
    this.tvBillTime = (TextView) bindings[5];
    this.tvBillZhangtai = (TextView) bindings[2];

    // End View Binding Fields

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough here, because nothing other than a full invalidation can make this
      // binding dirty.
      mDirtyFlags = 1;
    }
    // Schedules the pass that clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no child bindings, so this single flag decides the result.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Do nothing.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can ever make this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the flag under the lock is the whole pass, since no expression updates a view.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static ActivityBillDetails2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillDetails2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_bill_details2 under root and attaches it only when
    // attachToRoot is true.
    return (ActivityBillDetails2Binding) DataBindingUtil.<ActivityBillDetails2Binding>inflate(inflater, R.layout.activity_bill_details2, root, attachToRoot, bindingComponent);
  }

  public static ActivityBillDetails2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillDetails2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflating without a parent drops the root's XML layout params before the result goes through
    // the tag check.
    return bind(inflater.inflate(R.layout.activity_bill_details2, null, false), bindingComponent);
  }

  public static ActivityBillDetails2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillDetails2Binding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view is an unbound root of activity_bill_details2 that still carries its
    // layout tag.
    if (!"layout/activity_bill_details2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBillDetails2Binding(bindingComponent, view);
  }
}
