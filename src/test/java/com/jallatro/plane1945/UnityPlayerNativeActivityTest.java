/*
 * Runs the game activity through a full lifecycle under Robolectric. It checks that the window is
 * fullscreen and that the player view sits directly in the content frame. It then compares the
 * exact sequence of player calls, which the stub UnityPlayer logs under its tag.
 */
package com.jallatro.plane1945;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {

	@Test
	public void launchesFullscreenAndForwardsToThePlayer() {
		ActivityController<UnityPlayerNativeActivity> controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		UnityPlayerNativeActivity activity = controller.get();
		int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// Masking the flags isolates FLAG_FULLSCREEN from any other window flags.
		assertEquals(fullscreen, activity.getWindow().getAttributes().flags & fullscreen);
		assertSame(activity.findViewById(android.R.id.content), activity.unityPlayer.getParent());

		controller.pause().resume();
		activity.onConfigurationChanged(new Configuration());
		activity.onWindowFocusChanged(false);
		// This constructor builds an ACTION_MULTIPLE event with key code 0 and repeat count 0,
		// hence "onKeyMultiple 0 0" in the log.
		activity.dispatchKeyEvent(new KeyEvent(0, "abc", 0, 0));
		controller.pause().stop().destroy();

		// The first "init" and "resume" come from setup; stop logs nothing, and destroy is
		// expected to produce "quit".
		assertEquals("[init 1 false, resume, pause, resume, configurationChanged 0, windowFocusChanged false, onKeyMultiple 0 0, pause, quit]",
				ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).toList().toString());
	}
}
