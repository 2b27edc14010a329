/*
 * A SpannableString whose styling methods each attach one span covering the whole text and return
 * the same object, so calls chain and their effects stack, for example new
 * StyledText("Win").bold().color(c). concat joins several sequences into one new Spannable and
 * keeps their spans.
 */
package com.os.soft.osssq.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import android.support.annotation.NonNull;

@SuppressWarnings("javadoc")
public final class StyledText extends SpannableString {

    public StyledText(@NonNull CharSequence source) {
        super(source);
    }

    public static Spannable concat(@NonNull CharSequence... sequences) {
        // With no arguments, the result is an empty Spannable.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence cs : sequences) {
            // valueOf keeps the spans of a Spanned input, so pieces styled with StyledText keep
            // their styling in the joined text.
            builder.append(SpannableString.valueOf(cs));
        }

        return SpannableString.valueOf(builder);
    }

    public StyledText colorResource(Context context, int colorRes) {
        // Reads the color from resources once, at the time of this call.
        applySpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)));
        return this;
    }

    public StyledText bold() {
        applySpan(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public StyledText boldItalic() {
        applySpan(new StyleSpan(Typeface.BOLD_ITALIC));
        return this;
    }

    public StyledText italic() {
        applySpan(new StyleSpan(Typeface.ITALIC));
        return this;
    }

    public StyledText color(int argb) {
        applySpan(new ForegroundColorSpan(argb));
        return this;
    }

    public StyledText image(Drawable drawable) {
        applySpan(new ImageSpan(drawable));
        return this;
    }

    public StyledText imageResource(Context context, int res) {
        applySpan(new ImageSpan(context, res));
        return this;
    }

    public StyledText relativeSize(float size) {
        applySpan(new RelativeSizeSpan(size));
        return this;
    }

    public StyledText strikethrough() {
        applySpan(new StrikethroughSpan());
        return this;
    }

    public StyledText underline() {
        applySpan(new UnderlineSpan());
        return this;
    }

    public StyledText clickableColored(View.OnClickListener listener,
            int color) {
        // Clicks reach the listener only if the TextView showing this text handles span clicks,
        // for example through a LinkMovementMethod.
        applySpan(new ColoredClickableSpan(listener, color));
        return this;
    }

    public StyledText clickable(View.OnClickListener clickListener) {
        applySpan(new LinkClickSpan(clickListener));
        return this;
    }

    private void applySpan(CharacterStyle span) {
        // Every span runs from 0 to length(), so it styles all of the text given to the
        // constructor.
        setSpan(span, 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
