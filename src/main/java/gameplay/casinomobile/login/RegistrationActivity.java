/*
 * Shows the member site's registration page in a WebViewEx that is the whole content view, built
 * in code without a layout.
 */
package gameplay.casinomobile.login;

import android.os.Bundle;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewEx;

/**
 * Sign-up happens on the member site: this screen shows its registration page.
 */
public class RegistrationActivity extends BaseActivity {

    private WebViewEx webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebViewEx(this);
        setContentView(webView);
        webView.loadUrl(Configuration.MEMBERSITE_DOMAIN + "/register");
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when webView.onBackPressed() returns true; a false answer
        // leaves this screen open.
        if (webView.onBackPressed()) super.onBackPressed();
    }
}
