/*
 * Drives the app under Robolectric the way a user would, starting from the manifest's launch
 * intent and following each intent an activity starts. The helpers chain together: start builds
 * whatever activity an intent names, next takes the intent an activity started last, and tap
 * clicks a view and then calls next. Each test then checks what the screens show, or what they
 * wrote to the default preferences and to the preferences file named after the package, which the
 * game reads. The order matters: a click must come before next, because next reads the intent that
 * the click queued.
 */
package de.sytevel.games.dice3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

import de.sytevel.games.dice3d.admob.Admob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each job from the launcher on: every started intent builds the activity it names, so a broken
 * link between the screens fails the test.
 */
@RunWith(RobolectricTestRunner.class)
public class DiceAppTest {

	/**
	 * The Robolectric application, used for the package manager, string resources and both
	 * preference files.
	 */
	private final Application oApp = RuntimeEnvironment.getApplication();

	/** Builds the activity that the intent names, as the system would start it. */
	static Activity start(Intent pIntent) throws Exception {
		// The intent must name an explicit component, because one without it fails here.
		// asSubclass throws if the named class is not an Activity.
		Class<? extends Activity> tClass = Class.forName(pIntent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() moves the activity through create, start and resume. Passing the intent makes
		// getIntent() return it, as when the system starts the activity.
		return Robolectric.buildActivity(tClass, pIntent).setup().get();
	}

	private Activity home() throws Exception {
		// Each call builds a new launcher activity, which is how the tests check that options come
		// back after a restart.
		return start(oApp.getPackageManager().getLaunchIntentForPackage(oApp.getPackageName()));
	}

	/** Starts what the activity started last. */
	private static Activity next(Activity pActivity) throws Exception {
		// getNextStartedActivity takes the intent off the queue. A second tap on the same activity
		// therefore gets the newer intent, and if nothing was started, start fails on the null.
		return start(shadowOf(pActivity).getNextStartedActivity());
	}

	/** Taps the view and starts what the tap started. */
	private static Activity tap(Activity pActivity, View pView) throws Exception {
		pView.performClick();
		return next(pActivity);
	}

	private SharedPreferences gamePrefs() {
		return oApp.getSharedPreferences(oApp.getPackageName(), Context.MODE_PRIVATE);
	}

	@Test
	public void startShowsHomeWithBothBoxesChecked() throws Exception {
		Activity tHome = home();
		assertTrue(tHome instanceof HomeActivity);
		assertTrue(((CheckBox) tHome.findViewById(R.id.chk_shakable)).isChecked());
		assertTrue(((CheckBox) tHome.findViewById(R.id.chk_animation)).isChecked());
	}

	@Test
	public void homeOptionsAreStoredRestoredAndCarriedByTheNextGame() throws Exception {
		// Unchecking the box stores it at once as the int 0. The default of 1 makes a missing key
		// fail the check.
		home().findViewById(R.id.chk_shakable).performClick();
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(oApp).getInt("SettingsRollOnShake", 1));

		// A new home instance must read the saved choice back and show the box unchecked.
		Activity tHome = home();
		assertFalse(((CheckBox) tHome.findViewById(R.id.chk_shakable)).isChecked());
		assertTrue(((CheckBox) tHome.findViewById(R.id.chk_animation)).isChecked());
		tHome.findViewById(R.id.btn_mia).performClick();
		Intent tGame = shadowOf(tHome).getNextStartedActivity();
		// The -1 defaults tell a missing extra apart from a stored 0.
		assertEquals(0, tGame.getIntExtra("ROLLONSHAKE", -1));
		assertEquals(1, tGame.getIntExtra("ZOOMANIMATION", -1));
	}

