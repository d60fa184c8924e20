/*
 * Checks that a view came from activity_smerchant and wraps it in a root-only binding.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_smerchant layout. No view of it is read through the binding.
 */
public class ActivitySmerchantBinding extends PlainBinding {

    public ActivitySmerchantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot and no ids: only the root is stored.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivitySmerchantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag matches exactly; the constructor then clears it.
        checkTag(view, "layout/activity_smerchant_0");
        return new ActivitySmerchantBinding(bindingComponent, view);
    }
}
