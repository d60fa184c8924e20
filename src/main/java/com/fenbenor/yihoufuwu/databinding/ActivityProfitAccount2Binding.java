/*
 * Wraps a view inflated from activity_profit_account2 in a binding that holds just its root view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_profit_account2 layout. No view of it is read through the binding.
 */
public class ActivityProfitAccount2Binding extends PlainBinding {

    public ActivityProfitAccount2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and a null id map, so only the root is looked up.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityProfitAccount2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag names this layout; the constructor then clears it.
        checkTag(view, "layout/activity_profit_account2_0");
        return new ActivityProfitAccount2Binding(bindingComponent, view);
    }
}
