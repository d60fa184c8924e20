/*
 * Takes the integer codes posted by the scroll timer tasks from the Timer thread onto the thread
 * that owns this Handler. There the LoopView is redrawn, settled after a stop, or has its
 * selection updated.
 */
package com.fenbenor.yihoufuwu.customdialog;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;

    MessageHandler(LoopView loopview) {
        this.loopView = loopview;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 1000: redraw, 2000: scrolling stopped, 3000: update selection
        if (msg.what == 1000) {
            loopView.invalidate();
        }
        if (msg.what == 2000) {
            LoopView.onScrollStopped(loopView);
        } else if (msg.what == 3000) {
            loopView.updateSelection();
        }
        super.handleMessage(msg);
    }
}
