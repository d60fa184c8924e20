package com.fenbenor.yihoufuwu.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The calendar's pager of months.
 */
public class CalendarDateView extends ViewPager {

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
