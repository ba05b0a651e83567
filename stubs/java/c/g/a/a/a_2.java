// Stand-in for an image-crop library's entry point: starts CropImageActivity and reads its result.
package c.g.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    public static final int REQUEST_CROP = 6709;
    static final String EXTRA_SQUARE = "square";
    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_ERROR = "error";

    private final Intent intent = new Intent();

    private a_2(Uri source, Uri destination) {
        intent.setData(source);
        intent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static a_2 a(Uri source, Uri destination) {
        return new a_2(source, destination);
    }

    /** Crop to a square. */
    public a_2 a() {
        intent.putExtra(EXTRA_SQUARE, true);
        return this;
    }

    public void a(Activity activity) {
        intent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The cropped image's Uri. */
    public static Uri b(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    /** The error of a failed crop (result code 404). */
    public static Throwable a(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
