/*
 * Wraps a view inflated from activity_salesman in a binding that keeps only its root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_salesman layout. No view of it is read through the binding.
 */
public class ActivitySalesmanBinding extends PlainBinding {

    public ActivitySalesmanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, no id map: the root sits at slot 0.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivitySalesmanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; binding clears it.
        checkTag(view, "layout/activity_salesman_0");
        return new ActivitySalesmanBinding(bindingComponent, view);
    }
}
