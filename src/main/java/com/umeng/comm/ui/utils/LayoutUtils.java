/*
 * Gives title bars, title buttons, dialog buttons, title text and progress spinners a fixed style.
 * Design sizes such as 96, 80 and 39 go through ScreenAdapter.getInstanceCached().scaleInt, and
 * drawables and colors are loaded by name through ResFinder. Most size helpers write into the
 * view's existing layout params cast to MarginLayoutParams, so the view must already hold params
 * of that kind. formatLeftTitleButton(Activity, View, ...) hands the found back button to
 * formatTitleButton, and formatRightTitleTextButton passes its optional progress view's bar to
 * formatProgressBar.
 */
package com.umeng.comm.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common2.ScreenAdapter;

import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ResFinder.ResType;

import java.lang.reflect.Field;

/**
 * 对投稿，话题组界面的帮助
 */
public class LayoutUtils {

	/**
	 * Title bar height is 96 design units; only the height changes, and width and margins stay as
	 * laid out.
	 */
	public static void formatCommonTitle(Context context, View title) {

		int height = ScreenAdapter.getInstanceCached().scaleInt(96);
		((MarginLayoutParams) title.getLayoutParams()).height = height;

	}

	/**
	 * Group titles use a shorter 80-unit height than the common title.
	 */
	public static void formatGroupTitle(Context context, View title) {

		int height = ScreenAdapter.getInstanceCached().scaleInt(80);
		((MarginLayoutParams) title.getLayoutParams()).height = height;

	}

	/**
	 * Makes a square 96-unit icon button, with the drawable bounded to the same size so it fills
	 * the button.
	 */
	public static void formatRightTitleButton(Context context, int drawable, ImageButton button) {

		int height = 0;
		int width = 0;
		width = ScreenAdapter.getInstanceCached().scaleInt(96);
		height = ScreenAdapter.getInstanceCached().scaleInt(96);
		((MarginLayoutParams) button.getLayoutParams()).width = width;
		((MarginLayoutParams) button.getLayoutParams()).height = height;
		button.setVisibility(View.VISIBLE);

		int drawableSize = ScreenAdapter.getInstanceCached().scaleInt(96);
		Drawable buttonDrawable = context.getResources().getDrawable(drawable);
		buttonDrawable.setBounds(0, 0, drawableSize, drawableSize);
		button.setImageDrawable(buttonDrawable);

		// Padding and background are cleared so the icon is not inset or framed by the default
		// button style.
		button.setPadding(0, 0, 0, 0);
		button.setBackgroundResource(0);

	}

	/**
	 * Button variant with the same sizing, but the icon sits in the top compound-drawable slot.
	 */
	public static void formatRightTitleButton(Context context, int drawable, Button button) {

		int height = 0;
		int width = 0;
		width = ScreenAdapter.getInstanceCached().scaleInt(96);
		height = ScreenAdapter.getInstanceCached().scaleInt(96);
		((MarginLayoutParams) button.getLayoutParams()).width = width;
		((MarginLayoutParams) button.getLayoutParams()).height = height;
		button.setVisibility(View.VISIBLE);

		int drawableSize = ScreenAdapter.getInstanceCached().scaleInt(96);
		Drawable buttonDrawable = context.getResources().getDrawable(drawable);
		// setCompoundDrawables draws with the drawable's current bounds, so without this call the
		// icon would have zero size.
		buttonDrawable.setBounds(0, 0, drawableSize, drawableSize);
		button.setCompoundDrawables(null, buttonDrawable, null, null);

		button.setPadding(0, 0, 0, 0);
		button.setBackgroundResource(0);

	}

	/**
	 * Only height and horizontal padding are set; the width is left as the layout gave it.
	 */
	public static void formatRightTitleTextButton(Context context, Button button, View v) {

		int height = 0;
		height = ScreenAdapter.getInstanceCached().scaleInt(96);
		((MarginLayoutParams) button.getLayoutParams()).height = height;
		int padding = ScreenAdapter.getInstanceCached().scaleInt(17);
		button.setGravity(Gravity.CENTER);

		button.setTextColor(ResFinder.getColor(TITLE_FONT_COLOR));

		button.setVisibility(View.VISIBLE);
		button.setPadding(padding, 0, padding, 0);
		button.setBackgroundResource(0);

		// v is an optional container holding the title progress bar. When given, its bar gets the
		// white spinner, the container starts hidden, and it gets 30-unit vertical padding.
		if(v!=null){
		    ProgressBar progressBar = (ProgressBar) v.findViewById(ResFinder.getId("umeng_comm_topic_detail_title_progressBar"));
	        LayoutUtils.formatProgressBar(progressBar, true);
	        v.setVisibility(View.GONE);

	        int padAll = ScreenAdapter.getInstanceCached().scaleInt(30);
	        v.setPadding(0, padAll, 0, padAll);
		}
		
	}

