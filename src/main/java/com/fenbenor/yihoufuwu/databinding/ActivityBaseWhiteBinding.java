/*
 * Binds activity_base_white, a root LinearLayout holding an included layout_toolbar_white and a
 * RelativeLayout with id white_container. The toolbar is reached through its own binding, toolBar.
 * Construction maps the inflated views into three slots, attaches toolBar as a child binding and
 * schedules a first pass. The dirty mask is guarded by the instance lock. Each pass only clears
 * that mask and runs toolBar's pending bindings, because the layout has no variables of its own.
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

public class ActivityBaseWhiteBinding extends ViewDataBinding {

  /**
   * Three slots: the include lives under the root, slot 0, and its binding is stored at slot 1.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[]{"layout_toolbar_white"},
        new int[]{1},
        new int[]{R.layout.layout_toolbar_white});
    sViewsWithIds = new SparseIntArray();
    // white_container is found by id and placed in slot 2, which the constructor casts to
    // RelativeLayout.
    sViewsWithIds.put(R.id.white_container, 2);
  }

  public final LayoutToolbarWhiteBinding toolBar;

  public final RelativeLayout whiteContainer;

  private final LinearLayout mboundView0;

  /**
   * Every bit starts set, so pending bindings are reported until the first pass clears them.
   */
  private long mDirtyFlags = -1L;

  public ActivityBaseWhiteBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves one local field, for the included toolbar that onFieldChange reports as id 0.
    super(bindingComponent, root, 1);
    // Fills the three slots in a single walk of the tree: 0 is the root, 1 is the toolbar binding
    // and 2 is white_container.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

    // View Binding Fields

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag, which is the one bind tests, so only a fresh inflate can be
    // bound directly.
    this.mboundView0.setTag(null);
    this.toolBar = (LayoutToolbarWhiteBinding) bindings[1];
    // Makes toolBar a child, so its rebinds happen inside this binding's pass.
    setContainedBinding(this.toolBar);
    // This cast throws ClassCastException if white_container is not a RelativeLayout in the XML.
    this.whiteContainer = (RelativeLayout) bindings[2];

    // End View Binding Fields

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the mask with 2, the full-invalidation bit, so earlier bits no longer matter.
      mDirtyFlags = 2;
    }
    // Invalidates the child too, so both bindings run on the next pass.
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This binding's own flags win first; toolBar's state is checked only if they are all zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolBar.hasPendingBindings()) {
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
        return onChangeToolBar((LayoutToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolBar(LayoutToolbarWhiteBinding ToolBar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 on the toolbar dirties this binding, setting bit 0x1. Any other id returns
      // false and leaves the mask as it was.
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
    // Reading and zeroing the mask under the lock means a change that arrives during the pass is
    // not lost; it sets bits again and causes another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs toolBar's own pending bindings within this pass.
    executeBindingsOn(toolBar);
  }

  public static ActivityBaseWhiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseWhiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    return (ActivityBaseWhiteBinding) DataBindingUtil.<ActivityBaseWhiteBinding>inflate(inflater, R.layout.activity_base_white, root, attachToRoot, bindingComponent);
  }

  public static ActivityBaseWhiteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseWhiteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, so the root's XML layout params are ignored, then checks
    // the tag through bind.
    return bind(inflater.inflate(R.layout.activity_base_white, null, false), bindingComponent);
  }

  public static ActivityBaseWhiteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseWhiteBinding bind(View view, DataBindingComponent bindingComponent) {
    // Accepts only the root of activity_base_white whose layout tag is still present, and throws
    // otherwise.
    if (!"layout/activity_base_white_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBaseWhiteBinding(bindingComponent, view);
  }
}
