/*
 * Holds the app's custom permission name as a string constant.
 */
package com.elnenor.kidscamera;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.elnenor.kidscamera.permission.JPUSH_MESSAGE";
  }
}
