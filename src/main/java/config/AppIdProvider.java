/*
 * Provides the app id, either set by a caller through setAppId or read on first use from the APPID
 * manifest meta-data entry. It also forwards a server URL to AppConfig.ServerUrls as the debug
 * URL.
 */
package config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.common.AppEnvironment;

public class AppIdProvider {

  private static int appId = -1;

  public static void setAppId(int appId) {
    AppIdProvider.appId = appId;
  }

  private static void parseAppId(String str) {
    try {
      appId = Integer.parseInt(str);
    } catch (NumberFormatException e) {
      // Zero marks a failed read, and because it is not negative, getAppId does not try again. A
      // missing entry also ends here, since parseInt(null) throws NumberFormatException.
      appId = 0;
      Log.w("NewsSystemEntry", "获取到的APPID格式不正确转化成int出错", e);
    }
  }

  public static int getAppId() {
    if (appId < 0) {
      parseAppId(readMetaData("APPID"));
    }
    return appId;
  }

  public static void setServerUrl(String url) {
    AppConfig.ServerUrls.setDebugUrl(url);
  }

  private static String readMetaData(String name) {
    String value = null;
    try {
      ApplicationInfo info =
          AppEnvironment.appContext.getPackageManager().getApplicationInfo(
              AppConfig.appContext.getPackageName(), PackageManager.GET_META_DATA);
      if (info != null && info.metaData != null) {
        Object raw = info.metaData.get(name);
        if (raw != null) {
          value = raw.toString();
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(AppIdProvider.class.getSimpleName(), "Metadata值取得失败。", e);
    }

    // Returns null when the package or the entry cannot be found.
    return value;
  }
}
