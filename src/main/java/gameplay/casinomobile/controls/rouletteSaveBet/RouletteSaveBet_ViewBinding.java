/*
 * Connects a RouletteSaveBet to its inflated children. Each bound field is looked up by id and
 * cast, and each clickable child gets a DebouncingOnClickListener that calls the matching handler
 * on the target. All three save icons share one handler and all three delete icons share another,
 * and each handler tells the slots apart by the clicked view's id. unbind clears the fields,
 * detaches the listeners and drops the target, and a second call throws.
 */
package gameplay.casinomobile.controls.rouletteSaveBet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RouletteSaveBet_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private RouletteSaveBet target;

  /**
   * Each view that gets a listener is kept here so that unbind can detach it later.
   */
  private View icSave1View;
  private View ivSaveDelete1View;
  private View icSave2View;
  private View ivSaveDelete2View;
  private View icSave3View;
  private View ivSaveDelete3View;
  private View layoutSaveBetView;

  public RouletteSaveBet_ViewBinding(RouletteSaveBet target) {
    // Searches the target itself for the children, which works because its constructor inflates
    // the layout into itself.
    this(target, target);
  }

  public RouletteSaveBet_ViewBinding(final RouletteSaveBet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the quoted text names the
    // field and method that needed it in the message.
    view = Utils.findRequiredView(source, R.id.ic_save_1, "field 'icSave1' and method 'onIconSaveClick'");
    target.icSave1 = Utils.castView(view, R.id.ic_save_1, "field 'icSave1'", ImageView.class);
    icSave1View = view;
    // The debouncing listener ignores further clicks on debounced views until a posted reset runs,
    // so a fast double tap does not save or replay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconSaveClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvSaveTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_save_title_1, "field 'tvSaveTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save_delete_1, "field 'ivSaveDelete1' and method 'onIconDeleteClick'");
    target.ivSaveDelete1 = Utils.castView(view, R.id.iv_save_delete_1, "field 'ivSaveDelete1'", ImageView.class);
    ivSaveDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_save_2, "field 'icSave2' and method 'onIconSaveClick'");
    target.icSave2 = Utils.castView(view, R.id.ic_save_2, "field 'icSave2'", ImageView.class);
    icSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconSaveClick(p0);
      }
    });
    target.tvSaveTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_save_title_2, "field 'tvSaveTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save_delete_2, "field 'ivSaveDelete2' and method 'onIconDeleteClick'");
    target.ivSaveDelete2 = Utils.castView(view, R.id.iv_save_delete_2, "field 'ivSaveDelete2'", ImageView.class);
    ivSaveDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_save_3, "field 'icSave3' and method 'onIconSaveClick'");
    target.icSave3 = Utils.castView(view, R.id.ic_save_3, "field 'icSave3'", ImageView.class);
    icSave3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconSaveClick(p0);
      }
    });
    target.tvSaveTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_save_title_3, "field 'tvSaveTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_save_delete_3, "field 'ivSaveDelete3' and method 'onIconDeleteClick'");
    target.ivSaveDelete3 = Utils.castView(view, R.id.iv_save_delete_3, "field 'ivSaveDelete3'", ImageView.class);
    ivSaveDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconDeleteClick(p0);
      }
    });
    target.layoutArrow = Utils.findRequiredViewAsType(source, R.id.layout_arrow, "field 'layoutArrow'", LinearLayout.class);
    // Only a listener is attached here; no field of the target holds this view.
    view = Utils.findRequiredView(source, R.id.layout_save_bet, "method 'onLayoutSaveBetClick'");
    layoutSaveBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutSaveBetClick();
      }
    });
  }

  @Override
  public void unbind() {
    RouletteSaveBet target = this.target;
    // A second unbind fails at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to its child views.
    target.icSave1 = null;
    target.tvSaveTitle1 = null;
    target.ivSaveDelete1 = null;
    target.icSave2 = null;
    target.tvSaveTitle2 = null;
    target.ivSaveDelete2 = null;
    target.icSave3 = null;
    target.tvSaveTitle3 = null;
    target.ivSaveDelete3 = null;
    target.layoutArrow = null;

    // Removing each listener breaks the link that the anonymous listeners hold from the view back
    // to the target.
    icSave1View.setOnClickListener(null);
    icSave1View = null;
    ivSaveDelete1View.setOnClickListener(null);
    ivSaveDelete1View = null;
    icSave2View.setOnClickListener(null);
    icSave2View = null;
    ivSaveDelete2View.setOnClickListener(null);
    ivSaveDelete2View = null;
    icSave3View.setOnClickListener(null);
    icSave3View = null;
    ivSaveDelete3View.setOnClickListener(null);
    ivSaveDelete3View = null;
    layoutSaveBetView.setOnClickListener(null);
    layoutSaveBetView = null;
  }
}
