/*
 * Oval drawable for a blue ball. It sets the paint to the blue ball colour from resources each
 * time it draws, then lets ShapeDrawable paint the shape.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

import com.pelrimex.lottery.R;

final class BlueBallDrawable extends ShapeDrawable {
	final Context context;

	BlueBallDrawable(Shape s, Context context) {
		super(s);
		this.context = context;
	}

	@Override
	public void draw(Canvas canvas) {
		// The colour is looked up again on every draw, so the drawable can be built before it is
		// first painted.
		this.getPaint().setColor(context.getResources().getColor(R.color.blue_ball));
		super.draw(canvas);
	}
}
