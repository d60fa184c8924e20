/*
 * Wraps the activity_flower_rate layout and exposes its four EditText inputs and a TextView as
 * typed fields. The constructor fills them from the slot array that mapBindings builds with the
 * static id table, which sits at the end of the class. With no variables or observed fields, the
 * binding methods only set and clear one dirty flag.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

public class ActivityFlowerRateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText edFeilv12qi;
    public final EditText edFeilv24qi;
    public final EditText edFeilv3qi;
    public final EditText edFeilv6qi;
    private final LinearLayout mboundView0;
    /**
     * Every bit set initially, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = -1L;
    public final TextView textView3;

    public ActivityFlowerRateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and five ids. The TextView sits between the inputs, so
        // ed_feilv_3qi maps to 1, ed_feilv_6qi to 2, textView3 to 3, ed_feilv_12qi to 4 and
        // ed_feilv_24qi to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.edFeilv12qi = (EditText)bindings[4];
        this.edFeilv24qi = (EditText)bindings[5];
        this.edFeilv3qi = (EditText)bindings[1];
        this.edFeilv6qi = (EditText)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the layout tag means a repeat bind on this root fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.textView3 = (TextView)bindings[3];
        // Saves this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    public static ActivityFlowerRateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowerRateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the activity_flower_rate layout tag is accepted; other views
        // throw.
        if (!"layout/activity_flower_rate_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityFlowerRateBinding(bindingComponent, view);
    }

    public static ActivityFlowerRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowerRateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_flower_rate, null, false), bindingComponent);
    }

    public static ActivityFlowerRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFlowerRateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and attachment and maps the layout id to its binding
        // class; the cast expects this class.
        return (ActivityFlowerRateBinding)DataBindingUtil.inflate(inflater, R.layout.activity_flower_rate, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        // No expressions to apply, so the flags are simply reset under the lock.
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
            // Any nonzero value means pending; a single bit is set.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so no change is handled.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variableId is rejected.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.ed_feilv_3qi, 1);
        sViewsWithIds.put(R.id.ed_feilv_6qi, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.ed_feilv_12qi, 4);
        sViewsWithIds.put(R.id.ed_feilv_24qi, 5);
    }
}
