/*
 * Gives the fallback reply for input no other action handles, and RegexAction.respond uses it as
 * its default. A single shared instance holds a fixed list of replies, and execute adds one
 * randomly picked reply to the dialogue as a text bubble.
 */
package voice.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import voice.DialogueBubble;
import voice.DialogueView;

public class ChitChatAction extends RegexAction {
    private static final ChitChatAction INSTANCE = new ChitChatAction();
    private List<String> replies = new ArrayList<>();

    private ChitChatAction() {
        this.replies.add("今天天气不错,哈!");
        this.replies.add("好吧,我承认你比我聪明!");
        this.replies.add("哎哟,不要难为人家嘛!");
        this.replies.add("我是一个安静的美男子,我只关注双色球。");
        this.replies.add("对不起，我是从火星来的，听不懂地球话。");
        this.replies.add("你长得真俊!");
    }

    public static RegexAction getInstance() {
        return INSTANCE;
    }

    private String pickReply() {
        // A Random seeded with the current time draws a number from 0 to 99, and its remainder by
        // the list size picks the reply; with six replies, a draw of 47 gives 47 % 6 = 5, the last
        // reply.
        return (String) this.replies.get(new Random(System.currentTimeMillis()).nextInt(100) % this.replies.size());
    }

    @Override
    public void execute(DialogueView session, Context context, String input) {
        session.addBubble(new DialogueBubble.Builder().addView(DialogueBubble.createTextView(pickReply(), context)).build());
    }
}
