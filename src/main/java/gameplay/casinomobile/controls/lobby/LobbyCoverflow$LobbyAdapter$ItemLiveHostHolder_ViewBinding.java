/*
 * Binds the eight views of a live-host lobby item to the holder's fields and nulls them in unbind.
 * The views are container, title, photograph, game icon, host name, countdown, schedule label and
 * cover. This binding has only the two-argument constructor, so the caller must always pass the
 * item's View as source explicitly.
 */
package gameplay.casinomobile.controls.lobby;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.LobbyCountdown;

public class LobbyCoverflow$LobbyAdapter$ItemLiveHostHolder_ViewBinding implements Unbinder {
    private LobbyCoverflow.LobbyAdapter.ItemLiveHostHolder target;

    public LobbyCoverflow$LobbyAdapter$ItemLiveHostHolder_ViewBinding(LobbyCoverflow.LobbyAdapter.ItemLiveHostHolder target,
            View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.hostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostName'", TextView.class);
        // countdown is the app's own LobbyCountdown widget, so the view with the countdown id must
        // be of that class or the lookup throws.
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", LobbyCountdown.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        // cover is bound as a ConstraintLayout from the support constraint library imported above.
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LobbyCoverflow.LobbyAdapter.ItemLiveHostHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the check above throw on any later unbind.
        this.target = null;

        target.container = null;
        target.title = null;
        target.photograph = null;
        target.gameIcon = null;
        target.hostName = null;
        target.countdown = null;
        target.tvSchedule = null;
        target.cover = null;
    }
}
