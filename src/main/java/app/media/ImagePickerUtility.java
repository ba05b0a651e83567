/*
 * Gets an image from the camera (request code 1) or from a gallery app (request code 2). The
 * request is launched through the fragment when one is set, otherwise through the activity. The
 * host must forward its onActivityResult here. That method works out the source file, and
 * saveBitmap decodes it at half size, rotates it by EXIF and writes it as JPEG. setImageResult
 * then stores the result and calls the callback. imageUri and imagePath are shared between the
 * launch step and the result step, so the same instance must handle both.
 */
package app.media;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;

public class ImagePickerUtility {

    public Activity activity;
    public Fragment fragment;
    /**
     * captureImage sets this before launching the camera, and handleGalleryResult sets it for a
     * pick. A capture result cannot be handled while it is null. It is passed unchanged to the
     * callback.
     */
    public Uri imageUri;
    public ImageSource source;
    public ImagePickCallback callback;
    /**
     * imagePath is the source file to decode. outputPath is where the re-encoded JPEG goes: the
     * same file for a capture, a new file for a gallery pick.
     */
    public String thumbPath, imagePath,outputPath;
    public enum ImageSource {
        CAPTURE_IMAGE_REQUEST, CHOOSE_IMAGE_REQUEST
    }

    public interface ImagePickCallback {
        void onImagePicked(String imagePath, Uri imageUri);
    }

    /**
     * A non-null source launches its request right away. With a null source the caller can call
     * handleSource later.
     */
    public ImagePickerUtility(Activity activity, Fragment fragment, ImageSource source, ImagePickCallback callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        this.source = source;
        this.ensureThumbDir();
        if (this.source != null) {
            this.handleSource(source);
        }

    }

    public void handleSource(ImageSource source) {
        switch(source) {
            case CAPTURE_IMAGE_REQUEST:
                this.captureImage();
                break;
            case CHOOSE_IMAGE_REQUEST:
                this.pickFromGallery();
                break;
        }
    }

    public final void launchIntentViaFragment(Intent it, int id) {
        this.fragment.startActivityForResult(it, id);
    }

    public String newImageFileName() {
        String unique = String.valueOf(System.currentTimeMillis() / 1000L);
        return "image_" + unique + ".jpg";
    }

    public final void pickFromGallery() {
        Intent it = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        it.setType("image/*");
        PackageManager packageManager = this.activity.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(it, 0);
        int size = list.size();
        for(int i = 0; i < size; ++i) {
            ResolveInfo resolveInfo = list.get(i);
            ActivityInfo info = resolveInfo.activityInfo;
            // The first package in resolver order that matches one of these gallery names is
            // pinned as the intent's target. If none matches, the system resolves the intent
            // itself.
            if(info.packageName.contains("com.google.android.gallery") || info.packageName.contains("com.htc.album") || info.packageName.contains("android.gallery3d")) {
                it.setClassName(info.packageName, info.name);
                break;
            }
        }

        if(this.fragment != null) {
            this.launchIntentViaFragment(it, 2);
        } else {
            this.launchIntent(it, 2);
        }

    }

    public final File getImageFile()
    {

        // The file is named image_<seconds>.jpg, unlike newImagePath's <seconds>.jpg. On Android N
        // and later, captureImage builds the provider Uri from this name.
        return new File(ImagePaths.imagesDirPath(), this.newImageFileName());

    }

    public final void ensureThumbDir() {
        // The thumbs folder is created only when thumbPath is non-null.
        if(this.thumbPath != null) {
            File file = new File(ImagePaths.thumbsDirPath(), "");
            file.mkdirs();
        }

    }

    public final void launchIntent(Intent it, int id) {
        this.activity.startActivityForResult(it, id);
    }

    public static Bitmap decodeRotatedBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half width and half height. For example, a 4000x3000 photo
        // comes back as 2000x1500.
        opts.inSampleSize = 2;
        Bitmap bm = BitmapFactory.decodeFile(path, opts);

        try {
            // rotate according to the EXIF orientation
            ExifInterface exif = new ExifInterface(path);
            // A missing orientation tag reads as normal. Normal and every value not matched below
            // leave rotate at 0, so the bitmap is returned as decoded.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotate;
            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    rotate = 0;
            }

