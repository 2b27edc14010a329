/*
 * Seeds two forecast plans for the latest drawn issue straight into the app's database, then
 * drives the forecast-record screen to select that issue, check its hit statistics and delete one
 * plan. The seeding runs as an action on the database thread, and the test waits on an
 * AtomicReference set at the end of that action before reading the draw. The delete is confirmed
 * by counting plans not flagged deleted, through ForecastRunTest.query on the same database
 * thread.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.os.soft.osssq.business.Chromosome;
import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnDetail;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.ForecastParams;
import com.pelrimex.lottery.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.config2.LotteryEnums;
import app.database.DatabaseManager;

import static com.os.soft.osssq.ForecastRunTest.find;
import static com.os.soft.osssq.ForecastRunTest.query;
import static com.os.soft.osssq.ForecastRunTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The forecast records, opened from the forecast tab. */
@RunWith(RobolectricTestRunner.class)
public class ForecastRecordsTest {
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void recordsShowTheHitsOfAnIssueAndDeleteOne() throws Exception {
        Activity tabs = Screens.startToTabs();
        // two plans kept for the latest drawn issue: its own numbers (first prize) and a miss
        AtomicReference<DrawnData> latest = new AtomicReference<>();
        DatabaseManager.getInstance("osssq").submitAction(db -> {
            DrawnData drawn = DrawnDataRepository.loadLatest(db);
            // Slot 0 holds the issue, slots 1 to 6 the reds in the draw's order and slot 7 the
            // blue, so this plan matches the draw exactly.
            String[] hit = new String[8];
            hit[0] = String.valueOf(drawn.getIssue());
            int red = 1;
            for (DrawnNumber n : drawn.getNumbers()) {
                // Each red number advances the red index; a number of any other colour goes to
                // slot 7.
                hit[n.getColor() == LotteryEnums.ColorType.Red ? red++ : 7] = String.valueOf(n.getNumber());
            }
            ForecastPlanDao.saveChromosome(db, new Chromosome(hit), LotteryEnums.AlgoType.Nature, new ForecastParams());
            String[] miss = new String[8];
            miss[0] = hit[0];
            java.util.List<String> drawnReds = java.util.Arrays.asList(hit).subList(1, 7);
            // Fills the miss plan with the smallest numbers from 1 upward that are not drawn reds;
            // with drawn reds 1, 4, 9, 12, 20, 33 it gets 2, 3, 5, 6, 7, 8.
            for (int n = 1, k = 1; k < 7; n++) {
                if (!drawnReds.contains(String.valueOf(n))) {
                    miss[k++] = String.valueOf(n);
                }
            }
            // The blue is 1 unless the drawn blue is 1, then 2, so the miss plan also misses the
            // blue.
            miss[7] = String.valueOf(hit[7].equals("1") ? 2 : 1);
            ForecastPlanDao.saveChromosome(db, new Chromosome(miss), LotteryEnums.AlgoType.Nature, new ForecastParams());
            // Set last, so waiting on it also waits for both saves.
            latest.set(drawn);
        });
        waitFor(() -> latest.get() != null);
        int first = 0;
        // The expected prize total adds the amounts of every level-1 detail of the draw.
        for (DrawnDetail d : latest.get().getDetails()) {
            first += d.getLevel() == 1 ? d.getAmount() : 0;
        }

        tabs.findViewById(R.id.forecast_btnForecastRecord).performClick();
        Activity records = Screens.next(tabs);
        TextView statistics = records.findViewById(R.id.forecastRecord_txt_statistics);
        waitFor(() -> statistics.getText().length() > 0);
        // the newest issue with plans is shown first; the drawn one is picked in the issue list
        String issue = records.getString(R.string.forecastrecord_txt_issue, latest.get().getIssue());
        records.findViewById(R.id.forecastRecord_issueContainer).performClick();
        Screens.idle(500);
        ((View) find(records.findViewById(R.id.forecastRecord_issueSelect), TextView.class, issue).getParent()).performClick();
        Screens.idle(500);
        assertEquals(issue, ((TextView) records.findViewById(R.id.forecastRecord_txtIssueSelected)).getText().toString());
        // One winning plan and the first-prize total are expected, since the miss plan wins
        // nothing.
        assertEquals(records.getString(R.string.forecastRecord_currentIssueAwardstatistics, 1, first), statistics.getText().toString());
        Screens.picture(records, "forecast-records");

        // Checking the first checkbox in the list marks one plan and shows the operation bar,
        // whose left button deletes it.
        find(records.findViewById(R.id.forecastRecord_expandableListView), CheckBox.class, null).performClick();
        Screens.idle(1000);
        View bar = records.findViewById(R.id.forecastRecord_operationBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.operationBar_leftButton).performClick();
        // COUNT comes back as text, so exactly one remaining plan reads as "1".
        waitFor(() -> "1".equals(query("SELECT COUNT(*) AS n FROM tbl_forecast_plan WHERE isdeleted = 0 AND issue = "
                + latest.get().getIssue()).get(0).get("n")));
    }
}
