/*
 * Registers the voice patterns for algorithm and forecast settings requests and names the
 * algorithm configuration screen as the jump target. Each pattern is paired with a score from
 * MatchLevel, the list is published read-only through the inherited patterns field, and respond
 * answers with one suggestion bubble.
 */
package app.shortcut;

import android.content.Context;
import android.util.Pair;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentAlgoConfigActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import voice.DialogueBubble;
import voice.DialogueView;

/**
 * 算法相关的配置项都放在一个页面。此快捷指令响应与算法相关的语音指令。
 */
public class AlgoConfigShortcut extends JumpShortcut {

    public AlgoConfigShortcut() {
        List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(10);

        // A topic word followed by an action word, e.g. "修改算法的配置", matches; 配制 stands beside 配置 as
        // a same-sounding form.
        list.add(new Pair<String, Integer>(".*算法.*(配置|配制|设置).*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*预测.*(参数|设置|配置).*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*预测.*(条件|过滤).*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*过滤(条件|调减|挑拣).*", MatchLevel.RegexMatch.getScore()));
        // Any request containing 参数 matches, even without 预测 or 算法, so it is scored
        // CoarseRegexMatch.
        list.add(new Pair<String, Integer>(".*参数.*", MatchLevel.CoarseRegexMatch.getScore()));

        // Broadest fallback: one word such as 设置 is enough, at the UrglyRegexMatch score.
        list.add(new Pair<String, Integer>(".*(设置|配置|算法|过滤|条件).*", MatchLevel.UrglyRegexMatch.getScore()));

        patterns = Collections.unmodifiableList(list);
    }

    @Override
    protected Class<?> getActivityClass() {
        return ContentAlgoConfigActivity.class;
    }

    @Override
    protected String getLabel() {
        return "算法配置";
    }

    @Override
    public void respond(DialogueView session, Context context, String request) {
        // 只提示用户该指令不能直接响应。
        session.addBubble(new DialogueBubble.Builder().addView(
                DialogueBubble.createTextView(R.string.action_forecastParams_suggest, context)).build());
    }
}
