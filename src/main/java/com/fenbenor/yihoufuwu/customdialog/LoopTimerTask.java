/*
 * Animates one fling of a LoopView on the Timer's thread. The first tick fixes the starting
 * velocity. Each tick then moves loopView.totalScrollY by a step based on the velocity, slows the
 * velocity by 20 and posts message 1000 for a redraw. The last tick cancels the Timer and posts
 * 2000 instead.
 */
package com.fenbenor.yihoufuwu.customdialog;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
    final LoopView loopView;
    final float initialVelocity;
    final Timer timer;
    /**
     * Speed in use; each tick moves velocity*10/1000 pixels, so 2000 gives 20.
     */
    float velocity;

    /**
     * Constructor
     *
     * @param loopview        The loopview
     * @param initialVelocity initial velocity
     * @param timer           timer running this task
     */
    LoopTimerTask(LoopView loopview, float initialVelocity, Timer timer) {
        this.loopView = loopview;
        this.initialVelocity = initialVelocity;
        this.timer = timer;
        // 2.147484E09F marks the velocity as not yet initialized
        velocity = 2.147484E09F;
    }

    @Override
    public final void run() {
        // 只有第一时间到时初始化
        if (velocity == 2.147484E09F) {
            // 滑动的极限
            if (Math.abs(initialVelocity) > 2000.0F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000.0F;
                } else {
                    velocity = -2000.0F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        // 移动值太小了
        if ((Math.abs(velocity) >= 0.0F) && (Math.abs(velocity) <= 20.0F)) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // 不能让它加速的，要减速
        int dy = (int) (velocity * 10.0F / 1000.0F);
        loopView.totalScrollY = (loopView.totalScrollY - dy);
        if ((!loopView.isLoop)) {
            // Without looping, running past the first item pins the scroll there with velocity 40.
            // The decrement turns that into 20, so the next tick stops; the last item gets -40 the
            // same way.
            if (loopView.totalScrollY <= (int) (-loopView.position * (loopView.lineSpacing * loopView.itemHeight))) {
                velocity = 40.0F;
                loopView.totalScrollY = (int) (-loopView.position * (loopView.lineSpacing * loopView.itemHeight));
            } else if (loopView.totalScrollY >= (int) ((loopView.arrayList.size() - 1 - loopView.position) * (loopView.lineSpacing * loopView.itemHeight))) {
                loopView.totalScrollY = (int) ((loopView.arrayList.size() - 1 - loopView.position) * (loopView.lineSpacing * loopView.itemHeight));
                velocity = -40.0F;
            }
        }
        if (velocity < 0.0F) {
            velocity += 20.0F;
        } else {
            velocity -= 20.0F;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}
