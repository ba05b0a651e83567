/*
 * Sets up process-wide state when the app starts. attachBaseContext initialises the preference
 * store and Sugar ORM. onCreate then runs the Sugar setup again, calls initialize and initialises
 * the Facebook SDK. initialize stores this application in a static field, clears the last
 * location, builds the permission and storage managers, and calls setupStorage. setupStorage
 * points the image loader's disk cache at the images directory and creates the app's folders on
 * external storage. Other classes read these static fields, so they hold null until onCreate has
 * run.
 */
package pitb.gov.labore.ralbevia;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.facebook.FacebookSdk;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;

import app.media.AppPreference;
import pitb.gov.labore.ralbevia.storage.StorageManager;
import app.permission.PermissionManager;
import app.media.ImagePaths;

import java.io.File;

public class LaboreRalbeviaApplication extends Application {

    //location variables
    public static Location lastLocation;
    /**
     * Assigned in initialize; stays null until onCreate runs.
     */
    public static LaboreRalbeviaApplication instance;
    public static PermissionManager sessionManager;
    /**
     * Comes from ImagePaths.imagesDir(). It is the image loader's disk-cache root and the folder
     * where CropperActivity writes cropped.jpg.
     */
    public static File storageDir;
    /**
     * MIME types handed to the media scanner when the DCIM folder is first created.
     */
    public static final String[] mimeTypes = { "image/jpeg", "video/mp4" };




    public static StorageManager storage;

    public static File getStorageDir() {
        return storageDir;
    }

    public static Resources getAppResources() {
        // Throws NullPointerException if called before initialize has set instance.
        return instance.getResources();
    }

    public static LaboreRalbeviaApplication getInstance() {
        return instance;
    }

    public final void initialize() {
        // Must come first, because the next calls pass instance as their context.
        instance = this;
         lastLocation = null;
         sessionManager = PermissionManager.getInstance(instance);
         storage = StorageManager.create(instance, StorageManager.STORAGE_ROOT, StorageManager.STORAGE_NAME);
        setupStorage();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so preferences are ready before any other
        // startup code.
        AppPreference.init(base);
        SugarContext.init(base);
    }

    public void setupStorage() {
        // Must be set before the disk cache below is built, since UnlimitedDiskCache is rooted at
        // storageDir.
        storageDir = ImagePaths.imagesDir();

        // image loader init
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        builder.memoryCache(new WeakMemoryCache());
        // 50 * 1024 * 1024 = 52,428,800 bytes, which is 50 MB; the same figure is used for the
        // disk cache.
        builder.memoryCacheSize(50 * 1024 * 1024);
        builder.diskCache(new UnlimitedDiskCache(storageDir));
        builder.diskCacheSize(50 * 1024 * 1024);
        // ImageLoader is a process-wide singleton, so this configuration applies to every later
        // display call.
        ImageLoader.getInstance().init(builder.build());

        File f = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/pitb.gov.labore.ralbevia/.files/.images/");
        if (!f.exists()) {
            f.mkdirs();
        }

        File hidden = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/pitb.gov.labore.ralbevia/.files/");
        if (!hidden.exists()) {
            hidden.mkdirs();
        }

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Lahore Ralbevia");

        // The scan runs only when the folder is first created, so the media scanner is told once
        // rather than on every launch.
        if (!dir.exists()){
            dir.mkdirs();

            MediaScannerConnection.scanFile(this,
                    new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+"/Lahore Ralbevia" }, mimeTypes, null);
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        initialize();
        // Runs last, after the static state used by the rest of the app is in place.
        FacebookSdk.sdkInitialize(this);
    }
}
