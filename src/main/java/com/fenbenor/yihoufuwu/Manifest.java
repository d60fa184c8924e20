/*
 * Declares one nested string constant that names the app's JPUSH_MESSAGE permission.
 */
package com.fenbenor.yihoufuwu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.fenbenor.yihoufuwu.permission.JPUSH_MESSAGE";
  }
}
