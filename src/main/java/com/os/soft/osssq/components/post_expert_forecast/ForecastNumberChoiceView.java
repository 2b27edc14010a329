/*
 * Base view for a number-choice step, with a title, a ManualChoicePanel for picking numbers, and a
 * next button. The constructor inflates a layout, binds the fields with ButterKnife, then sizes
 * and spaces the three views. Subclasses may override inflateLayout to supply another layout with
 * the same ids. The public methods pass title text, the next-button listener, the status-change
 * listener and the selected numbers through to those views.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.common2.ScreenAdapter;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.ArrayList;
import java.util.List;

public abstract class ForecastNumberChoiceView extends LinearLayout {

    @Bind(R.id.post_forecast_choice_panel_title)
    TextView textTitle;
    @Bind(R.id.post_forecast_choice_panel)
    ManualChoicePanel choicePanel;
    @Bind(R.id.post_forecast_choice_panel_button)
    Button nextButton;

    public ForecastNumberChoiceView(Context context) {
        super(context);

        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        inflateLayout();

        // Binding must follow inflation, because it looks up ids among the children just added. It
        // must also come before applyLayout, which uses the bound fields.
        ButterKnife.bind(this);

        applyLayout();
    }

    /**
     * This runs from the constructor, so an override runs before the subclass's own fields are
     * initialised and must not rely on them.
     */
    protected void inflateLayout() {
        inflate(getContext(), R.layout.lt_page_post_forecast_choice_panel_red, this);
    }

    private void applyLayout() {
        // Every size passes through ScreenAdapter.scaleInt, so the title's height of 70 and left
        // padding of 25 follow the screen scale.
        textTitle.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenAdapter.getInstanceCached().scaleInt(70)));
        textTitle.setPadding(ScreenAdapter.getInstanceCached().scaleInt(25), 0, 0, 0);
        
        // After the button is styled, the button's side margins and the panel's top and bottom
        // margins are edited in place on the existing params. Those params must be
        // MarginLayoutParams, and because this happens before the first layout, no setLayoutParams
        // call is needed.
        LotteryViewStyler.styleHighlightButton(getContext(), nextButton);

        ((ViewGroup.MarginLayoutParams)nextButton.getLayoutParams()).leftMargin
                = ScreenAdapter.getInstanceCached().scaleInt(27);
        ((ViewGroup.MarginLayoutParams)nextButton.getLayoutParams()).rightMargin
                = ScreenAdapter.getInstanceCached().scaleInt(27);

        ((ViewGroup.MarginLayoutParams)choicePanel.getLayoutParams()).topMargin
                = ScreenAdapter.getInstanceCached().scaleInt(40);
        ((ViewGroup.MarginLayoutParams)choicePanel.getLayoutParams()).bottomMargin
                = ScreenAdapter.getInstanceCached().scaleInt(40);
    }

    public void setTitleText(String title) {
        textTitle.setText(title);
    }

    public void setNextButtonOnClickListener(View.OnClickListener onClickListener) {
        nextButton.setOnClickListener(onClickListener);
    }
    
    public void setOnStatusChangeListner(ManualChoicePanel.OnStatusChangeListener onStatusChangeListner) {
        choicePanel.setOnStatusChangeListner(onStatusChangeListner);
    }

    /**
     * Reads from the panel at call time, so the result reflects selections made up to this call.
     */
    public ArrayList<Integer> getSelectedBalls() {
        return choicePanel.getSelectedBalls();
    }

    public void setSelectedBalls(List<Integer> selectedNums) {
        choicePanel.setSelectedBalls(selectedNums);
    }
}
