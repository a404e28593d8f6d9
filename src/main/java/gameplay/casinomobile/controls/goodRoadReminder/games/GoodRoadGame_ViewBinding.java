/*
 * Connects a GoodRoadGame to the views in its layout. The constructor looks up each required view
 * by id, casts it to the expected type and stores it in the game's field. For four of the views it
 * also attaches a debouncing click listener that calls the matching handler on the game. The views
 * that carry listeners are kept here so that unbind can detach them later. unbind clears the
 * game's fields and those listeners, and it can run only once per binding.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.BetArea;

public class GoodRoadGame_ViewBinding implements Unbinder {
  private GoodRoadGame target;

  private View txtLimitView;

  private View iconCloseView;

  private View iconMinimizeView;

  private View goFullView;

  /**
   * Searches the game itself as the root view, so the game must already contain the inflated
   * layout.
   */
  public GoodRoadGame_ViewBinding(GoodRoadGame target) {
    this(target, target);
  }

  public GoodRoadGame_ViewBinding(final GoodRoadGame target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.betArea = Utils.findRequiredViewAsType(source, R.id.betArea, "field 'betArea'", BetArea.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", Countdown.class);
    target.txtGameTitle = Utils.findRequiredViewAsType(source, R.id.txt_game_title, "field 'txtGameTitle'", TextView.class);
    // Fetches the view once as a plain View, so the same reference serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.txt_limit, "field 'txtLimit' and method 'onTxtLimitClick'");
    target.txtLimit = Utils.castView(view, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    txtLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtLimitClick();
      }
    });
    target.rvLimit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rvLimit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_delete, "field 'iconClose' and method 'onButtonCloseClick'");
    target.iconClose = Utils.castView(view, R.id.icon_delete, "field 'iconClose'", ImageButton.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_minimize, "field 'iconMinimize' and method 'onButtonMinimizeClick'");
    target.iconMinimize = Utils.castView(view, R.id.icon_minimize, "field 'iconMinimize'", ImageButton.class);
    iconMinimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonMinimizeClick();
      }
    });
    // tv_go_full has no field on the game. Only its click handler is bound, and the view is kept
    // in goFullView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_go_full, "method 'onTvGoFullClick'");
    goFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGoFullClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodRoadGame target = this.target;
    // Fails on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.betArea = null;
    target.countdown = null;
    target.txtGameTitle = null;
    target.txtLimit = null;
    target.rvLimit = null;
    target.iconClose = null;
    target.iconMinimize = null;

    // The anonymous listeners capture the game, so removing them stops the views from keeping the
    // game reachable.
    txtLimitView.setOnClickListener(null);
    txtLimitView = null;
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    iconMinimizeView.setOnClickListener(null);
    iconMinimizeView = null;
    goFullView.setOnClickListener(null);
    goFullView = null;
  }
}
