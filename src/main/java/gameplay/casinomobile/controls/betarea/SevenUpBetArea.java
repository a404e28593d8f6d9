/*
 * Draws a Seven Up betting table with four bet buttons: banker, player, tie and super seven.
 * initLayout registers the buttons once and adds a full-size chips layer above the existing
 * children; later layout changes only resize that layer. highlight sets each button's state from a
 * SevenUpResult.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.utils.Configuration;

public class SevenUpBetArea extends BetAreaOptimize {
  @BindView(R.id.bet_player)
  public ImageView betPlayer;
  @BindView(R.id.bet_tie)
  public ImageView betTie;
  @BindView(R.id.bet_banker)
  public ImageView betBanker;
  @BindView(R.id.bet_super7)
  public ImageView betSuper7;

  public SevenUpBetArea(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected int getLayout() {
    // The layout id is looked up at run time by resource type and name through Configuration
    // rather than taken from a fixed R constant.
    return Configuration.getStudioAsset("layout", "view_sevenup_betarea");
  }

  @Override
  public void highlight(GameResult roundResult) {
    SevenUpResult result = (SevenUpResult) roundResult;
    // Bet codes 1 to 4 map to banker, player, tie and super seven, in that order.
    this.setButtonState("1", result.isBanker());
    this.setButtonState("2", result.isPlayer());
    this.setButtonState("3", result.isTie());
    this.setButtonState("4", result.isSuper7());
  }

  @Override
  public void initLayout(int baseWidth, int baseHeight, Boolean init) {
    if (init) {
      this.addBetType(betBanker);
      this.addBetType(betPlayer);
      this.addBetType(betTie);
      this.addBetType(betSuper7);

      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
      chipsHolder = new RelativeLayout(this.getContext());
      // Without an index, the chips layer is added after all current children, so it draws on top
      // of the bet buttons.
      mainLayout.addView(chipsHolder, params);
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    } else {
      // Later calls only resize the existing chips layer to the main layout's current size.
      chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }
  }

  @Override
  protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
    // Only a change in bounds triggers the resize; unchanged layout passes do nothing here.
    if (changed)
      initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
  }
}
