/*
 * Shows the user's saved favorite number plans and lets them add, delete, return or cart-save a
 * selection. Plans come from FavoritePlanCache when it holds any, otherwise from an SsqApi request
 * when the network is up. onAttach reads the bet-button label from the host intent before
 * onCreateView builds the views, styles them, creates the shared adapter and then binds listeners
 * that depend on it. New plans are made in ContentManualChoiceActivity, whose confirm callback
 * FavoritePlanSaver rejects duplicates and reports the plan to the server. On a successful return,
 * onActivityResult reloads the adapter from the cache.
 */
package com.os.soft.osssq.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.adapters.FavoritePlanAdapter;
import com.os.soft.osssq.business.FavoritePlanCache;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.pojo.FavoritePlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentFavoriteListFragment extends OSSsqBaseFragment {

	private ListView listView;
	/**
	 * Static, so it is shared by every instance and replaced each time loadData runs;
	 * onActivityResult null-checks it because it may not exist yet.
	 */
	static FavoritePlanAdapter adapter;
	private LinearLayout emptyPlaceholder;
	private LinearLayout netWrongPlaceholder;
	OperationBar operationBar;
	ProgressBar progressBar;
	PullToRefreshView refreshView;
	private Button addButton;
	String betButtonName;
	public static final int REQUEST_MANUAL_CHOICE = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters: setupViews reads betButtonName set in onAttach, and bindListeners needs
		// the adapter that loadData creates.
		View layoutView = inflater.inflate(R.layout.lt_page_luckyfavorite_container, container, false);
		findViews(layoutView);
		setupViews();
		loadData();
		bindListeners();
		return layoutView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled results are ignored; on success the whole list is
		// re-read from FavoritePlanCache rather than merged.
		if (requestCode == REQUEST_MANUAL_CHOICE && resultCode == Activity.RESULT_OK) {

			if (adapter != null) {
				adapter.setPlans(FavoritePlanCache.getFavorites());
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so the label is ready when setupViews builds the
		// operation bar.
		readIntentExtras();
	}

	private void readIntentExtras() {
		if (getActivity().getIntent() != null) {
			betButtonName = getActivity().getIntent().getStringExtra("ExtraBetBtnName");
		}
	}

	private void findViews(View layoutView) {
		listView = (ListView) layoutView.findViewById(R.id.luckyFavorite_listView);
		emptyPlaceholder = (LinearLayout) layoutView.findViewById(R.id.luckyFavorite_empty_placeholder);
		operationBar = (OperationBar) layoutView.findViewById(R.id.luckylist_item_operationBar);
		progressBar = (ProgressBar) layoutView.findViewById(R.id.luckylist_item_progressBar);
		addButton = (Button) layoutView.findViewById(R.id.luckyFavorite_add);
		refreshView = (PullToRefreshView) layoutView.findViewById(R.id.luckyFavorite_refreshView);
		netWrongPlaceholder = (LinearLayout) layoutView.findViewById(R.id.luckyFavorite_netWrong_placeHolder);

	}

	private void setupViews() {

		int defaultpadding = ConfigIds.getPadding16();
		// A missing or empty extra falls back to the default string resource, so the positive
		// button always has a label.
		String positiveButtonName = TextUtils.isEmpty(betButtonName) ? getResources().getString(R.string.fragment_luckyFavorite_bought) : betButtonName;
		operationBar.setButtonNames(getResources().getString(R.string.fragment_luckyFavorite_delete), positiveButtonName);
		refreshView.setEnablePullLoadMoreDataStatus(false);// 禁止上拉

		LotteryViewStyler.styleHighlightButton(getActivity(), addButton);
		// The cast requires the button's parent to supply MarginLayoutParams; the same 16-unit
		// padding is applied on all four sides.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) addButton.getLayoutParams();
		layoutParams.setMargins(defaultpadding, defaultpadding, defaultpadding, defaultpadding);
		LotteryViewStyler.fillLinearLayout(getActivity(), emptyPlaceholder, getResources().getString(R.string.fragment_Favorite_nodata), new View.OnClickListener[] { new FavoriteClearClickListener(this)
		});

		LotteryViewStyler.styleLargeProgressBar(progressBar);
		LotteryViewStyler.showNetworkErrorPlaceholder(getActivity(), netWrongPlaceholder);
	}

	private void loadData() {

		// The adapter is built from the cache even when it is empty, so listView always has an
		// adapter before showPlans or a request callback fills it.
		adapter = new FavoritePlanAdapter(getActivity(), this, FavoritePlanCache.getFavorites());
		listView.setAdapter(adapter);
		// Cache wins when non-null and non-empty; otherwise a server request, or with no network a
		// toast and the network-error placeholder.
		if (FavoritePlanCache.getFavorites() != null && !FavoritePlanCache.getFavorites().isEmpty()) {
			showPlans(FavoritePlanCache.getFavorites());
		} else {
			if (AppContext.isNetworkAvailable()) {
				SsqApi.requestFavoritePlans(new FavoriteLoadListener(this), new FavoriteLoadErrorListener(this));
			} else {
				CommonUtils2.showToast(R.string.common_msg_netwrong);
				// With no rows loaded, the ListView shows netWrongPlaceholder in place of the
				// list.
				listView.setEmptyView(netWrongPlaceholder);
			}
		}

	}

	private void bindListeners() {
		operationBar.setOnNegativeBtnClickListener(new FavoriteBatchDeleteClickListener(this));
		operationBar.setOnPositiveBtnClickListener(new FavoriteListClickListener(this));
		// Must follow loadData, which assigns the adapter this call uses.
		adapter.setSelectionListener(new FavoriteListVisibilityListener(this));
		refreshView.setOnHeaderRefreshListener(new FavoriteRefreshListener(this));
		addButton.setOnClickListener(new ThrottledClickListener(this));
	}

	final void openManualChoice() {
		// The saver travels with the request, so it has to be Serializable.
		ContentManualChoiceActivity.startForResult(this, REQUEST_MANUAL_CHOICE, null, new FavoritePlanSaver());
	}

	final void returnFavorites() {
		// Copies into an ArrayList, which is Serializable, sized to the current selection, so the
		// Bundle below can hold it.
		ArrayList<FavoritePlan> plans = new ArrayList<FavoritePlan>(adapter.getSelectedPlans().size());

		for (FavoritePlan item : adapter.getSelectedPlans()) {
			plans.add(item);
		}
		Bundle extras = new Bundle();
		extras.putSerializable("Extra_Curstrom_Favorite", plans);
		Intent intent = new Intent();
		intent.putExtras(extras);
		// Hands the selection back to the caller with RESULT_OK and closes the host activity.
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	final void shareFavorites() {
		CartUtils.saveToCart(getActivity(), adapter.getSelectedPlans());
	}

	void showPlans(List<FavoritePlan> plans) {
		// Once data arrives, an empty list shows the no-data placeholder instead of the
		// network-error one.
		listView.setEmptyView(emptyPlaceholder);
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
		}
		adapter.setPlans(plans);
	}

	/**
	 * Static and field-free, so serializing it carries no reference to the fragment or its views.
	 */
	static class FavoritePlanSaver implements ContentManualChoiceActivity.SureBtnClickListener, Serializable {

		private static final long serialVersionUID = 1L;

		private FavoritePlanSaver() {
		}

		@Override
		public void onSure(Plan plan, Context context) {
			Context _context = context;
			List<FavoritePlan> existedPlans = FavoritePlanCache.getFavorites();
			// A plan whose numbers match any cached favorite shows a toast and stops before any
			// network check or request.
			for (FavoritePlan _plan : existedPlans) {
				if (LotteryPlanUtils.isSameNumbers(_plan.getPlanNumbers(), plan.getPlanNumbers())) {
					// 传出的plans有重复彩票号码
					CommonUtils2.showToast(_context.getString(R.string.fragment_favorite_message_hasData));
					return;
				}
			}

			if (!AppContext.isNetworkAvailable()) {
				CommonUtils2.showToast(R.string.common_msg_netwrong);
				return;
			}

			// The cast requires the caller's context to be a ContentManualChoiceActivity; its
			// progress bar may be null and is then skipped.
			ProgressBar progressBar = ((ContentManualChoiceActivity) context).getProgressBar();
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
			FavoritePlan item = new FavoritePlan();
			// The source type is set on the incoming plan first so the copy below picks up
			// Favorite.
			plan.setSourceType(LotteryEnums.SourceType.Favorite);

			item.setUserName(String.valueOf(OSAuthManager.getCurrentUser().getUserName()));
			item.setCount(plan.getCount());
			item.setCreatedDate(plan.getCreatedDate());
			item.setLastUpdate(plan.getLastUpdate());
			item.setScore(plan.getScore());
			item.setSourceType(plan.getSourceType());
			item.setPlayCode(plan.getPlayCode());
			item.setPlanNumbers(plan.getPlanNumbers());
			// The success and error listeners receive the progress bar, and the success listener
			// also gets the context, so the server reply can be handled in the choice screen.
			SsqApi.reportFavoritePlan(item, new SavePlanSuccessListener(this, _context, progressBar), new Response.ErrorListener[] { new SavePlanErrorListener(this, progressBar)
			});

		}

	}
}
