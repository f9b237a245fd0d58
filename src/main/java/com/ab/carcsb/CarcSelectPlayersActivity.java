/*
 * Lets the user type a player name and pick a color icon, then hands both back to the launching
 * activity as a result Intent. onCreate wires the name field, the submit button and the icon
 * button. Tapping the icon opens a dialog of six color buttons; each one records its drawable ID
 * in selectedColorResID, closes the dialog and repaints the icon. Submitting packs the name and
 * that ID into the result, hides the keyboard and finishes. A database adapter is opened in
 * onCreate and closed in onDestroy, so the two calls stay paired over the activity's life.
 */
package com.ab.carcsb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

/***
 * Lets the user enter a player name and pick a player color for Carcassonne Scoreboard.
 * 
 *
 */
public class CarcSelectPlayersActivity extends Activity
{

	private ImageButton				playerIconIB;
	private EditText				playerNameET;
	private Button					submitBtn;
	/**
	 * Read from the launching Intent; -1 when the "currentPlayerIndex" extra is absent.
	 */
	private int						playerIndex;
	
	private String					featureString		= "nothing!";
	
	// Graphics resources
	int								selectedColorResID	= R.drawable.player_icon_red;
	
	// Database
	CarcDBAdapter					dbAdapter;

	/**
	 * A new Dialog is built on each icon tap, and the color buttons are looked up in whichever
	 * dialog is current.
	 */
	Dialog							pickColorDlg;
	ImageButton						redColor, blueColor, greenColor, yellowColor, blackColor, grayColor;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.editplayer );
		
		// Opened here and closed in onDestroy; that close relies on this open having run.
		dbAdapter = new CarcDBAdapter( this );
		dbAdapter.open();

		// Get the index of the player passed in the intent that started this activity
		playerIndex = getIntent().getIntExtra( "currentPlayerIndex", -1 );

		// get all the widgets...
		playerIconIB = (ImageButton) findViewById( R.id.editPlayerIcon );
		playerNameET = (EditText) findViewById( R.id.editPlayerName );
		submitBtn = (Button) findViewById( R.id.editSubmit );

		// Called as soon as the name field is found, so the keyboard comes up for typing without a
		// tap.
		ABUtils.forceVKeyboardShow( this, playerNameET );

		// Add the "Submit" button listener...
		submitBtn.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				submitChangesAndReturnResults();
				
			}
		});

		// Starts red to match the default selectedColorResID, so the icon and the returned color
		// agree even when no color is picked.
		playerIconIB.setBackgroundResource( R.drawable.player_icon_red );
		playerIconIB.setOnClickListener( new View.OnClickListener()
		{

			@Override
			public void onClick( View v )
			{
				// Set the colorPicker up as a dialog, that is launched when then player taps on the icon
				pickColorDlg = new Dialog( CarcSelectPlayersActivity.this );
				pickColorDlg.setContentView( R.layout.pickacolor );
				pickColorDlg.setTitle( "Pick A Color..." );
				// show comes before the findViewById calls; the lookups work because
				// setContentView has already built the dialog's views.
				pickColorDlg.show();

				redColor = (ImageButton) pickColorDlg.findViewById( R.id.redPlayerColor );
				redColor.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick( View v )
					{
						// Each color button does the same three steps with its own drawable: it
						// records the ID for the result, closes the dialog, and repaints the icon
						// so the user sees the choice.
						selectedColorResID = R.drawable.player_icon_red;
						pickColorDlg.dismiss();
						playerIconIB.setBackgroundResource( R.drawable.player_icon_red );
					} // onClick
				});

				blueColor = (ImageButton) pickColorDlg.findViewById( R.id.bluePlayerColor);
				blueColor.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick( View v )
					{
						selectedColorResID = R.drawable.player_icon_blue;
						pickColorDlg.dismiss();
						playerIconIB.setBackgroundResource( R.drawable.player_icon_blue );
					} // onClick
				});

				greenColor = (ImageButton) pickColorDlg.findViewById( R.id.greenPlayerColor);
				greenColor.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick( View v )
					{
						selectedColorResID = R.drawable.player_icon_green;
						pickColorDlg.dismiss();
						playerIconIB.setBackgroundResource( R.drawable.player_icon_green );
					}// onClick
				});

				yellowColor = (ImageButton) pickColorDlg.findViewById( R.id.yellowPlayerColor);
				yellowColor.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick( View v )
					{
						selectedColorResID = R.drawable.player_icon_yellow;
						pickColorDlg.dismiss();
						playerIconIB.setBackgroundResource( R.drawable.player_icon_yellow );
					} // onClick
				});
				
				blackColor = (ImageButton) pickColorDlg.findViewById( R.id.blackPlayerColor);
				blackColor.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick( View v )
					{
						selectedColorResID = R.drawable.player_icon_black;
						pickColorDlg.dismiss();
						playerIconIB.setBackgroundResource( R.drawable.player_icon_black );
					} // onClick
				});

				grayColor = (ImageButton) pickColorDlg.findViewById( R.id.grayPlayerColor);
				grayColor.setOnClickListener( new View.OnClickListener()
				{

					@Override
					public void onClick( View v )
					{
						selectedColorResID = R.drawable.player_icon_gray;
						pickColorDlg.dismiss();
						playerIconIB.setBackgroundResource( R.drawable.player_icon_gray );
					} // onClick
				});				
				
			} // onClick
		});

	} // onCreate
	
	/**
	 * Returns the name exactly as typed, including an empty string, together with the color
	 * drawable ID. The caller receives them under "newname" and "selectedColorID" with RESULT_OK.
	 * Leaving by the back button skips this method, so the caller gets RESULT_CANCELED and no
	 * extras.
	 */
	public void submitChangesAndReturnResults()
	{
		Intent result = new Intent(); 
		String editName = playerNameET.getText().toString();
		result.putExtra("newname",editName);
		result.putExtra( "selectedColorID", selectedColorResID );
		setResult( RESULT_OK, result );
		
		// Hidden before finish so the keyboard does not linger over the activity underneath.
		ABUtils.forceVKeyboardHide( CarcSelectPlayersActivity.this, playerNameET );
		
		finish();
		return;
	}
	
	/***********************************************************************
	 * The following callbacks are used to manage the lifecycle of this activity.
	 ***********************************************************************/
	@Override
	public void onRestoreInstanceState( Bundle savedInstance )
	{
		super.onRestoreInstanceState( savedInstance );

	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );

	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Runs after super.onDestroy and pairs with the open in onCreate.
		dbAdapter.close();
	}

} // CarcSelectPlayersActivity
