/*
 * Shows a user's award ranking as two top-three tables plus two explanatory sentences, in either
 * forecast or real-award mode chosen by the argument given to newInstance. onCreateView inflates
 * the layout, binds and styles the views, and fills the cells and sentences with no-data
 * placeholders. setRanking then stores an AwardRanking and either draws it at once or marks a
 * pending refresh that onResume applies. showRanking writes the sentences (only for a logged-in
 * user), the header labels and rows 1 to 3 of each table, and uses rankingPercentageText and
 * encouragementText to phrase the user's position.
 */
package com.os.soft.osssq.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import app.account.OSAuthManager;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.AwardRanking;
import com.os.soft.osssq.pojo.AwardRankingDetail;

public class ContentAwardInfoFragment extends OSSsqBaseFragment {
	/**
	 * Bundle key under which newInstance stores the AwardType name that onCreateView reads back.
	 */
	private static final String TAB_NAME_KEY = "tab name";
	private TextView ballHitsText;
	private TextView amountRankingText;
	private TableLayout firstTable;
	private TableLayout secondTable;
	private TextView amountRankingExplainView;
	private TextView ballHitsExplainView;
	/**
	 * Latest data given to setRanking, kept so onResume can draw it if the views were not showing
	 * at that moment.
	 */
	private AwardRanking ranking;
	/**
	 * Set when setRanking arrives while the first table is not on screen; onResume draws ranking
	 * and clears it again.
	 */
	private boolean pendingRefresh = false;

	public enum AwardType {
		ForecastAward, RealAward
	}

	/**
	 * True for ForecastAward and false for RealAward; it picks the explain format string and the
	 * header labels. onCreateView overwrites it from the arguments.
	 */
	private boolean forecastMode = true;

	/**
	 * Stores the enum name as a string so onCreateView can restore it with AwardType.valueOf; a
	 * fragment created any other way has no argument to read.
	 */
	public static ContentAwardInfoFragment newInstance(AwardType which) {
		ContentAwardInfoFragment fragment = new ContentAwardInfoFragment();
		Bundle args = new Bundle();
		args.putString(TAB_NAME_KEY, which.name());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View layout = inflater.inflate(
				R.layout.lt_page_awardrandking_fragment, container, false);

		// Needs the argument written by newInstance; valueOf fails on a missing or unknown name.
		AwardType type = AwardType.valueOf(getArguments()
				.getString(TAB_NAME_KEY));
		forecastMode = (type == AwardType.ForecastAward) ? true : false;

		bindViews(layout);
		applyStyles();

		// Starts with placeholders. Any ranking that arrived earlier is drawn afterwards by
		// onResume through pendingRefresh, because onResume runs after onCreateView.
		showRanking(null);
		return layout;
	}

	private void bindViews(View fragmentView) {
		// amount
		amountRankingExplainView = (TextView) fragmentView
				.findViewById(R.id.awardRanking_amountRankingExplain);

		// ball hit
		ballHitsExplainView = (TextView) fragmentView
				.findViewById(R.id.awardRanking_ballHitsOrAwardCountExplain);

		amountRankingText = (TextView) fragmentView
				.findViewById(R.id.awardRanking_txtAmountRanking);
		ballHitsText = (TextView) fragmentView
				.findViewById(R.id.awardRanking_txtBallHitsAndAwardCount);

		firstTable = (TableLayout) fragmentView
				.findViewById(R.id.awardRanking_firstTable);
		secondTable = (TableLayout) fragmentView
				.findViewById(R.id.awardRanking_secondTable);

	}

