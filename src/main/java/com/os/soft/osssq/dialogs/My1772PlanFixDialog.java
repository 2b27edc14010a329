/*
 * Lets the user pick a count, starting at 5, and shows the total cost at a fixed unit price for a
 * plan. The constructor inflates and binds the layout, stores the price, number pool and plan
 * name, styles the views and then attaches click listeners. The minus, plus, OK and cancel buttons
 * each get a listener object that holds this dialog. updateAmountLabel turns count and unitPrice
 * into the label text.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

public class My1772PlanFixDialog extends BaseDialog {

    @Bind(R.id.my1772_plan_fix_count_lab)
    TextView fixCountLab;
    @Bind(R.id.my1772_plan_fix_help_lab)
    TextView fixHelpLab;
    @Bind(R.id.fix_count_min)
    Button btnmin;
    @Bind(R.id.my1772_fix_count)
    TextView txtFixCount;
    @Bind(R.id.fix_count_plus)
    Button btnplus;
    @Bind(R.id.my1772_plan_fix_cancel)
    Button btnCancel;
    @Bind(R.id.my1772_plan_fix_ok)
    Button btnOk;
    /**
     * Starting value; the first updateAmountLabel call in styleViews shows it.
     */
    int count = 5;
    Activity hostActivity;
    float unitPrice;
    NumberPool numberPool;
    String planName;

    public My1772PlanFixDialog(Activity activity, float unitPrice, NumberPool numberPool, String planName) {
        super(activity);
        this.hostActivity = activity;
        setContentLayout();
        ButterKnife.bind(this, getDialogContainer());

        // These must be stored before styleViews, which calls updateAmountLabel. If they were set
        // later, the first label would show a total of 0.0.
        this.unitPrice = unitPrice;
        this.numberPool = numberPool;
        this.planName = planName;

        styleViews();
        setupDefaults();
    }

    private void setupDefaults() {
        btnOk.setOnClickListener(new FixPlanPayClickListener(this));
        btnCancel.setOnClickListener(new FixPlanCloseClickListener(this));
        btnmin.setOnClickListener(new FixCountDecreaseListener(this));
        btnplus.setOnClickListener(new FixCountIncreaseListener(this));
    }

    /**
     * Shows count and count times unitPrice. For example, count 5 and unitPrice 2.0 give the
     * arguments "5" and "10.0". Call it after any change to count, since nothing else refreshes
     * the label.
     */
    final void updateAmountLabel() {
        fixCountLab.setText(getContext().getString(R.string.my1772_fix_amount_lab, String.valueOf(count),
                String.valueOf(count * unitPrice)));
    }

    private void setContentLayout() {
        applyLayout(R.layout.lt_dialog_1772plan_fix);
    }

    private void styleViews() {
        ViewFinders.textView()
                .textSize(28)
                .marginTop(26)
                .marginBottom(10)
                .apply(fixCountLab);
        ViewFinders.textView()
                .textSize(28)
                .marginTop(26)
                .marginBottom(60)
                .padding(20, 0, 20, 0)
                .apply(fixHelpLab);
        // The title has no bound field, so it is found by id inside the container.
        ViewFinders.textView()
                .textSize(30)
                .marginTop(36)
                .marginBottom(36)
                .applyToChildId(getDialogContainer(), R.id.my1772_plan_fix_title);
        ViewFinders.textView()
                .textSize(28)
                .width(168)
                .marginLeft(22)
                .marginRight(22)
                .apply(txtFixCount);
        // Both step buttons get the same 45 by 45 size.
        ViewFinders.view()
                .width(45)
                .height(45)
                .applyToAll(new View[]{btnmin,btnplus});
        LotteryViewStyler.styleDialogPositiveButton(hostActivity, btnCancel);
        LotteryViewStyler.styleDialogPositiveButton(hostActivity, btnOk);
        // OK is recolored after the shared button style so that the red text is not overwritten.
        btnOk.setTextColor(getContext().getResources().getColor(R.color.text_red));
        updateAmountLabel();
    }
}
