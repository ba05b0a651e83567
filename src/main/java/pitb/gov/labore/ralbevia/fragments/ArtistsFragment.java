/*
 * Shows the artists tab from the local Artists table, using the network only to refresh it.
 * onActivityCreated calls loadArtists, which shows the progress bar, then either requests
 * "artists" or reads the table at once. The reply's "data" member is read as an Artists array. A
 * non-null array replaces the table inside one transaction. Every reply path ends in
 * showSavedArtists, which lists all stored rows in a new ArtistAdapter.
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
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.Arrays;

import app.network.callback.ResponseCallback;
import app.ralbevia.adapters.ArtistAdapter;
import app.ralbevia.core.common.network.util.RequestUtils;

import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.Artists;

/**
 * ARTISTS tab: fetches the artists into the Artists table and lists the stored rows, so the list
 * also shows offline.
 */
public class ArtistsFragment extends Fragment {
    public View rootView;
    public RecyclerView artistsRecyclerView;
    public ProgressBar progressBar;
    public ArtistAdapter artistAdapter;
    /**
     * The list is rebuilt on each showSavedArtists call; it holds Artists rows typed as Object for
     * the adapter.
     */
    public ArrayList<Object> artists;

    public ArtistsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_artists, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_artists);
        artistsRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_artists);
        artistsRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here because the connectivity check and the toast both need the attached
        // activity.
        loadArtists();
    }

    public void loadArtists() {
        setLoading(true);
        if (RequestUtils.isOnline(getActivity())) {
            fetchArtistsFromServer();
        } else {
            showSavedArtists();
            // The toast appears only when the stored table is empty too, so the user sees no list
            // at all.
            if (artists.isEmpty()) {
                Toast.makeText(getActivity(), "Please connect to network connection to fetch data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void fetchArtistsFromServer() {
        LaboreRalbeviaApplication.storage.get(
                new ResponseCallback() {

                    @Override
                    public void onObject(Object data) {
                        try {
                            // getAsJsonObject throws IllegalStateException when the reply is not a
                            // JSON object, which is why that exception is caught below.
                            JsonElement list = JsonParser.parseString(data.toString()).getAsJsonObject().get("data");
                            // If "data" is absent, list is null and Gson returns null. The stored
                            // rows are then kept rather than cleared.
                            Artists[] received = new GsonBuilder()
                                    .excludeFieldsWithoutExposeAnnotation().create()
                                    .fromJson(list, Artists[].class);
                            // Stored rows are replaced only by a reply that carries a list.
                            if (received != null) {
                                SugarRecord.deleteAll(Artists.class);
                                // saveInTx writes every received artist in one transaction, just
                                // after the delete has emptied the table.
                                SugarRecord.saveInTx(Arrays.asList(received));
                            }
                        } catch (JsonParseException | IllegalStateException e) {
                            // Malformed or unexpected replies are only logged; the stored rows are
                            // still shown after this.
                            Log.i("Artists<Failure>", "<Failure>" + e.getMessage());
                        }
                        showSavedArtists();
                    }

                    @Override
                    public void onString(String data) {
                        // A failed request still ends loading and shows the artists saved by an
                        // earlier fetch.
                        showSavedArtists();
                        Log.i("Artists<Failure>", "<Failure>" + data);
                    }
                },
                "artists");
    }

    public void setLoading(boolean isLoading) {
        artistsRecyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public void showSavedArtists() {
        // A reply that comes after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        setLoading(false);
        // Unlike the gallery, rows are listed flat with no grouping, in the order listAll returns
        // them.
        artists = new ArrayList<Object>(SugarRecord.listAll(Artists.class));
        artistAdapter = new ArtistAdapter(artists, getActivity());
        artistsRecyclerView.setAdapter(artistAdapter);
    }
}
