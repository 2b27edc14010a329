/*
 * Draws a vertical divider line for chosen column indexes of a grid chart, using an anti-aliased
 * stroke in the divider color. Charts call drawDivider for each column and fall back to their
 * normal column line when it returns false.
 */
package lottery.stats;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import java.util.Collections;
import java.util.List;

/**分割线画笔
 */
public class DividerPainter {
	
	private Paint paint = new Paint();
	
	private final int dividerWidth;
	private final List<Integer> positions;
	
	public DividerPainter(List<Integer> positions, int dividerWidth) {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(TrendChartDimens.DIVIDER_COLOR);
		// The paint is already set up, but zero or negative widths throw before positions and
		// width are stored.
		if( dividerWidth <= 0 ) {
			throw new IllegalArgumentException("dividerWidth must bigger than 0");
		}
		// The list is wrapped rather than copied, so later changes to the caller's list still show
		// here.
		this.positions = Collections.unmodifiableList(positions);
		this.dividerWidth = dividerWidth;
		paint.setStrokeWidth(this.dividerWidth);
	}
	
	public DividerPainter(List<Integer> positions) {
		this(positions, 1);
	}
	
	/**绘制分割线 
	 * @return true 表示绘制分割线了，false：未绘制分割线
	 * */
	public boolean drawDivider(Canvas canvas, int height, int x, int col) {
		// Membership uses Integer equality on the column index, so the order of the list does not
		// matter.
		boolean needDivider = positions.contains(col);
		if( needDivider) {
			canvas.translate(x, 0);
			canvas.drawLine(0, 0, 0, height, paint);
			canvas.restore();
		}
		return needDivider;
	}
	
}
