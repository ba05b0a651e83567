/*
 * Supplies artist rows to a RecyclerView: onCreateViewHolder inflates row_artists and wraps it in
 * an ArtistViewHolder, and onBindViewHolder passes the element at the bound position to that
 * holder's bind.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.viewholder.ArtistViewHolder;
import pitb.gov.labore.ralbevia.R;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistViewHolder> {

    public Context  context;
    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing it; a
     * null list shows as empty.
     */
    public List<Object> items;

    public ArtistAdapter(List<Object> items, Context context ) {
            this.items = items;
            this.context = context;
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder artistViewHolder, int i) {
        artistViewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_artists, viewGroup, false);
        // The row is inflated with the parent's context, but the holder gets the context passed to
        // the constructor.
        return new ArtistViewHolder(context, v);
    }
}
