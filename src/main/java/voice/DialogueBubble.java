/*
 * Holds the content of one chat bubble: a list of views each paired with a flag, a tag used to
 * find the bubble later, and a background resource. Instances come only from Builder, which starts
 * with the default tag and the left bubble background and refuses to build with no views. Static
 * helpers create TextViews in the shared dark text style to fill a bubble.
 */
package voice;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class DialogueBubble {

    /**
     * The Boolean is the override flag from Builder.addView. DialogueView reads only the view.
     */
    private List<Pair<View, Boolean>> views = new ArrayList<Pair<View, Boolean>>();
    private String tag = DEFAULT_TAG;
    private int backgroundRes;

    private DialogueBubble(List<Pair<View, Boolean>> views, String tag, int backgroundRes) {
        // Stores the builder's list itself, so any view added to that Builder after build also
        // appears in this bubble.
        this.views = views;
        this.tag = tag;
        this.backgroundRes = backgroundRes;
    }

    public String getTag() {
        return tag;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public List<Pair<View, Boolean>> getViews() {
        return views;
    }


    static final String DEFAULT_TAG = "default_dialog";


    /**
     * Text size is in raw pixels from ConfigIds. Unlike the resource-id overloads, this one sets
     * no layout params and leaves them to the parent it is added to.
     */
    public static TextView createTextView(CharSequence text, Context context) {
        DebugLog.log(context);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        Resources resources = context.getResources();
        textView.setTextColor(resources.getColor(R.color.text_dark));
        return textView;
    }


    /**
     * Same styling, with text from a string resource and wrap-content size.
     */
    public static TextView createTextView(int strId, Context context) {
        DebugLog.log(context);
        TextView textView = new TextView(context);
        textView.setText(strId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        textView.setTextColor(context.getResources().getColor(R.color.text_dark));
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }


    /**
     * Same as the overload above, and also attaches the given click listener.
     */
    public static TextView createTextView(int strId, Context context, View.OnClickListener clickListener) {
        DebugLog.log(context);
        TextView textView = new TextView(context);
        textView.setText(strId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        textView.setTextColor(context.getResources().getColor(R.color.text_dark));
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(clickListener);
        return textView;
    }

    public static class Builder {

        private List<Pair<View, Boolean>> views = new ArrayList<Pair<View, Boolean>>();
        private String tag = DEFAULT_TAG;
        /**
         * A bubble built without setBackgroundRes has this nonzero background, so in DialogueView
         * it replaces the side's own background unless it is set to 0.
         */
        private int backgroundRes = R.drawable.voice_left_dialog_container;


        public Builder addView(View view) {
            DebugLog.log(view);
            views.add(new Pair<View, Boolean>(view, false));
            return this;
        }

        public Builder addView(View view, boolean override) {
            DebugLog.log(view);
            views.add(new Pair<View, Boolean>(view, override));
            return this;
        }

        public Builder setTag(String tag) {
            DebugLog.log(tag);
            this.tag = tag;
            return this;
        }



        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * An empty view list throws IllegalStateException instead of producing an empty bubble.
         */
        public DialogueBubble build() {
            if (views.isEmpty()) {
                throw new IllegalStateException("viewList 为空");
            }
            return new DialogueBubble(views, tag, backgroundRes);
        }
    }

}
