package com.os.soft.osssq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app on its host as Android would: the local server, the launcher, the next screen, pictures. */
public final class Screens {
    private static boolean serverUp;
    private static String serverUrl;
    private static final java.util.List<ActivityController<? extends Activity>> SHOWN = new java.util.ArrayList<>();

    private Screens() {
    }

    /**
     * Starts the local replacement server in this JVM, once, on a free port and a fresh state file,
     * and points the app's one server setting at it; the JVM's end stops it.
     */
    public static synchronized void startServer() throws Exception {
        if (serverUp) {
            // a test run with another host setup has its own copy of this class and server: point the app back at ours
            System.setProperty("server.base.url", serverUrl);
            return;
        }
        File state = Files.createTempFile("localserver", ".json").toFile();
        state.delete();
        state.deleteOnExit();
        int port = localserver.LocalServer.start(0, state);
        serverUrl = "http://127.0.0.1:" + port + "/";
        System.setProperty("server.base.url", serverUrl);
        Runtime.getRuntime().addShutdownHook(new Thread(localserver.LocalServer::stop));
        serverUp = true;
    }

    /** The launcher of the manifest, created and shown. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return show(intent);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        SHOWN.add(controller);
        idle(0);
        return controller.get();
    }

    /**
     * Ends every activity shown, the newest first, as Android does when the app ends. The database
     * work under way ends first and its results reach the screens; the database managers (one per
     * name, static) and the login service's binding are then forgotten, as the host makes a new
     * application for the next test.
     */
    public static void closeAll() {
        if (!SHOWN.isEmpty()) {
            drainDatabase();
        }
        Map<?, ?> databases = databaseManagers();
        for (int i = SHOWN.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = SHOWN.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        SHOWN.clear();
        idle(0);
        databases.clear();
        // The bound login service (OSAuthService) is the ended application's; the next start binds its own.
        setStatic(app.account.OSAuthManager.class, "authService", null);
        // A new process starts its tap and toast guards afresh (one ItemMenu tap within 500 ms of any other is dropped).
        setStatic(com.os.soft.osssq.components.ItemMenu.class, "lastClickTime", -1L);
        setStatic(app.common2.CommonUtils2.class, "lastToastTime", 0L);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<?, ?> databaseManagers() {
        try {
            java.lang.reflect.Field instances = app.database.DatabaseManager.class.getDeclaredField("instances");
            instances.setAccessible(true);
            return (Map<?, ?>) instances.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast, a plain one or one with a custom view. */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : findText(toast.getView());
    }

    static String findText(View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Lets the main looper run until the app's "osssq" database has done the work queued so far (at most 10 s). */
    public static void drainDatabase() {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        app.database.DatabaseManager.getInstance("osssq").submitAction(db -> done.countDown());
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            idle(10);
            try {
                done.await(40, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.interrupted();
            }
        }
        idle(0);
    }

    /** Lets the main looper run for the given time. */
    public static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets the main looper run until the condition holds (server answers arrive on other threads); at most 10 s. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle(0);
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // an app thread of an earlier test may interrupt this one; keep waiting
            }
        }
    }

    /** Brings a shown activity back on top, as Android does when the ones above it finish: stopped, then restarted. */
    public static void backTo(Activity activity) {
        for (ActivityController<? extends Activity> c : SHOWN) {
            if (c.get() == activity) {
                c.pause().stop().restart().start().resume();
            }
        }
        idle(0);
    }

    /**
     * Registers a new user with the cellphone through the app's own sign-up calls (the local server's
     * SMS code is read from its state) and waits until the app has saved the user; returns its user name.
     */
    public static String register(String cellphone) throws Exception {
        app.account.SsoServerProxy.requestVerifyCode(cellphone, app.config.AuthTypes.CellphoneStatus.CellphoneNotExist, r -> { });
        waitFor(() -> localserver.LocalServer.map("sms").containsKey(cellphone));
        com.os.soft.osauth.pojo.User user = new com.os.soft.osauth.pojo.User();
        user.setCellphone(cellphone);
        user.setPassword("secret1");
        user.setClientId("");
        user.setVerifyCode(localserver.LocalServer.map("sms").getJSONObject(cellphone).getString("code"));
        app.account.SsoServerProxy.registerUser(user, r -> { });
        waitFor(() -> app.account.OSAuthManager.isLoggedIn() && cellphone.equals(app.account.OSAuthManager.getCurrentUser().getCellphone()));
        return app.account.OSAuthManager.getCurrentUser().getUserName();
    }

    /** waitFor without the checked exception. */
    public static boolean await(java.util.function.BooleanSupplier done) {
        try {
            return waitFor(done);
        } catch (InterruptedException e) {
            Thread.interrupted();
            return done.getAsBoolean();
        }
    }

    /** From the app's start to the tab screen: the splash, its 3 s, then the tab screen shown. */
    public static Activity startToTabs() throws Exception {
        Activity splash = launch();
        idle(3100);
        return next(splash);
    }

    /** The next activity that the given one started, shown; null if none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    /**
     * From the app's start to the my-lottery tab, a new user registered with the phone number on the
     * register screen (which logs them in); the tab screen is returned, shown again.
     */
    public static Activity registeredOnMyLottery(String phone) throws Exception {
        Activity splash = launch();
        idle(3000);
        Activity tabs = next(splash);
        ((android.widget.RadioButton) tabs.findViewById(com.pelrimex.lottery.R.id.tab_mylottery)).performClick();
        idle(100);
        tabs.findViewById(com.pelrimex.lottery.R.id.mylottery_login_container).performClick();
        Activity login = next(tabs);
        login.findViewById(com.pelrimex.lottery.R.id.login_txtRegister).performClick();
        Activity register = next(login);
        ((android.widget.EditText) register.findViewById(com.pelrimex.lottery.R.id.register_account_edt)).setText(phone);
        register.findViewById(com.pelrimex.lottery.R.id.register_btnGetVerifyCode).performClick();
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Activity submit = next(register);
        ((android.widget.EditText) submit.findViewById(com.pelrimex.lottery.R.id.register2_verifyCode_edt))
                .setText(localserver.LocalServer.map("sms").getJSONObject(phone).getString("code"));
        ((android.widget.EditText) submit.findViewById(com.pelrimex.lottery.R.id.register2_password_edt)).setText("secret");
        submit.findViewById(com.pelrimex.lottery.R.id.register2_btnRegist).performClick();
        waitFor(submit::isFinishing);
        backTo(tabs);
        return tabs;
    }

    /** The server's stored record of the user with the phone number. */
    public static com.alibaba.fastjson.JSONObject serverUser(String phone) {
        return localserver.LocalServer.users().values().stream().map(u -> (com.alibaba.fastjson.JSONObject) u)
                .filter(u -> phone.equals(u.getString("cellphone"))).findFirst().get();
    }

    /** Writes a picture of the activity's window to target/screens/NAME.png. */
    public static File picture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
