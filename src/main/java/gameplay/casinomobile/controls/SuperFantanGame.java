/*
 * Runs one Super Fantan table view by turning server round messages into card, bead and dice
 * updates. Dealt cards go into a large holder and an optional small holder, and their codes feed
 * the bet area's bead panel. Cards are revealed on commit, on countdown end or on bus events, and
 * the fan value is then shown as a coloured bead label. A rising countdown tick can open a curl
 * squeeze view for card 5, and revealing card 5 through the bus then queues a squeeze of card 6.
 * The constructor registers on the Otto bus and exit unregisters it, and exit also nulls views, so
 * delayed runnables check isGameExit before touching them.
 */
package gameplay.casinomobile.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.SuperFantanBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.cards.fantan.FantanCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperFantanResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.SuperFantanTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.codehaus.jackson.node.ObjectNode;

public class SuperFantanGame extends Game{
    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;
    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;
    /**
     * Not bound by ButterKnife: afterInitialize looks these up by id and they stay null when the
     * layout lacks them, so every use checks for null first.
     */
    public FantanCardsHolder cardsHolderSmall;
    public RelativeLayout cardsPanelSmall;
    @BindView(R.id.container) public LinearLayout container;
    @BindView(R.id.video_placeholder) public Space videoPlaceholder;
    @BindView(R.id.betarea_placeholder) public Space betareaPlaceholder;
    @BindView(R.id.super98_dice) public ImageView dice;
    @BindView(R.id.super98_logo) public ImageView logo;

    @BindView(R.id.view_squeeze)
    public View viewSqueeze;
    @BindView(R.id.layout_manual_squeeze)
    LinearLayout layoutManualSqueeze;
    @BindView(R.id.squeeze_card)
    public CardCurlView squeezeCard;
    @BindView(R.id.tv_squeeze_count_down) TextView tvSqueezeCountDown;

    @BindView(R.id.tv_result) public TextView tvResult;
    @BindView(R.id.tv_result_full) public TextView tvResultFull;
    /**
     * Only ever reset to an empty string in startBet.
     */
    protected String squeezeCardType;
    private ResultsPanel resultsPanel;
    private SuperFantanBetArea fantanBa;
    /**
     * Highest countdown tick seen in the current countdown; a tick above it marks a new countdown,
     * and a tick of zero or less resets it to 0.
     */
    private int actionTimerMax = 0;
    /**
     * Read from isEnableSqueeze on each new countdown and cleared when the countdown ends or
     * betting starts; it gates both squeeze views.
     */
    private boolean enableSqueeze = false;
    @Inject Bus mBus;

    /**
     * The cast requires the context to be a BaseActivity. Bus registration here is undone in exit.
     */
    public SuperFantanGame(Context context, int displayOrder) {
        super(context, displayOrder);
        ((BaseActivity) context).inject(this);
        mBus.register(this);
    }

    private void hideResult() {
        if (tvResult != null) tvResult.setVisibility(INVISIBLE);
        if (tvResultFull != null) tvResultFull.setVisibility(INVISIBLE);
    }

