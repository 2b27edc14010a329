/*
 * Checks the draw list, its paging and search, a draw's prize table, and the history award counts
 * against the draws stored in the local server. The class fixes a 360x640 dp xhdpi screen with
 * native graphics, and Screens.picture captures screens along the way. Tests reach the tabs
 * through startToTabs, which passes the splash screen and waits for the latest issue. Each step
 * then moves to the newly started activity with Screens.next. The expected values are recomputed
 * from LocalServer.list("draws"), so the tests follow whatever draws the server stores.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.os.soft.osssq.activity.ContentDrawnDetailActivity;
import com.os.soft.osssq.activity.ContentDrawnInfoListActivity;
import com.os.soft.osssq.activity.ContentHistroyBigAwardActivity;
import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.pojo.DrawnData;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The draw list (stored draws, paging, search) and a draw's detail, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Idles 3100 ms of looper time to get past the splash screen, then waits until the forecast
     * tab's issue text is non-empty, which happens only once the server's data has arrived.
     */
    static Activity startToTabs() throws Exception {
        Activity splash = Screens.launch();
        Screens.idle(3100);
        Activity tabs = Screens.next(splash);
        TextView latest = (TextView) tabs.findViewById(R.id.forecast_txtIssue);
        Screens.await(() -> latest.getText().length() > 0);
        return tabs;
    }

    private static int issue(ListView list, int row) {
        // The cast to DrawnData throws if the row does not hold a draw.
        return ((DrawnData) list.getAdapter().getItem(row)).getIssue();
    }

    @Test
    public void drawListPagesSearchesAndOpensADrawsPrizeTable() throws Exception {
        // Checks that the list runs newest first, that loading more appends the issue just below
        // the last one shown, that searching one issue leaves exactly that row, and that its
        // detail shows a seven-row first table.
        Activity tabs = startToTabs();
        tabs.findViewById(R.id.forecast_drawninfo_text_container).performClick();
        Activity draws = Screens.next(tabs);
        assertTrue(draws instanceof ContentDrawnInfoListActivity);
        ListView list = (ListView) draws.findViewById(R.id.drawinfo_container_list);
        Screens.await(() -> list.getAdapter().getCount() > 0);
        int shown = list.getAdapter().getCount();
        // Newest first: row 0's issue is higher than the last shown row's.
        assertTrue(issue(list, 0) > issue(list, shown - 1));
        Screens.picture(draws, "draws");

        ((PullToRefreshView) draws.findViewById(R.id.drawninfo_refreshView)).startLoadMore();
        assertTrue(Screens.await(() -> list.getAdapter().getCount() > shown));
        // Paging leaves no gap: if the last row of the first page had issue N, the first appended
        // row has N - 1.
        assertEquals(issue(list, shown - 1) - 1, issue(list, shown));

        // Row 5 exists only if the first page has at least six rows.
        String wanted = String.valueOf(issue(list, 5));
        search(draws, wanted);
        assertTrue(Screens.await(() -> list.getAdapter().getCount() == 1));
        assertEquals(wanted, String.valueOf(issue(list, 0)));

        Screens.register("13900000401");
        // getView builds the row's view and clicking it starts the detail, as a tap on the list
        // would.
        list.getAdapter().getView(0, null, list).performClick();
        Activity detail = Screens.next(draws);
        assertTrue(detail instanceof ContentDrawnDetailActivity);
        ViewGroup prizes = (ViewGroup) detail.findViewById(R.id.drawnDetail_table_container);
        assertTrue(Screens.await(() -> prizes.getChildCount() > 0));
        Screens.picture(detail, "draw-detail");
        // Only the rows of the container's first child, a TableLayout, are counted.
        assertEquals(7, ((TableLayout) prizes.getChildAt(0)).getChildCount());
    }

    @Test
    public void historyAwardsCountThePrizesTheChosenNumbersWouldHaveWon() throws Exception {
        // Chooses seven reds and blue 8, opens the history award screen, and compares its
        // per-level counts with counts the test computes from the stored draws.
        Activity tabs = startToTabs();
        tabs.findViewById(R.id.tab_analysis).performClick();
        Screens.idle(100);
        tabs.findViewById(R.id.analysis_data).performClick();
        Activity choice = Screens.next(tabs);
        assertTrue(choice instanceof ContentManualChoiceActivity);
        ManualChoicePanel reds = (ManualChoicePanel) choice.findViewById(R.id.manual_choice_container_content_redpanel);
        // Seven reds are one more than six, so each draw is scored seven times, once for each red
        // left out.
        int[] chosen = {1, 5, 9, 16, 22, 30, 33};
        for (int n : chosen) {
            reds.toggleBall(n);
        }
        ((ManualChoicePanel) choice.findViewById(R.id.manual_choice_container_content_bluepanel)).toggleBall(8);
        choice.findViewById(R.id.manual_choice_award_histroyBigAwardFilter).performClick();
        Activity awards = Screens.next(choice);
        assertTrue(awards instanceof ContentHistroyBigAwardActivity);
        ViewGroup tables = (ViewGroup) awards.findViewById(R.id.histroyBigAward_tableContainer);
        assertTrue(Screens.await(() -> tables.getChildCount() > 0));
        Screens.picture(awards, "history-awards");
        // Level by red hits (index) without / with the blue: each 6 of the 7 reds against every stored draw.
        int[][] levels = {{0, 0, 0, 0, 5, 4, 2}, {6, 6, 6, 5, 4, 3, 1}};
        // Slot 0 collects the combinations that win nothing; slots 1 to 6 are compared with table
        // rows 1 to 6 below.
        int[] expected = new int[7];
        for (Object o : localserver.LocalServer.list("draws")) {
            JSONObject draw = (JSONObject) o;
            for (int left : chosen) {
                // hits counts how many of the six remaining reds appear in the draw's reds, from 0
                // to 6.
                long hits = Arrays.stream(chosen).filter(n -> n != left && draw.getJSONArray("reds").contains(n)).count();
                // Example: a draw with blue 8 that holds four of the six reds gives levels[1][4] =
                // 4, so expected[4] goes up; with another blue, levels[0][4] = 5 is counted
                // instead.
                expected[levels[draw.getIntValue("blue") == 8 ? 1 : 0][(int) hits]]++;
            }
        }
        // Row level of the first table, column 1, must show expected[level]; expected[0] is never
        // compared.
        for (int level = 1; level <= 6; level++) {
            assertEquals(String.valueOf(expected[level]), ((TextView) ((TableRow) ((TableLayout) tables.getChildAt(0)).getChildAt(level)).getChildAt(1)).getText().toString());
        }
    }

    /** Types the text and presses Enter, more than the listener's 500 ms after any earlier key. */
    private static void search(Activity draws, String text) throws InterruptedException {
        // Real time, not looper time, so the gap also holds when search is called twice in a row.
        Thread.sleep(600);
        EditText search = (EditText) draws.findViewById(R.id.drawinfo_container_top_search_into);
        search.requestFocus();
        // The shadow activity keeps its own current-focus record, so it is set as well as the box
        // requesting focus.
        shadowOf(draws).setCurrentFocus(search);
        search.setText(text);
        // Only the ACTION_DOWN of Enter is dispatched.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Idles 600 ms of looper time so the search's work runs before the caller polls the list.
        Screens.idle(600);
    }

    @Test
    public void searchWithoutMatchShowsTheFilterTextAndAnEmptySearchListsEveryDrawAgain() throws Exception {
        // Searching an issue that is not stored empties the list and shows the placeholder with
        // the filter message. An empty search then lists from the newest draw again, 30 rows a
        // page.
        Activity tabs = startToTabs();
        tabs.findViewById(R.id.forecast_drawninfo_text_container).performClick();
        Activity draws = Screens.next(tabs);
        ListView list = (ListView) draws.findViewById(R.id.drawinfo_container_list);
        View progress = draws.findViewById(R.id.drawinfo_container_bottom_progress);
        assertTrue(Screens.await(() -> list.getAdapter().getCount() > 0));
        search(draws, "1999001");
        // Also waits for the bottom progress to leave VISIBLE, so the placeholder is checked only
        // after loading has stopped.
        assertTrue(Screens.await(() -> list.getAdapter().isEmpty() && progress.getVisibility() != View.VISIBLE));
        ViewGroup empty = (ViewGroup) draws.findViewById(R.id.drawninfo_empty_placeholder);
        assertTrue(empty.isShown());
        // The placeholder's second child carries the message.
        assertEquals(draws.getString(R.string.drwaninfo_txt_empty_filter), ((TextView) empty.getChildAt(1)).getText().toString());

        search(draws, "");
        assertTrue(Screens.await(() -> list.getAdapter().getCount() == 30));
        // The last stored draw is taken as the newest, and it must be row 0.
        int newest = localserver.LocalServer.list("draws").getJSONObject(localserver.LocalServer.list("draws").size() - 1).getIntValue("issue");
        assertEquals(newest, issue(list, 0));
        ((PullToRefreshView) draws.findViewById(R.id.drawninfo_refreshView)).startLoadMore();
        assertTrue(Screens.await(() -> list.getAdapter().getCount() == 60));
        // Two consecutive pages of 30: row 59 is 59 issues below row 0, so a newest issue of 100
        // would put 41 there.
        assertEquals(newest - 59, issue(list, 59));
    }
}
