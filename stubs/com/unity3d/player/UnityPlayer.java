// Stand-in for the Unity engine's player view, which no registry serves. It runs no engine and
// draws nothing of the game: it is a plain view the activity shows, and it makes that activity
// the one that plug-ins such as Admob find in currentActivity.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public static Activity currentActivity;

	public UnityPlayer(Activity pActivity) {
		super(pActivity);
		currentActivity = pActivity;
	}
}
