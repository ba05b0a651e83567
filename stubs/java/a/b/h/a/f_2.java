// Stand-in for the Android support library's Fragment (called members only); hands on to the framework's android.app.Fragment.
package a.b.h.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f_2 extends android.app.Fragment {

    /** The fragment's view creation. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs once the activity exists. */
    public void c(Bundle savedInstanceState) {
    }

    /** Receives a result asked for with a(Intent, int). */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public Activity e() {
        return getActivity();
    }

    public j k() {
        return new j(getChildFragmentManager());
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public String b(int resId) {
        return getString(resId);
    }
}
