// Stand-in for android-crop's CropImageActivity: crops the source (the intent's data) to its centre square, or keeps it whole, and writes a JPEG to the "output" Uri.
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops at once, with no crop frame for the user to drag and no way to cancel as in the library's
 * activity, then finishes with RESULT_OK or, on any exception, RESULT_ERROR.
 */
public class CropImageActivity extends Activity {
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        setContentView(view);
        Uri output = getIntent().getParcelableExtra(Crop.EXTRA_OUTPUT);
        try {
            Bitmap cropped = crop(getIntent().getData(), getIntent().getBooleanExtra(Crop.EXTRA_SQUARE, false));
            OutputStream out = getContentResolver().openOutputStream(output);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            view.setImageBitmap(cropped);
            setResult(RESULT_OK, new Intent().putExtra(Crop.EXTRA_OUTPUT, output));
        } catch (Exception e) {
            setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap crop(Uri source, boolean square) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(source, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        int sample = 1;
        while (Math.min(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap full = decode(source, opts);
        if (full == null) {
            throw new IOException("Cannot decode " + source);
        }
        if (!square) {
            return full;
        }
        int side = Math.min(full.getWidth(), full.getHeight());
        return Bitmap.createBitmap(full, (full.getWidth() - side) / 2, (full.getHeight() - side) / 2, side, side);
    }

    private Bitmap decode(Uri source, BitmapFactory.Options opts) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }
}
