/*
 * Backs the dashboard's list page with the sites handed in by setSpots or setSites. onCreateView
 * registers this fragment with DashboardActivity as its site adapter, then renders spots. setSites
 * fills each site's distance from the app-wide last location when one exists. It attaches a new
 * adapter only once the view exists, so sites given earlier are kept and drawn later.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Fragment;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ralbevia.adapters.HotspotAdapter;
import app.ralbevia.core.common.callbacks.HotspotPagerCallback;
import app.util.AppUtil;
import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.dto.HotSpot;

/**
 * The LIST page of the dashboard: each site with its distance in km from the last known location.
 */
public class HotspotListFragment extends Fragment implements HotspotPagerCallback {

    public RecyclerView recyclerView;
    /**
     * Starting with an empty list lets onCreateView render before any sites arrive without a null
     * check.
     */
    public List<HotSpot> spots = new ArrayList<>();

    public static HotspotListFragment newInstance() {
        return new HotspotListFragment();
    }

    /**
     * Only stores the list; distances and display wait until onCreateView passes it to setSites.
     */
    public void setSpots(List<HotSpot> spots) {
        this.spots = spots;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hotspot_list, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_sites);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ((DashboardActivity) getActivity()).setSiteAdapter(this);
        setSites(spots);
        return rootView;
    }

    @Override
    public void setSites(List<HotSpot> sites) {
        spots = sites;
        // The static is read once per call; while it is null, each site keeps whatever distance it
        // already had.
        Location location = LaboreRalbeviaApplication.lastLocation;
        if (location != null) {
            for (HotSpot site : sites) {
                // The latitude and longitude strings are parsed to doubles. The site coordinates
                // are passed first and the device coordinates second.
                site.setDistance(String.valueOf(AppUtil.distanceKm(Double.parseDouble(site.getSiteLatitude()),
                        Double.parseDouble(site.getSiteLongitude()), location.getLatitude(), location.getLongitude())));
            }
        }
        // recyclerView is null before onCreateView, so sites given earlier are only stored here.
        if (recyclerView != null) {
            recyclerView.setAdapter(new HotspotAdapter(getActivity(), sites));
        }
    }

    @Override
    public void selectSite(HotSpot site) {
        // Selecting a site is the map's part; the list already shows the matches.
    }
}
