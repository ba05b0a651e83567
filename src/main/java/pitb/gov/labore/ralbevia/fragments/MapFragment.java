package pitb.gov.labore.ralbevia.fragments;

import a.b.h.a.f_2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import c.c.a.a.k.b_2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.ralbevia.core.common.callbacks.HotspotPagerCallback;

import java.util.List;

import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.dto.HotSpot;

/**
 * Shows hotspots as map markers, and on a marker tap hands the hotspot to DashboardActivity.
 */
public class MapFragment extends f_2
        implements c.c.a.a.k.e_2,
        c.c.a.a.e.e.f_2.b_2,
        c.c.a.a.e.e.f_2.c_2,
        HotspotPagerCallback,
        c.c.a.a.k.c_2.a_2 {

    public c.c.a.a.k.c_2 googleMap;
    public View mapView;
    public RelativeLayout mapLayout;
    public ProgressBar progressBar;
    public List<HotSpot> hotSpots;
    public MapFragment() {
        // Required empty public constructor
    }


    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();

        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A view kept from an earlier call is detached from its old parent before a new one is
        // inflated.
        if (mapView != null) {
            ViewGroup parent = (ViewGroup) mapView.getParent();
            if (parent != null)
                parent.removeView(mapView);
        }
        // If inflation throws, mapView keeps its previous value or null, and the setup below runs
        // only when it is non-null.
        try {
            mapView = inflater.inflate(R.layout.fragment_map, container, false);
        } catch (InflateException e) {
        }

        if (mapView != null) {
            initViews(mapView);
            ((DashboardActivity) e()).setMapSiteAdapter(this);
            initMap();


        }

        return mapView;
    }


    public final void initViews(View v) {
        mapLayout = (RelativeLayout) v.findViewById(R.id.ll_map);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
    }



    public void setHotSpots(List<HotSpot> hotSpots) {
        this.hotSpots = hotSpots;
    }

    public final void initMap() {
        ((SupportMapFragment) k().a(R.id.map)).a(this);
    }


    public final void moveCameraToUser() {

        if (LaboreRalbeviaApplication.lastLocation != null) {
            CameraPosition.a_2 builder = new CameraPosition.a_2();
            builder.a(new LatLng(LaboreRalbeviaApplication.lastLocation.getLatitude(), LaboreRalbeviaApplication.lastLocation.getLongitude()));
            builder.c(13.0f);
            c.c.a.a.k.a_2 cameraUpdate = b_2.a(builder.a());
            googleMap.a(cameraUpdate);
        }

        mapLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void addMarker(HotSpot hotSpot) {
        c.c.a.a.k.j.d_2 spotMarker = new c.c.a.a.k.j.d_2();
        spotMarker.a(new LatLng(Double.valueOf(hotSpot.getSiteLatitude()), Double.valueOf(hotSpot.getSiteLongitude())));
        spotMarker.b(hotSpot.getSiteName());
        spotMarker.a(c.c.a.a.k.j.b_2.a(R.mipmap.pin_red_small));
        c.c.a.a.k.j.c_2 spot = googleMap.a(spotMarker);
        spot.a(hotSpot);
    }

    @Override
    public void a(c.c.a.a.k.c_2 googleMap) {
        this.googleMap = googleMap;
        this.googleMap.b().d(true);
        this.googleMap.b().e(true);
        this.googleMap.b().b(true);
        this.googleMap.b().a(true);
        this.googleMap.b().c(true);

        int fineLirmissionResult = a.b.h.b.a_2.a(e(), Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLiermissionResult = a.b.h.b.a_2.a(e(), Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both fine and coarse location must be granted for this call to run.
        if ((fineLirmissionResult == PackageManager.PERMISSION_GRANTED
                && coarseLiermissionResult == PackageManager.PERMISSION_GRANTED)) {
            this.googleMap.a(true);
        }

        // This also reveals the map and hides the progress bar, even when no last location is
        // known.
        moveCameraToUser();

        // hotSpots must be non-null by now, because onPostExecute iterates it.
        new LoadMarkersTask().execute();


        this.googleMap.a(new c.c.a.a.k.c_2.b_2() {
            @Override
            public void a(c.c.a.a.k.j.c_2 marker) {

            }
        });

        this.googleMap.a(new c.c.a.a.k.c_2.a_2() {
            @Override
            public View a(c.c.a.a.k.j.c_2 marker) {

                // hands the tapped hotspot to the dashboard instead of building an info window
                ((DashboardActivity) e()).showSiteBottomSheet((HotSpot) marker.a());


                return null;
            }

            @Override
            public View b(c.c.a.a.k.j.c_2 marker) {
                return null;
            }
        });

    }

    @Override
    public void setSites(List<HotSpot> hotSpots) {
        googleMap.a();
        this.hotSpots = hotSpots;
        new LoadMarkersTask().execute();
    }

    @Override
    public void a(Bundle bundle) {

    }

    @Override
    public void a(c.c.a.a.e.a_2 connectionResult) {

    }

    @Override
    public void a(int i) {

    }


    @Override
    public View a(c.c.a.a.k.j.c_2 marker) {
        return null;
    }

    @Override
    public View b(c.c.a.a.k.j.c_2 marker) {
        return null;
    }

    public final void moveCamera(double lat, double lng) {
        CameraPosition.a_2 builder = new CameraPosition.a_2();
        builder.a(new LatLng(lat, lng));
        builder.c(12.0f);
        builder.a(90.0f);
        builder.b(30.0f);

        CameraPosition cameraPosition = builder.a();
        c.c.a.a.k.a_2 cameraUpdate = b_2.a(cameraPosition);
        googleMap.a(cameraUpdate);
    }


    @Override
    public void selectSite(HotSpot spot) {
        // Values that do not parse as numbers throw NumberFormatException.
        moveCamera(Double.parseDouble(String.valueOf(spot.getSiteLatitude())), Double.parseDouble(String.valueOf(spot.getSiteLongitude())));
    }

    /**
     * No background work is done. Markers are added in onPostExecute, which AsyncTask runs on the
     * main thread.
     */
    public class LoadMarkersTask extends AsyncTask<String, Void, Void>{

        @Override
        public Void doInBackground(String... strings) {

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Several updates can run before their tasks do; each task draws the current list once.
            googleMap.a();
            for(int i=0; i < hotSpots.size(); i++){
              addMarker(hotSpots.get(i));
            }
        }
    }




    public void displayHotSpots( List<HotSpot> hotSpots){
        this.hotSpots = hotSpots;
        googleMap.a();
        new LoadMarkersTask().execute();
        // The list must hold at least one hotspot, or get(0) throws.
        moveCamera(Double.parseDouble(String.valueOf(hotSpots.get(0).getSiteLatitude())),
                Double.parseDouble(String.valueOf(hotSpots.get(0).getSiteLongitude()))
        );
    }


}
