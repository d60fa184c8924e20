/*
 * Holds the views of the inflated activity_flow_water layout as typed final fields: two tappable
 * rows, each with a label and an icon, a SmartRefreshLayout around a ListView, and a prompt row.
 * The constructor passes the static id table to mapBindings, which fills a slot array, and each
 * field is cast from its slot. Instances come from the bind or inflate entry points. The layout
 * has no variables or observed fields, so a rebind only resets the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFlowWaterBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivFlowMendian;
    public final ImageView ivFlowTime;
    public final ListView listview;
    public final LinearLayout llFlowMendian;
    public final LinearLayout llFlowTime;
    public final LinearLayout llHistoryPrompt;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first rebind runs.
     */
    private long mDirtyFlags = -1L;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvFlowMendian;
    public final TextView tvFlowTime;

    static {
        sViewsWithIds.put(R.id.ll_flow_mendian, 1);
        sViewsWithIds.put(R.id.tv_flow_mendian, 2);
        sViewsWithIds.put(R.id.iv_flow_mendian, 3);
        sViewsWithIds.put(R.id.ll_flow_time, 4);
        sViewsWithIds.put(R.id.tv_flow_time, 5);
        sViewsWithIds.put(R.id.iv_flow_time, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.listview, 8);
        sViewsWithIds.put(R.id.ll_history_prompt, 9);
    }

    public ActivityFlowWaterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 10 is the root in slot 0 plus the nine ids above; for example R.id.listview maps to
        // 8, so bindings[8] is cast to ListView.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivFlowMendian = (ImageView)bindings[3];
        this.ivFlowTime = (ImageView)bindings[6];
        this.listview = (ListView)bindings[8];
        this.llFlowMendian = (LinearLayout)bindings[1];
        this.llFlowTime = (LinearLayout)bindings[4];
        this.llHistoryPrompt = (LinearLayout)bindings[9];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout tag that bind checks, so a second bind on this same root fails that
        // check and throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout)bindings[7];
        this.tvFlowMendian = (TextView)bindings[2];
        this.tvFlowTime = (TextView)bindings[5];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    public static ActivityFlowWaterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowWaterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root that carries the activity_flow_water layout tag; any other tag, or
        // none, throws.
        if (!"layout/activity_flow_water_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityFlowWaterBinding(bindingComponent, view);
    }

    public static ActivityFlowWaterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowWaterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and its XML layout_ attributes
        // have no parent to apply to.
        return bind(inflater.inflate(R.layout.activity_flow_water, null, false), bindingComponent);
    }

    public static ActivityFlowWaterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowWaterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and picks
        // the binding class for the layout id; the cast assumes that class is this one.
        return (ActivityFlowWaterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_flow_water, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        // There are no bound expressions to apply, so the flags are only reset under the lock and
        // hasPendingBindings turns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; any nonzero value counts as pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields with super, so no field change ever asks for
        // a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is rejected with false.
        return false;
    }
}
