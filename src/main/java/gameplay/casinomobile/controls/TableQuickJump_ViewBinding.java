/*
 * Binds TableQuickJump's three table buttons by id from a source view, and unbind nulls them.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableQuickJump_ViewBinding implements Unbinder {
  private TableQuickJump target;

  public TableQuickJump_ViewBinding(TableQuickJump target) {
    // The quick-jump view serves as its own source, so its children are searched.
    this(target, target);
  }

  public TableQuickJump_ViewBinding(TableQuickJump target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a non-Button view throws during construction.
    target.table1 = Utils.findRequiredViewAsType(source, R.id.table1, "field 'table1'", Button.class);
    target.table2 = Utils.findRequiredViewAsType(source, R.id.table2, "field 'table2'", Button.class);
    target.table3 = Utils.findRequiredViewAsType(source, R.id.table3, "field 'table3'", Button.class);
  }

  @Override
  public void unbind() {
    TableQuickJump target = this.target;
    // The first unbind clears target, so any second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table1 = null;
    target.table2 = null;
    target.table3 = null;
  }
}
