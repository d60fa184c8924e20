package com.fenbenor.yihoufuwu.calendar;

/**
 * One day cell of a month page.
 */
public class CalendarBean {
    public int year;
    /** 1-12 */
    public int moth;
    public int day;
    /** 0 for a day of the page's month, -1 for one of the month before, 1 for the month after. */
    public int mothFlag;

    public CalendarBean(int year, int moth, int day, int mothFlag) {
        this.year = year;
        this.moth = moth;
        this.day = day;
        this.mothFlag = mothFlag;
    }
}
