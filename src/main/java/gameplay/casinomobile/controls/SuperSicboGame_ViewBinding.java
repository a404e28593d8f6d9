/*
 * Wires SuperSicboGame's optional history list and show button, and its required logo click, then
 * detaches them in unbind. The show handler is set only when the button is in the layout. The logo
 * must exist, and its click passes the clicked view on to onLogoClicked.
 */
package gameplay.casinomobile.controls;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SuperSicboGame_ViewBinding extends SicboGame_ViewBinding {
  private SuperSicboGame target;

  private View view2131296546;

  private View view2131297189;

  public SuperSicboGame_ViewBinding(SuperSicboGame target) {
    this(target, target);
  }

  public SuperSicboGame_ViewBinding(final SuperSicboGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.historiesList = Utils.findOptionalViewAsType(source, R.id.result_list, "field 'historiesList'", RecyclerView.class);
    view = source.findViewById(R.id.btn_show);
    target.btnHistory = Utils.castView(view, R.id.btn_show, "field 'btnHistory'", ImageView.class);
    if (view != null) {
      view2131296546 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showExpandedResultClick();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.logo, "method 'onLogoClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperSicboGame target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
    target.btnHistory = null;

    if (view2131296546 != null) {
      view2131296546.setOnClickListener(null);
      view2131296546 = null;
    }
    // No null check is needed here because the logo was required at bind time.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;

    super.unbind();
  }
}
