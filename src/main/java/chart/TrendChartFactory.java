/*
 * Assembles the red-blue trend view for one history and one settings object into
 * TrendChartBuilder's four regions: tag, top header, body and left column. showDrawnNumber adds a
 * cellMargin-wide column on the left in both the header and the body, NumberTrendChart above and
 * DualColorChart below, so the ball columns still line up. showStatistics adds TrendChart under
 * the ball grid and a matching entry in the left column. Every part is built before the builder is
 * called, and each call creates new views.
 */
package chart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.trendchart.core.TrendChart2;
import com.os.soft.osssq.trendchart.core.TrendChartBuilder;
import com.os.soft.osssq.trendchart.widghts.IssueTrendChart;
import com.os.soft.osssq.trendchart.widghts.ItemViewFactory;
import com.os.soft.osssq.trendchart.widghts.RedTrendChart;
import lottery.history.ChartSettings;
import lottery.history.DrawHistory;

/**
 * 组装红蓝球走势图的各个部分
 */
public class TrendChartFactory implements ItemViewFactory {

    @Override
    public View createView(Context context, ChartSettings settings, DrawHistory history) {
        LinearLayout body = createBody(context,settings,history);
        LinearLayout leftIndicator = createLeftIndicator(context, settings, history);
        View topIndicator = createTopIndicator(context,settings);
        View tagView = createTagView(context,settings);
        return new TrendChartBuilder(context)
                .addComponent(tagView, TrendChart2.Region.Tag)
                .addComponent(topIndicator, TrendChart2.Region.TopIndicator)
                .addComponent(body, TrendChart2.Region.Body)
                .addComponent(leftIndicator, TrendChart2.Region.LeftIndicator)
                .setType(ContentTrendChartActivity.ChartType.RedBlue)
                .build();
    }

    private View createTagView(Context context, ChartSettings settings) {
        return new IssueTrendChart(context);
    }

    private View createTopIndicator(Context context, ChartSettings settings) {
        View result;
        // Uses the same flag as createBody, so the header gets the same extra left column as the
        // body.
        if(settings.showDrawnNumber){
            LinearLayout indicator = new LinearLayout(context);
            indicator.setOrientation(LinearLayout.HORIZONTAL);
            NumberTrendChart boardIndicator = new NumberTrendChart(context);
            indicator.addView(boardIndicator);
            TrendLayout trendIndicator = new TrendLayout(context);
            indicator.addView(trendIndicator);
            result = indicator;
        }else {
            // Without drawn numbers, the header is TrendLayout on its own.
            result = new TrendLayout(context);
        }
        return result;
    }

    /**
     * RedTrendChart comes first. TrendRowHeaderChart is added only when showStatistics is set,
     * which is the same flag that adds TrendChart rows in createBody.
     */
    private LinearLayout createLeftIndicator(Context context, ChartSettings settings, DrawHistory history) {
        LinearLayout indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.VERTICAL);
        // The left column's entry for the ball grid; it is built from the same history as the
        // body.
        indicator.addView(new RedTrendChart(context,history));
        if(settings.showStatistics){
            indicator.addView(new TrendRowHeaderChart(context,false));
        }
        return indicator;
    }

    /**
     * The ball grid comes first, then the trend chart when showStatistics is set. In side-by-side mode
     * each row gets a left companion so it aligns with the extra header column.
     */
    private LinearLayout createBody(Context context, ChartSettings settings, DrawHistory history) {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // When set, DualColorChart and BallBarChart share a row, each built from the same history.
        if(settings.showDrawnNumber){
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            DualColorChart dual = new DualColorChart(context,history);
            BallBarChart bar = new BallBarChart(context,settings,history);
            row.addView(dual);
            row.addView(bar);
            body.addView(row);
        }else{
            body.addView(new BallBarChart(context,settings,history));
        }
        if(settings.showStatistics){
            if(settings.showDrawnNumber){
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.addView(new TrendChart.SecondaryTrendChart(context));
                row.addView(new TrendChart(context,history));
                body.addView(row);
            }else{
                // Otherwise TrendChart sits directly under BallBarChart with nothing to its left.
                body.addView(new TrendChart(context,history));
            }
        }
        return body;
    }
}
