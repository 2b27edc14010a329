/*
 * Shows the account balance with charge, withdraw, charge-record and integral-charge entries.
 * onCreate binds and sizes the views, attaches click listeners, shows a spinner and asks UserCache
 * to fetch the user, with BalanceResponseListener handling the reply. A description dialog is
 * scheduled 300 ms later while a stored preference flag is still false. refreshBalance formats the
 * wallet's available sum from UserCache and hides the spinner; a successful return for
 * chargeRequestCode fetches again through BalanceRefreshResponseListener. handleUser sends an
 * unverified user to the phone binding screen with ContentPayActivity named as the page to open
 * next.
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

import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.dialogs.ConfigurableDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;
import app.config2.ConfigIds;
import app.common2.ScreenAdapter;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.common2.Prefs;
import dialog.BalanceDialog;
import touch.ThrottledClickListener;

import java.text.DecimalFormat;

/**
 * 
 * 账户余额activity
 * 
 */
public class ContentBalanceActivity extends OSSsqBaseActivity {
    public static final String BALANCE_KEY = "balance";// 账户余额传值的key
    /**
     * Preference key read as a boolean with a default of false; only while it reads false is the
     * description dialog scheduled.
     */
    private static final String DESC_DIALOG_NOTIFY_KEY = "balance_desc_dialog_notify";// 提示

    private TitleFragment titleFragment;// 标题片段
    private LinearLayout balanceContainer;// 余额内容容器
    private TextView currentBalanceText;// 当前余额标签
    private TextView balanceDescText;// 余额描述
    private TextView balanceText;// 余额文本框
    private TextView balanceUnitText;// 余额单位文本框
    private Button chargeButton;// 充值按钮
    private Button withdrawButton;// 提现按钮
    private RelativeLayout chargeRecordContainer;// 充值记录容器
    private TextView chargeRecordText;// 充值记录文本
    private ImageView arrowImage;// 箭头图片
    private BalanceDialog balanceDialog;// 余额描述弹出框
    private ProgressBar progressBar;// 进度条等待
    private View integralChargeView;

