/*
 * Opens the forecast record screen for requests about forecast history, using two ordered patterns
 * scored RegexMatch and one loose fallback.
 */
package app.shortcut;

import android.util.Pair;

import com.os.soft.osssq.activity.ContentForecastRecordActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForecastRecordShortcut extends JumpShortcut {

    public ForecastRecordShortcut() {
        List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(3);
        // {1,} asks for at least one 记录 or 历史 after 预测; the surrounding .* already allows more.
        list.add(new Pair<String, Integer>(".*预测.*(记录|历史){1,}.*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*(记录|历史).*预测.*", MatchLevel.RegexMatch.getScore()));
        // Any mention of 记录 or 历史 without 预测 still matches, at the UrglyRegexMatch score.
        list.add(new Pair<String, Integer>(".*(记录|历史).*", MatchLevel.UrglyRegexMatch.getScore()));
        patterns = Collections.unmodifiableList(list);
    }

    @Override
    protected Class<?> getActivityClass() {
        return ContentForecastRecordActivity.class;
    }

    @Override
    protected String getLabel() {
        return "预测记录";
    }
}
