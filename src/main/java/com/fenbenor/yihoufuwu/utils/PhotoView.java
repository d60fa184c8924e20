package com.fenbenor.yihoufuwu.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with two fingers once enabled, and animates its zoom from and back to
 * an Info.
 */
public class PhotoView extends ImageView {
    private static final int ANIMA_DURATION = 200;
    private static final float MAX_SCALE = 4f;

    private boolean enabled;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /** Turns on the two-finger zoom. */
    public void enable() {
        enabled = true;
    }

    /** The view's place on screen and its zoom now (before layout, an empty place). */
    public Info getInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Info(new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()),
                getScaleX());
    }

    /** Grows from the info's zoom to the full view. */
    public void animaFrom(Info info) {
        setScaleX(info.mScale * 0.8f);
        setScaleY(info.mScale * 0.8f);
        animate().scaleX(1f).scaleY(1f).setDuration(ANIMA_DURATION).start();
    }

    /** Goes back to the info's zoom, then runs end (always, even when the animation is cut). */
    public void animaTo(Info info, final Runnable end) {
        animate().cancel();
        animate().scaleX(info.mScale).scaleY(info.mScale).setDuration(ANIMA_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        end.run();
                    }
                }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
