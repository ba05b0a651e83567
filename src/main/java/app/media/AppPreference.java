/*
 * Stores and reads boolean flags in a private SharedPreferences file, which is opened on first use
 * into a shared static field. Both accessors call init while that field is still null, so either
 * one may be called first. Every failure is logged and swallowed, so getBoolean returns false
 * whenever the file cannot be read.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    /**
     * Stays null until init succeeds; a failed init leaves it null and the next accessor call
     * tries again.
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        try {
            prefs = context.getSharedPreferences("Sample", Context.MODE_PRIVATE);
        } catch (Exception e) {
            DebugHelper.logException("AppPreference", e);
        }
    }

    public static void putBoolean(Context context, boolean value, String key) {
        try {
            if (prefs == null) {
                init(context);
            }
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                try {
                    editor.remove(key);
                } catch (Exception e) {
                    DebugHelper.logException("AppPreference", e);
                }
                editor.putBoolean(key, value);
                // commit writes synchronously before returning, so a getBoolean call right after
                // this sees the new value.
                editor.commit();
            }
        } catch (Exception e) {
            DebugHelper.logException("AppPreference", e);
        }
    }

    public static boolean getBoolean(Context context, String key) {
        boolean value = false;

        try {
            if (prefs == null) {
                init(context);
            }
            if (prefs != null) {
                // A missing key reads as false, the same as a stored false or a failure.
                value = prefs.getBoolean(key, false);
            }
        } catch (Exception e) {
            DebugHelper.logException("AppPreference", e);
        }

        return value;
    }
}
