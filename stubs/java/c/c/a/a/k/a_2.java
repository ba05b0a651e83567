// Stand-in for a map camera update: a move to a camera position.
package c.c.a.a.k;

import com.google.android.gms.maps.model.CameraPosition;

public final class a_2 {

    final CameraPosition position;

    a_2(CameraPosition position) {
        this.position = position;
    }
}
