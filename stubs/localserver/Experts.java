/*
 * Stand-in: a local replacement of the app's back-end server, for running and testing on this
 * machine. Experts and number pools: expert forecasts, rankings per category, unlocking and tips
 * (balance or points; Alipay/UnionPay are plain stand-ins), the "1772" number pool and its stars.
 */
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static localserver.LocalServer.*;

public class Experts {

    static final String[] TYPES = {"Expert", "Red12", "Red20", "RedDan1", "RedDan2", "RedDan3", "Blue3", "Blue5",
            "Sales", "SpeciallyInvited", "FreeList"};
    static final int[] SIZES = {0, 12, 20, 1, 2, 3, 3, 5};
    static final int POOL_SIZE = 10;
    static final double POOL_PRICE = 2.0;
    /**
     * ExpertInfo.isCharge is the expert's standing, known before he posts (the app shows the price box and asks for
     * the disclaimer from it): an expert with a price set, or one above level 5 on the app's experience scale
     * (ForecastUtils.levelForPoints: level 6 from 200 points; the level the expert page pairs with charging).
     */
    static final int LEVEL_6 = 200;

    static void register() {
        LocalServer.register("submitForecast", Experts::submitForecast);
        LocalServer.register("getRankingList", r -> {
            List<JSONObject> out = page(ranking(code(r.s("listType")), r.b("publishedOnly")), r.i("startIndex", 0), r.i("itemNumber", 20));
            for (JSONObject e : out) withCurrent(e, r.userOrNull());
            return out;
        });
        LocalServer.register("searchExpertInfoByString", r -> {
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject e : ranking(0, false)) {
                if (e.getString("nickname").contains(r.s("nameString")) || e.getString("username").equals(r.s("nameString"))) {
                    out.add(withCurrent(e, r.userOrNull()));
                }
            }
            return page(out, r.i("startIndex", 0), r.i("itemNumber", 20));
        });
        LocalServer.register("getExpertForecastHistory", r -> {
            JSONObject viewer = r.user();
            int type = code(r.s("listType"));
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject f : forecastsOf(expert(r.s("expertName")).getString("userName"))) {
                JSONObject seen = view(f, viewer);
                // a paid forecast not yet drawn nor unlocked shows no numbers: the history lists the ones it can show
                if ((type < 1 || type > 7 || detail(f, TYPES[type]) != null) && !seen.getJSONArray("forecastDetails").isEmpty()) out.add(seen);
            }
            return page(out, r.i("startIndex", 0), r.i("itemNumber", 20));
        });
        LocalServer.register("getMyExpertInfo", r -> {
            return withCurrent(info(expert(r.s("expertName")), 0), r.user());
        });
        LocalServer.register("getForecastInfoByIssue", r -> {
            JSONObject viewer = r.user();
            JSONObject e = expert(r.s("expertName"));
            for (JSONObject f : forecastsOf(e.getString("userName"))) {
                if (f.getIntValue("issue") == r.i("issue", 0)) {
                    if (!viewer.getString("userName").equals(e.getString("userName"))) {
                        f.put("clickCount", f.getIntValue("clickCount") + 1);
                    }
                    JSONObject info = info(e, 0);
                    info.put("forecasts", Arrays.asList(view(f, viewer)));
                    return info;
                }
            }
            throw new Fail(FAIL, "该期没有预测");
        });
        LocalServer.register("getMyExpertForecastList", r -> {
            JSONObject me = r.user();
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject f : forecastsOf(me.getString("userName"))) out.add(view(f, me));
            JSONObject info = info(me, 0);
            info.put("forecasts", page(out, r.i("startIndex", 0), r.i("itemNumber", 20)));
            return info;
        });
        LocalServer.register("getExpertRankingByExpertName", r -> {
            r.user();
            String name = expert(r.s("expertName")).getString("userName");
            Map<String, Integer> out = new LinkedHashMap<String, Integer>();
            for (int t = 0; t < TYPES.length; t++) {
                List<JSONObject> list = ranking(t, false);
                for (JSONObject e : list) {
                    if (e.getString("username").equals(name)) out.put(String.valueOf(t), e.getIntValue("ranking"));
                }
            }
            return out;
        });
        LocalServer.register("getExpertDetailInfo", r -> {
            r.user();
            JSONObject e = expert(r.s("expertName"));
            JSONObject info = info(e, 0);
            info.put("expertArticles", e.getJSONArray("expertArticles") == null ? new JSONArray() : e.getJSONArray("expertArticles"));
            return info;
        });
        LocalServer.register("getConsumeNumbersList", r -> {
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject c : mine("consumptions", r.user().getString("userName"))) {
                if (!c.getBooleanValue("hidden")) out.add(c);
            }
            return page(out, r.i("startIndex", 0), r.i("itemNumber", 20));
        });
        LocalServer.register("deleteConsumptionRecord", r -> {
            Set<Long> ids = Plans.ids(r.arr("deleteIdList"));
            for (JSONObject c : mine("consumptions", r.user().getString("userName"))) {
                if (ids.contains(c.getLong("id"))) c.put("hidden", true);
            }
            return "删除成功";
        });
        LocalServer.register("getBestowRecordList", r -> page(bestowsTo(r.user().getString("userName"), 0),
                r.i("startIndex", 0), r.i("itemNumber", 20)));
        LocalServer.register("getExpertIncomeList", r -> page(bestowsTo(r.user().getString("userName"), r.i("issue", -1)),
                r.i("startIndex", 0), r.i("itemNumber", 20)));
        LocalServer.register("submitUnlockForecastPayment", Experts::unlockForecast);
        LocalServer.register("submitBestowPayment", Experts::bestow);

        LocalServer.register("getNumbersByUserName", r -> poolBean(r.user(), r.i("issue", 0)));
        LocalServer.register("submitUnlockNumberPayment", Experts::unlockNumbers);
        LocalServer.register("getHistoryNumberByUserName", r -> {
            JSONObject me = r.user();
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject pool : pools(me.getString("userName"))) out.add(distribute(pool, me));
            return page(out, r.i("startIndex", 0), r.i("itemNumber", 20));
        });
        LocalServer.register("getHistoryStarList", r -> {
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject d : Draws.newestFirst(Integer.MAX_VALUE)) {
                JSONObject star = star(d.getIntValue("issue"));
                if (star != null) out.add(star);
            }
            return page(out, r.i("startIndex", 0), r.i("itemNumber", 20));
        });
        LocalServer.register("getHistoryStarByIssue", r -> {
            JSONObject star = star(r.i("issue", 0));
            if (star == null) throw new Fail(FAIL, "该期没有摘星记录");
            return star;
        });
    }

    static int code(String listType) {
        try {
            return Integer.parseInt(listType);
        } catch (NumberFormatException e) {
            for (int i = 0; i < TYPES.length; i++) {
                if (TYPES[i].equals(listType)) return i;
            }
            return 0;
        }
    }

    static JSONObject expert(String name) {
        JSONObject u = users().getJSONObject(name);
        if (u == null) {
            for (Object o : users().values()) {
                if (name.equals(((JSONObject) o).getString("nickname"))) return (JSONObject) o;
            }
            throw new Fail(PARAM_ERROR, "专家不存在");
        }
        return u;
    }

    /** The user's forecasts, newest issue first. */
    static List<JSONObject> forecastsOf(String user) {
        List<JSONObject> out = mine("expertForecasts", user);
        sortDesc(out, "issue");
        return out;
    }

    static JSONObject detail(JSONObject forecast, String type) {
        for (Object o : forecast.getJSONArray("forecastDetails")) {
            if (type.equals(((JSONObject) o).getString("rankingType"))) return (JSONObject) o;
        }
        return null;
    }

    // ---------------------------------------------------------------- judging forecasts

    /** Numbers of a detail that were drawn ("" before the draw); null when the issue is not drawn. */
    static List<Integer> hitNumbers(JSONObject detail, JSONObject draw) {
        if (draw == null) return null;
        boolean blue = detail.getString("rankingType").startsWith("Blue");
        List<Integer> hits = new ArrayList<Integer>();
        for (int v : numbers(detail.getString("forecastNumbers"))) {
            if (blue ? draw.getIntValue("blue") == v : Draws.has(Draws.reds(draw), v)) hits.add(v);
        }
        return hits;
    }

    /** Whether a detail counts as a hit: 12 reds with 3+, 20 reds with 5+, every dan, or the blue. */
    static boolean isHit(JSONObject detail, JSONObject draw) {
        List<Integer> h = hitNumbers(detail, draw);
        if (h == null) return false;
        String t = detail.getString("rankingType");
        if ("Red12".equals(t)) return h.size() >= 3;
        if ("Red20".equals(t)) return h.size() >= 5;
        if (t.startsWith("RedDan")) return h.size() == numbers(detail.getString("forecastNumbers")).length;
        return h.size() > 0;
    }

    static int[] numbers(String text) {
        List<Integer> l = new ArrayList<Integer>();
        if (text != null) {
            for (String t : text.split("[^0-9]+")) {
                if (!t.isEmpty()) l.add(Integer.parseInt(t));
            }
        }
        return Draws.toArray(l);
    }

    /**
     * {periodHit: hits in the last drawn forecasts (10 for RedDan2/RedDan3, else 7, as the ranking rows say),
     * combo: current run of hits, total hits}.
     */
    static int[] score(String user, String type) {
        int period = 0, combo = 0, total = 0, seen = 0, window = type.equals("RedDan2") || type.equals("RedDan3") ? 10 : 7;
        boolean running = true;
        for (JSONObject f : forecastsOf(user)) {
            JSONObject d = detail(f, type);
            JSONObject draw = Draws.find(f.getIntValue("issue"));
            if (d == null || draw == null) continue;
            boolean hit = isHit(d, draw);
            total += hit ? 1 : 0;
            period += hit && seen < window ? 1 : 0;
            running &= hit;
            combo += running ? 1 : 0;
            seen++;
        }
        return new int[]{period, combo, total};
    }

    // ---------------------------------------------------------------- expert info and rankings

    static boolean isExpert(JSONObject u) {
        return u.getBooleanValue("isInvited") || !mine("expertForecasts", u.getString("userName")).isEmpty();
    }

    static JSONObject current(String user) {
        for (JSONObject f : forecastsOf(user)) {
            if (f.getIntValue("issue") == Draws.currentIssue()) return f;
        }
        return null;
    }

    /** ExpertInfo of a user; type 1..7 gives periodHit/combo of that category, else of all of them. */
    static JSONObject info(JSONObject u, int type) {
        String name = u.getString("userName");
        int period = 0, combo = 0, total = 0;
        for (int t = 1; t <= 7; t++) {
            if (type >= 1 && type <= 7 && t != type) continue;
            int[] s = score(name, TYPES[t]);
            period += s[0];
            combo = Math.max(combo, s[1]);
            total += s[2];
        }
        List<JSONObject> all = forecastsOf(name);
        int clicks = 0;
        for (JSONObject f : all) clicks += f.getIntValue("clickCount");
        double income = 0;
        int bestowCount = 0;
        for (JSONObject b : bestowsTo(name, 0)) {
            income += b.getDoubleValue("amount");
            bestowCount += "Bestow".equals(b.getString("kind")) ? 1 : 0;
        }
        int consumeCount = 0;
        for (Object o : list("consumptions")) {
            consumeCount += name.equals(((JSONObject) o).getString("username")) ? 1 : 0;
        }
        JSONObject cur = current(name);
        JSONObject info = o("id", u.getLongValue("id"), "ranking", 0, "username", name,
                "nickname", u.getString("nickname"), "image", u.getString("image"),
                "experience", total * 10 + all.size(), "clickCount", clicks, "hitCount", total,
                "bestowCount", bestowCount, "consumeCount", consumeCount, "incomeTotal", round2(income),
                "balance", u.getDoubleValue("sumAble"), "integral", cur == null ? 0 : (int) Math.round(cur.getDoubleValue("price") * 100),
                "currentPeriodHit", period, "currentCombo", combo,
                "currentIssue", cur == null ? Draws.currentIssue() : cur.getIntValue("issue"),
                "isCharge", u.getDoubleValue("defaultPrice") > 0 || total * 10 + all.size() >= LEVEL_6, "isPublished", cur != null,
                "isInvited", u.getBooleanValue("isInvited"), "isIntegralCharge", u.getBooleanValue("isIntegralCharge"),
                "defaultPrice", u.getDoubleValue("defaultPrice"), "disclaimerAccepted", u.getBooleanValue("disclaimerAccepted"),
                "forecasts", new JSONArray(), "expertDetail", u.getJSONObject("expertDetail") == null
                        ? o("title", "", "content", "") : u.getJSONObject("expertDetail"));
        return info;
    }

    /** Puts the expert's forecast of the current issue (as the viewer may see it) into forecasts. */
    static JSONObject withCurrent(JSONObject info, JSONObject viewer) {
        JSONObject cur = current(info.getString("username"));
        if (cur != null) info.getJSONArray("forecasts").add(view(cur, viewer));
        return info;
    }

    static final Map<String, List<JSONObject>> rankCache = new HashMap<String, List<JSONObject>>();
    static long rankCacheRequest = -1;

    /** Experts ranked for a category (RankingType code); kept for the rest of the request. */
    static List<JSONObject> ranking(int type, boolean publishedOnly) {
        if (rankCacheRequest != requestNo) {
            rankCache.clear();
            rankCacheRequest = requestNo;
        }
        String key = type + "/" + publishedOnly;
        if (!rankCache.containsKey(key)) rankCache.put(key, rank(type, publishedOnly));
        return new ArrayList<JSONObject>(rankCache.get(key));
    }

    /** publishedOnly keeps those with a forecast for the current issue. */
    static List<JSONObject> rank(final int type, boolean publishedOnly) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : users().values()) {
            JSONObject u = (JSONObject) o;
            if (!isExpert(u)) continue;
            JSONObject cur = current(u.getString("userName"));
            if (type >= 1 && type <= 7) {
                boolean has = false;
                for (JSONObject f : mine("expertForecasts", u.getString("userName"))) {
                    has |= detail(f, TYPES[type]) != null;
                }
                if (!has || (publishedOnly && (cur == null || detail(cur, TYPES[type]) == null))) continue;
            } else if (publishedOnly && cur == null) {
                continue;
            }
            if (type == 9 && !u.getBooleanValue("isInvited")) continue;
            if (type == 10 && (cur == null || cur.getBooleanValue("isCharge"))) continue;
            out.add(info(u, type));
        }
        final String key = type == 8 ? "incomeTotal" : "currentPeriodHit";
        Collections.sort(out, (a, b) -> {
            int c = Double.compare(b.getDoubleValue(key), a.getDoubleValue(key));
            if (c == 0) c = Integer.compare(b.getIntValue("currentCombo"), a.getIntValue("currentCombo"));
            return c != 0 ? c : Integer.compare(b.getIntValue("hitCount"), a.getIntValue("hitCount"));
        });
        for (int i = 0; i < out.size(); i++) out.get(i).put("ranking", i + 1);
        return out;
    }

    /** An ExpertForecast as the viewer may see it: paid numbers stay hidden until drawn or unlocked. */
    static JSONObject view(JSONObject f, JSONObject viewer) {
        JSONObject draw = Draws.find(f.getIntValue("issue"));
        String owner = f.getString("userName");
        boolean open = draw != null || !f.getBooleanValue("isCharge")
                || (viewer != null && owner.equals(viewer.getString("userName")));
        JSONArray details = new JSONArray();
        int hitCount = 0;
        for (Object o : f.getJSONArray("forecastDetails")) {
            JSONObject d = (JSONObject) o;
            String type = d.getString("rankingType");
            boolean visible = open || unlocked(viewer, f.getLongValue("id"), type);
            List<Integer> hits = hitNumbers(d, draw);
            hitCount += isHit(d, draw) ? 1 : 0;
            int[] s = score(owner, type);
            if (!visible) continue;
            details.add(o("id", d.getLongValue("id"), "expertForecastId", f.getLongValue("id"), "rankingType", type,
                    "forecastNumbers", d.getString("forecastNumbers"),
                    "hitNumbers", hits == null ? "" : join(hits), "ranking", rankOf(owner, type),
                    "periodHit", s[0], "combo", s[1]));
        }
        return o("id", f.getLongValue("id"), "expertInfoId", users().getJSONObject(owner).getLongValue("id"),
                "issue", f.getString("issue"), "isPk", f.getBooleanValue("isPk"), "price", f.getDoubleValue("price"),
                "isCharge", f.getBooleanValue("isCharge"), "drawnNumbers", draw == null ? "" : drawnNumbers(draw),
                "hitCount", hitCount, "experience", hitCount * 10, "clickCount", f.getIntValue("clickCount"),
                "consumeIncome", f.getDoubleValue("consumeIncome"), "bestowIncome", f.getDoubleValue("bestowIncome"),
                "explain", f.getString("explain"), "forecastDetails", details,
                "marsorbotForecastDetails", robot(f.getIntValue("issue"), draw));
    }

    /** The app's own (robot) forecast of an issue, one detail per category, that experts are compared with in PK. */
    static JSONArray robot(int issue, JSONObject draw) {
        Random rnd = new Random(issue);
        JSONArray details = new JSONArray();
        for (int t = 1; t <= 7; t++) {
            List<Integer> balls = new ArrayList<Integer>();
            for (int b = 1; b <= (t >= 6 ? 16 : 33); b++) balls.add(b);
            Collections.shuffle(balls, rnd);
            List<Integer> pick = new ArrayList<Integer>(balls.subList(0, SIZES[t]));
            Collections.sort(pick);
            JSONObject d = o("rankingType", TYPES[t], "forecastNumbers", join(pick));
            List<Integer> hits = hitNumbers(d, draw);
            details.add(d.fluentPut("hitNumbers", hits == null ? "" : join(hits)));
        }
        return details;
    }

    static int rankOf(String user, String type) {
        for (int t = 1; t <= 7; t++) {
            if (TYPES[t].equals(type)) {
                for (JSONObject e : ranking(t, false)) {
                    if (e.getString("username").equals(user)) return e.getIntValue("ranking");
                }
            }
        }
        return 0;
    }

    static String join(List<Integer> l) {
        StringBuilder sb = new StringBuilder();
        for (int v : l) sb.append(sb.length() == 0 ? "" : ",").append(v);
        return sb.toString();
    }

    static String drawnNumbers(JSONObject draw) {
        StringBuilder sb = new StringBuilder();
        for (int v : Draws.reds(draw)) sb.append(sb.length() == 0 ? "" : ",").append(String.format("%02d", v));
        return sb.append('#').append(String.format("%02d", draw.getIntValue("blue"))).toString();
    }

    static boolean unlocked(JSONObject viewer, long forecastId, String type) {
        if (viewer == null) return false;
        for (Object o : list("unlocks")) {
            JSONObject u = (JSONObject) o;
            if (u.getLongValue("expertForecastId") == forecastId && viewer.getString("userName").equals(u.getString("userName"))
                    && (type.equals(u.getString("rankingType")) || u.getString("rankingType") == null)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- submitting and paying

    static Object submitForecast(Req r) {
        JSONObject me = r.user();
        String name = me.getString("userName");
        JSONObject in = r.obj("forecast");
        int issue = Draws.currentIssue();
        if (in.getIntValue("issue") != 0 && in.getIntValue("issue") != issue) throw new Fail(FAIL, "只能预测当前期" + issue);
        if (current(name) != null) throw new Fail(HAS_DATA, "本期已提交过预测");
        JSONArray details = new JSONArray();
        for (Object o : in.getJSONArray("forecastDetails") == null ? new JSONArray() : in.getJSONArray("forecastDetails")) {
            JSONObject d = (JSONObject) o;
            int t = code(d.getString("rankingType"));
            int[] nums = numbers(d.getString("forecastNumbers"));
            int max = TYPES[t].startsWith("Blue") ? 16 : 33;
            Set<Integer> distinct = new HashSet<Integer>();
            for (int v : nums) {
                if (v < 1 || v > max) throw new Fail(PARAM_ERROR, "号码超出范围");
                distinct.add(v);
            }
            if (t < 1 || t > 7 || distinct.size() != SIZES[t]) {
                throw new Fail(PARAM_ERROR, TYPES[t] + "需要" + (t >= 1 && t <= 7 ? SIZES[t] : 0) + "个号码");
            }
            details.add(o("id", nextId("forecastDetail"), "rankingType", TYPES[t], "forecastNumbers", join(new ArrayList<Integer>(distinct))));
        }
        if (details.isEmpty()) throw new Fail(PARAM_ERROR, "预测内容为空");
        double price = Math.max(0, in.getDoubleValue("price"));
        me.put("disclaimerAccepted", r.b("disclaimerAccepted"));
        me.put("isIntegralCharge", r.b("isIntegralCharge"));
        me.put("defaultPrice", price);
        list("expertForecasts").add(o("id", nextId("expertForecast"), "userName", name, "issue", String.valueOf(issue),
                "isPk", in.getBooleanValue("isPk"), "price", price, "isCharge", price > 0,
                "explain", in.getString("explain") == null ? "" : in.getString("explain"), "forecastDetails", details,
                "clickCount", 0, "consumeIncome", 0, "bestowIncome", 0, "createdDate", now()));
        return "提交成功";
    }

    static Object unlockForecast(Req r) {
        JSONObject me = r.user();
        JSONObject f = byId("expertForecasts", r.l("expertForecastId", 0));
        if (f == null) throw new Fail(PARAM_ERROR, "预测不存在");
        int t = code(r.s("rankingType"));
        String type = t >= 1 && t <= 7 ? TYPES[t] : null;
        if (!f.getBooleanValue("isCharge") || f.getString("userName").equals(me.getString("userName"))
                || unlocked(me, f.getLongValue("id"), type == null ? "" : type)) {
            return "已解锁";
        }
        JSONObject expert = users().getJSONObject(f.getString("userName"));
        double price = f.getDoubleValue("price");
        String order = Accounts.debit(me, r.i("payType", 0), price, "解锁专家预测 " + expert.getString("nickname"));
        if (order != null) return order;
        Accounts.payTo(expert.getString("userName"), r.i("payType", 0), price, "预测被解锁 " + f.getString("issue"));
        f.put("consumeIncome", round2(f.getDoubleValue("consumeIncome") + price));
        list("unlocks").add(o("userName", me.getString("userName"), "expertForecastId", f.getLongValue("id"), "rankingType", type));
        list("consumptions").add(o("id", nextId("consumption"), "userName", me.getString("userName"),
                "issue", f.getIntValue("issue"), "username", expert.getString("userName"), "nickname", expert.getString("nickname"),
                "image", expert.getString("image"), "payType", r.i("payType", 0), "price", price, "createdDate", now()));
        list("bestows").add(o("id", nextId("bestow"), "kind", "Consume", "to", expert.getString("userName"),
                "issue", f.getIntValue("issue"), "userName", me.getString("userName"), "nickName", me.getString("nickname"),
                "image", me.getString("image"), "amount", price, "payType", r.i("payType", 0), "memo", "解锁预测",
                "createdDate", now(), "isBestowPk", false));
        return "解锁成功";
    }

    static Object bestow(Req r) {
        JSONObject me = r.user();
        JSONObject expert = expert(r.s("expertName"));
        double amount = r.d("amount", 0);
        if (amount <= 0) throw new Fail(AMOUNT_ERROR, "金额错误");
        String order = Accounts.debit(me, r.i("payType", 0), amount, "打赏 " + expert.getString("nickname"));
        if (order != null) return order;
        Accounts.payTo(expert.getString("userName"), r.i("payType", 0), amount, "收到打赏");
        int issue = r.i("issue", Draws.currentIssue());
        for (JSONObject f : forecastsOf(expert.getString("userName"))) {
            if (f.getIntValue("issue") == issue) {
                f.put("bestowIncome", round2(f.getDoubleValue("bestowIncome") + amount));
            }
        }
        list("bestows").add(o("id", nextId("bestow"), "kind", "Bestow", "to", expert.getString("userName"), "issue", issue,
                "userName", me.getString("userName"), "nickName", me.getString("nickname"), "image", me.getString("image"),
                "amount", amount, "payType", r.i("payType", 0), "memo", "打赏", "createdDate", now(),
                "isBestowPk", r.b("isBestowPk")));
        return "打赏成功";
    }

    /** Tips and unlock income received by a user (of one issue when issue > 0), newest first. */
    static List<JSONObject> bestowsTo(String user, int issue) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : list("bestows")) {
            JSONObject b = (JSONObject) o;
            if (user.equals(b.getString("to")) && (issue <= 0 || b.getIntValue("issue") == issue)) out.add(b);
        }
        sortDesc(out, "id");
        return out;
    }

    // ---------------------------------------------------------------- number pool ("1772")

    static JSONObject pool(String user, int issue) {
        String key = user + "|" + issue;
        JSONObject pool = map("numberPools").getJSONObject(key);
        if (pool == null) {
            Random rnd = new Random(key.hashCode());
            JSONArray numbers = new JSONArray();
            for (int i = 0; i < POOL_SIZE; i++) {
                List<Integer> balls = new ArrayList<Integer>();
                for (int b = 1; b <= 33; b++) balls.add(b);
                Collections.shuffle(balls, rnd);
                List<Integer> reds = new ArrayList<Integer>(balls.subList(0, 6));
                Collections.sort(reds);
                StringBuilder sb = new StringBuilder();
                for (int v : reds) sb.append(sb.length() == 0 ? "" : ",").append(String.format("%02d", v));
                sb.append('#').append(String.format("%02d", 1 + rnd.nextInt(16)));
                numbers.add(o("id", nextId("poolNumber"), "number", sb.toString(), "status", 0));
            }
            pool = o("id", nextId("pool"), "userName", user, "issue", issue, "numbers", numbers, "createdDate", now());
            map("numberPools").put(key, pool);
        }
        return pool;
    }

    static List<JSONObject> pools(String user) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : map("numberPools").values()) {
            if (user.equals(((JSONObject) o).getString("userName"))) out.add((JSONObject) o);
        }
        sortDesc(out, "issue");
        return out;
    }

    static int unlockedCount(int issue) {
        int n = 0;
        for (Object o : map("numberPools").values()) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("issue") == issue) {
                for (Object x : p.getJSONArray("numbers")) n += ((JSONObject) x).getIntValue("status") > 0 ? 1 : 0;
            }
        }
        return n;
    }

    static Object poolBean(JSONObject me, int issue) {
        if (issue <= 0) issue = Draws.currentIssue();
        JSONObject pool = pool(me.getString("userName"), issue);
        JSONObject draw = Draws.find(issue);
        return o("issue", issue, "amount", POOL_PRICE, "unlockedCount", unlockedCount(issue),
                "drawnData", draw == null ? null : Draws.drawnData(draw, true, false), "numberPoolList", pool.getJSONArray("numbers"));
    }

    static Object unlockNumbers(Req r) {
        JSONObject me = r.user();
        int issue = r.i("issue", 0) > 0 ? r.i("issue", 0) : Draws.currentIssue();
        boolean fix = r.i("type", 4) == 5;
        Set<Long> ids = Plans.ids(JSONArray.parseArray("[" + r.s("numbers") + "]"));
        List<JSONObject> chosen = new ArrayList<JSONObject>();
        for (Object o : pool(me.getString("userName"), issue).getJSONArray("numbers")) {
            JSONObject n = (JSONObject) o;
            if (ids.contains(n.getLong("id")) && n.getIntValue("status") < (fix ? 2 : 1)) chosen.add(n);
        }
        if (chosen.isEmpty()) throw new Fail(PARAM_ERROR, "没有可解锁的号码");
        int count = fix ? r.i("fixedCount", 0) : 1;
        if (count < 1) throw new Fail(PARAM_ERROR, "固定期数错误");
        String order = Accounts.debit(me, r.i("payType", 0), POOL_PRICE * chosen.size() * count, fix ? "定胆号码" : "解锁号码");
        if (order != null) return order;
        for (JSONObject n : chosen) n.put("status", fix ? 2 : 1);
        return fix ? "定胆成功" : "解锁成功";
    }

    static JSONObject distribute(JSONObject pool, JSONObject owner) {
        List<String> all = new ArrayList<String>(), un = new ArrayList<String>(), fixed = new ArrayList<String>();
        for (Object o : pool.getJSONArray("numbers")) {
            JSONObject n = (JSONObject) o;
            all.add(n.getString("number"));
            if (n.getIntValue("status") == 1) {
                un.add(n.getString("number"));
            } else if (n.getIntValue("status") == 2) {
                fixed.add(n.getString("number"));
            }
        }
        return o("id", pool.getLongValue("id"), "userName", Long.parseLong(owner.getString("userName")),
                "issue", pool.getIntValue("issue"), "numbers", String.join(";", all), "unLocked", String.join(";", un),
                "fixed", String.join(";", fixed), "lockCount", all.size() - un.size() - fixed.size(),
                "unlockedCount", un.size() + fixed.size(), "nickName", owner.getString("nickname"),
                "createdDate", pool.getString("createdDate"));
    }

    /**
     * The best pool of a drawn issue: most prize money among its unlocked/fixed numbers; isUnlocked
     * says whether one of them is the issue's first prize.
     */
    static JSONObject star(int issue) {
        JSONObject draw = Draws.find(issue);
        if (draw == null) return null;
        JSONObject best = null;
        long bestMoney = -1;
        int bestUnlocked = 0;
        boolean bestFirst = false;
        Map<String, Integer> counts = new HashMap<String, Integer>();
        for (Object o : map("numberPools").values()) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("issue") != issue) continue;
            long money = 0;
            int unlocked = 0;
            boolean first = false;
            for (Object x : p.getJSONArray("numbers")) {
                JSONObject n = (JSONObject) x;
                if (n.getIntValue("status") == 0) continue;
                unlocked++;
                int[] v = numbers(n.getString("number"));
                int level = Draws.level(Draws.hits(Arrays.copyOf(v, 6), Draws.reds(draw)), v[6] == draw.getIntValue("blue"));
                money += Draws.amount(draw, level);
                first |= level == 1;
            }
            counts.put(p.getString("userName"), unlocked);
            if (unlocked > 0 && money > bestMoney) {
                best = p;
                bestMoney = money;
                bestUnlocked = unlocked;
                bestFirst = first;
            }
        }
        if (best == null) return null;
        JSONObject u = users().getJSONObject(best.getString("userName"));
        return o("id", best.getLongValue("id"), "userName", Long.parseLong(u.getString("userName")), "issue", issue,
                "numberId", best.getJSONArray("numbers").getJSONObject(0).getLongValue("id"), "isUnlocked", bestFirst,
                "forecastCount", best.getJSONArray("numbers").size(), "sales", unlockedCount(issue),
                "createdDate", best.getString("createdDate"), "awardMoney", bestMoney, "unlockedCount", bestUnlocked,
                "user", o("userName", u.getString("userName"), "nickname", u.getString("nickname"), "image", u.getString("image"),
                        "createdDate", u.getString("createdDate")));
    }

    // ---------------------------------------------------------------- seeded guest experts

    /**
     * Guest experts of seed.json (made once), and their forecasts: for the last 20 draws at first,
     * then one for each new current issue.
     */
    static void seed() {
        JSONArray experts = seedData().getJSONArray("experts");
        if (experts == null) return;
        List<Integer> issues = new ArrayList<Integer>();
        if (!map("seq").getBooleanValue("expertsSeeded")) {
            map("seq").put("expertsSeeded", true);
            for (Object o : experts) {
                JSONObject e = (JSONObject) ((JSONObject) o).clone();
                Accounts.newUser(e.getString("nickname"), null, null).putAll(e);
            }
            List<JSONObject> recent = Draws.newestFirst(20);
            Collections.reverse(recent);
            for (JSONObject d : recent) issues.add(d.getIntValue("issue"));
        }
        issues.add(Draws.currentIssue());
        for (Object o : users().values()) {
            JSONObject u = (JSONObject) o;
            if (!u.containsKey("expertDetail")) continue;
            u.put("isInvited", true);
            for (int issue : issues) {
                if (issue == Draws.currentIssue() && current(u.getString("userName")) != null) continue;
                Random rnd = new Random((u.getString("nickname") + issue).hashCode());
                JSONArray details = new JSONArray();
                for (int t = 1; t <= 7; t++) {
                    List<Integer> balls = new ArrayList<Integer>();
                    for (int b = 1; b <= (t >= 6 ? 16 : 33); b++) balls.add(b);
                    Collections.shuffle(balls, rnd);
                    List<Integer> pick = new ArrayList<Integer>(balls.subList(0, SIZES[t]));
                    Collections.sort(pick);
                    details.add(o("id", nextId("forecastDetail"), "rankingType", TYPES[t], "forecastNumbers", join(pick)));
                }
                double price = u.getDoubleValue("defaultPrice");
                list("expertForecasts").add(o("id", nextId("expertForecast"), "userName", u.getString("userName"),
                        "issue", String.valueOf(issue), "isPk", false, "price", price, "isCharge", price > 0,
                        "explain", "综合近期走势与遗漏分析", "forecastDetails", details, "clickCount", rnd.nextInt(500),
                        "consumeIncome", 0, "bestowIncome", 0, "createdDate", now()));
            }
        }
    }
}
