/*
 * Hosts the Unity player inside a NativeActivity. onCreate builds a full-screen window and puts
 * the player's view in it. Lifecycle, configuration, focus and multiple-key events are then passed
 * on to that same UnityPlayer.
 */
package com.jallatro.plane1945;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity
{
	protected UnityPlayer unityPlayer;

	// Setup activity layout
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		// Window features must be requested before content is added, so this precedes
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Passing null stops NativeActivity from taking the window surface, leaving it to the
		// player's view.
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFormat(PixelFormat.RGB_565);
		unityPlayer = new UnityPlayer(this);
		// The status bar is hidden unless the player's settings set hide_status_bar to false.
		if (unityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		int glesMode = unityPlayer.getSettings().getInt("gles_mode", 1);
		unityPlayer.init(glesMode, false);

		View playerView = unityPlayer.getView();
		setContentView(playerView);
		// Focus goes to the player view so that key events reach it.
		playerView.requestFocus();
	 }

	 @Override protected void onDestroy ()
	 {
		// The player shuts down before the activity's own teardown.
		unityPlayer.quit();
		super.onDestroy();
	 }

	// onPause()/onResume() are forwarded to UnityPlayer.
	@Override protected void onPause()
	{
		super.onPause();
		unityPlayer.pause();
	}

	@Override protected void onResume()
	{
		super.onResume();
		unityPlayer.resume();
	}

	// Configuration changes are forwarded to UnityPlayer.
	@Override public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		unityPlayer.configurationChanged(config);
	}

	// Window focus changes are forwarded to UnityPlayer.
	@Override public void onWindowFocusChanged(boolean onFocus)
	{
		super.onWindowFocusChanged(onFocus);
		unityPlayer.windowFocusChanged(onFocus);
	}

	// Multiple-key events go straight to UnityPlayer
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
	  if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
		   return unityPlayer.onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);

	  // Other key actions follow the normal dispatch path.
	  return super.dispatchKeyEvent(event);
	}
    }
