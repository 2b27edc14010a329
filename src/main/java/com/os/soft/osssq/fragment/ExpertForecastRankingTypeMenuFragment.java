/*
 * Shows the chosen ranking type as a title with an arrow and, on click, drops down a full-width
 * popup listing the allowed types in rows of three. newInstance stores the type list as ordinals,
 * a flag for the publish toggle and an optional default. onCreateView restores these, picks
 * selectedType and draws the title. Each menu item gets a click listener bound to its type, and
 * toggle changes are reported through the ShowPublishListener set by the host.
 */
package com.os.soft.osssq.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums;

import java.util.ArrayList;
import java.util.List;

public class ExpertForecastRankingTypeMenuFragment extends OSSsqBaseFragment {


    /**
     * Argument keys are instance fields, so newInstance reads them off the new fragment before
     * setting its arguments.
     */
    private final String rankingTypeListKey = "RankingTypeListKey";
    private final String isShowPublishableKey = "IsShowPublishableKey";
    private final String defaultTypeKey = "defaultTypeKey";
    private List<LotteryEnums.RankingType> types;
    /**
     * 当前选中的类型
     */
    LotteryEnums.RankingType selectedType;
    /**
     * 是否显示showPublish开关
     */
    boolean showPublishable;
    @Bind(R.id.expert_forecast_ranking_type_menu_baseContainer)
    LinearLayout baseContainer;
    @Bind(R.id.expertForecast_title)
    TextView titleView;

