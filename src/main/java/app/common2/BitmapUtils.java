package app.common2;

import app.common.Constants2;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import app.common.AppEnvironment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 
 * 图片实用工具类
 * 
 */
public class BitmapUtils {
	/**
	 * Fraction of the source height that is mirrored below it. A 100 px tall image gets a 20 px
	 * reflection.
	 */
	private static final float REFLECTION_RATIO = 0.2f; // 图片倒影高度占位图高度的比例
	/**
	 * Gap in pixels left transparent between the image and its reflection.
	 */
	private static final int REFLECTION_GAP = 4; // 图片和倒影之间的间距

	private BitmapUtils() {
		super();
	}

	/**
	 * 使BitmapDrawable产生倒影
	 * 
	 * @param originalDrawalbe
	 * @return BitmapDrawable 原图为空时返回原对象
	 */
	public static BitmapDrawable reflectDrawable(BitmapDrawable originalDrawalbe) {
		// When the drawable holds no bitmap, the same drawable is returned unchanged.
		BitmapDrawable reflectionDrawable = originalDrawalbe;
		if (originalDrawalbe == null) {
			return null;
		}
		Bitmap originalImage = originalDrawalbe.getBitmap();
		if (originalImage != null) {
			Bitmap reflectionImage = createReflection(originalImage);
			// The source bitmap is recycled after the copy is made, so the drawable passed in can
			// no longer be drawn. Callers must use only the returned drawable.
			originalImage.recycle(); // 释放原图资源
			reflectionDrawable = new BitmapDrawable(reflectionImage);
		}
		return reflectionDrawable;
	}

	/**
	 * 对图片进行旋转
	 * 
	 * @param bitmap
	 * @param degrees
	 * @return Bitmap
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		Bitmap newBitmap = null;
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (bitmap != null) {
			// Brings the angle into 0..360. For example, -90 becomes 270 and 450 becomes 90.
			// Exactly 360 is left as is, which rotates the same as 0.
			while (degrees < 0) {
				degrees = degrees + 360;
			}
			while (degrees > 360) {
				degrees = degrees - 360;
			}
			Matrix m = new Matrix();
			// Rotates about the centre. The matrix form of createBitmap sizes the result to the
			// rotated bounds, so at 90 or 270 degrees the width and height swap.
			m.preRotate(degrees, width / 2.0f, height / 2.0f);
			newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, true);
		}
		return newBitmap;
	}

	/**
	 * Returns a new ARGB bitmap holding the image, a gap, and a faded mirror of its bottom strip.
	 * The source is not recycled here. For a 100x100 source the result is 100x124: the strip is
	 * rows 80..100, drawn flipped at rows 104..124.
	 */
	public static Bitmap createReflection(Bitmap originalImage) {
		Bitmap finalReflection = null;
		if (originalImage == null) {
			return null;
		}
		final int reflectionGap = REFLECTION_GAP;
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		Matrix matrix = new Matrix();
		// The vertical flip is applied while the bottom strip is cut out, so the strip comes out
		// upside down in one step.
		matrix.preScale(1, -1);

		// Create a Bitmap with the flip matrix applied to it.
		// We only want the bottom part of the image.
		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0,
				(int) (height * (1 - REFLECTION_RATIO)), width,
				(int) (height * REFLECTION_RATIO), matrix, false);

		// Create a new bitmap with same width but taller to fit reflection
		finalReflection = Bitmap.createBitmap(width, (int) (height * (1 + REFLECTION_RATIO) + reflectionGap),
				Bitmap.Config.ARGB_8888);

		// Create a new Canvas with the bitmap that's big enough for
		// the image plus gap plus reflection
		Canvas canvas = new Canvas(finalReflection);
		// Draw in the original image
		canvas.drawColor(0x00000000);
		// The original is drawn first at the top, so the reflection and the fade below never
		// overlap it.
		canvas.drawBitmap(originalImage, 0, 0, null);
		// Draw in the reflection
		canvas.drawBitmap(reflectionImage, 0f, height + reflectionGap, null);

