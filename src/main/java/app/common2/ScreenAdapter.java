/*
 * Reads display metrics through one shared WindowManager and stores the shorter screen side as
 * width and the longer as height, whatever the rotation. Each measurement also writes scaleFactor
 * and density into AppEnvironment, where other code such as BitmapUtils.scaleBitmap reads them.
 * getInstance(context) builds the singleton. getInstanceCached re-measures on every call, or
 * builds the singleton from the application context. The scaling methods multiply by scaleFactor,
 * by screenWidth or by the display density.
 */
package app.common2;

import app.common.Constants2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import app.common.AppEnvironment;

/**
 * 
 * 屏幕适配器：提供各项参数的缩放校正功能<br/>
 * 该类最为核心的作用是根据当前分辨率和屏幕密度进行像素缩放，这样才能保证在所有的手机设备上界面不会出现混乱
 * <p>
 * 本类只有在第一次使用的时候需调用{@link #getInstance(Context)}， 以后每次使用如果需要得到屏幕参数的最新数据得调用{@link #getInstanceCached()}
 * 。
 * 
 */
public final class ScreenAdapter {

	/**
	 * Obtained once from the application context of the first non-null context and shared
	 * afterwards, so later refreshes need no context and no Activity is kept alive.
	 */
	private static WindowManager windowManager = null;
	private static ScreenAdapter instance = null;

