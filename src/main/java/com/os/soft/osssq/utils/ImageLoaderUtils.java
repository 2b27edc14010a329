/*
 * Hands out one Volley ImageLoader per key, each with its own in-memory bitmap cache, all sharing
 * one request queue created lazily.
 */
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
 * 图片加载器：每个key一个带内存缓存的ImageLoader，共用一个请求队列。
 */
public class ImageLoaderUtils {

    /** 头像的种类，决定用哪一个加载器。 */
    public enum AvatarType {
        MineAva, ExpertAva
    }

    private static final String DEFAULT_KEY = "imageLoaderKey_Default";
    /**
     * Guarded by the class lock through the synchronized methods.
     */
    private static final Map<String, ImageLoader> loaders = new HashMap<String, ImageLoader>();
    private static RequestQueue requestQueue;

    public static ImageLoader getLoader(Context context) {
        return getLoaderByKey(context, DEFAULT_KEY);
    }

    public static synchronized ImageLoader getLoaderByKey(Context context, String key) {
        ImageLoader loader = loaders.get(key);
        if (loader == null) {
            if (requestQueue == null) {
                // Built from the application context, so the shared queue does not hold the
                // calling screen.
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            loader = new ImageLoader(requestQueue, new BitmapCache());
            loaders.put(key, loader);
        }
        return loader;
    }

    /** 丢弃key对应的加载器和它缓存的图片。 */
    public static synchronized void removeLoader(String key) {
        // The shared request queue stays; only the loader and its cache are dropped.
        loaders.remove(key);
    }

    private static class BitmapCache implements ImageLoader.ImageCache {
        /**
         * Limited by total bitmap bytes, 4 MiB: a 500x500 ARGB_8888 bitmap takes 1,000,000 bytes,
         * so about four fit before the least recently used go.
         */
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
