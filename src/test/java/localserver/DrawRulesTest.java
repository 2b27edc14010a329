/*
 * Unit tests of the Draws rules: prize levels from red and blue hits, award counts for plans with
 * more than six reds, next draw day and issue number, and omission counts. The tests replace
 * LocalServer.db with small databases of their own and clear Draws.omissionCache around the
 * omission computation. `draw` builds a draw record from an issue, a blue and the reds.
 */
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import static localserver.LocalServer.o;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class DrawRulesTest {

    /**
     * Builds a draw with the reds as a JSONArray, using LocalServer.o to pair keys with values.
     */
    static JSONObject draw(int issue, int blue, Integer... reds) {
        return o("issue", issue, "reds", new JSONArray(Arrays.<Object>asList(reds)), "blue", blue);
    }

    @Test
    public void prizeLevelOfRedAndBlueHits() {
        // Each case is {reds hit, blue hit as 1 or 0, expected level}; for example {4,1,4} shows
        // four reds with the blue reach the same level as five reds without it, and combinations
        // that reach no level give 0.
        int[][] cases = {{6, 1, 1}, {6, 0, 2}, {5, 1, 3}, {5, 0, 4}, {4, 1, 4}, {4, 0, 5}, {3, 1, 5},
                {2, 1, 6}, {1, 1, 6}, {0, 1, 6}, {3, 0, 0}, {2, 0, 0}, {0, 0, 0}};
        for (int[] c : cases) {
            assertEquals("reds " + c[0] + " blue " + c[1], c[2], Draws.level(c[0], c[1] == 1));
        }
        // A 7-red plan with all six drawn reds and the blue: one first prize and six third prizes.
        Draws.Nums plan = new Draws.Nums();
        // Seven reds make 7 bets of six, and awardCounts returns one slot per level from 0 to 6,
        // so {0,1,0,6,0,0,0} is one level-1 bet and six level-3 bets.
        plan.tuo = new int[]{1, 2, 3, 4, 5, 6, 7};
        plan.blue = new int[]{9};
        assertArrayEquals(new long[]{0, 1, 0, 6, 0, 0, 0}, Draws.awardCounts(plan, draw(1, 9, 1, 2, 3, 4, 5, 6)));
        // The same plan with another blue drawn: one second prize and six fourth prizes.
        assertArrayEquals(new long[]{0, 0, 1, 0, 6, 0, 0}, Draws.awardCounts(plan, draw(1, 8, 1, 2, 3, 4, 5, 6)));
    }

    @Test
    public void awardCountsAreTheWinningBetsAsBoughtAndTheRankingCountsThemOnce() {
        // The plan's blue 9 misses the drawn 8, so the seven bets give one level-2 bet and six
        // level-4 bets, each times the multiple of 3: counts 3 and 18.
        JSONObject draw = draw(2025001, 8, 1, 2, 3, 4, 5, 6);
        // Details hold amounts for levels 1 and 2 only, yet each level-4 bet counts 200: (98765 +
        // 1200) x 3 = 299895.
        draw.put("details", new JSONArray(Arrays.<Object>asList(o("level", 1, "amount", 5000000), o("level", 2, "amount", 98765))));
        JSONArray numbers = new JSONArray();
        for (int red = 1; red <= 7; red++) numbers.add(o("number", red, "color", "Red"));
        numbers.add(o("number", 9, "color", "Blue"));
        // Seven reds x3: one second prize and six fourth prizes a multiple.
        JSONObject plan = o("userName", "u", "issue", 2025001, "planNumbers", numbers, "multiple", 3);
        // Replaces the whole database with one draw, one bought plan and no forecast plans.
        LocalServer.db = o("draws", new JSONArray(Arrays.<Object>asList(draw)), "boughtPlans", new JSONArray(Arrays.<Object>asList(plan)),
                "forecastPlans", new JSONArray());
        // awardRanking also writes boughtPlanAwards and money onto the plan object, which the
        // asserts read; awardCount is 3 + 18 = 21, each winning bet counted once.
        JSONObject bought = ((JSONObject) Draws.awardRanking("u")).getJSONObject("boughtStatistic");
        JSONArray awards = plan.getJSONArray("boughtPlanAwards");
        assertEquals(2, awards.size());
        assertEquals(o("issue", 2025001, "level", 2, "count", 3L), awards.getJSONObject(0));
        assertEquals(o("issue", 2025001, "level", 4, "count", 18L), awards.getJSONObject(1));
        assertEquals((98765 + 6 * 200) * 3, plan.getLongValue("money"));
        assertEquals(21, bought.getLongValue("awardCount"));
        assertEquals((98765 + 6 * 200) * 3, bought.getLongValue("awardMoney"));
    }

    @Test
    public void nextIssueFollowsTueThuSunAcrossTheYearEnd() {
        // Each case is {from date, next draw date, issue}: the day after 2024-12-31 is 2025-01-02,
        // issue 2025001, and issue numbers restart at 001 in each year.
        String[][] cases = {{"2024-12-31", "2025-01-02", "2025001"}, {"2025-01-16", "2025-01-19", "2025008"},
                {"2025-01-19", "2025-01-21", "2025009"}, {"2025-12-30", "2026-01-01", "2026001"}};
        for (String[] c : cases) {
            Calendar next = Draws.nextDrawDay(c[0]);
            assertEquals(c[1], Draws.dateOf(next));
            assertEquals(Integer.parseInt(c[2]), Draws.issueOf(next));
        }
    }

    @Test
    public void omissionsCountDrawsSinceLastHit() {
        // Three draws: red 1 is drawn in the first two, red 2 in the first and third, and blue 1
        // in the first and third.
        JSONArray draws = new JSONArray();
        draws.add(draw(2025001, 1, 1, 2, 3, 4, 5, 6));
        draws.add(draw(2025002, 2, 1, 7, 8, 9, 10, 11));
        draws.add(draw(2025003, 1, 2, 7, 12, 13, 14, 15));
        LocalServer.db = o("draws", draws);
        // The cache is cleared before the call so omissions come from this database, and again
        // after it so later tests do not reuse them.
        Draws.omissionCache = null;
        Map<Integer, JSONObject> om = Draws.omissions();
        Draws.omissionCache = null;
        // Index is number minus one; after 2025003, red 1 last came in 2025002 (1), red 3 only in
        // 2025001 (2), red 33 never (3, all draws), blue 1 in 2025003 itself (0) and blue 16 never
        // (3).
        int[] red = (int[]) om.get(2025003).get("redOmissions"), blue = (int[]) om.get(2025003).get("blueOmissions");
        assertEquals(1, red[0]);
        assertEquals(0, red[1]);
        assertEquals(2, red[2]);
        assertEquals(0, red[6]);
        assertEquals(1, red[7]);
        assertEquals(3, red[32]);
        assertEquals(0, blue[0]);
        assertEquals(1, blue[1]);
        assertEquals(3, blue[15]);
        // After 2025002, red 3 has missed once.
        assertEquals(1, ((int[]) om.get(2025002).get("redOmissions"))[2]);
    }
}
