/*
 * Builds a bottom-anchored dialog with an OK button row above a content area that is filled by
 * mode: a time picker, year/month/day wheels, one or two option wheels, or hour/minute wheels.
 * Content is built from the stored data on the first show() or build() and again on each
 * setData(). The package's listener classes hold this instance and write back into its shared
 * state: result for text output, scrolling to defer updates while a wheel moves, and
 * selectedHour/selectedMinute for the hour/minute mode. On OK the default listener copies result
 * into the target TextView, while the hour/minute mode reports through the callback instead.
 */
package com.os.soft.osssq.components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TimePicker;

import app.config2.AppContext;
import app.config2.ConfigIds;
import dialog.BalanceDialog;
import app.common2.ScreenAdapter;

import com.pelrimex.lottery.R;
import com.pelrimex.widget.ArrayWheelAdapter;
import com.pelrimex.widget.NumericWheelAdapter;
import com.pelrimex.widget.WheelView;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WheelPickerDialog {
	private Context context = null;
	
	/**
	 * Separator between the main and sub parts of result in the option modes.
	 */
	public static final String BULLET = "●";

	private Object data = null;
	/**
	 * Selects which content buildContent creates; the default -1 matches no case and leaves the
	 * content area empty.
	 */
	private int mode = -1;
	public static final int PAIR_MODE = 9867;
	/**
	 * TextView whose text seeds the initial selection and which, through ConfirmClickListener,
	 * receives result on OK.
	 */
	TextView target = null;
	/**
	 * Receives the hour and minute from OkClickListener in PAIR_MODE; it may stay null.
	 */
	OnValueSelectedListener callback;
	public interface OnValueSelectedListener {
		public void onSelected(int hour, int minute);
	}

	private DatePicker datePicker = null;
	private TimePicker timePicker = null;
	private List<WheelView> cachedWheels = null;
	private List<WheelView> wheels = null;

	/**
	 * Year wheel item i shows year minYear + i, so the years 1900 to 2100 span items 0 to 200.
	 */
	final int minYear = 1900;
	int maxYear = 2100;

	/**
	 * True while an option wheel is being scrolled; the change listeners skip writing result
	 * during that time, and the scroll-finished handlers write it once.
	 */
	boolean scrolling = false;
	/**
	 * Text output of the picker, null until a mode writes it; appendToResult, the time-picker code
	 * and TimeChangeListener write it.
	 */
	String result = null;
	/**
	 * Shared with the click listeners, which dismiss it.
	 */
	Dialog dialog = null;
	private LinearLayout rootLayout = null;
	private LinearLayout contentLayout = null;
	private LinearLayout buttonLayout = null;
	private TextView okButton = null;

	/**
	 * Field initializers run before this body, so clickListener already holds a
	 * ConfirmClickListener here, and only the first vararg listener, if any, replaces it. The
	 * whole dialog shell is built now, but the content area stays empty until buildContent runs.
	 */
	private WheelPickerDialog(int dataModel, TextView target, OnClickListener... listener) {
		if(listener != null && listener.length>0){
			clickListener = listener[0];
		}
		this.target = target;
		// The current activity must be an AbstractBaseActivity, or the cast below fails.
		context = AppContext.currentActivity;
		this.mode = dataModel;
		final BalanceDialog balanceDialog = new BalanceDialog(
				(AbstractBaseActivity) context);
		balanceDialog.setSize(new Point(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		balanceDialog.setDialogGravity(Gravity.BOTTOM);
		balanceDialog.setMaskalpha(0.6f);
		
		final int fourDp = ConfigIds.getSpacing16();
		
		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER);
		rootLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_content));
		if(buttonLayout == null){
			buttonLayout = new LinearLayout(context);
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			buttonLayout.setGravity(Gravity.RIGHT);
			buttonLayout.setBackgroundResource(R.drawable.lt_common_border_bg_bottom);
			buttonLayout.setPadding(fourDp, fourDp, ConfigIds.getMargin32(), fourDp);
		}
		rootLayout.addView(buttonLayout);
		buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		okButton = new TextView(context);
		okButton.setText(R.string.btn_ok);
		okButton.setGravity(Gravity.RIGHT);
		okButton.setTextColor(context.getResources().getColor(R.color.number_blue));
		// setClickListener replaces it later. PAIR_MODE swaps it for OkClickListener in
		// createTimeLayout.
		okButton.setOnClickListener(clickListener);
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		buttonLayout.addView(okButton);
		
		if(contentLayout == null){
			contentLayout = new LinearLayout(context);
		}
		rootLayout.addView(contentLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		balanceDialog.setLayoutContainer(rootLayout);
		balanceDialog.initialize();
		
		dialog = balanceDialog.getDialog();
		dialog.setCanceledOnTouchOutside(true);
		
		// Keeps the freshly initialized dialog out of view; show() makes it visible.
		dialog.hide();
	}

	/**
	 * Only stores data; nothing reads it until build(), show() or setData() runs buildContent.
	 */
	public WheelPickerDialog(int dataModel, TextView target, Object data, OnClickListener... listener) {
		this(dataModel, target, listener);
		this.context = AppContext.currentActivity;

		this.data = data;

	}

	/**
	 * Lays out three equal-width cyclic wheels for year, month and day, with the day wheel sized
	 * for the given month and year. month is the 0-based Calendar month and day is 1-based. The
	 * listeners share the same wheel references and month lists, so a change in year or month can
	 * swap the day adapter.
	 */
	private LinearLayout createDateLayout(int year, int month, int day, int yearItems, int monthItems) {
		LinearLayout dateLayout = new LinearLayout(context);
		dateLayout.setOrientation(LinearLayout.HORIZONTAL);
		dateLayout.setGravity(Gravity.CENTER);
		String[] mDays31 = new String[] { "1", "3", "5", "7", "8", "10", "12" };
		String[] mDays30 = new String[] { "4", "6", "9", "11" };
		List<String> m31Days = Arrays.asList(mDays31);
		List<String> m30Days = Arrays.asList(mDays30);

		WheelView yearWheel = new WheelView(context);
		NumericWheelAdapter yearWheelAdapter = new NumericWheelAdapter(minYear, maxYear);
		yearWheelAdapter.setLabel("年");		
		yearWheel.setViewAdapter(yearWheelAdapter);
		yearWheel.setCyclic(true);
		// The wheel index is the offset from minYear, so 2024 becomes item 124.
		yearWheel.setCurrentItem(year - minYear);
		yearWheel.setMinimumWidth(ScreenAdapter.getInstanceCached().getScreenWidth() / 3);
		WheelView monthWheel = new WheelView(context);
		NumericWheelAdapter monthWheelAdapter = new NumericWheelAdapter(1, 12, "%1$02d");
		monthWheelAdapter.setLabel("月");
		monthWheel.setViewAdapter(monthWheelAdapter);
		monthWheel.setCyclic(true);
		monthWheel.setMinimumWidth(ScreenAdapter.getInstanceCached().getScreenWidth() / 3);
		// The month adapter starts at 1, so the 0-based month m sits at item m.
		monthWheel.setCurrentItem(month);
		WheelView dayWheel = new WheelView(context);
		dayWheel.setCyclic(true);
		NumericWheelAdapter dayWheelAdapter;

		// Applies the same month-length rule as the year and month listeners: month+1 turns the
		// 0-based month into the string keys of the lists, so month 3 gives "4", a 30-day month.
		if (m31Days.contains(String.valueOf(month+1))) {
			dayWheelAdapter = new NumericWheelAdapter(1, 31, "%1$02d");
		} else if (m30Days.contains(String.valueOf(month+1))) {
			dayWheelAdapter = new NumericWheelAdapter(1, 30, "%1$02d");
		} else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			dayWheelAdapter = new NumericWheelAdapter(1, 29, "%1$02d");
		} else {
			dayWheelAdapter = new NumericWheelAdapter(1, 28, "%1$02d");
		}
		dayWheelAdapter.setLabel("日");
		dayWheel.setViewAdapter(dayWheelAdapter);
		dayWheel.setMinimumWidth(ScreenAdapter.getInstanceCached().getScreenWidth() / 3);
		// Item 0 shows day 1, hence day - 1.
		dayWheel.setCurrentItem(day-1);

		YearChangeListener yearWheelListener = new YearChangeListener(this, m31Days,
				monthWheel, m30Days, dayWheel, yearWheel);

		MonthChangeListener monthWheelListener = new MonthChangeListener(this,
				m31Days, m30Days, yearWheel, dayWheel, monthWheel);
		DayWheelListener dayWheelListener = new DayWheelListener(this, yearWheel,
				monthWheel, dayWheel);
		// Seeds result with the initial date before any listener exists, so OK returns a date even
		// if nothing is scrolled.
		updateDateResult(yearWheel, monthWheel, dayWheel);

		yearWheel.addChangingListener(yearWheelListener);
		monthWheel.addChangingListener(monthWheelListener);
		dayWheel.addChangingListener(dayWheelListener);

		dateLayout.addView(yearWheel, new ViewGroup.LayoutParams(
				ScreenAdapter.getInstanceCached().getScreenWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT));
		dateLayout.addView(monthWheel, new ViewGroup.LayoutParams(
				ScreenAdapter.getInstanceCached().getScreenWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT));
		dateLayout.addView(dayWheel, new ViewGroup.LayoutParams(
				ScreenAdapter.getInstanceCached().getScreenWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT));
		return dateLayout;
	}

	/**
	 * Writes the three wheels as unpadded year-month-day plus a trailing space, replacing all of
	 * result; items 124, 2 and 14 give "2024-3-15 ".
	 */
	final void updateDateResult(WheelView yearWheel, WheelView monthWheel,
			WheelView dayWheel) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(yearWheel.getCurrentItem() + minYear).append("-")
				.append(monthWheel.getCurrentItem() + 1).append("-")
				.append(dayWheel.getCurrentItem() + 1).append(" ");
		appendToResult(0, buffer.toString());
	}

	/**
	 * Each case clears contentLayout before adding its view, so repeated calls from setData
	 * replace the content instead of stacking it.
	 */
	private void buildContent() {
		switch (mode) {
		// time picker
		case 2933:
			timePicker = new TimePicker(context);

			// In time-picker mode the starting time comes from the current clock, then from a
			// Calendar or Date in data, then from target text parsed as HH:mm; each later source
			// overrides the earlier one.
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			int minute = Calendar.getInstance().get(Calendar.MINUTE);

			if (data instanceof Calendar) {
				hour = ((Calendar) data).get(Calendar.HOUR_OF_DAY);
				minute = ((Calendar) data).get(Calendar.MINUTE);
			}

			if (data instanceof Date) {
				hour = ((Date) data).getHours();
				minute = ((Date) data).getMinutes();
			}

			// target must be non-null in this mode, because getText is called on it directly.
			if (target.getText() != null) {

				String old = target.getText().toString();
				SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
				// A parse failure is ignored and keeps the hour and minute from the earlier
				// sources.
				try {
					Date oldDate = formatter.parse(old);
					hour = oldDate.getHours();
					minute = oldDate.getMinutes();
				} catch (ParseException e) {

				}
			}

			timePicker.setCurrentHour(hour);
			timePicker.setCurrentMinute(minute);
			timePicker.setIs24HourView(true);

			// Seeds result with the initial time so OK returns it even if the picker is never
			// moved.
			result = String.format("%1$02d:%2$02d", hour, minute);

			timePicker.setOnTimeChangedListener(new TimeChangeListener(this));

			contentLayout.removeAllViews();
			contentLayout.addView(timePicker);

			break;
		// year/month/day wheels
		case 1938:
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER);
			Calendar calendar = Calendar.getInstance();
			// Date mode uses a Calendar from data, otherwise today; Calendar.MONTH is 0-based,
			// which matches what createDateLayout expects.
			if(data != null && data instanceof Calendar){
				calendar = (Calendar) data;
			}
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			
			layout.addView(createDateLayout(year, month, day, 0, 0));
			contentLayout.removeAllViews();
			contentLayout.addView(layout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			break;
		// option wheels from a list or a map of lists
		case 2442:

			LinearLayout optionLayout = new LinearLayout(context);
			optionLayout.setOrientation(LinearLayout.HORIZONTAL);
			optionLayout.setGravity(Gravity.CENTER);

			if (wheels == null) {
				wheels = new ArrayList<WheelView>();
			} else {
				wheels.clear();
			}

			int selectedId = 0;

			// Normalizes data in the field itself: a comma-separated String becomes a String[], so
			// later rebuilds take the array path directly.
			if (data instanceof String) {
				data = data.toString().split(",");
			}

			// List elements must be Strings, because toArray into a String[] throws
			// ArrayStoreException for other element types.
			if (data instanceof List<?>) {
				data = ((List<?>)data).toArray(new String[0]);
			}
			
			// Single-wheel mode needs at least one item, since index 0 is read. Option changes
			// write result with location 0, which replaces it entirely.
			if (data instanceof String[]) {
				WheelView singleWheelView = new WheelView(context);
				singleWheelView.setVisibleItems(5);
				singleWheelView.setMinimumWidth(ScreenAdapter.getInstanceCached().scaleInt(150));

				String[] optionsData = (String[]) data;
				ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(optionsData);

				singleWheelView.setViewAdapter(adapter);
				singleWheelView.setCurrentItem(0);
				// Picks the first option that appears anywhere in target's text. Matching is by
				// substring, so with options 1 and 12 and target text 12, option 1 at index 0 is
				// chosen.
				if (target != null && target.getText().toString() != null
						&& target.getText().toString().trim().length() != 0) {
					String old = target.getText().toString();
					boolean isFound = false;
					for (String option : optionsData) {
						if (old.indexOf(option) >= 0) {
							isFound = true;
							break;
						}
						selectedId++;
					}
					// When nothing matches, selectedId has run past the end of the array, so it is
					// reset to 0.
					selectedId = (isFound ? selectedId : 0);
					singleWheelView.setCurrentItem(selectedId);
					appendToResult(0, optionsData[selectedId]);
				}else{
					appendToResult(0, optionsData[0]);
				}

				ItemChangeListener listener = new ItemChangeListener(this, optionsData);

				singleWheelView.addChangingListener(listener);
				singleWheelView.addScrollingListener(new ItemScrollStateListener(this, optionsData));

				wheels.add(singleWheelView);

			}

			// Two-wheel mode: the map keys fill the main wheel and each key's value (a String,
			// List or String[]) fills the sub wheel. The map needs at least one key, since
			// optionKeys[0] may be read.
			if (data instanceof Map<?, ?>) {

				wheels.clear();
				
				Map<String, Object> optionData = (Map<String, Object>) data;

				String[] optionKeys = optionData.keySet().toArray(
						new String[0]);
				
				// Sorting gives a fixed key order, since a Map does not guarantee key order.
				Arrays.sort(optionKeys);

				WheelView optionsMainWheel = new WheelView(context);
				optionsMainWheel.setVisibleItems(5);
				
				LayoutParams layoutParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.weight = 0.3f;

				optionsMainWheel.setMinimumWidth(ScreenAdapter.getInstanceCached().scaleInt(140));
				optionsMainWheel.setLayoutParams(layoutParams);
				ArrayWheelAdapter<String> optionsAdapter = new ArrayWheelAdapter<String>(optionKeys);
				optionsMainWheel.setViewAdapter(optionsAdapter);

				wheels.add(optionsMainWheel);

				WheelView optionsSubWheel = new WheelView(context);

				layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.weight = 0.7f;

				optionsSubWheel.setMinimumWidth(ScreenAdapter.getInstanceCached().scaleInt(150));
				optionsSubWheel.setLayoutParams(layoutParams);
				
				optionsSubWheel.setVisibleItems(5);
				optionsSubWheel.setVisibility(LinearLayout.VISIBLE);

				wheels.add(optionsSubWheel);

				OptionWheelChangedListener mainWheelChangedListener = new OptionWheelChangedListener(
						this, optionsSubWheel, optionData, optionKeys);

				optionsMainWheel.addChangingListener(mainWheelChangedListener);
				optionsMainWheel.addScrollingListener(new OptionWheelScrollListener(this, optionsSubWheel,
						optionData, optionKeys));

				// The sub wheel's listeners write only the sub part of result (location 1).
				optionsSubWheel.addChangingListener(new MonthScrollListener(this));
				optionsSubWheel.addScrollingListener(new ScrollStateListener(this));

				if (target != null && target.getText().toString() != null
						&& target.getText().toString().trim().length() != 0) {

					String old = target.getText().toString();
					boolean isFound = false;
					for (String k : optionKeys) {
						if (old.indexOf(k) >= 0) {
							isFound = true;
							break;
						}
						selectedId++;
					}
					selectedId = (isFound ? selectedId : 0);
					optionsMainWheel.setCurrentItem(selectedId);
					// bindWheel first writes the sub part, then location -1 sets the main part and
					// keeps the sub part. Starting from an empty result, with target text B●y and
					// key B mapped to x,y, result goes from ●y to B●y.
					bindWheel(optionsSubWheel, optionData.get(optionKeys[selectedId]));
					appendToResult(-1, optionKeys[selectedId]);
				}else{
					// With no target text, the first key and its first sub option are selected.
					optionsMainWheel.setCurrentItem(0);
					selectedId = 0;
					bindWheel(optionsSubWheel, optionData.get(optionKeys[selectedId]));
					optionsSubWheel.setCurrentItem(0);
					appendToResult(-1, optionKeys[selectedId]);
					String[] firstSubOptions = toStringArray(optionData.get(optionKeys[selectedId]));
					if (firstSubOptions != null) {
						appendToResult(1, firstSubOptions[0]);
					}
				}

			}

			// Adds the wheels in list order, so the main wheel sits to the left of the sub wheel.
			for (WheelView wheel : wheels) {
				optionLayout.addView(wheel);
				Log.d("osssq", "Added one View to the page UI."+wheel.getId());
			}
			contentLayout.removeAllViews();
			contentLayout.addView(optionLayout, new ViewGroup.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			break;
		// hour/minute wheels from a Pair of integers
		case PAIR_MODE:
			LinearLayout timeLayout = new LinearLayout(context);
			timeLayout.setOrientation(LinearLayout.HORIZONTAL);
			timeLayout.setGravity(Gravity.CENTER);
			// data must be a Pair of non-null Integers, with the hour 0 to 23 first and the minute
			// 0 to 59 second, or the cast and unboxing fail.
			Pair<Integer, Integer> inputValue = (Pair<Integer, Integer>)data;
			timeLayout.addView(createTimeLayout(inputValue.first, inputValue.second));
			contentLayout.removeAllViews();
			contentLayout.addView(timeLayout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			break;
		default:
			break;
		}
	}

	// The result has the form "main●sub": a negative location replaces the main part,
	// a positive one the sub part, and 0 replaces the whole text.
	void appendToResult(int location, String baseText) {
		// Null or blank text leaves result unchanged. From result A●B, location -1 with C gives
		// C●B, and location 1 with D gives A●D. With result null, location 1 with D gives ●D. With
		// result A and no bullet, location -1 with C gives C●A, keeping A as the sub part, while
		// location 1 with D gives A●D.
		if (baseText != null && baseText.trim().length() != 0) {
			if (location < 0) {
				result = baseText
						+ (result == null || result.trim().length() == 0 ? BULLET
								: (result.indexOf(BULLET) >= 0 ? (BULLET + result
										.substring(result.indexOf(BULLET)
												+ BULLET.length()))
										: (BULLET + result)));
			} else if (location == 0) {
				result = baseText;
			} else {
				result = (result == null || result.trim().length() == 0 ? BULLET
						: (result.indexOf(BULLET) >= 0 ? (result.substring(0,
								result.indexOf(BULLET)) + BULLET)
								: (result + BULLET)))
						+ baseText;
			}
		}
	}

	/**
	 * Fills the wheel from options, selects the first option contained in target's text (otherwise
	 * the first option) and writes it as the sub part of result. When options convert to null, the
	 * wheel and result are left as they were.
	 */
	void bindWheel(WheelView wheel, Object options) {
		int selectedId = 0;

		String[] strOptions = toStringArray(options);

		if (strOptions != null && strOptions.length != 0) {
			ArrayWheelAdapter<String> subOptionsAdapter = new ArrayWheelAdapter<String>(strOptions);
			wheel.setViewAdapter(subOptionsAdapter);

			wheel.setCurrentItem(0);

			if (target != null && target.getText().toString() != null
					&& target.getText().toString().trim().length() != 0) {

				String old = target.getText().toString();
				boolean isFound = false;
				for (String k : strOptions) {
					if (old.indexOf(k) >= 0) {
						isFound = true;
						break;
					}
					selectedId++;
				}
				selectedId = (isFound ? selectedId : 0);
				wheel.setCurrentItem(selectedId);
			}
			appendToResult(1, strOptions[selectedId]);
		}
	}

	/**
	 * Converts options to a non-empty String[] or null. A String is split on commas and a List is
	 * copied into a String[]; an empty list or array, or any other type, gives null. For example,
	 * "a,b" gives [a, b].
	 */
	private String[] toStringArray(Object options){
		String[] strOptions = null;
		if (options == null) {
			strOptions = null;
		} else {
			if (options instanceof String) {
				options = options.toString().split(",");
			}

			if (options instanceof List<?>) {
				if (((List<?>) options).size() == 0) {
					strOptions = null;
				} else {
					options = ((List<?>) options).toArray(new String[0]);
				}
			}

			if (options instanceof String[]) {
				strOptions = ((String[]) options).length == 0 ? null
						: ((String[]) options);
			} else {
				strOptions = null;
			}
		}
		return strOptions;
	}
	
	/**
	 * Set by build() so that show() builds only once; setData does not set it.
	 */
	private boolean initialized = false;
	public void build(){
		buildContent();
		
		initialized = true;
	}
	
	/**
	 * Builds the content on the first call only, then shows the dialog.
	 */
	public void show(){
		if(!initialized){
			build();
		}
		if(dialog != null){
			dialog.show();
		}
	}
	
	public void dismiss(){
		if(dialog != null){
			dialog.dismiss();
		}
	}
	
	/**
	 * Default OK handler; the constructor shows how a passed listener replaces it.
	 */
	private OnClickListener clickListener = new ConfirmClickListener(this);
	
	/**
	 * Hour/minute mode state: seeded by createTimeLayout, updated by the hour and minute
	 * listeners, and read by OkClickListener.
	 */
	int selectedHour = 0;
	int selectedMinute = 0;
	/**
	 * Whichever runs last, this call or a PAIR_MODE build, decides the OK button's listener.
	 */
	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
		okButton.setOnClickListener(clickListener);
	}
	
	/**
	 * Null until a mode writes it; PAIR_MODE never writes result, so use the callback in that
	 * mode.
	 */
	public String getResult(){
		return result;
	}
	
	/**
	 * Rebuilds the content at once from the new data without setting initialized, so a first
	 * show() afterwards builds once more from the same data.
	 */
	public void setData(Object data){
		this.data = data;
		buildContent();
	}
	
	public void setCallback(OnValueSelectedListener callback) {
		this.callback = callback;
	}
	
	/**
	 * Builds two half-width cyclic wheels whose item index equals the hour or minute, since both
	 * adapters start at 0.
	 */
	private LinearLayout createTimeLayout(int hour, int minute){
		// Seeding the selection means OK reports the initial values even if neither wheel moves.
		selectedHour = hour;
		selectedMinute = minute;
		WheelView hourView = new WheelView(context);
		WheelView minuteView = new WheelView(context);
		NumericWheelAdapter hourWheelAdapter = new NumericWheelAdapter(0, 23, "%1$02d");
		hourWheelAdapter.setLabel("时");		
		hourView.setViewAdapter(hourWheelAdapter);
		hourView.setCyclic(true);
		hourView.setCurrentItem(hour);
		hourView.setMinimumWidth(ScreenAdapter.getInstanceCached().getScreenWidth() / 2);
		
		NumericWheelAdapter minuteWheelAdapter = new NumericWheelAdapter(0, 59, "%1$02d");
		minuteWheelAdapter.setLabel("分");
		minuteView.setViewAdapter(minuteWheelAdapter);
		minuteView.setCyclic(true);
		minuteView.setMinimumWidth(ScreenAdapter.getInstanceCached().getScreenWidth() / 2);
		minuteView.setCurrentItem(minute);
		
		HourChangeListener hourListener = new HourChangeListener(this);
		MinuteChangeListener minuteListener = new MinuteChangeListener(this);
		
		hourView.addChangingListener(hourListener);
		minuteView.addChangingListener(minuteListener);
		
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);
		layout.addView(hourView, new ViewGroup.LayoutParams(
				ScreenAdapter.getInstanceCached().getScreenWidth() / 2, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.addView(minuteView, new ViewGroup.LayoutParams(
				ScreenAdapter.getInstanceCached().getScreenWidth() / 2, LinearLayout.LayoutParams.MATCH_PARENT));
		// Replaces the OK listener so PAIR_MODE reports through the callback instead of copying
		// result into target.
		setupOkButton();
		return layout;
	}
	
	private void setupOkButton(){
		okButton.setOnClickListener(new OkClickListener(this));
	}
}
