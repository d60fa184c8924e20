package com.wevey.selector.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

/**
 * Asks where a picture comes from: the left button is the gallery, the right one cancels.
 */
public class SelectXiangceDialog {
    private final Dialog mDialog;

    private SelectXiangceDialog(final Builder builder) {
        View view = View.inflate(builder.activity, R.layout.dialog_select_xiangce, null);
        mDialog = DialogWindow.create(builder.activity, view, builder.width, builder.height);
        mDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        view.findViewById(R.id.tv_xiangce_xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private float width = 1.0f;
        private float height = 1.0f;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnLeftAndRightClickListener<SelectXiangceDialog> listener;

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

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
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
