/*
 * Builds, sizes and shows a dialog chosen by an integer type id, reading its content and placement
 * from a Bundle with the keys in ExtraKeys. createDialog first makes a plain CenteredDialog. It
 * then either swaps in a subclass for the dedicated types or fills the plain dialog with the
 * notify layout through configureOkNotify or configureTitledNotify. Finally it applies optional
 * location and size overrides from the bundle and calls show, so the caller receives a dialog that
 * is already showing. Confirm clicks on notify dialogs go through DebouncedOkListener or
 * DebouncedTitledOkListener, which call the listener stored in the bundle.
 */
package com.os.soft.osssq.dialogs;

import app.common.Constants2;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import config.DimenConfig;
import dialog.CenteredDialog;

/**
 * 对话框生产工厂
 */
public class DialogFactory {

	/**
	 * Type ids accepted by createDialog; an id with no case there, such as RESERVED_9000010, falls
	 * to default and yields the bare CenteredDialog.
	 */
	public static class DialogType {
		private DialogType(){}
        public static final int NONE = 0;
        public static final int NOTIFY = 9000001;
        public static final int CUSTOM_9000003 = 9000003;
        public static final int CUSTOM_9000004 = 9000004;
        public static final int BET_SUCCESS = 9000005;
        public static final int CHANNEL_CHOOSER = 9000006;
        public static final int MESSAGE = 9000007;
        public static final int NOTIFY_CONFIRM = 9000009;
        public static final int RESERVED_9000010 = 9000010;
        public static final int CUSTOM_9000011 = 9000011;
	}

	/**
	 * Keys read by createDialog and the configure methods. The listener keys must hold objects
	 * that are both Serializable and View.OnClickListener, because they are read with
	 * getSerializable and cast.
	 */
	public static class ExtraKeys {
		private ExtraKeys(){}
        public static final String EXTRA_TITLE = "notify_title";
        public static final String EXTRA_DISPLAY_TITLE = "notify_display_title";
        public static final String EXTRA_MESSAGE = "notify_message";
        public static final String EXTRA_X = "dialog--x";
        public static final String EXTRA_Y = "dialog--y";
        public static final String EXTRA_WIDTH = "dialog--width";
        public static final String EXTRA_HEIGHT = "dialog--height";
        public static final String EXTRA_OK_LISTENER = "dialog--oklistner";
        public static final String EXTRA_CANCEL_LISTENER = "dialog--cancellistner";
        public static final String EXTRA_CANCEL_ON_TOUCH_OUT = "dialog--cancelOnTouchOut";
        public static final String EXTRA_CANCEL_NAME = "dialog--cancelName";
        public static final String EXTRA_OK_NAME = "dialog--okname";
	}

	private static DialogFactory instance = null;
	
	private DialogFactory(){}
	
	/**
	 * The instance is created on the first call and reused afterwards; the factory keeps no other
	 * state.
	 */
	public final static DialogFactory getInstance(){
	   if(null == instance){
		   instance = new DialogFactory();
	   }
	   return instance;
	}

