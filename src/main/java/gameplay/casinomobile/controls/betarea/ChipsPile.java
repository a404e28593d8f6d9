package gameplay.casinomobile.controls.betarea;

import java.math.BigDecimal;

/**
 * The amounts on one bet type: chips confirmed by the server and chips still pending (placed but
 * not yet confirmed). getTotal() is the sum of both.
 */
public class ChipsPile {
    protected BigDecimal confirmed = BigDecimal.ZERO;
    protected BigDecimal unconfirmed = BigDecimal.ZERO;

    public void addConfirmed(BigDecimal value) {
        confirmed = confirmed.add(value);
        changed();
    }

    public void addUnconfirm(BigDecimal value) {
        unconfirmed = unconfirmed.add(value);
        changed();
    }

    /**
     * Takes every pending chip off and returns their amount; confirmed chips stay.
     */
    public BigDecimal cancel() {
        BigDecimal returned = unconfirmed;
        unconfirmed = BigDecimal.ZERO;
        changed();
        return returned;
    }

    public void clear() {
        confirmed = BigDecimal.ZERO;
        unconfirmed = BigDecimal.ZERO;
        changed();
    }

    /**
     * Moves value from the pending amount to the confirmed amount.
     */
    public void confirm(BigDecimal value) {
        unconfirmed = unconfirmed.subtract(value).max(BigDecimal.ZERO);
        confirmed = confirmed.add(value);
        changed();
    }

    public BigDecimal confirmedValue() {
        return confirmed;
    }

    public BigDecimal getTotal() {
        return confirmed.add(unconfirmed);
    }

    public BigDecimal unconfirmValue() {
        return unconfirmed;
    }

    public void undo(BigDecimal value) {
        unconfirmed = unconfirmed.subtract(value).max(BigDecimal.ZERO);
        changed();
    }

    /**
     * Called after every change of the amounts.
     */
    protected void changed() {
    }
}
