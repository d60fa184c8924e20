/*
 * A Builder collects texts, sizes in sp, colour resource ids and one listener, and build hands it
 * to the private constructor. The constructor inflates dialog_normal_alert2, applies every
 * setting, styles both buttons through style, calls DialogWindow.create to size the window, and
 * then wires the clicks. Neither button closes the dialog by itself; the listener has to call
 * dismiss, as PhotoZoom.copyDialog does on both sides. A listener must be set before a button is
 * tapped, since both click handlers call it.
 */
package com.wevey.selector.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

/**
 * A question with a left and a right button. Colours are colour resource ids; text sizes are in
 * sp. Single mode keeps the content on one line.
 */
public class NormalAlert2Dialog extends DialogWindow {

    /**
     * Fields are read from the builder once here, so later builder changes other than the listener
     * do not reach a built dialog.
     */
    private NormalAlert2Dialog(final Builder builder) {
        Context context = builder.context;
        View view = View.inflate(context, R.layout.dialog_normal_alert2, null);
        // The title is hidden unless setTitleVisible(true); its text comes from the layout, since
        // the builder has no setter for it.
        view.findViewById(R.id.tv_alert_title).setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);
        TextView content = view.findViewById(R.id.tv_alert_content);
        content.setText(builder.contentText);
        content.setTextSize(builder.contentTextSize);
        // contentTextColor must be a colour resource id, because ContextCompat.getColor resolves
        // it as one.
        content.setTextColor(ContextCompat.getColor(context, builder.contentTextColor));
        // Single mode limits the content to one line.
        content.setSingleLine(builder.singleMode);
        Button left = view.findViewById(R.id.but_alert_left);
        Button right = view.findViewById(R.id.but_alert_right);
        // Both buttons share buttonTextSize and differ only in text and colour.
        style(left, builder.leftButtonText, builder.leftButtonTextColor, builder);
        style(right, builder.rightButtonText, builder.rightButtonTextColor, builder);
        // The window is sized after the view is complete, and the click handlers are attached
        // afterwards.
        create(builder, view);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // builder.listener is read at tap time, so the listener set on the builder when
                // the tap happens is the one called; it gets this dialog so it can dismiss it.
                builder.listener.clickLeftButton(NormalAlert2Dialog.this, v);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickRightButton(NormalAlert2Dialog.this, v);
            }
        });
    }

    /**
     * Sets one button's text, the shared size in sp, and the colour resolved from its resource id.
     */
    private static void style(Button button, String text, int color, Builder builder) {
        button.setText(text);
        button.setTextSize(builder.buttonTextSize);
        button.setTextColor(ContextCompat.getColor(builder.context, color));
    }

    public static class Builder extends DialogWindow.Builder<Builder> {
        private boolean titleVisible;
        private boolean singleMode;
        private String contentText = "";
        /**
         * Default sizes are in sp, and the colours default to resource ids.
         */
        private int contentTextSize = 15;
        private int contentTextColor = R.color.colorQueren;
        private String leftButtonText = "取消";
        private int leftButtonTextColor = R.color.colorQueren;
        private String rightButtonText = "确定";
        private int rightButtonTextColor = R.color.bottomColor;
        private int buttonTextSize = 15;
        /**
         * Stays null until setOnclickListener is called.
         */
        private DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog> listener;

        public Builder(Activity activity) {
            // Defaults to 0.65 of the screen's width and 0.2 of its height: 702 × 384 pixels on a
            // 1080 × 1920 screen.
            super(activity, 0.65f, 0.2f);
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonTextColor(int leftButtonTextColor) {
            this.leftButtonTextColor = leftButtonTextColor;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonTextColor(int rightButtonTextColor) {
            this.rightButtonTextColor = rightButtonTextColor;
            return this;
        }

        public Builder setButtonTextSize(int buttonTextSize) {
            this.buttonTextSize = buttonTextSize;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<NormalAlert2Dialog> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current settings.
         */
        public NormalAlert2Dialog build() {
            return new NormalAlert2Dialog(this);
        }
    }
}
