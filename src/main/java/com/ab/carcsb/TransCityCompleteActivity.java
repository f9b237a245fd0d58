/*
 * Collects a completed city's tile count and expansion options, turns them into raw points and
 * returns them to the calling activity. onCreate reads three expansion flags from the default
 * shared preferences and shows or hides the cathedral, seize and fairy controls to match, plus a
 * hint when no expansion is enabled. Submit runs applyResult, which picks a per-tile rate from the
 * checkboxes and tile count and writes a description into featureString. calculateAndReturnResult
 * then returns rawPoints and featureString with RESULT_OK, but only when the total is positive.
 * Cancel and settings both hide the keyboard and finish without a result.
 */
package com.ab.carcsb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class TransCityCompleteActivity extends Activity
{
	/**
	 * Request code passed when the preferences screen is launched.
	 */
	public static final int		REQUEST_PREFERENCES = 0;

	// Have to make this class level since scope of onclick listener
	private CheckBox			cathedralCheckBox;
	private CheckBox			fairyCheckBox;
	private CheckBox			seizeCheckBox;

	private EditText			tileCountET;
	private Button				submitBtn;
	private Button				cancelBtn;
	private Button				settingsBtn;

	/**
	 * Rewritten by every applyResult call and returned as the featureString extra; its initial
	 * text stays only until the first calculation.
	 */
	private String				featureString	= "nothing!";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Here Load the prefs and adjust the view if user has expansions
		// specified in the prefs.

		setContentView(R.layout.transcitycomplete);

		Context context = getApplicationContext();

		// Use the DEFAULT_SHARED_PREFS file not the one your app made..doesnt
		// make sense to have user input expansions a second time
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		// All three flags default to false, so until the preferences are set, every expansion
		// control stays hidden. The cult flag drives the seize checkbox, and the dragon flag
		// drives the fairy checkbox.
		boolean isPlayingInns = sp.getBoolean("PREF_EXP_INNS", false);
		boolean isPlayingDragon = sp.getBoolean("PREF_EXP_DRAGON", false);
		boolean isPlayingCult = sp.getBoolean("PREF_EXP_CULT", false);

		// INVISIBLE rather than GONE keeps each hidden control's layout space reserved, so the
		// rows do not shift when the flags change.
		int catVisibility = isPlayingInns ? View.VISIBLE : View.INVISIBLE;
		int dragonVisibility = isPlayingDragon ? View.VISIBLE : View.INVISIBLE;
		int cultVisibility = isPlayingCult ? View.VISIBLE : View.INVISIBLE;

		// Without a PlayerName extra, getStringExtra returns null and the title reads "null
		// completes a City".
		String PlayerName = getIntent().getStringExtra("PlayerName");
		setTitle(PlayerName + " completes a City");

		tileCountET = (EditText)findViewById(R.id.numberOfCitysET);

		ImageView catImage = (ImageView)findViewById(R.id.catIcon);
		ImageView cultImage = (ImageView)findViewById(R.id.cultIcon);
		ImageView dragonImage = (ImageView)findViewById(R.id.fairyIcon);

		TextView catText = (TextView)findViewById(R.id.catText);
		TextView cultText = (TextView)findViewById(R.id.cultText);
		TextView dragonText = (TextView)findViewById(R.id.fairyText);

		catImage.setVisibility(catVisibility);
		catText.setVisibility(catVisibility);

		cultImage.setVisibility(cultVisibility);
		cultText.setVisibility(cultVisibility);

		dragonImage.setVisibility(dragonVisibility);
		dragonText.setVisibility(dragonVisibility);

		cathedralCheckBox = (CheckBox)findViewById(R.id.cathedralCheckBox);
		cathedralCheckBox.setVisibility(catVisibility);

		seizeCheckBox = (CheckBox)findViewById(R.id.seizeCheckBox);
		seizeCheckBox.setVisibility(cultVisibility);

		fairyCheckBox = (CheckBox)findViewById(R.id.fairyCheckBox);
		fairyCheckBox.setVisibility(dragonVisibility);

		submitBtn = (Button)findViewById(R.id.submitCityCompleteButton);
		
		// Shows the keyboard at once so the tile count can be typed straight away.
		ABUtils.forceVKeyboardShow(this, tileCountET);
		
		submitBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				calculateAndReturnResult();
			}
		});

		cancelBtn = (Button)findViewById(R.id.cancelCityCompleteButton);
		cancelBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				cancel();
			}
		});

		settingsBtn = (Button)findViewById(R.id.settingsBtn);
		settingsBtn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				openSettings();
			}
		});

		TextView expansionTV = (TextView)findViewById(R.id.expansionMsg);
		// Show the expansion hint only when no expansion is enabled
		if (!isPlayingInns && !isPlayingDragon && !isPlayingCult)
		{
			expansionTV.setVisibility(View.VISIBLE);
		}
		else
		{
			expansionTV.setVisibility(View.INVISIBLE);
		}

	}

	public void cancel()
	{
		Intent resultIntent = new Intent();
		// setResult must come before finish so the caller receives RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED, resultIntent);
		ABUtils.forceVKeyboardHide(this, cancelBtn);
		finish();
	}

	public void openSettings()
	{
		Intent intent = new Intent(this, CarcPreferenceActivity.class);
		// finish follows immediately, so the caller gets the default RESULT_CANCELED. The user
		// must reopen this screen, whose onCreate then reads the updated flags.
		startActivityForResult(intent, REQUEST_PREFERENCES);
		ABUtils.forceVKeyboardHide(this, cancelBtn);
		finish();
	}

	@SuppressWarnings("unused")
	public void openResourceDialog()
	{
		Dialog dlg = new Dialog(this);
		dlg.setContentView(R.layout.transresources);
		dlg.setTitle(R.string.transResource);
		dlg.show();
	}

	public int applyResult()
	{
		boolean canContinue = false;
		String tileCountString;
		tileCountString = tileCountET.getText().toString();

		int tileCount = 0;
		try
		{
			// A blank or non-numeric entry fails to parse and leaves tileCount at 0.
			tileCount = Integer.parseInt(tileCountString);
		}
		catch(NumberFormatException nfe)
		{
			System.out.println("Could not parse " + nfe);
		}

		int newRawPoints;
		// Branches are tested in order and the first match wins. For example, 1 tile gives 1
		// point, 6 cathedral tiles give 18, 6 seized cathedral tiles give 12, and 3 plain tiles
		// give 6.
		if(tileCount < 2)
		{
			// One tile cities cant be cathedrals
			newRawPoints = (tileCount * 1);
			featureString = " " + tileCount + getResources().getText(R.string.OneTileCity);
			Toast.makeText(this, "1 Tile City = 1 Point", Toast.LENGTH_SHORT).show();
			canContinue = true;
		}
		else if(cathedralCheckBox.isChecked()
			&& !seizeCheckBox.isChecked()
			&& tileCount >= 5)
		{
			newRawPoints = (tileCount * 3);
			featureString = " " + tileCount + " tile Cathedral city";
			canContinue = true;
		}
		else if(cathedralCheckBox.isChecked()
			&& seizeCheckBox.isChecked()
			&& tileCount >= 5)
		{
			newRawPoints = (tileCount * 2);
			featureString = " " + tileCount + " tile Siezed Cathedral city";
			canContinue = true;
		}
		else if(!cathedralCheckBox.isChecked()
			&& !seizeCheckBox.isChecked()
			&& tileCount > 2)
		{
			newRawPoints = (tileCount * 2);
			featureString = " " + tileCount + " tile City Complete";
			canContinue = true;
		}
		else if(cathedralCheckBox.isChecked() && tileCount < 5)
		{
			// a seized cathedral city scores 2 per tile, as it does from 5 tiles up
			newRawPoints = (tileCount * (seizeCheckBox.isChecked() ? 2 : 3));
			Toast.makeText(this, R.string.CatheralLessThan5, Toast.LENGTH_SHORT).show();
			featureString = " " + tileCount + " tile Cathedral city";
			canContinue = true;
		}
		else if(seizeCheckBox.isChecked())
		{
			newRawPoints = (tileCount * 1);
			featureString = " " + tileCount + " tile Seized City Complete";
			canContinue = true;
		}
		else
		{
			// Else use the PREF_TWO_TILE_CITY to determine how many points.
			{

				Context context = getApplicationContext();

				// Use the DEFAULT_SHARED_PREFS file not the one your app
				// made..doesnt
				// make sense to have user input tile points a second time
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
				// Only a plain 2-tile city with neither checkbox reaches here. With
				// PREF_TWO_TILE_CITY on it scores 2, and with it off it scores 4.
				boolean isTwoPoints = sp.getBoolean("PREF_TWO_TILE_CITY", false);

				// Else this is a two tiled city
				if(isTwoPoints)
				{
					newRawPoints = (tileCount * 1);
					featureString = " " + tileCount + " tile City Complete";
					canContinue = true;
				}
				else
				{
					newRawPoints = (tileCount * 2);
					featureString = " " + tileCount + " tile City Complete";
					canContinue = true;
				}
			}
		}

		// Every branch sets canContinue to true, so the fairy bonus depends only on the checkbox.
		// For example, 3 plain tiles plus the fairy give 6 + 3 = 9, and even an unparsable count
		// then scores 3.
		if(canContinue && fairyCheckBox.isChecked())
		{
			newRawPoints += 3;
			featureString += " + fairy!";
		}
		return newRawPoints;
	}

	public void calculateAndReturnResult()
	{
		int newRawPoints = applyResult();

		// A total of 0 or less leaves the screen open with no result, so the count can be
		// corrected.
		if(newRawPoints > 0)
		{

			Intent resultIntent = new Intent();
			// Points and description are returned under the keys rawPoints and featureString.
			resultIntent.putExtra("rawPoints", newRawPoints);
			resultIntent.putExtra("featureString", featureString);
			setResult(Activity.RESULT_OK, resultIntent);
			ABUtils.forceVKeyboardHide(this, tileCountET);
			finish();
		}
	}

	// this handles when your screen rotates
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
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
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		// Views that have ids, such as the tile count field and the checkboxes, save their own
		// state through the default handling. featureString is not saved, but applyResult rebuilds
		// it on each submit.
		super.onSaveInstanceState(savedInstanceState);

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
	}

}
