/*
 * Models a single news article and converts between JSON and NewsItem. parseList reads an array of
 * article objects, marks items with mainno 0 as main articles, maps the numeric type onto
 * NewsConfig.NewsKind by ordinal and builds contentUrl from banner and id. toJson writes an item
 * back, including the built fields and the type ordinal. Items that fail to parse are logged and
 * left out, and the rest of the list is still returned.
 */
package material;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import config.NewsConfig;

public class NewsItem {

  /**
   * This is evaluated once, when the class is first initialized, so a server URL set later through
   * AppConfig.ServerUrls does not change it.
   */
  private static String serverUrl = AppConfig.ServerUrls.getServerUrl();

  public static int KIND_FIRST = 0;
  public static int KIND_SECOND = 1;

  /** 主键id */
  private int id;
  /** 父文章id */
  private int mainno;
  /** 更新时间 */
  private String modify;
  /** 内容访问url */
  private String contentUrl;
  /** cover url */
  private String cover;
  /** 是否是主文章 */
  private boolean isMain = false;
  /** 标题 */
  private String title;
  /** 链接 */
  private String link;
  /** 缩略图 */
  private String banner;
  /** 摘要 */
  private String summary;
  /** 图文类型 */
  private NewsConfig.NewsKind type;

  /* GETTER / SETTER START */

  public NewsConfig.NewsKind getType() {
    return type;
  }

  public void setType(NewsConfig.NewsKind type) {
    this.type = type;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getBanner() {
    return banner;
  }

  public void setBanner(String banner) {
    this.banner = banner;
  }

  public int getMainno() {
    return mainno;
  }

  public void setMainno(int mainNo) {
    this.mainno = mainNo;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getModify() {
    return modify;
  }

  public void setModify(String modify) {
    this.modify = modify;
  }

  public String getContentUrl() {
    return contentUrl;
  }

  public void setContentUrl(String contentUrl) {
    this.contentUrl = contentUrl;
  }

  public boolean isMain() {
    return isMain;
  }

  public void setMain(boolean isMain) {
    this.isMain = isMain;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  /* GETTER / SETTER END */

  /**
   * <p>
   * <b>Title: </b>parseList
   * <p>
   * <b>
   * Description: </b> Json字符串 转换为 NewsItem实体集合
   * </p>
   * @param content
   * @return List<NewsItem>
   */
  public static List<NewsItem> parseList(String content) {

    List<NewsItem> data = new ArrayList<NewsItem>();

    // Null or empty text returns an empty list without any attempt to parse.
    if (TextUtils.isEmpty(content)) {
      return data;
    }

    // Malformed text leaves dataArray null, which also returns an empty list.
    JSONArray dataArray = null;
    try {
      dataArray = new JSONArray(content);
    } catch (JSONException e) {
      Log.e(NewsItem.class.getName() + "::parseJson", "Json解析异常:。", e);
    }
    if (dataArray != null) {
      for (int i = 0; i < dataArray.length(); i++) {
        // A missing field or a bad type throws JSONException inside this try block, so only this
        // item is skipped and the loop continues.
        try {
          JSONObject obj = dataArray.getJSONObject(i);
          NewsItem newsInfo = new NewsItem();
          newsInfo.setId(obj.getInt("id"));
          newsInfo.setMainno(obj.getInt("mainno"));
          // A mainno of 0 marks the item as a main article; all other items keep isMain false.
          if (obj.getInt("mainno") == 0) {
            newsInfo.setMain(true);
          }
          newsInfo.setTitle(obj.getString("title"));
          newsInfo.setSummary(obj.getString("summary"));
          newsInfo.setCover(obj.getString("cover"));
          int typeCode = obj.getInt("type");
          NewsConfig.NewsKind[] kinds = NewsConfig.NewsKind.values();
          // Type codes index NewsKind.values(): 0 is MessageNews and 1 is LinkNews. A code such as
          // 2 or -1 throws, and the item is dropped.
          if (typeCode < 0 || typeCode >= kinds.length) {
            throw new JSONException("Unknown news type: " + typeCode);
          }
          newsInfo.setType(kinds[typeCode]);
          String banner = obj.getString("banner");
          newsInfo.setBanner(banner);
          // contentUrl is the banner with the id appended: banner "a/b.html" and id 85 give
          // "a/b.html?id=85". The banner field itself keeps the value without the suffix.
          if (banner != null) {
            banner += ("?id=" + newsInfo.getId());
          }
          newsInfo.setContentUrl(banner);
          newsInfo.setLink(obj.getString("link"));
          // modify is not read from the JSON, so parsed items keep a null modify.
          data.add(newsInfo);
        } catch (JSONException e) {
          Log.e(NewsItem.class.getName() + "::parseJson", "Json解析异常:。", e);
        }
      }
    }
    return data;
  }

  public static JSONObject toJson(NewsItem info) {
    JSONObject news = new JSONObject();
    try {
      news.put("cover", info.getCover());
      news.put("banner", info.getBanner());
      news.put("contentUrl", info.getContentUrl());
      news.put("id", info.getId());
      news.put("isMain", info.isMain());
      news.put("mainno", info.getMainno());
      news.put("modify", info.getModify());
      news.put("title", info.getTitle());
      news.put("link", info.getLink());
      news.put("summary", info.getSummary());
      // The type is written as its ordinal only when it is set, matching the index lookup in
      // parseList. A null type leaves the key out.
      if (info.getType() != null) {
        news.put("type", info.getType().ordinal());
      }

    } catch (JSONException e) {
      // A failed put is logged, and the partly filled object is still returned.
      Log.w(NewsItem.class.getName() + "::parseToJson", " 格式化时间" + e);
    }

    return news;
  }

}
