/*
 * Pairs a group title with the caller's item list, which is stored as given, not copied, so later
 * changes to that list show here.
 */
package app.ralbevia.mobile.core.models;

import java.util.ArrayList;

/**
 * A titled group of partner logos (DrawableItem entries).
 */
public class PartnerGroup {

    public String title;
    public ArrayList<Object> items;

    public PartnerGroup(String title, ArrayList<Object> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Object> getItems() {
        return items;
    }
}
