package pitb.gov.labore.ralbevia.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pitb.gov.labore.ralbevia.BaseActivity;
import pitb.gov.labore.ralbevia.R;

/**
 * Shows the page of the url extra in a web view, under a toolbar titled with the title extra.
 */
public class WebViewActivity extends BaseActivity {
    public static final String urlExtraKey = "url";
    public static final String titleExtraKey = "title";

    public Toolbar toolbar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(R.id.wv_page);

        String title = getIntent().getStringExtra(titleExtraKey);
        setupToolbar(toolbar, title == null ? "" : title);

        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(urlExtraKey);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
