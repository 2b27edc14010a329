/*
 * Shows a donation page whose text views and a 341-unit square image are sized from ConfigIds and
 * ScreenAdapter. Clicks on the image go to DonationClickListener. showSavePopup opens a full-width
 * popup below the title bar with exit and save buttons and a shadow area, each wired to a listener
 * that receives the popup. saveImage puts a drawable resource into the shared media store.
 * findViews must run before setUpViews and bindListeners, which use the fields it sets.
 */
package com.os.soft.osssq.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 * 打赏
 */
public class ContentDonationActivity extends OSSsqBaseActivity
{
	private TitleFragment titleFragment;
	private RelativeLayout titleLayout;
	private TextView contentText;
	private TextView alipayText;
	private TextView tipText;
	private ImageView donationImage;

	private void findViews()
	{
		titleLayout = (RelativeLayout) findViewById(R.id.donation_title);
		contentText = (TextView) findViewById(R.id.donation_content_txt);
		alipayText = (TextView) findViewById(R.id.donation_alipay);
		tipText = (TextView) findViewById(R.id.donation_tip_txt);
		donationImage = (ImageView) findViewById(R.id.donation_img);
	}

	private void setUpViews()
	{
		// Title fragment is created, titled and attached to the title container.
		titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.donation_title));
		addFragment(R.id.donation_title, titleFragment);
		// The main text gets its side and top margins from the same spacing value; the alipay text
		// gets a larger top gap from getPadding48.
		final int contentSpacing = ConfigIds.getPadding16();
		final int textSize = ConfigIds.getTextSize36();
		contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		((ViewGroup.MarginLayoutParams) contentText.getLayoutParams()).setMargins(contentSpacing, contentSpacing,
				contentSpacing, 0);
		alipayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		((ViewGroup.MarginLayoutParams) alipayText.getLayoutParams()).setMargins(contentSpacing,
				ConfigIds.getPadding48(), contentSpacing, contentSpacing);
		// The image is forced into a square of 341 scaled design units.
		donationImage.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(341);
		donationImage.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(341);

		tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		((ViewGroup.MarginLayoutParams) tipText.getLayoutParams()).setMargins(0, contentSpacing, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		findViews();
		setUpViews();
		bindListeners();
		initPlaceholder();
	}

	private void bindListeners()
	{
		donationImage.setOnClickListener(new DonationClickListener(this));
	}

	/**
	 * Builds and shows the save popup each time it is called; the panel gets 12 scaled units of
	 * padding on every side.
	 */
	final void showSavePopup()
	{
		final View view = View.inflate(this, R.layout.donation_save, null);
		final Button exit = (Button) view.findViewById(R.id.donation_save_tophoto_exit);
		final Button save = (Button) view.findViewById(R.id.donation_save_tophoto_save);
		final RelativeLayout shadow = (RelativeLayout) view.findViewById(R.id.donation_save_empty);
		final LinearLayout panel = (LinearLayout) view.findViewById(R.id.donation_save_content);
		final int pading = ScreenAdapter.getInstanceCached().scaleInt(12);
		panel.setPadding(pading, pading, pading, pading);
		LotteryViewStyler.styleBottomDialogItem(exit, this);
		LotteryViewStyler.styleBottomDialogItem(save, this);
		((ViewGroup.MarginLayoutParams) save.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(3);

		// Full screen width and parent height; outside-touchable, focusable and touchable so the
		// popup takes input while shown.
		final PopupWindow menu = new PopupWindow(view);
		menu.setWidth(ScreenAdapter.getInstanceCached().getScreenWidth());
		menu.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		menu.setOutsideTouchable(true);
		menu.setFocusable(true);
		menu.setTouchable(true);
		// An empty BitmapDrawable background is given to the popup.
		menu.setBackgroundDrawable(new BitmapDrawable());
		// Anchored right below the title bar with no offset.
		menu.showAsDropDown(titleLayout, 0, 0);
		// The animation style is set after the popup is shown, and update() applies the change to
		// the showing window.
		menu.setAnimationStyle(R.style.PopupAnimation);
		menu.update();

		// The content panel slides in from the top.
		final Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
		panel.setAnimation(animation);

		// The shadow, exit and save listeners each receive the popup so they can act on it.
		shadow.setOnClickListener(new DonationPopupDismissListener(this, menu));
		exit.setOnClickListener(new DonationPopupCloseListener(this, menu));
		save.setOnClickListener(new DonationPopupPayListener(this, menu));
	}

	final void saveImage(int imageId)
	{
		// Decodes the image resource identified by imageId into a Bitmap.
		Bitmap bm = BitmapFactory.decodeResource(getResources(), imageId);
		// Inserts the decoded image into the shared media store under the title "myPhoto". The
		// toast below is shown only when the insert succeeds.
		String url = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "myPhoto", "");
		// Requests a scan of a fixed file name under the public DCIM directory, passing no MIME
		// types and no completion callback.
		MediaScannerConnection.scanFile(this,
				new String[]
				{ Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + "ccc" }, null,
				null);
		if (url != null)
		{
			CommonUtils2.showToast(R.string.donation_saved);
		}
	}

	private void initPlaceholder()
	{
	}

	@Override
	protected View createContentView()
	{
		// The page content is the inflated donation layout.
		return inflateView(R.layout.lt_page_donation);
	}
}
