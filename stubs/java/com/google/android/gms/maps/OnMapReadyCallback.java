// Stand-in for Play services maps' OnMapReadyCallback, the map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
