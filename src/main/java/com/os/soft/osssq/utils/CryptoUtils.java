package com.os.soft.osssq.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Packs the data of a share link: the UTF-8 text in URL-safe Base64, one line.
 */
public class CryptoUtils {

    public static String encrypt(String text) throws UnsupportedEncodingException {
        return Base64.encodeToString(text.getBytes("utf-8"), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
