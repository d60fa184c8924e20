package com.wevey.selector.dialog;

import android.view.View;

/**
 * The click listeners of the app's dialogs; each gets the dialog and the view tapped.
 */
public interface DialogInterface {
    interface OnSingleClickListener<T> {
        void clickSingleButton(T dialog, View view);
    }

    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }

    interface OnZhushouClickListener<T> {
        void clickHulueButton(T dialog, View confirm);

        void clickYincangButton(T dialog, View confirm);
    }

    interface OnItemClickListener<T> {
        void onItemClick(T dialog, View button, int position);
    }
}
