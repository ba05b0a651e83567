/*
 * Inflates the fragment_intro layout and keeps its root view; it loads no data and holds no other
 * state.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pitb.gov.labore.ralbevia.R;

/**
 * INTRO tab: the exhibition's introduction, a static text of fragment_intro.
 */
public class IntroFragment extends Fragment {
    public View rootView;

    /**
     * The empty public constructor lets the framework create the fragment again when it restores
     * it.
     */
    public IntroFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_intro, container, false);
        return rootView;
    }
}
