/*
 * Picks the registered RegexAction that best fits a spoken command. Each action's patterns are
 * tried in turn. A command exactly equal to a pattern's text ends the search at once with the
 * perfect-match score. Otherwise each action's best regex score is kept, and the highest across
 * all actions wins. The matched field carries the exact-hit signal from scoreAction back to match.
 */
package voice;

import android.util.Pair;

import app.shortcut.AlgoConfigShortcut;
import app.shortcut.DanTuoShortcut;
import app.shortcut.DrawInfoShortcut;
import app.shortcut.ForecastRecordShortcut;
import app.shortcut.LuckyNumberShortcut;
import app.shortcut.OmissionHotColdShortcut;
import app.shortcut.TrendChartShortcut;

import com.os.soft.osssq.utils.DebugLog;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import voice.action.ForecastAction;
import voice.action.HistoryAction;
import voice.action.RandomBallAction;
import voice.action.RegexAction;

public class ActionMatcher{
    /**
     * Single shared instance, with the built-in actions registered in the constructor.
     */
    private static final ActionMatcher INSTANCE = new ActionMatcher();

    public static final String TAG = "ActionMatcher";
    /**
     * List order decides which action wins an exact hit and which wins a tie.
     */
    private List<RegexAction> actions = new ArrayList<RegexAction>();
    private boolean matched;

    private ActionMatcher() {
        actions.add(new ForecastAction());
        actions.add(new RandomBallAction());
        actions.add(new DanTuoShortcut());
        actions.add(new TrendChartShortcut());
        actions.add(new LuckyNumberShortcut());
        actions.add(new ForecastRecordShortcut());

        actions.add(new OmissionHotColdShortcut());
        actions.add(new AlgoConfigShortcut());
        actions.add(new DrawInfoShortcut());
        actions.add(new HistoryAction());
        matched=false;

    }

    public static ActionMatcher getInstance() {
        return INSTANCE;
    }

    public void addAction(RegexAction action) {
        DebugLog.logWithFlag(null != action, "传给ActionMatcher的action对象不应该为null.");
        // Adds to INSTANCE rather than this, which are the same object because the constructor is
        // private.
        INSTANCE.actions.add(action);
    }

    public ActionMatchResult match(String word) {
        int maxScore = 0;
        RegexAction matchAction = null;
        for (RegexAction action : actions) {
            // Reset before each action, so only a hit among this action's own patterns counts.
            matched=false;
            int score = scoreAction(action, word);
            Log.d(TAG, "action："+action.getClass().getSimpleName()+" score : "+score);
            if (matched) {
                matched = false;
                return new ActionMatchResult(RegexAction.MatchLevel.PerfactMatch.getScore(), action);
            }

            // Because of >=, a later action with an equal score replaces an earlier one, so the
            // last registered action wins ties. If every score is 0, the last action is returned
            // with score 0.
            if (score >= maxScore) {
                maxScore = score;
                matchAction = action;
            }
        }
        Log.d(TAG, "maxScore ："+maxScore+" matchAction: "+matchAction );
        return new ActionMatchResult(maxScore, matchAction);
    }


    private int scoreAction(RegexAction action, String word) {
        int maxScore = 0;

        for (Pair<String, Integer> pair : action.getPatterns()) {
            // The raw pattern text is compared for equality before it is used as a regex.
            if (pair.first.equals(word)) {
                matched = true;
                break;
            } else {
                try {
                    // String.matches must match the whole word, not part of it. A malformed
                    // pattern is logged and skipped.
                    if (word.matches(pair.first)) {
                        if (pair.second > maxScore) {
                            maxScore = pair.second;
                        }
                        Log.d(TAG, "word :"+word+" 匹配上  "+pair.first+" 分数 ："+maxScore);
                    }
                } catch (PatternSyntaxException e) {
                    Log.e(TAG, "正则语法错误：" + pair.first, e);
                }
            }
        }

        return maxScore;
    }


    /**
     * Also removes the built-in actions, so match returns a null action with score 0 until new
     * actions are added.
     */
    public void clear() {
        actions.clear();
    }

}
