/*
 * Splits the scoreboard's players into farming and non-farming lists and shows each in its own
 * ListView. Tapping a farming row stores that row's id in editingFarmerIndx and opens a dialog for
 * counts of regular and seized cities. Submitting the dialog writes both counts and a farming
 * score into that player and refreshes the farming list. The click must run before submit, because
 * submit reads the stored index.
 */
package com.ab.carcsb;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

public class FarmingActivity extends Activity {
	
	//The index of the player in the farmers array that is being edited.
	private int editingFarmerIndx = -1;
	/**
	 * Built in onCreate from isFarming(); later changes to a player's flag do not move it between
	 * lists.
	 */
	private ArrayList<CarcPlayer> playersFarming;
	private ArrayList<CarcPlayer> playersNotFarming;
	private ArrayList<CarcPlayer> playersAll;
	private ListView playersFarmingListView;
	private ListView playersNotFarmingListView;
	private CarcFarmingPlayerAdapter playersFarmingAdapter;
	EditText regCitiesET;
	EditText siezeCitiesET;
	Dialog farmDialog;
	
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.farming);
    	playersFarmingListView = findViewById(R.id.playersFarmingListView);
    	playersNotFarmingListView = findViewById(R.id.playersNotFarmingListView);
    	playersFarming = new ArrayList<CarcPlayer>();
    	playersNotFarming = new ArrayList<CarcPlayer>();
    	//Split the players into those with farming and those without
    	playersAll = ScoreboardActivity.getPlayers();
    	int numberOfPlayers = playersAll.size();
    	for (int i = 0; i < numberOfPlayers; i++) {
    		CarcPlayer currPlayer = playersAll.get(i);
    		if (currPlayer.isFarming()) {
    			playersFarming.add(currPlayer);
    		}
    		else {
    			playersNotFarming.add(currPlayer);
    		}
    	}
    	
    	// Only the farming adapter is kept in a field, since only farming rows are edited and
    	// refreshed.
    	playersFarmingAdapter = new CarcFarmingPlayerAdapter(this, R.layout.farmingrow, playersFarming);
    	playersFarmingListView.setAdapter(playersFarmingAdapter);
    	playersNotFarmingListView.setAdapter(new CarcFarmingPlayerAdapter(this, R.layout.farmingrow, playersNotFarming));
    	
    	// One dialog is created here and reused for every edit.
    	farmDialog = new Dialog(this);
    	
    	playersFarmingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    		@Override
    		public void onItemClick(AdapterView<?> parent, View view, int position,
    				long id) {
    			//Remember which farmer is being edited
    			editingFarmerIndx = (int)id;
    			// The adapter's row id is used directly as an index into playersFarming, so submit
    			// expects ids to match list positions.
    			startFarmDialog();
    			
    		}
    	});
	}
	
	public void startFarmDialog() {
		// The layout is set again on each open, so the fields and button found below come from the
		// freshly set content.
		farmDialog.setContentView(R.layout.farmingtransaction);
		farmDialog.setCancelable(true);
		
		//Load all the layout elements
		regCitiesET = (EditText)farmDialog.findViewById(R.id.cityRegCount);
		siezeCitiesET = (EditText)farmDialog.findViewById(R.id.citySeizeCount);	
		Button submitCities = (Button)farmDialog.findViewById(R.id.submitFarmsButton);
		
		
		
		submitCities.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CarcPlayer editingPlayer = playersFarming.get(editingFarmerIndx);
				String numRegCitiesString = regCitiesET.getText().toString();
				String numSiezeCitiesString = siezeCitiesET.getText().toString();
				// A count stays 0 if its field is empty or not an integer; the parse error is only
				// printed.
				int numRegCities = 0;
				int numSiezeCities = 0;
				try {
					numRegCities = Integer.parseInt(numRegCitiesString);
				}
				catch (NumberFormatException nfe) {
					System.out.println("Invalid Reg City Farm ET" + nfe);
				}
				try {
					numSiezeCities = Integer.parseInt(numSiezeCitiesString);
				}
				catch (NumberFormatException nfe) {
					System.out.println("Invalid Sieze City Farm ET" + nfe);
				}
				
				// Regular cities score 3 and seized cities 6, e.g. 2 regular and 1 seized give 2*3
				// + 1*6 = 12.
				int farmingTotal = numRegCities*3;
				farmingTotal+= numSiezeCities*6;
				editingPlayer.setCitiesRegFarming(numRegCities);
				editingPlayer.setCitiesSiezedFarming(numSiezeCities);
				editingPlayer.setScoreForFarming(farmingTotal);
				// Redraws the farming rows so the new score shows before the dialog closes.
				playersFarmingAdapter.notifyDataSetChanged();
				
				farmDialog.dismiss();
			}
		});
		
		
		farmDialog.show();
		
	}
	
	/*
	 * Implemented methods for lifecycle.
	 */
	@Override
    public void onRestoreInstanceState(Bundle savedInstance) {
	   super.onRestoreInstanceState(savedInstance);	      	      
    }
	
    public void onStart() {
	   super.onStart();
    }
    
    public void onPause() {
	   super.onPause();
    }
    public void onResume() {
	   super.onResume();
    }
    public void onSaveInstanceState(Bundle outState) {
	   super.onSaveInstanceState(outState);
    }
    public void onStop() {
	   super.onStop();
    }
    public void onDestroy() {
	   // Dismisses the shared dialog so its window is not left open after the activity is
	   // destroyed.
	   farmDialog.dismiss();
	   super.onDestroy();
    }
}
