/*
 * Checks that a view came from activity_select_stores and wraps it in a binding holding just the
 * root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_select_stores layout. No view of it is read through the binding.
 */
public class ActivitySelectStoresBinding extends PlainBinding {

    public ActivitySelectStoresBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is kept, in the single slot, since no ids are mapped.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivitySelectStoresBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag throws before any binding is made.
        checkTag(view, "layout/activity_select_stores_0");
        return new ActivitySelectStoresBinding(bindingComponent, view);
    }
}
