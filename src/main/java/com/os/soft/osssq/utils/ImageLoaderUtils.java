package com.os.soft.osssq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

/**
 * Volley image loaders kept per key ("imageLoaderKey_Mine", "imageLoaderKey_Expert", ...), each
 * with its own memory cache, so one key's images can be dropped without touching the others.
 */
public class ImageLoaderUtils {

    public enum AvatarType {
        MineAva, ExpertAva
    }

    private static final String defaultKey = "imageLoaderKey_Default";

    private static final HashMap<String, ImageLoader> loaders = new HashMap<String, ImageLoader>();

    public static ImageLoader getLoader(Context context) {
        return getLoaderByKey(context, defaultKey);
    }

    public static synchronized ImageLoader getLoaderByKey(Context context, String key) {
        ImageLoader loader = loaders.get(key);
        if (loader == null) {
            loader = new ImageLoader(Volley.newRequestQueue(context.getApplicationContext()), new BitmapCache());
            loaders.put(key, loader);
        }
        return loader;
    }

    // 清除该key的缓存，下次重新加载
    public static synchronized void removeLoader(String key) {
        loaders.remove(key);
    }

    static class BitmapCache implements ImageLoader.ImageCache {
        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        @Override
        public Bitmap getBitmap(String url) {
            return cache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            cache.put(url, bitmap);
        }
    }
}
