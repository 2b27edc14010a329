// Stand-in for the WeChat/QQ voice recognizer SDK (not on Maven Central).
package com.qq.wx.voice.recognizer;

public interface VoiceRecognizerListener {

    void onGetResult(VoiceRecognizerResult result);

    void onGetError(int errorCode);

    void onVolumeChanged(int volume);

    void onGetVoiceRecordState(VoiceRecordState state);
}
