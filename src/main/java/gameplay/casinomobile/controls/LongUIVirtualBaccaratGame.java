/*
 * Virtual baccarat screen in the long layout. It builds on NormalLongUIVirtualBaccaratGame,
 * changing which bets are accepted, the portrait sizing, the toast position and the bet source
 * tag. It has no video background and advances the host video when a speech sound finishes. A
 * toggle icon shows or hides the trends panel.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.VerticalBaccaratBetArea;
import gameplay.casinomobile.controls.custom.VerticalBaccaratTrendOnTouchListener;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class LongUIVirtualBaccaratGame extends NormalLongUIVirtualBaccaratGame {
    @BindView(R.id.img_toggle_trend)
    ImageView toggleTrend;

    public LongUIVirtualBaccaratGame(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected void setupVideoBackground() { // Leave it empty.
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // With opposite betting enabled while bets are open, chips on only one of banker or player
        // leave out the other side and SUPER6. For example, banker 100 and player 0 leaves banker,
        // tie and both pairs. In all other cases, all six bet types are accepted.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerAmount = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal playerAmount = mActionsManager.placedAmount(BaccaratTypes.PLAYER);

            if (bankerAmount.compareTo(BigDecimal.ZERO) > 0 && playerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.BANKER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR));
            } else if (playerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR));
            }
        }
        return new ArrayList<>(Arrays.asList(BaccaratTypes.BANKER, BaccaratTypes.PLAYER, BaccaratTypes.TIE, BaccaratTypes.BANKER_PAIR, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.SUPER6));
    }

    @OnClick (R.id.img_toggle_trend)
    public void iconToggleTrendClick() {
        if(trendsPanel == null) {
            return;
        }

        // The icon changes with the panel's state: road_open while the panel is hidden, road_close
        // while it is shown.
        if(trendsPanel.getVisibility() == View.VISIBLE) {
            trendsPanel.setVisibility(View.INVISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_open);
        }
        else {
            trendsPanel.setVisibility(View.VISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_close);
        }
    }

    @Override
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // Nothing happens while audio is on hold. When a "speak" clip ends, the state returns to
        // idle and the video is replayed for that state.
        if (isholdOnAudio) {
            return;
        }

        if(videoStatus.equals("speak")) { // Speaking has been done. We will set state to idle now.
            videoStatus = "idle";
            playVideo();
        }
    }

    @Override
    protected void setupBetAreas() {
        // Stores betArea as a VerticalBaccaratBetArea in ba before the shared bet area setup runs.
        ba = (VerticalBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void setupPortraitLayout() {
        int fullWidth = 0;
        // The returned value is the height kept for the bet area, and the video gets the rest as a
        // 2:1 viewport. For example, a 900 px player with 300 px kept gives a height of 600 and a
        // 1200x600 viewport.
        fullWidth = scaleBetAreaFullWidth(fullWidth);
        int height = videoPlayer.getHeight() - fullWidth;
        videoPlayer.setViewport(0, 0, height * 2, height);

        videoPlayer.setPadding(0, 0, 0, fullWidth);

        if(betAreaSpace != null) {
            // The spacer is resized only when a non-zero bet area height was returned.
            if(fullWidth != 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
                params.height = fullWidth;
                betAreaSpace.setLayoutParams(params);
            }
        }

        // The cards panel and the virtual cards holder use the same video height, so the cards
        // line up with the visible video.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        params.height = height;
        cardsPanel.setLayoutParams(params);
        virtualCardsHolder.setup(height,	2);

        int layoutY = layoutMainContent.getHeight();
        // Only a TrendsPanel gets the vertical drag listener, which is sized by the main content
        // height.
        if(trendsPanel instanceof TrendsPanel) {
            VerticalBaccaratTrendOnTouchListener trendOnTouchListener = new VerticalBaccaratTrendOnTouchListener(layoutY);
            trendsPanel.setOnTouchListener(trendOnTouchListener);
            ((TrendsPanel)trendsPanel).setParentListener(trendsPanel, trendOnTouchListener);
        }
    }

    @Override
    public void showToast(String text) {
        // No toast is shown while a good road is displayed or when there is no context. Otherwise
        // the toast sits at the top, at an offset UIUtils derives from the bet area and the good
        // road placeholder.
        if(!Configuration.isGoodRoadShowing() && (getContext() != null)) {
            int newBottomY = UIUtils.getToastMessageLiveHostTop(ba, goodRoadPlaceHolder, getContext());
            Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, newBottomY);
            toast.show();
        }
    }

    @Override
    protected String getBetFrom() {
        // Source tag sent with bets to identify this layout.
        return "long_android";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_long_ui_baccarat;
    }
}
