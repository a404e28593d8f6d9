package gameplay.casinomobile.controls.rouletteSaveBet;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * The game behind a save-bet panel: places a saved set of bets, or saves the current bets in a slot.
 */
public interface RouletteSaveBetListener {
    void onRequestBetFollowSaved(Hashtable<String, BigDecimal> bets);

    void onRequestSaveCurrentBet(int slot);
}
