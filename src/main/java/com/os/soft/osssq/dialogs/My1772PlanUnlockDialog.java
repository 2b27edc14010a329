/*
 * Shows an unlock prompt for a plan, with an amount, a label, and cancel and OK buttons. The
 * constructor inflates and binds the layout, stores the unit price, number pool and plan name,
 * styles the views and gives each button a listener object that holds this dialog.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

public class My1772PlanUnlockDialog extends BaseDialog {

    @Bind(R.id.my1772_plan_unlock_amount)
    TextView lockAmount;
    @Bind(R.id.my1772_plan_unlock_lab)
    TextView lockLab;
    @Bind(R.id.my1772_plan_unlock_cancel)
    Button btnCancel;
    @Bind(R.id.my1772_plan_unlock_ok)
    Button btnOk;

    Activity hostActivity;
    float unitPrice;
    NumberPool numberPool;
    String planName;

    public My1772PlanUnlockDialog(Activity activity, float unitPrice, NumberPool numberPool, String planName) {
        super(activity);
        this.hostActivity = activity;
        setContentLayout();
        // Binding needs the layout applied first, and it must come before styleViews and
        // setupDefaults, which use the bound views.
        ButterKnife.bind(this, getDialogContainer());

        this.unitPrice = unitPrice;
        this.numberPool = numberPool;
        this.planName = planName;

        styleViews();
        setupDefaults();
    }

    private void setupDefaults() {
        btnOk.setOnClickListener(new UnlockPlanPayClickListener(this));
        btnCancel.setOnClickListener(new UnlockPlanCloseClickListener(this));
    }


    private void setContentLayout() {
        applyLayout(R.layout.lt_dialog_1772plan_unlock);
    }

    private void styleViews() {
        ViewFinders.textView()
            .textSize(28)
            .margins(0, 56, 0, 16)
            .apply(lockAmount);
        ViewFinders.textView()
            .textSize(26)
            .marginBottom(62)
            .apply(lockLab);
        LotteryViewStyler.styleDialogPositiveButton(hostActivity, btnCancel);
        LotteryViewStyler.styleDialogPositiveButton(hostActivity, btnOk);
        // Applied after the shared button style so that the red text color is kept.
        btnOk.setTextColor(getContext().getResources().getColor(R.color.text_red));
    }
}
