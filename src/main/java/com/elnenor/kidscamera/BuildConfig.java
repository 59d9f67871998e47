package com.elnenor.kidscamera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elnenor.kidscamera";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_poco";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "1.1.0";
}
