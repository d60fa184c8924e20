package com.fenbenor.yihoufuwu.calendar;

import android.content.res.Resources;

/**
 * 尺寸工具
 */
public class Utils {

    /** dp to pixels on this device. */
    public static int px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
