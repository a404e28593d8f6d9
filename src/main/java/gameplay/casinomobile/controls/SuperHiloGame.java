/*
 * Runs a Super Hilo table on top of the dice game base. Server messages become SuperHiloResult
 * objects, and dealt cards go to the bet area's card panel. Trends, payouts and pool meters are
 * also drawn from server data. The constructor casts the inherited bet area and desk to Super Hilo
 * types, so the inflated layout must supply those classes. Layout depends on orientation:
 * landscape defers to the parent, while portrait sizes the video and bet area itself once enter
 * runs and the views are measured. Bet spots take touches that highlight on press and bet on
 * release, and the 7 bet ("X") is blocked whenever the card panel reports it unavailable.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperhiloCard;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.SuperHiloBetArea;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.SuperHiloTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperHiloGame extends GameWithDice {

  /**
   * The same object as betArea and ba, typed so the card panel and payouts can be reached.
   */
  private SuperHiloBetArea hiloBa;
  /**
   * The desk viewed as a Super Hilo card, which shows each committed result and is reset on a new
   * shoe.
   */
  private SuperhiloCard holder;

  @BindView(R.id.pool_meter_banker) public DonutProgress bankerPoolMeter;
  @BindView(R.id.pool_meter_player) public DonutProgress playerPoolMeter;
  @BindView(R.id.pool_amount_player) public TextView playerPoolAmount;
  @BindView(R.id.pool_amount_banker) public TextView bankerPoolAmount;

  public RelativeLayout cardsPanel;

  /**
   * Assigned only in landscape, so it stays null in portrait and showTrends checks it before use.
   */
  private ResultsPanel resultsPanel;

  public SuperHiloGame(Context context, int layout) {
    super(context, layout);
    // These casts throw if the layout provides a different bet area or desk class.
    this.ba = (SuperHiloBetArea) this.betArea;
    this.hiloBa = (SuperHiloBetArea) this.betArea;

    this.holder = (SuperhiloCard) this.desk;
  }

  /**
   * Needs measured views: it reads current heights, so it only makes sense after layout, as in
   * enter.
   */
  private void setupPortraitLayout() {
    int fixedHeight = 0;

    fixedHeight += summary.getHeight();
    fixedHeight += trendsPanel.getHeight();

    // Tall screens reserve extra room for the good road placeholder.
    if (Configuration.isLongHeightScreen(getContext())){
      fixedHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
    }

    // Set height of betarea in portrait mode will occupy all the left space
    int otherHeight = this.getHeight() - fixedHeight;
    // Example: a width of 1080 gives a video height of 742. A height of 1920 minus 400 fixed
    // leaves 1520, so the bet area gets 778.
    int videoHeight = (int) (videoPlayer.getWidth() * 0.6875F);
    int betAreaHeight = otherHeight - videoHeight;

    RelativeLayout.LayoutParams vLayout = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
    vLayout.height = videoHeight;
    // The variable is reused as the viewport width, 1.3 times the view width (1404 for 1080),
    // while the viewport height stays the video height.
    videoHeight = (int) (videoPlayer.getWidth() * 1.3F);
    videoPlayer.setViewport(0, 0, videoHeight , vLayout.height);
    videoPlayer.setLayoutParams(vLayout);
    Space placeholder = (Space)findViewById(R.id.video_placeholder_port);
    if (placeholder != null)
      placeholder.setLayoutParams(vLayout);
    // The placeholder and the desk share the same params object as the video, so all three get the
    // same height.
    desk.setLayoutParams(vLayout);

    RelativeLayout.LayoutParams bLayout = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
    bLayout.height = betAreaHeight;
    betArea.setLayoutParams(bLayout);
  }

  @Override
  protected boolean additionRebetActionValidation(ActionsManager.SingleAction sa) {
    String type = sa.type;
    // Only a positive rebet on "X" is refused while 7 is unavailable; zero amounts and other types
    // pass.
    if (!hiloBa.card_panel.is7available() && type.equals("X") && sa.amount.compareTo(BigDecimal.ZERO) > 0) {
      showToast(getContext().getString(R.string.super_hilo_7_bet_not_available));
      return false;
    }
    return true;
  }

  @Override
  public void commitSucceed(GameResult gr) {
    super.commitSucceed(gr);
    holder.show(gr);
  }

  @Override protected GameInfo createGameInfo(int tableId) {
    return new GameInfo(new SuperHiloTypes(), tableId, 14);
  }

  @Override public GameResult createResult(ObjectNode msg) {
    // The result string seeds the object, and the table id comes from local game info rather than
    // the message.
    SuperHiloResult result = new SuperHiloResult(msg.get("result").asText());
    result.table = gameInfo.tableId;
    result.roundId = msg.get("roundid").asInt();
    result.shoe = msg.get("shoe").asInt();
    result.round = msg.get("round").asInt();
    result.cards = msg.get("cards").asText();

    return result;
  }

  @Override
  public void deal(DealMessage message) {
    // The card is always placed, but the swipe sound plays only once a new game has started.
    hiloBa.card_panel.place(message.pos, message.card, true);
    if (this.isNewGameStarted)
      CommonUtils.playCardSwipeSound(4000, handler);
  }

  @Override
  public void enter() {
    super.enter();
    if (Configuration.landscapeOrientation()) {
      ((RelativeLayout.LayoutParams) betArea.getLayoutParams()).height = betareaPlaceholder.getHeight();
      betArea.setLayoutParams(betArea.getLayoutParams());
    } else {
      setupPortraitLayout();
    }
  }

  @Override
  public void exit() {
    super.exit();
    // Runs after super.exit, so the parent's exit still sees the bet area reference.
    ba = null;
  }

  @Override
  public void newShoe() {
    mActionsManager.clear();
    betArea.disable();
    hiloBa.card_panel.reset();
    hiloBa.clearPayouts();
    holder.reset();
  }

  @Override
  public void newShoeFromInfo() {
    // Showing an empty result list clears the trends panel when shoe info arrives.
    RoundResults<GameResult> rrs = new RoundResults<>();
    rrs.table = gameInfo.tableId;
    rrs.value = new ArrayList<GameResult>();
    trendsPanel.show(rrs);
  }

  @Override
  public void resetCounter() {
    holder.clear();
  }

  @Override
  protected int getLayout(){ return R.layout.fragment_superhilo; }

  @Override
  protected void setBetAreaLayout() {
    if (Configuration.landscapeOrientation()) {
      betArea.layout(0, betareaPlaceholder.getTop(), betareaPlaceholder.getWidth() + container.getLeft(), betareaPlaceholder.getHeight() + betareaPlaceholder.getTop());
    } else {
      ba.initLayout(0, 0, false);
    }
  }

  @Override
  protected void setupBetListener(final String typeName, ImageView area) {
    // Each bet spot gets its own chip pile, registered under its type name so the actions manager
    // can find it.
    final ChipsPileSimple chipsPile = new ChipsPileSimple(area, ba);
    mActionsManager.registerSimple(typeName, chipsPile);
    area.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // Release places the bet, or shows a toast for an unavailable 7, and then removes the
        // highlight. Press highlights the spot. Returning true consumes every event on the spot.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          if (!hiloBa.card_panel.is7available() && typeName.equals("X")) {
            showToast(getContext().getString(R.string.super_hilo_7_bet_not_available));
          } else {
            betOn(typeName, chipsPile);
          }
          ba.highlight_ball("");
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          ba.highlight_ball(typeName);
        }
        return true;
      }
    });
  }

  @Override
  protected void setupLayout() {
    // In portrait the parent layout is skipped, and enter sizes the views through
    // setupPortraitLayout.
    if (Configuration.landscapeOrientation())
      super.setupLayout();
  }

  @Override
  protected String getBankerBetType() {
    return "A";
  }

  @Override
  protected String getPlayerBetType() {
    return "B";
  }

  @Override
  protected void setupSummary() {
    summary = (Summary)findViewById(R.id.summary);
  }

  @Override
  protected void setupTrendsPanel() {
    if (Configuration.landscapeOrientation()) {
      // Landscape uses dice trends plus a separate results panel, while portrait has only a plain
      // trends panel.
      trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
      resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
    } else
      trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel);
  }

  @Override
  protected void resizeVideo(Boolean animate) {
    // DO NOT DEFLATE VIDEO
  }

  @Override protected void resizeVirtualDesk(Boolean animate) {
    if (Configuration.landscapeOrientation())
      super.resizeVirtualDesk(animate);
    // Portrait leaves the virtual desk as it is
  }

  @Override
  public void showPayouts(Message message) {
    ArrayNode value = (ArrayNode) message.content.get("value");
    hiloBa.showPayouts(value);
  }

  @Override
  public void showTrends(RoundResults<GameResult> rrs) {
    RoundResults<GameResult> rrHead = new RoundResults<>();
    rrHead.table = rrs.table;
    rrHead.value = new ArrayList<GameResult>();

    RoundResults<GameResult> rrRow = new RoundResults<>();
    rrRow.table = rrs.table;
    rrRow.value = new ArrayList<GameResult>();

    // At most the first 15 results go to the results row, so 20 results show 15.
    int trendCount = rrs.value.size() > 15 ? 15 : rrs.value.size();
    for (int index = 0; index < trendCount; index++) {
      rrRow.add(rrs.value.get(index));
    }

    // Scans from the first entry and heads in those from the current shoe. It stops after the
    // first entry with round 1, which is still included if its shoe matches.
    for (int index=0; index < rrs.value.size(); index++) {
      SuperHiloResult currentResult = (SuperHiloResult) rrs.value.get(index);
      if(currentResult.shoe == gameInfo.shoeIndex){
        rrHead.head(rrs.value.get(index));
      }
      if (currentResult.round == 1)
        break;
    }

    trendsPanel.show(rrHead);
    if (resultsPanel != null)
      resultsPanel.show(rrRow);
  }

  @Override public void startBet() {
    super.startBet();
  }

  @Override public void stopBet() {
    super.stopBet();
    // resizeVideo is empty in this class, so this call leaves the video size unchanged.
    resizeVideo(false);
  }

  @Override
  protected void updatePool(final float playerAmount, final float bankerAmount) {
    // Does nothing when the layout lacks the pool meters.
    if (playerPoolMeter == null || bankerPoolMeter == null) return;
    float totalAmount = playerAmount + bankerAmount;

    // Example: a player amount of 300 and banker amount of 100 give 75% and 25%. If both are 0,
    // the division yields NaN, which Math.round turns into 0%.
    int playerRatio = Math.round(100 * (playerAmount / totalAmount));
    int bankerRatio = Math.round(100 * (bankerAmount / totalAmount));

    playerPoolMeter.setProgress(playerRatio);
    playerPoolMeter.setText(playerRatio + "%");
    // The banker meter is fed a negative progress value, while its label still shows the positive
    // percentage.
    bankerPoolMeter.setProgress(bankerRatio * (-1));
    bankerPoolMeter.setText(bankerRatio + "%");
    // Amount labels are optional and are filled only when both are present.
    if (playerPoolAmount != null && bankerPoolAmount != null) {
      playerPoolAmount.setText(currencyFormatK(playerAmount));
      bankerPoolAmount.setText(currencyFormatK(bankerAmount));
    }
  }
}
