package com.iflytek.speech;

import android.content.Context;

/** Stand-in for iFlytek speech synthesis: speaks nothing, keeps the last text it was given (of any player). */
public class SynthesizerPlayer {
	private static String sLastText;

	public static SynthesizerPlayer createSynthesizerPlayer(Context context, String params) {
		return new SynthesizerPlayer();
	}

	public void setVoiceName(String name) {
	}

	public void playText(String text, String params, SynthesizerPlayerListener listener) {
		sLastText = text;
	}

	public static String getLastText() {
		return sLastText;
	}
}
