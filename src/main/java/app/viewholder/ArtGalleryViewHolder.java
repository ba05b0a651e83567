/*
 * Looks up the item's image and text views once and registers itself as the row's click listener.
 * bind stores the item and fills the views, and onClick reads that stored item, so a tap acts on
 * whatever was bound most recently. The tap starts the email screen with the item as the
 * "art_gallery" extra.
 */
package app.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ImageLoaderHelper;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.activities.EmailActivity;
import pitb.gov.labore.ralbevia.dto.ArtGallery;

/**
 * Holder of one art bazar item in GalleryAdapter's grid; a tap opens the email form for the item
 * bound last.
 */
public class ArtGalleryViewHolder implements View.OnClickListener {

    public Context context;
    public ImageView artImage;
    public TextView nameText, artistText, likesText;
    public ArtGallery artGallery;

    public ArtGalleryViewHolder(Context context, View view) {
        this.context = context;
        artImage = (ImageView) view.findViewById(R.id.iv_art_image);
        nameText = (TextView) view.findViewById(R.id.tv_art_name);
        artistText = (TextView) view.findViewById(R.id.tv_artist_name);
        likesText = (TextView) view.findViewById(R.id.tv_likes);
        view.setOnClickListener(this);
    }

    public void bind(ArtGallery artGallery) {
        this.artGallery = artGallery;
        ImageLoaderHelper.displayImage(artImage, artGallery.getImages());
        nameText.setText(artGallery.getName());
        artistText.setText(artGallery.getArtist());
        // A null like count shows as "0 likes"; otherwise the raw value is shown, as in "12
        // likes".
        likesText.setText((artGallery.getLikes() == null ? "0" : artGallery.getLikes()) + " likes");
    }

    @Override
    public void onClick(View v) {
        // Before the first bind no item is stored, so a tap does nothing.
        if (artGallery != null) {
            Intent intent = new Intent(context, EmailActivity.class);
            intent.putExtra("art_gallery", artGallery);
            context.startActivity(intent);
        }
    }
}
