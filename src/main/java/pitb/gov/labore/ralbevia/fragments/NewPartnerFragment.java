/*
 * Shows the fragment_partners_new layout and nothing else. The click handler's switch has no
 * cases, so any click it receives does nothing.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pitb.gov.labore.ralbevia.R;

public class NewPartnerFragment extends Fragment implements View.OnClickListener {
    public View rootView;

    public NewPartnerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_partners_new, container, false);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
