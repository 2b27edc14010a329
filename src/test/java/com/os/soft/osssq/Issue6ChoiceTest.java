package com.os.soft.osssq;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.RadioButton;

import com.os.soft.osssq.activity.ContentCustomNumberActivity;
import com.os.soft.osssq.activity.ContentDanTuoActivity;
import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.activity.ContentRotationMatrixActivity;
import com.os.soft.osssq.activity.ContentScoreDetailActivity;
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

/** Issue 6: number choice from the analysis tab's tiles. */
@RunWith(RobolectricTestRunner.class)
public class Issue6ChoiceTest {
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
        return tapTile(tabs(), tile);
    }

    /** Splash, then the tab screen. */
    static Activity tabs() throws Exception {
        Activity splash = Screens.launch();
        Screens.idle(3100);
        return Screens.next(splash);
    }

    /** The analysis tab of the tab screen, then a tap on the given tile: the screen it opens. */
    static Activity tapTile(Activity tabs, int tile) throws Exception {
        ((RadioButton) tabs.findViewById(R.id.tab_analysis)).performClick();
        Screens.idle(100);
        tabs.findViewById(tile).performClick();
        Screens.idle(100);
        Activity screen = Screens.next(tabs);
        Screens.idle(1000);
        return screen;
    }

    /** Waits as a user does between two taps (the app's click guards use the wall clock). */
    static void pause() {
        long end = System.nanoTime() + 600_000_000L;
        while (System.nanoTime() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException woken) {
                // the database thread posts to the main looper
            }
        }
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
        pause();
        a.findViewById(R.id.operationBar_rightButton).performClick();
        await(() -> PlanCartStore.getInstance().getPlanCount() == before + 1);
    }

    @Test
    public void customNumberKeepsFixedBallsAndRefillsIntoTheCart() throws Exception {
        Activity a = openTile(R.id.analysis_random);
        assertTrue(a instanceof ContentCustomNumberActivity);
        ManualChoicePanel red = a.findViewById(R.id.custom_number_content_redpanel);
        ManualChoicePanel blue = a.findViewById(R.id.custom_number_content_bluepanel);
        red.toggleBall(1);
        red.toggleBall(2);
        ((android.widget.ToggleButton) a.findViewById(R.id.custom_number_fixation_number_red)).setChecked(true);
        a.findViewById(R.id.custom_number_random_red).performClick();
        a.findViewById(R.id.custom_number_random_blue).performClick();
        Screens.idle(600);
        assertEquals(6, red.getSelectedBalls().size());
        assertTrue(red.getSelectedBalls().containsAll(java.util.Arrays.asList(1, 2)));
        assertEquals(1, blue.getSelectedBalls().size());
        Screens.picture(a, "issue6_custom_number");
        int before = PlanCartStore.getInstance().getPlanCount();
        a.findViewById(R.id.operationBar_rightButton).performClick();
        await(() -> PlanCartStore.getInstance().getPlanCount() == before + 1);
    }

    @Test
    public void danTuoCountsItsBetsAndOpensTheScoreDetail() throws Exception {
        Activity a = openTile(R.id.analysis_dantuo);
        assertTrue(a instanceof ContentDanTuoActivity);
        ManualChoicePanel dan = a.findViewById(R.id.dan_tuo_content_redpanel_dan);
        ManualChoicePanel tuo = a.findViewById(R.id.dan_tuo_content_redpanel_tuo);
        dan.toggleBall(1);
        dan.toggleBall(2);
        for (int n = 3; n <= 8; n++) {
            tuo.toggleBall(n);
        }
        tuo.toggleBall(1);
        assertEquals(java.util.Arrays.asList(2), dan.getSelectedBalls());
        assertEquals(7, tuo.getSelectedBalls().size());
        ((ManualChoicePanel) a.findViewById(R.id.dan_tuo_content_bluepanel)).toggleBall(9);
        Screens.idle(500);
        assertTrue(((android.widget.TextView) a.findViewById(R.id.operationBar_betinfo)).getText().toString().contains("21"));
        Screens.picture(a, "issue6_dan_tuo");
        await(() -> com.os.soft.osssq.utils.ForecastEvolveUtils.buildPopulation() != null); // the start's draw download
        a.findViewById(R.id.dan_tuo_score_container).performClick();
        Activity detail = Screens.next(a);
        assertTrue(detail instanceof ContentScoreDetailActivity);
        Screens.picture(detail, "issue6_score_detail");
        android.widget.TableLayout table = (android.widget.TableLayout) ((android.view.ViewGroup) detail.findViewById(R.id.score_detail_contaiber_detail)).getChildAt(1);
        android.widget.TableRow sum = null;
        for (int i = 0; i < table.getChildCount(); i++) {
            android.view.View row = table.getChildAt(i);
            if (row instanceof android.widget.TableRow && ((android.widget.TextView) ((android.widget.TableRow) row).getChildAt(0)).getText().toString()
                    .equals(detail.getString(R.string.score_detail_basis_name_sum))) {
                sum = (android.widget.TableRow) row;
            }
        }
        assertEquals("36.00", ((android.widget.TextView) sum.getChildAt(1)).getText().toString());
    }

    @Test
    public void rotationMatrixOfEightRedsGoesToTheCart() throws Exception {
        Activity manual = openTile(R.id.analysis_data);
        ManualChoicePanel red = manual.findViewById(R.id.manual_choice_container_content_redpanel);
        for (int n = 1; n <= 6; n++) {
            red.toggleBall(n * 5);
        }
        ((ManualChoicePanel) manual.findViewById(R.id.manual_choice_container_content_bluepanel)).toggleBall(7);
        manual.findViewById(R.id.manual_choice_container_content_rotation).performClick();
        assertEquals(manual.getString(R.string.toast_filter_by_rotation_matrix), Screens.toastText());
        Screens.idle(100);
        red.toggleBall(2);
        red.toggleBall(4);
        manual.findViewById(R.id.manual_choice_container_content_rotation).performClick();
        Activity a = Screens.next(manual);
        assertTrue(a instanceof ContentRotationMatrixActivity);
        android.widget.RadioGroup types = a.findViewById(R.id.rotation_matrix_type);
        assertEquals(4, types.getChildCount());
        types.getChildAt(2).performClick();
        android.widget.TextView after = a.findViewById(R.id.rotation_matrix_result_number_after);
        await(() -> {
            Screens.idle(1100);
            return after.getText().length() > 0 && !after.getText().toString().equals("0");
        });
        Screens.picture(a, "issue6_rotation_matrix");
        int plans = Integer.parseInt(after.getText().toString());
        assertTrue(plans > 1 && plans < 28);
        int before = PlanCartStore.getInstance().getPlanCount();
        a.findViewById(R.id.rotation_matrix_shrink_btn).performClick();
        await(() -> PlanCartStore.getInstance().getPlanCount() == before + 1); // one cart entry for the whole matrix
    }
}
