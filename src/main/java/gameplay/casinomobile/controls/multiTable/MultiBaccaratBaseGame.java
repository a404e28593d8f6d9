/*
 * Holds the card display logic shared by baccarat tables in the multi-table view. A dealt card
 * goes to a point counter and to the card holder, and a cleared card is removed from both.
 * Positions are split by parity: even positions go to the banker counter and odd ones to the
 * player counter, and card values are capped at 10 before counting. init resets the counters and
 * holder, while exit drops the counter and holder references, so deal, clear and reset need to run
 * before exit. The background image is chosen from the table's studio number and scaled to the
 * background view's measured size.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;
import android.widget.ImageView;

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

public abstract class MultiBaccaratBaseGame extends MultiGameItem {


    @BindView(R.id.banker_counter)
    public PointCounter bankerCounter;

    @BindView(R.id.player_counter)
    public PointCounter playerCounter;

    @BindView(R.id.cards_holder)
    public GoodRoadCardHolder cardsHolder;

    @BindView(R.id.card_holder_bg)
    public ImageView cardHolderBg;

    public MultiBaccaratBaseGame(Context context, int mTableId) {
        super(context, mTableId);
    }
    @Override
    public void deal(DealMessage dm) {

        // The counter receives the capped value, while the card holder receives the raw card data
        // for display.
        getPointCounter(dm.pos).place(dm.pos, this.getCardValue(new Card( dm.card)), false);
        cardsHolder.place(dm.pos,dm.card,false);
        cardHolderBg.setVisibility(VISIBLE);
        // The swipe sound plays only when this table is selected, a new game has started and the
        // good-road screen is not showing.
        if (isGameSelected && isNewGameStarted&&!Configuration.isGoodRoadShowing()) {
            CommonUtils.playCardSwipeSound(0,null);
        }
    }
    @Override
    public void clearCard(ClearCardMessage cardMessage){
        getPointCounter(cardMessage.value).remove(cardMessage.value);
        cardsHolder.remove(cardMessage.value);
    }

    @Override
    public void exit() {
        super.exit();
        bankerCounter = null;
        playerCounter = null;
        cardsHolder = null;
    }

    protected int getCardValue(Card card) {
        int value = card.getValue();
        // Values above 10 count as 10; for example a value of 13 gives 10, while a 7 stays 7.
        return value > 10 ? 10 : value;
    }

    protected PointCounter getPointCounter(int pos) {
        // Even positions such as 2 go to the banker counter, and odd ones such as 1 or 3 go to the
        // player counter.
        return pos % 2 == 0 ? bankerCounter : playerCounter;
    }

    @Override
    public void init() {
        super.init();
        resetCounter();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The bet area layout is re-initialised after every layout pass, whether or not anything
        // changed.
        ba.initLayout(0,0,false);
    }

    @Override
    public void resetCounter() {
        bankerCounter.reset();
        playerCounter.reset();
        cardsHolder.reset();
        // The card holder backdrop stays hidden until the next deal makes it visible again.
        cardHolderBg.setVisibility(GONE);
    }



    @Override
    protected void setBackgroundParent(int table){
        // Studios 2, 3, 5 and 10 each get their own background, and any other studio number falls
        // through to the final image.
        int studio = Configuration.tableStudio(table);
        if(studio == 2){
            Picasso.with(getContext())
                    .load(R.drawable.bg_baccarat_good_road_green_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        } else if(studio == 3){
            Picasso.with(getContext())
                    .load(R.drawable.bg_baccarat_good_road_navy_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        } else if(studio == 5){
            Picasso.with(getContext())
                    .load(R.drawable.bg_baccarat_good_road_sky_blue_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        }else if(studio == 10){
            Picasso.with(getContext())
                    .load(R.drawable.bg_baccarat_good_road_melon_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        }else{
            Picasso.with(getContext())
                    .load(R.drawable.bg_baccarat_good_road_tuscany_port)
                    .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                    .into(imgBackground);
        }
    }
}
