/*
 * Stand-in for SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener (the pull-to-refresh library
 * is not available here): called on a pull down at the top and a pull up at the bottom.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
