/*
 * Binds the activity_income_detailed layout to typed fields: start and end date rows with their
 * TextViews, a SmartRefreshLayout, a ListView, a prompt row and the root LinearLayout. All four
 * static factories lead either to DataBindingUtil.inflate or to bind(View, DataBindingComponent),
 * and each path ends in the constructor. The constructor pulls each view out of the array that
 * mapBindings fills, using the slot numbers in sViewsWithIds. With no layout variables, the dirty
 * flag only records that one empty pass is pending, and executeBindings clears it without updating
 * any view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityIncomeDetailedBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are put here, 1 through 7; slot 0 is reserved for
        // the root. For example, listview_income_detailed is slot 6, and the constructor reads
        // bindings[6] for it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_income_start_time, 1);
        sViewsWithIds.put(R.id.tv_income_start, 2);
        sViewsWithIds.put(R.id.ll_income_end_time, 3);
        sViewsWithIds.put(R.id.tv_income_end, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.listview_income_detailed, 6);
        sViewsWithIds.put(R.id.ll_income_prompt, 7);
    }
    // views
    @NonNull
    public final android.widget.ListView listviewIncomeDetailed;
    @NonNull
    public final android.widget.LinearLayout llIncomeEndTime;
    @NonNull
    public final android.widget.LinearLayout llIncomePrompt;
    @NonNull
    public final android.widget.LinearLayout llIncomeStartTime;
    /**
     * The root view from slot 0. It is kept private because it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The refresh container type comes from the SmartRefreshLayout library. The layout must use
     * that class under refreshLayout, or the cast in the constructor fails.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvIncomeEnd;
    @NonNull
    public final android.widget.TextView tvIncomeStart;

    public ActivityIncomeDetailedBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are passed here, which is consistent with onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // The length 8 is the seven mapped ids plus the root. Every slot in sViewsWithIds must be
        // below this size to fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.listviewIncomeDetailed = (android.widget.ListView) bindings[6];
        this.llIncomeEndTime = (android.widget.LinearLayout) bindings[3];
        this.llIncomePrompt = (android.widget.LinearLayout) bindings[7];
        this.llIncomeStartTime = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping is done; bind checks that tag before
        // this constructor runs.
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.tvIncomeEnd = (android.widget.TextView) bindings[4];
        this.tvIncomeStart = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root so the library can find it from the view.
        setRootTag(root);
        // Leaves bit 0 set and queues a pass, so hasPendingBindings returns true right after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 is defined, so 0x1 stands for the whole binding being dirty.
                mDirtyFlags = 0x1L;
        }
        // The pass is deferred; until it runs, mDirtyFlags stays at 1.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any flag bit is set: -1 from the field initializer, 1 after
            // invalidateAll, or 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every variableId is refused and false comes back.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock so a concurrent invalidateAll is not lost. The
        // copied value is not used because no view depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

                // Fills in the default DataBindingComponent, which can be null.
                return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // Inflation and binding creation happen in the library; the cast relies on this
                // layout resolving to this class.
                return (com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_income_detailed, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding inflate(

            @NonNull android.view.LayoutInflater inflater) {

                return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // Inflating with a null parent skips layout-param resolution; bind then checks the
                // tag and builds the binding.
                return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_income_detailed, null, false), bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding bind(

            @NonNull android.view.View view) {

                // Delegates with the default component.
                return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding bind(

            @NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the root's tag is not this layout's tag, including when the tag is null. This
        // stops a view from another layout from being cast into these fields.
        if (!"layout/activity_income_detailed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Creates a fresh binding on each call.
        return new com.fenbenor.yihoufuwu.databinding.ActivityIncomeDetailedBinding(bindingComponent, view);
    }
}
