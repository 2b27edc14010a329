/*
 * Shows the lottery cart as an expandable list where the user can add plans by hand or by machine,
 * set follow-up and multiple counts, and buy the selected plans through a chosen channel. onCreate
 * builds the title, finds and styles the views, creates the list adapter, binds listeners, and
 * then submits a read of the saved cart to a database manager with a handler on the main looper.
 * Read plans and rotation-matrix results wait in package-private fields until applyPendingData
 * moves them into the adapter and then handles any plans passed in the launching Intent. Results
 * from the manual-choice and buy pages come back through onActivityResult. Leaving the page either
 * persists an empty cart or asks whether to clear or save a non-empty one.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.CartExpandableListAdapter;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.TETButton;
import com.os.soft.osssq.dialogs.ChannelChooserDialog;
import com.os.soft.osssq.dialogs.ConfigurableDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.RotationMatrixResult;
import com.os.soft.osssq.utils.CartUtils;

import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import app.common2.ActivityUtils;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.LotteryChannel;
import app.database.DatabaseManager;
import app.view.LinearLayoutBuilder;
import app.view.TextViewBuilder;
import app.view.ViewBuilder;
import touch.IntentClickListener;
import touch.ThrottledClickListener;

import java.util.List;

/**
 * 购彩车中的普通选号、机选和添加新方案等一系列的操作
 */
public class ContentCartActivity extends OSSsqBaseActivity {

    public static final int MAX_ITEMS = 10;
    public static final int MAX_PLANS = 200;
    public static final int MAX_FOLLOW_UP = 99;
    public static final int MAX_MULTIPLE = 99;

    /** 列表控件 */
    ExpandableListView cartListView;
    /** 列表适配器 */
    CartExpandableListAdapter cartAdapter;
    /** 追号控件 */
    TETButton followUpButton;
    /** 倍投控件 */
    TETButton multipleButton;
    /** 操作控件 */
    OperationBar operationBar;
    /** 添加新方案-手动选号 */
    private TextView addManualChoiceView;
    /** 添加新方案-机选 */
    private TextView addMechineChoiceView;
    /** 手选方案在Intent中的键 */
    private static final String ADD_NEW_MANUAL_KEY = "add_new_manual";
    /** 频道-保存频道 */
    public static final String CHANNEL_TO_SAVE = "ChannelToSave";

    /** 请求码(添加手选方案时使用) */
    private static final int ADD_PLAN_REQUEST_CODE = 12;
    /** 请求码(启动ContentThirdPartyBuyActivity的时候使用) */
    private static final int BUY_REQUEST_CODE = 100;

