/*
 * Renders one Gallery: its header date, formatted by AppUtil, above a grid view whose adapter is
 * rebuilt from the gallery's items on every bind.
 */
package app.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import app.ralbevia.adapters.GalleryAdapter;
import app.util.AppUtil;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.Gallery;
import pitb.gov.labore.ralbevia.utils.WrappedGridView;

/**
 * One event date of the art bazar: the formatted date over a grid of that date's items.
 */
public class GalleryViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public TextView dateText;
    public WrappedGridView galleryGrid;

    public GalleryViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        dateText = (TextView) view.findViewById(R.id.tv_gallery_date);
        galleryGrid = (WrappedGridView) view.findViewById(R.id.gv_gallery);
    }

    public void bind(Object item) {
        if (item instanceof Gallery) {
            Gallery gallery = (Gallery) item;
            dateText.setText(AppUtil.formatDate(gallery.getHeader()));
            // Copies the items into a new ArrayList<Object>, the type GalleryAdapter takes; a null
            // data list gives an empty grid instead of a crash.
            ArrayList<Object> items = new ArrayList<>();
            if (gallery.getData() != null) {
                items.addAll(gallery.getData());
            }
            // A new adapter on each bind keeps a recycled row from showing the grid of a previous
            // date.
            galleryGrid.setAdapter(new GalleryAdapter(context, items));
        }
    }
}
