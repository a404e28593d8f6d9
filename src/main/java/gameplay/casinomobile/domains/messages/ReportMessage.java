/*
 * Carries bet, tip and return totals as exact BigDecimal amounts.
 */
package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

public class ReportMessage {
    public BigDecimal betAmount;
    public BigDecimal tipAmount;
    public BigDecimal returnAmount;
}
