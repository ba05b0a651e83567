/*
 * Builds paths under a fixed hidden folder on external storage for full images and thumbnails.
 * newImagePath names a JPEG after the current Unix time in seconds, so two calls within the same
 * second return the same path.
 */
package app.media;

import android.os.Environment;

import java.io.File;

public class ImagePaths {

    public static File imagesDir() {
        return new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.example.artshow/.files/.images/");
    }

    public static String imagesDirPath() {
        return Environment.getExternalStorageDirectory().toString() + "/Android/data/com.example.artshow/.files/.images/";
    }

    public static String newImagePath() {
        return Environment.getExternalStorageDirectory().toString() + "/Android/data/com.example.artshow/.files/.images/" + (System.currentTimeMillis() / 1000) + ".jpg";
    }

    public static String thumbsDirPath() {
        return Environment.getExternalStorageDirectory() + "/Android/data/com.example.artshow/.files/.thumbs/";
    }

}