	/**
	 * NOTIFY and NOTIFY_CONFIRM read messageExtras without a null check, and MessageDialog rejects
	 * null, so those types need a non-null bundle.
	 */
	public CenteredDialog createDialog(AbstractBaseActivity activity, int dialogType, Bundle messageExtras,
                                       View.OnClickListener... optionalOkListener) {
		CenteredDialog centeredDialog = new CenteredDialog(activity);
		Point point = new Point();
		// Default size is 90% of the screen width with wrapped height; the overrides below change
		// this same Point.
		point.x = (int) (0.9f * ScreenAdapter.getInstanceCached().getScreenWidth());
		point.y = ViewGroup.LayoutParams.WRAP_CONTENT;
    	switch (dialogType) {
		// NONE and unmatched types skip all setup, so the dialog is shown with no layout id or
		// size set here.
		case DialogType.NONE:
			break;
		case DialogType.BET_SUCCESS:
			centeredDialog = new BetSuccessDialog(activity);
			centeredDialog.setSize(point);
			break;
		case DialogType.CHANNEL_CHOOSER:
			centeredDialog = new ChannelChooserDialog(activity,messageExtras);
			centeredDialog.setSize(point);
			break;
        case DialogType.MESSAGE:
			centeredDialog = new MessageDialog(activity,messageExtras);
			centeredDialog.setSize(point);
			break;
		case DialogType.NOTIFY:
			// The layout id is set first because configureTitledNotify looks up its views inside
			// this layout.
			centeredDialog.setLayoutId(R.layout.lt_dialog_notify);
			centeredDialog.setSize(point);
			centeredDialog.setMaskalpha(0.7f);
			configureTitledNotify(activity, centeredDialog, messageExtras);
			break;
		case DialogType.NOTIFY_CONFIRM:
			centeredDialog.setLayoutId(R.layout.lt_dialog_notify);
			centeredDialog.setSize(point);
			centeredDialog.setMaskalpha(0.7f);
			configureOkNotify(activity, centeredDialog, messageExtras);
			break;
        case DialogType.CUSTOM_9000003:
			centeredDialog = new LuckyNumberDialog(activity,messageExtras);
			centeredDialog.setSize(point);
			break;
		case DialogType.CUSTOM_9000004:
			centeredDialog = new FavoriteNumberDialog(activity,messageExtras);
			centeredDialog.setSize(point);
			break;
		case DialogType.CUSTOM_9000011:
			centeredDialog = new ForecastHelpDialog(activity);
			centeredDialog.setSize(point);
			break;
		default:
			break;
        }

		if (messageExtras != null) {
			// Location is applied only when both x and y are present; if either key is missing or
			// holds exactly -9988 (the getInt default), the centered placement stays.
			int x = messageExtras.getInt(ExtraKeys.EXTRA_X, -9988);
			int y = messageExtras.getInt(ExtraKeys.EXTRA_Y, -9988);
			if(x!=-9988 && y!=-9988){
				centeredDialog.setLocation(new Point(x, y));
			}
			
			// Width and height override independently: with only EXTRA_WIDTH set to 600, the size
			// becomes 600 by WRAP_CONTENT.
			int width = messageExtras.getInt(ExtraKeys.EXTRA_WIDTH, -9988);
			int height = messageExtras.getInt(ExtraKeys.EXTRA_HEIGHT, -9988);
			if(width!=-9988){
				point.x = width;
				centeredDialog.setSize(point);
			}
			if(height!=-9988){
				point.y = height;
				centeredDialog.setSize(point);
			}
		}

        centeredDialog.show();
        return centeredDialog;

	}

