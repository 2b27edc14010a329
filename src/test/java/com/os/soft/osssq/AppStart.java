package com.os.soft.osssq;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on its host (README: `mvn -q test -Dtest=AppStart`): Robolectric creates the
 * application and the launcher from the manifest; the splash hands over after its 3 s. Each screen
 * shown is written to target/screens, and the screen that is up is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Screens.startServer();
        Activity splash = Screens.launch();
        System.out.println("screen up: " + splash.getClass().getName() + "  " + Screens.picture(splash, "1-splash"));
        Screens.idle(3000);
        Activity next = Screens.next(splash);
        if (next != null) {
            Screens.idle(1000);
            System.out.println("screen up: " + next.getClass().getName() + "  " + Screens.picture(next, "2-" + next.getClass().getSimpleName()));
        }
    }
}
