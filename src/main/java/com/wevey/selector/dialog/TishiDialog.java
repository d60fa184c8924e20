/*
 * Shows the builder's content text above one 确定 button; a tap goes to the single-click listener
 * when one is set, or else just dismisses the dialog.
 */
package com.wevey.selector.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * A notice with one 确定 button.
 */
public class TishiDialog extends DialogWindow {

    private TishiDialog(final Builder builder) {
        // The text is set on the inflated view before create, so the dialog opens with it; without
        // setContentText the field keeps its empty-string default.
        View view = View.inflate(builder.context, R.layout.dialog_tishi, null);
        ((TextView) view.findViewById(R.id.tv_tishi_content)).setText(builder.contentText);
        Button button = view.findViewById(R.id.but_tishi_queding);
        create(builder, view);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, closing is left to it: this branch does not dismiss.
                if (builder.listener != null) {
                    builder.listener.clickSingleButton(TishiDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public static class Builder extends DialogWindow.Builder<Builder> {
        private String contentText = "";
        private DialogInterface.OnSingleClickListener<TishiDialog> listener;

        public Builder(Activity activity) {
            super(activity, 0.8f, 0.3f);
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setSingleListener(DialogInterface.OnSingleClickListener<TishiDialog> listener) {
            this.listener = listener;
            return this;
        }

        public TishiDialog build() {
            return new TishiDialog(this);
        }
    }
}
