/*
 * Static helpers that show or hide the soft keyboard for a view and read an int from an EditText;
 * both keyboard helpers restart input on the view first, then act only when the configuration
 * reports the hardware keyboard as hidden.
 */
package com.ab.carcsb;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ABUtils {
	
    
	/**
	 * toggleSoftInput flips the current state, so calling this while the keyboard is already up
	 * can hide it rather than show it.
	 */
	public static void forceVKeyboardShow(Context c, View v){
	    InputMethodManager imm = (InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.restartInput(v);
	    Configuration config = c.getResources().getConfiguration();
	    if(config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
	        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	public static void forceVKeyboardHide(Context c, View v){
	    InputMethodManager imm = (InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.restartInput(v);
	    Configuration config = c.getResources().getConfiguration();
	    // hideSoftInputFromWindow leaves an already hidden keyboard hidden.
	    if(config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
	        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	
    /**
     * Returns 0 for any text parseInt rejects, such as empty text, letters, decimals or a value
     * beyond the int range like 3000000000; a signed value like -5 parses normally.
     */
    public static int getIntFromEditText(EditText etTest){
        String etString = etTest.getText().toString();
        int theInt;
        try
        {
            // Try to convert etString to a number using parseInt
            theInt = Integer.parseInt(etString);
        }
        catch(NumberFormatException nfe)
        {
         // String won't convert: report it and fall back to 0
            System.out.println("no Entry " + nfe);
            theInt = 0;
        }
        return theInt;
    }
}
