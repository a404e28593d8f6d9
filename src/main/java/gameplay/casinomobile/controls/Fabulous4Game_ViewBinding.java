/*
 * Wires the required logo view of a Fabulous4Game to its logoClick method through a debouncing
 * listener, on top of the baccarat bindings. unbind removes the listener and drops the view once,
 * then lets the parent unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class Fabulous4Game_ViewBinding extends BaccaratGame_ViewBinding {
  private Fabulous4Game target;

  private View fabulous4LogoView;

  public Fabulous4Game_ViewBinding(Fabulous4Game target) {
    this(target, target);
  }

  public Fabulous4Game_ViewBinding(final Fabulous4Game target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Binding fails if the layout has no logo view.
    view = Utils.findRequiredView(source, R.id.fabulous4_logo, "method 'logoClick'");
    fabulous4LogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logoClick(clickedView);
      }
    });
  }

  @Override public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later clicks from reaching the released game.
    fabulous4LogoView.setOnClickListener(null);
    fabulous4LogoView = null;

    super.unbind();
  }
}
