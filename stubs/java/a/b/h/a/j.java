// Stand-in for the Android support library's FragmentManager (called members only); hands on to the framework's android.app.FragmentManager.
package a.b.h.a;

import android.app.FragmentManager;

public class j {

    public final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    public f_2 a(int id) {
        return (f_2) manager.findFragmentById(id);
    }
}
