/*
 * Loads a site map image into the row and attaches a listener that captures the bound SiteImage. A
 * tap reads the stored boolean preference "is_clicked_zoom". When it is unset, the tap sets it and
 * starts the zoom screen with the image's address as the "url" extra.
 */
package app.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.media.AppPreference;
import app.media.ImageLoaderHelper;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.activities.ZoomImageActivity;
import pitb.gov.labore.ralbevia.dto.SiteImage;

/**
 * A map image of the site images dialog: a tap opens the zoom screen once, until the
 * "is_clicked_zoom" flag is reset.
 */
public class SiteImageViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ImageView siteImage;

    public SiteImageViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        siteImage = (ImageView) itemView.findViewById(R.id.iv_site_map);
    }

    public void bind(Object item) {
        // The cast is unchecked, so bind expects a SiteImage, and anything else throws
        // ClassCastException.
        final SiteImage image = (SiteImage) item;
        ImageLoaderHelper.displayImage(siteImage, image.getSiteImage());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppPreference.getBoolean(context, "is_clicked_zoom")) {
                    // The flag is stored before the activity starts, so a quick second tap finds
                    // it set and opens nothing.
                    AppPreference.putBoolean(context, true, "is_clicked_zoom");
                    Intent intent = new Intent(context, ZoomImageActivity.class);
                    intent.putExtra("url", image.getSiteImage());
                    context.startActivity(intent);
                }
            }
        });
    }
}
