package config;

import app.common2.ScreenAdapter;

/**
 * Dialog text sizes, paddings and margins: design sizes scaled by ScreenAdapter on first use and
 * kept, as in ConfigIds. Zero marks a value not yet computed.
 */
public class DimenConfig {

    private static int largeTextSize = 0;

    public static int getLargeTextSize() {
        if (largeTextSize == 0) {
            largeTextSize = ScreenAdapter.getInstanceCached().scaleInt(32);
        }
        return largeTextSize;
    }

    private static int smallTextSize = 0;

    public static int getSmallTextSize() {
        if (smallTextSize == 0) {
            smallTextSize = ScreenAdapter.getInstanceCached().scaleInt(26);
        }
        return smallTextSize;
    }

    private static int contentTextSize = 0;

    public static int getContentTextSize() {
        if (contentTextSize == 0) {
            contentTextSize = ScreenAdapter.getInstanceCached().scaleInt(28);
        }
        return contentTextSize;
    }

    private static int titleTextSize = 0;

    public static int getTitleTextSize() {
        if (titleTextSize == 0) {
            titleTextSize = ScreenAdapter.getInstanceCached().scaleInt(34);
        }
        return titleTextSize;
    }

    private static int iconPadding = 0;

    public static int getIconPadding() {
        if (iconPadding == 0) {
            iconPadding = ScreenAdapter.getInstanceCached().scaleInt(10);
        }
        return iconPadding;
    }

    private static int marginLarge = 0;

    public static int getMarginLarge() {
        if (marginLarge == 0) {
            marginLarge = ScreenAdapter.getInstanceCached().scaleInt(40);
        }
        return marginLarge;
    }

    private static int marginSmall = 0;

    public static int getMarginSmall() {
        if (marginSmall == 0) {
            marginSmall = ScreenAdapter.getInstanceCached().scaleInt(20);
        }
        return marginSmall;
    }

    private static int sideMargin = 0;

    public static int getSideMargin() {
        if (sideMargin == 0) {
            sideMargin = ScreenAdapter.getInstanceCached().scaleInt(30);
        }
        return sideMargin;
    }

    private static int topOffset = 0;

    public static int getTopOffset() {
        if (topOffset == 0) {
            topOffset = ScreenAdapter.getInstanceCached().scaleInt(60);
        }
        return topOffset;
    }

    private static int textPadding = 0;

    public static int getTextPadding() {
        if (textPadding == 0) {
            textPadding = ScreenAdapter.getInstanceCached().scaleInt(20);
        }
        return textPadding;
    }

    private static int panelMargin = 0;

    public static int getPanelMargin() {
        if (panelMargin == 0) {
            panelMargin = ScreenAdapter.getInstanceCached().scaleInt(24);
        }
        return panelMargin;
    }
}
