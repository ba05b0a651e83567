/*
 * Supplies partner rows to a RecyclerView, inflating row_partner for each new
 * PartnerListViewHolder and handing each bound element to its bind.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.viewholder.PartnerListViewHolder;
import pitb.gov.labore.ralbevia.R;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerListViewHolder> {

    public Context  context;
    /**
     * Kept by reference; null means zero rows, and changes must be followed by a notify call
     * before they show.
     */
    public List<Object> items;

    public PartnerAdapter(List<Object> items, Context context ) {
            this.items = items;
            this.context = context;
    }

    @Override
    public void onBindViewHolder(PartnerListViewHolder holder, int i) {
        holder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public PartnerListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_partner, viewGroup, false);
        // The holder gets the constructor's context, while inflation uses the parent's.
        return new PartnerListViewHolder(context, v);
    }
}
