/*
 * Recognizes spoken requests for the 胆拖 selection screen and opens it through the inherited jump
 * behaviour; all eight patterns use the RegexMatch score.
 */
package app.shortcut;

import android.util.Pair;

import com.os.soft.osssq.activity.ContentDanTuoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DanTuoShortcut extends JumpShortcut {

    public DanTuoShortcut() {
        List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(8);

        // 同音字用于容纳语音识别的误差
        list.add(new Pair<String, Integer>(".*(胆码|拖码|胆拖|但拖)(选号)?.*", MatchLevel.RegexMatch.getScore()));

        // [一二三四五六七八九十]{2,} needs at least two Chinese numerals, so "胆三五拖七八" matches (胆, then 三五,
        // then 拖 directly followed by 七八), while "胆三拖七八" fails here because only one numeral
        // follows 胆.
        list.add(new Pair<String, Integer>(".*(胆|但|蛋|丹).*[一二三四五六七八九十]{2,}.*(托|拖|脱|妥)[一二三四五六七八九十]{2,}.*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*(胆|但|蛋|丹).*[一二三四五六七八九十]{2,}.*", MatchLevel.RegexMatch.getScore()));
        // Here the numerals must follow the drag character immediately, with no gap allowed, so
        // "拖七八" alone is enough.
        list.add(new Pair<String, Integer>(".*(托|拖|脱|妥)[一二三四五六七八九十]{2,}.*", MatchLevel.RegexMatch.getScore()));

        list.add(new Pair<String, Integer>(".*(单码|蛋妈|但)(选号|选好).*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*(拖码|唾骂|托马|驮马)(选号|选好).*", MatchLevel.RegexMatch.getScore()));

        list.add(new Pair<String, Integer>(".*(单码|蛋妈|但).*[一二三四五六七八九十]{2,}.*", MatchLevel.RegexMatch.getScore()));
        list.add(new Pair<String, Integer>(".*(拖码|唾骂|托马|驮马).*[一二三四五六七八九十]{2,}.*", MatchLevel.RegexMatch.getScore()));

        patterns = Collections.unmodifiableList(list);
    }

    @Override
    protected Class<?> getActivityClass() {
        return ContentDanTuoActivity.class;
    }

    @Override
    protected String getLabel() {
        return "胆拖算法";
    }
}
