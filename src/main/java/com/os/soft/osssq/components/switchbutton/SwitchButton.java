/*
 * Draws a two-state toggle entirely in onDraw and sizes it to a 50 by 28 dp default plus padding.
 * CompoundButton handles taps and the checked state. Each draw reads isChecked() to pick the track
 * color and the side the thumb sits on. The class also keeps its own copy of the checked-change
 * listener, so setChecked(checked, false) can detach it and reattach it around a silent state
 * change.
 */
package com.os.soft.osssq.components.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch drawn as a rounded track with a round thumb; a tap toggles it.
 */
public class SwitchButton extends CompoundButton {

	/**
	 * Track colors for the checked and unchecked states; onDraw always paints the thumb white.
	 */
	private static final int ON_COLOR = Color.parseColor("#e84b3c");
	private static final int OFF_COLOR = Color.parseColor("#cccccc");

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	/**
	 * Copy of the listener passed to the parent, kept so a silent setChecked can restore it after
	 * clearing it.
	 */
	private OnCheckedChangeListener checkedChangeListener;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setFocusable(true);
		// With no button or background drawable left, onDraw is the only visual.
		setButtonDrawable(null);
		setBackgroundDrawable(null);
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
		super.setOnCheckedChangeListener(listener);
	}

	/**
	 * @param trigger false sets the state without telling the checked-change listener
	 */
	public void setChecked(boolean checked, boolean trigger) {
		if (trigger) {
			setChecked(checked);
			return;
		}
		// With the parent's listener cleared, the state change below fires no callback. The stored
		// copy is then restored, even if it is null.
		super.setOnCheckedChangeListener(null);
		setChecked(checked);
		super.setOnCheckedChangeListener(checkedChangeListener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Example: at density 2.0 with no padding, the wanted size is 100 by 56 px. resolveSize
		// lets an exact spec, or a smaller at-most spec, override this size.
		int width = (int) (50 * density) + getPaddingLeft() + getPaddingRight();
		int height = (int) (28 * density) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		// Half the track height, so the track ends are semicircles and the thumb fits between the
		// top and bottom edges.
		float radius = rect.height() / 2;
		paint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
		canvas.drawRoundRect(rect, radius, radius, paint);
		// The thumb radius is 85% of the track radius. For a 56 px track, the radius is 28, the
		// inset 4.2 and the thumb radius 23.8.
		float inset = radius * 0.15f;
		// When checked, the thumb center sits one radius in from the right end; otherwise it sits
		// one radius in from the left end.
		float cx = isChecked() ? rect.right - radius : rect.left + radius;
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, rect.centerY(), radius - inset, paint);
	}
}
