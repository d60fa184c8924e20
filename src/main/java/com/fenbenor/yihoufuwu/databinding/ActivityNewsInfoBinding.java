/*
 * Checks a view from activity_news_info and wraps it in a binding that keeps only the root.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the activity_news_info layout. No view of it is read through the binding.
 */
public class ActivityNewsInfoBinding extends PlainBinding {

    public ActivityNewsInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot holds the root, and no ids are mapped.
        super(bindingComponent, root, 1, null);
    }

    @NonNull
    public static ActivityNewsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without this exact tag, including one already bound.
        checkTag(view, "layout/activity_news_info_0");
        return new ActivityNewsInfoBinding(bindingComponent, view);
    }
}