	/**
	 * Android不设置提供setDuration的方法，所以不能灵活的设置ProgressBar的时间。
	 * 
	 * 这个方法使用反射来达到设置progressBar执行时间的目的
	 * 
	 * @param progressBar
	 */
	public static void formatProgressBar(ProgressBar progressBar, boolean forTitle) {

		// The field is looked up on the runtime class only, so a ProgressBar subclass throws
		// NoSuchFieldException. That error is logged, and the drawable below is still set either
		// way.
		try {
			Field mDuration = progressBar.getClass().getDeclaredField("mDuration");
			mDuration.setAccessible(true);
			// The value 500 is written straight into the private duration field, replacing the
			// value the bar was built with.
			mDuration.set(progressBar, 500);
		} catch (IllegalArgumentException e) {
			Log.e(LayoutUtils.class.getName(), "用反射给progressBar设置动画执行时间时出错", e);
		} catch (IllegalAccessException e) {
			Log.e(LayoutUtils.class.getName(), "用反射给progressBar设置动画执行时间时出错", e);
		} catch (NoSuchFieldException e) {
			Log.e(LayoutUtils.class.getName(), "用反射给progressBar设置动画执行时间时出错，没有找到该字段", e);
		}

		// forTitle picks the white spinner drawable for title bars and the red one otherwise.
		if(forTitle){
		    progressBar.setIndeterminateDrawable(ResFinder.getDrawable("umeng_comm_follow_progress_bar_white"));
		}else{
		    progressBar.setIndeterminateDrawable(ResFinder.getDrawable("umeng_comm_follow_progress_bar_red"));
		}
		//设置不确定的动画（一直转动的那种）
	}

	/**
	 * Same effect as the Button overload of formatRightTitleButton; only the parameter order
	 * differs.
	 */
	public static void formatLeftTitleButton(Context context, Button button, int drawable) {

		int height = 0;
		int width = 0;
		width = ScreenAdapter.getInstanceCached().scaleInt(96);
		height = ScreenAdapter.getInstanceCached().scaleInt(96);
		((MarginLayoutParams) button.getLayoutParams()).width = width;
		((MarginLayoutParams) button.getLayoutParams()).height = height;
		button.setVisibility(View.VISIBLE);

		int drawableSize = ScreenAdapter.getInstanceCached().scaleInt(96);
		Drawable buttonDrawable = context.getResources().getDrawable(drawable);
		buttonDrawable.setBounds(0, 0, drawableSize, drawableSize);
		button.setCompoundDrawables(null, buttonDrawable, null, null);

		button.setPadding(0, 0, 0, 0);
		button.setBackgroundResource(0);
	}

	public static void formatTitleButton(final Activity activity, final Button button,
			final int... resources) {

		int height = 0;
		int width = 0;
		width = ScreenAdapter.getInstanceCached().scaleInt(96);
		height = ScreenAdapter.getInstanceCached().scaleInt(96);
		((MarginLayoutParams) button.getLayoutParams()).width = width;
		((MarginLayoutParams) button.getLayoutParams()).height = height;
		button.setVisibility(View.VISIBLE);

		Drawable drawable = null;
		int drawableSize = ScreenAdapter.getInstanceCached().scaleInt(96);
		// With no resource ids, the named back-arrow drawable is used. Otherwise only the first id
		// is read, and any further ids are ignored.
		if (resources == null || resources.length <= 0) {
			drawable = ResFinder.getDrawable("title_left_back");
		} else {
			drawable = activity.getResources().getDrawable(resources[0]);
		}

		drawable.setBounds(0, 0, drawableSize, drawableSize);
		button.setCompoundDrawables(null, drawable, null, null);

		button.setPadding(0, 0, 0, 0);
		button.setBackgroundResource(0);

		// A click finishes the given activity; a null activity makes the click do nothing.
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (activity != null) {
					activity.finish();
				}
			}
		});
	}

	/**
	 * Finds the back button inside the title by id. Extra resources pass straight through, so
	 * leaving them out gives the default back arrow.
	 */
	public static void formatLeftTitleButton(Activity activity, View title, int... resources) {

		Button button = (Button) title.findViewById(ResFinder.getId("umeng_comm_title_back_btn"));
		formatTitleButton(activity, button, resources);
	}

	public static void formatDialogHighlightButton(Context context, Button button) {

		// Width is set on whatever params type the button has, so no cast is needed here.
		button.getLayoutParams().width = LayoutParams.MATCH_PARENT;
		int padding_horizontal = ScreenAdapter.getInstanceCached().scaleInt(16);
		button.setBackgroundResource(ResFinder.getResourceId(ResType.DRAWABLE, 
		        "umeng_dialog_btn_bg_selector"));
		// Vertical padding is twice the horizontal; for example, if scaleInt(16) gives 24 pixels,
		// top and bottom padding are 48.
		button.setPadding(padding_horizontal, padding_horizontal * 2,
				padding_horizontal, padding_horizontal * 2);
		button.setTextColor(ResFinder.getColor("umeng_text_button_dialog"));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter
				.getInstanceCached().scaleInt(36));
		TextPaint textPaint = button.getPaint();
		textPaint.setAntiAlias(true);

		// ORing in the alpha byte makes the shadow color fully opaque, whatever the lower bits
		// hold.
		button.setShadowLayer(2, 2, 2, 0xFF000000 | 4989184);
	}
	
	private static final String TITLE_FONT_COLOR = "title_font_color";

	/**
	 * Finds the title text view by id, then styles it exactly as the TextView overload does.
	 */
	public static void formatTitleText(CharSequence text, View title) {

		TextView textView = (TextView) title.findViewById(ResFinder.getId("umengtitle_txtTitle"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(39));
		textView.setTextColor(ResFinder.getColor(TITLE_FONT_COLOR));
		textView.setText(text);
	}

	public static void formatTitleText(CharSequence text, TextView textView) {

		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(39));
		textView.setTextColor(ResFinder.getColor(TITLE_FONT_COLOR));
		textView.setText(text);
	}

}
