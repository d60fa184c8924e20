/*
 * Wraps a view inflated from activity_replace_phone2 in a binding that keeps nothing but its root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_replace_phone2 layout. No view of it is read through the binding.
 */
public class ActivityReplacePhone2Binding extends PlainBinding {

    public ActivityReplacePhone2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot with no ids: the root alone is stored.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityReplacePhone2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view still has this tag, which the constructor then removes.
        checkTag(view, "layout/activity_replace_phone2_0");
        return new ActivityReplacePhone2Binding(bindingComponent, view);
    }
}