	@Test
	public void miaHandsItsRulesToTheProxyWhichStartsThePlayer() throws Exception {
		// A value saved by an older version in its per-class file comes over, the game's own rules win
		oApp.getSharedPreferences(UnityPlayerNativeActivity.class.getName(), Context.MODE_PRIVATE).edit()
			.putInt("HighScore", 42).putInt("NumberOfThrows", 9).commit();
		Activity tHome = home();
		Activity tProxy = tap(tHome, tHome.findViewById(R.id.btn_mia));
		assertTrue(tProxy instanceof UnityPlayerProxyActivity);
		// The proxy finishes itself after starting the player, so it does not stay on the back
		// stack.
		assertTrue(tProxy.isFinishing());

		SharedPreferences tPrefs = gamePrefs();
		// Mia's rules are one throw with two dice, no locking, hiding allowed with the two button
		// texts, and classic mode.
		assertEquals(1, tPrefs.getInt("NumberOfThrows", -1));
		assertEquals(2, tPrefs.getInt("NumberOfDices0", -1));
		assertEquals(0, tPrefs.getInt("LockAllowed", -1));
		assertEquals(1, tPrefs.getInt("HideAllowed", -1));
		assertEquals(oApp.getString(R.string.btn_mia_hideclose), tPrefs.getString("HidePositive", null));
		assertEquals(oApp.getString(R.string.btn_mia_hideopen), tPrefs.getString("HideNegative", null));
		assertEquals(1, tPrefs.getInt("ClassicMode", -1));
		assertTrue(tPrefs.getFloat("DPI", 0) > 0);
		// HighScore is not among Mia's rules, so 42 can only come from the older file.
		assertEquals(42, tPrefs.getInt("HighScore", -1));

		Intent tPlayer = shadowOf(tProxy).getNextStartedActivity();
		assertEquals(UnityPlayerNativeActivity.class.getName(), tPlayer.getComponent().getClassName());
		// The player receives the same extra keys the proxy was started with.
		assertEquals(tProxy.getIntent().getExtras().keySet(), tPlayer.getExtras().keySet());
		assertEquals(2, tPlayer.getIntExtra("DICECOUNT", -1));
	}

	@Test
	public void yahzeeEntryAddsRowsUpToSixAndDeletesThem() throws Exception {
		Activity tHome = home();
		Activity tEntry = tap(tHome, tHome.findViewById(R.id.btn_yahzee));
		ViewGroup tList = (ViewGroup) tEntry.findViewById(R.id.list);
		assertEquals(1, tList.getChildCount());
		// The first row holds the only add button; it has no delete button, so at least one row
		// always stays.
		View tAdd = tList.getChildAt(0).findViewById(R.id.img_add);
		assertEquals(View.VISIBLE, tAdd.getVisibility());
		assertEquals(View.INVISIBLE, tList.getChildAt(0).findViewById(R.id.img_delete).getVisibility());

		// Five clicks, for i from 1 to 5, add rows 1 to 5. Each new row can be deleted but has no
		// add button of its own.
		for (int i = 1; i < 6; i++) {
			assertEquals(View.VISIBLE, tAdd.getVisibility());
			tAdd.performClick();
			assertEquals(View.VISIBLE, tList.getChildAt(i).findViewById(R.id.img_delete).getVisibility());
			assertEquals(View.INVISIBLE, tList.getChildAt(i).findViewById(R.id.img_add).getVisibility());
		}
		assertEquals(6, tList.getChildCount());
		// At six rows the add button hides, which caps the list.
		assertEquals(View.INVISIBLE, tAdd.getVisibility());

		tList.getChildAt(2).findViewById(R.id.img_delete).performClick();
		// Deleting the third row leaves five rows and brings the add button back.
		assertEquals(5, tList.getChildCount());
		assertEquals(View.VISIBLE, tAdd.getVisibility());
	}