    @OnClick({R.id.expertForecast_title_container, R.id.expertForecast_title})
    public void onTitleClick(android.view.View v) {
        // Clicks toggle the menu: a showing popup is dismissed, otherwise a new popup is inflated
        // and built from scratch each time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            showPopupMenu();
        }
    }

    /**
     * 展开菜单
     */
    private void showPopupMenu() {
        // When the toggle is enabled for this fragment, it is hidden here as the menu opens.
        if (showPublishable) {
            showPublish.setVisibility(View.GONE);
        }
        // 菜单图标
        int arrowwidth = ScreenAdapter.getInstanceCached().scaleInt(21);
        int arrowheight = ScreenAdapter.getInstanceCached().scaleInt(12);
        int paddingWidth = ScreenAdapter.getInstanceCached().scaleInt(20);
        View contentView = View.inflate(getActivity(), R.layout.lt_common_expert_forecast_ranking_type_menu_container, null);
        LinearLayout typeContainer = (LinearLayout) contentView.findViewById(R.id.expertForecast_Menu_container);
        buildTypeItems(typeContainer);
        RelativeLayout menuOther = (RelativeLayout) contentView.findViewById(R.id.expertForecast_menu_popup_other);
        // The popup spans the full screen width and the parent height, so the area below the items
        // is covered by the menuOther region, whose click listener is set at the end.
        popupWindow = new PopupWindow(contentView);
        int width = ScreenAdapter.getInstanceCached().getScreenWidth();
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A non-null background together with outside-touchable and focusable lets outside touches
        // and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(titleView, 0, 0);
        // While the menu is open the title arrow switches to the down image, sized 21 by 12 scaled
        // units with 20 units of padding; the same sizes are handed to the dismiss listener.
        Drawable drawable = LotteryViewStyler.getScaledDrawable(getActivity(), R.drawable.dropdown_down);
        drawable.setBounds(0, 0, arrowwidth, arrowheight);
        titleView.setCompoundDrawablePadding(paddingWidth);
        titleView.setCompoundDrawables(null, null, drawable, null);
        popupWindow.setOnDismissListener(new RankingMenuDismissListener(this,arrowwidth, arrowheight, paddingWidth));
        menuOther.setOnClickListener(new RankingMenuCancelClickListener(this));
    }

    PopupWindow popupWindow;

    @Bind(R.id.expertForecast_showPublish)
    ToggleButton showPublish;

    @Bind(R.id.expertForecast_title_container)
    RelativeLayout titleContainer;

    @OnCheckedChanged(R.id.expertForecast_showPublish)
    public void showPublishChanged(boolean checked) {
        // With no listener registered by the host, toggle changes are simply dropped.
        if (publishListener != null) {
            publishListener.onShowPublishChanged(checked);
        }
    }

    /**
     * Only the first of the default varargs is kept, and only when StringUtils.isEmpty reports the
     * array as non-empty. Types are passed as ordinals, so restoring them relies on the enum
     * keeping its order.
     */
    public static ExpertForecastRankingTypeMenuFragment newInstance(List<LotteryEnums.RankingType> rankingTypes,
                                                                    boolean showPublish, LotteryEnums.RankingType... defaultType) {
        ExpertForecastRankingTypeMenuFragment fragment = new ExpertForecastRankingTypeMenuFragment();
        Bundle args = new Bundle();
        ArrayList<Integer> ordinals = new ArrayList<>();
        for (LotteryEnums.RankingType type : rankingTypes) {
            ordinals.add(type.ordinal());
        }
        args.putIntegerArrayList(fragment.rankingTypeListKey, ordinals);
        args.putBoolean(fragment.isShowPublishableKey, showPublish);
        if (!StringUtils.isEmpty((Object) defaultType)) {
            args.putInt(fragment.defaultTypeKey, defaultType[0].ordinal());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.lt_common_expert_forecast_ranking_type_menu, container, false);
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        LotteryEnums.RankingType defaultType = null;
        if (args != null) {
            if (args.containsKey(rankingTypeListKey)) {
                types = new ArrayList<>();
                ArrayList<Integer> list = args.getIntegerArrayList(rankingTypeListKey);
                // An ordinal beyond the current enum values throws an
                // ArrayIndexOutOfBoundsException here.
                for (Integer i : list) {
                    types.add(LotteryEnums.RankingType.values()[i]);
                }
            }
            if (args.containsKey(isShowPublishableKey)) {
                showPublishable = args.getBoolean(isShowPublishableKey);
            }
            if (args.containsKey(defaultTypeKey)) {
                defaultType = LotteryEnums.RankingType.values()[args.getInt(defaultTypeKey)];
            }
        }
        // Picks the default if it is in types, otherwise the first type. For example, types [A, B]
        // with default C runs j up to 2, which equals the size, so a toast is shown and A is
        // chosen. Default B instead breaks at j = 1 and B is chosen. With no types, selectedType
        // stays null.
        if (!StringUtils.isEmpty(types)) {
            if (defaultType != null) {
                int j = 0;
                while (j < types.size()) {
                    if (types.get(j) == defaultType) {
                        selectedType = defaultType;
                        break;
                    }
                    j++;
                }
                if (j == types.size()) {
                    CommonUtils2.showToast("你新设置的type不在你的可选预测类型列表当中");
                    selectedType = types.get(0);
                }
            } else {
                selectedType = types.get(0);
            }
        }
        // updateTitle reads selectedType.getDescription() and the bound showPublish, so it must
        // run after ButterKnife.bind and after the selection above.
        updateTitle();
        return v;
    }

    public LotteryEnums.RankingType getSelectedType() {
        return selectedType;
    }

    public void setTypeListener(TypeSelectListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setPublishListener(ShowPublishListener publishListener) {
        this.publishListener = publishListener;
    }

    private ShowPublishListener publishListener;
    TypeSelectListener typeListener;

    public interface ShowPublishListener {
        void onShowPublishChanged(boolean isShowPublish);
    }

    public interface TypeSelectListener {
        void onTypeSelected(LotteryEnums.RankingType type);
    }

    /**
     * 绑定视图的类型点击事件
     */
    private void bindTypeClick(android.view.View view, LotteryEnums.RankingType type) {
        // Each item's listener holds the fragment and the type of that item.
        view.setOnClickListener(new RankingMenuItemClickListener(this,type));
    }

    /**
     * Lays the types out three per row: a new row starts at every index divisible by 3, and each
     * text view takes weight 1 of the row's weight sum of 3. For example, seven types give rows
     * for indexes 0–2, 3–5 and 6, the last row holding one item one third wide. The selected type
     * is drawn in the red text colour, the others in the dark one.
     */
    private void buildTypeItems(LinearLayout root) {
        LinearLayout item = null;
        for (int i = 0; i < types.size(); i++) {
            if (i % 3 == 0) {
                item = new LinearLayout(getActivity());
                item.setWeightSum(3);
                item.setPadding(0, ScreenAdapter.getInstanceCached().scaleInt(20), 0, ScreenAdapter.getInstanceCached().scaleInt(20));
                root.addView(item);
            }
            TextView textView = new TextView(getActivity());
            textView.setText(types.get(i).getDescription());
            if (types.get(i) == selectedType) {
                textView.setTextColor(getResources().getColor(R.color.text_red));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_dark));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            ViewFinders.textView().textSize(26).apply(textView);
            item.addView(textView);
            bindTypeClick(textView, types.get(i));
        }
    }

    /**
     * The title starts with the up arrow. showPublish is hidden for good when the fragment was
     * created without the toggle enabled.
     */
    private void updateTitle() {
        titleView.setText(selectedType.getDescription());
        Drawable uparrow = LotteryViewStyler.getScaledDrawable(getActivity(), R.drawable.dropdown_up);
        uparrow.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(21), ScreenAdapter.getInstanceCached().scaleInt(12));
        titleView.setCompoundDrawables(null, null, uparrow, null);
        titleView.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(20));
        ViewFinders.textView().textSize(30).padding(0, 20, 0, 20).apply(titleView);

        showPublish.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(24));
        ViewFinders.view().padding(10, 10, 10, 10).apply(showPublish);
        ViewFinders.view().padding(30, 0, 30, 0).apply(titleContainer);
        if (!showPublishable) {
            showPublish.setVisibility(View.GONE);
        }
    }
}
