/*
 * Drives a two-page pager: page 0 is a map and page 1 a list, and both are fed the same HotSpot
 * list. getItem builds a new fragment for a page, gives it the spots and stores it in a static
 * field of DashboardActivity, which lets the activity reach those fragments. The order in
 * tabTitles must match the positions that getItem handles.
 */
package app.ralbevia.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.List;

import app.ralbevia.core.common.callbacks.HotspotPagerCallback;
import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.dto.HotSpot;
import pitb.gov.labore.ralbevia.fragments.HotspotListFragment;
import pitb.gov.labore.ralbevia.fragments.MapFragment;

public class MapListPagerAdapter extends FragmentPagerAdapter {

    public String tabTitles[] = new String[]{"MAP", "LIST"};
    public List<HotSpot> spots;

    public MapListPagerAdapter(FragmentManager fm, Context context, List<HotSpot> spots, HotspotPagerCallback listener) {
        super(fm);
        this.spots = spots;
    }

    @Override
    public int getCount() {
        // Fixed at 2; it must match tabTitles, because getPageTitle(position) indexes that array directly.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                HotspotListFragment fragment = HotspotListFragment.newInstance();

                fragment.setSpots(spots);
                // FragmentPagerAdapter calls getItem only when it has no fragment for a position,
                // so this field holds the latest list fragment created here.
                DashboardActivity.hotspotListFragment = fragment;
                return fragment;
            // Position 0, and any position other than 1, yields the map page.
            default:
                MapFragment mapFragment = MapFragment.newInstance();
                DashboardActivity.mapFragment = mapFragment;
                mapFragment.setHotSpots(spots);

                return mapFragment;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
