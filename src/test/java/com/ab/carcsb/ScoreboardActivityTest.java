/*
 * Starts the board over stored players and checks the order of its rows, and the greeting on an
 * empty board.
 */
package com.ab.carcsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardActivityTest {

	@Test
	public void listsStoredPlayersHighestFirstWithGapToLeader() {
		// The players are stored out of order. The board must list them by score, highest first,
		// each with its gap to the leader: Bob 12 gives 0, Cy 9 − 12 = −3, Ann 5 − 12 = −7.
		TestUtil.storePlayer("Ann", 5, R.drawable.player_icon_red);
		TestUtil.storePlayer("Bob", 12, R.drawable.player_icon_blue);
		TestUtil.storePlayer("Cy", 9, R.drawable.player_icon_green);

		ScoreboardActivity board = TestUtil.startBoard();
		ListView list = board.findViewById(R.id.playersListView);

		assertEquals(3, list.getAdapter().getCount());
		String[] names = { "Bob", "Cy", "Ann" };
		String[] scores = { "12", "9", "5" };
		String[] gaps = { "0", "-3", "-7" };
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], TestUtil.rowText(list, i, R.id.playername));
			assertEquals(scores[i], TestUtil.rowText(list, i, R.id.playerscore));
			assertEquals(gaps[i], TestUtil.rowText(list, i, R.id.playerDifference));
		}
		// With players present no dialog is expected.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void welcomesWhenThereAreNoPlayers() {
		TestUtil.startBoard();

		// With no players the board is expected to greet with a showing dialog titled "Welcome!".
		AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(welcome.isShowing());
		assertEquals("Welcome!", shadowOf(welcome).getTitle().toString());
	}
}
