/*
 * Shows a live host indicator: setLiveHostStatus picks the on or off icon, fills the offline
 * schedule label, records whether the host is online and makes mainLayout visible. The show, hide
 * and update methods read that recorded state and act only while mainLayout is visible, toggling
 * the online label or the visibility of the whole view.
 */
package gameplay.casinomobile.controls.livehost;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.utils.LiveHostUtils;

public class IconLiveHost extends RelativeLayout {

    @BindView(R.id.im_live_host)
    ImageView imLiveHost;
    @BindView(R.id.tv_live_host_online)
    TextView tvLiveHostOnline;
    @BindView(R.id.tv_live_host_offline)
    TextView tvLiveHostOffline;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    /**
     * Written only by setLiveHostStatus; read by the show, hide and update methods.
     */
    private boolean isOnline = false;

    /**
     * The layout is inflated before binding, because bind looks up the ids inside the inflated
     * layout.
     */
    public IconLiveHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_icon_live_host, this);
        ButterKnife.bind(this);
    }

    /**
     * Returns true only when it actually hid the online label, that is when the view is active and
     * online; otherwise nothing changes.
     */
    public boolean hideStatusOnline() {
        if (isLiveHostActive() && isOnline) {
            tvLiveHostOnline.setVisibility(INVISIBLE);
            return true;
        }

        return false;
    }

    public boolean isLiveHostActive() {
        return mainLayout != null && mainLayout.getVisibility() == VISIBLE;
    }

    public void setLiveHostStatus(String liveHostStatus, HostSchedule schedule) {
        // This local shadows the field, so each branch assigns the field explicitly.
        final boolean isOnline = LiveHostUtils.isLiveHostStatusOnline(liveHostStatus);
        if (isOnline) {
            // Both labels start hidden when online; showStatusOnline or updateLiveHostIcon shows
            // the online label later.
            tvLiveHostOnline.setVisibility(INVISIBLE);
            tvLiveHostOffline.setVisibility(INVISIBLE);
            imLiveHost.setImageResource(R.drawable.icon_live_host_on);
            this.isOnline = true;
        } else {
            if (schedule != null) {
                // The schedule start and end are formatted into the offline label; with no
                // schedule the label is cleared.
                String offlineTime = getContext().getResources().getString(R.string.live_host_schedule, schedule.getStart(), schedule.getEnd());
                tvLiveHostOffline.setText(offlineTime);
            } else {
                tvLiveHostOffline.setText(null);
            }

            this.isOnline = false;
            tvLiveHostOffline.setVisibility(VISIBLE);
            tvLiveHostOnline.setVisibility(INVISIBLE);
            imLiveHost.setImageResource(R.drawable.icon_live_host_off);
        }
        // Marks the view active, which every other method checks first.
        mainLayout.setVisibility(VISIBLE);
    }

    public void showStatusOnline() {
        if (isLiveHostActive() && isOnline) {
            tvLiveHostOnline.setVisibility(VISIBLE);
        }
    }

    /**
     * Online keeps the view visible and the label follows isShowTrend; offline sets the whole view
     * GONE unless isShowTrend, so offline with false collapses it.
     */
    public void updateLiveHostIcon(boolean isShowTrend) {
        if (isLiveHostActive()) {
            if (isOnline) {
                if (isShowTrend) {
                    tvLiveHostOnline.setVisibility(VISIBLE);
                } else {
                    tvLiveHostOnline.setVisibility(INVISIBLE);
                }
                setVisibility(VISIBLE);
            } else {
                if (isShowTrend) {
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
            }
        }
    }
}
