/*
 * Handles taps on the forecast bubble by opening the tabbed activity directly on its forecast tab,
 * using the context captured when the bubble was built.
 */
package voice.action;

import android.content.Context;
import android.view.View;

import com.os.soft.osssq.activity.OSTitledTabBaseActivity;
import com.os.soft.osssq.utils.TabRouter;

class ForecastClickListener implements View.OnClickListener {
    final ForecastAction action;
    final Context context;

    ForecastClickListener(ForecastAction action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        OSTitledTabBaseActivity.start(this.context, TabRouter.TabTarget.FORECAST);
    }
}
