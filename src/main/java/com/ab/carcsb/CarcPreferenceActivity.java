package com.ab.carcsb;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: expansion choices and the two-tile city rule, kept in the default shared
 * preferences that the scoring screens read.
 */
public class CarcPreferenceActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
