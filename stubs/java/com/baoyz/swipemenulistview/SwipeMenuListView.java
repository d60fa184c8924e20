/*
 * Stand-in for SwipeMenuListView (the swipe-menu library is not available here): a ListView whose
 * adapter is wrapped so that, once a menu creator is set, each row carries a menu built by the
 * creator. A swipe to the left on a row reveals its menu (each item a TextView with its title,
 * icon above, background and width); tapping an item calls OnMenuItemClickListener with the row's
 * position, and a false answer closes the menu. Without a creator the rows are the adapter's own.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /** The row under the finger since the last ACTION_DOWN, if it has a menu. */
    private MenuRow touchRow;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Hands the gesture to the row under the finger; a swipe it takes does not reach the list. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View child = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
            touchRow = child instanceof MenuRow ? (MenuRow) child : null;
        }
        if (touchRow != null && touchRow.onSwipe(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Wraps the app's adapter: rows get their menu while a creator is set. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (menuCreator == null) {
                return adapter.getView(position, convertView, parent);
            }
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.getChildAt(0), parent);
            if (row == null) {
                SwipeMenu menu = new SwipeMenu();
                menuCreator.create(menu);
                row = new MenuRow(getContext(), menu);
            }
            row.bind(position, content);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    /**
     * A row with a menu: child 0 is the app's row view, child 1 the menu (a horizontal
     * LinearLayout of one TextView per item), laid out to the right of the row and shown as the
     * row slides left. The row follows a horizontal swipe, whether the list passes it on or it is
     * dispatched to the row itself; the menu is GONE while closed.
     */
    private class MenuRow extends ViewGroup {
        private final SwipeMenu menu;
        private final LinearLayout menuView;
        private final int touchSlop;
        private int menuWidth;
        private int position;
        private int offset;
        private int downOffset;
        private float downX;
        private float downY;
        private boolean swiping;

        MenuRow(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.background);
                button.setText(item.title);
                button.setTextSize(item.titleSize);
                button.setTextColor(item.titleColor);
                button.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuItemClickListener == null
                                || !onMenuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index)) {
                            setOffset(0);
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                menuWidth += item.width;
            }
            menuView.setVisibility(GONE);
            addView(menuView);
        }

        /** Shows the app's row view for this position, with the menu closed. */
        void bind(int position, View content) {
            this.position = position;
            if (getChildAt(0) != content) {
                if (getChildCount() > 1) {
                    removeViewAt(0);
                }
                addView(content, 0);
            }
            setOffset(0);
        }

        private void setOffset(int offset) {
            this.offset = offset;
            menuView.setVisibility(offset > 0 ? VISIBLE : GONE);
            requestLayout();
        }

        /** Follows a gesture (raw coordinates, so the list and the row may both pass the same one). */
        boolean onSwipe(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    downOffset = offset;
                    swiping = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getRawX() - downX;
                    if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                        swiping = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (swiping) {
                        setOffset(Math.max(0, Math.min(menuWidth, downOffset - (int) dx)));
                    }
                    return swiping;
                case MotionEvent.ACTION_UP:
                    if (!swiping) {
                        return false;
                    }
                    swiping = false;
                    setOffset(offset * 2 > menuWidth ? menuWidth : 0);
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            return onSwipe(ev) || super.dispatchTouchEvent(ev);
        }

        /** As a ListView does for its rows: a row view without layout params fills the width. */
        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View content = getChildAt(0);
            content.layout(-offset, 0, content.getMeasuredWidth() - offset, content.getMeasuredHeight());
            menuView.layout(getWidth() - offset, 0, getWidth() - offset + menuWidth, getHeight());
        }
    }
}
