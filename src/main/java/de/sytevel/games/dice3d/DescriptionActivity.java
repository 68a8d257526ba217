/*
 * Shows the static layout activity_description when the activity is created; it holds no state.
 */
package de.sytevel.games.dice3d;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the description of the games.
 */
public class DescriptionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_description);
	}
}
