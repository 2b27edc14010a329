/*
 * Scales fixed base values for list-row paddings and text sizes through the cached ScreenAdapter.
 * Each result is kept in a static field, so later calls skip the scaling.
 */
package com.os.soft.osssq.adapters;

import app.common2.ScreenAdapter;

/**
 * Scaled sizes of the list rows, computed on first use and cached, as in ConfigIds.
 */
public class DimensionUtils {

    private static int horizontalPadding = 0;

    public static int getHorizontalPadding() {
        // Zero stands for "not yet computed". If the scaled value itself comes out as 0, it is
        // recomputed on every call; the same holds for each getter below.
        if (horizontalPadding == 0) {
            horizontalPadding = ScreenAdapter.getInstanceCached().scaleInt(24);
        }
        return horizontalPadding;
    }

    private static int verticalPadding = 0;

    public static int getVerticalPadding() {
        if (verticalPadding == 0) {
            verticalPadding = ScreenAdapter.getInstanceCached().scaleInt(16);
        }
        return verticalPadding;
    }

    private static int rightPadding = 0;

    public static int getRightPadding() {
        if (rightPadding == 0) {
            rightPadding = ScreenAdapter.getInstanceCached().scaleInt(10);
        }
        return rightPadding;
    }

    private static int itemPadding = 0;

    public static int getItemPadding() {
        if (itemPadding == 0) {
            // This uses the same base of 24 as the horizontal padding, but the two are cached in
            // separate fields.
            itemPadding = ScreenAdapter.getInstanceCached().scaleInt(24);
        }
        return itemPadding;
    }

    private static int itemTextSize = 0;

    public static int getItemTextSize() {
        if (itemTextSize == 0) {
            itemTextSize = ScreenAdapter.getInstanceCached().scaleInt(28);
        }
        return itemTextSize;
    }

    private static int matrixTextSize = 0;

    public static int getMatrixTextSize() {
        if (matrixTextSize == 0) {
            matrixTextSize = ScreenAdapter.getInstanceCached().scaleInt(32);
        }
        return matrixTextSize;
    }

}
