/*
 * Robolectric tests that drive the voice assistant by handing it recognizer results built in the
 * test, then check what it adds to the dialogue and which screen it starts. A local server is
 * started once for the class, and the screens are closed after each test. `hear` feeds one phrase
 * and waits for the reply. `find` searches a view tree for the first view of a given type.
 */
package com.os.soft.osssq;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.os.soft.osssq.activity.ContentDrawnInfoListActivity;
import com.os.soft.osssq.activity.ContentVoiceActivity;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.pelrimex.lottery.R;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The voice assistant from the analysis tab; the recognizer's result is fed as its SDK would. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    /**
     * Runs once before any test, so both tests share the one server that Screens starts.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.startServer();
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Builds a result holding a single word with the given text and passes it to onGetResult, the
     * same entry the recognizer SDK calls, then idles 500 ms so the reply is on screen before the
     * caller asserts.
     */
    private static void hear(ContentVoiceActivity voice, String text) {
        VoiceRecognizerResult result = new VoiceRecognizerResult();
        VoiceRecognizerResult.Word word = new VoiceRecognizerResult.Word();
        word.text = text;
        result.words = Collections.singletonList(word);
        voice.onGetResult(result);
        Screens.idle(500);
    }

    /**
     * Depth-first, pre-order search: the view itself wins if it matches, otherwise the first match
     * among the children in index order, otherwise null, so callers get the earliest matching view
     * in layout order.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void spokenRequestsReachTheirActions() throws Exception {
        ContentVoiceActivity voice = (ContentVoiceActivity) NumberChoiceTest.openTile(R.id.analysis_voice);
        ViewGroup dialogue = voice.findViewById(R.id.voice_content_container);
        android.view.View talk = voice.findViewById(R.id.voice_speek_btn);
        // A down at event time 0 and an up at 900 press and hold the talk button for 900 ms before
        // any result is fed.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_UP, 10, 10, 0));
        Screens.idle(500);
        hear(voice, "给我一注号码");
        // The first TextView in the dialogue must echo the spoken request, and a number request
        // must add a ball panel below it.
        assertTrue(find(dialogue, android.widget.TextView.class).getText().toString().contains("给我一注号码"));
        SimpleBallPanel balls = find(dialogue, SimpleBallPanel.class);
        assertNotNull(balls);
        Screens.picture(voice, "voice");
        // The second phrase must start the draw results list; getNextStartedActivity takes the
        // next intent Robolectric recorded for this activity.
        hear(voice, "查看开奖结果");
        assertEquals(ContentDrawnInfoListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(voice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNumberChoiceTitleMenuOpensTheVoiceAssistant() throws Exception {
        Activity manual = NumberChoiceTest.openTile(R.id.analysis_data);
        // Clicking the title opens a popup menu, which the application shadow returns as its
        // latest popup window.
        manual.findViewById(R.id.commontitle_txtTitle).performClick();
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(manual.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.title_popup_voice).performClick();
        assertTrue(Screens.next(manual) instanceof ContentVoiceActivity);
        // Choosing the voice entry must also dismiss the menu.
        assertTrue(!menu.isShowing());
    }
}