	/**
	 * Returns an existing instance without re-measuring; the context is used only on first
	 * creation.
	 */
	public static ScreenAdapter getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenAdapter(context);
		}
		return instance;
	}

	/**
	 * 获得最新初始化的单例屏幕适配器： 如果之前初始化过，则其将会再次使用原生的方法刷新当前的屏幕参数数据
	 * 
	 * 
	 * @return 屏幕适配器，无法初始化时为null
	 */
	public static ScreenAdapter getInstanceCached() {
		if (instance != null) {
			// Passing null works because initMetrics reuses the static windowManager obtained
			// earlier.
			instance.initMetrics(null);
		} else {
			if (AppEnvironment.appContext != null) {
				instance = new ScreenAdapter(AppEnvironment.appContext);
			} else {
				Log.e(Constants2.StringConstants.LOG_TAG,
						"\u5c4f\u5e55\u9002\u914d\u5668\u672a\u80fd\u521d\u59cb\u5316\uff0c\u627e\u4e0d\u5230\u53ef\u7528\u7684\u6d3b\u52a8\u9875\u9762\uff01\u60a8\u9700\u8981\u9996\u5148\u8c03\u7528getInstance(Activity)\u65b9\u6cd5\uff01");
			}

		}
		return instance;
	}

	private int screenWidth = 0;
	private int screenHeight = 0;
	private int orientation = Configuration.ORIENTATION_PORTRAIT;

	/**
	 * 禁止外部类构造对象
	 */
	private ScreenAdapter() {
		super();
	}

	/**
	 * 禁止构造类（作为API参数传递使用）
	 * 
	 * @param activity
	 */
	@SuppressWarnings("deprecation")
	private ScreenAdapter(Context activity) {
		super();
		initMetrics(activity);
	}

	/**
	 * If no WindowManager can be found, it logs and returns, leaving earlier values in place,
	 * which are zero before any measurement.
	 */
	private void initMetrics(Context activity) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		if (windowManager == null && activity != null) {
			windowManager = (WindowManager) activity.getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
		}
		if (windowManager == null) {
			Log.e(Constants2.StringConstants.LOG_TAG,
					"\u65e0\u6cd5\u521d\u59cb\u5316\u5c4f\u5e55\u9002\u914d\u5668\uff0c\u65e0\u6cd5\u83b7\u53d6\u7cfb\u7edf\u7684\uff1aWindowManager\u3002\u8bf7\u786e\u8ba4\u5df2\u7ecf\u7531getInstance(Activity act)\u65b9\u6cd5\u521d\u59cb\u5316\u3002");
			return;
		}
		// Captured before screenWidth is overwritten, so the device details are logged only on the
		// first successful measurement.
		boolean initLog= (screenWidth == 0);       
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		// Example: a 1920x1080 landscape display gives screenWidth 1080, screenHeight 1920 and
		// orientation 0.
		screenWidth = displayMetrics.widthPixels < displayMetrics.heightPixels ? displayMetrics.widthPixels
				: displayMetrics.heightPixels;
		screenHeight = displayMetrics.widthPixels < displayMetrics.heightPixels ? displayMetrics.heightPixels
				: displayMetrics.widthPixels;
		// 横屏时为0
		orientation = displayMetrics.widthPixels < displayMetrics.heightPixels ? Configuration.ORIENTATION_PORTRAIT
				: 0;

		//计算当前的缩放因子：以720像素宽度为基准
		AppEnvironment.scaleFactor = this.screenWidth / (float) Constants2.Dimens.DESIGN_WIDTH;
		// scaleFactor, set just above, is screenWidth divided by the design width; it is zero
		// while screenWidth is still zero.
		AppEnvironment.density = displayMetrics.density;
		if (initLog) {
			Log.i(Constants2.StringConstants.LOG_TAG, "Device density\uff1a" + displayMetrics.density);
			Log.i(Constants2.StringConstants.LOG_TAG,
					"Device width:" + displayMetrics.widthPixels);
			Log.i(Constants2.StringConstants.LOG_TAG,
					"Device height:" + displayMetrics.heightPixels);
		}
	}

	/**
	 * 根据缩放因子对数值进行缩放
	 * 
	 * @param origin
	 * @return Number 缩放结果不大于0时返回原值
	 */
	public Number scaleNumber(Number origin) {
		// A non-positive scaled result also returns the origin, so zero or negative inputs and a
		// zero factor come back unchanged. With factor 1.5, 10 becomes 15.0.
		if (AppEnvironment.scaleFactor < 0) {
			return origin;
		}
		Number scaled = origin.floatValue() * AppEnvironment.scaleFactor;
		return scaled.floatValue() > 0 ? scaled : origin;
	}

	/**
	 * 根据缩放因子对整型进行缩放以便达到跟随屏幕的DPI变化
	 * 
	 * <p>
	 * 如果缩放后的结果为0，则转换为1（即最小单位）， 防止在调用获取系统资源时出现参数异常
	 * 
	 * @param origin
	 * @return int
	 */
	public int scaleInt(int origin) {
		// intValue truncates. With factor 0.4, an origin of 1 gives 0.4, then 0, which becomes 1.
		// A negative origin such as -3 is returned unchanged.
		int s = scaleNumber(origin).intValue();
		return s == 0 ? 1 : s;
	}

	/**
	 * 根据缩放因子对点信息进行缩放
	 * 
	 * @param origin
	 * @return Point
	 */
	public Point scalePoint(Point origin) {
		// Each coordinate is scaled on its own and truncated, with no minimum of 1 as in scaleInt.
		return new Point(scaleNumber(origin.x).intValue(), scaleNumber(
				origin.y).intValue());
	}

	/**
	 * 根据缩放因子对数值进行缩放
	 * 
	 * @param origin
	 * @return Number
	 */
	public Number scaleValue(Number origin) {
		return scaleNumber(origin);
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getOrientation() {
		return orientation;
	}

	/**
	 * 按屏幕宽度比例换算后的float值
	 * 
	 * @param origin
	 * @return float
	 */
	public float scaleFloat(float origin) {
		// Here origin is a fraction of the screen width: 0.5 on a width of 1080 gives 540.
		return origin <= 0 ? 0 : screenWidth * origin;
	}
	/**
	 * 百分比换为相应的像素
	 * 
	 * @param percent
	 * @return
	 */
	public float percentToPixels(int percent) {
		float value = 0;
		// Example: 25 percent on a width of 1080 gives 270.0.
		if (percent <= 0) {
			return value;
		}
		// 按屏幕宽度计算百分比
		value = screenWidth * (percent / (float)100);
		return value;
	}
	/**
	 * dp转px换算
	 * 
	 * @param dp
	 * @return
	 */
	public int dpToPx(float dp) {
		// Uses the density from the application resources, not the stored AppEnvironment.density.
		// Adding 0.5 rounds non-negative results to the nearest pixel: 10dp at density 2.75 gives
		// 28.
		float scale = AppEnvironment.appContext.getResources()
				.getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public int pxToDp(float pxValue) {
		float scale = AppEnvironment.appContext.getResources()
				.getDisplayMetrics().density;
		// Rounds in the same way: 28px at density 2.75 is about 10.18, which becomes 10.
		return (int) (pxValue / scale + 0.5f);
	}
}
