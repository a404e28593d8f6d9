/*
 * Drives a xoc dia table view. It turns server messages into XocDiaResult objects, shows four dice
 * coloured by the red count once a commit succeeds, and draws odd and even pool meters. Each
 * payout area posts a hint event on the bus. The layout is sized on enter: landscape zooms the
 * video, and portrait splits the screen height between the top panels, the video and the bet area.
 * init zeroes the pool and hides the dice through resetCounter, and exit drops the summary and
 * card panel references.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.XocDiaBetArea;
import gameplay.casinomobile.controls.payout.HintPopup;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowSoundSetting;
import gameplay.casinomobile.games.XocDiaTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.node.ObjectNode;

public class XocDiaGame extends Game {
  @BindView(R.id.pool_meter_odd) public DonutProgress oddPoolMeter;
  @BindView(R.id.pool_meter_even) public DonutProgress evenPoolMeter;
  @BindView(R.id.pool_amount_odd) public TextView oddPoolAmount;
  @BindView(R.id.pool_amount_even) public TextView evenPoolAmount;
  @BindView(R.id.cards_panel) public RelativeLayout cardsPanel;
  @BindView(R.id.cards_panel_small) public RelativeLayout cardsPanelSmall;

  private List<HintPopup.IconHintMapping> mapping =
      Arrays.asList(new HintPopup.IconHintMapping("@R", R.drawable.xocdia_dice_red),
          new HintPopup.IconHintMapping("@W", R.drawable.xocdia_dice_white));

  public XocDiaGame(Context context, int tableId) {
    super(context, tableId);
  }

  /**
   * Dice places 1 to 4 are looked up by name at runtime in both the large and the small set, and
   * the null checks let a layout hold either set.
   */
  private void hideDices() {
    ImageView dicePlace;
    for (int i = 1; i <= 4; i++) {
      dicePlace = findViewById(getResources().getIdentifier("dice_place_" + i,
          "id", getContext().getPackageName()));
      if (dicePlace != null) {
        dicePlace.setVisibility(View.GONE);
      }

      dicePlace = findViewById(getResources().getIdentifier("dice_small_place_" + i,
          "id", getContext().getPackageName()));
      if (dicePlace != null) {
        dicePlace.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Puts the same named drawable into the large and the small place with this number, so both
   * sizes stay in step.
   */
  private void showDice(int dicePlaceNumber, String resourceName) {
    ImageView dicePlace = findViewById(getResources().getIdentifier("dice_place_" + dicePlaceNumber,
        "id", getContext().getPackageName()));
    if (dicePlace != null) {
      dicePlace.setImageResource(getResources().getIdentifier(resourceName,
          "drawable", getContext().getPackageName()));
      dicePlace.setVisibility(View.VISIBLE);
    }
    dicePlace = findViewById(getResources().getIdentifier("dice_small_place_" + dicePlaceNumber,
        "id", getContext().getPackageName()));
    if (dicePlace != null) {
      dicePlace.setImageResource(getResources().getIdentifier(resourceName,
          "drawable", getContext().getPackageName()));
      dicePlace.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Places 1 to numberRed get red dice and the rest get white, always four in total. For numberRed
   * 3, places 1 to 3 are red and place 4 is white. For 0 all are white, and for 4 the second loop
   * does not run. The cast requires an XocDiaResult.
   */
  private void showDices(GameResult gResult) {
    XocDiaResult result = (XocDiaResult) gResult;
    for (int i = 1; i <= result.numberRed; i++) {
      showDice(i, "xocdia_dice_red_large");
    }

    for (int i = result.numberRed + 1; i <= 4; i++) {
      showDice(i,"xocdia_dice_white_large");
    }
  }

  @Override
  protected void afterInitialize() {
    // The Vietnamese speaker icon is shown only for tables that Configuration flags; the layout
    // may omit it.
    if (Configuration.vietnameseSpeakTable(gameInfo.tableId)) {
      View v = findViewById(R.id.icon_vietnamese);
      if (v != null) {
        v.setVisibility(VISIBLE);
      }
    }
  }

  @Override
  public void clearCard(ClearCardMessage clearCardMessage) {
  }

  @Override
  public void commitSucceed(GameResult result) {
    // The dice are revealed only after the superclass has handled the committed result.
    super.commitSucceed(result);
    this.showDices(result);
  }

  @Override
  protected GameInfo createGameInfo(int tableId) {
    return new GameInfo(new XocDiaTypes(), tableId, 17);
  }

  @Override
  public GameResult createResult(ObjectNode msg) {
    // The result string comes from "result", and roundid, shoe and round come from the message.
    // The table id is taken from gameInfo rather than from the message.
    XocDiaResult result = new XocDiaResult(msg.get("result").asText());
    result.table = gameInfo.tableId;
    result.roundId = msg.get("roundid").asInt();
    result.shoe = msg.get("shoe").asInt();
    result.round = msg.get("round").asInt();

    return result;
  }

  @Override
  public void deal(DealMessage dealMessage) {}

  @Override
  public void enter() {
    super.enter();

    // Both branches read current view sizes, so the layout must already be measured when enter
    // runs.
    if (Configuration.landscapeOrientation(getContext())) {
      zoomVideo();
    } else {
      setupPortraitLayout();
    }

    setupVideoBackground();
  }

  @Override
  public void exit() {
    super.exit();
    summary = null;
    cardsPanel = null;
    cardsPanelSmall = null;
  }

  @Override
  public void init() {
    super.init();
    // With both amounts at zero the total is 0, so each ratio is NaN and Math.round turns it into
    // 0, and both meters start at 0%.
    updatePool(0.0F, 0.0F);

    resetCounter();
  }

  /**
   * Each payout handler posts a hint anchored at the tapped view, with its own text and the shared
   * icon mapping.
   */
  @OnClick(R.id.big_payout)
  public void onBigPayoutClick(View view) {
    EventShowHint eventShowHint = new EventShowHint(view,
        getContext().getString(R.string.xocdia_big_hint));
    eventShowHint.setMapping(mapping);
    mBus.post(eventShowHint);
  }

  @OnClick(R.id.even_payout)
  public void onEvenPayoutClick(View view) {
    EventShowHint eventShowHint = new EventShowHint(view,
        getContext().getString(R.string.xocdia_even_hint));
    eventShowHint.setMapping(mapping);
    mBus.post(eventShowHint);
  }

  /**
   * Optional because the Vietnamese icon is absent from some layouts.
   */
  @Optional
  @OnClick(R.id.icon_vietnamese)
  public void onIconVietnameseSpeakClicked(View v) {
    mBus.post(new EventShowSoundSetting());
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    // The bet area layout is re-initialised on every layout pass, so size changes reach it.
    ba.initLayout(0, 0, false);
  }

  @OnClick(R.id.odd_payout)
  public void onOddPayoutClick(View view) {
    EventShowHint eventShowHint = new EventShowHint(view,
        getContext().getString(R.string.xocdia_odd_hint));
    eventShowHint.setMapping(mapping);
    mBus.post(eventShowHint);
  }

  @OnClick(R.id.small_payout)
  public void onSmallPayoutClick(View view) {
    EventShowHint eventShowHint = new EventShowHint(view,
        getContext().getString(R.string.xocdia_small_hint));
    eventShowHint.setMapping(mapping);
    mBus.post(eventShowHint);
  }

  @Override
  public void resetCounter() {
    hideDices();
  }

  @Override
  protected void setupBetAreas() {
    // betArea must be an XocDiaBetArea, or this cast throws; the superclass setup runs after ba is
    // assigned.
    ba = (XocDiaBetArea) betArea;
    super.setupBetArea();
  }

  protected void setupPortraitLayout() {
    // The top part holds the summary and trends panels, plus the good road placeholder on long
    // screens. The video height is 11/16 of its width, and the bet area gets what is left. With a
    // width of 1080 the video is 742 high, and with a 1920 view height and a 500 top part the bet
    // area gets 678.
    int topPartHeight = summary.getHeight() + trendsPanel.getHeight() + 0;
    if (Configuration.isLongHeightScreen(getContext())) {
      topPartHeight += getContext().getResources().getDimensionPixelOffset(
          R.dimen.good_road_placeholder_height);
    }

    int bottomPartHeight = getHeight() - topPartHeight;

    int videoWidth = videoPlayer.getWidth();
    int newVideoHeight = (int) (videoWidth * 11f / 16f);
    int betAreaHeight = bottomPartHeight - newVideoHeight;

    RelativeLayout.LayoutParams videoLayoutParams
        = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
    videoLayoutParams.height = newVideoHeight;

    // The placeholder receives the same LayoutParams object as the video, so it reserves exactly
    // the video's height.
    Space videoPlaceHolder = findViewById(R.id.video_placeholder_port);
    if (videoPlaceHolder != null) {
      videoPlaceHolder.setLayoutParams(videoLayoutParams);
    }

    // The viewport is 1.3 times the width and 1.05 times the new height, for example 1404 by 779
    // for a 1080 by 742 view.
    videoPlayer.setViewport(0, 0,
        (int) (videoPlayer.getWidth() * 1.3f), (int) (newVideoHeight * 1.05f));
    videoPlayer.setLayoutParams(videoLayoutParams);

    RelativeLayout.LayoutParams betAreaLayoutParams =
        (RelativeLayout.LayoutParams) betArea.getLayoutParams();
    betAreaLayoutParams.height = betAreaHeight;
    betArea.setLayoutParams(betAreaLayoutParams);

    updatePortraitBackground();
  }

  /**
   * Does nothing here; it is called last in portrait setup.
   */
  protected void updatePortraitBackground() {}

  protected void setupVideoBackground() {
    videoPlayer.updateLoadingBackground(getResources().getDrawable(
        R.drawable.table_background_roulette_theme3));
  }

  /**
   * Walks the list from index 0 and keeps only results from the current shoe. It stops after the
   * first result with round 1, which is itself kept if it matches the shoe.
   */
  @Override
  public void showTrends(RoundResults<GameResult> allResult) {
    RoundResults<GameResult> results = new RoundResults<>();
    results.table = allResult.table;
    results.value = new ArrayList<>();

    XocDiaResult r;
    for (int i = 0; i < allResult.value.size(); i++) {
      r = (XocDiaResult) allResult.value.get(i);

      if (r.shoe == gameInfo.shoeIndex) {
        results.head(allResult.value.get(i));
      }

      if (r.round == 1) {
        break;
      }
    }

    trendsPanel.show(results);
  }

  @Override
  protected void toggleVideo(boolean show) {
    super.toggleVideo(show);
    // When the video is shown the large cards panel is hidden and the small one is shown; only the
    // small panel may be missing.
    cardsPanel.setVisibility(show ? INVISIBLE : VISIBLE);
    if (cardsPanelSmall != null) {
      cardsPanelSmall.setVisibility(show ? VISIBLE : INVISIBLE);
    }
  }

  @Override
  protected void updatePool(float oddAmount, float evenAmount) {
    // The meters update only when all four pool views exist. For odd 300 and even 100 the total is
    // 400, giving 75% and 25%, and the even meter receives -25 as its progress.
    if (oddPoolMeter != null && evenPoolMeter != null
        && oddPoolAmount != null && evenPoolAmount != null) {
      float total = oddAmount + evenAmount;
      int oddPer = Math.round(oddAmount / total * 100);
      int evenPer = Math.round(evenAmount / total * 100);
      oddPoolMeter.setProgress(oddPer);
      oddPoolMeter.setText(oddPer + "%");
      evenPoolMeter.setProgress(evenPer * -1);
      evenPoolMeter.setText(evenPer + "%");
      oddPoolAmount.setText(currencyFormatK(oddAmount));
      evenPoolAmount.setText(currencyFormatK(evenAmount));
    }
  }

  @Override
  protected String getBankerBetType() {
    // Returns "E" as the banker bet code, paired with "O" for the player below.
    return "E";
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_xoc_dia;
  }

  @Override
  protected String getPlayerBetType() {
    return "O";
  }
}
