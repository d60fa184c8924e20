package com.fenbenor.yihoufuwu.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One month page: the adapter's cells in rows of seven, each cell centred in its column. A tap on
 * a cell marks it selected and tells the OnItemClickListener.
 */
public class CalendarView extends ViewGroup {
    private static final int COLUMNS = 7;

    private final CaledarAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private List<CalendarBean> data;
    private int selectPosition = -1;
    private int itemHeight;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    public CalendarView(Context context, CaledarAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Makes a cell for each bean and marks the one showing the date selected ({year, month, day}). */
    public void setData(List<CalendarBean> data, int[] selected) {
        this.data = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final CalendarBean bean = data.get(i);
            View cell = adapter.getView(null, this, bean);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
            addView(cell);
        }
        setSelect(selected);
    }

    /** Marks the cell of this page's month that shows {year, month, day}, if it has one. */
    public void setSelect(int[] selected) {
        selectPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            CalendarBean bean = data.get(i);
            boolean select = bean.monthFlag == 0 && bean.year == selected[0] && bean.month == selected[1]
                    && bean.day == selected[2];
            getChildAt(i).setSelected(select);
            if (select) {
                selectPosition = i;
            }
        }
    }

    /** {left, top, right, bottom} of the selected cell, all 0 when this page has none. */
    public int[] getSelectPosition() {
        if (selectPosition < 0) {
            return new int[4];
        }
        View cell = getChildAt(selectPosition);
        return new int[]{cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom()};
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columnSpec = MeasureSpec.makeMeasureSpec(width / COLUMNS, MeasureSpec.EXACTLY);
        itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            LayoutParams params = cell.getLayoutParams();
            cell.measure(getChildMeasureSpec(columnSpec, 0, params.width),
                    getChildMeasureSpec(columnSpec, 0, params.height));
            itemHeight = Math.max(itemHeight, cell.getMeasuredHeight());
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * itemHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columnWidth = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            View cell = getChildAt(i);
            int left = (i % COLUMNS) * columnWidth + (columnWidth - cell.getMeasuredWidth()) / 2;
            int top = (i / COLUMNS) * itemHeight + (itemHeight - cell.getMeasuredHeight()) / 2;
            cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
        }
    }
}
