/*
 * Shows an expert's past forecasts, one row per forecast. Each row holds the hit numbers and their
 * count, the forecast numbers, the drawn numbers and, for PK forecasts, a button. getView inflates
 * each row once, stores an ItemViewWrapper in the row's tag and calls bindData for the position.
 * bindData reads the adapter's forecasts list and uses only the first detail of each forecast.
 * fillPanel colors balls by ranking type, fillBalls makes the drawn numbers red with the last one
 * blue, and setItems, addItems and clearForecasts change the list and refresh the rows.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.ExpertForecastDetail;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.RankingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 历史预测记录的适配器.
 * 
 */
public class ExpertForecastHistoryAdapter extends BaseAdapter {

    // 预测记录
    private List<ExpertForecast> forecasts = new ArrayList<ExpertForecast>();

    // 上下文
    Context context;

    String lotteryType;

    public ExpertForecastHistoryAdapter(Context context, String lotteryType) {
        this.context = context;
        this.lotteryType = lotteryType;
    }

    @Override
    public int getCount() {
        return this.forecasts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.forecasts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewWrapper viewWrapper = null;
        if (convertView == null) {
            // Requires the context to be an AbstractBaseActivity; inflation only happens when
            // there is no recycled row.
            convertView = ((AbstractBaseActivity) this.context)
                    .inflateView(R.layout.lt_page_expert_forecast_history_item);
            viewWrapper = new ItemViewWrapper(convertView);
            convertView.setTag(viewWrapper);
        } else {
            viewWrapper = (ItemViewWrapper) convertView.getTag();
        }

        // 根据索引绑定数据
        viewWrapper.bindData(position);
        return convertView;
    }

