/*
 * Handles spoken requests for past draw results. execute adds a tappable text bubble that opens
 * the award ranking screen, then schedules HistoryTipRunnable to show a hint toast after three
 * seconds. respond adds only a suggestion text.
 */
package voice.action;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import voice.DialogueBubble;
import voice.DialogueView;

public class HistoryAction extends RegexAction {
    public HistoryAction() {
        // A run of two or more Chinese numerals (for example 一二) together with 历史 scores 70, while
        // 历史 or 开奖 on its own scores only 20.
        this.patterns.add(new Pair(".*[一二三四五六七八九十]{2,}.*历史(已开|开奖).*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*[一二三四五六七八九十]{2,}.*历史.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*历史(已开|开奖).*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*历史(已开|开奖).*[一二三四五六七八九十]{2,}.*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*历史.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
        this.patterns.add(new Pair(".*开奖.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
    }

    @Override
    public void execute(DialogueView session, Context context, String input) {
        TextView textView = DialogueBubble.createTextView((int) R.string.action_histroyInfo, context, new HistoryClickListener(this, context));
        session.addBubble(new DialogueBubble.Builder().addView(textView).build());
        // new Handler() binds to the calling thread's looper, so execute must run on a thread that
        // has a Looper. The tip fires 3000 ms later.
        new Handler().postDelayed(new HistoryTipRunnable(this, textView), 3000);
    }

    @Override
    public void respond(DialogueView session, Context context, String input) {
        session.addBubble(new DialogueBubble.Builder().addView(DialogueBubble.createTextView((int) R.string.action_histroyInfo_suggest, context)).build());
    }
}
