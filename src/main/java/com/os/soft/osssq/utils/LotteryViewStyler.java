/*
 * Static helpers style Android views, format lottery text and validate user input. Sizes come from
 * ScreenAdapter.getInstanceCached().scaleInt or from ConfigIds, so one helper gives matching
 * proportions on different screens. Several helpers build drawables, set their bounds in code and
 * attach them as compound drawables, or layer them as backgrounds. showTitleMenuPopup inflates a
 * popup menu and wires each entry to a listener built with the calling activity. The class keeps
 * shared static state: two cached screen measurements and one color span. That span is built when
 * the class is first initialized, so AppContext.currentActivity must already be set before any
 * method here is first called.
 */
package com.os.soft.osssq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentCustomNumberActivity;
import com.os.soft.osssq.activity.ContentDanTuoActivity;
import com.os.soft.osssq.activity.ContentLuckyChoiceActivity;
import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.activity.ContentOmissionHotCoolActivity;
import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.activity.ContentVoiceActivity;
import com.os.soft.osssq.pojo.LotteryNumber;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.ColorType;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LotteryViewStyler {
	
	/**
	 * Returns ScreenAdapter's height when the configuration is landscape and its width otherwise,
	 * so the two stored dimensions swap roles with orientation.
	 */
	public static int getLayoutWidth(Context context) {
	    return isLandscape(context) ? ScreenAdapter.getInstanceCached().getScreenHeight() 
	                                : ScreenAdapter.getInstanceCached().getScreenWidth();
	}

	// 判断是否横屏
	public static final boolean isLandscape(Context context) {
	    // Compares only against ORIENTATION_LANDSCAPE, so portrait and undefined orientations both
	    // count as not landscape.
	    return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
	}
    
	/**
	 * Styles each direct child that is a TextView (Button included, as a subclass) or an
	 * ImageView. Each such child's layout params are cast to MarginLayoutParams, so the children
	 * must sit in a parent that gives margin params.
	 */
	public static void fillLinearLayout(Context context, LinearLayout linearLayout, CharSequence msg, OnClickListener... listener){
		if(null != linearLayout && linearLayout.getChildCount() > 0){
			int childCount = linearLayout.getChildCount();
			for(int i=0; i<childCount; i++){
				View View = linearLayout.getChildAt(i);
				if(View instanceof TextView){
					TextView textView = (TextView)View;
					MarginLayoutParams layoutParams = (MarginLayoutParams) textView.getLayoutParams();
					layoutParams.topMargin = ScreenAdapter.getInstanceCached().scaleInt(20);
					textView.setGravity(Gravity.CENTER_VERTICAL);
		            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		            textView.setTextColor(context.getResources().getColor(R.color.text_light));
			        int padding = ConfigIds.getPadding16();
			        textView.setPadding(padding, padding, padding, padding);
	
					// Every TextView child receives the same msg, not just the first one.
					textView.setText(msg);
				} else if(View instanceof ImageView){
					ImageView imageView = (ImageView)View;
					MarginLayoutParams layoutParams = (MarginLayoutParams) imageView.getLayoutParams();
					layoutParams.topMargin = ScreenAdapter.getInstanceCached().scaleInt(200);
					imageView.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(187);
					imageView.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(187);
					// The image keeps whatever drawable it already has; only its size, margin and
					// visibility change.
					imageView.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// Only listener[0] is used and any further listeners are ignored; calling with no listener
		// passes an empty array, so no click listener is set.
		if(null != listener && listener.length > 0){
			linearLayout.setOnClickListener(listener[0]);
		}
		
	}
	
	/**
	 * Applies the same text and image layout as fillLinearLayout, but leaves the text unchanged
	 * and swaps the image for the network-disconnect placeholder.
	 */
	public static void showNetworkErrorPlaceholder(Context context, LinearLayout linearLayout){
		if(null != linearLayout && linearLayout.getChildCount() > 0){
			int childCount = linearLayout.getChildCount();
			for(int i=0; i<childCount; i++){
				View View = linearLayout.getChildAt(i);
				if(View instanceof TextView){
					TextView textView = (TextView)View;
					MarginLayoutParams layoutParams = (MarginLayoutParams) textView.getLayoutParams();
					layoutParams.topMargin = ScreenAdapter.getInstanceCached().scaleInt(20);
					textView.setGravity(Gravity.CENTER_VERTICAL);
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
					textView.setTextColor(context.getResources().getColor(R.color.text_light));
					int padding = ConfigIds.getPadding16();
			        textView.setPadding(padding, padding, padding, padding);
				} else if(View instanceof ImageView){
					ImageView imageView = (ImageView)View;
					imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder_network_disconnect));
					MarginLayoutParams layoutParams = (MarginLayoutParams) imageView.getLayoutParams();
					layoutParams.topMargin = ScreenAdapter.getInstanceCached().scaleInt(200);
					imageView.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(187);
					imageView.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(187);
					imageView.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/**
	 * 设置小一点的竖直方向的padding
	 * @param view
	 */
	public static void setSmallVerticalPadding(View view){
		// Horizontal padding comes from ConfigIds, while the vertical padding is scaled 32 here
		// against 40 in setLargeVerticalPadding.
		int paddingLeft = ConfigIds.getPadding24();
		int paddingTop = ScreenAdapter.getInstanceCached().scaleInt(32);
		
		view.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
		
	}
	
	/**
	 * 设置大一点的竖直方向的padding
	 * @param view
	 */
	public static void setLargeVerticalPadding(View view){
		int paddingLeft = ConfigIds.getPadding24();
		int paddingTop = ScreenAdapter.getInstanceCached().scaleInt(40);
		
		view.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
		
	}
	
	/**
	 * 普通按钮样式
	 * @param context
	 * @param btn
	 */
	public static void styleHighlightYellowButton(Context context, Button btn){
		// Differs from styleHighlightButton only in the background selector; padding, text size
		// and the text color state list are identical.
		int paddingLeft = ScreenAdapter.getInstanceCached().scaleInt(20);
		int paddingTop = ScreenAdapter.getInstanceCached().scaleInt(26);
		btn.setBackgroundResource(R.drawable.lt_btn_heighlight_yellow_bg_selector);
		btn.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		// A ColorStateList is used, so the text color follows the button's pressed and disabled
		// states.
		btn.setTextColor(context.getResources().getColorStateList(R.color.btn_highlight_selector));
	}
	
	/**
	 * 普通按钮样式
	 * @param context
	 * @param btn
	 */
	public static void styleHighlightButton(Context context, Button btn){
		int paddingLeft = ScreenAdapter.getInstanceCached().scaleInt(20);
		int paddingTop = ScreenAdapter.getInstanceCached().scaleInt(26);
		btn.setBackgroundResource(R.drawable.lt_btn_heighlight_bg_selector);
		btn.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		btn.setTextColor(context.getResources().getColorStateList(R.color.btn_highlight_selector));
	}
	
	public static void styleRightEditButton(Context context, Button btn){
		int padding = ScreenAdapter.getInstanceCached().scaleInt(20);
		btn.setBackgroundResource(R.drawable.lt_btn_edt_right_bg);
		btn.setPadding(padding, padding, padding, padding);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		btn.setTextColor(context.getResources().getColorStateList(R.color.lt_btn_edt_right_txt_color));
	}
	
	/**
	 * The text color is read with getColor, so one resolved color is applied instead of the state
	 * list that the highlight styles use.
	 */
	public static void styleRedButton(Context context, Button btn){
		int padding = ScreenAdapter.getInstanceCached().scaleInt(20);
		btn.setBackgroundResource(R.drawable.lt_btn_red_bg_selector);
		btn.setPadding(padding, padding, padding, padding);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		btn.setTextColor(context.getResources().getColor(R.color.btn_highlight_selector));
	}
	
	public static void styleBlueButton(Context context, Button btn){
		int padding = ScreenAdapter.getInstanceCached().scaleInt(20);
		btn.setBackgroundResource(R.drawable.lt_btn_blue_bg_selector);
		btn.setPadding(padding, padding, padding, padding);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		btn.setTextColor(context.getResources().getColor(R.color.btn_highlight_selector));
	}
	
    /**
     * 型号对话框确定按钮样式
     * @param btn
     */
    public static void styleDialogPositiveButton(Context context, Button btn) {
        // Writes into the existing layout params, so the button must already have them (for
        // example, from being inflated inside a parent).
        btn.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        int padding = ConfigIds.getSpacing16();
        btn.setBackgroundResource(R.drawable.lt_common_dialog_btn_bg_selector);
        // Vertical padding is twice the horizontal padding, which makes the button taller without
        // widening it.
        btn.setPadding(padding, padding * 2, padding, padding * 2);
        btn.setTextColor(context.getResources().getColor(R.color.text_button_dialog));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getButtonTextSize());
        btn.getPaint().setAntiAlias(true);
    }
    
    /**
     * 对话框按钮样式
     * @param btn
     */
    public static void styleDialogButton(Context context, Button btn) {
        // Despite the variable names, both values end up as padding: horizontal padding is twice
        // getPadding48 and vertical padding is getSpacing16.
        int btnWidth = ConfigIds.getPadding48();
        int btnHeight = ConfigIds.getSpacing16();
        btn.setBackgroundResource(R.drawable.lt_dialog_btn_selector);
        btn.setTextColor(context.getResources().getColor(R.color.text_button_dialog));
        btn.setPadding(btnWidth * 2, btnHeight, btnWidth * 2, btnHeight);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
    }
    
    /**
     * 样式风格为暗色的文本按钮。
     */
    public static void styleDarkTextView(Context context, TextView tv) {
        // Horizontal padding is getPadding48 and vertical padding is twice getSpacing16; the text
        // is centered in both directions.
        int paddingLR = ConfigIds.getPadding48();
        int paddingTB = ConfigIds.getSpacing16();
        tv.setPadding(paddingLR, paddingTB * 2, paddingLR, paddingTB * 2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(context.getResources().getColor(R.color.text_dark));
    }
    
    /**
     * 均分式标签按钮
     * @param context
     * @param cBtn
     */
    public static void styleTabButton(Context context, CompoundButton cBtn) {
        // Zero width with weight 1 gives every tab styled this way an equal share of a horizontal
        // RadioGroup.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        cBtn.setLayoutParams(lp);
        cBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
        // A transparent button drawable hides the default radio mark, so only the tab background
        // selector shows the checked state.
        cBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        cBtn.setBackgroundResource(R.drawable.lt_common_tab_button_selector);
        // Replaces the MATCH_PARENT height set just above with a fixed scaled height of 92.
        cBtn.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(92);
        cBtn.setTextColor(context.getResources().getColorStateList(
            R.color.lt_common_txt_color_red_select));
    }
    
    public static void styleTypeButton(CompoundButton cBtn, ColorStateList colorSL){
    	// Unlike tab buttons, type buttons wrap their content; the caller supplies the color state
    	// list for checked and unchecked text.
    	RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cBtn.setLayoutParams(lp);
        
        int padding = ConfigIds.getSpacing16();
        cBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        cBtn.setTextColor(colorSL);
        cBtn.setPadding(padding, padding, padding, padding);
        cBtn.setBackgroundResource(R.drawable.rotation_matrix_type_selector);
    }
    
    
    /**
     * 显示选择菜单的浮动窗体
     * @param activity 当前屏幕窗体
     * @param anchorView 弹出式窗体位置依赖的对象
     * @param popupBtn 点击弹出式窗体时的按钮，弹出式窗体关闭后要改变按钮上下文关系的小图标或按钮上的文字颜色
     */
    public static void showTitleMenuPopup(final Activity activity, View anchorView, final TextView popupBtn) {
        // Nothing is shown when StringUtils.isEmpty reports any of the three arguments as empty.
        if (StringUtils.isEmpty(popupBtn) || StringUtils.isEmpty(anchorView) || StringUtils.isEmpty(activity)) {
            return;
        }
        // This state list later marks the menu entry for the activity that is currently showing.
        final ColorStateList colorStateList = activity.getResources().getColorStateList(R.color.red_ball);
        View contentView = View.inflate(activity, R.layout.lt_common_title_pop, null);
        final TextView manualChoiceTXT = (TextView) contentView.findViewById(R.id.title_popup_manual_choice);
        final TextView trendChart = (TextView) contentView.findViewById(R.id.title_popup_Thrend);
        final TextView danTuo = (TextView) contentView.findViewById(R.id.title_popup_dantuo);
        final TextView luckyChoiceTXT = (TextView) contentView.findViewById(R.id.title_popup_luck);
        final TextView customNumberTXT = (TextView) contentView.findViewById(R.id.title_popup_custom);
        final TextView omissionTXT = (TextView) contentView.findViewById(R.id.title_popup_omission);
        final TextView voiceChoiceTXT = (TextView) contentView.findViewById(R.id.title_popup_voice);
        final RelativeLayout popupWindow_other = (RelativeLayout) contentView.findViewById(R.id.title_popup_other);
        
        int popupTextPaddingTop = ConfigIds.getMargin32();
        int popupTextPadding = ConfigIds.getPadding24();
        int popuTextFontSize = ConfigIds.getTextSize28();

        // The entries padded here and the voice entry below use the larger margin on one side,
        // while every other side gets getPadding24.
        manualChoiceTXT.setPadding(0, popupTextPaddingTop, 0, popupTextPadding);
        trendChart.setPadding(0, popupTextPaddingTop, 0, popupTextPadding);
        omissionTXT.setPadding(0, popupTextPaddingTop, 0, popupTextPadding);
        
        luckyChoiceTXT.setPadding(0, popupTextPadding, 0, popupTextPadding);
        danTuo.setPadding(0, popupTextPadding, 0, popupTextPadding);
        customNumberTXT.setPadding(0, popupTextPadding, 0, popupTextPadding);
        voiceChoiceTXT.setPadding(0, popupTextPadding, 0, popupTextPaddingTop);
        
        manualChoiceTXT.setTextSize(TypedValue.COMPLEX_UNIT_PX, popuTextFontSize);
        trendChart.setTextSize(TypedValue.COMPLEX_UNIT_PX, popuTextFontSize);
        danTuo.setTextSize(TypedValue.COMPLEX_UNIT_PX, popuTextFontSize);
        luckyChoiceTXT.setTextSize(TypedValue.COMPLEX_UNIT_PX, popuTextFontSize);
        customNumberTXT.setTextSize(TypedValue.COMPLEX_UNIT_PX, popuTextFontSize);
        omissionTXT.setTextSize(TypedValue.COMPLEX_UNIT_PX, popuTextFontSize);
        voiceChoiceTXT.setTextSize(TypedValue.COMPLEX_UNIT_PX, popuTextFontSize);
        
        final PopupWindow mPopupWindow = new PopupWindow(contentView);

        // 设置宽度和高度。
        mPopupWindow.setWidth(ScreenAdapter.getInstanceCached().getScreenWidth());
        // MATCH_PARENT height lets the popup cover the area below the anchor, and the
        // title_popup_other region receives taps there.
        mPopupWindow.setHeight(LayoutParams.MATCH_PARENT);
        // 触摸外边，Popwindow应该消失，
        mPopupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events, including back, while it is open.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);

        // A background drawable is set because older platform versions only dismiss a PopupWindow
        // on outside touches or back when it has one.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(anchorView, 0, 0);

        // The trigger's right icon becomes the up arrow while the popup is open; the dismiss
        // listener set below is handed the same popupBtn.
        popupBtn.setCompoundDrawables(null, null, getScaledDrawable(activity,
            R.drawable.dropup_white), null);
        // Only the entry whose activity class matches the caller is recolored. If the caller
        // matches none of the listed classes, every entry keeps its layout color.
        if (activity instanceof ContentManualChoiceActivity) {
            manualChoiceTXT.setTextColor(colorStateList);
        } else if (activity instanceof ContentTrendChartActivity) {
            trendChart.setTextColor(colorStateList);
        } else if (activity instanceof ContentDanTuoActivity) {
            danTuo.setTextColor(colorStateList);
        } else if (activity instanceof ContentCustomNumberActivity) {
            customNumberTXT.setTextColor(colorStateList);
        } else if (activity instanceof ContentOmissionHotCoolActivity) {
            omissionTXT.setTextColor(colorStateList);
        } else if (activity instanceof ContentLuckyChoiceActivity) {
            luckyChoiceTXT.setTextColor(colorStateList);
        }else if (activity instanceof ContentVoiceActivity) {
        	voiceChoiceTXT.setTextColor(colorStateList);
        }
        // Each entry gets its own listener object, built with the activity and the popup window.
        manualChoiceTXT.setOnClickListener(new ManualChoiceClickListener(activity, mPopupWindow));
        trendChart.setOnClickListener(new Gene(activity, mPopupWindow));
        danTuo.setOnClickListener(new DanTuoClickListener(activity, mPopupWindow));
        luckyChoiceTXT.setOnClickListener(new LuckyChoiceClickListener(activity, mPopupWindow));
        customNumberTXT.setOnClickListener(new CustomNumberClickListener(activity, mPopupWindow));
        omissionTXT.setOnClickListener(new BalanceSuccessListener(activity, mPopupWindow));
        voiceChoiceTXT.setOnClickListener(new DescDialogRunnable(activity, mPopupWindow));
        
        mPopupWindow.setOnDismissListener(new BalanceReloadListener(activity, popupBtn));
        // The area outside the menu entries gets a listener that holds the popup window.
        popupWindow_other.setOnClickListener(new BackgroundTasks(mPopupWindow));
    }

    /**
     * 创建一个Drawable,并把其宽高调整为固定的大小
     * @param context
     * @param resId
     * @return
     */
    public static Drawable getScaledDrawable(Context context, int resId) {
        // Bounds must be set because setCompoundDrawables draws a drawable at its own bounds;
        // without them the icon would have zero size.
        int width = ScreenAdapter.getInstanceCached().scaleInt(36);
        int height = ScreenAdapter.getInstanceCached().scaleInt(18);
        
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
    
    /**
     * 创建一个宽度减去边距后更窄的Drawable
     * @param context
     * @param resId
     * @return
     */
    public static Drawable getScaledDrawableNarrow(Context context, int resId) {
    	// The width is scaleInt(44) minus scaleInt(8), each rounded on its own, so it can differ
    	// by a pixel from scaleInt(36).
    	int width = ScreenAdapter.getInstanceCached().scaleInt(44);
        int height = ScreenAdapter.getInstanceCached().scaleInt(36);
        int margin = ScreenAdapter.getInstanceCached().scaleInt(8);
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, width - margin, height);
        return drawable;
    }

    /**
     * Width and height are used as raw pixels and are not scaled.
     */
    public static Drawable getDrawableWithBounds(Context context, int resId, int width, int height) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

	public static String formatDateWithWeekday(String strDate) {
		// Only the text before the first space is parsed and returned, so any time part is dropped
		// from the result. Text that does not parse is returned unchanged.
		String[] tmpDate = strDate.split(" ");
		
		// SimpleDateFormat is lenient by default, so out-of-range month or day fields roll over to
		// another date instead of throwing.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date myDate = null;
		try {
			myDate = simpleDateFormat.parse(tmpDate[0]);
			
		} catch (ParseException e) {
			// The input string itself is used as the log tag.
			Log.i(strDate, "日期解析错误");
			return strDate;
		}
		
		String[] myweekday = {"周日","周一","周二","周三","周四","周五","周六"};
		Calendar cal = Calendar.getInstance();
		cal.setTime(myDate);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Sunday to 周日 at
		// index 0 and Saturday to 周六 at index 6.
		int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if(week_index < 0){
			week_index = 0;
		}
		
		// The result is the date text exactly as given, followed by the weekday in parentheses.
		strDate = tmpDate[0] + "(" + myweekday[week_index] + ")";
		
		return strDate;
	}

	/**
	 * The table background shows through the right and bottom margins that createTableCell leaves
	 * on each cell, drawing the grid lines. The top padding of one line width supplies the top
	 * border.
	 */
	public static void styleTableLayout(Context context, TableLayout table) {
		// 应用一部分默认样式
		if(table.getLayoutParams() == null){
			// Default params and the top border padding are applied only when the table has no
			// layout params yet. A table that already has params keeps its padding, and only the
			// background is changed.
			LayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			table.setLayoutParams(layoutParams);
			table.setPadding(0, ConfigIds.getLineWidth(), 0, 0);
		}
		table.setBackgroundColor(context.getResources().getColor(R.color.border_common));
	}

	/**
	 * textColor and the optional background are color resource ids, not color values. Only the
	 * first background id is used; with none given, the tab_bg color fills the cell.
	 */
	public static TextView createTableCell(Context context, CharSequence text, int textColor,
	    int... cellBackgroundColor) {
		int margin = ConfigIds.getLineWidth();
		TextView cell = new TextView(context);
		// Cells wrap their width but have a fixed scaled height of 80. The one-line-width right
		// and bottom margins expose the table background as borders.
		TableRow.LayoutParams lp = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenAdapter.getInstanceCached()
		    .scaleInt(80));
		lp.bottomMargin = margin;
		lp.rightMargin = margin;
		cell.setLayoutParams(lp);
		cell.setGravity(Gravity.CENTER);
		cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getCellTextSize());
		cell.setText(text);
		cell.setTextColor(context.getResources().getColor(textColor));
		if (!StringUtils.isEmpty(cellBackgroundColor)) {
			cell.setBackgroundColor(context.getResources().getColor(cellBackgroundColor[0]));
		} else {
			cell.setBackgroundColor(context.getResources().getColor(R.color.tab_bg));
		}
		return cell;
    }
 
    /**
     * Zero width plus weight makes cells share the row width in proportion to their weights; for
     * example, weights 1 and 2 give one third and two thirds. Both color arguments are resource
     * ids.
     */
    public static TextView createWeightedTableCell(Context context, SpannableStringBuilder ssb, int textColor, int bgColor, int gravity, float weight){
	    int margin = ConfigIds.getLineWidth();
	    int padding = ConfigIds.getSpacing16();
	    
	    TextView cell = new TextView(context);
	    
	    // 应用默认参数
	    TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, weight);
	    lp.bottomMargin = margin;
	    lp.rightMargin = margin;
	    cell.setLayoutParams(lp);
	    cell.setPadding(padding, ConfigIds.getSpacing16(), padding, ConfigIds.getSpacing16());
	    
	    cell.setGravity(gravity);
	    cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getCellTextSize());
	    cell.setText(ssb);
	    cell.setTextColor(context.getResources().getColor(textColor));
	    
	    cell.setBackgroundColor(context.getResources().getColor(bgColor));
	    
	    return cell;
    }

	/**
	 * Changes the existing layout params in place, so the view must already have them.
	 */
	public static void setSmallImageSize(ImageView imageView) {
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.width = ScreenAdapter.getInstanceCached().scaleInt(19);
		layoutParams.height = ScreenAdapter.getInstanceCached().scaleInt(36);
	}

	/**
	 * 格式化号码帮助对象展示在控件上
	 * @param list
	 * @return
	 */
	public static SpannableString formatLotteryNumbers(List<? extends LotteryNumber> list) {
		// The caller's list is sorted in place first, so it must be mutable. Red numbers are
		// collected with a trailing space and blue numbers with a leading space, so all blue
		// numbers follow all red ones. For example, red 3 and 15 with blue 7 give "03 15 " + " 07"
		// = "03 15  07", and the blue span covers characters 6 to 9.
		String str = "";
		String blueStr = "";
		if (!StringUtils.isEmpty(list)) {
			// 列表排序
			LotteryViewStyler.sortLotteryNumbers(list);

			// 按顺序遍历奖号
			for (LotteryNumber num : list) {
				// 获取当前项号码的颜色
				ColorType colorType = num.getColor();
				// A number with no color is treated as red.
				if (StringUtils.isEmpty(colorType)) {
					colorType = ColorType.Red;
				}

				// 如果当前项颜色为红色，则追加号码以后还加一个空格
				if (colorType == ColorType.Red) {
					// The %02d format pads single digits to two places (3 becomes "03"); larger
					// values print in full.
					str += String.format("%1$02d ", num.getNumber());
				} else {
					blueStr += String.format(" %1$02d", num.getNumber());
				}
			}
		}
		// An empty or null list yields an empty string, and the span then covers the empty range 0
		// to 0.
		SpannableString ss = new SpannableString(str + blueStr);
		// The same static span instance is attached to every returned string.
		ss.setSpan(blueNumberSpan, str.length(), (str + blueStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * 排列LotteryNumber对象列表
	 * @param list
	 */
	public static void sortLotteryNumbers(List<? extends LotteryNumber> list) {
		// Sorts with the GuestRankingSuccess comparator; the list's own ordering is replaced.
		Collections.sort(list, new GuestRankingSuccess());
	}

	/**
	 * The color is resolved once, at class initialization, from whichever activity is current at
	 * that moment, and is then reused for the rest of the process.
	 */
	private static final ForegroundColorSpan blueNumberSpan = new ForegroundColorSpan(
	    AppContext.currentActivity.getResources().getColor(R.color.number_blue));

	/**
	 * The icon is a scaled 96 square on the button's right side, replacing any other compound
	 * drawables.
	 */
	public static void setButtonIcon(Context context, int resID, Button btn) {
		int widthAndHeight = ScreenAdapter.getInstanceCached().scaleInt(96);
		Drawable img = context.getResources().getDrawable(resID); // 提前buttonIcon的图片到Drawable对象
		img.setBounds(0, 0, widthAndHeight, widthAndHeight);
		btn.setCompoundDrawables(null, null, img, null); // 设置button左上右下的图片（也就是上下左右的效果）
	}

	/**
	 * resID is used as a string resource for the button text here, not as an icon. The compound
	 * drawables are cleared, and the layout params must be MarginLayoutParams.
	 */
	public static void styleTitleButton(Context context, int resID, Button btn) {
		// 修改标题按钮图标大小
		int widthAndHeight = ScreenAdapter.getInstanceCached().scaleInt(96);
		MarginLayoutParams layoutParams = (MarginLayoutParams)btn.getLayoutParams();
		layoutParams.height = widthAndHeight;
		layoutParams.width = widthAndHeight;
		
		// 修改按钮字体颜色和大小
		btn.setCompoundDrawables(null, null, null, null);
		btn.setText(context.getResources().getString(resID));
		btn.setTextColor(context.getResources().getColorStateList(R.color.title_font_color));
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(28));
	}
	
	public static void styleCheckBox(Context context, CheckBox cb){
		// Uses a default scaled icon size of 53.
		styleCheckBoxWithSize(context, cb, 53); 
	}
	
	public static void styleCheckBoxWithSize(Context context, CheckBox cb, int size){
		// 获取资源图片
		Drawable checkedDrawable = context.getResources().getDrawable(R.drawable.checkbox_checked); // 提前buttonIcon的图片到Drawable对象
		Drawable unCheckedDrawable = context.getResources().getDrawable(R.drawable.checkbox_unchecked); // 提前buttonIcon的图片到Drawable对象
		
		// 修改图片大小
		int widthAndHeight = ScreenAdapter.getInstanceCached().scaleInt(size);
		
		// 这个选择器要是影响了控件选定背景就每个状态都写一个，让它规范起来
		StateListDrawable sld = new StateListDrawable();
		// StateListDrawable uses the first entry that matches, in the order added. Disabled is
		// listed first, so a disabled box shows the unchecked image even when checked. Focus,
		// selection and press also show the checked image, and the empty state set at the end is
		// the fallback.
		sld.addState(new int[] { -android.R.attr.state_enabled }, unCheckedDrawable);
		sld.addState(new int[] { android.R.attr.state_focused }, checkedDrawable);
		sld.addState(new int[] { android.R.attr.state_selected }, checkedDrawable);
		sld.addState(new int[] { android.R.attr.state_pressed }, checkedDrawable);
		sld.addState(new int[] { android.R.attr.state_checked }, checkedDrawable);
		sld.addState(new int[] { }, unCheckedDrawable); // 空状态
		// Bounds are required because the selector is attached with setCompoundDrawables, which
		// does not size drawables itself.
		sld.setBounds(0, 0, widthAndHeight, widthAndHeight);

		int paddingTop = ConfigIds.getSpacing16();

		cb.setBackgroundColor(Color.TRANSPARENT);
		// The transparent button drawable hides the platform check mark; the state images are
		// drawn as the left compound drawable instead.
		cb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
		cb.setCompoundDrawables(sld, null, null, null); // 设置button左上右下的图片（也就是上下左右的效果）
		cb.setCompoundDrawablePadding(paddingTop);
		cb.setPadding(ScreenAdapter.getInstanceCached().scaleInt(1), 
		              ScreenAdapter.getInstanceCached().scaleInt(1), 
		              ScreenAdapter.getInstanceCached().scaleInt(1), 
		              ScreenAdapter.getInstanceCached().scaleInt(1));
		cb.setGravity(Gravity.CENTER);
		
		cb.setTextColor(context.getResources().getColor(R.color.text_dark));
		cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
	}
	
	/**
	 * Matches styleCheckBoxWithSize at a fixed size of 42, but with no disabled entry, so a
	 * disabled box that is checked still shows the checked image.
	 */
	public static void styleCheckBoxNoDisabled(Context context, CheckBox cb){
		// 获取资源图片
		Drawable checkedDrawable = context.getResources().getDrawable(R.drawable.checkbox_checked); // 提前buttonIcon的图片到Drawable对象
		Drawable unCheckedDrawable = context.getResources().getDrawable(R.drawable.checkbox_unchecked); // 提前buttonIcon的图片到Drawable对象
		
		// 修改图片大小
		int widthAndHeight = ScreenAdapter.getInstanceCached().scaleInt(42);
		
		// 这个选择器要是影响了控件选定背景就每个状态都写一个，让它规范起来
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[] { android.R.attr.state_focused }, checkedDrawable);
		sld.addState(new int[] { android.R.attr.state_selected }, checkedDrawable);
		sld.addState(new int[] { android.R.attr.state_pressed }, checkedDrawable);
		sld.addState(new int[] { android.R.attr.state_checked }, checkedDrawable);
		sld.addState(new int[] { }, unCheckedDrawable); // 空状态
		sld.setBounds(0, 0, widthAndHeight, widthAndHeight);

		int paddingTop = ConfigIds.getSpacing16();

		cb.setBackgroundColor(Color.TRANSPARENT);
		cb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
		cb.setCompoundDrawables(sld, null, null, null); // 设置button左上右下的图片（也就是上下左右的效果）
		cb.setCompoundDrawablePadding(paddingTop);
		cb.setPadding(ScreenAdapter.getInstanceCached().scaleInt(1), 
		              ScreenAdapter.getInstanceCached().scaleInt(1), 
		              ScreenAdapter.getInstanceCached().scaleInt(1), 
		              ScreenAdapter.getInstanceCached().scaleInt(1));
		cb.setGravity(Gravity.CENTER);
		
		cb.setTextColor(context.getResources().getColor(R.color.text_dark));
		cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
	}
	
	/**
	 * Possible outcomes of validateName, in the order its checks run.
	 */
	public static enum NameCheckResult {
		Success,
		emptyError,
		PureNumberError,
		RuleError
	}
	
	/**
	 * Checks run in order: empty, then all digits, then the allowed pattern. For example, "12345"
	 * gives PureNumberError, "a" gives RuleError because it is shorter than 2 characters, and
	 * "ab_1" gives Success.
	 */
	public static NameCheckResult validateName(String name){
		if (StringUtils.isEmpty(name)) {
			return NameCheckResult.emptyError;
		}
		if (name.matches("^[0-9]*$")) {
			return NameCheckResult.PureNumberError;
		}
		if (!name.matches("^([A-Za-z0-9]|[\u4e00-\u9fa5]|_){2,15}$")) {
			return NameCheckResult.RuleError;
		}
		
		return NameCheckResult.Success;
	}
	
	public static boolean isValidPhoneNumber(String mobilephone) {
		if(StringUtils.isEmpty(mobilephone)){
			return false;
		}
		// Requires exactly eleven digits with a leading 1; a plus sign, spaces or dashes make it
		// fail.
		if (!mobilephone.matches("^1\\d{10}$")) {
			return false;
		}
		return true;
	}
	
	public static boolean isValidPassword(String password){
		if(StringUtils.isEmpty(password)){
			return false;
		}
		// Requires 6 to 20 characters drawn only from ASCII letters, digits and underscore.
		if (!password.matches("^[0-9a-zA-Z_]{6,20}$")) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * Zero means not read yet. A failed status bar lookup leaves it at zero, so the next call
	 * tries again.
	 */
	private static int statusBarHeight = 0;
	private static int screenHeight = 0;
	
	// 通过反射读取系统状态栏高度，读取成功后缓存
	public static int getStatusBarHeight(final Context context){
		if(statusBarHeight == 0){
			try {
				// The internal dimen class holds resource ids as static fields; the field's value
				// is turned into a pixel size through the context's resources. Any failure is
				// logged and the cached value, zero if never read, is returned.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = Integer.parseInt(field.get(obj).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				Log.e(LotteryViewStyler.class.getName(), "获取状态栏高度时出错");
			}
		}
		
		return statusBarHeight;
	}
	
	public static int getScreenHeight(Activity activity) {
		if(screenHeight == 0){
			// Read once from the first activity passed and cached for the life of the process, so
			// later rotations do not change the returned value.
			screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		}
		
		return screenHeight;
	}
	
	/**
	 * Puts a scaled 40 by 40 icon on the left of the text and builds a two-layer background from
	 * the two color resource ids.
	 */
	public static void styleIconTextView(TextView textView, int iconRid, int leftPartColorId, int rightPartColorId){
		int height = ScreenAdapter.getInstanceCached().scaleInt(40);
		int width = ScreenAdapter.getInstanceCached().scaleInt(40);
		Drawable img = textView.getContext().getResources().getDrawable(iconRid); // 提前buttonIcon的图片到Drawable对象
		int compoundDrawablePadding = ScreenAdapter.getInstanceCached().scaleInt(24);
		img.setBounds(0, 0, width, height);
		textView.setCompoundDrawables(img, null, null, null); // 设置button左上右下的图片（也就是上下左右的效果）
		textView.setCompoundDrawablePadding(compoundDrawablePadding);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
		
		int left = compoundDrawablePadding;
		// Vertical padding is half the icon height minus two line widths; for example, a height of
		// 40 and a line width of 1 give top and bottom padding of 18.
		int top = height / 2 - ConfigIds.getLineWidth() * 2;
		int right = 0;
		int bottom = top;
		
		ShapeDrawable leftPart = new ShapeDrawable();
		leftPart.getPaint().setColor(textView.getResources().getColor(leftPartColorId));
		leftPart.getPaint().setStrokeWidth(ConfigIds.getLineWidth() * 4);
		// LayerDrawable insets each layer by the padding of the layers below it. The right-part
		// fill therefore stops four line widths above the bottom, and a strip in the left-part
		// color stays visible there.
		leftPart.setPadding(0, 0, 0, ConfigIds.getLineWidth() * 4);
		leftPart.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(71), height);

		ShapeDrawable rightShape = new ShapeDrawable();
		rightShape.getPaint().setStyle(Paint.Style.FILL);
		rightShape.getPaint().setColor(textView.getContext().getResources().getColor(rightPartColorId));
		rightShape.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(71), height);
		
		Drawable[] array = new Drawable[] { leftPart, rightShape };
		
		LayerDrawable layerDrawable = new LayerDrawable(array);
		// The layers' own bounds are replaced by the view's size once the LayerDrawable becomes
		// the background.
		textView.setBackgroundDrawable(layerDrawable);

		// Set after the background because setting a background drawable that has padding also
		// resets the view's padding.
		textView.setPadding(left, top, right, bottom);
	}
	
	/**
	 * Fills the button background with the solid color from colorId; the view resizes the shape to
	 * its own size when drawing.
	 */
	public static void setShapeBackground(Button btn, int width, int height, int colorId, int radius){
		ShapeDrawable rightShape = new ShapeDrawable();
		rightShape.getPaint().setStyle(Paint.Style.FILL);
		rightShape.getPaint().setColor(btn.getContext().getResources().getColor(colorId));
		rightShape.setBounds(0, 0, width, height);
		btn.setBackgroundDrawable(rightShape);
	}
	
	/**
	 * The button becomes a scaled 36 square; new MarginLayoutParams are created only when it has
	 * none.
	 */
	public static void styleHelpButton(Button btn){
		int widthAndHeight = ScreenAdapter.getInstanceCached().scaleInt(36);
		ViewGroup.LayoutParams layoutParams = btn.getLayoutParams();
		if(layoutParams == null){
			btn.setLayoutParams(new MarginLayoutParams(widthAndHeight, widthAndHeight));
		} else {
			layoutParams.width = widthAndHeight;
			layoutParams.height = widthAndHeight;
		}
		
		Drawable img = btn.getContext().getResources().getDrawable(R.drawable.lt_btn_help_selector); // 提前buttonIcon的图片到Drawable对象
		// The selector's bounds match the button size so the help icon fills the button through
		// setCompoundDrawables.
		img.setBounds(0, 0, widthAndHeight, widthAndHeight);
		btn.setCompoundDrawables(img, null, null, null); // 设置button左上右下的图片（也就是上下左右的效果）
		btn.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * 对一个EditText设置向下的背景，使外观看起来像下拉列表框一样
	 * @param textView
	 */
	public static void styleDropdownTextView(TextView textView){
		Drawable drawableDown = textView.getContext().getResources().getDrawable(R.drawable.dropdown_down); // 提前buttonIcon的图片到Drawable对象
		Drawable drawableUp = textView.getContext().getResources().getDrawable(R.drawable.dropdown_up); // 提前buttonIcon的图片到Drawable对象
		
		// 修改图片大小
		int width = ScreenAdapter.getInstanceCached().scaleInt(21);
		int height = ScreenAdapter.getInstanceCached().scaleInt(12);
		
		// 这个选择器要是影响了控件选定背景就每个状态都写一个，让它规范起来
		StateListDrawable sld = new StateListDrawable();
		// The down arrow shows in any focused, selected, pressed or checked state, and the up
		// arrow shows otherwise.
		sld.addState(new int[] { android.R.attr.state_focused }, drawableDown);
		sld.addState(new int[] { android.R.attr.state_selected }, drawableDown);
		sld.addState(new int[] { android.R.attr.state_pressed }, drawableDown);
		sld.addState(new int[] { android.R.attr.state_checked }, drawableDown);
		sld.addState(new int[] { }, drawableUp); // 空状态
		sld.setBounds(0, 0, width, height);

		int paddingTop = ConfigIds.getSpacing16();

		textView.setCompoundDrawables(null, null, sld, null); // 设置button左上右下的图片（也就是上下左右的效果）
		
		textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_dark));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		// Hides the text cursor while leaving the view's input behavior as it is.
		textView.setCursorVisible(false);
		textView.setPadding(paddingTop, paddingTop, paddingTop, paddingTop);
	}
	
	/**
	 * 对progressBar样式进行微调
	 * 
	 * @param progressBar
	 */
	public static void styleLargeProgressBar(ProgressBar progressBar) {
		// 调整外边框（宽高）
		int widthAndHeight = ScreenAdapter.getInstanceCached().scaleInt(160);

		ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
		if (lp != null) {
			lp.height = widthAndHeight;
			lp.width = widthAndHeight;
		} else {
			progressBar.setLayoutParams(new MarginLayoutParams(widthAndHeight, widthAndHeight));
		}
		
		// 调整内边距
	    int padding = ScreenAdapter.getInstanceCached().scaleInt(50);
	    progressBar.setPadding(padding, padding, padding, padding);
		
		// 用反射调整动画时间
		try {
			// getDeclaredField looks only at the runtime class, so the change takes effect only
			// for a plain ProgressBar. For a subclass, NoSuchFieldException is logged and the
			// default duration stays.
			Field durationField = progressBar.getClass().getDeclaredField("mDuration");
			durationField.setAccessible(true);
			// The value is the animation cycle length in milliseconds.
			durationField.set(progressBar, 1500);
		} catch (IllegalArgumentException e) {
			Log.e(LotteryViewStyler.class.getName(), "用反射给progressBar设置动画执行时间时出错", e);
		} catch (IllegalAccessException e) {
			Log.e(LotteryViewStyler.class.getName(), "用反射给progressBar设置动画执行时间时出错", e);
		} catch (NoSuchFieldException e) {
			Log.e(LotteryViewStyler.class.getName(), "用反射给progressBar设置动画执行时间时出错，没有找到该字段", e);
		}
		
		// 替换进度图片并设置背景
		progressBar.setIndeterminateDrawable(progressBar.getResources().getDrawable(R.drawable.lt_common_progress));
		progressBar.setBackgroundResource(R.drawable.lt_common_progress_bg);
	}
	
	/**
	 * Same approach as styleLargeProgressBar, at a scaled size of 42 with a 500 ms cycle and no
	 * padding or background change.
	 */
	public static void styleSmallProgressBar(ProgressBar progressBar) {
		// 调整外边框（宽高）
		int widthAndHeight = ScreenAdapter.getInstanceCached().scaleInt(42);

		ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
		if (lp != null) {
			lp.height = widthAndHeight;
			lp.width = widthAndHeight;
		} else {
			progressBar.setLayoutParams(new MarginLayoutParams(widthAndHeight, widthAndHeight));
		}
		
		// 用反射调整动画时间
		try {
			Field durationField = progressBar.getClass().getDeclaredField("mDuration");
			durationField.setAccessible(true);
			durationField.set(progressBar, 500);
		} catch (IllegalArgumentException e) {
			Log.e(LotteryViewStyler.class.getName(), "用反射给progressBar设置动画执行时间时出错", e);
		} catch (IllegalAccessException e) {
			Log.e(LotteryViewStyler.class.getName(), "用反射给progressBar设置动画执行时间时出错", e);
		} catch (NoSuchFieldException e) {
			Log.e(LotteryViewStyler.class.getName(), "用反射给progressBar设置动画执行时间时出错，没有找到该字段", e);
		}
		
		progressBar.setIndeterminateDrawable(progressBar.getResources().getDrawable(R.drawable.lt_common_progress));
	}
	
	public static void styleBottomDialogItem(Button buttonItem, Context context){
		int textPadding = ScreenAdapter.getInstanceCached().scaleInt(28);
		// The text size reuses the getMargin32 value.
		buttonItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getMargin32());
		buttonItem.setTextColor(context.getResources().getColor(R.color.bottom_dialog_item_text));
		buttonItem.setBackgroundResource(R.drawable.common_bottom_dialog_item_selector);
		buttonItem.setPadding(textPadding, textPadding, textPadding, textPadding);
	}
	
    /**
     * Highlights the characters at indices 5 to 7 (the end index 8 is exclusive) with color, bold
     * and a scaled size of 32. The formatted string resource must therefore be at least 8
     * characters long, or setSpan throws.
     */
    public static SpannableString formatIssueTitle(Context context, String currentIssueNum) {
		String title = context.getString(R.string.drawinfo_list_issue, currentIssueNum);
        SpannableString spanTitle = new SpannableString(title);
        int textSize = ScreenAdapter.getInstanceCached().scaleInt(32);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(
		    R.color.text_dark_issue));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
        
        spanTitle.setSpan(colorSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTitle.setSpan(styleSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTitle.setSpan(sizeSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    return spanTitle;
    }
}
