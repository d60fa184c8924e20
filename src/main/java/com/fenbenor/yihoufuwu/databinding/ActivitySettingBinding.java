/*
 * Wraps a view inflated from activity_setting in a binding whose only kept view is the root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_setting layout. No view of it is read through the binding.
 */
public class ActivitySettingBinding extends PlainBinding {

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot and a null id map: just the root.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a wrong tag; once bound, the tag is cleared.
        checkTag(view, "layout/activity_setting_0");
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
