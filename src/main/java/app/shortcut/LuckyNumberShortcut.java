/*
 * Matches requests for personal lucky numbers and targets the lucky choice screen, while respond
 * only posts a suggestion bubble. Patterns range from the exact phrase 我的专属号码, scored
 * PreciseRegexMatch, to loose single-word catches scored UrglyRegexMatch.
 */
package app.shortcut;

import android.content.Context;
import android.util.Pair;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentLuckyChoiceActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import voice.DialogueBubble;
import voice.DialogueView;

/**
 * 生成的幸运数字。
 */
public class LuckyNumberShortcut extends JumpShortcut {

    public LuckyNumberShortcut() {
        List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(10);
        list.add(new Pair<String, Integer>(".*我的专属号码.*", MatchLevel.PreciseRegexMatch.getScore()));

        list.add(new Pair<String, Integer>(".*(幸运号码|幸运选号).*", MatchLevel.RegexMatch.getScore()));
        // Any request containing 新号码 counts, even without 幸运, at the RegexMatch score.
        list.add(new Pair<String, Integer>(".*新号码.*", MatchLevel.RegexMatch.getScore()));

        // 容错性较高的正则匹配。
        list.add(new Pair<String, Integer>(".*(幸运|生辰八字|生辰|八字|生日).*", MatchLevel.UrglyRegexMatch.getScore()));
        // Catches 专属 and 号码 with other words between them, e.g. "专属的号码", which the 我的专属号码 pattern
        // misses.
        list.add(new Pair<String, Integer>(".*专属.*号码.*", MatchLevel.UrglyRegexMatch.getScore()));

        patterns = Collections.unmodifiableList(list);
    }

    @Override
    protected Class<?> getActivityClass() {
        return ContentLuckyChoiceActivity.class;
    }

    /**
     * The request text is ignored; the same resource bubble is shown for every matched phrase.
     */
    @Override
    public void respond(DialogueView session, Context context, String request) {
        // 只添加一条提示气泡，不跳转页面。
        session.addBubble(new DialogueBubble.Builder().addView(
                DialogueBubble.createTextView(R.string.action_luck_suggest, context)).build());
    }

    @Override
    protected String getLabel() {
        return "专属号码";
    }
}
