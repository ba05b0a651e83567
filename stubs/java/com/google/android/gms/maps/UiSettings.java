// Stand-in for Play services maps' UiSettings, the map's UI settings: the list has no gestures or controls for these
// to switch. The five are UiSettings' enable/disable setters, called all with true; which setter each one is, their use
// does not show, so they keep their scrambled names.
package com.google.android.gms.maps;

public final class UiSettings {
    public void a(boolean on) {
    }

    public void b(boolean on) {
    }

    public void c(boolean on) {
    }

    public void d(boolean on) {
    }

    public void e(boolean on) {
    }
}
