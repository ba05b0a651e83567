// Stand-in for android-crop's Crop builder: starts CropImageActivity and reads its result.
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Crop {
    public static final int REQUEST_CROP = 6709;
    public static final int RESULT_ERROR = 404;
    static final String EXTRA_SQUARE = "square";
    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_ERROR = "error";

    private final Intent intent = new Intent();

    private Crop(Uri source, Uri destination) {
        intent.setData(source);
        intent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /** Crop to a square. */
    public Crop asSquare() {
        intent.putExtra(EXTRA_SQUARE, true);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The cropped image's Uri. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /** The error of a failed crop (result code RESULT_ERROR). */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
