package com.ab.carcsb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts screens the way the app joins them and plays their results back as Android does.
 */
final class TestUtil {

	private TestUtil() {}

	static long storePlayer(String name, int score, int colorResId) {
		return players().insertPlayer(new CarcPlayer(name, score, colorResId));
	}

	static CarcDBAdapter players() {
		CarcDBAdapter db = new CarcDBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		return db;
	}

	/** The log adapter on carcDBLog.db or carcDBLogRedo.db, as the board opens them. */
	static CarcDBLogAdapter logs(String file) {
		CarcDBLogAdapter log = new CarcDBLogAdapter(RuntimeEnvironment.getApplication(), file);
		log.open();
		return log;
	}

	static ScoreboardActivity startBoard() {
		return Robolectric.buildActivity(ScoreboardActivity.class).setup().get();
	}

	static String rowText(ListView list, int position, int viewId) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(viewId)).getText().toString();
	}

	/**
	 * Picks an item of the activity's own options menu, as a tap on it does.
	 */
	static void clickMenu(Activity activity, int itemId) {
		ShadowLooper.idleMainLooper();
		Menu menu = shadowOf(activity).getOptionsMenu();
		if (menu.findItem(itemId) == null) {
			throw new AssertionError("no menu item " + itemId);
		}
		menu.performIdentifierAction(itemId, 0);
	}

	/**
	 * Builds the activity that parent last started for a result, from that intent.
	 */
	static <T extends Activity> T startedForResult(Activity parent, Class<T> type) {
		Intent started = shadowOf(parent).getNextStartedActivityForResult().intent;
		if (!type.getName().equals(started.getComponent().getClassName())) {
			throw new AssertionError("started " + started.getComponent().getClassName());
		}
		return Robolectric.buildActivity(type, started).setup().get();
	}

	/**
	 * Hands the finished child's result to parent, as Android does when the child closes.
	 */
	static void playBack(Activity parent, Activity child) {
		if (!child.isFinishing()) {
			throw new AssertionError(child.getClass().getSimpleName() + " did not close");
		}
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}
}