    /**
     * onActivityResult refetches the balance only when this code returns with RESULT_OK.
     */
    int chargeRequestCode = 1;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_balance);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化界面布局
        initViews();
        // 应用尺寸
        applyLayoutSizes();
        // 绑定监听事件
        bindListeners();
        // The spinner is shown before the asynchronous fetch; refreshBalance hides it on both of
        // its paths.
        progressBar.setVisibility(View.VISIBLE);
        // 加载用户
        UserCache.fetchPreference(new BalanceResponseListener(this), this);

        if (!Prefs.getBoolean(DESC_DIALOG_NOTIFY_KEY, false)) {
            // Posting through the progress bar runs the runnable on the UI thread after 300 ms,
            // once the view is attached.
            progressBar.postDelayed(new BalanceDescDialogRunnable(this), 300);
        }
    }

    /**
     * 更新账户余额
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled charge leaves the shown
        // balance unchanged.
        if (chargeRequestCode == requestCode && resultCode == RESULT_OK) {
            progressBar.setVisibility(View.VISIBLE);
            // 加载用户,加载后更新显示
            UserCache.fetchPreference(new BalanceRefreshResponseListener(this),
                    this);
        }
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // 标题片段
        titleFragment = new TitleFragment();
        // 设置标题
        titleFragment.setTitle(getString(R.string.balance));
        // The title is set on the fragment before it is added.
        addFragment(R.id.balance_titleContainer
                , titleFragment);
        // 余额容器
        balanceContainer = (LinearLayout) findViewById(R.id.balance_balanceContainer);
        // 最新余额标签
        currentBalanceText = (TextView) findViewById(R.id.balance_txtCurrentBalance);
        // 余额描述
        balanceDescText = (TextView) findViewById(R.id.balance_txtBalanceDesc);
        // 余额值
        balanceText = (TextView) findViewById(R.id.balance_txtBalance);
        // 余额单位
        balanceUnitText = (TextView) findViewById(R.id.balance_txtBalanceUnit);
        // 最新余额标签
        currentBalanceText = (TextView) findViewById(R.id.balance_txtCurrentBalance);
        // 充值
        chargeButton = (Button) findViewById(R.id.balance_btnCharge);
        // 提现
        withdrawButton = (Button) findViewById(R.id.balance_btnWithdrew);
        // 充值记录容器
        chargeRecordContainer = (RelativeLayout) findViewById(R.id.balance_chargeRecordContainer);
        // 充值记录标签
        chargeRecordText = (TextView) findViewById(R.id.balacne_txtChargeRecord);
        // 箭头图片
        arrowImage = (ImageView) findViewById(R.id.balance_imgArrow);
        // 进度圈
        progressBar = (ProgressBar) findViewById(R.id.balance_progressBar);

        integralChargeView = findViewById(R.id.balance_integral_charge);
    }

    /**
     * 设置界面尺寸
     */
    private void applyLayoutSizes() {
        // The 32 margin is used for horizontal padding, a scaled 36 for the top and the 24 padding
        // for the bottom.
        int padding = ConfigIds.getMargin32();
        int padding2 = ConfigIds.getPadding24();
        int balanceDescPadding = ScreenAdapter.getInstanceCached().scaleInt(36);
        int smallTextSize = ConfigIds.getTextSize28();

        balanceContainer.setPadding(padding, balanceDescPadding, padding,
                padding2);
        ((ViewGroup.MarginLayoutParams) balanceContainer.getLayoutParams()).bottomMargin = ConfigIds.getPadding16();
        currentBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                smallTextSize);
        balanceDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        balanceUnitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        setupDescIcon(balanceDescText);

        // 设置充值记录样式
        chargeRecordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        // 余额显示
        balanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenAdapter.getInstanceCached().scaleInt(85));

        chargeRecordContainer.setPadding(padding, padding2, padding, padding2);
        int chargeIconSize = ScreenAdapter.getInstanceCached().scaleInt(51);
        // 说明
        Drawable chargeRecordDrawable = getResources().getDrawable(
                R.drawable.lt_balance_record);

        // Bounds are required because setCompoundDrawables draws the drawable at its own bounds;
        // here it is a square of 51 scaled units.
        chargeRecordDrawable.setBounds(0, 0, chargeIconSize, chargeIconSize);
        chargeRecordText.setCompoundDrawables(chargeRecordDrawable, null, null,
                null);
        chargeRecordText.setCompoundDrawablePadding(ConfigIds.getPadding24());

        // 箭头
        int arrowWidth = ScreenAdapter.getInstanceCached().scaleInt(19);
        int arrowHeight = ScreenAdapter.getInstanceCached().scaleInt(36);
        arrowImage.getLayoutParams().height = arrowHeight;
        arrowImage.getLayoutParams().width = arrowWidth;

        int buttonWidth = DimenUtils.getScaledSize(234);
        int buttonHeight = DimenUtils.getScaledSize(82);

        chargeButton.getLayoutParams().height = buttonHeight;
        chargeButton.getLayoutParams().width = buttonWidth;
        withdrawButton.getLayoutParams().height = buttonHeight;
        withdrawButton.getLayoutParams().width = buttonWidth;

        int width = DimenUtils.getScaledSize(80);
        // The button row gets 80 scaled units of padding on its left and right.
        findViewById(R.id.balance_btnContainer).setPadding(width, 0, width, 0);

        chargeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ConfigIds.getButtonTextSize());
        withdrawButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ConfigIds.getButtonTextSize());

        LotteryViewStyler.styleLargeProgressBar(progressBar);

        // The integral charge view is sized to 163 by 20 through the ViewFinders chain.
        ViewFinders.view().width(163).height(20).applyChecked(integralChargeView);
    }

    /**
     * 设置余额提示图标以及按钮点击切换效果
     * 
     * @param textView
     */
    private void setupDescIcon(TextView textView) {
        Drawable selectBg = getResources().getDrawable(
                R.drawable.lt_balance_desc_press);
        Drawable notSelectBg = getResources().getDrawable(
                R.drawable.lt_balance_desc);

        int size = ScreenAdapter.getInstanceCached().scaleInt(35);
        StateListDrawable stateBg = new StateListDrawable();
        // The pressed state must be added before the empty state set, because an empty set matches
        // every state and the first match wins.
        stateBg.addState(new int[] { android.R.attr.state_pressed }, selectBg);
        stateBg.addState(new int[] {}, notSelectBg);
        // Both state images are drawn in a 35-unit square, with the bounds set on the
        // StateListDrawable itself.
        stateBg.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(stateBg, null, null, null);
        textView.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // 充值按钮点击监听
        chargeButton.setOnClickListener(new BalanceRechargeClickListener(this
              ));
        // 提现按钮点击监听
        withdrawButton.setOnClickListener(ThrottledClickListener
                .create(new BalanceWithdrawClickListener(this
                )));
        // 余额说明点击
        balanceDescText.setOnClickListener(new BalanceDescClickListener(this
             ));
        // 消费记录点击监听

        chargeRecordContainer
                .setOnClickListener(new BalanceCashRecordClickListener(this
                       ));
        // The integral charge entry has its own listener.
        integralChargeView.setOnClickListener(new BalanceIntegralClickListener(this
			));
    }

    /**
     * 判断当前用户是否已认证
     * 
     * @param user
     */
    void handleUser(User user) {
        // A null user only shows the page_mine_initUserBaseInfo_fail toast.
        if (user != null) {
            // 如果用户没有验证，跳转到绑定手机页面

            if (!user.getVerified()) {
                // The bundle names ContentPayActivity under cellphone_next_page for the binding
                // screen to open next.
                Bundle bundle = new Bundle();
                bundle.putSerializable("cellphone_next_page",
                        ContentPayActivity.class);
                // Both branches open the same binding screen; the only difference is that a
                // non-empty cellphone is passed along.
                if (!TextUtils.isEmpty(user.getCellphone())) {
                    bundle.putString("cellphone", user.getCellphone());
                    ActivityUtils.startActivity(this,
                            ContentBindingMobileActivity.class, bundle);
                } else {
                    ActivityUtils.startActivity(this,
                            ContentBindingMobileActivity.class, bundle);
                }
            }

        } else {
            CommonUtils2.showToast(R.string.page_mine_initUserBaseInfo_fail);
        }
    }

    /**
     * 显示余额dialog
     */
    final void showBalanceDescDialog() {
        // Only the positive button gets a listener, BalanceUserClickListener; no listener is set
        // for the negative button.
        new ConfigurableDialog.Builder(this)
                .setContentRes(R.string.balance_dialog_messaage)
                .setNegativeTextRes(
                        R.string.page_changePassword_dialog_cancel)
                .setPositiveTextRes(
                        R.string.page_changePassword_dialog_bind)
                .setPositiveListener(new BalanceUserClickListener(this))
                .showDialog();

    }

    /**
     * 刷新余额
     */
    final void refreshBalance(){
        // Without a wallet in UserCache, the balance_no_date text is shown instead of a number.
        if(UserCache.getWallet()!=null) {
            // The default is "0.00"; only a positive sum is formatted, to two decimals, so 12.5
            // shows as "12.50".
            String result = "0.00";
            if (UserCache.getWallet().getSumAble()>0.00f){
                DecimalFormat df2 = new DecimalFormat("0.00");
                result=UserCache.getWallet().getSumAble()<=0.00f?
                        "0.00" :"" + df2.format(UserCache.getWallet().getSumAble());
            }
            balanceText.setText(result);
        }else{
            balanceText.setText(getString(R.string.balance_no_date));
        }

        // The spinner is hidden on both paths, after either the number or the no-data text is
        // shown.
        progressBar.setVisibility(View.GONE);
    }
}
