package com.wevey.selector.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * A notice with one 确定 button.
 */
public class TishiDialog {
    private final Dialog mDialog;

    private TishiDialog(final Builder builder) {
        View view = View.inflate(builder.activity, R.layout.dialog_tishi, null);
        ((TextView) view.findViewById(R.id.tv_tishi_content)).setText(builder.contentText);
        Button button = view.findViewById(R.id.but_tishi_queding);
        mDialog = DialogWindow.create(builder.activity, view, builder.width, builder.height);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.clickSingleButton(TishiDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private float width = 0.8f;
        private float height = 0.3f;
        private String contentText = "";
        private DialogInterface.OnSingleClickListener<TishiDialog> listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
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
