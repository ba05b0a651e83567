/*
 * Hosts the main screen: a drawer, a toolbar with a search box, and a pager of site list and map
 * pages built from the hotspot records returned by DBModel. Sites are loaded in onCreate and again
 * on each onResume. The pager and drawer listener are set up only when onLocationReady(true) runs,
 * after the location tracker reports that it can get a location. Search text filters sourceSites
 * by name and passes the matches to the two HotspotPagerCallback objects given through
 * setSiteAdapter and setMapSiteAdapter. showSiteBottomSheet shows one site and stores its views in
 * fields, so onClick and toggleBottomView act on the sheet shown last; from the sheet the user can
 * open directions, a share chooser, or a reusable dialog of site images.
 */
package pitb.gov.labore.ralbevia.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import app.ralbevia.adapters.ArtworkAdapter;
import app.ralbevia.adapters.MapListPagerAdapter;
import app.ralbevia.adapters.SiteMapAdapter;
import app.ralbevia.core.common.callbacks.HotspotPagerCallback;
import app.media.AppPreference;
import app.media.ImageLoaderHelper;
import app.media.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

import pitb.gov.labore.ralbevia.BaseActivityLocation;
import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.DBModel;
import pitb.gov.labore.ralbevia.dto.HotSpot;
import pitb.gov.labore.ralbevia.dto.SiteImage;
import pitb.gov.labore.ralbevia.fragments.HotspotListFragment;
import pitb.gov.labore.ralbevia.fragments.MapFragment;

