/*
 * Fills the dice images, total label, collapsed and expanded super-number rows, the four payout
 * sections and the expand button of a SuperSicboHeader by resource id, and clears them again on
 * unbind. Each lookup goes through findRequiredViewAsType, which throws at bind time when an id is
 * absent from the searched view or the view has another class. Every id here must therefore exist
 * in the header's layout with the stated type. The header's constructor reads these fields right
 * after binding, so binding has to finish before any of them is used.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$SuperSicboHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperSicboHeader target;

  /**
   * The header is itself the LinearLayout its layout was inflated into, so it serves both as the
   * object to fill and as the view to search.
   */
  public HistoryDetailPage$SuperSicboHeader_ViewBinding(HistoryDetailPage.SuperSicboHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$SuperSicboHeader_ViewBinding(
      HistoryDetailPage.SuperSicboHeader target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the lookup fails.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    target.layoutSuperNumber = Utils.findRequiredViewAsType(source, R.id.layout_super_number, "field 'layoutSuperNumber'", LinearLayout.class);
    target.layoutExpand = Utils.findRequiredViewAsType(source, R.id.layout_expand, "field 'layoutExpand'", LinearLayout.class);
    target.superNumberItem = Utils.findRequiredViewAsType(source, R.id.super_number_item, "field 'superNumberItem'", LinearLayout.class);
    target.layoutSuperNumberExpand = Utils.findRequiredViewAsType(source, R.id.layout_super_number_expand, "field 'layoutSuperNumberExpand'", LinearLayout.class);
    target.superNumberItemExpand = Utils.findRequiredViewAsType(source, R.id.super_number_item_expand, "field 'superNumberItemExpand'", LinearLayout.class);
    target.layoutSingleDiceSuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_single_dice_super_payout, "field 'layoutSingleDiceSuperPayout'", LinearLayout.class);
    target.superSingleDice = Utils.findRequiredViewAsType(source, R.id.super_single_dice, "field 'superSingleDice'", LinearLayout.class);
    target.layoutCombineSuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_combine_super_payout, "field 'layoutCombineSuperPayout'", LinearLayout.class);
    target.superCombine = Utils.findRequiredViewAsType(source, R.id.super_combine, "field 'superCombine'", LinearLayout.class);
    target.layoutPairSuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_pair_super_payout, "field 'layoutPairSuperPayout'", LinearLayout.class);
    target.superPair = Utils.findRequiredViewAsType(source, R.id.super_pair, "field 'superPair'", LinearLayout.class);
    target.layoutAnyTripleSuperPayout = Utils.findRequiredViewAsType(source, R.id.layout_any_triple_super_payout, "field 'layoutAnyTripleSuperPayout'", LinearLayout.class);
    target.superAnyTriple = Utils.findRequiredViewAsType(source, R.id.super_any_triple, "field 'superAnyTriple'", LinearLayout.class);
    target.btnExpand = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btnExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind fail at once
    // with IllegalStateException instead of nulling the views a second time.
    HistoryDetailPage.SuperSicboHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the header's view tree be released even while this
    // binding object is still held.
    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.layoutSuperNumber = null;
    target.layoutExpand = null;
    target.superNumberItem = null;
    target.layoutSuperNumberExpand = null;
    target.superNumberItemExpand = null;
    target.layoutSingleDiceSuperPayout = null;
    target.superSingleDice = null;
    target.layoutCombineSuperPayout = null;
    target.superCombine = null;
    target.layoutPairSuperPayout = null;
    target.superPair = null;
    target.layoutAnyTripleSuperPayout = null;
    target.superAnyTriple = null;
    target.btnExpand = null;
  }
}
