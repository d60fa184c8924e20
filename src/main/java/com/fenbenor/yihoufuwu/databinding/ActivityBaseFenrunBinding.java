/*
 * Binds activity_base_fenrun, a root LinearLayout that holds an included layout_base_fenrun and a
 * RelativeLayout with id container. The included layout is reached through its own binding,
 * toolBase. inflate and bind build the instance, and the constructor maps the views into three
 * slots and links toolBase as a child binding. A long dirty mask guarded by the instance lock
 * records pending work. With no variables, a binding pass only forwards to toolBase, and a change
 * reported by toolBase marks this binding dirty.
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
import android.widget.RelativeLayout;

import com.fenbenor.yihoufuwu.R;

public class ActivityBaseFenrunBinding extends ViewDataBinding {

  /**
   * Three slots: the include is attached to the root at slot 0 and its binding lands in slot 1.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[]{"layout_base_fenrun"},
        new int[]{1},
        new int[]{R.layout.layout_base_fenrun});
    sViewsWithIds = new SparseIntArray();
    // container gets slot 2. The casts in the constructor depend on these exact indexes, so a
    // reordering here would put the wrong object in a field.
    sViewsWithIds.put(R.id.container, 2);
  }

  public final RelativeLayout container;

  public final LayoutBaseFenrunBinding toolBase;

  private final LinearLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 2, so a new
   * instance always reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityBaseFenrunBinding(DataBindingComponent bindingComponent, View root) {
    // One observable local field is reserved, namely toolBase, which onFieldChange handles as id
    // 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

    // View Binding Fields

    this.container = (RelativeLayout) bindings[2];

    // This cast only succeeds if slot 1 holds the binding for layout_base_fenrun, which the
    // include table above ensures.
    this.toolBase = (LayoutBaseFenrunBinding) bindings[1];

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag that bind requires, so a second direct bind on this root throws.
    this.mboundView0.setTag(null);
    // Registers toolBase as contained, so it rebinds inside this binding's pass rather than on its
    // own.
    setContainedBinding(this.toolBase);

    // End View Binding Fields

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment, so earlier dirty bits are discarded in favour of the single
      // full-invalidation bit.
      mDirtyFlags = 2;
    }
    // Cascades the invalidation so toolBase also rebinds on the next pass.
    toolBase.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true as soon as this binding is dirty; toolBase is consulted only when this
      // binding has nothing pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolBase.hasPendingBindings()) {
      return true;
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
    switch (localFieldId) {
      case 0 :
        return onChangeToolBase((LayoutBaseFenrunBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolBase(LayoutBaseFenrunBinding ToolBase, int fieldId) {
    switch (fieldId) {
      // A change reported on field 0 of toolBase sets bit 0x1 and returns true; any other field id
      // is ignored and returns false.
      case 0 :
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the mask to zero inside the lock, so bits set by a concurrent change after this point
    // are kept for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Executes toolBase's pending bindings as part of this pass.
    executeBindingsOn(toolBase);
  }

  public static ActivityBaseFenrunBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseFenrunBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityBaseFenrunBinding) DataBindingUtil.<ActivityBaseFenrunBinding>inflate(inflater, R.layout.activity_base_fenrun, root, attachToRoot, bindingComponent);
  }

  public static ActivityBaseFenrunBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseFenrunBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // With a null parent the view is built detached and its XML layout params are dropped, then
    // the tag check in bind runs on it.
    return bind(inflater.inflate(R.layout.activity_base_fenrun, null, false), bindingComponent);
  }

  public static ActivityBaseFenrunBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseFenrunBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the untouched root of activity_base_fenrun passes. Any other view, or a root already
    // bound directly, throws with the tag it found.
    if (!"layout/activity_base_fenrun_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBaseFenrunBinding(bindingComponent, view);
  }
}
