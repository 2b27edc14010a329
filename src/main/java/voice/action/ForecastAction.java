/*
 * Handles spoken requests for a forecast. execute starts a forecast in ForecastManager and shows a
 * bubble tagged STARTED_MARKER. When the forecast finishes, the listener posts a runnable through
 * the main-thread handler, and that runnable finds the tagged bubble and swaps its text for the
 * finish message. Tapping the bubble opens the forecast tab, and respond only adds a suggestion
 * text.
 */
package voice.action;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.ForecastParams;
import app.common2.ScreenAdapter;
import config.AppConfig;
import forecast.ForecastManager;
import voice.DialogueBubble;
import voice.DialogueView;

public class ForecastAction extends RegexAction {
    static final String FINISHED_MARKER = "forecast finished";
    static final String STARTED_MARKER = "forecast started";
    /**
     * execute sets session, context and handler, and ForecastMessageListener and
     * ForecastFinishRunnable read them later; until execute runs they are null.
     */
    Context context;
    Handler handler;
    private ForecastManager.ForecastListener listener;
    DialogueView session;

    public ForecastAction() {
        this.listener = new ForecastMessageListener(this);
        // Patterns that need 预测 plus a count word such as 一注 score 90, looser mixes of 预测, 号 and 注
        // score 70, 预测 alone scores 50, and words like 遗传 or 缩水 score 20. For example, 帮我预测一注号码
        // matches this pattern at 90 and also the bare 预测 pattern at 50.
        this.patterns.add(new Pair(".*预测一(注|组)号码.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*来一(注|组)预测号码.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*预测.*(注|组).*号码?.*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*预测.*一(注|组).*", Integer.valueOf(MatchLevel.PreciseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*预测.*号码?.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*号码?.*预测.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*预测.*注.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*一?注.*预测.*", Integer.valueOf(MatchLevel.RegexMatch.getScore())));
        this.patterns.add(new Pair(".*预测.*", Integer.valueOf(MatchLevel.CoarseRegexMatch.getScore())));
        this.patterns.add(new Pair(".*遗传.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
        this.patterns.add(new Pair(".*进化.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
        this.patterns.add(new Pair(".*缩水.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
        this.patterns.add(new Pair(".*预.*号.*", Integer.valueOf(MatchLevel.UrglyRegexMatch.getScore())));
        // This pattern is paired with UnMatch, so a match here carries a score of 0.
        this.patterns.add(new Pair("[^预测]", Integer.valueOf(MatchLevel.UnMatch.getScore())));
    }

    @Override
    public void execute(DialogueView session, Context context, String input) {
        this.session = session;
        this.context = context;
        // The handler is built on the main looper before startForecast runs, so the listener
        // already has a handler to post the UI update to when the finish message arrives.
        this.handler = new Handler(context.getMainLooper());
        startForecast();
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.lt_page_voice_forecast, null);
        layout.setOnClickListener(new ForecastClickListener(this, context));
        TextView textView = (TextView) layout.findViewById(R.id.voice_forecast_action_text);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the configured size is applied in raw pixels.
        textView.setTextSize(0, AppConfig.getTextSize());
        textView.setText(R.string.action_forecast_startForecast);
        ((TextView) layout.findViewById(R.id.voice_forecast_action_wavyline)).setMaxHeight(ScreenAdapter.getInstanceCached().scaleInt(4));
        // The STARTED_MARKER tag is how showStartMessage later finds this bubble and changes its
        // text.
        session.addBubble(new DialogueBubble.Builder().addView(layout, true).setTag(STARTED_MARKER).setBackgroundRes(R.drawable.voice_left_dialogue_container_clickable).build());
    }

    private void startForecast() {
        ForecastManager.getInstance().startForecast(new ForecastParams(), null, this.listener);
    }

    /**
     * ForecastFinishRunnable calls this on the main thread. The context check skips the update
     * when execute never stored a context.
     */
    final void showStartMessage(DialogueView session, Context context) {
        if (context != null) {
            session.notifyTagged(STARTED_MARKER, new ForecastFinishCallback(this));
        }
    }

    @Override
    public void respond(DialogueView session, Context context, String input) {
        session.addBubble(new DialogueBubble.Builder().addView(DialogueBubble.createTextView((int) R.string.action_forecast_suggest, context)).build());
    }
}
