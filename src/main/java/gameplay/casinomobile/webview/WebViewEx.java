/*
 * Extends WebView with fixed settings applied at construction, and routes page, download and
 * file-chooser events to one WebViewExListener. It also exposes a JavaScript bridge named "Native"
 * whose methods forward page calls to that listener. initialize installs its own WebViewClient and
 * WebChromeClient through super, while the overridden setters only store custom clients that the
 * installed ones delegate to. Navigation is filtered by isHostnameAllowed against
 * mPermittedHostnames. Slot-game state set by the bridge on the UI thread lets onBackPressed jump
 * back over the game's history. File chooser callbacks wait in fields until the host relays
 * onActivityResult.
 */
package gameplay.casinomobile.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gameplay.casinomobile.data.config.SlotsConfiguration;
import gameplay.casinomobile.utils.Configuration;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A subclass of WebView with all settings configured for popular usage.
 */
public class WebViewEx extends WebView {
    private static final String TAG = WebViewEx.class.getSimpleName();

    /**
     * Default request code for the file chooser; onActivityResult only acts on results carrying
     * mRequestCodeFilePicker, which starts as this value and can be replaced through
     * setWebViewExListener.
     */
    protected static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Returned by getLanguageIso3 when the locale has no three-letter code;
     * getFileUploadPromptLabel has no case for it, so the English label results.
     */
    protected final static String LANGUAGE_DEFAULT_ISO3 = "eng";
    /**
     * Charset decodeBase64 uses to turn the decoded bytes back into text.
     */
    protected final static String CHARSET_DEFAULT = "UTF-8";

    /**
     * Host prefixes matched against the URL after its scheme; when the list is empty,
     * isHostnameAllowed accepts any http or https URL instead. Duplicates are allowed.
     */
    protected final List<String> mPermittedHostnames = new LinkedList<>();

    /**
     * Pending callback from the openFileChooser overloads; openFileInput stores it and
     * onActivityResult answers it with a single Uri, then clears it.
     */
    protected ValueCallback<Uri> mFileUploadCallbackFirst;
    /**
     * Pending callback from onShowFileChooser, answered with a Uri array; openFileInput sets both
     * callback fields on each call, and the shown callers always pass null for one of them.
     */
    protected ValueCallback<Uri[]> mFileUploadCallbackSecond;
    /**
     * Time in milliseconds of the last onReceivedError, read by hasError to mute page start/finish
     * reports for 500 ms afterwards.
     */
    protected long mLastError;

    /**
     * Held weakly so the view does not keep the Activity or Fragment alive; openFileInput checks
     * get() for null before launching the chooser.
     */
    protected WeakReference<Activity> mActivity;
    protected WeakReference<Fragment> mFragment;

    /**
     * Stored by the overridden setters; the installed clients read these fields on each event and
     * pass the event on when they are non-null.
     */
    protected WebViewClient mCustomWebViewClient;
    protected WebChromeClient mCustomWebChromeClient;

    /**
     * Captured once in initialize; only getFileUploadPromptLabel reads it.
     */
    protected String mLanguageIso3;

    /**
     * User agent read in initialize before any slot-specific change, so onSlotGameClosed can
     * restore it and slotGameOpened can build from it.
     */
    protected String mDefaultUserAgent;
    /**
     * True from a slot-open bridge call until onSlotGameClosed; both changes are posted to the UI
     * thread.
     */
    protected boolean isSlotGameOpen = false;
    /**
     * Back-forward list index recorded when a slot game opened; onBackPressed uses it as the
     * target to return to.
     */
    protected int index = 0;

    /**
     * Lower-casing with Locale.US keeps the result independent of the device locale's case rules;
     * getISO3Language throws MissingResourceException when no three-letter code exists.
     */
    protected static String getLanguageIso3() {
        try {
            return Locale.getDefault().getISO3Language().toLowerCase(Locale.US);
        } catch (final MissingResourceException ex) {
            return LANGUAGE_DEFAULT_ISO3;
        }
    }

