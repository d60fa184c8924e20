package com.fenbenor.yihoufuwu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Finger gestures dispatched to a view as MotionEvents, then the main looper idled. */
final class Gestures {
    private Gestures() {
    }

    /** A drag down over a SmartRefreshLayout (refreshes when its list is at the top). */
    static void pullDown(View refreshLayout) {
        drag(refreshLayout, 10, 50, 10, 350);
    }

    /** A drag up over a SmartRefreshLayout (loads more when its list is at the bottom). */
    static void pullUp(View refreshLayout) {
        drag(refreshLayout, 10, 350, 10, 50);
    }

    /** A swipe to the left over a row of a SwipeMenuListView (the list's child view). */
    static void swipeLeft(View row) {
        drag(row, 300, 10, 20, 10);
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        dispatch(view, down, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 4; i++) {
            dispatch(view, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
        }
        dispatch(view, down, MotionEvent.ACTION_UP, x1, y1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dispatch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
