// Stand-in for Play services maps' CameraPosition, a map camera position, with its Builder.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float bearing;
    public final float tilt;

    /**
     * Values are stored as given; the maps library rejects a tilt outside 0 to 90 and normalises
     * the bearing into 0 to 360 degrees.
     */
    CameraPosition(Builder b) {
        target = b.target;
        zoom = b.zoom;
        bearing = b.bearing;
        tilt = b.tilt;
    }

    public static final class Builder {

        LatLng target = new LatLng(0, 0);
        float zoom;
        float bearing;
        float tilt;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(this);
        }
    }
}
