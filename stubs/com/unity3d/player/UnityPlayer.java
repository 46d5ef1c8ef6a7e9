// Stand-in for Unity's player (the engine is not rebuilt): a plain view that logs each call it gets.
package com.unity3d.player;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public class UnityPlayer extends View {

	private static final String TAG = "UnityPlayer";

	public UnityPlayer(ContextWrapper context) {
		super(context);
	}

	public Bundle getSettings() {
		return new Bundle();
	}

	/**
	 * Only logs the call, unlike Unity's player, which hands init, pause, resume, quit and the
	 * later callbacks to the engine; this stub never starts an engine.
	 */
	public void init(int glesMode, boolean trueColor) {
		Log.i(TAG, "init " + glesMode + " " + trueColor);
	}

	public View getView() {
		return this;
	}

	public void quit() {
		Log.i(TAG, "quit");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void configurationChanged(Configuration config) {
		Log.i(TAG, "configurationChanged " + config.orientation);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		Log.i(TAG, "onKeyMultiple " + keyCode + " " + repeatCount);
		return true;
	}
}
