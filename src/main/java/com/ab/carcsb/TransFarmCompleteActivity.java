/*
 * Collects how many completed cities a farm supplies in each scoring case, turns the counts into
 * points and hands the total back to the calling activity. onCreate reads three expansion flags
 * from the default shared preferences, hides the rows, columns and count fields that need a
 * disabled expansion, and wires the submit, cancel and settings buttons. Submit runs
 * calculateAndReturnResult, which calls applyResult to add up the ten fields and build
 * featureString. It finishes with RESULT_OK only when that sum is positive. Cancel and settings
 * both close the screen without sending a score.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class TransFarmCompleteActivity extends Activity {

    /**
     * Request code passed with the preference-screen intent in openSettings.
     */
    public static final int REQUEST_PREFERENCES = 0;

    // The feature string
    private String featureString = "";

    // Count fields, one for each farm scoring case
    private EditText farmBasicCityCountET, farmBasicSeizeCityCountET, farmEnteredBarnCityCountET
            , farmEnteredBarnSeizeCityCountET, farmBarnCityCountET, farmBarnSeizeCityCountET, farmBasicCityPigCountET,
            farmBasicSeizeCityPigCountET, farmEnteredBarnCityPigCountET, farmEnteredBarnSeizeCityPigCountET;

    /**
     * Sets each view's visibility only here, so a preference change takes effect only the next
     * time this activity is created. Every view is looked up by id and used at once, so each id
     * used here must exist in the transfarmcomplete layout. Otherwise findViewById yields null and
     * the next call on that view throws.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfarmcomplete);

        Context context = getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Each flag defaults to false, so on a fresh install farmBasicCityCountET is the only one
        // of the ten count fields left visible. The Traders flag is read from the PREF_EXP_BUILDER
        // key.
        boolean isPlayingCult = prefs.getBoolean("PREF_EXP_CULT", false);
        boolean isPlayingAbbey = prefs.getBoolean("PREF_EXP_ABBEY", false);
        boolean isPlayingTraders = prefs.getBoolean("PREF_EXP_BUILDER", false);

        // Expansion Visibilty integers
        int visCult;
        int visAbbey;
        int visTraders;
        // INVISIBLE rather than GONE keeps each hidden view's space in the layout, so the
        // remaining cells do not shift position.
        if (isPlayingCult) {
            visCult = View.VISIBLE;
        } else {
            visCult = View.INVISIBLE;
        }
        if (isPlayingAbbey) {
            visAbbey = View.VISIBLE;
        } else {
            visAbbey = View.INVISIBLE;
        }
        if (isPlayingTraders) {
            visTraders = View.VISIBLE;
        } else {
            visTraders = View.INVISIBLE;
        }

        // Get the name of the Player and set the title accordingly
        String PlayerName = this.getIntent().getStringExtra("PlayerName");
        // getStringExtra returns null when the caller supplied no name, and string concatenation
        // then puts the word "null" in the title.
        this.setTitle(PlayerName + " scores Farming...");

        // Cult cities score!
        ImageView columnSeized = (ImageView) findViewById(R.id.farm_sieged_city_column);
        TextView columnSeizedText = (TextView) findViewById(R.id.farm_sieged_city_column_text);
        columnSeized.setVisibility(visCult);
        columnSeizedText.setVisibility(visCult);

        // Traders pig scores
        ImageView columnPig = (ImageView) findViewById(R.id.farm_basic_city_pig_column);
        TextView columnPigText = (TextView) findViewById(R.id.farm_basic_city_pig_column_text);
        columnPig.setVisibility(visTraders);
        columnPigText.setVisibility(visTraders);

        ImageView columnSeizedPig = (ImageView) findViewById(R.id.farm_seiged_city_pig_column);
        TextView columnSeizedPigText = (TextView) findViewById(R.id.farm_seiged_city_pig_column_text);
        // This column combines two expansions, so it is shown only when Cult and Traders are both
        // on. With Cult alone, the sieged column appears but this one stays hidden.
        if (isPlayingCult && isPlayingTraders) {
            columnSeizedPig.setVisibility(View.VISIBLE);
            columnSeizedPigText.setVisibility(View.VISIBLE);
        } else {
            columnSeizedPig.setVisibility(View.INVISIBLE);
            columnSeizedPigText.setVisibility(View.INVISIBLE);
        }

        // Abbey scores
        ImageView rowEntered = (ImageView) findViewById(R.id.entered_barn_farmer_row);
        TextView rowEnteredText = (TextView) findViewById(R.id.entered_barn_farmer_row_text);
        ImageView rowBarn = (ImageView) findViewById(R.id.barn_farmer_row);
        TextView rowBarnText = (TextView) findViewById(R.id.barn_farmer_row_text);
        rowEntered.setVisibility(visAbbey);
        rowEnteredText.setVisibility(visAbbey);
        rowBarn.setVisibility(visAbbey);
        rowBarnText.setVisibility(visAbbey);

        // The basic #s
        farmBasicCityCountET = (EditText) findViewById(R.id.farmBasicCityCountET);
        farmBasicSeizeCityCountET = (EditText) findViewById(R.id.farmBasicSeizeCityCountET);
        // Each count field follows the same rule as its header: the field for a case appears only
        // when every expansion that case depends on is enabled.
        farmBasicSeizeCityCountET.setVisibility(visCult);

        farmBasicCityPigCountET = (EditText) findViewById(R.id.farmBasicCityPigCountET);
        farmBasicCityPigCountET.setVisibility(visTraders);

        farmBasicSeizeCityPigCountET = (EditText) findViewById(R.id.farmBasicSeizeCityPigCountET);
        if (isPlayingCult && isPlayingTraders) {
            farmBasicSeizeCityPigCountET.setVisibility(View.VISIBLE);
        } else {
            farmBasicSeizeCityPigCountET.setVisibility(View.INVISIBLE);
        }

        farmEnteredBarnCityCountET = (EditText) findViewById(R.id.farmEnteredBarnCityCountET);
        farmEnteredBarnCityCountET.setVisibility(visAbbey);
        farmEnteredBarnSeizeCityCountET = (EditText) findViewById(R.id.farmEnteredBarnSeizeCityCountET);
        if (isPlayingAbbey && isPlayingCult) {
            farmEnteredBarnSeizeCityCountET.setVisibility(View.VISIBLE);
        } else {
            farmEnteredBarnSeizeCityCountET.setVisibility(View.INVISIBLE);
        }

        farmEnteredBarnCityPigCountET = (EditText) findViewById(R.id.farmEnteredBarnCityPigCountET);
        if (isPlayingAbbey && isPlayingTraders) {
            farmEnteredBarnCityPigCountET.setVisibility(View.VISIBLE);
        } else {
            farmEnteredBarnCityPigCountET.setVisibility(View.INVISIBLE);
        }

        farmEnteredBarnSeizeCityPigCountET = (EditText) findViewById(R.id.farmEnteredBarnSeizeCityPigCountET);
        // This is the only field that depends on all three flags at once, so turning off any one
        // of Abbey, Cult or Traders hides it.
        if (isPlayingAbbey && isPlayingCult && isPlayingTraders) {
            farmEnteredBarnSeizeCityPigCountET.setVisibility(View.VISIBLE);
        } else {
            farmEnteredBarnSeizeCityPigCountET.setVisibility(View.INVISIBLE);
        }

        farmBarnCityCountET = (EditText) findViewById(R.id.farmBarnCityCountET);
        farmBarnCityCountET.setVisibility(visAbbey);
        farmBarnSeizeCityCountET = (EditText) findViewById(R.id.farmBarnSeizeCityCountET);
        if (isPlayingAbbey && isPlayingCult) {
            farmBarnSeizeCityCountET.setVisibility(View.VISIBLE);
        } else {
            farmBarnSeizeCityCountET.setVisibility(View.INVISIBLE);
        }

        // Add a listener to the submit button
        submitBtn = (Button)findViewById(R.id.submitfarmCompleteButton);
        settingsBtn = (Button)findViewById(R.id.settingsInFarmingBtn);

        submitBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                calculateAndReturnResult();
            }
        });

        // Add a listener to the cancel button
        cancelBtn = (Button)findViewById(R.id.cancelFarmCompleteButton);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                cancel();
            }
        });

        settingsBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                openSettings();
            }
        });

        // Force the soft keyboard open
        ABUtils.forceVKeyboardShow(this, farmBasicCityCountET);

    }

    /**
     * Kept as fields because cancel and openSettings hand cancelBtn to the keyboard-hiding helper
     * after onCreate has returned.
     */
    private Button submitBtn;
    private Button cancelBtn;
    private Button settingsBtn;

    /**
     * Finishes without a score; the empty intent carries no rawPoints or featureString extras.
     */
    public void cancel() {
        // Return With Activity.RESULT_CANCELED
        Intent result = new Intent();
        setResult(Activity.RESULT_CANCELED, result);
        ABUtils.forceVKeyboardHide(this, cancelBtn);
        finish();
    }

    /**
     * Starts the preference screen and finishes this one in the same step, so after leaving
     * preferences the player comes back to the calling screen, not this one. No result code is
     * set, which leaves Activity's default RESULT_CANCELED.
     */
    public void openSettings() {
        // Close the window and Open the preference activity
        Intent intent = new Intent(this, CarcPreferenceActivity.class);
        startActivityForResult(intent, REQUEST_PREFERENCES);
        ABUtils.forceVKeyboardHide(this, cancelBtn);
        finish();
    }

    /**
     * Reads all ten count fields in a fixed order, hidden ones included, and multiplies each count
     * by its case's points. Plain farms pay 3, 6, 4 and 8 (city, sieged, with pig, sieged with
     * pig), entered-barn farms pay 1, 2, 2 and 3, and barn farms pay 4 and 8. Each positive count
     * also appends one line to featureString. For example, 2 plain cities and 1 sieged city give
     * 2*3 + 1*6 = 12 points and the text "Farmed 2 cities \nFarmed 1 sieged \n".
     */
    public int applyResult() {
        int newPoints = 0;

        int farmBasicCityCnt = 0;
        int scoreFarmBasic = 0;
        // Whatever ABUtils returns for an empty or unreadable field is used as it stands; the
        // check below ignores it unless it is above zero.
        farmBasicCityCnt = ABUtils.getIntFromEditText(this.farmBasicCityCountET);
        // A count of zero or less adds neither points nor text.
        if (farmBasicCityCnt > 0) {
            scoreFarmBasic = farmBasicCityCnt * 3;
            newPoints += scoreFarmBasic;
            // featureString is only ever appended to, never reset, and text is added only together
            // with points for that case.
            featureString = featureString + "Farmed " + farmBasicCityCnt + " cities \n";
        }

        int farmBasicSeizeCityCnt = 0;
        int scoreFarmBasicSeize = 0;
        farmBasicSeizeCityCnt = ABUtils.getIntFromEditText(this.farmBasicSeizeCityCountET);
        if (farmBasicSeizeCityCnt > 0) {
            scoreFarmBasicSeize = farmBasicSeizeCityCnt * 6;
            newPoints += scoreFarmBasicSeize;
            featureString = featureString + "Farmed " + farmBasicSeizeCityCnt + " sieged \n";
        }

        int farmBasicCityPigCnt = 0;
        int scoreFarmBasicPig = 0;
        farmBasicCityPigCnt = ABUtils.getIntFromEditText(this.farmBasicCityPigCountET);
        if (farmBasicCityPigCnt > 0) {
            scoreFarmBasicPig = farmBasicCityPigCnt * 4;
            newPoints += scoreFarmBasicPig;
            featureString = featureString + "Farmed " + farmBasicCityPigCnt + " cities w/ Pig \n";
        }

        int farmBasicSeizeCityPigCnt = 0;
        int scoreFarmBasicSeizePig = 0;
        farmBasicSeizeCityPigCnt = ABUtils.getIntFromEditText(this.farmBasicSeizeCityPigCountET);
        if (farmBasicSeizeCityPigCnt > 0) {
            scoreFarmBasicSeizePig = farmBasicSeizeCityPigCnt * 8;
            newPoints += scoreFarmBasicSeizePig;
            featureString = featureString + "Farmed " + farmBasicSeizeCityPigCnt + " sieged w/ Pig \n";
        }

        int farmEnteredCityCnt = 0;
        int scoreFarmEntered = 0;
        // The entered-barn fields are read even when Abbey is off; they are only hidden, so any
        // number left in them still counts.
        farmEnteredCityCnt = ABUtils.getIntFromEditText(this.farmEnteredBarnCityCountET);
        if (farmEnteredCityCnt > 0) {
            scoreFarmEntered = farmEnteredCityCnt * 1;
            newPoints += scoreFarmEntered;
            featureString = featureString + "Entered " + farmEnteredCityCnt + " cities \n";
        }

        int farmEnteredSeizeCityCnt = 0;
        int scoreFarmEnteredSeize = 0;
        farmEnteredSeizeCityCnt = ABUtils.getIntFromEditText(this.farmEnteredBarnSeizeCityCountET);
        if (farmEnteredSeizeCityCnt > 0) {
            scoreFarmEnteredSeize = farmEnteredSeizeCityCnt * 2;
            newPoints += scoreFarmEnteredSeize;
            featureString = featureString + "Entered " + farmEnteredSeizeCityCnt + " sieged \n";
        }

        int farmEnteredCityPigCnt = 0;
        int scoreFarmEnteredPig = 0;
        farmEnteredCityPigCnt = ABUtils.getIntFromEditText(this.farmEnteredBarnCityPigCountET);
        if (farmEnteredCityPigCnt > 0) {
            scoreFarmEnteredPig = farmEnteredCityPigCnt * 2;
            newPoints += scoreFarmEnteredPig;
            featureString = featureString + "Entered " + farmEnteredCityPigCnt + " cities w/ pig \n";
        }

        int farmEnteredSeizeCityPigCnt = 0;
        int scoreFarmEnteredSeizePig = 0;
        farmEnteredSeizeCityPigCnt = ABUtils.getIntFromEditText(this.farmEnteredBarnSeizeCityPigCountET);
        if (farmEnteredSeizeCityPigCnt > 0) {
            scoreFarmEnteredSeizePig = farmEnteredSeizeCityPigCnt * 3;
            newPoints += scoreFarmEnteredSeizePig;
            featureString = featureString + "Entered " + farmEnteredSeizeCityPigCnt + " sieged w/ pig \n";
        }

        int farmBarnCityCnt = 0;
        int scoreFarmBarn = 0;
        farmBarnCityCnt = ABUtils.getIntFromEditText(this.farmBarnCityCountET);
        if (farmBarnCityCnt > 0) {
            scoreFarmBarn = farmBarnCityCnt * 4;
            newPoints += scoreFarmBarn;
            featureString = featureString + "Barned " + farmBarnCityCnt + " cities \n";
        }

        int farmBarnSeizeCityCnt = 0;
        int scoreFarmBarnSeize = 0;
        farmBarnSeizeCityCnt = ABUtils.getIntFromEditText(this.farmBarnSeizeCityCountET);
        if (farmBarnSeizeCityCnt > 0) {
            scoreFarmBarnSeize = farmBarnSeizeCityCnt * 8;
            newPoints += scoreFarmBarnSeize;
            featureString = featureString + "Barned " + farmBarnSeizeCityCnt + " sieged \n";
        }
        // Returns the plain sum and leaves the text summary in the featureString field for
        // calculateAndReturnResult to send.
        return newPoints;
    }

    /**
     * Serves as the validation step. A total of zero, as when every field is empty, leaves the
     * screen open with no message, so the player can edit the counts and submit again.
     */
    public void calculateAndReturnResult() {

        // Validation, at least one field should have a score greater than 0 to return gracefully
        int newPoints = applyResult();

        if (newPoints > 0) {
            // Return With Activity.RESULT_OK
            Intent result = new Intent();
            // The total goes back under rawPoints and the summary under featureString, the same
            // two keys the road and monastery screens use.
            result.putExtra("rawPoints", newPoints);
            result.putExtra("featureString", featureString);
            setResult(Activity.RESULT_OK, result);
            // Hides the soft keyboard that onCreate forced open before the screen closes.
            ABUtils.forceVKeyboardHide(this, farmBasicCityCountET);
            finish();
        }
    }

    /**
     * These lifecycle overrides only pass through to Activity; none of this class's own fields are
     * put into or read from the Bundle.
     */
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
