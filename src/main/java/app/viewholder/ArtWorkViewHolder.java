/*
 * Shows an artwork's title and image in a row and installs a click listener that captures that
 * artwork. A tap reads the stored boolean preference "is_clicked". When the flag is unset, the tap
 * sets it and starts the detail screen with the artwork as the "art" extra; while it is set, taps
 * do nothing.
 */
package app.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.AppPreference;
import app.media.ImageLoaderHelper;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.activities.ArtDetailActivity;
import pitb.gov.labore.ralbevia.dto.ArtWork;
import pitb.gov.labore.ralbevia.dto.HotSpot;

/**
 * An artwork of the site sheet: a tap opens its detail screen once, until the "is_clicked" flag
 * is reset.
 */
public class ArtWorkViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public HotSpot hotSpot;
    public TextView titleText;
    public ImageView artImage;

    public ArtWorkViewHolder(Context context, View itemView, HotSpot hotSpot) {
        super(itemView);
        this.context = context;
        this.hotSpot = hotSpot;
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        artImage = (ImageView) itemView.findViewById(R.id.iv_art);
    }

    public void bind(Object item) {
        // The cast is unchecked, so bind expects an ArtWork, and any other item throws
        // ClassCastException.
        final ArtWork artWork = (ArtWork) item;
        titleText.setText(artWork.getArtName());
        ImageLoaderHelper.displayImage(artImage, artWork.getArtImage());
        // Each bind replaces the previous listener, so a recycled row opens the artwork bound
        // last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppPreference.getBoolean(context, "is_clicked")) {
                    // The flag is written before startActivity, so a second tap that comes before
                    // the new screen appears finds it set.
                    AppPreference.putBoolean(context, true, "is_clicked");
                    Intent intent = new Intent(context, ArtDetailActivity.class);
                    intent.putExtra("art", artWork);
                    context.startActivity(intent);
                }
            }
        });
    }
}
