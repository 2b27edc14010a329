/*
 * Shows coupons as list rows. setItems replaces the list, addItems appends to it, and
 * getLastCouponNumber gives the last loaded coupon's number, or "-1" when empty. Each row is built
 * once by CouponViewHolder.createView, which fixes sizes and margins, and is refilled by bind.
 * bind switches between an unused look (network logo, dark and red texts, price hidden) and a
 * used-or-expired look (placeholder logo, amount shown, grey texts). Because rows are recycled,
 * bind resets every state it may have changed, including the extra margins of the first and last
 * rows.
 */
package com.os.soft.osssq.adapters;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.Coupon;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.config2.ConfigIds;
import app.config2.LotteryEnums.CouponStatus;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 代金券列表适配器
 */
public class CouponAdapter extends BaseAdapter {
	private List<Coupon> coupons;
	private AbstractBaseActivity activity;

	public CouponAdapter(AbstractBaseActivity activity) {
		this.coupons = new ArrayList<Coupon>();
		this.activity = activity;
	}

	public void setItems(List<Coupon> coupons) {
		// Keeps the caller's list object, and later addItems calls append into it. Null becomes an
		// empty list.
		this.coupons = (coupons == null) ? new ArrayList<Coupon>() : coupons;
		this.notifyDataSetChanged();
	}

	public void addItems(List<Coupon> coupons) {
		// A null or empty batch changes nothing and triggers no refresh.
		if (coupons != null && coupons.size() > 0) {
			this.coupons.addAll(coupons);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return this.coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = holder.createView();
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}

		if (this.coupons != null && this.coupons.size() > 0) {
			holder.bind(position);
		}
		return convertView;
	}

	public String getLastCouponNumber() {
		// Reads the last item in list order, so it reflects the most recently appended batch.
		return coupons.size() == 0 ? "-1" : coupons.get(coupons.size() - 1)
				.getNumber();
	}

	private class CouponViewHolder {
		private RelativeLayout itemLayout;
		private RelativeLayout container;
		private TextView nameText;
		private TextView descText;
		private TextView statusText;
		private TextView priceText;
		private TextView expiredText;
		private NetworkImageView logoImage;

		private View createView() {
			itemLayout = (RelativeLayout) activity
					.inflateView(R.layout.lt_page_coupon_item);
			container = (RelativeLayout) itemLayout
					.findViewById(R.id.coupon_item_container);

			// Rows get horizontal padding only. The extra space above the first card and below the
			// last comes from the container margins set in bind.
			int hPadding = ConfigIds.getPadding24();
			itemLayout.setPadding(hPadding, 0, hPadding, 0);
			// Replaces the container's layout params with a fixed scaled height of 250.
			// RelativeLayout.LayoutParams is a MarginLayoutParams, which bind relies on when it
			// casts them.
			container.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, ScreenAdapter.getInstanceCached().scaleInt(250)));
			hPadding = ConfigIds.getPadding48();
			int vPadding = ScreenAdapter.getInstanceCached().scaleInt(44);
			container.setPadding(hPadding, vPadding, hPadding, ScreenAdapter.getInstanceCached().scaleInt(
					14));

			nameText = (TextView) itemLayout
					.findViewById(R.id.coupon_item_txtName);
			descText = (TextView) itemLayout
					.findViewById(R.id.coupon_item_txtDesc);
			statusText = (TextView) itemLayout
					.findViewById(R.id.coupon_item_txtStatus);
			expiredText = (TextView) itemLayout
					.findViewById(R.id.coupon_item_txtExpiredTime);
			priceText = (TextView) itemLayout
					.findViewById(R.id.coupon_item_txtPrice);
			logoImage = (NetworkImageView) itemLayout
					.findViewById(R.id.coupon_item_imgLogo);

