/*
 * Inflates the fragment_ourteam layout. initViews and setClickListener have empty bodies, so no
 * view is looked up or wired, and the empty switch in onClick ignores any click.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pitb.gov.labore.ralbevia.R;

public class OurTeamFragment extends Fragment implements View.OnClickListener {
    public View rootView;

    public OurTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ourteam, container, false);
        initViews();
        // setClickListener has no body, so passing this registers nothing.
        setClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initViews() {
    }

    public void setClickListener(View.OnClickListener clickListener) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
