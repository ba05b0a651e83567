/*
 * Shows one image full screen with pinch zoom, under a toolbar titled "Site Map" that has an up
 * arrow. onCreate fixes the order of steps: bind the views, read the image address from the "url"
 * intent extra, set up the toolbar, then hand the image to ImageLoaderHelper. When the screen is
 * destroyed it writes false for the "is_clicked_zoom" preference through AppPreference.
 */
package pitb.gov.labore.ralbevia.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.media.AppPreference;

import app.media.ImageLoaderHelper;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import pitb.gov.labore.ralbevia.BaseActivity;
import pitb.gov.labore.ralbevia.R;

public class ZoomImageActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public Toolbar toolbar;
    public String title = "Site Map";
    public ImageViewTouch imageView;
    public String url;

    /**
     * url stays null when the intent has no "url" extra, and loadImage then receives null.
     */
    public final void loadUrlFromIntent() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }
    }

    @Override
    public void onClick(View v) {

        v.getId();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        // bindViews must run first because setupToolbar and loadImage use toolbar and imageView,
        // and onDestroy uses the context set there.
        bindViews();
        loadUrlFromIntent();
        setupToolbar();
        loadImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppPreference.putBoolean(context, false, "is_clicked_zoom");
    }

    public void bindViews() {
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imageView = (ImageViewTouch) findViewById(R.id.iv_img);
        // FIT_TO_SCREEN makes the image fit the view when it is first shown.
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    public final void setupToolbar() {
        // Any failure while setting up the action bar is printed and ignored, so the image still
        // loads afterwards.
        try {
            toolbar.setTitle(title);
            toolbar.setTitleTextColor(Color.WHITE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void loadImage() {
        ImageLoaderHelper.displayImageNoPlaceholder(imageView, url);
    }
}
