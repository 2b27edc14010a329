/*
 * Manages chat bubbles on one side of a shared container. Each bubble is inflated from a layout
 * that holds both a left and a right content area; getSide picks one and hides the other. A bubble
 * is either added in one go, or in two steps: showBubble puts up a pending bubble with a progress
 * bar, and finishBubble fills it. currentBubble holds that pending content area between the two
 * calls and is cleared once the bubble is finished. Old children are trimmed before each
 * inflation, and tags let notifyTagged find bubbles again.
 */
package voice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.config2.ConfigIds;

import com.pelrimex.lottery.R;

public abstract class DialogueView {

    protected ViewGroup container;
    protected Context context;

    public DialogueView(ViewGroup container, Context context) {
        this.container = container;
        this.context = context;
    }


    /**
     * Adds a complete bubble at once and leaves currentBubble untouched.
     */
    public void addBubble(DialogueBubble bubble) {
        ViewGroup inflaterContainer = createBubble(bubble);
        container.addView(inflaterContainer);
    }

    public int notifyTagged(String tag, ActionCallback actionCallback) {
        int matched = 0;
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            // Assumes every child has a non-null tag, as each container inflated here receives
            // one.
            if (child.getTag().equals(tag)) {
                actionCallback.handle(child, tag);
                matched++;
            }
        }
        return matched;
    }


    /**
     * Uses the empty tag, which notifyTagged finds only when asked for the empty string.
     */
    public void showUntagged() {
        showBubble("");
    }

    private ViewGroup currentBubble;

    public void showBubble(String tag) {
        // A second showBubble before finishBubble reuses the pending bubble and only shows its
        // progress bar again, ignoring the new tag.
        if (null != currentBubble) {
            ProgressBar progressBar = findProgress(currentBubble);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            ViewGroup inflaterContainer = inflateContainer(tag);
            ViewGroup contentContainer = findBubbleContent(inflaterContainer);
            // The pending bubble has no background until finishBubble sets one.
            contentContainer.setBackgroundResource(0);
            showProgress(contentContainer);
            trimChildren();
            container.addView(inflaterContainer);
            currentBubble = contentContainer;
        }
    }

    private void showProgress(ViewGroup contentContainer) {
        ProgressBar progressBar = findProgress(contentContainer);
        progressBar.setVisibility(View.VISIBLE);
    }

    private ProgressBar findProgress(ViewGroup contentContainer) {
        ProgressBar progressBar;
        // Each side's layout has its own progress bar id, so this lookup must use the same side as
        // findBubbleContent.
        if (getSideCode() == Gravity.LEFT) {
            progressBar = (ProgressBar) contentContainer.findViewById(R.id.voice_leftDialogue_progress);
        } else {

            progressBar = (ProgressBar) contentContainer.findViewById(R.id.voice_rightDialogue_progress);
        }
        return progressBar;
    }


    private void hideProgress(ViewGroup container) {
        ProgressBar progressBar = findProgress(container);
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Hides the progress bar but keeps currentBubble, so a later finishBubble still fills the same
     * bubble.
     */
    public void hideBubble() {
        if (null != currentBubble) {
            hideProgress(currentBubble);
        }

    }

    public void finishBubble(DialogueBubble dialogueBubble) {
        ViewGroup contentContainer;
        ViewGroup inflaterContainer;
        // With no pending bubble, an untagged bubble is created and filled at once.
        if (null == currentBubble) {
            inflaterContainer = inflateContainer("");

            contentContainer = findBubbleContent(inflaterContainer);
            contentContainer.setBackgroundResource(0);
            trimChildren();
            container.addView(inflaterContainer);
        } else {
            contentContainer = currentBubble;
            hideProgress(contentContainer);
        }
        // The bubble's own background wins and the subclass background is the fallback. If both
        // are 0, the content area keeps no background.
        if (dialogueBubble.getBackgroundRes() != 0) {
            contentContainer.setBackgroundResource(dialogueBubble.getBackgroundRes());
        } else {
            if (getBackgroundRes() != 0) {
                contentContainer.setBackgroundResource(getBackgroundRes());
            }
        }

        for (Pair<View, Boolean> pair : dialogueBubble.getViews()) {
            contentContainer.addView(pair.first);
        }
        // Clearing ends the pending state, so the next showBubble inflates a fresh bubble.
        currentBubble = null;
    }


    /**
     * Unlike finishBubble, a bubble background of 0 here leaves the layout's own background in
     * place instead of falling back to getBackgroundRes.
     */
    private ViewGroup createBubble(DialogueBubble bubble) {
        ViewGroup inflaterContainer = inflateContainer(bubble.getTag());
        ViewGroup contentContainer = findBubbleContent(inflaterContainer);
        if (bubble.getBackgroundRes() != 0) {
            contentContainer.setBackgroundResource(bubble.getBackgroundRes());
        }

        for (Pair<View, Boolean> pair : bubble.getViews()) {
            contentContainer.addView(pair.first);
        }
        return inflaterContainer;
    }

    private ViewGroup findBubbleContent(ViewGroup inflaterContainer) {
        ViewGroup ret;
        if (getSideCode() == Gravity.LEFT) {
            ret = (ViewGroup) inflaterContainer.findViewById(R.id.voice_left_dialogue);
            inflaterContainer.findViewById(R.id.voice_right_dialogue).setVisibility(View.GONE);
        } else {
            ret = (ViewGroup) inflaterContainer.findViewById(R.id.voice_right_dialogue);
            inflaterContainer.findViewById(R.id.voice_left_dialogue).setVisibility(View.GONE);
        }


        return ret;
    }


    private int getSideCode() {
        return getSide();
    }

    protected Drawable getBubbleDrawable() {
        return null;
    }

    protected abstract int getSide();

    protected abstract DialogueBubble buildContent();

    protected abstract int getBackgroundRes();


    private ViewGroup inflateContainer(String tag) {
        trimChildren();
        // With a null parent, the layout's root params are not applied.
        ViewGroup viewGroup = (ViewGroup) View.inflate(context, R.layout.lt_voice_dialogue_container, null);
        viewGroup.setTag(tag);
        int padding16 = ConfigIds.getPadding16();

        viewGroup.setPadding(padding16, 0, padding16, ConfigIds.getPadding24());
        return viewGroup;
    }

    private static final int MAX_CHILDREN = 50;

    /**
     * Removes the oldest children first. With 52 children the first 2 are removed, leaving 50. At
     * exactly 50 nothing is removed, so the container can hold 51 after the next add.
     */
    private void trimChildren() {
        int childCount = container.getChildCount();
        if (childCount >= MAX_CHILDREN) {
            container.removeViews(0, childCount - MAX_CHILDREN);
        }
    }

}
