/*
 * Shows an expert's profile card: avatar, nickname, level, experience points with a progress bar
 * toward the next level, and click, consume and hit counts. The expert arrives either as a
 * serialized argument read in onCreateView or later through setExpertInfo, and both paths end in
 * bindExpertData, which fills the bound views. Three click handlers act on the stored expert: one
 * shows a level help dialog, one opens the ranking activity and one shows the avatar image.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentExpertRankingInfoActivity;
import com.os.soft.osssq.components.ExpertExperienceProgress;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.dialogs.DialogFactory;
import com.os.soft.osssq.dialogs.ImageBrower;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.ForecastUtils;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;
import app.account.OSAuthManager;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.view.ViewBuilder;
import config.AppConfig;

public class ExpertInfoFragment extends OSSsqBaseFragment {
    /**
     * Bundle key for the expert argument; the ranking activity is given the same literal key.
     */
    private final String argumentKey="expertInfoKey";
    private ExpertInfo expertInfo;

    @Bind(R.id.expert_history_experience_progress) ExpertExperienceProgress expertExperience;
    @Bind(R.id.expert_ava) RoundImageView expertAva;
    @Bind(R.id.expert_name) TextView expertName;
    @Bind(R.id.expert_history_lv_model) ImageView lvModel;

    @Bind(R.id.expert_history_ranking_model) Button btnRanking;
    @Bind(R.id.expert_history_lv_title) Button btnLvTitle;

    @Bind(R.id.expert_history_experies) TextView txtExperies;
    @Bind(R.id.expert_history_lv_txt) TextView txtLv;
    @Bind(R.id.expert_history_clickCount) TextView clickCount;
    @Bind(R.id.expert_history_consumeCount) TextView consumeCount;
    @Bind(R.id.expert_history_hitCount) TextView hitCount;

    @Bind(R.id.expert_history_count_info_container) LinearLayout countInfo;

    public ExpertInfoFragment(){
    }

    /**
     * Stores the expert as a serializable argument, which onCreateView reads back.
     */
    public static ExpertInfoFragment newInstance(ExpertInfo expertInfo){
        ExpertInfoFragment expertInfoFragment=new ExpertInfoFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(expertInfoFragment.argumentKey, expertInfo);
        expertInfoFragment.setArguments(bundle);
        return expertInfoFragment;
    }

    /**
     * Asks DialogFactory for dialog id 9000001 and passes the level help title and explanation
     * text under the notify_title and notify_message keys.
     */
    @OnClick(R.id.expert_history_lv_title)
    public void lvExplains(View view){

        Bundle bundle=new Bundle();
        bundle.putString("notify_title", getResources().getString(R.string.rankingType_help_title));
        bundle.putString("notify_message", getResources().getString(R.string.expert_detail_lv_explains));
        DialogFactory.getInstance().createDialog((AbstractBaseActivity) getActivity(), 9000001, bundle);
    }

    /**
     * With no expert loaded this shows an error toast and returns; otherwise it starts the ranking
     * info activity with the expert in the bundle.
     */
    @OnClick(R.id.expert_history_ranking_model)
    public void ranking(){
        if(expertInfo==null){
            CommonUtils2.showToast(R.string.my_expert_forecast_info_error);
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putSerializable("expertInfoKey", expertInfo);
        ActivityUtils.startActivity(getActivity(), ContentExpertRankingInfoActivity.class, bundle, new int[0]);
    }

    /**
     * Does nothing when the expert has no image. It uses the MineAva type when the expert's
     * username equals the signed-in user's, and ExpertAva otherwise.
     */
    @OnClick(R.id.expert_ava)
    public void imageBrower(){
        if(expertInfo==null){
            CommonUtils2.showToast(R.string.my_expert_forecast_info_error);
            return;
        }
        if(StringUtils.isEmpty(expertInfo.getImage())) return;
        if(expertInfo.getUsername().equals(OSAuthManager.getCurrentUser().getUserName()))
            new ImageBrower(getActivity(), expertInfo.getImageUrl(), ImageLoaderUtils.AvatarType.MineAva).show();
        else new ImageBrower(getActivity(),expertInfo.getImageUrl(), ImageLoaderUtils.AvatarType.ExpertAva).show();
    }

    /**
     * The views are rebound only once the fragment has an activity. When this is called earlier,
     * onCreateView binds the stored expert later, but an expert found in the arguments replaces it
     * there.
     */
    public void setExpertInfo(ExpertInfo expertInfo){
        this.expertInfo=expertInfo;
        if(getActivity()==null) return;
        bindExpertData();
    }

    /**
     * Fields are bound right after inflating because initViews and bindExpertData both use the
     * bound views. Data binding is skipped when no expert is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.lt_fragment_expert_experience, container, false);
        ButterKnife.bind(this, contentView);
        Bundle bundle=getArguments();
        if(bundle!=null&&bundle.containsKey(argumentKey)) expertInfo=(ExpertInfo)bundle.getSerializable(argumentKey);
        initViews(contentView);
        if(expertInfo!=null) bindExpertData();
        return contentView;
    }

    private void bindExpertData(){
        // levelForPoints returns a pair: the first element is the level and the second is the text
        // shown on btnLvTitle.
        int lv=(int)(ForecastUtils.levelForPoints(expertInfo.getExperience()).first);
        int pointsByLevel=0;
        // Progress is the percentage of the way from this level's threshold to the next. With
        // thresholds 100 and 300 and 150 points, (150-100)/(300-100)*100 = 25. The float cast
        // keeps the fraction before the multiply. When the next threshold is not higher, the bar
        // is set full, which also avoids dividing by zero.
        if(ForecastUtils.pointsForLevel(lv)<ForecastUtils.pointsForLevel(lv+1)){
             pointsByLevel=(int)(((float)(expertInfo.getExperience()-ForecastUtils.pointsForLevel(lv)))
                    /(ForecastUtils.pointsForLevel(lv+1)-ForecastUtils.pointsForLevel(lv))*100);
        } else {
            pointsByLevel=100;
        }
        expertExperience.setProgress(pointsByLevel);

        clickCount.setText(getString(R.string.ranking_clickCount, expertInfo.getClickCount()));
        consumeCount.setText(getString(R.string.ranking_consumeCount, expertInfo.getConsumeCount()));
        hitCount.setText(getString(R.string.ranking_hitCount, expertInfo.getHitCount()));

        txtLv.setText(getString(R.string.expert_lv, ForecastUtils.levelForPoints(expertInfo.getExperience()).first));
        String s=getString(R.string.expert_experience, expertInfo.getExperience());
        SpannableString ss=new SpannableString(s);
        // Enlarges the formatted experience text from index 3 to its end to a scaled size of 38;
        // the first three characters keep the view's own size.
        ss.setSpan(new AbsoluteSizeSpan(ScreenAdapter.getInstanceCached().scaleInt(38)), 3, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtExperies.setText(ss);
        btnLvTitle.setText((CharSequence) ForecastUtils.levelForPoints(expertInfo.getExperience()).second);
        // This shows the level icon when the level is above 5 or the expert charges, and hides
        // it otherwise.
        if(((int)ForecastUtils.levelForPoints(expertInfo.getExperience()).first)>5||expertInfo.getIsCharge()) lvModel.setVisibility(View.VISIBLE);
        else lvModel.setVisibility(View.GONE);
        // The signed-in user's own profile loads through the Mine image loader and other experts
        // through the Expert loader. An empty URL is passed when the expert has no image.
        if(expertInfo.getUsername().equals(OSAuthManager.getCurrentUser().getUserName()))
            expertAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage())?"":expertInfo.getImageUrl(),
                ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Mine"));
        else
            expertAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage())?"":expertInfo.getImageUrl(),
                ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Expert"));
        expertName.setText(expertInfo.getNickname());
    }

    /**
     * Sets the root to a scaled height of 245 and applies text sizes, margins and widths through
     * the ViewFinders builders. The avatar uses the user placeholder both as the default and as
     * the error image.
     */
    private void initViews(View contentView){
        ((ViewGroup.MarginLayoutParams)contentView.getLayoutParams())
                .height= ScreenAdapter.getInstanceCached().scaleInt(245);
        expertAva.setDefaultImageResId(R.drawable.lt_user_img);
        expertAva.setErrorImageResId(R.drawable.lt_user_img);
        ViewFinders.textView().textSize(22).applyToAll(new TextView[]{hitCount, consumeCount, clickCount});
        ViewFinders.view().marginLeft(24).marginRight(20).widthRes(90).heightRes(90).applyChecked(expertAva);
        ViewFinders.textView().textSize(28).applyToAll(new TextView[]{expertName, txtExperies});
        ViewFinders.view().marginLeft(24).applyChecked(txtExperies);
        // Unlike the other views, lvModel gets a size and margin that are first scaled through
        // ScreenAdapter before reaching the builder.
        new ViewBuilder<>().widthRes(ScreenAdapter.getInstanceCached().scaleInt(34))
                .heightRes(ScreenAdapter.getInstanceCached().scaleInt(34)).marginLeft(ScreenAdapter.getInstanceCached().scaleInt(20))
                .applyChecked(lvModel);
        ViewFinders.textView().textSize(26).widthRes(126).padding(0, 10, 0, 10).marginRight(20)
                .applyToAll(new TextView[]{btnRanking, btnLvTitle});
        ViewFinders.view().marginLeft(35).applyChecked(txtLv);
        ViewFinders.view().marginTop(10).marginLeft(130).marginRight(20).applyChecked(expertExperience);
        ViewFinders.view().marginRight(26).applyChecked(countInfo);
    }

}
