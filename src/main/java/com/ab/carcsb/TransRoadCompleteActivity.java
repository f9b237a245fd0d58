/*
 * Scores a completed road from a tile count, with Inns and fairy bonus boxes shown only when their
 * expansion preferences are on. onCreate sets visibility, shows a notice when neither expansion is
 * active, wires submit, cancel and settings, and forces the soft keyboard open on the count field.
 * Submit calls applyResult, which returns -1 and shows a toast for fewer than two tiles.
 * calculateAndReturnResult returns RESULT_OK only for a positive total, so short or unreadable
 * input keeps the screen open for correction.
 */
package com.ab.carcsb;

import android.app.Activity;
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

public class TransRoadCompleteActivity extends Activity {

    public static final int REQUEST_PREFERENCES = 0;

    // The feature string
    private String featureString = "Road Complete";

    private EditText roadCountET;
    private Button submitBtn;
    private Button settingsBtn;
    private Button cancelBtn;
    private CheckBox innsCheckBox;
    private CheckBox fairyCheckBox;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transroadcomplete);

        Context context = getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Both flags default to false, which hides every bonus icon, label and checkbox.
        boolean isPlayingInns = prefs.getBoolean("PREF_EXP_INNS", false);
        boolean isPlayingDragon = prefs.getBoolean("PREF_EXP_DRAGON", false);

        // Expansion Visibilty integers
        int visInns;
        int visDragon;
        if (isPlayingInns) {
            visInns = View.VISIBLE;
        } else {
            visInns = View.INVISIBLE;
        }
        if (isPlayingDragon) {
            visDragon = View.VISIBLE;
        } else {
            visDragon = View.INVISIBLE;
        }

        // Inn Bonus Score
        ImageView innIcon = (ImageView)findViewById(R.id.roadInnIcon);
        TextView innText = (TextView)findViewById(R.id.roadInnText);
        innIcon.setVisibility(visInns);
        innText.setVisibility(visInns);

        // Fairy Score
        ImageView dragonIcon = (ImageView)findViewById(R.id.roadFairyIcon);
        TextView dragonText = (TextView)findViewById(R.id.roadFairyText);
        dragonIcon.setVisibility(visDragon);
        dragonText.setVisibility(visDragon);

        // Get the name of the Player and set the title accordingly
        String PlayerName = this.getIntent().getStringExtra("PlayerName");
        this.setTitle(PlayerName+" completes a Road");

        // Show the Edittext fields
        roadCountET = (EditText) findViewById(R.id.numberOfRoadsET);
        innsCheckBox = (CheckBox) findViewById(R.id.innsCheckBox);
        fairyCheckBox = (CheckBox) findViewById(R.id.fairyRoadCheckBox);
        innsCheckBox.setVisibility(visInns);
        fairyCheckBox.setVisibility(visDragon);

        // Set up an observers
        // Add a listener to the submit button
        submitBtn = (Button)findViewById(R.id.submitRoadCompleteButton);
        // cancelBtn is kept as a field because cancel and openSettings pass it to the
        // keyboard-hiding helper.
        cancelBtn = (Button)findViewById(R.id.cancelRoadCompleteButton);
        submitBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                calculateAndReturnResult();
            }
        });

        // Add a listener to the cancel button
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                cancel();
            }
        });

        // Add a listener to the setting button
        settingsBtn = (Button)findViewById(R.id.settingsinRoadButton);
        settingsBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                openSettings();
            }
        });

        TextView expansionMsg = (TextView)findViewById(R.id.expansionMsg);

        // The notice is the inverse of the two flags: it is visible only when Inns and Dragon are
        // both off.
        if (isPlayingInns || isPlayingDragon) {
            expansionMsg.setVisibility(View.INVISIBLE);
        } else {
            expansionMsg.setVisibility(View.VISIBLE);
        }

        // Force the soft keyboard open
        ABUtils.forceVKeyboardShow(this, roadCountET);


    }

    /**
     * Hides the keyboard that onCreate forced open, then finishes with an empty RESULT_CANCELED
     * intent.
     */
    public void cancel() {
        // Return With Activity.RESULT_CANCELED
        Intent result = new Intent();
        setResult(Activity.RESULT_CANCELED, result);
        ABUtils.forceVKeyboardHide(this, cancelBtn);
        finish();
    }

    /**
     * Sets no result code before finishing, so the caller sees Activity's default RESULT_CANCELED.
     * After leaving preferences, the player lands back on the calling screen rather than here.
     */
    public void openSettings() {
        // Close the window and Open the preference activity
        Intent intent = new Intent(this, CarcPreferenceActivity.class);
        startActivityForResult(intent, REQUEST_PREFERENCES);
        ABUtils.forceVKeyboardHide(this, cancelBtn);
        finish();
    }

    /**
     * Starts newPoints at 0 so the plain-road branch can add the tile count to it. Four tiles with
     * the inn box ticked give 4*2 = 8, and with the fairy also ticked 8 + 3 = 11 and " 4 tile Inn
     * Road Complete + fairy!". Four tiles with nothing ticked give 4 and " 4 tile Road Complete".
     */
    public int applyResult() {
        int newPoints = 0;
        int tileCount;

        String tileCountString = this.roadCountET.getText().toString();
        try {
            tileCount = Integer.parseInt(tileCountString);
        } catch (NumberFormatException nfe){
            // A parse failure, as with an empty field, becomes 0, so it falls into the under-two
            // branch below rather than scoring.
            tileCount = 0;
            System.out.println("Could not parse " + nfe);
        }

        // A road needs at least two tiles; -1 marks the input as invalid
        if (tileCount < 2) {
            newPoints = -1;
            Toast.makeText(this, "Need at least 2 tiles to complete a Road!", Toast.LENGTH_SHORT).show();
        } else if (innsCheckBox.isChecked()) {
            newPoints = tileCount * 2;
            featureString = " " + tileCount + " tile Inn Road Complete";
        } else {
            newPoints = newPoints + tileCount;
            featureString = " " + tileCount + " tile Road Complete";
        }

        // The tileCount guard keeps the fairy bonus off the -1 marker. Without it, 1 tile plus the
        // fairy would give -1 + 3 = 2, pass the positive check and close the screen with a score.
        if (tileCount >= 2 && fairyCheckBox.isChecked()) {
            newPoints = newPoints + 3;
            featureString = featureString + " + fairy!";
        }
        return newPoints;
    }

    /**
     * Only a positive total finishes the screen; the -1 from a short road leaves it open with the
     * toast already shown.
     */
    public void calculateAndReturnResult() {

        int newPoints = applyResult();

        if (newPoints > 0) {
            // Return With Activity.RESULT_OK
            Intent result = new Intent();
            result.putExtra("rawPoints", newPoints);
            result.putExtra("featureString", featureString);
            setResult(Activity.RESULT_OK, result);
            // Hides the keyboard forced open in onCreate before the screen closes.
            ABUtils.forceVKeyboardHide(this, roadCountET);
            finish();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstance) {
        super.onRestoreInstanceState(savedInstance);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
