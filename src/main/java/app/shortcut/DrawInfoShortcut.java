/*
 * Sends any request containing 开奖 to the drawn-results list screen through a single RegexMatch
 * pattern.
 */
package app.shortcut;

import android.os.Bundle;
import android.util.Pair;

import com.os.soft.osssq.activity.ContentDrawnInfoListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrawInfoShortcut extends JumpShortcut {

    public DrawInfoShortcut() {
        List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(1);
        list.add(new Pair<String, Integer>(".*开奖.*", MatchLevel.RegexMatch.getScore()));

        patterns = Collections.unmodifiableList(list);
    }

    @Override
    protected Class<?> getActivityClass() {
        return ContentDrawnInfoListActivity.class;
    }

    @Override
    protected String getLabel() {
        return "开奖信息";
    }

    /**
     * The target screen gets no extras: putExtras with an empty bundle adds nothing to the intent.
     */
    @Override
    protected Bundle getExtras() {
        return Bundle.EMPTY;
    }

}
