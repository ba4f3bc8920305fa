package com.iflytek.speech;

/** Stand-in for iFlytek speech: the type of playText's listener (the app passes none). */
public interface SynthesizerPlayerListener {
}
