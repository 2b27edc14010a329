/*
 * Feeds a list view with expert ranking rows: it holds a list of ExpertInfo items and a ranking
 * mode, and the set, append and clear methods change that list and call notifyDataSetChanged so
 * the list redraws. getView inflates a row only when no recycled view is given, wraps it in an
 * ItemViewWrapper kept as the view's tag, and then always calls bindData for the position. The
 * wrapper binds its child views once and sizes them once in applyLayout. On every bind it rewrites
 * each view's text, image, background, visibility and click listeners from the item, so nothing
 * from a recycled row's earlier item survives. The ranking mode decides what the level line shows.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.account.OSAuthManager;
import app.config2.LotteryEnums.RankingType;
import app.view.ViewBuilder;
import com.os.soft.osssq.components.RoundImageView;
import app.common.AppEnvironment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.ForecastUtils;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家排行列表适配器。
 */
public class ExpertRankingAdapter extends BaseAdapter {

    /**
     * Must be an AbstractBaseActivity, because getView casts it to that type to inflate rows; it
     * also supplies strings and colors during binding.
     */
    Context context;
    /**
     * Chosen by setExpertsWithMode and read in bindData to pick the level line's text; setExperts
     * leaves it unchanged.
     */
    RankingType rankingMode = RankingType.Expert;
    /**
     * Read only in applyLayout, when a row is created; false hides the ranking badge with GONE so
     * it takes no space.
     */
    private boolean showRanking = true;
    /**
     * setExperts and setExpertsWithMode replace this with the caller's list itself, so afterwards
     * appendExperts and clearExperts change the caller's own list.
     */
    private List<ExpertInfo> experts = new ArrayList<ExpertInfo>();

    public ExpertRankingAdapter(Context context) {
        this.context = context;
    }

    public ExpertRankingAdapter(Context context, boolean showRanking) {
        this.context = context;
        this.showRanking = showRanking;
    }

    @Override
    public int getCount() {
        return experts.size();
    }

    @Override
    public Object getItem(int position) {
        return experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewWrapper viewWrapper;

        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // wrapper stored as the tag; otherwise the wrapper is taken back from the tag without
        // another view lookup.
        if (convertView == null) {
            AbstractBaseActivity app = (AbstractBaseActivity) context;

            convertView = app.inflateView(R.layout.lt_page_expert_rank_item);
            viewWrapper = new ItemViewWrapper(convertView);

            convertView.setTag(viewWrapper);
        } else {
            viewWrapper = (ItemViewWrapper) convertView.getTag();
        }

        viewWrapper.bindData(position);

        return convertView;
    }

    /**
     * 设置专家列表以及排序方式
     */
    public void setExpertsWithMode(List<ExpertInfo> infoList, RankingType rankingType) {
        // A null list is ignored entirely, so the ranking mode also stays as it was.
        if (infoList != null) {
            rankingMode = rankingType;
            experts = infoList;
            notifyDataSetChanged();
        }
    }

    public void setExperts(List<ExpertInfo> infoList) {
        if (infoList != null) {
            experts = infoList;

            notifyDataSetChanged();
        }
    }

    public void appendExperts(List<ExpertInfo> infoList) {
        // 加载更多
        if (!StringUtils.isEmpty(infoList)) {
            experts.addAll(infoList);

            notifyDataSetChanged();
        }
    }

    public void clearExperts() {
        experts.clear();

        notifyDataSetChanged();
    }

    class ItemViewWrapper {

        final ExpertRankingAdapter adapter = ExpertRankingAdapter.this;

        @Bind(R.id.expert_ranking)
        TextView expertRanking;
        @Bind(R.id.expert_ava)
        RoundImageView imgExpertAva;
        @Bind(R.id.expert_name)
        TextView txtExpertName;
        @Bind(R.id.expert_lv)
        TextView txtExpertLV;
        @Bind(R.id.expert_charge_lab)
        ImageView chargeLab;
        @Bind(R.id.expert_indicator)
        ImageView indicator;
        @Bind(R.id.expert_clickCount)
        TextView txtClickCount;
        @Bind(R.id.expert_consumeCount)
        TextView txtConsumeCount;
        @Bind(R.id.expert_hitCount)
        TextView txtHitCount;
        @Bind(R.id.expert_publish_lab)
        TextView txtPublished;