	@Test
	public void yahzeeStartHandsOnNamesAndScoreTextsAndCloses() throws Exception {
		Activity tHome = home();
		Activity tEntry = tap(tHome, tHome.findViewById(R.id.btn_yahzee));
		ViewGroup tList = (ViewGroup) tEntry.findViewById(R.id.list);
		// The second row is left empty, so the app must name that player itself.
		tList.getChildAt(0).findViewById(R.id.img_add).performClick();
		((EditText) tList.getChildAt(0).findViewById(R.id.edit_player)).setText(" Ann ");

		Activity tProxy = tap(tEntry, tEntry.findViewById(R.id.btn_start));
		assertTrue(tEntry.isFinishing());
		SharedPreferences tPrefs = gamePrefs();
		// " Ann " is stored trimmed. The empty second row becomes define_player plus its 1-based
		// position, and the names are joined with semicolons.
		assertEquals("Ann;" + oApp.getString(R.string.define_player) + " 2", tPrefs.getString("PlayerNames", null));
		// Yahtzee's rules are three throws with five dice, locking allowed, and no classic mode.
		assertEquals(3, tPrefs.getInt("NumberOfThrows", -1));
		assertEquals(5, tPrefs.getInt("NumberOfDices0", -1));
		assertEquals(1, tPrefs.getInt("LockAllowed", -1));
		assertEquals(0, tPrefs.getInt("ClassicMode", -1));
		assertEquals(oApp.getString(R.string.pointnames), tPrefs.getString("PointNames", null));
		assertEquals(oApp.getString(R.string.nextplayer), tPrefs.getString("NextPlayerText", null));
		assertEquals(UnityPlayerNativeActivity.class.getName(),
				shadowOf(tProxy).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void yahzeeNameWithSemicolonShowsAlertAndStartsNothing() throws Exception {
		Activity tHome = home();
		Activity tEntry = tap(tHome, tHome.findViewById(R.id.btn_yahzee));
		((EditText) tEntry.findViewById(R.id.edit_player)).setText("Ann;Bob");
		tEntry.findViewById(R.id.btn_start).performClick();

		AlertDialog tAlert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(tAlert.isShowing());
		assertEquals(oApp.getString(R.string.alert_wrong_char), shadowOf(tAlert).getTitle().toString());
		// No intent was queued, and the entry screen stays open for a correction.
		assertNull(shadowOf(tEntry).getNextStartedActivity());
		assertFalse(tEntry.isFinishing());
	}

	@Test
	public void defineRestoresTheSavedChoiceAndStartsTheGameWithIt() throws Exception {
		Activity tHome = home();
		Activity tDefine = tap(tHome, tHome.findViewById(R.id.btn_define));
		Spinner tDices = (Spinner) tDefine.findViewById(R.id.spn_dices);
		Spinner tThrows = (Spinner) tDefine.findViewById(R.id.spn_throws);
		CheckBox tLock = (CheckBox) tDefine.findViewById(R.id.chk_lockable);
		// With nothing saved, both spinners show "1" and locking is off.
		assertEquals("1", tDices.getSelectedItem());
		assertEquals("1", tThrows.getSelectedItem());
		assertFalse(tLock.isChecked());

		// Item i shows the count i+1, so these selections mean three dice and two throws.
		tDices.setSelection(2);
		tThrows.setSelection(1);
		tLock.setChecked(true);
		// The started proxy is only built so that the rules get written; the returned activity is
		// not used.
		tap(tDefine, tDefine.findViewById(R.id.btn_start));
		assertTrue(tDefine.isFinishing());
		SharedPreferences tPrefs = gamePrefs();
		assertEquals(3, tPrefs.getInt("NumberOfDices0", -1));
		assertEquals(2, tPrefs.getInt("NumberOfThrows", -1));
		assertEquals(1, tPrefs.getInt("LockAllowed", -1));

		// The earlier define intent was already taken off tHome's queue, so this tap yields a new
		// screen that must restore 3, 2 and the checked box.
		tDefine = tap(tHome, tHome.findViewById(R.id.btn_define));
		assertEquals("3", ((Spinner) tDefine.findViewById(R.id.spn_dices)).getSelectedItem());
		assertEquals("2", ((Spinner) tDefine.findViewById(R.id.spn_throws)).getSelectedItem());
		assertTrue(((CheckBox) tDefine.findViewById(R.id.chk_lockable)).isChecked());
	}

	@Test
	public void descriptionShowsItsText() throws Exception {
		Activity tHome = home();
		Activity tDesc = tap(tHome, tHome.findViewById(R.id.btn_desc));
		assertTrue(tDesc instanceof DescriptionActivity);
		// The content's first child is the scrolling container, whose first child holds the text
		// desc1.
		ViewGroup tScroll = (ViewGroup) ((ViewGroup) tDesc.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(oApp.getString(R.string.desc1), ((TextView) tScroll.getChildAt(0)).getText().toString());
	}

	/** The player runs, then the game's scripts create the ad plug-in. */
	@Test
	public void playerRunsAndAdmobAddsABannerOverIt() throws Exception {
		Activity tHome = home();
		// Home leads to the proxy, and the proxy leads to the player.
		Activity tPlayer = next(tap(tHome, tHome.findViewById(R.id.btn_mia)));
		assertTrue(tPlayer instanceof UnityPlayerNativeActivity);
		// The UnityPlayer constructor stores the activity it was given in this static field.
		assertSame(tPlayer, UnityPlayer.currentActivity);
		ViewGroup tContent = (ViewGroup) tPlayer.findViewById(android.R.id.content);
		assertTrue(tContent.getChildAt(0) instanceof UnityPlayer);

		// The constructor takes no activity. The banner it adds appears as the second child of the
		// content, after the player view.
		new Admob();
		LinearLayout tLayout = (LinearLayout) tContent.getChildAt(1);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, tLayout.getLayoutParams().height);
		// The layout spans the full height and is bottom-aligned, so the banner sits at the bottom
		// over the player.
		assertEquals(Gravity.BOTTOM, tLayout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		// A non-null request shows that loadAd was called on the banner.
		assertNotNull(((AdView) tLayout.getChildAt(0)).getRequest());
	}
}
