/*
 * Inflates the fragment_supporters layout and returns it as the fragment's view. initViews and
 * setClickListener run in that order after inflation, but neither they nor onClick add any
 * behaviour beyond that.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pitb.gov.labore.ralbevia.R;

public class SupportersFragment extends Fragment implements View.OnClickListener {

    public View rootView;

    public SupportersFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        rootView = inflater.inflate(R.layout.fragment_supporters, container, false);

        initViews();
        setClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initViews(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            default:break;
        }
    }

    public void setClickListener(View.OnClickListener listener){


    }
}
