/*
 * Shows one saved favorite plan in a dialog: its bet numbers, its award outcome and, when known,
 * the drawn numbers for its issue. The constructor applies the layout and reads the plan from the
 * Bundle. It then looks up the views, styles them and fills them, and finally binds the confirm
 * button to a debounced dismiss. Award entries are sorted by level so that the first one decides
 * which issue is shown and whether anything was won. For issue 0 the latest draw is loaded through
 * FavoritesSuccessListener and comes back to showDrawnResult on the UI thread.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.FavoritePlanCache;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.FavoriteAward;
import com.os.soft.osssq.pojo.FavoritePlan;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import app.database.DatabaseManager;

import java.util.Collections;
import java.util.List;

/*
* 幸运号码的号码详情对话框
*/
public class FavoriteNumberDialog extends BaseDialog {
    /*
    * 记录收藏方案
    * */
    public static final String FAVORITE_PLAN_KEY = "favoritePlanData";

    /**
     * Dialog container set in setupDefaults; it stays null when the container cannot be obtained.
     */
    private ViewGroup container = null;


    // //////////////////////////组件///////////////////
    /*
    * 收藏方案
    * */
    private FavoritePlan plan;
    /*
    * 押注的号码
    * */
    private TextView numberView;
    /*
    * 中奖信息
    * */
    private TextView awardView;
    /*
    * 开奖球面板
    * */
    private SimpleBallPanel drawnPanel;
    /*
    * 确定按钮
    * */
    private Button confirmButton;
    /*
    * 彩期显示,只有显示开奖结果的时候才显示
    * */
    private TextView issueView;


    /**
     * Arguments given to the constructor; only the FAVORITE_PLAN_KEY entry is read from them.
     */
    private Bundle bundle;

    /*
    * 窗口构造函数
    * @param activity 依赖的活动
    * @param bundle 传入的参数，包含收藏方案
    * */
    public FavoriteNumberDialog(Activity activity, Bundle bundle) {
        // applyLayout comes before setupDefaults, which looks the views up in the dialog container
        // that this layout fills.
        super(activity);
        applyLayout(R.layout.lt_dialog_favorite_number);
        this.bundle = bundle;
        // Without a plan under FAVORITE_PLAN_KEY, the views are neither styled nor filled and the
        // confirm button gets no listener.
        if (this.bundle != null && this.bundle.containsKey(FAVORITE_PLAN_KEY)) {

            this.plan = (FavoritePlan) this.bundle.get(FAVORITE_PLAN_KEY);

            setupDefaults();

            // Has to follow setupDefaults, because confirmButton is assigned only in findViews.
            bindListeners();
        } else {
            Log.e("幸运号码对话框生成:", "幸运号码对话框生成获取数据失败");
        }
    }

    /*
    * 运行默认配置(获取组件，应用默认样式，填充内容)
    * */
    private void setupDefaults() {

        container = this.getDialogContainer();
        // With a null container no views are looked up, so styling and filling are skipped as
        // well.
        if (container == null) {
            Log.e("收藏号码对话框生成失败", "无法获取对话框容器！初始化界面失败！");
            return;
        } else {
            findViews(container);
            applyStyles();

            fillPlanData();
        }
    }

    /*
    * 绑定单击事件
    * */
    private void bindListeners() {
        // The button dismisses the dialog and ignores taps closer than 800 ms to the previous
        // accepted one.
        this.confirmButton.setOnClickListener(new DebounceClickListener(this));
    }

    /*
    * 按照id获取组件
    * @param container 对话框容器
    * */
    private void findViews(ViewGroup container) {
        this.numberView = (TextView) container.findViewById(R.id.dialog_favorite_number);
        this.awardView = (TextView) container.findViewById(R.id.dialog_favorite_award);
        this.drawnPanel = (SimpleBallPanel) container.findViewById(R.id.dialog_favorite_drawnNumberPanel);
        this.confirmButton = (Button) container.findViewById(R.id.dialog_favorite_confirm);
        this.issueView = (TextView) container.findViewById(R.id.dialog_favorite_issue);
    }

    /*
    * 设置前端样式
    * */
    private void applyStyles() {
        //小球和文字大小
        int padding = ConfigIds.getPadding24();
        this.numberView.setPadding(padding, ConfigIds.getMargin32(), padding, padding);
        this.numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());

