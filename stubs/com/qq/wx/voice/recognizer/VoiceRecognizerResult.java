// Stand-in for the WeChat/QQ voice recognizer SDK (not on Maven Central): the recognised words.
package com.qq.wx.voice.recognizer;

import java.util.List;

public class VoiceRecognizerResult {

    public List<Word> words;

    public static class Word {
        public String text;
    }
}
