/*
 * Binds the two views of a MultiTableListTableAdapter.ItemHolder from its inflated row and clears
 * them again later; the constructor must run before the holder's fields are used, and unbind may
 * run only once.
 */
package gameplay.casinomobile.controls.multiTable;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiTableListTableAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MultiTableListTableAdapter.ItemHolder target;

  public MultiTableListTableAdapter$ItemHolder_ViewBinding(MultiTableListTableAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.txt_table_name, "field 'tvTableName'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiTableListTableAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvTableName = null;
  }
}
