/*
 * Bet area with four image targets (pair plus, ante, six card bonus and play) on which chips are
 * placed through an ActionsManager. The constructor sets chip size 40, creates the manager and
 * registers a ChipsPileSimple for each entry getBetTypesList() holds at that moment, keyed by the
 * entry's name. addChip and confirmedAmount go through the manager by that key, and reset clears
 * it and turns the play image off.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.domains.GameResult;

import java.math.BigDecimal;
import java.util.Map;

public class ThreeCardPokerVirtualBetArea extends BetAreaOptimize {
  @BindView(R.id.bet_pair_plus) public ImageView betPairPlus;
  @BindView(R.id.bet_ante) public ImageView betAnte;
  @BindView(R.id.bet_6_card_bonus) public ImageView bet6CardBonus;
  @BindView(R.id.bet_play) public ImageView betPlay;


  ActionsManager mActionsManager;

  public ThreeCardPokerVirtualBetArea(Context context, AttributeSet attrs) {
    super(context, attrs);
    chipSize = 40;
    mActionsManager = new ActionsManager(true);
    setupBetAreas();
  }

  @Override
  protected int getLayout() {
    return R.layout.view_three_card_poker_virtual_betarea;
  }

  private void setupBetAreas() {
    for (Map.Entry<String, ImageView> betAreaEntry : getBetTypesList().entrySet()) {
      ChipsPileSimple area = new ChipsPileSimple(betAreaEntry.getValue(), this);
      mActionsManager.registerSimple(betAreaEntry.getKey(), area);
    }
  }

  @Override
  public void highlight(GameResult result) {

  }

  public void addChip(String target, BigDecimal amount) {
    // Placing a chip does nothing while the manager is null.
    if (mActionsManager != null) {
      mActionsManager.placeOn(target, amount);
    }
  }

  public BigDecimal confirmedAmount(String type) {
    return mActionsManager.confirmedAmount(type);
  }

  @Override
  protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
    // Only a layout pass that reports a change lays the chips holder out again, at mainLayout's
    // current size.
    if(changed){
      initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
    }
  }

  @Override
  public void initLayout(int orginalwidth, int orginalheight, Boolean adjusted) {
    // With adjusted true, the four bet images are registered and a new chips holder the size of
    // mainLayout is added. With false, only the existing holder is laid out again, so chipsHolder
    // must already be set.
    if(adjusted){
      addBetType(betPairPlus);
      addBetType(betAnte);
      addBetType(bet6CardBonus);
      addBetType(betPlay);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
      chipsHolder = new RelativeLayout(getContext());
      mainLayout.addView(chipsHolder, layoutParams);
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }else{
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }
  }

  public void reset() {
    if (mActionsManager != null)
      mActionsManager.clear();
    setPlay(false);
  }

  /**
   * Only the play image changes; no bet is placed or removed.
   */
  public void setPlay(boolean isPlay) {
    if (isPlay) {
      betPlay.setImageResource(R.drawable.three_card_poker_play_port_on);
    } else {
      betPlay.setImageResource(R.drawable.three_card_poker_play_port_off);
    }
  }
}
