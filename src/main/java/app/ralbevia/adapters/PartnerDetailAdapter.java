/*
 * Supplies row_partner_detail rows to a RecyclerView, with DrawableViewHolder binding each element
 * and the adapter only creating holders and counting items.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.viewholder.DrawableViewHolder;
import pitb.gov.labore.ralbevia.R;

public class PartnerDetailAdapter extends RecyclerView.Adapter<DrawableViewHolder> {

    public Context  context;
    /**
     * Held by reference; a null list counts as empty, and the adapter must be notified after
     * edits.
     */
    public List<Object> items;

    public PartnerDetailAdapter(List<Object> items, Context context ) {
            this.items = items;
            this.context = context;
    }

    @Override
    public void onBindViewHolder(DrawableViewHolder holder, int i) {
        holder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public DrawableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_partner_detail, viewGroup, false);
        // Inflation uses the parent's context, but the holder receives the context from the
        // constructor.
        return new DrawableViewHolder(context, v);
    }
}
