/*
 * Stand-in: a local replacement of the app's back-end server, for running and testing on this
 * machine. Core part: HTTP routing, form parsing, the {code,message,obj} envelope, token
 * sessions, ids, paging helpers and the JSON state file.
 */
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class LocalServer {

    public static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** Result codes (app/common/ApiTypes.ResultCode). */
    public static final int OK = 0, PARAM_ERROR = 1001, SERVER_ERROR = 1002, HAS_DATA = 1003, FAIL = 1004,
            RELOGIN = 2001, PASSWORD_ERROR = 2002, USER_EXIST = 2005, NO_REGIST = 2007,
            THIRD_PARTY_EXIST = 2008, NO_PASSWORD = 2015, LUCKY_NAME_EXIST = 2016,
            CELLPHONE_EXIST = 2018, SMS_CODE_INVALID = 2019, SMS_CODE_ERROR = 2024, PASSWORD_EMPTY = 2025,
            NICKNAME_EXIST = 2026, CHARGE_LIMIT = 8002, INSUFFICIENT_FUNDS = 8003, INTEGRAL_LESS = 8004,
            BALANCE_ERROR = 8006, AMOUNT_ERROR = 8008, WITHDRAWAL_REPEAT = 8009, WITHDREW_MIN = 8010,
            WITHDREW_MAX = 8011, BEING_AUDIT = 8012;

    /** One handler per action name. */
    public interface Action {
        Object run(Req r) throws Exception;
    }

    /** Ends a request with a result code other than Success. */
    public static class Fail extends RuntimeException {
        final int code;
        final Object obj;

        public Fail(int code, String message) {
            this(code, message, null);
        }

        public Fail(int code, String message, Object obj) {
            super(message);
            this.code = code;
            this.obj = obj;
        }
    }

    /** A reply sent as is, without the envelope (news list, pages, files). */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public Raw(String type, String body) {
            this(type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: action, suffix and form fields. */
    public static class Req {
        public final String action;
        public final String suffix;
        public final Map<String, String> p;

        Req(String action, String suffix, Map<String, String> p) {
            this.action = action;
            this.suffix = suffix;
            this.p = p;
        }

        public String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        public int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long l(String key, long def) {
            try {
                return Long.parseLong(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String key, double def) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean b(String key) {
            return "true".equalsIgnoreCase(s(key)) || "1".equals(s(key));
        }

        public JSONArray arr(String key) {
            String v = s(key);
            if (v.isEmpty() || "null".equals(v)) return new JSONArray();
            try {
                return JSON.parseArray(v);
            } catch (RuntimeException e) {
                throw new Fail(PARAM_ERROR, "参数错误: " + key);
            }
        }

        public JSONObject obj(String key) {
            String v = s(key);
            if (v.isEmpty() || "null".equals(v)) throw new Fail(PARAM_ERROR, "参数错误: " + key);
            try {
                return JSON.parseObject(v);
            } catch (RuntimeException e) {
                throw new Fail(PARAM_ERROR, "参数错误: " + key);
            }
        }

        /** The user the token belongs to; code 2001 (Relogin) when the token is unknown. */
        public JSONObject user() {
            JSONObject u = userOrNull();
            if (u == null) throw new Fail(RELOGIN, "登录已失效，请重新登录");
            return u;
        }

        public JSONObject userOrNull() {
            String name = db.getJSONObject("tokens").getString(s("token"));
            return name == null ? null : users().getJSONObject(name);
        }
    }

    static final Map<String, Action> ACTIONS = new HashMap<String, Action>();
    static JSONObject db;
    static File stateFile;
    static File dataDir;
    static final Object LOCK = new Object();
    static long requestNo;

    static HttpServer server;

    public static void main(String[] args) throws Exception {
        if (args.length > 2) dataDir = new File(args[2]);
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                new File(args.length > 1 ? args[1] : "target/localserver-state.json"));
        System.out.println("localserver listening on http://127.0.0.1:" + port + "/ (state " + stateFile + ")");
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) keeping its state in the given file; returns the port bound. */
    public static synchronized int start(int port, File state) throws IOException {
        stateFile = state;
        if (dataDir == null) dataDir = findDataDir();
        Draws.omissionCache = null;
        lastSaved = "";
        load();
        Draws.register();
        Plans.register();
        Experts.register();
        Accounts.register();
        Misc.register();
        synchronized (LOCK) {
            Draws.catchUp();
            Experts.seed();
            save();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LocalServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops a server started by start(). */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The data files (draws.csv, seed.json): 3rd argument, else next to the sources or in the working dir. */
    static File findDataDir() {
        String[] dirs = {"stubs/localserver", "localserver", "."};
        for (String d : dirs) {
            if (new File(d, "draws.csv").isFile()) return new File(d);
        }
        return new File(".");
    }

    static void register(String name, Action a) {
        ACTIONS.put(name, a);
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String last = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> form = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
            Object result;
            int code = OK;
            String message = "成功";
            Object obj = null;
            synchronized (LOCK) {
                if (!last.endsWith(".action")) {
                    result = Misc.staticFile(path, last);
                } else {
                    String name = last.substring(0, last.length() - ".action".length());
                    int us = name.indexOf('_');
                    String action = us < 0 ? name : name.substring(0, us);
                    String suffix = us < 0 ? "" : name.substring(us + 1);
                    Action a = ACTIONS.get(action);
                    if (a == null) {
                        result = new Fail(FAIL, "未知接口: " + name);
                    } else {
                        requestNo++;
                        if (Draws.catchUp()) Experts.seed();
                        try {
                            result = a.run(new Req(action, suffix, form));
                        } catch (Fail f) {
                            result = f;
                        }
                    }
                }
                save();
            }
            if (result instanceof Raw) {
                send(ex, 200, ((Raw) result).type, ((Raw) result).body);
                return;
            }
            if (result instanceof Fail) {
                code = ((Fail) result).code;
                message = ((Fail) result).getMessage();
                obj = ((Fail) result).obj;
            } else {
                obj = result;
            }
            JSONObject env = new JSONObject(true);
            env.put("code", code);
            env.put("message", message);
            env.put("obj", obj);
            String body = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect);
            send(ex, 200, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            String body = "{\"code\":" + SERVER_ERROR + ",\"message\":\"服务器异常\",\"obj\":null}";
            send(ex, 200, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- state

    static final String[] MAPS = {"users", "tokens", "sms", "seq", "forecastParams", "forecastFilters",
            "achievements", "numberPools"};
    static final String[] LISTS = {"draws", "forecastPlans", "boughtPlans", "luckyPlans", "favoritePlans",
            "expertForecasts", "unlocks", "consumptions", "bestows", "walletLines", "charges", "withdrews",
            "integralRecords", "coupons"};

    static void load() throws IOException {
        if (stateFile.isFile()) {
            db = JSON.parseObject(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8));
        } else {
            db = new JSONObject();
        }
        for (String m : MAPS) {
            if (db.getJSONObject(m) == null) db.put(m, new JSONObject());
        }
        for (String l : LISTS) {
            if (db.getJSONArray(l) == null) db.put(l, new JSONArray());
        }
        if (db.getJSONArray("draws").isEmpty()) Draws.seed(new File(dataDir, "draws.csv"));
    }

    static String lastSaved = "";

    static void save() throws IOException {
        String text = JSON.toJSONString(db, SerializerFeature.DisableCircularReferenceDetect);
        if (text.equals(lastSaved)) return;
        File dir = stateFile.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        File tmp = new File(stateFile.getPath() + ".tmp");
        Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        lastSaved = text;
    }

    static JSONObject seedData;

    /** Small fixed data (articles, thanks, coupons, experts, achievements, params) from seed.json. */
    static JSONObject seedData() {
        if (seedData == null) {
            try {
                seedData = JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, "seed.json").toPath()),
                        StandardCharsets.UTF_8));
            } catch (IOException e) {
                seedData = new JSONObject();
            }
        }
        return seedData;
    }

    public static JSONObject users() {
        return db.getJSONObject("users");
    }

    public static JSONArray list(String name) {
        return db.getJSONArray(name);
    }

    public static JSONObject map(String name) {
        return db.getJSONObject(name);
    }

    public static long nextId(String seq) {
        JSONObject s = map("seq");
        long id = s.getLongValue(seq) + 1;
        s.put(seq, id);
        return id;
    }

    public static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String format(Date date, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(ZONE);
        return f.format(date);
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Records of one user in a list, newest (highest id) first. */
    public static List<JSONObject> mine(String listName, String userName) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : list(listName)) {
            JSONObject j = (JSONObject) o;
            if (userName.equals(j.getString("userName"))) out.add(j);
        }
        sortDesc(out, "id");
        return out;
    }

    public static void sortDesc(List<JSONObject> l, final String key) {
        Collections.sort(l, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(b.getDoubleValue(key), a.getDoubleValue(key));
            }
        });
    }

    public static JSONObject byId(String listName, long id) {
        for (Object o : list(listName)) {
            if (((JSONObject) o).getLongValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    /** Offset paging: items [start, start + count). */
    public static <T> List<T> page(List<T> all, int start, int count) {
        start = Math.max(0, start);
        if (count <= 0) count = 20;
        if (start >= all.size()) return new ArrayList<T>();
        return new ArrayList<T>(all.subList(start, Math.min(all.size(), start + count)));
    }

    /** Cursor paging over a newest-first list: cursor -1 (or 0) = first page, else ids below it. */
    public static List<JSONObject> cursor(List<JSONObject> all, String idKey, long cursor, int count) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject j : all) {
            if (cursor <= 0 || j.getLongValue(idKey) < cursor) out.add(j);
        }
        return page(out, 0, count);
    }

    public static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }
}
