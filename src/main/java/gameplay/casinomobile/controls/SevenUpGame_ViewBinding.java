/*
 * Connects SevenUpGame's two click handlers on top of the baccarat binding. Each handler gets the
 * clicked view so it can anchor its popup. unbind removes both listeners before calling the parent
 * binding.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenUpGame_ViewBinding extends BaccaratGame_ViewBinding {
  private SevenUpGame target;

  private View super7HintView;
  private View logoContainerView;

  public SevenUpGame_ViewBinding(SevenUpGame target) {
    this(target, target);
  }

  public SevenUpGame_ViewBinding(final SevenUpGame target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails at construction if the hint view is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.super7Hint, "method 'super7HintClick'");
    super7HintView = view;
    // Debouncing ignores a repeat tap that arrives while one is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.super7HintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'logoContainerClick'");
    logoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoContainerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    super7HintView.setOnClickListener(null);
    super7HintView = null;
    logoContainerView.setOnClickListener(null);
    logoContainerView = null;

    super.unbind();
  }
}