        private View rootView;

        /**
         * ButterKnife.bind must run before applyLayout, which sizes the very fields it fills.
         */
        private ItemViewWrapper(View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            applyLayout(rootView);
        }

        private void bindData(int position) {
            ExpertInfo expertInfo = experts.get(position);
            // 排名
            expertRanking.setText("");
            // The text is cleared first because the view may be recycled. Ranks 1 to 3 show only a
            // medal background, and any other rank shows its number; for example, rank 7 gets the
            // plain badge with the text "7".
            if (expertInfo.getRanking() == 1) {
                expertRanking.setBackgroundResource(R.drawable.expert_ranking_1);
            } else if (expertInfo.getRanking() == 2) {
                expertRanking.setBackgroundResource(R.drawable.expert_ranking_2);
            } else if (expertInfo.getRanking() == 3) {
                expertRanking.setBackgroundResource(R.drawable.expert_ranking_3);
            } else {
                expertRanking.setBackgroundResource(R.drawable.lt_page_expert_ranking_bg);
                expertRanking.setText(String.valueOf(expertInfo.getRanking()));
            }

            // 排名小于1000时使用固定尺寸，否则宽度自适应且背景透明
            if(expertInfo.getRanking()<1000){
                // For example, rank 57 gets a 60-unit square scaled by ScreenAdapter. Rank 1234
                // instead gets a width that wraps its four digits and loses the badge background
                // chosen above.
                new ViewBuilder<>().widthRes(ScreenAdapter.getInstanceCached().scaleInt(60))
                        .heightRes(ScreenAdapter.getInstanceCached().scaleInt(60))
                        .applyChecked(expertRanking);
            }else{
                expertRanking.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                expertRanking.setBackgroundResource(R.color.bg_translucent);
            }

            // 头像
            if (expertInfo.getUsername().equals(OSAuthManager.getCurrentUser().getUserName())){
                // The current user's own entry loads through the "imageLoaderKey_Mine" loader and
                // other experts through "imageLoaderKey_Expert". An item with no image gets an
                // empty URL, which leaves the default or error image set in applyLayout.
                imgExpertAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage()) ? "" : expertInfo
                        .getImageUrl(),ImageLoaderUtils.getLoaderByKey(AppEnvironment.appContext,"imageLoaderKey_Mine"));
            }else {
                imgExpertAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage()) ? "" : expertInfo
                        .getImageUrl(),ImageLoaderUtils.getLoaderByKey(AppEnvironment.appContext,"imageLoaderKey_Expert"));
            }

            // 昵称
            txtExpertName.setText(expertInfo.getNickname());
            // 专家等级

            switch (rankingMode) {
                case Expert:
                case Sales:
                case FreeList:
                    // Expert, Sales and FreeList show the level derived from experience points;
                    // for example, a pair (3, name) gives "Lv3 name".
                    Pair<Integer, String> levelPair = ForecastUtils.levelForPoints(expertInfo.getExperience());
                    txtExpertLV.setText("Lv" + levelPair.first + " " + levelPair.second);
                    break;
                default:
                    // RedDan2 and RedDan3 format the current period hits and combo with the
                    // 10-period string, and SpeciallyInvited shows the title from the expert's
                    // detail. Every other mode uses the 7-period string with the same two values.
                    if (rankingMode == RankingType.RedDan2 || rankingMode == RankingType.RedDan3) {
                        txtExpertLV.setText(context.getString(R.string.expert_ranking_periodHit_10, expertInfo.getCurrentPeriodHit(), expertInfo.getCurrentCombo()));
                    } else if (rankingMode == RankingType.SpeciallyInvited) {
                        txtExpertLV.setText(expertInfo.getExpertDetail().getTitle());
                    } else {
                        txtExpertLV.setText(context.getString(R.string.expert_ranking_periodHit_7, expertInfo.getCurrentPeriodHit(), expertInfo.getCurrentCombo()));
                    }
                    break;
            }

            // A charging expert gets the integral icon or the general charge icon. INVISIBLE
            // rather than GONE keeps the icon's space, so the rest of the row does not shift.
            if (expertInfo.getIsCharge()) {
                if(expertInfo.isIntegralCharge()){
                    chargeLab.setImageResource(R.drawable.icon_integral);
                }else{
                    chargeLab.setImageResource(R.drawable.icon_charge_lab);
                }
                chargeLab.setVisibility(View.VISIBLE);
            } else {
                chargeLab.setVisibility(View.INVISIBLE);
            }
            // 添加统计值的初始化
            txtClickCount.setText(context.getString(R.string.ranking_clickCount, expertInfo.getClickCount()));
            txtConsumeCount.setText(context.getString(R.string.ranking_consumeCount, expertInfo.getConsumeCount()));
            txtHitCount.setText(context.getString(R.string.ranking_hitCount, expertInfo.getHitCount()));
            // The published state sets both text and color, so a recycled row never keeps the
            // other state's color.
            if (expertInfo.getIsPublished()) {
                txtPublished.setText(context.getString(R.string.ranking_published));
                txtPublished.setTextColor(context.getResources().getColor(R.color.text_red));
            } else {
                txtPublished.setText(context.getString(R.string.ranking_unPublished));
                txtPublished.setTextColor(context.getResources().getColor(R.color.text_gray));
            }

            // Listeners are created on each bind with the current item, so a recycled row opens
            // the right expert. A tap on the whole row goes to the detail listener, and a tap on
            // the avatar goes to the history listener.
            rootView.setOnClickListener(new ExpertRankingDetailClickListener(this, expertInfo));
            imgExpertAva.setOnClickListener(new ExpertRankingHistoryClickListener(this, expertInfo));
        }

        /**
         * Runs once per created row, setting padding, avatar fallback images and sizes through
         * ScreenAdapter scaling; nothing here depends on the item later bound in bindData.
         */
        private void applyLayout(View rootView) {
            ScreenAdapter screenAdapter = ScreenAdapter.getInstanceCached();
            rootView.setPadding(screenAdapter.scaleInt(26), screenAdapter.scaleInt(38),
                    screenAdapter.scaleInt(26), screenAdapter.scaleInt(26));
            imgExpertAva.setDefaultImageResId(R.drawable.lt_user_img);
            imgExpertAva.setErrorImageResId(R.drawable.lt_user_img);
            expertRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(24));

            ViewFinders.view()
                    .widthRes(95)
                    .heightRes(97)
                    .marginLeft(10)
                    .marginRight(10)
                    .applyChecked(imgExpertAva);
            ViewFinders.textView()
                    .textSize(22)
                    .applyToAll(new TextView[]{txtClickCount, txtConsumeCount, txtHitCount, txtPublished});
            ViewFinders.textView()
                    .textSize(28)
                    .applyChecked(txtExpertName);
            ViewFinders.textView()
                    .textSize(25)
                    .marginBottom(5)
                    .marginTop(5)
                    .applyChecked(txtExpertLV);

            ((MarginLayoutParams) chargeLab.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(36);
            ((MarginLayoutParams) chargeLab.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(36);
            ((MarginLayoutParams) chargeLab.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(26);
            LotteryViewStyler.setSmallImageSize(indicator);
            ((MarginLayoutParams) txtPublished.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(38);

            // The badge is hidden only here, at creation, and bindData never makes it visible
            // again; this holds because showRanking is set only in the constructor.
            if (!showRanking) {
                expertRanking.setVisibility(View.GONE);
            }

        }
    }
}
