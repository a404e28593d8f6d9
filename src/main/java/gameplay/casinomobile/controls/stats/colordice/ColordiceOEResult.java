/*
 * Recasts a Colordice result for the odd/even trend: blue reports odd, red reports even, and green
 * reports 13 or 26. The four flags are copied from the raw result once, at construction.
 */
package gameplay.casinomobile.controls.stats.colordice;

import gameplay.casinomobile.domains.ColordiceResult;

public class ColordiceOEResult extends ColordiceResult {

    private boolean _odd;
    private boolean _even;
    private boolean _thirteen;
    private boolean _twentysix;

    public ColordiceOEResult(ColordiceResult raw) {
        _odd = raw.odd();
        _even = raw.even();
        _thirteen = raw.thirteen();
        _twentysix = raw.twentysix();
    }

    @Override
    public boolean blue() {
        return _odd;
    }

    @Override
    public boolean green() {
        return _thirteen | _twentysix;
    }

    @Override
    public boolean red() {
        return _even;
    }
}
