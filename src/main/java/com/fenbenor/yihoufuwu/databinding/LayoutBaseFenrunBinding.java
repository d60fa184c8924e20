/*
 * Checks that a view was inflated from layout_base_fenrun and exposes its two id'd text views as
 * typed fields, read from the slot array that PlainBinding fills.
 */
package com.fenbenor.yihoufuwu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * Binding for the profit-sharing title bar: its title and its 筛选 action.
 */
public class LayoutBaseFenrunBinding extends PlainBinding {
    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids take 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.tv_title_shaixuan, 2);
    }
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvTitleShaixuan;

    public LayoutBaseFenrunBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        super(bindingComponent, root, 3, sViewsWithIds);
        // The casts below rely on the slot numbers put into the map above.
        this.titleTv = (TextView) views[1];
        this.tvTitleShaixuan = (TextView) views[2];
    }

    @NonNull
    public static LayoutBaseFenrunBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws before any slot is read if the view isn't tagged for this layout.
        checkTag(view, "layout/layout_base_fenrun_0");
        return new LayoutBaseFenrunBinding(bindingComponent, view);
    }
}
