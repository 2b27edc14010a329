/*
 * Finds the install channel by scanning the app's own package file for the first entry whose name
 * starts with META-INF/channel, then taking the text after the first underscore. getChannel caches
 * a non-empty result.
 */
package com.os.soft.osssq.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    private static final String CHANNEL_PREFIX = "META-INF/channel";

    /**
     * Starts empty, and an empty read result never counts as cached, so a package with no channel
     * entry is scanned again on every getChannel call.
     */
    private static String channelCache = "";
    public static String getChannel(Context context) {
        if(TextUtils.isEmpty(channelCache)) {
            channelCache = readChannel(context);
        }
        return channelCache;
    }

    public static String readChannel(Context context) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String ret = "";
        ZipFile zipfile = null;
        try {
            // sourceDir is the path of the installed package archive, which is a zip file; an
            // IOException here leaves ret empty, and the channel comes back empty.
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while(entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry)entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(CHANNEL_PREFIX)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Takes the second "_" segment: META-INF/channel_abc gives abc, and META-INF/channel_a_b
        // gives a. An empty ret, or a name with no underscore, splits into one segment and gives
        // an empty channel.
        String[] split = ret.split("_");
        String channel = "";
        if (split != null && split.length >= 2) {
            channel = split[1];
        }

        return channel;
    }
}
