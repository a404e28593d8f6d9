/*
 * Drives a RecyclerView list of short-lived alert cards of three kinds: good-road cards for
 * baccarat-family tables, a single "too many alerts" card, and live-host cards for tables a host
 * has joined. Cards enter the shared items list through showNewGRR, which onNewGoodRoad, the
 * delayed batch in showGoodRoad and liveHostJoin all call; each added card schedules its own
 * removal on the handler. removeItem and removeAllItem record each dismissal: a good-road table
 * goes into a static hidden list, a live-host record is dropped, and the alert card pins the
 * static display counter at 4. getItemViewType picks one of three holder classes from each item's
 * table id and the live-host records. The holders' buttons post events on the Otto bus and then
 * remove one card or all of them.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.multiTable.MultiGameItem;
import gameplay.casinomobile.controls.trends.GoodRoadTrendsPanel;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventTableLiveHostSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.transformation.GlideRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Instance state (items, goodStatus, htTableInfos, handler) belongs to one list, while
 * hidedGoodRoadTable, numberGRRDisplayed and MAX_SHOW_GOOD_ROAD_GAME are static and so shared by
 * every adapter in the process.
 */
public class GoodRoadReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Milliseconds a card stays on screen before the runnable posted by showNewGRR removes it.
     */
    private static final long MAX_TIME_SHOW_GOOD_ROAD_GAME = 4000;
    protected static final int SHOW_TOO_MANY_ALERT_TIME = 3;
    /**
     * Table id 0 marks the synthetic "too many alerts" card; getItemViewType and every removal
     * path test for it.
     */
    protected static final int TB_TOO_MANY_ALERT_ID = 0;
    /**
     * Cap on cards, rewritten by the second constructor (100 for long height, otherwise 3);
     * because it is static, the most recently constructed adapter's value applies to all of them.
     */
    protected static int MAX_SHOW_GOOD_ROAD_GAME = 3;
    private static final int TYPE_GOOD_ROAD = 0;
    private static final int TYPE_TOO_MANY_ALERT = 1;
    private static final int TYPE_LIVE_HOST = 2;
    /**
     * Tables whose cards were deleted or timed out; setGoodRoadGames skips them, and only
     * onNewGoodRoad takes a table back out.
     */
    private static ArrayList<Integer> hidedGoodRoadTable = new ArrayList<>();
    protected ArrayList<RoundResults<GameResult>> items;
    /**
     * Table info by id, filled by createTableInfor and read by ItemHolder for the dealer photo.
     */
    private Hashtable<Integer, TableInfo> htTableInfos = new Hashtable<>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter; every card timer and the delayed batch run there.
     */
    protected Handler handler = new Handler();
    protected Context context;
    protected Bus mBus;
    protected User mPlayer;
    protected boolean longHeight;
    /**
     * Per-table status from GoodRoadReminderHistory.isGoodRoad or from onNewGoodRoad's statusId;
     * ItemHolder uses it as a string resource id for the title, with -1 meaning no title.
     */
    protected Hashtable<Integer, Integer> goodStatus = new Hashtable<>();
    /**
     * Counts good-road cards shown in short mode, capped at 3. Reaching 3 adds the alert card;
     * dismissing that card sets the counter to 4, so while it stays 4 neither the increment (< 3)
     * nor the alert check (== 3) fires.
     */
    public static int numberGRRDisplayed = 0;
    /**
     * Live-host records; a table present here is drawn with the live-host layout instead of the
     * good-road one.
     */
    private ArrayList<HostTable> liveHostTable = new ArrayList<>();
    /**
     * Passed to Configuration.getPlayerTableId so that the player's own table never gets a card.
     */
    private int tableId;

    public GoodRoadReminderAdapter(TableInfo[] _tableInfos, ArrayList<MultiGameItem> _items, Context context, Bus mBus, User mPlayer, boolean longHeight) {
    }

    /**
     * Fills items and the table-info map. items keeps the caller's list object itself, so every
     * later add and remove acts on that list.
     */
    public GoodRoadReminderAdapter(ArrayList<RoundResults<GameResult>> _items, TableInfo[] _tableInfos, int tbId, Context context, Bus mBus, User mPlayer, boolean longHeight) {
        items = _items;
        createTableInfor(_tableInfos);
        tableId = tbId;
        this.context = context;
        this.mBus = mBus;
        this.mPlayer = mPlayer;
        this.longHeight = longHeight;
        if (longHeight) MAX_SHOW_GOOD_ROAD_GAME = 100;
        else MAX_SHOW_GOOD_ROAD_GAME = 3;
    }

    /**
     * Linear scan by table id that skips null entries and returns the first match, or null when
     * there is none.
     */
    private HostTable getHostTable(int id) {
        if (liveHostTable == null) return null;
        for (HostTable tb : liveHostTable) {
            if (tb != null && tb.table == id) return tb;
        }
        return null;
    }

    /**
     * Same scan as getHostTable, reduced to a yes or no; getItemViewType relies on it to choose
     * the live-host layout.
     */
    private boolean isLiveHostAlert(int id) {
        if (liveHostTable == null) return false;
        for (HostTable tb : liveHostTable) {
            if (tb != null && tb.table == id) return true;
        }
        return false;
    }


    private void removeHostTable(int id) {
        if (liveHostTable == null) return;
        for (HostTable tb : liveHostTable) {
            if (tb != null && tb.table == id) {
                // Returning right after remove ends the for-each before its iterator advances
                // again, which would otherwise throw ConcurrentModificationException.
                liveHostTable.remove(tb);
                return;
            }
        }
    }

    /**
     * Rebuilds the list from a table-to-results snapshot in the hashtable's key order. Clearing
     * items drops the old cards without marking them hidden, and their pending timers then find
     * nothing to remove.
     */
    private void setGoodRoadGames(Hashtable<Integer, RoundResults<GameResult>> _items) {
        if (items == null) items = new ArrayList<>();
        else items.clear();
        int newItems = 0;
        RoundResults<GameResult> result;
        for (Integer key : _items.keySet()) {
            result = _items.get(key);
            // A result qualifies only if its game is in the baccarat family and no good-road
            // screen is showing. The table must also differ from both the player's table and the
            // one GoodRoadMinimize tracks, be active for the player and not be in the hidden list.
            if (result != null
                    && isGoodRoadGameActive(result.table)
                    && !Configuration.isGoodRoadShowing()
                    && Configuration.getPlayerTableId(tableId) != result.table
                    && Configuration.getPlayerTableId(GoodRoadMinimize.currentTableGRM) != result.table
                    && Configuration.isTableActive(result.table, mPlayer)
                    && hidedGoodRoadTable.indexOf(result.table) == -1) {
                // -1 means the history does not count this result as a good road, so no card or
                // status is created for it.
                int goodRoadStatus = GoodRoadReminderHistory.isGoodRoad(result);
                if (goodRoadStatus == -1) {
                    continue;
                }
                if (!longHeight && numberGRRDisplayed < 3) numberGRRDisplayed++;

                // Worked case in short mode with the counter at 0 and a cap of 3: the first two
                // qualifying results raise it to 1 and 2 and are shown. The third raises it to 3,
                // so the alert card is added as the third item and the break fires. That third
                // result is therefore never shown.
                if (numberGRRDisplayed == 3 && !isShowing(TB_TOO_MANY_ALERT_ID)) {
                    RoundResults<GameResult> tooManyAlert = new RoundResults<>();
                    tooManyAlert.table = TB_TOO_MANY_ALERT_ID;
                    showNewGRR(tooManyAlert);
                    newItems++;
                    if (newItems >= MAX_SHOW_GOOD_ROAD_GAME) {
                        break;
                    }
                }

                // The status is stored before the card is added so the holder can read its title
                // when the card is bound.
                goodStatus.put(result.table, goodRoadStatus);
                showNewGRR(result);
                newItems++;
                if (newItems >= MAX_SHOW_GOOD_ROAD_GAME) {
                    break;
                }
            }
        }
    }

    /**
     * Keyed by table id, so a later entry with the same id overwrites an earlier one; a null array
     * leaves the map empty.
     */
    protected void createTableInfor(TableInfo[] _tableInfos) {
        if (_tableInfos != null)
            for (TableInfo tableInfo : _tableInfos) {
                htTableInfos.put(tableInfo.id, tableInfo);
            }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item or the sentinel id 0 maps to the alert layout; otherwise the live-host
        // records decide between the other two layouts.
        RoundResults<GameResult> item = items.get(position);
        if (item != null && item.table != TB_TOO_MANY_ALERT_ID) {
            if (isLiveHostAlert(item.table)) return TYPE_LIVE_HOST;
            return TYPE_GOOD_ROAD;
        }
        return TYPE_TOO_MANY_ALERT;
    }

    /**
     * Only these three game names, looked up from Configuration by table id, produce good-road
     * cards.
     */
    protected boolean isGoodRoadGameActive(int tbId) {
        String game = Configuration.gameName(tbId);
        return game.equals("baccarat") || game.equals("fabulous4") || game.equals("lucky_baccarat");
    }

    /**
     * True when any current item has this table id, including the alert card at id 0 and live-host
     * cards.
     */
    protected boolean isShowing(int item) {
        if (items != null)
            for (RoundResults<GameResult> result : items) {
                if (result != null && result.table == item) return true;
            }
        return false;
    }

    /**
     * Adds a live-host card unless the table already has a host record or any card. When the list
     * is at its cap, the oldest card is removed first, which also applies removeItem's dismissal
     * bookkeeping to it. The host record is stored before the card so getItemViewType already
     * treats the card as live-host on refresh.
     */
    public void liveHostJoin(int table, String urlImage) {
        if (isLiveHostAlert(table) || isShowing(table)) return;
        HostTable tb = new HostTable();
        tb.table = table;
        tb.host = urlImage;
        if (liveHostTable == null) liveHostTable = new ArrayList<>();
        liveHostTable.add(tb);
        if (items == null) items = new ArrayList<>();
        if (items.size() == MAX_SHOW_GOOD_ROAD_GAME) {
            removeItem(items.get(0));
        }
        RoundResults<GameResult> item = new RoundResults<>();
        item.table = table;
        showNewGRR(item);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder class has its own update method; a position past the end of items binds
        // nothing.
        if (items != null && position < items.size()) {
            if (holder instanceof ItemHolder) {
                ItemHolder holder1 = (ItemHolder) holder;
                holder1.update(items.get(position));
            } else if (holder instanceof ItemLiveHostHolder) {
                ItemLiveHostHolder holder1 = (ItemLiveHostHolder) holder;
                holder1.update(items.get(position));
            } else if (holder instanceof ItemManyAlertHolder) {
                ItemManyAlertHolder holder1 = (ItemManyAlertHolder) holder;
                holder1.update(items.get(position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type falls through the default label to the alert layout.
        switch (viewType) {
            case TYPE_GOOD_ROAD:
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_reminder_item, parent, false));
            case TYPE_TOO_MANY_ALERT:
            default:
                return new ItemManyAlertHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_reminder_many_alert_item, parent, false));
            case TYPE_LIVE_HOST:
                return new ItemLiveHostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_reminder_live_host_item, parent, false));
        }
    }

    /**
     * Removing the table from the hidden list first lets a new good road bring back a table whose
     * earlier card was dismissed or timed out, even when the checks below then reject it.
     */
    protected void onNewGoodRoad(final int tbId, int statusId, final RoundResults<GameResult> newGame) {
        int index = hidedGoodRoadTable.indexOf(tbId);
        if (index != -1) hidedGoodRoadTable.remove(index);
        // Same filters as setGoodRoadGames, plus room left under the cap and no card yet for this
        // table. getItemCount returns 0 for a null list, so that case passes.
        if (newGame != null
                && isGoodRoadGameActive(tbId)
                && !Configuration.isGoodRoadShowing()
                && Configuration.getPlayerTableId(tableId) != tbId
                && Configuration.getPlayerTableId(GoodRoadMinimize.currentTableGRM) != tbId
                && getItemCount() < MAX_SHOW_GOOD_ROAD_GAME
                && !isShowing(tbId)
                && Configuration.isTableActive(tbId, mPlayer)) {
            // The list must exist before showNewGRR is called, because showNewGRR returns without
            // adding anything when items is null.
            if (items == null) items = new ArrayList<>();
            goodStatus.put(tbId, statusId);

            showNewGRR(newGame);
            if (!longHeight && GoodRoadReminderAdapter.numberGRRDisplayed < 3) GoodRoadReminderAdapter.numberGRRDisplayed++;
            // Example with a cap of 3, two cards and the counter at 2: the new card makes three
            // and raises the counter to 3. The oldest card is then removed and hidden to make
            // room, and the alert card becomes the third item.
            if (GoodRoadReminderAdapter.numberGRRDisplayed == 3 && !isShowing(TB_TOO_MANY_ALERT_ID)) {
                if (items.size() == MAX_SHOW_GOOD_ROAD_GAME) {
                    removeItem(items.get(0));
                }
                RoundResults<GameResult> alert = new RoundResults<>();
                alert.table = TB_TOO_MANY_ALERT_ID;
                showNewGRR(alert);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Dismisses every card at once with the same bookkeeping as removeItem, then clears the list
     * and cancels all handler work. This drops the pending timers and any batch still waiting in
     * showGoodRoad.
     */
    public void removeAllItem() {
        if (items != null) {
            for (RoundResults<GameResult> result : items) {
                if (result != null) {
                    if (result.table == TB_TOO_MANY_ALERT_ID) {
                        numberGRRDisplayed = 4;
                    } else if (isLiveHostAlert(result.table)) {
                        removeHostTable(result.table);
                    } else if (hidedGoodRoadTable.indexOf(result.table) == -1) {
                        hidedGoodRoadTable.add(result.table);
                    }
                }
            }
            items.clear();
            notifyDataSetChanged();
        }
        if (handler != null) {
            // A null token removes every callback and message on this handler, not only those
            // belonging to the current cards.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Called by the timers and by the delete and info buttons. Nothing happens when the item is
     * not in the list, so a timer that fires after its card is already gone does nothing. A
     * good-road card that times out is hidden exactly like a deleted one.
     */
    protected void removeItem(final RoundResults<GameResult> item) {
        if (items != null && items.remove(item)) {
            notifyDataSetChanged();
            if (item != null) {
                if (item.table == TB_TOO_MANY_ALERT_ID) {
                    numberGRRDisplayed = 4;
                } else if (isLiveHostAlert(item.table)) {
                    removeHostTable(item.table);
                } else if (hidedGoodRoadTable.indexOf(item.table) == -1) {
                    hidedGoodRoadTable.add(item.table);
                }
            }
        }
    }

    /**
     * Applies removeItem's dismissal bookkeeping to every card and forgets all statuses, but
     * leaves items itself untouched and notifies no change. Pending timers are cancelled, so these
     * cards are no longer removed automatically.
     */
    public void reset() {
        goodStatus.clear();
        if (items != null) {
            for (RoundResults<GameResult> result : items) {
                if (result != null) {
                    if (result.table == TB_TOO_MANY_ALERT_ID) {
                        numberGRRDisplayed = 4;
                    } else if (isLiveHostAlert(result.table)) {
                        removeHostTable(result.table);
                    } else if (hidedGoodRoadTable.indexOf(result.table) == -1) {
                        hidedGoodRoadTable.add(result.table);
                    }
                }
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Waits three seconds, then rebuilds the list from the snapshot on the handler's thread;
     * removeAllItem and reset cancel it if they run first.
     */
    protected void showGoodRoad(final Hashtable<Integer, RoundResults<GameResult>> _items) {
        if (_items != null && handler != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GoodRoadReminderAdapter.this.setGoodRoadGames(_items);
                    GoodRoadReminderAdapter.this.notifyDataSetChanged();
                }
            }, 3000);
    }

    /**
     * Appends the card and posts its removal MAX_TIME_SHOW_GOOD_ROAD_GAME later. Each card
     * therefore lasts about four seconds unless it is removed sooner or the timer is cancelled.
     */
    protected void showNewGRR(final RoundResults<GameResult> result) {
        if (items == null || result == null) return;
        items.add(result);
        if (handler != null)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeItem(result);
                }
            }, MAX_TIME_SHOW_GOOD_ROAD_GAME);
    }

    /**
     * Binds a good-road card: studio-themed frame and colours, dealer photo, shoe-round text,
     * trend panel, and the title from goodStatus.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.table_num)
        TextView table_num;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.layout_info)
        LinearLayout layoutInfo;
        @BindView(R.id.game_icon)
        ImageView game_icon;
        @BindView(R.id.frame)
        ImageView frame;
        @BindView(R.id.isqueeze)
        ImageView isqueeze_icon;
        @BindView(R.id.turbo)
        ImageView turbo_icon;
        @BindView(R.id.txt_shoe)
        TextView txtShoe;
        @BindView(R.id.trends_panel)
        GoodRoadTrendsPanel trendPanel;
        @BindView(R.id.photograph)
        ImageView photograph;
        @BindView(R.id.title)
        TextView txtTitle;
        @BindView(R.id.icon_info)
        ImageView btnInfo;
        @BindView(R.id.icon_delete)
        ImageButton iconDelete;
        @BindView(R.id.btn_play)
        ImageView btnPlay;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void update(final RoundResults<GameResult> item) {
            // Fresh drawables are fetched on every bind and tinted below; the tint and background
            // depend only on Configuration.tableStudio for this table.
            Drawable rectFrame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            Drawable rShape = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            Drawable headerShape = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners_blue);
            int studioId = Configuration.tableStudio(item.table);
            // Studio ids 2, 3, 5 and 10 each get their own tint set, delete icon and container
            // background; every other id uses the last branch.
            if (studioId == 2) {
                rectFrame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_green), PorterDuff.Mode.SRC_IN));
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_green_alpha_80), PorterDuff.Mode.SRC_IN));
                headerShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_green), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_2));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_green);
            } else if (studioId == 3) {
                rectFrame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_light_blue), PorterDuff.Mode.SRC_IN));
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_light_blue_alpha_80), PorterDuff.Mode.SRC_IN));
                headerShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_light_blue), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_3));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_blue_light);
            } else if (studioId == 5) {
                rectFrame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_sky_blue), PorterDuff.Mode.SRC_IN));
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_sky_blue_alpha_80), PorterDuff.Mode.SRC_IN));
                headerShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_sky_blue), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_5));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_sky_blue);
            } else if (studioId == 10) {
                rectFrame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_melon), PorterDuff.Mode.SRC_IN));
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_melon_alpha_80), PorterDuff.Mode.SRC_IN));
                headerShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_melon), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_virtual));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_melon);
            } else {
                rectFrame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_tuscany), PorterDuff.Mode.SRC_IN));
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_tuscany_alpha_80), PorterDuff.Mode.SRC_IN));
                headerShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.photo_background_tuscany), PorterDuff.Mode.SRC_IN));
                container.setBackground(context.getResources().getDrawable(R.drawable.bg_good_reminder_studio_1));
                iconDelete.setImageResource(R.drawable.btn_good_road_delete_tuscany);
            }
            frame.setImageDrawable(rectFrame);
            table_num.setBackground(rShape);

            TableInfo tableInfo = htTableInfos.get(item.table);


            // A dealer photo URL from the table info is loaded with a placeholder. With no table
            // info or an empty URL, the local photo resource is loaded instead, with different
            // corner transformation arguments.
            if (tableInfo != null && !TextUtils.isEmpty(tableInfo.getDealerPhoto())) {
                RequestBuilder<Drawable> builder = Glide.with(context)
                        .load(tableInfo.getDealerPhoto());
                builder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(context, 8, 4)));
                builder.apply(new RequestOptions().placeholder(R.drawable.photo));
                builder.into(photograph);
            } else {
                RequestBuilder<Drawable> builder = Glide.with(context)
                        .load(Integer.valueOf(R.drawable.photo));
                builder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(context, 13, 13)));
                builder.into(photograph);
            }

            photograph.setBackground(headerShape);

            // This local list holds the item's results and shadows the adapter's items field
            // within this method.
            ArrayList<GameResult> items = item.value;
            if (items != null && items.size() > 0) {
                // Only the newest result is read; for example, shoe 12 and round 34 show as
                // "12-34".
                GameResult newRs = items.get(items.size() - 1);
                if (newRs instanceof BaccaratResult) {
                    BaccaratResult baccRs = (BaccaratResult) newRs;
                    txtShoe.setText(String.format("%d-%d", baccRs.shoe, baccRs.round));
                } else if (newRs instanceof Fabulous4Result) {
                    Fabulous4Result f4Rs = (Fabulous4Result) newRs;
                    txtShoe.setText(String.format("%d-%d", f4Rs.shoe, f4Rs.round));
                } else if (newRs instanceof SevenUpResult) {
                    SevenUpResult sevenUpResult = (SevenUpResult) newRs;
                    txtShoe.setText(String.format("%d-%d", sevenUpResult.shoe, sevenUpResult.round));
                } else if (newRs instanceof LuckyBaccaratResult) {
                    LuckyBaccaratResult luckyBaccaratResult = (LuckyBaccaratResult) newRs;
                    txtShoe.setText(String.format("%d-%d", luckyBaccaratResult.shoe, luckyBaccaratResult.round));
                } else {
                    // For any other result type, the play, delete and info listeners are cleared and
                    // the rest of the binding is skipped.
                    btnPlay.setOnClickListener(null);
                    iconDelete.setOnClickListener(null);
                    btnInfo.setOnClickListener(null);
                    return;
                }

                table_num.setText(String.format("%s", Configuration.gameDisplayID(item.table)));
                turbo_icon
                        .setVisibility(Configuration.turboTable(item.table) ? View.VISIBLE : View.INVISIBLE);
                isqueeze_icon.setVisibility(
                        Configuration.squeezeTable(item.table) ? View.VISIBLE : View.INVISIBLE);
                game_icon.setImageDrawable(context.getResources()
                        .getDrawable(Configuration.gameIcon(item.table)));
                trendPanel.show(item);
                // A missing status or -1 clears the title; any other value is passed to getString
                // as a resource id.
                if (goodStatus.containsKey(item.table) && goodStatus.get(item.table) != -1) {
                    txtTitle.setText(context.getResources()
                            .getString(goodStatus.get(item.table)));
                } else {
                    txtTitle.setText(null);
                }
                iconDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                        removeItem(item);
                    }
                });
                // The card list is cleared even when there is no bus to post to.
                btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBus != null) {
                            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                            LiveHostUtils.isLiveHostPriority = false;
                            mBus.post(new EventShowGoodRoadGame(item.table));
                        }
                        removeAllItem();
                    }
                });
                // Unlike play, info removes only this card, and only when a bus is present.
                btnInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBus != null) {
                            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                            mBus.post(new EventShowGoodRoadRecommendation());
                            removeItem(item);
                        }
                    }
                });
            } else {
                // A null or empty result list clears all three listeners; the table number, icons,
                // trends and title keep whatever this recycled view showed before.
                btnPlay.setOnClickListener(null);
                iconDelete.setOnClickListener(null);
                btnInfo.setOnClickListener(null);
            }
        }
    }

    /**
     * The alert card carries no per-table data; only its two buttons are wired.
     */
    public class ItemManyAlertHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_delete)
        ImageButton iconDelete;
        @BindView(R.id.btn_play)
        ImageView btnPlay;

        ItemManyAlertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void update(final RoundResults<GameResult> item) {
            iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    // Deleting the alert card goes through removeItem, which pins
                    // numberGRRDisplayed at 4.
                    removeItem(item);
                }
            });
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                        mBus.post(new EventShowGoodRoadRecommendation());
                    }
                    // Play opens the recommendation view when a bus exists and then dismisses
                    // every card either way.
                    removeAllItem();
                }
            });
        }
    }

    /**
     * Binds a live-host card: purple frame, studio-tinted number strip, host photo and two
     * buttons.
     */
    public class ItemLiveHostHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.table_num)
        TextView table_num;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.game_icon)
        ImageView game_icon;
        @BindView(R.id.frame)
        ImageView frame;
        @BindView(R.id.photograph)
        ImageView photograph;
        @BindView(R.id.icon_delete)
        ImageButton iconDelete;
        @BindView(R.id.btn_play)
        ImageView btnPlay;

        ItemLiveHostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        void update(final RoundResults<GameResult> item) {
            Drawable rectFrame = ContextCompat.getDrawable(context, R.drawable.rect_8dp_rounded_corners);
            rectFrame.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.purple), PorterDuff.Mode.SRC_IN));
            frame.setImageDrawable(rectFrame);

            Drawable rShape = ContextCompat.getDrawable(context, R.drawable.rect_8dp_bottom_rounded_corners);
            // Same studio id mapping as ItemHolder's bottom shape, without the frame, header or
            // background changes.
            int studioId = Configuration.tableStudio(item.table);
            if (studioId == 2) {
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_green_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studioId == 3) {
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_light_blue_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studioId == 5) {
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_sky_blue_alpha_80), PorterDuff.Mode.SRC_IN));
            } else if (studioId == 10) {
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_melon_alpha_80), PorterDuff.Mode.SRC_IN));
            } else {
                rShape.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.bead_tuscany_alpha_80), PorterDuff.Mode.SRC_IN));
            }
            table_num.setBackground(rShape);

            HostTable tb = getHostTable(item.table);
            // Without a host record or a host photo, the photograph view is not reloaded here and
            // keeps its previous image.
            if (tb != null && tb.getLobbyHostPhoto() != null) {
                RequestBuilder<Drawable> builder = Glide.with(context)
                        .load(tb.getLobbyHostPhoto());
                builder.apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransformation(context, 15, 4)));
                builder.apply(new RequestOptions().placeholder(R.drawable.photo_live_host));
                builder.into(photograph);
            }

            table_num.setText(String.format("%s", Configuration.gameDisplayID(item.table)));
            game_icon.setImageDrawable(context.getResources()
                    .getDrawable(Configuration.gameIcon(item.table)));
            iconDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    removeItem(item);
                }
            });
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                        // Sets the live-host priority flag to true, where the good-road play
                        // button sets it to false, before posting the selection.
                        LiveHostUtils.isLiveHostPriority = true;
                        mBus.post(new EventTableLiveHostSelected(item.table));
                    }
                    removeAllItem();
                }
            });

        }
    }
}
