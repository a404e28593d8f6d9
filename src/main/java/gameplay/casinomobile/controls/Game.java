/*
 * Base view for one live casino table screen: it inflates the subclass layout, binds views, and
 * wires the chip and button panels, the bet area, the table-jump overlay and the video controls. A
 * chip tap flows through betOn into the ActionsManager as a pending bet. confirm sends the pending
 * bets to the server as a "vbet" message keyed by a millisecond timestamp, and betSucceed or
 * betFailed use the echoed "time" to move those amounts into placed bets and the balance, or back
 * into pending. gameInfo.status, set by startBet, stopBet and finish, decides whether betting and
 * rebetting are allowed. Table changes resolve a limit, either saved on the player or requested
 * with a "limits" message, and announce it on the bus. exit nulls most views and state and cancels
 * the delayed runnables, so later callbacks must check isGameExit or null fields.
 */
package gameplay.casinomobile.controls;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.mikepenz.iconics.utils.Utils;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ActionsManager.BetAction;
import gameplay.casinomobile.controls.betarea.ActionsManager.MultiAction;
import gameplay.casinomobile.controls.betarea.ActionsManager.SingleAction;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.BetWin;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.emoticon.EmoticonView;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderAdapter;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationSaveUtils;
import gameplay.casinomobile.controls.livehost.IconLiveHost;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.quickbet.OnSwipeTouchListener;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.tips.TipChip;
import gameplay.casinomobile.controls.tips.TipSelection;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventCloseSwipeTutorial;
import gameplay.casinomobile.events.EventExitTable;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.events.EventSaveAccounts;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventShowHistory;
import gameplay.casinomobile.events.EventShowLimitSelector;
import gameplay.casinomobile.events.EventShowSwipeTutorial;
import gameplay.casinomobile.events.EventTracking;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.GameModeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import static gameplay.casinomobile.utils.CommonUtils.getBetName;
import static gameplay.casinomobile.utils.Configuration.currencyFormatter;
import static gameplay.casinomobile.utils.Configuration.formatDecimal;
import static gameplay.casinomobile.utils.Configuration.getPlayerTableId;
import static gameplay.casinomobile.utils.Configuration.getPlayerTableIds;
import static gameplay.casinomobile.utils.Configuration.id_good_road_game_showing;
import static gameplay.casinomobile.utils.Configuration.isGoodRoadShowing;
import static gameplay.casinomobile.utils.Configuration.isLongHeightScreen;
import static gameplay.casinomobile.utils.Configuration.isSameTable;
import static gameplay.casinomobile.utils.Configuration.isTableActive;
import static gameplay.casinomobile.utils.Configuration.landscapeOrientation;
import static gameplay.casinomobile.utils.Configuration.squeezeTable;
import static gameplay.casinomobile.utils.Configuration.turboTable;
import static gameplay.casinomobile.utils.LiveHostUtils.getHostSchedule;
import static gameplay.casinomobile.utils.LiveHostUtils.hasAtLeastOneTableOnline;
import static gameplay.casinomobile.utils.LiveHostUtils.isLiveHostActive;
import static gameplay.casinomobile.utils.LiveHostUtils.isLiveHostOnline;
import static gameplay.casinomobile.utils.LiveHostUtils.isLiveHostPriority;
import static java.math.BigDecimal.ZERO;

/**
 * Subclasses supply the layout, the initial GameInfo, bet-area setup, card and result handling and
 * the counter reset. They may override the many empty hooks below. Construction runs all setup
 * from the super constructor, so subclass overrides run before the subclass's own field
 * initializers.
 */
public abstract class Game extends RelativeLayout {

    public static String PREF_SHOW_STAT_COUNTER = "PREF_SHOW_STAT_COUNTER";

    /**
     * Set in stopBet when the round has confirmed bets. commitSucceed schedules
     * runnableExtraEmoticonTime 5 s later to clear it, and init resets it.
     */
    public boolean extraEmoticonTime = false;
    public boolean isNewGameStarted = false;
    /**
     * Typed as the general Panel, but setupTrendsPanel fills it with a TrendsPanel found by id.
     * exit nulls it.
     */
    public Panel trendsPanel;
    /**
     * Holds the pending total, the placed total and the shown balance. betOn, confirm, cancel,
     * undo and the bet replies keep its pending and placed totals in step with the ActionsManager.
     */
    public Summary summary;
    @BindView(R.id.betArea)
    public BetArea betArea;
    /**
     * The two side panels are looked up by id in setupLeftPanel and setupRightPanel rather than
     * bound, so subclasses can supply other panel types by overriding those methods.
     */
    public LeftPanelEx leftPanel;
    public RightPanelEx rightPanel;
    @BindView(R.id.table_jump)
    public TableJump tableJump;
    @BindView(R.id.table_quick_jump)
    public TableQuickJump tableQuickJump;
    @BindView(R.id.video_player)
    public VideoPlayer videoPlayer;
    @BindView(R.id.good_road_reminder)
    public RecyclerView goodRoadReminderView;
    @BindView(R.id.good_road_minimize)
    public GoodRoadMinimize goodRoadMinimize;
    /**
     * exit nulls this, so setupStat, commitSucceed, showStats and showStatsPopup each check for
     * null first.
     */
    @BindView(R.id.game_stats)
    Stat gameStats;
    @BindView(R.id.good_road_placeholder)
    View goodRoadPlaceHolder;
    @BindView(R.id.btn_menu)
    public ImageView menuButton;
    @BindView(R.id.icon_live_host)
    IconLiveHost iconLiveHost;
    @BindView(R.id.layout_main_content)
    View layoutMainContent;
    @BindView(R.id.icon_info)
    ImageView btnInfo;
    @BindView(R.id.layout_good_road_guide)
    View layoutGoodRoadGuide;
    @BindView(R.id.turbo)
    public ImageView turboIcon;
    public @BindView(R.id.btn_refresh) ImageView refreshButton;
    public @BindView(R.id.btn_video) ImageView videoToggleButton;
    public @BindView(R.id.round_field)
    TextView roundField;
    @Inject Bus mBus;
    @Inject User mPlayer;
    @Inject Client mClient;
    /**
     * Created once in initialize before setupBetAreas, because setupBetListener registers each
     * chip pile in it. It tracks pending, committing and confirmed chips per bet type, and exit
     * nulls it.
     */
    ActionsManager mActionsManager;
    /**
     * Current table, round and status. Most betting paths dereference it without a check, so they
     * assume exit has not run.
     */
    GameInfo gameInfo;
    /**
     * Source of the bet-type images in setupBetArea and owner of the ball highlight. A subclass
     * must assign it before setupBetArea runs.
     */
    protected BetAreaOptimize ba;
    /**
     * Set first thing in exit. Delayed runnables check it so they do not touch views after the
     * table is left.
     */
    protected boolean isGameExit = false;
    @BindView(R.id.emoticon_view)
    EmoticonView emoticonView;
    @BindView(R.id.layout_video_action)
    LinearLayout layoutVideoAction;
    @BindView(R.id.view_video_surface)
    View viewVideoSurface;
    @BindView(R.id.view_video_dim)
    View viewVideoDim;
    /**
     * This class schedules work with the view's own postDelayed. This Handler's queue is only
     * emptied at the end of exit.
     */
    protected Handler handler = new Handler();
    /**
     * True from showGameMode until runnableHideGameMode runs. The live-host handlers pass it to
     * the icon so it draws to match the visible mode buttons.
     */
    private boolean isGameModeShowing = false;

    /**
     * Posted 5 s after a committed result so the extra emoticon window ends.
     */
    private Runnable runnableExtraEmoticonTime = new Runnable() {
        @Override
        public void run() {
            extraEmoticonTime = false;
        }
    };

