/*
 * Drives one baccarat table view on top of Game. It builds the table's GameInfo, sizes the video,
 * cards and bet areas for landscape or portrait, and routes dealt and cleared cards to a banker or
 * player point counter and three card holders. After round 60 it blocks three groups of bet types,
 * both for new clicks and for rebets. When opposite betting is enabled during START_BET, a stake
 * on only one of banker or player disables the other side and narrows the accepted bet list.
 * exit() nulls the card views, and toggleVideo and updatePool return early when their views are
 * null.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BaccaratBetArea;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.events.EventShowSoundSetting;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class BaccaratGame extends Game {

  /**
   * Multipliers for the video viewport in setupPortraitLayout. For example, a 1000 px wide player
   * gets a 1300 px wide viewport.
   */
  protected float videoScaleWidth = 1.3f;
  protected float videoScaleHeight = 1.01f;

  @BindView(R.id.pool_meter_player) public DonutProgress playerPoolMeter;
  @BindView(R.id.pool_meter_banker) public DonutProgress bankerPoolMeter;
  @BindView(R.id.pool_amount_player) public TextView playerPoolAmount;
  @BindView(R.id.pool_amount_banker) public TextView bankerPoolAmount;
  @BindView(R.id.banker_counter) public PointCounter bankerCounter;
  @BindView(R.id.player_counter) public PointCounter playerCounter;
  @BindView(R.id.summary) public Summary summary;
  @BindView(R.id.cards_panel) public RelativeLayout cardsPanel;
  @BindView(R.id.cards_holder) public FullCardsHolder cardsHolder;

  @BindView(R.id.card_holder_player) BetareaCardsHolder cardsHolderPlayer;
  @BindView(R.id.card_holder_banker) BetareaCardsHolder cardsHolderBanker;

  public BaccaratGame(Context context, int tableId) {
    super(context, tableId);
  }

  /**
   * Rejects a rebet action only when the round index is above 60, its type is in one of three
   * blocked groups and its amount is positive; each group has its own toast. Zero amounts, other
   * types and rounds up to 60 return true.
   */
  @Override protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
    final String type = action.type;
    // The test is strict, so round 60 still passes and round 61 is blocked.
    if (gameInfo.roundIndex > 60
        && (type.equals("4") || type.equals("5"))) {
      if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
        showToast(getContext().getString(R.string.baccarat_pairs_not_available));
        return false;
      }
    } else if (gameInfo.roundIndex > 60
        && (type.equals("8")
        || type.equals("9")
        || type.equals("10")
        || type.equals("11"))) {
      if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
        showToast(getContext().getString(R.string.baccarat_natural_not_available));
        return false;
      }
    } else if (gameInfo.roundIndex > 60
        && type.equals("12")) {
      if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
        showToast(getContext().getString(R.string.baccarat_super6_not_available));
        return false;
      }
    }
    return true;
  }

  @Override protected void afterInitialize() {
    // On commission tables it hides the payout flag and shows the banker payout text. The flag is
    // looked up on this view in landscape and on the bet area in portrait, and either view may be
    // absent, hence the null checks.
    if (Configuration.isCommissionBaccarat(gameInfo.tableId)) {
      View flag = (Configuration.landscapeOrientation()) ? findViewById(R.id.payout_flag)
          : ba.findViewById(R.id.payout_flag);
      if (flag != null) flag.setVisibility(View.GONE);

      View payoutText = ba.findViewById(R.id.bet_banker_payout_text);
      if (payoutText != null) payoutText.setVisibility(View.VISIBLE);
    }

    if (Configuration.vietnameseSpeakTable(gameInfo.tableId)) {
      View vietnamese = findViewById(R.id.icon_vietnamese);
      if (vietnamese != null) {
        vietnamese.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The third argument is 1 for commission tables and 301 for all other tables.
   */
  @Override protected GameInfo createGameInfo(int tableId) {
    return new GameInfo(new BaccaratTypes(), tableId,
        Configuration.isCommissionBaccarat(tableId) ? 1 : 301);
  }

  @Override protected void afterSetupBetAreaFullWidthLandscape(int totalAvailableHeight) {
    RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
    // The cards panel takes whatever height the bet area leaves. For example, a 1080 px view with
    // 700 px for the bet area gives a 380 px panel, and the cards holder is set up to that same
    // height.
    params.height = getHeight() - totalAvailableHeight;
    cardsPanel.setLayoutParams(params);
    cardsHolder.setup(params.height);
  }

  /**
   * Runs only when opposite betting is on and betting is open. For example, banker 50 and player 0
   * disables PLAYER. If both sides or neither side hold a stake, the whole bet area is re-enabled.
   */
  @Override protected void checkToDisableOppositeBet() {
    if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
      BigDecimal banker = mActionsManager.placedAmount(BaccaratTypes.BANKER);
      BigDecimal player = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
      if (banker.compareTo(BigDecimal.ZERO) > 0
          && player.compareTo(BigDecimal.ZERO) == 0) {
        betArea.disable(BaccaratTypes.PLAYER);
      } else if (player.compareTo(BigDecimal.ZERO) > 0
          && banker.compareTo(BigDecimal.ZERO) == 0) {
        betArea.disable(BaccaratTypes.BANKER);
      } else {
        betArea.enable();
      }
    }
  }

  /**
   * The point counter is picked by position parity, and the card is removed from all three holders
   * so they stay consistent.
   */
  @Override public void clearCard(ClearCardMessage message) {
    getPointCounter(message.value).remove(message.value);
    cardsHolder.remove(message.value);
    cardsHolderPlayer.remove(message.value);
    cardsHolderBanker.remove(message.value);
  }

  /**
   * Each of the keys result, roundid, shoe, round and cards must be present, because asText or
   * asInt is called directly on what get returns.
   */
  @Override public GameResult createResult(ObjectNode data) {
    final BaccaratResult result = new BaccaratResult(data.get("result").asText());
    result.table = gameInfo.tableId;
    result.roundId = data.get("roundid").asInt();
    result.shoe = data.get("shoe").asInt();
    result.round = data.get("round").asInt();
    result.cards = data.get("cards").asText();
    return result;
  }

  @Override public void deal(final DealMessage message) {
    // The counter receives the capped card value, while the holders receive the raw card string.
    getPointCounter(message.pos).place(message.pos, getCardValue(new Card(message.card)), true);
    cardsHolder.place(message.pos, message.card, true);
    cardsHolderPlayer.place(message.pos, message.card, true);
    cardsHolderBanker.place(message.pos, message.card, true);
    // The swipe sound plays only for deals in a game started in this session, not for cards
    // replayed on entry.
    if (isNewGameStarted) {
      CommonUtils.playCardSwipeSound(4000L, handler);
    }
  }

  @Override public void enter() {
    super.enter();
    // The layout is chosen by orientation before the video background is set, and runs after
    // super.enter.
    if (Configuration.landscapeOrientation(getContext())) {
      setupBetAreaFullWidthLandscape();
    } else {
      setupPortraitLayout();
    }
    setupVideoBackground();
  }

  @Override public void exit() {
    // The card views are nulled after super.exit, so later calls must not reach them. toggleVideo
    // checks for this.
    super.exit();
    bankerCounter = null;
    playerCounter = null;
    summary = null;
    cardsPanel = null;
    cardsHolder = null;
    cardsHolderPlayer = null;
    cardsHolderBanker = null;
  }

  /**
   * Applies the same one-sided-stake test as checkToDisableOppositeBet. The returned list drops
   * only the opposite main side and keeps TIE, the pairs, SUPER6 and the four naturals. It returns
   * null when the option is off, betting is not open, or the stakes are not one-sided.
   */
  @Override protected ArrayList<String> getAcceptBets() {
    if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
      BigDecimal banker = mActionsManager.placedAmount(BaccaratTypes.BANKER);
      BigDecimal player = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
      if (banker.compareTo(BigDecimal.ZERO) > 0 && player.compareTo(BigDecimal.ZERO) == 0) {
        return new ArrayList<>(Arrays.asList(BaccaratTypes.BANKER, BaccaratTypes.TIE,
            BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6,
            BaccaratTypes.PLAYER_NATURAL8, BaccaratTypes.PLAYER_NATURAL9,
            BaccaratTypes.BANKER_NATURAL8, BaccaratTypes.BANKER_NATURAL9));
      }
      if (player.compareTo(BigDecimal.ZERO) > 0 && banker.compareTo(BigDecimal.ZERO) == 0) {
        return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.TIE,
            BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6,
            BaccaratTypes.PLAYER_NATURAL8, BaccaratTypes.PLAYER_NATURAL9,
            BaccaratTypes.BANKER_NATURAL8, BaccaratTypes.BANKER_NATURAL9));
      }
    }
    return null;
  }

  /**
   * Values above 10 count as 10, so 12 gives 10 and 7 stays 7.
   */
  protected int getCardValue(final Card card) {
    int value = card.getValue();
    if (value > 10) {
      value = 10;
    }
    return value;
  }

  // Even positions belong to the banker, odd ones to the player.
  protected PointCounter getPointCounter(int i) {
    // With Java's remainder, negative odd positions also give a nonzero result and go to the
    // player counter, for example -1 % 2 is -1.
    if (i % 2 == 0) {
      return bankerCounter;
    } else {
      return playerCounter;
    }
  }

  /**
   * Counters and holders are cleared right after the base initialisation.
   */
  @Override public void init() {
    super.init();
    resetCounter();
  }

  /**
   * Same round and type rules as the rebet check, but any click on a blocked type is refused
   * whatever the amount, and betOn is skipped. The ball highlight is cleared with an empty string
   * in every case.
   */
  @Override protected void onBetTypeClick(String type, ChipsPileSimple pile) {
    if (gameInfo.roundIndex > 60
        && (type.equals("4") || type.equals("5"))) {
      showToast(getContext().getString(R.string.baccarat_pairs_not_available));
    } else if (gameInfo.roundIndex > 60
        && (type.equals("8")
        || type.equals("9")
        || type.equals("10")
        || type.equals("11"))) {
      showToast(getContext().getString(R.string.baccarat_natural_not_available));
    } else if (gameInfo.roundIndex > 60
        && type.equals("12")) {
      showToast(getContext().getString(R.string.baccarat_super6_not_available));
    } else {
      betOn(type, pile);
    }
    ba.highlight_ball("");
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Optional @OnClick(R.id.icon_vietnamese) public void onIconVietnameseSpeakClicked(View view) {
    mBus.post(new EventShowSoundSetting());
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The bet area layout is recomputed on every layout pass, after the base class lays out its
    // children.
    ba.initLayout(0, 0, false);
  }

  @Optional @OnClick(2131297572) public void onSuper6HintClicked(View view) {
    mBus.post(new EventShowHint(view, getContext().getString(R.string.super98_super6_plus_hint)));
  }

  @Optional @OnClick(2131297573) public void onSuper6PayoutClicked(View view) {
    mBus.post(new EventShowPayout(view));
  }

  @Override public void resetCounter() {
    bankerCounter.reset();
    playerCounter.reset();
    cardsHolder.reset();
    cardsHolderPlayer.reset();
    cardsHolderBanker.reset();
  }

  @Override protected void setupBetAreas() {
    ba = (BaccaratBetArea) betArea;
    setupBetArea();
  }

  /**
   * Sums the summary, trends, bottom padding and, on long screens, the good-road placeholder. The
   * video is 0.6875 of the player width and the bet area gets the rest. For example, width 1080
   * gives video 742, and with height 1920 and 500 px of other content the bet area is 678.
   */
  protected void setupPortraitLayout() {
    int newBetAreaHeight = 0;
    newBetAreaHeight = newBetAreaHeight + summary.getHeight();
    newBetAreaHeight = newBetAreaHeight + trendsPanel.getHeight();
    newBetAreaHeight =
        newBetAreaHeight + getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

    if (Configuration.isLongHeightScreen(getContext())) {
      newBetAreaHeight = newBetAreaHeight + getContext().getResources()
          .getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
    }

    int videoHeight = (int) (0.6875f * videoPlayer.getWidth());
    int betAreaHeight = getHeight() - (newBetAreaHeight + videoHeight);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
    params.height = videoHeight;
    // The same params object is applied to the placeholder and the video player, so both get the
    // video height.
    final Space videoPlaceHolder = (Space) findViewById(R.id.video_placeholder_port);
    if (videoPlaceHolder != null) {
      videoPlaceHolder.setLayoutParams(params);
    }
    // For example, 1080 × 1.3 gives 1404 and 742 × 1.01 gives 749 after truncation, so the
    // viewport is larger than the view.
    int scaleWidth = (int) (videoPlayer.getWidth() * videoScaleWidth);
    int scaleHeight = (int) ((float) videoHeight * videoScaleHeight);
    videoPlayer.setViewport(0, 0, scaleWidth, scaleHeight);
    videoPlayer.setLayoutParams(params);
    // The cards panel is made as tall as the video.
    params = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
    params.height = videoHeight;
    cardsPanel.setLayoutParams(params);
    cardsHolder.setup(params.height);
    scaleBetAreaFullWidth(betAreaHeight);
  }

  protected void setupVideoBackground() {
    videoPlayer.updateLoadingBackground(
        getResources().getDrawable(R.drawable.table_background_baccarat_video_theme3));
  }

  @Override public void startBet() {
    super.startBet();
  }

  @Override protected void toggleVideo(boolean toShow) {
    super.toggleVideo(toShow);
    // This guard covers calls that arrive after exit has nulled the views.
    if (cardsPanel == null) return;

    // Showing video hides the central cards panel and shows the per-side holders; hiding video
    // does the reverse.
    cardsPanel.setVisibility(toShow ? View.INVISIBLE : View.VISIBLE);
    cardsHolderPlayer.setVisibility(toShow ? View.VISIBLE : View.INVISIBLE);
    cardsHolderBanker.setVisibility(toShow ? View.VISIBLE : View.INVISIBLE);
  }

  @Override protected void updatePool(final float yellowAmount, final float greenAmount) {
    if (playerPoolMeter == null
        || bankerPoolMeter == null
        || playerPoolAmount == null
        || bankerPoolAmount == null) {
      return;
    }

    // Each side is a rounded share of the total. For example, 300 and 100 give 75% and 25%. When
    // both are 0, the division gives NaN, Math.round returns 0 and both meters show 0%.
    final float total = yellowAmount + greenAmount;
    final int yellow = Math.round(yellowAmount / total * 100);
    final int green = Math.round(greenAmount / total * 100);
    playerPoolMeter.setProgress(yellow);
    playerPoolMeter.setText(yellow + "%");
    bankerPoolMeter.setProgress(green * -1);
    bankerPoolMeter.setText(green + "%");
    playerPoolAmount.setText(currencyFormatK(yellowAmount));
    bankerPoolAmount.setText(currencyFormatK(greenAmount));
  }

  @Override protected int getLayout() {
    return R.layout.fragment_baccarat;
  }
}
