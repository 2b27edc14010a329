/*
 * Gives a delayed hint for the history bubble, showing the tap-for-details toast only while the
 * text view exists and isShown reports it visible in an attached window.
 */
package voice.action;

import android.widget.TextView;

import app.common2.CommonUtils2;

class HistoryTipRunnable implements Runnable {
    final HistoryAction action;
    final TextView tipView;

    HistoryTipRunnable(HistoryAction action, TextView textView) {
        this.action = action;
        this.tipView = textView;
    }

    @Override
    public void run() {
        if (this.tipView != null && this.tipView.isShown()) {
            CommonUtils2.showToast("点击可以查看详情。");
        }
    }
}
