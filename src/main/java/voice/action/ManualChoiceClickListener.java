/*
 * Handles taps on the random-ball panel by opening the manual choice screen and passing it the
 * same Plan object the panel was filled with.
 */
package voice.action;

import android.content.Context;
import android.view.View;

import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.pojo.Plan;

class ManualChoiceClickListener implements View.OnClickListener {
    final RandomBallAction action;
    final Context context;
    final Plan plan;

    ManualChoiceClickListener(RandomBallAction action, Context context, Plan plan) {
        this.action = action;
        this.context = context;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        ContentManualChoiceActivity.start(this.context, this.plan);
    }
}
