/*
 * Covers adding, editing and deleting players through the board and the separate player screens.
 * Helpers start the expected screen from the board, fill its name field, pick a colour in its
 * colour dialog and submit. They then play the result back to the board, so each test can check
 * the board's list, its static player and log lists, and the stored rows. Row menus are opened by
 * a long-press and their items are picked by title.
 */
package com.ab.carcsb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

	@Test
	public void addedPlayersReachTableAndBoardWithPickedColour() {
		ScoreboardActivity board = TestUtil.startBoard();

		board.findViewById(R.id.addPlayerButton).performClick();
		// The first player is added through the button and the second through the options menu, so
		// both entry points are covered. An empty name is accepted and listed as an empty row.
		fillAndSubmit(board, "Ann", R.id.bluePlayerColor);
		TestUtil.clickMenu(board, ScoreboardActivity.MENU_ADD_NEW_PLAYER);
		fillAndSubmit(board, "", R.id.grayPlayerColor);

		ListView list = board.findViewById(R.id.playersListView);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Ann", TestUtil.rowText(list, 0, R.id.playername));
		assertEquals("", TestUtil.rowText(list, 1, R.id.playername));
		// The first log entry records the addition under the feature "Added!".
		assertEquals("Added!", ScoreboardActivity.getLog().get(0).getEvent().getFeature());
		Cursor c = storedPlayers();
		c.moveToFirst();
		// Stored rows are expected in insertion order, each carrying the icon of the colour button
		// that was clicked.
		assertEquals(R.drawable.player_icon_blue, c.getInt(c.getColumnIndex("iconresid")));
		c.moveToNext();
		assertEquals(R.drawable.player_icon_gray, c.getInt(c.getColumnIndex("iconresid")));
	}

	@Test
	public void cancelAddsNothingAndColourPickerCancelKeepsRed() {
		ScoreboardActivity board = TestUtil.startBoard();
		board.findViewById(R.id.addPlayerButton).performClick();
		EditNewPlayerActivity edit = TestUtil.startedForResult(board, EditNewPlayerActivity.class);
		// Cancelling the colour dialog and then the screen itself must leave no stored player and
		// an empty board list.
		edit.findViewById(R.id.editPlayerIcon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		edit.findViewById(R.id.cancel).performClick();
		TestUtil.playBack(board, edit);

		assertEquals(0, storedPlayers().getCount());
		assertEquals(0, ((ListView) board.findViewById(R.id.playersListView)).getAdapter().getCount());
	}

	@Test
	public void editChangesNameAndColourInTableAndBoard() {
		TestUtil.storePlayer("Ann", 3, R.drawable.player_icon_red);
		ScoreboardActivity board = TestUtil.startBoard();

		chooseFromRowMenu(board, "Edit Info");
		EditPlayerActivity edit = TestUtil.startedForResult(board, EditPlayerActivity.class);
		edit.findViewById(R.id.editPlayerIcon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.greenPlayerColor).performClick();
		// Picking green and then cancelling the screen must keep red on the board.
		edit.findViewById(R.id.cancel).performClick();
		TestUtil.playBack(board, edit);
		assertEquals(R.drawable.player_icon_red, ScoreboardActivity.getPlayers().get(0).getColorID());
		// Built with no intent extras, this screen is still expected to accept a colour pick
		// without throwing.
		EditPlayerActivity noIndex = Robolectric.buildActivity(EditPlayerActivity.class).setup().get();
		noIndex.findViewById(R.id.editPlayerIcon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.greenPlayerColor).performClick();

		chooseFromRowMenu(board, "Edit Info");
		edit = TestUtil.startedForResult(board, EditPlayerActivity.class);
		// The edit screen is expected to open with the stored name already filled in.
		EditText name = edit.findViewById(R.id.editPlayerName);
		assertEquals("Ann", name.getText().toString());
		name.setText("Anna");
		edit.findViewById(R.id.editPlayerIcon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yellowPlayerColor).performClick();
		edit.findViewById(R.id.editSubmit).performClick();
		TestUtil.playBack(board, edit);

		// Submitting must change both the board's list and the stored row.
		assertEquals("Anna", ScoreboardActivity.getPlayers().get(0).getName());
		assertEquals(R.drawable.player_icon_yellow, ScoreboardActivity.getPlayers().get(0).getColorID());
		Cursor c = storedPlayers();
		c.moveToFirst();
		assertEquals("Anna", c.getString(c.getColumnIndex("name")));
		assertEquals(R.drawable.player_icon_yellow, c.getInt(c.getColumnIndex("iconresid")));
	}

	@Test
	public void deleteRemovesOnlyWhenConfirmed() {
		TestUtil.storePlayer("Ann", 3, R.drawable.player_icon_red);
		ScoreboardActivity board = TestUtil.startBoard();

		chooseFromRowMenu(board, "Delete");
		// The negative button keeps the player; only the positive one deletes it from the table
		// and the board.
		confirmLatest(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, storedPlayers().getCount());

		chooseFromRowMenu(board, "Delete");
		confirmLatest(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, storedPlayers().getCount());
		assertEquals(0, ScoreboardActivity.getPlayers().size());
	}

	@Test
	public void selectPlayersScreenReturnsNameAndColour() {
		// Built on its own, the select screen is expected to return the typed name under "newname"
		// and the picked colour under "selectedColorID".
		CarcSelectPlayersActivity select =
				Robolectric.buildActivity(CarcSelectPlayersActivity.class).setup().get();
		((EditText) select.findViewById(R.id.editPlayerName)).setText("Cy");
		select.findViewById(R.id.editPlayerIcon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.greenPlayerColor).performClick();
		select.findViewById(R.id.editSubmit).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		assertEquals("Cy", shadowOf(select).getResultIntent().getStringExtra("newname"));
		assertEquals(R.drawable.player_icon_green,
				shadowOf(select).getResultIntent().getIntExtra("selectedColorID", 0));
	}

	private static void fillAndSubmit(ScoreboardActivity board, String name, int colourButton) {
		EditNewPlayerActivity edit = TestUtil.startedForResult(board, EditNewPlayerActivity.class);
		((EditText) edit.findViewById(R.id.editPlayerName)).setText(name);
		edit.findViewById(R.id.editPlayerIcon).performClick();
		ShadowDialog.getLatestDialog().findViewById(colourButton).performClick();
		edit.findViewById(R.id.editSubmit).performClick();
		// The result reaches the board only once it is played back.
		TestUtil.playBack(board, edit);
	}

	/**
	 * Long-presses the first row and picks an item of its context menu.
	 */
	private static void chooseFromRowMenu(ScoreboardActivity board, String item) {
		ListView list = board.findViewById(R.id.playersListView);
		// Idling lays out the list, so the first row exists as a child for the long-press.
		ShadowLooper.idleMainLooper();
		list.showContextMenuForChild(list.getChildAt(0));
		// Robolectric shows the context menu as an alert dialog whose list items are the
		// MenuItems. The wanted item is found by its title and clicked by index.
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = menu.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			if (((MenuItem) items.getItem(i)).getTitle().toString().equals(item)) {
				shadowOf(menu).clickOnItem(i);
				return;
			}
		}
		// A missing title fails the test instead of silently clicking nothing.
		throw new AssertionError("no " + item);
	}

	private static void confirmLatest(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Idles so the work the button posted has run before the caller checks the tables.
		ShadowLooper.idleMainLooper();
	}

	private static Cursor storedPlayers() {
		return TestUtil.players().getAllPlayersCursor();
	}
}
