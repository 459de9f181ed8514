package org.readium.r2.testapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.phillaw.laborcode";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3500002;
  public static final String VERSION_NAME = "3.5.0";
}
