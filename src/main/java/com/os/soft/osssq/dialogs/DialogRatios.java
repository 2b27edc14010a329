/*
 * Holds a single public float constant, widthRatio, equal to 0.6.
 */
package com.os.soft.osssq.dialogs;

public class DialogRatios {
    public static final float widthRatio = 0.6f;
}
