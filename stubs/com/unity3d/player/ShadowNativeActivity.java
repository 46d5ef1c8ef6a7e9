// Stand-in for the engine's native library that NativeActivity loads: its onCreate runs only Activity's.
package com.unity3d.player;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {

	/**
	 * Runs only Activity.onCreate, unlike the platform's NativeActivity, whose onCreate loads the
	 * app's native library and starts its native code; no native code runs under this shadow.
	 */
	@Implementation
	protected void onCreate(Bundle bundle) {
		reflector(ActivityReflector.class, realActivity).onCreate(bundle);
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		void onCreate(Bundle bundle);
	}
}
