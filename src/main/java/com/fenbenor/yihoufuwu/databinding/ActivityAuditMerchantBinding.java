/*
 * Exposes the views of the activity_audit_merchant layout as fields cast from slots 1 to 6 of the
 * mapBindings array: two LinearLayouts, two ImageViews, an EditText and a Button. The LinearLayout
 * root sits in slot 0. The layout has no variables, so only a dirty bit passes between
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbenor.yihoufuwu.R;

public class ActivityAuditMerchantBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns the six view ids to slots 1 to 6; changing a slot means changing the matching cast
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_audit_yunxu, 1);
        sViewsWithIds.put(R.id.iv_audit_yunxu, 2);
        sViewsWithIds.put(R.id.ll_audit_problem, 3);
        sViewsWithIds.put(R.id.iv_audit_problem, 4);
        sViewsWithIds.put(R.id.ed_audit_tianxie, 5);
        sViewsWithIds.put(R.id.but_audit_qieding, 6);
    }

    public final Button butAuditQieding;
    public final EditText edAuditTianxie;
    public final ImageView ivAuditProblem;
    public final ImageView ivAuditYunxu;
    public final LinearLayout llAuditProblem;
    public final LinearLayout llAuditYunxu;
    private final LinearLayout mboundView0;
    /**
     * Initial -1 leaves the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityAuditMerchantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the array size: slot 0 for the root plus the six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.butAuditQieding = (Button) bindings[6];
        this.edAuditTianxie = (EditText) bindings[5];
        this.ivAuditProblem = (ImageView) bindings[4];
        this.ivAuditYunxu = (ImageView) bindings[2];
        this.llAuditProblem = (LinearLayout) bindings[3];
        this.llAuditYunxu = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag from the root; setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the one bit 0x1 under the lock and asks for a rebind.
     */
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
     * Rejects every variableId with false; the layout has nothing to assign.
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
     * Copies and clears the flags under the same lock invalidateAll uses; with nothing bound, no
     * views are touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAuditMerchantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuditMerchantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAuditMerchantBinding) DataBindingUtil.<ActivityAuditMerchantBinding>inflate(inflater, R.layout.activity_audit_merchant, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuditMerchantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the result to bind for the tag
     * check.
     */
    public static ActivityAuditMerchantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_audit_merchant, null, false), bindingComponent);
    }

    public static ActivityAuditMerchantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view's tag equals the marker string exactly; the message
     * includes the tag found.
     */
    public static ActivityAuditMerchantBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_audit_merchant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditMerchantBinding(bindingComponent, view);
    }
}
