package com.fenbenor.yihoufuwu.calendar;

/**
 * One day cell of a month page.
 */
public class CalendarBean {
    public int year;
    /** 1-12 */
    public int month;
    public int day;
    /** 0 for a day of the page's month, -1 for one of the month before, 1 for the month after. */
    public int monthFlag;

    public CalendarBean(int year, int month, int day, int monthFlag) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthFlag = monthFlag;
    }
}
