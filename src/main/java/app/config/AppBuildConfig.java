/*
 * Holds fixed build constants: a release build with debugging off, the application identifier,
 * flavor and version, and the base addresses for the backend API and the web pages.
 */
package app.config;

public final class AppBuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cn.lanlarex.yfkb";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "TENCENT";

  public static final int VERSION_CODE = 86;

  public static final String VERSION_NAME = "rc 1.6.6";

  /**
   * API_BASE_URL and API_HOST_URL hold the same value, so code reading either one reaches the same
   * host.
   */
  public static final String API_BASE_URL = "https://api.app-backend.example";

  public static final String API_HOST_URL = "https://api.app-backend.example";

  public static final String H5_BASE_URL = "https://h5.app-backend.example";

}