	/**
	 * Applies padding, line spacing and pixel text sizes from ConfigIds to the header and explain
	 * views, then walks both tables so every plain cell also gets the shared size and the no-data
	 * text.
	 */
	private void applyStyles() {
		int mainPadding = ConfigIds.getMargin32();
		int subPadding = ConfigIds.getSpacing16();
		int rankingTextAreaSize = ConfigIds.getTextSize28();

		amountRankingText.setPadding(mainPadding, subPadding, subPadding,
				subPadding);
		ballHitsText.setPadding(mainPadding, subPadding, subPadding,
				subPadding);

		SpannableString spannableString = new SpannableString(
				getString(R.string.awardRanking_txt_login_prompt));
		ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.text_red));
		spannableString.setSpan(redSpan, 0, 2,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		Drawable drawable = getResources().getDrawable(
				R.drawable.lt_award_ranking_login_icon);
		drawable.setBounds(
				0,
				0,
				ScreenAdapter.getInstanceCached().scaleInt(51),
				ScreenAdapter.getInstanceCached().scaleInt(45));

		amountRankingText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				rankingTextAreaSize);

		ballHitsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				rankingTextAreaSize);

		amountRankingExplainView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				rankingTextAreaSize);

		ballHitsExplainView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				rankingTextAreaSize);

		amountRankingExplainView.setPadding(mainPadding, subPadding,
				mainPadding, 0);
		ballHitsExplainView.setPadding(mainPadding, subPadding, mainPadding, 0);

		// Adds subPadding pixels to each line with a multiplier of 1, so line height grows by a
		// fixed amount rather than by a factor.
		ballHitsExplainView.setLineSpacing(subPadding, 1);
		amountRankingExplainView.setLineSpacing(subPadding, 1);

		applyTableStyle(firstTable);
		applyTableStyle(secondTable);
	}

	/**
	 * Recurses into nested ViewGroups such as table rows, so TextViews at any depth are reached.
	 * Cells tagged "ranking" keep their layout text, and every other cell is reset to the no-data
	 * string until showRanking fills it.
	 */
	private void applyTableStyle(ViewGroup table) {
		for (int i = 0; i < table.getChildCount(); i++) {

			View v = table.getChildAt(i);
			if (v instanceof ViewGroup) {
				applyTableStyle((ViewGroup) v);
			} else if (v instanceof TextView) {
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ConfigIds.getTextSize28());
				v.setPadding(0, ConfigIds.getPadding16(), 0,
						ConfigIds.getPadding16());
				if (v.getTag() == null
						|| !v.getTag().toString().equals("ranking")) {
					((TextView) v).setText(R.string.awardRanking_txt_nodata);
				}
			}
		}
	}

	public AwardRanking getRanking() {
		return ranking;
	}

	/**
	 * If the first table is currently shown, the new data is drawn immediately. Otherwise only the
	 * flag is set, and drawing waits for the next onResume call.
	 */
	public void setRanking(AwardRanking ranking) {
		this.ranking = ranking;
		// UI can be updated immediately, if UI is already loaded.
		if (firstTable != null && firstTable.isShown()) {
			showRanking(ranking);
		} else {
			// if not loaded, set a marker so that the UI is updated on resume.
			pendingRefresh = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Draws data that was set while the tables were not visible, including data set before
		// onCreateView wrote its placeholders.
		if (this.pendingRefresh) {
			showRanking(ranking);
			pendingRefresh = false;
		}
	}

	/**
	 * With null, only the two explain texts are reset to placeholders; headers, visibility and
	 * table cells keep their current content. With data, each explain view is shown only for a
	 * logged-in user and hidden otherwise, the headers follow forecastMode, and each detail list
	 * fills only the rows whose ranking is 1, 2 or 3.
	 */
	final private void showRanking(AwardRanking ranking) {
		TextView text;
		if (ranking == null) {

			amountRankingExplainView.setText(getString(
					R.string.awardRanking_myAwardAmountRanking,
					getString(R.string.awardRanking_txt_nodata),
					getString(R.string.awardRanking_txt_nodata)));

			ballHitsExplainView
					.setText(getString(
							forecastMode ? R.string.awardRanking_myBallHitsRanking
									: R.string.awardRanking_myAwardCountRanking,
							getString(R.string.awardRanking_txt_nodata),
							getString(R.string.awardRanking_txt_nodata)));
		} else {
			// ======= amount rank explain.
			if (OSAuthManager.isLoggedIn()) {
				amountRankingExplainView.setVisibility(View.VISIBLE);
				// The text is the formatted amount sentence followed by the encouragement. For
				// example, rank 25 of 100 users gives the 30 percentage string and the second
				// encouragement.
				amountRankingExplainView.setText((getString(
						R.string.awardRanking_myAwardAmountRanking,
						ranking.getAmount(), rankingPercentageText(
								(float) ranking.getAwardRanking(),
								(float) ranking.getUserCount())))
						+ encouragementText(ranking.getAwardRanking(),
								ranking.getUserCount()));
			} else {
				amountRankingExplainView.setVisibility(View.GONE);
			}

			// ======= ball hits explain.
			if (OSAuthManager.isLoggedIn()) {
				ballHitsExplainView.setVisibility(View.VISIBLE);

				// Built the same way as the amount sentence but from the ball-hits or award-count
				// rank; the format string depends on forecastMode.
				String ballHitExplainViewText = getString(
						forecastMode ? R.string.awardRanking_myBallHitsRanking
								: R.string.awardRanking_myAwardCountRanking,
						ranking.getBallHitsOrAwardCountRanking(),
						rankingPercentageText(
								(float) ranking.getBallHitsOrAwardCountRanking(),
								(float) ranking.getUserCount()))
						+ encouragementText(
								ranking.getBallHitsOrAwardCountRanking(),
								ranking.getUserCount());

				ballHitsExplainView.setText(ballHitExplainViewText);
			} else {
				ballHitsExplainView.setVisibility(View.GONE);
			}

			// ======= table header labels.
			if (forecastMode) {
				amountRankingText
						.setText(getString(R.string.awardRanking_txt_forecast_amount_ranking));
				ballHitsText.setText(R.string.awardRanking_txt_ballhits);
			} else {
				amountRankingText
						.setText(getString(R.string.awardRanking_txt_award_amount_ranking));
				ballHitsText.setText(R.string.awardRanking_txt_awardCount);
			}

			// ======= table content.
			String yyy;
			// set ranking amount.
			for (AwardRankingDetail detail : ranking.getAwardDetails()) {

				// Keeps the characters from index 7 on, so "abcdefghij" becomes "hij" and is shown
				// as "*******hij". A null or shorter name gives an empty suffix.
				yyy = (detail.getUserName() != null && detail.getUserName().length() >= 7)
						? detail.getUserName().substring(7) : "";

				// Ranks other than 1 to 3 are ignored. The name cell is written only for a
				// non-empty user name, while the count or amount cell is always written.
				switch (detail.getRanking()) {
				case 1:
					if (!StringUtils.isEmpty(detail.getUserName())) {
						text = (TextView) findViewInRoot(R.id.awardRanking_first_center_first);
						text.setText("*******" + yyy);
					}
					text = (TextView) findViewInRoot(R.id.awardRanking_first_right_first);
					text.setText(String.valueOf(detail.getCountOrAmount()));

					break;
				case 2:
					if (!StringUtils.isEmpty(detail.getUserName())) {
						text = (TextView) findViewInRoot(R.id.awardRanking_first_center_second);
						text.setText("*******" + yyy);
					}

					text = (TextView) findViewInRoot(R.id.awardRanking_first_right_second);
					text.setText(String.valueOf(detail.getCountOrAmount()));

					break;
				case 3:
					if (!StringUtils.isEmpty(detail.getUserName())) {
						text = (TextView) findViewInRoot(R.id.awardRanking_first_center_third);
						text.setText("*******" + yyy);
					}
					text = (TextView) findViewInRoot(R.id.awardRanking_first_right_third);
					text.setText(String.valueOf(detail.getCountOrAmount()));

					break;
				default:
					break;
				}
			}

			// set ranking hit count.
			for (AwardRankingDetail detail : ranking
					.getBallHitsOrAwardCountDetails()) {

				yyy = (detail.getUserName() != null && detail.getUserName().length() >= 7)
						? detail.getUserName().substring(7) : "";

				switch (detail.getRanking()) {
				case 1:
					if (!StringUtils.isEmpty(detail.getUserName())) {
						text = (TextView) findViewInRoot(R.id.awardRanking_second_center_first);
						text.setText("*******" + yyy);
					}

					text = (TextView) findViewInRoot(R.id.awardRanking_second_right_first);
					text.setText(String.valueOf(detail.getCountOrAmount()));

					break;
				case 2:
					if (!StringUtils.isEmpty(detail.getUserName())) {
						text = (TextView) findViewInRoot(R.id.awardRanking_second_center_second);
						text.setText("*******" + yyy);
					}
					text = (TextView) findViewInRoot(R.id.awardRanking_second_right_second);
					text.setText(String.valueOf(detail.getCountOrAmount()));

					break;
				case 3:
					if (!StringUtils.isEmpty(detail.getUserName())) {
						text = (TextView) findViewInRoot(R.id.awardRanking_second_center_third);
						text.setText("*******" + yyy);
					}
					text = (TextView) findViewInRoot(R.id.awardRanking_second_right_third);
					text.setText(String.valueOf(detail.getCountOrAmount()));

					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Picks one of three encouragement strings. Zero users gives the third, ranks 1 to 10 give the
	 * first, a rank within the top half of users gives the second, and anything else gives the
	 * third. For example, rank 40 of 100 is 0.4, so the second; rank 60 of 100 gives the third.
	 */
	private String encouragementText(int rank, int totalPlayer) {
		if (totalPlayer == 0) {
			return getString(R.string.awardRanking_txt_Ranking_Encourage_3);

		} else if (rank < 11) {
			return getString(R.string.awardRanking_txt_Ranking_Encourage_1);

		} else if (((float) rank / totalPlayer) <= 0.5) {
			return getString(R.string.awardRanking_txt_Ranking_Encourage_2);

		} else {
			return getString(R.string.awardRanking_txt_Ranking_Encourage_3);
		}
	}

	/**
	 * Ranks below 11 are reported as the plain rank number. Higher ranks divide the rank by the
	 * user count and bucket the result in steps of 0.1 up to 0.8; anything larger, or a zero user
	 * count, gives the 90 string. For example, rank 25 of 100 is 0.25, which first passes the 0.3
	 * test. The parameters are floats so the division is not truncated.
	 */
	private String rankingPercentageText(float currentRank, float totalPlayer) {
		if (totalPlayer == 0) {
			return getString(R.string.awardRanking_txt_Ranking_Percentage_90);
		} else if (currentRank < 11) {
			return (getString(R.string.awardRanking_txt_Ranking,
					(int) currentRank));

		} else {
			if ((currentRank / totalPlayer) <= 0.1) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_10);

			} else if ((currentRank / totalPlayer) <= 0.2) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_20);

			} else if ((currentRank / totalPlayer) <= 0.3) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_30);

			} else if ((currentRank / totalPlayer) <= 0.4) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_40);

			} else if ((currentRank / totalPlayer) <= 0.5) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_50);

			} else if ((currentRank / totalPlayer) <= 0.6) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_60);

			} else if ((currentRank / totalPlayer) <= 0.7) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_70);

			} else if ((currentRank / totalPlayer) <= 0.8) {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_80);

			} else {
				return getString(R.string.awardRanking_txt_Ranking_Percentage_90);
			}
		}
	}
}
