/*
 * Supplies rows to a RecyclerView by inflating row_feed for each new FeedViewHolder and passing
 * the element at each bound position to its bind.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.viewholder.FeedViewHolder;
import pitb.gov.labore.ralbevia.R;

public class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> {

    public Context  context;
    /**
     * Kept by reference; a null list counts as zero rows, and after any change the adapter must be
     * notified before the RecyclerView redraws.
     */
    public List<Object> items;

    public FeedAdapter(List<Object> items, Context context ) {
            this.items = items;
            this.context = context;
    }

    @Override
    public void onBindViewHolder(FeedViewHolder feedViewHolder, int i) {
        feedViewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_feed, viewGroup, false);
        return new FeedViewHolder(context, v);
    }
}
