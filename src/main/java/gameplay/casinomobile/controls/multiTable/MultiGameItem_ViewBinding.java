/*
 * Binds the views of a MultiGameItem by id into its fields and wires three click handlers, then
 * undoes all of it in unbind. Required lookups fail when their id is absent from the layout, while
 * cardsPanel and layoutTrend are optional. The three clickable views are kept in fields so unbind
 * can detach their listeners after the target is released.
 */
package gameplay.casinomobile.controls.multiTable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.BetArea;

public class MultiGameItem_ViewBinding implements Unbinder {
  private MultiGameItem target;

  private View imgBackgroundView;
  private View txtLimitView;
  private View iconDeleteView;

  public MultiGameItem_ViewBinding(MultiGameItem target) {
    // The item itself serves as the view tree searched for the ids.
    this(target, target);
  }

  public MultiGameItem_ViewBinding(final MultiGameItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_background, "field 'imgBackground' and method 'onParentClick'");
    target.imgBackground = Utils.castView(view, R.id.img_background, "field 'imgBackground'", ImageView.class);
    imgBackgroundView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onParentClick is called;
    // the other two handlers below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentClick();
      }
    });
    target.betArea = Utils.findRequiredViewAsType(source, R.id.betArea, "field 'betArea'", BetArea.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", Countdown.class);
    target.txtGameTitle = Utils.findRequiredViewAsType(source, R.id.txt_game_title, "field 'txtGameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_limit, "field 'txtLimit' and method 'onTxtLimitClick'");
    target.txtLimit = Utils.castView(view, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    txtLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtLimitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_delete, "field 'iconClose' and method 'onButtonCloseClick'");
    target.iconClose = Utils.castView(view, R.id.icon_delete, "field 'iconClose'", ImageButton.class);
    iconDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCloseClick();
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", FrameLayout.class);
    // Optional lookups give null when the id is missing, so these two fields may be null for
    // layouts without them.
    target.cardsPanel = Utils.findOptionalViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.layoutTrend = Utils.findOptionalViewAsType(source, R.id.layout_trend, "field 'layoutTrend'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultiGameItem target = this.target;
    // Unbinding twice throws, because the first call clears the target reference that this check
    // reads.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.betArea = null;
    target.countdown = null;
    target.txtGameTitle = null;
    target.txtLimit = null;
    target.iconClose = null;
    target.parentLayout = null;
    target.cardsPanel = null;
    target.layoutTrend = null;

    // Listeners are removed so the views no longer call into the released target.
    imgBackgroundView.setOnClickListener(null);
    imgBackgroundView = null;
    txtLimitView.setOnClickListener(null);
    txtLimitView = null;
    iconDeleteView.setOnClickListener(null);
    iconDeleteView = null;
  }
}
