/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (the pull-to-refresh library is
 * not available here): the type of the listener's argument, which the app never uses.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
