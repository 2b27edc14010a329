/*
 * Stand-in: a local replacement of the app's back-end server, for running and testing on this
 * machine. Accounts and wallet: sign-up with SMS codes (printed to stdout, nothing is sent),
 * login and tokens (third-party sign-in and binding are refused), profile (SSO) calls, points and balance ledgers, charges and withdrawals
 * (Alipay/UnionPay and payouts are plain stand-ins), coupons and achievements.
 */
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static localserver.LocalServer.*;

public class Accounts {

    static final long SMS_VALID_MS = 10 * 60 * 1000L;
    static final Random RANDOM = new Random();

    static void register() {
        LocalServer.register("login", Accounts::login);
        LocalServer.register("registerUser", Accounts::registerUser);
        LocalServer.register("thirdPartyLogin", Accounts::thirdPartyLogin);
        LocalServer.register("getVerifyCode", Accounts::verifyCode);
        LocalServer.register("bindCellphone", r -> {
            JSONObject u = r.user();
            checkCode(r.s("cellphone"), r.s("verifyCode"));
            JSONObject other = byCellphone(r.s("cellphone"));
            if (other != null && other != u) throw new Fail(CELLPHONE_EXIST, "该手机号已被绑定");
            u.put("cellphone", r.s("cellphone"));
            u.put("verified", true);
            return "绑定成功";
        });
        LocalServer.register("setPassword", r -> {
            JSONObject u = r.user();
            if (r.s("password").isEmpty()) throw new Fail(PASSWORD_EMPTY, "密码不能为空");
            u.put("password", r.s("password"));
            return "设置成功";
        });
        LocalServer.register("modifyPassword", r -> {
            JSONObject u = r.user();
            if (!r.s("oldPassword").equals(u.getString("password"))) throw new Fail(PASSWORD_ERROR, "原密码错误");
            if (r.s("newPassword").isEmpty()) throw new Fail(PASSWORD_EMPTY, "密码不能为空");
            u.put("password", r.s("newPassword"));
            return "修改成功";
        });
        LocalServer.register("setGender", r -> {
            r.user().put("gender", r.i("gender", 0));
            return "设置成功";
        });
        LocalServer.register("setNickName", r -> {
            JSONObject u = r.user();
            String nick = r.s("nickName");
            JSONObject other = byNickname(nick);
            if (nick.isEmpty() || (other != null && other != u)) throw new Fail(NICKNAME_EXIST, "昵称已存在");
            u.put("nickname", nick);
            return "设置成功";
        });
        LocalServer.register("setImage", r -> {
            JSONObject u = r.user();
            byte[] image;
            try {
                image = appBase64(r.s("imageString"));
            } catch (IllegalArgumentException e) {
                throw new Fail(PARAM_ERROR, "图片数据错误");
            }
            String name = "avatar_" + u.getString("userName") + "_" + nextId("image") + ".png";
            File dir = filesDir();
            dir.mkdirs();
            Files.write(new File(dir, name).toPath(), image);
            u.put("image", "files/" + name);
            return u.getString("image");
        });
        // Stand-in: third-party sign-in cannot be checked here, so binding is refused (Fail).
        LocalServer.register("bindThirdParty", r -> {
            r.user();
            throw new Fail(FAIL, "不支持第三方账号绑定");
        });
        LocalServer.register("getUserInfo", r -> {
            JSONObject u = r.user();
            int coupons = 0;
            for (JSONObject c : mine("coupons", u.getString("userName"))) {
                coupons += "UnUsed".equals(couponStatus(c)) ? 1 : 0;
            }
            return o("user", view(u, null), "integral", o("integral", u.getIntValue("integral")), "balance", wallet(u),
                    "totalCount", coupons, "isSign", false);
        });

        LocalServer.register("insertCharge", r -> charge(r, 3, "localserver-alipay-order-"));
        LocalServer.register("unionPayCharge", r -> charge(r, 8, "localserver-unionpay-tn-"));
        LocalServer.register("getChargeList", r -> cursor(mine("charges", r.user().getString("userName")), "chargeNo",
                r.l("chargeNo", -1), r.i("count", 20)));
        LocalServer.register("getWalletLineIncome", r -> cursor(mine("walletLines", r.user().getString("userName")),
                "walletLineNo", r.l("walletLineNo", -1), r.i("count", 20)));
        LocalServer.register("getWithdrewLines", r -> cursor(mine("withdrews", r.user().getString("userName")), "withdrewNo",
                r.l("lineNo", -1), r.i("count", 20)));
        LocalServer.register("insertWithdrewLine", Accounts::withdraw);
        LocalServer.register("getBalanceForWithdrew", r -> wallet(r.user()));
        LocalServer.register("getIntegralRecords", r -> cursor(mine("integralRecords", r.user().getString("userName")), "id",
                r.l("", -1), r.i("count", 20)));
        LocalServer.register("getCoupons", r -> {
            List<JSONObject> out = new ArrayList<JSONObject>();
            for (JSONObject c : mine("coupons", r.user().getString("userName"))) {
                c.put("couponStatus", couponStatus(c));
                out.add(c);
            }
            int size = Math.max(1, r.i("pageCount", 20));
            return page(out, Math.max(0, r.i("pageNo", 0)) * size, size);
        });
        LocalServer.register("getAchievements", Accounts::achievements);
        LocalServer.register("reportAchievements", Accounts::reportAchievements);
    }

