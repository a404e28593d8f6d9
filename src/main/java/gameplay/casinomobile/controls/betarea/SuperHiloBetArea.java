/*
 * Shows the Super Hi-Lo bet area, with five bet buttons and five payout texts bound from the
 * layout. The constructor indexes the payout texts by their view tags in mPayout, and showPayouts
 * writes server payouts into them by category key. initLayout registers the buttons and adds a
 * chips holder on the first call, then only re-lays the holder. highlight marks the winning
 * buttons A, B, C, D and X from a SuperHiloResult.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperHiloPanel;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;
import java.util.Map;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperHiloBetArea extends BetAreaOptimize {

    /**
     * Maps each payout text's tag string to the view; the tags must equal the "cat" keys that
     * showPayouts receives.
     */
    protected Hashtable<String, TextView> mPayout;

    @BindView(R.id.card_panel)
    public SuperHiloPanel card_panel;

    @BindView(R.id.bet_lo)
    public ImageView betLo;
    @BindView(R.id.bet_hi)
    public ImageView betHi;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_even)
    public ImageView betEven;
    @BindView(R.id.bet_odd)
    public ImageView betOdd;

    @BindView(R.id.payout_lo)
    public TextView payoutLo;
    @BindView(R.id.payout_hi)
    public TextView payoutHi;
    @BindView(R.id.payout_tie)
    public TextView payoutTie;
    @BindView(R.id.payout_even)
    public TextView payoutEven;
    @BindView(R.id.payout_odd)
    public TextView payoutOdd;

    public SuperHiloBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 45;

        // addPayout reads each view's tag, so the bound fields must already be set and tagged when
        // super(...) returns; a missing tag throws NullPointerException in toString.
        mPayout = new Hashtable<>();
        addPayout(payoutHi);
        addPayout(payoutLo);
        addPayout(payoutOdd);
        addPayout(payoutEven);
        addPayout(payoutTie);
    }

    @Override
    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_super_hilo_betarea");
    }

    @Override
    public void initLayout(int width_, int height_, Boolean isNotInitialized) {
        // true registers the buttons and creates the holder, and false only re-lays the holder, so
        // the first call must pass true.
        if(isNotInitialized) {
            addBetType(betHi);
            addBetType(betLo);
            addBetType(betOdd);
            addBetType(betEven);
            addBetType(betTie);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lp);
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean userSelect, int dl, int dt, int dr, int db) {
        // Only user-selected layout changes relay, and they pass false so buttons are not
        // registered again.
        if(userSelect){
            width = dr - dl;
            height = db - dt;
            initLayout(width, height, false);
        }
    }

    @Override
    public void highlight(GameResult result_) {
        SuperHiloResult result = (SuperHiloResult)result_;

        betWin = new BetWin(result.roundId);

        setButtonState("A", result.isSmall(), true);
        setButtonState("B", result.isBig(), true);
        setButtonState("C", result.isOdd(), true);
        setButtonState("D", result.isEven(), true);
        setButtonState("X", result.isTie(), true);
    }

    private void addPayout(TextView text) {
        String key = text.getTag().toString();
        // A duplicate tag replaces the earlier view under that key.
        mPayout.put(key, text);
    }

    public void clearPayouts() {
        for (Map.Entry<String, TextView> entry : mPayout.entrySet()) {
            // Blanks every payout text; showPayouts leaves texts whose category is absent
            // untouched, so call this first to clear old values.
            entry.getValue().setText("");
        }
    }

    @SuppressWarnings("unchecked")
    public void showPayouts(ArrayNode payouts) {
        // The raw cast assumes every array element is an ObjectNode with "cat" and "payout"
        // fields. Elements whose category has no payout text are skipped, and for a known category
        // "{PAYOUT}" in the super_hilo_payout string is replaced by that element's payout value.
        for (ObjectNode payout: (Iterable<ObjectNode>) (Iterable) payouts) {
            String key = payout.get("cat").asText();

            if (!mPayout.containsKey(key)) continue;

            String text = getContext().getString(R.string.super_hilo_payout)
                    .replace("{PAYOUT}", payout.get("payout").asText());

            mPayout.get(payout.get("cat").asText())
                    .setText(text);
        }
    }
}
