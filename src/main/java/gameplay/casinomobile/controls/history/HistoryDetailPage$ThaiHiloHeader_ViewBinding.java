/*
 * Fills the dice, total label, collapsed and expanded super-number rows, the specific-hi,
 * specific-lo, pair and two triple payout sections and the expand button of a ThaiHiloHeader by
 * resource id, and nulls them on unbind. findRequiredViewAsType throws when an id is missing from
 * the searched view or the found view is not of the requested class. So the header's layout must
 * contain every id below with these exact types. Binding has to complete before the header's
 * constructor touches the fields, which it does immediately after binding. unbind works once; a
 * second call throws IllegalStateException because target is already null.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$ThaiHiloHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.ThaiHiloHeader target;

  /**
   * The header is the inflated LinearLayout, so it is passed both as the object to fill and as the
   * root to search.
   */
  public HistoryDetailPage$ThaiHiloHeader_ViewBinding(HistoryDetailPage.ThaiHiloHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$ThaiHiloHeader_ViewBinding(HistoryDetailPage.ThaiHiloHeader target,
      View source) {
    this.target = target;

    // The field name in quotes only appears in the exception message if this lookup fails.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    target.layoutSuperNumber = Utils.findRequiredViewAsType(source, R.id.layout_super_number, "field 'layoutSuperNumber'", LinearLayout.class);
    target.layoutExpand = Utils.findRequiredViewAsType(source, R.id.layout_expand, "field 'layoutExpand'", LinearLayout.class);
    target.superNumberItem = Utils.findRequiredViewAsType(source, R.id.super_number_item, "field 'superNumberItem'", LinearLayout.class);
    target.layoutSuperNumberExpand = Utils.findRequiredViewAsType(source, R.id.layout_super_number_expand, "field 'layoutSuperNumberExpand'", LinearLayout.class);
    target.superNumberItemExpand = Utils.findRequiredViewAsType(source, R.id.super_number_item_expand, "field 'superNumberItemExpand'", LinearLayout.class);
    // The hi and lo sections each come as a pair: an outer layout whose visibility the header
    // toggles and an inner container it fills with payout rows.
    target.layoutSpecificHiSuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_specific_hi_super_payout, "field 'layoutSpecificHiSuperPayout'", LinearLayout.class);
    target.superSpecificHi = Utils.findRequiredViewAsType(source, R.id.super_specific_hi, "field 'superSpecificHi'", LinearLayout.class);
    target.layoutSpecificLoSuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_specific_lo_super_payout, "field 'layoutSpecificLoSuperPayout'", LinearLayout.class);
    target.superSpecificLo = Utils.findRequiredViewAsType(source, R.id.super_specific_lo, "field 'superSpecificLo'", LinearLayout.class);
    target.layoutPairSuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_pair_super_payout, "field 'layoutPairSuperPayout'", LinearLayout.class);
    target.superPair = Utils.findRequiredViewAsType(source, R.id.super_pair, "field 'superPair'", LinearLayout.class);
    // The two triple sections follow the same outer-and-inner pattern as the hi and lo sections.
    target.layoutTriple123SuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_triple123_super_payout, "field 'layoutTriple123SuperPayout'", LinearLayout.class);
    target.superTriple123 = Utils.findRequiredViewAsType(source, R.id.super_triple123, "field 'superTriple123'", LinearLayout.class);
    target.layoutTriple456SuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_triple456_super_payout, "field 'layoutTriple456SuperPayout'", LinearLayout.class);
    target.superTriple456 = Utils.findRequiredViewAsType(source, R.id.super_triple456, "field 'superTriple456'", LinearLayout.class);
    target.btnExpand = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btnExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field before nulling views is what makes a
    // repeated call detectable and rejected.
    HistoryDetailPage.ThaiHiloHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the header no longer references its child views after
    // unbinding.
    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.layoutSuperNumber = null;
    target.layoutExpand = null;
    target.superNumberItem = null;
    target.layoutSuperNumberExpand = null;
    target.superNumberItemExpand = null;
    target.layoutSpecificHiSuperPayout = null;
    target.superSpecificHi = null;
    target.layoutSpecificLoSuperPayout = null;
    target.superSpecificLo = null;
    target.layoutPairSuperPayout = null;
    target.superPair = null;
    target.layoutTriple123SuperPayout = null;
    target.superTriple123 = null;
    target.layoutTriple456SuperPayout = null;
    target.superTriple456 = null;
    target.btnExpand = null;
  }
}
