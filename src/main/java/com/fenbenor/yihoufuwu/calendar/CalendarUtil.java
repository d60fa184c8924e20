package com.fenbenor.yihoufuwu.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历工具
 */
public class CalendarUtil {

    /** {year, month 1-12, day} of date. */
    public static int[] getYMD(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The cells of a month page, in weeks from Sunday to Saturday: the month's days, led by the
     * last days of the month before and filled up with the first days of the month after.
     */
    public static List<CalendarBean> getMonthOfDayList(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int before = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -before);
        List<CalendarBean> list = new ArrayList<>();
        int count = (before + days + 6) / 7 * 7;
        for (int i = 0; i < count; i++) {
            int flag = i < before ? -1 : (i < before + days ? 0 : 1);
            list.add(new CalendarBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), flag));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
