/*
 * Wraps the activity_flower_profit layout and exposes its views as typed fields: four amount
 * labels, a SmartRefreshLayout around a SwipeMenuListView, and a prompt row. The constructor gets
 * the views from mapBindings using the static id table and casts each slot to its field type.
 * Callers get an instance through bind or inflate and then use the fields directly. The layout has
 * no variables, so the binding methods only track whether a rebind is pending.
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

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.fenbenor.yihoufuwu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFlowerProfitBinding extends ViewDataBinding {
    /**
     * No included layouts, so the include table is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; slot 0 is the root, so the seven ids take 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SwipeMenuListView listview;
    public final LinearLayout llProfitPrompt;
    private final LinearLayout mboundView0;
    /**
     * All bits set at construction, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvProfitJine;
    public final TextView tvProfitToday;
    public final TextView tvProfitYesterday;
    public final TextView tvProfitZong;

    static {
        sViewsWithIds.put(R.id.tv_profit_jine, 1);
        sViewsWithIds.put(R.id.tv_profit_today, 2);
        sViewsWithIds.put(R.id.tv_profit_yesterday, 3);
        sViewsWithIds.put(R.id.tv_profit_zong, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.listview, 6);
        sViewsWithIds.put(R.id.ll_profit_prompt, 7);
    }

    public ActivityFlowerProfitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids; for example R.id.listview maps to 6, and
        // bindings[6] is cast to SwipeMenuListView.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listview = (SwipeMenuListView)bindings[6];
        this.llProfitPrompt = (LinearLayout)bindings[7];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the layout tag from the root, so passing the same root to bind again throws.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout)bindings[5];
        this.tvProfitJine = (TextView)bindings[1];
        this.tvProfitToday = (TextView)bindings[2];
        this.tvProfitYesterday = (TextView)bindings[3];
        this.tvProfitZong = (TextView)bindings[4];
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Flags the binding dirty and requests a rebind pass.
        invalidateAll();
    }

    public static ActivityFlowerProfitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowerProfitBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_flower_profit layout tag; otherwise a RuntimeException
        // is thrown naming the tag found.
        if (!"layout/activity_flower_profit_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityFlowerProfitBinding(bindingComponent, view);
    }

    public static ActivityFlowerProfitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowerProfitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the inflated root stays detached.
        return bind(inflater.inflate(R.layout.activity_flower_profit, null, false), bindingComponent);
    }

    public static ActivityFlowerProfitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowerProfitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and chooses the binding by layout id; attachToRoot
        // decides whether the view is added to root.
        return (ActivityFlowerProfitBinding)DataBindingUtil.inflate(inflater, R.layout.activity_flower_profit, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        // Nothing is bound to an expression, so executing only zeroes the flags under the lock.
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
            // One bit is enough; hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the constructor, so no change notification is
        // handled.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every variableId returns false.
        return false;
    }
}
