package com.os.soft.osssq.utils;

import android.util.Log;

import com.os.soft.osssq.activity.ContentPromotionWebViewActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlHostParser {
    public static String parseHost(String url) {
        String host;
        try {
            host = new URL(url).getHost().toLowerCase();
        } catch (MalformedURLException e) {
            host = "game.portal.example";
            Log.e(ContentPromotionWebViewActivity.class.getName(), "", e);
        }
        return host;
    }
}
