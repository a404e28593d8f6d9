/*
 * Fills a table-row holder's view fields from its inflated layout and nulls them again on unbind.
 * Required lookups make construction fail when the layout lacks an id or holds another view type
 * there. The three optional lookups leave their field null instead, and the holder's update checks
 * those fields before use. unbind may run once; a second call throws because target has already
 * been cleared.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.LobbyCountdown;
import gameplay.casinomobile.controls.trends.LobbyRowResultsPanel;
import gameplay.casinomobile.controls.trends.LobbyTrendCount;
import gameplay.casinomobile.controls.trends.LobbyTrendsPanel;

public class LobbyCoverflow$LobbyAdapter$ItemHolder_ViewBinding implements Unbinder {
    private LobbyCoverflow.LobbyAdapter.ItemHolder target;

    public LobbyCoverflow$LobbyAdapter$ItemHolder_ViewBinding(LobbyCoverflow.LobbyAdapter.ItemHolder target,
            View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.layoutPhotoGraph = Utils.findRequiredViewAsType(source, R.id.layout_photograph, "field 'layoutPhotoGraph'", RelativeLayout.class);
        target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
        target.turbo_icon = Utils.findRequiredViewAsType(source, R.id.turbo, "field 'turbo_icon'", ImageView.class);
        target.isqueeze_icon = Utils.findRequiredViewAsType(source, R.id.isqueeze, "field 'isqueeze_icon'", ImageView.class);
        target.luckybaccarat_icon = Utils.findRequiredViewAsType(source, R.id.luckybaccarat, "field 'luckybaccarat_icon'", ImageView.class);
        // Optional: a layout without icon_vietnamese leaves this field null.
        target.icon_vietnamese = Utils.findOptionalViewAsType(source, R.id.icon_vietnamese, "field 'icon_vietnamese'", ImageView.class);
        target.icon_new = Utils.findRequiredViewAsType(source, R.id.icon_new, "field 'icon_new'", ImageView.class);
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", LobbyCountdown.class);
        target.trendCount = Utils.findRequiredViewAsType(source, R.id.trend_count, "field 'trendCount'", LobbyTrendCount.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.iconLiveHost = Utils.findRequiredViewAsType(source, R.id.icon_live_host_online, "field 'iconLiveHost'", ImageView.class);
        // Both panels are optional, so one holder class can bind layouts that lack either of these
        // views.
        target.trendsPanel = Utils.findOptionalViewAsType(source, R.id.trends_panel, "field 'trendsPanel'", LobbyTrendsPanel.class);
        target.resultsPanel = Utils.findOptionalViewAsType(source, R.id.result_panel, "field 'resultsPanel'", LobbyRowResultsPanel.class);
    }

    @Override
    public void unbind() {
        LobbyCoverflow.LobbyAdapter.ItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeat call hit the check above; the nulled fields stop
        // the holder from referencing its views.
        this.target = null;

        target.container = null;
        target.title = null;
        target.layoutPhotoGraph = null;
        target.photograph = null;
        target.turbo_icon = null;
        target.isqueeze_icon = null;
        target.luckybaccarat_icon = null;
        target.icon_vietnamese = null;
        target.icon_new = null;
        target.countdown = null;
        target.trendCount = null;
        target.gameIcon = null;
        target.iconLiveHost = null;
        target.trendsPanel = null;
        target.resultsPanel = null;
    }
}
