/*
 * Finds the row's three text views once, so the adapter can call bind on recycled holders without
 * new lookups. bind fills the views with an Artists item's name, site and description.
 */
package app.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.Artists;

/**
 * One artist row: name, site and description.
 */
public class ArtistViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public TextView nameText;
    public TextView siteText;
    public TextView descriptionText;

    public ArtistViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        nameText = (TextView) view.findViewById(R.id.tv_artist_name);
        siteText = (TextView) view.findViewById(R.id.tv_artist_site);
        descriptionText = (TextView) view.findViewById(R.id.tv_artist_description);
    }

    public void bind(Object item) {
        // Items of any other type are ignored, which leaves the text the recycled row showed
        // before.
        if (item instanceof Artists) {
            Artists artist = (Artists) item;
            nameText.setText(artist.getArtistName());
            siteText.setText(artist.getSite());
            descriptionText.setText(artist.getArtistDescription());
        }
    }
}
