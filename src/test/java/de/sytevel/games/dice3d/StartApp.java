package de.sytevel.games.dice3d;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of the README, not a test: starts the activity of the manifest's launcher
 * entry under Robolectric, as a user's tap on the app icon would, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application tApp = RuntimeEnvironment.getApplication();
		Intent tLaunch = tApp.getPackageManager().getLaunchIntentForPackage(tApp.getPackageName());
		Activity tActivity = DiceAppTest.start(tLaunch);
		System.out.println("Started " + tActivity.getClass().getSimpleName() + ":");
		print(tActivity.getWindow().getDecorView());
	}

	private static void print(View pView) {
		if (pView.getVisibility() != View.VISIBLE) return;
		if (pView instanceof CheckBox) {
			System.out.println("  [" + (((CheckBox) pView).isChecked() ? "x" : " ") + "] " + ((CheckBox) pView).getText());
		} else if (pView instanceof Button) {
			System.out.println("  (" + ((Button) pView).getText() + ")");
		} else if (pView instanceof TextView) {
			System.out.println("  " + ((TextView) pView).getText());
		} else if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) print(((ViewGroup) pView).getChildAt(i));
		}
	}
}
