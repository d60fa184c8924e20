/*
 * Binds the activity_add_salesman layout. Six view ids, the five EditTexts and the Button, land in
 * slots 1 to 6 of the mapBindings array, and slot 0 holds the LinearLayout root; the constructor
 * casts each slot into a final field. With no layout variables, invalidateAll, hasPendingBindings
 * and executeBindings just set, test and clear one dirty bit.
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
import android.widget.LinearLayout;

import com.fenbenor.yihoufuwu.R;

public class ActivityAddSalesmanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Built once for every instance; each slot number must agree with the index the constructor
     * reads for that view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_add_name, 1);
        sViewsWithIds.put(R.id.et_add_phone, 2);
        sViewsWithIds.put(R.id.et_add_password, 3);
        sViewsWithIds.put(R.id.et_add_feilv, 4);
        sViewsWithIds.put(R.id.et_add_feilv1, 5);
        sViewsWithIds.put(R.id.but_add_determine, 6);
    }

    public final Button butAddDetermine;
    public final EditText etAddFeilv;
    public final EditText etAddFeilv1;
    public final EditText etAddName;
    public final EditText etAddPassword;
    public final EditText etAddPhone;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityAddSalesmanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus six ids, so indexes 0 to 6 are filled.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.butAddDetermine = (Button) bindings[6];
        this.etAddFeilv = (EditText) bindings[4];
        this.etAddFeilv1 = (EditText) bindings[5];
        this.etAddName = (EditText) bindings[1];
        this.etAddPassword = (EditText) bindings[3];
        this.etAddPhone = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its layout marker tag here, and setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has run, since the field starts at -1 and invalidateAll
        // sets 1.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing mDirtyFlags under the lock is the only effect; hasPendingBindings reports false
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddSalesmanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddSalesmanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddSalesmanBinding) DataBindingUtil.<ActivityAddSalesmanBinding>inflate(inflater, R.layout.activity_add_salesman, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddSalesmanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddSalesmanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds; bind throws if the inflated root lacks the
        // expected tag.
        return bind(inflater.inflate(R.layout.activity_add_salesman, null, false), bindingComponent);
    }

    public static ActivityAddSalesmanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddSalesmanBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong tag and a null tag both fail equals, so the view must carry exactly this marker
        // or a RuntimeException naming its tag is thrown.
        if (!"layout/activity_add_salesman_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddSalesmanBinding(bindingComponent, view);
    }
}
