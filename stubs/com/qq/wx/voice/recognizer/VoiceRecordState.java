// Stand-in for the WeChat/QQ voice recognizer SDK (not on Maven Central): a recording state.
package com.qq.wx.voice.recognizer;

public class VoiceRecordState {
}
