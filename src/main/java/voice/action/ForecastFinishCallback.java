/*
 * The dialogue applies this callback to the bubble tagged as started; handle finds the forecast
 * text view inside that bubble and sets the finish message on it.
 */
package voice.action;

import android.view.View;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import voice.ActionCallback;

class ForecastFinishCallback implements ActionCallback {
    final ForecastAction owner;

    ForecastFinishCallback(ForecastAction owner) {
        this.owner = owner;
    }

    @Override
    public void handle(View parent, String tag) {
        ((TextView) parent.findViewById(R.id.voice_forecast_action_text)).setText(R.string.action_forecast_finish);
    }
}
