/*
 * Lets the user type a name and pick one of six icon colors for a new player, then hands both back
 * to the starting activity as a result. onCreate wires the submit and cancel buttons and the icon,
 * whose tap opens a color dialog. Each color button in that dialog writes selectedColorResID and
 * repaints the icon. submitChangesAndReturnResults reads the name field and that color at the
 * moment of the tap and sets RESULT_OK, while cancelChangesAndReturnResults sets RESULT_CANCELED.
 * Both hide the soft keyboard, which onCreate forces open, before calling finish.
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

public class EditNewPlayerActivity extends Activity {

    // variable used as arbitrary placeholder
    private String featureString = "nothing!";

    private ImageButton playerIconIB; // player artwork image
    /**
     * Name input, read only when submitting and passed to ABUtils to show and hide the soft
     * keyboard.
     */
    private EditText playerNameET;

    private Button submitBtn;
    private Button cancelBtn;

    /**
     * Holds -1 when the starting intent carries no currentPlayerIndex extra.
     */
    private int playerIndex;

    // artwork / player color selection
    int selectedColorResID = R.drawable.player_icon_red;
    /**
     * Built anew on every tap of the icon, so the color buttons below are looked up again and
     * rebound to the new dialog each time.
     */
    Dialog pickColorDlg;
    /**
     * Each color button's handler stores its drawable ID in selectedColorResID, dismisses the
     * dialog and repaints playerIconIB with that same drawable.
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
        // The layout must be set before the findViewById calls below, since they search this
        // activity's content view.
        setContentView(R.layout.editplayer);

        Intent intent = this.getIntent();

        // get the player index for THE PLAYER ARRAY
        playerIndex = intent.getIntExtra("currentPlayerIndex", -1);

        // open the UI elements
        playerIconIB = (ImageButton) findViewById(R.id.editPlayerIcon);
        playerNameET = (EditText) findViewById(R.id.editPlayerName);

        submitBtn = (Button) findViewById(R.id.editSubmit);
        // This cancel ID is looked up in the activity's layout; the color dialog has its own
        // button with the same ID, found through the dialog instead.
        cancelBtn = (Button) findViewById(R.id.cancel);

        // show the soft keyboard for the name field
        ABUtils.forceVKeyboardShow(EditNewPlayerActivity.this, playerNameET);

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

        // Painted red to match the starting value of selectedColorResID, so the icon shows what a
        // submit without any pick would send back.
        playerIconIB.setBackgroundResource(R.drawable.player_icon_red);
        playerIconIB.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pickColorDlg = new Dialog(EditNewPlayerActivity.this);
                        // The content view must be set before the lookups below, because
                        // pickColorDlg.findViewById searches only this dialog's views.
                        pickColorDlg.setContentView(R.layout.pickacolor);

                        pickColorDlg.setTitle("Pick A Color...");

                        pickColorDlg.show();

                        // set cancel function
                        Button cancel = (Button) pickColorDlg.findViewById(R.id.cancel);
                        cancel.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closing without a pick leaves selectedColorResID and the
                                        // icon as they were.
                                        pickColorDlg.dismiss();
                                    }
                                });

                        redColor = (ImageButton) pickColorDlg.findViewById(R.id.redPlayerColor);
                        redColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Stored so that a later submit returns this drawable ID;
                                        // the icon is repainted with the same constant so the two
                                        // stay in step.
                                        selectedColorResID = R.drawable.player_icon_red;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(R.drawable.player_icon_red);
                                    }
                                });

                        blueColor = (ImageButton) pickColorDlg.findViewById(R.id.bluePlayerColor);
                        blueColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_blue;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(R.drawable.player_icon_blue);
                                    }
                                });

                        greenColor = (ImageButton) pickColorDlg.findViewById(R.id.greenPlayerColor);
                        greenColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_green;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(R.drawable.player_icon_green);
                                    }
                                });

                        yellowColor = (ImageButton) pickColorDlg.findViewById(R.id.yellowPlayerColor);
                        yellowColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_yellow;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(R.drawable.player_icon_yellow);
                                    }
                                });

                        blackColor = (ImageButton) pickColorDlg.findViewById(R.id.blackPlayerColor);
                        blackColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_black;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(R.drawable.player_icon_black);
                                    }
                                });

                        grayColor = (ImageButton) pickColorDlg.findViewById(R.id.grayPlayerColor);
                        grayColor.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectedColorResID = R.drawable.player_icon_gray;
                                        pickColorDlg.dismiss();
                                        playerIconIB.setBackgroundResource(R.drawable.player_icon_gray);
                                    }
                                });
                    }
                });
    }

    // method to build the return data and send it back to the caller activity
    public void submitChangesAndReturnResults() {

        Intent result = new Intent();

        // collect the data
        String editName = playerNameET.getText().toString();
        // put it into the data package to return to the caller activity
        result.putExtra("newname", editName);
        // The receiver has to read the exact keys newname and selectedColorID; the color is a
        // drawable resource ID, red unless another color was picked.
        result.putExtra("selectedColorID", selectedColorResID);

        // - set the result and exit
        setResult(Activity.RESULT_OK, result);

        // Hidden before finish so the keyboard opened in onCreate does not stay up over the next
        // screen.
        ABUtils.forceVKeyboardHide(EditNewPlayerActivity.this, playerNameET);

        finish();
    }

    public void cancelChangesAndReturnResults() {

        // Carries no extras; the caller learns only the cancel code.
        Intent result = new Intent();

        // there can be no changes
        // - set the result and exit
        setResult(Activity.RESULT_CANCELED, result);

        ABUtils.forceVKeyboardHide(EditNewPlayerActivity.this, playerNameET);
        finish();
    }

    /**
     * These lifecycle overrides only call through to Activity. selectedColorResID is not saved, so
     * a recreated activity runs onCreate again and starts from red.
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
