/*
 * Supplies screen-scaled layout sizes and the news server base URL. Each getter computes its value
 * once from ScreenAdapter.getInstanceCached() and keeps it in a static field, so the adapter must
 * be ready before the first call. A value of zero, or any non-positive value for the count fields,
 * means the value has not been computed yet. ServerUrls picks the debug or release override
 * according to the debug flag and falls back to AppContext.ServerConfig.
 */
package config;

import app.common.AppEnvironment;
import app.config2.AppContext;
import app.common2.ScreenAdapter;
import app.common2.CommonUtils2;

public class AppConfig extends AppEnvironment {

  /**
   * These fields start at -1 and are checked with <= 0, so a scaled result of zero or less is
   * computed again on every call.
   */
  private static int tabCount = -1, pageCount = -1;

  private static int padding = 0;

  private static int fontSize = 0;

  private static int textSize = 0;

  private static int lineHeight = 0;

  private static int maxWidth = 0;

  private static int maxHeight = 0;

  private static int smallPadding = 0;

  private static int largePadding = 0;
  
  private static int tabCountMin = 0;
  
  private static int maxLines = 0;
  public static int getMaxWidth(){
    if(maxWidth == 0){
      // The value is 900 design units scaled for this screen. If scaleInt returns 0, the zero
      // check makes this line run again on the next call.
      maxWidth = ScreenAdapter.getInstanceCached().scaleInt(900);
    }
    return maxWidth;
  }
  
  public static int getMaxHeight(){
    if(maxHeight == 0){
      maxHeight = ScreenAdapter.getInstanceCached().scaleInt(500);
    }
    return maxHeight;
  }
  
  public static int getSmallPadding() {
    if(smallPadding == 0){
      // Small and large padding are both a fifth of the screen width: a 1080-pixel-wide screen
      // gives 216 for each.
      smallPadding = ScreenAdapter.getInstanceCached().getScreenWidth()/5;
    }
    return smallPadding;
  }

  public static int getLargePadding() {
    if(largePadding == 0){
      largePadding = ScreenAdapter.getInstanceCached().getScreenWidth()/5;
    }
    return largePadding;
  }

  /**
   * <p>
   * <b>Title: </b>setFontSize
   * <p>
   * <b> Description: </b> 设置字体大小
   * </p>
   * @param size void
   */
  public static void setFontSize(int size) {
    // A size set here stays until it is replaced. Setting 0 makes getFontSize fall back to the
    // scaled default of 28.
    fontSize = size;
  }

 

  public static int getTabCount() {
    if (tabCount <= 0) {
      tabCount = ScreenAdapter.getInstanceCached().scaleInt(4);
    }
    return tabCount;
  }

  public static int getPageCount() {
    if (pageCount <= 0) {
      pageCount = ScreenAdapter.getInstanceCached().scaleInt(12);
    }
    return pageCount;
  }
  
  public static int getMinTabCount() {
    if (tabCountMin <= 0) {
      tabCountMin = ScreenAdapter.getInstanceCached().scaleInt(4);
    }
    return tabCountMin;
  }
  
  public static int getMaxLines() {
    if (maxLines <= 0) {
      maxLines = ScreenAdapter.getInstanceCached().scaleInt(24);
    }
    return maxLines;
  }
  
  
  
  
  public static int getPadding() {
    if (padding == 0) {
      padding = ScreenAdapter.getInstanceCached().scaleInt(36);
    }
    return padding;
  }

  public static int getFontSize() {
    if (fontSize == 0) {
      fontSize = ScreenAdapter.getInstanceCached().scaleInt(28);
    }
    return fontSize;
  }

  public static int getTextSize() {
    if (textSize == 0) {
      textSize = ScreenAdapter.getInstanceCached().scaleInt(28);
    }
    return textSize;
  }

  public static int getLineHeight() {
    if (lineHeight == 0) {
      lineHeight = ScreenAdapter.getInstanceCached().scaleInt(30);
    }
    return lineHeight;
  }

  public static class ServerUrls {

    /**
     * Both URLs end in "/" because NewsApi appends the action name directly. Unset, the news
     * base of AppContext.ServerConfig is used.
     */
    public static String releaseUrl = null;

    public static String debugUrl = null;

    public final static String weixinIdKey = "Baidu_Share_Weixin_Id";

    public final static String qqSsoKey = "Baidu_Share_QQ_SSO_Key";

    public final static String weiboSsoKey = "Baidu_Share_Weibo_SSO_Key";

    public static void setDebugUrl(String debugUrl) {
      ServerUrls.debugUrl = debugUrl;
    }

    public static String getServerUrl() {
      // Only the field for the current mode is read, so a URL set through setDebugUrl has no
      // effect in release mode.
      String url = CommonUtils2.isDebugMode() ? debugUrl : releaseUrl;
      // Both fields are read again on every call, so a later change to either one applies to URLs
      // built after it.
      return url != null ? url : AppContext.ServerConfig.getNewsServerUrl();
    }

  }

}
