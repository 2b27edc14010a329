/*
 * Shows the robot's side of the dialogue on the left and turns a user command into a reply by
 * scoring it with ActionMatcher. Scores at or below the unmatched level go to ChitChatAction.
 * Scores up to the loose-regex level get the matched action's respond. Higher scores run the
 * action's execute.
 */
package voice;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelrimex.lottery.R;
import com.umeng.socialize.utils.Log;

import voice.action.ChitChatAction;
import voice.action.RegexAction;

public class RobotDialogueView extends DialogueView {
    public static final String TAG = "Robort";

    public RobotDialogueView(ViewGroup container, Context context) {
        super(container, context);
    }

    /**
     * Both thresholds are read once per instance from the MatchLevel scores.
     */
    private int urglyThreshold = RegexAction.MatchLevel.UrglyRegexMatch.getScore();
    private int unmatchThreshold = RegexAction.MatchLevel.UnMatch.getScore();

    @Override
    protected int getSide() {
        return Gravity.LEFT;
    }

    @Override
    protected DialogueBubble buildContent() {
        return null;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.voice_left_dialog_container;
    }

    public void inflateBubble(String command) {
        ActionMatcher matcher = ActionMatcher.getInstance();
        ActionMatchResult matchResult = matcher.match(command);

        Log.d(TAG, "最终的匹配结果 ："+ matchResult.toString());
        // The middle branch is reachable only when the UnMatch score is below the UrglyRegexMatch
        // score.
        if (matchResult.score <= unmatchThreshold) {
            ChitChatAction.getInstance().execute(this, context, command);
        } else if(matchResult.score <= urglyThreshold){
            matchResult.action.respond(this, context, command);
        } else {
            matchResult.action.execute(this, context, command);
        }
    }

}
