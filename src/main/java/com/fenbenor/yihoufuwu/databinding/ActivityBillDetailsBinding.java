/*
 * Holds references to the ten TextViews of activity_bill_details, found by id under a root
 * LinearLayout, so callers can reach them directly. No data flows through it: the layout has no
 * includes, variables or observed fields. The dirty flag is only raised by invalidateAll and only
 * lowered by executeBindings, and neither step touches any view. Instances come from the static
 * inflate and bind methods, which check the root tag before the constructor maps the slots.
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

public class ActivityBillDetailsBinding extends ViewDataBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; every view here is a plain view found by its id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 10 in this order, after the root at 0. For example, tv_bill_cashier is
    // put in slot 8 and the constructor reads bindings[8] into tvBillCashier.
    sViewsWithIds.put(R.id.tv_bill_shiji, 1);
    sViewsWithIds.put(R.id.tv_bill_shuoming, 2);
    sViewsWithIds.put(R.id.tv_bill_qishu, 3);
    sViewsWithIds.put(R.id.tv_bill_shangjiage, 4);
    sViewsWithIds.put(R.id.tv_bill_shouxufei, 5);
    sViewsWithIds.put(R.id.tv_bill_chengdanfang, 6);
    sViewsWithIds.put(R.id.tv_bill_zhanghao, 7);
    sViewsWithIds.put(R.id.tv_bill_cashier, 8);
    sViewsWithIds.put(R.id.tv_bill_time, 9);
    sViewsWithIds.put(R.id.tv_bill_id, 10);
  }

  public final TextView tvBillCashier;

  public final TextView tvBillChengdanfang;

  public final TextView tvBillId;

  public final TextView tvBillQishu;

  public final TextView tvBillShangjiage;

  public final TextView tvBillShiji;

  public final TextView tvBillShouxufei;

  public final TextView tvBillShuoming;

  public final TextView tvBillTime;

  public final TextView tvBillZhanghao;

  private final LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 1, so a new
   * instance reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityBillDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // No observable local fields, so onFieldChange never has a case to handle.
    super(bindingComponent, root, 0);
    // Eleven slots: the root plus the ten ids above. A missing id in the XML would leave its slot
    // null.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

    // View Binding Fields

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag, which is the one bind tests, so binding this root again
    // directly throws.
    this.mboundView0.setTag(null);
    // Each cast must match the widget type in the XML, or construction fails with
    // ClassCastException.
    this.tvBillCashier = (TextView) bindings[8];
    this.tvBillChengdanfang = (TextView) bindings[6];
    this.tvBillId = (TextView) bindings[10];
    this.tvBillQishu = (TextView) bindings[3];
    this.tvBillShangjiage = (TextView) bindings[4];
    this.tvBillShiji = (TextView) bindings[1];
    this.tvBillShouxufei = (TextView) bindings[5];
    this.tvBillShuoming = (TextView) bindings[2];
    this.tvBillTime = (TextView) bindings[9];
    this.tvBillZhanghao = (TextView) bindings[7];

    // End View Binding Fields

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit marks a full invalidation, the only way this binding becomes dirty.
      mDirtyFlags = 1;
    }
    // Asks for a pass, which will only clear the bit.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // No child bindings exist, so only this flag is consulted.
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
    // Nothing is observed, so every change notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flag in one locked step. No views are updated, so the pass ends here.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static ActivityBillDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // Inflates activity_bill_details under root through DataBindingUtil, attaching only when
    // attachToRoot is true.
    return (ActivityBillDetailsBinding) DataBindingUtil.<ActivityBillDetailsBinding>inflate(inflater, R.layout.activity_bill_details, root, attachToRoot, bindingComponent);
  }

  public static ActivityBillDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflated with a null parent and not attached, so the XML layout params of the root are not
    // applied, then bound through the tag check.
    return bind(inflater.inflate(R.layout.activity_bill_details, null, false), bindingComponent);
  }

  public static ActivityBillDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the root of activity_bill_details with its layout tag intact passes. A view from any
    // other layout, or one already bound directly, throws and reports the tag it found.
    if (!"layout/activity_bill_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBillDetailsBinding(bindingComponent, view);
  }
}
