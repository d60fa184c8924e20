/*
 * Pulls the version out of the whole appUpdate JSON reply with Gson and UpdataBean, shows it after
 * 发现新版本 in a dialog the user cannot cancel, and passes taps on its two buttons to one
 * left-and-right listener with this dialog and the tapped view. Parsing happens once, in the
 * constructor, so setReplyJson has to be called before build.
 */
package com.wevey.selector.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenbenor.yihoufuwu.R;
import com.google.gson.Gson;

/**
 * Offers the new version named in the appUpdate reply: left updates, right skips.
 */
public class UpdataDialog extends DialogWindow {

    private UpdataDialog(final Builder builder) {
        View view = View.inflate(builder.context, R.layout.dialog_updata, null);
        String version = "";
        // Malformed JSON, a null reply, or a missing data or user object each throw a
        // RuntimeException here and leave version empty; for example,
        // {"data":{"user":{"version":"2.1"}}} shows 发现新版本 2.1.
        try {
            version = new Gson().fromJson(builder.replyJson, UpdataBean.class).getData().getUser().getVersion();
        } catch (RuntimeException ignored) {
            // no version in the reply: the notice shows without it
        }
        ((TextView) view.findViewById(R.id.tv_updata_version)).setText("发现新版本 " + version);
        create(builder, view);
        // Back and outside taps do not close it, so it stays open until code dismisses it.
        mDialog.setCancelable(false);
        view.findViewById(R.id.but_updata_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickLeftButton(UpdataDialog.this, v);
            }
        });
        view.findViewById(R.id.but_updata_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.listener.clickRightButton(UpdataDialog.this, v);
            }
        });
    }

    public static class Builder extends DialogWindow.Builder<Builder> {
        private String replyJson;
        private DialogInterface.OnLeftAndRightClickListener<UpdataDialog> listener;

        public Builder(Activity activity) {
            super(activity, 0.8f, 0.4f);
        }

        /** The whole appUpdate reply, as JSON. */
        public Builder setReplyJson(String replyJson) {
            this.replyJson = replyJson;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<UpdataDialog> listener) {
            this.listener = listener;
            return this;
        }

        public UpdataDialog build() {
            return new UpdataDialog(this);
        }
    }
}
