// Stand-in for the Android support library's ContextCompat permission check (called members only); hands on to the framework's Context.checkSelfPermission.
package a.b.h.b;

import android.content.Context;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
