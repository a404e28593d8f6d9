/*
 * Wires a banner row holder to its carousel, user-name and balance views in the given root view,
 * and detaches them on unbind.
 */
package gameplay.casinomobile.controls.lobby;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synnapps.carouselview.CarouselView;

import gameplay.casinomobile.R;

public class LobbyCoverflow$LobbyAdapter$BannerHolder_ViewBinding implements Unbinder {
    private LobbyCoverflow.LobbyAdapter.BannerHolder target;

    public LobbyCoverflow$LobbyAdapter$BannerHolder_ViewBinding(LobbyCoverflow.LobbyAdapter.BannerHolder target,
            View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail, so the banner layout must
        // contain all three.
        target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", CarouselView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    }

    @Override
    public void unbind() {
        LobbyCoverflow.LobbyAdapter.BannerHolder target = this.target;
        // A second unbind is refused.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.carousel = null;
        target.username = null;
        target.balance = null;
    }
}
