/*
 * Shows one bundled partner logo. bind sets the image from the item's drawable resource id and
 * uses its title as the content description that accessibility services read.
 */
package app.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.ralbevia.mobile.core.models.DrawableItem;
import pitb.gov.labore.ralbevia.R;

/**
 * One bundled logo.
 */
public class DrawableViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ImageView logoImage;

    public DrawableViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        logoImage = (ImageView) view.findViewById(R.id.iv_partner_logo);
    }

    public void bind(Object item) {
        // Items that are not a DrawableItem are skipped, which leaves the previous logo in a
        // recycled row.
        if (item instanceof DrawableItem) {
            DrawableItem drawableItem = (DrawableItem) item;
            logoImage.setImageResource(drawableItem.getDrawable());
            logoImage.setContentDescription(drawableItem.getTitle());
        }
    }
}
