/*
 * Binds the activity_merchant_list layout to typed fields. It maps three filter rows, each a
 * LinearLayout with a TextView and an ImageView, two more TextViews, a SmartRefreshLayout, a
 * ListView, a prompt row and the root LinearLayout. The static inflate and bind overloads lead to
 * DataBindingUtil.inflate or to bind(View, DataBindingComponent), and both end in the constructor.
 * The constructor fills each field from the mapBindings array at the slot sViewsWithIds gives its
 * id. No variables or observed fields exist, so the dirty flag only records one empty pending
 * pass, which executeBindings clears.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityMerchantListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 follow the order of these puts, and slot 0 is the root. Each row uses
        // three consecutive slots: ll_list_time, tv_list_start and iv_list_time take 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_list_time, 1);
        sViewsWithIds.put(R.id.tv_list_start, 2);
        sViewsWithIds.put(R.id.iv_list_time, 3);
        sViewsWithIds.put(R.id.ll_list_sum, 4);
        sViewsWithIds.put(R.id.tv_list_sum, 5);
        sViewsWithIds.put(R.id.iv_list_sum, 6);
        sViewsWithIds.put(R.id.ll_list_zhaungtai, 7);
        sViewsWithIds.put(R.id.tv_list_zhaungtai, 8);
        sViewsWithIds.put(R.id.iv_list_zhaungtai, 9);
        sViewsWithIds.put(R.id.tv_list_renshu, 10);
        sViewsWithIds.put(R.id.tv_list_shanghu, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.listview, 13);
        sViewsWithIds.put(R.id.ll_history_prompt, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivListSum;
    @NonNull
    public final android.widget.ImageView ivListTime;
    @NonNull
    public final android.widget.ImageView ivListZhaungtai;
    /**
     * Read from slot 13; the refresh container just before it is slot 12.
     */
    @NonNull
    public final android.widget.ListView listview;
    /**
     * The prompt row comes from the last slot, 14.
     */
    @NonNull
    public final android.widget.LinearLayout llHistoryPrompt;
    @NonNull
    public final android.widget.LinearLayout llListSum;
    @NonNull
    public final android.widget.LinearLayout llListTime;
    @NonNull
    public final android.widget.LinearLayout llListZhaungtai;
    /**
     * The root from slot 0. It is private because it has no id entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The type comes from the SmartRefreshLayout library; the cast fails if the layout uses
     * another class under refreshLayout.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvListRenshu;
    @NonNull
    public final android.widget.TextView tvListShanghu;
    @NonNull
    public final android.widget.TextView tvListStart;
    @NonNull
    public final android.widget.TextView tvListSum;
    @NonNull
    public final android.widget.TextView tvListZhaungtai;

    public ActivityMerchantListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, matching onFieldChange.
        super(bindingComponent, root, 0);
        // The length 15 covers the fourteen mapped ids plus the root, so every slot must stay
        // below 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Fields are assigned alphabetically, but each index comes from sViewsWithIds; for
        // example, ivListSum reads bindings[6] because iv_list_sum was put at 6.
        this.ivListSum = (android.widget.ImageView) bindings[6];
        this.ivListTime = (android.widget.ImageView) bindings[3];
        this.ivListZhaungtai = (android.widget.ImageView) bindings[9];
        this.listview = (android.widget.ListView) bindings[13];
        this.llHistoryPrompt = (android.widget.LinearLayout) bindings[14];
        this.llListSum = (android.widget.LinearLayout) bindings[4];
        this.llListTime = (android.widget.LinearLayout) bindings[1];
        this.llListZhaungtai = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping; bind has already checked it.
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12];
        this.tvListRenshu = (android.widget.TextView) bindings[10];
        this.tvListShanghu = (android.widget.TextView) bindings[11];
        this.tvListStart = (android.widget.TextView) bindings[2];
        this.tvListSum = (android.widget.TextView) bindings[5];
        this.tvListZhaungtai = (android.widget.TextView) bindings[8];
        // Stores the binding on the root view so the library can find it again.
        setRootTag(root);
        // Sets bit 0 and schedules the first pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit in the mapping, so 0x1 means fully dirty.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings; the flag stays at 1 until it runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value counts as pending: -1 before the constructor's invalidateAll,
            // 1 after it, and 0 once a pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every variableId is rejected and false is returned.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock shared with invalidateAll and
        // hasPendingBindings. The copy is unused because no view depends on data.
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
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

                // Passes the default DataBindingComponent, which may be null.
                return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // The library inflates and builds the binding; the cast assumes this layout
                // resolves to this class.
                return (com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_merchant_list, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding inflate(

            @NonNull android.view.LayoutInflater inflater) {

                return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // Inflates without a parent, then lets bind check the tag and create the binding.
                return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_merchant_list, null, false), bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding bind(

            @NonNull android.view.View view) {

                // Uses the default component.
                return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding bind(

            @NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this exact layout tag; a null tag also fails, with the
        // found value in the message.
        if (!"layout/activity_merchant_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a new binding on every call.
        return new com.fenbenor.yihoufuwu.databinding.ActivityMerchantListBinding(bindingComponent, view);
    }
}
