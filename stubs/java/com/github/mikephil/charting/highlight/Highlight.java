/*
 * Stand-in for MPAndroidChart's Highlight (the chart library is not available here): the type of
 * a highlighted value; the app only clears highlights, so it holds nothing.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
