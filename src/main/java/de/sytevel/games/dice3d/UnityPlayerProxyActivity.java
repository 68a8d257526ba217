/*
 * Hands the game over to the Unity player. It writes the settings from the incoming extras, plus
 * the screen density, into a preferences file named after the package. It then starts the player
 * activity that suits the device and closes itself. copyPlayerPrefs commits before the player
 * starts, so the player sees this launch's values. Which of the two class names is started depends
 * on the API level, and the incoming extras are forwarded as they are.
 */
package de.sytevel.games.dice3d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import java.util.Map;

public class UnityPlayerProxyActivity extends Activity
{
    // Entry point that hands the game settings to the player and starts the fitting Unity activity
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Order matters: index 0 is the plain player activity and index 1 the native one, and
        // copyPlayerPrefs merges their old files in this order.
        String[] classes = {
            "de.sytevel.games.dice3d.UnityPlayerActivity",
            "de.sytevel.games.dice3d.UnityPlayerNativeActivity",
        };

        // Grab screen density
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // density scales dp to pixels, for example 1.5 on a 240 dpi screen; it is saved as DPI.
        float density = metrics.density;

        // Copy the settings to where the player expects them
        copyPlayerPrefs(this, classes, density);

        try
        {
            int android_version_code = 0;
            // Any level below Gingerbread is treated as Froyo, so such devices always get index 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
            {
                android_version_code = Build.VERSION_CODES.FROYO;
            }
            else
            {
                android_version_code = Build.VERSION.SDK_INT;
            }

            // The native activity is used from API level 9 on
            final boolean bSupportsNative = (android_version_code >= Build.VERSION_CODES.GINGERBREAD);
            final String className = classes[(bSupportsNative) ? 1 : 0];
            final Class<?> playerActivity = Class.forName(className);

            Intent intent = new Intent(this, playerActivity);

            // The player starts without a transition animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The whole extras bundle is copied, so the player also gets keys not written to
            // preferences, such as NAME.
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                intent.putExtras(extras);
            }

            startActivity(intent);
        }
        catch (ClassNotFoundException ex)
        {
            // If the chosen class cannot be loaded, the trace is printed and no game starts.
            ex.printStackTrace();
        }
        finally
        {
            // Runs whether or not the start succeeded, so this activity never stays on the back
            // stack.
            finish();
        }
    }

     // Copy the intent settings into the package shared prefs file
    protected static void copyPlayerPrefs(Context context, String[] classes, float pDensity)
    {
    	// context must be the launching Activity and its intent must carry extras, because every
    	// line below casts it and reads getExtras().
    	SharedPreferences unity = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    	// Only a file that was still empty before this launch takes the older per-class files' values
    	boolean firstRun = unity.getAll().isEmpty();
    	
    	SharedPreferences.Editor tEdit = unity.edit();
    	// A missing int extra reads as 0. A missing string extra reads as null, and putString with
    	// null removes the key, so a launch without score texts, such as a custom game, clears
    	// those left by a Yahzee game.
    	tEdit.putInt("NumberOfThrows", ((Activity) context).getIntent().getExtras().getInt("THROWCOUNT"));
    	tEdit.putInt("NumberOfDices0", ((Activity) context).getIntent().getExtras().getInt("DICECOUNT"));
    	tEdit.putInt("LockAllowed", ((Activity) context).getIntent().getExtras().getInt("LOCKABLE"));
    	tEdit.putInt("HideAllowed", ((Activity) context).getIntent().getExtras().getInt("HIDEABLE"));
    	tEdit.putString("HidePositive", ((Activity) context).getIntent().getExtras().getString("HIDECLOSE"));
    	tEdit.putString("HideNegative", ((Activity) context).getIntent().getExtras().getString("HIDEOPEN"));
    	tEdit.putString("CollectDices", ((Activity) context).getIntent().getExtras().getString("COLLECTDICES"));
    	tEdit.putString("RollDices", ((Activity) context).getIntent().getExtras().getString("ROLLDICES"));
    	tEdit.putString("ThrowsText", ((Activity) context).getIntent().getExtras().getString("THROWSTEXT"));

    	tEdit.putInt("RollOnShake", ((Activity) context).getIntent().getExtras().getInt("ROLLONSHAKE"));
    	tEdit.putInt("ZoomAnimation", ((Activity) context).getIntent().getExtras().getInt("ZOOMANIMATION"));
    	tEdit.putInt("ClassicMode", ((Activity) context).getIntent().getExtras().getInt("CLASSICMODE"));
    	
    	tEdit.putString("OpenPointsText", ((Activity) context).getIntent().getExtras().getString("OPENPOINTS"));
    	tEdit.putString("ClosePointsText", ((Activity) context).getIntent().getExtras().getString("CLOSEPOINTS"));
    	tEdit.putString("AbovePointsText", ((Activity) context).getIntent().getExtras().getString("POINTSABOVE"));
    	tEdit.putString("DownPointsText", ((Activity) context).getIntent().getExtras().getString("POINTSDOWN"));
    	tEdit.putString("TotalPointsText", ((Activity) context).getIntent().getExtras().getString("POINTSTOTAL"));
    	tEdit.putString("NextPlayerText", ((Activity) context).getIntent().getExtras().getString("NEXTPLAYER"));
    	tEdit.putString("RestartText", ((Activity) context).getIntent().getExtras().getString("RESTART"));
    	tEdit.putString("PointNames", ((Activity) context).getIntent().getExtras().getString("POINTNAMES"));
    	tEdit.putString("PlayerNames", ((Activity) context).getIntent().getExtras().getString("PLAYERNAMES"));
    	tEdit.putFloat("DPI", pDensity);
    	tEdit.commit();

        // firstRun was read before this commit, so it describes the file as it was before this
        // launch.
        if (firstRun)
        {
            SharedPreferences.Editor unityEditor = unity.edit();
            // The values of this launch stay; the older files add only the keys it did not set
            Map<String, ?> launchEntries = unity.getAll();

            for (String aClass : classes)
            {
                // Open shared prefs file for the class name that activity uses
            	SharedPreferences prefs = context.getSharedPreferences(aClass, Context.MODE_PRIVATE);
                Map<String, ?> allEntries = prefs.getAll();
                if (allEntries.isEmpty())
                {
                    continue;
                }

                // Copy values into unityEditor
                for (Map.Entry<String, ?> entry : allEntries.entrySet())
                {
                    if (launchEntries.containsKey(entry.getKey()))
                    {
                        continue;
                    }
                    Object elem = entry.getValue();
                    // Only exact Integer, Float and String values are copied; booleans, longs and
                    // string sets are dropped.
                    if (elem.getClass() == Integer.class)
                    {
                        unityEditor.putInt(entry.getKey(), (Integer)elem);
                    }
                    else if (elem.getClass() == Float.class)
                    {
                        unityEditor.putFloat(entry.getKey(), (Float)elem);
                    }
                    else if (elem.getClass() == String.class)
                    {
                        unityEditor.putString(entry.getKey(), (String)elem);
                    }
                }
                // Commits once for each non-empty class file.
                unityEditor.commit();
            }
        }
    }
}
