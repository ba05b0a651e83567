// Stand-in for the Android support library's ContextCompat permission check (called members only); hands on to the framework's Context.checkSelfPermission.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
