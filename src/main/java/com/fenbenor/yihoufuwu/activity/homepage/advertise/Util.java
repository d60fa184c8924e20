package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.content.Context;

/**
 * Size conversion for the time pickers.
 */
public class Util {

    /** dp to pixels at the screen's density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
