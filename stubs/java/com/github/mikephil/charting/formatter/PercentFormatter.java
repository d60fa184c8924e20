/*
 * Stand-in for MPAndroidChart's PercentFormatter (the chart library is not available here): asks
 * for values to be written as percentages; nothing is written here.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
