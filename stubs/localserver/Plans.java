/*
 * Stand-in: a local replacement of the app's back-end server, for running and testing on this
 * machine. Plans: forecast plans with their algorithm parameters and filters, bought plans,
 * lucky plans and favourite plans, each judged against the stored draws.
 */
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import static localserver.LocalServer.*;

public class Plans {

    static void register() {
        LocalServer.register("reportForecastPlansUser", Plans::reportForecastPlans);
        LocalServer.register("getForecastPlansByLastId", r -> {
            String user = r.user().getString("userName");
            long lastId = r.l("", 0);
            List<JSONObject> out = new ArrayList<JSONObject>();
            List<JSONObject> mine = mine("forecastPlans", user);
            Collections.reverse(mine);
            for (JSONObject p : mine) {
                if (p.getLongValue("id") > lastId) out.add(forecastView(p));
            }
            return out;
        });
        LocalServer.register("deleteForecastPlans", r -> {
            Set<Long> ids = ids(r.arr("ids"));
            for (JSONObject p : mine("forecastPlans", r.user().getString("userName"))) {
                if (ids.contains(p.getLong("id"))) p.put("isDeleted", 1);
            }
            return "删除成功";
        });
        LocalServer.register("reportForecastParams", r -> {
            saveParams(r.user().getString("userName"), r.obj("forecastParams"));
            return "保存成功";
        });
        LocalServer.register("reportUserForecastFilter", r -> {
            JSONObject f = r.obj("forecastFilter");
            f.put("isUpload", true);
            f.put("lastUpdate", now());
            map("forecastFilters").put(r.user().getString("userName"), f);
            return "保存成功";
        });
        LocalServer.register("getUserAlgoConfig", r -> {
            String user = r.user().getString("userName");
            JSONObject out = o("forecastParams", userParams(user));
            putFilter(out, user);
            return out;
        });
        LocalServer.register("getDataCollectionByUser", r -> {
            String user = r.user().getString("userName");
            JSONObject out = o("forecastParams", userParams(user).get(0));
            putFilter(out, user);
            return out;
        });
        LocalServer.register("getUserForecastParams", r -> userParams(r.user().getString("userName")).get(0));
        LocalServer.register("getUserForecastFilter", r -> {
            JSONObject f = map("forecastFilters").getJSONObject(r.user().getString("userName"));
            if (f == null) throw new Fail(FAIL, "没有筛号设置");
            return f;
        });
        LocalServer.register("getForecastParamsForClient", r -> defaultParams());

        LocalServer.register("insertBoughtPlan", r -> {
            String user = r.user().getString("userName");
            for (Object o : r.arr("boughtPlans")) {
                JSONObject p = copyPlan((JSONObject) o, user, "boughtPlan");
                p.put("multiple", Math.max(1, p.getIntValue("multiple")));
                list("boughtPlans").add(p);
            }
            return "保存成功";
        });
        LocalServer.register("getBoughtPlans", r -> withDraws("boughtPlans",
                judged("boughtPlans", r.user().getString("userName"), "boughtPlanAwards", 0)));
        LocalServer.register("getUserBoughtPlansByIssue", r ->
                judged("boughtPlans", r.user().getString("userName"), "boughtPlanAwards", r.i("issue", -1)));
        LocalServer.register("deleteBoughtPlans", r -> remove("boughtPlans", r));

        LocalServer.register("getLuckyPlans", r -> withDraws("luckyPlanList",
                judged("luckyPlans", r.user().getString("userName"), null, 0)));
        LocalServer.register("insertLuckyPlan", Plans::insertLuckyPlan);
        LocalServer.register("updateLuckyPlanScore", r -> {
            JSONObject p = owned("luckyPlans", r.l("", 0), r.user());
            p.put("score", r.d("score", 0));
            return "保存成功";
        });
        LocalServer.register("deleteLuckyPlan", r -> remove("luckyPlans", r));

        LocalServer.register("getFavoritePlans", r -> withDraws("favoritePlans",
                judged("favoritePlans", r.user().getString("userName"), "favoritePlanAwards", 0)));
        LocalServer.register("reportFavoritePlan", r -> {
            String user = r.user().getString("userName");
            JSONObject p = copyPlan(r.obj("favoritePlan"), user, "favoritePlan");
            String key = numbersKey(p.getJSONArray("planNumbers"));
            for (JSONObject f : mine("favoritePlans", user)) {
                if (f.getIntValue("issue") == p.getIntValue("issue") && key.equals(numbersKey(f.getJSONArray("planNumbers")))) {
                    throw new Fail(HAS_DATA, "该方案已收藏");
                }
            }
            p.put("lastUpdate", now());
            list("favoritePlans").add(p);
            judge(p, "favoritePlanAwards");
            return p;
        });
        LocalServer.register("modifyFavoritePlan", r -> {
            JSONObject in = r.obj("favoritePlan");
            JSONObject p = owned("favoritePlans", in.getLongValue("id"), r.user());
            for (String k : in.keySet()) {
                if (!"id".equals(k) && !"userName".equals(k)) p.put(k, in.get(k));
            }
            p.put("lastUpdate", now());
            judge(p, "favoritePlanAwards");
            return p;
        });
        LocalServer.register("deleteFavoritePlan", r -> remove("favoritePlans", r));
    }

