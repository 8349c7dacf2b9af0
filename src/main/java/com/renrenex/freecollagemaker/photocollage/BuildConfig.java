package com.renrenex.freecollagemaker.photocollage;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renrenex.freecollagemaker.photocollage";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.5.2";

  public static final int VERSION_CODE = 20502;

  public static final boolean russia = false;
}
