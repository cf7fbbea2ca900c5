package pe.com.symerix.campofe;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.campofe.push";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 900028;
  public static final String VERSION_NAME = "10.3.0";
}
