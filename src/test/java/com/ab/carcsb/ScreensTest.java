/*
 * Robolectric tests that drive the scoreboard app's screens by clicking their views and checking
 * what comes back: toasts, started intents, shared preferences, list rows and files on the
 * shadowed external storage. Tests that need data first store players and log rows through
 * TestUtil, then start the activity with Robolectric. Each call to getNextStartedActivity takes
 * the next intent from the shadow's queue, so those calls must follow the order in which the
 * clicks started activities.
 */
package com.ab.carcsb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Application context used to read the GameStats preferences and to locate the database file
	 * the backup must copy.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void logScreenListsTheLogRowsAndInflatesItsMenu() {
		long ann = TestUtil.storePlayer("Ann", 20, R.drawable.player_icon_red);
		CarcDBLogAdapter log = TestUtil.logs("carcDBLog.db");
		// Two log rows for one player: score 12 with a City event worth 8, then score 20 with a
		// Road event worth 3.
		log.insertLog(new CarcLog(new CarcPlayer("Ann", 12, 0, ann), new CarcEvent("City", 8, false)));
		log.insertLog(new CarcLog(new CarcPlayer("Ann", 20, 0, ann), new CarcEvent("Road", 3, false)));
		ScoreboardActivity board = TestUtil.startBoard();

		board.findViewById(R.id.LogButton).performClick();
		// Builds the log screen from the exact intent the log button started, so it gets the same
		// extras as on a device.
		ScoreBoardLogActivity logScreen = Robolectric.buildActivity(ScoreBoardLogActivity.class,
				shadowOf(board).getNextStartedActivity()).setup().get();

		ListView rows = logScreen.findViewById(R.id.logListView);
		assertEquals(2, rows.getAdapter().getCount());
		// The newer Road row is expected at position 0, and its accumulated score 23 matches 20
		// plus the road's 3.
		assertEquals("Road", TestUtil.rowText(rows, 0, R.id.logevent));
		assertEquals("23", TestUtil.rowText(rows, 0, R.id.logplayerscoreaccum));
		// A standalone menu is filled by the activity itself, and picking the settings item must
		// report it as handled.
		RoboMenu menu = new RoboMenu(logScreen);
		assertTrue(logScreen.onCreateOptionsMenu(menu));
		assertTrue(logScreen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	@Test
	public void screenshotSavesAPngTellsItsPathAndOffersToShare() throws Exception {
		long ann = TestUtil.storePlayer("Ann", 20, R.drawable.player_icon_red);
		CarcDBLogAdapter log = TestUtil.logs("carcDBLog.db");
		log.insertLog(new CarcLog(new CarcPlayer("Ann", 12, 0, ann), new CarcEvent("City", 8, false)));
		ScoreboardActivity board = TestUtil.startBoard();
		// Runs the board's pending main-thread tasks so they finish before the screenshot click.
		ShadowLooper.idleMainLooper();

		board.findViewById(R.id.screenShotButton).performClick();

		String toast = ShadowToast.getTextOfLatestToast().toString();
		assertTrue(toast, toast.startsWith("saved Screenshot to: "));
		// The file path is whatever follows the fixed prefix in the toast text.
		File png = new File(toast.substring("saved Screenshot to: ".length()));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "CarcassonneSB"), png.getParentFile());
		byte[] bytes = Files.readAllBytes(png.toPath());
		// A PNG file begins with a signature whose bytes at positions 1 and 2 are 'P' and 'N'.
		assertEquals('P', bytes[1]);
		assertEquals('N', bytes[2]);
		// The share offer arrives as a chooser whose EXTRA_INTENT holds the actual image intent.
		Intent chooser = shadowOf(board).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		assertEquals(View.VISIBLE, board.findViewById(R.id.logListView).getVisibility());
	}

	@Test
	public void counterAndPromoButtons() {
		ScoreboardActivity board = TestUtil.startBoard();

		board.findViewById(R.id.btCityCounter).performClick();
		assertEquals("1", ((TextView) board.findViewById(R.id.tvCityCounter)).getText().toString());
		// Mode 0 is private, and the default of -1 tells a missing key apart from a stored count
		// of zero.
		assertEquals(1, context.getSharedPreferences("GameStats", 0).getInt("cityCount", -1));
		board.findViewById(R.id.btRoadCounter).performClick();
		// The road count is read from the activity's field instead of from a view.
		assertEquals(1, board.iCurrentRoadCount);

		board.findViewById(R.id.ScoreboardPromoButton).performClick();
		Intent view = shadowOf(board).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.promo-store.example/carcstore/", view.getDataString());
	}

	@Test
	public void storeShowsTheSelectedProductAndSharesItsLink() {
		StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
		assertEquals(8, ((Gallery) store.findViewById(R.id.productsGallery)).getAdapter().getCount());

		((Gallery) store.findViewById(R.id.productsGallery)).setSelection(2);
		// Idling delivers the queued selection callback that fills in the product name and image.
		ShadowLooper.idleMainLooper();
		assertEquals("Traders and Builders",
				((TextView) store.findViewById(R.id.productNameText)).getText().toString());
		assertEquals(R.drawable.bazaar2,
				shadowOf(((android.widget.ImageView) store.findViewById(R.id.productImage)).getDrawable())
						.getCreatedFromResId());

		store.findViewById(R.id.buyLinkButton).performClick();
		String link = shadowOf(store).getNextStartedActivity().getDataString();
		assertTrue(link, link.contains("B00008URUQ"));
		// Tapping the product image must open the same link as the buy button.
		store.findViewById(R.id.productImage).performClick();
		assertEquals(link, shadowOf(store).getNextStartedActivity().getDataString());
		store.findViewById(R.id.shareLinkButton).performClick();
		Intent share = shadowOf(store).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Traders and Builders", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backupCopiesTheDatabaseOrSaysThereIsNoStorage() throws Exception {
		TestUtil.storePlayer("Ann", 20, R.drawable.player_icon_red);
		CarcManageDBActivity manage = Robolectric.buildActivity(CarcManageDBActivity.class).setup().get();
		manage.findViewById(R.id.exportDBButton).performClick();
		// External storage is not mounted yet, so the export only reports that no storage is
		// available.
		assertEquals("No external storage", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Runs the AsyncTask's background work inline, so the copy finishes during the click;
		// idling then runs the result callback that shows the toast.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		manage.findViewById(R.id.exportDBButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Done!", ShadowToast.getTextOfLatestToast());
		// The backup must be a byte-for-byte copy of the app's carcDB.db in the CarcScoreBoard
		// folder.
		File copy = new File(Environment.getExternalStorageDirectory(), "CarcScoreBoard/carcDB.db");
		assertArrayEquals(Files.readAllBytes(context.getDatabasePath("carcDB.db").toPath()),
				Files.readAllBytes(copy.toPath()));
	}
}
