/*
 * One placed bet: the bet type and the amount staked on it.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

public class Bet {
    public String type;
    public BigDecimal betAmount;
}
