/*
 * Holds typed references to the ten id-bearing views of the activity_modify_advertise layout,
 * whose root is a ScrollView. Those views are two EditTexts, four TextViews and four ImageViews.
 * Callers reach the binding through the static inflate or bind methods, which verify the root's
 * layout tag before calling the constructor. The constructor asks mapBindings for an eleven-slot
 * array, casts each slot into a field and flags the binding dirty. Because the layout declares no
 * variables or observed fields, executeBindings only resets the flag and never writes to any view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityModifyAdvertiseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers run from 1 to 10, leaving 0 for the root. For example, R.id.iv_add_icon3
        // maps to 10, so it is read back as bindings[10].
        sViewsWithIds.put(R.id.et_add_name, 1);
        sViewsWithIds.put(R.id.tv_add_weizhi, 2);
        sViewsWithIds.put(R.id.tv_add_start, 3);
        sViewsWithIds.put(R.id.tv_add_end, 4);
        sViewsWithIds.put(R.id.tv_add_mendian, 5);
        sViewsWithIds.put(R.id.et_add_neirong, 6);
        sViewsWithIds.put(R.id.iv_add_youxian, 7);
        sViewsWithIds.put(R.id.iv_add_icon1, 8);
        sViewsWithIds.put(R.id.iv_add_icon2, 9);
        sViewsWithIds.put(R.id.iv_add_icon3, 10);
    }
    // views
    public final android.widget.EditText etAddName;
    public final android.widget.EditText etAddNeirong;
    public final android.widget.ImageView ivAddIcon1;
    public final android.widget.ImageView ivAddIcon2;
    public final android.widget.ImageView ivAddIcon3;
    public final android.widget.ImageView ivAddYouxian;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.TextView tvAddEnd;
    public final android.widget.TextView tvAddMendian;
    public final android.widget.TextView tvAddStart;
    public final android.widget.TextView tvAddWeizhi;

    public ActivityModifyAdvertiseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the highest slot, 10, plus one. If a view is added to sViewsWithIds without
        // raising this count, its index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etAddName = (android.widget.EditText) bindings[1];
        this.etAddNeirong = (android.widget.EditText) bindings[6];
        this.ivAddIcon1 = (android.widget.ImageView) bindings[8];
        this.ivAddIcon2 = (android.widget.ImageView) bindings[9];
        this.ivAddIcon3 = (android.widget.ImageView) bindings[10];
        // Fields are assigned by slot number, not in declaration order. Slot 7 here pairs with the
        // R.id.iv_add_youxian entry above.
        this.ivAddYouxian = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag here means calling the static bind again on this same view fails
        // its tag check.
        this.mboundView0.setTag(null);
        this.tvAddEnd = (android.widget.TextView) bindings[4];
        this.tvAddMendian = (android.widget.TextView) bindings[5];
        this.tvAddStart = (android.widget.TextView) bindings[3];
        this.tvAddWeizhi = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules never meets an unset
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit (0x1) covers the whole layout, as the mapping comment below shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true from construction or invalidateAll until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received 0 observable fields, so no observed value can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock, so a concurrent invalidateAll cannot
            // be lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityModifyAdvertiseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyAdvertiseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and attaches to root only when attachToRoot is
        // true.
        return (ActivityModifyAdvertiseBinding)android.databinding.DataBindingUtil.<ActivityModifyAdvertiseBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_modify_advertise, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyAdvertiseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyAdvertiseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent, the root gets no container layout params and stays
        // detached. The result still goes through the tag check in bind.
        return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_modify_advertise, null, false), bindingComponent);
    }
    public static ActivityModifyAdvertiseBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyAdvertiseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag or another layout's tag is rejected with a RuntimeException that
        // names the tag it found.
        if (!"layout/activity_modify_advertise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyAdvertiseBinding(bindingComponent, view);
    }
}
