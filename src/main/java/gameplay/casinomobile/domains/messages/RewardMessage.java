package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * The outcome of the player's bets in a round: reward is the total paid back, bet the total
 * staked.
 */
public class RewardMessage {
    public int table;
    public BigDecimal reward;
    public BigDecimal bet;
}
