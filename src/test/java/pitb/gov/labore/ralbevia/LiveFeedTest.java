/*
 * Exercises the live feed page of the ItuArt screen and the image picker helper under Robolectric.
 * openFeed opens the page and keeps the host activity in the itu field, so later steps can read
 * the activities it started for a result. The feed tests then walk the add-post path: permission
 * request, settings detour, camera capture, crop, confirm dialog and the upload that arrives under
 * RECEIVED. The last test calls the picker's result handler directly with a fake content cursor to
 * see which results it ignores, copies or rewrites.
 */
package pitb.gov.labore.ralbevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.orm.SugarRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import app.media.ImagePaths;
import app.media.ImagePickerUtility;
import pitb.gov.labore.ralbevia.activities.CropperActivity;
import pitb.gov.labore.ralbevia.activities.ItuArtActivity;
import pitb.gov.labore.ralbevia.dto.Feed;
import pitb.gov.labore.ralbevia.fragments.LiveFeedsFragment;

@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest extends TestSupport {

    /**
     * These are the feed rows' texts in order: an add-post entry, then one time label per server
     * photo, earliest first.
     */
    static final List<String> FEED = Arrays.asList("Add post", "2018-02-17 11:30", "2018-02-17 16:05", "2018-02-24 10:45");
    ItuArtActivity itu;

    LiveFeedsFragment openFeed() {
        itu = start(ItuArtActivity.class, new Intent());
        // Page 1 of the pager holds the live feed. Its adapter is set only after loading, so the
        // wait keeps callers from seeing a page that is not yet built.
        LiveFeedsFragment feed = (LiveFeedsFragment) itu.pagerAdapter.getItem(1);
        waitFor(() -> feed.feedsAdapter != null);
        return feed;
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    IntentForResult next(Activity from) {
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /**
     * Writes a blank bitmap of the given size and format at quality 90, creating any missing
     * parent folders, and returns the same File. Tests use it to put an image where the app
     * expects one.
     */
    static File image(File file, Bitmap.CompressFormat format, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    static boolean isJpeg(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // A JPEG file starts with the bytes FF D8, which tells a re-encoded file apart from the
        // PNGs the tests write. Files of two bytes or fewer count as not JPEG.
        return bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
    }

    static List<File> received() {
        // listFiles returns null when the feeds folder does not exist yet, and that case becomes
        // an empty list.
        File[] files = new File(RECEIVED, "feeds").listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    @Test
    public void feedListsTheServersPhotosStoresThemAndShowsThemOffline() throws Exception {
        useServer();
        assertEquals(FEED, texts(openFeed().rootView));
        // The three server photos are also stored locally, so reopening the page offline must give
        // the same rows from the store.
        assertEquals(3, SugarRecord.count(Feed.class));
        setOffline();
        assertEquals(FEED, texts(openFeed().rootView));
    }

    @Test
    public void addPostAsksForPermissionsADenialOffersSettingsAndGrantedShowsTheChooser() throws Exception {
        useServer();
        LiveFeedsFragment feed = openFeed();
        feed.addPostView.performClick();
        IntentForResult ask = next(itu);
        // Without the permissions, the click requests them with code 10 and does not open the
        // chooser yet, which is why the dialog is still null.
        assertEquals(10, ask.requestCode);
        assertArrayEquals(feed.permissions, ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertNull(feed.dialog);

        // When both permissions are denied, a settings dialog appears. Its message is the
        // rationale text followed by each requested permission on its own line, each ending with a
        // newline.
        feed.onRequestPermissionsResult(10, feed.permissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(itu.getString(R.string.title_settings_dialog), shadowOf(settings).getTitle());
        assertEquals(itu.getString(R.string.rationale_ask_again) + "\n" + String.join("\n", feed.permissions) + "\n",
                shadowOf(settings).getMessage());
        // The positive button opens this app's details page in system settings, started for a
        // result so the return can be handled.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        IntentForResult toSettings = next(itu);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.intent.getAction());

        // Permissions are granted before the return is delivered. Even a cancelled result then
        // shows the returned toast and the source chooser, which has a camera option.
        grant();
        shadowOf(itu).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(itu.getString(R.string.returned_from_app_settings_to_activity), ShadowToast.getTextOfLatestToast());
        assertTrue(feed.dialog.isShowing());
        assertTrue(feed.dialog.getCustomView().findViewById(R.id.ll_camera) != null);
        // Choosing the file option dismisses the chooser and starts a gallery pick with request
        // code 2.
        feed.fileLayout.performClick();
        assertFalse(feed.dialog.isShowing());
        IntentForResult pick = next(itu);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
    }

    @Test
    public void cameraPictureIsSavedCroppedConfirmedAndUploaded() throws Exception {
        useServer();
        grant();
        LiveFeedsFragment feed = openFeed();
        feed.addPostView.performClick();
        feed.cameraLayout.performClick();
        IntentForResult capture = next(itu);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is told to write into the file named by EXTRA_OUTPUT. The test writes a 400
        // by 300 PNG there itself before reporting success.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String photo = image(new File(output.getPath()), Bitmap.CompressFormat.PNG, 400, 300).getPath();
        shadowOf(itu).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // After the capture result, the file at the same path is a JPEG, so the picture is
        // re-encoded in place before cropping.
        assertTrue(isJpeg(photo));

        IntentForResult toCrop = next(itu);
        // The next screen is the cropper, started with request code 100 and the capture Uri in its
        // cropper extra.
        assertEquals(100, toCrop.requestCode);
        assertEquals(output, toCrop.intent.getParcelableExtra("cropper"));
        CropperActivity cropper = start(CropperActivity.class, toCrop.intent);
        IntentForResult crop = next(cropper);
        // The cropper in turn starts the crop library's own activity. The test runs that activity
        // and feeds its result back as an accepted crop.
        assertEquals(6709, crop.requestCode);
        Activity cropScreen = Robolectric.buildActivity(com.soundcloud.android.crop.CropImageActivity.class, crop.intent).setup().get();
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        shadowOf(cropper).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        // The cropper finishes with RESULT_OK and an output file whose bitmap is square, even
        // though the capture was 400 by 300.
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        File square = new File(com.soundcloud.android.crop.Crop.getOutput(shadowOf(cropper).getResultIntent()).getPath());
        Bitmap bitmap = BitmapFactory.decodeFile(square.getPath());
        assertEquals(bitmap.getWidth(), bitmap.getHeight());

        // Handing the cropper's result back to the feed screen raises a confirm dialog before
        // anything is uploaded.
        shadowOf(itu).receiveResult(toCrop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to post photo", shadowOf(confirm).getMessage());
        // Files received before the upload are removed from the comparison. Exactly one new file
        // must appear, and it must match the cropped file byte for byte.
        List<File> before = received();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends once the progress dialog exists and has been dismissed; its progress must
        // then read 100.
        waitFor(() -> feed.progressDialog != null && !feed.progressDialog.isShowing());
        assertEquals("Photo is posted successfully.\nPhoto will appear in Live feed as soon as they are approved.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(100, feed.progressDialog.getProgress());
        assertFalse(feed.progressDialog.isShowing());
        List<File> got = received();
        got.removeAll(before);
        assertEquals(1, got.size());
        assertArrayEquals(Files.readAllBytes(square.toPath()), Files.readAllBytes(got.get(0).toPath()));
    }

    @Test
    public void failedUploadShowsItsMessage() throws Exception {
        useServer();
        LiveFeedsFragment feed = openFeed();
        File photo = image(new File(LaboreRalbeviaApplication.getStorageDir(), "cropped.jpg"), Bitmap.CompressFormat.JPEG, 50, 50);
        // The photo is written while the server is up, and only then is the server switched off,
        // so only the upload itself fails.
        useNoServer();
        // onImageSelected is called directly, which skips capture and crop and goes straight to
        // the confirm dialog.
        feed.onImageSelected(Uri.fromFile(photo));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure toast carries the error text, which names the local address the upload
        // tried. The progress dialog must be dismissed on failure too.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertFalse(feed.progressDialog.isShowing());
    }

    /**
     * Builds a one-row media cursor holding an id and a _data path. Passing a null path gives a
     * row with no file.
     */
    static RoboCursor cursor(String path) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList("_id", "_data"));
        cursor.setResults(new Object[][] {{7L, path}});
        return cursor;
    }

    @Test
    public void pickerResultBranchesAndSaving() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // The callback records each result as the path and the Uri joined by a space, so one list
        // shows both what was reported and how many times.
        ImagePickerUtility picker = new ImagePickerUtility(activity, null, null, (path, uri) -> picked.add(path + " " + uri));
        String source = image(new File(ImagePaths.imagesDir(), "source.png"), Bitmap.CompressFormat.PNG, 40, 20).getPath();
        Uri gallery = Uri.parse("content://gallery.example/images/7");
        shadowOf(activity.getContentResolver()).setCursor(gallery, cursor(source));
        Intent data = new Intent().setData(gallery);
        // A cancelled result, the unknown request code 3, and a null Intent are each ignored
        // without a callback.
        picker.onActivityResult(2, Activity.RESULT_CANCELED, data);
        picker.onActivityResult(3, Activity.RESULT_OK, data);
        picker.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(0, picked.size());
        // A successful gallery pick is copied into the picker's images folder as a new JPEG, and
        // the source PNG is left as it was. The callback reports the copy's path together with the
        // original content Uri.
        picker.onActivityResult(2, Activity.RESULT_OK, data);
        assertEquals(1, picked.size());
        String saved = picked.get(0).split(" ")[0];
        assertEquals(gallery.toString(), picked.get(0).split(" ")[1]);
        assertTrue(saved.startsWith(ImagePaths.imagesDirPath()) && !saved.equals(source) && isJpeg(saved) && !isJpeg(source));

        Uri missing = Uri.parse("content://gallery.example/images/8");
        shadowOf(activity.getContentResolver()).setCursor(missing, cursor(null));
        // A cursor row with a null path gives no callback and leaves imagePath null.
        picker.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(missing));
        assertEquals(1, picked.size());
        assertNull(picker.imagePath);

        // Capture uses request code 1 and an imageUri chosen by the picker. The test writes a 40
        // by 20 JPEG at that Uri's path and tags it with EXIF orientation 6, a quarter turn.
        picker.handleSource(ImagePickerUtility.ImageSource.CAPTURE_IMAGE_REQUEST);
        assertEquals(1, next(activity).requestCode);
        String photo = image(new File(picker.imageUri.getPath()), Bitmap.CompressFormat.JPEG, 40, 20).getPath();
        ExifInterface exif = new ExifInterface(photo);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        picker.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(photo + " " + picker.imageUri, picked.get(1));
        Bitmap rotated = BitmapFactory.decodeFile(photo);
        // The file is rewritten at the same path and now decodes as 10 wide by 20 tall, though it
        // was written wider than tall.
        assertEquals(Arrays.asList(10, 20), Arrays.asList(rotated.getWidth(), rotated.getHeight()));
        // A provider's Uri names the file by a path of its own, not the file's.
        picker.imageUri = Uri.parse("content://pitb.gov.labore.ralbevia.provider/images/" + new File(photo).getName());
        // Even after the Uri changes, the callback still reports the file's own path, now paired
        // with the new Uri.
        picker.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(photo + " " + picker.imageUri, picked.get(2));

        // With invalid image data no longer allowed, the garbage file cannot be decoded, yet the
        // callback still fires, making three results.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(new File(photo).toPath(), "not an image".getBytes());
        picker.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(3, picked.size());
    }
}
