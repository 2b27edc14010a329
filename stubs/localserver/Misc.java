/*
 * Stand-in: a local replacement of the app's back-end server, for running and testing on this
 * machine. News articles and thanks (from seed.json), ad calls as plain stand-ins (no ads), the
 * share page and static files (avatars, the ranking help page, the captcha image).
 */
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static localserver.LocalServer.*;

public class Misc {

    static void register() {
        LocalServer.register("infoPublishMoreList", r -> news(r.s("key"), r.l("id", 0), null, r.i("size", 5)));
        LocalServer.register("infoPublishLatestList", r -> news(r.s("key"), 0, null, r.i("size", 5)));
        LocalServer.register("infoPublishLessListByTime", r -> news(r.s("key"), 0, r.s("time"), r.i("size", 5)));
        LocalServer.register("getThanksClient", r -> {
            JSONArray a = seedData().getJSONArray("thanks");
            return a == null ? new JSONArray() : a;
        });
        // Ads are plain stand-ins: no promotion objects, an empty splash (no image = none), statistics ignored.
        LocalServer.register("getExtendObjectByKey", r -> new JSONArray());
        LocalServer.register("getNavigation", r -> o("id", 0, "title", "", "imageUrl", "", "linkUrl", ""));
        LocalServer.register("updateStatistics", r -> "");
        LocalServer.register("share", r -> sharePage(r.s("data")));
    }

