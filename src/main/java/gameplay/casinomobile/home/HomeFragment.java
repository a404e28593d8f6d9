package gameplay.casinomobile.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.headerGridRecyclerView.HeaderGridRecyclerView;
import gameplay.casinomobile.data.model.BannerResponse;
import gameplay.casinomobile.data.model.UnreadResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventAnnouncementClick;
import gameplay.casinomobile.events.EventBadgeUpdate;
import gameplay.casinomobile.events.EventShowExternalBrowser;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: a grid of main entries under a banner carousel, plus an announcement action with a
 * badge.
 */
public class HomeFragment extends BaseFragment implements MainEntriesAdapter.EntryClickListener {

    public static final String FRAGMENT_NAME = HomeFragment.class.getSimpleName();

    @BindView(R.id.mainEntries)
    HeaderGridRecyclerView mainEntries;
    NativeService nativeService;
    @Inject
    Router router;
    @Inject
    User user;
    @Inject
    Bus bus;
    private TextView badge;
    private MainEntriesAdapter mainEntriesAdapter;

    /**
     * enqueue is asynchronous, and Retrofit on Android delivers callbacks on the main thread. The
     * callback therefore runs after onCreateView returns, which is why that method can call this
     * before mainEntriesAdapter exists.
     */
    private void loadBanners() {
        nativeService.loadBanners().enqueue(new Callback<BannerResponse>() {
            @Override
            public void onFailure(Call<BannerResponse> call, Throwable error) {
                // A failure is only logged. The carousel keeps the empty list set in onCreateView.
                error.printStackTrace();
            }

            @Override
            public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A user status of -6 hands off to the activity's onSessionExpired and
                        // leaves the banners unchanged. Any other or missing status shows the
                        // loaded banners.
                        if (response.body().getResponseUserStatus() != null
                            && response.body().getResponseUserStatus().getStatus() != null
                            && response.body().getResponseUserStatus().getStatus() == -6) {
                            if (HomeFragment.this.getActivity() instanceof FrameActivity) {
                                ((FrameActivity) HomeFragment.this.getActivity()).onSessionExpired();
                            }
                        } else {
                            mainEntriesAdapter.setBanners(response.body().getBanners());
                            mainEntries.setAdapter(mainEntriesAdapter);
                        }
                    }
                } else {
                    response.message();
                }
            }
        });
    }

    /** Shows the announcement badge while the member site reports unread messages. */
    private void loadUnreadCount() {
        nativeService.loadUnreadCount().enqueue(new Callback<UnreadResponse>() {
            @Override
            public void onFailure(Call<UnreadResponse> call, Throwable error) {
                error.printStackTrace();
            }

            @Override
            public void onResponse(Call<UnreadResponse> call, Response<UnreadResponse> response) {
                if (response.isSuccessful() && response.body() != null && isAdded()) {
                    bus.post(new EventBadgeUpdate(response.body().count > 0));
                }
            }
        });
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return FRAGMENT_NAME;
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a FrameActivity host hides the progress bar and supplies the router. Its router
        // replaces the injected one.
        if (getActivity() instanceof FrameActivity) {
            View progressBar = getActivity().findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.INVISIBLE);

            this.router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Subscribe
    public void onBadgeUpdate(EventBadgeUpdate eventBadgeUpdate) {
        // badge is assigned only in onCreateOptionsMenu, so this expects the options menu to exist
        // already.
        if (eventBadgeUpdate.isVisible()) {
            this.badge.setVisibility(View.VISIBLE);
        } else {
            this.badge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(Entry entry) {
        // Order matters. An entry with a tag is only posted, even if it also has a uri, and the
        // "external" check comes before routing.
        if (entry.getTag() != null) {
            bus.post(entry.getTag());
        } else if ("external".equals(entry.getId())) {
            bus.post(new EventShowExternalBrowser(entry.externalUrl));
        } else {
            router.route(entry.uri, entry.args);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Three columns in landscape, two in portrait. The adapter is refreshed so items lay out
        // in the new span count.
        mainEntries.setLayoutManager(mainEntries.getLayoutManager(getActivity(),
                gameplay.casinomobile.utils.Configuration.landscapeOrientation() ? 3 : 2));
        mainEntriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first stops items inflated by other fragments or an earlier call from piling
        // up.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);

        final MenuItem item = menu.findItem(R.id.action_announcement);
        View actionView = item.getActionView();
        badge = actionView.findViewById(R.id.badge);
        // Loaded once the badge exists, which onBadgeUpdate expects.
        loadUnreadCount();
        // A custom action view takes the touch itself, so its click is forwarded to
        // onOptionsItemSelected to keep one code path.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // The service is rebuilt with the current user each time the view is created.
        nativeService = NativeService.MakeNativeService.INSTANCE.create(getActivity(), user);
        loadBanners();
        mainEntriesAdapter = new MainEntriesAdapter(getContext(), user, this, inflater);
        // An empty list is set before the adapter is attached, so the carousel header can bind
        // while banners are still loading.
        mainEntriesAdapter.setBanners(new ArrayList<>());
        mainEntries.setAdapter(mainEntriesAdapter);
        // Without this, onCreateOptionsMenu is never called and badge stays null.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_announcement) {
            bus.post(new EventAnnouncementClick());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
