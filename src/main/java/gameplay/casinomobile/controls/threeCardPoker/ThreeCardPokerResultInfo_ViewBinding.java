/*
 * Connects ThreeCardPokerResultInfo to its layout. Each bound field is looked up by id and checked
 * for type. parent_layout and main_layout get click listeners that call onParentLayoutClick and
 * onMainLayoutClick. unbind nulls every field and removes both listeners, and it can run only once
 * per binding object.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ThreeCardPokerResultInfo_ViewBinding implements Unbinder {
  private ThreeCardPokerResultInfo target;

  // Holds the parent_layout view so unbind can remove its click listener.
  private View view2131297344;

  // Holds the main_layout view for the same reason.
  private View view2131297207;

  // The target view itself is the root for the id lookups.
  public ThreeCardPokerResultInfo_ViewBinding(ThreeCardPokerResultInfo target) {
    this(target, target);
  }

  public ThreeCardPokerResultInfo_ViewBinding(final ThreeCardPokerResultInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class; the string names the field in that message.
    target.layoutDealer = Utils.findRequiredViewAsType(source, R.id.layout_dealer, "field 'layoutDealer'", LinearLayout.class);
    target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", LinearLayout.class);
    target.titleDealer = Utils.findRequiredViewAsType(source, R.id.tv_title_dealer, "field 'titleDealer'", TextView.class);
    target.titlePlayer = Utils.findRequiredViewAsType(source, R.id.tv_title_player, "field 'titlePlayer'", TextView.class);
    target.cardHolderDealer = Utils.findRequiredViewAsType(source, R.id.card_holder_dealer, "field 'cardHolderDealer'", ThreeCardPokerCardHolder.class);
    target.cardHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardHolderPlayer'", ThreeCardPokerCardHolder.class);
    target.descriptionDealer = Utils.findRequiredViewAsType(source, R.id.tv_description_dealer, "field 'descriptionDealer'", TextView.class);
    target.descriptionPlayer = Utils.findRequiredViewAsType(source, R.id.tv_description_player, "field 'descriptionPlayer'", TextView.class);
    target.tvQualified = Utils.findRequiredViewAsType(source, R.id.tv_qualified, "field 'tvQualified'", TextView.class);
    target.iconNotQualified = Utils.findRequiredViewAsType(source, R.id.icon_not_qualified, "field 'iconNotQualified'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    // Only presence is checked here, because the view serves as a click source and is not assigned
    // to a target field.
    view = Utils.findRequiredView(source, R.id.parent_layout, "method 'onParentLayoutClick'");
    view2131297344 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onParentLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'onMainLayoutClick'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMainLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ThreeCardPokerResultInfo target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDealer = null;
    target.layoutPlayer = null;
    target.titleDealer = null;
    target.titlePlayer = null;
    target.cardHolderDealer = null;
    target.cardHolderPlayer = null;
    target.descriptionDealer = null;
    target.descriptionPlayer = null;
    target.tvQualified = null;
    target.iconNotQualified = null;
    target.tvResult = null;
    target.layoutResult = null;

    // Removing the listeners drops the views' references to the target held by the anonymous
    // listeners.
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
  }
}
