// Stand-in for the map fragment: its view is its map's list of markers.
package com.google.android.gms.maps;

import a.b.h.a.f_2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.c.a.a.k.c_2;
import c.c.a.a.k.e_2;

public class SupportMapFragment extends f_2 {

    private final c_2 map = new c_2();

    /** Hands the map to callback later on the main thread, as a map becomes ready asynchronously. */
    public void a(final e_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map.view(inflater.getContext());
    }
}
