package app.ralbevia.mobile.core.models;

/**
 * One bundled picture (a partner logo) with its caption.
 */
public class DrawableItem {

    public String title;
    public int drawable;

    public DrawableItem(String title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }
}
