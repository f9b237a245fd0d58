/*
 * Edits an existing player's name and icon color and returns both to the starting activity as a
 * result. onCreate fills the name field from currentName and the color from currentcolorid, then
 * wires submit, cancel and the icon. Tapping the icon opens a color dialog whose buttons set
 * selectedColorResID and repaint the icon. The green button also writes the color straight into
 * the matching player in ScoreboardActivity's list. Submit returns editname and selectedcolorid
 * with RESULT_OK, and cancel returns RESULT_CANCELED with no extras. Both hide the soft keyboard
 * before finish.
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

import java.util.ArrayList;

public class EditPlayerActivity extends Activity {

    // variable used as arbitrary placeholder
    private String featureString = "nothing!";

    private ImageButton playerIconIB; // player artwork image
    /**
     * Holds the name, prefilled from the intent; its text at submit time is what gets returned.
     */
    private EditText playerNameET;

    private Button submitBtn;
    private Button cancelBtn;

    /**
     * Set to -1 when the starting intent carries no "currentPlayerIndex". The green handler uses
     * it as an index into the scoreboard's player list when it is in range.
     */
    private int playerIndex;

    // artwork / player color selection
    int selectedColorResID = R.drawable.player_icon_red;
    /**
     * Recreated on each icon tap, so the color button fields below point at the newest dialog's
     * views.
     */
    Dialog pickColorDlg;
    /**
     * Each color handler sets selectedColorResID, dismisses the dialog, then repaints playerIconIB
     * from the field so the icon and the value to be returned match.
     */
    ImageButton redColor;
    ImageButton blueColor;
    ImageButton yellowColor;
    ImageButton grayColor;
    ImageButton blackColor;
    ImageButton greenColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById lookups, which search this content view.
        setContentView(R.layout.editplayer);

        // Source of the player's current name, color ID and list index.
        Intent intent = this.getIntent();

        // get the player index for THE PLAYER ARRAY
        playerIndex = intent.getIntExtra("currentPlayerIndex", -1);

        // open the UI elements
        playerIconIB = (ImageButton) findViewById(R.id.editPlayerIcon);
        playerNameET = (EditText) findViewById(R.id.editPlayerName);

        submitBtn = (Button) findViewById(R.id.editSubmit);
        cancelBtn = (Button) findViewById(R.id.cancel);

        // show the soft keyboard for the name field
        ABUtils.forceVKeyboardShow(EditPlayerActivity.this, playerNameET);

        // Prefills the field with the player's existing name so that submitting without typing
        // returns it unchanged.
        playerNameET.setText(intent.getStringExtra("currentName"));

        // setup the listeners for the buttons
        submitBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitChangesAndReturnResults();
                    }
                });

        cancelBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelChangesAndReturnResults();
                    }
                });

        // Falls back to red when the caller sends no currentcolorid. For example, a caller passing
        // the blue drawable ID gets blue shown here and returned on submit if nothing else is
        // picked.
        selectedColorResID = intent.getIntExtra("currentcolorid", R.drawable.player_icon_red);
        // Shows the starting color before any pick so the icon matches selectedColorResID.
        playerIconIB.setBackgroundResource(selectedColorResID);

        playerIconIB.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pickColorDlg = new Dialog(EditPlayerActivity.this);
                        // Setting the content view first is required; the lookups below search
                        // only the dialog's own views.
                        pickColorDlg.setContentView(R.layout.pickacolor);

                        pickColorDlg.setTitle("Pick A Color...");

                        pickColorDlg.show();

                        // set cancel function
                        Button cancel = (Button) pickColorDlg.findViewById(R.id.cancel);
                        cancel.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A dismissed dialog with no pick keeps the current color
                                        // and list unchanged.
                                        pickColorDlg.dismiss();
                                    }
                                });

                        redColor = (ImageButton) pickColorDlg.findViewById(R.id.redPlayerColor);
                        redColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each pick overwrites the previous one, so only the last
                                        // color chosen before submit is returned.
                                        selectedColorResID = R.drawable.player_icon_red;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(selectedColorResID);
                                    }
                                });

                        blueColor = (ImageButton) pickColorDlg.findViewById(R.id.bluePlayerColor);
                        blueColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_blue;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(selectedColorResID);
                                    }
                                });

                        greenColor = (ImageButton) pickColorDlg.findViewById(R.id.greenPlayerColor);
                        greenColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Unlike the other five colors, green also changes the
                                        // shared player list right away, not only the value
                                        // returned on submit.
                                        selectedColorResID = R.drawable.player_icon_green;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(selectedColorResID);

                                        // apply the color to the scoreboard's player right away
                                        ArrayList<CarcPlayer> players = ScoreboardActivity.getPlayers();
                                        // Only a player in the list is changed. A cancelled edit
                                        // makes the scoreboard reload its players, undoing this.
                                        if (playerIndex >= 0 && playerIndex < players.size()) {
                                            // Writes into the same CarcPlayer object that
                                            // ScoreboardActivity's list holds. With playerIndex -1
                                            // or past the end, for example 4 in a list of 3,
                                            // nothing is written and only the returned value
                                            // changes.
                                            players.get(playerIndex).setColorID(R.drawable.player_icon_green);
                                        }
                                    }
                                });

                        yellowColor = (ImageButton) pickColorDlg.findViewById(R.id.yellowPlayerColor);
                        yellowColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_yellow;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(selectedColorResID);
                                    }
                                });

                        blackColor = (ImageButton) pickColorDlg.findViewById(R.id.blackPlayerColor);
                        blackColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_black;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(selectedColorResID);
                                    }
                                });

                        grayColor = (ImageButton) pickColorDlg.findViewById(R.id.grayPlayerColor);
                        grayColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_gray;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(selectedColorResID);
                                    }
                                });
                    }
                });
    }

    // method to build the return data and send it back to the caller activity
    public void submitChangesAndReturnResults() {

        // New empty intent that carries only the two extras set below.
        Intent result = new Intent();

        // collect the data
        String editName = playerNameET.getText().toString();
        // put it into the data package to return to the caller activity
        result.putExtra("editname", editName);
        // The caller must read the keys editname and selectedcolorid, which differ in spelling and
        // case from the new-player screen's keys.
        result.putExtra("selectedcolorid", selectedColorResID);

        // - set the result and exit
        setResult(Activity.RESULT_OK, result);

        // close the virtual keyboard for the EditText if it's still open
        ABUtils.forceVKeyboardHide(EditPlayerActivity.this, playerNameET);

        // finish sends the result set above back to the starting activity.
        finish();
    }

    public void cancelChangesAndReturnResults() {

        // put the result back to the user
        // with no DATA return, since no changes were submitted
        // just make sure to flag that it was canceled!
        Intent result = new Intent();

        // there can be no changes
        // - set the result and exit
        setResult(Activity.RESULT_CANCELED, result);

        // Hides the keyboard on cancel as well, since onCreate forced it open in either case.
        ABUtils.forceVKeyboardHide(EditPlayerActivity.this, playerNameET);
        finish();
    }

    /**
     * These overrides only call through to Activity. The selected color is not saved, so
     * recreation reruns onCreate and reloads it from currentcolorid.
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
