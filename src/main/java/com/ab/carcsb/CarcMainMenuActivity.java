package com.ab.carcsb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: the main menu that the scoreboard's back button returns to. Each button opens one
 * screen.
 */
public class CarcMainMenuActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		startOnClick(R.id.startScoreboardButton, ScoreboardActivity.class);
		startOnClick(R.id.startStoreButton, StoreActivity.class);
		startOnClick(R.id.manageDB, CarcManageDBActivity.class);
	}

	private void startOnClick(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(CarcMainMenuActivity.this, screen));
			}
		});
	}
}
