/*
 * Inflates the picture-source layout, hands it to DialogWindow.create with the builder, and routes
 * taps on its two text views to one listener kept on the builder: the gallery entry calls
 * clickLeftButton and the cancel entry calls clickRightButton, each passing this dialog and the
 * tapped view. Nothing here dismisses the dialog, so closing it is up to the listener.
 */
package com.wevey.selector.dialog;

import android.app.Activity;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

/**
 * Asks where a picture comes from: the left button is the gallery, the right one cancels.
 */
public class SelectXiangceDialog extends DialogWindow {

    private SelectXiangceDialog(final Builder builder) {
        View view = View.inflate(builder.context, R.layout.dialog_select_xiangce, null);
        create(builder, view);
        view.findViewById(R.id.tv_xiangce_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the builder when the view is tapped, not when the
                // dialog is built.
                builder.listener.clickLeftButton(SelectXiangceDialog.this, v);
            }
        });
        view.findViewById(R.id.tv_xiangce_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickRightButton(SelectXiangceDialog.this, v);
            }
        });
    }

    public static class Builder extends DialogWindow.Builder<Builder> {
        private DialogInterface.OnLeftAndRightClickListener<SelectXiangceDialog> listener;

        public Builder(Activity activity) {
            super(activity, 1.0f, 1.0f);
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<SelectXiangceDialog> listener) {
            this.listener = listener;
            return this;
        }

        public SelectXiangceDialog build() {
            return new SelectXiangceDialog(this);
        }
    }
}