        awardView.setPadding(ScreenAdapter.getInstanceCached().scaleInt(154), 0, ScreenAdapter.getInstanceCached().scaleInt(154), 0);
        awardView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

        issueView.setPadding(padding, ConfigIds.getPadding48(), padding, 0);
        issueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());

        LotteryViewStyler.styleDialogPositiveButton(this.activity, this.confirmButton);

        ((ViewGroup.MarginLayoutParams) this.drawnPanel.getLayoutParams()).setMargins(padding, padding, padding, padding);

    }

    /*
    * 填充组件的内容
    */
    private void fillPlanData() {
        numberView.setText(LotteryViewStyler.formatLotteryNumbers(this.plan.getPlanNumbers()));
        // An UnCashed plan shows only the no-award text; the issue view and drawn panel are left
        // as laid out.
        if (this.plan.getStatus() == LotteryEnums.CashStatus.UnCashed) {
            //未中奖显示
            this.awardView.setText(activity.getString(R.string.fragment_luckyFavorite_noaward));
        } else {
            //显示开奖和中奖信息
            List<FavoriteAward> atr;
            atr = this.plan.getFavoritePlanAwards();
            if (atr != null && !atr.isEmpty()) {
                // Ascending level order puts the smallest level at index 0, and that entry's issue
                // and level then choose what is shown.
                Collections.sort(atr, new AwardLevelComparator(this));
                int giResult =atr.get(0).getIssue();
                if (giResult ==0) {
                       /*
                    * 期号是0，没有开奖
                    * 押注了最新期,此彩期尚未开奖,显示最新期别开奖结果,
                    * */
                    this.issueView.setVisibility(View.GONE);
                    // These stay hidden unless the background load posts a draw back through
                    // showDrawnResult.
                    this.drawnPanel.setVisibility(View.GONE);
                    /*
                    *显示最新的开奖界面
                    * */
                    DatabaseManager.getInstance("osssq").submitAction(new FavoritesSuccessListener(this));

                } else {
                    /*显示该期开奖结果*/
                   DrawnData drawnData= FavoritePlanCache.getDrawnData(giResult);
                    // showDrawnResult ignores null, so an issue missing from FavoritePlanCache
                    // leaves the issue view and panel as laid out.
                    showDrawnResult(drawnData);
                }
                // After sorting, this branch runs whenever any entry has level 0, whatever the
                // other entries hold.
                if (atr.get(0).getLevel() == 0) {
                    /*
                    *没中奖
                    * */
                    awardView.setText(activity.getString(R.string.fragment_luckyFavorite_award_issue,giResult)+activity.getString(R.string.lottery_noaward));
                } else {
                    /*
                    *中奖，拼接各奖级及注数
                     */
                    String text1 = "";
                    // Builds one "award name, space, count" piece per entry with commas between
                    // them; three entries give piece,piece,piece with no trailing comma.
                    for (int i = 0; i < this.plan.getFavoritePlanAwards().size(); i++) {
                        text1 = text1 + LotteryPlanUtils.getAwardName(activity, this.plan.getFavoritePlanAwards().get(i).getLevel()) + " " + activity.getString(R.string.lottery_count, this.plan.getFavoritePlanAwards().get(i).getCount());
                        if (i != this.plan.getFavoritePlanAwards().size() - 1) {
                            text1 += ",";
                        }
                    }
                    // The final text is the issue label, a space, "命中" and the joined list.
                    awardView.setText(activity.getString(R.string.fragment_luckyFavorite_award_issue,giResult)+" "+"命中"+text1);
                }

            } else {
                //没有中奖记录
                awardView.setVisibility(View.INVISIBLE);
                this.issueView.setVisibility(View.GONE);
                this.drawnPanel.setVisibility(View.GONE);
            }

        }
    }

    /*
    * 显示开奖球面板
    * */
    void showDrawnResult(DrawnData data) {

        // A null draw leaves the views as they are, for example still hidden from fillPlanData.
        // Because this method touches views, the background load reaches it through runOnUiThread.
        if (data != null) {
            this.issueView.setText(this.activity.getString(R.string.fragment_luckyFavorite_drawn_issue, data.getIssue()));
            this.drawnPanel.setDrawnData(data);
            this.issueView.setVisibility(View.VISIBLE);
            this.drawnPanel.setVisibility(View.VISIBLE);
        }
    }
}
