/*
 * Gives typed access to the views of the activity_add_advertise layout. A static table assigns ten
 * view ids to slots 1 to 10 of the array that mapBindings fills, and the constructor casts each
 * slot into a field, with slot 0 the ScrollView root. No variables are declared, so the dirty-flag
 * methods only record whether a rebind is pending. The static helpers end in
 * DataBindingUtil.inflate or in bind, which checks the root tag before constructing.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityAddAdvertiseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by all instances; slot 0 is left for the root, which has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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

    public final EditText etAddName;
    public final EditText etAddNeirong;
    public final ImageView ivAddIcon1;
    public final ImageView ivAddIcon2;
    public final ImageView ivAddIcon3;
    public final ImageView ivAddYouxian;
    private final ScrollView mboundView0;
    public final TextView tvAddEnd;
    public final TextView tvAddMendian;
    public final TextView tvAddStart;
    public final TextView tvAddWeizhi;
    /**
     * Starts at -1, every bit set, so a fresh binding counts as pending; invalidateAll narrows it
     * to the single bit 0x1, as there are no variables to track separately.
     */
    private long mDirtyFlags = -1;

    public ActivityAddAdvertiseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 covers slot 0 for the root plus the ten ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etAddName = (EditText) bindings[1];
        this.etAddNeirong = (EditText) bindings[6];
        this.ivAddIcon1 = (ImageView) bindings[8];
        this.ivAddIcon2 = (ImageView) bindings[9];
        this.ivAddIcon3 = (ImageView) bindings[10];
        this.ivAddYouxian = (ImageView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag below then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.tvAddEnd = (TextView) bindings[4];
        this.tvAddMendian = (TextView) bindings[5];
        this.tvAddStart = (TextView) bindings[3];
        this.tvAddWeizhi = (TextView) bindings[2];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings still runs once although
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any variableId is refused with false, since the layout defines none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing mDirtyFlags under the lock is the whole effect, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddAdvertiseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAdvertiseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddAdvertiseBinding)DataBindingUtil.<ActivityAddAdvertiseBinding>inflate(inflater, R.layout.activity_add_advertise, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddAdvertiseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and attachToRoot false skips parent layout params; bind then
     * verifies the root tag.
     */
    public static ActivityAddAdvertiseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_advertise, null, false), bindingComponent);
    }
    public static ActivityAddAdvertiseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAdvertiseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_advertise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAdvertiseBinding(bindingComponent, view);
    }
}
