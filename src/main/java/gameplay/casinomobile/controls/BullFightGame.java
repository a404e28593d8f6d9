/*
 * Runs the bull fight table on top of the shared Game base. It parses round results from JSON,
 * filters the trend display to the current shoe, and places dealt cards and rank messages on the
 * cards panel. It also sizes the video area in portrait and fills the player and banker pool
 * meters. Hint and logo taps post events on the shared bus. enter drives the portrait layout and
 * the video background, and onLayout re-lays the bet area on every layout pass.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BullFightPanel;
import gameplay.casinomobile.controls.betarea.BullFightBetArea;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.BullFightTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class BullFightGame extends Game {
    @BindView(R.id.summary) public Summary summary;
    @BindView(R.id.cards_panel) public BullFightPanel cardsPanel;
    @BindView(R.id.pool_meter_player) public DonutProgress playerPoolMeter;
    @BindView(R.id.pool_meter_banker) public DonutProgress bankerPoolMeter;
    @BindView(R.id.pool_amount_player) public TextView playerPoolAmount;
    @BindView(R.id.pool_amount_banker) public TextView bankerPoolAmount;

    public BullFightGame(Context context, int tableId) {
        super(context, tableId);
    }

    @OnClick(R.id.superbull_hint)
    public void superbullHintClick(View v) {
        mBus.post(new EventShowHint(v, getContext().getString(R.string.bull_fight_super_bull_hint)));
    }

    @OnClick(R.id.bull_hint)
    public void bullHintClick(View v) {
        mBus.post(new EventShowHint(v, getContext().getString(R.string.bull_fight_bull_hint)));
    }

    @OnClick(R.id.double_bull_hint)
    public void doubleBullHintClick(View v) {
        mBus.post(new EventShowHint(v, getContext().getString(R.string.bull_fight_double_bull_hint)));
    }

    @OnClick(R.id.logo_container)
    public void onLogoClicked(View v) {
        mBus.post(new EventShowPayout(v));
    }

    @Override
    protected String getPlayerBetType() {
        // The player and banker bet type codes are returned as fixed strings, which overrides the
        // base values.
        return "B";
    }

    @Override
    protected String getBankerBetType() {
        return "A";
    }

    @Override
    public GameResult createResult(ObjectNode jsonNode) {
        // Each of these fields is read straight from the message. The table number is taken from
        // this game's info, not from the JSON.
        BullFightResult res = new BullFightResult(jsonNode.get("result").asText());
        res.table = gameInfo.tableId;
        res.roundId = jsonNode.get("roundid").asInt();
        res.shoe = jsonNode.get("shoe").asInt();
        res.round = jsonNode.get("round").asInt();
        res.cards = jsonNode.get("cards").asText();
        return res;
    }

    @Override
    protected void setupBetAreas() {
        ba = (BullFightBetArea) betArea;
        setupBetArea();
    }

    @Override
    public void showTrends(RoundResults<GameResult> values) {
        // A new RoundResults is built, so the caller's list is left untouched.
        RoundResults<GameResult> lastRounds = new RoundResults<>();
        lastRounds.table = values.table;
        lastRounds.value = new ArrayList<>();

        for(int i = 0; i < values.value.size(); i++) {
            // Only rounds from the current shoe are kept. For example, with shoeIndex 3, results
            // from shoe 2 are dropped, and an empty current shoe shows an empty trend panel.
            if(((BullFightResult)values.value.get(i)).shoe == gameInfo.shoeIndex)
                lastRounds.head(values.value.get(i));
        }

        trendsPanel.show(lastRounds);
    }


    @Override
    protected void toggleVideo(boolean videoMode) {
        super.toggleVideo(videoMode);
        // The cards panel follows video mode, so it is visible only while the video is showing.
        cardsPanel.setVisible(videoMode);
    }

    @Override
    public void newShoeFromInfo() {
        // In portrait, a new shoe shows an empty trend panel for this table. Landscape leaves the
        // panel as it is.
        if (!Configuration.landscapeOrientation()) {
            RoundResults<GameResult> emptyResult = new RoundResults<>();
            emptyResult.table = gameInfo.tableId;
            emptyResult.value = new ArrayList<>();
            trendsPanel.show(emptyResult);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Called on every layout pass, after the base layout, so the bet area is laid out again
        // whenever the view's bounds are recomputed.
        ba.initLayout(0, 0, false);
    }

    @Override
    public void deal(DealMessage msg) {
        cardsPanel.place(msg.pos, msg.card, true);
        // The swipe sound plays only once a new game has started, so cards placed before then are
        // shown silently.
        if(isNewGameStarted) {
            CommonUtils.playCardSwipeSound(4000, handler);
        }
    }

    @Override
    public void clearCard(ClearCardMessage msg) {

    }

    @Override
    public void resetCounter() {
        cardsPanel.reset();
    }

    protected void setupPortraitLayout() {
        summary.getHeight();
        trendsPanel.getHeight();
        if(Configuration.isLongHeightScreen(getContext())) {
            getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        getHeight();
        // The video keeps a 0.625 height-to-width ratio; for example, a 1080 px wide player gets
        // 675 px, plus the time field's height when that field exists.
        int videoHeight = (int) (videoPlayer.getWidth() * 0.625f);

        // the time field, when present, is counted into the video area height
        View timeField = findViewById(R.id.time_field);
        if(timeField != null) {
            videoHeight += timeField.getHeight();
        }

        // The same params object goes to the portrait placeholder and to the player, so both take
        // the computed height.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        p.height = videoHeight;
        Space spacer = (Space) findViewById(R.id.video_placeholder_port);
        if(spacer != null) {
            spacer.setLayoutParams(p);
        }
        videoPlayer.setLayoutParams(p);
    }

    @Override
    public void bullFightRank(Message msg) {
        // Rank messages for any round other than the current one are ignored. A missing or
        // non-numeric round reads as -1.
        if (msg.content.get("round").asLong(-1) != gameInfo.roundId) {
            return;
        }
        cardsPanel.showRank(msg);
    }

    @Override
    public void enter() {
        super.enter();
        // Portrait sizing runs after the base enter, because it reads the video player's current
        // width.
        if(!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }
        setupVideoBackground();
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_bull_fight_video_theme3));
    }

    @Override
    protected void updatePool(float player, float banker) {
        // Layouts without pool meters leave these fields null, so the update is skipped entirely.
        if(playerPoolMeter == null || bankerPoolMeter == null || playerPoolAmount == null || bankerPoolAmount == null) {
            return;
        }

        // The percentages are each side's share of the combined pool; for example, player 300 and
        // banker 100 give 75% and 25%. If both are 0, the division gives NaN, Math.round turns it
        // into 0, and both meters read 0%.
        float total = player + banker;
        int playerPercent = Math.round(player / total * 100);
        int bankerPercent = Math.round(banker / total * 100);
        playerPoolMeter.setProgress(playerPercent);
        playerPoolMeter.setText(playerPercent  + "%");
        // The banker meter receives the negated percentage, while its label shows the positive
        // value.
        bankerPoolMeter.setProgress(-1 * bankerPercent);
        bankerPoolMeter.setText(bankerPercent + "%");
        playerPoolAmount.setText(currencyFormatK(player));
        bankerPoolAmount.setText(currencyFormatK(banker));
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new BullFightTypes(), tableId, 15);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bull_fight;
    }
}
