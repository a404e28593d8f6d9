/*
 * Shows the outcome of a three card poker round as an overlay: the dealer's and player's cards,
 * each hand's rank text, whether the dealer qualified, and one row per placed bet with its payout,
 * push or loss. showResult fills all of this from a ThreeCardPokerResult and returns which bets
 * won. setResult shows or hides a separate result line. reset clears cards, rows and that line
 * before the next round. Tapping parent_layout hides the whole view.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreeCardPokerResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

public class ThreeCardPokerResultInfo extends RelativeLayout {
  /**
   * Indices into the flag array that showResult returns; a push also sets the ANTE_WIN or PLAY_WIN
   * flag.
   */
  public static final int ANTE_WIN = 0;
  public static final int PLAY_WIN = 1;
  public static final int PAIR_PLUS_WIN = 2;
  public static final int SIX_CARDS_WIN = 3;

  public ThreeCardPokerResultInfo(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_three_card_poker_result_info, this);
    // Binding must come after inflate, since the bound ids exist only once the layout is added to
    // this view.
    ButterKnife.bind(this);
  }

  @BindView(R.id.layout_dealer) LinearLayout layoutDealer;
  @BindView(R.id.layout_player) LinearLayout layoutPlayer;
  @BindView(R.id.tv_title_dealer) TextView titleDealer;
  @BindView(R.id.tv_title_player) TextView titlePlayer;
  @BindView(R.id.card_holder_dealer) ThreeCardPokerCardHolder cardHolderDealer;
  @BindView(R.id.card_holder_player) ThreeCardPokerCardHolder cardHolderPlayer;
  @BindView(R.id.tv_description_dealer) TextView descriptionDealer;
  @BindView(R.id.tv_description_player) TextView descriptionPlayer;
  @BindView(R.id.tv_qualified) TextView tvQualified;
  @BindView(R.id.icon_not_qualified) ImageView iconNotQualified;
  @BindView(R.id.tv_result) TextView tvResult;
  @BindView(R.id.layout_result) LinearLayout layoutResult;

  public void setResult(boolean land, String result, int color) {
    if (land) {
      tvResult.setText(result);
      tvResult.setTextColor(color);
      tvResult.setVisibility(VISIBLE);
    } else {
      tvResult.setVisibility(GONE);
    }
  }
  /**
   * The empty handler still gives main_layout a click listener, so taps on it are consumed there
   * and not passed on to an enclosing view.
   */
  @OnClick(R.id.main_layout)
  public void onMainLayoutClick() {
  }

  @OnClick(R.id.parent_layout)
  public void onParentLayoutClick() {
    setVisibility(GONE);
  }

  /**
   * Throws ClassCastException if result is not a ThreeCardPokerResult. Example: ante placed, play
   * not placed, and pair plus placed with an empty payout gives the rows "ante fold: lose" and
   * "pair plus: lose" and returns four false flags.
   */
  public boolean[] showResult(GameResult result, boolean isAnte, boolean isPlay, boolean isPairPlus, boolean isSixCard) {
    ThreeCardPokerResult threeCardPokerResult = (ThreeCardPokerResult) result;
    boolean[] isWin = new boolean[4];
    for (int i = 0; i < isWin.length; i++) {
      isWin[i] = false;
    }
    // The winning side gets a win title and a highlighted background; the other side gets a plain
    // title and no background, which undoes a previous round's highlight.
    if (threeCardPokerResult.is(ThreeCardPokerResult.DEALER)) {
      titleDealer.setText(Configuration.appContext.getString(R.string.tcp_dealer_win));
      layoutDealer.setBackground(getResources().getDrawable(R.drawable.three_card_poker_result_background));
    } else {
      titleDealer.setText(Configuration.appContext.getString(R.string.dealer));
      layoutDealer.setBackground(null);
    }
    if (threeCardPokerResult.is(ThreeCardPokerResult.PLAYER)) {
      titlePlayer.setText(Configuration.appContext.getString(R.string.tcp_player_win));
      layoutPlayer.setBackground(getResources().getDrawable(R.drawable.three_card_poker_result_background));
    } else {
      titlePlayer.setText(Configuration.appContext.getString(R.string.player));
      layoutPlayer.setBackground(null);
    }
    // The text before the first "#" holds the player's cards and the text after it the dealer's;
    // without a "#", cards[1] is out of range.
    String cards[] = threeCardPokerResult.cards.split("#");
    String cardP[] = History.parseCards(cards[0]);
    String cardD[] = History.parseCards(cards[1]);
    for (int i = 0; i < cardP.length; i++) {
      // Holder slots are numbered from 1, and only the first three parsed cards are shown.
      if (i <= 2) cardHolderPlayer.show(i + 1, cardP[i], 0);
    }
    // A rank is shown only once the holder has three cards; otherwise the description keeps its
    // earlier text.
    if (cardHolderPlayer.isThreeCards()) {
      ThreeCardPokerRank description = cardHolderPlayer.getDescription(true, false);
      if (description != null) {
        descriptionPlayer.setText(description.rank);
      }
    }
    for (int i = 0; i < cardD.length; i++) {
      if (i <= 2) cardHolderDealer.show(i + 1, cardD[i], 0);
    }
    if (cardHolderDealer.isThreeCards()) {
      ThreeCardPokerRank description = cardHolderDealer.getDescription(false, false);
      if (description != null) {
        descriptionDealer.setText(description.rank);
        tvQualified.setText(description.qualified);
        // Only an exact match with the tcp_qualified string hides the icon, so any other text
        // counts as not qualified.
        if (TextUtils.equals(description.qualified, Configuration.appContext.getString(R.string.tcp_qualified))) {
          iconNotQualified.setVisibility(GONE);
        } else {
          iconNotQualified.setVisibility(VISIBLE);
        }
      }
    }
    layoutResult.removeAllViews();
    if (isAnte) {
      ThreeCardPokerBetResultItem item = new ThreeCardPokerBetResultItem(getContext());
      // A player win or an unqualified dealer is checked first, so an unqualified dealer pays the
      // ante x1 even when DEALER is set. A tie pushes and a dealer win loses. If none of these
      // flags is set, no ante row is added. Without a play bet, the ante always shows as folded
      // and lost.
      if (isPlay) {
        if (threeCardPokerResult.is(ThreeCardPokerResult.PLAYER) || threeCardPokerResult.isDealerNotQualified()) {
          item.setData(Configuration.appContext.getString(R.string.ante), "x1");
          layoutResult.addView(item);
          isWin[ANTE_WIN] = true;
        } else if (threeCardPokerResult.is(ThreeCardPokerResult.TIE)) {
          item.setData(Configuration.appContext.getString(R.string.ante), Configuration.appContext.getString(R.string.tcp_push));
          layoutResult.addView(item);
          isWin[ANTE_WIN] = true;
        } else if (threeCardPokerResult.is(ThreeCardPokerResult.DEALER)) {
          item.setData(Configuration.appContext.getString(R.string.ante), Configuration.appContext.getString(R.string.lose));
          layoutResult.addView(item);
        }
      } else {
        item.setData(Configuration.appContext.getString(R.string.tcp_ante_fold), Configuration.appContext.getString(R.string.lose));
        layoutResult.addView(item);
      }
    }
    if (isPlay) {
      // This row appears only when a payout string comes back, and it sets ANTE_WIN, so a lost
      // ante with a bonus still reports true.
      String payout = threeCardPokerResult.getAnteBonusPayout();
      if (!TextUtils.isEmpty(payout)) {
        ThreeCardPokerBetResultItem item = new ThreeCardPokerBetResultItem(getContext());
        item.setData(Configuration.appContext.getString(R.string.tcp_ante_bonus), payout);
        layoutResult.addView(item);
        isWin[ANTE_WIN] = true;
      }
    }
    if (isPlay) {
      ThreeCardPokerBetResultItem item = new ThreeCardPokerBetResultItem(getContext());
      // An unqualified dealer or a tie is checked before the winner, so with an unqualified dealer
      // the play bet shows a push, never x1.
      if (threeCardPokerResult.isDealerNotQualified() || threeCardPokerResult.is(ThreeCardPokerResult.TIE)) {
        item.setData(Configuration.appContext.getString(R.string.tcp_play), Configuration.appContext.getString(R.string.tcp_push));
        layoutResult.addView(item);
        isWin[PLAY_WIN] = true;
      } else {
        if (threeCardPokerResult.is(ThreeCardPokerResult.PLAYER)) {
          item.setData(Configuration.appContext.getString(R.string.tcp_play), "x1");
          layoutResult.addView(item);
          isWin[PLAY_WIN] = true;
        } else if (threeCardPokerResult.is(ThreeCardPokerResult.DEALER)) {
          item.setData(Configuration.appContext.getString(R.string.tcp_play), Configuration.appContext.getString(R.string.lose));
          layoutResult.addView(item);
        }
      }
    }
    if (isPairPlus) {
      ThreeCardPokerBetResultItem item = new ThreeCardPokerBetResultItem(getContext());
      // A null or empty payout counts as a loss; any other string is shown as the payout. The six
      // card bonus below follows the same rule.
      String payout = threeCardPokerResult.getPairPlusPayout();
      if (!TextUtils.isEmpty(payout)) {
        item.setData(Configuration.appContext.getString(R.string.pair_plus_title), payout);
        layoutResult.addView(item);
        isWin[PAIR_PLUS_WIN] = true;
      } else {
        item.setData(Configuration.appContext.getString(R.string.pair_plus_title), Configuration.appContext.getString(R.string.lose));
        layoutResult.addView(item);
      }
    }
    if (isSixCard) {
      ThreeCardPokerBetResultItem item = new ThreeCardPokerBetResultItem(getContext());
      String payout = threeCardPokerResult.get6CardsBonusPayout();
      if (!TextUtils.isEmpty(payout)) {
        item.setData(Configuration.appContext.getString(R.string.tcp_six_card_bonus), payout);
        layoutResult.addView(item);
        isWin[SIX_CARDS_WIN] = true;
      } else {
        item.setData(Configuration.appContext.getString(R.string.tcp_six_card_bonus), Configuration.appContext.getString(R.string.lose));
        layoutResult.addView(item);
      }
    }

    return isWin;
  }

  public void reset() {
    // Titles, backgrounds, descriptions and the qualification text stay as they are; the next
    // showResult overwrites titles and backgrounds.
    tvResult.setVisibility(GONE);
    cardHolderPlayer.reset();
    cardHolderDealer.reset();
    layoutResult.removeAllViews();
  }
}
