/*
 * Wraps a SQLite file holding one table of current players: name, icon resource, score, a copied
 * unique id and two integer stat flags. Callers construct the adapter, call open before any query
 * or update, and close afterwards; every data method goes through the one carcDB handle that open
 * sets. Some methods match rows by _id and others by the uniqueID column; insertPlayer keeps the
 * two equal by copying the new row id into uniqueID straight after the insert.
 */
package com.ab.carcsb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CarcDBAdapter {
	
	public static final String KEY_ID = "_id";
	public static final String KEY_PLAYER_NAME = "name";
	public static final String KEY_PLAYER_ICON_RES_ID = "iconresid";
	public static final String KEY_PLAYER_CURRENT_SCORE = "playercurrentscore";
	public static final String KEY_PLAYER_UNIQUE_ID = "uniqueID";
	public static final String KEY_PLAYER_STAT_KING = "statking";
	public static final String KEY_PLAYER_STAT_SCOUT = "statscout";
	
	private static final String DATABASE_NAME = "carcDB.db";
	/**
	 * Raising this number makes onUpgrade drop and recreate the players table on the next open,
	 * losing every stored row.
	 */
	private static final int DATABASE_VERSION = 9;
	
	public static final String DATABASE_TABLE_PLAYERS = "carcCurrentPlayers";
	
    /**
     * Projection for every query here; keeping _id in it lets getAllPlayersCursor back a
     * CursorAdapter, which requires that column.
     */
    private static final String[] KEYS = { KEY_ID, KEY_PLAYER_UNIQUE_ID, KEY_PLAYER_NAME, KEY_PLAYER_ICON_RES_ID, KEY_PLAYER_CURRENT_SCORE, KEY_PLAYER_STAT_KING, KEY_PLAYER_STAT_SCOUT };
	
	private final Context carcContext;
	
	/**
	 * Null until open runs, so calling any data method first throws NullPointerException.
	 */
	private SQLiteDatabase carcDB;
	
	private CarcDBOpenHelper dbHelper;
	
	public CarcDBAdapter(Context _context){
		this.carcContext = _context;
		this.dbHelper = new CarcDBOpenHelper(_context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public void close(){
		carcDB.close();
	}
	
	/**
	 * If no writable handle can be had, falls back to getReadableDatabase, which may open the file
	 * read-only, so later writes can then fail.
	 */
	public void open() throws SQLException {
        try {
            carcDB = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            carcDB = dbHelper.getReadableDatabase();
        }
    }
	
	/**
	 * Removes the rows but not the AUTOINCREMENT counter, so later inserts keep receiving higher
	 * _id values.
	 */
	public void deleteAll(){
		carcDB.delete(DATABASE_TABLE_PLAYERS, null, null);
	}
	
	/**
	 * Empties whichever table is named; a name not in this file makes delete throw.
	 */
	public void deleteTable(String _tableName){
		carcDB.delete(_tableName, null, null);
	}
	
	/**
	 * Writes name, icon and score, leaving both stat columns NULL, then copies the returned row id
	 * into uniqueID so lookups keyed on uniqueID find the row. For example, the third insert into
	 * a new table gets _id 3 and uniqueID 3. A failed insert returns -1, and the follow-up update
	 * then matches no row.
	 */
	public long insertPlayer(CarcPlayer _player){
		
		// create a new row of values to insert
        ContentValues newPlayerValues = new ContentValues();
		
        String name = _player.getName();
        int colorID = _player.getColorID();
        int score = _player.getScore();
        newPlayerValues.put(KEY_PLAYER_NAME, name);
        newPlayerValues.put(KEY_PLAYER_ICON_RES_ID, colorID);
        newPlayerValues.put(KEY_PLAYER_CURRENT_SCORE, score);

        // insert the row int the dtb
        long rowIndex = carcDB.insert(DATABASE_TABLE_PLAYERS, null, newPlayerValues);
        // save the row index
        long uniqueID = rowIndex;
        // update the new row with its index 
        updatePlayerUniqueID(rowIndex, uniqueID);
        
        return rowIndex;
	}
	
	/**
	 * Matches on uniqueID, not _id; true only when at least one row was deleted.
	 */
	public boolean removePlayer(long _rowIndex){
		return carcDB.delete(DATABASE_TABLE_PLAYERS, KEY_PLAYER_UNIQUE_ID + "=" + _rowIndex, null) > 0;
	}
	
	public boolean updatePlayerName(long _rowIndex, String _playerName){
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(KEY_PLAYER_NAME, _playerName);
		return carcDB.update(DATABASE_TABLE_PLAYERS, updatedValues, KEY_PLAYER_UNIQUE_ID + "=" + _rowIndex, null) > 0;
	}
	
	public boolean updatePlayerScore(long _rowIndex, int _playerScore){
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(KEY_PLAYER_CURRENT_SCORE, _playerScore);
		return carcDB.update(DATABASE_TABLE_PLAYERS, updatedValues, KEY_PLAYER_UNIQUE_ID + "=" + _rowIndex, null) > 0;
	}
	
	/**
	 * Selects by _id, which is how insertPlayer links a new row to its uniqueID.
	 */
	public boolean updatePlayerUniqueID(long _rowIndex, long _uniqueID){
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(KEY_PLAYER_UNIQUE_ID, _uniqueID);
		return carcDB.update(DATABASE_TABLE_PLAYERS, updatedValues, KEY_ID + "=" + _rowIndex, null) > 0;
	}
	
	/**
	 * This and the two stat updates below select by _id, while the name and score updates select
	 * by uniqueID; the two agree only for rows written by insertPlayer.
	 */
	public boolean updatePlayerIconRes(long _rowIndex, int _resID){
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(KEY_PLAYER_ICON_RES_ID, _resID);
		return carcDB.update(DATABASE_TABLE_PLAYERS, updatedValues, KEY_ID + "=" + _rowIndex, null) > 0;
	}
	
	public boolean updatePlayerKingStat(long _rowIndex, int _bbool){
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(KEY_PLAYER_STAT_KING, _bbool);
		return carcDB.update(DATABASE_TABLE_PLAYERS, updatedValues, KEY_ID + "=" + _rowIndex, null) > 0;
	}
	
	public boolean updatePlayerScoutStat(long _rowIndex, int _bbool){
		ContentValues updatedValues = new ContentValues();
		updatedValues.put(KEY_PLAYER_STAT_SCOUT, _bbool);
		return carcDB.update(DATABASE_TABLE_PLAYERS, updatedValues, KEY_ID + "=" + _rowIndex, null) > 0;
	}
	
	public Cursor getAllPlayersCursor() {
        return carcDB.query(DATABASE_TABLE_PLAYERS, KEYS, null, null, null, null, null);
    }
	
	/**
	 * Returns the cursor already on the single matching row, _id being the primary key; the caller
	 * must close it. No match closes it and throws SQLException.
	 */
	public Cursor setCursorToPlayer(long _rowIndex) throws SQLException {
		Cursor result = carcDB.query(true, DATABASE_TABLE_PLAYERS, KEYS,
				KEY_ID + "=" + _rowIndex, null, null, null, null, null);
		if ((result.getCount() == 0) || !result.moveToFirst()) {
			result.close();
			throw new SQLException("No Players found for row: " + _rowIndex);
		}
		return result;
	}
	
	/**
	 * Rebuilds a CarcPlayer from name, icon and score only; the row's uniqueID and stat columns
	 * are not copied into it.
	 */
	public CarcPlayer getPlayer(long _rowIndex) throws SQLException {
		Cursor cursor = carcDB.query(true, DATABASE_TABLE_PLAYERS, KEYS,
				KEY_ID + "=" + _rowIndex, null, null, null, null, null);
		if ((cursor.getCount() == 0) || !cursor.moveToFirst()) {
			cursor.close();
			throw new SQLException("No Player found for row: " + _rowIndex);
		}
		// name
		int nameIndex = cursor.getColumnIndex(KEY_PLAYER_NAME);
		String name = cursor.getString(nameIndex);
		
		//color ID
		int colorIDIndex = cursor.getColumnIndex(KEY_PLAYER_ICON_RES_ID);
		int colorID = cursor.getInt(colorIDIndex);
		
		//score
		int scoreIndex = cursor.getColumnIndex(KEY_PLAYER_CURRENT_SCORE);
		int score = cursor.getInt(scoreIndex);
		cursor.close();
		
		//make a CarcPlayer out of data
		CarcPlayer result = new CarcPlayer(name, score, colorID);
		return result;
	}
	
	/**
	 * Same lookup as getPlayer but returns just the score, closing the cursor on both paths.
	 */
	public int getScore(long _rowIndex) throws SQLException {
		
		Cursor cursor = carcDB.query(true, DATABASE_TABLE_PLAYERS, KEYS,
				KEY_ID + "=" + _rowIndex, null, null, null, null, null);
		if ((cursor.getCount() == 0) || !cursor.moveToFirst()) {
			cursor.close();
			throw new SQLException("No Player found for row: " + _rowIndex);
		}
		
		//score
		int scoreIndex = cursor.getColumnIndex(KEY_PLAYER_CURRENT_SCORE);
		int score = cursor.getInt(scoreIndex);
		cursor.close();
		
		return score;
	}
	
	private static class CarcDBOpenHelper extends SQLiteOpenHelper {
		
		public CarcDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}
		/**
		 * AUTOINCREMENT stops deleted _id values from being reused, which keeps the uniqueID
		 * copies distinct; LONG columns get NUMERIC affinity and store integers unchanged.
		 */
		private static final String DATABASE_CREATE =
                "create table " + DATABASE_TABLE_PLAYERS + " (" + 
				KEY_ID + " integer primary key autoincrement, " +
				KEY_PLAYER_UNIQUE_ID + " LONG, " +
                KEY_PLAYER_NAME + " text not null, " + 
				KEY_PLAYER_ICON_RES_ID + " INTEGER," + 
                KEY_PLAYER_CURRENT_SCORE + " INTEGER," +
				KEY_PLAYER_STAT_KING + " INTEGER, " +
				KEY_PLAYER_STAT_SCOUT + " INTEGER " + 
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
			_db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_PLAYERS);
			// Create a new one.
			onCreate(_db);
		}
	}
}
