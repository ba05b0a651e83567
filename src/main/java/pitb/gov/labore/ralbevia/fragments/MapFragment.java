/*
 * Hosts a Google map inside a child SupportMapFragment and draws one red marker for each hotspot
 * in the current list. Once the map is ready, it enables the my-location layer when both location
 * permissions are held and centres on the application's last known location. It then draws markers
 * through LoadMarkersTask, whose post-execute step clears the map and redraws from the hotSpots
 * field. The dashboard activity drives the rest: onCreateView registers the fragment as its site
 * adapter, setSites and displayHotSpots replace the list, selectSite moves the camera, and tapping
 * a marker passes its hotspot to the dashboard's bottom sheet.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.ralbevia.core.common.callbacks.HotspotPagerCallback;

import java.util.List;

import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.activities.DashboardActivity;
import pitb.gov.labore.ralbevia.dto.HotSpot;

public class MapFragment extends Fragment
        implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        HotspotPagerCallback,
        GoogleMap.InfoWindowAdapter {

    /**
     * Null until onMapReady. setSites, selectSite, displayHotSpots and LoadMarkersTask use it
     * without checks, so they depend on the map being ready first.
     */
    public GoogleMap googleMap;
    public View mapView;
    public RelativeLayout mapLayout;
    public ProgressBar progressBar;
    /**
     * The list that markers are drawn from. It must be non-null by the time a LoadMarkersTask
     * finishes.
     */
    public List<HotSpot> hotSpots;
    public MapFragment() {
        // Required empty public constructor
    }


    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // If a view from an earlier creation is still attached, it is removed from its parent
        // before inflating again.
        if (mapView != null) {
            ViewGroup parent = (ViewGroup) mapView.getParent();
            if (parent != null)
                parent.removeView(mapView);
        }
        // An InflateException is swallowed. If an earlier mapView exists it is reused; otherwise
        // null is returned and no map setup happens.
        try {
            mapView = inflater.inflate(R.layout.fragment_map, container, false);
        } catch (InflateException e) {
        }

        if (mapView != null) {
            // The cast assumes the host activity is DashboardActivity.
            initViews(mapView);
            ((DashboardActivity) getActivity()).setMapSiteAdapter(this);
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

    /**
     * The map fragment is looked up among the child fragments. getMapAsync calls onMapReady on the
     * main thread once the map is usable.
     */
    public final void initMap() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }


    /**
     * Centres on the last known location at zoom 13 if one exists. In either case it then reveals
     * the map and hides the spinner.
     */
    public final void moveCameraToUser() {

        if (LaboreRalbeviaApplication.lastLocation != null) {
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.target(new LatLng(LaboreRalbeviaApplication.lastLocation.getLatitude(), LaboreRalbeviaApplication.lastLocation.getLongitude()));
            builder.zoom(13.0f);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(builder.build());
            googleMap.moveCamera(cameraUpdate);
        }

        mapLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void addMarker(HotSpot hotSpot) {
        MarkerOptions spotMarker = new MarkerOptions();
        spotMarker.position(new LatLng(Double.valueOf(hotSpot.getSiteLatitude()), Double.valueOf(hotSpot.getSiteLongitude())));
        spotMarker.title(hotSpot.getSiteName());
        spotMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.pin_red_small));
        Marker spot = googleMap.addMarker(spotMarker);
        // The hotspot is stored as the marker's tag so that a tap can hand it back to the
        // dashboard.
        spot.setTag(hotSpot);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().d(true);
        this.googleMap.getUiSettings().e(true);
        this.googleMap.getUiSettings().b(true);
        this.googleMap.getUiSettings().a(true);
        this.googleMap.getUiSettings().c(true);

        // The my-location layer is turned on only when both fine and coarse location are granted;
        // if either is missing, the map shows no location layer.
        int finePermissionResult = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermissionResult = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

        if ((finePermissionResult == PackageManager.PERMISSION_GRANTED
                && coarsePermissionResult == PackageManager.PERMISSION_GRANTED)) {
            this.googleMap.setMyLocationEnabled(true);
        }

        moveCameraToUser();

        // Markers are drawn after the camera move, from whatever hotSpots holds when the task
        // finishes.
        new LoadMarkersTask().execute();


        this.googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

            }
        });

        this.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {

                // hands the tapped hotspot to the dashboard instead of building an info window
                ((DashboardActivity) getActivity()).showSiteBottomSheet((HotSpot) marker.getTag());


                // Returning null from both methods lets the map fall back to its default info
                // window.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

    }

    @Override
    public void setSites(List<HotSpot> hotSpots) {
        googleMap.clear();
        this.hotSpots = hotSpots;
        new LoadMarkersTask().execute();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Centres on the point at zoom 12, rotated to bearing 90 and tilted 30 degrees, without
     * animation.
     */
    public final void moveCamera(double lat, double lng) {
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target(new LatLng(lat, lng));
        builder.zoom(12.0f);
        builder.bearing(90.0f);
        builder.tilt(30.0f);

        CameraPosition cameraPosition = builder.build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        googleMap.moveCamera(cameraUpdate);
    }


    @Override
    public void selectSite(HotSpot spot) {
        // The coordinates pass through String.valueOf and parseDouble, so a value whose text isn't
        // a number, including null, throws NumberFormatException.
        moveCamera(Double.parseDouble(String.valueOf(spot.getSiteLatitude())), Double.parseDouble(String.valueOf(spot.getSiteLongitude())));
    }

    /**
     * doInBackground does no work. The task only defers the redraw to onPostExecute on the main
     * thread, where map calls are made.
     */
    public class LoadMarkersTask extends AsyncTask<String, Void, Void>{

        @Override
        public Void doInBackground(String... strings) {

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Several updates can run before their tasks do; each task draws the current list once.
            googleMap.clear();
            for(int i=0; i < hotSpots.size(); i++){
              addMarker(hotSpots.get(i));
            }
        }
    }




    /**
     * Replaces the list, queues a redraw and moves the camera to the first hotspot. The list must
     * hold at least one entry, since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public void displayHotSpots( List<HotSpot> hotSpots){
        this.hotSpots = hotSpots;
        googleMap.clear();
        new LoadMarkersTask().execute();
        moveCamera(Double.parseDouble(String.valueOf(hotSpots.get(0).getSiteLatitude())),
                Double.parseDouble(String.valueOf(hotSpots.get(0).getSiteLongitude()))
        );
    }


}
