/*
 * Gives typed access to the views of the activity_calendar2 layout: a root LinearLayout holding
 * three TextViews, a CalendarDateView and a Button. The static inflate and bind methods build an
 * instance, and the constructor fills each final field from the array that mapBindings returns. No
 * binding variables exist, so invalidateAll, hasPendingBindings and executeBindings only set and
 * clear one dirty bit and never write to a view.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.fenbenor.yihoufuwu.calendar.CalendarDateView;

public class ActivityCalendar2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the tagged root, so
     * the five ids use slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_left, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.calendarDateView, 4);
        sViewsWithIds.put(R.id.but_queding, 5);
    }
    // views
    @NonNull
    public final Button butQueding;
    @NonNull
    public final CalendarDateView calendarDateView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with every bit set, but invalidateAll at the end of this constructor
     * replaces that with 0x1.
     */
    public ActivityCalendar2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the root plus the five mapped ids; for example tv_right was put at 3, so
        // tvRight reads bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.butQueding = (Button) bindings[5];
        this.calendarDateView = (CalendarDateView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag held the layout marker string that bind checks; it is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        this.tvLeft = (TextView) bindings[1];
        this.tvRight = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so every id gets false and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the same lock as invalidateAll, which makes
     * hasPendingBindings return false; no view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCalendar2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCalendar2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCalendar2Binding)DataBindingUtil.<ActivityCalendar2Binding>inflate(inflater, R.layout.activity_calendar2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent leaves the root unattached, then bind checks its tag.
     */
    @NonNull
    public static ActivityCalendar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_calendar2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCalendar2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged with this layout's root marker is accepted; any other tag, null included,
     * throws a RuntimeException naming it.
     */
    @NonNull
    public static ActivityCalendar2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_calendar2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalendar2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