			// size is the scaled 23 used for the expiry text; the description computes the same
			// scaled value again.
			int size = ScreenAdapter.getInstanceCached().scaleInt(23);
			nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
			((MarginLayoutParams) nameText.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(40);
			((MarginLayoutParams) nameText.getLayoutParams()).topMargin = ConfigIds.getPadding16();

			descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenAdapter.getInstanceCached().scaleInt(23));
			((MarginLayoutParams) descText.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(40);
			((MarginLayoutParams) descText.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(12);
			statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());

			priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenAdapter.getInstanceCached().scaleInt(35));
			priceText.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
			expiredText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			logoImage.setDefaultImageResId(R.drawable.coupon_default);
			logoImage.setErrorImageResId(R.drawable.coupon_default);
			// The logo box is 108 by 103 scaled, and priceText is given the same width so the
			// amount spans the logo's width.
			int logoWidth = ScreenAdapter.getInstanceCached().scaleInt(108);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					logoWidth,
					ScreenAdapter.getInstanceCached().scaleInt(103));
			logoImage.setLayoutParams(layoutParams);
			priceText.setPadding(0, ScreenAdapter.getInstanceCached().scaleInt(10),
					0, ScreenAdapter.getInstanceCached().scaleInt(4));
			priceText.getLayoutParams().width = logoWidth;
			return itemLayout;
		}

		private void bind(int position) {
			Coupon coupon = coupons.get(position);

			// Default and error images are set again on every bind, because a recycled row may
			// still hold the expired placeholders.
			if (coupon.getCouponStatus() == CouponStatus.UnUsed) {
				logoImage.setDefaultImageResId(R.drawable.coupon_default);
				logoImage.setErrorImageResId(R.drawable.coupon_default);
				logoImage.setImageUrl(coupon.getPicture(),
						ImageLoaderUtils.getLoader(activity));

				priceText.setVisibility(View.GONE);
				nameText.setTextColor(activity.getResources().getColor(
						R.color.text_dark));
				statusText.setTextColor(activity.getResources().getColor(
						R.color.text_dark));
				descText.setTextColor(activity.getResources().getColor(
						R.color.text_red));
			} else {
				logoImage.setDefaultImageResId(R.drawable.coupon_expired);
				logoImage.setErrorImageResId(R.drawable.coupon_expired);

				// Volley's NetworkImageView shows its default image for an empty URL. This clears
				// any picture left from a previous coupon and shows the expired placeholder.
				logoImage.setImageUrl("", ImageLoaderUtils.getLoader(activity));

				// Only coupons that are not unused show the amount text.
				priceText.setText(coupon.getAmount().toString());
				priceText.setVisibility(View.VISIBLE);
				nameText.setTextColor(activity.getResources().getColor(
						R.color.text_grey));
				statusText.setTextColor(activity.getResources().getColor(
						R.color.text_grey));
				descText.setTextColor(activity.getResources().getColor(
						R.color.text_grey));
			}
			nameText.setText(coupon.getName());
			// compareTo returns 1 only when the total price is above zero. In that case both
			// amount and total appear; otherwise only the amount does.
			if (coupon.getTotalPrice().compareTo(BigDecimal.ZERO) == 1)
				descText.setText(activity.getString(
						R.string.coupon_txt_total_amount,
						coupon.getAmount().toString(), coupon.getTotalPrice()
								.toString()));
			else
				descText.setText(activity.getString(
						R.string.coupon_txt_amount, coupon.getAmount()
								.toString()));
			statusText.setText(coupon.getCouponStatus().getLabel());
			expiredText.setText(activity.getString(
					R.string.coupon_txt_expired,
					FormatUtil.formatDate(coupon.getExpiredTime(),
							new String[] { "yyyy-MM-dd" })));

			// Position 0 gets the top margin, the last position gets the bottom margin, and all
			// others get none. With a single coupon only the top margin is set, because the
			// position 0 branch wins. Margins are reset on every bind because views move between
			// positions.
			if (position == 0) {
				((MarginLayoutParams) container.getLayoutParams()).topMargin = ConfigIds.getPadding24();
				((MarginLayoutParams) container.getLayoutParams()).bottomMargin = 0;
			} else if (position == getCount() - 1) {
				((MarginLayoutParams) container.getLayoutParams()).topMargin = 0;
				((MarginLayoutParams) container.getLayoutParams()).bottomMargin = ConfigIds.getPadding24();
			} else {
				((MarginLayoutParams) container.getLayoutParams()).topMargin = 0;
				((MarginLayoutParams) container.getLayoutParams()).bottomMargin = 0;
			}
		}

	}
}
