/*
 * Full-screen web activity. It makes a WebViewEx its whole content, loads the EXTRA_URL string
 * when the intent has one, and forwards Back and destroy to that view.
 */
package gameplay.casinomobile;

import android.os.Bundle;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.webview.WebViewEx;

/**
 * Shows the page given as the EXTRA_URL extra full screen.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_URL = "EXTRA_URL";

    private WebViewEx webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebViewEx(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when webView.onBackPressed() returns true; otherwise the press
        // ends in the view.
        if (webView.onBackPressed()) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }
}
