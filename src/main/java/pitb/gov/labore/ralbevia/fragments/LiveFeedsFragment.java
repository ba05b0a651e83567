/*
 * Shows a list of feed entries and lets the user post a photo to the feed. Feeds are fetched from
 * the server when online and stored in a local Sugar ORM table after clearing it; the list is then
 * read back from that table into a FeedAdapter, and when offline the stored rows are shown
 * directly. Posting is a chain of steps: tapping the add-post view checks camera and storage
 * permissions, opens a camera/file chooser, hands the pick to ImagePickerUtility, sends the image
 * to CropperActivity under request code 100, asks for confirmation, and uploads the file in
 * UploadFeedTask with a progress dialog. Upload results come back through onSuccess and onError,
 * matched by request code 10000.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.GsonBuilder;
import com.orm.SugarRecord;
import com.soundcloud.android.crop.Crop;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import app.ralbevia.adapters.FeedAdapter;
import app.config.ApiConfig;
import app.media.DebugHelper;
import app.media.ImagePickerUtility;
import app.network.callback.ResponseCallback;
import app.network.model.NameValue;
import app.network.model.ParamList;
import app.ralbevia.core.common.network.util.RequestUtils;
import app.network.retrofit.ApiClient;
import app.network.retrofit.ApiResponse;
import app.network.retrofit.ProgressRequestBody;
import app.network.retrofit.ResponseListener;
import app.network.retrofit.RetrofitCallback;

import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.activities.CropperActivity;
import pitb.gov.labore.ralbevia.dto.ArtGallery;
import pitb.gov.labore.ralbevia.dto.Feed;
import pitb.gov.labore.ralbevia.dto.FeedResponseModel;

/**
 * Acts as its own click listener for the add-post view and both chooser rows. It receives upload
 * outcomes as a ResponseListener, picked images as an ImagePickCallback, and permission outcomes
 * through EasyPermissions.
 */
public class LiveFeedsFragment extends Fragment implements View.OnClickListener, ResponseListener, ImagePickerUtility.ImagePickCallback, EasyPermissions.PermissionCallbacks{
    public View rootView;
    public ImagePickerUtility imagePicker;
    /**
     * Set just before ImagePickerUtility starts a camera or file pick, and cleared after the next
     * activity result that is neither a settings return nor a successful crop has been forwarded
     * to the picker. Other results therefore reach the picker only while a pick is pending.
     */
    public boolean awaitingImageResult = false;
    public LinearLayout cameraLayout, fileLayout;
    public MaterialDialog dialog;
    /**
     * Multipart parts for the upload. UploadFeedTask builds them and they are sent with the feed
     * post call.
     */
    public Map<String, RequestBody> requestParts;
    /**
     * Assigned in onActivityCreated, which runs after onCreateView. It is used by the progress
     * dialog and passed to RetrofitCallback for the upload.
     */
    public Context activityContext;
    public ProgressDialog progressDialog;
    public RecyclerView feedsRecyclerView;
    public ProgressBar progressBar;
    public FeedAdapter feedsAdapter;
    public RelativeLayout addPostView;
    /**
     * Rebuilt from the local Feed table on every showSavedFeeds call and handed to a new adapter.
     */
    public ArrayList<Object> feeds;
    /**
     * Path of the image to upload. onImagePicked first sets it to the picker's path, then
     * onImageSelected replaces it with the cropped output's path before the confirmation dialog.
     */
    public String imagePath = null;


    public LiveFeedsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initViews needs rootView, and setAddPostListener needs the
        // addPostView that initViews finds.
        rootView = inflater.inflate(R.layout.fragment_live_feeds, container, false);
        initViews();
        setAddPostListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityContext = getActivity();
        // onClick calls handleSource on this picker without a null check, so the picker has to
        // exist before the chooser can be shown.
        imagePicker = new ImagePickerUtility(getActivity(), this, null, this);

