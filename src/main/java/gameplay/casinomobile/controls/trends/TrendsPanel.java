/*
 * Draws a live trend board for the current game's round results and lets the user switch
 * calculators, sub-trend filters, panel size and a per-category counter row. show stores results
 * and runs evaluateTrend, which computes a Trend through TrendsCalculator from trendType and
 * trendSubType, feeds TrendBoard, sets up the sub-trend row, refreshes the title and recounts
 * categories. setGameInfo should come before results, since the sub-trend row, counters and title
 * all depend on gameInfo. Every control change re-runs evaluateTrend and then refreshTrendLayout,
 * which scrolls the container once layout has settled.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.List;

public class TrendsPanel extends Panel {
    @BindView(R.id.trends_panel_header)
    public LinearLayout panelHeader;
    @BindView(R.id.arrow_icon)
    public ImageView arrowIcon;
    @BindView(R.id.trends_panel_title)
    public TextView panelTitle;
    @BindView(R.id.arrow_toggle_icon)
    public ImageView toggleTrendIcon;
    @BindView(R.id.trends_container)
    public HorizontalScrollView trendsContainer;
    @BindView(R.id.trend_board)
    public TrendBoard trendBoard;
    @BindView(R.id.arrow_expand)
    public ImageView expandTrendIcon;
    @BindView(R.id.arrow_toggle_prev)
    public ImageView togglePrevTrendIcon;
    @BindView(R.id.trend_status)
    public RecyclerView trendStatus;
    @BindView(R.id.ic_trend_stat)
    public ImageView trendStatIcon;
    @BindView(R.id.trend_sub)
    RecyclerView trendSub;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    /**
     * Built once by setupSubTrend; later evaluations only refresh it.
     */
    protected TrendSubAdapter trendSubAdapter;
    /**
     * Replaced on every counting pass, so it always wraps the latest trendTotals array.
     */
    private TrendCounterAdapter adapter;
    protected Trend currentTrend;
    /**
     * Calculator index passed to TrendsCalculator.evaluate, kept within 0 to AVAILABLE_CALCULATORS
     * - 1 by the two toggle buttons.
     */
    private int trendType = TrendsCalculator.MAIN_ROAD;
    /**
     * Sub-trend filter for evaluate: set to the game's default in setGameInfo and replaced when
     * the user taps a sub-trend.
     */
    private int trendSubType = TrendsCalculator.TREND_SUB_NONE;

    protected GameInfo gameInfo;
    protected RoundResults results;

    /**
     * True while the container uses the expanded width and height; flipped by the expand button.
     */
    private Boolean expended = false;
    private int original_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_width);
    private int expend_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_width);
    private int original_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_height);
    private int expend_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_height);

    /**
     * Category counts shown by TrendCounterAdapter. It starts empty, so clearTrendCounter zeroes
     * nothing until calculateTrendCounts has sized it.
     */
    int[] trendTotals = new int[0];

    public TrendsPanel(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, getLayout(), this);
        ButterKnife.bind(this);

        // Static field, so every panel shares the context of whichever panel was constructed last.
        TrendsCalculator.context = context;

        // Layout editor previews skip the dimension lookups.
        if (!isInEditMode()) {
            original_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_width);
            expend_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_width);
            original_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_height);
            expend_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_height);
        }

        clearTitle();

        // Hides or shows the trend container together with the expand arrow and kind label; it is
        // attached only in landscape.
        final OnClickListener panelClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                if (trendsContainer.getVisibility() == View.VISIBLE) {
                    trendsContainer.setVisibility(View.GONE);
                    arrowIcon.setSelected(false);
                    expandTrendIcon.setVisibility(View.GONE);
                    tvKind.setVisibility(View.GONE);
                } else {
                    trendsContainer.setVisibility(View.VISIBLE);
                    arrowIcon.setSelected(true);
                    expandTrendIcon.setVisibility(View.VISIBLE);
                    tvKind.setVisibility(View.VISIBLE);
                }
            }
        };

        // toggle trend button
        toggleTrendIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                // Steps forward with wrap-around: with three calculators, type 2 becomes 0.
                // Evaluating before the layout refresh gives the board its new content before the
                // scroll position is chosen.
                trendType++;
                trendType %= TrendsCalculator.AVAILABLE_CALCULATORS;
                evaluateTrend();
                refreshTrendLayout();
            }
        });

        if (Configuration.landscapeOrientation()) {
            arrowIcon.setOnClickListener(panelClickListener);
            panelTitle.setOnClickListener(panelClickListener);

            // expand trend button
            expandTrendIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

                    RelativeLayout.LayoutParams params;

                    trendBoard.expand();
                    // Size is picked from the state before toggling, so a collapsed panel gets the
                    // expanded size and an expanded one returns to the original.
                    params = new RelativeLayout.LayoutParams(
                            expended ? original_size : expend_size,
                            expended ? original_height : expend_height
                    );

                    trendsContainer.setLayoutParams(params);
                    expended = !expended;
                    expandTrendIcon.setSelected(expended);

                    // The delay lets the new layout params apply before the scroll position is
                    // recomputed.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshTrendLayout();
                        }
                    }, 100);
                }
            });
        }
        // Starts selected to match the container being visible.
        arrowIcon.setSelected(true);

        // toggle prev trend button
        if (togglePrevTrendIcon != null) {
            togglePrevTrendIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    trendType--;
                    // Steps backward with wrap-around, so type 0 goes to the last calculator.
                    if (trendType < 0) {
                        trendType = TrendsCalculator.AVAILABLE_CALCULATORS - 1;
                    }
                    evaluateTrend();
                    refreshTrendLayout();
                }
            });
        }
    }

    private void clearTrendCounter() {
        if (trendStatus == null) {
            return;
        }

        // Runs only once a game with a positive id is set; it keeps the array's length, zeroes
        // each count and rebuilds the adapter.
        if (gameInfo != null && gameInfo.gameID > 0) {
            for (int i = 0; i < trendTotals.length; i++) {
                trendTotals[i] = 0;
            }

            setupTrendStatusDisplay();
        }
    }

    @Override
    public void setServerTime(long serverTime) {

    }

    @Override
    public void show(RoundResults results) {
        // Results are kept so later calculator or sub-trend changes can re-evaluate without new
        // data.
        this.results = results;
        evaluateTrend();
        refreshTrendLayout();
    }

    @Override
    public void clear() {
        panelTitle.setText("");
        trendBoard.clear();
        clearTrendCounter();
        refreshTrendLayout();
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }

    @Override
    public void refreshTitle() {
        // Title is "shoe-round", e.g. shoe 3 round 12 gives "3-12"; portrait prefixes the
        // formatted table label and " : ", and without gameInfo the title is empty.
        String title = "";

        String tableId = "";
        String shoeNumber = "";
        String roundNumber = "";
        if (gameInfo != null) {
            if (!Configuration.landscapeOrientation()) {
                tableId = String.format(getContext().getString(R.string.table_panel_title), Configuration.gameDisplayID(gameInfo.tableId)) + " : ";
            }

            shoeNumber = gameInfo.shoeIndex + "";
            roundNumber = gameInfo.roundIndex + "";
            title = tableId + String.format("%s-%s", shoeNumber, roundNumber);
        }

        // The kind label is set only after a trend has been evaluated.
        if (currentTrend != null) {
            if (tvKind != null) {
                tvKind.setText(currentTrend.kind);
            }
        }

        setTitle(title);
    }

    @Override
    public void setTitle(String title) {
        panelTitle.setText(title);
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        // gameInfo must be non-null, since its gameID is read below. The new default sub-trend
        // takes effect only at the next evaluateTrend, as nothing is re-evaluated here.
        this.gameInfo = gameInfo;
        refreshTitle();
        trendSubType = getDefaultSubTrend(gameInfo.gameID);
        setTrendStatusEnable(gameInfo.gameID);
    }

    public void setTrendStatusEnable(int gameID) {
        // Only the listed game ids get the stats icon, and the saved preference decides whether
        // their counters start visible. Other ids hide the icon but leave trendStatus visibility
        // as it was.
        if (gameID == 1 || gameID == 2
                || gameID == 5 || gameID == 17
                || gameID == 101 || gameID == 201 || gameID == 301 || gameID == 401 || gameID == 501
                || gameID == 20 || gameID == 21
                || gameID == 11 || gameID == 12
                || gameID == 13 || gameID == 14 || gameID == 15) {
            if (trendStatIcon != null) {
                trendStatIcon.setVisibility(VISIBLE);
                if (SharedPrefs.getBoolean(getContext(), Game.PREF_SHOW_STAT_COUNTER)) {
                    trendStatIcon.setSelected(true);
                    trendStatus.setVisibility(VISIBLE);
                } else {
                    trendStatIcon.setSelected(false);
                    trendStatus.setVisibility(GONE);
                }
            }
        } else {
            if (trendStatIcon != null) {
                trendStatIcon.setVisibility(GONE);
            }
        }
    }

    protected void evaluateTrend() {
        // Nothing happens until show has supplied results. The board gets the trend first, the
        // title then reads currentTrend.kind, and counts come from the raw results rather than the
        // trend.
        if (results != null) {
            currentTrend = TrendsCalculator.evaluate(trendType, trendSubType, results.value);
            trendBoard.show(currentTrend);
            setupSubTrend();
            refreshTitle();
            calculateTrendCounts(results.value);
        }
    }

    /**
     * set up SubTrend
     */
    private void setupSubTrend() {
        // Built once, only when gameInfo is known and the configuration returns sub-trends; if
        // either is missing, the next evaluation tries again.
        if (trendSubAdapter == null) {
            if (gameInfo != null) {
                SubTrend[] subTrends = Configuration.getSubTrend(gameInfo.gameID);
                if (subTrends.length > 0) {
                    trendSubAdapter = new TrendSubAdapter(subTrends);
                    trendSubAdapter.setOnSubTrendChange(new TrendSubAdapter.SubTrendChange() {
                        @Override
                        public void onSubTrendChange(int subTrend) {
                            // The hook runs before trendSubType changes, so an override still sees
                            // the previous filter.
                            onSubTrendChoose();
                            trendSubType = subTrend;
                            evaluateTrend();
                            refreshTrendLayout();
                        }
                    });
                    trendSub.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    trendSub.setVisibility(VISIBLE);
                    trendSub.setAdapter(trendSubAdapter);
                }
            }
        } else {
            trendSubAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing here; subclasses can override it to react when a sub-trend is tapped.
     */
    protected void onSubTrendChoose() {

    }

    /**
     * Subclasses can supply another layout, which must still contain every view the bindings
     * require.
     */
    protected int getLayout() {
        return R.layout.view_trends;
    }

    protected void refreshTrendLayout() {
        trendBoard.requestLayout();
        trendsContainer.requestLayout();

        // When the board is wider than the container, it scrolls right to show the newest columns,
        // otherwise back to the start. The 100 ms delay lets the requested layout pass run first.
        if (trendBoard.needsScroll()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            }, 100);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                }
            }, 100);
        }
    }

    public void hideTrendHeader() {
        if (panelHeader != null) {
            panelHeader.setVisibility(GONE);
        }
    }

    public void setupTrendStatusDisplay() {
        // Replaces both layout manager and adapter on every call, wrapping the current
        // trendTotals.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        trendStatus.setLayoutManager(layoutManager);
        adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
        trendStatus.setAdapter(adapter);
    }

    public <T extends Trendable> void calculateTrendCounts(List<T> results) {
        // Layouts without the counter row skip counting.
        if (trendStatus == null) {
            return;
        }

        if (gameInfo != null && gameInfo.gameID > 0) {
            if (adapter == null) {
                setupTrendStatusDisplay();
            }

            // Each index is a result category tested with Trendable.is.
            int [] trendIndeces = Configuration.getTrendIndeces(gameInfo.gameID);

            // Here indices are read in pairs: for {a, b, c, d, e, f}, totals[0] counts results
            // matching a or b, [1] c or d and [2] e or f; a result matching both members of a pair
            // counts once.
            if (gameInfo.gameID == 5 ) {
                // indices come in pairs, each pair counted into one total
                trendTotals = new int[3];
                for (int m = 0; m < results.size(); m++) {
                    T currentTrendable = results.get(m);

                    for( int i = 0; i < trendIndeces.length; i+= 2) {
                        if (currentTrendable.is(trendIndeces[i]) || currentTrendable.is(trendIndeces[i + 1])) {
                            trendTotals[i / 2]++;
                        }
                    }
                }

            } else {
                // One total per index; a result matching several indices adds to each of them.
                trendTotals = new int[trendIndeces.length];
                for (int m = 0; m < results.size(); m++) {
                    T currentTrendable = results.get(m);

                    for (int i = 0; i < trendIndeces.length; i++) {
                        if (currentTrendable.is(trendIndeces[i])) {
                            trendTotals[i]++;
                        }
                    }
                }

                // restrictions[i] applies to trendTotals[i]: a positive limit that the round index
                // has passed sets the total to -1, e.g. limit 30 at round 31; zero means no limit.
                int [] restrictions = Configuration.getTrendRoundRestriction(gameInfo.gameID);
                if (restrictions.length > 0) {
                    for (int i = 0; i < restrictions.length; i++) {
                        if (restrictions[i] > 0) {
                            if (gameInfo.roundIndex > restrictions[i]) {
                                trendTotals[i] = -1;
                            }
                        }
                    }
                }
            }

            adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
            trendStatus.setAdapter(adapter);
        }
    }

    @OnClick(R.id.ic_trend_stat)
    @Optional
    void onTrendStatIconClick(View view) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Toggles the counter row and saves the choice so setTrendStatusEnable restores it for the
        // next game.
        if (!trendStatIcon.isSelected()) {
            trendStatIcon.setSelected(true);
            trendStatus.setVisibility(VISIBLE);
        } else {
            trendStatIcon.setSelected(false);
            trendStatus.setVisibility(GONE);
        }
        SharedPrefs.savePref(getContext(), Game.PREF_SHOW_STAT_COUNTER, trendStatIcon.isSelected());
    }

    private int getDefaultSubTrend(int gameID) {
        // The listed game ids get a default sub-trend filter; every other id gets TREND_SUB_NONE.
        if (gameID == 3) {
            return TrendsCalculator.TREND_SUB_BIG_SMALL;
        } else if (gameID == 4) {
            return TrendsCalculator.TREND_SUB_RED_BLACK;
        } else if (gameID == 13) {
            return TrendsCalculator.TREND_SUB_BIG_SMALL;
        } else if (gameID == 14) {
            return TrendsCalculator.TREND_SUB_HI_LO;
        } else if (gameID == 16) {
            return TrendsCalculator.TREND_SUB_BIG_SMALL;
        } else if (gameID == 17) {
            return TrendsCalculator.TREND_SUB_ODD_EVEN;
        } else if (gameID == 20) {
            return TrendsCalculator.TREND_SUB_HI_LO;
        } else if (gameID == 24) {
            return TrendsCalculator.TREND_SUB_RED_BLACK;
        }
        return TrendsCalculator.TREND_SUB_NONE;
    }

    /**
     * Forwards touch events on the trend container to the given listener, reported for the given view.
     *
     * @param view view passed to the listener
     * @param touchListener listener receiving the touch events
     */
    public void setParentListener(final View view, final OnTouchListener touchListener) {
        trendsContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Events are reported with the supplied view as source, and the listener's result
                // is ignored; returning false lets the scroll view still handle the touch.
                if (view != null && touchListener != null) {
                    touchListener.onTouch(view, event);
                }
                return false;
            }
        });
    }
}
