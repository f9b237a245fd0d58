/*
 * Finds the launcher through the package's launch intent instead of naming a class, builds it, and
 * clicks each menu button to check which screen it starts. The test passes only if the manifest's
 * launcher is the screen that holds all three buttons.
 */
package com.ab.carcsb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarcMainMenuActivityTest {

	@Test
	public void launcherOpensMainMenuWhoseButtonsStartTheScreens() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ab.carcsb");
		// The class name taken from the manifest is loaded and narrowed to Activity so Robolectric
		// can build it with the launch intent.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + menu.getClass().getSimpleName() + ": "
				+ menu.getTitle());

		assertStarts(menu, R.id.startScoreboardButton, ScoreboardActivity.class);
		assertStarts(menu, R.id.startStoreButton, StoreActivity.class);
		assertStarts(menu, R.id.manageDB, CarcManageDBActivity.class);
	}

	private static void assertStarts(Activity menu, int buttonId, Class<?> screen) {
		// getNextStartedActivity takes the intent off Robolectric's queue, so each click is
		// checked against its own start.
		menu.findViewById(buttonId).performClick();
		assertEquals(screen.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
