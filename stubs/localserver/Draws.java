/*
 * Stand-in: a local replacement of the app's back-end server, for running and testing on this
 * machine. Draws and statistics: the draw schedule, past draws (seeded from draws.csv), prize
 * levels by the double-colour-ball rules, omissions, hot/cold counts, searches, data collection,
 * issue reports and award rankings.
 */
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static localserver.LocalServer.*;

/**
 * Answers the app's draw and statistics actions from the in-memory "draws" list, which seed fills
 * from a CSV file and catchUp extends with made-up draws once their scheduled time has passed.
 * Each draw is turned into the app's DrawnData shape, and per-issue omission counts are cached in
 * omissionCache until the list grows. The award figures come from judging the stored forecast and
 * bought plans against their draws, and the rankings sum those figures per user.
 */
public class Draws {

    static final long[] FIXED = {0, 0, 0, 3000, 200, 10, 5};
    static final long TOTAL_COMBOS = 17721088L;

    static void register() {
        LocalServer.register("getCurrentGame", r -> currentGame());
        LocalServer.register("searchDrawnDatas", Draws::search);
        LocalServer.register("getDrawnDataByIssues", r -> {
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (Object i : r.arr("issues")) {
                JSONObject d = find(Integer.parseInt(String.valueOf(i)));
                if (d != null) out.add(drawnData(d, true, false));
            }
            return out;
        });
        LocalServer.register("getDrawnDatasByCount", r -> {
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject d : newestFirst(r.i("count", 30))) out.add(drawnData(d, true, false));
            return out;
        });
        LocalServer.register("getDrawnDataOmission", r -> {
            List<JSONObject> all = all();
            return withOmissions(all.subList(Math.max(0, all.size() - Math.max(1, r.i("issueCount", 100))), all.size()));
        });
        LocalServer.register("getOmissions", r -> {
            List<JSONObject> sel = new ArrayList<JSONObject>();
            int from = r.i("startIssue", 0), to = r.i("endIssue", Integer.MAX_VALUE);
            for (JSONObject d : all()) {
                if (d.getIntValue("issue") >= from && d.getIntValue("issue") <= to) sel.add(d);
            }
            return withOmissions(sel);
        });
        LocalServer.register("getDrawnDataHotCools", Draws::hotCools);
        LocalServer.register("getDataCollection", Draws::dataCollection);
        LocalServer.register("getClientForecastPageData", r -> o("sumAward", forecastAwardSum(null),
                "drawnData", drawnData(latest(), true, true), "currentGame", currentGame()));
        LocalServer.register("getDarwnDataByNumbers", r -> historyAward(new int[0], ints(r.arr("redHits")), ints(r.arr("blueHits"))));
        // The app posts the dan/tuo query to a blank action; both red arrays go under a blank key,
        // so only the second one (the tuo reds) arrives.
        LocalServer.register("", r -> historyAward(new int[0], ints(r.arr("")), ints(r.arr("blueHits"))));
        LocalServer.register("getTotalAmountInPool", r -> {
            JSONObject d = find(r.i("issue", 0));
            return (d == null ? latest() : d).getLongValue("pool");
        });
        LocalServer.register("getIssueReportByCount", Draws::issueReports);
        LocalServer.register("getAllUserIssueReportByIssue", r -> issueNeighbours(r.i("issue", 0)));
        LocalServer.register("getIssueReportByIssue", r -> {
            r.user();
            return issueNeighbours(r.i("issue", 0));
        });
        LocalServer.register("getAwardRanking", r -> awardRanking(null));
        LocalServer.register("getStatisticByUser", r -> awardRanking(r.user().getString("userName")));
        LocalServer.register("getForecastSumAward", r -> (int) forecastAwardSum(null));
        LocalServer.register("getSumAwardByUserName", r -> (int) forecastAwardSum(r.user().getString("userName")));
    }

    // ---------------------------------------------------------------- stored draws

    static void seed(File csv) throws IOException {
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        JSONArray draws = list("draws");
        for (String line : lines.subList(1, lines.size())) {
            String[] f = line.trim().split(",");
            if (f.length < 23) continue;
            JSONArray reds = new JSONArray();
            for (int i = 2; i < 8; i++) reds.add(Integer.parseInt(f[i]));
            JSONArray details = new JSONArray();
            for (int level = 1; level <= 6; level++) {
                details.add(o("level", level, "count", Long.parseLong(f[9 + 2 * level]),
                        "amount", Long.parseLong(f[10 + 2 * level])));
            }
            draws.add(o("id", draws.size() + 1, "issue", Integer.parseInt(f[0]), "date", f[1], "reds", reds,
                    "blue", Integer.parseInt(f[8]), "pool", Long.parseLong(f[9]), "sales", Long.parseLong(f[10]),
                    "details", details));
        }
    }

    static List<JSONObject> all() {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : list("draws")) out.add((JSONObject) o);
        return out;
    }

    static JSONObject latest() {
        JSONArray d = list("draws");
        return d.getJSONObject(d.size() - 1);
    }

    static List<JSONObject> newestFirst(int count) {
        List<JSONObject> all = all();
        Collections.reverse(all);
        return page(all, 0, count);
    }

    static JSONObject find(int issue) {
        for (Object o : list("draws")) {
            if (((JSONObject) o).getIntValue("issue") == issue) return (JSONObject) o;
        }
        return null;
    }

    static int[] reds(JSONObject draw) {
        return ints(draw.getJSONArray("reds"));
    }

    static int[] ints(JSONArray a) {
        int[] out = new int[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = Integer.parseInt(String.valueOf(a.get(i)));
        return out;
    }

    static boolean has(int[] a, int v) {
        for (int x : a) {
            if (x == v) return true;
        }
        return false;
    }

    /** A stored draw as the app's DrawnData. */
    static JSONObject drawnData(JSONObject d, boolean details, boolean omission) {
        JSONArray numbers = new JSONArray();
        int order = 1;
        for (int n : reds(d)) numbers.add(o("color", "Red", "number", n, "order", order++));
        numbers.add(o("color", "Blue", "number", d.getIntValue("blue"), "order", order));
        JSONObject out = o("id", d.getIntValue("id"), "issue", d.getIntValue("issue"), "date", d.getString("date"),
                "pool", d.getLongValue("pool"), "sales", d.getLongValue("sales"), "numbers", numbers);
        if (details) out.put("details", d.getJSONArray("details"));
        if (omission) out.put("omission", omissions().get(d.getIntValue("issue")));
        return out;
    }

    static List<JSONObject> withOmissions(List<JSONObject> draws) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject d : draws) out.add(drawnData(d, false, true));
        return out;
    }

    // ---------------------------------------------------------------- schedule

    /** Draws are on Tuesday, Thursday and Sunday at 21:15 Beijing time. */
    static boolean isDrawDay(Calendar c) {
        int w = c.get(Calendar.DAY_OF_WEEK);
        return w == Calendar.TUESDAY || w == Calendar.THURSDAY || w == Calendar.SUNDAY;
    }

    static Calendar day(String date) {
        Calendar c = Calendar.getInstance(ZONE);
        c.clear();
        String[] p = date.split("-");
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]), 21, 15, 0);
        return c;
    }

    static String dateOf(Calendar c) {
        return format(c.getTime(), "yyyy-MM-dd");
    }

    /** yyyyNNN: NNN counts the draw days of the year up to and including this one. */
    static int issueOf(Calendar c) {
        Calendar x = (Calendar) c.clone();
        int n = 0;
        while (x.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            if (isDrawDay(x)) n++;
            x.add(Calendar.DAY_OF_MONTH, -1);
        }
        return c.get(Calendar.YEAR) * 1000 + n;
    }

    static Calendar nextDrawDay(String lastDate) {
        Calendar c = day(lastDate);
        do {
            c.add(Calendar.DAY_OF_MONTH, 1);
        } while (!isDrawDay(c));
        return c;
    }

    static JSONObject currentGame() {
        Calendar next = nextDrawDay(latest().getString("date"));
        return o("issue", issueOf(next), "drawnDate", format(next.getTime(), "yyyy-MM-dd HH:mm"),
                "ticks", Math.max(0, next.getTimeInMillis() - System.currentTimeMillis()));
    }

    static int currentIssue() {
        return currentGame().getIntValue("issue");
    }

    /** The draws whose time has passed since the last stored one, made up like the data file. */
    static boolean catchUp() {
        boolean added = false;
        Calendar next = nextDrawDay(latest().getString("date"));
        while (next.getTimeInMillis() <= System.currentTimeMillis()) {
            JSONObject prev = latest();
            int issue = issueOf(next);
            // Real draws are physical ball draws published by the lottery, and this stub does not
            // use them. Here each missing draw is made up from a Random seeded with the issue
            // times 7919, so the same issue always gets the same reds, blue, sales and winner
            // counts, none of which match the real result.
            Random rnd = new Random(issue * 7919L);
            List<Integer> balls = new ArrayList<Integer>();
            for (int i = 1; i <= 33; i++) balls.add(i);
            Collections.shuffle(balls, rnd);
            List<Integer> reds = new ArrayList<Integer>(balls.subList(0, 6));
            Collections.sort(reds);
            long sales = (165000000L + rnd.nextInt(60000000)) * 2;
            long bets = sales / 2;
            long pool = prev.getLongValue("pool");
            double[] odds = {0, 0.6, 12, 162, 7695, 137475, 1043640};
            long[] c = new long[7];
            for (int l = 1; l <= 6; l++) {
                double m = bets * odds[l] / TOTAL_COMBOS;
                c[l] = Math.max(0, Math.round(m + rnd.nextGaussian() * Math.sqrt(m)));
            }
            long fixed = c[3] * 3000 + c[4] * 200 + c[5] * 10 + c[6] * 5;
            long high = Math.max(0, (long) (sales * 0.46) - fixed);
            long a1 = Math.min(pool >= 100000000L ? 10000000L : 5000000L, (long) (high * 0.75 + pool * 0.05) / Math.max(c[1], 1));
            long a2 = Math.min(5000000L, (long) (high * 0.25) / Math.max(c[2], 1));
            pool = Math.max(800000000L, Math.min(2100000000L, pool + high - c[1] * a1 - c[2] * a2));
            long[] amounts = {0, a1, a2, 3000, 200, 10, 5};
            JSONArray details = new JSONArray();
            for (int l = 1; l <= 6; l++) details.add(o("level", l, "count", c[l], "amount", amounts[l]));
            list("draws").add(o("id", list("draws").size() + 1, "issue", issue, "date", dateOf(next),
                    "reds", new JSONArray(new ArrayList<Object>(reds)), "blue", 1 + rnd.nextInt(16),
                    "pool", pool, "sales", sales, "details", details));
            omissionCache = null;
            added = true;
            next = nextDrawDay(dateOf(next));
        }
        return added;
    }

    // ---------------------------------------------------------------- prize rules

    /** Level 1..6 for a single 6+1 bet with the given hits, 0 = no prize. */
    static int level(int redHits, boolean blueHit) {
        if (redHits == 6) return blueHit ? 1 : 2;
        if (redHits == 5) return blueHit ? 3 : 4;
        if (redHits == 4) return blueHit ? 4 : 5;
        if (redHits == 3 && blueHit) return 5;
        return blueHit ? 6 : 0;
    }

    /** Prize per bet: levels 1 and 2 float (from the draw's details), 3..6 are fixed. */
    static long amount(JSONObject draw, int level) {
        if (level >= 3) return FIXED[level];
        if (level <= 0) return 0;
        for (Object o : draw.getJSONArray("details")) {
            if (((JSONObject) o).getIntValue("level") == level) return ((JSONObject) o).getLongValue("amount");
        }
        return 0;
    }

    static long choose(int n, int k) {
        if (k < 0 || n < 0 || k > n) return 0;
        long r = 1;
        for (int i = 1; i <= k; i++) r = r * (n - k + i) / i;
        return r;
    }

    /** Numbers of a plan: dan reds, other reds, blues. */
    static class Nums {
        int[] dan = new int[0], tuo = new int[0], blue = new int[0];
    }

    /** Reads planNumbers [{number, color ("Red"/"Blue" or 1/2), isDan}]. */
    static Nums nums(JSONArray planNumbers) {
        List<Integer> dan = new ArrayList<Integer>(), tuo = new ArrayList<Integer>(), blue = new ArrayList<Integer>();
        if (planNumbers != null) {
            for (Object o : planNumbers) {
                JSONObject n = (JSONObject) o;
                String color = String.valueOf(n.get("color"));
                int v = n.getIntValue("number");
                if ("Blue".equalsIgnoreCase(color) || "2".equals(color)) {
                    blue.add(v);
                } else if (n.getBooleanValue("isDan") || n.getBooleanValue("dan")) {
                    dan.add(v);
                } else {
                    tuo.add(v);
                }
            }
        }
        Nums out = new Nums();
        out.dan = toArray(dan);
        out.tuo = toArray(tuo);
        out.blue = toArray(blue);
        return out;
    }

    static int[] toArray(List<Integer> l) {
        int[] a = new int[l.size()];
        for (int i = 0; i < a.length; i++) a[i] = l.get(i);
        return a;
    }

    static int hits(int[] mine, int[] drawn) {
        int h = 0;
        for (int v : mine) {
            if (has(drawn, v)) h++;
        }
        return h;
    }

    /** Bets per prize level (index 0 = bets without a prize) of a single, multiple or dan/tuo plan. */
    static long[] awardCounts(Nums n, JSONObject draw) {
        long[] counts = new long[7];
        int[] drawn = reds(draw);
        int dh = hits(n.dan, drawn), th = hits(n.tuo, drawn);
        int bh = has(n.blue, draw.getIntValue("blue")) ? 1 : 0;
        int need = 6 - n.dan.length;
        for (int j = 0; j <= need; j++) {
            long combos = choose(th, j) * choose(n.tuo.length - th, need - j);
            if (combos == 0) continue;
            counts[level(dh + j, true)] += combos * bh;
            counts[level(dh + j, false)] += combos * (n.blue.length - bh);
        }
        return counts;
    }

    static int bestLevel(long[] counts) {
        for (int l = 1; l <= 6; l++) {
            if (counts[l] > 0) return l;
        }
        return 0;
    }

    static long money(long[] counts, JSONObject draw) {
        long m = 0;
        for (int l = 1; l <= 6; l++) m += counts[l] * amount(draw, l);
        return m;
    }

    /** Award fields of a plan against its draw: awardLevel, redHit, blueHit, awards [{issue,level,count}], money.
     *  An award's count is the plan's winning bets as bought (bets x multiple). */
    static void judge(JSONObject plan, String awardsKey) {
        JSONObject draw = find(plan.getIntValue("issue"));
        if (draw == null) {
            plan.put("status", "UnCashed");
            return;
        }
        Nums n = nums(plan.getJSONArray("planNumbers"));
        long[] counts = awardCounts(n, draw);
        int[] drawn = reds(draw);
        plan.put("status", "Cashed");
        plan.put("awardLevel", bestLevel(counts));
        plan.put("redHit", hits(n.dan, drawn) + hits(n.tuo, drawn));
        plan.put("blueHit", has(n.blue, draw.getIntValue("blue")) ? 1 : 0);
        plan.put("ballHits", plan.getIntValue("redHit") + plan.getIntValue("blueHit"));
        int multiple = Math.max(1, plan.getIntValue("multiple"));
        plan.put("money", money(counts, draw) * multiple);
        if (awardsKey != null) {
            JSONArray awards = new JSONArray();
            for (int l = 1; l <= 6; l++) {
                if (counts[l] > 0) awards.add(o("issue", draw.getIntValue("issue"), "level", l, "count", counts[l] * multiple));
            }
            plan.put(awardsKey, awards);
        }
    }

    static List<JSONObject> historyAward(int[] dan, int[] reds, int[] blues) {
        Nums n = new Nums();
        n.dan = dan;
        n.tuo = reds;
        n.blue = blues;
        long[] count = new long[7], money = new long[7];
        if (dan.length + reds.length >= 6 && blues.length > 0) {
            for (JSONObject d : all()) {
                long[] c = awardCounts(n, d);
                for (int l = 1; l <= 6; l++) {
                    count[l] += c[l];
                    money[l] += c[l] * amount(d, l);
                }
            }
        }
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int l = 1; l <= 6; l++) out.add(o("level", l, "awardsCount", count[l], "awardsMoney", money[l]));
        return out;
    }

    // ---------------------------------------------------------------- statistics

    static Map<Integer, JSONObject> omissionCache;
    static int omissionSize;

    static final int[] PRIMES = {2, 3, 5, 7, 11, 13, 17, 19, 23, 29, 31};

    /** Omissions as of each draw (that draw included), oldest to newest. */
    static Map<Integer, JSONObject> omissions() {
        List<JSONObject> all = all();
        if (omissionCache != null && omissionSize == all.size()) return omissionCache;
        Map<Integer, JSONObject> out = new HashMap<Integer, JSONObject>();
        int[] red = new int[33], blue = new int[16], oe = new int[7], bs = new int[7], pc = new int[7];
        for (JSONObject d : all) {
            int[] r = reds(d);
            for (int i = 0; i < 33; i++) red[i] = has(r, i + 1) ? 0 : red[i] + 1;
            for (int i = 0; i < 16; i++) blue[i] = d.getIntValue("blue") == i + 1 ? 0 : blue[i] + 1;
            int odd = 0, big = 0, prime = 0;
            int[] a012 = new int[3], zones = new int[3];
            for (int v : r) {
                odd += v % 2;
                big += v > 16 ? 1 : 0;
                prime += Arrays.binarySearch(PRIMES, v) >= 0 ? 1 : 0;
                a012[v % 3]++;
                zones[(v - 1) / 11]++;
            }
            for (int k = 0; k < 7; k++) {
                oe[k] = k == odd ? 0 : oe[k] + 1;
                bs[k] = k == big ? 0 : bs[k] + 1;
                pc[k] = k == prime ? 0 : pc[k] + 1;
            }
            out.put(d.getIntValue("issue"), o("redOmissions", red.clone(), "blueOmissions", blue.clone(),
                    "oddEvenOmissions", oe.clone(), "oddNum", odd, "bigSmallOmissions", bs.clone(), "bigNum", big,
                    "primeCompositeOmissions", pc.clone(), "primeNum", prime, "a012Ratio", a012, "sanQuRatio", zones));
        }
        omissionCache = out;
        omissionSize = all.size();
        return out;
    }

    static JSONObject hotCool(int count) {
        int[] red = new int[33], blue = new int[16];
        for (JSONObject d : newestFirst(count)) {
            for (int v : reds(d)) red[v - 1]++;
            blue[d.getIntValue("blue") - 1]++;
        }
        return o("redHotCools", red, "blueHotCools", blue);
    }

    /** Omissions of the last issueCount draws (newest last) and hot/cold counts over 3, 5 and 10 draws. */
    static Object hotCools(Req r) {
        List<JSONObject> all = all();
        int n = Math.max(1, r.i("issueCount", 3));
        return o("omissions", withOmissions(all.subList(Math.max(0, all.size() - n), all.size())),
                "hotCools", Arrays.asList(hotCool(3), hotCool(5), hotCool(10)));
    }

    static Object dataCollection(Req r) {
        List<JSONObject> recent = newestFirst(Math.max(1, r.i("drawnDataCount", 30)));
        List<JSONObject> drawn = new ArrayList<JSONObject>();
        for (JSONObject d : recent) drawn.add(drawnData(d, true, true));
        JSONArray rankingTypes = new JSONArray();
        rankingTypes.addAll(Arrays.asList("Expert", "Red12", "Red20", "RedDan1", "RedDan2", "RedDan3", "Blue3",
                "Blue5", "Sales", "SpeciallyInvited", "FreeList"));
        return o("drawnDatas", drawn, "currentGame", currentGame(), "sumAward", forecastAwardSum(null),
                "totalAmountInPool", latest().getLongValue("pool"), "genoModel", genoModel(recent),
                "chromosomeStandard", chromosomeStandard(recent), "rankingTypeList", rankingTypes,
                "forecastParams", Plans.defaultParams());
    }

    /** 49 cells (33 red then 16 blue): occurrences over the draws, current omission, share. */
    static JSONObject genoModel(List<JSONObject> recent) {
        Map<Integer, JSONObject> om = omissions();
        JSONObject last = om.get(recent.get(0).getIntValue("issue"));
        int[] occ = new int[49];
        for (JSONObject d : recent) {
            for (int v : reds(d)) occ[v - 1]++;
            occ[32 + d.getIntValue("blue")]++;
        }
        JSONArray cells = new JSONArray();
        int maxRO = 0, maxRM = 0, minRO = Integer.MAX_VALUE, maxBO = 0, maxBM = 0, minBO = Integer.MAX_VALUE;
        for (int i = 0; i < 49; i++) {
            boolean red = i < 33;
            int omitted = red ? last.getJSONArray("redOmissions").getIntValue(i)
                    : last.getJSONArray("blueOmissions").getIntValue(i - 33);
            cells.add(o("occurrence2", occ[i], "omitted2", omitted,
                    "capacity2", (float) occ[i] / (recent.size() * (red ? 6 : 1))));
            if (red) {
                maxRO = Math.max(maxRO, occ[i]);
                minRO = Math.min(minRO, occ[i]);
                maxRM = Math.max(maxRM, omitted);
            } else {
                maxBO = Math.max(maxBO, occ[i]);
                minBO = Math.min(minBO, occ[i]);
                maxBM = Math.max(maxBM, omitted);
            }
        }
        return o("models", cells, "maxRedOccurrence", maxRO, "minRedOccurrence", minRO, "maxRedOmitted", maxRM,
                "maxBlueOccurrence", maxBO, "minBlueOccurrence", minBO, "maxBlueOmitted", maxBM);
    }

    /** Averages of the red-ball features the app's scorer uses, over the given draws. */
    static JSONObject chromosomeStandard(List<JSONObject> recent) {
        double ac = 0, avg = 0, sum = 0, cont = 0, interval = 0, odd = 0, tail = 0, span = 0, repeat = 0, minus = 0;
        for (JSONObject d : recent) {
            int[] r = reds(d);
            Arrays.sort(r);
            JSONObject prev = find(previousIssue(d.getIntValue("issue")));
            int[] p = prev == null ? new int[0] : reds(prev);
            Set<Integer> diffs = new HashSet<Integer>();
            int s = 0;
            int[] tails = new int[10];
            for (int i = 0; i < 6; i++) {
                s += r[i];
                odd += r[i] % 2;
                tails[r[i] % 10]++;
                for (int j = i + 1; j < 6; j++) diffs.add(r[j] - r[i]);
                if (i > 0 && r[i] - r[i - 1] == 1) cont++;
                if (i > 0 && r[i] - r[i - 1] == 2) interval++;
                repeat += has(p, r[i]) ? 1 : 0;
                minus += has(p, r[i] + 1) ? 1 : 0;
            }
            for (int t : tails) tail += t > 1 ? t : 0;
            ac += diffs.size() - 5;
            sum += s;
            avg += s / 6;
            span += r[5] - r[0];
        }
        int n = Math.max(1, recent.size());
        return o("issue", recent.get(0).getIntValue("issue"), "ac", (float) (ac / n), "average", (float) (avg / n),
                "sum", (float) (sum / n), "continuous", (float) (cont / n), "interval", (float) (interval / n),
                "oddCount", (float) (odd / n), "sameTail", (float) (tail / n), "span", (float) (span / n),
                "repeatLast", (float) (repeat / n), "minusOne", (float) (minus / n));
    }

    static int previousIssue(int issue) {
        int prev = 0;
        for (JSONObject d : all()) {
            if (d.getIntValue("issue") < issue) prev = d.getIntValue("issue");
        }
        return prev;
    }

    static Object search(Req r) {
        String cond = r.s("searchCondition");
        int begin = r.i("beginIssue", 0), count = r.i("count", 30);
        boolean allDraws = cond.isEmpty() || "0".equals(cond);
        boolean issueQuery = cond.matches("\\d{4,7}");
        int[] wanted = new int[0];
        if (!allDraws && !issueQuery) {
            List<Integer> w = new ArrayList<Integer>();
            for (String t : cond.split("[^0-9]+")) {
                if (!t.isEmpty()) w.add(Integer.parseInt(t));
            }
            wanted = toArray(w);
        }
        List<JSONObject> out = new ArrayList<JSONObject>();
        List<JSONObject> all = all();
        Collections.reverse(all);
        for (JSONObject d : all) {
            int issue = d.getIntValue("issue");
            if (begin > 0 && issue >= begin) continue;
            boolean match = allDraws || (issueQuery ? String.valueOf(issue).contains(cond) : wanted.length > 0);
            for (int v : wanted) match &= has(reds(d), v) || d.getIntValue("blue") == v;
            if (match) out.add(drawnData(d, true, false));
            if (out.size() >= count) break;
        }
        // The draw detail screen asks for one issue with count 1 and reads a single object.
        if (count == 1 && cond.matches("\\d{7}")) {
            if (out.isEmpty()) throw new Fail(FAIL, "没有该期开奖数据");
            return out.get(0);
        }
        return out;
    }

    // ---------------------------------------------------------------- reports and rankings

    static List<JSONObject> plansOf(String listName, int issue) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : list(listName)) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("issue") == issue && p.getIntValue("isDeleted") == 0) out.add(p);
        }
        return out;
    }

    /** Per drawn issue, newest first: how the stored forecast plans of that issue did. */
    static Object issueReports(Req r) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject d : page(newestFirst(Integer.MAX_VALUE), r.i("startIndex", 0), r.i("count", 20))) {
            out.add(issueReport(d.getIntValue("issue")));
        }
        return out;
    }

    /** How the stored forecast plans of one issue did. */
    static JSONObject issueReport(int issue) {
        int redHits = 0, blueHits = 0, awardCount = 0, best = 0;
        long money = 0;
        List<JSONObject> plans = plansOf("forecastPlans", issue);
        for (JSONObject p : plans) {
            judge(p, null);
            redHits += p.getIntValue("redHit");
            blueHits += p.getIntValue("blueHit");
            int level = p.getIntValue("awardLevel");
            if (level > 0) {
                awardCount++;
                best = best == 0 ? level : Math.min(best, level);
            }
            money += p.getLongValue("money");
        }
        return o("issue", issue, "forecastCount", plans.size(), "redHits", redHits, "blueHits", blueHits,
                "awardCount", awardCount, "awardMoney", money, "awardLevel", best);
    }

    static Object issueNeighbours(int issue) {
        int prev = 0, next = 0;
        for (JSONObject d : all()) {
            int i = d.getIntValue("issue");
            if (i < issue) {
                prev = i;
            } else if (i > issue && next == 0) {
                next = i;
            }
        }
        return o("issues", o("prevIssue", prev, "nextIssue", next));
    }

    static long forecastAwardSum(String userName) {
        long sum = 0;
        for (Object o : list("forecastPlans")) {
            JSONObject p = (JSONObject) o;
            if (userName == null || userName.equals(p.getString("userName"))) {
                judge(p, null);
                sum += p.getLongValue("money");
            }
        }
        return sum;
    }

    /** Rankings of users by bought-plan winnings and by forecast ball hits. */
    static Object awardRanking(String me) {
        Map<String, long[]> bought = new HashMap<String, long[]>(), forecast = new HashMap<String, long[]>();
        for (Object o : list("boughtPlans")) {
            JSONObject p = (JSONObject) o;
            judge(p, "boughtPlanAwards");
            long[] t = bought.computeIfAbsent(p.getString("userName"), k -> new long[2]);
            t[0] += p.getLongValue("money");
            for (Object a : p.getJSONArray("boughtPlanAwards") == null ? new JSONArray() : p.getJSONArray("boughtPlanAwards")) {
                t[1] += ((JSONObject) a).getLongValue("count");
            }
        }
        for (Object o : list("forecastPlans")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("isDeleted") != 0) continue;
            judge(p, null);
            long[] t = forecast.computeIfAbsent(p.getString("userName"), k -> new long[2]);
            t[0] += p.getLongValue("money");
            t[1] += p.getIntValue("ballHits");
        }
        JSONObject b = rankingBlock(bought, me, "awardCount");
        JSONObject f = rankingBlock(forecast, me, "ballCount");
        f.put("ballRanking", f.remove("awardCountRanking"));
        f.put("ballRankings", f.remove("awardCountRankings"));
        return o("boughtStatistic", b, "forecastStatistic", f);
    }

    static JSONObject rankingBlock(final Map<String, long[]> totals, String me, String countKey) {
        List<String> byMoney = new ArrayList<String>(totals.keySet()), byCount = new ArrayList<String>(totals.keySet());
        Collections.sort(byMoney, (a, b) -> Long.compare(totals.get(b)[0], totals.get(a)[0]));
        Collections.sort(byCount, (a, b) -> Long.compare(totals.get(b)[1], totals.get(a)[1]));
        JSONArray moneyList = new JSONArray(), countList = new JSONArray();
        for (int i = 0; i < Math.min(10, byMoney.size()); i++) {
            moneyList.add(o("awardMoney", totals.get(byMoney.get(i))[0], "num", i + 1, "userName", byMoney.get(i)));
            countList.add(o(countKey, totals.get(byCount.get(i))[1], "num", i + 1, "userName", byCount.get(i)));
        }
        long[] mine = me == null ? null : totals.get(me);
        return o("awardRanking", mine == null ? 0 : byMoney.indexOf(me) + 1, "userCount", totals.size(),
                "awardMoney", mine == null ? 0 : mine[0], countKey, mine == null ? 0 : mine[1],
                "awardCountRanking", mine == null ? 0 : byCount.indexOf(me) + 1,
                "awardCountRankings", countList, "awardRankings", moneyList);
    }
}
