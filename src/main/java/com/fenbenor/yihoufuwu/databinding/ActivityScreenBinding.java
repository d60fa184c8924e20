/*
 * Holds typed references to nine views of the activity_screen layout: the private root
 * LinearLayout, three inner LinearLayouts and five TextViews found by id. The constructor walks
 * the inflated tree once with mapBindings, using the static id-to-slot table, and casts each
 * returned slot into a final field, so callers reach views without repeated lookups. No binding
 * variables or observed fields exist, so the rebind cycle of invalidateAll then executeBindings
 * only sets and clears a dirty flag. Instances come from the static inflate or bind methods, and
 * bind refuses any view whose tag is not this layout's root marker.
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

public class ActivityScreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 stays reserved
     * for the root, so these ids take 1 through 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_scr_start, 1);
        sViewsWithIds.put(R.id.tv_scr_end, 2);
        sViewsWithIds.put(R.id.tv_scr_yincang, 3);
        sViewsWithIds.put(R.id.ll_scr_yincang, 4);
        sViewsWithIds.put(R.id.ll_scr_zhanghu, 5);
        sViewsWithIds.put(R.id.tv_scr_zhanghu, 6);
        sViewsWithIds.put(R.id.ll_scr_mendian, 7);
        sViewsWithIds.put(R.id.tv_scr_mendian, 8);
    }

    public final LinearLayout llScrMendian;
    public final LinearLayout llScrYincang;
    public final LinearLayout llScrZhanghu;
    private final LinearLayout mboundView0;
    public final TextView tvScrEnd;
    public final TextView tvScrMendian;
    public final TextView tvScrStart;
    public final TextView tvScrYincang;
    public final TextView tvScrZhanghu;
    /**
     * Dirty bits for the rebind cycle; it starts at -1, all bits set, so the binding reads as
     * pending even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root plus eight ids; for example tv_scr_end maps to 2, so bindings[2]
        // is cast to tvScrEnd below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llScrMendian = (LinearLayout) bindings[7];
        this.llScrYincang = (LinearLayout) bindings[4];
        this.llScrZhanghu = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, so calling bind directly on this same view again
        // would fail its tag check.
        this.mboundView0.setTag(null);
        this.tvScrEnd = (TextView) bindings[2];
        this.tvScrMendian = (TextView) bindings[8];
        this.tvScrStart = (TextView) bindings[1];
        this.tvScrYincang = (TextView) bindings[3];
        this.tvScrZhanghu = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; hasPendingBindings reports true until that run clears the
        // flag.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist for this layout, so every variable id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScreenBinding) DataBindingUtil.<ActivityScreenBinding>inflate(inflater, R.layout.activity_screen, root, attachToRoot, bindingComponent);
    }

    public static ActivityScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_screen, null, false), bindingComponent);
    }

    public static ActivityScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScreenBinding(bindingComponent, view);
    }

}
