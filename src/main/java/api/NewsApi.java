/*
 * Builds and posts news list requests. Each public method first checks that the network is
 * available, then joins the configured server base, an action name and ACTION_SUFFIX into a URL.
 * It then starts from the shared base parameters, adds its own fields and passes everything to
 * NetRequests.post with the caller's listeners. When no network is reported, the method returns
 * without sending anything or calling either listener.
 */
package api;

import config.AppConfig;
import config.NewsConfig;

import app.common2.NetRequests;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class NewsApi {

  /** APIEndUrl */
  public static final String ACTION_SUFFIX = "_infoAction.action";
  /** 版本号 */
  private static final String VERSION_ID = "2";

  /**
   * <p>Title: NewsApi</p>
   * <p>Description: 私有构造函数，防止实例化</p>
   */
  private NewsApi(){};
  
  /**
   * <p>Title: buildUrl</p>
   * <p>Description: 拼接URL</p>
   * @param urlAction
   * @return URL
   */
  private static String buildUrl(String urlAction){
    // The parts are joined with no separator, so the base must end in "/": a base of "b/" and the
    // action "infoPublishLatestList" give "b/infoPublishLatestList_infoAction.action".
    return AppConfig.ServerUrls.getServerUrl() // ServerUrl 
        + urlAction // CastUrl 
        + ACTION_SUFFIX; //EndUrl
  }
  
  /**
   * <p>Title: getBaseParams</p>
   * <p>Description: 获取基本参数</p>
   * @return
   */
  private static Map<String, String> getBaseParams(){
    // A new map is built on each call, so the fields one request adds never carry over into
    // another request.
    Map<String , String> params = new HashMap<String, String>();
    params.put("versionId", VERSION_ID);
    return params;
  }
  
  /**
   * <p>Title: getLatestList</p>
   * <p>Description: 获得最新列表</p>
   * @param listener
   * @param errorListener
   */
  public static void getLatestList(Response.Listener<String> listener,
      Response.ErrorListener...errorListener){
    if(AppConfig.isNetworkAvailable()){
      String URL = buildUrl("infoPublishLatestList");
      Map<String , String> params = getBaseParams();
      // This is the same key string as NewsConfig.NewsSource.ssqNewsList, so the latest list is
      // always fetched for that source alone.
      params.put("key", "pelrimex_android_hxssq");
      params.put("size", "5");
      NetRequests.post(URL, params, listener, errorListener);
    }
  }
  
  
  /**
   * <p>Title: getLessListByTime</p>
   * <p>Description: 根据给定时间获取之后的列表</p>
   * @param time
   * @param listener
   * @param errorListener
   */
  public static void getLessListByTime(String time, Response.Listener<String> listener,
      Response.ErrorListener...errorListener){
    if(AppConfig.isNetworkAvailable()){
      String URL = buildUrl("infoPublishLessListByTime");
      Map<String , String> params = getBaseParams();
      // The caller's time string is passed through unchanged, so its format must be the one the
      // server expects.
      params.put("time", time);
      params.put("key", "pelrimex_android_hxssq");
      params.put("size", "5");
      NetRequests.post(URL, params, listener, errorListener);
    }
  }
  
  /**
   * Fetches the next page after the item with the given id for the chosen source. The source must
   * be non-null, because its key is read without a check.
   */
  public static void getMoreList(String id, NewsConfig.NewsSource source,
      Response.Listener<String> listener, Response.ErrorListener...errorListener){
    if(AppConfig.isNetworkAvailable()){
      String URL = buildUrl("infoPublishMoreList");
      Map<String, String> params = getBaseParams();
      params.put("id", id);
      params.put("key", source.getKey());
      params.put("size", "5");
      NetRequests.post(URL, params, listener, errorListener);
    }
  }
  
}
