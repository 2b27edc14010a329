package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.os.soft.osssq.trendchart.core.ChartConfig;

/**
 * Chart sizes derived from the screen's shorter side. They stay 0 or null until init runs, so init
 * must come before any chart is built.
 */
public class TrendChartDimens {
	public static  int cellHeight;
	public static  int gridWidth;

	/** 球直径 */
	public static  int ballSize;

	/**
	 * 球间距
	 */
	public static  int ballSpacing;

	/**
	 * 间隙宽度
	 */
	public static  int cellMargin;

	/** 默认行数 */
	public static final int ROW_COUNT = 1;

	public static ChartConfig.ChartConfigBuilder chartConfig;

	public static Drawable redBallDrawable;

	public static Drawable blueBallDrawable;

	public final static int COLOR_BLACK = Color.parseColor("#000000");

	public static final int COLOR_IVORY = Color.parseColor("#EEEBDC");

	public static final int COLOR_CREAM = Color.parseColor("#f2f2ed");

	public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");

	public static final int COLOR_LIGHT_GRAY = Color.parseColor("#ececec");

	public static final int COLOR_GRAY = Color.parseColor("#7e7e7e");

	public static boolean initialized = false;

	/** Row colours passed to ChartConfigBuilder.addBall: alternating stripes, header rows, selection rows. */
	public static final int highlightMarker = COLOR_CREAM;
	public static final int secondaryMarker = COLOR_WHITE;
	public static final int SUM_BALL_DRAWABLE_A = COLOR_CREAM;
	public static final int SUM_BALL_DRAWABLE_B = COLOR_WHITE;
	public static final int redBallId = COLOR_CREAM;
	public static final int blueBallId = COLOR_WHITE;
	public static final int BALL_DRAWABLE = COLOR_LIGHT_GRAY;
	public static final int ballMarker = COLOR_LIGHT_GRAY;
	public static final int selectedMarker = COLOR_IVORY;
	public static final int sampleBall = COLOR_IVORY;

	/** Colour of the labels drawn on a ball. */
	public static final int ballColor = COLOR_WHITE;
	public static final int BACKGROUND_COLOR = COLOR_WHITE;

	public static final int DIVIDER_COLOR = COLOR_GRAY;

	/** 1 gives "01". */
	public static String formatTwoDigits(int number) {
		return String.format("%02d", number);
	}

	static class DesignSizes {

		static final int DESIGN_WIDTH = 720;

		static final int DESIGN_CELL = 38;

		static final int DESIGN_MARGIN = 16;
	}

	private TrendChartDimens() {
	}

	public static void init(Context ctx) {
        initSizes(ctx);
		initDrawables(ctx);
	}

	private static void initDrawables(Context ctx) {
		redBallDrawable = new RedBallDrawable(new OvalShape(), ctx);
		blueBallDrawable = new BlueBallDrawable(new OvalShape(), ctx);
	}

	private static void initSizes(Context ctx) {
		Pair<Integer, Integer> size = screenSize(ctx);
		int screenWidth = size.first;
		// Scales the 38 px design cell from a 720 px design width. For example, a 1080 px short
		// side gives (int)(1080*38/720f) = 57.
		int cellSize = (int) (screenWidth * DesignSizes.DESIGN_CELL / (float) DesignSizes.DESIGN_WIDTH);
		chartConfig = new ChartConfig.ChartConfigBuilder(cellSize, cellSize).setBorderWidth(1).clearBalls().setBorderWidth(1).setGridColor(Color.parseColor("#d1d1d1"))
				.setTextSize((int) (cellSize * 4 / 9.0)).setAxisColor(Color.parseColor("#b4b4b4"))
				.setBackgroundColor(Color.WHITE).setLineWidth(2);
        ballSize = cellSize;
		ballSpacing = cellSize;
		// With a 57 px cell on 1080 px, gridWidth = 1080 - 57*16 = 168 and cellMargin = 342.
		gridWidth = screenWidth - cellSize * DesignSizes.DESIGN_MARGIN;
		cellHeight = cellSize;
		cellMargin = cellSize * 6;
	}
	
	private static Pair<Integer, Integer> screenSize(Context ctx) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		d.getMetrics(outMetrics);
		int width, height;
		int w = outMetrics.heightPixels;
		int h = outMetrics.widthPixels;
		
		// The min and max make the result independent of orientation. The width is always the
		// shorter side.
		height = Math.max(w, h);
		width = Math.min(w, h);
		return new Pair<Integer, Integer>(width, height);
	}
	public static String formatTwoDigits(int ball) {
		// Zero-pads to two digits, so 7 becomes "07" and 12 stays "12".
		return String.format("%1$02d", ball);
	}
}
