/*
 * Crops an image to a square using the Crop library. onCreate reads a Uri from the "cropper" extra
 * and, when one is present, starts a crop that writes to cropped.jpg in the application's storage
 * directory. onActivityResult passes crop results to handleCropResult. On success it returns
 * RESULT_OK with the crop's intent; on error it shows the message and returns RESULT_CANCELED.
 */
package pitb.gov.labore.ralbevia.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;

import java.io.File;

import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;

public class CropperActivity extends Activity {
    public Uri sourceUri;
    public ImageView resultImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        initViews();
        loadIntentUri();
    }

    public void loadIntentUri() {
        if (getIntent() != null) {
            // With no Uri, no crop starts and the activity stays open on its empty layout.
            sourceUri = getIntent().getParcelableExtra("cropper");
            if (sourceUri != null) {
            resultImage.setImageDrawable(null);
            startCrop(sourceUri);
            }
        }
    }

    public void initViews(){
        resultImage = (ImageView) findViewById(R.id.result_image);
    }

    public final void startCrop(Uri uri) {
        // The output name is fixed, so each crop overwrites the previous cropped.jpg. Relies on
        // the application having set its storage directory in onCreate.
        Crop crop = Crop.of(uri, Uri.fromFile(new File(LaboreRalbeviaApplication.getStorageDir(), "cropped.jpg")));
        // Forces a 1:1 aspect ratio.
        crop.asSquare();
        crop.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any other result, from any request, cancels and finishes, passing the data back; a
        // crop's error result (RESULT_ERROR) shows its message and then does the same.
        if (resultCode == RESULT_OK || resultCode == Crop.RESULT_ERROR) {
            // An OK or error result with any other request code matches no case, so the activity
            // neither sets a result nor finishes.
            switch (requestCode) {
                // crop request
                case Crop.REQUEST_CROP:
                    handleCropResult(resultCode, result);
                    break;
            }
        }else { setResult(RESULT_CANCELED, result);
            finish();
        }
    }

    public final void handleCropResult(int resultCode, Intent result) {

        if (resultCode == RESULT_OK) {
            // The crop's intent is forwarded unchanged, so the caller can read the output location
            // from it.
            setResult(RESULT_OK, result);
            finish();
        } else if (resultCode == Crop.RESULT_ERROR) {
            // crop error
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED, result);
            finish();
        }
    }
}
