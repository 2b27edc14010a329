package voice.action;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import voice.DialogueView;

/**
 * Base for a voice intent: subclasses fill patterns in their constructors and implement execute;
 * respond is the reply used instead of execute.
 */
public abstract class RegexAction {
    // Each entry pairs a regular expression for the spoken input with the score of a match.
    protected List<Pair<String, Integer>> patterns = new ArrayList<>();

    /**
     * Score tiers from 100 down to 0; pattern entries store the score itself, not the enum.
     */
    public enum MatchLevel {
        PerfactMatch(100),
        PreciseRegexMatch(90),
        RegexMatch(70),
        CoarseRegexMatch(50),
        UrglyRegexMatch(20),
        UnMatch(0),;
        
        private int score;

        private MatchLevel(int score) {
            this.score = score;
        }

        public int getScore() {
            return this.score;
        }
    }

    /**
     * Returns the live list, so callers see and can change the same entries.
     */
    public List<Pair<String, Integer>> getPatterns() {
        return this.patterns;
    }

    // Falls back to a random chit-chat reply unless a subclass offers a suggestion.
    public void respond(DialogueView session, Context context, String input) {
        ChitChatAction.getInstance().execute(session, context, input);
    }

    public abstract void execute(DialogueView session, Context context, String input);
}
