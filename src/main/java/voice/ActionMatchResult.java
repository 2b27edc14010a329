/*
 * Pairs a match score with the action that earned it, as returned by ActionMatcher.match. The
 * action is null when no actions are registered.
 */
package voice;

import voice.action.RegexAction;

public class ActionMatchResult{
    public final int score;
    public final RegexAction action;

    public ActionMatchResult(int score, RegexAction action) {
        this.score = score;
        this.action = action;
    }

    @Override
    public String toString() {
        return "ActionMatchResult [maxMatchScore=" + score + ", mostPosibleAction=" + action
                + "]";
    }


}