    /**
     * Hides the mode buttons 3 s after showGameMode. The isGameExit check skips this once exit has
     * run.
     */
    private Runnable runnableHideGameMode = new Runnable() {
        @Override
        public void run() {
            if (!isGameExit) {
                GameModeUtils.hideGameMode(iconLiveHost, btnNormalView, btnLongUI, btnSevenSeat, btnFloatingVideoView, btnFixedVideoView);
                isGameModeShowing = false;
            }
        }
    };
    /**
     * Auto-hide for the video action overlay. It passes false because the callback being removed
     * is the one now running.
     */
    private Runnable runnableCloseLayoutVideoAction = new Runnable() {
        @Override
        public void run() {
            hideLayoutVideoAction(false);
        }
    };
    /**
     * Hides the coin layer 1 s after animationWinningChips starts, about when each coin's flip
     * ends. exit may already have nulled the layout, hence the check.
     */
    private Runnable runnableCloseWinningChip = new Runnable() {
        @Override
        public void run() {
            if (layoutWinningChip != null)
                layoutWinningChip.setVisibility(GONE);
        }
    };
    /**
     * Bet type name to its chip pile. setupBetArea replaces the whole map each time it runs.
     */
    private HashMap<String, ChipsPileSimple> chipsList;
    /**
     * Only onSingleTapUp returns true, so onTouchEvent reports true just for the up event that
     * completes a tap. The touch handlers use this to tell a tap from a swipe and pass every other
     * event to swipeTouchListener.
     */
    private GestureDetector singleTapDectector = new GestureDetector(getContext(), new
            GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
    /**
     * Created only when the tutorial is shown. It may still be null when exit removes it.
     */
    private Runnable runnableCloseSwipeTutorial;

    @BindView(R.id.ll_enable_good_road)
    LinearLayout llEnableGoodRoad;
    /**
     * Swipe up goes to the next table and swipe down to the previous one; swipe left leaves the
     * table; swipe right does nothing. Up and down clear isLiveHostPriority so changeTable takes
     * the ordinary limit path instead of the live-host redirect. They post tracking only when a
     * target table exists.
     */
    private OnSwipeTouchListener swipeTouchListener = new OnSwipeTouchListener(getContext()) {
        @Override
        public void onSwipeTop() {
            if (gameInfo == null || mBus == null) {
                return;
            }
            // A result of zero or less means there is no next table, and then nothing happens.
            int nextTableId = CommonUtils.getNextTable(gameInfo.tableId, mPlayer);
            if (nextTableId > 0) {
                mBus.post(new EventTracking("Nav_SwipeUp"));
                isLiveHostPriority = false;
                changeTable(nextTableId);
            }
        }

        @Override
        public void onSwipeRight() {
        }

        @Override
        public void onSwipeLeft() {
            if (gameInfo == null || mBus == null) {
                return;
            }
            mBus.post(new EventTracking("Nav_SwipeLeft"));
            // -1 is the value changeTable turns into EventExitTable.
            changeTable(-1);
        }

        @Override
        public void onSwipeBottom() {
            if (gameInfo == null || mBus == null) {
                return;
            }
            int previousTableId = CommonUtils.getPreviousTable(gameInfo.tableId, mPlayer);
            if (previousTableId > 0) {
                mBus.post(new EventTracking("Nav_SwipeDown"));
                isLiveHostPriority = false;
                changeTable(previousTableId);
            }
        }
    };
    @BindView(R.id.btn_fixed_video)
    public ImageView btnFixedVideoView;
    @BindView(R.id.btn_floating_video)
    public ImageView btnFloatingVideoView;
    @BindView(R.id.btn_normal_view)
    public ImageView btnNormalView;
    @BindView(R.id.btn_long_ui_view)
    public ImageView btnLongUI;
    @BindView(R.id.btn_seven_seat)
    public ImageView btnSevenSeat;
    @BindView(R.id.tip_selection)
    TipSelection tipSelection;
    @BindView(R.id.btn_tip)
    ImageView tipButton;
    @BindView(R.id.betAreaSpace)
    Space betAreaSpace;
    @BindView(R.id.layout_winning_chip)
    RelativeLayout layoutWinningChip;
    /**
     * Built in setupGoodRoadReminder and also registered in GoodRoadReminderHistory's static slot.
     * exit clears both references.
     */
    private GoodRoadReminderAdapter goodRoadReminderAdapter;

    /**
     * All setup happens in initialize, so the abstract getLayout, createGameInfo and setupBetAreas
     * are called during this constructor.
     */
    public Game(Context context, int initTableId) {
        super(context);
        initialize(context, initTableId);
    }

    /**
     * Flies one 20 dp coin from the centre of a winning bet cell to the balance icon. Window
     * positions are made relative to layoutMainContent by subtracting its window location, and the
     * cell size is multiplied by betArea's scale because scaleBetAreaFullWidth may have scaled the
     * bet area. For example, a cell at window x 300 with width 100 under scale 1.5 starts at x 300
     * + 75 = 375, and the animator then shifts left by half the icon so the coin is centred.
     */
    private void animationWinning(ImageView mView) {
        if (mView == null)
            return;
        if (summary == null || layoutWinningChip == null)
            return;

        int iconSize = Configuration.toPixels(20);

        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_winning_coin);

        LayoutParams lp = new LayoutParams(iconSize, iconSize);
        // Each coin is a new child of the shared layer. animationWinningChips clears that layer
        // before each batch.
        layoutWinningChip.addView(imageView, lp);

        int[] cellPosition = new int[2];
        mView.getLocationInWindow(cellPosition);

        int[] rootPosition = new int[2];
        // Without the main content view, rootPosition stays at 0,0 and plain window coordinates
        // are used.
        if (layoutMainContent != null)
            layoutMainContent.getLocationInWindow(rootPosition);

        int[] balancePosition = new int[2];
        summary.balance.icon.getLocationInWindow(balancePosition);

        float imageViewStartX = cellPosition[0]
                - rootPosition[0]
                + (mView.getWidth() * betArea.getScaleX()) / 2;
        float imageViewStartY = cellPosition[1]
                - rootPosition[1]
                + (mView.getHeight() * betArea.getScaleY()) / 2
                - iconSize / 2f;

        float imageViewEndX = balancePosition[0]
                - rootPosition[0]
                - iconSize / 2f
                + summary.balance.icon.getWidth() / 2f;

        float imageViewEndY = balancePosition[1]
                - rootPosition[1]
                - iconSize / 2f
                + summary.balance.icon.getHeight() / 2f;

        AnimatorSet animatorSet = new AnimatorSet();

        // The half-icon X offset is applied here, while Y already had it subtracted above, so both
        // axes start centred on the cell.
        ObjectAnimator xSetter = ObjectAnimator.ofFloat(imageView, "translationX", imageViewStartX - iconSize / 2f, imageViewEndX);
        ObjectAnimator ySetter = ObjectAnimator.ofFloat(imageView, "translationY", imageViewStartY, imageViewEndY);
        // AnimatorSet.setDuration below forces 500 ms on every child but keeps this start delay.
        // The flip therefore runs from 500 to 1000 ms, after the move has finished.
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(imageView, "rotationY", 0, 360);
        rotationY.setStartDelay(500);
        rotationY.setDuration(500);

        animatorSet.playTogether(xSetter, ySetter, rotationY);
        animatorSet.setDuration(500);
        animatorSet.start();

        // Called once per coin, so the balance widget animates once for each winning cell.
        summary.balance.winningAnimation();
    }


    /**
     * ActionsManager.cancel drops every pending chip and returns their total, which comes off the
     * summary's pending amount. The panel feedback runs only when something was actually removed.
     * The protected cancel() below does the same without the feedback or the opposite-bet recheck.
     */
    private void cancel(View v) {
        BigDecimal totalBet = mActionsManager.cancel();
        summary.subtractPending(totalBet);

        checkToDisableOppositeBet();
        if (totalBet.compareTo(ZERO) > 0)
            rightPanel.onButtonCancelActions();
    }

    /**
     * Sends nothing unless chips are pending and every pending type passes checkBetMin. The
     * timestamp string is both the commit key inside the ActionsManager and the "time" field of
     * the message, and betSucceed and betFailed read that field from the reply to find the commit
     * again. Types with a zero total are left out. For example, pending {"1": 50, "2": 0} sends
     * cat ["1"] and amount [50] and lowers pending by 50.
     */
    private void confirm(View v) {
        if (gameInfo == null)
            return;
        if (mActionsManager.hasPendingChips()) {
            rightPanel.onButtonConfirmActions();
            if (checkBetMin()) {
                String time = Long.toString(System.currentTimeMillis());
                // Moves the pending chips under this time key and returns the amount per bet type.
                Hashtable<String, BigDecimal> cats = mActionsManager.committing(time);
                Message bet = new Message("vbet");
                ArrayNode cat = bet.content.putArray("cat");
                ArrayNode amount = bet.content.putArray("amount");

                Iterator<Entry<String, BigDecimal>> pairs = cats.entrySet().iterator();
                while (pairs.hasNext()) {
                    Entry<String, BigDecimal> pairsEntry = pairs.next();

                    if (pairsEntry.getValue().compareTo(ZERO) > 0) {
                        cat.add(pairsEntry.getKey());
                        amount.add(pairsEntry.getValue());

                        // Pending is reduced here; the amount reappears as placed in betSucceed,
                        // or as pending again in betFailed while betting is still open.
                        summary.subtractPending(pairsEntry.getValue());
                    }
                }
                bet.content.put("table", gameInfo.tableId);
                bet.content.put("from", getBetFrom());
                bet.content.put("time", time);
                bet.content.put("round", gameInfo.roundId);
                mClient.send(bet);
                // Every sent bet posts this reset event on the bus.
                mBus.post(new EventResetLongTimeNotBet());
            }
        }
    }

    /**
     * Closes the floating button group in portrait on the full-page right panel. It does nothing
     * when the player has locked the menu open (mPlayer.showMenu true).
     */
    private void hideMenu() {
        if (!landscapeOrientation() && !mPlayer.showMenu) {
            if (rightPanel instanceof RightPanelBetAreaFullPageEx) {
                rightPanel.buttonGroup.setVisibility(GONE);
            }
        }
    }

    /**
     * Hides the overlay only when it is visible, and also cancels its pending auto-hide.
     */
    private void hideVideoAction() {
        if (viewVideoSurface != null
                && layoutVideoAction != null) {
            if (layoutVideoAction.getVisibility() == VISIBLE) {
                hideLayoutVideoAction(true);
            }
        }
    }

    /**
     * setupLeftPanel must assign leftPanel before the listener is attached. Chip choice is
     * broadcast as EventSelectedChip rather than stored here.
     */
    private void initLeftPanel() {
        setupLeftPanel();
        leftPanel.setListener(new LeftPanelEx.LeftPanelListener() {
            @Override
            public void onChipSelected(View v, Double amount) {
                mBus.post(new EventSelectedChip(amount));
            }

            @Override
            public void onHistoryClick(View v) {
                showHistory(v);
            }

            @Override
            public void onLimitClick(View v) {
                showLimit(v);
            }
        });
    }

    /**
     * Routes each right panel button to the matching private handler in this class.
     */
    private void initRightPanel() {
        setupRightPanel();
        rightPanel.setListener(new RightPanelEx.RightPanelListener() {
            @Override
            public void onCancelClick(View v) {
                cancel(v);
            }

            @Override
            public void onChangeTableClick(View v) {
                toggleChangeTableJump();
            }

            @Override
            public void onConfirmClick(View v) {
                confirm(v);
            }

            @Override
            public void onHistoryClick(View v) {
                showHistory(v);
            }

            @Override
            public void onLimitClick(View v) {
                showLimit(v);
            }

            @Override
            public void onRebetClick(View v) {
                rebet(v);
            }

            @Override
            public void onSwitchClick(View v) {
                switchTo(v);
            }

            @Override
            public void onUndoClick(View v) {
                undo(v);
            }

            @Override
            public void onShowMenu() {
                showMenu();
            }

            @Override
            public void onMenuLongPressed(View v) {
                menuLongPressed(v);
            }
        });
    }

