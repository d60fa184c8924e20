/*
 * Builds a ViewPager whose page at position p shows the month p - MONTHS away from today's month,
 * so position MONTHS is this month. Pages are built only when the pager asks for them and are
 * tracked in views, so a tap can push the new selection to each live page. A single selected array
 * is handed to every page and overwritten in place on each tap. setAdapter must be called before
 * any page exists, and both page changes and taps tell the top-view listener to lay out again.
 */
package com.fenbenor.yihoufuwu.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

/**
 * The calendar's pager of months, one month a page, opening on this month with a hundred years of
 * months either side. The day tapped stays selected (today until a day is tapped) on every page.
 */
public class CalendarDateView extends ViewPager implements CalendarTopView {
    /** Pages before this month, and after it. */
    private static final int MONTHS = 1200;

    /**
     * Holds only the pages that exist now, keyed by pager position; destroyItem drops them, so
     * loops over it never reach a detached page.
     */
    private final SparseArray<CalendarView> views = new SparseArray<>();
    /**
     * Computed once, when the view is built; the code treats today[1] as a 1 to 12 month, since it
     * subtracts 1 before handing it to Calendar.
     */
    private final int[] today = CalendarUtil.getYMD(new Date());
    /**
     * A copy of today, so moving the selection never changes today itself.
     */
    private final int[] selected = {today[0], today[1], today[2]};
    private CalendarView.OnItemClickListener onItemClickListener;
    private CaledarTopViewChangeListener caledarTopViewChangeListener;

    private final CalendarView.OnItemClickListener itemClick = new CalendarView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, CalendarBean bean) {
            // Overwritten in place, not replaced, so the array object handed to pages in setData
            // stays the one that holds the new date.
            selected[0] = bean.year;
            selected[1] = bean.month;
            selected[2] = bean.day;
            // Repaints every live page, so a greyed day from a neighbouring month also shows as
            // selected on that month's page; pages built later get the array in instantiateItem.
            for (int i = 0; i < views.size(); i++) {
                views.valueAt(i).setSelect(selected);
            }
            // Runs after the pages are updated, so the outside listener already sees the new
            // selection; the top view is told last.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position, bean);
            }
            if (caledarTopViewChangeListener != null) {
                caledarTopViewChangeListener.onLayoutChange(CalendarDateView.this);
            }
        }
    };

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A page change alters the visible month, so the top view is asked to lay out again.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (caledarTopViewChangeListener != null) {
                    caledarTopViewChangeListener.onLayoutChange(CalendarDateView.this);
                }
            }
        });
    }

    /** Fills each month page with the adapter's cells and shows this month. */
    public void setAdapter(final CaledarAdapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // 2401 pages in all: 1200 months, a hundred years, before this month, this month,
                // and 1200 after.
                return MONTHS * 2 + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Calendar c = Calendar.getInstance();
                // clear drops the time fields and the set that follows starts at day 1, so adding
                // months never clamps a day such as the 31st. For example, if today is in month 3
                // of year Y, position MONTHS - 3 adds -3 and gives month 12 of year Y - 1.
                c.clear();
                c.set(today[0], today[1] - 1, 1);
                c.add(Calendar.MONTH, position - MONTHS);
                int year = c.get(Calendar.YEAR);
                // Calendar months are 0-based; adding 1 gives the 1 to 12 month that CalendarBean
                // uses.
                int month = c.get(Calendar.MONTH) + 1;
                // A new page is built each time; nothing is reused, so a destroyed month is
                // rebuilt from scratch when it comes back.
                CalendarView view = new CalendarView(getContext(), adapter);
                // the page says which month it shows, as the title does: 2024年03月
                view.setContentDescription(year + "年" + (month < 10 ? "0" + month : "" + month) + "月");
                view.setOnItemClickListener(itemClick);
                // Passing the shared selected array lets a page built after a tap show the day
                // that was tapped.
                view.setData(CalendarUtil.getMonthOfDayList(year, month), selected);
                container.addView(view);
                views.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing it from views as well keeps the tap loop off pages the pager has let
                // go.
                container.removeView((View) object);
                views.remove(position);
            }
        });
        // Opens on this month without a scroll animation; it needs the adapter just set.
        setCurrentItem(MONTHS, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int[] getCurrentSelectPosition() {
        CalendarView view = views.get(getCurrentItem());
        // Before the current page exists this returns a new int[4], which holds four zeros.
        return view == null ? new int[4] : view.getSelectPosition();
    }

    @Override
    public void setCaledarTopViewChangeListener(CaledarTopViewChangeListener mListener) {
        this.caledarTopViewChangeListener = mListener;
    }

    @Override
    public int getItemHeight() {
        CalendarView view = views.get(getCurrentItem());
        // 0 when the current page has not been built yet.
        return view == null ? 0 : view.getItemHeight();
    }
}
