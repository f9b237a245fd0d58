/*
 * Scores a completed monastery from a tile count entered by the player, with a fairy bonus
 * checkbox that is visible only when the Dragon expansion preference is on. onCreate sets the
 * fairy views' visibility and wires three buttons. Submit runs calculateAndReturnResult, which
 * calls applyResult and always finishes with RESULT_OK, while cancel and settings close the screen
 * without a score.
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

public class TransMonestaryCompleteActivity extends Activity {

    public static final int REQUEST_PREFERENCES = 0;

    // The feature string
    private String featureString = "nothing!";

    private EditText monastaryCountET;
    private CheckBox fairyCheckBox;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transmonestarycomplete);

        Context context = getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Defaults to false, so the fairy icon, text and checkbox stay hidden until the preference
        // is set.
        boolean isPlayingDragon = prefs.getBoolean("PREF_EXP_DRAGON", false);

        // Expansion Visibilty integers
        int visDragon;
        if (isPlayingDragon) {
            visDragon = View.VISIBLE;
        } else {
            visDragon = View.INVISIBLE;
        }

        // Fairy Score
        ImageView dragonIcon = (ImageView)findViewById(R.id.monestaryFariyIcon);
        TextView dragonText = (TextView)findViewById(R.id.monestaryFairyText);
        dragonIcon.setVisibility(visDragon);
        dragonText.setVisibility(visDragon);

        // Get the name of the Player and set the title accordingly
        String PlayerName = this.getIntent().getStringExtra("PlayerName");
        // With no PlayerName extra, the title starts with the word "null".
        this.setTitle(PlayerName+" completes a Monestary");

        // Show the Edittext fields
        monastaryCountET = (EditText) findViewById(R.id.monestaryCountET);
        fairyCheckBox = (CheckBox) findViewById(R.id.fairyCheckBox);
        fairyCheckBox.setVisibility(visDragon);

        // Set up an observers
        // Add a listener to the submit button
        submitBtn = (Button)findViewById(R.id.submitMonestaryCompleteButton);
        submitBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                calculateAndReturnResult();
            }
        });

        // Add a listener to the settings button
        settingsBtn = (Button)findViewById(R.id.settingsButtonInMonestaryActivity);
        settingsBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                openSettings();
            }
        });

        // Add a listener to the cancel button
        cancelBtn = (Button)findViewById(R.id.cancelMonestaryCompleteButton);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                cancel();
            }
        });

    }

    private Button submitBtn;
    private Button settingsBtn;
    private Button cancelBtn;

    public void cancel() {
        // Return With Activity.RESULT_CANCELED
        Intent result = new Intent();
        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }

    /**
     * Unlike cancel, this sets no result code, so the caller gets Activity's default
     * RESULT_CANCELED once this screen finishes.
     */
    public void openSettings() {
        // Close the window and Open the preference activity
        Intent intent = new Intent(this, CarcPreferenceActivity.class);
        startActivityForResult(intent, REQUEST_PREFERENCES);
        finish();
    }

    /**
     * Scores nine points per tile, plus three when the fairy box is checked. An empty or
     * non-numeric field falls back to a count of 1, so an untouched form with the fairy ticked
     * yields 1*9 + 3 = 12 and "(1) Monestary with Fairy!". A count of 3 without the fairy gives
     * 27.
     */
    public int applyResult() {
        int newPoints;
        String tileCountString = this.monastaryCountET.getText().toString();
        int tileCount;
        try {
            // The parsed count has no lower bound here: 0 scores 0, a negative count scores
            // negative points, and both are still returned.
            tileCount = Integer.parseInt(tileCountString);
        } catch (NumberFormatException nfe){
            tileCount = 1;
            System.out.println("Could not parse " + nfe);
        }

        // The checkbox state is read whether or not the box is visible.
        if (this.fairyCheckBox.isChecked()) {
            newPoints = (tileCount * 9) + 3;
            featureString = "(" + tileCount + ") Monestary with Fairy!";
        } else {
            newPoints = (tileCount * 9);
            featureString = "(" + tileCount + ") Monestary!";
        }
        return newPoints;
    }

    /**
     * There is no positive-score check here, so every submit closes the screen with RESULT_OK and
     * both extras.
     */
    public void calculateAndReturnResult() {

        int newPoints = applyResult();

        // Return With Activity.RESULT_OK
        Intent result = new Intent();
        result.putExtra("rawPoints", newPoints);
        result.putExtra("featureString", featureString);
        setResult(Activity.RESULT_OK, result);
        finish();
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
