/*
 * Holds the three text views of one sites-list row, looked up by id once in the constructor so
 * that binding code can set them directly on each reuse.
 */
package app.core.ui.main.listing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import pitb.gov.labore.ralbevia.R;

/**
 * One row of the sites list.
 */
public class RestaurantViewHolder extends RecyclerView.ViewHolder {

    public TextView siteNameText, numberText, distanceText;

    public RestaurantViewHolder(View itemView) {
        super(itemView);
        siteNameText = (TextView) itemView.findViewById(R.id.tv_site_name);
        numberText = (TextView) itemView.findViewById(R.id.tv_site_no);
        distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
    }
}