        // Starts the spinner and picks the feed source, network or cache.
        loadFeeds();


    }

    /**
     * Both permissions must be held before the chooser opens; methodRequiresPermission checks and
     * requests this same array.
     */
    public String[] permissions = new String[] {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Request code 10 here must match the code given to the permission request, the settings
     * dialog and the check in onActivityResult(int, int, Intent).
     */
    @AfterPermissionGranted(10)
    private void methodRequiresPermission() {
        // When both permissions are already held, the chooser opens at once. Otherwise
        // EasyPermissions asks for them, and the @AfterPermissionGranted(10) annotation makes it
        // run this method again once all are granted, which then reaches the chooser.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            showImageChooser();
        } else {
            EasyPermissions.requestPermissions(this, "Application requires following permissions to work properly", 10, permissions);
        }
    }
    /**
     * Finds the add-post view, spinner and list, and gives the list a vertical linear layout. The
     * adapter is attached later by showSavedFeeds.
     */
    public void initViews() {

        addPostView = (RelativeLayout) rootView.findViewById(R.id.add_post);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        feedsRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_live_feeds);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
        feedsRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Sends a GET to the feeds endpoint through the application's shared storage client, with the
     * API key as a parameter. A response parsed as an object replaces the local Feed table. A
     * string response or an IOException leaves the table as it was. Each of these paths ends in
     * showSavedFeeds, which hides the spinner and redraws from the table.
     */
    public final void fetchFeedsFromServer() {


        try {
            ParamList paramList = new ParamList();
            paramList.getItems().add(new NameValue("API-KEY", ApiConfig.apiKey));
            LaboreRalbeviaApplication.storage.request(
                    new ResponseCallback() {

                        @Override
                        public void onObject(Object data) {
                            // Only fields marked with @Expose are read from the response JSON.
                            FeedResponseModel feedResponseModel = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(data.toString(), FeedResponseModel.class);
                            // The table is cleared before anything is saved. A response whose data
                            // is null or has 0 items therefore deletes every cached row, and the
                            // list then shows nothing.
                            SugarRecord.deleteAll(Feed.class);
                            if (feedResponseModel.getData() != null && feedResponseModel.getData().size() > 0)
                                Feed.saveListToDb(feedResponseModel.getData());
                            showSavedFeeds();
                        }

                        @Override
                        public void onString(String data) {
                            // On failure the previously cached rows are shown instead.
                            showSavedFeeds();
                            Log.i("Gallery<Failure>", "<Failure>" + data);

                        }
                    },
                    ApiConfig.apiBaseUrl + "feeds",
                    "GET",
                    null,
                    paramList
            );
        } catch (IOException e) {
            e.printStackTrace();
            showSavedFeeds();
        }
    }

    /**
     * Chooses the source. When online it fetches, and the fetch falls back to the cache on
     * failure. When offline with at least one cached row it shows the cache. When offline with an
     * empty cache it hides the spinner and shows a toast.
     */
    public void loadFeeds(){
        setLoading(true);
        if (RequestUtils.isOnline(getActivity())) {
            fetchFeedsFromServer();
        } else if (!RequestUtils.isOnline(getActivity()) && SugarRecord.listAll(Feed.class).size() > 0) {
            showSavedFeeds();
        } else {
            setLoading(false);
            Toast.makeText(getActivity(), "Please connect to network connection to fetch data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swaps the list and the spinner so that exactly one of them is visible.
     */
    public void setLoading(boolean isLoading ){
        feedsRecyclerView.setVisibility(isLoading? View.GONE: View.VISIBLE);
        progressBar.setVisibility(isLoading? View.VISIBLE: View.GONE);
    }

    /**
     * Reads every stored Feed row into a fresh list and installs a new adapter, so the whole list
     * is redrawn from the database on each call. The spinner is turned off first.
     */
    public void showSavedFeeds(){
        setLoading(false);
        feeds = new ArrayList<>();
        List<Feed> feedsData = (List<Feed>) SugarRecord.listAll(Feed.class);
        if(feedsData!=null){
            feeds.addAll( SugarRecord.listAll(Feed.class));
            if(feeds!=null){
                feedsAdapter = new FeedAdapter(feeds, getActivity());
                feedsRecyclerView.setAdapter(feedsAdapter);
            }
        }


    }


    /**
     * Asks before uploading. Post starts UploadFeedTask on the current imagePath with a horizontal
     * progress dialog; if no path is set, the dialog just closes.
     */
    public void showPostConfirmation() {


        AlertDialog.Builder messageAlert = new AlertDialog.Builder(getActivity());
        messageAlert.setTitle("Live Feed");

        messageAlert.setMessage("Are you sure to post photo");
        messageAlert.setPositiveButton("Post", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(imagePath != null) {
                    // setMax(100) means progress values set through onProgress are shown against a
                    // scale of 0 to 100.
                    showProgressDialog("Updating profile", 100, true);
                    new UploadFeedTask(imagePath).execute();
                }

                dialog.dismiss();
            }
        });
        messageAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });
        messageAlert.show();


    }

    /**
     * Builds a new dialog from dialog_file on each call and keeps it in dialog so the row clicks
     * can cancel it. Both rows send their clicks to onClick on this fragment.
     */
    public final void showImageChooser() {


        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());

        dialogBuilder.customView(R.layout.dialog_file, false);
        dialog = dialogBuilder.build();

        cameraLayout = (LinearLayout) dialog.getCustomView().findViewById(R.id.ll_camera);
        fileLayout = (LinearLayout) dialog.getCustomView().findViewById(R.id.ll_file);

        cameraLayout.setOnClickListener(this);
        fileLayout.setOnClickListener(this);


        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles three ids. The add-post view starts the permission check. The camera and file
        // rows close the chooser, mark that a pick result is expected, then ask the picker for a
        // capture or a gallery choice.
        switch (v.getId()) {
            case R.id.add_post:
                methodRequiresPermission();

                break;
            case R.id.ll_camera:

                if (dialog != null) {
                    dialog.cancel();
                }

                // Set before handleSource so that the returning result is forwarded to the picker
                // in onActivityResult.
                awaitingImageResult = true;

                imagePicker.handleSource(ImagePickerUtility.ImageSource.CAPTURE_IMAGE_REQUEST);
                break;

            case R.id.ll_file:

                if (dialog != null) {
                    dialog.cancel();
                }

                awaitingImageResult = true;

                imagePicker.handleSource(ImagePickerUtility.ImageSource.CHOOSE_IMAGE_REQUEST);
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (perms != null) {
            String permsList = "";
            for (int i = 0; i < perms.size(); i++) {
                permsList = permsList + perms.get(i);
            }


        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String finalPermissions = "";
        if (perms != null) {
            String permsList = "";
            for (int i = 0; i < perms.size(); i++) {
                permsList = permsList + perms.get(i);
                finalPermissions = finalPermissions + perms.get(i) + "\n";
            }


        }

        new AppSettingsDialog.Builder(this, getString(R.string.rationale_ask_again) + "\n" + finalPermissions)
                .setTitle(getString(R.string.title_settings_dialog))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel), null /* click listener */)
                .setRequestCode(10)
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            Toast.makeText(getActivity(), R.string.returned_from_app_settings_to_activity, Toast.LENGTH_SHORT).show();

            methodRequiresPermission();

        } else {
            // A crop returned without RESULT_OK falls through to the awaitingImageResult branch.
            if (resultCode == Activity.RESULT_OK &&  requestCode ==  100) {

                if (data != null) {
                    // Crop.getOutput reads the output Uri from the result intent.
                    onImageSelected(Crop.getOutput(data));
                }
            } else if (awaitingImageResult) {
                if (imagePicker != null) {
                    imagePicker.onActivityResult(requestCode, resultCode, data);
                }
                // Cleared after forwarding, so later results reach the picker only after another
                // chooser row is tapped.
                awaitingImageResult = false;
            }
        }


    }


    /**
     * Replaces imagePath with the cropped file's path and asks for confirmation. A null Uri stops
     * the flow with nothing shown.
     */
    public final void onImageSelected(Uri imageUri) {


        if (imageUri != null) {
            imagePath = imageUri.getPath();
            showPostConfirmation();


        }


    }

    @Override
    public void onImagePicked(String imagePath, Uri imageUri) {


        if (imagePath != null) {

            this.imagePath = imagePath;

            if(imageUri !=null){

                Intent intent = new Intent(getActivity(), CropperActivity.class);
                intent.putExtra("cropper", imageUri);
                // The cropped image returns with request code 100 in onActivityResult(int, int, Intent).
                startActivityForResult(intent, 100);
            }




        }


    }


    /**
     * A new dialog is created on each call; onSuccess and onError dismiss the most recent one.
     */
    public final void showProgressDialog(String message, int max, boolean horizontal) {
        progressDialog = new ProgressDialog(activityContext);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        if(horizontal)
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        else
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse response) {

        if(progressDialog!=null){
            progressDialog.dismiss();
        }


        if (response.getCode() == 10000) {
              if(response.getStatus().equalsIgnoreCase("success")) {
                  showMessageDialog("Photo is posted successfully.\nPhoto will appear in Live feed as soon as they are approved.");


              }

        }

    }

    @Override
    public void onError(ApiResponse response) {

        if(progressDialog!=null){
            progressDialog.dismiss();
        }

        if (response.getCode() == 10000) {
            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


   /**
    * Builds the multipart parts in the background and enqueues the Retrofit call. The call's
    * outcome reaches the fragment's onSuccess or onError through RetrofitCallback with code 10000,
    * not onPostExecute. The task also serves as the request body's progress listener.
    */
   public class UploadFeedTask extends AsyncTask<Void, Integer, Boolean> implements ProgressRequestBody.ProgressListener {
        public long bytesTotal;

        public String imagePath;
        public UploadFeedTask(String imagePath){
            this.imagePath = imagePath;
        }

        @Override
        public Boolean doInBackground(Void... params) {

            bytesTotal = 0;

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            if(imagePath !=null){
                File file = new File(imagePath);


                // File.length returns 0 for a file that does not exist, so bytesTotal would then
                // stay 0.
                bytesTotal += file.length();

                ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, this);


                // A fresh map is built on each run that has a path. When imagePath is null, no map
                // is built and the fragment's existing requestParts is sent; it is null before the
                // first upload.
                requestParts = new HashMap<>();

                // The key holds quote characters and a filename clause after the field name image.
                // A part header built by putting the key between quotes therefore carries both the
                // name and the filename image.jpg.
                requestParts.put("image\"; filename=\"image.jpg\" ", progressRequestBody);
            }

            (new ApiClient()).getService().postFeed(ApiConfig.getAccessToken(), requestParts)
                    .enqueue(new RetrofitCallback<>(LiveFeedsFragment.this, 10000, activityContext));

            // true only means the request was queued; the upload outcome is not known here.
            return true;
        }



        @Override
        public void onProgressUpdate(Integer... progress) {

        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);


        }

        @Override
        public void onProgress(int progress) {
            try {

                if(LiveFeedsFragment.this.progressDialog!=null) {

                    LiveFeedsFragment.this.progressDialog.setProgress(progress);
                }
            }catch (Exception e){
                DebugHelper.logException(e);
            }
        }
    }


    /**
     * Shows an untitled alert with a single Ok button that just closes it.
     */
    public void showMessageDialog(String message) {

        AlertDialog.Builder messageAlert = new AlertDialog.Builder(getActivity());
        messageAlert.setTitle("");

        messageAlert.setMessage(message);
        messageAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });
        messageAlert.show();


    }

    /**
     * addPostView must already have been found by initViews. Its clicks land in onClick under
     * R.id.add_post.
     */
    public void setAddPostListener(View.OnClickListener addPostListener){
        addPostView.setOnClickListener(this);
    }


}
