/*
 * Shows the user's side of the dialogue on the right, with the right bubble background.
 */
package voice;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrimex.lottery.R;

public class UserDialogueView extends DialogueView {

    public UserDialogueView(ViewGroup container, Context context) {
        super(container, context);
    }

    @Override
    protected int getSide() {
        return Gravity.RIGHT;
    }

    @Override
    protected DialogueBubble buildContent() {
        // The default bubble is a light-text failure notice built through the builder, so it has
        // one view and the right background.
        TextView textView = DialogueBubble.createTextView("解析失败", context);
        textView.setTextColor(context.getResources().getColor(R.color.text_light));
        return new DialogueBubble.Builder().addView(textView)
                .setBackgroundRes(R.drawable.voice_right_dialogue_container).build();
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.voice_right_dialogue_container;
    }
}
