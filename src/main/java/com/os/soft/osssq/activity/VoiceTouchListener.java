/*
 * Drives voice number picking with a press-and-hold button. On press down, recording and the
 * recognizer start. On release or cancel, the recognizer stops and recording is finished. Errors
 * are logged and never thrown from the touch handler.
 */
package com.os.soft.osssq.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.qq.wx.voice.recognizer.VoiceRecognizer;

class VoiceTouchListener implements View.OnTouchListener {

    final ContentVoiceActivity activity;

    VoiceTouchListener(ContentVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            // The shared recognizer can be null. In that case press and release do nothing beyond
            // hiding the promotion.
            VoiceRecognizer recognizer = VoiceRecognizer.shareInstance();
            // Masking with 0xFF drops the pointer index bits, the same as getActionMasked. Case 0
            // is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
            switch (event.getAction() & 0xFF) {
                case 0:
                    this.activity.hidePromotion();
                    if (recognizer != null) {
                        recognizer.start();
                        this.activity.startRecordAnimation();
                    }
                    break;
                case 1:
                // Cancel is handled like release, so a gesture taken over by a parent view still
                // stops recording.
                case 3:
                    if (recognizer != null) {
                        recognizer.stop();
                        this.activity.finishRecording();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("ContentVoiceActivity", "语音选号发生错误", e);
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