    /**
     * These fields are package-private and stay null until filled, so other code in this package
     * can hand read data over. applyPendingData skips either list while it is still null.
     */
    List<Plan> plans = null;// 读出的待加载方案
    List<RotationMatrixResult> rotationResults = null;// 读出的待加载旋转矩阵结果
    int pendingCount = 0;
    /** 购彩车日志信息 */
    static final String TAG = ContentCartActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below must stay in this order. findViews must run before setupViews, and
        // setupViews creates cartAdapter, which bindListeners registers listeners on. Swapping
        // them would reach null fields. The saved cart is requested last, once the adapter exists.
        super.onCreate(savedInstanceState);
        setupTitle();
        findViews();
        setupViews();
        bindListeners();
        loadSavedCart(this);
    }

    /**
     * 加载保存出来的数据
     **/
    public void loadSavedCart(Context context) {
        // The handler is bound to the given context's main looper, so messages sent to it are
        // handled on the UI thread, where the list adapter can be touched.
        CartMessageHandler handler = new CartMessageHandler(this, context.getMainLooper());

        Log.d(TAG, "购彩车开始加载保存的数据: " + FormatUtil.formatNowDateTime());
        // The read is handed to the "diskcache" database manager as an action. Its callback
        // receives this activity and the main-looper handler.
        DatabaseManager.getInstance("diskcache").submitAction(new CartDataCallback(this, handler));
    }

    /**
     * 将读出的数据加载到列表上,并处理Intent中传入的方案
     */
    final void applyPendingData() {
        // Nothing happens while the adapter is null. Rotation results are added before plans, and
        // the launching Intent's extras are dispatched only after both, so plans passed in at
        // launch land after the saved ones.
        final CartExpandableListAdapter adapter = cartAdapter;
        if (adapter != null) {
            if (rotationResults != null) {
                adapter.addMatrixResults(rotationResults);
            }
            if (plans != null) {
                adapter.addPlans(plans);
            }

            CartPlanCallback shoppingcartPlanCallback = new CartPlanCallback(this);
            CartPlansCallback shoppingcartPlansCallback = new CartPlansCallback(this);
            CartRotationCallback shoppingcartRotationCallback = new CartRotationCallback(this);

            // The three callbacks cover a single plan, several plans and rotation results. They
            // are passed to CartUtils together with the launching Intent, whose extras it reads.
            CartUtils.dispatchExtras(getIntent(), shoppingcartPlanCallback, shoppingcartPlansCallback, shoppingcartRotationCallback);
        }
    }

    /**
     * 处理选号和投注页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // This branch takes a plan returned by the manual-choice page under ADD_NEW_MANUAL_KEY. A
        // missing plan or a null adapter ends all handling here. Otherwise all groups are
        // collapsed before the plan is appended.
        if (requestCode == ADD_PLAN_REQUEST_CODE && resultCode == RESULT_OK) {
            // 从手选页面，添加一条方案到购彩车中
            Plan plan = (Plan) intent.getSerializableExtra(ADD_NEW_MANUAL_KEY);
            if (plan == null || cartAdapter == null) {
                return;
            }
            collapseAllGroups();
            // No return follows, so the same result still reaches the adapter's own
            // onActivityResult below.
            cartAdapter.addPlan(plan);
        }

        // The adapter gets a chance to consume the result. When it returns true, the buy-success
        // handling below is skipped.
        if (cartAdapter != null && cartAdapter.onActivityResult(intent, requestCode, resultCode)) {
            return;
        }

        // 处理投注成功后,清空购彩车
        if (requestCode == BUY_REQUEST_CODE && resultCode == 888 && cartAdapter != null) {
            // Only resultCode 888 on BUY_REQUEST_CODE clears the cart and resets both counters to
            // 1. The success dialog's negative button opens the bought-record page.
            cartAdapter.clear();
            multipleButton.setNum(1);
            followUpButton.setNum(1);
            new ConfigurableDialog.Builder(this).setIconRes(R.drawable.dialog_bet_sucess).setContentRes(R.string.betSucessDialog_content)
                    .setNegativeTextRes(R.string.betSucessDialog_betRecord).setPositiveTextRes(R.string.betSucessDialog_betAgain)
                    .setNegativeListener(new IntentClickListener(this, ContentBoughtRecordActivity.class)).showDialog();
        }
    }

    // 手选完成后将方案返回给购彩车
    static final class ManualChoiceCallback implements ContentManualChoiceActivity.SureBtnClickListener {
        private static final long serialVersionUID = 1L;

        @Override
        public void onSure(Plan plan, Context context) {
            // The context passed to onSure must be an Activity because it is cast here. It sets
            // RESULT_OK with the plan under ADD_NEW_MANUAL_KEY and finishes that activity, which
            // is exactly what the ADD_PLAN_REQUEST_CODE branch of onActivityResult reads back.
            final Activity activity = (Activity) context;
            Intent intent = new Intent().putExtra(ADD_NEW_MANUAL_KEY, plan);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Back is routed through confirmExit instead of finishing directly, so a non-empty cart
        // always prompts first.
        confirmExit();
    }

    /**
     * 退出当前页面
     */
    final void confirmExit() {
        // cartAdapter is created in setupViews, so this relies on onCreate having run. An empty
        // cart has persistData called and the page closes without any dialog.
        if (cartAdapter.isCartEmpty()) {
            cartAdapter.persistData();
            finish();
        } else {
            // 购彩车中有数据时,询问清空还是保存
            new ConfigurableDialog.Builder(this).setIconRes(R.drawable.dialog_delete).setContentRes(R.string.cart_saveDialog_message)
                    .setNegativeTextRes(R.string.cart_saveDialog_clear).setPositiveTextRes(R.string.cart_saveDialog_save).setNegativeListener(new CartClearClickListener2(this))
                    .setPositiveListener(new CartCloseClickListener(this)).showDialog();
        }
    }

    /**
     * 收起所有打开的组
     */
    final void collapseAllGroups() {
        // The group count is read once before the loop. Every index from 0 up to that count is
        // then collapsed.
        for (int i = 0, len = cartAdapter.getGroupCount(); i < len; i++) {
            cartListView.collapseGroup(i);
        }
    }

    /**
     * This must run after setupViews because it registers listeners on cartAdapter. The add and
     * operation-bar clicks are wrapped by ThrottledClickListener, while the two counters'
     * number-change listeners are attached directly.
     */
    private void bindListeners() {
        // 添加选中数量变化监听器
        cartAdapter.setSelectionListener(new CartNumberChangeListener(this));
        // 添加组选中状态变化监听器
        cartAdapter.setCheckedListener(new CartGroupToggleListener(this));
        // 绑定添加方案控件-手动选号
        addManualChoiceView.setOnClickListener(ThrottledClickListener.create(new CartManualChoiceClickListener(this)));
        // 绑定添加方案控件-机选
        addMechineChoiceView.setOnClickListener(ThrottledClickListener.create(new CartAddPlanClickListener(this)));
        // 绑定购彩车操作按钮
        operationBar.setOnNegativeBtnClickListener(ThrottledClickListener.create(new CartClearClickListener(this)));
        operationBar.setOnPositiveBtnClickListener(ThrottledClickListener.create(new CartBuyClickListener(this)));
        // 绑定倍投、追号数量变化
        multipleButton.setOnNumChangedListener(new CartMultipleChangedListener(this));
        followUpButton.setOnNumChangedListener(new CartFollowupChangedListener(this));
    }

    /**
     * 选中渠道后，跳转到第三方购彩页面。参数通过Bundle传入。
     *
     * @param channel
     *            渠道
     */
    void startBuy(LotteryChannel channel) {
        // Example: with follow-up 3, multiple 2 and two checked plans, the bundle carries 3 under
        // "fellowups", 2 under "multiple", the channel's code under "lotteryChannel" and the
        // selected plans under "plans".
        Bundle result = new Bundle();
        // 追号数量
        result.putInt("fellowups", followUpButton.getNum());
        // 倍投数量
        result.putInt("multiple", multipleButton.getNum());
        // 选择的渠道
        result.putInt("lotteryChannel", channel.getCode());
        // 当前选择的方案
        result.putSerializable("plans", cartAdapter.getSelectedPlans());
        // A logged-in user goes straight to the buy page with an empty int array. Otherwise
        // ActivityNavigator is used with BUY_REQUEST_CODE, the code that onActivityResult checks
        // before clearing the cart.
        if (OSAuthManager.isLoggedIn()) {
            ActivityUtils.startActivity(this, ContentThirdPartyBuyActivity.class, result, new int[] {});
        } else {
            ActivityNavigator.startActivityIfLoggedIn(this, ContentThirdPartyBuyActivity.class, result, BUY_REQUEST_CODE);
        }
    }

    /**
     * 显示渠道选择对话框。 当用户点击购买按钮时。
     */
    final void showChannelChooser() {
        Bundle data = new Bundle();
        // The listener travels inside the Bundle through putSerializable, so
        // CartChannelSelectedListener has to stay Serializable for this call to compile.
        data.putSerializable("onChannelChooseListener", new CartChannelSelectedListener(this));
        new ChannelChooserDialog(this, data).show();
    }

    /**
     * 设置View
     */
    private void setupViews() {

        // 初始化购彩车列表
        cartListView.setGroupIndicator(null);
        // Both group and child indicators are set to null, so the list draws no default expand
        // markers.
        cartListView.setChildIndicator(null);
        // The adapter is created here, so every method that touches cartAdapter depends on
        // setupViews having run first.
        cartAdapter = new CartExpandableListAdapter(this);
        cartListView.setAdapter(cartAdapter);

        // 设置操作栏整体控件的内边距
        new ViewBuilder<>().paddingAll(ConfigIds.getMargin32()).applyChecked(findViewById(R.id.cart_TETContainer));

        // 设置追号右侧的外边距
        new ViewBuilder<>().marginRight(ConfigIds.getMargin32()).applyChecked(followUpButton);

        // 统一设置“添加新方案”两个按钮的间距和内边距。
        final int paddingHorizontal = ConfigIds.getSpacing24();
        final int paddingVertical = ConfigIds.getSpacing16();
        // Both add-new-plan buttons sit in one container, and its spacing and padding are set
        // together. Horizontal padding and spacing come from getSpacing24, and vertical padding
        // comes from getSpacing16.
        new LinearLayoutBuilder<>().spacing(ConfigIds.getSpacing24())
                .padding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical).applyChecked((LinearLayout) findViewById(R.id.cart_addNewPlanContainer));

        // 设置添加方案两个按钮的字体大小、图标及图标间距。
        Drawable addIcon = getResources().getDrawable(R.drawable.add_btn);
        // The add icon gets square bounds of the width scaled from 36 before it is handed to the
        // builder as each button's left drawable.
        final int iconWidth = ScreenAdapter.getInstanceCached().scaleInt(36);
        addIcon.setBounds(0, 0, iconWidth, iconWidth);
        new TextViewBuilder<>().textSize(ConfigIds.getTextSize36()).drawablePadding(ConfigIds.getSpacing24()).leftDrawable(addIcon)
                .applyToAll(new TextView[] { addManualChoiceView, addMechineChoiceView });

        // 添加方案两个按钮的高度
        new ViewBuilder<>().heightRes(ScreenAdapter.getInstanceCached().scaleInt(65)).applyToAll(
                new View[] { findViewById(R.id.cart_addNewManualChoice_container), findViewById(R.id.cart_addNewMechineChoice_container) });

    }

    /**
     * 查找所有的View
     */
    private void findViews() {

        // 购彩车
        cartListView = (ExpandableListView) findViewById(R.id.shoppingCart_expandleListView);
        // 操作栏内部控件
        operationBar = (OperationBar) findViewById(R.id.shoppingCart_operationBar);
        operationBar.setButtonNames("", "");
        // 追号计算器
        followUpButton = (TETButton) findViewById(R.id.shoppingBtn_zhuihao);
        followUpButton.setTexts("", "");
        // 倍投计算器
        multipleButton = (TETButton) findViewById(R.id.shoppingBtn_beitou);
        multipleButton.setTexts("", "");

        // 手动选号按钮
        addManualChoiceView = (TextView) findViewById(R.id.shoppingCart_addManualChoice);
        // 机选控件
        addMechineChoiceView = (TextView) findViewById(R.id.shoppingCart_addMechineChoice);

    }

    private void setupTitle() {
        // 设置标题文字、右侧按钮及监听器。
        TitleFragment titleFragment = new TitleFragment();
        // The title's right button is shown and wired to CartDeleteTitleListener, and the fragment
        // callback goes to CartRefreshListener. The fragment is added to cart_titleContainer only
        // after it is configured.
        titleFragment.setRightButtonVisible(true);
        titleFragment.setTitle(getString(R.string.cart_title));
        titleFragment.setCallback(new CartRefreshListener(this));
        titleFragment.setRightButtonListener(new CartDeleteTitleListener(this));
        addFragment(R.id.cart_titleContainer, titleFragment);
    }

    /**
     * 显示一个清空购彩车的对话框。
     */
    final void showClearDialog() {
        // Only a positive listener is set, so CartResetClickListener is what acts when the user
        // confirms.
        new ConfigurableDialog.Builder(this).setIconRes(R.drawable.dialog_delete).setContentRes(R.string.cart_clearDialog_message)
                .setPositiveListener(new CartResetClickListener(this)).showDialog();
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_cart);
    }

}
