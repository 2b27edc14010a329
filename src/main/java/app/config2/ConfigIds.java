/*
 * Supplies screen-scaled sizes for layout and text, each computed once from a fixed design number
 * by ScreenAdapter.getInstanceCached().scaleInt and then kept in its own static field. Every
 * scaled getter follows the same lazy pattern, with 0 meaning not yet computed, so the first call
 * fixes the value and later changes in the adapter are not seen. getButtonTextSize reuses the
 * textSize28 cache, while lineWidth is a constant 1 that is never scaled.
 */
package app.config2;

import app.common2.ScreenAdapter;

/**
 * 各项值在首次访问时经 ScreenAdapter 换算后缓存
 */
public class ConfigIds {

    /**
     * Zero marks the cache as empty, so if scaleInt(24) itself returned 0 the value would be
     * recomputed on every call instead of cached.
     */
    private static int spacing24 = 0;

    public static int getSpacing24() {
        if (spacing24 == 0) {
            // Example: if scaleInt(24) returns 36 here, this call and all later calls return 36
            // without consulting the adapter again.
            spacing24 = ScreenAdapter.getInstanceCached().scaleInt(24);
        }
        return spacing24;
    }

    private static int spacing16 = 0;

    public static int getSpacing16() {
        if (spacing16 == 0) {
            spacing16 = ScreenAdapter.getInstanceCached().scaleInt(16);
        }
        return spacing16;
    }

    /**
     * Same design input as spacing24 but a separate field, so the two are computed independently,
     * each on its own first use.
     */
    private static int padding24 = 0;

    public static int getPadding24() {
        if (padding24 == 0) {
            padding24 = ScreenAdapter.getInstanceCached().scaleInt(24);
        }
        return padding24;
    }

    private static int margin32 = 0;

    public static int getMargin32() {
        if (margin32 == 0) {
            margin32 = ScreenAdapter.getInstanceCached().scaleInt(32);
        }
        return margin32;
    }

    private static int padding48 = 0;

    public static int getPadding48() {
        if (padding48 == 0) {
            padding48 = ScreenAdapter.getInstanceCached().scaleInt(48);
        }
        return padding48;
    }

    private static int size76 = 0;

    public static int getSize76() {
        if (size76 == 0) {
            size76 = ScreenAdapter.getInstanceCached().scaleInt(76);
        }
        return size76;
    }

    private static int textSize36 = 0;

    public static int getTextSize36() {
        if (textSize36 == 0) {
            textSize36 = ScreenAdapter.getInstanceCached().scaleInt(36);
        }
        return textSize36;
    }

    private static int textSize28 = 0;

    public static int getTextSize28() {
        if (textSize28 == 0) {
            textSize28 = ScreenAdapter.getInstanceCached().scaleInt(28);
        }
        return textSize28;
    }

    private static int textSize21 = 0;

    public static int getTextSize21() {
        if (textSize21 == 0) {
            textSize21 = ScreenAdapter.getInstanceCached().scaleInt(21);
        }
        return textSize21;
    }

    private static int textSize39 = 0;

    public static int getTextSize39() {
        if (textSize39 == 0) {
            textSize39 = ScreenAdapter.getInstanceCached().scaleInt(39);
        }
        return textSize39;
    }

    /**
     * Starts at 1 rather than 0 and is never passed through ScreenAdapter, so it stays 1 on every
     * screen.
     */
    private static int lineWidth = 1;

    public static int getLineWidth() {
        return lineWidth;
    }

    private static int cellTextSize = 0;

    /**
     * Uses the same input as getTextSize28 but keeps its own cache.
     */
    public static int getCellTextSize() {
        if (cellTextSize == 0) {
            cellTextSize = ScreenAdapter.getInstanceCached().scaleInt(28);
        }
        return cellTextSize;
    }

    /**
     * 与 getTextSize28 取值相同
     */
    public static int getButtonTextSize() {
        // Shares the textSize28 field, so calling either getter fills the cache for both.
        return getTextSize28();
    }

    private static int padding16 = 0;

    /**
     * Uses the same input as getSpacing16 but keeps its own cache.
     */
    public static int getPadding16() {
        if (padding16 == 0) {
            padding16 = ScreenAdapter.getInstanceCached().scaleInt(16);
        }
        return padding16;
    }

    /**
     * Same input as margin32 with its own field, so calling this getter never fills margin32, and
     * calling getMargin32 never fills this one.
     */
    private static int legacyMargin32 = 0;

    @Deprecated
    public static int getLegacyMargin32() {
        if (legacyMargin32 == 0) {
            legacyMargin32 = ScreenAdapter.getInstanceCached().scaleInt(32);
        }
        return legacyMargin32;
    }

}
