/*
 * Runs a board-game scoreboard screen. It shows a sorted list of players and a log of scoring
 * events, and both are rebuilt from three database adapters: players, log and redo log. Taps and
 * menus start other activities for a result, and onActivityResult sends each result to a handler
 * that writes to the database. The handler then calls fillScoreboardWithCurrentPlayers or
 * fillLogList, which refill the static lists in place and refresh their adapters. Undo moves the
 * newest log row into the redo log and restores the score logged with it, and redo moves it back.
 * playerInTransaction carries a list position from starting a child screen or dialog until its
 * result is handled.
 */
package com.ab.carcsb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class ScoreboardActivity extends Activity {
	
	
	/**
	 * Request codes passed to startActivityForResult. onActivityResult tells the returning screen
	 * apart by these values, so each one must stay distinct.
	 */
	public final static int REQUEST_NEW_POINTS_CODE = 1;
	public final static int REQUEST_EDIT_PLAYER_CODE = 2;
	public final static int REQUEST_PREFERENCES = 3;
	public final static int REQUEST_START_END_GAME = 4;
	public final static int REQUEST_ADD_NEW_PLAYER = 5;

	
	/**
	 * Menu item ids. MENU_EDIT_PLAYER and MENU_REMOVE_PLAYER are used by the long-press context
	 * menu and the rest by the options menu. Each switch matches on these values, so they must
	 * stay distinct within their menu.
	 */
	public final static int MENU_REMOVE_PLAYER = 2;
	public final static int MENU_ADD_NEW_PLAYER = 3;
	public final static int MENU_EDIT_PLAYER = 4;
	public final static int MENU_PREFERENCES = 5;
	public final static int MENU_START_END_GAME = 6;
	public final static int MENU_REMATCH = 7;
	public final static int MENU_CLEAR_SCOREBOARD = 8;
	public final static int MENU_UNDO = 9;
	public final static int MENU_REDO = 10;
	
	
	/**
	 * Extra key under which startTransactionActivity sends the tapped player's database id.
	 */
	public final static String PLAYER_ID_STRING = "uniqueid";
	
	// Expansions...
    public final static String PREF_EXP_BUILDER = "PREF_EXP_BUILDER";
    public final static String PREF_EXP_CULT = "PREF_EXP_CULT";
    public final static String PREF_EXP_DRAGON = "PREF_EXP_DRAGON";
    public final static String PREF_EXP_INNS = "PREF_EXP_INNS";
    public final static String PREF_EXP_KING = "PREF_EXP_KING";
    public final static String PREF_EXP_ABBEY = "PREF_EXP_ABBEY";
	
 
    /**
     * Counter buttons and their labels. A city tap writes its new value to the GameStats
     * preferences and to tvCityCounter, while a road tap only raises iCurrentRoadCount.
     */
    Button btCityCounter;
    Button btRoadCounter;
    int iLargestCityCount = 0;
    int iLargestRoadCount = 0;
    int iCurrentCityCount = 0;
    int iCurrentRoadCount = 0;
   
    TextView tvCityCounter;
    TextView tvRoadCounter;
    
    
	
	private ListView scoreboardListView;
	private ListView logListView;
	
	private LinearLayout logTools;
	private LinearLayout scoreboardLayout;

	
	private CarcPlayerListAdapter playerListAdapter;
	/**
	 * Static, so getPlayers() can hand the list to other classes without an instance. onCreate
	 * replaces it once, and after that updateArrayOfCurrentPlayers refills it in place, so the
	 * adapter keeps pointing at the same object.
	 */
	private static ArrayList<CarcPlayer> arrayOfPlayers = null;
	public static ArrayList<CarcPlayer> getPlayers() { return arrayOfPlayers; }
	/**
	 * List position of the player that a child activity or dialog is working on, and -1 until the
	 * first tap. The result handlers and the delete dialog index arrayOfPlayers with it, so it
	 * must be set before they run.
	 */
	private static int playerInTransaction = -1;
	
	/**
	 * Held newest entry first, in the order updateArrayOfLogs builds.
	 */
	private static ArrayList<CarcLog> arrayOfLogs;
	public static ArrayList<CarcLog> getLog() { return arrayOfLogs; }
	private CarcLogListAdapter logListAdapter;
	
	/**
	 * Score of the top row after the last sort, which other classes read through getHighScore().
	 */
	private static int firstPlaceScore = 0;
	public static int getHighScore() { return firstPlaceScore; }
	
	private Button newGameButton;
	private Button addPlayerButton;
	private Button undoButton;
	private Button redoButton;
	private Button backToMainMenuBtn;
	private Button screenShotButton;
	private Button helpButton;
	private Button menuButton;
	private Button scoreBoardPromoButton;
	private Button scoreBoardLogButton;
	
	
	

    /**
     * Three separate stores: current players, logged scoring events, and the redo log holding
     * events taken off by undo. Each adapter is opened in onCreate and closed in onDestroy.
     */
    CarcDBAdapter dbAdapter;
    Cursor dbCursor;
	
    CarcDBLogAdapter dbLogAdapter;
    Cursor dbLogCursor;
    
    CarcDBLogAdapter dbLogRedoAdapter;
    Cursor dbLogRedoCursor;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Seeds the cityCount entry in GameStats. It stores 0 when the key is absent and 1 when
		// the key is already present.
		SharedPreferences prefs = getSharedPreferences("GameStats", MODE_PRIVATE);
		String key = "cityCount";
		boolean bContainsKey = prefs.contains(key);
		if( bContainsKey == false) {
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putInt(key, 0);
			prefsEditor.commit();
		} else {
			SharedPreferences.Editor prefsEditor = prefs.edit();
			prefsEditor.putInt(key, 1);
			prefsEditor.commit();
		}
		
		
		
		
		
		// Set up the view...
		setContentView(R.layout.scoreboard);
		scoreboardListView = (ListView) findViewById(R.id.playersListView);
		logListView = (ListView) findViewById(R.id.logListView);
		backToMainMenuBtn = (Button) findViewById(R.id.ScoreboardBack);
		addPlayerButton = (Button) findViewById(R.id.addPlayerButton);
		newGameButton = (Button) findViewById(R.id.newGameButton);
		undoButton = (Button) findViewById(R.id.undoButton);
		redoButton = (Button) findViewById(R.id.redoButton);
		scoreboardLayout = (LinearLayout) findViewById(R.id.scoreboardLayoutMain);
		screenShotButton = (Button) findViewById(R.id.screenShotButton);
		helpButton = (Button) findViewById(R.id.btHelp);
		scoreBoardPromoButton = (Button) findViewById(R.id.ScoreboardPromoButton);
		scoreBoardLogButton = (Button) findViewById(R.id.LogButton);
		
		btCityCounter = (Button) findViewById(R.id.btCityCounter);
		btRoadCounter = (Button) findViewById(R.id.btRoadCounter);
		tvCityCounter = (TextView) findViewById(R.id.tvCityCounter);
		tvRoadCounter = (TextView) findViewById(R.id.tvRoadCounter);
		
		logTools = (LinearLayout) findViewById(R.id.LogTools);
		menuButton = (Button) findViewById(R.id.menuButton);
		
		
		
		
		// ======================= Set up the list views for the players and their logs ======================= 
		arrayOfPlayers = new ArrayList<CarcPlayer>();		
		// The adapter keeps this list reference. Later updates must change the list in place and
		// call notifyDataSetChanged, not assign a new list.
		playerListAdapter = new CarcPlayerListAdapter(this, R.layout.scoreboardrow, arrayOfPlayers);
		scoreboardListView.setAdapter(playerListAdapter);
		
		arrayOfLogs = new ArrayList<CarcLog>();
		logListAdapter = new CarcLogListAdapter(this, R.layout.logrow, arrayOfLogs);
		if(logListView != null) {
			logListView.setAdapter(logListAdapter);
		}
		// Reset here because the field is static and would otherwise keep the high score of an
		// earlier instance.
		firstPlaceScore = 0;

		playerListAdapter.notifyDataSetChanged();
		logListAdapter.notifyDataSetChanged();
		

		// The row id is cast to int and used as a list index in startTransactionActivity, so the
		// adapter's item ids must match positions.
		scoreboardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startTransactionActivity((int) id);
			}
		});
		// A long press on a row opens the menu built in onCreateContextMenu.
		registerForContextMenu(scoreboardListView);
		
		// The adapters must be opened before the fill calls below, which query them.
		dbAdapter = new CarcDBAdapter(this);
		dbAdapter.open();

		dbLogAdapter = new CarcDBLogAdapter(this, "carcDBLog.db");
		dbLogAdapter.open();
		

		dbLogRedoAdapter = new CarcDBLogAdapter(this, "carcDBLogRedo.db");
		dbLogRedoAdapter.open();
		dbLogRedoCursor = dbLogRedoAdapter.getAllLogsCursor();
		startManagingCursor(dbLogRedoCursor);
	
		// Loads players and logs from the databases. fillLogList also sets log visibility through
		// CheckLogViews.
		fillScoreboardWithCurrentPlayers();
		fillLogList();
		
		// Put in the hint to add players if there are no players yet
		if (arrayOfPlayers.size() == 0) {
			AlertDialog onStartHintNoPlayers = new AlertDialog.Builder(this)
				.setIcon(R.drawable.endgameicon)
				.setTitle("Welcome!")
				.setMessage(R.string.welcometext)
				.setNegativeButton("OK", null)
				.show();
		}
		
		
		
		// ======================= Button Setup  ======================= 		
		addPlayerButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				addNewPlayer();
			}
		});

		backToMainMenuBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cancel();
			}
		});

		screenShotButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startScreenShot(v);
			}
		});
		
		helpButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startHelpDialog();
			}
		});
		
		menuButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startMenuOptions();
			}
		});
		
		btCityCounter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
								
				// Reads the stored count, adds one, writes it back with commit and shows it. For
				// example, a stored 1 becomes 2. The default of 4 applies only when the key is
				// missing.
				SharedPreferences prefs = getSharedPreferences("GameStats", MODE_PRIVATE);
				String key = "cityCount";
				int defaultValue = 4;
				int curCityCount = prefs.getInt(key, defaultValue);
				
				iCurrentCityCount = curCityCount + 1;
				
				SharedPreferences.Editor prefsEditor = prefs.edit();
				prefsEditor.putInt(key, iCurrentCityCount);
				prefsEditor.commit();
							
				tvCityCounter.setText(""+iCurrentCityCount);	
			}
		});

		btRoadCounter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				++iCurrentRoadCount;
			}
		});
		
		// Long-pressing either counter opens the preferences screen. Returning false marks the
		// long press as not consumed.
		btCityCounter.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				startHelpDialog();
				return false;
			}
		});
		
		btRoadCounter.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				startHelpDialog();
				return false;
			}
		});

		
		
		
		// Both this button and the options-menu "New Game!" item go through rematch().
		newGameButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rematch();
			}
		});
		undoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doUndo();
			}
		});
		redoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doRedo();
			}
		});
		
		
		scoreBoardPromoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				StartScoreboardPromo();
			}
		});
		
		scoreBoardLogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    startLog();
            }
		});
		
		CheckLogViews();
		
	} // End onCreate(Bundle savedInstanceState)

	


	private void startMenuOptions() {
		openOptionsMenu();		
	}
	
	private void startLog() {
		Intent i = new Intent(this, ScoreBoardLogActivity.class);
		startActivity(i);
	}
	
	public void addNewPlayer() {
		// Start the Edit window for a new player...
		Intent i = new Intent(this, EditNewPlayerActivity.class);
		startActivityForResult(i, REQUEST_ADD_NEW_PLAYER);
	}
	
	/**
	 * Closes this screen with RESULT_CANCELED and an empty intent for whichever activity started
	 * it.
	 */
	public void cancel() {
		// This kicks back from where it got called from...
		Intent results = new Intent();
		setResult(RESULT_CANCELED, results);
		finish();
	}

	/**
	 * Opens the promo page in whatever app handles ACTION_VIEW.
	 */
	public void StartScoreboardPromo() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri u = Uri.parse("http://www.promo-store.example/carcstore/");
		intent.setData(u);
		startActivity(intent);
	}
	
	public void startGame() {
		// Hide the "add player" and "new game" buttons.
		addPlayerButton.setVisibility(View.INVISIBLE);
		newGameButton.setVisibility(View.INVISIBLE);
	}



	/**
	 * Queries a new cursor on each call, hands it to the activity to manage and rebuilds
	 * arrayOfPlayers from it. Call it after any write to the players table.
	 */
	public void fillScoreboardWithCurrentPlayers() {
		dbCursor = dbAdapter.getAllPlayersCursor();
		startManagingCursor(dbCursor);
		updateArrayOfCurrentPlayers();
	}

	
	/**
	 * Same pattern for the log: a new managed cursor, then a full rebuild of arrayOfLogs and of
	 * the log view visibility.
	 */
	public void fillLogList() {
		dbLogCursor = dbLogAdapter.getAllLogsCursor();
		startManagingCursor(dbLogCursor);	
		updateArrayOfLogs();
	}

	
	/**
	 * requery refreshes the cursor so that rows written since the query are seen. The list is
	 * cleared and refilled in place, then sorted, so index 0 holds the leader.
	 */
	public void updateArrayOfCurrentPlayers() {
		dbCursor.requery();
		arrayOfPlayers.clear();
		if (dbCursor.moveToFirst()) {
			do {
				// Columns are read by name, so the column order of the query does not matter.
				long playerDBindex = dbCursor.getLong(dbCursor.getColumnIndex("uniqueID"));
				String playerName = dbCursor.getString(dbCursor.getColumnIndex("name"));
				int playerIconResID = dbCursor.getInt(dbCursor.getColumnIndex("iconresid"));
				int playerCurrentScore = dbCursor.getInt(dbCursor.getColumnIndex("playercurrentscore"));
				CarcPlayer playerInDB = new CarcPlayer(playerName, playerCurrentScore, playerIconResID, playerDBindex);
				int kingStat = dbCursor.getInt(dbCursor.getColumnIndex("statking"));
				int scoutStat = dbCursor.getInt(dbCursor.getColumnIndex("statscout"));
				boolean bKing = false;
				boolean bScout = false;
				// King and scout are stored as integers, and any value above zero counts as held.
				// For example, statking 1 gives true and 0 gives false.
				if(kingStat > 0) bKing = true;
				if(scoutStat > 0) bScout = true;
				playerInDB.setKing(bKing);
				playerInDB.setScout(bScout);
				arrayOfPlayers.add(playerInDB);
			} while (dbCursor.moveToNext());
		}
		arrayOfPlayers.trimToSize();
		sortScoreboardHighToLow();
		// With no players, firstPlaceScore keeps its earlier value.
		if(arrayOfPlayers.size() > 0) {
			firstPlaceScore = arrayOfPlayers.get(0).getScore();
		}
		playerListAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Each cursor row is inserted at index 0, so the last row read ends up at the top of the list.
	 * Rows A, B, C in cursor order become C, B, A.
	 */
	public void updateArrayOfLogs() {
		dbLogCursor.requery();
		arrayOfLogs.clear();
		if (dbLogCursor.moveToFirst()) {
			do {
				CarcLog l = getLogDescriptionFromCursor(dbLogCursor);
				arrayOfLogs.add(0, l);				
			} while (dbLogCursor.moveToNext());
		}
		arrayOfLogs.trimToSize();
		logListAdapter.notifyDataSetChanged();
		
		// Visibility depends on the rebuilt list size, so it is checked after the refill.
		CheckLogViews();

	}

	/**
	 * Shows or hides the log list, its tools and the undo/redo buttons from two counts: entries in
	 * arrayOfLogs and rows in the redo database. Undo shows only when there are log entries and
	 * redo only when there are redo rows. The list and tools hide only when both counts are zero.
	 * For example, 0 logs and 2 redo rows shows the list with redo alone.
	 */
	private void CheckLogViews() {
		dbLogRedoCursor = dbLogRedoAdapter.getAllLogsCursor();
		if(arrayOfLogs.size() == 0 && dbLogRedoCursor.getCount() == 0) {
			logListView.setVisibility(View.INVISIBLE);
			logTools.setVisibility(View.INVISIBLE);
			undoButton.setVisibility(View.INVISIBLE);
			redoButton.setVisibility(View.INVISIBLE);
		}	else if (arrayOfLogs.size() == 0 && dbLogRedoCursor.getCount() >= 1) {
			
			logListView.setVisibility(View.VISIBLE);
			logTools.setVisibility(View.VISIBLE);
			undoButton.setVisibility(View.INVISIBLE);
			redoButton.setVisibility(View.VISIBLE);
		} else if (arrayOfLogs.size() >= 1 && dbLogRedoCursor.getCount() == 0) {
		
			logListView.setVisibility(View.VISIBLE);
			logTools.setVisibility(View.VISIBLE);
			undoButton.setVisibility(View.VISIBLE);
			redoButton.setVisibility(View.INVISIBLE);
		} else {
			logListView.setVisibility(View.VISIBLE);
			logTools.setVisibility(View.VISIBLE);
			undoButton.setVisibility(View.VISIBLE);
			redoButton.setVisibility(View.VISIBLE);
		}
		// The redo cursor is opened and closed inside this method on each call.
		dbLogRedoCursor.close();
	}
	
	
	
	/**
	 * Builds a CarcLog from the row the cursor is on now, so the caller must position the cursor
	 * first. The player is a separate object carrying the logged name, colour, score and id, not
	 * an entry of arrayOfPlayers.
	 */
	public CarcLog getLogDescriptionFromCursor(Cursor aLogDBCursor) {
		int colorID = aLogDBCursor.getInt(aLogDBCursor.getColumnIndex("iconresid"));
		String playerName = aLogDBCursor.getString(aLogDBCursor.getColumnIndex("name"));
		String scoredPoints = aLogDBCursor.getString(aLogDBCursor.getColumnIndex("logevent"));
		int pointsScored = aLogDBCursor.getInt(aLogDBCursor.getColumnIndex("logeventscore"));
		int accumulateScore = aLogDBCursor.getInt(aLogDBCursor.getColumnIndex("logplayerscore"));
		long logID = aLogDBCursor.getLong(aLogDBCursor.getColumnIndex("loguniqueid"));
		long playerID = aLogDBCursor.getLong(aLogDBCursor.getColumnIndex("logplayerid"));
		long logTimeMilli = aLogDBCursor.getLong(aLogDBCursor.getColumnIndex("logeventtime"));
		// The event time is stored as milliseconds
		Date logTime = new Date(logTimeMilli);
		
				
		// Player
		CarcPlayer tempPlayer = new CarcPlayer(playerName, accumulateScore, colorID);
		tempPlayer.setUniqueID(playerID);
		
		// Event
		CarcEvent tempevent = new CarcEvent(scoredPoints, pointsScored, false);
		
		// Log
		CarcLog l = new CarcLog(tempPlayer, tempevent, logTime);
		l.setID(logID);
		
		return l;
	}
	
	
	
	/**
	 * Sorts highest score first. Ties compare as 0, and Collections.sort is stable, so tied
	 * players keep their database order. For example, 5, 9, 5 becomes 9, 5, 5, with the two 5s in
	 * their original order.
	 */
	public void sortScoreboardHighToLow() {
		Collections.sort(
				arrayOfPlayers, 
				new Comparator<CarcPlayer>() {
					public int compare(CarcPlayer o1, CarcPlayer o2) {
						return (o1.getScore() == o2.getScore() ? 0 : (o1.getScore() > o2.getScore() ? -1 : 1));
					}
				}
		);

	}
	
	
	// This method is what happens when you touch on the player's row in the player list
	public void startTransactionActivity(int onItem) {

		// This method starts when a player taps a specific player in the list. At that point it then
		// STARTS a scoring event/type selection screen.
		
		// For Context
		playerInTransaction = onItem;
		// For activity transfer
		Intent i = new Intent(this, TransactionActivity.class);
		// TransactionActivity receives the list position, name and database id. Its result comes
		// back through onActivityResultNewPoints, which reads playerInTransaction as set above.
		i.putExtra("PlayerIndex", onItem);
		i.putExtra("PlayerName", arrayOfPlayers.get(onItem).getName());
		i.putExtra(PLAYER_ID_STRING, arrayOfPlayers.get(onItem).getUniqueID());
		// Call the startActivity for results
		startActivityForResult(i, ScoreboardActivity.REQUEST_NEW_POINTS_CODE);
	}

	
	// Hands the results of the started activities to the matching update methods
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled edit reloads the players, since the colour picker may have changed one in
		// place. Other cancelled or failed results are ignored. REQUEST_START_END_GAME has no
		// handler here.
		if (resultCode == RESULT_OK) {
			// Each request code maps to one handler, and each handler reads the extras its own
			// screen returned.
			if (requestCode == REQUEST_NEW_POINTS_CODE) { onActivityResultNewPoints(data); }
			if (requestCode == REQUEST_EDIT_PLAYER_CODE) { updatePlayerInfo(data); }
			if (requestCode == REQUEST_PREFERENCES) { updatePreferences(data); }
			if (requestCode == REQUEST_ADD_NEW_PLAYER) { onActivityResultAddNewPlayer(data); }
		
		} else if (requestCode == REQUEST_EDIT_PLAYER_CODE) {
			fillScoreboardWithCurrentPlayers();
		}

	}

	public void onActivityResultAddNewPlayer(Intent data) {
		// The red icon is the default when the screen sent no colour. The player is stored with
		// score 0, and the table is reloaded before the log entry is made.
		String newPlayerName = data.getStringExtra("newname");
		int resID = data.getIntExtra("selectedColorID", R.drawable.player_icon_red);
		CarcPlayer newPlayer = new CarcPlayer(newPlayerName, 0, resID);
		// populate new DB entry with the player...
		dbAdapter.insertPlayer(newPlayer);
		// Fill up the scoreboard
		fillScoreboardWithCurrentPlayers();
		
		// This entry goes into arrayOfLogs only, not into the log database. The next
		// updateArrayOfLogs reloads from the database and drops it.
		CarcEvent tempevent = new CarcEvent("Added!", 0, false);
		CarcLog templog = new CarcLog(newPlayer, tempevent);
		arrayOfLogs.add(0, templog);
		
		playerListAdapter.notifyDataSetChanged();
		logListAdapter.notifyDataSetChanged();
	}
	
	
	
	/**
	 * Applies a scoring result to the player at playerInTransaction. It handles optional king or
	 * scout moves, updates the score, logs the event, shows a toast and clears the redo history.
	 */
	public void onActivityResultNewPoints(Intent data) {
		int tempItem = playerInTransaction;
		
        int pointsToAdd = data.getIntExtra("rawPoints", 0);
        String featureString = data.getStringExtra("featureString");
        // Kings and Scouts
        boolean makesKing = data.getBooleanExtra("makesking", false);
        boolean makesScout = data.getBooleanExtra("makesscout", false);
        // temp is taken before the reload below, so it keeps the score from before the event. The
        // logged entry therefore carries the old score plus the points added, which is what doUndo
        // and doRedo work from.
        CarcPlayer temp = arrayOfPlayers.get(tempItem);
        boolean bToast = true;
        
        // King is exclusive: every listed player is set to 0 in the database, then this player to
        // 1. The scout block below does the same. Either case shows its own toast and suppresses
        // the score toast.
        if(makesKing ) {
        	// First reset all the king stats
        	for (int i = 0; i < arrayOfPlayers.size(); i++) {
        		dbAdapter.updatePlayerKingStat(arrayOfPlayers.get(i).getUniqueID(), 0);
            }
        	dbAdapter.updatePlayerKingStat(temp.getUniqueID(), 1);
        	bToast = false;
			Toast.makeText(this, arrayOfPlayers.get(tempItem).getName() + " " + featureString + "!", Toast.LENGTH_SHORT).show();
        } 
        if(makesScout) {
        	// Now everyone loses their scout statuses.
        	for (int i = 0; i < arrayOfPlayers.size(); i++) {
        		dbAdapter.updatePlayerScoutStat(arrayOfPlayers.get(i).getUniqueID(), 0);
            }
	        dbAdapter.updatePlayerScoutStat(temp.getUniqueID(), 1);		
	        bToast = false;
			Toast.makeText(this, arrayOfPlayers.get(tempItem).getName() + " " + featureString + "!", Toast.LENGTH_SHORT).show();
        } 
        
	        
	    // For example, a score of 12 with rawPoints 8 stores 20.
	    int newScore = temp.getScore();
		newScore = newScore + pointsToAdd;
		// Click the new points into the databasse
		dbAdapter.updatePlayerScore(arrayOfPlayers.get(playerInTransaction).getUniqueID(), newScore);
		// Refill the scoreboard
		fillScoreboardWithCurrentPlayers();
		
		CarcEvent tempevent = new CarcEvent(featureString, pointsToAdd, false);
		CarcLog  templog = new CarcLog(temp, tempevent);
        // Written to the log database and then reloaded, so this entry persists, unlike the added
        // and updated notices.
        dbLogAdapter.insertLog(templog);
		fillLogList();
		
        if(bToast == true ) {
        	Toast toast = Toast.makeText(this,
        			temp.getName() + " Scored " +   pointsToAdd, Toast.LENGTH_SHORT);
        	toast.setGravity(Gravity.TOP, 0, 0);
        	toast.show(); 	
        }
       

		// A new score ends the redo history, so events taken off by undo can no longer be
		// replayed.
		dbLogRedoAdapter.deleteAll();

		playerListAdapter.notifyDataSetChanged();
		
		
	}
	

	/**
	 * Extra keys here are lower-case (editname, selectedcolorid), unlike the add-player handler's
	 * newname and selectedColorID. Intent extra keys are case-sensitive.
	 */
	public void updatePlayerInfo(Intent data) {
		String newName = data.getStringExtra("editname");
		int newIconResID = data.getIntExtra("selectedcolorid",
				R.drawable.player_icon_red);
		// currPlayer is read before the reload, so the log notice shows the name and icon from
		// before the edit.
		CarcPlayer currPlayer = arrayOfPlayers.get(playerInTransaction);
		long dbPlayerIndex = currPlayer.getUniqueID();
		dbAdapter.updatePlayerName(dbPlayerIndex, newName);
		dbAdapter.updatePlayerIconRes(dbPlayerIndex, newIconResID);
		// Fill up the scoreboard
		fillScoreboardWithCurrentPlayers();
		
		CarcEvent tempevent = new CarcEvent("Info Updated!", 0, false);
		CarcLog templog = new CarcLog(currPlayer, tempevent);
		arrayOfLogs.add(0, templog);

		logListAdapter.notifyDataSetChanged();
	}
	
	
	public void updatePreferences(Intent data) {
	}
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Both items act on the long-pressed row, and onContextItemSelected reads its position
		// from the menu info.
		menu.setHeaderTitle("Edit Player");
		menu.add(0, MENU_EDIT_PLAYER, 0, "Edit Info");
		menu.add(0, MENU_REMOVE_PLAYER, 0, "Delete");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		super.onContextItemSelected(item);
		boolean worked = false;

		switch (item.getItemId()) {
		case MENU_REMOVE_PLAYER:
			AdapterView.AdapterContextMenuInfo theAdaperMenuInfo = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();
			// playerInTransaction is read again only when Yes is tapped, so it must not change
			// while the dialog is open.
			int listPosition = theAdaperMenuInfo.position;
			// Make the remove proceedure generalized
			playerInTransaction = listPosition;
			AlertDialog deleteConfirmAlert = new AlertDialog.Builder(this)
			.setIcon(R.drawable.endgameicon)
			.setTitle("Delete " + arrayOfPlayers.get(playerInTransaction).getName() + "?")
			.setMessage("This will delete the player and can not be undone!")
			.setPositiveButton("Yes, Delete!", 
					(new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Removes the player by database id, then reloads the players. The log
							// is left as it is.
							dbAdapter.removePlayer(arrayOfPlayers.get(
									playerInTransaction).getUniqueID());
							fillScoreboardWithCurrentPlayers();						
						}
					})
			)
			.setNegativeButton("Oh No!", null)
			.show();
			worked = true;
			break;

		case MENU_EDIT_PLAYER:
			AdapterView.AdapterContextMenuInfo theAdaperEditMenuInfo = (AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo();
			// Sets the target for updatePlayerInfo, which reads playerInTransaction when the edit
			// screen returns.
			playerInTransaction = theAdaperEditMenuInfo.position;
			// Start the edit activity for the selected player
			Intent iEdit = new Intent(this, EditPlayerActivity.class);
			iEdit.putExtra("currentPlayerIndex", playerInTransaction);
			iEdit.putExtra("currentName", arrayOfPlayers
					.get(playerInTransaction).getName());
			iEdit.putExtra("currentcolorid", arrayOfPlayers
					.get(playerInTransaction).getColorID());
			startActivityForResult(iEdit, REQUEST_EDIT_PLAYER_CODE);
			// falls through to the default case

		default:
			worked = false;
			break;
		}

		return worked;
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Items appear in the order they are added, and their ids match those handled in
		// onOptionsItemSelected.
		super.onCreateOptionsMenu(menu);
		menu.add(0, MENU_ADD_NEW_PLAYER, 0, "Add Player").setIcon(android.R.drawable.ic_menu_add);
		menu.add(0, MENU_REMATCH, 0, "New Game!").setIcon(android.R.drawable.ic_menu_rotate);
		menu.add(0, MENU_CLEAR_SCOREBOARD, 0, "Clear SB").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		menu.add(0, MENU_UNDO, 0, "Undo").setIcon(android.R.drawable.ic_media_rew);
		menu.add(0, MENU_REDO, 0, "Redo").setIcon(android.R.drawable.ic_media_ff);
		menu.add(0, MENU_START_END_GAME, 0, "End Game").setIcon(android.R.drawable.ic_menu_agenda);
		menu.add(0, MENU_PREFERENCES, 0, "Settings").setIcon(android.R.drawable.ic_menu_manage);		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Starts as true, so every listed case reports the item as handled. Only unknown ids
		// return false.
		boolean worked = true;
		switch (item.getItemId()) {
			case MENU_ADD_NEW_PLAYER:
				// Takes the same path as addNewPlayer.
				Intent iAddPlayer = new Intent(this, EditNewPlayerActivity.class);
				startActivityForResult(iAddPlayer, REQUEST_ADD_NEW_PLAYER);
				break;

			case MENU_START_END_GAME:
				Intent i = new Intent(this, EndGameActivity.class);
				startActivityForResult(i, REQUEST_START_END_GAME);
				break;
	
			case MENU_PREFERENCES:
				Intent iPreferences = new Intent(this, CarcPreferenceActivity.class);
				startActivityForResult(iPreferences, REQUEST_PREFERENCES);
				break;
				
			case MENU_REDO:
				doRedo();
				break;
	
			case MENU_UNDO:
				doUndo();
				break;
				
			case MENU_REMATCH:
				rematch();
				break;
				
			case MENU_CLEAR_SCOREBOARD:
				clearDataBase();
				break;
	
			default:
				worked = false;
				break;
		}
		return worked;
	}

	
	/**
	 * Takes back the newest logged event. It reads the last log row, sets that player's score to
	 * the score logged with it, copies the row into the redo log and deletes it from the log. For
	 * example, if a player at 12 scores 8, the log carries 12 and 8, so undo sets the score to 12.
	 */
	public void doUndo() {
		
		// Check for empty results
		dbLogCursor = dbLogAdapter.getAllLogsCursor();
		
		// With no log rows, the cursor is closed and nothing changes.
		if(dbLogCursor.getCount() == 0 ) {
			// Then we have nothing to undo, so just don't do anything.	
			dbLogCursor.close();
		} else {
		
			
			startManagingCursor(dbLogCursor);
			dbLogCursor.requery();
			// moveToLast picks the row that updateArrayOfLogs shows at the top.
			dbLogCursor.moveToLast();
			CarcLog lastLog = getLogDescriptionFromCursor(dbLogCursor);
			// Pull the data out of the cursor
			long playerID = lastLog.getPlayer().getUniqueID();
			int accumPoints = lastLog.getPlayer().getScore();
			int addedPoints = lastLog.getEvent().getPointsScored();
			// Restore the score logged with the event
			dbAdapter.updatePlayerScore(playerID, accumPoints);
			// Move the DB row to the Redo list
			dbLogRedoAdapter.insertLog(lastLog);
			// remove the last log
			dbLogAdapter.remove(lastLog.getID());

			
			// The toast names the player and the points taken back.
			String undoMsg = this.getResources().getString(R.string.UndoMsg);
			String points = this.getResources().getString(R.string.Points);
			Toast.makeText(this, undoMsg + " " + lastLog.getPlayer().getName() +
					", " + addedPoints + " " + points, Toast.LENGTH_SHORT).show();
			// Refill the scoreboard
			fillScoreboardWithCurrentPlayers();
			fillLogList();	
		}
	}

	

	
	/**
	 * Replays the newest redo row. It sets the score to the logged score plus the event's points,
	 * copies the row back into the log and removes it from the redo log. Continuing the undo
	 * example, 12 + 8 restores 20. With no redo rows, the cursor is closed and nothing changes.
	 */
	public void doRedo() {
				
		dbLogRedoCursor = dbLogRedoAdapter.getAllLogsCursor();
		
		if(dbLogRedoCursor.getCount() == 0 ) {
			// Then we have nothing to redo, so just don't do anything.	
			dbLogRedoCursor.close();
		} else {
			

			startManagingCursor(dbLogRedoCursor);
			dbLogRedoCursor.requery();
			dbLogRedoCursor.moveToLast();
			CarcLog lastRedoLog = getLogDescriptionFromCursor(dbLogRedoCursor);
			// Pull the data out of the cursor
			long playerID = lastRedoLog.getPlayer().getUniqueID();
			int accumPoints = lastRedoLog.getPlayer().getScore();
			int addedPoints = lastRedoLog.getEvent().getPointsScored();
			// Add the points and update score
			dbAdapter.updatePlayerScore(playerID, (accumPoints +  addedPoints));
			// Move the row back to the normal list
			dbLogAdapter.insertLog(lastRedoLog);
			// Remove the last redo
			dbLogRedoAdapter.remove(lastRedoLog.getID());

			String redoMsg = this.getResources().getString(R.string.RedoMsg);
			String points = this.getResources().getString(R.string.Points);
			Toast.makeText(this, lastRedoLog.getPlayer().getName() +
					" " + redoMsg + " " +
					addedPoints + " " + points, Toast.LENGTH_SHORT).show();
			
			// Refill the scoreboard
			fillScoreboardWithCurrentPlayers();
			fillLogList();

		}

	}
	
	
	
	/**
	 * A rematch needs at least two players. With fewer, it shows a toast and opens the add-player
	 * screen instead.
	 */
	public void rematch() {
		// Ask them if we should start a new game, then
		// do the rematch process
		
		if (arrayOfPlayers.size() >= 2) {
			AlertDialog clearPlayersDialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.StartNewGameTitle)
				.setMessage(R.string.StartNewGameWarning)
				.setPositiveButton(R.string.StartNewGamePositive, 
						(new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								rematchProcess();
							}
						})
				)
				.setNegativeButton(R.string.StartNewGameNegative, null)
				.show();		
		} else {
			String startNewGameNotEnoughPlayersMsg = this.getResources().getString(R.string.RematchNotEnoughPlayersMsg);
			Toast.makeText(this, startNewGameNotEnoughPlayersMsg, Toast.LENGTH_SHORT).show();
			addNewPlayer();
		}

		
	}
	
	
	/**
	 * Runs only after the user confirms. It zeros score, king and scout for every player row,
	 * empties the log and the redo log, opens CarcWGFActivity and hides the log views. The players
	 * themselves are kept.
	 */
	public void rematchProcess() {
		// This method starts from the new game dialog
		dbCursor = dbAdapter.getAllPlayersCursor();
		startManagingCursor(dbCursor);
		dbCursor.requery();
		// Move through dbCursor
		if (dbCursor.moveToFirst()) {
			do {
				long playerDBindex = dbCursor.getLong(dbCursor.getColumnIndex("uniqueID"));
				// for each item, set the value in the DB to be zero
				dbAdapter.updatePlayerScore(playerDBindex, 0);
				dbAdapter.updatePlayerKingStat(playerDBindex, 0);
				dbAdapter.updatePlayerScoutStat(playerDBindex, 0);
			} while (dbCursor.moveToNext());
		}
		// Fill up the scoreboard and arraylist
		fillScoreboardWithCurrentPlayers();
		arrayOfPlayers.trimToSize();
		
		// Clear the logs
		dbLogAdapter.deleteAll();
		fillLogList();
		dbLogRedoAdapter.deleteAll();
		
		// Send the user to the WGF screen
		Intent iScoreEndGame = new Intent(this, CarcWGFActivity.class);
        startActivity(iScoreEndGame);
        // fillLogList ran CheckLogViews before the redo rows were deleted, so the log views are
        // hidden directly here.
        logTools.setVisibility(View.INVISIBLE);
		logListView.setVisibility(View.INVISIBLE);
	}

	
	
	/**
	 * Asks for confirmation, then empties the players, the log and the redo log.
	 */
	public void clearDataBase() {
		// Dialog for clearing the database (if user requests it)
		AlertDialog deleteConfirmAlert = new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(R.string.ClearDBTitle)
		.setMessage(R.string.ClearDBWarning)
		.setPositiveButton(R.string.ClearDBPositive, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int whichButton) {
				// Delete the current players table
				dbAdapter.deleteTable("carcCurrentPlayers");
				fillScoreboardWithCurrentPlayers();
				
				
				
				// Add the log Stuff
				dbLogAdapter.deleteAll();
				fillLogList();
				dbLogRedoAdapter.deleteAll();
				// Called again because fillLogList checked the views while redo rows still
				// existed. This second pass sees the empty redo log and hides the undo and redo
				// controls.
				updateArrayOfLogs();
			}
		}).setNegativeButton(R.string.ClearDBNegative, null).show();
	}
	
	
	
	/**
	 * Removes the player from the in-memory list only. The database is untouched, so the next fill
	 * brings the player back.
	 */
	public void removePlayer(int index) {
		arrayOfPlayers.remove(index);
		playerListAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Hides the log area and swaps in the screenshot banner, then grabs the root view's drawing
	 * cache as a bitmap. It writes the bitmap as a PNG to a folder on external storage and offers
	 * it through a share chooser. The views are restored afterwards whatever happens, and
	 * CheckLogViews reapplies the undo/redo rules.
	 */
	public void startScreenShot(View v) {
		
		// Disable the volatile controls
		logTools.setVisibility(View.GONE);
		logListView.setVisibility(View.GONE);
		scoreBoardPromoButton.setBackgroundResource(R.drawable.carcsbpromobannerforscreenshot);
		View rootView = scoreboardLayout.getRootView();
		System.out.println("Root View: " + rootView);
		rootView.setDrawingCacheEnabled(true);
		Bitmap bitmap = rootView.getDrawingCache();
		System.out.println("Bitmap: " + bitmap);
		String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
		Date now = new Date(System.currentTimeMillis());
		// HH is the 00–23 hour, so morning and afternoon names differ.
		SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yy.HH.mm.ss");
		// The name pattern is month.day.two-digit-year.hour.minute.second, so shots taken in
		// different seconds get different files.
		String log = sdf.format(now);

		String fname = "scoreboards_" + log + ".png";
		String dirpath = sdDir + "/CarcassonneSB/";
		try {
			File dir = new File(dirpath);
			if (!dir.exists())
				dir.mkdirs();
			File file = new File(dirpath, fname);
			// An existing file with the same name is reused and overwritten.
			if (!file.exists())
				file.createNewFile();
			FileOutputStream output = new FileOutputStream(file);
			// The quality value of 100 is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
			output.flush();
			output.close();
			String path = dirpath + fname;
			Toast.makeText(this, "saved Screenshot to: " + path,
					Toast.LENGTH_SHORT).show();
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			// The share intent carries a file URI built from the saved path.
			share.putExtra(android.content.Intent.EXTRA_STREAM, Uri
					.parse("file:///" + path));
			share.setType("image/png");
			share.putExtra(android.content.Intent.EXTRA_TEXT, "#CarcSB");
			startActivity(Intent.createChooser(share, getResources().getText(R.string.ShareScoreboard)));
		} catch (Exception e) {
			System.out.println("Exception: " + e.toString());
			Toast.makeText(this, "Screenshot failed: " + e, Toast.LENGTH_SHORT).show();
		}
		
		// Enable the volatile controls
		logTools.setVisibility(View.VISIBLE);
		logListView.setVisibility(View.VISIBLE);
		CheckLogViews();
		scoreBoardPromoButton.setBackgroundResource(R.drawable.carcsbpromobanner);

	}


	/**
	 * Opens the preferences screen under REQUEST_PREFERENCES. The help button and the counter long
	 * presses all lead here.
	 */
	public void startHelpDialog() {
		Intent iPreferences = new Intent(this, CarcPreferenceActivity.class);
		startActivityForResult(iPreferences, REQUEST_PREFERENCES);
	}
	
	
	


	// *************************************************
	// ************* Bundle and Life Cycle  ************
	// *************************************************

	@Override
	public void onRestoreInstanceState(Bundle savedInstance) {
		super.onRestoreInstanceState(savedInstance);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the three adapters opened in onCreate. Managed cursors are left to the activity.
		dbAdapter.close();
		dbLogAdapter.close();
		dbLogRedoAdapter.close();
	}

}
