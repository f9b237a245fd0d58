/*
 * Exercises the two database adapters directly against Robolectric's application context, opening
 * each adapter before use. The player test runs one row through insert, every update method, the
 * three read paths and removal. The log test opens the main and redo log files side by side to
 * show that a row lands only in the file its adapter was opened on.
 */
package com.ab.carcsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarcDBAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void playersAreStoredChangedReadAndRemoved() {
		CarcDBAdapter db = new CarcDBAdapter(context);
		db.open();
		// The three-argument player carries no unique id; the id used from here on is the one
		// insertPlayer returns.
		long id = db.insertPlayer(new CarcPlayer("Ann", 4, R.drawable.player_icon_red));
		db.updatePlayerName(id, "Anna");
		db.updatePlayerScore(id, 17);
		db.updatePlayerIconRes(id, R.drawable.player_icon_blue);
		db.updatePlayerKingStat(id, 1);

		CarcPlayer read = db.getPlayer(id);
		assertEquals("Anna", read.getName());
		assertEquals(17, db.getScore(id));
		assertEquals(R.drawable.player_icon_blue, read.getColorID());
		// The cursor is read without a moveToFirst call, so the test expects setCursorToPlayer to
		// hand back a cursor already on the player's row.
		Cursor c = db.setCursorToPlayer(id);
		assertEquals(id, c.getLong(c.getColumnIndex(CarcDBAdapter.KEY_PLAYER_UNIQUE_ID)));
		assertEquals(1, c.getInt(c.getColumnIndex(CarcDBAdapter.KEY_PLAYER_STAT_KING)));
		c.close();

		assertTrue(db.removePlayer(id));
		assertEquals(0, db.getAllPlayersCursor().getCount());
		// A lookup after removal is expected to throw SQLException rather than return null.
		try {
			db.getPlayer(id);
			fail("a missing player must throw");
		} catch (SQLException expected) {
		}
	}

	@Test
	public void logRowsAreStoredReadAndRemovedPerFile() {
		CarcDBLogAdapter log = new CarcDBLogAdapter(context, "carcDBLog.db");
		log.open();
		CarcDBLogAdapter redo = new CarcDBLogAdapter(context, "carcDBLogRedo.db");
		redo.open();
		// The fourth argument, 3, is expected back as the logged player's unique id, and the score
		// 12 as the accumulated-score column.
		CarcPlayer ann = new CarcPlayer("Ann", 12, R.drawable.player_icon_red, 3);
		long id = log.insertLog(new CarcLog(ann, new CarcEvent("City", 8, false)));

		CarcLog read = log.getLog(id);
		assertEquals("Ann", read.getPlayer().getName());
		assertEquals(3, read.getPlayer().getUniqueID());
		assertEquals("City", read.getEvent().getFeature());
		assertEquals(8, read.getEvent().getPointsScored());
		Cursor c = log.getAllLogsCursor();
		c.moveToFirst();
		assertEquals(12, c.getInt(c.getColumnIndex(CarcDBLogAdapter.KEY_LOG_PLAYER_SCORE_ACCUM)));
		assertEquals(0, redo.getAllLogsCursor().getCount());

		// Unlike getPlayer, getLog of a removed row is expected to return null.
		assertTrue(log.remove(id));
		assertNull(log.getLog(id));
	}
}
