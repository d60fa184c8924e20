/*
 * Shows a date chooser at the bottom of the screen with three LoopView wheels for year, month and
 * day, and passes the confirmed date to an OnDateSelectedListener. The Builder collects the
 * listener and a preselection stored one below each date part; create() fills and positions the
 * wheels and wires the buttons. A selection on the year or month wheel rebuilds the day wheel, and
 * confirm turns the wheel indices back into a date before dismissing.
 */
package com.fenbenor.yihoufuwu.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenbenor.yihoufuwu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择对话框: year, month and day wheels with 取消 and 确定 at the bottom of the screen.
 */
public class DatePickerDialog extends Dialog {
    /** The first year offered; the last is ten years after the current one. */
    private static final int FIRST_YEAR = 2000;

    /**
     * Private, so dialogs come only from Builder.create(), which also sets the content view and
     * the window layout.
     */
    private DatePickerDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    /**
     * Receives the date confirmed: {year, month 1-12, day 1-31}.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] selected);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener onDateSelectedListener;
        private int selectYear;
        private int selectMonth;
        private int selectDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.onDateSelectedListener = listener;
            return this;
        }

        /** The year to preselect, minus 1. */
        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        /** The month (1-12) to preselect, minus 1. */
        public Builder setSelectMonth(int month) {
            this.selectMonth = month;
            return this;
        }

        /** The day to preselect, minus 1. */
        public Builder setSelectDay(int day) {
            this.selectDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
            final LoopView loopYear = (LoopView) view.findViewById(R.id.loop_year);
            final LoopView loopMonth = (LoopView) view.findViewById(R.id.loop_month);
            final LoopView loopDay = (LoopView) view.findViewById(R.id.loop_day);

            // The year range is read from the clock at each create(), so with a current year of
            // 2024 the wheel runs from 2000 to 2034, 35 entries.
            int lastYear = Calendar.getInstance().get(Calendar.YEAR) + 10;
            List<String> years = new ArrayList<>();
            for (int year = FIRST_YEAR; year <= lastYear; year++) {
                years.add(String.valueOf(year));
            }
            loopYear.setArrayList(years);
            // selectYear holds the year minus 1, so adding 1 and subtracting FIRST_YEAR gives the
            // index: 2023 passed for 2024 gives index 24, the entry "2024".
            loopYear.setInitPosition(selectYear + 1 - FIRST_YEAR);
            loopMonth.setArrayList(numbers(12));
            loopMonth.setLoop(true);
            loopMonth.setInitPosition(selectMonth);
            // Adding 1 back turns the stored year and month into the calendar year and the 1-12
            // month that daysOf expects.
            loopDay.setArrayList(numbers(daysOf(selectYear + 1, selectMonth + 1)));
            loopDay.setLoop(true);
            loopDay.setInitPosition(selectDay);

            // a new year or month gives the day wheel that month's days, keeping the day if it has it
            LoopListener monthChanged = new LoopListener() {
                @Override
                public void onItemSelect(int currentIndex) {
                    // currentIndex goes unused; both wheels are read, so a change on either gives
                    // the same month, and year index 24 maps back to 2024.
                    int days = daysOf(FIRST_YEAR + loopYear.getSelectedItem(), loopMonth.getSelectedItem() + 1);
                    // Keeps the old day index unless the new month is shorter: index 30 (day 31)
                    // moving to February 2023, which has 28 days, becomes index 27.
                    int day = Math.min(loopDay.getSelectedItem(), days - 1);
                    loopDay.setArrayList(numbers(days));
                    loopDay.setInitPosition(day);
                }
            };
            loopYear.setListener(monthChanged);
            loopMonth.setListener(monthChanged);

            view.findViewById(R.id.tv_date_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The wheels are zero-based, so the month and day get 1 added and the year
                    // gets FIRST_YEAR: indices 24, 2, 6 report {2024, 3, 7}.
                    onDateSelectedListener.onDateSelected(new int[]{FIRST_YEAR + loopYear.getSelectedItem(),
                            loopMonth.getSelectedItem() + 1, loopDay.getSelectedItem() + 1});
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // Pins the dialog to the bottom edge at full screen width and only as tall as its
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /** "1" to "count". */
        private static List<String> numbers(int count) {
            List<String> list = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                list.add(String.valueOf(i));
            }
            return list;
        }

        /**
         * month is 1-12 and is lowered by one for Calendar; clear() drops the time fields first,
         * so getActualMaximum gives the month's length, 29 for February 2024.
         */
        private static int daysOf(int year, int month) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            return c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }
}
