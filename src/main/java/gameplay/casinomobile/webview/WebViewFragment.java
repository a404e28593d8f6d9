/*
 * Hosts a member-site page in a WebViewEx and turns the page's callbacks into app actions. Most
 * actions become events posted to the fragment's event bus, while back and session expiry go to
 * the fragment or its FrameActivity. The URL and options come from the arguments Bundle built by
 * makeArgs. Every action is queued with webView.post before it touches the bus or the activity.
 */
package gameplay.casinomobile.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventOpenDeposit;
import gameplay.casinomobile.events.EventOpenLiveChat;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventRoute;
import gameplay.casinomobile.events.EventShowExternalBrowser;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;

import java.util.List;

/**
 * The "/web" screen: a member-site page in a WebViewEx whose "Native" calls drive the app
 * (routing, menu, logout, deposit, external links).
 */
public class WebViewFragment extends BaseFragment implements WebViewEx.WebViewExListener {

    public static final String PARAMS_FRAGMENT_NAME = "PARAMS_FRAGMENT_NAME";
    public static final String PARAMS_URI = "PARAMS_URI";
    public static final String PARAMS_NO_JSBINDING = "PARAMS_NO_JSBINDING";

    private WebViewEx webView;

    /**
     * Used by onSubmitDeposit to open another web screen on the account URL; the name key lets
     * getFragmentName report this class.
     */
    public static Bundle makeArgs(String url) {
        Bundle args = new Bundle();
        args.putString(PARAMS_FRAGMENT_NAME, WebViewFragment.class.getSimpleName());
        args.putString(PARAMS_URI, url);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebViewEx(getActivity());
        // The listener is set before loadUrl so that the first page's callbacks reach this
        // fragment.
        webView.setWebViewExListener(getActivity(), this);
        Bundle args = getArguments();
        if (args != null) {
            // With the flag set, the page loads without the "Native" bridge, so script cannot make
            // the Native calls.
            if (args.getBoolean(PARAMS_NO_JSBINDING)) webView.removeJavascriptInterface("Native");
            String url = args.getString(PARAMS_URI);
            if (url != null) webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        // The web view is paused before the fragment itself, the reverse order of onResume.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroyed together with the view because onCreateView makes a new WebViewEx each time.
        webView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getFragmentName() {
        Bundle args = getArguments();
        String name = args != null ? args.getString(PARAMS_FRAGMENT_NAME) : null;
        // Falls back to the class name when the arguments carry no name, as for a fragment built
        // without makeArgs.
        return name != null ? name : WebViewFragment.class.getSimpleName();
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    /**
     * Back from the app or from the page: the page goes back in its own history first. Page
     * calls arrive on the JavaScript thread, so everything here runs on the main thread.
     */
    @Override
    public void onBackPressed() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The fragment's own back handling runs only when webView.onBackPressed returns
                // true.
                if (webView.onBackPressed()) WebViewFragment.super.onBackPressed();
            }
        });
    }

    private void post(final Object event) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // A null bus drops the event silently.
                if (eventBus != null) eventBus.post(event);
            }
        });
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onNativePageCalled(String nativePage) {
        // "/back" goes through the same back handling as the device key; any other path becomes a
        // route.
        if ("/back".equals(nativePage)) onBackPressed();
        else post(new EventRoute(nativePage, null));
    }

    @Override
    public void onPageChanged(String url) {
    }

    @Override
    public void onExternalPageRequest(String url) {
        post(new EventShowExternalBrowser(url));
    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads are handed to the external browser rather than fetched in the web view.
        post(new EventShowExternalBrowser(url));
    }

    @Override
    public void onDownloadStart(String fileUrl) {
        post(new EventShowExternalBrowser(fileUrl));
    }

    @Override
    public void onOddsTypeUpdated(String oddsType) {
    }

    @Override
    public void onBackNativeHomePage() {
        post(new EventRoute(Router.HOME, null));
    }

    @Override
    public void onOpenSlidingMenu() {
        post(new EventOpenMenu());
    }

    @Override
    public void onLogout() {
        post(new EventLogout());
    }

    @Override
    public void onSlotGameOpened(String providerId, String gameId) {
    }

    @Override
    public void onSlotGameClosed() {
    }

    @Override
    public void openLiveChat() {
        post(new EventOpenLiveChat());
    }

    @Override
    public void onOpenDeposit() {
        post(new EventOpenDeposit());
    }

    @Override
    public void onOpenLiveCasino() {
        post(new EventRoute("/livecasino", null));
    }

    @Override
    public void onSubmitDeposit(String accountUrl) {
        post(new EventRoute("/web", makeArgs(accountUrl)));
    }

    @Override
    public void onSessionExpired() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // If the fragment is detached by the time this runs, getActivity is null and the
                // instanceof check skips the call.
                if (getActivity() instanceof FrameActivity) ((FrameActivity) getActivity()).onSessionExpired();
            }
        });
    }

    @Override
    public void showPopup(String popupType) {
    }

    @Override
    public void onOpenLiveCasino(String route) {
        post(new EventRoute(route, null));
    }

    @Override
    public void onRegisterSuccessful(String params) {
    }

    @Override
    public void onRegisterSuccessful(String isFirstLogin, String openPromo) {
    }

    @Override
    public void openApp(String packageId, String downloadUrl) {
        // The named app is launched when it is installed; otherwise its download URL opens in the
        // external browser.
        Intent launch = getActivity().getPackageManager().getLaunchIntentForPackage(packageId);
        if (launch != null) startActivity(launch);
        else post(new EventShowExternalBrowser(downloadUrl));
    }

    @Override
    public void openExternalBrowser(String url) {
        post(new EventShowExternalBrowser(url));
    }
}
