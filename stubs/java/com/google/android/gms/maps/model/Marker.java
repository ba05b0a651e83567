// Stand-in for Play services maps' Marker, a map marker: title, icon and a tag.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String title;
    private final int icon;
    private Object tag;

    public Marker(MarkerOptions options) {
        title = options.title;
        icon = options.icon == null ? 0 : options.icon.resId;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /** The icon's drawable resource id, 0 for none. */
    public int getIcon() {
        return icon;
    }
}
