/*
 * Connects the twelve views of one Thai Hi-Lo history row to the fields of its
 * ThaiHiloHistoryViewHolder, and later clears them. The constructor looks up each view by id in
 * the inflated row and stores it on the holder. unbind then nulls those same fields so the holder
 * no longer references the views. Each instance can be unbound only once.
 */
package gameplay.casinomobile.controls.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThaiHiloHistoryAdapter$ThaiHiloHistoryViewHolder_ViewBinding implements Unbinder {
  private ThaiHiloHistoryAdapter.ThaiHiloHistoryViewHolder target;

  /**
   * ButterKnife.bind in the holder's constructor leads here, with source being the inflated row
   * view.
   */
  public ThaiHiloHistoryAdapter$ThaiHiloHistoryViewHolder_ViewBinding(
      ThaiHiloHistoryAdapter.ThaiHiloHistoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row or the
    // view has another type, so the layout must contain all twelve ids.
    target.imgResult1 = Utils.findRequiredViewAsType(source, R.id.image_result1, "field 'imgResult1'", ImageView.class);
    target.imgResult2 = Utils.findRequiredViewAsType(source, R.id.image_result2, "field 'imgResult2'", ImageView.class);
    target.imgResult3 = Utils.findRequiredViewAsType(source, R.id.image_result3, "field 'imgResult3'", ImageView.class);
    target.imgResult4 = Utils.findRequiredViewAsType(source, R.id.image_result4, "field 'imgResult4'", ImageView.class);
    target.imgResult5 = Utils.findRequiredViewAsType(source, R.id.image_result5, "field 'imgResult5'", ImageView.class);
    target.imgResult6 = Utils.findRequiredViewAsType(source, R.id.image_result6, "field 'imgResult6'", ImageView.class);
    target.tvSuperPayout1 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout1, "field 'tvSuperPayout1'", TextView.class);
    target.tvSuperPayout2 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout2, "field 'tvSuperPayout2'", TextView.class);
    target.tvSuperPayout3 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout3, "field 'tvSuperPayout3'", TextView.class);
    target.tvSuperPayout4 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout4, "field 'tvSuperPayout4'", TextView.class);
    target.tvSuperPayout5 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout5, "field 'tvSuperPayout5'", TextView.class);
    target.tvSuperPayout6 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout6, "field 'tvSuperPayout6'", TextView.class);
  }

  @Override
  public void unbind() {
    ThaiHiloHistoryAdapter.ThaiHiloHistoryViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks this binding as used even if a later step
    // fails.
    this.target = null;

    target.imgResult1 = null;
    target.imgResult2 = null;
    target.imgResult3 = null;
    target.imgResult4 = null;
    target.imgResult5 = null;
    target.imgResult6 = null;
    target.tvSuperPayout1 = null;
    target.tvSuperPayout2 = null;
    target.tvSuperPayout3 = null;
    target.tvSuperPayout4 = null;
    target.tvSuperPayout5 = null;
    target.tvSuperPayout6 = null;
  }
}
