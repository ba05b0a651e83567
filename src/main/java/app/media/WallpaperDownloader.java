package app.media;

import android.app.Activity;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class WallpaperDownloader {

    /**
     * Nothing is shared unless the ShareDialog.canShow check passes for ShareLinkContent. The shared URI is
     * fixed.
     */
    public static void shareImage(Activity activity, String image, String message) {


        if (ShareDialog.canShow(ShareLinkContent.class)) {


            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

            builder.setQuote(message);
            builder.setContentUrl(Uri.parse("http://wallpaper-gallery.net/images/natural-image-download/natural-image-download-2.jpg"));
            ShareDialog.show(activity, builder.build());

        }
    }
}
