/*
 * Builds one list row per player for an ArrayAdapter, showing name, score, color image, king and
 * scout badges, and the gap between the player's score and the high score from ScoreboardActivity.
 * getView reuses a recycled row when one is supplied. Otherwise it inflates the layout resource
 * given to the constructor into a new LinearLayout.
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

public class CarcPlayerListAdapter extends ArrayAdapter<CarcPlayer>
{
	int							resource;
	LinearLayout				listPlayerView;
	/**
	 * Overwritten by every getView call, so it refers only to the row most recently bound.
	 */
	CarcPlayer	player;

	public CarcPlayerListAdapter( Context _context, int _resource, List<CarcPlayer> _players )
	{
		super( _context, _resource, _players );
		resource = _resource;

	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		player  = getItem( position );
		
		final String playerName = player.getName();
		final int playerScore = player.getScore();
		final int colorID = player.getColorID();
		
		if( convertView == null )
		{
			listPlayerView = new LinearLayout( getContext() );
			String inflater = Context.LAYOUT_INFLATER_SERVICE;
			LayoutInflater li;
			li = (LayoutInflater) getContext().getSystemService( inflater );
			// attachToRoot true puts the inflated views inside the new LinearLayout, which is then
			// returned as the row.
			li.inflate( resource, listPlayerView, true );
		}
		else
		{
			// Recycled rows are cast to LinearLayout, matching the type this method returns for
			// new rows.
			listPlayerView = (LinearLayout) convertView;
		}

		final ImageView playerImageView = (ImageView) listPlayerView.findViewById( R.id.playerimage );
		final TextView playerNameView = (TextView) listPlayerView.findViewById( R.id.playername );
		final TextView playerScoreView = (TextView) listPlayerView.findViewById( R.id.playerscore );
		final TextView playerScoreDiff = (TextView) listPlayerView.findViewById( R.id.playerDifference );

		final ImageView playerKingImageView = (ImageView) listPlayerView.findViewById(R.id.playerKingImage);
		final ImageView playerScoutImageView = (ImageView) listPlayerView.findViewById(R.id.playerScoutImage);
		
		if( player.isKing() )
		{
			playerKingImageView.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not a
			// badge shows.
			playerKingImageView.setVisibility(View.INVISIBLE);
		}
		if( player.isScout() )
		{
			playerScoutImageView.setVisibility(View.VISIBLE);
		}
		else
		{
			playerScoutImageView.setVisibility(View.INVISIBLE);
		}
		
		// compare this player score to the player with the maximum score...
		int highScore = ScoreboardActivity.getHighScore(); 
		
		// Zero or negative when the high score is the top score: 20 against a high score of 35
		// shows -15, and a player matching it shows 0.
		int scoreDiff = playerScore - highScore;
		
		
		playerScoreDiff.setText( Integer.toString(scoreDiff) );

		playerNameView.setText( playerName );
		playerScoreView.setText( Integer.toString( playerScore ) );
		// colorID is used directly as a drawable resource ID here.
		playerImageView.setBackgroundResource( colorID );

		return listPlayerView;
	} // getView


} // CarcPlayerListAdapter