    @SuppressLint("NewApi")
    protected static void setAllowAccessFromFileUrls(final WebSettings settings, final boolean allow){
        // The two file-URL access settings exist only from API 16, so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(allow);
            settings.setAllowUniversalAccessFromFileURLs(allow);
        }
    }

    protected static String decodeBase64(final String base64) throws IllegalArgumentException, UnsupportedEncodingException {
        // Base64.DEFAULT tolerates line breaks; malformed input throws IllegalArgumentException,
        // which getFileUploadPromptLabel catches.
        final byte[] byteArray = Base64.decode(base64, Base64.DEFAULT);
        return new String(byteArray, CHARSET_DEFAULT);
    }

    /////////////////////////////////////////////////////
    //  Inner classes
    /////////////////////////////////////////////////////

    public interface WebViewExListener {
        /**
         * Callbacks the host implements; the installed WebViewClient, the DownloadListener and
         * JSBinding all report through the single listener set by setListener.
         */
        public void onPageError(final int errorCode,final String description,final String failingUrl);
        public void onPageFinished(final String url);
        public void onPageStarted(final  String url, final Bitmap favicon);
        public void onNativePageCalled(final String nativePage);
        public void onBackPressed();
        public void onPageChanged(final String url);
        public void onExternalPageRequest(final String url);
        public void onDownloadRequested(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength);
        public void onDownloadStart(String fileUrl);
        public void onOddsTypeUpdated(String oddsType);
        public void onBackNativeHomePage();
        public void onOpenSlidingMenu();
        public void onLogout();
        public void onSlotGameOpened(String providerId, String gameId);
        public void onSlotGameClosed();
        public void openLiveChat();
        public void onOpenDeposit();
        public void onOpenLiveCasino();
        public void onSubmitDeposit(String accountUrl);
        public void onSessionExpired();
        public void showPopup(String popupType);
        public void onOpenLiveCasino(String route);
        public void onRegisterSuccessful(String params);
        public void onRegisterSuccessful(String isFirstLogin, String openPromo);
        public void openApp(String packageId, String downloadUrl);
        public void openExternalBrowser(String url);
    }

    public class JSBinding {

        @JavascriptInterface
        public void onOddsTypeUpdated(String oddsType) {
            if (mWebViewExListener != null) {
                mWebViewExListener.onOddsTypeUpdated(oddsType);
            }
        }

        @JavascriptInterface
        public void onBackNativeHomePage() {
            if (mWebViewExListener != null) {
                mWebViewExListener.onBackNativeHomePage();
            }
        }

        @JavascriptInterface
        public void onBackPressed() {
            if (mWebViewExListener != null) {
                mWebViewExListener.onBackPressed();
            }
        }

        @JavascriptInterface
        public void onDownloadStart(String fileUrl) {
            if (mWebViewExListener != null) {
                mWebViewExListener.onDownloadStart(fileUrl);
            }
        }

        @JavascriptInterface
        public void logout() {
            if (mWebViewExListener != null) {
                mWebViewExListener.onLogout();
            }
        }

        /**
         * The 2- and 3-argument forms only record the opening; the 4- and 5-argument forms also
         * set the screen orientation first.
         */
        @JavascriptInterface
        public void onSlotGameOpened(String providerId, String gameId) {
            slotGameOpened(providerId, gameId);
        }

        @JavascriptInterface
        public void onSlotGameOpened(final String providerId, final String gameId, final String url) {
            slotGameOpened(providerId, gameId);
        }

        @JavascriptInterface
        public void onSlotGameOpened(final String providerId, final String gameId, final String url, final String orientation) {
            // An orientation can only be requested through an Activity, so a view built with
            // another Context skips it; instanceof is already false for null.
            if (getContext() != null && getContext() instanceof Activity){
                ((Activity) getContext()).setRequestedOrientation(convertOrientationStringToInt(orientation));
            }

            slotGameOpened(providerId, gameId);
        }

        @JavascriptInterface
        public void onSlotGameOpened(String provider, String gameId, String url, String orientation, String isIgnoreSafeLayout) {
            if (getContext() != null && getContext() instanceof Activity){
                ((Activity) getContext()).setRequestedOrientation(convertOrientationStringToInt(orientation));
            }

            slotGameOpened(provider, gameId);
        }

        /**
         * Queued Runnables run in order on the UI thread, so the index and flag are recorded
         * before the user agent changes. The listener itself is notified at once on the calling
         * bridge thread, and the user agent changes only when a listener is set.
         */
        private void slotGameOpened(String providerId, String gameId){
            post(new Runnable() {
                @Override
                public void run() {
                    // This entry becomes the target onBackPressed later jumps back to.
                    index = copyBackForwardList().getCurrentIndex();
                    isSlotGameOpen = true;
                }
            });
            if (mWebViewExListener != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Built from the user agent captured in initialize rather than the current
                        // string, so the result does not depend on earlier slot games.
                        getSettings().setUserAgentString(SlotsConfiguration.getCustomUserAgent(mDefaultUserAgent, providerId, gameId));
                    }
                });
                mWebViewExListener.onSlotGameOpened(providerId, gameId);
            }
        }

        @JavascriptInterface
        public void onSlotGameClosed() {
            // "unspecified" contains neither "port" nor "land", so this yields
            // SCREEN_ORIENTATION_UNSPECIFIED and releases any lock set when the game opened.
            int orientation = convertOrientationStringToInt("unspecified");
            if (getContext() != null && getContext() instanceof Activity){
                ((Activity) getContext()).setRequestedOrientation(orientation);
            }

            // Cleared on the UI thread, after any Runnable slotGameOpened queued earlier, so the
            // default user agent wins.
            post(new Runnable() {
                @Override
                public void run() {
                    isSlotGameOpen = false;
                    getSettings().setUserAgentString(mDefaultUserAgent);
                }
            });
            if (mWebViewExListener != null) {
                mWebViewExListener.onSlotGameClosed();
            }
        }

        @JavascriptInterface
        public void openLiveChat() {
            if (mWebViewExListener != null) {
                mWebViewExListener.openLiveChat();
            }
        }

        @JavascriptInterface
        public void onSessionExpired() { mWebViewExListener.onSessionExpired(); }

        @JavascriptInterface
        public void openDeposit() {
            if (mWebViewExListener != null) {
                mWebViewExListener.onOpenDeposit();
            }
        }

        @JavascriptInterface
        public void openSlidingMenu() {
            if (mWebViewExListener != null) {
                mWebViewExListener.onOpenSlidingMenu();
            }
        }

        @JavascriptInterface
        public void openLiveCasino() {
            if (mWebViewExListener != null) {
                mWebViewExListener.onOpenLiveCasino();
            }
        }

        @JavascriptInterface
        public void onSubmitDeposit(String shellUrl) {
            if (mWebViewExListener != null) {
                mWebViewExListener.onSubmitDeposit(shellUrl);
            }
        }

        @JavascriptInterface
        public void showPopup(String popupType) {
            if (mWebViewExListener != null) {
                mWebViewExListener.showPopup(popupType);
            }
        }

        @JavascriptInterface
        public void openLiveCasino(String route) {
            if (mWebViewExListener != null) {
                mWebViewExListener.onOpenLiveCasino(route);
            }
        }

        @JavascriptInterface
        public void onRegisterSuccessful(String params) {
            mWebViewExListener.onRegisterSuccessful(params);
        }

        @JavascriptInterface
        public void onRegisterSuccessful(String isFirstLogin, String openPromo) {
            mWebViewExListener.onRegisterSuccessful(isFirstLogin, openPromo);
        }

        @JavascriptInterface
        public void openApp(String packageId, String downloadUrl) {
            // Forwarded only when both arguments are present.
            if (mWebViewExListener != null && packageId != null && downloadUrl != null) {
                mWebViewExListener.openApp(packageId, downloadUrl);
            }
        }

        @JavascriptInterface
        public void openExternalBrowser(String url) {
            // A null URL from script is dropped rather than forwarded.
            if (mWebViewExListener != null && url != null) {
                mWebViewExListener.openExternalBrowser(url);
            }
        }
    }

    /**
     * "port" is tested before "land", so a string containing both gives portrait; for example
     * "Landscape" lowers to "landscape" and gives SENSOR_LANDSCAPE, while null gives UNSPECIFIED.
     */
    private int convertOrientationStringToInt(String orientation){
        // Portrait and landscape requests follow the sensor within that orientation; anything else is unspecified
        int orientationInt = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (orientation != null && orientation.toLowerCase().contains("port")) {
            orientationInt = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else if (orientation != null && orientation.toLowerCase().contains("land")) {
            orientationInt = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        return orientationInt;
    }

    /////////////////////////////////////////////////////
    //  Protected variables
    /////////////////////////////////////////////////////

    protected int mRequestCodeFilePicker = REQUEST_CODE_FILE_PICKER;
    /**
     * Single receiver for all events; replaced as a whole by setListener, and many forwards skip
     * the call while it is null.
     */
    private WebViewExListener mWebViewExListener;

    /////////////////////////////////////////////////////
    //  Constructors
    /////////////////////////////////////////////////////

    public WebViewEx(Context context) {
        // Every constructor runs initialize after super, so settings, clients and the bridge are
        // applied however the view is created.
        super(context);
        initialize(context);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /////////////////////////////////////////////////////
    //  Public methods
    /////////////////////////////////////////////////////

    public void addPermittedHostname(final String host){
        // Takes effect on the next shouldOverrideUrlLoading; adding the first entry switches
        // filtering from scheme-only to host matching.
        mPermittedHostnames.add(host);
    }

    public void addPermittedHostnames(final Collection<? extends String> hostList){
        mPermittedHostnames.addAll(hostList);
    }

    public void clearPermittedHostnames(){
        mPermittedHostnames.clear();
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter filtering directly.
     */
    public List<String> getPermittedHostnames(){
        return mPermittedHostnames;
    }

    /**
     * Returns false when it navigated back and true when history is empty, so the caller handles
     * back itself. With a slot game open, steps is negative: index 3 recorded and current 6 gives
     * goBackOrForward(-3), returning to the entry recorded on opening. isSlotGameOpen stays true
     * here and is only cleared by onSlotGameClosed.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            if (isSlotGameOpen) {
                int steps = index - copyBackForwardList().getCurrentIndex();
                goBackOrForward(steps);
            } else {
                    goBack();
            }

            return false;
        }
        return true;
    }

    /**
     * Each step before destroy is guarded, so a missing parent (null cast then dereferenced) or a
     * non-ViewGroup parent still reaches destroy. Destroy comes last because the view is unusable
     * after it.
     */
    public void onDestroy(){
        try{
            final ViewGroup parent = (ViewGroup)getParent();
            parent.removeView(this);
        }
        catch(final Exception ex){
            ex.printStackTrace();
        }

        try{
            removeAllViews();
        }
        catch(final Exception ex){
            ex.printStackTrace();
        }

        destroy();
    }

    /**
     * Pause all layout, parsing, and JavaScript timers for all WebViews.
     */
    @SuppressLint("NewApi")
    public void onPause() {
        // pauseTimers affects every WebView in the process, not just this one; WebView.onPause
        // exists only from API 11.
        pauseTimers();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.onPause();
        }
    }

    /**
     * Capture results from a file chooser.  The associated fragment or activity
     * must implement the onActivityResult protocol and relay that call into this
     * method.
     * @param requestCode The Request code from the original Intent call-out.
     * @param resultCode This should be {@link android.app.Activity#RESULT_OK} for a user completed action, or
     *                      {@link android.app.Activity#RESULT_CANCELED} for a user cancelled action.
     * @param intent The data object contains selected image Uris in both positive cases, and is null otherwise.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Other request codes are ignored, so the host can relay all of its results here.
        if (requestCode == mRequestCodeFilePicker) {
            // User selected object
            if (resultCode == Activity.RESULT_OK) {
                // Object ok
                if (intent != null) {
                    // The older callback takes getData directly. The newer one gets a one-element
                    // array; if Uri.parse throws, for instance on a null data string, null is
                    // delivered instead. RESULT_OK with a null intent leaves the callback pending
                    // until openFileInput answers it with null.
                    if (mFileUploadCallbackFirst != null) {
                        mFileUploadCallbackFirst.onReceiveValue(intent.getData());
                        mFileUploadCallbackFirst = null;
                    } else if (mFileUploadCallbackSecond != null) {
                        Uri[] dataUris = null;
                        try {
                            dataUris = new Uri[] { Uri.parse(intent.getDataString()) };
                        } catch(final Exception ignored){
                        }
                        mFileUploadCallbackSecond.onReceiveValue(dataUris);
                        mFileUploadCallbackSecond = null;
                    }
                }
            }
            else{
                // No object, or error
                if (mFileUploadCallbackFirst != null) {
                    mFileUploadCallbackFirst.onReceiveValue(null);
                    mFileUploadCallbackFirst = null;
                }
                else if (mFileUploadCallbackSecond != null) {
                    mFileUploadCallbackSecond.onReceiveValue(null);
                    mFileUploadCallbackSecond = null;
                }
            }
        }
    }

    /**
     * Resume all layout, parsing, and JavaScript timers for all WebViews.
     */
    @SuppressLint("NewApi")
    public void onResume() {
        // Mirrors onPause in reverse order: the view resumes before the process-wide timers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.onResume();
        }

        resumeTimers();
    }

    public void removeCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // From API 21 removal is asynchronous and the callback does nothing, so cookies may still
        // exist when this method returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    // Nothing to do once the cookies are removed
                }
            });
        } else {
            cookieManager.removeAllCookie();
        }
    }

    public void removePermittedHostname(final String host){
        mPermittedHostnames.remove(host);
    }

    public void setCookies(String value) {
        CookieManager cookieManager = CookieManager.getInstance();
        // replace removes every "m." in the domain, so a value such as "m.example.com" becomes
        // "example.com" and the cookie reaches the parent domain.
        String domain = Configuration.MEMBERSITE_DOMAIN.replace("m.", "");
        cookieManager.setCookie(domain, value);
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setMixedContentAllowed(final boolean value){
        setMixedContentAllowed(getSettings(), value);
    }

    @SuppressLint("NewApi")
    public void setThirdPartyCookiesEnabled(final boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
        }
    }

    /**
     * Does not call super: the client installed in initialize stays in place and passes events to
     * this one.
     */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        mCustomWebChromeClient = client;
    }

    @Override
    public void setWebViewClient(final WebViewClient client){
        mCustomWebViewClient = client;
    }

    /**
     * Uses the default file-picker request code.
     */
    public void setWebViewExListener(final Activity activity, final WebViewExListener listener){
        setWebViewExListener(activity, listener, REQUEST_CODE_FILE_PICKER);
    }

    /////////////////////////////////////////////////////
    //  Protected & private methods
    /////////////////////////////////////////////////////

    @SuppressLint("NewApi")
    protected void setMixedContentAllowed(final WebSettings settings, final boolean value){
        // Mixed content mode exists only from API 21; older devices keep their default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(value
                    ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * A null activity clears the reference, so openFileInput can then launch the chooser only
     * through a live fragment.
     */
    public void setWebViewExListener(final Activity activity, final WebViewExListener listener, final int requestCodeFilePicker){
        if (activity != null) {
            mActivity = new WeakReference<>(activity);
        }
        else{
            mActivity = null;
        }

        setListener(listener, requestCodeFilePicker);
    }

    /**
     * Chooser title picked by comparing mLanguageIso3 with fixed codes; base64 entries are decoded
     * as UTF-8. An unknown code, a decode failure or a null code (its NullPointerException is
     * caught) gives the English label.
     */
    protected String getFileUploadPromptLabel() {
        try {
            if (mLanguageIso3.equals("zho")) {
                return decodeBase64("6YCJ5oup5LiA5Liq5paH5Lu2");
            } else if (mLanguageIso3.equals("spa")) {
                return "Elija un archivo";
            } else if (mLanguageIso3.equals("hin")) {
                return decodeBase64("4KSP4KSVIOCkq+CkvOCkvuCkh+CksiDgpJrgpYHgpKjgpYfgpII=");
            } else if (mLanguageIso3.equals("ben")) {
                return decodeBase64("4KaP4KaV4Kaf4Ka/IOCmq+CmvuCmh+CmsiDgpqjgpr/gprDgp43gpqzgpr7gpprgpqg=");
            } else if (mLanguageIso3.equals("ara")) {
                return decodeBase64("2KfYrtiq2YrYp9ixINmF2YTZgSDZiNin2K3Yrw==");
            } else if (mLanguageIso3.equals("por")) {
                return "Escolha um arquivo";
            } else if (mLanguageIso3.equals("rus")) {
                return decodeBase64("0JLRi9Cx0LXRgNC40YLQtSDQvtC00LjQvSDRhNCw0LnQuw==");
            } else if (mLanguageIso3.equals("jpn")) {
                return decodeBase64("MeODleOCoeOCpOODq+OCkumBuOaKnuOBl+OBpuOBj+OBoOOBleOBhA==");
            } else if (mLanguageIso3.equals("pan")) {
                return decodeBase64("4KiH4Kmx4KiVIOCoq+CovuCoh+CosiDgqJrgqYHgqKPgqYs=");
            } else if (mLanguageIso3.equals("deu")) {
                return "W\u00e4hle eine Datei";
            } else if (mLanguageIso3.equals("jav")) {
                return "Pilih siji berkas";
            } else if (mLanguageIso3.equals("msa")) {
                return "Pilih satu fail";
            } else if (mLanguageIso3.equals("tel")) {
                return decodeBase64("4LCS4LCVIOCwq+CxhuCxluCwsuCxjeCwqOCxgSDgsI7gsILgsJrgsYHgsJXgsYvgsILgsKHgsL8=");
            } else if (mLanguageIso3.equals("vie")) {
                return decodeBase64("Q2jhu41uIG3hu5l0IHThuq1wIHRpbg==");
            } else if (mLanguageIso3.equals("kor")) {
                return decodeBase64("7ZWY64KY7J2YIO2MjOydvOydhCDshKDtg50=");
            } else if (mLanguageIso3.equals("fra")) {
                return "Choisissez un fichier";
            } else if (mLanguageIso3.equals("mar")) {
                return decodeBase64("4KSr4KS+4KSH4KSyIOCkqOCkv+CkteCkoeCkvg==");
            } else if (mLanguageIso3.equals("tam")) {
                return decodeBase64("4K6S4K6w4K+BIOCuleCvh+CuvuCuquCvjeCuquCviCDgrqTgr4fgrrDgr43grrXgr4E=");
            } else if (mLanguageIso3.equals("urd")) {
                return decodeBase64("2KfbjNqpINmB2KfYptmEINmF24zauiDYs9uSINin2YbYqtiu2KfYqCDaqdix24zaug==");
            } else if (mLanguageIso3.equals("fas")) {
                return decodeBase64("2LHYpyDYp9mG2KrYrtin2Kgg2qnZhtuM2K8g24zaqSDZgdin24zZhA==");
            } else if (mLanguageIso3.equals("tur")) {
                return "Bir dosya se\u00e7in";
            } else if (mLanguageIso3.equals("ita")) {
                return "Scegli un file";
            } else if (mLanguageIso3.equals("tha")) {
                return decodeBase64("4LmA4Lil4Li34Lit4LiB4LmE4Lif4Lil4LmM4Lir4LiZ4Li24LmI4LiH");
            } else if (mLanguageIso3.equals("guj")) {
                return decodeBase64("4KqP4KqVIOCqq+CqvuCqh+CqsuCqqOCrhyDgqqrgqrjgqoLgqqY=");
            }
        } catch (final Exception ex) {
            // Ignore this.
        }

        return "Choose a file";
    }

    /**
     * With an error at t=1000 ms this is true until t=1500 inclusive; the installed client uses it
     * to drop onPageStarted and onPageFinished reports right after a failure.
     */
    protected boolean hasError(){
        return (mLastError + 500) >= System.currentTimeMillis();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initialize(final Context context){
        // Captured so the file chooser can start from the creating Activity even without
        // setWebViewExListener.
        if (context instanceof Activity) {
            mActivity = new WeakReference<>((Activity)context);
        }

        mLanguageIso3 = getLanguageIso3();

        setFocusable(true);
        setFocusableInTouchMode(true);
        setSaveEnabled(true);

        final WebSettings settings = getSettings();
        // File access is turned off here, including from file URLs on API 16 and later.
        settings.setAllowFileAccess(false);
        setAllowAccessFromFileUrls(settings, false);
        settings.setBuiltInZoomControls(false);
        // JavaScript must be on for the "Native" bridge to be reachable.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // setRenderPriority only matters below API 18.
        if (Build.VERSION.SDK_INT < 18) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        if (Build.VERSION.SDK_INT >= 19){
            // Remote debugging follows the app's debuggable flag; the API exists from 19.
            setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        setMixedContentAllowed(settings, false);
        setThirdPartyCookiesEnabled(true);

        addJavascriptInterface(new JSBinding(), "Native");

        // Read after the settings above but before any slot game changes it.
        this.mDefaultUserAgent = settings.getUserAgentString();

        // super is used because this class's setWebViewClient only stores a custom client.
        super.setWebViewClient(new WebViewClient(){
            public void onPageFinished(final WebView view, final String url) {
                if ((!hasError()) && (mWebViewExListener != null)) {
                    mWebViewExListener.onPageFinished(url);
                }

                // The field is copied to a local so one read is both checked and used.
                final WebViewClient custom = mCustomWebViewClient;
                if (custom != null){
                    custom.onPageFinished(view, url);
                }
            }

            public void onPageStarted (final WebView view, final String url, final Bitmap favicon) {
                // A native route takes precedence: with a listener set, the method returns early,
                // so neither onPageStarted nor the custom client sees that URL. Without a listener
                // it proceeds as usual.
                final String nativePage = getNativeRoute(url);
                if (nativePage != null && mWebViewExListener != null) {
                    mWebViewExListener.onNativePageCalled(nativePage);
                    return;
                }

                if ((!hasError()) && (mWebViewExListener != null)) {
                    mWebViewExListener.onPageStarted(url, favicon);
                }

                final WebViewClient custom = mCustomWebViewClient;
                if (custom != null){
                    custom.onPageStarted(view, url, favicon);
                }
            }

            @SuppressWarnings("deprecation")
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                // Recorded before notifying, so hasError suppresses an onPageFinished arriving
                // within 500 ms.
                setLastError();

                if (mWebViewExListener != null) {
                    mWebViewExListener.onPageError(errorCode, description, failingUrl);
                }

                final WebViewClient custom = mCustomWebViewClient;
                if (custom != null){
                    custom.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                // Every SSL error cancels the load; the custom client is not consulted.
                handler.cancel();
            }

            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Allowed URL with a custom client: that client decides. Allowed without one: the
                // listener hears onPageChanged and false lets the WebView load it. Disallowed: the
                // listener hears onExternalPageRequest and true stops the load, even without a
                // listener.
                if (isHostnameAllowed(url)) {
                    final WebViewClient custom = mCustomWebViewClient;
                    if (custom != null){
                        return custom.shouldOverrideUrlLoading(view, url);
                    }
                    else{
                        if (mWebViewExListener != null) {
                            mWebViewExListener.onPageChanged(url);
                        }

                        return false;
                    }
                } else if (mWebViewExListener != null) {
                    mWebViewExListener.onExternalPageRequest(url);
                }

                return true;
            }
        });

        // The openFileChooser overloads carry no @Override because they are not public
        // WebChromeClient API; they chain down to the three-argument form, while onShowFileChooser
        // is the public API 21 route.
        super.setWebChromeClient(new WebChromeClient(){
            // Handling input[type="file"] requests
            public void openFileChooser(final ValueCallback<Uri> uploadFile, final String acceptType, final String capture) {
                openFileInput(uploadFile, null);
            }

            public void openFileChooser(final ValueCallback<Uri> uploadFile, final String acceptType) {
                openFileChooser(uploadFile, acceptType, null);
            }

            public void openFileChooser(final ValueCallback<Uri> uploadFile) {
                openFileChooser(uploadFile, null);
            }

            // The default handling runs only when no custom client is set.
            public void onProgressChanged(final WebView view, final int progress) {
                final WebChromeClient custom = mCustomWebChromeClient;
                if (custom != null){
                    custom.onProgressChanged(view, progress);
                }
                else{
                    super.onProgressChanged(view, progress);
                }
            }

            public boolean onCreateWindow(final WebView view, final boolean dialog, final boolean userGesture, final Message resultMsg) {
                final WebChromeClient custom = mCustomWebChromeClient;
                if (custom != null){
                    return custom.onCreateWindow(view, dialog, userGesture, resultMsg);
                }

                return super.onCreateWindow(view, dialog, userGesture, resultMsg);
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(final WebView view, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
                openFileInput(null, filePathCallback);
                // Returning true tells the WebView that filePathCallback will be answered, which
                // onActivityResult or the next openFileInput does.
                return true;
            }
        });

        // Downloads are never handled by the view itself; they are dropped when no listener is
        // set.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
                if (mWebViewExListener != null) {
                    mWebViewExListener.onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength);
                }
            }
        });

        final CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are accepted globally, including for file-scheme URLs.
        cookieManager.setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // Requests to that domain then carry the cookie isNative=1.
        cookieManager.setCookie(Configuration.MEMBERSITE_DOMAIN, String.format("isNative=%s;", "1"));
    }

    protected boolean isHostnameAllowed(final String url) {
        // Check the host name of the destination vs. the whitelist.
        final int sz = mPermittedHostnames.size();
        if (sz == 0){
            return (url.startsWith("http://") || url.startsWith("https://"));
        }

        String url2 = url;
        if (url2.startsWith("http://")) {
            url2 = url2.substring("http://".length());
        } else if (url2.startsWith("https://")) {
            url2 = url2.substring("https://".length());
        }

        if (hasUserInfo(url2)) {
            return false;
        }

        for (final String host : mPermittedHostnames){
            if (url2.startsWith(host) && (host.endsWith("/") || isHostBoundary(url2, host.length()))) {
                return true;
            }
        }

        return false;
    }

    /**
     * An index at or past the end means the host matched the whole remainder, as in "example.com"
     * exactly.
     */
    private static boolean isHostBoundary(final String url, final int index) {
        if (index >= url.length()) {
            return true;
        }
        final char c = url.charAt(index);
        return c == '/' || c == ':' || c == '?' || c == '#';
    }

    private static boolean hasUserInfo(final String url) {
        int end = url.length();
        for (int i = 0; i < url.length(); i++) {
            final char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        return url.substring(0, end).indexOf('@') >= 0;
    }

    @SuppressLint("NewApi")
    protected void openFileInput(final ValueCallback<Uri> fileUploadCallbackFirst, final ValueCallback<Uri[]> fileUploadCallbackSecond) {
        // A callback still pending from a previous request is answered with null first, so the
        // WebView is not left waiting, then replaced.
        final ValueCallback<Uri> ref = mFileUploadCallbackFirst;
        if (ref != null) {
            ref.onReceiveValue(null);
        }

        mFileUploadCallbackFirst = fileUploadCallbackFirst;

        final ValueCallback<Uri[]> ref2 = mFileUploadCallbackSecond;
        if (ref2 != null) {
            ref2.onReceiveValue(null);
        }

        mFileUploadCallbackSecond = fileUploadCallbackSecond;

        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only image content is offered to the chooser.
        i.setType("image/*");

        final WeakReference<Fragment> fragment = mFragment;
        // A live Fragment on API 11 or later is preferred; otherwise the Activity is used, and if
        // neither is alive nothing launches and the callback stays pending.
        if ((fragment == null) || (fragment.get() == null) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)){
            final WeakReference<Activity> activity = mActivity;
            if ((activity != null) && (activity.get() != null)){
                activity.get().startActivityForResult(Intent.createChooser(i, getFileUploadPromptLabel()), mRequestCodeFilePicker);
            }
        }
        else{
            fragment.get().startActivityForResult(Intent.createChooser(i, getFileUploadPromptLabel()), mRequestCodeFilePicker);
        }
    }

    protected String getNativeRoute(String url) {
        // Only the query is stripped, so with a query such as "?a=1" the URL still matches; a '#'
        // fragment would make the comparison fail.
        int end = url.contains("?") ? url.indexOf('?') : url.length();
        String urlWithoutQueries = url.substring(0, end);
        // Matches only when the URL begins with exactly the MEMBERSITE_DOMAIN string, scheme
        // included if it holds one, followed by this fixed path; the result "/back" is passed to
        // onNativePageCalled.
        if (urlWithoutQueries.equals(Configuration.MEMBERSITE_DOMAIN + "/Games/Fascino.aspx")) {
            return "/back";
        }
        return null;
    }

    /**
     * Replaces both the listener and the request code that onActivityResult and openFileInput use.
     */
    protected void setListener(final WebViewExListener listener, final int requestCodeFilePicker) {
        mWebViewExListener = listener;
        mRequestCodeFilePicker = requestCodeFilePicker;
    }

    protected void setLastError(){
        // Read by hasError; each new error restarts the 500 ms window.
        mLastError = System.currentTimeMillis();
    }
}
