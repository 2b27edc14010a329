/*
 * Lists achievements in an Android list, placing reached ones before unreached ones, and draws
 * each row with a level badge, a name, a semicircle progress bar, a target description and a share
 * button. The constructor reorders the given list in place once. getView reuses row views through
 * AchievementViewHolder: its constructor finds the child views, createView sizes them once, and
 * bind fills them for a position. Share-type achievements add extraCount, which addShareCount
 * raises, to their own value, and a row shows the new total the next time getView binds it.
 */
package com.os.soft.osssq.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SemicircleProgressBar;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.pojo.AchievementConfigLevel;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.config2.ConfigIds;
import app.config2.LotteryEnums.AchievementCode;
import app.config2.LotteryEnums.VisibilityType;
import app.common2.ScreenAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AchievementAdapter extends BaseAdapter {
	AbstractBaseActivity activity;
	private List<Achievement> achievements;
	/**
	 * Running total from addShareCount, added to the shown value of share-type achievements in
	 * bind. It starts at zero and nothing here resets it.
	 */
	int extraCount = 0;

	public AchievementAdapter(AbstractBaseActivity activity,
			List<Achievement> list) {
		this.activity = activity;
		// Keeps the caller's list itself rather than a copy, so the sorting below also reorders
		// the list the caller holds. Null becomes an empty list and skips sorting.
		this.achievements = list == null ? new ArrayList<Achievement>() : list;
		if (this.achievements.size() > 0) {
			List<Achievement> unFinish = new ArrayList<Achievement>();
			List<Achievement> finished = new ArrayList<Achievement>();

			// Reached achievements (level above zero) go to finished, and level zero or below go
			// to unFinish. Both are sorted with the same comparator, which receives this adapter.
			for (Achievement item : list) {
				if (item.getLevel() > 0) {
					finished.add(item);
				} else {
					unFinish.add(item);
				}
			}
			AchievementComparator comparator = new AchievementComparator(this);
			Collections.sort(finished, comparator);
			Collections.sort(unFinish, comparator);

			// Clearing the shared list works because the loop has already copied every item into
			// the two lists. The result is all finished items, then all unfinished ones.
			this.achievements.clear();
			this.achievements.addAll(finished);
			this.achievements.addAll(unFinish);

		}
	}

	@Override
	public int getCount() {
		return this.achievements.size();
	}

	@Override
	public Object getItem(int position) {
		return this.achievements.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the achievement's own id rather than the position, so ids follow items across the
		// reordering.
		return this.achievements.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AchievementViewHolder holder;
		// A new row gets a holder that inflates and sizes its views once. A recycled row gets its
		// holder back from the tag, so only bind runs again.
		if (convertView == null) {
			holder = new AchievementViewHolder();
			convertView = holder.createView();
			convertView.setTag(holder);
		} else {
			holder = (AchievementViewHolder) convertView.getTag();
		}

		if (this.achievements != null && this.achievements.size() > 0) {
			holder.bind(position);
		}
		return convertView;
	}

	public List<Achievement> getAchievements() {
		return achievements;
	}

	/**
	 * Adds to extraCount without notifying the list, so rows already on screen pick up the new
	 * count only on their next bind.
	 */
	public void addShareCount(int i) {
		extraCount += i;

	}

	class AchievementViewHolder {
		/**
		 * Gives code that is handed this holder access to the enclosing adapter.
		 */
		final AchievementAdapter adapter = AchievementAdapter.this;
		private LinearLayout itemLayout;
		private ImageView levelImage;
		private TextView nameText;
		private Button shareButton;
		private TextView valueText;
		private SemicircleProgressBar progressBar;
		private RelativeLayout progressContainer;

		/**
		 * Inflates the row layout and looks up its child views. getView always follows this with
		 * createView, which applies sizes and colours.
		 */
		private AchievementViewHolder() {
			this.itemLayout = (LinearLayout) activity
					.inflateView(R.layout.lt_page_achievement_item);
			this.levelImage = (ImageView) this.itemLayout
					.findViewById(R.id.achievement_item_imglevel);
			this.nameText = (TextView) this.itemLayout
					.findViewById(R.id.achievement_item_txtName);
			this.shareButton = (Button) this.itemLayout
					.findViewById(R.id.achievement_item_btnShare);
			this.valueText = (TextView) this.itemLayout
					.findViewById(R.id.achievement_item_txtCurrentValue);
			this.progressBar = (SemicircleProgressBar) this.itemLayout
					.findViewById(R.id.achievement_item_progressBar);
			this.progressContainer = (RelativeLayout) this.itemLayout
					.findViewById(R.id.achievement_item_progressContainer);
		}

		private View createView() {
			int padding = ConfigIds.getPadding24();
			this.itemLayout.setPadding(padding, padding, padding, padding);

			int btnPadding = ConfigIds.getPadding16();
			// Small scaled gap, reused as the share button's vertical padding and the progress
			// container's top margin.
			int hPadding = ScreenAdapter
					.getInstanceCached().scaleInt(4);
			ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.levelImage
					.getLayoutParams();
			marginLayoutParams.rightMargin = padding;
			this.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize36());
			this.shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());
			this.shareButton.setTextColor(activity.getResources().getColor(R.color.border_btn_yellow));
			this.shareButton.setPadding(btnPadding, hPadding, btnPadding, hPadding);

			((ViewGroup.MarginLayoutParams) this.progressContainer
					.getLayoutParams()).topMargin = hPadding;

			this.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getTextSize28());
			this.progressBar.setTextColor(activity.getResources().getColor(R.color.text_navigation));
			this.progressBar.getLayoutParams().height = ScreenAdapter
					.getInstanceCached().scaleInt(36);
			this.progressBar.setGradient(false);
			return this.itemLayout;
		}

		private void bind(int position) {
			// Badge bounds are scaled from a base size of 121 wide by 101 high.
			int height = ScreenAdapter.getInstanceCached()
					.scaleInt(101);
			int width = ScreenAdapter.getInstanceCached().scaleInt(121);

			Achievement achievement = achievements.get(position);
			this.nameText.setText(achievement.getAchievementName());
			int value = 0;
			// Walks the configured levels to pick the target value shown after the slash. Normally
			// this is the first level numbered above the achievement's level: with levels 1, 2, 3
			// worth 10, 50, 100, achievement level 1 gives 50 and level 0 gives 10. The badge and
			// colour are set on every pass but do not depend on i.
			for (int i = 0; i < achievement.getLevels().size(); i++) {
				AchievementConfigLevel level = achievement.getLevels().get(i);

				// A hidden achievement that has been reached shows achievement_4. Otherwise the
				// drawable is looked up by name from the level, e.g. level 2 gives
				// "R.drawable.achievement_2".
				if (achievement.getType() == VisibilityType.Hidden
						&& achievement.getLevel() > 0) {
					this.levelImage
							.setImageDrawable(activity.getDrawableWithBounds(activity.getResourceId("R.drawable.achievement_4"), height, width));
				} else {
					this.levelImage
							.setImageDrawable(activity.getDrawableWithBounds(activity.getResourceId("R.drawable.achievement_"
									+ String.valueOf(achievement.getLevel())), height, width));
				}

				if (achievement.getLevel() > 0) {
					this.progressBar.setProgressColor(activity.getResources().getColor(R.color.achieve_progress_red));
				} else {
					this.progressBar.setProgressColor(activity.getResources().getColor(R.color.achieve_progress_gray));
				}

				// 如果未获取任何成就，则当前值显示为第一级的值
				if (i == 0) {
					value = level.getValue();
				}

				// 已达到第3级时取该级的值
				if (achievement.getLevel() == 3 && level.getLevel() == 3) {
					// At level 3, with levels 1, 2, 3 worth 10, 50, 100, no level is numbered
					// above it, so this picks 100 and the loop stops.
					value = level.getValue();
					break;
				}
				if (achievement.getCode() != AchievementCode.MaxAwardLevel) {
					if (achievement.getLevel() < level.getLevel()) {
						value = level.getValue();
						break;
					}
				} else {
					// MaxAwardLevel compares the other way: the first configured level numbered
					// below the achievement's level becomes the target.
					if (achievement.getLevel() > level.getLevel()) {
						value = level.getValue();
						break;
					}
				}
			}

			int current;
			// Share achievements include the count added through updateCount.
			if (achievement.getCode() == AchievementCode.ShareAchievementCount
					|| achievement.getCode() == AchievementCode.ShareCount) {
				current = achievement.getValue() + extraCount;
			} else {
				current = achievement.getValue();
			}

			if (achievement.getCode() != AchievementCode.MaxAwardLevel) {
				this.progressBar.setText(current + "/" + value);
				// Plain percentage of current over target, e.g. 20 of 50 gives 40. Float math
				// keeps small ratios from truncating to zero.
				this.progressBar.setProgress((int) ((float) current / (float) value * 100f));
			} else {
				this.progressBar.setText(current + "等奖" + "/" + value + "等奖");
				// MaxAwardLevel shows prize tiers ("等奖") and divides target by current, so a lower
				// current tier gives more progress: target 3 and current 6 give 50. A current of
				// zero or below shows no progress instead of dividing by it.
				if (current > 0) {
					this.progressBar.setProgress((int) ((float) value / (float) current * 100f));
				} else {
					this.progressBar.setProgress(0f);
				}
			}

			// The description text is followed directly by the target value, with no separator.
			this.valueText.setText(achievement.getAchievementDescribe() + value);
			// A new listener on each bind ties a recycled row's button to the achievement now
			// shown in it.
			this.shareButton.setOnClickListener(new AchievementShareListener(
					this, achievement));
		}

	}

}
