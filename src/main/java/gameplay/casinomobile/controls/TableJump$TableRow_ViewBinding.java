/*
 * Fills each view field of a TableJump.TableRow from its inflated layout, and later clears those
 * fields again. The two-argument constructor finds every view by id under the given source and
 * casts it to the field's type, and fails if a view is missing. unbind then drops the references.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableJump$TableRow_ViewBinding implements Unbinder {
    private TableJump.TableRow target;

    public TableJump$TableRow_ViewBinding(TableJump.TableRow target) {
        // The row itself is the root to search, because TableRow inflates its layout into itself
        // as children.
        this(target, target);
    }

    public TableJump$TableRow_ViewBinding(TableJump.TableRow target, View source) {
        this.target = target;

        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
        target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
        target.table_num = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'table_num'", TextView.class);
        target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
        target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
        target.icon_vietnamese = Utils.findRequiredViewAsType(source, R.id.icon_vietnamese, "field 'icon_vietnamese'", ImageView.class);
        target.livehost_icon = Utils.findRequiredViewAsType(source, R.id.livehost, "field 'livehost_icon'", ImageView.class);
        target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is set to null before the fields are cleared, so a second unbind call throws
        // instead of running again.
        TableJump.TableRow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.photograph = null;
        target.table_num = null;
        target.turbo_icon = null;
        target.isqueeze_icon = null;
        target.icon_vietnamese = null;
        target.livehost_icon = null;
        target.game_icon = null;
    }
}
