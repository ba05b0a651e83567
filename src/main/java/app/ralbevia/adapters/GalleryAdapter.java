/*
 * ListView adapter built on BaseListAdapter that inflates row_gallery rows and stores an
 * ArtGalleryViewHolder in each row's tag. Recycled rows reuse that holder and skip inflation.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.viewholder.ArtGalleryViewHolder;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.ArtGallery;

public class GalleryAdapter extends BaseListAdapter {

    public Context context2;
    public GalleryAdapter(Context context, ArrayList<Object> objects) {
        super(context, 0, objects);
        context2 = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        ArtGalleryViewHolder holder;
        if (convertView == null) {
            // Uses the inflater set in the base constructor, so the context given there must not
            // be null.
            view = inflater.inflate(R.layout.row_gallery, parent, false);
            holder = new ArtGalleryViewHolder(context2 ,view);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ArtGalleryViewHolder) view.getTag();
        }
        // Each element must be an ArtGallery, or the cast throws ClassCastException.
        ArtGallery gallery = (ArtGallery) items.get(position);
        holder.bind(gallery);


        return view;
    }

}
