/*
 * Stores game log entries in their own SQLite file, one row per scoring event, with the player's
 * name, icon, id and running score stored beside the event text, points and time in milliseconds.
 * Callers construct the adapter and call open, then use insertLog to record a CarcLog and getLog
 * or the cursor methods to read rows back, and close when done. insertLog copies each new row id
 * into loguniqueid, which remove matches on, while reads and updateLogUniqueID match on _id.
 * Reading rebuilds a CarcLog from only part of the stored columns.
 */
package com.ab.carcsb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CarcDBLogAdapter {
	
	public static final String KEY_ID = "_id";
	public static final String KEY_PLAYER_ICON_RES_ID = "iconresid";
	public static final String KEY_PLAYER_NAME = "name";
	
	public static final String KEY_LOG_EVENT_UNIQUE_ID = "loguniqueid";
	public static final String KEY_LOG_EVENT = "logevent";
	public static final String KEY_LOG_EVENT_SCORE = "logeventscore";
	public static final String KEY_LOG_PLAYER_ID = "logplayerid";
	public static final String KEY_LOG_PLAYER_SCORE_ACCUM = "logplayerscore";
	public static final String KEY_LOG_EVENT_TIME = "logeventtime";
	
	public static final String KEY_LOGS_COUNT = "logscount";
	
	/**
	 * Static, so all instances share it; each constructor overwrites it before building its own
	 * helper, and the helper keeps the name it was handed, so a later constructor affects only
	 * adapters built after it.
	 */
	private static String DATABASE_NAME;
	/**
	 * Raising it drops and recreates the log table on the next open, discarding every entry.
	 */
	private static final int DATABASE_VERSION = 9;
	
	public static final String DATABASE_TABLE_CURRENT_GAME_LOG = "carcCurrentGameLog";
	
	public static final String DATABASE_TABLE_LOGS_COUNT = "logscount";
	
    /**
     * Projection for every log query; it includes the accumulated score and time columns even
     * though getLog reads neither.
     */
    private static final String[] KEYS_CURRENT_GAME_LOG = {
    	KEY_ID, 
    	KEY_LOG_EVENT_UNIQUE_ID, 
        KEY_PLAYER_ICON_RES_ID, 
        KEY_PLAYER_NAME, 
        KEY_LOG_EVENT,
        KEY_LOG_EVENT_SCORE,
        KEY_LOG_PLAYER_SCORE_ACCUM,
        KEY_LOG_EVENT_TIME,
        KEY_LOG_PLAYER_ID
        };
    
    private static final String[] KEYS_COUNT_TABLE = { KEY_LOGS_COUNT };
	
	private final Context carcContext;
	
	private SQLiteDatabase carcDB;
	
	private CarcDBOpenHelper dbHelper;
	
	/**
	 * Uses the default log file; the second constructor points an adapter at another file with the
	 * same schema.
	 */
	public CarcDBLogAdapter(Context _context){
		this.carcContext = _context;
		CarcDBLogAdapter.DATABASE_NAME = "carcDBLog.db";
		this.dbHelper = new CarcDBOpenHelper(_context, CarcDBLogAdapter.DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public CarcDBLogAdapter(Context _context, String _dbName ){
		this.carcContext = _context;
		CarcDBLogAdapter.DATABASE_NAME = _dbName;
		this.dbHelper = new CarcDBOpenHelper(_context, CarcDBLogAdapter.DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public void close(){
		carcDB.close();
	}
	
	/**
	 * Same fallback as the players adapter: a read-only handle may be returned, after which writes
	 * can fail.
	 */
	public void open() throws SQLException {
        try {
            carcDB = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            carcDB = dbHelper.getReadableDatabase();
        }
    }
	
	public void deleteAll(){
		carcDB.delete(DATABASE_TABLE_CURRENT_GAME_LOG, null, null);
	}
	
	public void deleteTable(String _tableName){
		carcDB.delete(_tableName, null, null);
	}
	
	/**
	 * Flattens a CarcLog, storing the player's current score as the accumulated score and its
	 * uniqueID as the player id. For example, a player on 12 logging a 4-point event writes
	 * logplayerscore 12 and logeventscore 4. A null name or feature breaks NOT NULL, so insert
	 * returns -1 and the id copy updates nothing.
	 */
	public long insertLog(CarcLog _log){
		// create a new row of values to insert
        ContentValues newLogValues = new ContentValues();
		
        String name = _log.getPlayer().getName();
        int colorID = _log.getPlayer().getColorID();
        int scoreAccum = _log.getPlayer().getScore();
        String feature = _log.getEvent().getFeature();
        int score = _log.getEvent().getPointsScored();
        long playerid = _log.getPlayer().getUniqueID();
        long logTimeMilli = _log.getTimeMilli();
        newLogValues.put(KEY_PLAYER_NAME, name);
        newLogValues.put(KEY_PLAYER_ICON_RES_ID, colorID);
        newLogValues.put(KEY_LOG_EVENT, feature);
        newLogValues.put(KEY_LOG_EVENT_SCORE, score);
        newLogValues.put(KEY_LOG_PLAYER_SCORE_ACCUM, scoreAccum);
        newLogValues.put(KEY_LOG_EVENT_TIME, logTimeMilli);
        newLogValues.put(KEY_LOG_PLAYER_ID, playerid);
        

        // insert the row int the dtb
        long rowIndex = carcDB.insert(DATABASE_TABLE_CURRENT_GAME_LOG, null, newLogValues);
        // save the row index
        long uniqueID = rowIndex;
        // update the new row with its index 
        updateLogUniqueID(rowIndex, uniqueID);
        
        return rowIndex;
	}

	/**
	 * Matches on loguniqueid, the copy made by insertLog, rather than _id.
	 */
	public boolean remove(long _rowIndex){
		return carcDB.delete(DATABASE_TABLE_CURRENT_GAME_LOG, KEY_LOG_EVENT_UNIQUE_ID + "=" + _rowIndex, null) > 0;
	}
	
	public boolean updateLogUniqueID(long _rowIndex, long _uniqueID){
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(KEY_LOG_EVENT_UNIQUE_ID, _uniqueID);
		return carcDB.update(DATABASE_TABLE_CURRENT_GAME_LOG, updatedValues, KEY_ID + "=" + _rowIndex, null) > 0;
	}
	
	public Cursor getAllLogsCursor() {
        return carcDB.query(DATABASE_TABLE_CURRENT_GAME_LOG, KEYS_CURRENT_GAME_LOG, null, null, null, null, null);
    }

	/**
	 * Returns a cursor positioned on the matching row for the caller to close; no match closes it
	 * and throws SQLException.
	 */
	public Cursor setCursorToLog(long _rowIndex) throws SQLException {
		Cursor result = carcDB.query(true, DATABASE_TABLE_CURRENT_GAME_LOG, KEYS_CURRENT_GAME_LOG,
				KEY_ID + "=" + _rowIndex, null, null, null, null, null);
		if ((result.getCount() == 0) || !result.moveToFirst()) {
			result.close();
			throw new SQLException("No Players found for row: " + _rowIndex);
		}
		return result;
	}

	/**
	 * Returns null when no row has this _id, unlike getLog(Cursor), which throws. The rebuilt
	 * player has score 0 and the stored player id, and the event is never marked dead. The stored
	 * time is not read, so the CarcLog takes the current time from its two-argument constructor.
	 */
	public CarcLog getLog(long _rowIndex) throws SQLException {
		Cursor cursor = carcDB.query(true, DATABASE_TABLE_CURRENT_GAME_LOG, KEYS_CURRENT_GAME_LOG,
				KEY_ID + "=" + _rowIndex, null, null, null, null, null);

		if ((cursor.getCount() == 0) || !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}

	    //colorID
	    int colorIDIndex = cursor.getColumnIndex(KEY_PLAYER_ICON_RES_ID);
	    int colorID = cursor.getInt(colorIDIndex);
	    
	    //playername
	    int playerNameIndex = cursor.getColumnIndex(KEY_PLAYER_NAME);
	    String name = cursor.getString(playerNameIndex);

		//playerevent
	    int eventNameIndex = cursor.getColumnIndex(KEY_LOG_EVENT);
	    String event = cursor.getString(eventNameIndex);
		
		//eventscore
		int eventScoreIndex = cursor.getColumnIndex(KEY_LOG_EVENT_SCORE);
		int score = cursor.getInt(eventScoreIndex);
		long playerID = cursor.getLong(cursor.getColumnIndex(KEY_LOG_PLAYER_ID));
		cursor.close();
		
		//make lower objects
		CarcPlayer tempPlayer = new CarcPlayer(name, 0, colorID);
		CarcEvent tempEvent = new CarcEvent(event, score, false);
		
		//set player id
		tempPlayer.setUniqueID(playerID);
		
		//make a Log out of data
		CarcLog result = new CarcLog(tempPlayer, tempEvent);
		return result;
	}
	
	/**
	 * Always rewinds to the first row, so it reads that row whatever the cursor's position, and it
	 * leaves the cursor open for the caller. Unlike getLog(long), it does not set the player's
	 * uniqueID, and an empty cursor throws SQLException.
	 */
	public CarcLog getLog(Cursor cursor) {

		if ((cursor.getCount() == 0) || !cursor.moveToFirst()) {
			throw new SQLException("No Player found for row: " + cursor.toString());
		}
		
		//colorID
	    int colorIDIndex = cursor.getColumnIndex(KEY_PLAYER_ICON_RES_ID);
	    int colorID = cursor.getInt(colorIDIndex);
	    
	    //playername
	    int playerNameIndex = cursor.getColumnIndex(KEY_PLAYER_NAME);
	    String name = cursor.getString(playerNameIndex);

		//playerevent
	    int eventNameIndex = cursor.getColumnIndex(KEY_LOG_EVENT);
	    String event = cursor.getString(eventNameIndex);
		
		//eventscore
		int eventScoreIndex = cursor.getColumnIndex(KEY_LOG_EVENT_SCORE);
		int score = cursor.getInt(eventScoreIndex);
		
		//make lower objects
		CarcPlayer tempPlayer = new CarcPlayer(name, 0, colorID);
		CarcEvent tempEvent = new CarcEvent(event, score, false);
		
		//make a Log out of data
		CarcLog result = new CarcLog(tempPlayer, tempEvent);
		return result;
	}	
	
	private static class CarcDBOpenHelper extends SQLiteOpenHelper {
		
		public CarcDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}
		/**
		 * Name and event are NOT NULL, so an insert lacking either fails; the LONG columns take
		 * NUMERIC affinity and keep integer values as integers.
		 */
		private static final String DATABASE_CREATE =
                "create table " + DATABASE_TABLE_CURRENT_GAME_LOG + " (" + 
				KEY_ID + " integer primary key autoincrement, " +
				KEY_LOG_EVENT_UNIQUE_ID + " LONG, " +
				KEY_PLAYER_ICON_RES_ID + " INTEGER, " + 
				KEY_PLAYER_NAME + " text not null, " + 
                KEY_LOG_EVENT + " text not null, " +
                KEY_LOG_EVENT_SCORE + " INTEGER, " +
                KEY_LOG_PLAYER_SCORE_ACCUM + " INTEGER, " +
                KEY_LOG_EVENT_TIME + " LONG, " +
                KEY_LOG_PLAYER_ID + " LONG " +
                ");";
		
		// Called when no database exists in disk and the helper class needs
		// to create a new one.
		@Override
		public void onCreate(SQLiteDatabase _db) {
			_db.execSQL(DATABASE_CREATE);
		}

		// Called when there is a database version mismatch meaning that
		// the version of the database on disk needs to be upgraded to
		// the current version.
		@Override
		public void onUpgrade(SQLiteDatabase _db, int _oldVersion,
				int _newVersion) {
			// Log the version upgrade.
			Log.w("CarcDBAdapter", "Upgrading from version " +
					_oldVersion + " to " +
					_newVersion + ", which will destroy all old data");
			// Drop the old table and create a new one.
			_db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CURRENT_GAME_LOG);
			// Create a new one.
			onCreate(_db);
		}
	}
}
