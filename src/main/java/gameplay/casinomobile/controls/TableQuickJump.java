/*
 * Shows up to three quick-jump buttons. Each button is labelled with a table's display id and
 * posts an EventTableSelected on the bus when tapped. After inflating its layout, binding and
 * injection, the view starts invisible. init makes it visible, fills the buttons from a list of
 * table ids and highlights the one matching the current table.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class TableQuickJump extends RelativeLayout {
    @BindView(R.id.table1)
    Button table1;
    @BindView(R.id.table2)
    Button table2;
    @BindView(R.id.table3)
    Button table3;
    @Inject
    Bus mBus;

    public TableQuickJump(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout has to be inflated before ButterKnife.bind so that the three button ids
        // exist.
        inflate(context, R.layout.view_table_quick_jump, this);
        ButterKnife.bind(this);
        ((BaseActivity) context).inject(this);
        this.setVisibility(INVISIBLE);
    }

    /**
     * list holds table ids in button order and i is the current table; entries beyond the third
     * are ignored. For example, list [12, 0] gives button 1 table 12, hides button 2 because 0 is
     * not positive, and hides button 3 because the list is too short.
     */
    public void init(ArrayList<Integer> list, int i) {
        this.setVisibility(VISIBLE);
        for (int index = 1; index <= 3; ++index) {
            // Buttons are resolved by the names "table1" to "table3" rather than through the bound
            // fields.
            final Button btn = (Button) this.findViewById(getResources().getIdentifier("table" + index, "id", this.getContext().getPackageName()));
            if (btn != null) {
                int table;
                if (list.size() >= index) {
                    table = list.get(index - 1);
                } else {
                    table = -1;
                }
                // A zero, negative or missing entry hides the button with GONE, so it takes up no
                // space.
                if (table > 0) {
                    btn.setVisibility(VISIBLE);
                    btn.setText(Configuration.gameDisplayID(table));
                    int resID = -1;
                    // The current table gets the selected box background, and the others get the
                    // plain button; both come from the table's studio assets.
                    if (Configuration.isSameTable(table, i)) {
                        resID = Configuration.getStudioAsset("drawable", "quickjump_table_box_selected", Configuration.tableStudio(table));
                    } else {
                        resID = Configuration.getStudioAsset("drawable", "quickjump_table_button", Configuration.tableStudio(table));
                    }
                    btn.setBackgroundDrawable(getResources().getDrawable(resID));
                    // The id is copied into a final local so the listener keeps the table of this
                    // loop pass.
                    final int tableID = table;
                    btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                            // A manual pick clears the live host priority flag before the
                            // selection event is posted.
                            LiveHostUtils.isLiveHostPriority = false;
                            mBus.post(new EventTableSelected(tableID));
                        }
                    });
                } else {
                    btn.setVisibility(GONE);
                }
            }
        }
    }
}
