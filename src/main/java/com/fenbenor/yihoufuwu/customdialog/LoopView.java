package com.fenbenor.yihoufuwu.customdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenbenor.yihoufuwu.R;

import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择控件. The item at index position sits in the middle row when totalScrollY is 0; each
 * lineSpacing * itemHeight pixels of totalScrollY move the selection one item on. A fling runs a
 * LoopTimerTask and a tap on another row a MyTimerTask, both on a 10 ms Timer, and both end with
 * message 2000 (onScrollStopped), which lines the nearest item up in the middle and reports it to
 * the LoopListener.
 */
public class LoopView extends View {
    /** Rows shown, the middle one being the selection. */
    private static final int VISIBLE_ITEMS = 5;

    Handler handler;
    List<String> arrayList;
    int totalScrollY;
    boolean isLoop;
    int position;
    float lineSpacing = 2.0F;
    int itemHeight;

    private LoopListener loopListener;
    private Timer timer;
    private final GestureDetector gestureDetector;
    private final Paint paintCenter;
    private final Paint paintOuter;
    private final Paint paintLine;
    private float lastY;
    private float downY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageHandler(this);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (16 * density + 0.5F);
        paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenter.setTextSize(itemHeight);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(context.getResources().getColor(R.color.colorQueren));
        paintOuter = new Paint(paintCenter);
        paintOuter.setColor(context.getResources().getColor(R.color.hint));
        paintLine = new Paint();
        paintLine.setColor(context.getResources().getColor(R.color.divider));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    public void setArrayList(List<String> list) {
        arrayList = list;
        invalidate();
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    /** Puts the item at index in the middle, without telling the listener. */
    public void setInitPosition(int index) {
        cancelTimer();
        position = index;
        totalScrollY = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    /**
     * Scrolls the item at index to the middle and ends as a fling does: the listener hears the new
     * index at once. A looping list wraps the index; any other clamps it to its ends.
     */
    public void setCurrentItem(int index) {
        cancelTimer();
        totalScrollY = (int) ((index - position) * lineSpacing * itemHeight);
        lineUp();
        updateSelection();
    }

    /** The index of the item in the middle. */
    public int getSelectedItem() {
        return getSelectItem(this);
    }

    static int getSelectItem(LoopView view) {
        int index = view.position + Math.round(view.totalScrollY / (view.lineSpacing * view.itemHeight));
        int size = view.arrayList.size();
        if (view.isLoop) {
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    static void onScrollStopped(LoopView view) {
        view.lineUp();
        view.handler.sendEmptyMessage(3000);
    }

    void updateSelection() {
        if (loopListener != null) {
            loopListener.onItemSelect(getSelectItem(this));
        }
    }

    /** Moves totalScrollY onto the nearest item, within the ends of a list that does not loop. */
    private void lineUp() {
        float unit = lineSpacing * itemHeight;
        int steps = Math.round(totalScrollY / unit);
        if (!isLoop) {
            steps = Math.max(-position, Math.min(arrayList.size() - 1 - position, steps));
        }
        totalScrollY = (int) (steps * unit);
        invalidate();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void fling(float velocityY) {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new LoopTimerTask(this, velocityY, timer), 0L, 10L);
    }

    private void smoothScrollTo(int index) {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new MyTimerTask(this, index, timer), 0L, 10L);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (VISIBLE_ITEMS * lineSpacing * itemHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        float unit = lineSpacing * itemHeight;
        float centerY = getHeight() / 2.0F;
        float centerX = getWidth() / 2.0F;
        canvas.drawLine(0, centerY - unit / 2, getWidth(), centerY - unit / 2, paintLine);
        canvas.drawLine(0, centerY + unit / 2, getWidth(), centerY + unit / 2, paintLine);
        int steps = (int) Math.floor(totalScrollY / unit);
        float offset = totalScrollY - steps * unit;
        int size = arrayList.size();
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = position + steps + row;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + row * unit - offset;
            Paint paint = Math.abs(y - centerY) < unit / 2 ? paintCenter : paintOuter;
            canvas.drawText(arrayList.get(index), centerX, y + itemHeight / 2.0F - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (arrayList == null || arrayList.isEmpty()) {
            return false;
        }
        // true on an up only when it ends a fling
        boolean flung = gestureDetector.onTouchEvent(event);
        float unit = lineSpacing * itemHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelTimer();
                lastY = event.getRawY();
                downY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!isLoop) {
                    totalScrollY = (int) Math.max(-position * unit,
                            Math.min((arrayList.size() - 1 - position) * unit, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (flung) {
                    break;
                }
                if (Math.abs(event.getRawY() - downY) < unit / 4) {
                    // a tap: the tapped row scrolls to the middle
                    int rows = Math.round((event.getY() - getHeight() / 2.0F) / unit);
                    smoothScrollTo(getSelectItem(this) + rows);
                } else {
                    onScrollStopped(this);
                }
                break;
        }
        return true;
    }
}
