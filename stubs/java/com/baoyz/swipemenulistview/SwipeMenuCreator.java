/*
 * Stand-in for SwipeMenuListView's SwipeMenuCreator (the swipe-menu library is not available
 * here): fills the menu of each new row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
