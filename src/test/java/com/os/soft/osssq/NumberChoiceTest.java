/*
 * Robolectric tests that open the analysis tab's number-choice tiles and drive the manual pick,
 * custom number, banker/drag and rotation matrix screens. Each test opens its screen through
 * openTile or tapTile and toggles balls on ManualChoicePanel views with pick. It then checks the
 * bet text, random fills and toasts, and ends most flows with awaitCartGrowth, which waits for the
 * plan cart to grow by exactly one. The helpers pause, await and Screens.idle keep real time and
 * the main looper moving together, because the app's network and database work answers from other
 * threads.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.os.soft.osssq.activity.ContentCustomNumberActivity;
import com.os.soft.osssq.activity.ContentDanTuoActivity;
import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.activity.ContentRotationMatrixActivity;
import com.os.soft.osssq.activity.ContentScoreDetailActivity;
import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.utils.ForecastEvolveUtils;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Number choice from the analysis tab's tiles. */
@RunWith(RobolectricTestRunner.class)
public class NumberChoiceTest {
    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for the whole class, so every test in it shares that server's
        // data.
        Screens.startServer();
    }

    @After
    public void close() {
        // Closing every screen after each test stops one test's activities from being the "next"
        // screen in the following test.
        Screens.closeAll();
    }

    /**
     * Starts from the app's launch each time, so each test gets a fresh tabs screen before it taps
     * the tile.
     */
    static Activity openTile(int tile) throws Exception {
        return tapTile(Screens.startToTabs(), tile);
    }

    /** The analysis tab, a tap on one of its tiles: the screen that opens. */
    static Activity tapTile(Activity tabs, int tile) throws Exception {
        ((RadioButton) tabs.findViewById(R.id.tab_analysis)).performClick();
        // The idles between the tab tap and the tile tap let the tab switch finish first, so the
        // tile's view is there to be clicked.
        Screens.idle(100);
        tabs.findViewById(tile).performClick();
        Screens.idle(100);
        // The opened screen is the activity the tabs screen started; the longer idle after it lets
        // that screen load before the caller looks at its views.
        Activity screen = Screens.next(tabs);
        Screens.idle(1000);
        return screen;
    }

    /** Real time passing (the app's click guards read the wall clock). */
    static void pause(long millis) {
        // Counting against an absolute end on System.nanoTime makes the wait last the full time
        // even when sleeps are cut short. For example, pause(600) waits until 600_000_000 ns have
        // passed, however many times a sleep is woken early.
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            // An interrupt only ends the current 10 ms sleep early; the loop then checks the clock
            // again and goes on sleeping.
            try {
                Thread.sleep(10);
            } catch (InterruptedException woken) {
                // a background thread posted to the main looper
            }
        }
    }

    /** Runs the main looper until the condition holds (network, database threads), at most 5 s. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Each round is about 50 ms of real time plus an idle of 10, and there are at most 100
        // rounds, which gives the 5 s limit.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            pause(50);
            Screens.idle(10);
        }
        // The condition is checked once more after the loop, so a timeout fails here with an
        // assertion and not silently.
        assertTrue(condition.call());
    }

    /**
     * toggleBall flips a ball, so picking a ball that is already on turns it off. The custom
     * number test relies on this to drop balls again.
     */
    static void pick(ManualChoicePanel panel, int... balls) {
        for (int ball : balls) {
            panel.toggleBall(ball);
        }
    }

    static void awaitCartGrowth(Activity a, int button) throws Exception {
        awaitCartGrowth(a.getWindow().getDecorView(), button);
    }

    static void awaitCartGrowth(android.view.View screen, int button) throws Exception {
        // The count is read before the click, so the wait checks for exactly one new plan from
        // this tap. A tap that adds two plans, or none, times out in await.
        int before = PlanCartStore.getInstance().getPlanCount();
        screen.findViewById(button).performClick();
        await(() -> PlanCartStore.getInstance().getPlanCount() == before + 1);
    }

    /**
     * Reads a TextView's current text as a plain String, so the tests can compare it or search it
     * for expected values.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void manualPickCountRandomShakeOmissionAndCart() throws Exception {
        // The accelerometer is added to the shadow sensor manager before the screen opens, so the
        // screen can find a sensor for its shake listener when it starts.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Activity a = openTile(R.id.analysis_data);
        assertTrue(a instanceof ContentManualChoiceActivity);
        ManualChoicePanel red = a.findViewById(R.id.manual_choice_container_content_redpanel);
        ManualChoicePanel blue = a.findViewById(R.id.manual_choice_container_content_bluepanel);
        // Five reds and one blue are not enough to build a plan, so the save tap must answer with
        // the can-not-make-up toast.
        pick(red, 1, 2, 3, 4, 5);
        pick(blue, 3);
        a.findViewById(R.id.operationBar_rightButton).performClick();
        assertEquals(a.getString(R.string.common_can_not_makeup_plan), Screens.toastText());
        // Two more reds and a second blue make seven reds and two blues.
        pick(red, 6, 7);
        pick(blue, 4);
        Screens.idle(100);
        assertTrue(text(a, R.id.operationBar_betinfo), text(a, R.id.operationBar_betinfo).contains(a.getString(R.string.operationBar_cost, 28L))); // C(7,6) x 2 blues = 14 bets, 2 yuan each
        assertEquals(a.getString(R.string.operationBar_saveBtn), text(a, R.id.operationBar_rightButton));
        Screens.picture(a, "manual-choice");
        a.findViewById(R.id.manual_choice_container_content_omission).performClick();
        Screens.idle(100);
        assertTrue(red.isShowOmission());
        a.findViewById(R.id.manual_choice_container_content_random).performClick();
        // The random button fills the panels up to one complete bet, six reds and one blue.
        assertEquals(6, red.getSelectedBalls().size());
        assertEquals(1, blue.getSelectedBalls().size());
        // The reds are cleared first, so the six reds seen after the shake can only come from the
        // sensor event.
        red.clearSelection();
        // A reading of 30 on the x axis, with normal gravity on z, is the shake sent to the
        // screen's listener.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{30f, 0f, 9.8f}).setTimestamp(1L).build());
        assertEquals(6, red.getSelectedBalls().size());
        // The save tap comes right after the random and shake actions, so real time must pass
        // before it counts as a new click.
        pause(600);
        awaitCartGrowth(a, R.id.operationBar_rightButton);
    }

    @Test
    public void customNumberKeepsFixedBallsAndRefillsIntoTheCart() throws Exception {
        Activity a = openTile(R.id.analysis_random);
        assertTrue(a instanceof ContentCustomNumberActivity);
        ManualChoicePanel red = a.findViewById(R.id.custom_number_content_redpanel);
        pick((ManualChoicePanel) a.findViewById(R.id.custom_number_content_bluepanel), 3);
        // C(7,6) = 7 red groups times one blue makes 7 bets, the number the bet info must contain.
        pick(red, 1, 2, 3, 4, 5, 6, 7); // quick taps: the bet count follows the last one
        assertTrue(text(a, R.id.operationBar_betinfo), text(a, R.id.operationBar_betinfo).contains("7"));
        // Tapping 3 to 7 and blue 3 again turns them off, which leaves only reds 1 and 2 picked
        // and no blue.
        pick(red, 3, 4, 5, 6, 7);
        pick((ManualChoicePanel) a.findViewById(R.id.custom_number_content_bluepanel), 3);
        ((ToggleButton) a.findViewById(R.id.custom_number_fixation_number_red)).setChecked(true);
        a.findViewById(R.id.custom_number_count_red).performClick(); // the count grid: 6 to 15 reds
        ((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.common_pull_down_list)).performItemClick(null, 2, 0);
        a.findViewById(R.id.custom_number_random_red).performClick();
        a.findViewById(R.id.custom_number_random_blue).performClick();
        assertEquals(8, red.getSelectedBalls().size());
        // Besides the size of 8, the two reds fixed before the random fill must still be among the
        // picked reds.
        assertTrue(red.getSelectedBalls().containsAll(Arrays.asList(1, 2)));
        assertEquals(1, ((ManualChoicePanel) a.findViewById(R.id.custom_number_content_bluepanel)).getSelectedBalls().size());
        awaitCartGrowth(a, R.id.operationBar_rightButton);
    }

    @Test
    public void danTuoCountsItsBetsAndOpensTheScoreDetail() throws Exception {
        Activity a = openTile(R.id.analysis_dantuo);
        assertTrue(a instanceof ContentDanTuoActivity);
        ManualChoicePanel dan = a.findViewById(R.id.dan_tuo_content_redpanel_dan);
        ManualChoicePanel tuo = a.findViewById(R.id.dan_tuo_content_redpanel_tuo);
        pick(dan, 1, 2);
        // After the move the bankers hold only ball 2, and the drag holds seven balls: 3 to 8 and
        // 1.
        pick(tuo, 3, 4, 5, 6, 7, 8, 1); // 1 moves from the bankers to the drag
        assertEquals(Arrays.asList(2), dan.getSelectedBalls());
        assertEquals(7, tuo.getSelectedBalls().size());
        pick((ManualChoicePanel) a.findViewById(R.id.dan_tuo_content_bluepanel), 9);
        Screens.idle(500);
        // With one banker, each bet takes 5 more reds from the 7 drag balls, which gives C(7,5) =
        // 21.
        assertTrue(text(a, R.id.operationBar_betinfo).contains("21")); // C(7,5)
        Screens.picture(a, "dan-tuo");
        // The score detail needs the draw history loaded at start, so the test waits for the
        // population before opening it.
        await(() -> ForecastEvolveUtils.buildPopulation() != null); // the start's draw download
        a.findViewById(R.id.dan_tuo_score_container).performClick();
        Activity detail = Screens.next(a);
        assertTrue(detail instanceof ContentScoreDetailActivity);
        // The score values sit in the container's second child, one TableRow per basis, with the
        // name in the first cell and the value in the second.
        ViewGroup table = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.score_detail_contaiber_detail)).getChildAt(1);
        String sum = null;
        // The scan keeps the value of the row whose name is the sum label. If no row matches, sum
        // stays null and the assertEquals fails.
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i) instanceof TableRow && ((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText()
                    .toString().equals(detail.getString(R.string.score_detail_basis_name_sum))) {
                sum = ((TextView) ((TableRow) table.getChildAt(i)).getChildAt(1)).getText().toString();
            }
        }
        assertEquals("36.00", sum);
    }

    @Test
    public void rotationMatrixOfEightRedsGoesToTheCart() throws Exception {
        Activity manual = openTile(R.id.analysis_data);
        ManualChoicePanel red = manual.findViewById(R.id.manual_choice_container_content_redpanel);
        pick(red, 5, 10, 15, 20, 25, 30);
        pick((ManualChoicePanel) manual.findViewById(R.id.manual_choice_container_content_bluepanel), 7);
        manual.findViewById(R.id.manual_choice_container_content_rotation).performClick();
        // With only six reds the rotation button just shows a toast and opens nothing. The next
        // tap, after two more reds, opens the matrix.
        assertEquals(manual.getString(R.string.toast_filter_by_rotation_matrix), Screens.toastText());
        Screens.idle(100);
        pick(red, 2, 4);
        manual.findViewById(R.id.manual_choice_container_content_rotation).performClick();
        Activity a = Screens.next(manual);
        assertTrue(a instanceof ContentRotationMatrixActivity);
        // The rotation screen must offer four matrix types in its radio group.
        RadioGroup types = a.findViewById(R.id.rotation_matrix_type);
        assertEquals(4, types.getChildCount());
        types.getChildAt(2).performClick(); // 5 hit, 4 kept
        // The idle runs inside the condition because the matrix is built away from the main
        // thread. The result field holds a positive whole number once it is done.
        await(() -> {
            Screens.idle(1100);
            return text(a, R.id.rotation_matrix_result_number_after).matches("[1-9][0-9]*");
        });
        int plans = Integer.parseInt(text(a, R.id.rotation_matrix_result_number_after));
        // Eight reds expand fully to C(8,6) = 28 bets, so the matrix must cut that down to fewer
        // than 28 and still give more than one.
        assertTrue(plans > 1 && plans < 28);
        awaitCartGrowth(a, R.id.rotation_matrix_shrink_btn); // one cart entry for the whole matrix
    }
}
