/*
 * Hosts the logged-in screens. onCreate builds the toolbar, the side drawer and a five-item bottom
 * bar, attaches the Router to R.id.fragment_container and the Client to this activity, and on a
 * fresh start routes home and connects. A fragment-lifecycle callback calls show() whenever a
 * BaseFragment in that container resumes, so each screen sets the toolbar, drawer items and bottom
 * bar from its own answers. Otto events from the drawer, the bottom bar and the screens become
 * routes, dialogs, user updates or a logout. The bus, the router and the client are taken in
 * onCreate and released in onDestroy, and the static playerAuthSucceed flag lives until logout.
 */
package gameplay.casinomobile.navigation;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.bottomNavigationView.BottomNavigationViewEx;
import gameplay.casinomobile.controls.custom.HeaderViewEx;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.data.remote.HeaderInterceptor;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseReconnectPopupEvent;
import gameplay.casinomobile.events.EventAnnouncementClick;
import gameplay.casinomobile.events.EventAuthPlayerSuccess;
import gameplay.casinomobile.events.EventCloseEditProfile;
import gameplay.casinomobile.events.EventEditAvatarSuccess;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.events.EventEditProfileError;
import gameplay.casinomobile.events.EventEditProfileSuccess;
import gameplay.casinomobile.events.EventDrawerMenuOpened;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventOpenDeposit;
import gameplay.casinomobile.events.EventOpenLiveChat;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventOperatorShowHome;
import gameplay.casinomobile.events.EventRoute;
import gameplay.casinomobile.events.EventShowExternalBrowser;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.ShowReconnectPopupEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The logged-in shell: it connects to the game server, shows the routed screens with their
 * toolbar, side menu and bottom bar, and handles the app-wide events (routing, menu, reconnect,
 * logout, external links).
 */
public class FrameActivity extends BaseActivity {

    /** True once the game server accepted the player in this session. */
    public static boolean playerAuthSucceed = false;

    /**
     * Views that make up the shell around the routed screen; show() changes their visibility and
     * text for each screen.
     */
    ImageView arrowImage;
    ImageView glowImage;
    FrameLayout dimLayout;
    RelativeLayout menuLayout;
    Toolbar toolbar;
    ProgressBar progressBar;
    TextView mainTitle;
    ImageView mainLogo;
    BottomNavigationViewEx bottomNavigationViewEx;

    @Inject
    Bus bus;
    /**
     * The user object is shared: logout clears its token, and both the profile events and the game
     * server's auth reply overwrite its nickname and avatar.
     */
    @Inject
    User user;
    @Inject
    Client client;
    /**
     * The router keeps a reference to this activity from attach in onCreate until detach in
     * onDestroy.
     */
    @Inject
    Router router;

    /**
     * Fragment-manager tag of the profile dialog. onEditProfile uses it to keep at most one dialog
     * open, and onCloseEditProfile uses it to find that dialog again.
     */
    private static final String PROFILE = "SettingProfile";
    private Drawer drawer;
    private HeaderViewEx header;
    /**
     * Created on the first reconnect event and reused after that; onDestroy dismisses it so the
     * dialog does not outlive the activity.
     */
    private AlertDialog reconnectDialog;

