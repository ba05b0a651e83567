// Stand-in for a map marker: title, icon and a tag.
package c.c.a.a.k.j;

public final class c_2 {

    private final String title;
    private final int icon;
    private Object tag;

    public c_2(d_2 options) {
        title = options.title;
        icon = options.icon == null ? 0 : options.icon.resId;
    }

    public void a(Object tag) {
        this.tag = tag;
    }

    public Object a() {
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
