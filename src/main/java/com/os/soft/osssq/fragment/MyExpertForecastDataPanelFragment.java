/*
 * Lists an expert's forecasts as stacked ball panels, one per forecast detail, separated by thin
 * border lines. Details and drawn numbers arrive either as arguments read in onCreateView or later
 * through setData, and both paths use addForecastItems, which builds each panel with
 * createForecastItemView. When drawn numbers are given, each panel marks the drawn balls and its
 * title adds how many forecast numbers were hit.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.pojo.MarsorbotForecastDetail;
import com.os.soft.osssq.utils.ViewFinders;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums;

import java.io.Serializable;
import java.util.List;

public class MyExpertForecastDataPanelFragment extends OSSsqBaseFragment {
    @Bind(R.id.expert_forecast_result_baseContainer) LinearLayout baseContainer;
    private final String forecastDetailsKey="forecastDetailsKey";
    private final String drawnNumbersKey="drawnNumbersKey";

    public MyExpertForecastDataPanelFragment(){
    }

    /**
     * The list is stored through a Serializable cast, so the list passed in must be serializable
     * at runtime; drawnNumbers may be null.
     */
    public static MyExpertForecastDataPanelFragment newInstance(List<? extends MarsorbotForecastDetail> details, String drawnNumbers){
        MyExpertForecastDataPanelFragment fragment=new MyExpertForecastDataPanelFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(fragment.forecastDetailsKey, (Serializable) details);
        bundle.putString(fragment.drawnNumbersKey, drawnNumbers);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.lt_fragment_expert_forecast_result_panel, container, false);
        ButterKnife.bind(this, contentView);
        applyContainerStyle();
        List<? extends MarsorbotForecastDetail> details=null;
        String drawnNumbers=null;
        Bundle bundle=getArguments();
        if(bundle!=null){
            if(bundle.containsKey(forecastDetailsKey)) details=(List<? extends MarsorbotForecastDetail>)bundle.getSerializable(forecastDetailsKey);
            if(bundle.containsKey(drawnNumbersKey)) drawnNumbers=bundle.getString(drawnNumbersKey);
        }
        // With no details, the view is returned with only the container padding applied.
        if(StringUtils.isEmpty(details)) return contentView;
        addForecastItems(details, drawnNumbers);
        return contentView;
    }

    /**
     * Replaces all items with the new data. It is ignored while detached, because the items are
     * built with the activity as context.
     */
    public void setData(List<? extends MarsorbotForecastDetail> details, String drawnNumbers){
        if(getActivity()==null) return;
        baseContainer.removeAllViews();
        addForecastItems(details, drawnNumbers);
    }

    private void addForecastItems(List<? extends MarsorbotForecastDetail> details, String drawnNumbers){
        FragmentActivity activity=getActivity();
        if(activity==null) return;
        int index=0;
        for(MarsorbotForecastDetail fc : details){
            // A divider, a border-backed TextView of scaled size 654 by 1, goes before every item
            // except the first, so n items get n-1 dividers.
            if(index!=0){
                TextView view=new TextView(activity);
                view.setBackgroundResource(R.drawable.lt_page_my_expert_forecast_border);
                ViewGroup.MarginLayoutParams layoutParams=new ViewGroup.MarginLayoutParams(
                        ScreenAdapter.getInstanceCached().scaleInt(654), ScreenAdapter.getInstanceCached().scaleInt(1));
                view.setLayoutParams(layoutParams);
                baseContainer.addView(view, layoutParams);
            }
            index++;
            baseContainer.addView(createForecastItemView(fc, drawnNumbers));
        }
    }

    private View createForecastItemView(MarsorbotForecastDetail detail, String drawnNumbers){
        View view=View.inflate(getActivity(), R.layout.lt_fragment_expert_forecast_data_panel_item, null);
        TextView rankingTitle=(TextView)view.findViewById(R.id.expert_forecast_result_panel_title);
        ResultBallPanel resultBallPanel=(ResultBallPanel)view.findViewById(R.id.expert_forecast_result_panel);
        resultBallPanel.clearBalls();
        resultBallPanel.setHollowMode(true, false);
        resultBallPanel.setMultiMode(true);
        // Seventeen balls per row; the hollow and multi modes are set before any ball is added.
        resultBallPanel.setBallsCountPerRow(17);
        resultBallPanel.setTextSize(ScreenAdapter.getInstanceCached().scaleInt(22));
        resultBallPanel.setBallWidth(ScreenAdapter.getInstanceCached().scaleInt(32));
        resultBallPanel.setGapsHeight(ScreenAdapter.getInstanceCached().scaleInt(10));
        Integer[] red=null, blue=null;
        // Drawn numbers hold six red and one blue, separated by commas or '#'. For example,
        // "1,5,12,20,28,33#7" becomes red [1,5,12,20,28,33] and blue [7]: the loop reads every
        // entry but the last as red and reads index 6 as blue.
        if(!StringUtils.isEmpty(drawnNumbers)){
            red=new Integer[6];
            blue=new Integer[1];
            List drawnNumbersList=java.util.Arrays.asList(drawnNumbers.replaceAll("#", ",").split(","));
            for(int i=0; i<drawnNumbersList.size()-1; i++) red[i]=Integer.parseInt((String)drawnNumbersList.get(i));
            blue[0]=Integer.parseInt((String)drawnNumbersList.get(6));
            resultBallPanel.setMarkedBalls(red, blue);
        }
        // Forecast numbers are a comma-separated list, and each one becomes a ball in the color
        // chosen below.
        List lv=java.util.Arrays.asList(detail.getForecastNumbers().split(","));
        LotteryEnums.ColorType colorType=null;
        // The five Red ranking types draw red balls and are scored against the drawn red numbers;
        // every other type draws blue balls and is scored against the drawn blue number. The hit
        // count is added to the title only when drawn numbers were parsed.
        if(detail.getRankingType()== LotteryEnums.RankingType.Red12||detail.getRankingType()==LotteryEnums.RankingType.Red20||
                detail.getRankingType()==LotteryEnums.RankingType.RedDan1||detail.getRankingType()==LotteryEnums.RankingType.RedDan2||
                detail.getRankingType()==LotteryEnums.RankingType.RedDan3){
            colorType= LotteryEnums.ColorType.Red;
            if(!StringUtils.isEmpty((Object) red))
                rankingTitle.setText(detail.getRankingType().getDescription()+"  "+
                getString(R.string.my_expert_forecast_detail_hit, countHits(lv, red)));
            else rankingTitle.setText(detail.getRankingType().getDescription());
        } else {
            colorType= LotteryEnums.ColorType.Blue;
            if(!StringUtils.isEmpty((Object) red))
                rankingTitle.setText(detail.getRankingType().getDescription()+"  "+
                getString(R.string.my_expert_forecast_detail_hit, countHits(lv, blue)));
            else rankingTitle.setText(detail.getRankingType().getDescription());
        }
        for(Object ball : lv){
            resultBallPanel.addBall(colorType.getCode(), Integer.parseInt((String)ball));
        }
        ViewFinders.textView().textSize(28).padding(0, 16, 0, 0).applyChecked(rankingTitle);
        ViewFinders.view().margins(0, 0, 0, 16).applyChecked(resultBallPanel);
        return view;
    }

    /**
     * Counts forecast numbers equal to a marked ball. The comparison is by integer, so "05"
     * matches 5; forecast 3,5,9 against marked 5,9,20 gives 2. A number repeated in the forecast
     * counts once for each occurrence.
     */
    private int countHits(List<String> fc, Integer[] markedBalls){
        int index=0;
        for(String bl : fc){
            for(int marked : markedBalls){
                if(Integer.parseInt(bl)==marked) index++;
            }
        }
        return index;
    }

    /**
     * Horizontal padding of 36 on the container, applied once right after binding.
     */
    private void applyContainerStyle(){
        ViewFinders.view().padding(36, 0, 36, 0).applyChecked(baseContainer);
    }
}
