// Stand-in for Play services maps' MarkerOptions, the marker options: title and icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
