/*
 * Shows remote images in ImageViews through the Universal Image Loader singleton, with memory and
 * disk caching and EXIF-aware orientation. Each display method first rebuilds the shared
 * displayOptions field with its own placeholder images and then passes it to ImageLoader. Each one
 * also passes a listener that clears the view's background on success; displayImage's listener
 * also sets the default image as the background on failure.
 */
package app.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import pitb.gov.labore.ralbevia.R;

public class ImageLoaderHelper {

    /**
     * Every build call overwrites this field, so it holds whichever set was built last. The
     * display methods rebuild it just before they use it instead of relying on its current value.
     */
    public static DisplayImageOptions displayOptions;

    public static void displayImage(ImageView imageView, String url) {
        buildDisplayOptions();
        ImageLoader.getInstance().displayImage(url, imageView, displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String s,
                                        View view,
                                        FailReason failReason) {
                // The failure background sits behind the site_image_bg fail image that these
                // options show. It stays until a later successful load into the same view clears
                // it.
                super.onLoadingFailed(s, view, failReason);
                ((ImageView) view).setBackgroundResource(R.drawable.defaultimage);
            }

            @Override
            public void onLoadingStarted(String s, View view) {
            }

            // Resource id 0 removes any background, which undoes a failure background left on a
            // reused view by an earlier load.
            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                ((ImageView) view).setBackgroundResource(0);
            }
        });

    }

    public static void displayImageNoPlaceholder(ImageView imageView, String url) {
        // These options already show defaultimage for an empty URI or a failure, so this listener
        // sets no failure background.
        buildPlainDisplayOptions();
        ImageLoader.getInstance().displayImage(url, imageView, displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                ((ImageView) view).setBackgroundResource(0);
            }
        });

    }

    /**
     * Uses the same flags as buildPlainDisplayOptions. Only the images passed to
     * showImageForEmptyUri and showImageOnFail differ: site_image_bg here, defaultimage there.
     */
    public static DisplayImageOptions buildDisplayOptions() {
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.cacheInMemory(true);
        b.cacheOnDisk(true);
        b.showImageOnLoading(R.mipmap.site_image_bg);
        b.showImageForEmptyUri(R.mipmap.site_image_bg);
        b.showImageOnFail(R.mipmap.site_image_bg);
        b.considerExifParams(true);
        // Clearing the view before loading keeps a reused ImageView from showing its previous
        // image while the new one loads.
        b.resetViewBeforeLoading(true);

        displayOptions = b.build();
        return displayOptions;
    }

    public static DisplayImageOptions buildPlainDisplayOptions() {
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
        b.cacheInMemory(true);
        b.cacheOnDisk(true);
        b.showImageOnLoading(R.mipmap.site_image_bg);
        b.showImageForEmptyUri(R.drawable.defaultimage);
        b.showImageOnFail(R.drawable.defaultimage);
        b.considerExifParams(true);
        b.resetViewBeforeLoading(true);

        displayOptions = b.build();
        return displayOptions;
    }

}
