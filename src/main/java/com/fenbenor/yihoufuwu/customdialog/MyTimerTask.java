/*
 * Scrolls a LoopView from its selected item to targetIndex at a fixed 10 pixels per tick, posting
 * 1000 after each step for a redraw. Once less than one pixel remains, it cancels its Timer and
 * posts 2000.
 */
package com.fenbenor.yihoufuwu.customdialog;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    float remainingDistance;
    float speed;
    final LoopView loopView;
    final int targetIndex;
    final Timer timer;

    MyTimerTask(LoopView loopview, int targetIndex, Timer timer) {
        this.loopView = loopview;
        this.targetIndex = targetIndex;
        this.timer = timer;
        // 2.147484E09F marks the distance as not yet initialized
        remainingDistance = 2.147484E09F;
        speed = 0.0F;
    }

    @Override
    public final void run() {
        if (remainingDistance == 2.147484E09F) {
            // Example: selected 3, target 5 and lineSpacing*itemHeight of 30 give 60 pixels with
            // speed -1000, so each tick adds 10 to totalScrollY and six ticks finish.
            remainingDistance = (targetIndex - LoopView.getSelectItem(loopView)) * loopView.lineSpacing * loopView.itemHeight;
            if (targetIndex > LoopView.getSelectItem(loopView)) {
                speed = -1000.0F;
            } else {
                speed = 1000.0F;
            }
        }
        if (Math.abs(remainingDistance) < 1.0F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        int scrollBy = (int) (speed * 10.0F / 1000.0F);
        // Shortens the final step to what remains, e.g. remaining 5 with step -10 becomes -5, so
        // the scroll lands on the target instead of past it.
        if (Math.abs(remainingDistance) < Math.abs(scrollBy)) scrollBy = (int) -remainingDistance;
        loopView.totalScrollY = (loopView.totalScrollY - scrollBy);
        remainingDistance = remainingDistance + scrollBy;
        loopView.handler.sendEmptyMessage(1000);
    }
}