    /**
     * The three arrays are parallel: index i is both the menu item id and its order in the bottom
     * bar, so they must stay aligned and equal in length. For example, tapping item 2 routes to
     * /sports with the title nav_sports.
     */
    private static final String[] BOTTOM_ROUTES = {Router.HOME, "/livecasino", "/sports", "/lottery", "/announcements"};
    private static final int[] BOTTOM_TITLES = {R.string.nav_home, R.string.nav_live_casino, R.string.nav_sports,
            R.string.nav_lottery, R.string.nav_announcements};
    private static final int[] BOTTOM_ICONS = {android.R.drawable.ic_menu_view, android.R.drawable.ic_media_play,
            android.R.drawable.ic_menu_compass, android.R.drawable.ic_menu_agenda, android.R.drawable.ic_dialog_info};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in a shared static before any view is built, so code that reads
        // Configuration.displayMetrics gets this device's metrics.
        Configuration.displayMetrics = getResources().getDisplayMetrics();
        setContentView(R.layout.activity_frame);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The toolbar's own title stays hidden; show() puts the screen title in mainTitle, or
        // shows the logo instead.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The header shows the user's profile and is refreshed after every change to nickname or
        // avatar.
        header = new HeaderViewEx(this, bus);
        header.update(user);
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHeader(header)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem item) {
                        // The tag of a drawer item is itself the event object and is posted as is.
                        // Returning false leaves the drawer's default click handling in place.
                        if (item.getTag() != null) bus.post(item.getTag());
                        return false;
                    }
                })
                .build();

        for (int i = 0; i < BOTTOM_ROUTES.length; i++) {
            // The item id and order are both i, and the selection listener uses the id to index
            // BOTTOM_ROUTES.
            bottomNavigationViewEx.getMenu().add(0, i, i, BOTTOM_TITLES[i]).setIcon(BOTTOM_ICONS[i]);
        }
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationViewEx.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The id is the index given when the item was added; for example, id 4 routes to
                // /announcements.
                router.route(BOTTOM_ROUTES[item.getItemId()]);
                return true;
            }
        });

        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // Only screens in the main container change the shell, so dialogs added elsewhere
                // are ignored. The false argument also leaves out the child fragments of those
                // screens.
                if (f instanceof BaseFragment && f.getId() == R.id.fragment_container) show((BaseFragment) f);
            }
        }, false);

        SoundManager.initialize(getApplicationContext(), bus);
        // Registering and attaching happen before the first route and connect, so the first screen
        // shown and the first server message already reach this activity.
        bus.register(this);
        router.attach(this, R.id.fragment_container);
        client.attach(this);
        // Only on a fresh start. After the activity is recreated, the fragment manager restores
        // the shown screen and the singleton Client is not connected again.
        if (savedInstanceState == null) {
            router.route(Router.HOME);
            // The member-site login has stored the token the game server authenticates with.
            client.connect();
        }
    }

    @Override
    protected void onDestroy() {
        // Router.detach clears its activity only if that is still this instance, so a newer
        // FrameActivity that attached in the meantime keeps the router.
        bus.unregister(this);
        router.detach(this);
        client.detach(this);
        if (reconnectDialog != null) reconnectDialog.dismiss();
        super.onDestroy();
    }

    /** Sets the toolbar, side menu and bottom bar for the screen now shown. */
    private void show(BaseFragment fragment) {
        toolbar.setVisibility(fragment.displayNavBar() ? View.VISIBLE : View.GONE);
        String title = fragment.getNavBarTitle();
        mainTitle.setText(title);
        // The title and the logo take turns: a null title shows the logo, and any non-null title
        // hides it.
        mainTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
        mainLogo.setVisibility(title == null ? View.VISIBLE : View.GONE);
        bottomNavigationViewEx.setVisibility(fragment.displayBottomNavBar() ? View.VISIBLE : View.GONE);
        // The router tags each screen with its route; the bar marks it also when reached otherwise.
        int bottom = Arrays.asList(BOTTOM_ROUTES).indexOf(fragment.getTag());
        // For example, the tag "/sports" gives index 2 and checks the third item. A tag that is no
        // bottom route, or null, gives -1 and leaves the checked item as it was.
        if (bottom >= 0) bottomNavigationViewEx.getMenu().getItem(bottom).setChecked(true);
        List<IDrawerItem> menus = fragment.getMenus();
        // A null menu becomes an empty list, so the previous screen's drawer items are cleared and
        // not left behind.
        drawer.setItems(menus != null ? menus : new ArrayList<IDrawerItem>());
        header.update(user);
    }

    public Router getRouterInstance() {
        return router;
    }

    /** The member site ended the session: back to the login screen. */
    public void onSessionExpired() {
        showToast(getString(R.string.session_expired));
        // The toast is shown first because logout() finishes this activity.
        logout();
    }

    private void logout() {
        // Clears the static auth flag, the in-memory token and the stored token; the stored token
        // is overwritten with an empty string rather than removed.
        playerAuthSucceed = false;
        user.token = null;
        SharedPrefs.save(this, HeaderInterceptor.PREF_TOKEN, "");
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task, and
        // finish() ends this activity in every case.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Back handling goes in this order: an open drawer closes first; otherwise a non-root
        // screen handles back itself, normally by routing up; only at a root screen, or when no
        // BaseFragment is in the container, does the default handling run.
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else if (current instanceof BaseFragment && !((BaseFragment) current).isRoot()) {
            ((BaseFragment) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onRoute(EventRoute event) {
        // Any args in the event are passed through to the new screen as its fragment arguments.
        router.route(event.getUri(), event.getArgs());
    }

    @Subscribe
    public void onShowRules(EventShowRules event) {
        HelpsFragment helps = new HelpsFragment();
        Bundle args = new Bundle();
        args.putString(WebFragment.ARG_URL, Configuration.MEMBERSITE_DOMAIN + "/rules");
        helps.setArguments(args);
        // The rules screen is added over the current screen with a back-stack entry, without
        // replacing it through the Router. Allowing state loss lets the event be handled even
        // after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, helps).addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Subscribe
    public void onEditProfile(EventEditProfile event) {
        // The tag check stops repeated edit events from opening a second profile dialog on top of
        // the first.
        if (getSupportFragmentManager().findFragmentByTag(PROFILE) == null) {
            new SettingProfileFragment().show(getSupportFragmentManager(), PROFILE);
        }
    }

    @Subscribe
    public void onCloseEditProfile(EventCloseEditProfile event) {
        Fragment profile = getSupportFragmentManager().findFragmentByTag(PROFILE);
        // Dismissing while allowing state loss lets the dialog close even after the activity has
        // saved its state.
        if (profile != null) ((SettingProfileFragment) profile).dismissAllowingStateLoss();
    }

    @Subscribe
    public void onEditProfileSuccess(EventEditProfileSuccess event) {
        user.customNickname = event.getNickname();
        header.update(user);
        // The dialog closes only after the user and the header show the new nickname. Passing null
        // works because onCloseEditProfile never reads its event.
        onCloseEditProfile(null);
    }

    @Subscribe
    public void onEditAvatarSuccess(EventEditAvatarSuccess event) {
        user.avatarId = event.getAvatarId();
        header.update(user);
        // Same order as for the nickname: store the avatar, refresh the header, then close the
        // dialog.
        onCloseEditProfile(null);
    }

    @Subscribe
    public void onEditProfileError(EventEditProfileError event) {
        int message = Configuration.error(event.getError());
        // Configuration.error turns the error into a string resource id, where -1 means there is
        // no message to show.
        if (message != -1) showToast(getString(message));
    }

    @Subscribe
    public void onOperatorShowHome(EventOperatorShowHome event) {
        router.route(Router.HOME);
    }

    @Subscribe
    public void onAnnouncementClick(EventAnnouncementClick event) {
        router.route("/announcements");
    }

    @Subscribe
    public void onOpenDeposit(EventOpenDeposit event) {
        // "/web" with args from WebViewFragment.makeArgs opens that member-site page inside the
        // app rather than in a browser.
        router.route("/web", WebViewFragment.makeArgs(Configuration.MEMBERSITE_DOMAIN + "/deposit"));
    }

    @Subscribe
    public void onOpenLiveChat(EventOpenLiveChat event) {
        router.route("/web", WebViewFragment.makeArgs(Configuration.MEMBERSITE_DOMAIN + "/livechat"));
    }

    @Subscribe
    public void onOpenMenu(EventOpenMenu event) {
        drawer.openDrawer();
    }

    @Subscribe
    public void onDrawerMenuOpened(EventDrawerMenuOpened event) {
        // Both menu events open the same drawer.
        drawer.openDrawer();
    }

    @Subscribe
    public void onAuthPlayerSuccess(EventAuthPlayerSuccess event) {
        playerAuthSucceed = true;
        // Each field is copied only when the reply carries its key, so a missing key keeps the
        // value already on the user.
        if (event.getMessage().content.has("riskId")) {
            user.updateRiskId(event.getMessage().content.get("riskId").asText());
        }
        // The player's profile as the game server keeps it, for the header and the nickname prompt.
        if (event.getMessage().content.has("nickname")) {
            user.customNickname = event.getMessage().content.get("nickname").asText();
        }
        if (event.getMessage().content.has("avatar")) {
            user.avatarId = event.getMessage().content.get("avatar").asInt();
        }
        header.update(user);
    }

    /**
     * The first success also arrives when no screen that handles it is shown (home), so the shell
     * records it; attached before any screen, it is handled before theirs.
     */
    @Received
    public void authplayersucceed(Message message) {
        // Because the flag is reset only by logout, a later authplayersucceed, for example after a
        // reconnect, posts no event from here.
        if (!playerAuthSucceed) bus.post(new EventAuthPlayerSuccess(message));
    }

    @Subscribe
    public void onShowReconnectPopup(ShowReconnectPopupEvent event) {
        if (reconnectDialog == null) {
            // setCancelable(false) stops the user from closing the dialog with back. Only a
            // CloseReconnectPopupEvent or onDestroy closes it.
            reconnectDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.reconnecting)
                    .setCancelable(false)
                    .create();
        }
        // The isShowing check makes repeated show events harmless.
        if (!reconnectDialog.isShowing()) reconnectDialog.show();
    }

    @Subscribe
    public void onCloseReconnectPopup(CloseReconnectPopupEvent event) {
        if (reconnectDialog != null) reconnectDialog.dismiss();
    }

    @Subscribe
    public void onLogout(EventLogout event) {
        logout();
    }

    @Subscribe
    public void onLoginDuplicated(EventLoginDuplicated event) {
        showToast(getString(R.string.login_duplicated));
        // As with an expired session, the toast is shown before logout() finishes the activity.
        logout();
    }

    @Subscribe
    public void onShowExternalBrowser(EventShowExternalBrowser event) {
        // Hands the URL to whichever app handles ACTION_VIEW for it, outside this app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
    }
}
