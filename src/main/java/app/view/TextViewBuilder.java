/*
 * Fluent builder for TextView settings plus a debug description. Each setter wraps a one-step
 * callback with this builder through ViewActions.wrap, then chain returns a new TextViewAction
 * linked back here, so calls stack without changing the receiver. describeTextView reports
 * text-specific values first and appends the general ViewBuilder description, naming gravity
 * through a lookup table that is filled once when the class loads.
 */
package app.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import common.Callback;
import common.Converter;
import com.google.common.base.MoreObjects;
import common.ViewActions;

import static com.google.common.base.Preconditions.checkNotNull;

public class TextViewBuilder<T extends TextView> extends ViewBuilder<T> implements Callback<T>{


    /**
     * Maps single gravity constants to readable names for describe; a combined value such as TOP |
     * LEFT is not a key, so it gets the fixed placeholder text.
     */
    static SparseArray<String> gravityNames;

    static {
        gravityNames = new SparseArray<String>();
        gravityNames.append(Gravity.CENTER, "CENTER");
        gravityNames.append(Gravity.CENTER_HORIZONTAL, "CENTER_HORIZONTAL");
        gravityNames.append(Gravity.CENTER_VERTICAL, "CENTER_VERTICAL");
        gravityNames.append(Gravity.LEFT, "LEFT");
        gravityNames.append(Gravity.RIGHT, "RIGHT");
        gravityNames.append(Gravity.TOP, "TOP");
        gravityNames.append(Gravity.BOTTOM, "BOTTOM");
    }

    public TextViewBuilder() {
        super();
    }

    public TextViewBuilder(Converter converter) {
        super(converter);
    }


    /**
     * A null step throws NullPointerException here, before any TextViewAction is created.
     */
    private TextViewBuilder<T> chain(Callback<T> action) {
        checkNotNull(action);
        return new TextViewAction(this,getConverter(),action );

    }


    public TextViewBuilder<T> gravity(int gravity) {

        return chain(ViewActions.wrap(this, new GravityAction(this,gravity)));
    }

    public TextViewBuilder<T> textColor(int color) {
        return chain(ViewActions.wrap(this, new TextColorAction(this,color)));
    }


    /**
     * The value is passed on unchanged; unlike drawablePadding, this class does not resolve it.
     */
    public TextViewBuilder<T> textSize(int scaledPixels) {
        return chain(ViewActions.wrap(this, new TextSizeAction(this,scaledPixels)));
    }

    public TextViewBuilder<T> typeface(Typeface typeface) {
        return chain(ViewActions.wrap(this, new TypefaceAction(this,typeface )));
    }

    public TextViewBuilder<T> typefaceStyle(Typeface typeface, int style) {
        return chain(ViewActions.wrap(this, new TypefaceStyleAction(this,typeface, style )));
    }

    public TextViewBuilder<T> reset() {
        return chain(ViewActions.wrap(this, new SingleLineAction(this)));
    }

    /**
     * Shares TypefaceStyleAction with typefaceStyle, passing a null typeface so only the style int
     * is given.
     */
    public TextViewBuilder<T> textStyle(int style) {
        return chain(ViewActions.wrap(this, new TypefaceStyleAction(this,null, style )));
    }

    public TextViewBuilder<T> lineSpacing(int spacing) {
        return chain(ViewActions.wrap(this, new LineSpacingAction(this, spacing)));
    }

    public TextViewBuilder<T> text(CharSequence text) {
        return chain(ViewActions.wrap(this, new TextAction(this,text )));
    }

    public TextViewBuilder<T> textRes(int resId) {
        return chain(ViewActions.wrap(this, new TextViewText(this,resId)));
    }

    /**
     * Replaces all four drawables at once, whereas the single-side setters below keep the other
     * three sides as they are when applied.
     */
    public TextViewBuilder<T> compoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        return chain(ViewActions.wrap(this,new TextViewCompoundDrawables(this,left, top, right, bottom)));
    }

    public TextViewBuilder<T> drawablePadding(int padding) {
        return chain(ViewActions.wrap(this, new TextViewDrawablePadding(this,padding)));
    }

    public TextViewBuilder<T> leftDrawable(Drawable drawable){
        return chain(ViewActions.wrap(this,new TextViewLeftDrawable(this,drawable)));
    }

    public TextViewBuilder<T> rightDrawable(Drawable drawable){
        return chain(ViewActions.wrap(this,new TextViewRightDrawable(this,drawable)));
    }

    public TextViewBuilder<T> topDrawable(Drawable drawable){
        return chain(ViewActions.wrap(this,new TextViewTopDrawable(this,drawable)));
    }

    public TextViewBuilder<T> bottomDrawable(Drawable drawable){
        return chain(ViewActions.wrap(this,new TextViewBottomDrawable(this,drawable)));
    }

    /**
     * SparseArray.get returns the fallback string for any value not listed, including 0.
     */
    static String gravityName(int gravity) {
        return gravityNames.get(gravity, "Sorry, I do not know,it must be special!");
    }

    @Override
    protected String describe(T view) {
        return describeTextView((T) view);
    }

    /**
     * Values are read live from the view, so the report shows its state at call time; textColor
     * comes from the paint's current colour int.
     */
    protected String describeTextView(T target) {
        StringBuilder report = new StringBuilder("TextView->")
                .append(MoreObjects.toStringHelper(target.getClass())
                        .add("gravity", gravityName(target.getGravity()))
                        .add("textSize", target.getTextSize())
                        .add("textColor", target.getPaint().getColor())
                        .add("text", target.getText())
                        .add("compoundDrawables[l,t,r,b]", target.getCompoundDrawables())
                        .add("compoundDrawablePadding", target.getCompoundDrawablePadding())
                );
        // super reaches ViewBuilder's describe, not the override above, so this does not loop back
        // into describeTextView.
        String s = super.describe(target);
        report.append("\n").append("View->").append(s);
        return report.toString();
    }
}
