/*
 * Exercises the expert forecast screens under Robolectric against the local server. Tests change
 * its stored users, expertForecasts, consumptions and draws beforehand and check them afterwards.
 * Each test starts at the expert tab through ExpertRankingTest.expertTab with a login id, reaches
 * further screens with Screens.next or open, and relies on close to shut everything afterwards.
 * Helpers find a list row by nickname, the expert's forecast fragment, and a seeded expert's
 * newest forecast, and they build ball lists and number strings for posting and seeding. Balances
 * read back from the server's user records show what unlocks, tips and purchases charged.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import app.config2.LotteryEnums;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.os.soft.osssq.activity.ContentBestowRecordActivity;
import com.os.soft.osssq.activity.ContentExpertForecastConsumeRecordActivity;
import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.activity.ContentExpertForecastPKActivity;
import com.os.soft.osssq.activity.ContentExpertRewardActivity;
import com.os.soft.osssq.activity.ContentExpertSearchActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastDetailActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastDisclaimerActivity;
import com.os.soft.osssq.activity.ContentMyExpertForecastHistory;
import com.os.soft.osssq.activity.ContentPostForecastActivity;
import com.os.soft.osssq.activity.ContentUnlockActivity;
import com.os.soft.osssq.components.post_expert_forecast.ForecastNumberChoiceView;
import com.os.soft.osssq.fragment.ExpertForecastDetailFragment;
import com.os.soft.osssq.pojo.BestowRecord;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.SsqApi;
import com.pelrimex.lottery.R;
import java.util.ArrayList;
import java.util.List;
import localserver.LocalServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Expert forecasts: detail, unlock and PK; search and reward; bought records; posting; hit marking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertForecastsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    /** My lottery tab, then its "my expert forecast" entry. */
    static Activity myForecasts(Activity tabs) throws Exception {
        ((RadioButton) tabs.findViewById(R.id.tab_mylottery)).performClick();
        Screens.idle(100);
        // The entry is found by its tag, which is the target activity's class name, not by an id.
        tabs.getWindow().getDecorView().findViewWithTag(ContentMyExpertForecastActivity.class.getName()).performClick();
        return Screens.next(tabs);
    }

    /** The row of the expert with the nickname on the list, -1 if none. */
    static int row(ListView list, String nickname) {
        // Scans every adapter row; the first match wins, so with duplicate nicknames the lowest
        // index is returned.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (nickname.equals(((ExpertInfo) list.getAdapter().getItem(i)).getNickname())) return i;
        }
        return -1;
    }

    /**
     * Returns the view of the first ExpertForecastDetailFragment that has a view and whose
     * isExpertKey argument is true, or null while none is attached; callers poll it with
     * Screens.waitFor.
     */
    static View forecastPanel(Activity detail) {
        // The support fragment manager's getFragments() may return null before any fragment is
        // added, in which case the loop runs over an empty list.
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments() == null ? new java.util.ArrayList<Fragment>()
                : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpertForecastDetailFragment && f.getView() != null && f.getArguments().getBoolean("isExpertKey")) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void pricedForecastIsLockedUnlocksFromTheBalanceAndPkComparesTwo() throws Exception {
        // A priced forecast shows locked. Unlocking it from a balance of 10 leaves 8, and once the
        // result is fed back the seven numbers show. The expert's history then opens a PK
        // comparison.
        Activity tabs = ExpertRankingTest.expertTab("13800000031");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        // Writes the balance straight into the server's user record so the unlock can be paid from
        // it.
        LocalServer.users().getJSONObject(me).put("sumAble", 10.0);
        ListView all = ExpertRankingTest.page(tabs, app.config2.LotteryEnums.RankingType.Expert);
        assertTrue(Screens.waitFor(() -> row(all, "红星老周") >= 0));
        all.getAdapter().getView(row(all, "红星老周"), null, all).performClick();
        Activity detail = Screens.next(tabs);
        assertTrue(Screens.waitFor(() -> forecastPanel(detail) != null));
        View panel = forecastPanel(detail);
        assertTrue(panel.findViewById(R.id.expert_forecast_detail_lock_container).isShown());
        assertEquals("2200", ((TextView) panel.findViewById(R.id.expert_detail_locak_amount)).getText().toString());
        Screens.picture(detail, "expert_detail_locked");

        panel.findViewById(R.id.expert_forecast_detail_unlock_btn).performClick();
        Activity unlock = Screens.next(detail);
        assertTrue(unlock instanceof ContentUnlockActivity);
        unlock.findViewById(R.id.unlock_btn).performClick();
        // The confirmation dialog's right button confirms the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        assertTrue(Screens.waitFor(unlock::isFinishing));
        // The balance drops from 10.0 to 8.0, so the unlock took 2; doubles are compared within
        // 1e-9.
        assertEquals(8.0, LocalServer.users().getJSONObject(me).getDoubleValue("sumAble"), 1e-9);
        // The result is delivered by hand: the unlock activity's result code and intent are passed
        // back to the detail, as the system would do when the unlock finishes.
        shadowOf(detail).receiveResult(unlock.getIntent(), shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        Screens.backTo(detail);
        ViewGroup numbers = (ViewGroup) panel.findViewById(R.id.expert_forecast_result_baseContainer);
        // Polls until the unlocked forecast shows exactly seven number children.
        assertTrue(Screens.waitFor(() -> numbers.getChildCount() == 7));
        assertFalse(panel.findViewById(R.id.expert_forecast_detail_lock_container).isShown());
        Screens.picture(detail, "expert_detail_unlocked");

        // PK: the expert's drawn forecasts, posted with PK, from his history page
        String expert = ((ExpertInfo) all.getAdapter().getItem(row(all, "红星老周"))).getUsername();
        // Marks every stored forecast of this expert as PK before his history page loads, so its
        // rows carry the PK button.
        for (Object o : LocalServer.list("expertForecasts")) {
            if (expert.equals(((com.alibaba.fastjson.JSONObject) o).getString("userName"))) ((com.alibaba.fastjson.JSONObject) o).put("isPk", true);
        }
        detail.findViewById(R.id.expert_forecast_detail_rightbtn).performClick();
        Activity history = Screens.next(detail);
        assertTrue(history instanceof ContentExpertForecastHistoryActivity);
        ListView forecasts = (ListView) history.findViewById(R.id.expert_ranking_container_list);
        assertTrue(Screens.waitFor(() -> forecasts.getAdapter() != null && forecasts.getAdapter().getCount() > 1));
        // Row 1 is used, which the wait above guarantees exists because it requires more than one
        // row.
        forecasts.getAdapter().getView(1, null, forecasts).findViewById(R.id.expert_history_item_pk_result).performClick();
        Activity pk = Screens.next(history);
        assertTrue(pk instanceof ContentExpertForecastPKActivity);
        assertTrue(Screens.waitFor(() -> pk.findViewById(R.id.pk_item_container).isShown()));
        int[] score = {Integer.parseInt(((TextView) pk.findViewById(R.id.pk_score_expert)).getText().toString()),
                Integer.parseInt(((TextView) pk.findViewById(R.id.pk_score_pelrimex)).getText().toString())};
        // Both scores must parse as integers, and their sum is at most 7.
        assertTrue(score[0] + score[1] <= 7);
        Screens.picture(pk, "expert_pk");

    }

    @Test
    public void searchFindsTheExpertTheTipReachesHisBestowRecord() throws Exception {
        // The expert account is given a nickname and the invited flag. A second user, registered
        // with a balance of 20, finds him by search and tips 5, leaving 15. The expert then logs
        // in again and sees one bestow record of 5.
        Activity tabs = ExpertRankingTest.expertTab("13800000041");
        String expert = app.account.OSAuthManager.getCurrentUser().getUserName();
        LocalServer.users().getJSONObject(expert).fluentPut("nickname", "悬赏专家").put("isInvited", true);
        // Registration switches the current user to the fan, so the search and the tip below are
        // made by the fan.
        String fan = Screens.register("13800000042");
        LocalServer.users().getJSONObject(fan).put("sumAble", 20.0);

        tabs.findViewById(R.id.expert_ranking_search).performClick();
        Activity search = Screens.next(tabs);
        assertTrue(search instanceof ContentExpertSearchActivity);
        EditText edit = (EditText) search.findViewById(R.id.expert_search_edit);
        edit.setText("悬赏");
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(edit); // the host keeps its own focus record
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView found = (ListView) search.findViewById(R.id.expert_search_list);
        // The search text must match exactly one expert.
        assertTrue(Screens.waitFor(() -> found.getAdapter().getCount() == 1));
        Screens.picture(search, "expert_search");

        found.getAdapter().getView(0, null, found).findViewById(R.id.expert_ava).performClick();
        Activity history = Screens.next(search);
        assertTrue(history instanceof ContentExpertForecastHistoryActivity);
        // Waits for the title's right button to show before tapping it.
        assertTrue(Screens.waitFor(() -> history.findViewById(R.id.commontitle_btnRightBaseButton).isShown()));
        history.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Activity reward = Screens.next(history);
        assertTrue(reward instanceof ContentExpertRewardActivity);
        reward.findViewById(R.id.expert_reward_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reward_other_amount)).setText("5");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        assertTrue(Screens.waitFor(reward::isFinishing));
        // 20 - 5 = 15 remains on the fan's balance.
        assertEquals(15.0, LocalServer.users().getJSONObject(fan).getDoubleValue("sumAble"), 1e-9);

        // the expert logs in again and opens his bestow record from my lottery
        com.os.soft.osauth.pojo.User user = new com.os.soft.osauth.pojo.User();
        user.setLoginId("13800000041");
        user.setLoginType("1");
        user.setPassword("secret1");
        user.setClientId("");
        // Logs in directly through the SSO proxy with an empty callback; the wait below polls
        // until the current user is the expert again.
        app.account.SsoServerProxy.login(user, r -> { });
        assertTrue(Screens.waitFor(() -> expert.equals(app.account.OSAuthManager.getCurrentUser().getUserName())));
        // Returns to the tabs so that my lottery is opened afresh for the expert.
        Screens.backTo(tabs);
        Activity mine = myForecasts(tabs);
        Activity bestows = open(mine, R.id.my_expert_forecast_reward_record);
        assertTrue(bestows instanceof ContentBestowRecordActivity);
        ListView records = (ListView) bestows.findViewById(R.id.bestow_record_list);
        assertTrue(Screens.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1));
        // The single record holds the 5.0 tipped above.
        assertEquals(5.0, ((BestowRecord) records.getAdapter().getItem(0)).getAmount().doubleValue(), 1e-9);
        Screens.picture(bestows, "bestow_record");
    }

    /** The newest forecast of the seeded expert with the nickname. */
    static JSONObject latestForecast(String nickname) {
        // Keeps the forecast with the highest issue among those whose author's user record has the
        // nickname; ties keep the first, and null means none matched.
        JSONObject latest = null;
        for (Object o : LocalServer.list("expertForecasts")) {
            JSONObject f = (JSONObject) o;
            if (nickname.equals(LocalServer.users().getJSONObject(f.getString("userName")).getString("nickname"))
                    && (latest == null || f.getIntValue("issue") > latest.getIntValue("issue"))) latest = f;
        }
        return latest;
    }

    @Test
    public void boughtForecastsAreListedAndOneIsDeleted() throws Exception {
        // Prices the second expert's newest forecast at 3, then buys both experts' newest
        // forecasts through the API. The balance going from 10 to 5 shows the two cost 5 together.
        // Deleting one from the bought records leaves one row and one hidden consumption on the
        // server.
        Activity tabs = ExpertRankingTest.expertTab("13800000051");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        LocalServer.users().getJSONObject(me).put("sumAble", 10.0);
        latestForecast("蓝海观潮").fluentPut("price", 3.0).put("isCharge", true);
        // A one-element array counts the callbacks; the wait below needs both purchases answered.
        int[] paid = {0};
        for (String expert : new String[]{"红星老周", "蓝海观潮"}) {
            // Payment is submitted through SsqApi directly, not through the screens, with the
            // balance as the pay type.
            SsqApi.submitUnlockForecastPayment(LotteryEnums.PayType.balance, latestForecast(expert).getIntValue("id"), LotteryEnums.RankingType.Expert, 0, r -> paid[0]++);
        }
        assertTrue(Screens.waitFor(() -> paid[0] == 2));
        assertEquals(5.0, LocalServer.users().getJSONObject(me).getDoubleValue("sumAble"), 1e-9);

        Activity mine = myForecasts(tabs);
        Activity records = open(mine, R.id.my_expert_forecast_bought_record);
        assertTrue(records instanceof ContentExpertForecastConsumeRecordActivity);
        ListView list = (ListView) records.findViewById(R.id.expert_consume_list_listview);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 2));
        Screens.picture(records, "consume_records");

        // Tapping the title's right button and then the first row's checkbox must bring up the
        // delete button.
        records.findViewById(R.id.commontitle_btnRightBaseButton).performClick();
        Screens.idle(100);
        // getChildAt(0) is the first laid-out row of the list, not an adapter item.
        list.getChildAt(0).findViewById(R.id.expert_consume_item_checkbox).performClick();
        assertTrue(records.findViewById(R.id.expert_consume_list_button).isShown());
        records.findViewById(R.id.expert_consume_list_button).performClick();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getCount() == 1));
        // On the server, the deletion shows as exactly one consumption whose hidden flag is true.
        int hidden = 0;
        for (Object o : LocalServer.list("consumptions")) {
            hidden += ((JSONObject) o).getBooleanValue("hidden") ? 1 : 0;
        }
        assertEquals(1, hidden);
    }

    static List<Integer> balls(int from, int count) {
        // Builds count consecutive numbers from from, so balls(1, 3) is [1, 2, 3] and a count of 0
        // gives an empty list.
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) out.add(from + i);
        return out;
    }

    /** Taps the view until the activity has started another one (its data arrives from the server first). */
    static Activity open(Activity from, int id) throws Exception {
        // Each poll taps again because a tap before the data arrives starts nothing; it stops at
        // the first started activity, which Screens.next then takes.
        assertTrue(Screens.waitFor(() -> {
            from.findViewById(id).performClick();
            return shadowOf(from).peekNextStartedActivity() != null;
        }));
        return Screens.next(from);
    }

    @Test
    public void chargingExpertAcceptsTheDisclaimerAndPostsAPricedForecast() throws Exception {
        // The user gets a nickname and a default price of 2, accepts the disclaimer, and posts a
        // forecast through seven choice pages and a summary page. The forecast is charged at 3. It
        // then appears in the user's history and in the Red12 ranking.
        Activity tabs = ExpertRankingTest.expertTab("13800000021");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        LocalServer.users().getJSONObject(me).fluentPut("nickname", "新专家").put("defaultPrice", 2.0);
        Activity mine = myForecasts(tabs);
        Activity disclaimer = open(mine, R.id.my_expert_forecast_forecast);
        assertTrue(disclaimer instanceof ContentMyExpertForecastDisclaimerActivity);
        disclaimer.findViewById(R.id.my_expert_forecast_disclaimer_button).performClick();
        ContentPostForecastActivity post = (ContentPostForecastActivity) Screens.next(disclaimer);

        // too few balls: the page stays and says how many it needs
        java.lang.reflect.Field field = ContentPostForecastActivity.class.getDeclaredField("pageViews");
        // pageViews is private, so reflection reads it; pages 0 to 6 are ForecastNumberChoiceView
        // pages and page 7 is the summary.
        field.setAccessible(true);
        List<?> pages = (List<?>) field.get(post);
        android.view.View summary = (android.view.View) pages.get(7);
        // Ball counts per choice page in order, so page 0 needs 1 ball and page 4 needs 20.
        int[] sizes = {1, 2, 3, 12, 20, 3, 5};
        ((android.view.View) pages.get(0)).findViewById(R.id.post_forecast_choice_panel_button).performClick();
        // Submitting page 0 with no ball keeps the page and toasts the number required.
        assertEquals("请输入1个号码", Screens.toastText());
        for (int i = 0; i < sizes.length; i++) {
            // pick starts as 1 to n, for example 1 to 12 on page 3, minus whatever the page
            // already holds.
            List<Integer> pick = balls(1, sizes[i]);
            pick.removeAll(((ForecastNumberChoiceView) pages.get(i)).getSelectedBalls()); // a page starts with the page before's picks
            ((ForecastNumberChoiceView) pages.get(i)).setSelectedBalls(pick);
            ((android.view.View) pages.get(i)).findViewById(R.id.post_forecast_choice_panel_button).performClick();
        }
        // Once the seventh page is submitted, the summary shows its price area.
        assertTrue(summary.findViewById(R.id.post_forecast_summary_price_container).isShown());
        ((CheckBox) summary.findViewById(R.id.post_forecast_summary_free_checkbox)).setChecked(false);
        ((EditText) summary.findViewById(R.id.post_forecast_summary_price_text)).setText("3");
        Screens.idle(1000);
        Screens.picture(post, "post_summary");
        summary.findViewById(R.id.post_forecast_summary_button).performClick();
        // Confirms the posting in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.betSucess_rightBtn).performClick();
        assertTrue(Screens.waitFor(post::isFinishing));

        // The new forecast is the last entry of expertForecasts. It must belong to the user, cost
        // 3 and carry seven details, and the user record must now show the disclaimer accepted.
        JSONObject posted = (JSONObject) LocalServer.list("expertForecasts").get(LocalServer.list("expertForecasts").size() - 1);
        assertEquals(me, posted.getString("userName"));
        assertEquals(3.0, posted.getDoubleValue("price"), 1e-9);
        assertEquals(7, posted.getJSONArray("forecastDetails").size());
        assertTrue(LocalServer.users().getJSONObject(me).getBooleanValue("disclaimerAccepted"));

        // the user's history lists it, and the rankings carry it
        Screens.backTo(mine);
        Activity history = open(mine, R.id.my_expert_forecast_my_forecast_record);
        assertTrue(history instanceof ContentMyExpertForecastHistory);
        ListView list = (ListView) history.findViewById(R.id.my_expert_history_container_list);
        assertTrue(Screens.waitFor(() -> list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1));
        Screens.picture(history, "my_expert_history");
        List<String> ranked = new ArrayList<String>();
        // Requests the Red12 ranking directly, 100 entries from 0, keeping the nicknames of
        // published experts; the wait polls until the new expert is among them.
        com.os.soft.osssq.utils.SsqApi.requestRankingList(app.config2.LotteryEnums.RankingType.Red12, 0, 100, false, r -> {
            for (com.os.soft.osssq.pojo.ExpertInfo e : r.getList()) {
                if (e.getIsPublished()) ranked.add(e.getNickname());
            }
        });
        assertTrue(Screens.waitFor(() -> ranked.contains("新专家")));
    }

    /** hits numbers of the drawn ones, then numbers not drawn, up to count, joined by ",". */
    static String numbers(List<Integer> drawn, int hits, int count, int max) {
        // Example: drawn [4, 9, 15, 20, 27, 31] with hits 3 and count 12 gives 4, 9, 15 followed
        // by 1, 2, 3, 5, 6, 7, 8, 10, 11.
        List<Integer> out = new ArrayList<Integer>(drawn.subList(0, hits));
        for (int v = 1; out.size() < count; v++) {
            if (!drawn.contains(v)) out.add(v);
        }
        StringBuilder sb = new StringBuilder();
        // Joins without spaces, with the separator written only after the first value.
        for (int v : out) sb.append(sb.length() == 0 ? "" : ",").append(v);
        return sb.toString();
    }

    static void texts(View v, List<String> out) {
        // Collects non-empty texts depth first in child order, so the list follows the layout's
        // order.
        if (v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void drawnForecastMarksTheHitsOfEachCategory() throws Exception {
        // Seeds a free, non-PK forecast for the current expert on the newest stored draw, with
        // three categories whose hits are known. Red12 holds 3 of the reds, RedDan1 none, and
        // Blue3 the blue. The detail must then show 3, 0 and 1 hits in that order.
        Activity tabs = ExpertRankingTest.expertTab("13800000061");
        String me = app.account.OSAuthManager.getCurrentUser().getUserName();
        JSONArray draws = LocalServer.list("draws");
        JSONObject draw = draws.getJSONObject(draws.size() - 1);
        List<Integer> reds = draw.getJSONArray("reds").toJavaList(Integer.class);
        List<Integer> blue = new ArrayList<Integer>();
        blue.add(draw.getIntValue("blue"));
        // numbers(reds, 0, 1, 33) yields only the smallest number that is not drawn, so RedDan1
        // has no hit.
        String[][] details = {{"Red12", numbers(reds, 3, 12, 33)}, {"RedDan1", numbers(reds, 0, 1, 33)}, {"Blue3", numbers(blue, 1, 3, 16)}};
        JSONArray list = new JSONArray();
        // Each detail takes a fresh id from the server's forecastDetail counter.
        for (String[] d : details) list.add(LocalServer.o("id", LocalServer.nextId("forecastDetail"), "rankingType", d[0], "forecastNumbers", d[1]));
        LocalServer.list("expertForecasts").add(LocalServer.o("id", LocalServer.nextId("expertForecast"), "userName", me,
                "issue", draw.getString("issue"), "isPk", false, "price", 0.0, "isCharge", false, "explain", "",
                "forecastDetails", list, "clickCount", 0, "consumeIncome", 0, "bestowIncome", 0, "createdDate", LocalServer.now()));

        Activity mine = myForecasts(tabs);
        Activity history = open(mine, R.id.my_expert_forecast_my_forecast_record);
        ListView forecasts = (ListView) history.findViewById(R.id.my_expert_history_container_list);
        assertTrue(Screens.waitFor(() -> forecasts.getAdapter().getCount() == 1));
        forecasts.getAdapter().getView(0, null, forecasts).performClick();
        Activity detail = Screens.next(history);
        assertTrue(detail instanceof ContentMyExpertForecastDetailActivity);
        List<String> shown = new ArrayList<String>();
        // Recollects the texts on each poll until exactly three non-empty ones show, one per
        // category.
        assertTrue(Screens.waitFor(() -> {
            shown.clear();
            texts(detail.findViewById(R.id.expert_forecast_result_baseContainer), shown);
            return shown.size() == 3;
        }));
        Screens.picture(detail, "my_expert_detail_hits");
        // Formats the resource with "%s" as its argument, which leaves a format string that can be
        // filled with each count.
        String hit = detail.getString(R.string.my_expert_forecast_detail_hit, "%s");
        // Compares only what follows the first double space of each line; the first line must end
        // with the resource filled with 3.
        assertEquals(String.format(hit, 3), shown.get(0).substring(shown.get(0).indexOf("  ") + 2));
        assertEquals(String.format(hit, 0), shown.get(1).substring(shown.get(1).indexOf("  ") + 2));
        assertEquals(String.format(hit, 1), shown.get(2).substring(shown.get(2).indexOf("  ") + 2));
    }
}
