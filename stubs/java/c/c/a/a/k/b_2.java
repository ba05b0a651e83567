// Stand-in for the map camera update factory.
package c.c.a.a.k;

import com.google.android.gms.maps.model.CameraPosition;

public final class b_2 {

    private b_2() {
    }

    public static a_2 a(CameraPosition position) {
        return new a_2(position);
    }
}
