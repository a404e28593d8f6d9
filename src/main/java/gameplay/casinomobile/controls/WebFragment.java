/*
 * onCreateView builds a new WebView with JavaScript on and a plain WebViewClient, and loads the
 * url argument when one is set. onDestroyView destroys that view and drops the reference, so each
 * view creation gets its own WebView.
 */
package gameplay.casinomobile.controls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page of the member site shown inside the app: the URL comes in the "url" argument.
 */
public class WebFragment extends Fragment {
    public static final String ARG_URL = "url";

    protected WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, pages that links open load inside this view instead of going
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        Bundle args = getArguments();
        // No arguments, or no url in them, leaves the view blank.
        if (args != null && args.getString(ARG_URL) != null) {
            webView.loadUrl(args.getString(ARG_URL));
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the reference is dropped; webView stays null until the
        // next onCreateView.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
