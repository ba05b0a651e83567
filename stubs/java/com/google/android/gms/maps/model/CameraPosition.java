// Stand-in for a map camera position, with its builder a_2.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float bearing;
    public final float tilt;

    CameraPosition(a_2 b) {
        target = b.target;
        zoom = b.zoom;
        bearing = b.bearing;
        tilt = b.tilt;
    }

    public static final class a_2 {

        LatLng target = new LatLng(0, 0);
        float zoom;
        float bearing;
        float tilt;

        public a_2 a(LatLng target) {
            this.target = target;
            return this;
        }

        public a_2 c(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public a_2 a(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public a_2 b(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPosition a() {
            return new CameraPosition(this);
        }
    }
}
