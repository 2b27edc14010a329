/*
 * Shape drawable that sets its paint to a fixed color on every draw, just before ShapeDrawable
 * paints the shape.
 */
package lottery.trendchart;

import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

class ColorShapeDrawable extends ShapeDrawable {
	final int color;
	ColorShapeDrawable(Shape s, int c) { super(s); color = c;}
	@Override
	public void draw(Canvas canvas){
		getPaint().setColor(color);
		super.draw(canvas);
	}
}
