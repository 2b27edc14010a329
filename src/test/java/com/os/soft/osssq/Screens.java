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
    private static final java.util.List<ActivityController<? extends Activity>> SHOWN = new java.util.ArrayList<>();

    private Screens() {
    }

    /**
     * Starts the local replacement server in this JVM, once, on a free port and a fresh state file,
     * and points the app's one server setting at it; the JVM's end stops it.
     */
    public static synchronized void startServer() throws Exception {
        if (serverUp) {
            return;
        }
        File state = Files.createTempFile("localserver", ".json").toFile();
        state.delete();
        state.deleteOnExit();
        int port = localserver.LocalServer.start(0, state);
        System.setProperty("server.base.url", "http://127.0.0.1:" + port + "/");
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
     * name, static) are then forgotten, as the host makes a new application for the next test.
     */
    public static void closeAll() {
        Map<?, ?> databases = databaseManagers();
        for (Object manager : databases.values()) {
            java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            ((app.database.DatabaseManager) manager).submitAction(session -> done.countDown());
            for (int i = 0; i < 100 && done.getCount() > 0; i++) {
                idle(50);
                try {
                    done.await(50, TimeUnit.MILLISECONDS);
                } catch (InterruptedException woken) {
                    // a background thread posted to the main looper
                }
            }
        }
        idle(100);
        for (int i = SHOWN.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = SHOWN.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        SHOWN.clear();
        idle(0);
        databases.clear();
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

    private static String findText(View view) {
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

    /** Lets the main looper run for the given time. */
    public static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The next activity that the given one started, shown; null if none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : show(intent);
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