    /** Materials of a key, newest first: below the id cursor, or modified before a time. Bare JSON array. */
    static Raw news(String key, long cursor, String time, int size) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray articles = seedData().getJSONArray("articles");
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (Object o : articles == null ? new JSONArray() : articles) all.add((JSONObject) o);
        sortDesc(all, "id");
        for (JSONObject m : all) {
            if (!key.isEmpty() && !key.equals(m.getString("key"))) continue;
            if (cursor > 0 && m.getLongValue("id") >= cursor) continue;
            if (time != null && !time.isEmpty() && m.getString("modify").compareTo(time) >= 0) continue;
            out.add(m);
            if (out.size() >= Math.max(1, size)) break;
        }
        return new Raw("application/json;charset=UTF-8", JSON.toJSONString(out));
    }

    /**
     * The share/report page. Its data is the app's packing (CryptoUtils) of a JSON object: the URL-safe
     * Base64 of its UTF-8 text. A draw detail or an issue report (types 2 and 4) shows the draw of the
     * issue it names, an issue report also how that issue's forecast plans did; the other reports name
     * no issue and show the latest draw and the current game.
     */
    static Raw sharePage(String data) {
        JSONObject report;
        try {
            report = JSON.parseObject(new String(Base64.getUrlDecoder().decode(data), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Fail(PARAM_ERROR, "分享数据错误");
        }
        int type = report.getIntValue("type");
        boolean byIssue = type == 2 || type == 4;
        JSONObject d = byIssue ? Draws.find(report.getIntValue("issue")) : Draws.latest();
        StringBuilder body = new StringBuilder();
        if (d == null) {
            body.append("<h3>双色球 第").append(report.getIntValue("issue")).append("期 暂无开奖数据</h3>");
        } else {
            StringBuilder balls = new StringBuilder();
            for (int v : Draws.reds(d)) balls.append("<span class='r'>").append(String.format("%02d", v)).append("</span>");
            balls.append("<span class='b'>").append(String.format("%02d", d.getIntValue("blue"))).append("</span>");
            body.append("<h3>双色球 第" + d.getIntValue("issue") + "期 开奖</h3><p>" + balls + "</p>"
                    + "<p>开奖日期 " + d.getString("date") + "，奖池 " + d.getLongValue("pool") + " 元</p>");
        }
        if (type == 4 && d != null) {
            JSONObject r = Draws.issueReport(d.getIntValue("issue"));
            body.append("<p>本期预测 " + r.getIntValue("forecastCount") + " 注，命中红球 " + r.getIntValue("redHits")
                    + " 个、蓝球 " + r.getIntValue("blueHits") + " 个，中奖 " + r.getIntValue("awardCount") + " 注，奖金 "
                    + r.getLongValue("awardMoney") + " 元</p>");
        }
        if (!byIssue) {
            JSONObject game = Draws.currentGame();
            body.append("<p>下期 " + game.getIntValue("issue") + " 开奖时间 " + game.getString("drawnDate") + "</p>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>双色球</title><style>"
                + "span{display:inline-block;width:2em;line-height:2em;border-radius:1em;color:#fff;text-align:center;margin:2px}"
                + ".r{background:#d33}.b{background:#36c}</style></head><body>" + body + "</body></html>";
        return new Raw("text/html;charset=UTF-8", html);
    }

    static Object staticFile(String path, String last) throws IOException {
        if (path.contains("/files/") && !last.contains("..")) {
            File f = new File(Accounts.filesDir(), last);
            if (f.isFile()) {
                return new Raw(last.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f.toPath()));
            }
        }
        if ("expertRankingQuestion.html".equals(last)) {
            return new Raw("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>排行说明</title>"
                    + "</head><body><h3>专家排行说明</h3><p>排行按近10期已开奖预测的命中期数排序，同分看当前连中期数，再看累计命中。</p>"
                    + "<p>红球12码命中3个及以上、红球20码命中5个及以上、胆码全中、蓝球命中即算命中。</p></body></html>");
        }
        if ("verifyImage.jsp".equals(last)) return captcha();
        if ("partnerBuy.html".equals(last)) return partnerBuyPage();
        if (DiscoverPages.page(last) != null) return DiscoverPages.page(last);
        if (WEB_PAGES.contains(last)) return webPage(last);
        return new Fail(FAIL, "not found: " + path);
    }

    static Raw captcha() throws IOException {
        System.setProperty("java.awt.headless", "true");
        String code = String.format("%04d", Accounts.RANDOM.nextInt(10000));
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.drawString(code, 20, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    /**
     * Stand-in for a partner's buying page (the partner sites can't be had): its script reads the
     * page's query (playCode, numbers, multiple, issues; plans split by '|'), buys them for the
     * current game at once and reports the purchase to the app's "confirm_buy_external" bridge in
     * the partner's callback format (plans split by '&', play codes by '#', multiples by ',').
     */
    static Raw partnerBuyPage() {
        int issue = Draws.currentGame().getIntValue("issue");
        String script = "var q = {}, pairs = location.search.substring(1).split('&');"
                + "for (var i = 0; i < pairs.length; i++) { var k = pairs[i].indexOf('=');"
                + " q[pairs[i].substring(0, k)] = decodeURIComponent(pairs[i].substring(k + 1).replace(/\\+/g, ' ')); }"
                + "var plans = q.numbers.split('|'), multiples = [];"
                + "for (var j = 0; j < plans.length; j++) multiples.push(q.multiple);"
                + "confirm_buy_external.showSource('', 'ssq&" + issue + "', plans.join('&'), q.playCode.split('|').join('#'),"
                + " parseInt(q.issues || '1', 10), multiples.join(','), 0);";
        return new Raw("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>购彩</title></head>"
                + "<body><p>第" + issue + "期 购彩成功</p><script>" + script + "</script></body></html>");
    }

    /** The web pages the app opens (AppContext.ServerConfig): plain stand-ins. */
    static final List<String> WEB_PAGES = java.util.Arrays.asList("game.html", "sign.html", "integralMall.html",
            "chargeMall.html", "mall.html", "wxTransfer.html");

    /**
     * A plain page whose buttons call the object the app injects into it ("mallObj" on the web
     * screens, "pelrimexObj" on the points mall, "jsAuthExternal" on the generic web view).
     */
    static Raw webPage(String name) {
        String html = "<!DOCTYPE html><html><head><meta charset='UTF-8'><title>" + name.replace(".html", "") + "</title>"
                + "<script>function bridge(){return window.mallObj||window.pelrimexObj||window.jsAuthExternal;}</script>"
                + "</head><body><h3>" + name + "</h3>"
                + "<button onclick=\"bridge().toast('hello from " + name + "')\">toast</button> "
                + "<button onclick=\"bridge().login(location.href)\">login</button> "
                + "<button onclick=\"bridge().share('', document.title, 'shared from the page', location.href)\">share</button>"
                + "</body></html>";
        return new Raw("text/html;charset=UTF-8", html);
    }
}
