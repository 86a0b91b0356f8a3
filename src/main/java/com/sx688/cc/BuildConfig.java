package com.sx688.cc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sx688.cc";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20251204;
  public static final String VERSION_NAME = "6.2.0";
  public static final String OAK = "YOUR_APP_KEY";
  public static final String UTSVersion = "42344436304638";
}
