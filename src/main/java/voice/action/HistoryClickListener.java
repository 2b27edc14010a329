/*
 * Opens the award ranking activity when the history bubble is tapped. The stored context is cast
 * to AbstractBaseActivity, so it must be such an activity or the tap throws ClassCastException.
 */
package voice.action;

import android.content.Context;
import android.view.View;

import app.common2.ActivityUtils;
import com.os.soft.osssq.activity.ContentAwardRankingActivity;
import com.os.soft.rad.activity.AbstractBaseActivity;

class HistoryClickListener implements View.OnClickListener {
    final HistoryAction action;
    final Context context;

    HistoryClickListener(HistoryAction action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.startActivity((AbstractBaseActivity) this.context, ContentAwardRankingActivity.class);
    }
}
