/*
 * Shows a grid of game tiles with a radio group of tabs that chooses which tables are listed. The
 * constructor inflates the layout, binds its views, injects the user and the event bus, and then
 * reads the user's table info array and the tab map from Configuration. init picks a default tab,
 * either from a pending lobby tab or from the tab that holds the current table, and list then
 * selects it. select stores the tab, checks its radio button and calls show, which rebuilds mList
 * through addTable or addTableLiveHost and hands it to a new TableAdapter. Each tile is drawn as a
 * TableRow, or as a TableRowLiveHost when the live host tab is selected.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.EventMultiTableIconClick;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.transformation.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.inject.Inject;

public class TableJump extends RelativeLayout {
    @Inject
    User mPlayer;
    @Inject
    Bus mBus;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btnExit)
    RelativeLayout btnExit;
    @BindView(R.id.parent)
    RelativeLayout parent;

    @BindView(R.id.tab_host)
    RadioGroup tabHost;
    @BindView(R.id.tableGrid)
    GridView tableGrid;
    @BindView(R.id.btn_livehost)
    RadioButton btnLiveHost;

    private TableAdapter adapter;

    /**
     * Id of the table the player is at. init uses it to find the default tab, and both row types
     * use it to draw a white frame around that table.
     */
    public int selectedTable;
    /**
     * Stays -1 until select first runs, so getSelectedTab falls back to defaultTab until then.
     */
    private int selectedTab = -1;
    private int defaultTab = R.id.btn_popular;
    /**
     * Array taken from the user once, at construction. When it is null, addTable and
     * addTableLiveHost add nothing, and show produces an empty grid.
     */
    private TableInfo[] tableList;
    /**
     * Rebuilt from an empty array on every show call, and grown by one element for each table
     * added.
     */
    private TableInfo[] mList;

    /**
     * Maps a tab's radio button id to a list of ints. init compares those ints with the current
     * table, and show passes each one to Configuration.getPlayerTableIds.
     */
    protected Hashtable<Integer, ArrayList<Integer>> tabList;

    public TableJump(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife can bind fields to its
        // children.
        inflate(context, R.layout.view_table_jump, this);
        ButterKnife.bind(this);
        ((BaseActivity) context).inject(this);
        // mPlayer is set only because the injection above has already run, so this read must stay
        // after it. The context must be a BaseActivity or that cast throws.
        tableList = mPlayer.tableInfos;
        tabList = Configuration.TABLE_TAB_LIST;
        tabHost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The click sound plays only while this view is visible. A check made while it is
                // hidden updates the tabs silently.
                if (getVisibility() == VISIBLE) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                }
                // The multi-table button only posts an event on the bus. It does not call select,
                // so selectedTab and the listed tables stay as they were.
                if (checkedId == R.id.btn_multitable) {
                    if (mBus != null) mBus.post(new EventMultiTableIconClick());
                } else
                    select(checkedId);
            }
        });
    }

    public Integer getSelectedTab() {
        // Example: before any select call this returns R.id.btn_popular, or whatever tab init
        // chose.
        return selectedTab != -1 ? selectedTab : defaultTab;
    }

    public void init(int selectedTable) {
        this.selectedTable = selectedTable;
        // A pending lobby tab that is a key of tabList wins outright, and the scan for the current
        // table is skipped.
        if (tabList.containsKey(Configuration.lobby_pending_tab_select)) {
            defaultTab = Configuration.lobby_pending_tab_select;
            mPlayer.selectedLobbyTab = defaultTab;
            return;
        }
        int tabId = -1;
        // Tabs are visited in Hashtable iteration order, and the live host tab is skipped. The
        // first tab whose list matches selectedTable under isSameTable becomes the default.
        // Example: with tabs {A:[1,2], B:[3]} and selectedTable 3, A has no match and B is chosen.
        // When nothing matches, defaultTab keeps its previous value.
        for (Integer tab : tabList.keySet()) {
            if (tab != R.id.btn_livehost) {
                for (Integer table : tabList.get(tab)) {
                    if (Configuration.isSameTable(table, this.selectedTable)) {
                        tabId = tab;
                        break;
                    }
                }
                if (tabId != -1) {
                    defaultTab = tabId;
                    mPlayer.selectedLobbyTab = defaultTab;
                    return;
                }
            }
        }
    }

    /**
     * init should run first, because this only selects defaultTab and refreshes the live host
     * button.
     */
    public void list() {
        select(defaultTab);
        checkTableLiveHostOnline();
    }

    public void onLiveHostChange() {
        // On the live host tab the whole list is rebuilt, because which tables appear depends on
        // host status. Other tabs only redraw their tiles, and getView rebuilds each tile so it
        // reads the current status. adapter is null until show has run once.
        if (selectedTab == R.id.btn_livehost) {
            select(selectedTab);
        } else {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        checkTableLiveHostOnline();
    }

    /**
     * Adds at most one table for tabId. It walks the player's ids for that tab from last to first
     * and appends the first one that is both in tableList and active. Example: for ids [10, 11,
     * 12] with 12 inactive and 11 active, only 11 is added.
     */
    private void addTable(int tabId) {
        if (tableList == null) return;
        ArrayList<Integer> list = Configuration.getPlayerTableIds(tabId);
        for (int i = list.size() - 1; i >= 0; i--) {
            final int tableId = list.get(i);
            for (TableInfo entry : tableList) {
                if (entry.id == tableId) {
                    if (Configuration.isTableActive(tableId, mPlayer)) {
                        // Grows mList by copying it into an array one slot longer and putting the
                        // entry at the end, so entries keep the order they were added in.
                        final int length = mList.length;
                        TableInfo[] array = new TableInfo[length + 1];
                        System.arraycopy(mList, 0, array, 0, length);
                        mList = array;
                        mList[length] = entry;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Picks live host tables for tabId in one of three ways. When a different host is online,
     * every table that isLiveHostActive reports is added. Otherwise, if at least one table is
     * online, the first online table in id order is added. Failing both, the table with the
     * earlier host schedule is added, marked as offline. The isLiveHostOnline flag is written onto
     * the TableInfo held in tableList itself, and the rows read it later.
     */
    private void addTableLiveHost(int tabId) {
        if (tableList == null || mPlayer == null) return;
        boolean isDifferent = LiveHostUtils.isDifferentHostOnline(tabId, mPlayer.hostTables, mPlayer.hostSchedule);

        if (isDifferent) {
            ArrayList<Integer> lstTable = Configuration.getPlayerTableIds(tabId);
            for (int tableId : lstTable) {
                for (TableInfo entry : tableList) {
                    if (entry.id == tableId) {
                        if (LiveHostUtils.isLiveHostActive(tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                            entry.isLiveHostOnline = true;
                            final int length = mList.length;
                            TableInfo[] array = new TableInfo[length + 1];
                            System.arraycopy(mList, 0, array, 0, length);
                            mList = array;
                            mList[length] = entry;
                            // This break leaves only the scan of tableList, so the outer loop goes
                            // on, and this branch can add several tables for a single tabId.
                            break;
                        }
                    }
                }
            }
        } else {
            boolean hasAtLeastOneTableOnline = LiveHostUtils.hasAtLeastOneTableOnline(tabId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
            if (hasAtLeastOneTableOnline) {
                ArrayList<Integer> lstTable = Configuration.getPlayerTableIds(tabId);
                for (int tableId : lstTable) {
                    for (TableInfo entry : tableList) {
                        if (entry.id == tableId) {
                            if (LiveHostUtils.isLiveHostOnline(tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                                entry.isLiveHostOnline = true;
                                final int length = mList.length;
                                TableInfo[] array = new TableInfo[length + 1];
                                System.arraycopy(mList, 0, array, 0, length);
                                mList = array;
                                mList[length] = entry;
                                // The return ends the whole method after the first online table,
                                // so this branch adds at most one.
                                return;
                            }
                        }
                    }
                }
            } else {
                int earlierHostScheduleTableId = LiveHostUtils.getEarlierHostSchedule(tabId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
                // -1 means getEarlierHostSchedule found no table, and then nothing is added for
                // this tabId.
                if (earlierHostScheduleTableId != -1) {
                    for (TableInfo entry : tableList) {
                        if (entry.id == earlierHostScheduleTableId) {
                            if (LiveHostUtils.isLiveHostActive(earlierHostScheduleTableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                                // The table is listed, but flagged as offline because no host is
                                // online for this tab yet.
                                entry.isLiveHostOnline = false;
                                final int length = mList.length;
                                TableInfo[] array = new TableInfo[length + 1];
                                System.arraycopy(mList, 0, array, 0, length);
                                mList = array;
                                mList[length] = entry;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private void checkTableLiveHostOnline() {
        // The live host button is visible only while at least one table in the live host tab's
        // list is active.
        ArrayList<Integer> tabs = tabList.get(R.id.btn_livehost);
        boolean hasLiveHostOnline = LiveHostUtils.hasAtLeastOneTableActive(tabs, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);

        if (hasLiveHostOnline) {
            btnLiveHost.setVisibility(VISIBLE);
        } else {
            btnLiveHost.setVisibility(GONE);
        }

        // The static flag is set on the first call whether or not a host is active. A blink
        // happens only if a host was active at that first check, and while the flag stays set,
        // later calls never blink.
        if (!LiveHostUtils.checkedLiveHostActiveMiniLobby) {
            LiveHostUtils.checkedLiveHostActiveMiniLobby = true;
            if (hasLiveHostOnline) blinkLiveHostIcon();
        }

    }

    public void blinkLiveHostIcon() {
        // Shows the "on" background while the blink animation runs, and the listener puts the
        // normal background back when it ends.
        Animation animBlink = AnimationUtils.loadAnimation(getContext(), R.anim.live_host_icon_blink);
        btnLiveHost.setBackgroundResource(R.drawable.mini_icon_live_host_on);
        btnLiveHost.startAnimation(animBlink);
        animBlink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnLiveHost.setBackgroundResource(R.drawable.mini_icon_live_host);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void select(int selectedTab) {
        // selectedTab is stored before check and show, because show and TableAdapter.getView both
        // read it. check also fires the tab listener whenever the checked id changes.
        this.selectedTab = selectedTab;
        tabHost.check(selectedTab);
        show();
    }

    /**
     * Tile for ordinary tabs. It colours the table number, the frame and the photo background by
     * studio, shows feature icons and a live host marker, and loads the dealer photo through
     * Glide.
     */
    class TableRow extends RelativeLayout {
        @BindView(R.id.frame)
        ImageView frame;
        @BindView(R.id.photograph)
        ImageView photograph;
        @BindView(R.id.table_num)
        TextView table_num;
        @BindView(R.id.turbo)
        ImageView turbo_icon;
        @BindView(R.id.isqueeze)
        ImageView isqueeze_icon;
        @BindView(R.id.icon_vietnamese)
        ImageView icon_vietnamese;
        @BindView(R.id.livehost)
        ImageView livehost_icon;
        @BindView(R.id.game_icon)
        ImageView game_icon;

        public TableRow(Context context, TableInfo entry) {
            super(context);
            inflate(context, R.layout.view_table_jump_table, this);
            ButterKnife.bind(this);

            // studio values 2, 3, 5 and 10 each get their own colour in the three chains below,
            // and every other value falls through to the tuscany colours.
            int studio = Configuration.tableStudio(entry.id);

            Drawable dCountry = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            if (studio == 2) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_green_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studio == 3) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_light_blue_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studio == 5) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_sky_blue_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studio == 10) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_melon_alpha_80), PorterDuff.Mode.SRC_IN));
            } else {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_tuscany_alpha_80), PorterDuff.Mode.SRC_IN));
            }
            table_num.setBackground(dCountry);

            // The label shows Configuration.gameDisplayID, and the icons below use INVISIBLE
            // rather than GONE, so the tile layout keeps its space whether or not a feature
            // applies.
            table_num.setText(String.format("%s", Configuration.gameDisplayID(entry.id)));
            turbo_icon.setVisibility(Configuration.turboTable(entry.id) ? View.VISIBLE : View.INVISIBLE);
            isqueeze_icon.setVisibility(Configuration.squeezeTable(entry.id) ? View.VISIBLE : View.INVISIBLE);
            icon_vietnamese.setVisibility(Configuration.vietnameseSpeakTable(entry.id) ? View.VISIBLE : View.INVISIBLE);
            game_icon.setImageDrawable(getResources().getDrawable(Configuration.gameIcon(entry.id)));

            Drawable dFrame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            // selectedTable is read from the outer view when the tile is built, so the player's
            // current table gets a white frame instead of its studio colour.
            if (Configuration.isSameTable(entry.id, selectedTable)) {
                dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            } else {
                if (studio == 2) {
                    dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_green), PorterDuff.Mode.SRC_IN));
                } else if (studio == 3) {
                    dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_light_blue), PorterDuff.Mode.SRC_IN));
                } else if (studio == 5) {
                    dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_sky_blue), PorterDuff.Mode.SRC_IN));
                } else if (studio == 10) {
                    dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_melon), PorterDuff.Mode.SRC_IN));
                } else {
                    dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_tuscany), PorterDuff.Mode.SRC_IN));
                }
            }
            frame.setImageDrawable(dFrame);

            Drawable dPhotograph = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners_blue);
            if (studio == 2) {
                dPhotograph.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_green), PorterDuff.Mode.SRC_IN));
            } else if (studio == 3) {
                dPhotograph.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_light_blue), PorterDuff.Mode.SRC_IN));
            } else if (studio == 5) {
                dPhotograph.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_sky_blue), PorterDuff.Mode.SRC_IN));
            } else if (studio == 10) {
                dPhotograph.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_melon), PorterDuff.Mode.SRC_IN));
            } else {
                dPhotograph.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.photo_background_tuscany), PorterDuff.Mode.SRC_IN));
            }
            photograph.setBackground(dPhotograph);


            // The live host marker shows when LiveHostUtils.hasAtLeastOneTableOnline reports true
            // for this table's id.
            livehost_icon.setVisibility(LiveHostUtils.hasAtLeastOneTableOnline(entry.id, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule) ? View.VISIBLE : View.INVISIBLE);

            // TextUtils.isEmpty covers both null and "". A missing dealer photo loads the bundled
            // photo with different corner settings and no placeholder.
            if (!TextUtils.isEmpty(entry.getDealerPhoto())) {
                RequestBuilder<Drawable> requestTableInfoBuilder = Glide.with(getContext()).load(entry.getDealerPhoto());
                requestTableInfoBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 8, 4)));
                requestTableInfoBuilder.apply(new RequestOptions().placeholder(R.drawable.photo));
                requestTableInfoBuilder.into(photograph);
            } else {
                RequestBuilder<Drawable> requestTableInfoBuilder = Glide.with(getContext()).load(R.drawable.photo);
                requestTableInfoBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 13, 13)));
                requestTableInfoBuilder.into(photograph);
            }
        }
    }

    /**
     * Tile for the live host tab. The cover and the schedule text appear only when the host is not
     * online. The frame is white for the current table, and otherwise purple when the host is
     * online or grey when not.
     */
    class TableRowLiveHost extends RelativeLayout {
        @BindView(R.id.frame)
        ImageView frame;
        @BindView(R.id.photograph)
        ImageView photograph;
        @BindView(R.id.table_num)
        TextView table_num;
        @BindView(R.id.turbo)
        ImageView turbo_icon;
        @BindView(R.id.isqueeze)
        ImageView isqueeze_icon;
        @BindView(R.id.ll_info)
        RelativeLayout layoutInfo;
        @BindView(R.id.tv_schedule)
        TextView tvSchedule;
        @BindView(R.id.game_icon)
        ImageView game_icon;
        @BindView(R.id.cover)
        ImageView cover;

        public TableRowLiveHost(Context context, TableInfo entry) {
            super(context);
            inflate(context, R.layout.view_table_jump_table_live_host, this);
            ButterKnife.bind(this);

            int studio = Configuration.tableStudio(entry.id);

            Drawable dCountry = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            if (studio == 2) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_green_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studio == 3) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_light_blue_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studio == 5) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_sky_blue_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studio == 10) {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_melon_alpha_80), PorterDuff.Mode.SRC_IN));
            } else {
                dCountry.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.bead_tuscany_alpha_80), PorterDuff.Mode.SRC_IN));
            }
            layoutInfo.setBackground(dCountry);


            table_num.setText(String.format("%s", Configuration.gameDisplayID(entry.id)));
            turbo_icon.setVisibility(Configuration.turboTable(entry.id) ? View.VISIBLE : View.INVISIBLE);
            isqueeze_icon.setVisibility(Configuration.squeezeTable(entry.id) ? View.VISIBLE : View.INVISIBLE);
            game_icon.setImageDrawable(getResources().getDrawable(Configuration.gameIcon(entry.id)));

            // This single result drives both the cover and schedule visibility and the frame
            // colour below.
            boolean liveHostOnline = LiveHostUtils.isLiveHostOnline(entry.id, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
            if (liveHostOnline) {
                cover.setVisibility(GONE);
                tvSchedule.setVisibility(GONE);
            } else {
                cover.setVisibility(VISIBLE);
                tvSchedule.setVisibility(VISIBLE);
            }

            Drawable dFrame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            if (Configuration.isSameTable(entry.id, selectedTable)) {
                dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN));
            } else {
                if (liveHostOnline) {
                    dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.purple), PorterDuff.Mode.SRC_IN));
                } else {
                    dFrame.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_IN));
                }
            }
            frame.setImageDrawable(dFrame);

            // Without a schedule for this table, the schedule text and the photograph are left as
            // the layout inflated them.
            HostSchedule hostSchedule = LiveHostUtils.getHostSchedule(entry.id, mPlayer.hostSchedule);
            if (hostSchedule != null) {
                // The schedule string is filled from the schedule's start and end values.
                tvSchedule.setText(getContext().getResources().getString(R.string.live_host_schedule_mini_lobby, hostSchedule.getStart(), hostSchedule.getEnd()));
                if (hostSchedule.getLobbyHostPhoto() != null) {
                    RequestBuilder<Drawable> requestTableInfoBuilder = Glide.with(getContext()).load(hostSchedule.getLobbyHostPhoto());
                    requestTableInfoBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 10, 4)));
                    requestTableInfoBuilder.apply(new RequestOptions().placeholder(R.drawable.photo_live_host));
                    requestTableInfoBuilder.into(photograph);
                } else {
                    RequestBuilder<Drawable> requestTableInfoBuilder = Glide.with(getContext()).load(R.drawable.photo_live_host);
                    requestTableInfoBuilder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(getContext(), 15, 13)));
                    requestTableInfoBuilder.into(photograph);
                }
            }
        }
    }

    /**
     * Serves the array that show built, which is held by reference. show makes a new adapter on
     * each rebuild rather than updating this one.
     */
    class TableAdapter extends BaseAdapter {
        private TableInfo[] tables;

        public TableAdapter(TableInfo[] objects) {
            super();
            tables = objects;
        }

        public int getCount() {
            return tables.length;
        }

        public Object getItem(int position) {
            return tables[position];
        }

        public long getItemId(int position) {
            // The item id is the table id, so the same table keeps the same id across rebuilds.
            return (long) tables[position].id;
        }

        /**
         * convertView is not reused: every call builds a new tile. So each redraw reflects current
         * live host state and the current selectedTab.
         */
        public View getView(final int position, View convertView, ViewGroup arg2) {
            // The tile type follows the outer selectedTab at draw time, not the tab that was
            // selected when this adapter was made.
            if (selectedTab == R.id.btn_livehost) {
                return new TableRowLiveHost(getContext(), tables[position]);
            } else {
                return new TableRow(getContext(), tables[position]);
            }
        }
    }

    /**
     * selectedTab must be a key of tabList, because the loop below iterates the list it maps to.
     * mList restarts empty on every call, so tables from the previous tab never carry over.
     */
    private void show() {
        ArrayList<Integer> tabs = tabList.get(selectedTab);
        mList = new TableInfo[0];

        // Ordinary tabs keep the order in which their tables were added. Only live host lists are
        // passed to CommonUtils.sortTablesLiveHost.
        boolean isLiveHost = selectedTab == R.id.btn_livehost ? true : false;
        for (int tabId : tabs) {
            if (isLiveHost) {
                addTableLiveHost(tabId);
            } else {
                addTable(tabId);
            }
        }

        if (isLiveHost) {
            CommonUtils.sortTablesLiveHost(mList);
        }

        // The new adapter replaces the old one, and the grid redraws every tile from mList.
        adapter = new TableAdapter(mList);
        tableGrid.setAdapter(adapter);
    }
}
