/*
 * Wires LuckyBaccaratGame's tappable views after the parent binding has run. lucky6Hint and
 * logo_container are required and route taps to lucky6HintClick and logoContainerClick, while
 * odd_redblack_hint is looked up with plain findViewById and wired only when present. Each handler
 * sits behind a debouncing listener that drops rapid repeat clicks and receives the tapped view.
 * unbind clears target first, so a second call throws IllegalStateException, then detaches each
 * listener before the parent unbinds.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LuckyBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private LuckyBaccaratGame target;

  private View lucky6HintView;
  private View oddRedBlackHintView;

  private View logoContainerView;

  public LuckyBaccaratGame_ViewBinding(LuckyBaccaratGame target) {
    this(target, target);
  }

  public LuckyBaccaratGame_ViewBinding(final LuckyBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lucky6Hint, "method 'lucky6HintClick'");
    lucky6HintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lucky6HintClick(p0);
      }
    });
    // Some layouts lack this view, so a null result just skips the listener instead of failing the
    // way findRequiredView would.
    view = source.findViewById(R.id.odd_redblack_hint);
    if(view!=null) {
      oddRedBlackHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.oddRedBlackHintClick(p0);
        }
      });
    }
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
    LuckyBaccaratGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    lucky6HintView.setOnClickListener(null);
    lucky6HintView = null;
    // Null when the optional view was absent at bind time.
    if(oddRedBlackHintView != null) {
      oddRedBlackHintView.setOnClickListener(null);
      oddRedBlackHintView = null;
    }
    logoContainerView.setOnClickListener(null);
    logoContainerView = null;

    super.unbind();
  }
}
