/*
 * Supplies row_itu_gallery rows to a RecyclerView. GalleryViewHolder does all the binding of each
 * element, and the adapter only creates holders and counts items.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.viewholder.GalleryViewHolder;
import pitb.gov.labore.ralbevia.R;

public class ItuGalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    public Context  context;
    /**
     * Held by reference; a null list is treated as empty, and the adapter must be notified after
     * any change.
     */
    public List<Object> items;

    public ItuGalleryAdapter(List<Object> items, Context context ) {
            this.items = items;
            this.context = context;
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, final int i) {
        holder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_itu_gallery, viewGroup, false);
        // Inflation uses the parent's context, while the holder gets the one passed to the
        // constructor.
        return new GalleryViewHolder(context, v);
    }
}
