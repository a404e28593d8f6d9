/*
 * Drives the super roulette table on top of the shared roulette game. It builds results from
 * server JSON, including the super-number data. It shows the super win when the player's
 * straight-up bet hit the ball, and hides it again when the next betting round starts. showTrends
 * splits one list of past rounds into a short strip, a current-shoe list, a full list and a
 * history grid. The super-number view is set to null on exit, so later callbacks check it before
 * use, and the portrait layout sizes the video, desk overlay and bet area from the view's measured
 * size.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.SuperRouletteBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumberView;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.RouletteResultsPanel;
import gameplay.casinomobile.controls.trends.RouletteRowResultsPanel;
import gameplay.casinomobile.controls.trends.results.ResultsGridViewAdapter;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperRouletteGame extends RouletteGame {
    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.roulette_super_number) RouletteSuperNumberView rouletteSuperNumberView;

    @BindView(R.id.icon_super_cinematic) ImageView iconSuperCinematic;
    @BindView(R.id.result_list) RecyclerView historiesList;
    @BindView(R.id.btn_show) ImageView btnHistory;

    /**
     * Assigned only in landscape by setupTrendsPanel; in portrait it stays null, so setGameInfo
     * and showTrends skip it.
     */
    public RouletteResultsPanel resultsPanel;

    /**
     * Taken from the inherited betArea when the object is built; showSuperApay and startBet check
     * it for null before use.
     */
    private SuperRouletteBetArea sRBetArea = (SuperRouletteBetArea) betArea;
    /**
     * Replaced by a new adapter on every showTrends call.
     */
    private ResultsGridViewAdapter adapter;

    public SuperRouletteGame(Context context, int table_id) {
        super(context, table_id);
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        if (rouletteSuperNumberView != null) {
            // Relies on results coming from createResult, which always builds a RouletteResult.
            RouletteResult rouletteResult = (RouletteResult) result;
            // Show the super win only when a straight-up bet was placed on the winning number
            if (mActionsManager != null
                    && mActionsManager.placedAmount("F" + rouletteResult.ball).compareTo(BigDecimal.ZERO) > 0)
                rouletteSuperNumberView.showSuperWin(rouletteResult.ball);
        }
    }

    @Override
    protected GameInfo createGameInfo(int table_id) {
        return new GameInfo(new RouletteTypes(), table_id, 24);
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        // The "result" key is read twice: as text for the constructor and as an int for ball
        // below, so a result of "17" gives ball 17. Each key read here must be present, because
        // ObjectNode.get returns null for a missing field and the chained call then throws.
        RouletteResult result = new RouletteResult(node.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        result.ball = node.get("result").asInt();
        // The super-number data is read from the same node by CommonUtils and kept on the result.
        result.superaray = CommonUtils.getRouletteSuperNumber(node);
        return result;
    }

    @Override
    public void enter() {
        super.enter();
        // Tables whose configured game type equals "cinematic" get the cinematic icon; every other
        // type gets the plain super roulette icon.
        iconSuperCinematic.setImageResource(Configuration.gameType(gameInfo.tableId).equals("cinematic")
                ? R.drawable.icon_super_roulette_cinematic : R.drawable.icon_super_roulette);
    }

    @Override
    public void exit() {
        super.exit();
        // Clearing the reference makes the delayed hide posted in startBet, and any later commit
        // or payout callback, skip the view after exit.
        if (rouletteSuperNumberView != null) {
            rouletteSuperNumberView.exit();
            rouletteSuperNumberView = null;
        }
        removeCallbacks(null);
    }

    @Override
    public void init() {
        super.init();
        // Posts the payout event only on ACTION_UP. Returning true for every action consumes the
        // whole gesture, so the down event is not passed on.
        logo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mBus.post(new EventShowPayout(v));
                        break;
                }

                return true;
            }
        });
    }

    @OnClick(R.id.btn_straight_up)
    public void onButtonStraightUpClick() {
        // Does nothing unless betting is open and a chip is selected.
        if (gameInfo.status == GameInfo.START_BET && leftPanel.selectedChip != null) {
            Hashtable<String, BigDecimal> bets = new Hashtable<>();
            BigDecimal bet = leftPanel.selectedChip.value;
            // The pending total is captured before the bet so it can be compared afterwards to see
            // whether anything was placed.
            BigDecimal pending = summary.getTotalPending();
            // Builds 37 keys, F0 to F36, each set to the chip value; a chip of 5 gives 37 bets of
            // 5, or 185 in total.
            for (int position = 0; position <= 36; position++) {
                bets.put("F" + position, bet);
            }

            rebetOn(mActionsManager.createMultiAction(bets));
            // The chip sound plays only when the pending total grew, so a rebet that adds nothing
            // stays silent.
            if (summary.getTotalPending().compareTo(pending) > 0)
                SoundManager.play(R.raw.sfx_chip_placed);
        }
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        super.setGameInfo(gameInfo);
        if (resultsPanel != null)
            resultsPanel.setGameInfo(gameInfo);
    }

    @Override
    protected void setupPortraitLayout() {
        // rate is the video height-to-width ratio, and scaleW widens the player's viewport beyond
        // its view width. For a width of 1080: video_width 756, video_height 472, viewport width
        // 907.
        final float rate = 0.625f;
        final float scaleW = 1.2f;
        //1. Available height
        int hTopHeader = 0;
        // The top header height is the time field plus the summary plus the trends panel height.
        hTopHeader += findViewById(R.id.time_field).getHeight();
        hTopHeader += summary.getHeight();
        hTopHeader += getContext().getResources().getDimensionPixelOffset(R.dimen.sicbo_trends_panel_height);

        screen_width = getWidth();
        screen_height = getHeight();

        // On long screens the good-road placeholder is added to the header and taken off
        // screen_height.
        if (Configuration.isLongHeightScreen(getContext())) {
            hTopHeader += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        // The bottom area is measured from the full view height, not from the reduced
        // screen_height.
        int hBottomHeader = getHeight() - hTopHeader;

        //2. Layout Video player
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        video_width = (int)(getWidth() * 0.7);
        video_height = (int) (video_width * rate);

        // Centres the video horizontally: (1080 - 756) / 2 = 162.
        int video_x = (screen_width - video_width)/ 2; // which start from top-left. Not self-center
        int video_y = getResources().getDimensionPixelOffset(R.dimen.roulette_video_y_port);

        params.width = video_width;
        params.height = video_height;
        videoPlayer.setViewport(0, 0, (int)(video_width * scaleW), video_height);
        videoPlayer.setLayoutParams(params);
        videoPlayer.setOnTouchListener(new GameWithDice.MyTouchListener());
        videoPlayer.setTranslationX(video_x);
        videoPlayer.setTranslationY(video_y);

        onVideoInit(params, video_x, video_y);

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new GameWithDice.ScaleListener());
        // The desk overlay gets the same size and translation as the video player so the two line
        // up.
        params = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        params.width = video_width;
        params.height = video_height;
        desk.setLayoutParams(params);
        desk.setTranslationX((screen_width - video_width) / 2);
        desk.setTranslationY(getResources().getDimensionPixelOffset(R.dimen.roulette_video_y_port));

        //3. Layout BetArea
        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        // resizeBetArea uses these two sizes: the screen width and the bottom area, each minus its
        // portrait padding.
        betarea_height = hBottomHeader - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);

        resizeBetArea();
    }

    @Override
    protected void setupTrendsPanel() {
        // Landscape uses a DiceTrendsPanel plus a results panel; portrait uses a row panel and
        // leaves resultsPanel unset.
        if (Configuration.landscapeOrientation(getContext())) {
            trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
            resultsPanel = (RouletteResultsPanel) findViewById(R.id.result_panel);
        } else {
            trendsPanel = (RouletteRowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Optional
    @OnClick(R.id.btn_show)
    public void showExpandedResultClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Toggles the history grid; the button shows a minus icon while the grid is open and a
        // plus icon while it is hidden.
        if (historiesList.getVisibility() == View.GONE){
            historiesList.setVisibility(View.VISIBLE);
            btnHistory.setImageResource(R.drawable.ic_super_roulette_minus);
        } else {
            historiesList.setVisibility(View.GONE);
            btnHistory.setImageResource(R.drawable.ic_super_roulette_add);
        }
    }

    @Override
    public void showSuperApay(JsonNode node) {
        // The payout node is ignored unless the node, the super-number view and the super bet area
        // are all present.
        if (node != null && rouletteSuperNumberView != null && sRBetArea != null) {
            rouletteSuperNumberView.showSupperNumber(node);
            rouletteSuperNumberView.setVisibility(View.VISIBLE);
            sRBetArea.showSuperNumber(node);
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> results) {
        RoundResults<RouletteResult> head = new RoundResults<>();
        head.table = results.table;
        head.value = new ArrayList<>();
        RoundResults<RouletteResult> trends = new RoundResults<>();
        trends.table = results.table;
        trends.value = new ArrayList<>();
        RoundResults<RouletteResult> hTrends = new RoundResults<>();
        hTrends.table = results.table;
        hTrends.value=new ArrayList<>();
        RoundResults<RouletteResult> history = new RoundResults<>();
        history.table = results.table;
        history.value = new ArrayList<>();

        // The first 15 results, at most, form the portrait strip.
        int end=results.value.size() > 15 ? 15 : results.value.size();
        for (int i = 0; i <end; i++) {
            hTrends.add((RouletteResult)results.value.get(i));
        }

        // Indices 15 to 94 go to the history grid, up to 80 entries. With 100 results that is
        // 15..94; with 10 results the loop never runs and the grid is empty.
        int end1=results.value.size() > 95 ? 95 : results.value.size();
        for (int i = 15; i < end1; i++) {
            history.add((RouletteResult)results.value.get(i));
        }

        // head keeps only results from the current shoe, added through head(); trends receives
        // every result.
        for (int i=0; i<results.value.size(); i++){
            if (((RouletteResult)results.value.get(i)).shoe == gameInfo.shoeIndex)
                head.head((RouletteResult) results.value.get(i));
            trends.add((RouletteResult) results.value.get(i));
        }

        if (Configuration.landscapeOrientation()) {
            trendsPanel.show(head);
        } else {
            trendsPanel.show(hTrends);
        }

        if (resultsPanel != null) {
            resultsPanel.show(trends);
        }

        // The adapter takes an array, so the history entries are copied into a GameResult array.
        ArrayList<GameResult> dataHistory = new ArrayList<>();
        for (int i=0; i<history.value.size(); i++){
            dataHistory.add( (GameResult) history.value.get(i));
        }
        GameResult[] dataHistoryArr = dataHistory.toArray(new GameResult[dataHistory.size()]);

        adapter = new ResultsGridViewAdapter(dataHistoryArr, 0);

        if (historiesList != null){
            // The history list is optional, so the adapter is attached only when it exists; the
            // grid has 16 columns.
            historiesList.setLayoutManager(new GridLayoutManager(getContext(), 16));
            historiesList.setAdapter(adapter);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // A super win still on screen is hidden 2.5 seconds later; otherwise the view is hidden at
        // once. In both cases the bet area is cleared right away. The delayed task rechecks
        // isGameExit and the field because exit may have run in between.
        if (rouletteSuperNumberView != null && sRBetArea != null){
            // A super win stays visible for a moment before it is hidden
            if (rouletteSuperNumberView.isSuperWin()) postDelayed(new Runnable() {
                public void run() {
                    if (!isGameExit && rouletteSuperNumberView != null)
                        rouletteSuperNumberView.hide();
                }
            }, 2500);
            else
                rouletteSuperNumberView.hide();
            sRBetArea.clear();
        }
    }

    @Override
    protected int getLayout() {
        // The layout resource inflated for this game.
        return R.layout.fragment_super_roulette;
    }
}
