/*
 * Wraps the activity_advertise_details layout in typed fields. The constructor reads ten views
 * from slots 1 to 10 of the mapBindings array, following the id table in the static block, and the
 * ScrollView root from slot 0. The layout holds no variables or observable fields, so the binding
 * lifecycle reduces to one dirty bit that invalidateAll sets and executeBindings clears. The
 * static factories go through either DataBindingUtil.inflate or bind, which insists on this
 * layout's root tag.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityAdvertiseDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must agree with the indexes the constructor casts; the root has no entry
     * because it takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_deta_name, 1);
        sViewsWithIds.put(R.id.tv_deta_weizhi, 2);
        sViewsWithIds.put(R.id.tv_deta_start, 3);
        sViewsWithIds.put(R.id.tv_deta_end, 4);
        sViewsWithIds.put(R.id.tv_deta_mendian, 5);
        sViewsWithIds.put(R.id.tv_deta_lianjie, 6);
        sViewsWithIds.put(R.id.iv_deta_youxian, 7);
        sViewsWithIds.put(R.id.iv_deta_icon1, 8);
        sViewsWithIds.put(R.id.iv_deta_icon2, 9);
        sViewsWithIds.put(R.id.iv_deta_icon3, 10);
    }

    public final ImageView ivDetaIcon1;
    public final ImageView ivDetaIcon2;
    public final ImageView ivDetaIcon3;
    public final ImageView ivDetaYouxian;
    private final ScrollView mboundView0;
    public final TextView tvDetaEnd;
    public final TextView tvDetaLianjie;
    public final TextView tvDetaMendian;
    public final TextView tvDetaName;
    public final TextView tvDetaStart;
    public final TextView tvDetaWeizhi;
    /**
     * -1 marks a freshly built binding as dirty until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityAdvertiseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 11: the root in slot 0 and ten mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivDetaIcon1 = (ImageView) bindings[8];
        this.ivDetaIcon2 = (ImageView) bindings[9];
        this.ivDetaIcon3 = (ImageView) bindings[10];
        this.ivDetaYouxian = (ImageView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag held the layout marker; it is cleared here, and setRootTag then links the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.tvDetaEnd = (TextView) bindings[4];
        this.tvDetaLianjie = (TextView) bindings[6];
        this.tvDetaMendian = (TextView) bindings[5];
        this.tvDetaName = (TextView) bindings[1];
        this.tvDetaStart = (TextView) bindings[3];
        this.tvDetaWeizhi = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for instance right after invalidateAll stores 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is registered, so a change notification is never acted on and false is
     * returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets mDirtyFlags to 0 inside the lock; no view setter follows because no expression is
     * declared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAdvertiseDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id, parent and attach choice to DataBindingUtil, which performs the
     * inflation.
     */
    public static ActivityAdvertiseDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAdvertiseDetailsBinding) DataBindingUtil.<ActivityAdvertiseDetailsBinding>inflate(inflater, R.layout.activity_advertise_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityAdvertiseDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertiseDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_advertise_details, null, false), bindingComponent);
    }

    public static ActivityAdvertiseDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAdvertiseDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant keeps a null tag from causing a NullPointerException; it
        // fails the test, and the RuntimeException reports the tag as null.
        if (!"layout/activity_advertise_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvertiseDetailsBinding(bindingComponent, view);
    }
}
