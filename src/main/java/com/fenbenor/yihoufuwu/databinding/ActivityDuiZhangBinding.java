/*
 * Gives typed access to the thirteen views inside the activity_dui_zhang layout's root
 * LinearLayout: two LinearLayouts and eleven TextViews. A caller obtains an instance through
 * inflate or bind, and the constructor casts each slot of the mapBindings array into a final field
 * by the numbers put in sViewsWithIds. No variables or observed fields exist, so the one dirty bit
 * only marks that the first executeBindings has not yet run.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityDuiZhangBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 13 in the order put here; slot 0 stays for the root, which mapBindings finds
     * by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_bill_start, 1);
        sViewsWithIds.put(R.id.tv_bill_start, 2);
        sViewsWithIds.put(R.id.ll_bill_end, 3);
        sViewsWithIds.put(R.id.tv_bill_end, 4);
        sViewsWithIds.put(R.id.tv_bill_zong, 5);
        sViewsWithIds.put(R.id.tv_bill_jinri, 6);
        sViewsWithIds.put(R.id.tv_bill_jinbi, 7);
        sViewsWithIds.put(R.id.tv_bill_zuori, 8);
        sViewsWithIds.put(R.id.tv_bill_zuobi, 9);
        sViewsWithIds.put(R.id.tv_bill_benyue, 10);
        sViewsWithIds.put(R.id.tv_bill_benbi, 11);
        sViewsWithIds.put(R.id.tv_bill_shangyue, 12);
        sViewsWithIds.put(R.id.tv_bill_shangbi, 13);
    }
    // views
    @NonNull
    public final LinearLayout llBillEnd;
    @NonNull
    public final LinearLayout llBillStart;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBillBenbi;
    @NonNull
    public final TextView tvBillBenyue;
    @NonNull
    public final TextView tvBillEnd;
    @NonNull
    public final TextView tvBillJinbi;
    @NonNull
    public final TextView tvBillJinri;
    @NonNull
    public final TextView tvBillShangbi;
    @NonNull
    public final TextView tvBillShangyue;
    @NonNull
    public final TextView tvBillStart;
    @NonNull
    public final TextView tvBillZong;
    @NonNull
    public final TextView tvBillZuobi;
    @NonNull
    public final TextView tvBillZuori;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDuiZhangBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 14 is the thirteen ids plus the root; tv_bill_benbi was put at 11, so tvBillBenbi
        // is read from bindings[11].
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llBillEnd = (LinearLayout) bindings[3];
        this.llBillStart = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared once mapping is done, so this view no longer
        // passes bind's tag check.
        this.mboundView0.setTag(null);
        this.tvBillBenbi = (TextView) bindings[11];
        this.tvBillBenyue = (TextView) bindings[10];
        this.tvBillEnd = (TextView) bindings[4];
        this.tvBillJinbi = (TextView) bindings[7];
        this.tvBillJinri = (TextView) bindings[6];
        this.tvBillShangbi = (TextView) bindings[13];
        this.tvBillShangyue = (TextView) bindings[12];
        this.tvBillStart = (TextView) bindings[2];
        this.tvBillZong = (TextView) bindings[5];
        this.tvBillZuobi = (TextView) bindings[9];
        this.tvBillZuori = (TextView) bindings[8];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the lock that invalidateAll and executeBindings also take, so it sees
     * a whole long value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id and keeps nothing, as the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is its whole effect; hasPendingBindings returns false afterwards until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDuiZhangBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes root and attachToRoot to DataBindingUtil; with attachToRoot false the view takes
     * root's layout params without being added to it.
     */
    @NonNull
    public static ActivityDuiZhangBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDuiZhangBinding)DataBindingUtil.<ActivityDuiZhangBinding>inflate(inflater, R.layout.activity_dui_zhang, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDuiZhangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent the inflated view is detached and takes no parent layout params.
     */
    @NonNull
    public static ActivityDuiZhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dui_zhang, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDuiZhangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Checks the tag before constructing, so a view from another layout fails here with a
     * RuntimeException quoting its tag.
     */
    @NonNull
    public static ActivityDuiZhangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_dui_zhang_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDuiZhangBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