    /**
     * Each placeholder and bet-area dimension is read into the opposite-named variable, so scale
     * is min(placeholder width / bet width, placeholder height / bet height). This fits the bet
     * area inside the placeholder while keeping its aspect ratio. Example: placeholder 800x400 and
     * bet area 1000x400 give min(0.8, 1.0) = 0.8. The pivot sits at the bottom centre, so
     * shrinking keeps the bottom edge in place. If any size is still zero before layout, scaling
     * and visibility are left untouched.
     */
    private void setupLandscapeLayout() {
        if (betareaPlaceholder != null && betArea != null) {
            float pHeight = betareaPlaceholder.getWidth();
            float pWidth = betareaPlaceholder.getHeight();
            float height = betArea.getWidth();
            float width = betArea.getHeight();
            if (pHeight != 0 && pWidth != 0 && width != 0 && height != 0) {
                betArea.setPivotX(height/2);
                betArea.setPivotY(width);
                float scale = Math.min(pHeight / height, pWidth / width);
                betArea.setScaleX(scale);
                betArea.setScaleY(scale);
                betArea.setVisibility(VISIBLE);
            }
        }
        Resources resources = getContext().getResources();
        int cardHeight = resources.getDimensionPixelOffset(R.dimen.sf_cards_panel_height);
        int video_width = videoPlaceholder.getWidth();
        int video_height = videoPlaceholder.getHeight();
        // Video is limited to 2:1, centered horizontally
        int max_width = video_height * 2;
        int margin = 0;
        if(video_width > max_width) {
            margin = (video_width - max_width)/2;
            video_width = max_width;
        }

        RelativeLayout.LayoutParams para1 = new RelativeLayout.LayoutParams(video_width, video_height);
        // Adds the container offset, the centring margin and the placeholder offset inside the
        // container.
        para1.leftMargin = container.getLeft() + margin + videoPlaceholder.getLeft();
        videoPlayer.setLayoutParams(para1);

        RelativeLayout.LayoutParams para2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, video_height);
        cardsPanel.setLayoutParams(para2);
        cardsHolder.setup(cardHeight);
    }

    /**
     * Any fan value outside 1 to 4 falls into the default branch, which shares case 1 and shows
     * "1". Example: fan 3 sets the label "3" on the bead 3 background in both result views.
     */
    private void showResult(GameResult result) {
        int value = ((SuperFantanResult) result).fan();
        int id = R.drawable.super_fantan_bead_1_bg;
        String label = "1";
        switch (value){
            default:
            case 1: id = R.drawable.super_fantan_bead_1_bg;label= "1"; break;
            case 2: id = R.drawable.super_fantan_bead_2_bg;label= "2"; break;
            case 3: id = R.drawable.super_fantan_bead_3_bg;label= "3"; break;
            case 4: id = R.drawable.super_fantan_bead_4_bg;label= "4"; break;
        }

        if (tvResult != null) {
            tvResult.setText(label);
            tvResult.setBackgroundResource(id);
            tvResult.setVisibility(VISIBLE);
        }
        if (tvResultFull != null) {
            tvResultFull.setText(label);
            tvResultFull.setBackgroundResource(id);
            tvResultFull.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void afterInitialize() {
        cardsPanelSmall = (RelativeLayout) findViewById(R.id.cards_panel_small);
        cardsHolderSmall = (FantanCardsHolder) findViewById(R.id.cards_holder_small);

        // Both holders get the same position list and no rotation, so a position number is set up
        // the same way in each.
        cardsHolder.setupPositionList(new ArrayList<>(Arrays.asList(5, 2, 3, 4, 1, 6)));
        cardsHolder.setupRotate(false);
        if(cardsHolderSmall != null) {
            cardsHolderSmall.setupPositionList(new ArrayList<>(Arrays.asList(5, 2, 3, 4, 1, 6)));
            cardsHolderSmall.setupRotate(false);
        }
    }

    /**
     * Opens all six positions (missing ones are skipped, and 5 and 6 are delayed by 1500 ms),
     * hides the squeeze view at once and shows the fan label.
     */
    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        for(int pos = 1; pos<=6; pos++) {
            openCard(pos);
        }
        hideSqueezeCard(0, false);
        showResult(result);
    }

    @Override
    protected GameInfo createGameInfo(int order) {
        return new GameInfo(new SuperFantanTypes(), order, 13);
    }

    /**
     * The result text is parsed by SuperFantanResult. Jackson's get returns null for an absent
     * field, so a message missing any of these fields throws here.
     */
    @Override
    public GameResult createResult(ObjectNode content) {
        FantanResult retval = new SuperFantanResult(content.get("result").asText());
        retval.table = gameInfo.tableId;
        retval.roundId = content.get("roundid").asInt();
        retval.shoe = content.get("shoe").asInt();
        retval.round = content.get("round").asInt();
        retval.cards = content.get("cards").asText();

        return retval;
    }

    /**
     * Positions up to 5 are placed after 1800 ms and position 6 at once. Once the round is FINISH,
     * every card is placed at once and counted on the bead panel. During a live round, positions 5
     * and 6 are covered and counted only when revealCard opens them, while 1 to 4 are counted
     * right away. The swipe sound reuses the same delay so that it lines up with the placement.
     */
    @Override
    public void deal(DealMessage message) {
        long delay = 0;
        if (message.pos <= 5) delay = 1800;
        if (gameInfo.status == GameInfo.FINISH) {
            delay = 0;
            cardsHolder.placeWithDelay(message.pos, message.card, 0);
            updateCardPoint(message.pos);
            if(cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, 0);
            }
        } else {
            cardsHolder.placeWithDelay(message.pos, message.card, delay);
            if (message.pos >= 5) {
                cardsHolder.coverup(message.pos);
            } else {
                updateCardPoint(message.pos);
            }
            if(cardsHolderSmall != null) {
                cardsHolderSmall.placeWithDelay(message.pos, message.card, delay);
                if (message.pos >= 5) {
                    cardsHolderSmall.coverup(message.pos);
                }
            }
        }
        // Only play sound for latest round
        if(isNewGameStarted) CommonUtils.playCardSwipeSound(delay, handler);
    }

    /**
     * Layout is rebuilt for the current orientation on every enter, and the squeeze view is hidden
     * unless squeeze is already on.
     */
    @Override
    public void enter() {
        super.enter();
        if(Configuration.landscapeOrientation()) {
            setupLandscapeLayout();
        }else{
            setupPortraitLayout();
        }
        if(!enableSqueeze && squeezeCard != null) {
            hideSqueezeCard(0, false);
        }
        setupVideoBackground();
    }
    /**
     * After this the views are null. Runnables that are still pending rely on their isGameExit
     * checks.
     */
    @Override
    public void exit() {
        super.exit();
        removeCallbacks(null);
        if(squeezeCard != null) {
            squeezeCard.exit();
        }
        logo = null;
        dice = null;
        cardsPanelSmall = null;
        cardsHolderSmall = null;
        cardsPanel =null;
        squeezeCard = null;
        cardsHolder = null;
        summary = null;
        mBus.unregister(this);
    }

    /**
     * With auto set, the card flips at curl speed 20 (the squeeze uses 5) and the hide waits for
     * delay so the flip can play. The auto path touches squeezeCard at once, so it must be
     * non-null then.
     */
    protected void hideSqueezeCard(long delay, boolean auto) {
        if(auto) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isGameExit) {
                    squeezeCard.setVisibility(View.GONE);
                    viewSqueeze.setVisibility(View.GONE);
                    layoutManualSqueeze.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    /**
     * Uses fantanBa, which setupBetAreas assigns. Passing -1 to showPowerup hides the dice.
     */
    @Override
    public void init() {
        super.init();
        fantanBa.beadPanel.init();
        resetCounter();
        showPowerup(-1);
    }

    /**
     * Re-initialises the bet area layout on every layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);
        ba.initLayout(0, 0, false);
    }

    @OnClick(R.id.super98_logo)
    public void onLogoClick(View view) {
        mBus.post(new EventShowPayout(view));
    }

    /**
     * Positions 5 and 6 reveal 1500 ms later; the others are posted with zero delay. Positions
     * with no card are skipped.
     */
    protected void openCard(int pos) {
        if(cardsHolder.exist(pos)) {
            long delay = 0;
            if ((pos == 5) || (pos == 6)) {
                delay = 1500;
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    revealCard(pos);
                }
            }, delay);
        }
    }
    /**
     * Reveals the card, then auto-flips and hides the squeeze view after 1000 ms. After card 5,
     * the card 6 squeeze is posted at 1500 ms so it comes after that hide.
     */
    @Subscribe
    public void openCardEvent(EventOpenCard cardEvent) {
        revealCard(cardEvent.getPos());
        hideSqueezeCard(1000, true);
        if(enableSqueeze && cardEvent.getPos() == 5) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        showSqueezeCard(6);
                    }}}, 1500);
        }
    }

    /**
     * Clears both holders, the bead panel and the bet-area marker for a new round.
     */
    @Override
    public void resetCounter() {
        cardsHolder.reset();
        if(cardsHolderSmall != null) {
            cardsHolderSmall.reset();
        }
        fantanBa.beadPanel.clear();
        fantanBa.hide_marker();
    }

    /**
     * The swipe sound plays only for a covered card in a live round, so cards that are already
     * face-up stay silent. The small holder is opened only if it holds the card.
     */
    protected void revealCard(int pos) {
        if(isGameExit) return;
        if (cardsHolder.exist(pos)) {
            if(isNewGameStarted) {
                if(cardsHolder.isCovered(pos)) {
                    CommonUtils.playCardSwipeSound(0, handler);
                }
            }
            cardsHolder.open(pos);
            updateCardPoint(pos);
            if(cardsHolderSmall != null && cardsHolderSmall.exist(pos)) cardsHolderSmall.open(pos);
        }
    }

    @Override
    public void setGameInfo(GameInfo info) {
        super.setGameInfo(info);
        if(resultsPanel!=null) {
            resultsPanel.setGameInfo(info);
        }
    }

    /**
     * ba and fantanBa refer to the same object, so betArea must be a SuperFantanBetArea or the
     * casts throw.
     */
    @Override
    protected void setupBetAreas() {
        ba = (SuperFantanBetArea)betArea;
        fantanBa = (SuperFantanBetArea)betArea;
        setupBetArea();
    }

    /**
     * Registers a chips pile for each bet type. For Super Fantan bet shapes, a touch on or beyond
     * the bitmap edges, or on a pixel whose value is 0, returns false and so places no bet.
     * ACTION_DOWN highlights the ball and ACTION_UP bets and clears it. Any other accepted action
     * is consumed with no change.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setupBetListener(final String typeName, final ImageView view) {
        final ChipsPileSimple chipsPile = new ChipsPileSimple(view, ba);
        mActionsManager.registerSimple(typeName, chipsPile);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Ignore touches outside the bitmap or on its transparent pixels
                if(SuperFantanTypes.isSuperFanTanBets(typeName)) {
                    Bitmap bm = CommonUtils.getBitmapFromImageViewBet(v);
                    if(bm != null){
                        int touchedX = (int)event.getX();
                        int touchedY = (int)event.getY();
                        if (event.getX() >= bm.getWidth() ||
                                event.getY() >= bm.getHeight() ||
                                event.getX() <= 0 ||
                                event.getY() <= 0 ||
                                bm.getPixel(touchedX, touchedY) == 0) {
                            return false;
                        }
                    }
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    betOn(typeName, chipsPile);
                    ba.highlight_ball("");// Clear Highlight
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);// Highlight
                }
                return true;
            }
        });
    }

    /**
     * Reserves height for the summary, the trends panel and the padding, plus the good-road
     * placeholder on tall screens. The video height is 0.6875 of its width, so 1080 gives 742
     * (742.5 truncated). The bet area is scaled into what is left. The viewport is enlarged to
     * 1.3x width and 1.05x height, and the cards panel matches the video height.
     */
    protected void setupPortraitLayout() {
        int height = 0;
        height += summary.getHeight() + trendsPanel.getHeight() + getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);
        if(Configuration.isLongHeightScreen(getContext())) {
            height += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        int video_height = (int) (videoPlayer.getWidth() * 0.6875f);
        int bheight = getHeight() - (height + video_height);

        RelativeLayout.LayoutParams para1 = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        para1.height = video_height;

        Space videoPlacehoderVideoAreaPort = (Space)findViewById(R.id.video_placeholder_port);
        if(videoPlacehoderVideoAreaPort!=null)videoPlacehoderVideoAreaPort.setLayoutParams(para1);
        videoPlayer.setViewport(0, 0, (int)(videoPlayer.getWidth()*1.3f), (int)(video_height*1.05f));
        videoPlayer.setLayoutParams(para1);

        RelativeLayout.LayoutParams para2 = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        para2.height = video_height;

        cardsPanel.setLayoutParams(para2);
        cardsHolder.setup(video_height);

        scaleBetAreaFullWidth(bheight);
    }

    @Override
    protected void setupSummary() {
        summary = (Summary) findViewById(R.id.summary);
    }

    /**
     * Landscape finds a trends panel and a results panel. Portrait uses a row results panel and
     * leaves resultsPanel null.
     */
    @Override
    protected void setupTrendsPanel() {
        if(Configuration.landscapeOrientation(getContext())) {
            trendsPanel = (TrendsPanel)findViewById(R.id.trends_panel);
            resultsPanel = (ResultsPanel)findViewById(R.id.result_panel);
        } else {
            trendsPanel = (RowResultsPanel)findViewById(R.id.trends_panel);
        }
    }

    protected void setupVideoBackground() {
        final Resources res = getResources();
        final Drawable background = res.getDrawable(R.drawable.table_background_superfantan_land);
        videoPlayer.updateLoadingBackground(background);
    }

    /**
     * A tick above actionTimerMax starts a new countdown: it re-reads isEnableSqueeze and squeezes
     * card 5 if at least 2 ticks remain. Example: ticks 10, 9 and so on act on 10 only, since 9 is
     * not above 10. A tick of zero or less resets the state, opens all cards and auto-hides the
     * squeeze after 1000 ms. The on-screen timer gets every tick.
     */
    @Override
    public void showActiondown(Message message) {
        int value = message.content.get("tick").getIntValue();
        if(value > actionTimerMax) {
            // Check if enable squeeze card :
            actionTimerMax = value;
            enableSqueeze = isEnableSqueeze();
            if(enableSqueeze && value >=2) {
                showSqueezeCard(5);
            }
        }
        if(value <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;
            for (int pos = 1; pos <= 6; pos++) {
                openCard(pos);
            }
            hideSqueezeCard(1000, true);
        }
        CommonUtils.setCountDownTimer(tvSqueezeCountDown, value);
    }

    /**
     * Left empty: cards are cleared through resetCounter.
     */
    @Override
    public void clearCard(ClearCardMessage message) {}

    /**
     * Values outside 1 to 12, such as the -1 used by init and startBet, hide the dice after the
     * payout and logo are reset. Other values load the drawable named colordice_dice plus the
     * value. Values 8 and 9 also show the payout, select the logo and play the dice sound. Sounds
     * are skipped while the good road is showing.
     */
    @Override
    public void showPowerup(int value) {
        logo.setSelected(false);
        ba.showPayout(false);
        if(value < 1 || value > 12) {
            dice.setVisibility(INVISIBLE);
            return;
        }
        int id = getResources().getIdentifier("colordice_dice"+value, "drawable", getContext().getPackageName());
        dice.setImageResource(id);
        dice.setVisibility(VISIBLE);

        dice.getTop();

        if(value ==8|| value ==9) {
            if(!Configuration.isGoodRoadShowing()) {
                SoundManager.play(R.raw.sfx_super98_dice);
            }
            ba.showPayout(true);
            logo.setSelected(true);
        } else {
            if(!Configuration.isGoodRoadShowing()) {
                SoundManager.play(R.raw.sfx_super98);
            }
        }
    }

    /**
     * Does nothing without a holder, without a card at pos, or while squeeze is off. The
     * lowercased code's first character becomes the drawable suffix and its second the value, with
     * t mapped to 10. Example: "ST" becomes full_card_large_10s. A code shorter than two
     * characters throws. The card starts covered, curls at speed 5 and auto-squeezes, with the
     * manual controls shown.
     */
    protected void showSqueezeCard(int pos) {
        if(cardsHolder == null) return;
        if(!cardsHolder.exist(pos)) return;
        if(!enableSqueeze) return;

        String type = cardsHolder.getCardCode(pos);
        type = type.toLowerCase();
        String strType = String.valueOf(type.charAt(0));
        String strValue = String.valueOf(type.charAt(1));
        if(strValue.equals("t")) strValue = "10";//t: 10 in files
        String id = String.format("full_card_large_%s%s", strValue, strType);

        Resources res = getResources();
        int resID = res.getIdentifier(id, "drawable", getContext().getPackageName());
        squeezeCard.setCoverView(true);
        squeezeCard.setCurlView(resID, pos);
        squeezeCard.SetCurlSpeed(5);
        squeezeCard.SetInitialEdgeOffset(0);
        squeezeCard.reset();
        squeezeCard.setVisibility(View.VISIBLE);
        viewSqueeze.setVisibility(View.VISIBLE);
        squeezeCard.autoSqueeze();
        layoutManualSqueeze.setVisibility(View.VISIBLE);
    }

    /**
     * trendsResults keeps the first 15 results in the given order and goes to the portrait panel
     * and the results panel. subResults scans from index 0, passes results from the current shoe
     * to head, and stops after the first round-1 entry, which is included. Landscape shows
     * subResults. Each result must be a SuperFantanResult or the cast throws.
     */
    @Override
    public void showTrends(RoundResults<GameResult> results) {
        RoundResults<GameResult> subResults = new RoundResults<>();
        subResults.table = results.table;
        subResults.value = new ArrayList<GameResult>();
        RoundResults<GameResult> trendsResults = new RoundResults<>();
        trendsResults.table = results.table;
        trendsResults.value = new ArrayList<GameResult>();

        // At most the first 15 results
        int size = results.value.size() <= 15 ? results.value.size() : 15;
        for(int i = 0; i < size; i++) {
            trendsResults.add(results.value.get(i));
        }
        // Results of the current shoe, back to its first round
        for(int i = 0; i < results.value.size(); i++) {
            FantanResult value = (SuperFantanResult)results.value.get(i);
            if (value.shoe == gameInfo.shoeIndex) {
                subResults.head(results.value.get(i));
            }
            if (value.round == 1) break;
        }
        if(Configuration.landscapeOrientation()) {
            trendsPanel.show(subResults);
        } else {
            trendsPanel.show(trendsResults);
        }
        if(resultsPanel!=null) {
            resultsPanel.show(trendsResults);
        }
    }

    /**
     * Removes every position after the reported one from the bead panel and both holders. Example:
     * pos 4 removes 5 and 6, and pos 0 or below removes 1 to 6. With pos 2, the loop runs from 3
     * but removes position 2 in place of 3, then 4 to 6.
     */
    @Override
    public void squeezeRollbackSucceed(Message result) {
        showToast("Error in card dealing, resetting now...");
        int startPos = 1;
        int rollbackPos = result.content.get("pos").getIntValue();
        if (rollbackPos > 0) {
            startPos = rollbackPos + 1;
        }

        for (int pos = startPos; pos <= 6; pos++) {
            int pos2 = pos;
            if (startPos == 3 && pos == 3) {
                pos2 = 2;
            }
            fantanBa.beadPanel.remove(pos2);
            cardsHolder.remove(pos2);
            if(cardsHolderSmall != null) cardsHolderSmall.remove(pos2);
        }
        hideSqueezeCard(0, false);
    }

    /**
     * Clears the squeeze state, the dice and the result labels for the new round.
     */
    @Override
    public void startBet() {
        super.startBet();
        squeezeCardType = "";
        hideSqueezeCard(0, false);
        enableSqueeze = false;
        showPowerup(-1);
        hideResult();
    }

    /**
     * The large cards panel shows only while the video is hidden, and the small one only while it
     * is shown.
     */
    @Override
    protected void toggleVideo(boolean show) {
        super.toggleVideo(show);
        cardsPanel.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if(cardsPanelSmall != null) cardsPanelSmall.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Empty card codes are skipped; otherwise the position and code are added to the bead panel.
     */
    protected void updateCardPoint(int pos) {
        String type = cardsHolder.getCardCode(pos);
        if (!type.equals("")) {
            fantanBa.beadPanel.add(pos, type);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_super_fantan;
    }

    /**
     * Always true here. It is read at the start of each countdown, and since it is protected and
     * not final, subclasses can override it.
     */
    protected boolean isEnableSqueeze(){
        return true;
    }
}
