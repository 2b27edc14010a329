/*
 * A partner-shop screen with up to three tappable entries, each a container holding a logo.
 * onCreate binds the views, then setupLayout adds the title fragment, sizes containers and logos
 * with scaled pixel values, and hides each entry whose channel is disabled. Click listeners are
 * attached last, each built with this activity. openChannelWebView packs the extras that
 * ContentChannelWebViewActivity reads and starts that screen.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common2.ActivityUtils;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;

public class ContentCollaborateShopActivity extends OSSsqBaseActivity {

	private TitleFragment titleFragment;

	private ImageView letouIcon;

	private ImageView caiIcon;

	private ImageView yicpIcon;

	private RelativeLayout letouContainer;

	private RelativeLayout caiContainer;

	private RelativeLayout yicpContainer;

    /**
     * Must run first, because setupLayout and setupClickListeners dereference every field set
     * here.
     */
    private void bindViews() {
		
		letouIcon = (ImageView) findViewById(R.id.collaborate_shop_letou_icon);
		caiIcon = (ImageView) findViewById(R.id.collaborate_shop_cai_icon);
		yicpIcon = (ImageView) findViewById(R.id.collaborate_shop_yicp_icon);
		
		letouContainer = (RelativeLayout) findViewById(R.id.collaborate_shop_letou_container);
		caiContainer = (RelativeLayout) findViewById(R.id.collaborate_shop_cai_container);
		yicpContainer = (RelativeLayout) findViewById(R.id.collaborate_shop_yicp_container);
		
		
		
	}
	

	
	private void setupLayout(){
		titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.collaborate_shop_title));
		addFragment(R.id.collaborate_shop_title, titleFragment );

		// All three containers share one scaled height, scaleInt(219). All three logos share
		// scaleInt(66) in height, and only their widths differ (261, 154 and 266 before scaling).
		int containerHeight = ScreenAdapter.getInstanceCached().scaleInt(219);
		letouContainer.getLayoutParams().height = containerHeight;
		caiContainer.getLayoutParams().height = containerHeight;
		yicpContainer.getLayoutParams().height = containerHeight;

		int letouIconHeight = ScreenAdapter.getInstanceCached().scaleInt(66);
		letouIcon.getLayoutParams().height = letouIconHeight;
		letouIcon.getLayoutParams().width =ScreenAdapter.getInstanceCached().scaleInt(261);

		caiIcon.getLayoutParams().width =ScreenAdapter.getInstanceCached().scaleInt(154);
		caiIcon.getLayoutParams().height = letouIconHeight;


		yicpIcon.getLayoutParams().width =ScreenAdapter.getInstanceCached().scaleInt(266);
		yicpIcon.getLayoutParams().height = letouIconHeight;

		// Only the first and third containers get this top margin; the middle one keeps its layout
		// margin.
		int topMargin =ConfigIds.getPadding16();
		((ViewGroup.MarginLayoutParams) letouContainer.getLayoutParams()).topMargin  = topMargin;
		((ViewGroup.MarginLayoutParams) yicpContainer.getLayoutParams()).topMargin = topMargin;

		//根据渠道开关显示
		if(!LotteryEnums.LotteryChannel.ILeTou.isEnabled()){
			// A disabled channel hides both its logo and its container, so the entry also stops
			// being a click target.
			letouIcon.setVisibility(View.GONE);
			letouContainer.setVisibility(View.GONE);
		}

		if(!LotteryEnums.LotteryChannel.Cai88.isEnabled()){
			caiIcon.setVisibility(View.GONE);
			caiContainer.setVisibility(View.GONE);
		}

		if(!LotteryEnums.LotteryChannel.YiCaiPiao.isEnabled()){
			yicpIcon.setVisibility(View.GONE);
			yicpContainer.setVisibility(View.GONE);
		}

		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindViews();
		setupLayout();
		// Listeners are set last, after setupLayout has sized and possibly hidden the containers.
		setupClickListeners();
	}

	private	void setupClickListeners(){
		letouContainer.setOnClickListener(new CollaborateAiLeTouClickListener(this));
		caiContainer.setOnClickListener(new CollaborateCai88ClickListener(this));
		yicpContainer.setOnClickListener(new CollaborateYiCaiPiaoClickListener(this));
	}

    /**
     * channel must be non-null, since getCode is called on it. The literal "Channel" must match
     * CHANNEL_KEY on the receiving side, and a code of -1 there is read as no channel.
     */
    final void openChannelWebView(String title , String url , LotteryEnums.LotteryChannel channel , boolean supportZoom){
		Bundle bundle = new Bundle();
		bundle.putString(ContentChannelWebViewActivity.TITLE_KEY, title);
		bundle.putString(ContentChannelWebViewActivity.URL_KEY, url);
		bundle.putInt("Channel",channel.getCode());
		bundle.putBoolean(ContentChannelWebViewActivity.SUPPORT_ZOOM_KEY, supportZoom);
		ActivityUtils.startActivity(this, ContentChannelWebViewActivity.class,
				bundle);
	}

	@Override
	protected View createContentView() {
		
		return inflateView(R.layout.lt_page_collaborate_shop);
	}

}
