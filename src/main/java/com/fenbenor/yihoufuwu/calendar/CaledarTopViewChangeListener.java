/*
 * Single-method callback that receives a CalendarTopView through onLayoutChange.
 */
package com.fenbenor.yihoufuwu.calendar;

public interface CaledarTopViewChangeListener {
    void onLayoutChange(CalendarTopView caledarTopView);

}
