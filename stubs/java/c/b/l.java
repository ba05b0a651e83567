// Stand-in for the social SDK's initialiser.
package c.b;

import android.content.Context;

public final class l {

    private l() {
    }

    public static void c(Context app) {
    }
}
