// Stand-in for the map: keeps its markers and camera; its view lists the markers as tappable rows.
package c.c.a.a.k;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 {

    /** Info-window adapter: a(marker) the whole window, else b(marker) its contents. */
    public interface a_2 {
        View a(c.c.a.a.k.j.c_2 marker);

        View b(c.c.a.a.k.j.c_2 marker);
    }

    /** Info-window click listener. */
    public interface b_2 {
        void a(c.c.a.a.k.j.c_2 marker);
    }

    /** UI settings: the list has no gestures or controls for these to switch. */
    public static final class Settings {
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

    private final List<c.c.a.a.k.j.c_2> markers = new ArrayList<>();
    private final Settings settings = new Settings();
    private CameraPosition camera = new CameraPosition.a_2().a();
    private a_2 adapter;
    private b_2 windowClick;
    private LinearLayout list;
    private View window;

    public List<c.c.a.a.k.j.c_2> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void a() {
        markers.clear();
        window = null;
        if (list != null) {
            list.removeAllViews();
        }
    }

    public c.c.a.a.k.j.c_2 a(c.c.a.a.k.j.d_2 options) {
        c.c.a.a.k.j.c_2 marker = new c.c.a.a.k.j.c_2(options);
        markers.add(marker);
        if (list != null) {
            addRow(marker);
        }
        return marker;
    }

    public void a(c.c.a.a.k.a_2 update) {
        camera = update.position;
    }

    /** My-location: a list of markers has no location dot to show. */
    public void a(boolean enabled) {
    }

    public Settings b() {
        return settings;
    }

    public void a(b_2 listener) {
        windowClick = listener;
    }

    public void a(a_2 adapter) {
        this.adapter = adapter;
    }

    /** A new view of this map: a scrollable list of its markers. */
    public View view(Context context) {
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        window = null;
        for (c.c.a.a.k.j.c_2 marker : markers) {
            addRow(marker);
        }
        return scroll;
    }

    private void addRow(final c.c.a.a.k.j.c_2 marker) {
        final TextView row = new TextView(list.getContext());
        row.setText(marker.getTitle());
        row.setCompoundDrawablesWithIntrinsicBounds(marker.getIcon(), 0, 0, 0);
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(v -> showInfoWindow(marker, row));
        list.addView(row);
    }

    private void showInfoWindow(final c.c.a.a.k.j.c_2 marker, View row) {
        if (window != null) {
            list.removeView(window);
            window = null;
        }
        if (adapter == null) {
            return;
        }
        View shown = adapter.a(marker);
        if (shown == null) {
            shown = adapter.b(marker);
        }
        int at = list.indexOfChild(row);
        if (shown != null && at >= 0) {
            shown.setOnClickListener(v -> {
                if (windowClick != null) {
                    windowClick.a(marker);
                }
            });
            window = shown;
            list.addView(shown, at + 1);
        }
    }
}