public class DashboardActivity extends BaseActivityLocation implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MapListPagerAdapter pagerAdapter;

    /**
     * Stays null until setSiteAdapter is called; setupPager passes whatever value it holds at that
     * moment, and the search methods use the current value.
     */
    private HotspotPagerCallback siteAdapter;

    private String title = "Exhibition Sites";
    private ActionBarDrawerToggle drawerToggle;
    private ProgressBar progressBar;
    private TextView retryText;
    private ArtworkAdapter artWorksAdapter;
    private SiteMapAdapter siteMapAdapter;
    private TextView locationText, artWorksText;
    private TextView siteNameText, siteNoText, siteTypeText;
    private RecyclerView artWorksRecycler, siteMapRecycler;
    private ImageView siteImage, directionImage, shareImage, favImage;

    private RelativeLayout bottomView;
    /**
     * True while the artwork strip of the current bottom sheet is expanded; each new sheet resets
     * it to false.
     */
    private boolean bottomSheetOpen = false;
    /**
     * Set for each sheet by showSiteBottomSheet; while it is false, toggleBottomView does nothing,
     * so a site with no artworks never expands the strip.
     */
    private boolean hasArtWorks = false;


    // SITES

    List<HotSpot> sourceSites = new ArrayList<>();
    /**
     * loadSites points sourceSites at the same list object as sites, so the search loops scan the
     * full set and an empty query restores it from that same list.
     */
    List<HotSpot> sites = new ArrayList<>();

    /**
     * Static, so they outlive this instance; refreshFragments needs both to be assigned, while
     * onLocationUpdated checks them for null first.
     */
    public static HotspotListFragment hotspotListFragment;
    public static MapFragment mapFragment;

    /**
     * Receives selectSite on submitted searches and the filtered list on each text change.
     */
    public HotspotPagerCallback mapSiteAdapter;
    TextView labelText, noMapText;
    ImageView closeImage;

    /**
     * Built on the first showSiteImages call and reused afterwards; the close icon reaches it
     * through getSiteImagesDialog.
     */
    MaterialDialog siteDialog;


    /**
     * Order matters: findViews must run before setTitleText and setupShareDialog, which use
     * toolbar and retryText, and loadSites fills sites before anything reads it. The pager is not
     * built here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        findViews();
        loadSites();
        setTitleText(title);
        setSupportActionBar(toolbar);
        setupShareDialog();

        // The pager and drawer listener are not built here; they come from onResume once the
        // tracker can get a location.
        setupLocation(this);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        drawerToggle.getDrawerArrowDrawable().setColor(LaboreRalbeviaApplication.getAppResources().getColor(R.color.white));
        // Marks the sites entry as the current one, since this is the sites screen.
        navigationView.setCheckedItem(R.id.find_ralbevia_sites);

    }

    private void setupShareDialog() {
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }


    /**
     * The progress bar is hidden as soon as it is found, so the screen starts without it.
     */
    private void findViews() {

        LinearLayout parent = (LinearLayout) findViewById(R.id.ll_container_all);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        progressBar = (ProgressBar) findViewById(R.id.simpleProgressBar);
        findViewById(R.id.server_unavailable);
        retryText = (TextView) findViewById(R.id.tv_retry);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Installed only from onLocationReady(true), so drawer taps do nothing before then. Every
     * handled entry closes the drawer, and every entry except sites first starts another screen;
     * returning false tells NavigationView not to show the tapped item as selected.
     */
    private void setupNavigationListener() {

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.find_ralbevia_sites:
                        getDrawer(DashboardActivity.this).closeDrawer(Gravity.LEFT);
                        break;
                    case R.id.our_team:
                        Intent intentOurTeam = new Intent(DashboardActivity.this, OurTeamActivity.class);
                        startActivity(intentOurTeam);
                        getDrawer(DashboardActivity.this).closeDrawer(Gravity.LEFT);
                        break;
                    case R.id.partners:
                        Intent intentSpiritLahore = new Intent(DashboardActivity.this, PartnerActivity.class);
                        startActivity(intentSpiritLahore);
                        getDrawer(DashboardActivity.this).closeDrawer(Gravity.LEFT);
                        break;
                    case R.id.about:
                        Intent intentAbout = new Intent(DashboardActivity.this, AboutActivity.class);
                        startActivity(intentAbout);
                        getDrawer(DashboardActivity.this).closeDrawer(Gravity.LEFT);
                        break;
                    // The web view screen reads the page address and toolbar title from these two
                    // extras.
                    case R.id.contact:
                        String url = "https://portal.example/contact_us";
                        Intent intent = new Intent(DashboardActivity.this, WebViewActivity.class);
                        intent.putExtra(WebViewActivity.urlExtraKey, url);
                        intent.putExtra(WebViewActivity.titleExtraKey, "Contact Us");
                        startActivity(intent);
                        getDrawer(DashboardActivity.this).closeDrawer(Gravity.LEFT);
                        break;
                    case R.id.itu_art_bazar:
                        Intent intentArt = new Intent(DashboardActivity.this, ItuArtActivity.class);
                        startActivity(intentArt);
                        getDrawer(DashboardActivity.this).closeDrawer(Gravity.LEFT);
                        break;

                }
                return false;
            }
        });

    }

    /**
     * Builds the pager from the current sites list and siteAdapter and links the tabs to it. A
     * failure is printed and leaves the previous pager in place. onResume can reach this on every
     * resume, so the adapter may be rebuilt many times.
     */
    private void setupPager() {
        try {
            pagerAdapter = new MapListPagerAdapter(getFragmentManager(), DashboardActivity.this, sites, siteAdapter);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // **************************** VIEW ANIMATIONS **************************** //

    public void toggleBottomView() {
        // Flips the artwork strip between expanded and collapsed, but only when the current
        // sheet's site has artworks.
        if (hasArtWorks) {
            if (bottomSheetOpen)
                hideBottomView();
            else
                showBottomView();
        }
    }

    /**
     * getDimension returns pixels as a float, so the cast drops the fractional part before the
     * strip expands to that height.
     */
    public void showBottomView() {
        bottomSheetOpen = true;
        ViewAnimator.expand(bottomView, (int) LaboreRalbeviaApplication.getAppResources().getDimension(R.dimen.art_height));
    }

    private void hideBottomView() {
        bottomSheetOpen = false;
        ViewAnimator.collapse(bottomView);
    }


    /**
     * Static accessor that lets the anonymous navigation listener close this instance's drawer.
     */
    public static DrawerLayout getDrawer(DashboardActivity dash) {
        return dash.drawerLayout;
    }

    /**
     * Both static fragments must be non-null here or this throws; unlike onLocationUpdated, it
     * does not check them.
     */
    private void refreshFragments() {
        hotspotListFragment.setSites(sites);
        mapFragment.setSites(sites);
    }


    /**
     * Replaces the callback used by the search methods; the pager sees it only if this is called
     * before setupPager runs.
     */
    public void setSiteAdapter(HotspotPagerCallback siteAdapter) {
        this.siteAdapter = siteAdapter;
    }

    public void setMapSiteAdapter(HotspotPagerCallback siteAdapter) {
        this.mapSiteAdapter = siteAdapter;
    }

    private void setTitleText(String title) {
        try {
            toolbar.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API level 11 and above, inflates the menu and wires up the search action. Each text
     * change refilters the list and updates both callbacks, while a submit only moves the map
     * selection. Returning false from both listener methods leaves SearchView its own default
     * handling.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getMenuInflater().inflate(R.menu.menu_dashboard, menu);
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    searchFromChange(query);
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchFromSubmit(query);
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void searchFromSubmit(String query) {
        searchSitesList(query);
    }

    private void searchFromChange(String query) {
        searchSitesAndUpdate(query);
    }

    /**
     * A null result becomes an empty list, so later loops never see null. If the query throws,
     * both lists keep their earlier contents. sourceSites is set to the same object as sites, not
     * to a copy.
     */
    private void loadSites() {
        try {
            sites = DBModel.getAllSites();
            if (sites == null)
                sites = new ArrayList<>();
            sourceSites = sites;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Matches names against sourceSites by case-insensitive substring. On each match it selects
     * the first match on the map, so the selection lands on the first matching site in list order;
     * for example, the query "ga" over Gate, Hall, Garden selects Gate at both matches. Only an
     * empty query updates the lists: every name contains the empty string, and the results are
     * then replaced with all of sites and passed to both callbacks. Any exception, such as a null
     * name or an unset callback, is printed and ends the search.
     */
    private void searchSitesList(String query) {
        try {
            List<HotSpot> hotspotTemp = new ArrayList<HotSpot>();
            for (int i = 0; i < sourceSites.size(); i++) {
                if (sourceSites.get(i).getSiteName().toLowerCase().contains(query.toLowerCase())) {
                    hotspotTemp.add(sourceSites.get(i));
                    if (hotspotTemp.size() > 0) {
                        mapSiteAdapter.selectSite(hotspotTemp.get(0));
                    }
                }
            }
            if (query.isEmpty()) {
                hotspotTemp.clear();
                hotspotTemp.addAll(sites);
                siteAdapter.setSites(hotspotTemp);
                mapSiteAdapter.setSites(hotspotTemp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on every keystroke. After each match it passes the same growing list object to both
     * callbacks, so with Gate, Hall, Garden and the query "ga" they first get [Gate] and then
     * [Gate, Garden]. If nothing matches, neither callback is called and both keep their previous
     * lists. An empty query matches every site, and the list is then rebuilt from sites and passed
     * again.
     */
    private void searchSitesAndUpdate(String query) {
        try {
            List<HotSpot> hotspotTemp = new ArrayList<HotSpot>();
            for (int i = 0; i < sourceSites.size(); i++) {
                if (sourceSites.get(i).getSiteName().toLowerCase().contains(query.toLowerCase())) {
                    hotspotTemp.add(sourceSites.get(i));
                    siteAdapter.setSites(hotspotTemp);
                    mapSiteAdapter.setSites(hotspotTemp);
                }
            }
            if (query.isEmpty()) {
                hotspotTemp.clear();
                hotspotTemp.addAll(sites);
                siteAdapter.setSites(hotspotTemp);
                mapSiteAdapter.setSites(hotspotTemp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the app-wide last location, so any later reader sees null until something sets it
        // again.
        if (LaboreRalbeviaApplication.lastLocation != null) {
            LaboreRalbeviaApplication.lastLocation = null;
        }
    }

    /**
     * Both preference flags are reset to false before super.onResume runs. Sites are reloaded.
     * When the tracker can get a location, the fix is copied into the app-wide lastLocation, which
     * must already exist: if it is null, setLatitude throws, the catch prints the error, and
     * onLocationReady is skipped for this resume. onLocationReady(true) still runs when
     * getLocation returns null.
     */
    @Override
    public void onResume() {
        AppPreference.putBoolean(this, false, "is_clicked");
        AppPreference.putBoolean(this, false, "is_clicked_zoom");
        super.onResume();
        try {

            loadSites();
            if (locationTracker != null) {
                if (locationTracker.canGetLocation()) {
                    if (locationTracker.getLocation() != null) {
                        LaboreRalbeviaApplication.lastLocation.setLatitude(locationTracker.getLocation().getLatitude());
                        LaboreRalbeviaApplication.lastLocation.setLongitude(locationTracker.getLocation().getLongitude());
                    }
                    onLocationReady(true);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Pushes sites into both fragments when the fragments and the list all exist, then stops
     * updates and disconnects the tracker after this update.
     */
    @Override
    public void onLocationUpdated(Location fromLocation, Location toLocation, String updatedDistance, String updatedTime) {
        super.onLocationUpdated(fromLocation, toLocation, updatedDistance, updatedTime);
        try {
            if (hotspotListFragment != null && mapFragment != null && sites != null) {
                hotspotListFragment.setSites(sites);
                mapFragment.setSites(sites);
            }
            locationTracker.stopLocationUpdates();
            locationTracker.disconnect();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * true builds the pager and the drawer listener; false only refreshes the fragments, which
     * needs both static fragments to be set.
     */
    public void onLocationReady(boolean is_first_time) {
        if (is_first_time) {
            setupPager();
            setupNavigationListener();
        } else {
            refreshFragments();
        }
    }

    /**
     * Builds a maps URL with the tracker's current fix as saddr and the given strings as daddr,
     * for example saddr=31.5,74.3&daddr=31.6,74.4; the destination strings are inserted as given.
     * With no tracker or no fix it shows a toast instead.
     */
    public void openDirections(String genLat, String genLon) {

        if (locationTracker != null && locationTracker.getLocation() != null) {
            String uri = "http://maps.google.com/maps?saddr=" + locationTracker.getLocation().getLatitude() + "," + locationTracker.getLocation().getLongitude() + "&daddr=" + genLat + "," + genLon + "";
            Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Sends the intent straight to the Google Maps app's activity instead of letting the
            // system pick a handler.
            gmmIntentUri.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(gmmIntentUri);
        } else {
            Toast.makeText(DashboardActivity.this, "Unable to find current location", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static, so it can share from any context; wraps the text in an ACTION_SEND chooser.
     */
    public static void shareText(Context context, String url) {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "" + url);
        context.startActivity(Intent.createChooser(i, "Share Site"));
    }

    public static MaterialDialog getSiteImagesDialog(DashboardActivity dash) {
        return dash.siteDialog;
    }


    /**
     * The dialog and its views are created on the first call only; later calls just relabel it and
     * set a new adapter. Because it is not cancelable, back presses and outside taps leave it
     * open, and the close icon cancels it. With no images, the no-map note is shown and the
     * recycler keeps any adapter an earlier call set. Exceptions are swallowed without output.
     */
    public void showSiteImages(String siteName, ArrayList<SiteImage> siteImages) {
        try {
            if (siteDialog == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(DashboardActivity.this);
                builder.customView(R.layout.dialog_pic, false);
                builder.cancelable(false);
                siteDialog = builder.build();
                labelText = (TextView) siteDialog.getCustomView().findViewById(R.id.tv_label);
                noMapText = (TextView) siteDialog.getCustomView().findViewById(R.id.tv_no_map);
                closeImage = (ImageView) siteDialog.getCustomView().findViewById(R.id.iv_close);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getSiteImagesDialog(DashboardActivity.this).cancel();
                    }
                });
                siteMapRecycler = (RecyclerView) siteDialog.getCustomView().findViewById(R.id.rv_site_map);
                LinearLayoutManager siteMapLayoutManager = new LinearLayoutManager(DashboardActivity.this, LinearLayoutManager.HORIZONTAL, false);
                siteMapRecycler.setLayoutManager(siteMapLayoutManager);
            }
            labelText.setText(siteName);
            if (siteImages != null && siteImages.size() > 0) {
                noMapText.setVisibility(View.GONE);
                siteMapAdapter = new SiteMapAdapter(new ArrayList<>(siteImages), DashboardActivity.this);
                siteMapRecycler.setAdapter(siteMapAdapter);
            } else {
                noMapText.setVisibility(View.VISIBLE);
            }
            // Avoids calling show again on a dialog that is already on screen.
            if (!siteDialog.isShowing())
                siteDialog.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Builds a new sheet on each call and rebinds the view fields to it, so toggleBottomView and
     * onClick act on the sheet shown last. bottomSheetOpen is reset for the new sheet, and
     * hasArtWorks decides whether its strip can expand.
     */
    public void showSiteBottomSheet(HotSpot hotSpot) {
        DialogPlusBuilder builder = DialogPlus.newDialog(DashboardActivity.this);
        builder.setContentHolder(new ViewHolder(R.layout.dialog_bottom_site));
        builder.setCancelable(true);
        builder.setContentBackgroundResource(R.color.transparent);
        builder.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus bottomSheet) {
                // Setup any handling for view needed here
            }
        });
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus bottomSheet) {
                // Setup any handling for view needed here
            }
        });
        builder.setOnBackPressListener(new OnBackPressListener() {
            @Override
            public void onBackPressed(DialogPlus bottomSheet) {
                // Setup any handling for view needed here
            }
        });


        final DialogPlus siteInfoBottomSheet = builder.create();
        bottomSheetOpen = false;
        locationText = (TextView) siteInfoBottomSheet.findViewById(R.id.tv_location);
        artWorksText = (TextView) siteInfoBottomSheet.findViewById(R.id.tv_art_works);
        siteNameText = (TextView) siteInfoBottomSheet.findViewById(R.id.tv_site_name);
        siteNoText = (TextView) siteInfoBottomSheet.findViewById(R.id.tv_site_no);
        siteTypeText = (TextView) siteInfoBottomSheet.findViewById(R.id.tv_type);
        siteImage = (ImageView) siteInfoBottomSheet.findViewById(R.id.iv_image);
        directionImage = (ImageView) siteInfoBottomSheet.findViewById(R.id.iv_direction);
        favImage = (ImageView) siteInfoBottomSheet.findViewById(R.id.iv_fav);
        shareImage = (ImageView) siteInfoBottomSheet.findViewById(R.id.iv_share);
        RelativeLayout siteInfoTop = (RelativeLayout) siteInfoBottomSheet.findViewById(R.id.rl_site_info);
        bottomView = (RelativeLayout) siteInfoBottomSheet.findViewById(R.id.rl_bottom_view);

        artWorksRecycler = (RecyclerView) siteInfoBottomSheet.findViewById(R.id.rv_art_works);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DashboardActivity.this, LinearLayoutManager.HORIZONTAL, false);
        artWorksRecycler.setLayoutManager(layoutManager);
        // Stays 0 when the artwork list is null or empty, so the label then reads "0 Public
        // Works".
        int artWorksCount = 0;
        if (hotSpot.getArtWorkArrayList() != null && hotSpot.getArtWorkArrayList().size() > 0) {
            hasArtWorks = true;
            // The artworks are copied into a list of Object to match the adapter's constructor.
            ArrayList<Object> artWorkTemp = new ArrayList<>();
            artWorkTemp.addAll(hotSpot.getArtWorkArrayList());
            artWorksAdapter = new ArtworkAdapter(artWorkTemp, hotSpot, DashboardActivity.this);
            artWorksRecycler.setAdapter(artWorksAdapter);
            artWorksCount = hotSpot.getArtWorkArrayList().size();
        } else {
            hasArtWorks = false;
        }


        ImageLoaderHelper.displayImage(siteImage, hotSpot.getSiteImageUrl());
        siteNameText.setText(hotSpot.getSiteName());
        siteNoText.setText("Exhibition site #" + hotSpot.getNumber());
        // With 3 artworks and the type Mural, this shows "3 Public Works" with "Mural" on the next
        // line.
        siteTypeText.setText(artWorksCount + " Public Works" + "\n" + hotSpot.getType());

        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSiteImages(hotSpot.getSiteName(), hotSpot.getSiteImages());
            }
        });

        // Routed through this activity's onClick, which toggles the artwork strip.
        artWorksText.setOnClickListener(this);


        directionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Directions run before the dismiss, so the sheet closes even when only the
                // no-location toast appears.
                DashboardActivity.this.openDirections(hotSpot.getSiteLatitude(), hotSpot.getSiteLongitude());
                siteInfoBottomSheet.dismiss();
            }
        });


        favImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                siteInfoBottomSheet.dismiss();
            }
        });


        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the image URL, a newline, then "Now on display at" followed
                // by the site name.
                String url = hotSpot.getSiteImageUrl() + "\n" + "Now on display at " + hotSpot.getSiteName() + "\n";
                shareText(DashboardActivity.this, url);
                siteInfoBottomSheet.dismiss();
            }
        });

        siteInfoBottomSheet.show();


    }


    /**
     * Every listed id toggles the artwork strip; any other id falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image:
            case R.id.tv_art_works:
            case R.id.tv_site_name:
            case R.id.tv_site_no:
            case R.id.tv_type:
            case R.id.rl_site_info:
                toggleBottomView();
                break;
        }
    }


}
