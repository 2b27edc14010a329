/*
 * A coupon list with pull-to-refresh. onCreate adds the title, binds the views, and sets up the
 * empty and network-error placeholders, the adapter and the description label with its state icon.
 * It then registers the listeners and starts a header refresh, so the first load uses the same
 * path as a manual pull. Pull-to-load-more is turned off at setup. onActivityResult re-runs the
 * refresh or closes the screen, depending on the result for requestCode.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.CouponAdapter;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import touch.ThrottledClickListener;

public class ContentCouponActivity extends OSSsqBaseActivity {
	private TitleFragment titleFragment;
	PullToRefreshView refreshView;
	ListView listView;
	CouponAdapter couponAdapter;
	LinearLayout emptyPlaceholder;
	LinearLayout networkErrorView;
	private TextView descText;
	int pageSize = 20;
    /**
     * Only results carrying this code are handled in onActivityResult; all others fall through
     * unchanged.
     */
    int requestCode = 1;

	
	
	
	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_coupon);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindViews();
		setupViews();
		setupListeners();
		// Must come after setupListeners, so the header refresh listener already exists when this
		// triggers it.
		refreshView.startHeaderRefresh();

	}

	private void bindViews() {
		titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.coupon));
		addFragment(R.id.coupon_titleContainer, titleFragment);
		listView = (ListView) findViewById(R.id.coupon_listView);
		refreshView = (PullToRefreshView) findViewById(R.id.coupon_refreshView);
		emptyPlaceholder = (LinearLayout) findViewById(R.id.coupon_empty_placeholder);
		networkErrorView = (LinearLayout) findViewById(R.id.coupon_NetworkWrong);
		descText = (TextView)findViewById(R.id.coupon_txtDesc);
		
	}

	private void setupViews() {
		LotteryViewStyler.fillLinearLayout(this, emptyPlaceholder, getString(R.string.coupon_txt_empty));
		LotteryViewStyler.showNetworkErrorPlaceholder(this, networkErrorView);
		couponAdapter = new CouponAdapter(this);
		listView.setAdapter(couponAdapter);
		// Footer loading starts disabled even though setupListeners registers a footer listener.
		refreshView.setEnablePullLoadMoreDataStatus(false);
		descText.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(67);
		descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		Drawable dn = getResources().getDrawable(R.drawable.lt_balance_desc_press);
		Drawable dp = getResources().getDrawable(R.drawable.lt_balance_desc);
		int length = ScreenAdapter.getInstanceCached().scaleInt(35);
		// StateListDrawable uses the first state set that matches. The pressed drawable must
		// therefore be added before the empty set, which matches every state.
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[]{android.R.attr.state_pressed},dn);
		states.addState(new int[]{},dp);
		// setCompoundDrawables draws using the drawable's own bounds, so the icon is sized here to
		// a square of scaleInt(35).
		states.setBounds(0, 0, length, length);
		descText.setCompoundDrawables(states, null, null, null);
		descText.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
		((ViewGroup.MarginLayoutParams)descText.getLayoutParams()).rightMargin =  ScreenAdapter.getInstanceCached().scaleInt(30);
		listView.setDividerHeight(ConfigIds.getPadding24());
	}

	private void setupListeners() {
		refreshView.setOnHeaderRefreshListener(new CouponRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new CouponLoadMoreListener(this));
		descText.setOnClickListener(ThrottledClickListener.create(new CouponDescClickListener(this)));
	}

	@Override
	protected void onActivityResult(int requestCode,final int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK reloads the list from the top. RESULT_CANCELED closes the screen, and any
		// other result code leaves it as it is.
		if(requestCode == this.requestCode && resultCode == RESULT_OK){
			refreshView.startHeaderRefresh();
		}else if(requestCode == this.requestCode && resultCode == RESULT_CANCELED){
			finish();
		}
	}
}
