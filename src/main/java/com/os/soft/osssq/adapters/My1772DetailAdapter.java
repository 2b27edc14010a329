/*
 * List adapter that draws saved number plans, each as six red balls and one blue ball, plus a
 * lock-state label and a coloured separator. setData stores the plans and copies the drawn numbers
 * into two mark arrays, which every row then passes to its ball panel for highlighting. getView
 * reuses rows through a tagged ItemWrapper: the wrapper styles its views once when created, and
 * bindData redraws them for every position.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.common2.StringUtils;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.LockState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 风景线方案详细Adapter
 * @ClassName:My1772DetailAdapter
 */

public class My1772DetailAdapter extends BaseAdapter {

	private List<NumberPool> pools = new ArrayList<NumberPool>();
	private DrawnData drawnData;
	private Context context;
	/**
	 * Drawn red numbers (six) and the drawn blue number (one), shared by all rows as the highlight
	 * set; entries stay null until setData receives drawn numbers.
	 */
	private Integer[] redMarked = new Integer[6];
	private Integer[] blueMarked = new Integer[1]; 
	
	public My1772DetailAdapter(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * An empty list leaves the previous plans in place and triggers no refresh. When drawnData or
	 * its numbers are null, the mark arrays are not cleared, so marks from an earlier call stay
	 * shown. When they are present, the numbers list needs at least seven entries, or get throws.
	 */
	public void setData(List<NumberPool> data,DrawnData drawnData){
		if(!StringUtils.isEmpty(data)){
			this.pools = data;
			this.drawnData = drawnData;
			if(drawnData != null && drawnData.getNumbers() != null){
				// the first six drawn numbers are red, the seventh is blue
				List<DrawnNumber> numbers = drawnData.getNumbers();
				for(int i=0;i<6;i++){
					redMarked[i] = numbers.get(i).getNumber();
					blueMarked[0] = numbers.get(6).getNumber();
				}
			}
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return pools.size();
	}

	@Override
	public Object getItem(int position) {
		return pools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The context must be an AbstractBaseActivity, because its inflateView is used to build new
	 * rows; a reused convertView already carries its wrapper as the tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemWrapper wrapper = null;
    	if(convertView == null){
    		convertView = ((AbstractBaseActivity)context).inflateView(R.layout.lt_page_my1772detail_item);
    		wrapper = new ItemWrapper(convertView);
    		convertView.setTag(wrapper);
    	}else{
    		wrapper = (ItemWrapper) convertView.getTag();
    	}
    	wrapper.bindData(position);
		return convertView;
	}
	
	class ItemWrapper{
		View itemView;
		@Bind(R.id.my1772_detail_separa_line)
		View separeLine;
		@Bind(R.id.my1772_detail_status)
		TextView txtStatus;
		@Bind(R.id.my1772_detail_plan)
		ResultBallPanel resultBallPanel;

		public ItemWrapper(View itemView) {
			ButterKnife.bind(this, itemView);
			this.itemView = itemView;
			setupViews(); 
		}
		
		/**
		 * Plan numbers come as one string in which '#' separates the blue part from the red part.
		 * For example, "03,08,12,19,25,31#09" becomes seven parts, with Integer.valueOf giving 3 …
		 * 31 as red and 9 as blue. Fewer than seven parts, or a part that is not a number, throws.
		 */
		private void bindData(int position){
			NumberPool pool = pools.get(position);
			List<String> numbers = Arrays.asList(pool.getNumber().replace("#", ",").split(",")) ;
			// Reused rows still hold the previous plan's balls, so the panel is emptied before new
			// ones are added.
			resultBallPanel.clearBalls();
			for(int i=0;i<6;i++){
				resultBallPanel.addBall(ColorType.Red.getCode(), Integer.valueOf(numbers.get(i)));
			}
			resultBallPanel.addBall(ColorType.Blue.getCode(), Integer.valueOf(numbers.get(6)));
			resultBallPanel.setMarkedBalls(redMarked,blueMarked);
			int res,color;
			String txt ;
			Drawable drawable ;
			// Status is compared with enum ordinals. Fixed and Unlock get their own icon, text and
			// colour, and any other value falls into the locked branch.
			if(pool.getStatus() == LockState.Fixed.ordinal()){
				res = R.drawable.my1772planstatus_fix;
				txt = context.getString(R.string.my1772_status_fixed);
				color = R.color.my1772_separe_fix;
			}else if(pool.getStatus() == LockState.Unlock.ordinal()){
				res = R.drawable.my1772planstatus_unlock;
				txt = context.getString(R.string.my1772_status_unlocked);
				color = R.color.my1772_separe_unlock;
			}else{
				res = R.drawable.my1772planstatus_lock;
				txt = context.getString(R.string.my1772_status_locked);
				color = R.color.my1772_separe_lock;
			}
			// setCompoundDrawables uses the drawable's bounds as given, so without setBounds the
			// icon would not be sized; here it gets a scaled 37×37 box.
			drawable = context.getResources().getDrawable(res);
			drawable.setBounds(0, 0, DimenUtils.getScaledSize(37), DimenUtils.getScaledSize(37));
			txtStatus.setText(txt);
			txtStatus.setCompoundDrawables(drawable, null, null, null);
			txtStatus.setCompoundDrawablePadding(DimenUtils.getScaledSize(10));
			this.separeLine.setBackgroundColor(context.getResources().getColor(color));
		}

		/**
		 * Runs once per inflated row, not per bind, so it holds only fixed styling that does not
		 * depend on the item.
		 */
		private void setupViews() {
			this.itemView.setPadding(0, 20, 0, 20);
			this.resultBallPanel.setHollowMode(true, false);
			
			ViewFinders.view()
			.height(36).width(5)
			.marginLeft(24)
			.apply(this.separeLine);
			
			ViewFinders.textView()
			.textSize(26).marginLeft(10).padding(10, 0, 10, 0)
			.apply(this.txtStatus);
			
			ViewFinders.view()
			.width(452)
			.apply(this.resultBallPanel);
		}
	}
}
