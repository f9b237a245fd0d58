package com.ab.carcsb;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the log entries returned by ScoreboardActivity.getLog(), one row per entry built from the
 * logrow layout.
 */
public class ScoreBoardLogActivity extends Activity
{
	private ArrayList<CarcLog> arrayOfLogs;
	private CarcLogListAdapter logListAdapter;
	private ListView logListView;
	CarcDBLogAdapter dbLogAdapter;
	Cursor dbLogCursor;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoreboardloglayout);
		
		// Construct the data source
		arrayOfLogs = ScoreboardActivity.getLog();

		// Create the adapter to convert the array to views
		logListAdapter = new CarcLogListAdapter(this,
				R.layout.logrow,
				arrayOfLogs);
		// Attach the adapter to a ListView
		logListView = (ListView)findViewById(R.id.logListView);
		// Without logListView in this layout, the adapter is built but never attached, and the
		// screen shows no rows.
		if(logListView!=null)
			logListView.setAdapter(logListAdapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_score_board_log, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
