/*
 * Backs a list of promoted apps in which each row pairs a PromotObject from the server with a
 * fresh ADSStatistics that records shows and downloads. refresh asks the server for entries from
 * offset 0, while loadMore asks from the current row count. The loadMore reply passes through
 * createStatisticsPairs and appendFiltered, which drops entries rejected by
 * NotDuplicatePromotFilter, appends the rest to promotions and re-sorts the whole list. Load and
 * refresh outcomes reach the screen through the optional AppRecommendCallback, and saveStatistics
 * hands every row's statistics to AdsStatisticsStore.
 */
package com.os.soft.osssq.adapters;

import com.google.common.collect.FluentIterable;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.AdsStatisticsStore;
import com.os.soft.osssq.components.roundedimageview.RoundedImageView;
import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.pojo.PromotObject;
import com.os.soft.osssq.utils.DebugLog;
import com.os.soft.osssq.utils.DownloadUtils;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用推荐列表的适配器
 * 
 */
public class AppRecommendAdapter extends BaseAdapter {

	Context context; // 列表上下文
	/**
	 * Package names of every app installed when the adapter was built, filled once by
	 * loadInstalledPackages.
	 */
	List<String> installedPackageNames;
	/**
	 * Rows in display order; getCount, getView and saveStatistics all read this list, and
	 * appendFiltered keeps it sorted.
	 */
	List<Pair<PromotObject, ADSStatistics>> promotions = new ArrayList<>();
	private static final int MODE_DETAIL = 2;
	private static final int MODE_APPEND = 1;
	private static final int MODE_ALL = 1;
	private static final String TAG = "AppRecommandListAdapter";

	public AppRecommendAdapter(Context context) {
		DebugLog.log(new Object[] { context });
		// Works from the parameter rather than the field, because this.context is only assigned on
		// the next line.
		loadInstalledPackages(context);
		this.context = context;
	}

	/**
	 * Scans only while installedPackageNames is null, so within one adapter the scan runs once;
	 * flags 0 asks the package manager for basic package info only.
	 */
	private void loadInstalledPackages(Context context) {
		if (installedPackageNames == null) {
			List<PackageInfo> pis = context.getPackageManager()
					.getInstalledPackages(0);
			installedPackageNames = new ArrayList<>(pis.size());
			for (PackageInfo pi : pis)
				installedPackageNames.add(pi.packageName);
		}

		Log.d(TAG, "已经安装的应用包名： " + installedPackageNames);

	}

	/**
	 * Requests the next page starting at the current row count, e.g. with 7 rows the offset is 7;
	 * PromotionResponseListener appends the reply and may call loadMore again.
	 */
	public void loadMore() {
		SsqApi.requestExtendObjectByKey(promotions.size(), MODE_APPEND,
				new PromotionResponseListener(this),
				new Response.ErrorListener[] { new AppRecommandErrorListener(
						this) });
	}

	/**
	 * Gives each promotion a new ADSStatistics whose oid is the promotion id, keeping input order;
	 * an empty input yields an empty list.
	 */
	static List<Pair<PromotObject, ADSStatistics>> createStatisticsPairs(
			List<PromotObject> promotions2) {
		List<Pair<PromotObject, ADSStatistics>> res = new ArrayList<>();
		for (PromotObject promotObject : promotions2) {
			ADSStatistics statistics = new ADSStatistics();
			statistics.setOid(promotObject.getId());
			res.add(new Pair<>(promotObject, statistics));
		}
		return res;
	}

	/**
	 * Collects the statistics half of each pair in list order, for saving.
	 */
	private static List<ADSStatistics> extractStatistics(
			List<Pair<PromotObject, ADSStatistics>> promotions2) {
		List<ADSStatistics> res = new ArrayList<>();

		for (Pair<PromotObject, ADSStatistics> pair : promotions2) {
			res.add(pair.second);
		}

		return res;
	}

	/**
	 * Receives load and refresh outcomes; both dispatch methods below ignore the call while no
	 * callback is set.
	 */
	public interface AppRecommendCallback {

