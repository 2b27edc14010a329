/*
 * Opens the trend chart screen for requests mentioning 走势, with one exact sentence scored
 * PerfactMatch and one loose regex.
 */
package app.shortcut;

import android.util.Pair;

import com.os.soft.osssq.activity.ContentTrendChartActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 趋势图快捷指令。
 */
public class TrendChartShortcut extends JumpShortcut {

    public TrendChartShortcut() {
        List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(2);
        // This entry has no .* wrapper, so as a regex it covers only this exact sentence,
        // including the final 。.
        list.add(new Pair<String, Integer>("打开走势图。", MatchLevel.PerfactMatch.getScore()));
        // 图? makes 图 optional, so "看走势" matches as well as "走势图".
        list.add(new Pair<String, Integer>(".*走势图?.*", MatchLevel.RegexMatch.getScore()));

        patterns = Collections.unmodifiableList(list);
    }

    @Override
    protected Class<?> getActivityClass() {
        return ContentTrendChartActivity.class;
    }

    @Override
    protected String getLabel() {
        return "走势图";
    }
}
