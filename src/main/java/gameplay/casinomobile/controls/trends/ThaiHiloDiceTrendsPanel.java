/*
 * Shows Thai hi-lo dice history in one of two horizontal strips and, in portrait, a per-bet stat
 * counter. show stores the round results, and evaluateTrend then refreshes the shoe-round title
 * and passes the result list to calculateTrendCounts. That method rebuilds history100 and
 * historyShoe and calls showCounter, which binds whichever strip isDiceMode selects. The two
 * toggle rows flip isDiceMode, swap strip visibility and label colours, and re-run the same pass.
 * setGameInfo must supply gameInfo before counts are built, because in portrait the pass stops
 * early without it.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.stats.ThaiHiloHistoryAdapter;
import gameplay.casinomobile.controls.stats.ThaiHiloHistoryDiceAdapter;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

public class ThaiHiloDiceTrendsPanel extends Panel {
    /**
     * Kept for building the adapters, dividers and drawables in showCounter.
     */
    private Context context;
    @BindView(R.id.trends_panel_title) public TextView panelTitle;
    @BindView(R.id.trend_16) public RecyclerView trend16;
    @BindView(R.id.trend_dice) public RecyclerView trendDice;
    @BindView(R.id.layout_icon_trend_hl) LinearLayout toggleHiloTrend;
    @BindView(R.id.layout_icon_trend_16) LinearLayout toggle16Trend;
    @BindView(R.id.layout_dices) LinearLayout layoutDices;
    @BindView(R.id.ic_trend_stat) public ImageView trendStatIcon;
    @BindView(R.id.trend_status) public RecyclerView trendStatus;
    @BindView(R.id.textHi) TextView textHi;
    @BindView(R.id.textSpace) TextView textSpace;
    @BindView(R.id.textLo) TextView textLo;
    @BindView(R.id.textFirst) TextView textFirst;
    @BindView(R.id.space) TextView space;
    @BindView(R.id.textSecond) TextView textSecond;
    /**
     * Last results passed to show; null until then, which makes evaluateTrend a no-op.
     */
    private RoundResults results;
    private GameInfo gameInfo;
    private ThaiHiloHistoryDiceAdapter diceAdapter;
    private ThaiHiloHistoryAdapter historyAdapter;
    /**
     * True while the trendDice strip is showing, false while the trend16 strip and the dice labels
     * show; starts true to match the constructor's initial state.
     */
    private boolean isDiceMode = true;
    /**
     * Holds up to the first 100 entries of the result list in reversed order; it is cleared and
     * refilled on each pass rather than replaced.
     */
    ArrayList<ThaiHiLoResult> history100;
    /**
     * Holds the entries whose shoe equals gameInfo.shoeIndex, reversed, read up to and including
     * the first round-1 entry.
     */
    ArrayList<ThaiHiLoResult> historyShoe;
    private TrendCounterAdapter adapter;
    /**
     * Per-slot counts for the stat counter. It starts empty, so the first counter adapter has no
     * items, and is then sized to the game's trend index list.
     */
    int[] trendTotals = new int[]{};

    public ThaiHiloDiceTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the ButterKnife bind, because binding looks the views up
        // among this panel's children.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        this.context = context;
        clearTitle();
        // Starts in dice mode: the hi-lo toggle is selected, the hi/lo row is two-tone, the
        // first/second row is dimmed, and only the dice strip is visible.
        toggle16Trend.setSelected(false);
        toggleHiloTrend.setSelected(true);
        setLayoutColor(textHi, textLo, textSpace, true, true);
        setLayoutColor(textFirst, textSecond, space, false, false);
        CommonUtils.showView(trendDice, View.VISIBLE);
        CommonUtils.showView(trend16, View.GONE);
        // Does nothing here because results is still null; a pass only runs once show has been
        // called.
        evaluateTrend();
        toggle16Trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the already-active toggle does nothing. Otherwise it switches to the
                // trend16 strip, lights the first/second row in the single player colour, dims the
                // hi/lo row, shows the dice labels and rebuilds from the stored results.
                if (isDiceMode) {
                    toggle16Trend.setSelected(true);
                    toggleHiloTrend.setSelected(false);
                    setLayoutColor(textHi, textLo, textSpace, false, true);
                    setLayoutColor(textFirst, textSecond, space, true, false);
                    CommonUtils.showView(trendDice, View.GONE);
                    CommonUtils.showView(trend16, View.VISIBLE);
                    CommonUtils.showView(layoutDices, View.VISIBLE);
                    isDiceMode = false;
                    evaluateTrend();
                }
            }
        });
        toggleHiloTrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the other toggle: it only acts while in 16 mode and restores the
                // constructor's starting state before rebuilding.
                if (!isDiceMode) {
                    toggle16Trend.setSelected(false);
                    toggleHiloTrend.setSelected(true);
                    setLayoutColor(textHi, textLo, textSpace, true, true);
                    setLayoutColor(textFirst, textSecond, space, false, false);
                    CommonUtils.showView(trendDice, View.VISIBLE);
                    CommonUtils.showView(trend16, View.GONE);
                    CommonUtils.showView(layoutDices, View.GONE);
                    isDiceMode = true;
                    evaluateTrend();
                }
            }
        });

    }

    /**
     * Runs only after show has stored results; the title refresh here also picks up any gameInfo
     * set since the last pass.
     */
    private void evaluateTrend() {
        if (results != null) {
            refreshTitle();
            calculateTrendCounts(results.value);
        }
    }

    /**
     * Colours one row of three labels. With active and twoTone both true, left is player, center
     * is gold and right is banker. With active alone, all three are player. With active false, all
     * three are dimmed whatever twoTone is.
     */
    private void setLayoutColor(TextView left, TextView right, TextView center, boolean active, boolean twoTone) {
        if (active && twoTone) {
            left.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
            center.setTextColor(Configuration.appContext.getResources().getColor(R.color.betarea_border_gold));
            right.setTextColor(Configuration.appContext.getResources().getColor(R.color.banker));
        } else {
            if (active) {
                left.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
                center.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
                right.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
            } else {
                left.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
                center.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
                right.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
            }
        }
    }

    /**
     * Rebuilds the history lists from trends, and in portrait also the stat counter, then hands
     * off to showCounter. Each element is cast to ThaiHiLoResult, so the list must hold only
     * those. In portrait the method returns early without touching the strips when trendStatus is
     * absent, when gameInfo is missing, or when gameID is zero or less.
     */
    public <T extends Trendable> void calculateTrendCounts(List<T> trends) {
        if (!Configuration.landscapeOrientation()) {
            if (trendStatus == null)
                return;
            if (gameInfo == null || gameInfo.gameID <= 0)
                return;

            // The layout manager is set only on the first full pass; the adapter set there is
            // replaced further down in the same pass.
            if (adapter == null) {
                setupTrendStatusDisplay();
            }
            if (history100 == null) {
                history100 = new ArrayList<>();
            } else
                history100.clear();

            // Inserting each entry at index 0 reverses the order, so trends.get(0) ends up last;
            // with 150 entries, only the first 100 are read.
            for (int i = 0; i < trends.size() && i < 100; i++) {
                ThaiHiLoResult result = (ThaiHiLoResult) trends.get(i);
                history100.add(0, result);
            }

            if (historyShoe == null) {
                historyShoe = new ArrayList<>();
            } else
                historyShoe.clear();
            // Entries from another shoe are skipped but still scanned. The break comes after the
            // shoe check, so a round-1 entry of this shoe is kept and nothing past it is read.
            // Example: rounds 3, 2, 1, 40, all of shoe 5, give historyShoe rounds 1, 2, 3.
            for (int i = 0; i < trends.size(); i++) {
                ThaiHiLoResult result = (ThaiHiLoResult) trends.get(i);
                if (result.shoe == gameInfo.shoeIndex) {
                    historyShoe.add(0, result);
                }
                if (result.round == 1)
                    break;
            }
            int[] indices = Configuration.getTrendIndeces(gameInfo.gameID);
            // One slot per configured trend index. The dice tally below also writes to slot
            // value+2, so the array has to reach those slots.
            trendTotals = new int[indices.length];
            // Tally up counts for each bet area.
            for (int i = 0; i < historyShoe.size(); i++) {
                ThaiHiLoResult hr = historyShoe.get(i);
                // Each die's value v from getDice adds one to slot v+2, so a roll returning 1, 4,
                // 4 adds 1 to slot 3 and 2 to slot 6.
                trendTotals[hr.getDice(0) + 2]++;
                trendTotals[hr.getDice(1) + 2]++;
                trendTotals[hr.getDice(2) + 2]++;

                // Then each slot whose configured index the result matches through is() gains one
                // more.
                for (int j = 0; j < indices.length; j++)
                    if (hr.is(indices[j]))
                        trendTotals[j]++;
            }

            // Entries from index 3 on are turned into percentages of their sum.
            double sum = 0.0;
            // Slots 0 to 2 stay raw counts. Example: slots 3 to 5 holding 2, 3 and 5 sum to 10 and
            // become 20, 30 and 50; a count of 1 out of 3 rounds to 33. If the sum is zero,
            // 0.0/0.0 is NaN and Math.round gives 0 for every slot.
            for (int i = 0; i < trendTotals.length; i++) {
                if (i >= 3) {
                    sum += (double) trendTotals[i];
                }
            }
            for (int i = 0; i < trendTotals.length; i++) {
                if (i >= 3) {
                    Double trend = new Double(trendTotals[i]);
                    trendTotals[i] = (int) Math.round((trend / (double) sum) * 100.0);
                }
            }
            // A fresh adapter wraps the new array on every portrait pass, so the counter always
            // shows this pass's totals.
            adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
            trendStatus.setAdapter(adapter);
        } else {
            //landscape
            if (history100 == null) {
                // Landscape rebuilds the same two lists in the same way but leaves trendTotals and
                // the counter untouched.
                history100 = new ArrayList<>();
            } else
                history100.clear();

            for (int i = 0; i < trends.size() && i < 100; i++) {
                ThaiHiLoResult result = (ThaiHiLoResult) trends.get(i);
                history100.add(0, result);
            }

            if (historyShoe == null) {
                historyShoe = new ArrayList<>();
            } else
                historyShoe.clear();
            for (int i = 0; i < trends.size(); i++) {
                ThaiHiLoResult result = (ThaiHiLoResult) trends.get(i);
                if (result.shoe == gameInfo.shoeIndex) {
                    historyShoe.add(0, result);
                }
                if (result.round == 1)
                    break;
            }
        }
        // Reached on every path that did not return early, so the visible strip is rebound after
        // each rebuild.
        showCounter();

    }

    @Override
    public void clear() {
        panelTitle.setText("");
    }

    /**
     * Bound only if the layout has ic_trend_stat. A tap flips the icon's selection and the
     * counter's visibility together, then saves the new state for setTrendStatusEnable to read
     * back.
     */
    @OnClick(R.id.ic_trend_stat)
    @Optional
    void onTrendStatIconClick(View view) {
        if (trendStatIcon.isSelected() == false) {
            trendStatIcon.setSelected(true);
            trendStatus.setVisibility(VISIBLE);
        } else {
            trendStatIcon.setSelected(false);
            trendStatus.setVisibility(GONE);
        }
        SharedPrefs.savePref(getContext(), Game.PREF_SHOW_STAT_COUNTER, trendStatIcon.isSelected());
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }


    @Override
    public void refreshTitle() {
        // Shows shoe and round, for example 3-12 for shoe 3 round 12, or an empty title when there
        // is no gameInfo.
        setTitle(gameInfo != null
                ? String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex)
                : "");
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        // Stores gameInfo without rebuilding counts; the new shoe and gameID take effect on the
        // next show or toggle.
        this.gameInfo = gameInfo;
        refreshTitle();
        setTrendStatusEnable();
    }

    @Override
    public void setTitle(String title) {
        panelTitle.setText(title);
    }

    public void setTrendStatusEnable() {
        // Skipped when the layout has no stat icon. Otherwise the icon is shown, and the saved
        // preference decides whether the counter starts open.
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
    }

    public void setupTrendStatusDisplay() {
        // Reads gameInfo.gameID, so gameInfo has to be set first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        trendStatus.setLayoutManager(layoutManager);
        adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
        trendStatus.setAdapter(adapter);
    }

    @Override
    public void show(RoundResults results) {
        this.results = results;
        evaluateTrend();
    }

    /**
     * The first time a mode is shown, builds its adapter, horizontal layout manager and gray
     * divider; later passes only call notifyDataSetChanged on that adapter. Each strip then
     * scrolls to its end, where the first entry of trends sits.
     */
    protected void showCounter() {
        if (isDiceMode) {
            if (diceAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                trendDice.setLayoutManager(layoutManager);
                diceAdapter = new ThaiHiloHistoryDiceAdapter(context, history100);
                DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
                itemDecor.setDrawable(context.getResources().getDrawable(R.drawable.decoration_gray));
                trendDice.addItemDecoration(itemDecor);
                trendDice.setAdapter(diceAdapter);
            } else {
                diceAdapter.notifyDataSetChanged();
            }
            // Skipped on an empty list; the target position is the list size, which is the end of
            // the strip.
            if (history100.size() > 0)
                trendDice.smoothScrollToPosition(history100.size());
        } else {
            if (historyAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                trend16.setLayoutManager(layoutManager);
                historyAdapter = new ThaiHiloHistoryAdapter(context, historyShoe);
                DividerItemDecoration itemDecor = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
                itemDecor.setDrawable(context.getResources().getDrawable(R.drawable.decoration_gray));
                trend16.addItemDecoration(itemDecor);
                trend16.setAdapter(historyAdapter);
            } else {
                historyAdapter.notifyDataSetChanged();
            }
            if (historyShoe.size() > 0)
                trend16.smoothScrollToPosition(historyShoe.size());
        }
    }

    protected int getLayout() {
        return R.layout.view_trends_thai_hilo_dice;
    }
}
