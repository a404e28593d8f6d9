/*
 * Turns the baccarat table into Seven Up. It builds game info from SevenUpTypes, builds results
 * from server JSON, and counts dealt cards. A fixed card with value 7 is shown at position 1
 * whenever betting stops, and also before the first deal if it is missing. Bet type "4" is refused
 * after round 40 both on click and on rebet, and on click it also needs some other bet first. The
 * video player is zoomed beyond its placeholder.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.SevenUpBetArea;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.SevenUpTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class SevenUpGame extends BaccaratGame {

    public SevenUpGame(Context context, int gameType) {
        super(context, gameType);
        // Overrides the base class's videoScaleWidth for this layout.
        videoScaleWidth = 1.3f;
    }

    @Override
    protected GameInfo createGameInfo(int gameType) {
        return new GameInfo(new SevenUpTypes(), gameType, 5);
    }

    @Override
    public GameResult createResult(ObjectNode obj) {
        // Jackson's get returns null for a missing key, so a message without any of these fields
        // throws here.
        SevenUpResult result = new SevenUpResult(obj.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = obj.get("roundid").asInt();
        result.shoe = obj.get("shoe").asInt();
        result.round = obj.get("round").asInt();
        result.cards = obj.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage dm) {
        // An empty player counter means the fixed card has not been placed yet. It is placed at
        // position 1 without animation, and each dealt card is then counted and shown with
        // animation.
        if (playerCounter.cardSize() <= 0) {
            playerCounter.place(1, 7, false);
            cardsHolder.place(1, "A7", false);
        }
        getPointCounter(dm.pos).place(dm.pos, getCardValue(new Card(dm.card)), true);
        cardsHolder.place(dm.pos, dm.card, true);
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // Placing the card when betting stops means deal finds the counter non-empty and does not
        // place it twice.
        playerCounter.place(1, 7, false);
        cardsHolder.place(1, "A7", false);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sevenup;
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        // Only a positive amount on "4" after round 40 fails. For example, round 41 with 10 on "4"
        // shows a toast and returns false, while round 40 passes.
        if (gameInfo.roundIndex > 40 && type.equals("4") && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.super7_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected void setupBetAreas() {
        ba = (SevenUpBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void onBetTypeClick(String type, ChipsPileSimple chips) {
        // Counts pending chips as well as confirmed bets, so a first chip placed elsewhere already
        // allows "4".
        BigDecimal betTotal = summary.getTotalBet().add(summary.getTotalPending());

        // The round check comes first, so after round 40 only the not-available message shows.
        if (gameInfo.roundIndex > 40 && type.equals("4")) {
            showToast(getContext().getString(R.string.super7_not_available));
        } else if (type.equals("4") && betTotal.compareTo(new BigDecimal(0)) <= 0) {
            showToast(getContext().getString(R.string.must_bet_other));
        } else {
            betOn(type, chips);
        }
        // The highlight is cleared after every click, whichever branch ran.
        ba.highlight_ball("");
    }

    @OnClick(R.id.logo_container)
    public void logoContainerClick(View logoContainer) {
        mBus.post(new EventShowPayout(logoContainer));
    }

    // Super 7 hint click handling
    @OnClick(R.id.super7Hint)
    public void super7HintClick(View popupHint) {
        String hint = getContext().getString(R.string.sevenup_super7_hint);
        mBus.post(new EventShowHint(popupHint, hint));
    }

    /**
     * Enlarges the video player beyond its placeholder.
     */
    @Override
    protected void zoomVideo() {
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);
        if (container != null && videoPlaceholder != null) {
            // Example: a 400×300 placeholder gives 540×405. The top margin of -52 minus 20
            // converted units, using integer division, centres the extra height and then raises
            // it. With a left margin of 0, the extra width spills to the right.
            int videoWidth = (int) (videoPlaceholder.getWidth() * 1.35f);
            int videoHeight = (int) (videoPlaceholder.getHeight() * 1.35f);
            int topMargin = 0 - (videoHeight - videoPlaceholder.getHeight()) / 2 - Configuration.toPixels(20);
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            lp.topMargin = topMargin;
            lp.leftMargin = 0;
            videoPlayer.setLayoutParams(lp);
        }
    }
}
