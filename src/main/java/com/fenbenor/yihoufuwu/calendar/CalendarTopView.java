/*
 * Declares a top view's selected positions, change-listener hookup and item height.
 */
package com.fenbenor.yihoufuwu.calendar;

/**
 * 顶部View
 *
 */
public interface CalendarTopView {
    //获取当前选中项
    int[]  getCurrentSelectPosition();
    
    void setCaledarTopViewChangeListener(CaledarTopViewChangeListener mListener);
    
    int getItemHeight();
}
