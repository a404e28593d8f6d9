/*
 * Shows the member site's e-sports page in a dialog fragment. onCreateView builds the web view and
 * loads the page, onStart stretches the dialog's window to fill the screen, and onDestroyView
 * destroys the web view when the fragment's view goes away.
 */
package gameplay.casinomobile.esports;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewEx;

/**
 * The e-sports page in a full-width dialog; the page gets no "Native" bridge into the app.
 */
public class EsportsDialog extends DialogFragment {

    private WebViewEx webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebViewEx(getActivity());
        // The bridge is removed before loadUrl, so it is already gone when the page loads.
        webView.removeJavascriptInterface("Native");
        webView.loadUrl(Configuration.MEMBERSITE_DOMAIN + "/esports");
        return webView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the superclass tears down the fragment's view.
        webView.onDestroy();
        super.onDestroyView();
    }
}