	/**
	 * Fills an untitled notify dialog. The message is large and yellow, and the confirm button
	 * gets the positive style, gray text and the page_boughtRecord_menu_delete label. The message
	 * area gets large margins except for a small right one, and no title text is set.
	 */
	private static void configureOkNotify(final Context c, CenteredDialog f, Bundle messageExtras) {

        f.setCenterX(true);
        f.setCenterY(true);
        f.initialize();
        ScrollView messageContainer = (ScrollView) f
                .getDialogContainer().findViewById(R.id.dialog_notify_messageContainer);
		TextView text = (TextView) f.getDialogContainer().findViewById(R.id.dialog_notify_message);
		Button confirmButton = (Button) f.getDialogContainer().findViewById(R.id.dialog_notify_confirm_btn);

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getLargeTextSize());
        text.setTextColor(c.getResources().getColor(R.color.text_yellow));
        LotteryViewStyler.styleDialogPositiveButton(c, confirmButton);
        confirmButton.setTextColor(c.getResources().getColorStateList(R.color.button_gray_text_selector));
        confirmButton.setText(c.getResources().getString(R.string.page_boughtRecord_menu_delete));
        ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).topMargin=DimenConfig.getMarginLarge();
        ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).bottomMargin=DimenConfig.getMarginLarge();
        ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).leftMargin=DimenConfig.getMarginLarge();
        ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).rightMargin=DimenConfig.getMarginSmall();

		String message = messageExtras.getString(ExtraKeys.EXTRA_MESSAGE);
        // An empty or missing message only logs a warning; the dialog still shows, and the
        // TextView gets whatever getString returned.
        if(StringUtils.isAnyEmpty(message)){
            Log.w(Constants2.StringConstants.LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6\u901a\u77e5\u5bf9\u8bdd\u6846\u6d88\u606f\u6807\u9898\u6216\u8005\u6d88\u606f\u5185\u5bb9\uff0c\u8bf7\u786e\u8ba4\u521b\u5efa\u5bf9\u8bdd\u6846\u65f6\u5df2\u4f20\u5165\u5bf9\u5e94\u7684\u53c2\u6570\uff01");
        }
		text.setText(message);
		// The listener may be absent, in which case DebouncedOkListener only dismisses the dialog.
		View.OnClickListener okListener = (View.OnClickListener) messageExtras.getSerializable(ExtraKeys.EXTRA_OK_LISTENER);
        confirmButton.setOnClickListener(new DebouncedOkListener(okListener, f));
	}

	/**
	 * Fills a titled notify dialog: small message text, a large title, and a title row shown or
	 * hidden by EXTRA_DISPLAY_TITLE.
	 */
	private static void configureTitledNotify(final Context c, CenteredDialog f, Bundle messageExtras) {

        f.setCenterX(true);
        f.setCenterY(true);
		f.initialize();
        ScrollView messageContainer = (ScrollView) f
                .getDialogContainer().findViewById(R.id.dialog_notify_messageContainer);
        TextView text = (TextView) f.getDialogContainer().findViewById(R.id.dialog_notify_message);
		TextView title = (TextView) f.getDialogContainer().findViewById(R.id.dialog_notify_title);
		Button confirmButton = (Button) f.getDialogContainer().findViewById(R.id.dialog_notify_confirm_btn);

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getSmallTextSize());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getLargeTextSize());
        LotteryViewStyler.styleDialogPositiveButton(c, confirmButton);
        // The title shows only when the key is present and true, and small gaps then separate the
        // title from the message. Otherwise the title is GONE and the message area gets a scaled
        // top margin of 56 instead.
        if(messageExtras.containsKey(ExtraKeys.EXTRA_DISPLAY_TITLE) && messageExtras.getBoolean(ExtraKeys.EXTRA_DISPLAY_TITLE)) {
            ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).topMargin=DimenConfig.getMarginSmall();
            ((ViewGroup.MarginLayoutParams)title.getLayoutParams()).bottomMargin=DimenConfig.getMarginSmall();
            title.setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).topMargin= ScreenAdapter.getInstanceCached().scaleInt( 56);
            title.setVisibility(View.GONE);
        }
        ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).bottomMargin=ScreenAdapter.getInstanceCached().scaleInt( 56);
        ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).leftMargin=DimenConfig.getMarginSmall();
        ((ViewGroup.MarginLayoutParams)messageContainer.getLayoutParams()).rightMargin=DimenConfig.getMarginSmall();

		String title_message = messageExtras.getString(ExtraKeys.EXTRA_TITLE);
		String message = messageExtras.getString(ExtraKeys.EXTRA_MESSAGE);
        // Logs a warning when either text is empty but still sets both, so a missing title leaves
        // an empty title view when the title is displayed.
        if(StringUtils.isAnyEmpty(title_message, message)){
            Log.w(Constants2.StringConstants.LOG_TAG, "\u65e0\u6cd5\u83b7\u53d6\u901a\u77e5\u5bf9\u8bdd\u6846\u6d88\u606f\u6807\u9898\u6216\u8005\u6d88\u606f\u5185\u5bb9\uff0c\u8bf7\u786e\u8ba4\u521b\u5efa\u5bf9\u8bdd\u6846\u65f6\u5df2\u4f20\u5165\u5bf9\u5e94\u7684\u53c2\u6570\uff01");
        }
        text.setText(message);
        title.setText(title_message);
        View.OnClickListener okListener = (View.OnClickListener) messageExtras.getSerializable(ExtraKeys.EXTRA_OK_LISTENER);
        // Same null-tolerant, debounced confirm handling as the untitled variant, through its own
        // listener class.
        confirmButton.setOnClickListener(new DebouncedTitledOkListener(okListener, f));
	}

}
