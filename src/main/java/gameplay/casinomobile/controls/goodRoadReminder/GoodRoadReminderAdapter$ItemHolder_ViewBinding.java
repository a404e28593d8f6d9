/*
 * Binds the fourteen view fields of a good-road reminder row holder to the children of its row
 * view by id, and clears them again on unbind. Lookups run once in the constructor, so the holder
 * can use every field as soon as the binding exists.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.GoodRoadTrendsPanel;

public class GoodRoadReminderAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GoodRoadReminderAdapter.ItemHolder target;

  /**
   * Each lookup throws an exception, with the quoted field name in its message, when the id is
   * missing from the row or the view there is of another class.
   */
  public GoodRoadReminderAdapter$ItemHolder_ViewBinding(GoodRoadReminderAdapter.ItemHolder target, View source) {
    this.target = target;

    target.table_num = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'table_num'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
    target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
    target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
    target.txtShoe = Utils.findRequiredViewAsType(source, R.id.txt_shoe, "field 'txtShoe'", TextView.class);
    // The layout must place a GoodRoadTrendsPanel, or a subclass of it, at trends_panel for this
    // cast to pass.
    target.trendPanel = Utils.findRequiredViewAsType(source, R.id.trends_panel, "field 'trendPanel'", GoodRoadTrendsPanel.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    // btnInfo takes any ImageView, so an ImageButton at icon_info would still bind; iconDelete
    // below accepts only an ImageButton.
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'btnInfo'", ImageView.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadReminderAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the old row's views alive; code that reads
    // them afterwards gets null.
    target.table_num = null;
    target.container = null;
    target.layoutInfo = null;
    target.game_icon = null;
    target.frame = null;
    target.isqueeze_icon = null;
    target.turbo_icon = null;
    target.txtShoe = null;
    target.trendPanel = null;
    target.photograph = null;
    target.txtTitle = null;
    target.btnInfo = null;
    target.iconDelete = null;
    target.btnPlay = null;
  }
}
