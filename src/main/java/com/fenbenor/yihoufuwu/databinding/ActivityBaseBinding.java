/*
 * Binds the activity_base layout, which is a root LinearLayout holding an included toolbar layout
 * and a RelativeLayout with id container, and exposes these as public fields. The static inflate
 * and bind methods create an instance. The constructor sorts the inflated views into a slot array
 * and links in the nested toolbar binding. After that the instance tracks a single long of dirty
 * bits under its own lock. It takes no variables, so each binding pass only pushes pending work
 * through to the toolbar binding.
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

public class ActivityBaseBinding extends ViewDataBinding {

  /**
   * Built once for three slots: the include belongs to slot 0, the root, and its binding is stored
   * in slot 1.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[]{"layout_toolbar"},
        new int[]{1},
        new int[]{R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // container has an id but is not an include, so it takes slot 2, and the constructor casts
    // bindings[2] to RelativeLayout to match.
    sViewsWithIds.put(R.id.container, 2);
  }

  public final RelativeLayout container;

  public final LayoutToolbarBinding toolBar;

  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
   * invalidateAll, which narrows the value to 2.
   */
  private long mDirtyFlags = -1L;

  public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves one observable local field, which matches the single case 0 handled in
    // onFieldChange.
    super(bindingComponent, root, 1);
    // Walks the inflated tree once and fills three slots: 0 is the root, 1 is the toolbar binding
    // and 2 is container.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

    // View Binding Fields

    this.container = (RelativeLayout) bindings[2];

    this.toolBar = (LayoutToolbarBinding) bindings[1];

    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain layout tag, which is the tag bind checks, so calling bind directly
    // on a view that is already bound throws.
    this.mboundView0.setTag(null);
    // Makes the toolbar binding a child of this one, so its rebinds run as part of this binding's
    // pass.
    setContainedBinding(this.toolBar);

    // End View Binding Fields

    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 2 rather than OR-ing it in, so any bits set earlier are replaced by the
      // full-invalidation bit.
      mDirtyFlags = 2;
    }
    // Invalidates the toolbar as well, so the next pass and hasPendingBindings cover both
    // bindings.
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Checks this binding's own bits under the lock first and asks the toolbar only when none
      // are set.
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
        return onChangeToolBar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolBar(LayoutToolbarBinding ToolBar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 of the toolbar sets bit 0x1 and returns true; any other id returns false
      // and leaves the flags unchanged.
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
    // Reads and clears the flags in one locked step, so a change that arrives after this point
    // sets bits again and causes another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings in this same pass.
    executeBindingsOn(toolBar);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates activity_base under root, attaching it only when attachToRoot is
    // true, and returns the binding.
    return (ActivityBaseBinding) DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then binds. With a null parent, the XML
    // layout params of the root view are not applied.
    return bind(inflater.inflate(R.layout.activity_base, null, false), bindingComponent);
  }

  public static ActivityBaseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the view is the root of activity_base and still carries its layout tag. A view
    // from another layout, or one whose tag is already cleared, fails here.
    if (!"layout/activity_base_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBaseBinding(bindingComponent, view);
  }
}
