package de.sytevel.games.dice3d;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Runs the game: the Unity player reads the rules from the preferences file that
 * UnityPlayerProxyActivity wrote, and plug-ins find this activity in UnityPlayer.currentActivity.
 */
public class UnityPlayerNativeActivity extends Activity {

	protected UnityPlayer oUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		oUnityPlayer = new UnityPlayer(this);
		setContentView(oUnityPlayer);
	}
}
