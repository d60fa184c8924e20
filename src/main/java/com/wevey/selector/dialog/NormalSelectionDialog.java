/*
 * Builds a bottom sheet of choices. The constructor inflates dialog_normal_selection, styles the
 * title and the cancel button from the Builder, and makes cancel dismiss. It then calls create and
 * moves the window to the bottom, with a wrap-content height in place of the builder's height
 * fraction. Rows appear only when setDatas is called after build. setDatas adds one transparent
 * Button per string, each itemHeight dp tall, and each reports its index to onItemListener. The
 * builder is kept, because setDatas and dp read its settings later.
 */
package com.wevey.selector.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;

import java.util.ArrayList;

/**
 * A choice among the rows given to setDatas, at the bottom of the screen, with a cancel button
 * below them. Colours are colour resource ids; heights are in dp, text sizes in sp, the width a
 * fraction of the screen's.
 */
public class NormalSelectionDialog extends DialogWindow {
    /**
     * Kept so that setDatas can style rows and reach the listener after construction.
     */
    private final Builder builder;
    /**
     * Holds the row buttons; setDatas clears it before adding rows.
     */
    private final LinearLayout items;

    private NormalSelectionDialog(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        View view = View.inflate(context, R.layout.dialog_normal_selection, null);
        TextView title = view.findViewById(R.id.tv_selection_title);
        title.setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);
        title.setText(builder.titleText);
        title.setTextSize(builder.titleTextSize);
        title.setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
        // The title height is given in dp and converted to pixels here.
        title.getLayoutParams().height = dp(builder.titleHeight);
        items = view.findViewById(R.id.ll_selection_items);
        Button cancel = view.findViewById(R.id.but_selection_cancel);
        cancel.setText(builder.cancelButtonText);
        // The cancel button takes its size and height from the row settings, but its colour from
        // textColor.
        cancel.setTextSize(builder.itemTextSize);
        cancel.setTextColor(ContextCompat.getColor(context, builder.textColor));
        cancel.getLayoutParams().height = dp(builder.itemHeight);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the item listener is not told.
                dismiss();
            }
        });
        // create applies the width and height fractions; the next lines keep the width and replace
        // the height.
        create(builder, view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The 1f height fraction gives way to WRAP_CONTENT, while the width stays as create
        // computed it, e.g. 0.9 × 1080 = 972 pixels.
        window.setLayout(window.getAttributes().width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to pixels with the screen density and truncates: 50 dp at density 3 gives 150.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                builder.context.getResources().getDisplayMetrics());
    }

    /** The rows, in order; a tap reports its index. */
    public void setDatas(ArrayList<String> datas) {
        // Clearing first means a second call replaces the rows rather than appending to them.
        items.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            // A final copy per row, so each click reports its own index, e.g. 0 for the first
            // string.
            final int position = i;
            Button item = new Button(builder.context);
            item.setBackgroundResource(android.R.color.transparent);
            item.setText(datas.get(i));
            item.setTextSize(builder.itemTextSize);
            item.setTextColor(ContextCompat.getColor(builder.context, builder.itemTextColor));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when a row is tapped and must be set by then; a row tap
                    // does not dismiss the dialog.
                    builder.onItemListener.onItemClick(NormalSelectionDialog.this, v, position);
                }
            });
            // Each row spans the dialog's width and is itemHeight dp tall.
            items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(builder.itemHeight)));
        }
    }

    public static class Builder extends DialogWindow.Builder<Builder> {
        private boolean titleVisible;
        /**
         * Default heights are in dp, text sizes in sp, and colours are resource ids.
         */
        private int titleHeight = 40;
        private String titleText = "";
        private int titleTextSize = 13;
        private int titleTextColor = R.color.colorBiaoti;
        /**
         * Shared by the rows and the cancel button.
         */
        private int itemHeight = 50;
        private int itemTextColor = R.color.colorQueren;
        private int itemTextSize = 17;
        private String cancelButtonText = "取消";
        /**
         * Used only for the cancel button's text.
         */
        private int textColor = R.color.colorQueren;
        private DialogInterface.OnItemClickListener<NormalSelectionDialog> onItemListener;

        public Builder(Activity activity) {
            // The width defaults to 0.9 of the screen; the 1f height is replaced by WRAP_CONTENT
            // in the constructor.
            super(activity, 0.9f, 1f);
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        /**
         * Sets the width fraction of the whole dialog, the same as setWidth, not of a single row.
         */
        public Builder setItemWidth(float itemWidth) {
            return setWidth(itemWidth);
        }

        public Builder setItemTextColor(int itemTextColor) {
            this.itemTextColor = itemTextColor;
            return this;
        }

        public Builder setItemTextSize(int itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }

        /** The cancel button's text. */
        public Builder setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        /** The cancel button's text colour. */
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setOnItemListener(DialogInterface.OnItemClickListener<NormalSelectionDialog> onItemListener) {
            this.onItemListener = onItemListener;
            return this;
        }

        /**
         * Each call builds a new dialog with no rows until setDatas is called.
         */
        public NormalSelectionDialog build() {
            return new NormalSelectionDialog(this);
        }
    }
}
