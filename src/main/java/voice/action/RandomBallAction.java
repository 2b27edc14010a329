/*
 * Answers requests for a suggested set of lottery numbers. execute builds a random Plan with
 * PlanBuilder, and showRandomBall shows it as a ball panel after an intro text; a tap on the panel
 * opens the manual choice screen for that plan. The constructor registers the phrases that select
 * this action, each with a MatchLevel score, and respond only adds a suggestion text.
 */
package voice.action;

import android.content.Context;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.PlanBuilder;
import app.common2.ScreenAdapter;
import config.AppConfig;
import voice.DialogueBubble;
import voice.DialogueView;

public class RandomBallAction extends RegexAction {
    static final String TAG = "RandomBallAction";

    public RandomBallAction() {
        // 推荐 followed by a number word or a count scores 90, and 推荐 alone scores 50. For example,
        // 推荐一注号码 matches the first three patterns here as well as the bare 推荐 pattern.
        this.patterns.add(new Pair(".*推荐一(注|组)号码.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*推荐.*号码?.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*推荐.*一(注|组).*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*推荐.*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        // Any input that contains a digit 0–9, such as 红球3, scores 90.
        this.patterns.add(new Pair(".*[0-9]{1,}.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*来一(注|组)号码?.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*一(注|组)号码?.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*来一(注|组).*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*号码.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
        this.patterns.add(new Pair(".*给我一(注|组)号码?.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*给我一?(注|组).*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*给我[一二三四五六七八九十]{2,}.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*我要.*号码.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*我要[一二三四五六七八九十]{2,}.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*(选号|选好)[一二三四五六七八九十]{2,}.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*(选号|选好).*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        // 头猪 and 偷猪 sound like 投注, and 篮 below sounds like 蓝, so inputs spelled with them score
        // the same as the intended word.
        this.patterns.add(new Pair(".*(投注|头猪|偷猪)[一二三四五六七八九十]{2,}.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        // Longer runs of Chinese numerals score higher: five or more score 70, four or more 50,
        // and two or more 20, so 一二三四五 matches all three patterns.
        this.patterns.add(new Pair(".*[一二三四五六七八九十]{5,}.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*(投注|头猪|偷猪).*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*[一二三四五六七八九十]{4,}.*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*[一二三四五六七八九十]{2,}.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
        // A ball color followed by numerals, such as 红球一二, scores 90, while two ball-color
        // mentions without numerals score 50.
        this.patterns.add(new Pair("(.*(红|蓝|篮)球?[一二三四五六七八九十]{2,}.*){1,}", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*(红|蓝|篮)球.*(红|蓝|篮)球.*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*(求|球|秋|丘).*号码.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
    }

    @Override
    public void execute(DialogueView session, Context context, String input) {
        // Each call draws a new random plan instead of reusing an earlier one.
        showRandomBall(PlanBuilder.createRandomPlan(), session, context);
    }

    private void showRandomBall(Plan plan, DialogueView session, Context context) {
        TextView textView = DialogueBubble.createTextView((int) R.string.action_randomball, context);
        textView.setPadding(0, 0, AppConfig.getPadding(), AppConfig.getPadding());
        SimpleBallPanel choice = new SimpleBallPanel(context);
        choice.fillPlan(plan);
        // The listener keeps the plan the panel shows, so the tap passes that exact plan on.
        choice.setOnClickListener(new ManualChoiceClickListener(this, context, plan));
        // The width is 540 scaled through ScreenAdapter, and a height of -2 is
        // LayoutParams.WRAP_CONTENT.
        choice.setLayoutParams(new LinearLayout.LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(540), -2));
        session.addBubble(new DialogueBubble.Builder().addView(textView).addView(choice, true).setBackgroundRes(R.drawable.voice_left_dialogue_container_clickable).build());
    }

    @Override
    public void respond(DialogueView session, Context context, String input) {
        session.addBubble(new DialogueBubble.Builder().addView(DialogueBubble.createTextView((int) R.string.action_randomball_suggest, context)).build());
    }
}
