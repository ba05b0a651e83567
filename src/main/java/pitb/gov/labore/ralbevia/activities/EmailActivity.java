/*
 * Shows a form for emailing an artist about the gallery passed in the art_gallery extra, validates
 * the form, and posts it to the API. The send button calls sendEmailFromForm, which checks the
 * email and then the message before sendEmail2 shows a blocking spinner and queues the request
 * under code 10001. The Retrofit callback reports back through onSuccess or onError, and both
 * dismiss the spinner. A success status closes the screen.
 */
package pitb.gov.labore.ralbevia.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtil;
import app.network.retrofit.ApiClient;
import app.config.ApiConfig;
import app.network.retrofit.ApiResponse;
import app.network.retrofit.ResponseListener;
import app.network.retrofit.RetrofitCallback;
import app.network.retrofit.model.ApiDataResponse;

import java.util.HashMap;
import java.util.Map;

import pitb.gov.labore.ralbevia.BaseActivity;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.ArtGallery;

public class EmailActivity extends BaseActivity implements View.OnClickListener, ResponseListener  {


    private Context context;
    private ProgressDialog progressDialog;

    private Toolbar toolbar;
    private String title = "Email Artist";

    private EditText emailField, subjectField, messageField;
    private TextView sendButton;

    /**
     * Stays null if the launching intent lacks the art_gallery extra; sendEmail2 reads its id
     * without a check, so the extra must be present.
     */
    private ArtGallery artGallery = null;
    private Map<String, String> requestParams = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);

        // Extras are read before the views are found; setupToolbar needs findViews to have run
        // first because it uses toolbar.
        readIntentExtras();
        findViews();
        setListeners();
        setupToolbar(title);


    }

    private void setupToolbar(String title) {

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

    public void readIntentExtras() {

        if (getIntent() != null) {
            artGallery = (ArtGallery) getIntent().getSerializableExtra("art_gallery");
        }

    }

    public void findViews() {
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        emailField = (EditText) findViewById(R.id.et_email);
        subjectField = (EditText) findViewById(R.id.et_subject);
        messageField = (EditText) findViewById(R.id.et_message);
        sendButton = (TextView) findViewById(R.id.tv_send);

    }

    public void setListeners() {
        sendButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                sendEmailFromForm();
                break;
        }
    }

    /**
     * The email is lowercased both for validation and for sending. The subject is not checked, so
     * an empty subject is sent as an empty string.
     */
    private void sendEmailFromForm() {

        AppUtil.hideKeyboard(context);
        if (!AppUtil.isEmailValid(emailField.getText().toString().toLowerCase())) {
            emailField.setError("Enter valid email address");
            emailField.requestFocus();
        } else if (!validateNotEmpty(messageField, "Enter message")) {
            sendEmail2(emailField.getText().toString().toLowerCase(), messageField.getText().toString());
        }
    }

    /**
     * Returns true when the field is empty and flags it with the error, so the caller sends only
     * on false. A field that holds only spaces counts as filled.
     */
    private boolean validateNotEmpty(EditText editText, String errorMessage) {

        if (editText.getEditableText().toString().equals("")) {
            editText.requestFocus();
            editText.setError(errorMessage);
            return true;
        }
        return false;
    }


    private void showProgress(String message, int max) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so it stays up until onSuccess, onError or showMessage dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The keys subject, email, messagebody and artid name the posted fields. Code 10001 tags this
     * request so that onSuccess can recognise its response.
     */
    public void sendEmail2(String email, String message) {
        showProgress("Sending email...",100);
        requestParams = new HashMap<>();
        requestParams.put("subject", subjectField.getText().toString());
        requestParams.put("email", email);
        requestParams.put("messagebody", message);
        requestParams.put("artid", artGallery.getGalleryId());

        new ApiClient().getService().sendEmail(ApiConfig.getAccessToken(), requestParams)
                .enqueue(new RetrofitCallback<>(this, 10001, context));
    }

    /**
     * Dismisses the spinner if one was created, then shows the text as a toast; onError calls this
     * for failures.
     */
    public void showMessage(String message) {
        if (progressDialog!=null) {
            progressDialog.dismiss();
        }
        Toast.makeText(EmailActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A success status, matched ignoring case, shows the server's data text and closes the screen.
     * Any other status shows the same data text and keeps the form filled for another try.
     */
    @Override
    public void onSuccess(ApiResponse response) {
        if (progressDialog!=null) {
            progressDialog.dismiss();
        }
        // Responses with any other code only dismiss the dialog.
        if (response.getCode() == 10001) {
            ApiDataResponse apiResponse = (ApiDataResponse) response;
            if (response.getStatus().equalsIgnoreCase("success")) {
                Toast.makeText(EmailActivity.this, apiResponse.getData(), Toast.LENGTH_SHORT).show();
                this.finish();
            } else {
                Toast.makeText(EmailActivity.this, apiResponse.getData(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Errors show the response's message and leave the form open.
     */
    @Override
    public void onError(ApiResponse response) {
        showMessage(response.getMessage());
    }
}
