/*
 * Declares one method that builds a View for a CalendarBean within a parent ViewGroup.
 */
package com.fenbenor.yihoufuwu.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {
	View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