    // ---------------------------------------------------------------- forecast plans

    static Object reportForecastPlans(Req r) {
        String user = r.user().getString("userName");
        for (Object o : r.arr("forecastParams")) saveParams(user, (JSONObject) o);
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : r.arr("forecastPlans")) {
            JSONObject in = (JSONObject) o;
            long clientId = in.getLongValue("id");
            JSONObject p = null;
            // A repeated upload (Volley retries writes) updates the plan stored before.
            for (JSONObject old : mine("forecastPlans", user)) {
                if (old.getLongValue("clientId") == clientId && old.getIntValue("issue") == in.getIntValue("issue")) {
                    p = old;
                }
            }
            if (p == null) {
                p = o("id", nextId("forecastPlan"), "clientId", clientId, "userName", user);
                list("forecastPlans").add(p);
            }
            p.put("algo", in.getString("algo") == null ? "Nature" : in.getString("algo"));
            p.put("issue", in.getIntValue("issue") > 0 ? in.getIntValue("issue") : Draws.currentIssue());
            p.put("paramsId", in.get("paramsId"));
            p.put("score", in.getDoubleValue("score"));
            p.put("createdDate", in.getString("createdDate") == null ? now() : in.getString("createdDate"));
            p.put("isDeleted", in.getIntValue("isDeleted"));
            p.put("planNumbers", in.getJSONArray("planNumbers") == null ? new JSONArray() : in.getJSONArray("planNumbers"));
            out.add(forecastView(p));
        }
        return out;
    }

    /** The reply format ForecastPlanDao.parsePlansJson reads. */
    static JSONObject forecastView(JSONObject p) {
        judge(p, null);
        JSONArray numbers = new JSONArray();
        for (Object o : p.getJSONArray("planNumbers")) {
            JSONObject n = (JSONObject) o;
            String color = String.valueOf(n.get("color"));
            numbers.add(o("number", n.getIntValue("number"),
                    "color", "Blue".equalsIgnoreCase(color) || "2".equals(color) ? "Blue" : "Red"));
        }
        JSONObject v = o("id", p.getLongValue("id"), "clientId", p.getLongValue("clientId"), "userName", p.getString("userName"),
                "algo", p.getString("algo"), "issue", p.getIntValue("issue"), "score", p.getDoubleValue("score"),
                "createdDate", p.getString("createdDate"), "isDeleted", p.getIntValue("isDeleted"),
                "status", p.getString("status"), "planNumbers", numbers);
        if (p.containsKey("awardLevel")) {
            v.put("awardLevel", p.getIntValue("awardLevel"));
            v.put("redHit", p.getIntValue("redHit"));
            v.put("blueHit", p.getIntValue("blueHit"));
        }
        return v;
    }

    static void judge(JSONObject p, String awardsKey) {
        Draws.judge(p, awardsKey);
    }

    // ---------------------------------------------------------------- params and filters

    static JSONArray defaultParams() {
        JSONArray a = seedData().getJSONArray("forecastParams");
        return a == null ? new JSONArray() : (JSONArray) a.clone();
    }

    static void saveParams(String user, JSONObject params) {
        JSONArray mine = map("forecastParams").getJSONArray(user);
        if (mine == null) {
            mine = new JSONArray();
            map("forecastParams").put(user, mine);
        }
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.getJSONObject(i).getIntValue("type") == params.getIntValue("type")) mine.remove(i);
        }
        params.put("userName", user);
        params.put("isUpload", true);
        params.put("lastUpdate", now());
        if (params.getString("createdDate") == null) params.put("createdDate", now());
        mine.add(params);
    }

    /** The user's parameter sets, the default ones filling the types the user never saved. */
    static JSONArray userParams(String user) {
        JSONArray out = new JSONArray();
        JSONArray mine = map("forecastParams").getJSONArray(user);
        Set<Integer> types = new HashSet<Integer>();
        if (mine != null) {
            for (Object o : mine) {
                out.add(o);
                types.add(((JSONObject) o).getIntValue("type"));
            }
        }
        for (Object o : defaultParams()) {
            if (!types.contains(((JSONObject) o).getIntValue("type"))) out.add(o);
        }
        return out;
    }

    static void putFilter(JSONObject out, String user) {
        JSONObject f = map("forecastFilters").getJSONObject(user);
        if (f != null) out.put("forecastFilter", f);
    }

    // ---------------------------------------------------------------- bought, lucky, favourite

    static JSONObject copyPlan(JSONObject in, String user, String seq) {
        JSONObject p = (JSONObject) in.clone();
        p.put("id", nextId(seq));
        p.put("userName", user);
        if (p.getIntValue("issue") <= 0) p.put("issue", Draws.currentIssue());
        if (p.getString("createdDate") == null) p.put("createdDate", now());
        if (p.getJSONArray("planNumbers") == null) p.put("planNumbers", new JSONArray());
        return p;
    }

    /** The user's plans (of one issue when issue > 0, else all), judged, newest first. */
    static List<JSONObject> judged(String listName, String user, String awardsKey, int issue) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject p : mine(listName, user)) {
            if (issue <= 0 || p.getIntValue("issue") == issue) {
                judge(p, awardsKey);
                out.add(p);
            }
        }
        return out;
    }

    /** {key: plans, drawnDatas: the draws of their issues}. */
    static JSONObject withDraws(String key, List<JSONObject> plans) {
        Set<Integer> issues = new HashSet<Integer>();
        List<JSONObject> draws = new ArrayList<JSONObject>();
        for (JSONObject p : plans) {
            JSONObject d = Draws.find(p.getIntValue("issue"));
            if (d != null && issues.add(d.getIntValue("issue"))) draws.add(Draws.drawnData(d, true, false));
        }
        return o(key, plans, "drawnDatas", draws);
    }

    static Set<Long> ids(JSONArray a) {
        Set<Long> ids = new HashSet<Long>();
        for (Object o : a) ids.add(Long.parseLong(String.valueOf(o)));
        return ids;
    }

    static Object remove(String listName, Req r) {
        String user = r.user().getString("userName");
        Set<Long> ids = ids(r.arr("ids"));
        JSONArray all = list(listName);
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject p = all.getJSONObject(i);
            if (user.equals(p.getString("userName")) && ids.contains(p.getLong("id"))) all.remove(i);
        }
        return "删除成功";
    }

    static JSONObject owned(String listName, long id, JSONObject user) {
        JSONObject p = byId(listName, id);
        if (p == null || !user.getString("userName").equals(p.getString("userName"))) {
            throw new Fail(PARAM_ERROR, "方案不存在");
        }
        return p;
    }

    static String numbersKey(JSONArray planNumbers) {
        Draws.Nums n = Draws.nums(planNumbers);
        int[][] parts = {n.dan, n.tuo, n.blue};
        StringBuilder sb = new StringBuilder();
        for (int[] part : parts) {
            int[] c = part.clone();
            Arrays.sort(c);
            sb.append(Arrays.toString(c));
        }
        return sb.toString();
    }

    /** A lucky 6+1 for the next draw, drawn from the name and birthday given. */
    static Object insertLuckyPlan(Req r) {
        String user = r.user().getString("userName");
        JSONObject in = r.obj("luckyPlan");
        String name = in.getString("name") == null ? "" : in.getString("name").trim();
        int issue = Draws.currentIssue();
        for (JSONObject p : mine("luckyPlans", user)) {
            if (p.getIntValue("issue") == issue && name.equals(p.getString("name"))) {
                throw new Fail(LUCKY_NAME_EXIST, "该名字本期已选过号");
            }
        }
        Random rnd = new Random((name + "|" + in.getString("birthDay") + "|" + issue + "|" + user).hashCode());
        List<Integer> balls = new ArrayList<Integer>();
        for (int i = 1; i <= 33; i++) balls.add(i);
        Collections.shuffle(balls, rnd);
        List<Integer> reds = new ArrayList<Integer>(balls.subList(0, 6));
        Collections.sort(reds);
        JSONArray numbers = new JSONArray();
        for (int v : reds) numbers.add(o("number", v, "color", "Red", "isDan", false));
        numbers.add(o("number", 1 + rnd.nextInt(16), "color", "Blue", "isDan", false));
        JSONObject p = o("id", nextId("luckyPlan"), "userName", user, "issue", issue, "name", name,
                "birthDay", in.getString("birthDay"), "planNumbers", numbers, "playCode", "DanShi", "status", "UnCashed", "score", 0,
                "sourceType", in.getString("sourceType") == null ? "Lucky" : in.getString("sourceType"),
                "createdDate", now());
        list("luckyPlans").add(p);
        return p;
    }
}
