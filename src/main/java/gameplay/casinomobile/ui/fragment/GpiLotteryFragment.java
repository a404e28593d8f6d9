package gameplay.casinomobile.ui.fragment;

import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

/**
 * The GPI lottery, a member-site page shown in the web screen.
 */
public class GpiLotteryFragment extends WebViewFragment {

    public GpiLotteryFragment() {
        setArguments(makeArgs(Configuration.MEMBERSITE_DOMAIN + "/lottery/gpi"));
    }
}
