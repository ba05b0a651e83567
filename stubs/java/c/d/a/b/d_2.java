// Stand-in for the image loader singleton; hands on to Universal Image Loader's ImageLoader.
package c.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 b() {
        return INSTANCE;
    }

    /** Initialises the loader; a later call replaces the earlier configuration. */
    public void a(e_2 config) {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.destroy();
        }
        loader.init(config.config);
    }

    public void a(String url, ImageView view, c_2 options, c.d.a.b.o.c_2 listener) {
        ImageLoader.getInstance().displayImage(url, view, options == null ? null : options.options, listener);
    }
}
