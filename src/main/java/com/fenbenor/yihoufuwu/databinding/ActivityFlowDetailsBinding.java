/*
 * Gives typed access to the views of the activity_flow_details layout: a root LinearLayout, one
 * inner LinearLayout and six TextViews. inflate and bind lead to the constructor, which maps the
 * root plus seven ids into an array and casts each slot into a final field. No binding variables
 * exist, so the dirty-flag cycle only records whether the first executeBindings call has happened,
 * and no view text is set here.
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

public class ActivityFlowDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 7 in the order put here; slot 0 is reserved for the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_details_money, 1);
        sViewsWithIds.put(R.id.tv_details_fanghsi, 2);
        sViewsWithIds.put(R.id.tv_details_time, 3);
        sViewsWithIds.put(R.id.ll_flow_dingdan, 4);
        sViewsWithIds.put(R.id.tv_details_dingdan, 5);
        sViewsWithIds.put(R.id.tv_details_type, 6);
        sViewsWithIds.put(R.id.tv_details_name, 7);
    }
    // views
    @NonNull
    public final LinearLayout llFlowDingdan;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDetailsDingdan;
    @NonNull
    public final TextView tvDetailsFanghsi;
    @NonNull
    public final TextView tvDetailsMoney;
    @NonNull
    public final TextView tvDetailsName;
    @NonNull
    public final TextView tvDetailsTime;
    @NonNull
    public final TextView tvDetailsType;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFlowDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is seven ids plus the root; ll_flow_dingdan was put at 4, so llFlowDingdan is
        // bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llFlowDingdan = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout; clearing its tag drops the layout marker string bind
        // looked for.
        this.mboundView0.setTag(null);
        this.tvDetailsDingdan = (TextView) bindings[5];
        this.tvDetailsFanghsi = (TextView) bindings[2];
        this.tvDetailsMoney = (TextView) bindings[1];
        this.tvDetailsName = (TextView) bindings[7];
        this.tvDetailsTime = (TextView) bindings[3];
        this.tvDetailsType = (TextView) bindings[6];
        // setRootTag links this binding to the root view before invalidateAll queues the first
        // rebind.
        setRootTag(root);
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
     * After construction this stays true until executeBindings resets the flags to 0.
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
     * No variables exist, so every id is refused with false and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Returns false because no observable is registered, so field changes never dirty this
     * binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; there are no expressions to evaluate for the
     * TextViews.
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
    public static ActivityFlowDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlowDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFlowDetailsBinding)DataBindingUtil.<ActivityFlowDetailsBinding>inflate(inflater, R.layout.activity_flow_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with a null parent, then bind runs its tag check.
     */
    @NonNull
    public static ActivityFlowDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_flow_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFlowDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException quoting the tag unless it equals this layout's root marker, so a
     * view already bound here, whose tag was cleared, also fails.
     */
    @NonNull
    public static ActivityFlowDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_flow_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlowDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