		void onLoadStatus(boolean loaded);

		void onRefreshStatus(boolean loaded);
	}

	private AppRecommendCallback callback;

	public void setCallback(AppRecommendCallback callback) {
		this.callback = callback;
	}

	void dispatchLoadStatus(boolean loaded) {
		if (callback != null) {
			callback.onLoadStatus(loaded);
		}
	}

	void dispatchRefreshStatus(boolean loaded) {
		if (callback != null) {
			callback.onRefreshStatus(loaded);
		}
	}

	/**
	 * Requests from offset 0 with different listeners than loadMore, so how this reply replaces or
	 * merges rows is decided by AppRecommandResponseListener.
	 */
	public void refresh() {
		SsqApi.requestExtendObjectByKey(0, MODE_ALL,
				new AppRecommandResponseListener(this),
				new Response.ErrorListener[] { new AppRecommandFallbackErrorListener(
						this) });
	}

	/**
	 * Persists the statistics of every current row, including the counts set by getView and
	 * openPromotion.
	 */
	public void saveStatistics() {
		AdsStatisticsStore.saveStatistics(extractStatistics(promotions));
	}

	@Override
	public int getCount() {
		return promotions.size();
	}

	@Override
	public Object getItem(int position) {
		return promotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the promotion's own id rather than the position.
		return promotions.get(position).first.getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppRecommendViewHolder holder;
		// Inflates and styles a row only when no recycled view is offered; a recycled view already
		// carries its holder as its tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.lt_component_apprecommond_listview, null);
			holder = new AppRecommendViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AppRecommendViewHolder) convertView.getTag();
		}

		convertView
				.setBackgroundResource(R.drawable.lt_cart_list_item_selector);

		PromotObject po = promotions.get(position).first;
		final ADSStatistics stat = promotions.get(position).second;
		// Sets the show count to 1 rather than adding to it, so redrawing a row many times still
		// records one show.
		stat.setShowCount(1);
		holder.bind(po, stat, context);

		// A new listener is attached on every bind, because a recycled row would otherwise keep
		// the previous row's promotion and statistics.
		convertView.setOnClickListener(new PromotClickListener(
				this, stat, po));
		return convertView;
	}

	/**
	 * Records the download by name and bumps the row's download count before acting, so the count
	 * rises even when neither link is present. appPath wins over detailedPath; with only
	 * detailedPath the link opens through ACTION_VIEW, and with neither only an error is logged.
	 */
	static void openPromotion(PromotObject po, ADSStatistics stat, Context context) {
		AdsStatisticsStore.recordDownloadApp(context, po.getName());
		stat.incDownloadCount();

		if (!TextUtils.isEmpty(po.getAppPath())) {
			DownloadUtils.download(context, po.getAppPath(), po.getName());
		} else if (!TextUtils.isEmpty(po.getDetailedPath())) {

			Uri uri = Uri.parse(po.getDetailedPath());
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} else {
			Log.e("广告系统错误：", "出现了一个既没有appPath 又没有DetailPath的推广对象");
		}
	}

	class AppRecommendViewHolder {

		RoundedImageView cover;
		Button downloadButton;
		TextView nameView;
		TextView infoView;
		LinearLayout descriptionContainer;

		private final static int PLACEHOLDER_RES = R.drawable.placeholder_apprecommand;
		private final static int PLACEHOLDER_ERROR_RES = R.drawable.placeholder_apprecommand;
		private static final int NO_PLACEHOLDER = 0;

		public AppRecommendViewHolder(View view) {
			bindViews(view);
			applyStyle();
		}

		private void bindViews(View view) {
			cover = (RoundedImageView) view.findViewById(R.id.appRecommand_appCover);
			downloadButton = (Button) view
					.findViewById(R.id.appRecommand_downloadBtn);
			nameView = (TextView) view.findViewById(R.id.appRecommand_appName);
			infoView = (TextView) view.findViewById(R.id.appRecommand_appInfo);
			descriptionContainer = (LinearLayout) view
					.findViewById(R.id.appRecommand_decriptionContainer);
		}

		/**
		 * Sizes here are design units passed through ScreenAdapter scaling; the cover becomes a
		 * square of scaled 104 with a scaled 12 corner radius and config margins around it.
		 */
		private void applyStyle() {
			cover.setDefaultImageResId(PLACEHOLDER_RES);
			cover.setErrorImageResId(PLACEHOLDER_ERROR_RES);
			cover.setCornerRadius(ScreenAdapter
					.getInstanceCached().scaleInt(12));

			final int PADDING = ScreenAdapter
					.getInstanceCached().scaleInt(104);
			cover.getLayoutParams().height = PADDING;
			cover.getLayoutParams().width = PADDING;
			((MarginLayoutParams) cover.getLayoutParams()).topMargin = ConfigIds
					.getPadding24();
			((MarginLayoutParams) cover.getLayoutParams()).bottomMargin = ConfigIds
					.getPadding24();
			((MarginLayoutParams) cover.getLayoutParams()).leftMargin = ConfigIds
					.getMargin32();
			((MarginLayoutParams) cover.getLayoutParams()).rightMargin = ConfigIds
					.getMargin32();

			descriptionContainer.setPadding(
					0,
					ScreenAdapter
							.getInstanceCached().scaleInt(40),
					ConfigIds.getMargin32(), 0);

			nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenAdapter.getInstanceCached()
							.scaleInt(28));
			infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenAdapter.getInstanceCached()
							.scaleInt(24));
			infoView.setPadding(0, ConfigIds.getPadding16(), 0,
					ConfigIds.getPadding16());

			downloadButton
					.getLayoutParams().height = ScreenAdapter
					.getInstanceCached().scaleInt(52);
			downloadButton.getLayoutParams().width = ScreenAdapter
					.getInstanceCached().scaleInt(140);
			((MarginLayoutParams) downloadButton.getLayoutParams()).rightMargin = ConfigIds
					.getMargin32();
			downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());
		}

		/**
		 * Loads the cover through the loader from ImageLoaderUtils, where the placeholders set in
		 * applyStyle apply while loading or on error; the button listener is replaced on each bind
		 * for the same recycling reason as the row listener.
		 */
		public void bind(final PromotObject po, final ADSStatistics stat,
				final Context context) {

			DebugLog.log(new Object[] { po, stat, context });
			cover.setImageUrl(po.getCover(), ImageLoaderUtils.getLoader(context));

			nameView.setText(po.getName());
			infoView.setText(po.getTitle());
			downloadButton
					.setOnClickListener(new PromotDetailClickListener(
							this, po, stat, context));

		}

	}

	/**
	 * Appends only entries that pass NotDuplicatePromotFilter, then re-sorts the whole list, old
	 * rows included. The return value is the adapter's own promotions list, not a copy, so
	 * assigning it back to promotions leaves the field unchanged.
	 */
	final List<Pair<PromotObject, ADSStatistics>> appendFiltered(
			List<Pair<PromotObject, ADSStatistics>> promotions2) {
		List<Pair<PromotObject, ADSStatistics>> res = FluentIterable
				.from((Iterable<Pair<PromotObject, ADSStatistics>>) promotions2)
				.filter(new NotDuplicatePromotFilter(this)::test).toList();
		promotions.addAll(res);

		Log.i("filterAndSort", "size: " + promotions.size());
		sortByOrder(promotions);
		
		return promotions;
	}

	private static void sortByOrder(
			List<Pair<PromotObject, ADSStatistics>> promotions2) {

		// An iorder of 0 is overwritten in the PromotObject itself with Integer.MAX_VALUE before
		// sorting, e.g. orders 3, 0, 1 become 3, MAX_VALUE, 1, and later sorts see the stored
		// value.
		for (Pair<PromotObject, ADSStatistics> pair : promotions2)
			if (pair.first.getIorder() == 0)
				pair.first.setIorder(Integer.MAX_VALUE);

		Collections.sort(promotions2, new PromotIorderComparator());
	}

}
