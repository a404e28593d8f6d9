/*
 * Maps route strings to new fragments and swaps each one into a single container of the attached
 * activity, tagging it with its route. Table routes carry their ids in the path, as
 * /livecasino/table/{tableID}/{limitID}; every other route must match a fixed list. current
 * remembers the last route shown, and back() uses it to choose the way up. Unknown routes, and
 * routes that arrive with no activity attached, are dropped.
 */
package gameplay.casinomobile.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.multiTable.MultiGameFragment;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.P2PFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.webview.WebViewFragment;

import javax.inject.Inject;

/**
 * Turns a route into a fresh screen and shows it in the attached activity's container. Every
 * route builds a new fragment, also when it is the route already shown.
 */
public class Router {

    public static final String HOME = "/";
    private static final String TABLE = "/livecasino/table/";

    private FragmentActivity activity;
    private int containerId;
    /**
     * Starts at HOME, so back() before any route goes home. It changes only when a route is
     * actually shown.
     */
    private String current = HOME;

    @Inject
    public Router() {
    }

    /** The activity whose container shows the routed screens from now on. */
    public void attach(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void detach(FragmentActivity activity) {
        // Compared by identity, so a late detach from an old activity does not undo a newer
        // attach.
        if (this.activity == activity) this.activity = null;
    }

    public void route(String uri) {
        route(uri, null);
    }

    public void route(String uri, Bundle args) {
        Fragment fragment = build(uri, args);
        // current changes only after a fragment is built and an activity is present, so a dropped
        // route leaves back() as it was.
        if (fragment == null || activity == null) return;
        current = uri;
        // The route string becomes the fragment tag, which FrameActivity reads to mark the bottom
        // bar. replace removes whatever is in the container. Allowing state loss lets event-driven
        // routes commit after state is saved.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, uri)
                .commitAllowingStateLoss();
    }

    /** Up from a table or the multi-table screen is the lobby; up from anything else is home. */
    public void back() {
        // For example, "/livecasino/table/12/3" and "/livecasino_multi_table" both go to
        // /livecasino, while "/sports" or "/web" go to HOME.
        route(current.startsWith(TABLE) || current.equals("/livecasino_multi_table") ? "/livecasino" : HOME);
    }

    /** The screen for a route, with args as its arguments; null for an unknown route. */
    public static Fragment build(String uri, Bundle args) {
        Fragment fragment;
        if (uri == null) {
            return null;
        } else if (uri.startsWith(TABLE)) {
            // For example, "/livecasino/table/12/3" gives ["12", "3"]; a path with fewer or more
            // segments fails the length check and yields null.
            String[] parts = uri.substring(TABLE.length()).split("/");
            if (parts.length != 2) return null;
            // When the caller passes a Bundle, the ids are written into that same Bundle.
            if (args == null) args = new Bundle();
            args.putString("tableID", parts[0]);
            args.putString("limitID", parts[1]);
            fragment = new GameFragment();
        } else {
            switch (uri) {
                case HOME:
                    fragment = HomeFragment.newInstance();
                    break;
                case "/livecasino":
                    fragment = LobbyFragment.newInstance();
                    break;
                case "/livecasino_multi_table":
                    fragment = new MultiGameFragment();
                    break;
                case "/web":
                    fragment = new WebViewFragment();
                    break;
                case "/sports":
                    fragment = new SportsFragment();
                    break;
                case "/msgame":
                    fragment = new MSGameFragment();
                    break;
                case "/lottery":
                    fragment = new LotteryFragment();
                    break;
                case "/p2p":
                    fragment = new P2PFragment();
                    break;
                case "/announcements":
                    fragment = new AnnouncementFragment();
                    break;
                default:
                    return null;
            }
        }
        // With null args, setArguments is never called here, so the fragment keeps whatever
        // arguments it set for itself.
        if (args != null) fragment.setArguments(args);
        return fragment;
    }
}
