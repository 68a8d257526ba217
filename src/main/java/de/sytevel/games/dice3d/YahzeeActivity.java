/*
 * Collects the Yahzee player names, at most six rows, and then starts the game through
 * UnityPlayerProxyActivity. addPlayer inflates a row, records its EditText in oPlayers and wires
 * its add or delete icon. checkPlayerNames blocks the start when a name contains ';'.
 * getSemicolonSeparatedStringFromList joins the names, filling in blanks, into the PLAYERNAMES
 * extra. The other extras carry fixed Yahzee rules and localized score-sheet texts, and shake and
 * animation come from the flags HomeActivity stores.
 */
package de.sytevel.games.dice3d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class YahzeeActivity extends Activity {

	LinearLayout  layout_list;
	ArrayList<EditText> oPlayers;
	/**
	 * Upper bound on rows; addPlayer hides the add icon as the sixth row is added.
	 */
	private static final int MAX_PLAYER = 6;
	Button btn_start;
	LayoutInflater oInflater;
	ImageView oAddButton;
	ArrayList<String> playerNames = new ArrayList<String> ();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yahzee);
		layout_list = (LinearLayout) findViewById(R.id.list);
		oPlayers = new ArrayList<EditText> ();
		final Button btn_start = (Button) findViewById(R.id.btn_start);
		btn_start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// On a bad name the alert is shown and nothing starts; the screen stays open so
				// the name can be edited.
				if (!checkPlayerNames ()) return;
				
				Intent intent = new Intent(YahzeeActivity.this, UnityPlayerProxyActivity.class);
				intent.putExtra("COLLECTDICES",getString(R.string.collectdices));
				intent.putExtra("ROLLDICES",  getString(R.string.rolldices));
				intent.putExtra("THROWSTEXT", getString(R.string.throws_text));
				
				intent.putExtra("NAME", "YAHZEE");
				// Fixed rules: three throws of five dice with locking and no hiding; CLASSICMODE
				// is 0 here, while the other launches send 1.
				intent.putExtra("THROWCOUNT", 3);
				intent.putExtra("DICECOUNT", 5);
				intent.putExtra("LOCKABLE", 1); 
				intent.putExtra("HIDEABLE", 0);
				intent.putExtra("HIDECLOSE", "");
				intent.putExtra("HIDEOPEN", "");
				intent.putExtra("CLASSICMODE", 0);
				intent.putExtra("OPENPOINTS", getString(R.string.openpoints));
				intent.putExtra("CLOSEPOINTS", getString(R.string.closepoints));
				intent.putExtra("POINTSABOVE", getString(R.string.pointsabove));
				intent.putExtra("POINTSDOWN", getString(R.string.pointsdown));
				intent.putExtra("POINTSTOTAL", getString(R.string.pointstotal));
				intent.putExtra("NEXTPLAYER", getString(R.string.nextplayer));
				intent.putExtra("RESTART", getString(R.string.restart));
				intent.putExtra("POINTNAMES", getString(R.string.pointnames));
				// oPlayers holds at least the first row here, because that row has no visible
				// delete icon.
				intent.putExtra("PLAYERNAMES", getSemicolonSeparatedStringFromList ());
				intent.putExtra("ROLLONSHAKE", PreferenceManager.getDefaultSharedPreferences(YahzeeActivity.this).getInt("SettingsRollOnShake", 1));
				intent.putExtra("ZOOMANIMATION",  PreferenceManager.getDefaultSharedPreferences(YahzeeActivity.this).getInt("SettingsAnimation", 1));
				startActivity(intent);
	
				finish();
			}
		});
		
		addPlayer ();
	}
	
	/**
	 * Joins trimmed names in row order, putting ';' before each one, and substring(1) drops the
	 * leading ';'. A blank name becomes the define_player text plus its 1-based position, so rows
	 * "Ann" and "" give "Ann;" followed by that text and " 2". This needs at least one row, which
	 * the first addPlayer call in onCreate supplies.
	 */
	public String getSemicolonSeparatedStringFromList () {
		StringBuilder tString = new StringBuilder ();
		for (int i=0; i < oPlayers.size(); i++) {
			String tName = oPlayers.get(i).getText().toString().trim();
			if (tName.equals("")) tName = String.format("%s %s", getString(R.string.define_player), i+1);
			tString.append(";").append(tName);
		}
		return tString.substring(1);
	}
	
	public void addPlayer () {
		oInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View tRow = oInflater.inflate(R.layout.row_player, layout_list, false);
		final EditText tEdit = (EditText) tRow.findViewById(R.id.edit_player);
		final ImageView tImage_del = (ImageView) tRow.findViewById(R.id.img_delete);
		final ImageView tImage_add = (ImageView) tRow.findViewById(R.id.img_add);
		// Rows show only a delete icon by default; the block below flips this for the first row.
		tImage_del.setVisibility(View.VISIBLE);
		tImage_add.setVisibility(View.INVISIBLE);
		tImage_del.setOnClickListener(new View.OnClickListener () {

			@Override
			public void onClick(View v) {
				// Removes the row from both the view and oPlayers, then shows the add icon again
				// because the count is now below six.
				layout_list.removeView(tRow);
				oPlayers.remove(tEdit);
				oAddButton.setVisibility(View.VISIBLE);
			}
		});
		tImage_add.setOnClickListener(new View.OnClickListener () {

			@Override
			public void onClick(View v) {
				addPlayer ();
			}
		});
		
		// The first row gets only the add icon and becomes oAddButton, the only add control. When
		// five rows exist, adding the sixth hides it, so the count stays at most MAX_PLAYER.
		if (oPlayers.size() == 0) {
			tImage_add.setVisibility(View.VISIBLE);
			tImage_del.setVisibility(View.INVISIBLE);
			oAddButton = tImage_add;
		} else if (oPlayers.size() == MAX_PLAYER-1)
			oAddButton.setVisibility(View.INVISIBLE);
		
		
		// oPlayers stays in display order, which the numbering of blank names relies on.
		oPlayers.add(tEdit);
		layout_list.addView(tRow);
		
	}
	
	/**
	 * Returns false at the first name whose trimmed text contains ';', after showing an alert that
	 * can't be cancelled and has one Ok button. Empty names pass and are filled in later.
	 */
	public boolean checkPlayerNames () {
		
		for (EditText lName : oPlayers) {
			// ';' separates the player names handed to the game
			if (lName.getText().toString().trim().contains(";")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	 
					alertDialogBuilder.setTitle(R.string.alert_wrong_char);
					alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(false)
					.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
						}
					});
					 
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				return false;
			}
		}
		return true;
	}
}
