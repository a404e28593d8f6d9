/*
 * Drives a live Super Three Pictures card table view: it builds round results from server JSON,
 * places dealt cards into a main holder and two bet-area holders, and feeds card values into
 * player and banker point counters. Odd positions 1, 3 and 5 count for the player and even
 * positions 2, 4 and 6 for the banker. During the action countdown it chooses one face-down card
 * to squeeze, curls it automatically or by hand, and at the end of the countdown reveals every
 * card. Shared per-round state (squeezeCardType, enableSqueeze, haveBet, actionTimerMax) is set by
 * showActiondown and isEnableSqueeze and cleared by startBet. Events reach it through the injected
 * Otto bus, which is registered in the constructor and unregistered in exit().
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.betarea.SuperThreepicturesBetArea;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.SuperThreepicturesTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperThreepicturesGame extends Game {
    @Inject
    Bus mBus;
    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;
    @BindView(R.id.summary)
    public Summary summary;
    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;
    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;
    @BindView(R.id.card_holder_player)
    BetareaCardsHolder cardsHolderPlayer;
    @BindView(R.id.card_holder_banker)
    BetareaCardsHolder cardsHolderBanker;
    @BindView(R.id.view_squeeze)
    public View viewSqueeze;
    @BindView(R.id.player_counter)
    public PointCounter playerCounter;
    @BindView(R.id.banker_counter)
    public PointCounter bankerCounter;
    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;
    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;
    @BindView(R.id.pool_amount_banker)
    public TextView bankerPoolAmount;
    @BindView(R.id.btn_manual_squeeze)
    public ImageButton btnSqueeze;
    @BindView(R.id.pool_amount_player)
    public TextView playerPoolAmount;
    @BindView(R.id.tv_squeeze_count_down)
    TextView tvSqueezeCountDown;
    /**
     * "b" or "p" for the side with more placed stake, set by isEnableSqueeze and emptied by
     * startBet; it picks the squeeze card and the reveal order in openCard.
     */
    protected String squeezeCardType;
    @BindView(R.id.layout_manual_squeeze)
    LinearLayout layoutManualSqueeze;

    /**
     * Highest countdown tick seen in the current action phase; showActiondown resets it to 0 when
     * the countdown ends, so the first tick of the next countdown is larger again.
     */
    private int actionTimerMax = 0;
    private boolean enableSqueeze = false;
    protected boolean enableAutoSqueeze = false;
    /**
     * True when any amount is placed on B1 to B3 or P1 to P3; without a bet the squeeze always
     * runs automatically.
     */
    protected boolean haveBet = false;

    public SuperThreepicturesGame(Context context, int tableId) {
        super(context, tableId);
        ((BaseActivity) context).inject(this);
        mBus.register(this);
        btnSqueeze.setOnTouchListener(clickToggleSqueezeListener);
        updateSqueezeIcon(mPlayer.manualSqueeze);
    }

    @Override
    protected void afterInitialize() {
        // Both counters share one calculator instance.
        bankerCounter.calculator = playerCounter.calculator = new PointCounter.SuperThreepicturesPointCalculator();

        ArrayList<Integer> positions = new ArrayList<>(Arrays.asList(5, 2, 3, 4, 1, 6));
        cardsHolder.setupPositionList(positions);
        cardsHolder.setupRotate(false);
    }

    @Override
    protected void afterSetupBetAreaFullWidthLandscape(int topHeight) {
        // The cards panel fills everything below the top area, and the holder is sized to that
        // same height.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        lp.height = getHeight() - topHeight;

        cardsPanel.setLayoutParams(lp);

        cardsHolder.setup(lp.height);
    }

    @OnClick(R.id.banker_3pic_hint)
    @Optional
    public void banker3picHintClick(View v) {
        mBus.post(new EventShowHint(v, getContext().getString(R.string.super_threepictures_banker_3pic_hint)));
    }

    @OnClick(R.id.banker_pair_plus_hint)
    @Optional
    public void bankerPairPlusHintClick(View v) {
        mBus.post(new EventShowHint(v, getContext().getString(R.string.super_threepictures_banker_pair_plus_hint)));
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // After a commit every position 1 to 6 is opened, each through openCard's side-based
        // delay, and the squeeze card is hidden at once without the flip animation.
        for (int i = 1; i <= 6; ++i) {
            openCard(i);
        }
        hideSqueezeCard(0, false);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SuperThreepicturesTypes(), tableId, 11);
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        // Reads result, roundid, shoe, round and cards from the node; a missing key makes get
        // return null and the call fails.
        SuperThreepicturesResult result = new SuperThreepicturesResult(node.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        return result;
    }

    @Override
    public RoundResults<GameResult> createResults(Message message) {
        ObjectNode obj = message.content;
        RoundResults<GameResult> results = new RoundResults<>();
        results.table = message.tableId();
        results.value = new ArrayList<>();
        // Each element of the "value" array becomes one result through createResult and is handed
        // to results.head in array order.
        ArrayNode arr = (ArrayNode) obj.get("value");
        Iterator<JsonNode> elements = arr.iterator();
        while (elements.hasNext()) {
            results.head(createResult((ObjectNode) elements.next()));
        }
        return results;
    }

    @Override
    public void deal(final DealMessage message) {
        // Positions 1 to 5 arrive after 1800 ms; position 6 is placed with no delay.
        long delay = message.pos <= 5 ? 1800 : 0;
        long duration = 0;

        // For a finished round the card goes down at once with its points counted, whatever its
        // position.
        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(message.pos, message.card, 0);
            updateCardPoint(message.pos);
            cardsHolderPlayer.placeWithDelay(message.pos, message.card, 0);
            cardsHolderBanker.placeWithDelay(message.pos, message.card, 0);
        } else {
            cardsHolder.placeWithDelay(message.pos, message.card, delay);
            cardsHolderPlayer.placeWithDelay(message.pos, message.card, delay);
            cardsHolderBanker.placeWithDelay(message.pos, message.card, delay);
            // Positions 5 and 6 stay face down and score nothing until revealCard opens them;
            // positions 1 to 4 are scored as soon as they are placed.
            if (message.pos >= 5) {
                cardsHolder.coverup(message.pos);
                cardsHolderPlayer.coverup(message.pos);
                cardsHolderBanker.coverup(message.pos);
            } else {
                updateCardPoint(message.pos);
            }
            duration = delay;
        }
        // The swipe sound is timed to the placement delay, which is 0 for a finished round.
        if (isNewGameStarted) {
            CommonUtils.playCardSwipeSound(duration, handler);
        }
    }

    @Override
    public void enter() {
        super.enter();
        if (Configuration.landscapeOrientation(getContext())) {
            setupBetAreaFullWidthLandscape();
            zoomVideo();
        } else {
            setupPortraitLayout();
        }
        blinkView(btnSqueeze);
        setupVideoBackground();
    }

    @Override
    public void exit() {
        super.exit();
        // squeezeCard and the holders are nulled here, which is why the delayed runnables in
        // hideSqueezeCard and revealCard check isGameExit before touching views.
        if (squeezeCard != null) {
            squeezeCard.exit();
        }
        squeezeCard = null;

        bankerCounter = null;
        playerCounter = null;
        summary = null;
        cardsPanel = null;
        cardsHolder = null;
        cardsHolderPlayer = null;
        cardsHolderBanker = null;
        // Pairs with the register call in the constructor so this view stops getting bus events.
        mBus.unregister(this);
    }


    protected PointCounter getPointCounter(int pos) {
        // Even positions map to the banker counter and odd ones to the player, e.g. 6 to banker
        // and 5 to player.
        return pos % 2 == 0 ? bankerCounter : playerCounter;
    }

    protected void hideSqueezeCard(long delay, boolean flip) {
        // With flip the card animates open at curl speed 20; the views are hidden only after the
        // delay, e.g. 1000 ms from openCardEvent.
        if (flip) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    squeezeCard.setVisibility(View.GONE);
                    layoutManualSqueeze.setVisibility(View.GONE);
                    viewSqueeze.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    @Override
    public void init() {
        super.init();
        resetCounter();
    }

    protected boolean isEnableSqueeze() {
        // Returns true in every case; its work is the side effects on haveBet and squeezeCardType.
        BigDecimal b = new BigDecimal(0);
        BigDecimal p = new BigDecimal(0);

        for (int index = 1; index <= 3; index++) {
            BigDecimal amount = mActionsManager.placedAmount("B" + index);
            b = b.add(amount);
        }

        for (int index = 1; index <= 3; index++) {
            BigDecimal amount = mActionsManager.placedAmount("P" + index);
            p = p.add(amount);
        }

        if (b.compareTo(BigDecimal.ZERO) <= 0 && p.compareTo(BigDecimal.ZERO) <= 0) {
            haveBet = false;
        } else {
            haveBet = true;
        }

        // A tie in stakes, including no bets at all, picks "p"; e.g. banker 50 against player 50
        // gives "p", banker 60 against player 50 gives "b".
        squeezeCardType = b.compareTo(p) > 0 ? "b" : "p";

        return true;
    }

    @Override
    public void newShoeFromInfo() {
        // In portrait a new shoe clears the trends panel by showing an empty result list for this
        // table.
        if (!Configuration.landscapeOrientation())
        {
            RoundResults<GameResult> results = new RoundResults<>();
            results.table = gameInfo.tableId;
            results.value = new ArrayList<>();
            trendsPanel.show(results);
        }
    }

    private View.OnTouchListener clickToggleSqueezeListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The toggle fires only on ACTION_UP, and returning true consumes every touch event so
            // the button gets no separate click.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mPlayer.manualSqueeze = !mPlayer.manualSqueeze;
                updateSqueezeIcon(mPlayer.manualSqueeze);
            }
            return true;
        }
    };

    protected void nextSqueezeCard() {
        // Squeeze card 6 for banker, card 5 for player; 0 when none applies
        int index = 0;
        // Banker squeezes card 6 and player card 5 only if that card has been dealt; otherwise
        // index stays 0 and showSqueezeCard is given position 0.
        if (squeezeCardType == "b" && cardsHolder.exist(6)) {
            index = 6;
        } else if (squeezeCardType == "p" && cardsHolder.exist(5)) {
            index = 5;
        }
        showSqueezeCard(index);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bet area's layout is re-initialised on every layout pass of this view.
        ba.initLayout(0, 0, false);
    }

    @OnClick(R.id.ic_logo)
    public void onLogoClick(View v) {
        mBus.post(new EventShowPayout(v));
    }

    protected void openCard(final int pos) {
        if (cardsHolder.exist(pos)) {
            long delay = 0;
            // Cards of the side in squeezeCardType open at once and the other side's cards open
            // 1500 ms later; e.g. with "b" position 4 opens immediately and position 3 after 1500
            // ms.
            if (pos == 2 || pos == 4 || pos == 6) {
                delay = squeezeCardType == "b" ? 0 : 1500;
            } else {
                delay = squeezeCardType == "b" ? 1500 : 0;
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(pos);
                }
            }, delay);
        }
    }

    @Subscribe
    public void openCardEvent(EventOpenCard event) {
        // Fired when the squeezed card is opened; the card is revealed and the squeeze view flips
        // away and hides after 1000 ms.
        revealCard(event.getPos());
        hideSqueezeCard(1000, true);
    }

    @OnClick(R.id.player_3pic_hint)
    @Optional
    public void player3picHintClick(View v) {
        mBus.post(new EventShowHint(v, getContext().getString(R.string.super_threepictures_player_3pic_hint)));
    }

    @OnClick(R.id.player_pair_plus_hint)
    @Optional
    public void playerPairPlusHintClick(View v) {
        mBus.post(new EventShowHint(v, getContext().getString(R.string.super_threepictures_player_pair_plus_hint)));
    }

    @Override
    public void resetCounter() {
        // Clears both counters and all three holders so a new round starts with no cards or
        // points.
        bankerCounter.reset();
        playerCounter.reset();
        cardsHolder.reset();
        cardsHolderPlayer.reset();
        cardsHolderBanker.reset();
    }

    protected void revealCard(int pos) {
        if (isGameExit) {
            return;
        }
        if (cardsHolder.exist(pos)) {
            // The covered check comes before open, which uncovers the card, so the sound plays
            // only for a card that really turns over and only in a game started live.
            if (isNewGameStarted && cardsHolder.isCovered(pos))
            {
                CommonUtils.playCardSwipeSound(0, handler);
            }
            cardsHolder.open(pos);
            // Points for positions 5 and 6 are counted here because deal skips them while they are
            // face down.
            updateCardPoint(pos);
            cardsHolderPlayer.open(pos);
            cardsHolderBanker.open(pos);
        }
    }

    @Override
    protected void setupBetAreas() {
        ba = (SuperThreepicturesBetArea) betArea;
        setupBetArea();
    }

    protected void setupPortraitLayout() {
        int topHeight = 0;
        int videoHeight = 0;

        // topHeight adds the summary, trends panel, bottom padding and, on long screens, the
        // good-road placeholder; whatever height is left after the video goes to the bet area.
        topHeight += summary.getHeight();
        topHeight += trendsPanel.getHeight();
        topHeight += getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

        if (Configuration.isLongHeightScreen(getContext())) {
            topHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // Video height is 0.6875 of its width, e.g. 1080 px wide gives 742 px, which leaves
        // getHeight() minus topHeight minus 742 for scaleBetAreaFullWidth.
        videoHeight = (int) ((float) videoPlayer.getWidth() * 0.6875f);

        int r = getHeight() - (topHeight + videoHeight);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        lp.height = videoHeight;
        Space spaceVideo = (Space) findViewById(R.id.video_placeholder);
        if (spaceVideo != null) {
            spaceVideo.setLayoutParams(lp);
        }

        // The viewport is larger than the view, 1.3 times the width and 1.05 times the height
        // (1404 by 779 for a 1080 by 742 video), so the stream is cropped to its top left.
        int w = (int) (videoPlayer.getWidth() * 1.3f);
        int h = (int) (videoHeight * 1.05f);
        videoPlayer.setViewport(0, 0, w, h);
        videoPlayer.setLayoutParams(lp);

        RelativeLayout.LayoutParams lpCards = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        // The cards panel gets the video's height so cards overlay the same area.
        lpCards.height = videoHeight;
        cardsPanel.setLayoutParams(lpCards);

        cardsHolder.setup(videoHeight);
        scaleBetAreaFullWidth(r);
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_super3pictures_video));
    }

    @Override
    public void showActiondown(Message message) {
        ObjectNode obj = message.content;
        int tick = obj.get("tick").getIntValue();
        // Only a tick above the stored maximum runs the squeeze set-up, so it runs once per
        // countdown; e.g. ticks 10, 9, 8 trigger it only at 10, and a first tick of 1 sets the max
        // but shows no squeeze card.
        if (tick > actionTimerMax) {
            actionTimerMax = tick;
            enableSqueeze = isEnableSqueeze();
            if (enableSqueeze) {
                if (tick >= 2) {
                    nextSqueezeCard();
                }
            }
        }
        // At zero or below the countdown ends: the state resets, all six cards open and the
        // squeeze view flips away after 1000 ms.
        if (tick <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;
            for (int i = 1; i <= 6; i++) {
                openCard(i);
            }
            hideSqueezeCard(1000, true);
        }
        CommonUtils.setCountDownTimer(tvSqueezeCountDown, tick);
    }

    protected void showSqueezeCard(int pos) {
        // Nothing is shown for a position not yet dealt or when the squeeze is off, so position 0
        // from nextSqueezeCard normally does nothing.
        if (cardsHolder.exist(pos) && enableSqueeze == true) {
            String code = cardsHolder.getCardCode(pos).toLowerCase();
            String number = String.valueOf(code.charAt(0));
            String type = String.valueOf(code.charAt(1));
            // The drawable name is the card code's second character, with "t" turned into "10",
            // followed by its first character; getIdentifier returns 0 when no drawable has that
            // name.
            String card = String.format("full_card_large_%s%s", (type.equals("t") ? "10" : type), number);
            int cardResource = getResources().getIdentifier(card, "drawable", getContext().getPackageName());
            // The curl runs by itself when the player has no bet or manual squeeze is off; manual
            // squeeze uses curl speed 20 and the automatic one speed 2.
            enableAutoSqueeze = (!haveBet || !mPlayer.manualSqueeze) ? true : false;
            squeezeCard.setCoverView(enableAutoSqueeze);
            squeezeCard.setCurlView(cardResource, pos);
            squeezeCard.SetCurlSpeed((!enableAutoSqueeze) ? 20 : 2);
            squeezeCard.SetInitialEdgeOffset(0);
            // Reset comes after the card and speed are set and before the views are shown, so the
            // curl starts from the new card's initial edge.
            squeezeCard.reset();
            squeezeCard.setVisibility(View.VISIBLE);
            btnSqueeze.setVisibility(View.VISIBLE);
            viewSqueeze.setVisibility(View.VISIBLE);
            layoutManualSqueeze.setVisibility(View.VISIBLE);
            if (enableAutoSqueeze) {
                squeezeCard.autoSqueeze();
            }
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> result) {
        RoundResults<GameResult> results = new RoundResults<>();
        results.table = result.table;
        results.value = new ArrayList<>();
        // Walks from the newest result backwards, keeping those from the current shoe, and stops
        // after the first round-1 result so earlier shoes are left out.
        for (int i = result.value.size() - 1; i >= 0; --i) {
            SuperThreepicturesResult re = (SuperThreepicturesResult) result.value.get(i);
            if (re.shoe == gameInfo.shoeIndex) {
                results.head(result.value.get(i));
            }

            if (re.round == 1) {
                break;
            }
        }
        trendsPanel.show(results);
    }

    @Override
    public void squeezeRollbackSucceed(Message msg) {
        showToast("Error in card dealing, resetting now...");
        int start = 1;
        int pos = msg.content.get("pos").getIntValue();
        // A positive pos clears from pos + 1 onward; 0 or less clears every position from 1.
        if (pos > 0) {
            // means need reset from pos
            start += pos;
        }
        for (int i = start; i <= 6; ++i) {
            // When clearing starts at 3, position 2 is removed in place of 3; e.g. pos 2 removes
            // positions 2, 4, 5 and 6 and keeps 3.
            int index = (start == 3 && i == 3) ? 2 : i;
            getPointCounter(index).remove(index);
            cardsHolder.remove(index);
            cardsHolderPlayer.remove(index);
            cardsHolderBanker.remove(index);
        }
        hideSqueezeCard(0, false);
    }

    @Override
    public void startBet() {
        super.startBet();
        // Each betting phase clears the squeeze choice, hides the squeeze view and turns off
        // squeeze and bet flags, so nothing carries over from the last round.
        squeezeCardType = "";
        hideSqueezeCard(0, false);
        enableSqueeze = false;
        enableAutoSqueeze = false;
        haveBet = false;
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        super.toggleVideo(showVideo);
        // With video shown the cards panel is hidden and the smaller bet-area holders show the
        // cards instead, and the reverse without video.
        cardsPanel.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
        cardsHolderPlayer.setVisibility(showVideo ? View.VISIBLE : View.INVISIBLE);
        cardsHolderBanker.setVisibility(showVideo ? View.VISIBLE : View.INVISIBLE);
    }

    protected void updateCardPoint(int pos) {
        String code = cardsHolder.getCardCode(pos);
        // An empty code means no card at that position, so no points are placed.
        if (!code.equals("")) {
            getPointCounter(pos).place(pos, new Card(code).getValue(), false);
        }
    }

    @Override
    protected void updatePool(float playerStakes, float bankerStakes) {
        // Returns early while any pool view is missing.
        if (playerPoolMeter == null || bankerPoolMeter == null || playerPoolAmount == null || bankerPoolAmount == null) {
            return;
        }

        float total = playerStakes + bankerStakes;
        // Each side's share is rounded to a whole percent, e.g. player 300 and banker 100 give 75
        // and 25; the banker meter gets a negative progress of -25.
        int playerPercentage = Math.round((playerStakes / total) * 100);
        int bankerPercentage = Math.round((bankerStakes / total) * 100);

        playerPoolMeter.setProgress(playerPercentage);
        playerPoolMeter.setText(playerPercentage + "%");
        bankerPoolMeter.setProgress(-1 * bankerPercentage);
        bankerPoolMeter.setText(bankerPercentage + "%");

        playerPoolAmount.setText(currencyFormatK(playerStakes));
        bankerPoolAmount.setText(currencyFormatK(bankerStakes));
    }

    protected void updateSqueezeIcon(boolean autoSqueeze) {
        // A true flag shows the squeeze-off image and false the squeeze-on image; it is called
        // with mPlayer.manualSqueeze.
        btnSqueeze.setImageResource(autoSqueeze ? R.drawable.btn_manual_squeeze_off : R.drawable.btn_manual_squeeze_on);
    }

    @Override
    public void clearCard(ClearCardMessage message) { }

    @Override
    protected String getBankerBetType() {
        // The first of the three banker bet codes summed in isEnableSqueeze.
        return "B1";
    }

    @Override
    protected String getPlayerBetType() {
        // The first of the three player bet codes summed in isEnableSqueeze.
        return "P1";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_super_threepictures;
    }
}
