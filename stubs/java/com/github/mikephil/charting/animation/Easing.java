/*
 * Stand-in for MPAndroidChart's Easing (the chart library is not available here): the easing
 * names the app passes to its chart animations.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad, EaseInCubic
    }
}
