package com.selvirel.lib.span;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvirel.lib.span";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 44402;
  public static final String VERSION_NAME = "4.4.4.0.2";
}
