/*
 * Binds the TableJump fields for the table grid, the tab radio group, the live host button and the
 * close and exit controls to views under a source view, and clears them on unbind. Every lookup is
 * required, so the layout must contain all six ids with matching types, and unbind may run only
 * once.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TableJump_ViewBinding implements Unbinder {
    private TableJump target;

    /**
     * Searches the TableJump view itself when no separate root is given.
     */
    public TableJump_ViewBinding(TableJump target) {
        this(target, target);
    }

    public TableJump_ViewBinding(TableJump target, View source) {
        this.target = target;

        target.tableGrid = Utils.findRequiredViewAsType(source, R.id.tableGrid, "field 'tableGrid'", GridView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.btnLiveHost = Utils.findRequiredViewAsType(source, R.id.btn_livehost, "field 'btnLiveHost'", RadioButton.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
        target.btnExit = Utils.findRequiredViewAsType(source, R.id.btnExit, "field 'btnExit'", RelativeLayout.class);
        target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tabHost'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        TableJump target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableGrid = null;
        target.parent = null;
        target.btnLiveHost = null;
        target.btnClose = null;
        target.btnExit = null;
        target.tabHost = null;
    }
}
