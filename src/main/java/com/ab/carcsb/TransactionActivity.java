package com.ab.carcsb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The scoring event/type selection screen for the player in the "PlayerName" extra. A feature
 * button opens that feature's scoring screen and hands its OK result back to the scoreboard as it
 * came; King and Scout hand back 0 points with the flag set.
 */
public class TransactionActivity extends Activity {

    public static final int REQUEST_FEATURE_POINTS = 1;

    private String playerName;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.transaction);

        // Get the name of the Player and set the title accordingly
        playerName = this.getIntent().getStringExtra("PlayerName");
        this.setTitle(playerName + " scores...");

        startOnClick(R.id.cityCompleteButton, TransCityCompleteActivity.class);
        startOnClick(R.id.roadCompleteButton, TransRoadCompleteActivity.class);
        startOnClick(R.id.monestaryCompleteButton, TransMonestaryCompleteActivity.class);
        startOnClick(R.id.farmCompleteButton, TransFarmCompleteActivity.class);

        findViewById(R.id.makeKingButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                returnTitle("makesking", "is the King");
            }
        });

        findViewById(R.id.makeScoutButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                returnTitle("makesscout", "is the Scout");
            }
        });

        // Add a listener to the cancel button
        findViewById(R.id.cancelTransactionButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Return With Activity.RESULT_CANCELED
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }
        });
    }

    private void startOnClick(int buttonId, final Class<? extends Activity> scoringScreen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(TransactionActivity.this, scoringScreen);
                intent.putExtra("PlayerName", playerName);
                startActivityForResult(intent, REQUEST_FEATURE_POINTS);
            }
        });
    }

    /**
     * A king or scout title scores no points; the flag tells the scoreboard to move it.
     */
    private void returnTitle(String flag, String featureString) {
        Intent result = new Intent();
        result.putExtra("rawPoints", 0);
        result.putExtra("featureString", featureString);
        result.putExtra(flag, true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    // A cancelled scoring screen leaves this screen open to pick again.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FEATURE_POINTS && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
