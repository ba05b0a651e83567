package app.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import pitb.gov.labore.ralbevia.R;

public class ImageLoaderHelper {

    /**
     * Shared by both display methods and rebuilt on every call, so it holds whichever options were
     * built last.
     */
    public static c.d.a.b.c_2 displayOptions;

    public static void displayImage(ImageView imageView, String url) {
        buildDisplayOptions();
        // A failed load sets the default image as the background. A finished load clears the
        // background so it does not show behind the bitmap.
        c.d.a.b.d_2.b().a(url, imageView, displayOptions, new c.d.a.b.o.c_2() {
            @Override
            public void a(String s,
                          View view,
                          c.d.a.b.j.b_2 failReason) {
                super.a(s, view, failReason);
                ((ImageView) view).setBackgroundResource(R.drawable.defaultimage);
            }

            @Override
            public void a(String s, View view) {
            }

            @Override
            public void a(String s, View view, Bitmap bitmap) {
                ((ImageView) view).setBackgroundResource(0);
            }
        });

    }

    /**
     * This listener overrides no failure callback, so a failed load leaves the view's background
     * as it was.
     */
    public static void displayImageNoPlaceholder(ImageView imageView, String url) {
        buildPlainDisplayOptions();
        c.d.a.b.d_2.b().a(url, imageView, displayOptions, new c.d.a.b.o.c_2() {
            @Override
            public void a(String s, View view) {
            }

            @Override
            public void a(String s, View view, Bitmap bitmap) {
                ((ImageView) view).setBackgroundResource(0);
            }
        });

    }

    /**
     * Uses the same flags as buildPlainDisplayOptions. Only the images passed to b.a and b.b
     * differ: site_image_bg here, defaultimage there.
     */
    public static c.d.a.b.c_2 buildDisplayOptions() {
        c.d.a.b.c_2.b_2 b = new c.d.a.b.c_2.b_2();
        b.a(true);
        b.b(true);
        b.c(R.mipmap.site_image_bg);
        b.a(R.mipmap.site_image_bg);
        b.b(R.mipmap.site_image_bg);
        b.d(true);
        b.e(true);

        displayOptions = b.a();
        return displayOptions;
    }

    public static c.d.a.b.c_2 buildPlainDisplayOptions() {
        c.d.a.b.c_2.b_2 b = new c.d.a.b.c_2.b_2();
        b.a(true);
        b.b(true);
        b.c(R.mipmap.site_image_bg);
        b.a(R.drawable.defaultimage);
        b.b(R.drawable.defaultimage);
        b.d(true);
        b.e(true);

        displayOptions = b.a();
        return displayOptions;
    }

}
