/*
 * Shows a partner group: the title text over a nested horizontal RecyclerView of its logos. On
 * each bind that list's adapter is replaced with one built from the group's item list.
 */
package app.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.ralbevia.adapters.PartnerDetailAdapter;
import app.ralbevia.mobile.core.models.PartnerGroup;
import pitb.gov.labore.ralbevia.R;

/**
 * One partner group: its title over its logos in a horizontal list.
 */
public class PartnerListViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public TextView titleText;
    public RecyclerView logosRecyclerView;

    public PartnerListViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        titleText = (TextView) view.findViewById(R.id.tv_partner_group);
        logosRecyclerView = (RecyclerView) view.findViewById(R.id.rv_partner_logos);
        // The layout manager is set once here because the holder is reused across groups; only the
        // adapter changes on each bind.
        logosRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void bind(Object item) {
        // Items that are not a PartnerGroup are ignored.
        if (item instanceof PartnerGroup) {
            PartnerGroup group = (PartnerGroup) item;
            titleText.setText(group.getTitle());
            logosRecyclerView.setAdapter(new PartnerDetailAdapter(group.getItems(), context));
        }
    }
}
