/*
 * Oval marker for repeated red numbers in BallBarChart. draw sets the paint color each time before
 * drawing, so any color set through getPaint() elsewhere is overwritten.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

class OvalDrawable extends ShapeDrawable {

    final BallBarChart owner;

    OvalDrawable(BallBarChart owner, Shape shape) {
        super(shape);
        this.owner = owner;
    }

    @Override public void draw(Canvas canvas) {
        getPaint().setColor(Color.parseColor("#ffb400"));
        super.draw(canvas);
    }
}
