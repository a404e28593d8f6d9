/*
 * Builds the lobby's tabbed grid of game tables. Tables delivered through list() are filtered into
 * mList for the selected tab, and a RecyclerView adapter renders each entry as a banner, a table
 * row with trends or results, or a live-host card. show() rebuilds mList from tabList, and
 * addTable appends at most one table per tab id, while addTableLiveHost may append several.
 * Incoming history, commit, rollback, new-shoe and countdown messages update the shared
 * LobbyHistory and mCountdown map, then redraw only the matching positions. Taps post events on
 * the injected Otto Bus, and list() must run first because it creates the adapter that show()
 * uses.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.LobbyCountdown;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.LobbyRowResultsPanel;
import gameplay.casinomobile.controls.trends.LobbyTrendCount;
import gameplay.casinomobile.controls.trends.LobbyTrendsPanel;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.model.Banner;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.EventLobbyBannerSelected;
import gameplay.casinomobile.events.EventMultiTableIconClick;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventTableLiveHostOfflineSelected;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

public class LobbyCoverflow extends RelativeLayout {
    /**
     * Sentinel id for the banner entry that show() puts first in tab 0's list; the adapter and the
     * span lookup test for it.
     */
    private static final int tableIdBanner = -1;
    private static final int defaultTab = 0;

    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    @BindView(R.id.loading_logo)
    ImageView loadingLogo;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.grid)
    RecyclerView gridView;

    @BindView(R.id.btn_menu) RadioButton btnMenu;

    @BindView(R.id.btn_multitable) RadioButton btnMultitable;

    @BindView(R.id.btn6)
    RadioButton tabIconLiveHost;

    @Inject
    User mPlayer;

    @Inject
    Bus mBus;


    /**
     * Index of the selected tab, 0 to 6; -1 until one is chosen, which getSelectedTab() reads as
     * 0.
     */
    private int selectedTab = -1;
    protected LobbyAdapter adapter;

    /**
     * Every table delivered by list(); the add methods pick entries from it into mList.
     */
    TableInfo tableInfos[];
    /**
     * Live-host data; both stay null until hostTables() and setHostSchedules() deliver them, and
     * the live-host checks wait for both.
     */
    SparseArray<HostTable> hostTables;
    SparseArray<HostSchedule> hostSchedules;

    /**
     * Rows the adapter currently shows, in display order; rebuilt by show() and grown one slot per
     * append.
     */
    private TableInfo[] mList;

    /**
     * Maps tab index 0 to 6 to the tab ids whose tables that tab lists; index 6 is the live-host
     * tab.
     */
    protected Hashtable<Integer, ArrayList<Integer>> tabList;

    /**
     * Latest countdown per table id, already reduced by one in countdown(); a negative value hides
     * the countdown.
     */
    private HashMap<Integer, Integer> mCountdown;
    private LobbyHistory history;

    public LobbyCoverflow(Context context) {
        super(context);
        inflate(context, R.layout.view_lobby_coverflow, this);
        // Views are bound, then the context is cast to BaseActivity for injection, which must
        // happen before the loop below reads mPlayer.
        ButterKnife.bind(this);
        ((BaseActivity)context).inject(this);
        this.tabList = new Hashtable();

        // Needs at least seven entries in TABLE_ICON_LIST; each tab index is mapped through its
        // icon value to that icon's tab list.
        for (int i = 0; i <= 6; i++) {
            this.tabList.put(i, Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i)));
        }
        this.mCountdown = new HashMap();
        this.history = new LobbyHistory();
        // Finds the tab whose icon value matches the player's saved lobby tab. The search starts
        // at 1, so a match only at index 0, or no match, leaves selectedTab at -1, which is shown
        // as tab 0.
        for (int i = 1; i < Configuration.TABLE_ICON_LIST.size(); i++) {
            if (Configuration.TABLE_ICON_LIST.get(i).intValue() == mPlayer.selectedLobbyTab) {
                selectedTab = i;
                break;
            }
        }
        // For tabs 5 and 6 the button strip starts scrolled fully right.
        if (this.selectedTab >= 5) {
            scrollRight();
        }
    }

    public LobbyHistory getHistory() {
        return history;
    }

    private boolean isOnLiveHostTab() {
        return selectedTab == 6;
    }

    /**
     * Appends live-host entries for one tab id, choosing among three cases. If a different host is
     * online, each player table of the tab that is live-host active is appended with the online
     * flag. Otherwise, if some table is online, only the first online one in player order is
     * appended. Otherwise the table with the earliest host schedule is appended as offline, if
     * active; -1 means there is none.
     */
    private void addTableLiveHost(int tabId) {

        if (LiveHostUtils.isDifferentHostOnline(tabId, hostTables, hostSchedules)) {

            List<Integer> playerTableIds = Configuration.getPlayerTableIds(tabId);

            for (int i = 0; i < playerTableIds.size(); i++) {
                int tableId = playerTableIds.get(i);

                for (TableInfo info : tableInfos) {
                    if (info.id == tableId && LiveHostUtils.isLiveHostActive(tableId, mPlayer, hostTables, hostSchedules)) {
                        // The flag is set on the TableInfo shared with tableInfos, so it stays
                        // until a later rebuild sets it again.
                        info.isLiveHostOnline = true;

                        // Each append reallocates mList one slot longer and puts the entry last,
                        // so display order is append order.
                        TableInfo[] tmpList = new TableInfo[this.mList.length + 1];
                        System.arraycopy(mList, 0, tmpList, 0, mList.length);
                        mList = tmpList;
                        mList[mList.length - 1] = info;
                        // break ends only the inner search; the outer loop moves on to the next
                        // player table id.
                        break;
                    }
                }
            }

        } else if (LiveHostUtils.hasAtLeastOneTableOnline(tabId, mPlayer, hostTables, hostSchedules)) {
            List<Integer> playerTableIds = Configuration.getPlayerTableIds(tabId);

            for (int i = 0; i < playerTableIds.size(); i++) {
                int tableId = playerTableIds.get(i);

                for (TableInfo info : tableInfos) {
                    if (info.id == tableId && LiveHostUtils.isLiveHostOnline(tableId, mPlayer, hostTables, hostSchedules)) {
                        info.isLiveHostOnline = true;

                        TableInfo[] tmpList = new TableInfo[this.mList.length + 1];
                        System.arraycopy(mList, 0, tmpList, 0, mList.length);
                        mList = tmpList;
                        mList[mList.length - 1] = info;
                        // return ends the whole tab, so this branch appends at most one table.
                        return;
                    }
                }
            }

        } else {
            int tableId = LiveHostUtils.getEarlierHostSchedule(tabId, mPlayer, hostTables, hostSchedules);
            if (tableId == -1) {
                return;
            }

            for (TableInfo info : tableInfos) {

                if (info.id == tableId && LiveHostUtils.isLiveHostActive(tableId, mPlayer, hostTables, hostSchedules)) {
                    // Added with the flag cleared, so its card shows the cover and the schedule
                    // instead of the online state.
                    info.isLiveHostOnline = false;

                    TableInfo[] tmpList = new TableInfo[this.mList.length + 1];
                    System.arraycopy(mList, 0, tmpList, 0, mList.length);
                    mList = tmpList;
                    mList[mList.length - 1] = info;
                    break;
                }
            }
        }
    }

    /**
     * Shows the live-host tab button when LiveHostUtils reports an active table among tab 6's ids,
     * and hides it otherwise. It returns early until tables, host tables and schedules have all
     * arrived, which is why it runs after each of the three is delivered.
     */
    private void checkTableLiveHostOnline() {
        if (tableInfos == null || hostTables == null || hostSchedules == null) {
            return;
        }

        boolean hasActiveTable = LiveHostUtils.hasAtLeastOneTableActive(tabList.get(6), mPlayer, hostTables, hostSchedules);

        if (hasActiveTable) {
            tabIconLiveHost.setVisibility(View.VISIBLE);
        } else {
            tabIconLiveHost.setVisibility(View.GONE);
        }

        // The flag lives in LiveHostUtils, not in this view, so the blink runs only the first time
        // this check gets past the guard, even across new lobby views, until that flag is reset.
        if (!LiveHostUtils.checkedLiveHostActiveLobby) {
            LiveHostUtils.checkedLiveHostActiveLobby = true;
            if (hasActiveTable) {
                blinkLiveHostIcon();
            }
        }
    }

    /**
     * Maps the unset value -1 to tab 0 for callers that need a valid index.
     */
    private int getSelectedTab() {
        return selectedTab < 0 ? 0 : selectedTab;
    }

    /**
     * Appends at most one table for a tab id. Player table ids are scanned from last to first, and
     * the first one found in tableInfos and active for the player is appended. Example: with ids
     * [3, 8, 9], where 9 is inactive and 8 is active, table 8 is appended and the scan stops.
     */
    private void addTable(int tabId) {
        List<Integer> playerTableIds = Configuration.getPlayerTableIds(tabId);
        int p = playerTableIds.size() - 1;

        while (p >= 0) {
            int tableId = playerTableIds.get(p);

            for (TableInfo info : tableInfos) {
                if (info.id == tableId && Configuration.isTableActive(tableId, mPlayer)) {
                    TableInfo[] tmpList = new TableInfo[this.mList.length + 1];
                    System.arraycopy(mList, 0, tmpList, 0, mList.length);
                    mList = tmpList;
                    mList[mList.length - 1] = info;
                    return;
                }
            }
            p -= 1;
        }
    }

    /**
     * Renders mList directly and keeps no copy, so callers must notify it after replacing or
     * changing mList.
     */
    public class LobbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TREND = 0;
        private static final int TYPE_RESULT = 1;
        private static final int TYPE_LIVE_HOST = 2;
        private static final int TYPE_BANNER = 3;

        @Override
        public int getItemViewType(int position) {
            // On the live-host tab every row uses the live-host card, whatever its game.
            if (isOnLiveHostTab()) {
                return TYPE_LIVE_HOST;
            }

            if (mList[position].id == tableIdBanner) {
                return TYPE_BANNER;
            }

            // Games named in this list get the trend layout; all others get the results-panel
            // layout.
            String gameName = Configuration.gameName(mList[position].id);
            if (gameName.equals("baccarat")
                    || gameName.equals("sevenup") || gameName.equals("dragontiger")
                    || gameName.equals("fabulous4") || gameName.equals("super_threepicture")
                    || gameName.equals("super_hilo") || gameName.equals("lucky_baccarat")
                    || gameName.equals("bull_fight")) {
                return TYPE_TREND;
            } else {
                return TYPE_RESULT;
            }
        }

        @Override
        public int getItemCount() {
            // A null mList, as before the first list() call, shows an empty grid.
            return mList == null ? 0 : mList.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Trend and result rows share ItemHolder but inflate different layouts; the holder's
            // optional fields absorb the difference.
            if (viewType == TYPE_LIVE_HOST) {
                return new ItemLiveHostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_lobby_live_host_table, parent, false));
            } else if (viewType == TYPE_BANNER) {
                return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_lobby_banner, parent, false));
            } else {
                if (viewType == TYPE_TREND) {
                    return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_lobby_table, parent, false));
                }
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_lobby_table_panel, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Skips a bind for a position beyond a list that was replaced since the adapter was
            // last notified.
            if (mList == null || position >= mList.length)
                return;

            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).update(position);
            } else if (holder instanceof ItemLiveHostHolder) {
                ((ItemLiveHostHolder) holder).update(position);
            } else if (holder instanceof BannerHolder) {
                ((BannerHolder) holder).update();
            }
        }


        /**
         * Card for a table on the live-host tab: an online card selects the table, and an offline
         * card shows a cover and the host schedule.
         */
        public class ItemLiveHostHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.container)
            RelativeLayout container;

            @BindView(R.id.title)
            TextView title;

            @BindView(R.id.photograph)
            ImageView photograph;

            @BindView(R.id.game_icon)
            ImageView gameIcon;

            @BindView(R.id.host_name)
            TextView hostName;

            @BindView(R.id.countdown)
            public LobbyCountdown countdown;

            @BindView(R.id.tv_schedule)
            TextView tvSchedule;

            @BindView(R.id.cover)
            ConstraintLayout cover;

            ItemLiveHostHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void update(int position) {
                TableInfo tableInfo = mList[position];
                final int tableId = tableInfo.id;

                // Computed once per bind and captured by the click listener. It changes only when
                // the row is rebound, which updateLiveHostItem causes by rebuilding this tab when
                // host data arrives.
                final boolean isOnline = LiveHostUtils.isLiveHostOnline(tableInfo.id, mPlayer, hostTables, hostSchedules);

                container.setSelected(isOnline);

                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isOnline) {
                            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

                            // Records the current tab's icon value in lobby_pending_tab_select and
                            // sets isLiveHostPriority before the selection is posted; ordinary
                            // rows and banners clear that flag instead.
                            Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(getSelectedTab());
                            LiveHostUtils.isLiveHostPriority = true;

                            mBus.post(new EventTableSelected(tableInfo.id));
                        } else {
                            mBus.post(new EventTableLiveHostOfflineSelected());
                        }
                    }
                });

                cover.setVisibility(isOnline ? GONE : VISIBLE);


                // The title is the display id followed by a label: a fixed string for bonus,
                // virtual and virtual-squeeze baccarat and for virtual lucky baccarat, and the
                // table's own game name otherwise. Example: a virtual lucky baccarat table yields
                // its display id, a space, then the virtual_lucky_baccarat string.
                if (Configuration.gameName(tableId).equals("baccarat")) {
                    if (Configuration.super98Table(tableId)) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.baccarat_bonus)));
                    } else if (Configuration.gameType(tableId).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.virtual_baccarat)));
                    } else if (Configuration.gameType(tableId).equals("virtual_squeeze")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.virtual_squeeze_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId), tableInfo.gameName));
                    }
                } else if (Configuration.gameName(tableId).equals("lucky_baccarat")) {
                    if (Configuration.gameType(tableId).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.virtual_lucky_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId), tableInfo.gameName));
                    }
                } else {
                    title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId), tableInfo.gameName));
                }

                gameIcon.setImageDrawable(getResources().getDrawable(Configuration.gameIcon(tableId)));
                // The maximum is ticks minus one, matching countdown(), which stores each received
                // tick minus one.
                countdown.setmMaximum(tableInfo.ticks - 1);
                setCountDown(countdown, tableId);
                // Studios 2, 3, 5 and 10 each get their own title colour; any other studio gets
                // the tuscany colour.
                int studio = Configuration.tableStudio(tableId);
                if (studio == 2) {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_green_alpha_80));
                } else if (studio == 3) {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_light_blue_alpha_80));
                } else if (studio == 5) {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_sky_blue_alpha_80));
                } else if (studio == 10) {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_melon_alpha_80));
                } else {
                    title.setBackgroundColor(getResources().getColor(R.color.bead_tuscany_alpha_80));
                }

                // With no schedule found, this bind does not touch the photo, host name or
                // schedule text.
                HostSchedule hostSchedule = LiveHostUtils.getHostSchedule(tableId, hostSchedules);

                if (hostSchedule != null) {

                    // A missing lobby photo loads the default host picture; otherwise that picture
                    // is the placeholder while Glide loads.
                    if (hostSchedule.getLobbyHostPhoto() != null) {
                        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(hostSchedule.getLobbyHostPhoto());
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.photo_live_host);
                        requestBuilder.apply(options);
                        requestBuilder.into(photograph);
                    } else {
                        Glide.with(getContext()).load(R.drawable.photo_live_host).into(photograph);
                    }


                    hostName.setText(hostSchedule.host);

                    if (isOnline) {
                        tvSchedule.setText(getContext().getResources().getString(R.string.live_host_on));
                    } else {
                        // Offline cards show the schedule string formatted with the start and end
                        // values.
                        tvSchedule.setText(getContext().getResources().getString(R.string.live_host_schedule,
                                hostSchedule.getStart(), hostSchedule.getEnd()));
                    }

                }


            }
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.container)
            RelativeLayout container;

            @BindView(R.id.title)
            TextView title;

            @BindView(R.id.layout_photograph)
            RelativeLayout layoutPhotoGraph;

            @BindView(R.id.photograph)
            ImageView photograph;



            @BindView(R.id.turbo)
            ImageView turbo_icon;

            @BindView(R.id.isqueeze)
            ImageView isqueeze_icon;

            @BindView(R.id.luckybaccarat)
            ImageView luckybaccarat_icon;

            @BindView(R.id.icon_vietnamese)
            @Nullable
            ImageView icon_vietnamese;

            @BindView(R.id.icon_new)
            ImageView icon_new;

            @BindView(R.id.countdown)
            public LobbyCountdown countdown;

            @BindView(R.id.trend_count)
            LobbyTrendCount trendCount;

            @BindView(R.id.game_icon)
            ImageView gameIcon;

            @BindView(R.id.icon_live_host_online)
            ImageView iconLiveHost;

            @BindView(R.id.trends_panel)
            @Nullable
            LobbyTrendsPanel trendsPanel;

            @BindView(R.id.result_panel)
            @Nullable
            LobbyRowResultsPanel resultsPanel;


            ItemHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void update(int position) {
                final TableInfo tableInfo = mList[position];
                final int tableId = tableInfo.id;
                int studio = Configuration.tableStudio(tableInfo.id);
                // The box and photo backgrounds are drawable ids looked up per studio, so each
                // studio can carry its own artwork.
                int tableBox = Configuration.getStudioAsset("drawable", "lobby_table_box", studio);
                int photoBg = Configuration.getStudioAsset("drawable", "lobby_photo_graph_bg", studio);
                container.setBackgroundDrawable(getResources().getDrawable(tableBox));
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

                        Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(getSelectedTab());
                        // A false priority flag marks this as an ordinary table choice.
                        LiveHostUtils.isLiveHostPriority = false;

                        mBus.post(new EventTableSelected(tableInfo.id));
                    }
                });
                layoutPhotoGraph.setBackgroundDrawable(getResources().getDrawable(photoBg));
                // The size is reset on every bind because the virtual-squeeze branch below
                // switches to the long-title size, and a recycled holder would otherwise keep that
                // size.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.lobby_table_panel_title_text_size));



                if (Configuration.gameName(tableId).equals("baccarat")) {
                    if (Configuration.super98Table(tableId)) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.baccarat_bonus)));
                    } else if (Configuration.gameType(tableId).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.virtual_baccarat)));
                    } else if (Configuration.gameType(tableId).equals("virtual_squeeze")) {
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getResources().getDimension(R.dimen.lobby_table_panel_long_title_text_size));
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.virtual_squeeze_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId), tableInfo.gameName));
                    }

                } else if (Configuration.gameName(tableId).equals("lucky_baccarat")) {
                    if (Configuration.gameType(tableId).equals("virtual")) {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId),
                                getResources().getString(R.string.virtual_lucky_baccarat)));
                    } else {
                        title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId), tableInfo.gameName));
                    }
                } else {
                    title.setText(String.format("%s %s", Configuration.gameDisplayID(tableId), tableInfo.gameName));
                }
                // Hidden badges use INVISIBLE, not GONE, so they keep their space in the layout.
                turbo_icon.setVisibility(Configuration.turboTable(tableId) ? View.VISIBLE : View.INVISIBLE);
                isqueeze_icon.setVisibility(Configuration.squeezeTable(tableId) ? View.VISIBLE : View.INVISIBLE);
                luckybaccarat_icon.setVisibility(Configuration.luckybaccaratTable(tableId) ? View.VISIBLE : View.INVISIBLE);
                // The badge is optional in the layout and is skipped when absent.
                if (icon_vietnamese != null) {
                    icon_vietnamese.setVisibility(Configuration.vietnameseSpeakTable(tableId) ? View.VISIBLE : View.INVISIBLE);
                }
                icon_new.setVisibility(Configuration.isNewGameTable(tableId) ? View.VISIBLE : View.INVISIBLE);

                gameIcon.setImageDrawable(getResources().getDrawable(Configuration.gameIcon(tableId)));
                // Shown when LiveHostUtils reports an online table for this id, using whatever
                // host data has arrived so far.
                iconLiveHost.setVisibility(LiveHostUtils.hasAtLeastOneTableOnline(tableId, mPlayer, hostTables, hostSchedules) ? View.VISIBLE : View.INVISIBLE);
                countdown.setmMaximum(tableInfo.ticks - 1);
                setCountDown(countdown, tableId);

                String dealerPhoto = tableInfo.getDealerPhoto();
                // A null or empty photo URL loads the bundled photo; otherwise that photo is the
                // placeholder while Glide loads.
                if (!TextUtils.isEmpty(dealerPhoto)) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(dealerPhoto);
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.photo);
                    requestBuilder.apply(options);
                    requestBuilder.into(photograph);
                } else {
                    Glide.with(getContext()).load(R.drawable.photo).into(photograph);
                }


                // Trends and results come from the shared LobbyHistory; each panel is drawn only
                // if the layout has it.
                if (history != null) {
                    if (trendsPanel != null) {
                        trendsPanel.show(history.getTableHistory(tableId));

                        if (trendsPanel.trendBoard != null) {
                            // Setting a listener makes the board clickable, so taps on it no
                            // longer reach the container; it therefore repeats the container's
                            // selection.
                            trendsPanel.trendBoard.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

                                    Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(getSelectedTab());
                                    LiveHostUtils.isLiveHostPriority = false;

                                    mBus.post(new EventTableSelected(tableInfo.id));
                                }
                            });
                        }
                    }

                    if (resultsPanel != null) {

                        resultsPanel.show(history.getTableHistory(tableId), mBus, getSelectedTab());
                    }

                    // The trend count uses the full history, not the table history shown in the
                    // panels.
                    trendCount.show(history.getFullHistory(tableId));
                }
            }
        }

        /**
         * Shows the stored tick for tableId, and hides the view when there is no entry or the tick
         * is negative. The view is touched only when the stored tick differs from the one it
         * shows, so history refreshes of the same row do not re-tick it. Example: stored 9 with
         * the view at 10 makes it visible and calls tick(9); stored -1, from a received tick of 0,
         * hides it.
         */
        private void setCountDown(LobbyCountdown countdown, int tableId) {
            if (mCountdown.containsKey(tableId)) {
                int tick = mCountdown.get(tableId);
                if (tick != countdown.getTick()) {
                    if (tick >= 0) {
                        countdown.setVisibility(VISIBLE);
                        countdown.tick(tick);
                    } else {
                        countdown.setVisibility(INVISIBLE);
                    }
                }
            } else {
                countdown.setVisibility(INVISIBLE);
            }
        }


        /**
         * First cell of tab 0: the player's name and balance, plus a carousel of configured
         * banners that each select a game.
         */
        public class BannerHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.carousel)
            CarouselView carousel;

            @BindView(R.id.username)
            TextView username;

            @BindView(R.id.balance)
            TextView balance;

            BannerHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Parses Configuration.LOBBY_BANNER on each call. Entries that do not split into
             * exactly two parts are dropped, and URL_DEALER_IMAGE is prefixed to each image name.
             * Example: "a.png#12$b.png" yields one banner with gameId "12". A null or empty
             * setting yields an empty list.
             */
            private List<Banner> getLobbyBannerList() {
                List<Banner> result = new ArrayList<Banner>();

                if (!TextUtils.isEmpty(Configuration.LOBBY_BANNER)) {
                    // Entries are separated by '$', each entry is "<image>#<gameId>"
                    String[] sBannerList = Configuration.LOBBY_BANNER.split("\\$");
                    if (sBannerList.length > 0) {
                        for (String item : sBannerList) {
                            String[] content = item.split("\\#");
                            if (content.length == 2) {
                                Banner banner = new Banner();
                                banner.url = Configuration.URL_DEALER_IMAGE + content[0];
                                banner.gameId = content[1];
                                result.add(banner);
                            }
                        }
                    }
                }

                return result;
            }

            public void update() {
                if (mPlayer != null) {
                    username.setText(mPlayer.nickname);

                    // The balance keeps its previous text while the formatter or the balance is
                    // unavailable.
                    if (Configuration.currencyFormatterNonDecimals != null && mPlayer.balance != null) {
                        balance.setText(Configuration.currencyFormatterNonDecimals.format(mPlayer.balance));
                    }
                }

                final List<Banner> bannerList = getLobbyBannerList();

                // With no banners the carousel is hidden and no listeners are set.
                if (!bannerList.isEmpty()) {
                    carousel.setVisibility(View.VISIBLE);

                } else {
                    carousel.setVisibility(View.GONE);
                    return;
                }
                carousel.setPageCount(bannerList.size());

                carousel.setViewListener(new ViewListener() {
                    @Override
                    public View setViewForPosition(int position) {
                        // Each page inflates a fresh item view; the new badge is always hidden
                        // here.
                        View customView = LayoutInflater.from(carousel.getContext()).inflate(R.layout.view_carousel_item, null);

                        AppCompatImageView imageView = (AppCompatImageView) customView.findViewById(R.id.imageView);
                        View newBadge = customView.findViewById(R.id.new_badge);
                        newBadge.setVisibility(View.GONE);

                        String url = bannerList.get(position).url;
                        Picasso.with(getContext()).load(url).into(imageView);

                        return customView;
                    }
                });


                carousel.setImageClickListener(new ImageClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Uses the list captured for this bind, so positions match the pages built
                        // above; CommonUtils.parseInt converts the game id string before posting.
                        Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(getSelectedTab());
                        LiveHostUtils.isLiveHostPriority = false;

                        Banner item = bannerList.get(position);
                        int gameId = CommonUtils.parseInt(item.gameId);

                        mBus.post(new EventLobbyBannerSelected(gameId));
                    }
                });
            }
        }
    }

    /**
     * Records the tab, checks only its radio button among btn0 to btn6, and rebuilds the list
     * through show(), which needs the adapter from setupTableGrid().
     */
    private void select(int tabIndex) {
        selectedTab = tabIndex;
        for (int i = 0; i <= 6; i++){
            // Buttons are found by resource name; a null result is skipped.
            RadioButton btnIcon = findView("btn" + i);
            if(btnIcon != null) {
                btnIcon.setChecked(i == this.selectedTab);
            }
        }
        show();
    }

    private RadioButton findView(String name) {
        return (RadioButton) findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    /**
     * Attaches tab, menu and multi-table touch handlers. list() runs this each time, so earlier
     * listeners are replaced rather than stacked.
     */
    private void setupTab() {
        for (int i = 0; i <= 6; i++) {
            final int tabId = i;
            RadioButton btnIcon = findView("btn" + i);
            if(btnIcon != null) {
                btnIcon.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                            select(tabId);
                        }
                        // Returning true consumes every touch event, so the button's own click
                        // handling never checks it; select() sets the checked state instead.
                        return true;
                    }
                });
            }
        }
        setUpMenuButton();
        setUpMutiTableButton();
    }

    private void setUpMenuButton(){
        btnMenu.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

                    mBus.post(new EventOpenMenu());
                }
                return true;
            }
        });
    }

    private void setUpMutiTableButton(){
        btnMultitable.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    mBus.post(new EventMultiTableIconClick());
                }
                return true;
            }
        });
    }

    /**
     * On the live-host tab the list itself depends on host data, so it is rebuilt; on other tabs
     * only the rows are redrawn, which updates the live-host marker.
     */
    private void updateLiveHostItem() {
        if (adapter != null && tableInfos != null) {
            if (isOnLiveHostTab()) {
                show();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds mList for the selected tab and redraws everything. Countdowns are cleared, so rows
     * show none until the next countdown message for their table.
     */
    private void show() {
        mCountdown.clear();

        // selectedTab must be 0 to 6 here; callers reach this through select(), which sets it
        // first.
        ArrayList<Integer> tableList = tabList.get(selectedTab);

        // Tab 0 starts with the banner entry, so its tables begin at position 1.
        if (getSelectedTab() == 0) {
            this.mList = new TableInfo[1];
            TableInfo bannerItem = new TableInfo();
            bannerItem.id = tableIdBanner;
            this.mList[0] = bannerItem;
        } else {
            this.mList = new TableInfo[0];
        }

        boolean isLiveHostTab = isOnLiveHostTab();

        for (int tabId : tableList) {
            if (isLiveHostTab) {
                addTableLiveHost(tabId);
            } else {
                addTable(tabId);
            }
        }

        // Only the live-host tab is re-sorted; other tabs keep the order of their tab ids in
        // tabList.
        if (isLiveHostTab) {
            CommonUtils.sortTablesLiveHost(mList);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws every position that holds tableId; the scan continues after a match, and an unknown
     * id changes nothing.
     */
    private void refreshHistoryPanel(int tableId) {
        if (mList != null && adapter != null) {
            int index;
            for (index = 0; index < mList.length; index++) {
                if (mList[index].id == tableId)
                    adapter.notifyItemChanged(index);
            }
        }
    }

    public void rollbacksucceed(Message result) {
        // Refreshes only when LobbyHistory reports a replaced entry with a non-negative result.
        if (history.findAndReplace(result) >= 0)
            refreshHistoryPanel(result.tableId());
    }

    public void commitsucceed(Message result) {
        history.addTableHistory(result);
        refreshHistoryPanel(result.tableId());
    }

    public void newshoesucceed(int tableId) {
        history.newshoe(tableId);
        refreshHistoryPanel(tableId);
    }

    /**
     * The stored tick is the received value minus one. Example: tick 10 is kept as 9, and tick 0
     * as -1, which hides the countdown.
     */
    public void countdown(Message result) {
        int tick = result.content.get("tick").asInt();
        tick = tick - 1;

        mCountdown.put(result.tableId(), tick);
        refreshHistoryPanel(result.tableId());
    }

    public void updateBalance() {
        // Rebinds the banner cell to redraw name and balance, but only when position 0 holds the
        // banner, which happens on tab 0.
        if (mList != null && mList.length > 0 && adapter != null && mList[0].id == tableIdBanner) {
            adapter.notifyItemChanged(0);
        }
    }

    public void history(Message result) {
        history.setTableHistory(result);
        refreshHistoryPanel(result.tableId());
    }

    /**
     * Entry point for a new table list: it rebuilds the grid and adapter, attaches tab listeners,
     * shows the current tab and checks the live-host tab button. setupTableGrid() must come first
     * because show() calls the adapter without a null check.
     */
    public void list(TableInfo[] tableInfos) {
        this.tableInfos = tableInfos;

        setupTableGrid();
        setupTab();
        select(getSelectedTab());
        checkTableLiveHostOnline();
    }

    public void showLoading(boolean isLoading) {
        if (isLoading) {
            // The logo shows only while no table list has arrived.
            loadingLogo.setVisibility(tableInfos != null ? View.GONE : View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
    }


    public void hostTables(SparseArray<HostTable> hostTables) {
        this.hostTables = hostTables;
        // Host data may arrive before or after list(); updateLiveHostItem does nothing until both
        // the adapter and the tables exist.
        updateLiveHostItem();
        checkTableLiveHostOnline();
    }

    public void setHostSchedules(SparseArray<HostSchedule> hostSchedules) {
        this.hostSchedules = hostSchedules;
        updateLiveHostItem();
        checkTableLiveHostOnline();
    }

    /**
     * Empties the grid and the countdowns but keeps tableInfos and history, so a later tab
     * selection can rebuild from them.
     */
    public void clear() {
        this.mList = new TableInfo[0];
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (mCountdown != null) {
            mCountdown.clear();
        }
    }

    public void setupTableGrid() {

        final boolean landscape = Configuration.landscapeOrientation(getContext());
        // Four columns in landscape, two in portrait.
        int spanCount = landscape ? 4 : 2;

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position outside mList, possible while the list is being replaced, takes one
                // column.
                if (mList == null || mList.length <= position)
                    return 1;

                // The banner fills the row in portrait (2 of 2). In landscape it fills the row (4
                // of 4) only when no banners are configured; otherwise it takes half (2 of 4).
                if (mList[position].id == tableIdBanner) {
                    if (landscape && TextUtils.isEmpty(Configuration.LOBBY_BANNER)) {
                        return 4;
                    } else {
                        return 2;
                    }
                }
                return 1;
            }
        });

        gridView.setLayoutManager(layoutManager);
        adapter = new LobbyAdapter();
        gridView.setAdapter(adapter);

        // With no item animator, the frequent notifyItemChanged calls from countdown and history
        // messages redraw rows without change animations.
        gridView.setItemAnimator(null);
    }

    /**
     * Scrolls the tab button strip to its right end 100 ms later, on the view's message queue;
     * nothing happens if the layout lacks btn_scrollview.
     */
    private void scrollRight() {
        final HorizontalScrollView s = (HorizontalScrollView) findViewById(R.id.btn_scrollview);
        if (s != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    s.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            }, 100);
        }
    }


    /**
     * Scrolls the button strip right, swaps in the "on" background and blinks the live-host tab
     * button. When the animation ends, the normal background and full opacity are restored.
     */
    public void blinkLiveHostIcon() {
        scrollRight();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.live_host_icon_blink);
        tabIconLiveHost.setAlpha(1f);
        tabIconLiveHost.setBackground(getResources().getDrawable(R.drawable.mini_icon_live_host_on));
        tabIconLiveHost.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tabIconLiveHost.setBackground(getResources().getDrawable(R.drawable.mini_icon_live_host));
                tabIconLiveHost.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
