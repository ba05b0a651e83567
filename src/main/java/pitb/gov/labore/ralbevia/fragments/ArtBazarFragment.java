/*
 * Shows the gallery tab from the local ArtGallery table, using the network only to refresh that
 * table. onActivityCreated calls loadGallery, which shows the progress bar and then either
 * requests "gallery" or reads the table at once. Each reply path ends in showSavedGallery. It
 * reads every stored row, groups them into dated Gallery sections through
 * ArtGallery.getArtGallery, and sets a new ItuGalleryAdapter. setLoading switches between the
 * progress bar and the list.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.ResponseCallback;
import app.ralbevia.adapters.ItuGalleryAdapter;
import app.ralbevia.core.common.network.util.RequestUtils;

import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.ArtGallery;
import pitb.gov.labore.ralbevia.dto.Gallery;
import pitb.gov.labore.ralbevia.dto.GalleryResponseModel;

/**
 * ART BAZAR tab: fetches the gallery into the ArtGallery table and lists the stored rows grouped
 * under their event dates, so the list also shows offline.
 */
public class ArtBazarFragment extends Fragment {
    public View rootView;
    public RecyclerView galleryRecyclerView;
    public ProgressBar progressBar;
    public ItuGalleryAdapter galleryAdapter;
    /**
     * The list is rebuilt on each showSavedGallery call and stays null until then. It holds
     * Gallery groups typed as Object for the adapter.
     */
    public ArrayList<Object> galleries;

    public ArtBazarFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_art_bazar, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        galleryRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_art_bazar);
        galleryRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in onCreateView because the connectivity check and the
        // toast both need the activity.
        loadGallery();
    }

    public void loadGallery() {
        setLoading(true);
        if (RequestUtils.isOnline(getActivity())) {
            fetchGalleryFromServer();
        } else {
            showSavedGallery();
            // The null check covers showSavedGallery returning early without an activity. The
            // toast appears only when the table gave nothing to show.
            if (galleries != null && galleries.isEmpty()) {
                Toast.makeText(getActivity(), "Please connect to network connection to fetch data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void fetchGalleryFromServer() {
        LaboreRalbeviaApplication.storage.get(
                new ResponseCallback() {

                    @Override
                    public void onObject(Object data) {
                        try {
                            // data is the JSONObject from StorageManager; toString turns it back
                            // into text for Gson, which reads only @Expose fields.
                            GalleryResponseModel galleryResponseModel = new GsonBuilder()
                                    .excludeFieldsWithoutExposeAnnotation().create()
                                    .fromJson(data.toString(), GalleryResponseModel.class);
                            // Stored rows are replaced only by a reply that carries a list.
                            if (galleryResponseModel != null && galleryResponseModel.getData() != null) {
                                // Deleting before saving leaves only the new reply's items, so
                                // items the server dropped disappear.
                                SugarRecord.deleteAll(ArtGallery.class);
                                ArtGallery.saveListToDb(galleryResponseModel.getData());
                            }
                        } catch (JsonParseException e) {
                            // A reply Gson cannot parse is only logged; the old rows are still
                            // shown below.
                            Log.i("Gallery<Failure>", "<Failure>" + e.getMessage());
                        }
                        showSavedGallery();
                    }

                    @Override
                    public void onString(String data) {
                        // A failed request still ends the loading state and shows whatever the
                        // table held before.
                        showSavedGallery();
                        Log.i("Gallery<Failure>", "<Failure>" + data);
                    }
                },
                "gallery");
    }

    public void setLoading(boolean isLoading) {
        // GONE removes the hidden view from layout, so only one of the two views takes up space at
        // a time.
        galleryRecyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public void showSavedGallery() {
        // A reply that comes after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            // The loading state is left as it is here, because the views belong to a fragment that
            // is no longer attached.
            return;
        }
        setLoading(false);
        galleries = new ArrayList<>();
        List<ArtGallery> rows = SugarRecord.listAll(ArtGallery.class);
        if (rows != null) {
            // getArtGallery returns null for an empty list, as ArtBazarTest checks, hence the null
            // guard. Groups come back sorted by date.
            ArrayList<Gallery> grouped = ArtGallery.getArtGallery(new ArrayList<>(rows));
            if (grouped != null) {
                galleries.addAll(grouped);
            }
        }
        // A new adapter is made on every call, replacing the earlier one rather than updating it.
        galleryAdapter = new ItuGalleryAdapter(galleries, getActivity());
        galleryRecyclerView.setAdapter(galleryAdapter);
    }
}
