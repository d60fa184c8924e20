/*
 * Package-private callback that receives a rotation in degrees about a pivot point.
 */
package com.fenbenor.yihoufuwu.utils;

interface OnRotateListener
{
  void onRotate(float degrees, float pivotX, float pivotY);
}
