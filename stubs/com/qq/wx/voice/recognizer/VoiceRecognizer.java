// Stand-in for the WeChat/QQ voice recognizer SDK (not on Maven Central): there is no recognition
// engine or recording device here, so every start is answered with an error on the main thread.
package com.qq.wx.voice.recognizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VoiceRecognizer {

    /** Reported when recording cannot start; one of the codes the caller treats as a failure. */
    static final int ERROR_NO_DEVICE = -201;

    private static final VoiceRecognizer INSTANCE = new VoiceRecognizer();

    private VoiceRecognizerListener listener;
    private int silentTime;

    public static VoiceRecognizer shareInstance() {
        return INSTANCE;
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    public void setSilentTime(int millis) {
        this.silentTime = millis;
    }

    public int init(Context context, String key) {
        return 0;
    }

    public void start() {
        final VoiceRecognizerListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onGetError(ERROR_NO_DEVICE);
                }
            });
        }
    }

    public void stop() {
    }

    public void destroy() {
        listener = null;
    }
}
