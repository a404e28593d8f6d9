package gameplay.casinomobile.controls.stats;

import android.view.View;

import butterknife.Unbinder;

/**
 * Stat builds its own frame in code and binds no view of its own; this is the base that the
 * bindings of its subclasses extend.
 */
public class Stat_ViewBinding implements Unbinder {
  private Stat target;

  public Stat_ViewBinding(Stat target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
