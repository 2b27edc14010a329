/*
 * Maps requests about cold, hot and omitted numbers onto the omission/hot-cold screen, and respond
 * answers with one suggestion bubble. Two patterns need both 冷热 and 遗漏, in either order, and score
 * RegexMatch; four need only one keyword and score UrglyRegexMatch.
 */
package app.shortcut;

import android.content.Context;
import android.util.Pair;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentOmissionHotCoolActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import voice.DialogueBubble;
import voice.DialogueView;

public class OmissionHotColdShortcut extends JumpShortcut {

    public OmissionHotColdShortcut() {
        List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(6);
        // Both word orders are listed because each pattern fixes one order: "冷热和遗漏" matches this
        // one, "遗漏冷热" the next.
        list.add(new Pair<String, Integer>(".*冷热.*遗漏.*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*遗漏.*冷热.*", MatchLevel.RegexMatch.getScore()));

        list.add(new Pair<String, Integer>(".*冷热.*", MatchLevel.UrglyRegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*遗漏.*", MatchLevel.UrglyRegexMatch.getScore()));
        // 冷好 and 热耗 cover misheard forms of 冷号 and 热号.
        list.add(new Pair<String, Integer>(".*(冷号|冷好).*", MatchLevel.UrglyRegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*(热号|热耗).*", MatchLevel.UrglyRegexMatch.getScore()));

        patterns = Collections.unmodifiableList(list);
    }

    @Override
    protected Class<?> getActivityClass() {
        return ContentOmissionHotCoolActivity.class;
    }

    @Override
    public void respond(DialogueView session, Context context, String request) {
        // 只添加一条提示气泡，不跳转页面。
        session.addBubble(new DialogueBubble.Builder().addView(
                DialogueBubble.createTextView(R.string.action_lenReYiLou, context)).build());
    }

    @Override
    protected String getLabel() {
        return "冷热遗漏";
    }
}
