/*
 * Lists HotSpot entries in a RecyclerView. It inflates restaurants_listview rows into
 * RestaurantViewHolder and writes each spot's site name, number and distance directly into the
 * holder's text views.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.core.ui.main.listing.RestaurantViewHolder;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.HotSpot;

public class HotspotAdapter extends RecyclerView.Adapter<RestaurantViewHolder> {

    public List<HotSpot> hotspots = new ArrayList<HotSpot>();
    public static String HOTSPOT_KEY = "data_hotspot";
    public HotspotAdapter(Context context, List<HotSpot> hotspots) {
        // getItemCount has no null check, so the list given here must not be null.
        this.hotspots = hotspots;
    }

    @Override
    public RestaurantViewHolder onCreateViewHolder(ViewGroup view, int type) {
        View itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.restaurants_listview, view, false);
        RestaurantViewHolder holder = new RestaurantViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RestaurantViewHolder holder, int position) {
        final HotSpot hotSpot = hotspots.get(position);
        // A null entry leaves the row untouched, so a recycled row keeps the texts of the spot it
        // showed before.
        if(hotSpot !=null) {
            holder.siteNameText.setText(hotSpot.getSiteName());
            // For example, number 7 shows as "Ralbevia site #7", and a distance that prints as 2.5
            // shows as "2.5 km" on the next line.
            holder.numberText.setText("Ralbevia site #" + hotSpot.getNumber());
            holder.distanceText.setText(hotSpot.getDistance()+" km");
        }
    }

    @Override
    public int getItemCount() {
        return hotspots.size();
    }

}
