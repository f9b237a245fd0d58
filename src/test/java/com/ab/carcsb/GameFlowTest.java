/*
 * Drives whole-game flows through the scoreboard with Robolectric: new game and rematch, choosing
 * who goes first, clearing the board, and the end-game and farming screens. Each test seeds
 * players and log rows through TestUtil, then starts the board. It clicks buttons, menu items and
 * dialog buttons, then checks the player table, both log files, the board's static player list and
 * the intents that were started. Every dialog confirmation is followed by idling the main looper,
 * so work the click posted has run before the checks.
 */
package com.ab.carcsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void newGameZeroesEveryoneEmptiesLogsAndAsksWhoGoesFirst() {
		long ann = TestUtil.storePlayer("Ann", 10, R.drawable.player_icon_red);
		TestUtil.storePlayer("Bob", 4, R.drawable.player_icon_blue);
		TestUtil.storePlayer("Cy", 7, R.drawable.player_icon_green);
		CarcDBAdapter db = TestUtil.players();
		// Giving Ann both titles and a row in each log file lets the test show that a new game
		// clears titles and both logs, not only scores.
		db.updatePlayerKingStat(ann, 1);
		db.updatePlayerScoutStat(ann, 1);
		TestUtil.logs("carcDBLog.db").insertLog(new CarcLog(new CarcPlayer("Ann", 2, 0, ann), new CarcEvent("City", 8, false)));
		TestUtil.logs("carcDBLogRedo.db").insertLog(new CarcLog(new CarcPlayer("Ann", 2, 0, ann), new CarcEvent("Road", 2, false)));
		ScoreboardActivity board = TestUtil.startBoard();

		board.findViewById(R.id.newGameButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		Cursor c = db.getAllPlayersCursor();
		assertEquals(3, c.getCount());
		while (c.moveToNext()) {
			assertEquals(0, c.getInt(c.getColumnIndex("playercurrentscore")));
			assertEquals(0, c.getInt(c.getColumnIndex("statking")));
			assertEquals(0, c.getInt(c.getColumnIndex("statscout")));
		}
		assertEquals(0, TestUtil.logs("carcDBLog.db").getAllLogsCursor().getCount());
		assertEquals(0, TestUtil.logs("carcDBLogRedo.db").getAllLogsCursor().getCount());
		// After the reset the board is expected to start the who-goes-first screen.
		assertEquals(CarcWGFActivity.class.getName(),
				shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newGameWithOnePlayerAsksForAnotherPlayer() {
		TestUtil.storePlayer("Ann", 10, R.drawable.player_icon_red);
		ScoreboardActivity board = TestUtil.startBoard();

		// With one stored player a rematch is refused with a toast, and the add-player screen
		// opens instead. The score check shows nothing was reset; getScore(1) relies on the first
		// row of the fresh table having id 1.
		TestUtil.clickMenu(board, ScoreboardActivity.MENU_REMATCH);

		assertEquals(context.getString(R.string.RematchNotEnoughPlayersMsg), ShadowToast.getTextOfLatestToast());
		TestUtil.startedForResult(board, EditNewPlayerActivity.class);
		assertEquals(10, TestUtil.players().getScore(1));
	}

	@Test
	public void whoGoesFirstShowsTheChosenPlayerAndToastsOnStart() {
		TestUtil.storePlayer("Ann", 10, R.drawable.player_icon_red);
		TestUtil.storePlayer("Bob", 4, R.drawable.player_icon_blue);
		TestUtil.storePlayer("Cy", 7, R.drawable.player_icon_green);
		TestUtil.startBoard();
		// The board is started first, and this screen is then built on its own with no intent;
		// with three players it must stay open.
		CarcWGFActivity wgf = Robolectric.buildActivity(CarcWGFActivity.class).setup().get();
		assertFalse(wgf.isFinishing());

		Gallery gallery = wgf.findViewById(R.id.wgfPlayersGallery);
		assertEquals(View.VISIBLE, gallery.getVisibility());
		// Position 5 lies past the three players, yet Bob is expected as the pick. Starting the
		// game toasts his name and closes the screen.
		gallery.performItemClick(null, 5, 5);
		assertEquals("Bob", ((TextView) wgf.findViewById(R.id.wgfPlayerText)).getText().toString());
		wgf.findViewById(R.id.wgfStartGameButton).performClick();
		assertEquals("Bob goes first!", ShadowToast.getTextOfLatestToast());
		assertTrue(wgf.isFinishing());
	}

	@Test
	public void whoGoesFirstWithOnePlayerShowsOnlyTheMessage() {
		TestUtil.storePlayer("Ann", 10, R.drawable.player_icon_red);
		TestUtil.startBoard();
		CarcWGFActivity wgf = Robolectric.buildActivity(CarcWGFActivity.class).setup().get();

		// With one player only the message shows; the gallery is made invisible, not gone.
		assertEquals(View.VISIBLE, wgf.findViewById(R.id.wgfMessage).getVisibility());
		assertEquals(View.INVISIBLE, wgf.findViewById(R.id.wgfPlayersGallery).getVisibility());
	}

	@Test
	public void clearDeletesPlayersAndLog() {
		long ann = TestUtil.storePlayer("Ann", 10, R.drawable.player_icon_red);
		TestUtil.logs("carcDBLog.db").insertLog(new CarcLog(new CarcPlayer("Ann", 2, 0, ann), new CarcEvent("City", 8, false)));
		ScoreboardActivity board = TestUtil.startBoard();

		// Clearing needs confirmation. Afterwards the table, the main log and the board's static
		// list are all expected empty.
		TestUtil.clickMenu(board, ScoreboardActivity.MENU_CLEAR_SCOREBOARD);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertEquals(0, TestUtil.players().getAllPlayersCursor().getCount());
		assertEquals(0, TestUtil.logs("carcDBLog.db").getAllLogsCursor().getCount());
		assertEquals(0, ScoreboardActivity.getPlayers().size());
	}

	@Test
	public void endGameRecordsPointsAndFarmersCityCounts() {
		TestUtil.storePlayer("Ann", 10, R.drawable.player_icon_red);
		TestUtil.storePlayer("Bob", 4, R.drawable.player_icon_blue);
		ScoreboardActivity board = TestUtil.startBoard();

		TestUtil.clickMenu(board, ScoreboardActivity.MENU_START_END_GAME);
		// Ann is expected to be asked first. Her 5 points are taken with farming ticked. The next
		// submit, for Bob, has "x" in the field and is expected to record 0 for him.
		EndGameActivity end = TestUtil.startedForResult(board, EndGameActivity.class);
		assertEquals("Ann", ((TextView) end.findViewById(R.id.playerNameText)).getText().toString());
		((EditText) end.findViewById(R.id.pointsET)).setText("5");
		((CheckBox) end.findViewById(R.id.farmingCheckbox)).setChecked(true);
		end.findViewById(R.id.submitEndingPlayer).performClick();
		((EditText) end.findViewById(R.id.pointsET)).setText("x");
		end.findViewById(R.id.submitEndingPlayer).performClick();
		assertEquals(5, ScoreboardActivity.getPlayers().get(0).getScoreForEnd());
		assertEquals(0, ScoreboardActivity.getPlayers().get(1).getScoreForEnd());
		// The intent started once both players were submitted is captured before the later skip
		// and submit clicks, then built into the farming screen below.
		Intent farmingStart = shadowOf(end).getNextStartedActivity();
		end.findViewById(R.id.skipPlayerButton).performClick();
		end.findViewById(R.id.submitEndingPlayer).performClick();

		Activity farming = Robolectric.buildActivity(FarmingActivity.class,
				farmingStart).setup().get();
		ListView farmers = farming.findViewById(R.id.playersFarmingListView);
		ListView others = farming.findViewById(R.id.playersNotFarmingListView);
		// Bob, who did not tick farming, is in the other list, and Ann is the only farmer.
		assertEquals("Bob", TestUtil.rowText(others, 0, R.id.playername));
		assertEquals(1, farmers.getAdapter().getCount());

		// With 2 regular and 1 seized city the dialog is expected to store 12. When the regular
		// count is unreadable only the seized city counts, so 6 is stored and shown in the row.
		assertEquals(12, farm(farmers, "2", "1"));
		assertEquals(6, farm(farmers, "two", "1"));
		assertEquals("6", TestUtil.rowText(farmers, 0, R.id.scoreForFarmingTV));
	}

	/** Opens the first farmer's dialog, enters the city counts and returns the stored points. */
	private static int farm(ListView farmers, String regular, String seized) {
		// Idling lets pending layout run, so the list has a first child view to click.
		ShadowLooper.idleMainLooper();
		farmers.performItemClick(farmers.getChildAt(0), 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.cityRegCount)).setText(regular);
		((EditText) dialog.findViewById(R.id.citySeizeCount)).setText(seized);
		dialog.findViewById(R.id.submitFarmsButton).performClick();
		// Each submit here is expected to close the dialog, even when one count is unreadable.
		assertFalse(dialog.isShowing());
		return ScoreboardActivity.getPlayers().get(0).getScoreForFarming();
	}
}
