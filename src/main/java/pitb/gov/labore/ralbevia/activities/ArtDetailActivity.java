/*
 * Shows one artwork passed in the launching intent. onCreate binds the views, reads the serialized
 * ArtWork from the "art" extra, titles the toolbar with the art name, fills four text fields and
 * loads the image. Each text field shows "N/A" when its value is null or empty, and the title
 * falls back to "Art Detail" when no artwork arrives. onDestroy writes false to the "is_clicked"
 * preference.
 */
package pitb.gov.labore.ralbevia.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.AppPreference;
import app.media.ImageLoaderHelper;

import pitb.gov.labore.ralbevia.BaseActivity;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.ArtWork;

public class ArtDetailActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public ImageView artImage;
    public TextView mediumText, artDescriptionText, artistNameText, artistDescriptionText;
    public ArtWork artWork;
    public String defaultTitle = "Art Detail";
    /**
     * Kept so that onDestroy can write the preference through this context.
     */
    public Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_detail);
        initViews();
        // Must run before setupToolbar and populateViews, which both read artWork.
        loadArtWorkFromIntent();
        setupToolbar();
        populateViews();
    }

    public final void loadArtWorkFromIntent() {
        if (getIntent() != null) {
            // If the "art" extra is missing, artWork stays null, so the screen shows the default
            // title and leaves the layout's own view contents.
            artWork = (ArtWork) getIntent().getSerializableExtra("art");
        }
    }

    public void initViews() {
        activityContext = this;
        toolbar = findViewById(R.id.toolbar);
        artImage = findViewById(R.id.iv_image);
        mediumText = findViewById(R.id.tv_medium);
        artistNameText = findViewById(R.id.tv_artist_name);
        artDescriptionText = findViewById(R.id.tv_art_des);
        artistDescriptionText = findViewById(R.id.tv_artist_des);
    }

    public final void setupToolbar() {
        try {
            // A null artWork takes the "Art Detail" fallback title.
            if (artWork != null) {

                toolbar.setTitle(artWork.getArtName());
            } else
                toolbar.setTitle(defaultTitle);

            toolbar.setTitleTextColor(Color.WHITE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void populateViews() {
        // With no artwork, the views keep whatever the layout sets.
        if (artWork != null) {

            // For example, a medium of "" or null shows "N/A", while "Oil on canvas" is shown as
            // is; the three checks below follow the same rule.
            if (artWork.getMedium() != null && !artWork.getMedium().equalsIgnoreCase("")) {
                mediumText.setText(artWork.getMedium());
            } else
                mediumText.setText("N/A");

            if (artWork.getArtistName() != null && !artWork.getArtistName().equalsIgnoreCase("")) {
                artistNameText.setText(artWork.getArtistName());
            } else
                artistNameText.setText("N/A");

            if (artWork.getArtDescription() != null && !artWork.getArtDescription().equalsIgnoreCase("")) {
                artDescriptionText.setText(artWork.getArtDescription());
            } else
                artDescriptionText.setText("N/A");

            if (artWork.getArtistDescription() != null && !artWork.getArtistDescription().equalsIgnoreCase("")) {
                artistDescriptionText.setText(artWork.getArtistDescription());
            } else
                artistDescriptionText.setText("N/A");


            // No placeholder is shown, so the image view stays empty until the load completes.
            ImageLoaderHelper.displayImageNoPlaceholder(artImage, artWork.getArtImage());

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, resetting the "is_clicked" preference to false however the screen
        // was left.
        AppPreference.putBoolean(activityContext,false, "is_clicked");
    }
}
