/*
 * Declares one callback, onItemSelect, taking the int index of the current item.
 */
package com.fenbenor.yihoufuwu.customdialog;

/**
 * 选择监听接口
 */
public interface LoopListener {
    public void onItemSelect(int currentIndex);
}
