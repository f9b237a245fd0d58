package com.ab.carcsb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Walks through every player once to record end-game points and whether they farm. It writes
 * straight into ScoreboardActivity's shared player list, then opens FarmingActivity after the last
 * player.
 */
public class EndGameActivity extends Activity {

    // UI Elements
    private TextView playerNameText;
    private ImageView playerImage;

    private TextView playerScoreText;

    private EditText endPointsET;

    private CheckBox isPlayerFarmingCB;

    private Button skipPlayerButton;
    private Button submitEndingPlayerButton;

    int[] farmingPlayersIndxs;

    ArrayList<CarcPlayer> players;

    int numFarmers = 0;

    /**
     * Index of the player on screen. It runs from 0 up to players.size(), and reaching size means
     * every player has been handled.
     */
    private int currentPlayerEdit = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.endgame);

        // interfacing directly with the ScoreboardActivity players list
        players = ScoreboardActivity.getPlayers();

        farmingPlayersIndxs = new int[players.size()];

        // get UI elements
        playerNameText = (TextView) findViewById(R.id.playerNameText);
        playerImage = (ImageView) findViewById(R.id.playerImage);

        playerScoreText = (TextView) findViewById(R.id.playerScoreText);

        endPointsET = (EditText) findViewById(R.id.pointsET);
        isPlayerFarmingCB = (CheckBox) findViewById(R.id.farmingCheckbox);

        skipPlayerButton = (Button) findViewById(R.id.skipPlayerButton);
        submitEndingPlayerButton = (Button) findViewById(R.id.submitEndingPlayer);

        Button startFarmingBtn = (Button) findViewById(R.id.startFarmingButton);

        // Fills the screen for player 0 before any handler exists. With an empty list the views
        // are left as laid out.
        updateEndingPlayer();

        // listeners
        startFarmingBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startFarmingActivity();
                    }
                });

        skipPlayerButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // every player has been handled, so there is no one left to skip
                        if (currentPlayerEdit >= players.size()) {
                            return;
                        }

                        // toggle done flag for player
                        CarcPlayer currentEndingPlayer = players.get(currentPlayerEdit);
                        currentEndingPlayer.setDone(true);

                        // A checked box still marks the player as farming even when their points
                        // are skipped. It is then reset for the next player.
                        if (isPlayerFarmingCB.isChecked()) {
                            currentEndingPlayer.setFarming(true);
                        }
                        isPlayerFarmingCB.setChecked(false);

                        nextEndingPlayer();
                        updateEndingPlayer();

                        // blank the points field rather than setting it to 0
                        endPointsET.setText(" ");
                    }
                });

        submitEndingPlayerButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // every player has been handled, so there is no one left to submit
                        if (currentPlayerEdit >= players.size()) {
                            return;
                        }

                        // just get the string value and hope it can be parsed
                        CarcPlayer currentEndingPlayer = players.get(currentPlayerEdit);

                        String tileCountString = endPointsET.getText().toString();

                        // Stays 0 when parsing fails, so submit still marks the player done. For
                        // example, "12" adds 12, while "", " " or "abc" add 0.
                        int pointsToAdd = 0;
                        try {
                            pointsToAdd = Integer.parseInt(tileCountString);
                        } catch (NumberFormatException nfe) {
                            System.out.println("Could not parse " + nfe);
                        }

                        // add the player's end-game points
                        currentEndingPlayer.setScoreForEnd(pointsToAdd);

                        // set done flag
                        currentEndingPlayer.setDone(true);

                        // toggle in case the player is farming
                        if (isPlayerFarmingCB.isChecked()) {
                            currentEndingPlayer.setFarming(true);
                            numFarmers++;
                        }

                        endPointsET.setText("");
                        // Reset before moving on, so the next player starts with an empty field
                        // and an unchecked box.
                        isPlayerFarmingCB.setChecked(false);

                        // next player, please!
                        nextEndingPlayer();
                        updateEndingPlayer();
                    }
                });
    }

    /**
     * Advances to the next player. Once the index reaches the list size, FarmingActivity is
     * opened.
     */
    public void nextEndingPlayer() {
        // go onto the next ending player
        currentPlayerEdit++;

        // check last player
        if (currentPlayerEdit >= players.size()) {
            // end of list, go start FARMING!
            startFarmingActivity();
        }
    }

    public void updateEndingPlayer() {
        // prep the UI elements for the next player...
        int size = players.size();
        // This guard keeps get() in range after the last player has been passed. In that case the
        // previous player's details stay on screen.
        if (size > 0 &&
                currentPlayerEdit < size) {
            playerNameText.setText(players.get(currentPlayerEdit).getName());

            String scoreAsString = Integer.toString(
                    players.get(currentPlayerEdit).getScore());

            playerScoreText.setText(scoreAsString);

            int playerColor = players.get(currentPlayerEdit).getColorID();

            playerImage.setBackgroundResource(playerColor);
        }
    }

    /**
     * FarmingActivity is started without finish(), so this screen stays on the back stack.
     */
    public void startFarmingActivity() {

        Intent intent = new Intent(EndGameActivity.this, FarmingActivity.class);

        // open the farming activity
        this.startActivity(intent);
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
