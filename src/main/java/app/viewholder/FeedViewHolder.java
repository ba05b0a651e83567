/*
 * Finds the feed image and date views once. bind loads the item's image through ImageLoaderHelper
 * and shows its feed date text as given, without reformatting.
 */
package app.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ImageLoaderHelper;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.Feed;

/**
 * One live feed row: the photo and its date.
 */
public class FeedViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ImageView feedImage;
    public TextView dateText;

    public FeedViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        feedImage = (ImageView) view.findViewById(R.id.iv_feed_image);
        dateText = (TextView) view.findViewById(R.id.tv_feed_date);
    }

    public void bind(Object item) {
        // Only Feed items are bound; anything else leaves the recycled row's earlier image and
        // date in place.
        if (item instanceof Feed) {
            Feed feed = (Feed) item;
            ImageLoaderHelper.displayImage(feedImage, feed.getImages());
            dateText.setText(feed.getFeed_date());
        }
    }
}
