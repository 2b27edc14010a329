package com.os.soft.osssq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley image loaders, one per key, each with its own memory cache, so the cache behind one key
 * (e.g. the user's own avatar) can be dropped on its own.
 */
public class ImageLoaderUtils {

	public enum AvatarType {
		MineAva, ExpertAva
	}

	private static final String DEFAULT_KEY = "imageLoaderKey_Default";

	private static RequestQueue requestQueue;

	private static final Map<String, ImageLoader> loaders = new HashMap<String, ImageLoader>();

	public static ImageLoader getLoader(Context context) {
		return getLoaderByKey(context, DEFAULT_KEY);
	}

	public static synchronized ImageLoader getLoaderByKey(Context context, String key) {
		ImageLoader loader = loaders.get(key);
		if (loader == null) {
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(context.getApplicationContext());
			}
			loader = new ImageLoader(requestQueue, new BitmapCache());
			loaders.put(key, loader);
		}
		return loader;
	}

	public static synchronized void removeLoader(String key) {
		loaders.remove(key);
	}

	private static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

		BitmapCache() {
			super(4 * 1024 * 1024);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}

		@Override
		public Bitmap getBitmap(String url) {
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}
}
