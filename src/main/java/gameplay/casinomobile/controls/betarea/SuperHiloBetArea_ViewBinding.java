/*
 * Binds the SuperHiloBetArea card panel, its five bet spots (low, high, tie, even, odd) and the
 * matching payout labels from a view tree, and nulls them all on unbind. Every lookup is required,
 * so the tree must already hold all eleven ids.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperHiloPanel;

public class SuperHiloBetArea_ViewBinding implements Unbinder {
  private SuperHiloBetArea target;

  public SuperHiloBetArea_ViewBinding(SuperHiloBetArea target) {
    // Searches the area's own view tree.
    this(target, target);
  }

  public SuperHiloBetArea_ViewBinding(SuperHiloBetArea target, View source) {
    this.target = target;

    // The card panel must be a SuperHiloPanel; a missing id or another type fails with the quoted
    // field name.
    target.card_panel = Utils.findRequiredViewAsType(source, R.id.card_panel, "field 'card_panel'", SuperHiloPanel.class);
    target.betLo = Utils.findRequiredViewAsType(source, R.id.bet_lo, "field 'betLo'", ImageView.class);
    target.betHi = Utils.findRequiredViewAsType(source, R.id.bet_hi, "field 'betHi'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betEven = Utils.findRequiredViewAsType(source, R.id.bet_even, "field 'betEven'", ImageView.class);
    target.betOdd = Utils.findRequiredViewAsType(source, R.id.bet_odd, "field 'betOdd'", ImageView.class);
    // Payout labels are bound in the same order as the spots they belong to.
    target.payoutLo = Utils.findRequiredViewAsType(source, R.id.payout_lo, "field 'payoutLo'", TextView.class);
    target.payoutHi = Utils.findRequiredViewAsType(source, R.id.payout_hi, "field 'payoutHi'", TextView.class);
    target.payoutTie = Utils.findRequiredViewAsType(source, R.id.payout_tie, "field 'payoutTie'", TextView.class);
    target.payoutEven = Utils.findRequiredViewAsType(source, R.id.payout_even, "field 'payoutEven'", TextView.class);
    target.payoutOdd = Utils.findRequiredViewAsType(source, R.id.payout_odd, "field 'payoutOdd'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperHiloBetArea target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_panel = null;
    target.betLo = null;
    target.betHi = null;
    target.betTie = null;
    target.betEven = null;
    target.betOdd = null;
    target.payoutLo = null;
    target.payoutHi = null;
    target.payoutTie = null;
    target.payoutEven = null;
    target.payoutOdd = null;
  }
}
