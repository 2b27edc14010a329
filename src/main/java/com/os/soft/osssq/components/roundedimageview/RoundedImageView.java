/*
 * Clips a Volley network image view to a rounded rectangle before the parent draws the image. The
 * radius comes from the layout attribute or from setCornerRadius. onDraw rebuilds the clip path
 * from the current size on each pass, so a resize needs no extra step.
 */
package com.os.soft.osssq.components.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrimex.lottery.R;

/**
 * NetworkImageView whose image is clipped to a rectangle with rounded corners (riv_corner_radius).
 */
public class RoundedImageView extends NetworkImageView {

    /**
     * Radius in pixels. At 0 or below, clipping is skipped and the view draws exactly like its
     * parent.
     */
    private float cornerRadius = 0;

    /**
     * Reused across draws so onDraw allocates nothing; reset before each rebuild.
     */
    private final Path clipPath = new Path();

    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        // Returns the typed array to the system pool, so it must not be read after this point.
        a.recycle();
    }

    /**
     * Takes pixels. invalidate() schedules a redraw so the new radius shows at once.
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            // The clip must come before super.onDraw, because a clip limits only what is drawn
            // after it.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
