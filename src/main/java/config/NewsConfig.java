/*
 * Holds the news enums. NewsKind ordinals are the type codes NewsItem reads and writes, so
 * reordering them changes their meaning. NewsSource gives the value each source sends as "key".
 */
package config;

/**
 * <p>
 * <b>Title: </b>NewsConfig
 * </p>
 * <p>
 * <b> Description: </b>新闻模块全局参数池
 * </p>
 * 
 */
public class NewsConfig {

  public enum NewsKind {

    MessageNews, LinkNews;

  }

  public enum NewsSource{
    ssqNewsList("pelrimex_android_hxssq"),
    ssqForecast("pelrimex_hxssq_forecast"),
    supperLottoForecast("pelrimex_hxSuperLotto_forecast");

    private final String key;
    private NewsSource(String key){
      this.key = key;
    }

    public String getKey() {
      return key;
    }
    
    
  }

}
