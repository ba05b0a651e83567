// Stand-in for marker options: title and icon.
package c.c.a.a.k.j;

import com.google.android.gms.maps.model.LatLng;

public final class d_2 {

    String title;
    a_2 icon;

    public d_2 a(LatLng position) {
        return this;
    }

    public d_2 b(String title) {
        this.title = title;
        return this;
    }

    public d_2 a(a_2 icon) {
        this.icon = icon;
        return this;
    }
}
