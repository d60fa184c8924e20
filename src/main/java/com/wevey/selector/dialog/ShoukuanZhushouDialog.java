package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

/**
 * The collection assistant's display setting: 忽略 (hide it for now) or 隐藏 (hide it for good).
 */
public class ShoukuanZhushouDialog {
    private final Dialog mDialog;

    private ShoukuanZhushouDialog(final Builder builder) {
        View view = View.inflate(builder.context, R.layout.dialog_shoukuan_zhushou, null);
        mDialog = DialogWindow.create(builder.context, view, builder.width, builder.height);
        mDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        view.findViewById(R.id.tv_zhushou_hulue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickHulueButton(ShoukuanZhushouDialog.this, v);
            }
        });
        view.findViewById(R.id.tv_zhushou_yincang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickYincangButton(ShoukuanZhushouDialog.this, v);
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
        private final Context context;
        private float width = 1.0f;
        private float height = 1.0f;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnZhushouClickListener<ShoukuanZhushouDialog> listener;

        public Builder(Context context) {
            this.context = context;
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

        public Builder setOnclickListener(DialogInterface.OnZhushouClickListener<ShoukuanZhushouDialog> listener) {
            this.listener = listener;
            return this;
        }

        public ShoukuanZhushouDialog build() {
            return new ShoukuanZhushouDialog(this);
        }
    }
}
