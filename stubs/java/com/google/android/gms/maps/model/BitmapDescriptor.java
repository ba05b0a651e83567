// Stand-in for Play services maps' BitmapDescriptor, a marker icon: a drawable resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
