package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * One bet of a history round and its outcome.
 */
public class BundleResult {
    public String type;
    public int code;
    public BigDecimal betAmount;
    public BigDecimal returnAmount;
    public String result;
    public String cards;
    public String firstTwoCards;
    public String allCards;
}
