/*
 * Shows one row per ball of the chosen color with its number, its omission count and three
 * hot/cold counts, all read from the OmissionHotCoolCache singleton. loadBallData copies the four
 * arrays and picks the ball background for Red or Blue; the constructor calls it once and refresh
 * calls it again before notifying the list. The row count follows the omission array and getView
 * reads the other three arrays at the same index, so each must be at least as long. Rows are
 * display only, since every item reports itself disabled.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.OmissionHotCoolCache;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.ColorType;

/**
 * 功 能： 遗漏统计表适配器。<br/>
 * 详 细：详细参考Android API中的BaseAdapter。<br/>
 */
public class OmissionHotCoolAdapter extends BaseAdapter {
	/**
	 * 3期遗漏码对象
	 */
	private int[] hotThreeValues = {};
	/**
	 * 5期遗漏码对象
	 */
	private int[] hotFiveValues = {};
	/**
	 * 10期遗漏码对象
	 */
	private int[] hotTenValues = {};
	/**
	 * 最新/以前 遗漏码对象.
	 */
	private int[] omissionValues = {};

	/**
	 * 所需展示的数据来源.
	 */
	private ColorType ballColor;

	/**
	 * 用于加载布局的上下文。
	 */
	private Context context;

	/**
	 * 所需展示 的背景资源文件.
	 */
	private int ballBackgroundRes;

	/**
	 * 类 功 能： 构造函数。<br>
	 * 
	 * @param context
	 *            用于加载布局的上下文。<br>
	 * @param colorType所需展示的数据来源.<br>
	 */
	public OmissionHotCoolAdapter(Context context, ColorType colorType) {
		super();
		this.context = context;
		this.ballColor = colorType;
		loadBallData(colorType);
	}

	/**
	 * 功 能: 刷新.<br>
	 * 详 细: 用新的数据刷新.<br>
	 */
	public void refresh() {
		// Re-reads the cache, since the adapter only holds the arrays the cache returned at the
		// last load.
		loadBallData(this.ballColor);
		this.notifyDataSetChanged();
	}

	/**
	 * 功 能: 设置数据.<br>
	 * 
	 * @param colorType所需展示的数据来源.<br>
	 */
	private void loadBallData(ColorType colorType) {
		// Any color other than Red or Blue leaves the arrays and background as they were, which
		// before the first load are empty arrays and 0.
		switch (colorType) {
		case Red:
			hotThreeValues = OmissionHotCoolCache.getInstance()
					.getRedHotCools0();
			hotFiveValues = OmissionHotCoolCache.getInstance().getRedHotCools1();
			hotTenValues = OmissionHotCoolCache.getInstance().getRedHotCools2();
			omissionValues = OmissionHotCoolCache.getInstance()
					.getRedOmissions();
			ballBackgroundRes = R.drawable.redball;
			break;
		case Blue:
			hotThreeValues = OmissionHotCoolCache.getInstance()
					.getBlueHotCools0();
			hotFiveValues = OmissionHotCoolCache.getInstance()
					.getBlueHotCools1();
			hotTenValues = OmissionHotCoolCache.getInstance().getBlueHotCools2();
			omissionValues = OmissionHotCoolCache.getInstance()
					.getBlueOmissions();
			ballBackgroundRes = R.drawable.blueball;
			break;
		}
	}

	/**
	 * Together with isEnabled returning false, rows cannot be clicked or selected.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getCount() {
		// An empty omission array means no rows, even if the hot/cold arrays hold values.
		return omissionValues.length;
	}

	@Override
	public Object getItem(int position) {
		return omissionValues[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OmissionViewHolder holder;

		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.lt_fragment_omission_hotcool_item, null);
			holder = new OmissionViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OmissionViewHolder) convertView.getTag();
		}

		// Ball numbers are 1-based and zero-padded to two digits, e.g. position 0 shows 01 and
		// position 15 shows 16.
		holder.numberView.setText(String.format("%1$02d", position + 1));

		holder.omissionView.setText(String.valueOf(omissionValues[position]));

		holder.hotThreeView.setText(String.valueOf(hotThreeValues[position]));

		holder.hotFiveView.setText(String.valueOf(hotFiveValues[position]));

		holder.hotTenView.setText(String.valueOf(hotTenValues[position]));

		return convertView;
	}

	class OmissionViewHolder {
		/**
		 * 球编号的容器.
		 */
		ViewGroup numberContainer;

		/**
		 * 球编号的面板
		 */
		TextView numberView;

		/**
		 * 将遗漏数显示在这个面板上。
		 */
		TextView omissionView;

		/**
		 * 在这个面板上显示3期的冷热号。
		 */
		TextView hotThreeView;

		/**
		 * 在这个面板上显示5期的冷热号。
		 */
		TextView hotFiveView;

		/**
		 * 在这个面板上显示10期的冷热号。
		 */
		TextView hotTenView;

		public OmissionViewHolder(View view) {
			bindViews(view);
			applyStyle();
		}

		/**
		 * 功 能: 装饰视图.<br>
		 */
		private void applyStyle() {
			// Every cell gets the same vertical padding and tab background first, then the four
			// count panels share the cell text size.
			styleContainer(numberContainer, 2);
			styleContainer(omissionView, 2);
			styleContainer(hotFiveView, 3);
			styleContainer(hotThreeView, 3);
			styleContainer(hotTenView, 3);

			omissionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getCellTextSize());
			hotFiveView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getCellTextSize());
			hotThreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getCellTextSize());
			hotTenView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getCellTextSize());

			// The number badge becomes a square of 50 scaled units with the color's ball drawable
			// behind it; ballBackgroundRes is read when the holder is built, so loadBallData must
			// have run before any row is created.
			final int circle = ScreenAdapter.getInstanceCached()
					.scaleInt(50);
			numberView.getLayoutParams().height = circle;
			numberView.getLayoutParams().width = circle;

			numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ConfigIds.getCellTextSize());

			numberView.setBackgroundResource(ballBackgroundRes);
		}

		/**
		 * 功 能: 绑定视图对象.<br>
		 * 详 细: 从视图中找到相应的对象.<br>
		 * 
		 * @param view
		 *            <br>
		 */
		private void bindViews(View view) {
			// applyStyle touches each of these fields without null checks, so every id must exist
			// in the row layout.
			numberView = (TextView) view
					.findViewById(R.id.omission_hotcool_item_number);
			omissionView = (TextView) view
					.findViewById(R.id.omission_hotcool_item_omission);
			hotFiveView = (TextView) view
					.findViewById(R.id.omission_hotcool_item_hotcool_five);
			hotThreeView = (TextView) view
					.findViewById(R.id.omission_hotcool_item_hotcool_three);
			hotTenView = (TextView) view
					.findViewById(R.id.omission_hotcool_item_hotcool_ten);
			numberContainer = (ViewGroup) view
					.findViewById(R.id.omission_hotcool_item_numcontainer);
		}

		/**
		 * 功 能: 装饰视图容器.<br>
		 * 详 细: 对视图加上上下间隔、背景颜色.<br>
		 * 
		 * @param view
		 *            需要装饰的对象.<br>
		 * @param index
		 *            序号（未使用）.<br>
		 */
		private void styleContainer(View view, int index) {
			// Only top and bottom get getPadding16; left and right are set to 0.
			final int top = ConfigIds.getPadding16();
			view.setPadding(0, top, 0, top);
			final int color0 = view.getResources().getColor(R.color.tab_bg);
			view.setBackgroundColor(color0);
		}

	}

}
