/*
 * Turns a string into the lowercase hex form of its MD5 digest. The string is encoded with the
 * given charset, with the platform default when the charset is null, or with UTF-8 in the
 * one-argument overload.
 */
package com.os.soft.osssq.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String md5Hex(String src, String charsetName) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] bs = charsetName == null ? src.getBytes() : src.getBytes(charsetName);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(bs);
        byte[] md5Bytes = md5.digest();
        /*
          16进制数字
         */
        char[] str = new char[md5Bytes.length * 2];
        int k = 0;
        // 从第一个字节开始，对 MD5 的每一个字节
        // 转换成 16 进制字符的转换
        for (byte b : md5Bytes) {
            // Each byte gives two hex digits, high nibble first. Masking with 0xf drops the sign
            // bits added by widening, so the byte 0xAB gives "ab" and the result is 32 characters
            // long.
            str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
            str[k++] = HEX_DIGITS[b & 0xf];
        }

        return new String(str);
    }

    public static String md5Hex(String src) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return md5Hex(src, "UTF-8");
    }

}
