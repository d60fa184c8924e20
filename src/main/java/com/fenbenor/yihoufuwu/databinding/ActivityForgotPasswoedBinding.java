/*
 * Binds the activity_forgot_passwoed layout to typed fields: three EditText inputs, two Buttons
 * and the root LinearLayout. Every static factory ends in either DataBindingUtil.inflate or
 * bind(View, DataBindingComponent), and both lead to the constructor. The constructor finds each
 * view through mapBindings, using the id-to-slot table in sViewsWithIds. The layout declares no
 * variables or observed fields, so the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears bit 0 and never touches a view. Callers read the public widget fields
 * directly once the binding exists.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

public class ActivityForgotPasswoedBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id gets a fixed slot in the array that mapBindings returns. Slot 0 belongs
        // to the root view, so these slots start at 1; for example, but_forgot_queding lands in
        // bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_forgot_account, 1);
        sViewsWithIds.put(R.id.et_forgot_code, 2);
        sViewsWithIds.put(R.id.but_forgot_code, 3);
        sViewsWithIds.put(R.id.et_forgot_password, 4);
        sViewsWithIds.put(R.id.but_forgot_queding, 5);
    }
    // views
    @NonNull
    public final android.widget.Button butForgotCode;
    @NonNull
    public final android.widget.Button butForgotQueding;
    @NonNull
    public final android.widget.EditText etForgotAccount;
    @NonNull
    public final android.widget.EditText etForgotCode;
    @NonNull
    public final android.widget.EditText etForgotPassword;
    /**
     * The layout's root, taken from slot 0. It is private because it is not listed in
     * sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgotPasswoedBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding listens to. Zero
        // matches onFieldChange, which handles none.
        super(bindingComponent, root, 0);
        // The length 6 covers the five id slots from sViewsWithIds plus the root at index 0. Each
        // cast below assumes the layout holds that widget type under that id; a mismatch throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.butForgotCode = (android.widget.Button) bindings[3];
        this.butForgotQueding = (android.widget.Button) bindings[5];
        this.etForgotAccount = (android.widget.EditText) bindings[1];
        this.etForgotCode = (android.widget.EditText) bindings[2];
        this.etForgotPassword = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping. bind has already checked that tag
        // before the constructor runs.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        setRootTag(root);
        // Marks bit 0 dirty and schedules the first pass, which binds nothing.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The flag mapping has only bit 0, so the value 0x1 means everything is dirty.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it now. The flags stay nonzero until that pass
        // runs.
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones (-1), and the constructor's invalidateAll sets it to 1. So
     * this returns true until the first executeBindings clears it to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the argument is ignored and false is returned for every
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so an invalidateAll on another thread either
        // lands before this snapshot or leaves a new pending pass. The snapshot goes unused
        // because no view is bound to data.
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
    public static com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

                // Passes the default DataBindingComponent, which may be null if none was set.
                return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // Lets the library inflate the layout and create the binding, then casts the
                // result to this class. Whether the view is added to root depends on attachToRoot.
                return (com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.fenbenor.yihoufuwu.R.layout.activity_forgot_passwoed, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding inflate(

            @NonNull android.view.LayoutInflater inflater) {

                return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding inflate(

            @NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {

                // Inflates with no parent, so the root's XML layout params are not resolved
                // against a container. The view is then checked and wrapped through bind.
                return bind(inflater.inflate(com.fenbenor.yihoufuwu.R.layout.activity_forgot_passwoed, null, false), bindingComponent);
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding bind(

            @NonNull android.view.View view) {

                return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding bind(

            @NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout: the root must carry this exact layout tag. A null
        // tag also fails, and the message then ends in "null".
        if (!"layout/activity_forgot_passwoed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding. Any binding already stored on the view is not reused
        // here.
        return new com.fenbenor.yihoufuwu.databinding.ActivityForgotPasswoedBinding(bindingComponent, view);
    }
}
