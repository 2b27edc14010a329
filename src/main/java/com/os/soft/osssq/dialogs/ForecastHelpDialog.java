/*
 * Help dialog for forecast results. After applying its layout, it gives three text views, found by
 * tag, a scaled left icon, and it styles a tagged button that dismisses the dialog.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.DimenUtils;

public class ForecastHelpDialog extends BaseDialog {
    public ForecastHelpDialog(Activity activity) {
        super(activity);
        applyLayout(R.layout.lt_dialog_forecast_result_help);
        // Read after applyLayout so that the tagged views can be found inside it.
        View view = this.getDialogContainer();
        setTagDrawable(view, "nature", R.drawable.forecast_result_nature);
        setTagDrawable(view, "conclude", R.drawable.forecast_result_conclude);
        setTagDrawable(view, "compositive", R.drawable.forecast_result_compositive);
        Button btn = (Button) view.findViewWithTag("btn");
        LotteryViewStyler.styleDialogPositiveButton(activity, btn);
        btn.setOnClickListener(new HelpButtonClickListener(this));
    }

    private void setTagDrawable(View view, String s, int res) {
        TextView textview = (TextView) view.findViewWithTag(s);
        Drawable drawable = getContext().getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first: 80
        // wide by 96 high, scaled by DimenUtils.
        drawable.setBounds(0, 0, DimenUtils.getScaledSize(80), DimenUtils.getScaledSize(96));
        textview.setCompoundDrawables(drawable, null, null, null);
    }

}
