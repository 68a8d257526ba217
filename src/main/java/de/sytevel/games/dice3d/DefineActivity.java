/*
 * Lets the player pick a dice count, a throw count and whether dice may be locked, then starts the
 * dice game with those choices. The form opens on the Settings* values saved at the last start.
 * saveSettings writes them back on each start click. The same values go to
 * UnityPlayerProxyActivity as intent extras, along with the shake and animation flags kept by
 * HomeActivity.
 */
package de.sytevel.games.dice3d;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

public class DefineActivity extends Activity{

	CheckBox chk_lock;
	Spinner spn_dices, spn_throws;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_define);
		chk_lock    = (CheckBox) findViewById(R.id.chk_lockable);
		spn_dices   = (Spinner)  findViewById(R.id.spn_dices);
		spn_throws  = (Spinner)  findViewById(R.id.spn_throws);
		
		// Stored counts become spinner positions by subtracting one, so the default 1 selects
		// position 0 and a saved 3 selects position 2.
		spn_dices.setSelection(PreferenceManager.getDefaultSharedPreferences(this).getInt("SettingsNumberOfDices0", 1) -1);
		spn_throws.setSelection(PreferenceManager.getDefaultSharedPreferences(this).getInt("SettingsNumberOfThrows", 1) -1);
		// The lock flag is stored as an int; only 1 checks the box, and any other value leaves it
		// unchecked.
		int tLock = PreferenceManager.getDefaultSharedPreferences(this).getInt("SettingsLockAllowed", 0);
		if (tLock == 1) chk_lock.setChecked(true);
		 
		Button btn_start = (Button) findViewById(R.id.btn_start);
		btn_start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Spinner entries are read as strings and parsed to ints, so each entry must be a
				// plain number. The settings are committed before the game starts, so the form
				// reopens on these choices.
				saveSettings(Integer.parseInt((String) spn_throws.getSelectedItem()), 
							 Integer.parseInt((String) spn_dices.getSelectedItem()), 
							 chk_lock.isChecked() ? 1:0, 0);
					
				Intent intent = new Intent(DefineActivity.this, UnityPlayerProxyActivity.class);
				intent.putExtra("COLLECTDICES",getString(R.string.collectdices));
				intent.putExtra("ROLLDICES",  getString(R.string.rolldices));
				intent.putExtra("THROWSTEXT", getString(R.string.throws_text));
				
				intent.putExtra("NAME", "DEFINED");
				intent.putExtra("THROWCOUNT", Integer.parseInt((String) spn_throws.getSelectedItem()));
				intent.putExtra("DICECOUNT",  Integer.parseInt((String) spn_dices.getSelectedItem()));
				intent.putExtra("LOCKABLE", chk_lock.isChecked() ? 1:0); 
				// Custom games never hide the dice, so both hide texts are empty; CLASSICMODE 1
				// matches the Mia launch in HomeActivity.
				intent.putExtra("HIDEABLE", 0);
				intent.putExtra("HIDECLOSE", "");
				intent.putExtra("HIDEOPEN", "");
				intent.putExtra("CLASSICMODE", 1);
				// Shake and animation come from the flags that HomeActivity's check boxes store,
				// each defaulting to 1 (on).
				intent.putExtra("ROLLONSHAKE", PreferenceManager.getDefaultSharedPreferences(DefineActivity.this).getInt("SettingsRollOnShake", 1));
				intent.putExtra("ZOOMANIMATION",  PreferenceManager.getDefaultSharedPreferences(DefineActivity.this).getInt("SettingsAnimation", 1));
				startActivity(intent);
	
				// Closing the form here means Back from the game does not return to it.
				finish();
			}
		});
		
	
	}

	/**
	 * Commits synchronously under the keys onCreate reads, so the next visit shows these values;
	 * this screen always passes 0 for hiding.
	 */
	public void saveSettings (int pNumberThrows, int pNumberDices, int pAllowLock, int pAllowHide) {
    	
    	SharedPreferences.Editor tEdit = PreferenceManager.getDefaultSharedPreferences(this).edit();	    
    		tEdit.putInt("SettingsNumberOfThrows", pNumberThrows);
    		tEdit.putInt("SettingsNumberOfDices0", pNumberDices);
    		tEdit.putInt("SettingsLockAllowed", pAllowLock);
    		tEdit.putInt("SettingsHideAllowed", pAllowHide);
	    tEdit.commit();

    }
}
