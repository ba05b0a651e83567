// Stand-in for Play services maps' GoogleMap, the map: keeps its markers and camera; its view lists the markers as
// tappable rows.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the markers as text rows in a scroll view instead of drawing a map; markers keep no
 * position, and the camera is only stored, so moving it changes nothing shown.
 */
public final class GoogleMap {

    /** Info-window adapter: getInfoWindow(marker) the whole window, else getInfoContents(marker) its contents. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Info-window click listener. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings settings = new UiSettings();
    private CameraPosition camera = new CameraPosition.Builder().build();
    private InfoWindowAdapter adapter;
    private OnInfoWindowClickListener windowClick;
    private LinearLayout list;
    private View window;

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void clear() {
        markers.clear();
        window = null;
        if (list != null) {
            list.removeAllViews();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        if (list != null) {
            addRow(marker);
        }
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    /** My-location: a list of markers has no location dot to show. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return settings;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        windowClick = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    /** A new view of this map: a scrollable list of its markers. */
    public View view(Context context) {
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        window = null;
        for (Marker marker : markers) {
            addRow(marker);
        }
        return scroll;
    }

    private void addRow(final Marker marker) {
        final TextView row = new TextView(list.getContext());
        row.setText(marker.getTitle());
        row.setCompoundDrawablesWithIntrinsicBounds(marker.getIcon(), 0, 0, 0);
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(v -> showInfoWindow(marker, row));
        list.addView(row);
    }

    private void showInfoWindow(final Marker marker, View row) {
        if (window != null) {
            list.removeView(window);
            window = null;
        }
        // With no adapter, or when both adapter methods return null, no info window appears,
        // unlike the maps library, which then shows its default window with the marker's title.
        if (adapter == null) {
            return;
        }
        View shown = adapter.getInfoWindow(marker);
        if (shown == null) {
            shown = adapter.getInfoContents(marker);
        }
        int at = list.indexOfChild(row);
        if (shown != null && at >= 0) {
            shown.setOnClickListener(v -> {
                if (windowClick != null) {
                    windowClick.onInfoWindowClick(marker);
                }
            });
            window = shown;
            list.addView(shown, at + 1);
        }
    }
}
