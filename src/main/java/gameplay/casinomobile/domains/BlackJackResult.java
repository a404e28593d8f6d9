package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.controls.cards.CardValue;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * result holds the banker's cards in dealing order, two characters per card (e.g. "sahk" is a
 * blackjack). cards holds every hand as "pos#cards" joined by "$", as CommonUtils reads it.
 * Points follow CommonUtils.countBlackJackPoint.
 */
public class BlackJackResult extends TableResult {
    public BlackJackResult() {
    }

    public BlackJackResult(String result) {
        super(result);
    }

    /**
     * The banker's cards keyed 1..n, or null when there are none.
     */
    public Hashtable<Integer, CardValue> getArrayBankerCards() {
        return CommonUtils.parseArrayCards(result);
    }

    public ArrayList<FullCardView> getBankerCardsView() {
        Hashtable<Integer, FullCardView> cardViews = CommonUtils.parseCards(result);
        ArrayList<FullCardView> views = new ArrayList<>();
        for (int i = 1; i <= cardViews.size(); i++) {
            views.add(cardViews.get(i));
        }
        return views;
    }

    /**
     * The banker's point, e.g. "7/17", "BJ" or the bust label with the total.
     */
    public String getBankerPoint() {
        return CommonUtils.countBlackJackPointWithoutCards(getArrayBankerCards(), false, true);
    }

    /**
     * The banker's point as it stands, e.g. "17" for "7/17".
     */
    public String getFinalBankerPoint() {
        return CommonUtils.getFinalPoint(getBankerPoint());
    }

    /**
     * Every seat plays the banker, so there is no trend colour.
     */
    @Override
    public boolean red() {
        return false;
    }

    @Override
    public boolean blue() {
        return false;
    }

    @Override
    public boolean green() {
        return false;
    }

    @Override
    public String pearlText(Context context) {
        return null;
    }

    @Override
    public void annouceResult() {
    }
}
