/*
 * Shows the red and blue balls passed in the Intent on a ball panel below a title. onCreate
 * requires the "redballs" and "blueballs" integer lists in the extras and fails with a
 * NullPointerException naming the missing key. It then registers a runnable that receives this
 * activity in ListenerRegistry under this class's name, and passes activity results on to the
 * bottom bar.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.screen_forecast_result.BallPanel;
import com.os.soft.osssq.components.screen_forecast_result.BottomBar;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.ListenerRegistry;
import com.google.common.base.Preconditions;

import java.util.List;

public class ContentScreenForecastResult extends OSSsqBaseActivity {

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_screen_forecast_result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTitle();

        Bundle extras = getIntent().getExtras();
        // getExtras can return null, and then this line throws before any key is checked.
        List<Integer> redBalls = Preconditions.checkNotNull(extras.getIntegerArrayList("redballs"),
                "intent should contains key: 'redballs' type: ArrayList<Integer>");
        List<Integer> blueBalls = Preconditions.checkNotNull(extras.getIntegerArrayList("blueballs"),
                "intent should contains key: 'blueballs' type: ArrayList<Integer>");

        ((BallPanel) findViewById(R.id.screen_forecast_result__ball_panel))
                .setBalls(redBalls, blueBalls);

        registerListener();
    }

    private void registerListener() {
        // The registry key is the fully qualified class name.
        ListenerRegistry.register(getClass().getName(), new ScreenForecastRunnable(this));
    }

    private void setupTitle() {
        final TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.screen_forecast_result_title));
        addFragment(R.id.screen_forecast_result__title_container, titleFragment);
    }

    /**
     * Every request code is forwarded unchanged, with no filtering here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ((BottomBar) findViewById(R.id.screen_forecast_result__bottom_bar))
                .onActivityResult(requestCode, resultCode, data);

    }


}
