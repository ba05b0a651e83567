/*
 * Supplies artwork rows to a RecyclerView, inflating row_artwork for each new holder and leaving
 * the binding of each element to ArtWorkViewHolder. The adapter also carries one HotSpot, which
 * every holder receives when it is created.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.viewholder.ArtWorkViewHolder;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.HotSpot;

public class ArtworkAdapter extends RecyclerView.Adapter<ArtWorkViewHolder> {

    public Context  context;
    public List<Object> items;
    /**
     * Read only when holders are created, so reassigning it later reaches only holders made after
     * the change.
     */
    public HotSpot hotSpot;

    public ArtworkAdapter(List<Object> items, HotSpot hotSpot, Context context ) {
            this.items = items;
            this.context = context;
            this.hotSpot = hotSpot;
    }

    @Override
    public void onBindViewHolder(ArtWorkViewHolder artWorkViewHolder, int i) {
        artWorkViewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for an element.
        return items == null ? 0 : items.size();
    }

    @Override
    public ArtWorkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_artwork, viewGroup, false);
        return new ArtWorkViewHolder(context, v, hotSpot);
    }
}
