/*
 * Queues downloads through the system DownloadManager into the public Download directory, over
 * WiFi or mobile networks, as APK files whose names start with FILE_PREFIX. It can later look up
 * the local URI of a finished download by its id. isDownloadFile recognises these files by the
 * same prefix.
 */
package com.os.soft.osssq.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

public class DownloadUtils {
    static final String TAG = "DownloadUtils";

    private static final String MIME_TYPE_APK = "application/vnd.android.package-archive";
    private static final String APK_SUFFIX = ".apk";

    /**
     * Decimal text of String.hashCode for "OS_". Java specifies this hash, so the text stays the
     * same across runs and devices, and isDownloadFile can match it later.
     */
    public static final String FILE_PREFIX = String.valueOf("OS_".hashCode()); // "OS_"的hash值

    /**
     * 下载文件到Download目录下，支持移动网络
     * 
     * @param context 上下文
     * @param url 下载的链接
     * @param name 下载的文件名称
     */
    public static void download(Context context, String url, String name) {
        DebugLog.log(context, url, name);
        Log.d(TAG, "开始下载 ：url：" + url + " name: " + name);

        DownloadManager.Request request = buildRequest(Uri.parse(url), name);
        // The id returned by enqueue is neither kept nor returned to the caller.
        getDownloadManager(context).enqueue(request);
    }

    /**
     * 获取某个下载的本地文件位置
     */
    public static Uri getDownloadedUri(Context context, long downloadId) {
        Cursor c = queryDownload(context, downloadId);
        try {
            // The query only matches downloads with STATUS_SUCCESSFUL, so an unknown id, or one
            // that is still running or has failed, gives an empty cursor and null.
            if (!c.moveToFirst()) {
                return null;
            } else {
                return Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            }
        } finally {
            if (c != null)
                c.close();
        }
    }

    private static Cursor queryDownload(Context context, long downloadId) {
        DownloadManager.Query query = buildQuery(downloadId);
        return getDownloadManager(context).query(query);
    }

    /**
     * 文件名称
     */
    private static final String toDownloadFileName(String name) {
        // Adds .apk only when it is missing, then prepends the prefix: "game" and "game.apk" both
        // become FILE_PREFIX + "game.apk".
        String suffixName = name.endsWith(APK_SUFFIX) ? name : name + APK_SUFFIX;
        return FILE_PREFIX + suffixName;
    }

    public static boolean isDownloadFile(String name) {
        // Matches the prefix anywhere in the name, not only at the start.
        return name.contains(FILE_PREFIX);
    }

    private static DownloadManager.Request buildRequest(Uri uri, String name) {
        // The file on disk gets the prefixed name, while the notification title shows the plain
        // name as given.
        return new DownloadManager.Request(uri).setAllowedNetworkTypes(getAllowedNetworkTypes())
                // 下载完成后，保存到Download目录下
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        toDownloadFileName(name))
                // 下载过程和完成后，在通知栏可见
                .setVisibleInDownloadsUi(true).setMimeType(MIME_TYPE_APK)
                // 通知栏显示的标题
                .setTitle(name)
                // 通知栏显示的说明
                .setDescription("正在努力下载中...");
    }

    private static DownloadManager getDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private static int getAllowedNetworkTypes() {
        return DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE;
    }

    /**
     * 构建查询已成功下载的文件的条件
     */
    private static DownloadManager.Query buildQuery(long... downloadIds) {
        // Takes varargs so several ids can be filtered at once; queryDownload passes a single id.
        return new DownloadManager.Query().setFilterById(downloadIds).setFilterByStatus(
                DownloadManager.STATUS_SUCCESSFUL);
    }
}
