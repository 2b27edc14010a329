/*
 * Each getter returns a fixed dialog size scaled by ScreenAdapter. It scales on the first call and
 * stores the result in its static field, so later calls reuse it. A field still 0 counts as not
 * yet scaled, so a value that scales to 0 is recomputed on every call.
 */
package config;

import app.common2.ScreenAdapter;

/**
 * Text sizes and spacings of the dialogs in pixels, in ScreenAdapter units (720 px wide screen);
 * each value is scaled on first access and cached, as in app.config2.ConfigIds.
 */
public class DimenConfig {

    /**
     * Zero means not yet scaled. Each field has its own cache, even where two getters share an
     * origin such as 28.
     */
    private static int largeTextSize = 0;
    private static int smallTextSize = 0;
    private static int contentTextSize = 0;
    private static int titleTextSize = 0;
    private static int iconPadding = 0;
    private static int marginLarge = 0;
    private static int marginSmall = 0;
    private static int sideMargin = 0;
    private static int topOffset = 0;
    private static int textPadding = 0;
    private static int panelMargin = 0;

    /**
     * Returns cached unless it is 0; otherwise it scales origin through ScreenAdapter, and the
     * calling getter stores the result.
     */
    private static int scale(int cached, int origin) {
        return cached != 0 ? cached : ScreenAdapter.getInstanceCached().scaleInt(origin);
    }

    public static int getLargeTextSize() {
        // Assigns and returns in one step, so the field keeps the scaled value for the next call.
        return largeTextSize = scale(largeTextSize, 36);
    }

    public static int getSmallTextSize() {
        return smallTextSize = scale(smallTextSize, 28);
    }

    public static int getContentTextSize() {
        return contentTextSize = scale(contentTextSize, 28);
    }

    public static int getTitleTextSize() {
        return titleTextSize = scale(titleTextSize, 36);
    }

    public static int getIconPadding() {
        return iconPadding = scale(iconPadding, 16);
    }

    public static int getMarginLarge() {
        return marginLarge = scale(marginLarge, 32);
    }

    public static int getMarginSmall() {
        return marginSmall = scale(marginSmall, 24);
    }

    public static int getSideMargin() {
        return sideMargin = scale(sideMargin, 24);
    }

    public static int getTopOffset() {
        return topOffset = scale(topOffset, 48);
    }

    public static int getTextPadding() {
        return textPadding = scale(textPadding, 16);
    }

    public static int getPanelMargin() {
        return panelMargin = scale(panelMargin, 24);
    }
}
