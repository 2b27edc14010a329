/*
 * Draws the main trend grid, with one row per draw and one column per red ball and then per blue
 * ball. BallAdapter chooses each cell's ball, marker and label. configure builds a ChartConfig
 * from the shared chartConfig whose balls list holds highlightMarker and then secondaryMarker, and
 * drawCell uses that list as the cycle of row colors. Column lines pass through a chain: the
 * section divider first, then GridOverlay's dashes at the style's ratio columns, and the grid's
 * own line only when neither drew. The style's ratios array therefore sets both the indicator bar
 * widths and which columns get dashes.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import lottery.history.ChartSettings;
import lottery.history.ChartSettings.Style;
import lottery.history.DrawHistory;
import lottery.stats.ArrayUtils;
import lottery.stats.DividerPainter;

import java.util.Arrays;

import static com.os.soft.osssq.trendchart.widghts.TrendCategory.Blue;
import static com.os.soft.osssq.trendchart.widghts.TrendCategory.Red;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.chartConfig;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.highlightMarker;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.secondaryMarker;

public class BallBarChart extends GridChart {

    /**
     * Column count of the full grid; the header and selection charts use it too, so their columns
     * line up with this one.
     */
    static final int TOTAL_BALLS = Red.count + Blue.count;
    private DividerPainter divider;
    private GridOverlay gridOverlay;
    /**
     * Handed to BallAdapter through owner and drawn for repeated red numbers.
     */
    Drawable marker = new OvalDrawable(this, new OvalShape());
    /**
     * One fill paint reused for every rectangle in drawCell; its color is set again before each
     * rectangle.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept after configure because drawCell reads the ratios and colors on every bar row.
     */
    private Style style;

    public BallBarChart(Context context, ChartSettings settings, DrawHistory data) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        configure(settings,data);
        style = settings.style;
    }

    private void configure(ChartSettings settings, DrawHistory data) {
        setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setRowCount(data.count())
                .setColCount(TOTAL_BALLS)
                .setFillColor(getResources().getColor(R.color.blue_ball))
                .setBackgroundColor(Color.WHITE)
                .clearBalls()
                .addBall(highlightMarker)
                .addBall(secondaryMarker)
                .build());
        // Dividers at column 0, at the first blue column and at the right edge mark off the red
        // and blue sections.
        divider = new DividerPainter(Arrays.asList(0, Red.count, config.colCount));
        gridOverlay = new GridOverlay(getBallCounts(settings));
        setAdapter(new BallAdapter(this, data, settings));
    }

    private int[] getBallCounts(ChartSettings settings) {
        return settings.style.ratios;
    }


    @Override
    protected void drawCell(
            Canvas canvas, int width, int x, int y) {
        // With two entries in config.balls, rows 0, 2, 4 and so on take the bar branch and odd
        // rows draw normally. Style $No sends every row to the normal cell.
        if(style == Style.$No || y % config.balls.length != 0){
            // 无指示条,绘制常规的背景
            super.drawCell(canvas,width,x,y);
        }else{
            // 绘制指示条背景
            int prev = 0;
            int barWidth = config.cellWidth;
            for(int i = 0,length = style.ratios.length; i < length; i++){
                // Each segment runs from where the previous one ended to cellWidth times its
                // ratio, in pixels.
                int next = barWidth * style.ratios[i];
                int color = style.colors[i];
                // A style color of 0 falls back to the first row color.
                if(color == 0){
                    color = config.balls[0];
                }
                paint.setColor(color);
                canvas.drawRect(
                        prev, 0, next, width, paint);
                prev = next;
            }

            // 绘制走势图背景
            int left = Red.count * barWidth;
            // The rectangle starts at the first blue column and runs to the last, so it covers the
            // whole blue section with the row color.
            int right = barWidth * TOTAL_BALLS;
            // This branch runs only when y is a multiple of config.balls.length, so this is always
            // config.balls[0].
            int color = config.balls[y % config.balls.length];
            paint.setColor(color);
            canvas.drawRect(
                    left, 0, right, width, paint);
        }
    }

    /**
     * Each painter returns whether it drew, so a column gets at most one kind of line: divider
     * first, then dashes, then the default.
     */
    @Override protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
        // section dividers
        if(!divider.drawDivider(canvas,height,x,col)) {
            // dashed lines at the configured columns
            if (!gridOverlay.drawDashes(canvas, height, x, col)) {
                super.drawColumnLine(canvas, height, x, col);
            }
        }
    }

    /**
     * Draws a dashed vertical line at each configured column, built as ten equal path segments
     * down the column.
     */
    static class GridOverlay {

        private Paint paint = new Paint();
        /**
         * Ten path slots, one per vertical segment; each is rewound before it is reused.
         */
        private Path[] paths;
        /**
         * Column indices, taken from the style's ratios, that get dashes instead of the grid line.
         */
        private int[] highlightIndices;

        public GridOverlay(int[] highlightIndices) {
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#c1986e"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            // Dashes are 6 px long with 5 px gaps, and the pattern starts 1 px in.
            paint.setPathEffect(new DashPathEffect(new float[]{6, 5}, 1));
            paths = new Path[10];
            Arrays.fill(paths, new Path());
            this.highlightIndices = highlightIndices;
        }



        protected boolean drawDashes(
                Canvas canvas, int height, int x, int col) {
            // col is compared against the configured columns; x is the horizontal pixel offset the
            // canvas is moved by.
            boolean drawVertical = ArrayUtils.contains(highlightIndices, col);
            if (drawVertical) {
                // Shifts the canvas so each segment can be drawn at x = 0.
                canvas.translate(x, 0);
                for (int i = 0, length = paths.length; i < length; i++) {
                    // This is integer division: a height of 95 gives ten 9-px segments ending at 90.
                    int segment = height / paths.length;
                    Path path = paths[i];
                    path.rewind();
                    path.moveTo(0, i * segment);
                    path.lineTo(0, (i + 1) * segment);
                    canvas.drawPath(path, paint);
                }
                canvas.restore();
            }
            return drawVertical;
        }
    }
}
