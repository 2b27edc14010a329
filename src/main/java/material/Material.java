/*
 * Models a material entry: a single- or multi-item group with an id, an update time, a type and a
 * list of NewsItem. parseList turns a JSON array of such objects into Materials and passes each
 * newsList to NewsItem.parseList. toJson reverses this with NewsItem.toJson and produces the same
 * bare-array shape, so its output has the form parseList reads.
 */
package material;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Material {

  public MaterialType getType() {
    return type;
  }

  public void setType(MaterialType type) {
    this.type = type;
  }

  public enum MaterialType {

    SINGLE("single", 0), MORE("more", 1);

    private int code;

    private String label;

    MaterialType(String label, int code) {
      this.label = label;
      this.code = code;
    }

    public String getLabel() {
      return this.label;
    }

    public int getCode() {
      return code;
    }
  }

  /**
   * 定义json字段
   * 
   * <pre>
   * modify:1418894284630,
   *	id: 85, type: 0,      newsList:[
   * </pre>
   */
  /** 类型 0:单图文 1：多图文 */
  private MaterialType type;

  /** 服务器记录id */
  private int id;

  /** 更新时间 */
  private String modify;

  /** 图文实体列表 */
  private List<NewsItem> newsList;

  /* GETTER / SETTER START */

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

  public List<NewsItem> getNewsList() {
    return newsList;
  }

  public void setNewsList(List<NewsItem> newsList) {
    this.newsList = newsList;
  }

  /* GETTER / SETTER END */

  /**
   * Json解析素材列表
   */
  public static List<Material> parseList(String json) {
    List<Material> materials = new ArrayList<Material>();
    JSONArray jsonArray = null;

    try {
      jsonArray = new JSONArray(json);

    } catch (JSONException e) {
      // Invalid top-level JSON leaves jsonArray null, and the method returns an empty list instead
      // of throwing.
      Log.w(Material.class.getName() + "::parseJson", "json解析异常" + e);
    }
    if (jsonArray != null) {
      for (int k = 0; k < jsonArray.length(); k++) {
        // Each element has its own try block, so a missing "modify", "id", "type" or "newsList"
        // field drops only that element.
        try {
          JSONObject obj = jsonArray.getJSONObject(k);
          if (obj != null) {
            Material material = new Material();
            material.setModify(obj.getString("modify"));
            material.setId(obj.getInt("id"));
            // Only a code of 0 gives SINGLE. Any other number, such as 2, becomes MORE.
            if (obj.getInt("type") == MaterialType.SINGLE.getCode()) {
              material.setType(MaterialType.SINGLE);
            } else {
              material.setType(MaterialType.MORE);
            }
            // The newsList value is read as a string and parsed again by NewsItem.parseList, which
            // returns an empty list for empty text.
            material.setNewsList(NewsItem.parseList(obj.getString("newsList")));
            materials.add(material);
          }
        } catch (JSONException e) {
          Log.w(Material.class.getName() + "::parseJson", "json解析异常" + e);
        }
      }

    }
    return materials;
  }

  public static String toJson(List<Material> items) {
    JSONArray materialList = new JSONArray();

    for (Material item : items) {
      JSONArray newsList = new JSONArray();
      // getNewsList and getType must be non-null at this point, or the loop or the getCode call
      // throws NullPointerException.
      for (NewsItem item1 : item.getNewsList()) {
        newsList.put(NewsItem.toJson(item1));
      }

      JSONObject material = new JSONObject();

      try {
        material.put("id", item.getId());
        material.put("type", item.getType().getCode());
        material.put("modify", item.getModify());
        material.put("newsList", newsList);
        materialList.put(material);
      } catch (JSONException e) {
        Log.w("Bean".concat(":").concat("Material::parseToJson"), " json封装错我" + e);
      }
    }

    JSONObject data = new JSONObject();
    try {

      data.put("materialList", materialList);
    } catch (JSONException e) {
      Log.w("Bean".concat(":").concat("Material::parseToJson"), " json封装错我" + e);
    }

    // Returns the bare array of material objects, the same shape parseList takes as input.
    return materialList.toString();
  }

}
