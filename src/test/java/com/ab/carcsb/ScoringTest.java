/*
 * Drives scoring from the board through TransactionActivity to the feature screens and back, then
 * checks the expansion settings and each screen's point rules. The field transaction holds the
 * selection screen that tapRow last started; pick and title call tapRow, and finishScoring uses
 * the transaction set by the pick before it. A scoring result travels screen → TransactionActivity
 * → board, while a title result goes straight from TransactionActivity to the board. Screens made
 * by open stand alone with only the "PlayerName" extra, and submit reads their "rawPoints" result
 * without any board.
 */
package com.ab.carcsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/** The TransactionActivity that the last row tap started. */
	private TransactionActivity transaction;

	@Test
	public void eachFeatureScreenAddsItsPointsLogsAndEmptiesRedo() {
		long ann = TestUtil.storePlayer("Ann", 12, R.drawable.player_icon_red);
		// A stale redo row lets the test show that a new score empties the redo log.
		TestUtil.logs("carcDBLogRedo.db").insertLog(
				new CarcLog(new CarcPlayer("Ann", 0, 0, ann), new CarcEvent("old", 1, false)));
		ScoreboardActivity board = TestUtil.startBoard();

		TransCityCompleteActivity city = pick(board, 0, R.id.cityCompleteButton, TransCityCompleteActivity.class);
		assertEquals("Ann completes a City", city.getTitle().toString());
		// Four city tiles score 8, so the stored score goes from 12 to 20. The last log row must
		// carry the event text, including its leading space, and 8 points.
		type(city, R.id.numberOfCitysET, "4");
		finishScoring(board, city, R.id.submitCityCompleteButton);
		assertEquals(20, storedScore(ann));
		assertEquals("Ann Scored 8", ShadowToast.getTextOfLatestToast());
		Cursor log = TestUtil.logs("carcDBLog.db").getAllLogsCursor();
		assertTrue(log.moveToLast());
		assertEquals(" 4 tile City Complete", log.getString(log.getColumnIndex("logevent")));
		assertEquals(8, log.getInt(log.getColumnIndex("logeventscore")));
		assertEquals(0, TestUtil.logs("carcDBLogRedo.db").getAllLogsCursor().getCount());

		TransRoadCompleteActivity road = pick(board, 0, R.id.roadCompleteButton, TransRoadCompleteActivity.class);
		type(road, R.id.numberOfRoadsET, "3");
		finishScoring(board, road, R.id.submitRoadCompleteButton);
		TransMonestaryCompleteActivity monastery =
				pick(board, 0, R.id.monestaryCompleteButton, TransMonestaryCompleteActivity.class);
		finishScoring(board, monastery, R.id.submitMonestaryCompleteButton);
		TransFarmCompleteActivity farm = pick(board, 0, R.id.farmCompleteButton, TransFarmCompleteActivity.class);
		type(farm, R.id.farmBasicCityCountET, "2");
		finishScoring(board, farm, R.id.submitfarmCompleteButton);

		// A 3-tile road adds 3, a monastery with nothing typed adds 9, and a farm with 2 basic
		// cities adds 6: 20 + 3 + 9 + 6 = 38 over four log rows.
		assertEquals(20 + 3 + 9 + 6, storedScore(ann));
		assertEquals(4, TestUtil.logs("carcDBLog.db").getAllLogsCursor().getCount());
	}

	@Test
	public void kingAndScoutMoveToTheChosenPlayer() {
		long ann = TestUtil.storePlayer("Ann", 5, R.drawable.player_icon_red);
		long bob = TestUtil.storePlayer("Bob", 3, R.drawable.player_icon_blue);
		ScoreboardActivity board = TestUtil.startBoard();

		// Row 0 is Ann (5) and row 1 is Bob (3), as the board lists highest first. Bob is made
		// King, then Ann, then Bob is made Scout. The King title must move to Ann, the Scout must
		// stay with Bob, and no points may change.
		title(board, 1, R.id.makeKingButton);
		title(board, 0, R.id.makeKingButton);
		title(board, 1, R.id.makeScoutButton);

		assertEquals(1, storedStat(ann, "statking"));
		assertEquals(0, storedStat(bob, "statking"));
		assertEquals(0, storedStat(ann, "statscout"));
		assertEquals(1, storedStat(bob, "statscout"));
		assertEquals(5, storedScore(ann));
		ListView list = board.findViewById(R.id.playersListView);
		// The markers are read from freshly built row views.
		assertEquals(View.VISIBLE, rowMarker(list, 0, R.id.playerKingImage));
		assertEquals(View.INVISIBLE, rowMarker(list, 1, R.id.playerKingImage));
		assertEquals(View.VISIBLE, rowMarker(list, 1, R.id.playerScoutImage));
		// The toast joins the player's name with the title text and "!".
		assertEquals("Bob is the Scout!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void undoRestoresTheScoreAndRedoReplaysIt() {
		long ann = TestUtil.storePlayer("Ann", 12, R.drawable.player_icon_red);
		ScoreboardActivity board = TestUtil.startBoard();
		// Undo with an empty log must change nothing.
		board.findViewById(R.id.undoButton).performClick();
		assertEquals(12, storedScore(ann));

		TransCityCompleteActivity city = pick(board, 0, R.id.cityCompleteButton, TransCityCompleteActivity.class);
		type(city, R.id.numberOfCitysET, "4");
		finishScoring(board, city, R.id.submitCityCompleteButton);

		// Undo moves the city row from the main log to the redo log and restores 12. Redo moves it
		// back and reapplies the 8 points.
		board.findViewById(R.id.undoButton).performClick();
		assertEquals(12, storedScore(ann));
		assertEquals(0, TestUtil.logs("carcDBLog.db").getAllLogsCursor().getCount());
		assertEquals(1, TestUtil.logs("carcDBLogRedo.db").getAllLogsCursor().getCount());

		TestUtil.clickMenu(board, ScoreboardActivity.MENU_REDO);
		assertEquals(20, storedScore(ann));
		assertEquals(1, TestUtil.logs("carcDBLog.db").getAllLogsCursor().getCount());
		assertEquals(0, TestUtil.logs("carcDBLogRedo.db").getAllLogsCursor().getCount());
	}

	@Test
	public void settingsOpenFromBoardAndScoringScreenAndSteerTheScreens() {
		ScoreboardActivity board = TestUtil.startBoard();
		// The help button opens the settings for result. Ticking Inns there is seen by the screens
		// built afterwards.
		board.findViewById(R.id.btHelp).performClick();
		CarcPreferenceActivity settings = TestUtil.startedForResult(board, CarcPreferenceActivity.class);
		((CheckBoxPreference) settings.findPreference("PREF_EXP_INNS")).setChecked(true);

		TransCityCompleteActivity city = open(TransCityCompleteActivity.class);
		// With Inns on, the city screen shows the cathedral box and hides both the seize box and
		// the expansion message.
		assertEquals(View.VISIBLE, city.findViewById(R.id.cathedralCheckBox).getVisibility());
		assertEquals(View.INVISIBLE, city.findViewById(R.id.seizeCheckBox).getVisibility());
		assertEquals(View.INVISIBLE, city.findViewById(R.id.expansionMsg).getVisibility());
		// The settings button starts the settings for result and closes the city screen.
		city.findViewById(R.id.settingsBtn).performClick();
		assertEquals(CarcPreferenceActivity.class.getName(),
				shadowOf(city).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertTrue(city.isFinishing());

		// Two tiles score 4 normally, and 2 once the two-tile city preference is set.
		assertEquals(4, cityPoints("2", false, false, false));
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("PREF_TWO_TILE_CITY", true).commit();
		assertEquals(2, cityPoints("2", false, false, false));
	}

	@Test
	public void scoringScreensApplyTheirRules() {
		// The expected values below assume these five expansion preferences are on.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PREF_EXP_INNS", true)
				.putBoolean("PREF_EXP_DRAGON", true).putBoolean("PREF_EXP_CULT", true)
				.putBoolean("PREF_EXP_ABBEY", true).putBoolean("PREF_EXP_BUILDER", true).commit();

		// City rules: 1 tile gives 1 with an explanatory toast. A cathedral gives 12 for 4 tiles,
		// with the CatheralLessThan5 toast, and 18 for 6. A cathedral with seizing gives 12 for 6
		// tiles, seizing alone gives 3 for 3, and the fairy gives 9 for 3 tiles.
		assertEquals(1, cityPoints("1", false, false, false));
		assertEquals("1 Tile City = 1 Point", ShadowToast.getTextOfLatestToast());
		assertEquals(12, cityPoints("4", true, false, false));
		assertEquals(context.getString(R.string.CatheralLessThan5), ShadowToast.getTextOfLatestToast());
		assertEquals(18, cityPoints("6", true, false, false));
		assertEquals(12, cityPoints("6", true, true, false));
		assertEquals(3, cityPoints("3", false, true, false));
		assertEquals(9, cityPoints("3", false, false, true));

		TransRoadCompleteActivity road = open(TransRoadCompleteActivity.class);
		type(road, R.id.numberOfRoadsET, "1");
		road.findViewById(R.id.submitRoadCompleteButton).performClick();
		// A one-tile road is refused with a toast and the screen stays open. With 4 tiles, an inn
		// and the fairy the same screen then gives 11.
		assertFalse(road.isFinishing());
		assertEquals("Need at least 2 tiles to complete a Road!", ShadowToast.getTextOfLatestToast());
		((CheckBox) road.findViewById(R.id.innsCheckBox)).setChecked(true);
		((CheckBox) road.findViewById(R.id.fairyRoadCheckBox)).setChecked(true);
		type(road, R.id.numberOfRoadsET, "4");
		assertEquals(11, submit(road, R.id.submitRoadCompleteButton));

		TransMonestaryCompleteActivity monastery = open(TransMonestaryCompleteActivity.class);
		// An untouched monastery gives 9, and 2 monasteries with the fairy give 21.
		assertEquals(9, submit(monastery, R.id.submitMonestaryCompleteButton));
		monastery = open(TransMonestaryCompleteActivity.class);
		type(monastery, R.id.monestaryCountET, "2");
		((CheckBox) monastery.findViewById(R.id.fairyCheckBox)).setChecked(true);
		assertEquals(21, submit(monastery, R.id.submitMonestaryCompleteButton));

		// Each farm field is tried alone with "2" on a fresh screen, expecting twice its per-city
		// value from pointsEach; for example 2 basic cities give 6.
		int[] fields = { R.id.farmBasicCityCountET, R.id.farmBasicSeizeCityCountET,
				R.id.farmBasicCityPigCountET, R.id.farmBasicSeizeCityPigCountET,
				R.id.farmEnteredBarnCityCountET, R.id.farmEnteredBarnSeizeCityCountET,
				R.id.farmEnteredBarnCityPigCountET, R.id.farmEnteredBarnSeizeCityPigCountET,
				R.id.farmBarnCityCountET, R.id.farmBarnSeizeCityCountET };
		int[] pointsEach = { 3, 6, 4, 8, 1, 2, 2, 3, 4, 8 };
		for (int i = 0; i < fields.length; i++) {
			TransFarmCompleteActivity farm = open(TransFarmCompleteActivity.class);
			type(farm, fields[i], "2");
			assertEquals(2 * pointsEach[i], submit(farm, R.id.submitfarmCompleteButton));
		}
		TransFarmCompleteActivity empty = open(TransFarmCompleteActivity.class);
		// Submitting a farm with nothing entered must leave the screen open.
		empty.findViewById(R.id.submitfarmCompleteButton).performClick();
		assertFalse(empty.isFinishing());
	}

	/** Taps a row, then a button of TransactionActivity, and returns the screen it starts. */
	private <T extends Activity> T pick(ScoreboardActivity board, int row, int button, Class<T> screen) {
		tapRow(board, row);
		transaction.findViewById(button).performClick();
		// The feature screen is taken from the selection screen, not the board, since the feature
		// button starts it from there.
		return TestUtil.startedForResult(transaction, screen);
	}

	private void tapRow(ScoreboardActivity board, int row) {
		ListView list = board.findViewById(R.id.playersListView);
		// Idling lays out the rows, so getChildAt(row) has a view to pass to performItemClick.
		ShadowLooper.idleMainLooper();
		list.performItemClick(list.getChildAt(row), row, row);
		// Keeps the started selection screen for the next helper call.
		transaction = TestUtil.startedForResult(board, TransactionActivity.class);
	}

	/** Submits a scoring screen, hands its result through TransactionActivity to the board. */
	private void finishScoring(ScoreboardActivity board, Activity screen, int submit) {
		screen.findViewById(submit).performClick();
		TestUtil.playBack(transaction, screen);
		TestUtil.playBack(board, transaction);
	}

	private void title(ScoreboardActivity board, int row, int button) {
		tapRow(board, row);
		transaction.findViewById(button).performClick();
		// Titles return straight from the selection screen, so one play-back reaches the board.
		TestUtil.playBack(board, transaction);
	}

	private <T extends Activity> T open(Class<T> screen) {
		Intent intent = new Intent(context, screen).putExtra("PlayerName", "Ann");
		// Built outside the board, with only the player-name extra.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private int cityPoints(String tiles, boolean cathedral, boolean seized, boolean fairy) {
		TransCityCompleteActivity city = open(TransCityCompleteActivity.class);
		type(city, R.id.numberOfCitysET, tiles);
		((CheckBox) city.findViewById(R.id.cathedralCheckBox)).setChecked(cathedral);
		((CheckBox) city.findViewById(R.id.seizeCheckBox)).setChecked(seized);
		((CheckBox) city.findViewById(R.id.fairyCheckBox)).setChecked(fairy);
		return submit(city, R.id.submitCityCompleteButton);
	}

	private static int submit(Activity screen, int button) {
		screen.findViewById(button).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// −1 marks a missing "rawPoints" extra. The screen must already be finishing with
		// RESULT_OK.
		return shadowOf(screen).getResultIntent().getIntExtra("rawPoints", -1);
	}

	private static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	private static int rowMarker(ListView list, int row, int marker) {
		// getView with no recycled view builds a fresh row from the adapter's current data.
		return list.getAdapter().getView(row, null, list).findViewById(marker).getVisibility();
	}

	private int storedScore(long id) {
		return storedStat(id, "playercurrentscore");
	}

	private int storedStat(long id, String column) {
		// Read without moveToFirst, as setCursorToPlayer is expected to return the cursor on the
		// player's row.
		Cursor c = TestUtil.players().setCursorToPlayer(id);
		return c.getInt(c.getColumnIndex(column));
	}
}
