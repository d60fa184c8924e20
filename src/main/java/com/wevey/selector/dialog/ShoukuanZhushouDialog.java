/*
 * Inflates the assistant setting layout, passes it to DialogWindow.create with the builder, and
 * sends taps on its two text views to one listener: the 忽略 entry calls clickHulueButton and the 隐藏
 * entry calls clickYincangButton, each with this dialog and the tapped view. Neither tap closes
 * the dialog here.
 */
package com.wevey.selector.dialog;

import android.content.Context;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

/**
 * The collection assistant's display setting: 忽略 (hide it for now) or 隐藏 (hide it for good).
 */
public class ShoukuanZhushouDialog extends DialogWindow {

    private ShoukuanZhushouDialog(final Builder builder) {
        View view = View.inflate(builder.context, R.layout.dialog_shoukuan_zhushou, null);
        create(builder, view);
        view.findViewById(R.id.tv_zhushou_hulue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the builder at tap time, so one set after build is
                // still used.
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

    public static class Builder extends DialogWindow.Builder<Builder> {
        private DialogInterface.OnZhushouClickListener<ShoukuanZhushouDialog> listener;

        /**
         * Unlike the other builders here, this one takes any Context rather than an Activity.
         */
        public Builder(Context context) {
            super(context, 1.0f, 1.0f);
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