    /******************************* Forecast Processing Method **************************************/
    /**
     * 设置预测记录.
     * 
     * @param forecasts 预测记录
     */
    public void setItems(List<ExpertForecast> forecasts) {
        if (forecasts != null) {
            // The list is held by reference, so addItems and clearForecasts later modify the
            // caller's list. A null argument keeps the current items.
            this.forecasts = forecasts;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 追加预测记录.
     * 
     * @param forecasts 预测记录
     */
    public void addItems(List<ExpertForecast> forecasts) {
        // Appends to whatever list is current, including one passed to setItems. Unlike setItems
        // there is no null check, so a null argument makes addAll throw.
        this.forecasts.addAll(forecasts);
        this.notifyDataSetChanged();
    }

    /**
     * 清空预测记录.
     */
    public void clearForecasts() {
        // Empties the list in place, which also empties a list handed in through setItems.
        this.forecasts.clear();
        this.notifyDataSetChanged();
    }

    /**
     * ItemView的包装类.
     * 
     * 
     */
    class ItemViewWrapper {
        /**
         * Exposes the adapter to code that is handed the wrapper, such as
         * ExpertForecastPkClickListener.
         */
        final ExpertForecastHistoryAdapter adapter = ExpertForecastHistoryAdapter.this;
        @Bind(R.id.expert_history_item_issue)
        TextView txtIssut;

        @Bind(R.id.expert_forecast_history_item_hitCount)
        TextView txtHitCount;

        @Bind(R.id.expert_forecast_history_item_hitBall)
        ResultBallPanel hitPanel;

        @Bind(R.id.expert_history_item_pk_result)
        Button btnPK;

        @Bind(R.id.expert_forecast_history_item_forecast_panel)
        ResultBallPanel forecastPanel;

        @Bind(R.id.expert_histroy_forecast_drawable_panle)
        ResultBallPanel drawnPanel;

        View itemView;

        /**
         * 构造函数.
         * 
         * @param itemView ItemView
         */
        private ItemViewWrapper(View itemView) {
            this.itemView = itemView;
            // styleViews reads the bound panels and views, so it must run after binding.
            ButterKnife.bind(this, itemView);
            styleViews();
        }

        /**
         * 填充数据.
         * 
         * @param itemIndex 节点索引
         */
        public void bindData(int itemIndex) {
            // 根据索引获得记录
            final ExpertForecast forecast = ExpertForecastHistoryAdapter.this.forecasts
                    .get(itemIndex);
            // Only the first detail is shown, and a forecast with no details makes get(0) throw.
            final ExpertForecastDetail detail = forecast.getForecastDetails()
                    .get(0);
            // 填充期号
            this.txtIssut
                    .setText(LotteryViewStyler.formatIssueTitle(
                            ExpertForecastHistoryAdapter.this.context,
                            String.valueOf(forecast.getIssue())));
            // 填充命中的号和命中的个数
            List<String> hitNumbers = null;
            // Panels are cleared on each bind because a recycled row still holds the previous
            // forecast's balls.
            this.hitPanel.clearBalls();
            if (!StringUtils.isEmpty(detail.getHitNumbers())) {
                this.hitPanel.setVisibility(View.VISIBLE);
                // Hit numbers are comma separated: "03,11,27" gives three entries, so the count
                // text gets "3" and three balls are added in the ranking type's color.
                hitNumbers = Arrays.asList(detail.getHitNumbers().split(","));
                this.txtHitCount.setText(
                        ExpertForecastHistoryAdapter.this.context
                        .getString(R.string.expert_history_forecast_hitCount,
                                String.valueOf(hitNumbers.size())));
                fillPanel(hitNumbers, detail.getRankingType(),
                        this.hitPanel);
            } else {
                // INVISIBLE keeps the panel's space, so rows with and without hits keep the same
                // layout, and the count shows "0".
                this.hitPanel.setVisibility(View.INVISIBLE);
                this.txtHitCount.setText(ExpertForecastHistoryAdapter.this.context
                        .getString(R.string.expert_history_forecast_hitCount,
                                "0"));
            }
            // 填充预测的的号
            this.forecastPanel.clearBalls();
            // Unlike the hit numbers, the forecast numbers are split with no empty check. Each
            // entry must parse as an integer in fillPanel.
            List<String> forecastNumbers = Arrays.asList(detail.getForecastNumbers().split(","));
            fillPanel(forecastNumbers, detail.getRankingType(),this.forecastPanel);

            // 填充开奖号码
            this.drawnPanel.clearBalls();
            // With no drawn numbers the panel stays empty after the clear above.
            if (!StringUtils.isEmpty(forecast.getDrawnNumbers())) {
                fillBalls(forecast.getDrawnNumbers(), this.drawnPanel);
            }

            if(forecast.getIsPk()){
                this.btnPK.setVisibility(View.VISIBLE);
                // The listener is set only for PK forecasts. A hidden button on a recycled row
                // keeps its old listener, but it cannot be tapped while GONE.
                this.btnPK.setOnClickListener(new ExpertForecastPkClickListener(this,forecast));
            } else {
                this.btnPK.setVisibility(View.GONE);
            }
        }

        /*************************************** Private Methods ********************************************/
        /**
         * 填充球，最后一个为蓝球.
         * 
         * @param ballNumbers 填充的球
         * @param panel Panel面板
         */
        private void fillBalls(String ballNumbers, ResultBallPanel panel) {
            // '#' becomes ',' before splitting, so "01,05,12,20,28,33#09" gives seven entries: six
            // red balls 1, 5, 12, 20, 28 and 33, then blue ball 9. Without a '#', the last
            // comma-separated entry is still blue. Any empty or non-numeric entry makes parseInt
            // throw.
            List<String> balls = Arrays.asList(ballNumbers.replaceAll("#",",").split(","));
            for (int i = 0; i < balls.size() - 1; i++) {
                panel.addBall(ColorType.Red.getCode(),
                        Integer.parseInt(balls.get(i)));
            }
            panel.addBall(ColorType.Blue.getCode(),
                    Integer.parseInt(balls.get(balls.size() - 1)));
        }

        /**
         * 按排列方式的颜色填充面板.
         * 
         * @param forecastNumbers 预测的号
         * @param rankingType 排列方式
         * @param panel Panel面板
         */
        private void fillPanel(List<String> forecastNumbers,RankingType rankingType, ResultBallPanel panel) {
            ColorType colorType = null;
            // The five Red ranking types listed here give red balls; every other type, and null,
            // gives blue.
            if(rankingType == RankingType.Red12 || rankingType == RankingType.Red20
                        ||rankingType == RankingType.RedDan1 || rankingType == RankingType.RedDan2
                        ||rankingType == RankingType.RedDan3){
                colorType = ColorType.Red;
            }else {
                colorType = ColorType.Blue;
            }
            // All numbers share one color and are added in list order; parseInt drops leading
            // zeros, so "07" becomes 7.
            for (String ballNum : forecastNumbers) {
                panel.addBall(colorType.getCode(),
                        Integer.parseInt(ballNum));
            }
        }

        /********************************* Private Style Methods ********************************************/
        private void styleViews() {
            // The forecast and drawn panels share a layout of 14 balls per row, with scaled text
            // size 22 and ball width 32. Only the forecast panel turns on multi mode and a gap
            // height of 10.
            this.forecastPanel.setHollowMode(true, false);
            this.forecastPanel.setMultiMode(true);
            this.forecastPanel.setBallsCountPerRow(14);
            this.forecastPanel.setTextSize(ScreenAdapter.getInstanceCached()
                    .scaleInt(22));
            this.forecastPanel.setBallWidth(ScreenAdapter.getInstanceCached()
                    .scaleInt(32));
            this.forecastPanel.setGapsHeight(ScreenAdapter.getInstanceCached()
                    .scaleInt(10));

            this.drawnPanel.setHollowMode(true, false);
            this.drawnPanel.setBallsCountPerRow(14);
            this.drawnPanel.setTextSize(ScreenAdapter.getInstanceCached()
                    .scaleInt(22));
            this.drawnPanel.setBallWidth(ScreenAdapter.getInstanceCached()
                    .scaleInt(32));

            // The hit panel has its own look: 6 balls per row, each scaled to width 50.
            this.hitPanel.setBallsCountPerRow(6);
            this.hitPanel.setBallWidth(ScreenAdapter.getInstanceCached()
                    .scaleInt(50));

            ScreenAdapter screenAdapter = ScreenAdapter.getInstanceCached();
            // Rows are padded 26 left and right and 28 top and bottom, each value scaled once by
            // ScreenAdapter.
            this.itemView.setPadding(screenAdapter.scaleInt(26), screenAdapter.scaleInt(28),
                    screenAdapter.scaleInt(26), screenAdapter.scaleInt(28));
            // The two label views are looked up by id inside this row instead of being bound as
            // fields, and they get text size 26 and margins of 26.
            ViewFinders
                    .textView()
                    .textSize(26)
                    .margins(26, 26, 26, 26)
                    .applyToChildIds(this.itemView,
                            R.id.expert_history_item_forecast_lab,
                            R.id.expert_history_item_drawable_lab);
            ViewFinders.view().marginLeft(26).marginRight(26)
                    .applyToChildIds(this.itemView, R.id.expert_forecast_history_hit_container);
            ViewFinders.textView().textSize(38).margins(20, 20, 20, 20)
                    .apply(this.txtHitCount);
            // The PK button gets width 116 and vertical padding of 10 even while hidden, so it is
            // already styled when bindData shows it.
            ViewFinders.textView().textSize(24).marginBottom(20)
                    .width(116).padding(0, 10, 0, 10)
                    .apply(this.btnPK);
        }
    }

}
