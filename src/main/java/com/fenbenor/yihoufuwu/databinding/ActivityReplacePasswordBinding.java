/*
 * Checks that a view came from activity_replace_password and wraps it in a root-only binding.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_replace_password layout. No view of it is read through the binding.
 */
public class ActivityReplacePasswordBinding extends PlainBinding {

    public ActivityReplacePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only slot 0, the root, is filled, since no id map is given.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityReplacePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's, or was already cleared by binding, throws.
        checkTag(view, "layout/activity_replace_password_0");
        return new ActivityReplacePasswordBinding(bindingComponent, view);
    }
}
