package com.fenbenor.yihoufuwu.utils;

import android.graphics.RectF;

/**
 * Where a PhotoView stood and how far it was zoomed, so it can animate from and back to there.
 */
public class Info {
    /** The view on screen. */
    RectF mRect = new RectF();
    float mScale = 1f;

    public Info(RectF rect, float scale) {
        mRect.set(rect);
        mScale = scale;
    }
}
