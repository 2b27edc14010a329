/*
 * Shows a network or local image clipped to a rounded shape, in a view whose height is forced to
 * equal its measured width. onMeasure builds the clipping path and radius from that width, and
 * onDraw uses them in one of two ways, chosen by the SDK level read at construction. From API 11
 * it draws the image into a layer and erases everything outside the path; below that it draws a
 * black rounded shape and paints the image over it with SRC_IN. A bitmap passed to
 * setLocalImageBitmap is reapplied after each layout until setImageUrl is called.
 */
package com.os.soft.osssq.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class RoundImageView extends NetworkImageView{
	public RoundImageView(Context context) {
		super(context);
		init();
	}



	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private Point size = new Point();

	Paint paint = new Paint();
	Path path;
	float radius;

	/**
	 * Every constructor calls init, which overwrites this with the running SDK level.
	 */
	int sdkVersion = 8;

	@TargetApi(11)
	private void init() {
		sdkVersion = Build.VERSION.SDK_INT;

		if(isApi11OrLater()) {
			// CLEAR makes every pixel this paint covers transparent, which onDraw uses to cut away
			// the area outside the path.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			paint.setAntiAlias(true);
		}

	}

	private boolean isApi11OrLater() {
		return sdkVersion >= 11;
	}


	@Override
	public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

		// Below API 11 the drawable's own paint is kept, so the SRC_IN mode onDraw sets on it
		// applies when the base class draws the bitmap.
		if (drawable instanceof BitmapDrawable && !isApi11OrLater()) {
			paint = ((BitmapDrawable) drawable).getPaint();
			paint.setAntiAlias(true);
		}
	}

	PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	private RectF bounds = new RectF();
	
    private  void updatePath(int w, int h) {
        path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), w, w, Path.Direction.CW);
        // Inverse fill covers everything outside the rounded rectangle, and that is the part the
        // CLEAR paint erases.
        path.setFillType(Path.FillType.INVERSE_WINDING); 
    }
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		// Height is set to the width, so the view is square whatever the image's shape.
		setMeasuredDimension(w, w);

		size.x = w;
		size.y = h;
		this.radius = size.x;

        updatePath(size.x, size.x);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if ( isInEditMode() ) {
			super.onDraw(canvas);
			return;
		}
		
		if (isApi11OrLater()) {
			// The separate layer keeps the erase from clearing whatever lies under the view;
			// restoreToCount composites the clipped result back.
			int  saved =canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), 255,  
	                	Canvas.HAS_ALPHA_LAYER_SAVE_FLAG);
				super.onDraw(canvas);
			if (path != null) {
				canvas.drawPath(path, paint);
			}
			canvas.restoreToCount(saved);
		} else {
			if (radius <= 0) {
				return;
			}
			bounds.set(0,0, getWidth(), getHeight());
			int saved = canvas.saveLayer(bounds, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.BLACK);
			canvas.drawRoundRect(bounds, radius, radius, paint);
			Xfermode xfermodePaint = paint.getXfermode();
			// SRC_IN keeps the image only where the black shape was just drawn; the previous mode
			// is put back afterwards.
			paint.setXfermode(srcInXfermode);

			super.onDraw(canvas);

			paint.setXfermode(xfermodePaint);
			canvas.restoreToCount(saved);
		}
	}
	/**
	 * 加载本地图片
	 */
	private Bitmap localBitmap; 
	private boolean hasLocalBitmap;
	public void setLocalImageBitmap(Bitmap bitmap) {
		// Each RoundImageView keeps its own bitmap.
		this.localBitmap = bitmap; 
		if(localBitmap!=null){
		    hasLocalBitmap =true;
		}
		requestLayout();
	}


	@Override
	public void setImageUrl(String url, ImageLoader imageLoader) {
		// Clearing the flag stops onLayout from replacing the network image with the earlier local
		// bitmap.
		hasLocalBitmap = false;
		super.setImageUrl(url, imageLoader);
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Reapplied after the base layout, which can start loading the URL image, so the local
		// bitmap stays shown.
		if(hasLocalBitmap){
			setImageBitmap(localBitmap);
		}
	}
}
