package app.media;

import android.app.Activity;
import android.net.Uri;

public class WallpaperDownloader {

    /**
     * Nothing is shared unless the c.b.j0.e.a_2.c check passes for c.b.j0.d.f_2. The shared URI is
     * fixed.
     */
    public static void shareImage(Activity activity, String image, String message) {


        if (c.b.j0.e.a_2.c(c.b.j0.d.f_2.class)) {


            c.b.j0.d.f_2.b_2 builder = new c.b.j0.d.f_2.b_2();

            builder.d(message);
            builder.a(Uri.parse("http://wallpaper-gallery.net/images/natural-image-download/natural-image-download-2.jpg"));
            c.b.j0.e.a_2.a(activity, builder.a());

        }
    }
}
