/*
 * Binds HomeFragment's grid of main entries from its inflated view and clears the field again on
 * unbind.
 */
package gameplay.casinomobile.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.headerGridRecyclerView.HeaderGridRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Butterknife throws here if the layout has no R.id.mainEntries or if that view is not a
    // HeaderGridRecyclerView.
    target.mainEntries = Utils.findRequiredViewAsType(source, R.id.mainEntries, "field 'mainEntries'", HeaderGridRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainEntries = null;
  }
}
