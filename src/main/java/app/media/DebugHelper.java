/*
 * Logs exceptions and messages at error level through android.util.Log and prints stack traces,
 * only while the static enabled flag is true.
 */
package app.media;

import android.util.Log;

public class DebugHelper {

    /**
     * Whether logging is enabled
     */
    public static boolean enabled = true;

    public static void logException(String tag, Exception e){
        logException(tag, e, true);
    }

    public static void logException(String tag, Exception e, boolean verbose){
        if(enabled) {
            logMessage(tag, "Exception = " + e.toString());
            e.printStackTrace();
        }
    }
    public static void logException(Exception e){
        logException("DebugHelper", e, false);
    }

    public static void logMessage(String tag, String data){
        if(enabled) {
            // Concatenating an empty string turns a null tag into the text "null".
            Log.e(tag + "", "Data = " + data);
        }
    }

}