    /**
     * The order matters. The layout is inflated before binding. The ActionsManager exists before
     * setupBetAreas registers piles in it. Summary and trends panel are found before setGameInfo,
     * which calls into the trends panel. The panels are assigned before showTimer. afterInitialize
     * runs last, once everything is wired.
     */
    private void initialize(Context context, int initTableId) {
        inflate(context, getLayout(), this);

        ButterKnife.bind(this);

        mActionsManager = new ActionsManager(true);

        setupSummary();
        setupTrendsPanel();
        setGameInfo(createGameInfo(initTableId));
        setupBetAreas();
        setupStat();

        initLeftPanel();
        initRightPanel();

        // -1 is the same timer value init and stopBet pass outside the betting phase.
        rightPanel.showTimer(-1);

        tableJump.setVisibility(GONE);
        tableJump.init(initTableId);
        tableJump.btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChangeTableJump();
            }
        });
        tableJump.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                toggleChangeTableJump();
                // Closes the overlay first, then changeTable(-1) posts the exit event.
                changeTable(-1);
            }
        });
        tableJump.tableGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter's item id is used as the table id.
                int tableId = (int) tableJump.tableGrid.getAdapter().getItemId(position);
                // With a lobby tab selected, that tab is remembered and the live-host choice is
                // checked. validateLiveHostTable may already have reloaded the current table and
                // returned false, which ends this click.
                if (tableJump.getSelectedTab() != null) {
                    Configuration.lobby_pending_tab_select = tableJump.getSelectedTab();
                    if (!validateLiveHostTable(tableId)) return;
                }
                SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                toggleChangeTableJump();
                changeTable(tableId);
            }
        });
        tableJump.parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChangeTableJump();
            }
        });
        // Shown for turbo or squeeze tables. INVISIBLE rather than GONE keeps its space in the
        // layout.
        if (turboIcon != null)
            turboIcon.setVisibility(turboTable(initTableId) || squeezeTable(initTableId) ?
                    VISIBLE : INVISIBLE);

        if (btnInfo != null) {
            btnInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                        mBus.post(new EventShowGoodRoadRecommendation());
                    }
                }
            });
        }

        afterInitialize();
    }

    /**
     * Applies only while isLiveHostPriority is set and a live host is active for the table. It
     * first prefers the player's remembered table in the group if its host is online, then scans
     * the group from its last table to its first for an online table with a saved limit. For
     * example, with group [10, 11, 12], remembered table 11 offline and table 12 online with a
     * saved limit, it announces 12's limit. It returns true whenever it handled the change, so
     * changeTable stops.
     */
    private boolean isPriorityLiveHostTable(int tableId) {
        if (isLiveHostPriority && isLiveHostActive(tableId, mPlayer, mPlayer.hostTables,
                mPlayer.hostSchedule)) {
            Integer selectedTableId = mPlayer.findSelectedTableId(tableId);
            Limit limit = null;
            if (selectedTableId != null && isLiveHostOnline(selectedTableId, mPlayer,
                    mPlayer.hostTables, mPlayer.hostSchedule)) {
                limit = mPlayer.findSelectedLimit(selectedTableId);
                tableId = selectedTableId;
            }
            ArrayList<Integer> tables = Configuration.getPlayerTableIds(Configuration
                    .getPlayerTableId(tableId));
            for (int i = tables.size() - 1; i >= 0; i--) {
                // An online table without a saved limit leaves tableId and limit unchanged, so the
                // scan moves on to the next table.
                if (limit == null && isLiveHostOnline(tables.get(i), mPlayer, mPlayer.hostTables,
                        mPlayer.hostSchedule)) {
                    limit = mPlayer.findSelectedLimit(tables.get(i));
                    if (limit != null)
                        tableId = tables.get(i);
                }
            }

            if (limit != null) {
                notifySelectedLimit(limit.id, tableId);
            } else {
                // With no saved limit, a limits request goes out for the group of the table chosen
                // so far.
                retrieveLimits(tableId);
            }
            return true;

        }
        return false;
    }

    /**
     * Portrait only, and only for the full-page right panel. It swaps the toggle icon and forces
     * the button group visible when locked or gone when unlocked.
     */
    private void lockMenu(boolean lock) {
        if (!landscapeOrientation()) {
            if (rightPanel instanceof RightPanelBetAreaFullPageEx) {
                if (lock) {
                    ((RightPanelBetAreaFullPageEx) rightPanel).btnToggleMenu.setImageResource
                            (R.drawable.btn_toggle_menu_right_locked);
                    ((RightPanelBetAreaFullPageEx) rightPanel).buttonGroup.setVisibility(VISIBLE);
                } else {
                    ((RightPanelBetAreaFullPageEx) rightPanel).btnToggleMenu.setImageResource
                            (R.drawable.btn_toggle_menu_right);
                    ((RightPanelBetAreaFullPageEx) rightPanel).buttonGroup.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * A long press flips the lock flag stored on the player and redraws the menu to match.
     */
    private void menuLongPressed(View v) {
        mPlayer.showMenu = !mPlayer.showMenu;
        lockMenu(mPlayer.showMenu);
    }

    /**
     * Both the live-host and ordinary table-change paths end here or in retrieveLimits. The third
     * argument is false for every call made here.
     */
    private void notifySelectedLimit(long limitId, int tableId) {
        mBus.post(new EventLimitSelected(limitId, tableId, false));
    }

    protected abstract int getLayout();

    /**
     * Asks the server for limits on the active tables in tableId's group, added from last to
     * first. A table that is inactive or outside the group is not included, so the list may be
     * empty.
     */
    private void retrieveLimits(int tableId) {
        Message message = Message.create("limits");
        ArrayNode tables = message.content.putArray("tables");
        ArrayList<Integer> ehtables = Configuration.getPlayerTableIds(Configuration
                .getPlayerTableId(tableId));
        for (int i = ehtables.size() - 1; i >= 0; i--) {
            if (Configuration.isTableActive(ehtables.get(i), mPlayer)) {
                tables.add(ehtables.get(i));
            }
        }
        mClient.send(message);
    }

    /**
     * A tap on the video surface toggles the action overlay. Any other touch event goes to
     * swipeTouchListener, so swipes over the video still change tables. A touch on the dim layer
     * only hides the overlay.
     */
    private void setUpLayoutVideoAction() {
        if (layoutVideoAction != null
                && viewVideoSurface != null) {
            viewVideoSurface.setOnTouchListener(new OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (singleTapDectector.onTouchEvent(event)) {
                        if (layoutVideoAction != null) {
                            if (layoutVideoAction.getVisibility() == INVISIBLE) {
                                showLayoutVideoAction();
                            } else {
                                hideLayoutVideoAction(true);
                            }
                        }

                    } else if (layoutMainContent != null) {
                        return swipeTouchListener.onTouch(v, event);
                    }
                    return true;
                }
            });

            if (viewVideoDim != null) {
                viewVideoDim.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        hideLayoutVideoAction(true);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Rebuilds chipsList and gives every bet-type image from ba a chip pile and a touch listener.
     * ba must be set before this runs.
     */
    protected void setupBetArea() {
        chipsList = new HashMap<>();
        Map<String, ImageView> imageList = ba.getBetTypesList();

        for (Entry<String, ImageView> map : imageList.entrySet()) {
            final String typeName = map.getKey();
            ImageView imageBet = map.getValue();
            setupBetListener(typeName, imageBet);
        }
    }

    protected void setupEmoticon() {
        if (emoticonView != null) {
            emoticonView.init(this, mBus, mPlayer);
        }
    }

    protected void setupLeftPanel() {
        leftPanel = (LeftPanelEx) findViewById(R.id.leftPanel);
    }

    protected void setupRightPanel() {
        rightPanel = (RightPanelEx) findViewById(R.id.rightPanel);
    }

    /**
     * A tap on the stats backdrop closes the popup with show(false).
     */
    protected void setupStat() {
        if (gameStats == null) {
            return;
        }
        gameStats.parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                gameStats.show(false);
            }
        });

    }

    protected void setupSummary() {
        summary = (Summary) findViewById(R.id.summary);
    }

    protected void setupTrendsPanel() {
        trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel);
    }

    /**
     * Removing the pending hide first means each call restarts the full 3 s before the mode
     * buttons hide. The live-host icon is shown only while a host is active.
     */
    protected void showGameMode() {
        removeCallbacks(runnableHideGameMode);
        if (iconLiveHost != null && iconLiveHost.isLiveHostActive()) {
            iconLiveHost.showStatusOnline();
            CommonUtils.showView(iconLiveHost, 0);
        }
        CommonUtils.showView(btnNormalView, 0);
        CommonUtils.showView(btnLongUI, 0);
        CommonUtils.showView(btnSevenSeat, 0);
        CommonUtils.showView(btnFloatingVideoView, 0);
        CommonUtils.showView(btnFixedVideoView, 0);
        isGameModeShowing = true;
        postDelayed(runnableHideGameMode, 3000);
    }

    @OnClick(2131297178)
    @Optional
    public void showGoodRoadSetting(final View v) {
        if (mBus != null) {
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
            mBus.post(new EventShowGoodRoadRecommendation());
        }
    }

    /**
     * Shows the overlay with its dim layer and restarts the 3 s auto-hide.
     */
    protected void showLayoutVideoAction() {
        if (layoutVideoAction != null
                && viewVideoDim != null
                && runnableCloseLayoutVideoAction != null) {
            layoutVideoAction.setVisibility(VISIBLE);

            viewVideoDim.setVisibility(VISIBLE);

            removeCallbacks(runnableCloseLayoutVideoAction);
            postDelayed(runnableCloseLayoutVideoAction, 3000);
        }
    }

    /**
     * Floating-video variant: the overlay shows with no dim layer and no auto-hide timer.
     */
    protected void showLayoutVideoFloatingAction() {
        if (layoutVideoAction != null) {
            layoutVideoAction.setVisibility(VISIBLE);
        }
    }

    /**
     * Shown once per install, because the stored preference key marks it as seen. It closes 5 s
     * later unless the table has been left by then.
     */
    private void showSwipeTutorial() {
        if (mBus != null) {
            SharedPreferences sharedPref = SharedPrefs.getPrefs(this.getContext());
            if (!sharedPref.contains(Configuration.PREF_SWIPE_TUTORIAL)) {
                mBus.post(new EventShowSwipeTutorial());
                runnableCloseSwipeTutorial = new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit && mBus != null) {
                            mBus.post(new EventCloseSwipeTutorial());
                        }
                    }
                };
                postDelayed(runnableCloseSwipeTutorial, 5000);
                SharedPrefs.save(this.getContext(), Configuration.PREF_SWIPE_TUTORIAL, true);
            }
        }
    }

    private void showHistory(View v) {
        hideMenu();
        mBus.post(new EventShowHistory());
    }

    private void showLimit(View v) {
        hideMenu();
        mBus.post(new EventShowLimitSelector());
    }

    /**
     * Used on enter to apply a saved lock in portrait. It only ever shows the group and never
     * hides it.
     */
    private void showMenu(boolean isShow) {
        if (!landscapeOrientation()) {
            if (isShow) {
                if (rightPanel instanceof RightPanelBetAreaFullPageEx) {
                    ((RightPanelBetAreaFullPageEx) rightPanel).btnToggleMenu.setImageResource
                            (R.drawable.btn_toggle_menu_right_locked);
                    ((RightPanelBetAreaFullPageEx) rightPanel).buttonGroup.setVisibility(VISIBLE);
                }
            }
        }
    }

    private void showMenu() {
        // tell the player once how to lock the menu
        if (!SharedPrefs.getBoolean(getContext(), Configuration.PREF_LONG_PRESS_LOCK)) {
            showToast(getContext().getResources().getString(R.string.long_press_lock_unlock));
            SharedPrefs.save(getContext(), Configuration.PREF_LONG_PRESS_LOCK, true);
        }
        // When the menu is locked the group stays as it is. Otherwise each tap toggles it.
        if (!mPlayer.showMenu) {
            LinearLayout buttonGroup = rightPanel.buttonGroup;
            buttonGroup.setVisibility(buttonGroup.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }

    private void switchTo(View v) {
        hideMenu();

        // flip panel left and right
        togglePanel();

        // save accounts
        mBus.post(new EventSaveAccounts());
    }

    /**
     * Flips both panels and the player's side flag, then anchors tableJump to the same side. Both
     * alignment rules are removed first so the view keeps exactly one of them.
     */
    private void togglePanel() {
        rightPanel.switchTo(!rightPanel.isRight);
        leftPanel.switchTo(!leftPanel.isLeft);
        mPlayer.switchToLeft = !mPlayer.switchToLeft;

        RelativeLayout.LayoutParams paramsLobby = (RelativeLayout.LayoutParams) tableJump
                .getLayoutParams();
        paramsLobby.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsLobby.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        if (mPlayer.switchToLeft) {
            paramsLobby.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            paramsLobby.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        tableJump.setLayoutParams(paramsLobby);
    }

    /**
     * Posts a single tracking event per install saying whether the screen counts as a long device.
     */
    private void trackingLongDevice(boolean isLongDevice) {
        if (mBus != null) {
            SharedPreferences sharedPref = SharedPrefs.getPrefs(this.getContext());
            if (!sharedPref.contains(Configuration.PREF_LONG_DEVICE)) {
                if (isLongDevice) {
                    mBus.post(new EventTracking("longDevice-detected"));
                } else {
                    mBus.post(new EventTracking("normalDevice-detected"));
                }
                SharedPrefs.save(this.getContext(), Configuration.PREF_LONG_DEVICE, true);
            }
        }
    }

    /**
     * ActionsManager.undo returns the amount it removed, which comes off pending. The panel
     * feedback runs only for a non-zero amount.
     */
    private void undo(View v) {
        BigDecimal totalBet = mActionsManager.undo();

        summary.subtractPending(totalBet);

        checkToDisableOppositeBet();
        if (totalBet.compareTo(ZERO) > 0)
            rightPanel.onButtonUndoActions();
    }

    /**
     * Returns whether the grid click should go on to changeTable. On the live-host tab with a host
     * online, priority is set, and choosing the current table while not in the live-host view
     * reloads it so the priority path runs. With no host online, priority is cleared and a
     * different table gets a toast instead. On any other tab, choosing the current table while in
     * the live-host view reloads it to leave that view.
     */
    private boolean validateLiveHostTable(int tableId) {
        if (tableJump.getSelectedTab() == R.id.btn_livehost) {
            if (hasAtLeastOneTableOnline(tableId, mPlayer, mPlayer.hostTables,
                    mPlayer.hostSchedule)) {
                isLiveHostPriority = true;
                if (gameInfo != null && isSameTable(tableId, gameInfo.tableId) &&
                        !isInTableLiveHost()) {
                    changeTable(gameInfo.tableId, true);
                    return false;
                }
            } else {
                isLiveHostPriority = false;
                if (!isSameTable(tableId, gameInfo.tableId)) {
                    showToast(getContext().getResources().getString(R.string.live_host_offline));
                    return false;
                }
            }
        } else {
            isLiveHostPriority = false;
            if (gameInfo != null && isSameTable(tableId, gameInfo.tableId)
                    && isInTableLiveHost()) {
                changeTable(gameInfo.tableId, true);
                return false;
            }
        }
        return true;
    }

    /**
     * Called during construction after gameInfo is set. Implementations are expected to assign ba
     * and call setupBetArea.
     */
    protected abstract void setupBetAreas();

    /**
     * Called during construction before setupBetAreas. The result goes through setGameInfo.
     */
    protected abstract GameInfo createGameInfo(int tableId);

    public abstract void clearCard(ClearCardMessage message);

    public abstract void deal(DealMessage message);

    /**
     * createResults uses this to turn each entry of a result list into a GameResult.
     */
    public abstract GameResult createResult(ObjectNode msg);

    /**
     * Hook that runs at the end of construction, after all panels and listeners exist.
     */
    protected void afterInitialize() {
    }

    /**
     * Receives the scaled bet area height once setupBetAreaFullWidthLandscape has resized the
     * background, spacer and video.
     */
    protected void afterSetupBetAreaFullWidthLandscape(int betAreaHeight) {
    }

    /**
     * Animates only the win information that belongs to the current round and has at least one
     * winning cell. It clears leftover coins, launches one coin per winning cell and hides the
     * layer 1 s later.
     */
    protected void animationWinningChips() {
        if (betArea == null || layoutWinningChip == null)
            return;

        BetWin betWin = betArea.betWin;

        if (betWin != null && betWin.roundId == gameInfo.roundId) {
            if (betWin.betsWin == null || betWin.betsWin.size() <= 0)
                return;

            layoutWinningChip.removeAllViews();
            layoutWinningChip.setVisibility(VISIBLE);

            for (ImageView item : betArea.betWin.betsWin) {
                animationWinning(item);
            }

            postDelayed(runnableCloseWinningChip, 1000);
        }
    }

    /**
     * commitFailed looks up the commit by the echoed time and returns its amounts. If betting is
     * still open they are added back as pending, because confirm had subtracted them. Otherwise
     * every pending chip is cancelled.
     */
    public void betFailed(Message msg) {
        Hashtable<String, BigDecimal> cats = mActionsManager.commitFailed(msg.content.get("time")
                .asText());
        if (gameInfo.status == GameInfo.START_BET) {
            for (Entry<String, BigDecimal> pairsEntry : cats.entrySet()) {
                summary.addPending(pairsEntry.getValue());
            }
        } else {
            mActionsManager.cancel();
        }
    }

    /**
     * Rejects the chip when betting is closed, no chip is selected, the bet type has no limit,
     * pending plus the chip exceeds the balance, or this pile plus the chip goes above the type's
     * max. For example, with max 1000 and a pile of 900, a 100 chip reaches exactly 1000 and is
     * accepted, while a 500 chip gives 1400 and shows the maximum toast. Placed bets are already
     * taken off mPlayer.balance in betSucceed, so only pending is compared here.
     */
    protected void betOn(final String typeName, final ChipsPileSimple cp) {
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        Chip selectedChip = leftPanel.selectedChip;

        if (selectedChip == null) {
            return;
        }

        BigDecimal chipValue = selectedChip.value;

        BetTypeLimit limit = gameInfo.getLimits(typeName);
        if (limit == null) {
            showToast(getContext().getString(R.string.unknown_bet_type));
            return;
        }

        BigDecimal betTypeDefaultTotalMax = new BigDecimal(limit.max);
        BigDecimal betTypeTotalPending = cp.getTotal();

        if (summary.getTotalPending().add(chipValue).compareTo(mPlayer.balance) > 0) {
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        }
        if (betTypeTotalPending.add(chipValue).compareTo(betTypeDefaultTotalMax) <= 0) {
            mActionsManager.betOn(typeName, chipValue);
            summary.addPending(chipValue);

            checkToDisableOppositeBet();
        } else {
            String betType = getBetName(getContext(), gameInfo, limit, typeName);
            String valueMaximum = currencyFormatter.format(betTypeDefaultTotalMax);
            showToast(String.format(getContext().getString(R.string.maximum_bets),
                    betType, valueMaximum));
        }
    }

    /**
     * evaluatePool looks up this category and the banker one in the pool message. Subclasses
     * override them for other codes.
     */
    protected String getPlayerBetType() {
        return "2";
    }

    protected String getBankerBetType() {
        return "1";
    }

    /**
     * Sent as the "from" field in vbet, tip and hip messages.
     */
    protected String getBetFrom() {
        return "mobile";
    }

    /**
     * null means rebet replays every previous bet type. A subclass returns a list to filter the
     * replay down to those types.
     */
    protected ArrayList<String> getAcceptBets() {
        return null;
    }

    /**
     * From round 71 onward, types "4" and "5" get a toast instead of a bet. Every other tap goes
     * to betOn.
     */
    protected void onBetTypeClick(String typeName, ChipsPileSimple cp) {
        // pair bets are closed late in the shoe
        if (gameInfo.roundIndex > 70 && (typeName.equals("4") || typeName.equals("5"))) {
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
        } else {
            betOn(typeName, cp);
        }
    }

    /**
     * Hook run after each change to pending or placed chips, so subclasses can block bets that
     * conflict with ones already on the table.
     */
    protected void checkToDisableOppositeBet() {
    }

    /**
     * Confirms the commit named by the echoed time. Each type's amount moves to the summary's
     * placed total and comes off the player's balance, and the balance display is refreshed for
     * each entry.
     */
    public void betSucceed(Message msg) {
        Hashtable<String, BigDecimal> cats = mActionsManager.confirm(msg.content.get("time")
                .asText());
        for (Entry<String, BigDecimal> pairsEntry : cats.entrySet()) {
            summary.addBet(pairsEntry.getValue());
            mPlayer.subtractBalance(pairsEntry.getValue());
            refreshBalance();
        }
    }

    protected void blinkView(View v) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        v.startAnimation(animation);
    }

    public void bullFightRank(Message msg) {
    }

    /**
     * Silent variant of the button handler: no panel feedback and no opposite-bet recheck.
     */
    protected void cancel() {
        BigDecimal totalBet = mActionsManager.cancel();
        summary.subtractPending(totalBet);
    }

    public void changeTable(int newTable) {
        changeTable(newTable, false);
    }

    /**
     * Acts only for a table id of at least 1 with gameInfo present, and only when the table is in
     * another group or a reload is forced. The live-host redirect gets first claim. Otherwise the
     * player's remembered active table in the group wins, then the last active table in the group
     * with a saved limit. For example, with group [5, 6] and remembered table 6 active with a
     * saved limit, limit and table 6 are announced. -1 exits, and other values do nothing.
     */
    public void changeTable(int newTable, boolean forceReload) {
        if ((newTable >= 1 && gameInfo != null && (!isSameTable(newTable, gameInfo.tableId) ||
                forceReload))) {
            if (isPriorityLiveHostTable(newTable)) {
                return;
            }
            Integer selectedTable = mPlayer.findSelectedTableId(newTable);

            Limit limit = null;
            ArrayList<Integer> tables = getPlayerTableIds(getPlayerTableId(newTable));
            if (tables.size() > 0) {
                if (selectedTable != null && Configuration.isTableActive(selectedTable, mPlayer)) {
                    limit = mPlayer.findSelectedLimit(selectedTable);
                    newTable = selectedTable;
                }
                for (int i = tables.size() - 1; i >= 0; i--) {
                    if (limit == null && Configuration.isTableActive(tables.get(i), mPlayer)) {
                        limit = mPlayer.findSelectedLimit(tables.get(i));
                        if (limit != null)
                            newTable = tables.get(i);
                    }
                }
            } else {
                // When the id belongs to no group, the saved limit of that exact table is used.
                limit = mPlayer.findSelectedLimit(newTable);
            }

            if (limit != null) {
                notifySelectedLimit(limit.id, newTable);
            } else {
                retrieveLimits(newTable);
            }

        } else if (newTable == -1) {
            mBus.post(new EventExitTable());
        }
    }

    /**
     * Every pending bet type must reach its limit's min. The first one short shows a toast and
     * blocks confirm; for example, with min 10 a pending 5 is rejected. Types with no known limit
     * are not checked.
     */
    protected boolean checkBetMin() {
        Hashtable<String, BigDecimal> cats = mActionsManager.getAllCurrentHasPendingBets();
        Iterator<Entry<String, BigDecimal>> pairs = cats.entrySet().iterator();
        while (pairs.hasNext()) {
            Entry<String, BigDecimal> pairsEntry = pairs.next();

            BetTypeLimit limit = gameInfo.getLimits(pairsEntry.getKey());
            if (limit != null) {
                BigDecimal betTypeDefaultTotalMin = new BigDecimal(limit.min);
                if (pairsEntry.getValue().compareTo(betTypeDefaultTotalMin) < 0) {
                    String betType = getBetName(getContext(), gameInfo, limit, pairsEntry.getKey());
                    String valueMinimum = currencyFormatter.format(betTypeDefaultTotalMin);
                    showToast(String.format(getContext().getString(R.string.minimum_bets), betType,
                            valueMinimum));
                    return false;
                }
            }
        }
        return true;
    }

    public void clearGoodRoadList() {
        if (goodRoadReminderAdapter != null) {
            goodRoadReminderAdapter.removeAllItem();
        }
    }

    /**
     * Highlights the winning cells, announces the result unless the good-road overlay is up, feeds
     * the stats, schedules the end of the emoticon window, and starts the coin animation.
     */
    public void commitSucceed(GameResult msg) {
        betArea.highlight(msg);
        if (!isGoodRoadShowing()) {
            msg.annouceResult();
        }
        if (gameStats != null) {
            gameStats.onCommitSucceed(msg);
        }

        if (extraEmoticonTime) {
            postDelayed(runnableExtraEmoticonTime, 5000);
        }

        animationWinningChips();
    }

    /**
     * Expects a "value" array in the message content. Each entry is handed to createResult, and
     * the table comes from the message.
     */
    public RoundResults<GameResult> createResults(Message msg) {
        ObjectNode arg = msg.content;
        RoundResults<GameResult> results = new RoundResults<>();
        results.table = msg.tableId();
        results.value = new ArrayList<>();

        Iterator<JsonNode> values = ((ArrayNode) arg.get("value")).iterator();
        while (values.hasNext()) {
            results.add(createResult((ObjectNode) values.next()));
        }
        return results;
    }

    /**
     * Amounts of 100000 and above are shortened with the currency prefix. For example, 250000 goes
     * through formatK to "250K". Smaller amounts use formatDecimal.
     */
    protected String currencyFormatK(float amount) {
        if (amount >= 100000) {
            return mPlayer.currency + " " + formatK(amount, 0);
        } else {
            return formatDecimal(amount, true);
        }
    }

    /**
     * Records each bet as already placed rather than pending and adds it to the summary's placed
     * total, then rechecks conflicting bets.
     */
    public void currentBets(CurrentBets msg) {
        for (Bet bet : msg.value) {
            mActionsManager.placeOn(bet.type, bet.betAmount);
            summary.addBet(bet.betAmount);
        }

        checkToDisableOppositeBet();
    }

    public void dealFromCards(DealMessage msg) {
        deal(msg);
    }

    public void dealerChanged(String value) {
    }

    public void dealerLeave() {
    }

    /**
     * Applies the player's saved video and menu-lock choices, shows the one-time swipe tutorial,
     * and shows the mode buttons for tables where game modes are enabled.
     */
    public void enter() {
        toggleVideo(mPlayer.showVideo);
        showMenu(mPlayer.showMenu);

        showSwipeTutorial();

        if (gameInfo != null && GameModeUtils.isGameModeEnable(gameInfo.tableId)) {
            showGameMode();
        }
    }

    /**
     * cat and amount are parallel arrays. For example, cat ["1", "2"] with amount [300, 120] gives
     * player 120 and banker 300, and a missing category counts as 0. Amounts are read as ints.
     */
    protected void evaluatePool(Message msg) {

        ObjectNode arg = msg.content;
        List<String> cats = new ArrayList<>();
        List<Integer> amounts = new ArrayList<>();

        Iterator<JsonNode> categories = ((ArrayNode) arg.get("cat")).iterator();
        while (categories.hasNext()) {
            cats.add(categories.next().asText());
        }

        Iterator<JsonNode> amountsEntry = ((ArrayNode) arg.get("amount")).iterator();
        while (amountsEntry.hasNext()) {
            amounts.add(amountsEntry.next().asInt());
        }

        int playerPos = cats.indexOf(getPlayerBetType());
        int bankerPos = cats.indexOf(getBankerBetType());

        float playerValue = playerPos != -1 ? amounts.get(playerPos) : 0;
        float bankerValue = bankerPos != -1 ? amounts.get(bankerPos) : 0;

        updatePool(playerValue, bankerValue);
    }

    /**
     * isGameExit is set first so pending runnables skip their work. storePreviousAction and the
     * status check run before gameInfo and mActionsManager are nulled because they need both.
     * After this, methods that use those fields without checks cannot be called.
     */
    public void exit() {
        isGameExit = true;
        videoPlayer.stop();
        videoPlayer.exit();
        trendsPanel.clear();
        summary.reset();

        if (gameInfo.status == GameInfo.START_BET) {
            storePreviousAction();
        }
        mActionsManager.clear();

        betArea.disable();
        SoundManager.stopAll();
        betArea.exit();

        videoPlayer = null;
        trendsPanel = null;
        summary = null;
        mActionsManager = null;
        betArea = null;
        leftPanel = null;
        rightPanel = null;
        turboIcon = null;
        gameInfo = null;
        gameStats = null;
        goodRoadReminderView = null;
        layoutWinningChip = null;

        if (goodRoadMinimize != null) {
            goodRoadMinimize.exit();
            goodRoadMinimize = null;
        }

        if (goodRoadReminderAdapter != null) {
            goodRoadReminderAdapter.reset();
            goodRoadReminderAdapter = null;
        }

        if (iconLiveHost != null) {
            iconLiveHost = null;
        }

        GoodRoadReminderHistory.setGoodRoadReminderAdapter(null);

        removeCallbacks(runnableExtraEmoticonTime);
        removeCallbacks(runnableCloseSwipeTutorial);
        removeCallbacks(runnableHideGameMode);
        removeCallbacks(runnableCloseLayoutVideoAction);
        removeCallbacks(runnableCloseWinningChip);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Marks the round finished. betOn and rebet then refuse new chips until startBet.
     */
    public void finish() {
        gameInfo.status = GameInfo.FINISH;
    }

    /**
     * Divides by 1000 and rounds, recursing and raising the suffix index, until the value drops
     * below 10000. For example, 1500 gives "1.5K", 25000 gives 25 at index 1 and "25K", and
     * 12345678 gives 12346, then 12 and "12M". Below 1000 at index 0 the value is truncated to a
     * whole number with no suffix.
     */
    protected String formatK(float amount, int magnitude) {
        char c[] = new char[]{'K', 'M', 'B', 'T'};
        if (amount < 1000) {
            if (magnitude <= 0)
                return String.valueOf((long) (amount));
            else
                return String.format("%d%s", Math.round(amount), c[magnitude - 1]);
        } else if (amount < 10000) {
            return String.format("%.1f%s", amount / 1000, c[magnitude]);
        } else {
            float value = Math.round(amount / 1000);
            return formatK(value, magnitude + 1);
        }
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    /**
     * Subclasses for the live-host view return true. That switches tip to the host message and
     * changes how validateLiveHostTable treats the current table.
     */
    protected boolean isInTableLiveHost() {
        return false;
    }

    public int getOrientation() {
        return -1;
    }

    /**
     * Hides the overlay and dim layer unless the table has been left. The flag says whether to
     * cancel the pending auto-hide; the auto-hide itself passes false.
     */
    protected void hideLayoutVideoAction(boolean isRemoveHideVideoAction) {
        if (!isGameExit
                && layoutVideoAction != null
                && viewVideoDim != null) {
            layoutVideoAction.setVisibility(INVISIBLE);
            viewVideoDim.setVisibility(INVISIBLE);

            if (isRemoveHideVideoAction)
                removeCallbacks(runnableCloseLayoutVideoAction);
        }
    }

    /**
     * Input stays disabled until startBet. In portrait, a saved left-side layout is applied by
     * flipping the flag first, since togglePanel flips it back: the panels move left and the flag
     * ends up true again. The table is then recorded in the recent list that feeds the quick jump,
     * before the per-table setups run.
     */
    public void init() {
        leftPanel.chipsPicker.setEnabled(false);
        betArea.setEnabled(false);
        rightPanel.setEnabled(false);
        rightPanel.showTimer(-1);
        if (!landscapeOrientation()) {
            if (mPlayer.switchToLeft) {
                mPlayer.switchToLeft = !mPlayer.switchToLeft;
                togglePanel();
            }
        }
        mPlayer.storePreviousTable(gameInfo.tableId);
        tableQuickJump.init(mPlayer.getPreviousTables(), gameInfo.tableId);

        extraEmoticonTime = false;

        setupGoodRoadReminder();
        setupEmoticon();
        setUpSwipe();
        setUpTips();
        setUpLayoutVideoAction();
    }

    protected void joinroomsuccess(int tableId, int limitId) {
    }

    /**
     * Records the host, refreshes the open table jump with a blink, updates the icon if the host
     * joined this table, and tells the good-road list about other tables while no good-road game
     * is showing (-1).
     */
    protected void liveHostJoin(int tableId, String name) {
        mPlayer.liveHostJoin(tableId, name);
        updateLiveHost(true);
        if (iconLiveHost != null && gameInfo != null && gameInfo.tableId == tableId) {
            HostSchedule hostSchedule =
                    mPlayer.hostSchedule != null ? mPlayer.hostSchedule.get(gameInfo.tableId) : null;
            iconLiveHost.setLiveHostStatus(name, hostSchedule);
            iconLiveHost.updateLiveHostIcon(isGameModeShowing);
        }
        if (goodRoadReminderAdapter != null && id_good_road_game_showing == -1
                && gameInfo != null && tableId != gameInfo.tableId) {
            goodRoadReminderAdapter.liveHostJoin(tableId, name);
        }
    }

    /**
     * Same as liveHostJoin but clears the host name and refreshes the table jump without a blink.
     */
    protected void liveHostLeave(int tableId) {
        mPlayer.liveHostLeave(tableId);
        updateLiveHost(false);
        if (iconLiveHost != null && gameInfo != null && gameInfo.tableId == tableId) {
            HostSchedule hostSchedule =
                    mPlayer.hostSchedule != null ? mPlayer.hostSchedule.get(gameInfo.tableId) : null;
            iconLiveHost.setLiveHostStatus(null, hostSchedule);
            iconLiveHost.updateLiveHostIcon(isGameModeShowing);
        }
    }

    /**
     * Updates the icon with the given host name and this table's schedule.
     */
    protected void livehost(String livehost) {
        if (iconLiveHost != null && gameInfo != null) {
            HostSchedule hostSchedule = mPlayer.hostSchedule != null ?
                    mPlayer.hostSchedule.get(gameInfo.tableId) : null;
            iconLiveHost.setLiveHostStatus(livehost, hostSchedule);
            iconLiveHost.updateLiveHostIcon(isGameModeShowing);
        }
    }

    public void loadDealer(String name) {
    }

    protected void loadVideo() {

    }

    public void losing() {
    }

    /**
     * Clears all chips and the trends panel and disables the bet area until the next startBet.
     */
    public void newShoe() {
        mActionsManager.clear();
        trendsPanel.clear();
        trendsPanel.clearTitle();
        betArea.disable();
    }

    public void newShoeFromInfo() {
    }

    /**
     * A tag of "1" only shows the mode buttons again. Any other tag stores fixed video for this
     * table in GameModeUtils and force-reloads the current table. The floating, long-UI, normal
     * and seven-seat handlers below follow the same pattern with their own mode changes.
     */
    @OnClick(2131296518)
    @Optional
    public void onButtonFixedVideoViewClicked(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (gameInfo != null && btnFixedVideoView != null && btnFixedVideoView.getTag() !=
                null) {
            if (!TextUtils.equals(btnFixedVideoView.getTag().toString(), "1")) {
                GameModeUtils.addTableFixedVideoView(gameInfo.tableId);
                changeTable(gameInfo.tableId, true);
            } else {
                showGameMode();
            }
        }
    }

    @OnClick(2131296519)
    @Optional
    public void onButtonFloatingVideoViewClicked(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (gameInfo != null && btnFloatingVideoView != null && btnFloatingVideoView.getTag() !=
                null) {
            if (!TextUtils.equals(btnFloatingVideoView.getTag().toString(), "1")) {
                GameModeUtils.removeFixedVideoView(gameInfo.tableId);
                changeTable(gameInfo.tableId, true);
            } else {
                showGameMode();
            }
        }
    }

    @OnClick(2131296528)
    @Optional
    public void onButtonLongUIClicked(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (gameInfo != null && btnLongUI != null && btnLongUI.getTag() != null) {
            if (!TextUtils.equals(btnLongUI.getTag().toString(), "1")) {
                GameModeUtils.removeTableSevenSeat(gameInfo.tableId);
                GameModeUtils.removeTableLongUINormalView(gameInfo.tableId);
                changeTable(gameInfo.tableId, true);
            } else {
                showGameMode();
            }
        }
    }

    @OnClick(2131296553)
    @Optional
    public void onButtonMiniLobbyClicked(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        toggleChangeTableJump();
    }

    @OnClick(2131296532)
    @Optional
    public void onButtonNormalViewClicked(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (gameInfo != null && btnNormalView != null && btnNormalView.getTag() != null) {
            if (!TextUtils.equals(btnNormalView.getTag().toString(), "1")) {
                GameModeUtils.removeTableSevenSeat(gameInfo.tableId);
                GameModeUtils.addTableLongUINormalView(gameInfo.tableId);
                changeTable(gameInfo.tableId, true);
            } else {
                showGameMode();
            }
        }
    }

    @OnClick(2131296545)
    @Optional
    public void onButtonSevenSeatClicked(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (gameInfo != null && btnSevenSeat != null && btnSevenSeat.getTag() != null) {
            if (!TextUtils.equals(btnSevenSeat.getTag().toString(), "1")) {
                GameModeUtils.removeTableLongUINormalView(gameInfo.tableId);
                GameModeUtils.addTableSevenSeat(gameInfo.tableId);
                changeTable(gameInfo.tableId, true);
            } else {
                showGameMode();
            }
        }
    }

    /**
     * Acts only when this table's host is online. Setting priority routes the forced reload
     * through isPriorityLiveHostTable.
     */
    @OnClick(R.id.icon_live_host)
    @Optional
    public void onLiveHostIconClick() {
        if (gameInfo != null
                && isLiveHostOnline(gameInfo.tableId, mPlayer, mPlayer.hostTables,
                mPlayer.hostSchedule)) {
            isLiveHostPriority = true;
            changeTable(gameInfo.tableId, true);
        }
    }

    /**
     * Sounds are not queued while the good-road overlay is showing.
     */
    public void playAudio(int res) {
        if (!isGoodRoadShowing()) {
            SoundManager.append(res);
        }
    }

    /**
     * Replays the player's stored bet for this table while betting is open. When getAcceptBets
     * returns a list, a copy is filtered to those types, and nothing happens if the filtered total
     * is zero.
     */
    protected void rebet(View v) {
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }
        final BetAction betActionRebet = mPlayer.findPreviousAction(gameInfo.tableId);
        if (betActionRebet != null) {
            ArrayList<String> validBetTypes = getAcceptBets();
            if (validBetTypes != null) {
                BetAction filterBetAction = mActionsManager.filterBet((MultiAction) betActionRebet.copy(),
                        validBetTypes);
                if (filterBetAction != null && filterBetAction.total().compareTo(ZERO) > 0) {
                    rightPanel.onButtonRebetActions();
                    rebetOn(filterBetAction);
                }
            } else {
                rightPanel.onButtonRebetActions();
                rebetOn(betActionRebet);
            }
        }
    }

    /**
     * All or nothing. The combined total must fit the balance, and each single action, checked on
     * a copy, must have a known limit, pass the subclass check and stay within max counting what
     * is already on that type. For example, with max 500 and 300 already placed, a 250 rebet gives
     * 550 and cancels the whole rebet with a toast.
     */
    protected void rebetOn(final BetAction betAction) {
        if (summary.getTotalPending().add(betAction.total()).compareTo(mPlayer.balance) > 0) {
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        }
        boolean isValid = true;
        Iterator<SingleAction> pairs = ((MultiAction) betAction.copy()).actions.iterator();

        while (pairs.hasNext()) {
            SingleAction action = pairs.next();
            BigDecimal amount = action.total();

            BetTypeLimit limit = gameInfo.getLimits(action.type);

            if (limit == null) {
                showToast(getContext().getString(R.string.unknown_bet_type));
                isValid = false;
                break;
            } else {
                if (!additionRebetActionValidation(action)) {
                    isValid = false;
                    break;
                }
                BigDecimal betTypeDefaultTotalMax = new BigDecimal(limit.max);
                if (mActionsManager.placedAmount(action.type).add(amount)
                        .compareTo(betTypeDefaultTotalMax) > 0) {
                    isValid = false;
                    String betType = getBetName(getContext(), gameInfo, limit, action.type);
                    String valueMaximum = currencyFormatter.format(betTypeDefaultTotalMax);
                    showToast(String.format(getContext().getString(R.string.maximum_bets), betType,
                            valueMaximum));
                    break;
                }
            }
        }

        if (isValid) {
            summary.addPending(betAction.total());
            mActionsManager.betOn(betAction);
            checkToDisableOppositeBet();
        }
    }

    /**
     * Subclasses can veto single actions during a rebet; returning false stops the whole rebet.
     */
    protected boolean additionRebetActionValidation(SingleAction action) {
        return true;
    }

    /**
     * Restarts the video stream and closes the video action overlay.
     */
    @OnClick(R.id.btn_refresh)
    @Optional
    public void refresh(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        toggleVideo(true);
        hideVideoAction();
    }

    public void refreshBalance() {
        summary.setBalance(mPlayer.balance);
    }

    public void reward() {
        refreshBalance();
    }

    public void rollbacksucceed() {
        showToast(getResources().getString(R.string.game_result_updated));
    }

    /**
     * Scales the bet area up to the video width minus both margins, capped so its height stays
     * within maxHeight when that is positive, and pivots on its bottom centre. For example, a 1040
     * px target and an 800x200 area give scale 1.3 and height 260, and a maxHeight of 240 lowers
     * the scale to 1.2 and returns 240. It returns 0 when the views are not laid out yet or the
     * area is already wide enough.
     */
    protected int scaleBetAreaFullWidth(int maxHeight) {
        int margin = getResources().getDimensionPixelSize(R.dimen
                .bet_area_full_width_port_margin) * 2;
        int videoWidth = videoPlayer.getWidth() - margin;
        int maxWidth = betArea.getWidth();
        int maxBetHeight = betArea.getHeight();
        if (maxWidth > 0 && maxBetHeight > 0 && videoWidth > maxWidth) {
            float scale = videoWidth / (float) maxWidth;
            if (maxHeight > 0) {
                if (maxBetHeight * scale > maxHeight) {
                    scale = maxHeight / (float) maxBetHeight;
                }
            }
            betArea.setPivotX(maxWidth / 2f);
            betArea.setPivotY(maxBetHeight);
            betArea.setScaleX(scale);
            betArea.setScaleY(scale);
            betArea.setVisibility(VISIBLE);
            return (int) (maxBetHeight * scale);
        }
        betArea.setVisibility(VISIBLE);
        return 0;
    }

    /**
     * Sends the chosen emoticon id for this table. It does nothing once gameInfo is gone.
     */
    public void sendEmoticonSelected(int emoticonId) {
        if (gameInfo == null) {
            return;
        }
        Message message = new Message("emote");
        message.content.put("table", gameInfo.tableId);
        message.content.put("value", emoticonId);
        mClient.send(message);
    }

    /**
     * trendsPanel must already be set. The round field shows shoe and round as "shoe-round", for
     * example "3-45".
     */
    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        trendsPanel.setGameInfo(this.gameInfo);
        updateRoundField(String.format("%s-%s", this.gameInfo.shoeIndex, this.gameInfo
                .roundIndex));
    }

    /**
     * Long screens get a horizontal list at the top with the guide and a tinted placeholder, and
     * other screens get a vertical list at the bottom left. The adapter is also registered
     * globally for good-road history.
     */
    private void setupGoodRoadReminder() {
        if (goodRoadReminderView != null) {
            boolean isLongDevice = isLongHeightScreen(getContext());
            setupGoodRoadReminderPosition(isLongDevice);
            goodRoadReminderAdapter = new GoodRoadReminderAdapter(null, mPlayer.tableInfos,
                    gameInfo.tableId, getContext(), mBus, mPlayer, isLongDevice);
            goodRoadReminderView.setAdapter(goodRoadReminderAdapter);

            GoodRoadReminderHistory.setGoodRoadReminderAdapter(goodRoadReminderAdapter);
            if (isLongDevice) {
                // show good road guide
                setUpGoodRoadGuide();
                if (goodRoadPlaceHolder != null) {
                    goodRoadPlaceHolder.setBackgroundResource(CommonUtils.getGoodRoadListBackground(gameInfo.tableId));
                    goodRoadPlaceHolder.getBackground().setAlpha(100);
                }
            }
            trackingLongDevice(isLongDevice);
        }
        // A minimized good-road table is restored only if it is active and belongs to another
        // table group. Otherwise the shared id is reset to 0.
        if (goodRoadMinimize != null
                && GoodRoadMinimize.currentTableGRM > 0
                && gameInfo != null
                && isTableActive(GoodRoadMinimize.currentTableGRM, mPlayer)
                && !isSameTable(gameInfo.tableId, GoodRoadMinimize.currentTableGRM)) {
            goodRoadMinimize.showTable(GoodRoadMinimize.currentTableGRM, mBus);
        } else {
            GoodRoadMinimize.currentTableGRM = 0;
        }
    }

    private void setupGoodRoadReminderPosition(boolean isLongDevice) {
        RelativeLayout.LayoutParams params;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        if (isLongDevice) {
            if (goodRoadPlaceHolder != null) {
                goodRoadPlaceHolder.setVisibility(VISIBLE);
            }
            params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            params.topMargin = Utils.convertDpToPx(getContext(), 20f);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            if (goodRoadPlaceHolder != null) {
                goodRoadPlaceHolder.setVisibility(GONE);
            }
            params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = getContext().getResources().
                    getDimensionPixelOffset(R.dimen.good_road_bottom_margin);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        goodRoadReminderView.setLayoutParams(params);
        goodRoadReminderView.setLayoutManager(layoutManager);
    }

    /**
     * Runs only while the placeholder is visible. If no recommendation is saved as enabled, the
     * enable prompt is shown instead of the guide.
     */
    public void setUpGoodRoadGuide() {
        if (goodRoadPlaceHolder != null && goodRoadPlaceHolder.getVisibility() == VISIBLE
                && llEnableGoodRoad != null && layoutGoodRoadGuide != null) {
            boolean[] saveRecommend = GoodRoadRecommendationSaveUtils.loadSaveRecommendation
                    (getContext());
            boolean isFirstTime = true;
            for (boolean value : saveRecommend) {
                if (value) {
                    isFirstTime = false;
                    break;
                }
            }
            if (isFirstTime) {
                llEnableGoodRoad.setVisibility(VISIBLE);
                layoutGoodRoadGuide.setVisibility(GONE);
            } else {
                llEnableGoodRoad.setVisibility(GONE);
                layoutGoodRoadGuide.setVisibility(VISIBLE);
            }
        }
    }

    protected void setUpSwipe() {
        if (layoutMainContent != null) {
            layoutMainContent.setOnTouchListener(swipeTouchListener);
        }
    }

    /**
     * The tip button is shown and wired only when the player's tip chips pass validation.
     * Otherwise it keeps its layout visibility.
     */
    private void setUpTips() {
        if (tipButton == null || tipSelection == null) {
            return;
        }
        TipChip[] tipChips = TipSelection.getTipChips(getContext(), mPlayer);
        if (TipSelection.isValidateTipChips(tipChips)) {
            tipButton.setVisibility(VISIBLE);
            tipSelection.init(mBus, tipChips);

            tipButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (tipSelection.getVisibility() == GONE) {
                        tipSelection.setVisibility(VISIBLE);
                    } else {
                        tipSelection.setVisibility(GONE);
                    }
                }
            });
        }

    }

    /**
     * Runs only when scaling produced a height. The background and spacer heights then match the
     * bet area, and the video fills the rest, capped at twice its height in width and centred. For
     * example, a 2400x1080 container with bet height 280 gives an 800 px tall video 1600 px wide
     * with a 400 px left margin.
     */
    protected void setupBetAreaFullWidthLandscape() {
        int betHeight = scaleBetAreaFullWidth(0);
        if (betHeight != 0) {
            // only fit when there's BetArea FullWidth

            ImageView bg = (ImageView) findViewById(R.id.table_background_placeholder);
            if (bg != null) {
                LinearLayout.LayoutParams bgParams = (LinearLayout.LayoutParams) bg
                        .getLayoutParams();
                bgParams.height = betHeight;
                bg.setLayoutParams(bgParams);
            }
            if (betAreaSpace != null) {
                RelativeLayout.LayoutParams betAreaParams = (RelativeLayout.LayoutParams) betAreaSpace
                        .getLayoutParams();
                betAreaParams.height = betHeight;
                betAreaSpace.setLayoutParams(betAreaParams);
            }

            LinearLayout container = (LinearLayout) findViewById(R.id.container);

            if (container != null) {
                int leftPadding = 0;
                int videoWidth = container.getWidth();
                int videoHeight = container.getHeight() - betHeight;

                if (videoWidth > videoHeight * 2) {
                    videoWidth = videoHeight * 2;
                    leftPadding = (container.getWidth() - videoWidth) / 2;
                }

                RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(videoWidth,
                        videoHeight);
                videoParams.leftMargin = leftPadding;
                videoPlayer.setLayoutParams(videoParams);
            }

            afterSetupBetAreaFullWidthLandscape(betHeight);
        }
    }

    /**
     * Each bet type gets its own chip pile, registered with the ActionsManager and chipsList.
     * Touch down highlights the ball for the type and touch up clears it. A completed tap places a
     * chip, and other events go on to the swipe listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setupBetListener(final String typeName, final ImageView view) {
        // register imageBet to action manager
        final ChipsPileSimple cp = new ChipsPileSimple(view, ba);
        mActionsManager.registerSimple(typeName, cp);
        chipsList.put(typeName, cp);

        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ba.highlight_ball("");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);
                }
                if (singleTapDectector.onTouchEvent(event)) {
                    onBetTypeClick(typeName, cp);
                } else if (layoutMainContent != null) {
                    return swipeTouchListener.onTouch(v, event);
                }
                return true;
            }
        });
    }

    public void showActiondown(Message msg) {
    }

    /**
     * The message value is a string resource name, looked up by name in this package. Names that
     * match no resource (id 0) are ignored.
     */
    public void showNotice(Message msg) {
        String stringKey = msg.content.get("value").asText();
        int resId = getResources().getIdentifier(stringKey, "string", getContext()
                .getPackageName());
        if (resId > 0)
            showToast(getResources().getString(resId));
    }

    public void showPayouts(Message msg) {
    }

    public void showPowerup(int value) {
    }

    public void showStats(RoundResults<GameResult> data) {
        if (gameStats == null) {
            return;
        }
        gameStats.show(data);
    }

    @OnClick(2131296550)
    @Optional
    public void showStatsPopup(View v) {
        if (gameStats != null) {
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
            gameStats.show(true);
        }
    }

    /**
     * Nothing is shown while the good-road overlay is up. In portrait the toast is placed just
     * below the video.
     */
    public void showToast(String message) {
        if (!isGoodRoadShowing()) {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            if (!landscapeOrientation() && videoPlayer != null) {
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, videoPlayer.getTop
                    () + videoPlayer.getHeight());
            }
            toast.show();
        }
    }

    public void showTrends(RoundResults<GameResult> data) {
        trendsPanel.show(data);
    }

    public void showSuperApay(JsonNode data) {
    }

    public void soundSettingChange() {
        if (videoPlayer != null) {
            videoPlayer.updateVolume();
        }
    }

    public void squeezeRollbackSucceed(Message msg) {
    }

    /**
     * Opens betting, clears leftover chips and the summary, and resets the pool. The counter is
     * reset 1.5 s later unless the table has been left. The round field is taken from
     * mPlayer.currentGame rather than gameInfo.
     */
    public void startBet() {
        gameInfo.status = GameInfo.START_BET;
        leftPanel.chipsPicker.setEnabled(true);
        betArea.enable();
        mActionsManager.clear();
        rightPanel.setEnabled(true);

        summary.reset();
        trendsPanel.refreshTitle();
        playAudio(R.raw.sfx_place_your_bets);
        updatePool(0, 0);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    resetCounter();
                }
            }
        }, 1500);

        updateRoundField(String.format("%s-%s", mPlayer.currentGame.shoeIndex, mPlayer
                .currentGame.roundIndex));
    }

    /**
     * Closes betting and drops unconfirmed chips, with a toast 1 s later if any were dropped. The
     * emoticon window opens only when confirmed bets exist, and the confirmed bets are stored for
     * the next rebet.
     */
    public void stopBet() {
        gameInfo.status = GameInfo.STOP_BET;
        leftPanel.chipsPicker.setEnabled(false);
        betArea.disable();

        BigDecimal totalPending = mActionsManager.cancel();
        if (totalPending.compareTo(ZERO) > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit)
                        showToast(getContext().getResources().getString(R.string
                                .msg_bets_no_confirmed));
                }
            }, 1000);
        }

        extraEmoticonTime = summary.getTotalBet().compareTo(ZERO) > 0;

        summary.resetPending();

        rightPanel.setEnabled(false);
        rightPanel.showTimer(-1);

        storePreviousAction();
    }

    /**
     * Stores the combined confirmed bets for rebet only when their total is above zero, so an
     * empty round keeps the earlier stored action.
     */
    public void storePreviousAction() {
        // store previous action
        BetAction action = mActionsManager.combineConfirmedActions();
        if (action.total().compareTo(ZERO) > 0) {
            mPlayer.storePreviousAction(gameInfo.tableId, action);
        }
    }

    public void tick(int time) {
        if (rightPanel != null) {
            rightPanel.showTimer(time);
        }
    }

    /**
     * The balance is only checked here and is reduced later in tipSucceed. In the live-host view
     * the tip goes to the scheduled host as a "hip" message and is dropped when no schedule
     * exists. Otherwise a plain "tip" message is sent.
     */
    public void tip(double amount) {
        BigDecimal tipAmount = new BigDecimal(amount);
        if (tipAmount.compareTo(mPlayer.balance) > 0) {
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        }

        // tip
        if (isInTableLiveHost()) {
            HostSchedule schedule = getHostSchedule(gameInfo.tableId, mPlayer.hostSchedule);
            if (schedule == null) {
                return;
            }
            Message message = new Message("hip");
            message.content.put("table", gameInfo.tableId);
            message.content.put("from", getBetFrom());
            message.content.put("amount", amount);
            message.content.put("host", schedule.host);

            mClient.send(message);
        } else {
            Message message = new Message("tip");
            message.content.put("table", gameInfo.tableId);
            message.content.put("from", getBetFrom());
            message.content.put("amount", amount);

            mClient.send(message);
        }
    }

    public void tipFail() {
        showToast(getContext().getString(R.string.tip_error));
    }

    /**
     * The server's echoed value, not the requested amount, is what comes off the balance.
     */
    public void tipSucceed(Message msg) {
        BigDecimal amount = BigDecimal.valueOf(msg.content.get("value").asDouble());
        mPlayer.subtractBalance(amount);
        refreshBalance();
        showToast(String.format(getContext().getString(R.string.tip_thank),
                currencyFormatter.format(amount)));
    }

    /**
     * The table list is refreshed before each time the overlay is shown.
     */
    public void toggleChangeTableJump() {
        hideMenu();
        if (tableJump.getVisibility() == View.VISIBLE) {
            tableJump.setVisibility(GONE);
        } else {
            tableJump.list();
            tableJump.setVisibility(VISIBLE);
        }
    }

    /**
     * The stream is stopped before play so it restarts from the current table's video address. The
     * choice is saved on the player for the next enter.
     */
    protected void toggleVideo(boolean showVideo) {
        if (videoPlayer == null)
            return;

        if (showVideo) {
            videoPlayer.stop();
            videoPlayer.play(gameInfo.videoUri());
            videoPlayer.setVisibility(View.VISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_on);
        } else {
            videoPlayer.novideo();
            videoPlayer.setVisibility(View.INVISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_off);
        }

        mPlayer.showVideo = showVideo;
    }

    @OnClick(2131296558)
    @Optional
    public void toggleVideo(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        mPlayer.showVideo = !mPlayer.showVideo;
        toggleVideo(mPlayer.showVideo);
        hideVideoAction();
    }

    /**
     * Refreshes live-host state only while the table jump overlay is visible; a blink is added on
     * joins.
     */
    protected void updateLiveHost(boolean isAnimation) {
        if (tableJump != null && tableJump.getVisibility() == View.VISIBLE) {
            tableJump.onLiveHostChange();
            if (isAnimation) {
                tableJump.blinkLiveHostIcon();
            }
        }
    }

    protected void updatePool(float p, float b) {
    }

    protected void updateRoundField(String value) {
        if (roundField != null)
            roundField.setText(value);
    }

    /**
     * A voided round resets the counter and the balance display and clears all chips and totals.
     */
    public void voidhandsucceed() {
        showToast(getResources().getString(R.string.game_voided));
        resetCounter();
        refreshBalance();

        betArea.disable();
        mActionsManager.clear();
        summary.reset();
    }

    /**
     * Height follows the video placeholder. Width is twice the height and centred when the
     * placeholder is wider than that; otherwise it is the placeholder width. For example, an
     * 1800x600 placeholder gives a 1200x600 video with a margin of half the spare container width.
     */
    protected void zoomVideo() {
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        Space fakeVideo = (Space) findViewById(R.id.video_placeholder);

        if (container != null && fakeVideo != null) {
            int fakeVideoWidth = fakeVideo.getWidth();
            int fakeVideoHeight = fakeVideo.getHeight();

            int videoWidth;
            int videoHeight;

            videoHeight = fakeVideoHeight;
            videoWidth = (int) (videoHeight * 2);
            int leftPadding = 0;
            if (fakeVideoWidth > videoWidth) {
                videoWidth = (int) (videoHeight * 2);
                leftPadding = (container.getWidth() - videoWidth) / 2;
            } else {
                videoWidth = fakeVideoWidth;
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(videoWidth,
                    videoHeight);
            lp.leftMargin = leftPadding;

            videoPlayer.setLayoutParams(lp);
        }
    }

    /**
     * Shows the message and queues the win sound, which playAudio suppresses while the good-road
     * overlay is up.
     */
    public void winning(String value) {
        showToast(value);
        playAudio(R.raw.sfx_congratulations_you_win);
    }

    /**
     * Called 1.5 s after startBet and when a round is voided.
     */
    public abstract void resetCounter();

    protected void roombetinfo(Message msg) {
    }

    protected void roombetsucceed(Message msg) {
    }

    protected void roomlist(int[][] arg) {
    }
}