            if (rotate != 0) {
                int dimW = bm.getWidth();
                int dimH = bm.getHeight();
                Matrix mtx = new Matrix();
                mtx.preRotate(rotate);
                // A 90 or 270 degree rotation swaps the dimensions, so 2000x1500 becomes
                // 1500x2000.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, dimW, dimH, mtx, false);
                // the rotated bitmap is returned even if recycling the original fails
                Bitmap original = bm;
                bm = rotatedBitmap;
                original.recycle();
            }
        } catch (Exception ex) {
            // Exceptions raised here are logged, and the bitmap is returned as decoded. That
            // bitmap is null if BitmapFactory could not decode the file.
            DebugHelper.logException(ex);
        }

        return bm;
    }

    public final void captureImage() {
        Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
        File path = ImagePaths.imagesDir();
        if(!path.exists()) {
            path.mkdirs();
        }

        File file = new File(ImagePaths.newImagePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity,
                    LaboreRalbeviaApplication.getInstance().getPackageName() + ".provider",
                    getImageFile());
        } else {
            imageUri = Uri.fromFile(file);
        }
        it.putExtra("return-data", true);
        // "output" is the MediaStore extra that tells the camera app where to write the full
        // image, so the result is read from imageUri, not from the returned intent.
        it.putExtra("output", this.imageUri);
        if(this.fragment != null) {
            this.launchIntentViaFragment(it, 1);
        } else {
            this.launchIntent(it, 1);
        }

    }

    /**
     * Only Activity.RESULT_OK counts; cancelled results and other request codes are ignored. A
     * NullPointerException, such as from a null intent or imageUri, is logged and ends the call
     * with no callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent it) {
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode != 2 && requestCode != 1) {
                return;
            }
            try {
                if (requestCode == 2) {
                    this.handleGalleryResult(it);
                } else if (requestCode == 1) {
                    // The capture file lies in the images folder under the Uri's last segment; a
                    // provider Uri's path is not a file path.
                    this.imagePath = new File(ImagePaths.imagesDir(), this.imageUri.getLastPathSegment()).getPath();
                }

                // A gallery pick whose path could not be resolved leaves both fields null, so
                // nothing is saved and no callback runs.
                if (this.imagePath != null && this.imageUri != null) {
                    this.saveBitmap(requestCode);

                }
            }catch (NullPointerException e){
                DebugHelper.logException("ImagePickerUtility", e);
            }
        }

    }

    public final String resolveUriPath(String uri) {
        if(uri.contains("content://")) {
            Uri selectedImage = Uri.parse(uri);
            String[] filePathColumn = new String[]{"_id", "_data"};
            Cursor cursor = this.activity.managedQuery(selectedImage, filePathColumn, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            uri = cursor.getString(column_index);
        }

        return uri;
    }

    public final void setImageResult(String imagePath, Uri imageUri) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        if(this.callback != null) {
            this.callback.onImagePicked(imagePath, imageUri);
        }

    }

    public final void handleGalleryResult(Intent it) {
        Uri selectedImage = it.getData();
        // A result intent with no data Uri throws NullPointerException here, and onActivityResult
        // catches it.
        String path = this.resolveUriPath(selectedImage.toString());
        if(path != null) {
            this.imageUri = selectedImage;
            this.imagePath = path;
        } else {
            this.imageUri = null;
            this.imagePath = null;
        }

    }

    public final void saveBitmap(int requestCode) {
        try {
            Bitmap bitmap = decodeRotatedBitmap(this.imagePath);
           this.outputPath = this.imagePath;
            // A gallery pick goes to a new file so the gallery's own file is not replaced. A
            // capture is re-encoded over the file the camera wrote.
            if(requestCode == 2) {
                this.outputPath = ImagePaths.newImagePath();
            }

            File path = ImagePaths.imagesDir();
            if (!path.exists()) {
                path.mkdirs();
            }

            File file = new File(this.outputPath);
            if(!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG quality 50, applied to the half-size decode, makes the stored file much
                // smaller than the camera's original.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            }
            bitmap.recycle();
            // The callback receives the written path and the source Uri: the provider or file Uri
            // for a capture, the content Uri for a gallery pick.
            this.setImageResult(this.outputPath, this.imageUri);
        } catch (IOException ioe) {
            DebugHelper.logException("ImagePickerUtility", ioe);
        }catch (NullPointerException e){
            DebugHelper.logException("ImagePickerUtility", e);
        }

    }
}
