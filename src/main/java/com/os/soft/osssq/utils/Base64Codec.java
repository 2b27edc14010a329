/*
 * Converts bytes to Base64-style text and back using the 64-character table in alphabet. encode
 * packs every three bytes into four characters, pads the tail with '=' and adds a space after
 * every 60 characters. decode skips those spaces, maps characters back through decodeMap and
 * unpacks each four characters into up to three bytes.
 */
package com.os.soft.osssq.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class Base64Codec {//字符转换

    /**
     * Index i holds the character for the 6-bit value i. decodeMap is built from the same order,
     * so the two must stay in step.
     */
    private static final char[] alphabet =
            "ghijk67stuJKLM89rvwxyzAlmnOUV+/abcdefPQRSTopqCDEFG012345BHINWXYZ".toCharArray();//base64

    /**
     * Filled lazily by decodeChar on its first call and reused by every later decode.
     */
    private static HashMap<Character, Integer> decodeMap = new HashMap<>();//构造hashmap

    public static String encode(byte[] in) {//字节数组转base64
        int iLen = in.length;
        StringBuffer out = new StringBuffer(in.length * 3/2);
        int ip = 0;
        // The loop runs while at least three bytes remain. Afterwards ip is iEnd+1, iEnd+2 or
        // iEnd+3, for two, one or zero leftover bytes. With 5 bytes, iEnd is 2, one group is read,
        // and ip stops at 3, so the two-byte branch runs. Empty input gives iEnd -3 and returns an
        // empty string.
        int iEnd = iLen - 3;
        int line = 0;
        while (ip <= iEnd) {
            int i0 = in[ip++] & 0xff;
            int i1 = in[ip++] & 0xff;
            int i2 = in[ip++] & 0xff;
            // For the bytes 0x4D 0x61 0x6E, the four indices come out as 19, 22, 5 and 46.
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out.append(alphabet[o0]);
            out.append(alphabet[o1]);
            out.append(alphabet[o2]);
            out.append(alphabet[o3]);
            line++;
            // After 15 groups, which is 60 characters, a space is added; decode skips it as
            // whitespace.
            if (line >= 15) {
                out.append(" ");
                line= 0;
            }
        }
        if (ip == iEnd+1) {
            int i0 = in[ip++] & 0xff;
            int i1 = in[ip++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2);
            out.append(alphabet[o0]);
            out.append(alphabet[o1]);
            out.append(alphabet[o2]);
            out.append("=");
        } else if (ip == iEnd+2) {
            int i0 = in[ip++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4);
            out.append(alphabet[o0]);
            out.append(alphabet[o1]);
            out.append("==");
        }

        return out.toString();
    }

    public static byte[] decode(String data) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        try {
            decodeToStream(data,os);
        } catch (IOException e) {
            throw new RuntimeException();
        }

        byte[] decodedBytes = os.toByteArray();
        try {
            os.close();
        }
        catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return decodedBytes;
    }

    private static void decodeToStream(String data,OutputStream out) throws IOException {
        int indexPad = 0;
        int length = data.length();
        int c1;
        while (true) {
            // Characters at or below ' ' are skipped only between groups, never inside one. The
            // remaining characters must come in whole groups of four.
            if (indexPad<length && data.charAt(indexPad)<=' ') {
                indexPad++;
            } else if (indexPad == length) {
                break;
            } else {
                // '=' decodes to 0, so padded positions add nothing to c1.
                c1 = (decodeChar(data.charAt(indexPad)) << 18) +
                        (decodeChar(data.charAt(indexPad + 1)) << 12) +
                        (decodeChar(data.charAt(indexPad + 2)) << 6) +
                        (decodeChar(data.charAt(indexPad + 3)));
                int c = 0;
                c = c1 >> 16 & 0xff;
                out.write(c);
                // A '=' in the third position leaves one byte, and one in the fourth leaves two.
                // Either case ends decoding, so any text after the padding is ignored.
                if (data.charAt(indexPad + 2) == '=') {
                    break;
                }
                c = c1 >> 8 & 0xff;
                out.write(c);
                if (data.charAt(indexPad + 3) == '=') {
                    break;
                }
                c = c1 & 0xff;
                out.write(c);
                indexPad = indexPad + 4;
            }
        }
    }

    private static int decodeChar(char c) {
        if (decodeMap.size()==0) {
            for (int i = 0; i < 64; i++) {
                char a = alphabet[i];
                decodeMap.put(a,i);
            }
        }
        int ret = 0;
        if (decodeMap.containsKey(c)) {
            ret = decodeMap.get(c);
        } else if (c == '=') {

        } else {
            // Any character that is neither in alphabet nor '=' stops decoding with a
            // RuntimeException naming it.
            throw new RuntimeException("unexpected code: " + c);
        }
        return ret;
    }
}
