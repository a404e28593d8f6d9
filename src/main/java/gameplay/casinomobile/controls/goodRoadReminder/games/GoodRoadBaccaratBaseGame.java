/*
 * Shared base for baccarat tables on the good-road screen, holding a banker point counter, a
 * player point counter and a card holder. deal and clearCard route each card position to one of
 * the two counters by parity and mirror the change in the card holder. init and resetCounter clear
 * all three, and exit drops them after the parent's exit has run. The table background is chosen
 * from the table's studio.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCardHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public abstract class GoodRoadBaccaratBaseGame extends GoodRoadGame {
  @BindView(R.id.player_counter) public PointCounter playerCounter;
  @BindView(R.id.banker_counter) public PointCounter bankerCounter;
  @BindView(R.id.cards_holder) public GoodRoadCardHolder cardsHolder;

  public GoodRoadBaccaratBaseGame(Context context, int tableId) {
    super(context, tableId);
  }

  @Override
  public void clearCard(ClearCardMessage message) {
    // The message's value serves as the card position, both for choosing the counter and for
    // removing the card from the holder.
    getPointCounter(message.value).remove(message.value);
    cardsHolder.remove(message.value);
  }

  @Override
  public void deal(DealMessage message) {
    // The counter receives the card's capped point value, while the card holder gets the raw card
    // string. For example, position 3 goes to playerCounter.
    getPointCounter(message.pos)
        .place(message.pos, getCardValue(new Card(message.card)), false);
    cardsHolder.place(message.pos, message.card, false);
    // The swipe sound plays only while isNewGameStarted is set.
    if (isNewGameStarted)
      CommonUtils.playCardSwipeSound(0L, null);
  }

  @Override
  public void exit() {
    super.exit();
    bankerCounter = null;
    playerCounter = null;
    cardsHolder = null;
  }

  // even card positions belong to the banker, odd ones to the player
  protected PointCounter getPointCounter(int cardIndex) {
    return cardIndex % 2 == 0
        ? bankerCounter
        : playerCounter;
  }

  @Override
  public void init() {
    super.init();
    resetCounter();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // The bet area's layout is redone on every layout pass, after the superclass has positioned
    // the children.
    ba.initLayout(0, 0, false);
  }

  @Override
  public void resetCounter() {
    bankerCounter.reset();
    playerCounter.reset();
    cardsHolder.reset();
  }

  /**
   * Studios 2, 3, 5 and 10 each get their own portrait background, and any other studio falls back
   * to the tuscany image. The image is resized to imgBackground's measured size.
   */
  @Override
  protected void setBackgroundParent(int tblID) {
    int sid = Configuration.tableStudio(tblID);
    if (sid == 2) {
      Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_green_port)
          .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
          .into(imgBackground);
    } else if (sid == 3) {
      Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_navy_port)
          .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
          .into(imgBackground);
    } else if (sid == 5) {
      Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_sky_blue_port)
          .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
          .into(imgBackground);
    } else if (sid == 10) {
      Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_melon_port)
          .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
          .into(imgBackground);
    } else {
      Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_tuscany_port)
          .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
          .into(imgBackground);
    }
  }

  /**
   * Values above 10 collapse to 10: a card with value 12 yields 10, while a 7 stays 7.
   */
  protected int getCardValue(Card card) {
    int value = card.getValue();
    if (value > 10) {
      value = 10;
    }
    return value;
  }
}
