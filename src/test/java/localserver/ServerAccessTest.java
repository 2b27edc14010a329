/*
 * Tests of LocalServer over real HTTP: the server starts on a free port with its state file in a
 * new temporary directory, forms are posted to ".action" URLs, and the JSON envelope's code is
 * checked. A token is accepted only after login has issued it, and third-party sign-in and binding
 * answer 1004. Users are created directly under LocalServer.LOCK before the requests.
 */
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

public class ServerAccessTest {

    /**
     * The port the server actually bound, set once before the tests.
     */
    static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets start pick a free port and return it; the state file sits in a new temporary
        // directory.
        port = LocalServer.start(0, new File(Files.createTempDirectory("localserver").toFile(), "state.json"));
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    /** POSTs a form (key, value, ...) to an action and returns the envelope. */
    static JSONObject post(String action, String... kv) throws Exception {
        // Every body starts with clientType=1; values are URL-encoded, keys are not, and a
        // trailing key without a value is dropped because the loop needs i + 1 < length.
        StringBuilder body = new StringBuilder("clientType=1");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + action + ".action").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole response is read and parsed as UTF-8 JSON; HttpURLConnection throws from
        // getInputStream on an error status rather than returning a body.
        return JSON.parseObject(new String(LocalServer.readAll(c.getInputStream()), StandardCharsets.UTF_8));
    }

    @Test
    public void onlyTokensIssuedByLoginAreAccepted() throws Exception {
        // The user is created under LOCK, the same lock the server holds around its shared state.
        synchronized (LocalServer.LOCK) {
            Accounts.newUser("tester", "13800000000", "secret");
        }
        // An unknown token is refused with code 2001.
        assertEquals(2001, post("getUserInfo_ltServer", "userName", "x", "token", "unknown").getIntValue("code"));
        JSONObject login = post("login_ltServer", "loginId", "13800000000", "loginType", "1", "password", "secret");
        assertEquals(0, login.getIntValue("code"));
        // The token from login's obj is accepted and returns the stored user with nickname
        // "tester".
        String token = login.getJSONObject("obj").getString("token");
        JSONObject info = post("getUserInfo_ltServer", "token", token);
        assertEquals(0, info.getIntValue("code"));
        assertEquals("tester", info.getJSONObject("obj").getJSONObject("user").getString("nickname"));
    }

    @Test
    public void thirdPartySignInAndBindingAreRefused() throws Exception {
        assertEquals(1004, post("thirdPartyLogin_ltServer", "thirdPartyUserId", "qq-1", "thirdPartyType", "2").getIntValue("code"));
        synchronized (LocalServer.LOCK) {
            Accounts.newUser("binder", null, "pw");
        }
        // This user has no phone, so it logs in by name with loginType 0, where the first test
        // used the phone with loginType 1.
        String token = post("login_ltServer", "loginId", "binder", "loginType", "0", "password", "pw").getJSONObject("obj").getString("token");
        assertEquals(1004, post("bindThirdParty_authServer", "token", token, "thirdPartyUserId", "qq-1", "thirdPartyType", "2").getIntValue("code"));
    }
}
