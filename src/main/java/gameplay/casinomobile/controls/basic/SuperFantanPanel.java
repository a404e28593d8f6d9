/*
 * Sets FantanPanel's bead-board fields for a 76-bead board inside getLayout(), which the parent
 * uses to set things up before it returns the layout to inflate. In landscape the horizontal
 * offset and spacing are wider. showPowerup is overridden to do nothing.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class SuperFantanPanel extends FantanPanel {
    public SuperFantanPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected Integer getLayout() {
        totalBeads = 76;
        beadSlots = 76;

        // Both group counts depend on the inherited groupSize, which must already hold its value
        // when this method runs.
        groupSlots = (int) Math.ceil(beadSlots / groupSize);
        totalGroups = (int) Math.ceil(totalBeads / groupSize);

        beadColor = R.color.bead_red;
        beadOn = "super_fantan_bead_on";
        beadOFF = "super_fantan_bead_off";
        offsetX = 7;
        offsetY = 7;
        space = 14;

        delay_mills = 1000;

        if (Configuration.landscapeOrientation()) {
            offsetX = 15;
            space = 21;
        }

        return R.layout.view_super_fantan_panel;
    }

    public void showPowerup(int powerup) {
        // ignore powerup
    }
}
