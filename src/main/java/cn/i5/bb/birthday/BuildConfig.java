package cn.i5.bb.birthday;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.i5.bb.birthday";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.5";
  public static final int TYPE = 1;
}
