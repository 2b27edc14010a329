package com.os.soft.osssq;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.RadioButton;

import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, job 1: manual choice from the analysis tab. */
@RunWith(RobolectricTestRunner.class)
public class Issue6ManualChoiceTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** Splash, tab screen, analysis tab, then a tap on the given tile: the screen it opens. */
    static Activity openTile(int tile) throws Exception {
        Activity splash = Screens.launch();
        Screens.idle(3100);
        Activity tabs = Screens.next(splash);
        ((RadioButton) tabs.findViewById(R.id.tab_analysis)).performClick();
        Screens.idle(100);
        tabs.findViewById(tile).performClick();
        Screens.idle(100);
        Activity screen = Screens.next(tabs);
        Screens.idle(1000);
        return screen;
    }

    /** Runs the main looper until the condition holds (background database work), at most 5 s. */
    static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException woken) {
                // the database thread posts to the main looper
            }
            Screens.idle(10);
        }
        assertTrue(condition.call());
    }

    @Test
    public void pickCountRandomShakeOmissionAndCart() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Activity a = openTile(R.id.analysis_data);
        assertTrue(a instanceof ContentManualChoiceActivity);
        ManualChoicePanel red = a.findViewById(R.id.manual_choice_container_content_redpanel);
        ManualChoicePanel blue = a.findViewById(R.id.manual_choice_container_content_bluepanel);
        for (int n = 1; n <= 5; n++) {
            red.toggleBall(n);
        }
        blue.toggleBall(3);
        a.findViewById(R.id.operationBar_rightButton).performClick();
        assertEquals(a.getString(R.string.common_can_not_makeup_plan), Screens.toastText());
        red.toggleBall(6);
        red.toggleBall(7);
        blue.toggleBall(4);
        Screens.idle(100);
        assertTrue(((android.widget.TextView) a.findViewById(R.id.operationBar_betinfo)).getText().toString().contains("14"));
        a.findViewById(R.id.manual_choice_container_content_omission).performClick();
        Screens.idle(1000);
        assertTrue(red.isShowOmission());
        Screens.picture(a, "issue6_manual_choice");
        a.findViewById(R.id.manual_choice_container_content_random).performClick();
        assertEquals(6, red.getSelectedBalls().size());
        assertEquals(1, blue.getSelectedBalls().size());
        red.clearSelection();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{30f, 0f, 9.8f}).setTimestamp(1L).build());
        assertEquals(6, red.getSelectedBalls().size());
        int before = PlanCartStore.getInstance().getPlanCount();
        a.findViewById(R.id.operationBar_rightButton).performClick();
        await(() -> PlanCartStore.getInstance().getPlanCount() == before + 1);
    }
}
