/*
 * Supplies row_site_map rows to a RecyclerView. Each new SiteImageViewHolder is built with the
 * stored context, and every bound element is passed to its bind.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.viewholder.SiteImageViewHolder;
import pitb.gov.labore.ralbevia.R;

public class SiteMapAdapter extends RecyclerView.Adapter<SiteImageViewHolder> {

    public Context  context;
    /**
     * Kept by reference, not copied; a null list yields zero rows, and the adapter must be
     * notified after any change.
     */
    public List<Object> items;

    public SiteMapAdapter(List<Object> items, Context context ) {
            this.items = items;
            this.context = context;
    }

    @Override
    public void onBindViewHolder(SiteImageViewHolder holder, int i) {
        holder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SiteImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_site_map, viewGroup, false);
        // The row is inflated with the parent's context, while the holder gets the one passed to
        // the constructor.
        return new SiteImageViewHolder(context, v);
    }
}
