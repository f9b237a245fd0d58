/*
 * An ArrayAdapter that draws each CarcPlayer as one list row with icon, name, score and three
 * farming figures read from the player. getView either inflates the layout resource given to the
 * constructor into a new LinearLayout or reuses the recycled row, then fills the child views it
 * finds by id.
 */
package com.ab.carcsb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CarcFarmingPlayerAdapter extends ArrayAdapter<CarcPlayer> {
	
	int resource;
	/**
	 * Reassigned on every getView call, so it only ever holds the last row built, not a
	 * per-position view.
	 */
	LinearLayout listPlayerView;
	CarcPlayer player;
	
	public CarcFarmingPlayerAdapter(Context _context, int _resource, List<CarcPlayer> _players ){
		super(_context, _resource, _players);
		resource = _resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		player = getItem(position);
		
		String playerName = player.getName();
		int playerScore = player.getScore();
		int playerColor = player.getColorID();
		
		// A new row wraps the inflated layout in an extra LinearLayout; attachToRoot true adds it
		// as that container's child.
		if(convertView==null){
			listPlayerView = new LinearLayout(getContext());
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater li;
			li = (LayoutInflater)getContext().getSystemService(inflater);
			li.inflate(resource, listPlayerView, true);
		}
		else {
			// Recycled rows come from earlier getView calls, which return the LinearLayout built
			// above, so the cast matches.
			listPlayerView = (LinearLayout)convertView;
		}
		
		ImageView playerImageView = (ImageView)listPlayerView.findViewById(R.id.playerimage);
		TextView playerNameView = (TextView)listPlayerView.findViewById(R.id.playername);
		TextView farmingCities = (TextView)listPlayerView.findViewById(R.id.farmingCities);
		TextView farmingSiezedCities=(TextView)listPlayerView.findViewById(R.id.farmingSiezedCities);
		TextView scoreForFarmingTV=(TextView)listPlayerView.findViewById(R.id.scoreForFarmingTV);
		
		TextView playerScoreView = (TextView)listPlayerView.findViewById(R.id.playerscore);
		
		playerNameView.setText(playerName);
		playerScoreView.setText(Integer.toString(playerScore));
		int numCitiesFarmed = player.getCitiesRegFarming();
		farmingCities.setText(Integer.toString(numCitiesFarmed));
		
		int numSiezeCitiesFarmed = player.getCitiesSiezedFarming();
		farmingSiezedCities.setText(Integer.toString(numSiezeCitiesFarmed));
		
		int scoreForFarming = player.getScoreForFarming();
		scoreForFarmingTV.setText(Integer.toString(scoreForFarming));
		
		// The player's color id is applied as a resource id for the icon background.
		playerImageView.setBackgroundResource(playerColor);
		
		return listPlayerView;
	}

}
