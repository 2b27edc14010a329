/*
 * Displays the user's points balance, with links to recharge, a description and a points record.
 * onCreate looks up the views, sizes them, wires throttled clicks and shows the progress bar. It
 * then asks UserCache for the user's data, passing an IntegralDataListener bound to this activity.
 * refreshIntegral writes UserCache's integral into the large number, or sends a logged-out user to
 * the login screen with requestCode. When that screen returns with the same code, onActivityResult
 * shows the progress bar again and fetches the data again through IntegralRefreshListener.
 * handleVerificationResult and showBalanceDialog are package-private and are not called in this
 * file.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.common2.ActivityUtils;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.dialogs.ConfigurableDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import touch.ThrottledClickListener;

public class ContentIntegralActivity extends OSSsqBaseActivity {

	private LinearLayout integralContainer;
	private RelativeLayout recordContainer;
	private TextView currentIntegralText, integralDescText, integralText, integralUnitText, recordText;
	private ImageView arrowImage;
	private Button chargeButton;
	private TitleFragment titleFragment;
	
	
	private ProgressBar progressBar;
	/**
	 * The login launch in refreshIntegral and the check in onActivityResult both use this value,
	 * so they must stay the same.
	 */
	int requestCode=1;
	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_integral);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		applyStyles();
		bindClickListeners();
		// The spinner stays visible until refreshIntegral hides it, and only that method's
		// logged-in branch does so.
		progressBar.setVisibility(View.VISIBLE);// 显示旋转进度，等待用户数据加载
		UserCache.fetchPreference(new IntegralDataListener(this), this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Compares the field with the parameter of the same name, so results for other request
		// codes are ignored. resultCode is not checked, which means a cancelled login also
		// triggers a new fetch.
		if (this.requestCode == requestCode) {
			progressBar.setVisibility(View.VISIBLE);
			UserCache.fetchPreference(new IntegralRefreshListener(this), this);
		}
	}

	private void initViews() {
		titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.integral));
		addFragment(R.id.integral_titleContainer, titleFragment);
		integralContainer = (LinearLayout) findViewById(R.id.integral_integralContainer);
		currentIntegralText = (TextView) findViewById(R.id.integral_txtCurrentIntegral);
		integralDescText = (TextView) findViewById(R.id.integral_txtIntegralDesc);
		integralText = (TextView) findViewById(R.id.integral_txtIntegral);
		integralUnitText = (TextView) findViewById(R.id.integral_txtIntegralUnit);
		chargeButton = (Button) findViewById(R.id.integral_btnCharge);
		recordContainer = (RelativeLayout) findViewById(R.id.integral_integralRecordContainer);
		recordText = (TextView) findViewById(R.id.integral_txtIntegralRecord);
		arrowImage = (ImageView) findViewById(R.id.integral_imgArrow);
		progressBar = (ProgressBar) findViewById(R.id.integral_progressBar);
	}

	private void applyStyles() {
		// 设置字体大小
		int paddingSize = ConfigIds.getMargin32();//外边界
		int paddingRlDimen = ConfigIds.getPadding24();//内边界
		int marginTopSize = ScreenAdapter.getInstanceCached().scaleInt(36);
		int contentSize = ConfigIds.getTextSize28();
		// 上方可用积分区域
		integralContainer.setPadding(paddingSize, marginTopSize, paddingSize, paddingRlDimen);
		((ViewGroup.MarginLayoutParams) integralContainer.getLayoutParams()).bottomMargin = ConfigIds.getPadding16();
		currentIntegralText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
		integralDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
		integralUnitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
		// The balance number uses a larger size, 85 scaled through ScreenAdapter, while the labels
		// around it use getTextSize28.
		integralText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(85));
		setupDescDrawable(integralDescText);
		recordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
		integralText.setPadding(0, marginTopSize, 0, marginTopSize);
		// 积分记录区域
		recordContainer.setPadding(paddingSize, paddingRlDimen, paddingSize, paddingRlDimen);
		// 设置图标
		int drawDimen = ScreenAdapter.getInstanceCached().scaleInt(51);
		Drawable drawable = getResources().getDrawable(R.drawable.lt_balance_record);
		// setCompoundDrawables draws with the drawable's current bounds, so setBounds must come
		// first, or the icon has no size.
		drawable.setBounds(0, 0, drawDimen, drawDimen);
		recordText.setCompoundDrawables(drawable, null, null, null);
		recordText.setCompoundDrawablePadding(ConfigIds.getPadding24());
		// 特效箭头
		int arrowWidth = ScreenAdapter.getInstanceCached().scaleInt(19);
		int arrowHeight = ScreenAdapter.getInstanceCached().scaleInt(36);
		// The arrow's height and width are both scaled through ScreenAdapter, from 36 and 19.
		arrowImage.getLayoutParams().height = arrowHeight;
		arrowImage.getLayoutParams().width = arrowWidth;
		// 充值按钮
		int buttonWidth = ScreenAdapter.getInstanceCached().scaleInt(385);
		int buttonHeight = ScreenAdapter.getInstanceCached().scaleInt(79);
		chargeButton.getLayoutParams().width = buttonWidth;
		chargeButton.getLayoutParams().height = buttonHeight;
		chargeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getButtonTextSize());
		// 进度条
		LotteryViewStyler.styleLargeProgressBar(progressBar);
	}

	private void setupDescDrawable(TextView descTextView) {
		Drawable drawablePressed = getResources().getDrawable(R.drawable.lt_balance_desc_press);
		Drawable drawableNormal = getResources().getDrawable(R.drawable.lt_balance_desc);

		int drawableDimen = ScreenAdapter.getInstanceCached().scaleInt(35);

		StateListDrawable stateListDrawable = new StateListDrawable();

		// States are matched in order. The pressed state must be added before the empty state set,
		// because the empty set matches every state and would otherwise always win.
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, drawablePressed);
		stateListDrawable.addState(new int[] {}, drawableNormal);

		// Bounds are set on the StateListDrawable itself, because setCompoundDrawables needs them.
		stateListDrawable.setBounds(0, 0, drawableDimen, drawableDimen);

		descTextView.setCompoundDrawables(stateListDrawable, null, null, null);
		descTextView.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
	}

	private void bindClickListeners() {
		// The charge button uses an explicit 800L throttle, while the other two use create's
		// default.
		chargeButton.setOnClickListener(ThrottledClickListener.create(800L, new IntegralMallClickListener(this)));
		integralDescText.setOnClickListener(ThrottledClickListener.create(new IntegralDescClickListener(this)));
		recordContainer.setOnClickListener(ThrottledClickListener.create(new IntegralRecordClickListener(this)));
	}

	void handleVerificationResult(final User mUser) {
		// A null user shows a failure toast; a verified user leads to no action in this method.
		if (mUser != null) {
			if (!mUser.getVerified()) {
				//未通过实名制认证，跳转绑定手机号页面
				Bundle bundle = new Bundle();
				// The next-page class is stored in the bundle as a Serializable Class object.
				bundle.putSerializable("cellphone_next_page",
						ContentIntegralMallActivity.class);
				// Both branches open ContentBindingMobileActivity with the same bundle and an
				// empty int array; a non-empty cellphone is added to the bundle first.
				if (!TextUtils.isEmpty(mUser.getCellphone())) {
					bundle.putString(
							"cellphone", mUser.getCellphone());
					ActivityUtils.startActivity(this,
							ContentBindingMobileActivity.class, bundle,
							new int[] {});
				} else {
					ActivityUtils.startActivity(this,
							ContentBindingMobileActivity.class, bundle,
							new int[] {});
				}
			}
		} else {
			CommonUtils2.showToast(R.string.page_mine_initUserBaseInfo_fail);
		}
	}
	final void showBalanceDialog(){
		// The positive button uses IntegralProfileClickListener with this activity; the negative
		// button gets no listener here.
		new ConfigurableDialog.Builder(this).setContentRes(R.string.balance_dialog_messaage).setNegativeTextRes(
				R.string.page_changePassword_dialog_cancel).setPositiveTextRes(R.string.page_changePassword_dialog_bind).
				setPositiveListener(new IntegralProfileClickListener(this)).showDialog();
	}
	final void refreshIntegral() {
		// A logged-out user is sent to login with requestCode. The progress bar stays visible
		// until onActivityResult starts another fetch.
		if (!OSAuthManager.isLoggedIn()) {
			ActivityNavigator.openLoginJustFinish(this, requestCode);
		} else {
			// getIntegral is read twice; when it returns null, the no-data string is shown instead
			// of a number.
			if (UserCache.getIntegral() != null) {
				integralText.setText(String.valueOf(UserCache.getIntegral().getIntegral()));
			} else {
				integralText.setText(getString(R.string.common_txt_nodata));
			}
			progressBar.setVisibility(View.GONE);
		}
	}
}
