/*
 * Main menu that restores the shake and zoom-animation switches from default preferences, saves
 * them as they change, and starts each game mode. One Intent carrying the three localized dice
 * texts is built in onCreate and reused by the Yahzee, Mia and define buttons. Each of those
 * buttons sets its target class and game extras before starting, while the description button uses
 * its own Intent. The switch states go out as 1/0 extras, and the other screens read the same
 * saved values.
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
import android.widget.CompoundButton;

public class HomeActivity extends Activity {

	private CheckBox oCheckAnimation;
	private CheckBox oCheckShake;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		oCheckShake     = (CheckBox) findViewById(R.id.chk_shakable);
		oCheckAnimation = (CheckBox) findViewById(R.id.chk_animation);
		// setPrefs needs both check boxes, so it must run after they are looked up.
		setPrefs();
		
		// Final so the click listeners below can share it; extras put on it by one click stay on
		// it for later clicks.
		final Intent intent = new Intent ();
		intent.putExtra("COLLECTDICES",getString(R.string.collectdices));
		intent.putExtra("ROLLDICES",  getString(R.string.rolldices));
		intent.putExtra("THROWSTEXT", getString(R.string.throws_text));
		
		Button yahzee = (Button) findViewById(R.id.btn_yahzee);
		yahzee.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Yahzee goes first to the player-name screen, which builds its own launch intent,
				// so these extras reach only that screen.
				intent.setClass(HomeActivity.this, YahzeeActivity.class);
				intent.putExtra("NAME", "YAHZEE");
				intent.putExtra("THROWCOUNT", 3);
				intent.putExtra("DICECOUNT", 5);
				intent.putExtra("LOCKABLE", 1); 
				intent.putExtra("HIDEABLE", 0);
				intent.putExtra("HIDECLOSE", "");
				intent.putExtra("HIDEOPEN", "");
				intent.putExtra("ROLLONSHAKE", oCheckShake.isChecked() ? 1:0);
				intent.putExtra("ZOOMANIMATION", oCheckAnimation.isChecked() ? 1:0);
				startActivity(intent);
			}
		});
		
		Button mia = (Button) findViewById(R.id.btn_mia);
		mia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent.setClass(HomeActivity.this, UnityPlayerProxyActivity.class);
				intent.putExtra("NAME", "MIA");
				intent.putExtra("THROWCOUNT", 1);
				intent.putExtra("DICECOUNT", 2);
				intent.putExtra("LOCKABLE", 0); 
				// Mia plays with hidden dice: HIDEABLE 1 plus the localized texts for hiding and
				// showing them.
				intent.putExtra("HIDEABLE", 1);
				intent.putExtra("HIDECLOSE", getString(R.string.btn_mia_hideclose));
				intent.putExtra("HIDEOPEN", getString(R.string.btn_mia_hideopen));
				intent.putExtra("CLASSICMODE", 1);
				intent.putExtra("ROLLONSHAKE", oCheckShake.isChecked() ? 1:0);
				intent.putExtra("ZOOMANIMATION", oCheckAnimation.isChecked() ? 1:0);
				startActivity(intent);
	
			}
		});
		
		Button define = (Button) findViewById(R.id.btn_define);
		define.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the custom game form, which starts the game with a new Intent of its own.
				intent.setClass(HomeActivity.this, DefineActivity.class);
				startActivity(intent);
			}
		});
		
		Button desc = (Button) findViewById(R.id.btn_desc);
		desc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this , DescriptionActivity.class);
				startActivity(intent);
			}
		});
		
		
	}
	

	@Override
	public void finish() {
		super.finish();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Each box is checked from its stored flag, where the default 1 means on, before its listener
	 * is attached, so these first setChecked calls write nothing back. After that, every toggle
	 * commits 1 or 0 at once.
	 */
	public void setPrefs () {

	    if (PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getInt("SettingsRollOnShake", 1) == 1) {
	    	oCheckShake.setChecked(true);
	    } else {
	    	oCheckShake.setChecked(false);
	    }
	    oCheckShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener () {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					SharedPreferences.Editor tEdit = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).edit();	    
					tEdit.putInt("SettingsRollOnShake", isChecked ?1:0);
					tEdit.commit();
				}

			});
	    
	    if (PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).getInt("SettingsAnimation", 1) == 1) {
	    	oCheckAnimation.setChecked(true);
	    } else {
	    	oCheckAnimation.setChecked(false);
	    }
	    oCheckAnimation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener () {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					SharedPreferences.Editor tEdit = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).edit();	    
					tEdit.putInt("SettingsAnimation", isChecked ?1:0);
					tEdit.commit();
				}

			});
	    
	}

}