    /** The app's alphabet for Base64 (its Base64Codec), in the order of the standard one. */
    static final String APP_BASE64 = "ghijk67stuJKLM89rvwxyzAlmnOUV+/abcdefPQRSTopqCDEFG012345BHINWXYZ";
    static final String STANDARD_BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /** Decodes the app's Base64 text (its encoder puts a space after every 60 characters). */
    static byte[] appBase64(String text) {
        StringBuilder standard = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c <= ' ') continue;
            int i = APP_BASE64.indexOf(c);
            if (c != '=' && i < 0) throw new IllegalArgumentException("not in the alphabet: " + c);
            standard.append(c == '=' ? c : STANDARD_BASE64.charAt(i));
        }
        return Base64.getDecoder().decode(standard.toString());
    }

    // ---------------------------------------------------------------- users and tokens

    static JSONObject newUser(String nickname, String cellphone, String password) {
        long id = nextId("user");
        String userName = String.valueOf(10000000L + id);
        JSONObject u = o("id", id, "userName", userName, "nickname", nickname == null ? "彩友" + userName : nickname,
                "cellphone", cellphone, "password", password, "gender", 0, "image", "", "verified", cellphone != null,
                "createdDate", now(), "integral", 0, "sumAble", 0.0, "sumFreeze", 0.0, "sumHeap", 0.0,
                "thirdPartyUsersList", new JSONArray());
        users().put(userName, u);
        JSONArray templates = seedData().getJSONArray("coupons");
        if (templates != null) {
            Calendar c = Calendar.getInstance(ZONE);
            for (Object t : templates) {
                JSONObject coupon = (JSONObject) ((JSONObject) t).clone();
                Calendar exp = (Calendar) c.clone();
                exp.add(Calendar.DAY_OF_MONTH, coupon.getIntValue("validDays"));
                coupon.remove("validDays");
                coupon.put("id", nextId("coupon"));
                coupon.put("userName", userName);
                coupon.put("couponStatus", "UnUsed");
                coupon.put("expiredTime", format(exp.getTime(), "yyyy-MM-dd HH:mm:ss"));
                list("coupons").add(coupon);
            }
        }
        return u;
    }

    /** The User the app keeps: with a fresh token when given; its password only says whether one is set. */
    static JSONObject view(JSONObject u, String token) {
        String password = u.getString("password");
        JSONObject v = o("userName", u.getString("userName"), "nickname", u.getString("nickname"),
                "password", password == null || password.isEmpty() ? "" : "******",
                "image", u.getString("image"), "gender", u.getIntValue("gender"), "cellphone", u.getString("cellphone"),
                "verified", u.getBooleanValue("verified"), "createdDate", u.getString("createdDate"),
                "loginId", u.getString("cellphone") != null ? u.getString("cellphone") : u.getString("nickname"),
                "loginType", u.getString("cellphone") != null ? "1" : "0",
                "thirdPartyUsersList", u.getJSONArray("thirdPartyUsersList"));
        if (token != null) v.put("token", token);
        return v;
    }

    static String newToken(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        map("tokens").put(token, u.getString("userName"));
        return token;
    }

    static JSONObject byCellphone(String phone) {
        for (Object o : users().values()) {
            if (phone.equals(((JSONObject) o).getString("cellphone"))) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject byNickname(String nick) {
        for (Object o : users().values()) {
            if (nick.equals(((JSONObject) o).getString("nickname"))) return (JSONObject) o;
        }
        return null;
    }

    static Object login(Req r) {
        String id = r.s("loginId");
        JSONObject u = "1".equals(r.s("loginType")) ? byCellphone(id) : byNickname(id);
        if (u == null) u = users().getJSONObject(id);
        if (u == null) throw new Fail(NO_REGIST, "用户不存在");
        if (r.s("password").isEmpty()) throw new Fail(PASSWORD_EMPTY, "密码不能为空");
        if (u.getString("password") == null || u.getString("password").isEmpty()) {
            throw new Fail(NO_PASSWORD, "该账号未设置密码");
        }
        if (!r.s("password").equals(u.getString("password"))) throw new Fail(PASSWORD_ERROR, "密码错误");
        return view(u, newToken(u));
    }

    static Object registerUser(Req r) {
        String phone = r.s("cellphone");
        if (phone.isEmpty()) throw new Fail(PARAM_ERROR, "手机号不能为空");
        if (byCellphone(phone) != null) throw new Fail(USER_EXIST, "该手机号已注册");
        if (r.s("password").isEmpty()) throw new Fail(PASSWORD_EMPTY, "密码不能为空");
        checkCode(phone, r.s("verifyCode"));
        JSONObject u = newUser(null, phone, r.s("password"));
        u.put("channel", r.s("channel"));
        return view(u, newToken(u));
    }

    /** Stand-in: the third-party id cannot be checked here, so the sign-in is refused (Fail). */
    static Object thirdPartyLogin(Req r) {
        throw new Fail(FAIL, "不支持第三方登录");
    }

    /** Stand-in for the SMS: the code is kept and printed here, nothing is sent. */
    static Object verifyCode(Req r) {
        String phone = r.s("cellphone");
        if (!phone.matches("1\\d{10}")) throw new Fail(PARAM_ERROR, "手机号格式错误");
        JSONObject owner = byCellphone(phone);
        if ("authServer".equals(r.suffix)) {
            if (owner != null && owner != r.user()) throw new Fail(CELLPHONE_EXIST, "该手机号已被绑定");
        } else if ("1".equals(r.s("useType")) && owner != null) {
            throw new Fail(CELLPHONE_EXIST, "该手机号已注册");
        } else if ("2".equals(r.s("useType")) && owner == null) {
            throw new Fail(NO_REGIST, "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        map("sms").put(phone, o("code", code, "time", System.currentTimeMillis()));
        System.out.println("[localserver] SMS verify code for " + phone + ": " + code);
        return "验证码已发送";
    }

    static void checkCode(String phone, String code) {
        JSONObject sms = map("sms").getJSONObject(phone);
        if (sms == null || System.currentTimeMillis() - sms.getLongValue("time") > SMS_VALID_MS) {
            throw new Fail(SMS_CODE_INVALID, "验证码已失效");
        }
        if (!sms.getString("code").equals(code)) throw new Fail(SMS_CODE_ERROR, "验证码错误");
        map("sms").remove(phone);
    }

    static File filesDir() {
        File parent = stateFile.getAbsoluteFile().getParentFile();
        return new File(parent, "localserver-files");
    }

    // ---------------------------------------------------------------- wallet and points

    static JSONObject wallet(JSONObject u) {
        return o("sumAble", round2(u.getDoubleValue("sumAble")), "sumFreeze", round2(u.getDoubleValue("sumFreeze")),
                "sumHeap", round2(u.getDoubleValue("sumHeap")));
    }

    static void walletLine(String user, double amount, int transType, String remark) {
        long no = nextId("walletLine");
        list("walletLines").add(o("id", no, "walletLineNo", no, "userName", user, "amount", round2(amount),
                "transType", transType, "status", 1, "remark", remark, "createDateTime", now(), "endDateTime", now()));
    }

    static void points(JSONObject u, int delta, String memo) {
        u.put("integral", u.getIntValue("integral") + delta);
        list("integralRecords").add(o("id", nextId("integral"), "userName", u.getString("userName"), "integral", Math.abs(delta),
                "type", delta >= 0 ? "Income" : "Expenditure", "memo", memo, "createdDate", now()));
    }

    /**
     * Takes a payment from the user: payType 0 from the balance (8003 when short), 3 in points at
     * 100 a yuan (8003 too when short: the app's pay listeners switch channel on 8003 only). 1 (Alipay) and 2 (UnionPay) are stand-ins: nothing is paid
     * here, a dummy order string is returned for the SDK stand-in, which reports the result.
     */
    static String debit(JSONObject u, int payType, double yuan, String memo) {
        if (payType == 1 || payType == 2) {
            return (payType == 1 ? "localserver-alipay-order-" : "localserver-unionpay-tn-") + nextId("order");
        }
        if (payType == 3) {
            int cost = (int) Math.round(yuan * 100);
            if (u.getIntValue("integral") < cost) throw new Fail(INSUFFICIENT_FUNDS, "积分不足");
            points(u, -cost, memo);
            return null;
        }
        if (u.getDoubleValue("sumAble") + 1e-9 < yuan) throw new Fail(INSUFFICIENT_FUNDS, "余额不足");
        u.put("sumAble", round2(u.getDoubleValue("sumAble") - yuan));
        walletLine(u.getString("userName"), yuan, 2000, memo);
        return null;
    }

    /** Pays an expert what a buyer paid: points for a points payment, else balance. */
    static void payTo(String userName, int payType, double yuan, String memo) {
        if (payType == 3) {
            points(users().getJSONObject(userName), (int) Math.round(yuan * 100), memo);
        } else {
            credit(userName, yuan, memo);
        }
    }

    static void credit(String userName, double yuan, String memo) {
        JSONObject u = users().getJSONObject(userName);
        u.put("sumAble", round2(u.getDoubleValue("sumAble") + yuan));
        u.put("sumHeap", round2(u.getDoubleValue("sumHeap") + yuan));
        walletLine(userName, yuan, 3, memo);
    }

    /** Stand-in: records an unpaid charge and returns a dummy order string for the payment SDK stand-in. */
    static Object charge(Req r, int chargeType, String prefix) {
        JSONObject u = r.user();
        double amount = r.d("amount", -1);
        if (amount <= 0) throw new Fail(AMOUNT_ERROR, "金额错误");
        if (amount > 50000) throw new Fail(CHARGE_LIMIT, "单笔充值不能超过50000元");
        long no = nextId("charge");
        list("charges").add(o("id", no, "chargeNo", no, "userName", u.getString("userName"), "amount", round2(amount),
                "chargeType", chargeType, "status", 1, "createDateTime", now(), "successDateTime", null));
        return prefix + no;
    }

    static Object withdraw(Req r) {
        JSONObject u = r.user();
        double amount;
        try {
            amount = Double.parseDouble(r.s("withdrewAmount"));
        } catch (NumberFormatException e) {
            throw new Fail(AMOUNT_ERROR, "金额错误");
        }
        if (amount <= 0) throw new Fail(AMOUNT_ERROR, "金额错误");
        // A balance of 10 or less may be withdrawn whole (the app then locks the amount to it).
        if (amount < 10 && Math.abs(amount - u.getDoubleValue("sumAble")) > 1e-9) throw new Fail(WITHDREW_MIN, "单次提现不能少于10元");
        if (amount > 5000) throw new Fail(WITHDREW_MAX, "单次提现不能超过5000元");
        if (amount > u.getDoubleValue("sumAble") + 1e-9) throw new Fail(BALANCE_ERROR, "可提现余额不足");
        for (JSONObject w : mine("withdrews", u.getString("userName"))) {
            if (w.getIntValue("status") == 0) throw new Fail(BEING_AUDIT, "上一笔提现正在审核");
            long days = (System.currentTimeMillis() - w.getLongValue("time")) / 86400000L;
            if (days < 7) throw new Fail(WITHDRAWAL_REPEAT, "7天内只能提现一次", 7 - days);
        }
        u.put("sumAble", round2(u.getDoubleValue("sumAble") - amount));
        u.put("sumFreeze", round2(u.getDoubleValue("sumFreeze") + amount));
        long no = nextId("withdrew");
        // The payout itself is a stand-in: the line stays under audit (status 0) with the amount frozen.
        list("withdrews").add(o("id", no, "withdrewNo", no, "userName", u.getString("userName"), "withdrewAmount", round2(amount),
                "status", 0, "payType", 0, "payAccount", r.s("payAccount"), "sourceId", r.i("sourceId", 1), "remark", "审核中",
                "createdDate", now(), "successDate", null, "time", System.currentTimeMillis()));
        return "提现申请已提交";
    }

    static String couponStatus(JSONObject c) {
        if ("UnUsed".equals(c.getString("couponStatus")) && c.getString("expiredTime").compareTo(now()) < 0) {
            return "Expired";
        }
        return c.getString("couponStatus");
    }

    // ---------------------------------------------------------------- achievements

    static JSONObject progress(String user) {
        JSONObject all = map("achievements").getJSONObject(user);
        if (all == null) {
            all = new JSONObject();
            map("achievements").put(user, all);
        }
        return all;
    }

    static int levelOf(JSONObject config, long value) {
        int level = 0;
        for (Object o : config.getJSONArray("levels")) {
            if (value >= ((JSONObject) o).getLongValue("value")) {
                level = Math.max(level, ((JSONObject) o).getIntValue("level"));
            }
        }
        return level;
    }

    static JSONArray configs() {
        JSONArray a = seedData().getJSONArray("achievements");
        return a == null ? new JSONArray() : a;
    }

    static Object achievements(Req r) {
        JSONObject u = r.user();
        JSONObject prog = progress(u.getString("userName"));
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : configs()) {
            JSONObject c = (JSONObject) o;
            JSONObject p = prog.getJSONObject(c.getString("code"));
            long value = p == null ? 0 : p.getLongValue("value");
            int level = levelOf(c, value);
            boolean updated = p != null && level > p.getIntValue("seenLevel");
            if (p != null) p.put("seenLevel", level);
            out.add(o("code", c.getString("code"), "type", c.getString("type"), "value", value, "level", level,
                    "levels", c.getJSONArray("levels"), "configId", c.getIntValue("configId"),
                    "achievementName", c.getString("achievementName"), "achievementDescribe", c.getString("achievementDescribe"),
                    "isUpdated", updated, "userName", u.getString("userName")));
        }
        return out;
    }

    /** Points for reaching a level, as the app tells its users: 20, 50 and 100 for levels 1 to 3, none above. */
    static int rewardOf(int level) {
        return level == 1 ? 20 : level == 2 ? 50 : level == 3 ? 100 : 0;
    }

    /** Adds the reported increments; each level reached pays its reward in points. */
    static Object reportAchievements(Req r) {
        JSONObject u = r.user();
        JSONObject prog = progress(u.getString("userName"));
        boolean rose = false;
        for (Object o : r.arr("achievements")) {
            JSONObject in = (JSONObject) o;
            String code = in.getString("code");
            JSONObject config = null;
            for (Object c : configs()) {
                if (((JSONObject) c).getString("code").equals(code)) config = (JSONObject) c;
            }
            if (config == null) continue;
            JSONObject p = prog.getJSONObject(code);
            if (p == null) {
                p = o("value", 0L, "seenLevel", 0);
                prog.put(code, p);
            }
            int before = levelOf(config, p.getLongValue("value"));
            p.put("value", p.getLongValue("value") + Math.max(0, in.getLongValue("value")));
            int after = levelOf(config, p.getLongValue("value"));
            for (int level = before + 1; level <= after; level++) {
                if (rewardOf(level) > 0) {
                    points(u, rewardOf(level), "成就 " + config.getString("achievementName") + " 达到" + level + "级");
                }
                rose = true;
            }
        }
        return rose;
    }
}