		// Create a shader that is a linear gradient that covers the reflection
		Paint paint = new Paint();
		// With DST_IN only the gradient's alpha matters. Reflection pixels keep about 0xb0 alpha
		// next to the image and fade toward 0x25 further down.
		LinearGradient shader = new LinearGradient(0, originalImage.getHeight(),
				0, finalReflection.getHeight() + reflectionGap,
				0xb0ffffff, 0x25ffffff, Shader.TileMode.CLAMP);
		// Set the paint to use this shader (linear gradient)
		paint.setShader(shader);
		// Set the Transfer mode to be porter duff and destination in
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// Draw a rectangle using the paint with our linear gradient
		paint.setAntiAlias(true);
		// The fade rectangle starts below the gap, so the original image above keeps full opacity.
		canvas.drawRect(0, height + reflectionGap, width, finalReflection.getHeight(), paint);

		// Only the temporary flipped strip is freed here. The caller still owns originalImage.
		reflectionImage.recycle(); // 释放倒影图资源
		return finalReflection;
	}

	/**
	 * 读取资源文件并将其转换为Drawable对象，同时按照指定的宽和高进行缩放处理
	 * 
	 * @param context
	 * @param id
	 * @param desiredWidth
	 * @param maxDesiredHeight
	 * @return Drawable
	 */
	public static Drawable loadResourceScaled(Context context, int id, int desiredWidth, int maxDesiredHeight) {
		// Ids 0 and -1 are treated as no resource.
		if (id == 0 || id == -1 || context == null)
			return null;
		InputStream is;

		try {
			ContentResolver resolver = context.getContentResolver();
			if (resolver == null) {
				return null;
			}
			Resources res = context.getResources();
			String pkgName = res.getResourcePackageName(id);
			String type = res.getResourceTypeName(id);
			String entryName = res.getResourceEntryName(id);
			// An android.resource URI of the form package/type/entry lets the ContentResolver open
			// the raw resource bytes. Any lookup or open failure returns null.
			Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
					+ "://" + pkgName + "/" + type + "/" + entryName);
			is = resolver.openInputStream(uri);
		} catch (Exception e) {
			return null;
		}
		// Unlike loadResourceSampled, the image is decoded at full size and then stretched to
		// exactly the requested size.
		return decodeScaled(context, is, desiredWidth, maxDesiredHeight);
	}

	/**
	 * 从资源ID中加载图片并将其转换为Drawable图片，同时按照指定的宽和高进行采样处理
	 * 
	 * @param context
	 * @param id
	 * @param desiredWidth
	 * @param maxDesiredHeight
	 * @return Drawable
	 */
	public static Drawable loadResourceSampled(Context context, int id,
			int desiredWidth, int maxDesiredHeight) {

		if (id == 0 || id == -1 || context == null)
			return null;
		InputStream is;

		try {
			ContentResolver resolver = context.getContentResolver();
			if (resolver == null) {
				return null;
			}
			Resources res = context.getResources();
			String pkgName = res.getResourcePackageName(id);
			String type = res.getResourceTypeName(id);
			String entryName = res.getResourceEntryName(id);
			Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
					+ "://" + pkgName + "/" + type + "/" + entryName);
			is = resolver.openInputStream(uri);
		} catch (Exception e) {
			return null;
		}
		return decodeSampled(context, is, desiredWidth, maxDesiredHeight);
	}

	/**
	 * 根据图片路径创建Drawable对象
	 * 
	 * @param context
	 * @param path
	 * @param reqWidth
	 * @param reqHeight
	 * @return Drawable
	 */
	public static Drawable loadPath(Context context, String path,
			int reqWidth, int reqHeight) {
		if (path == null || path.trim().length() == 0)
			return null;
		if (context == null)
			return null;
		Drawable icon = null;
		InputStream is;
		try {
			is = path.startsWith("/") ? new FileInputStream(path) : FileUtils.openAsset(path);
		} catch (Exception e) {
			return null;
		}
		icon = decodeSampled(context, is, reqWidth, reqHeight);
		return icon;
	}

	/**
	 * 从输入流中读取图片到Drawable且将其按照指定的宽高进行采样处理
	 * 
	 * @param context
	 * @param is
	 * @param reqWidth
	 * @param reqHeight
	 * @return Drawable
	 */
	public static Drawable decodeSampled(Context context, InputStream is,
			int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options options;
		int inSampleSize = 1;
		final int height;
		final int width;
		try {
			options = new BitmapFactory.Options();
			// The bounds-only pass allocates no pixels; it just fills outWidth and outHeight. The
			// stream is rewound after it, so the pixel decode reads the image from its start.
			options.inJustDecodeBounds = true;
			is = new BufferedInputStream(is);
			is.mark(Integer.MAX_VALUE);
			BitmapFactory.decodeStream(is, null, options);
			is.reset();
			// Raw height and width of image
			height = options.outHeight;
			width = options.outWidth;
		} catch (Exception e) {
			Log.e(Constants2.StringConstants.LOG_TAG,
					"IOException caught while opening stream", e);
			return null;
		}

		// Calculate inSampleSize
		if (height > reqHeight || width > reqWidth) {
			// Doubles the sample size until both sides fit. A 1000x800 image with a 300x300
			// request gives 4, decoding at 250x200.
			while ((height / inSampleSize) > reqHeight
					|| (width / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		// New options so inJustDecodeBounds is false for the pixel decode.
		options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;
		BitmapDrawable dr = null;
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
			// A decode that yields no bitmap returns null rather than an empty drawable.
			dr = bitmap != null ? new BitmapDrawable(bitmap) : null;
		} catch (Exception e) {
		}
		return dr;
	}

	/**
	 * 从资源文件流中读取图片并且将其按照指定的宽和高进行缩放处理
	 * 
	 * @param context
	 * @param is
	 * @param reqWidth
	 * @param reqHeight
	 * @return Drawable
	 */
	public static Drawable decodeScaled(Context context, InputStream is,
			int reqWidth, int reqHeight) {
		BitmapDrawable dr = null;
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// Any exception from decode or scaling is logged and null is returned.
			bitmap = scaleBitmap(context, bitmap, reqWidth, reqHeight);
			dr = new BitmapDrawable(bitmap);
		} catch (Exception e) {
			Log.e(Constants2.StringConstants.LOG_TAG, "\u7f29\u653e\u56fe\u7247\u65f6\u51fa\u73b0\u9519\u8bef\uff01", e);
		}
		return dr;
	}

	/**
	 * 缩放一个图片，将其大小设置为指定的宽和高
	 * 
	 * @param context
	 * @param origin
	 * @param desiredWidth
	 *            目标宽度
	 * @param desiredHeight
	 *            目标高度
	 * @return Bitmap
	 */
	public static Bitmap scaleBitmap(Context context, Bitmap origin,
			int desiredWidth, int desiredHeight) {
		try {
			int w = origin.getWidth();
			int h = origin.getHeight();
			Matrix matrix = new Matrix();
			// 计算缩放比例
			float sx = (float) desiredWidth / w;
			float sy = (float) desiredHeight / h;
			matrix.postScale(sx, sy); // 长和宽放大缩小的比例
			Bitmap resizedImage = Bitmap
					.createBitmap(origin, 0, 0, w, h, matrix, true);
			//根据实际的像素密度比率调整图片的像素密度
			if (AppEnvironment.density > 1.0f) {
				resizedImage
						.setDensity((int) (resizedImage.getDensity() / AppEnvironment.density));
			}
			return resizedImage;
		} catch (Exception e) {
			Log.e(Constants2.StringConstants.LOG_TAG, "\u7f29\u653e\u56fe\u7247\u65f6\u51fa\u73b0\u9519\u8bef\uff01", e);
		}
		return null;
	}

	/**
	 * 将一个图片转换为圆角边框
	 * 
	 * @param bitmap
	 * @param pixels
	 *            圆角的弧度
	 * @return Bitmap
	 */
	public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);
		final RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFFFFFFFF);
		// pixels is the corner radius on both axes. The white rounded shape acts as the mask.
		canvas.drawRoundRect(rectF, pixels, pixels, paint);
		// SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn; the corners stay
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Drawable转换为Bitmap
	 * 
	 * @param drawable
	 * @return Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// A drawable with no intrinsic size reports -1, so its current bounds are used instead.
		if (width < 0 || height < 0) {
			Rect rect = drawable.getBounds();
			if (rect != null) {
				width = rect.right - rect.left;
				height = rect.bottom - rect.top;
			} else {
				return null;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawARGB(0, 0, 0, 0); // 先清除
		// This permanently changes the caller's drawable bounds to 0,0,width,height.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 将Bitmap对象转换为图片文件的二进制数据
	 * 
	 * @param bitmap
	 * @param quality
	 * @return byte[]
	 */
	public static byte[] bitmapToPngBytes(Bitmap bitmap,int quality) {
		ByteArrayOutputStream output = null;
		output = new ByteArrayOutputStream();
		// PNG is lossless, so Bitmap.compress ignores quality for this format.
		bitmap.compress(Bitmap.CompressFormat.PNG, quality, output);
		return output.toByteArray();
	}
}
