/*
 * Builds an HTML string of font-colored text pieces and turns it into a Spanned with
 * Html.fromHtml. Each append validates the color first and returns the builder so calls can chain.
 */
package com.os.soft.osssq.utils;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

@Deprecated
public class HtmlColorBuilder {

    private StringBuilder builder = new StringBuilder();

    public HtmlColorBuilder() {
    }

    public HtmlColorBuilder appendColored(CharSequence text, String colorHtmlFormat) {
        try {
            // Called only to validate the color: Color.parseColor accepts forms such as #RRGGBB or
            // known color names. A rejected value is rethrown with the offending color in the
            // message.
            Color.parseColor(colorHtmlFormat);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("color: " + colorHtmlFormat
                    + " is not a valid color", e);
        }

        builder.append("<font color=").append("\"").append(colorHtmlFormat).append("\">")
                .append(text).append("</font>");
        return this;
    }

    public HtmlColorBuilder appendColor(CharSequence text, int color) {
        appendColored(text, toHexColor(color));
        return this;
    }

    private static String toHex(int i) {
        String result = Integer.toHexString(i);
        // Pads to two digits so each channel fills its slot: 10 becomes "0a", not "a".
        return result.length() == 1 ? "0" + result : result;
    }

    // ARGB => #RRGGBB
    private static String toHexColor(int color) {
        // Alpha is dropped: 0x800A80FF becomes "#0a80ff".
        return "#" + toHex(Color.red(color)) + toHex(Color.green(color)) + toHex(Color.blue(color));
    }

    public Spanned build() {
        return Html.fromHtml(builder.toString());
    }
}
