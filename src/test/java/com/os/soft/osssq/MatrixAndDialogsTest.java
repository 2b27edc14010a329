/*
 * Robolectric tests of three screens reached through the app's own navigation with the local
 * server running. The rotation-matrix test picks seven reds and one blue and opens the matrix
 * screen. It checks that each type button for seven reds shows its hit and guarantee counts and
 * lies wholly on screen without overlapping the one before. It also checks that choosing a type
 * fills four labelled numeric result rows. The other two tests each open a dialog, check its
 * texts, and close it with its OK button: one for a favourite plan put straight into the server's
 * list, one for the forecast help.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentOneKeyBetActivity;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.components.forecastresult.ForecastResultView;
import com.os.soft.osssq.fragment.ContentFavoriteListFragment;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.account.OSAuthManager;
import model.RotationMatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rotation matrix's type buttons and result rows, the favourite-number and forecast help dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MatrixAndDialogsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void rotationMatrixShowsEveryTypeButtonWholeAndLabelledResultRows() throws Exception {
        Activity manual = NumberChoiceTest.openTile(R.id.analysis_data);
        NumberChoiceTest.pick((ManualChoicePanel) manual.findViewById(R.id.manual_choice_container_content_redpanel), 3, 8, 13, 18, 23, 28, 33);
        NumberChoiceTest.pick((ManualChoicePanel) manual.findViewById(R.id.manual_choice_container_content_bluepanel), 9);
        manual.findViewById(R.id.manual_choice_container_content_rotation).performClick();
        Activity a = Screens.next(manual);
        Screens.idle(300);
        RadioGroup group = a.findViewById(R.id.rotation_matrix_type);
        // The expected buttons come from the same typesFor call the screen should use, with 7
        // being the number of reds picked above.
        List<RotationMatrix.Type> types = RotationMatrix.typesFor(7);
        assertEquals(types.size(), group.getChildCount());
        Rect previous = null;
        for (int i = 0; i < types.size(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            assertEquals(a.getString(R.string.rotation_matrix_typebutton, types.get(i).hitCount, types.get(i).guaranteeCount), text(button));
            Rect shown = new Rect();
            // getGlobalVisibleRect returns only the on-screen part, so equal width and height mean
            // no part of the button is clipped.
            assertTrue(button.getGlobalVisibleRect(shown));
            assertEquals(button.getWidth(), shown.width()); // the whole button on the screen
            assertEquals(button.getHeight(), shown.height());
            // Only neighbouring buttons are compared, using the rectangle kept from the previous
            // iteration.
            assertFalse(previous != null && Rect.intersects(previous, shown));
            previous = shown;
        }
        group.getChildAt(0).performClick();
        // The cost row is filled after a delay. A number with no leading zero marks it ready, so a
        // cost of 0 would never end the wait.
        NumberChoiceTest.await(() -> {
            Screens.idle(1100);
            return text(a.findViewById(R.id.rotation_matrix_result_number_cost)).matches("[1-9][0-9]*");
        });
        int[][] rows = {{R.id.rotation_matrix_result_number_before, R.string.rotation_matrix_txt_before},
                {R.id.rotation_matrix_result_number_after, R.string.rotation_matrix_txt_after},
                {R.id.rotation_matrix_result_number_shrink, R.string.rotation_matrix_txt_shrink},
                {R.id.rotation_matrix_result_number_cost, R.string.rotation_matrix_txt_cost}};
        for (int[] row : rows) {
            View value = a.findViewById(row[0]);
            // Each label is taken as the first child of its value's parent, so label and value
            // must share a parent with the label first.
            View label = ((ViewGroup) value.getParent()).getChildAt(0);
            assertEquals(a.getString(row[1]), text(label));
            assertTrue(label.isShown() && value.isShown());
            // A value may hold only digits and dots; any other character, such as a unit, fails
            // the match.
            assertTrue(text(value).matches("[0-9.]+"));
        }
    }

    @Test
    public void favouriteNumberDialogShowsThePlanTheDrawAndTheWin() throws Exception {
        Activity tabs = Screens.startToTabs();
        CartTest.login();
        // A favourite of issue 2026150 (drawn 2 16 20 26 29 32 + 12) kept by the server: four reds and the blue.
        JSONArray numbers = new JSONArray();
        // Of these reds, 2, 16, 20 and 26 are among the drawn ones, which gives the four matching
        // reds. Six reds and one blue make a single bet.
        for (int red : new int[]{1, 2, 3, 16, 20, 26}) {
            numbers.add(JSONObject.parseObject("{\"number\":" + red + ",\"color\":\"Red\"}"));
        }
        numbers.add(JSONObject.parseObject("{\"number\":12,\"color\":\"Blue\"}"));
        JSONObject plan = JSONObject.parseObject("{\"id\":9001,\"issue\":2026150,\"count\":1,\"score\":50,"
                + "\"createdDate\":\"2026-01-01 10:00:00\",\"lastUpdate\":\"2026-01-01 10:00:00\"}");
        // The plan carries the logged-in user's name so that it appears in that user's favourites.
        plan.put("userName", OSAuthManager.getCurrentUser().getUserName());
        plan.put("planNumbers", numbers);
        localserver.LocalServer.list("favoritePlans").add(plan);

        tabs.findViewById(R.id.tab_mylottery).performClick();
        Screens.idle(300);
        // The one-key-bet menu item is found by its tag, which is the activity class name.
        tabs.findViewById(R.id.mylottery_itemMenuContainer).findViewWithTag(ContentOneKeyBetActivity.class.getName()).performClick();
        Activity bet = Screens.next(tabs);
        ((CheckBox) bet.findViewById(R.id.oneKeyBet_custromCkBox)).setChecked(true);
        // Ticking the custom checkbox is what opens the favourites activity.
        Activity favourites = Screens.next(bet);
        ((ViewPager) favourites.findViewById(R.id.luckyFavorite_tab_viewPager)).setCurrentItem(1);
        Screens.idle(300);
        // page stays null if no ContentFavoriteListFragment is found, and the lookup below would
        // then throw.
        View page = null;
        for (Fragment f : ((FragmentActivity) favourites).getSupportFragmentManager().getFragments()) {
            if (f instanceof ContentFavoriteListFragment) {
                page = f.getView();
            }
        }
        ListView list = page.findViewById(R.id.luckyFavorite_listView);
        NumberChoiceTest.await(() -> {
            Screens.idle(300);
            return list.getChildCount() == 1;
        });
        list.getChildAt(0).findViewById(R.id.favoritelist_item_award).performClick();
        Screens.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog.getWindow().getDecorView();
        // Numbers are shown zero-padded to two digits. Runs of whitespace, including non-breaking
        // spaces, are collapsed to single spaces before comparing.
        assertEquals("01 02 03 16 20 26 12", text(shown.findViewById(R.id.dialog_favorite_number)).replaceAll("[\\s\u00a0]+", " ").trim());
        assertEquals(favourites.getString(R.string.fragment_luckyFavorite_drawn_issue, 2026150), text(shown.findViewById(R.id.dialog_favorite_issue)));
        assertTrue(shown.findViewById(R.id.dialog_favorite_drawnNumberPanel).isShown());
        String award = text(shown.findViewById(R.id.dialog_favorite_award));
        // The award text is passed as the assertion message so that a failure shows what was
        // displayed.
        assertTrue(award, award.startsWith(favourites.getString(R.string.fragment_luckyFavorite_award_issue, 2026150)));
        assertTrue(award, award.endsWith(favourites.getString(R.string.lottery_count, 1)));
        View confirm = shown.findViewById(R.id.dialog_favorite_confirm);
        assertEquals(favourites.getString(R.string.btn_ok), text(confirm));
        confirm.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forecastHelpDialogShowsTheThreeAlgorithmsWithTheirMarks() throws Exception {
        Activity tabs = Screens.startToTabs();
        tabs.findViewById(R.id.forecast_btnForecast).performClick();
        View result = ForecastRunTest.waitForChild((ViewGroup) tabs.findViewById(R.id.forecast_forecastContainer), ForecastResultView.class);
        result.findViewById(R.id.forecast_result__recommand_help).performClick();
        Screens.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog.getWindow().getDecorView();
        // tags and names are parallel arrays. Each row found by tag must show the matching
        // algorithm name and have a left compound drawable, index 0 of getCompoundDrawables.
        String[] tags = {"nature", "conclude", "compositive"};
        int[] names = {R.string.algo_0, R.string.algo_1, R.string.algo_2};
        for (int i = 0; i < tags.length; i++) {
            TextView row = (TextView) shown.findViewWithTag(tags[i]);
            assertEquals(tabs.getString(names[i]), text(row));
            assertTrue(row.isShown());
            assertNotNull(row.getCompoundDrawables()[0]);
        }
        View button = shown.findViewWithTag("btn");
        assertEquals(tabs.getString(R.string.btn_ok), text(button));
        button.performClick();
        assertFalse(dialog.isShowing());
    }
}
