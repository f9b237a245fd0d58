/*
 * Picks which player goes first by showing the current players in a wrap-around Gallery and
 * mirroring the chosen one in a large image and a name label. onCreate copies each player's color
 * drawable ID and name from ScoreboardActivity.getPlayers() into two parallel arrays. The gallery
 * adapter and the listeners both index those arrays through getRealPos, which folds any gallery
 * position onto a list index. With fewer than two players the picker is hidden and a message is
 * shown instead. The start button toasts the shown name with a string resource and closes the
 * activity.
 */
package com.ab.carcsb;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class CarcWGFActivity extends Activity
{
	private ImageView	playerImage;
	private TextView	playerText;
	private Gallery		playersGallery;
	private Button		startGameButton;

	private String[]	playerNames;
	private Integer[]	playerImgIds;

	/**
	 * Set by both gallery listeners to the index last tapped or scrolled to; it starts at 0 to
	 * match the first player shown.
	 */
	private int			selectedPlayerIndex	= 0;

	public class WGFGalleryAdapter extends BaseAdapter
	{
		private Context		context;

		int					itemBG;

		ImageView			imgView;

		public WGFGalleryAdapter( Context c )
		{
			this.context = c;
			TypedArray typedArray = obtainStyledAttributes( R.styleable.BazaarGalleryTheme );
			// Reads the first attribute of the styleable theme, falling back to 0 if it is not
			// defined, and recycles the TypedArray after reading, as the API requires.
			itemBG = typedArray.getResourceId( 0, 0 );
			typedArray.recycle();
		}

		@Override
		public int getCount()
		{
			// effectively endless, so the gallery wraps around the players
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem( int position )
		{
			// Returns the folded index as a boxed Integer rather than a player, so the item and
			// the ID are both the list index.
			return getRealPos( position );
		}

		@Override
		public long getItemId( int position )
		{
			return getRealPos( position );
		}

		@Override
		public View getView( int position, View convertView, ViewGroup parent )
		{
			if( convertView == null )
			{
				imgView = new ImageView( this.context );
				imgView.setImageResource( playerImgIds[getRealPos( position )] );
				// Gallery.LayoutParams sizes are in pixels, so each tile is 60 by 60 pixels
				// whatever the screen density.
				imgView.setLayoutParams( new Gallery.LayoutParams( 60, 60 ) );
				imgView.setScaleType( ImageView.ScaleType.FIT_XY );
			}
			else
			{
				// A recycled view is returned as is and keeps the image it was given when it was
				// created.
				imgView = (ImageView) convertView;
			}

			return imgView;

		}
	}

	@Override
	public void onCreate( Bundle savedInstance )
	{
		super.onCreate( savedInstance );
		setContentView( R.layout.whogoesfirst );
		
		ArrayList<CarcPlayer> players = ScoreboardActivity.getPlayers();
		int playerCount = players.size();
		
		// wire the gui elements
		playerImage = (ImageView) findViewById( R.id.wgfPlayerImage );
		playerText = (TextView) findViewById( R.id.wgfPlayerText );
		playersGallery = (Gallery) findViewById( R.id.wgfPlayersGallery );
		TextView wgfMsg = (TextView) findViewById( R.id.wgfMessage );

		startGameButton = (Button) findViewById( R.id.wgfStartGameButton );

		if (playerCount >= 2) 
		{ // there are enough players so display the UI

			playerImage.setVisibility( View.VISIBLE );
			playerText.setVisibility( View.VISIBLE );
			playersGallery.setVisibility( View.VISIBLE );
			wgfMsg.setVisibility( View.INVISIBLE );

			// Both arrays follow the player list's order, so one folded index selects the matching
			// image and name.
			playerImgIds = new Integer[playerCount];
			playerNames = new String[playerCount];

			for( int i = 0; i < playerCount; i++ )
			{
				playerImgIds[i] = players.get( i ).getColorID();
				playerNames[i] = players.get( i ).getName();
			} // for

			// Shows the first player before any gallery event fires.
			playerImage.setImageResource( playerImgIds[0] );
			playerText.setText( playerNames[0] );
			playersGallery.setAdapter( new WGFGalleryAdapter( this ) );

			playersGallery.setOnItemClickListener( new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick( AdapterView parent, View v, int position, long id )
				{
					playerImage.setImageResource( playerImgIds[getRealPos( position )] );
					playerText.setText( playerNames[getRealPos( position )] );
					selectedPlayerIndex = getRealPos( position );
				}
			} ); // OnItemClickListener

			// Scrolling alone changes the shown player, not just tapping, because both listeners
			// update the same views and selectedPlayerIndex.
			playersGallery.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
				{
					playerImage.setImageResource( playerImgIds[getRealPos( position )] );
					playerText.setText( playerNames[getRealPos( position )] );
					selectedPlayerIndex = getRealPos( position );
				}

				@Override
				public void onNothingSelected( AdapterView<?> parent )
				{

				}
			} ); //  OnItemSelectedListener
			
		} // if playerCount >= 2  
		else
		{
			playerImage.setVisibility( View.INVISIBLE );
			playerText.setVisibility( View.INVISIBLE );
			playersGallery.setVisibility( View.INVISIBLE );
			wgfMsg.setVisibility( View.VISIBLE );
		}

		// listeners for the other buttons
		
		startGameButton.setOnClickListener( new View.OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				startGame();
			} // onClick
		} ); // View.OnClickListener
		
	} // onCreate
	
	
	private void startGame() 
	{
		// Takes the name from the label, so it is whichever player the gallery last showed. With
		// fewer than two players, the label holds whatever text the layout gave it.
		String name = playerText.getText().toString();
		String toast = name + " " + getResources().getString(R.string.WGFToast);

		Toast.makeText( CarcWGFActivity.this, toast, Toast.LENGTH_SHORT ).show();
		
		this.finish();
	}
	
	// maps a gallery position onto an index in the player list
	private static int getRealPos( int position )
	{
		// Java's % keeps the sign of the left operand, so the next step lifts negatives into
		// range. With 3 players, position 7 gives 1, and position -1 gives -1, which becomes 2.
		int i = position % ScoreboardActivity.getPlayers().size();
		if( i < 0 ) {
			i = i + ScoreboardActivity.getPlayers().size();
		}
		return i;
	}

} // CarcWGFActivity
