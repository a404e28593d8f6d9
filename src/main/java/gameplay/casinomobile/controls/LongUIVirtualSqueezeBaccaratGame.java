/*
 * Drives a baccarat table screen in a tall layout with virtual card squeezing, on top of
 * NormalLongUIVirtualSqueezeBaccaratGame, and changes how its bets, layout, trends and toasts
 * behave. Bus events drive the cards: an opened card is revealed, the squeeze card is hidden and,
 * while squeezing is enabled, the next squeeze card follows. Portrait layout sizes the video, the
 * card panel and the bet-area spacer from the scaled bet-area height, so the bet area is scaled
 * before the video is sized. Accepted bet types narrow to one side when opposite betting is on and
 * only one of banker or player holds chips.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class LongUIVirtualSqueezeBaccaratGame extends NormalLongUIVirtualSqueezeBaccaratGame {

    public LongUIVirtualSqueezeBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    /**
     * Builds the allowed bet types for the round. With opposite betting enabled during START_BET,
     * a banker-only stake drops PLAYER and a player-only stake drops BANKER, and both narrowed
     * lists also leave out SUPER6. When both or neither side holds chips, or the setting is off,
     * accept_bets stays null and the full six-type list is used, so this never returns null.
     */
    @Override
    protected ArrayList<String> getAcceptBets() {
        ArrayList<String> accept_bets = null;
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerBet = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal playerBet = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            if (bankerBet.compareTo(BigDecimal.ZERO) > 0 && playerBet.compareTo(BigDecimal.ZERO) == 0) {
                // only banker is bet, so player is not accepted
                accept_bets = new ArrayList<>(Arrays.asList(
                        BaccaratTypes.BANKER, BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR
                ));
            } else if (playerBet.compareTo(BigDecimal.ZERO) > 0 && bankerBet.compareTo(BigDecimal.ZERO) == 0) {
                // Mirror case: player holds chips and banker is zero, so BANKER is dropped.
                accept_bets = new ArrayList<>(Arrays.asList(
                        BaccaratTypes.PLAYER, BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR
                ));
            }
        }
        if (accept_bets == null) {
            accept_bets = new ArrayList<>(Arrays.asList(
                    BaccaratTypes.BANKER, BaccaratTypes.PLAYER, BaccaratTypes.TIE,
                    BaccaratTypes.BANKER_PAIR, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.SUPER6
            ));
        }
        return accept_bets;
    }
    @OnClick(R.id.img_toggle_trend)
    public void iconToggleTrendClick() {
        LinearLayout trendsPanel = this.trendsPanel;
        if (trendsPanel == null) return;
        // Switches between VISIBLE and INVISIBLE rather than GONE, so the panel keeps its layout
        // space while hidden, and the icon is swapped to match. A panel in any other state, GONE
        // included, is made visible.
        if(trendsPanel.getVisibility() == View.VISIBLE){
            trendsPanel.setVisibility(View.INVISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_open);
        }
        else{
            trendsPanel.setVisibility(View.VISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_close);
        }

    }
    @Override
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // Only the "speak" state reacts to a finished sound. It moves to "idle" before playVideo
        // runs, so playVideo sees the new state, and any other state leaves the video alone.
        if (videoStatus.equals("speak")) {
            videoStatus = "idle";
            playVideo();
        }
    }
    @Override
    @Subscribe
    public void openCardEvent(EventOpenCard event) {

        // The card at the event's position is revealed before the squeeze card is hidden. The next
        // squeeze card is requested only while enableSqueeze is set.
        revealCard(event.getPos());
        hideSqueezeCard(1000, true);

        if (this.enableSqueeze) {
            nextSqueezeCard();
        }
    }

    @Override
    protected void setupBetAreas() {
        // The cast assumes the layout supplies a VerticalBaccaratBetArea. The area is made
        // invisible before setupBetArea runs.
        ba = (VerticalBaccaratBetArea) betArea;
        betArea.setVisibility(View.INVISIBLE);
        setupBetArea();
    }

    @Override
    protected void setupPortraitLayout() {
        int betAreaWidth = scaleBetAreaFullWidth(0);
        // The video takes the player height minus the bet area, in a 2:1 viewport. Example: a
        // 900-pixel player with a 300-pixel bet area gives a 600-pixel video height and a 1200 by
        // 600 viewport, with the bottom 300 pixels padded for the bet area.
        int videoPlayHeight = videoPlayer.getHeight() - betAreaWidth ;
        videoPlayer.setViewport(0, 0, 2 * videoPlayHeight, videoPlayHeight);
        videoPlayer.setPadding(0, 0, 0, betAreaWidth);
        // The spacer is resized only when a nonzero bet-area height came back.
        if (betAreaSpace != null && betAreaWidth != 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
            lp.height = betAreaWidth;
            betAreaSpace.setLayoutParams(lp);
        }
        RelativeLayout.LayoutParams cardPanelParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        cardPanelParams.height = videoPlayHeight;
        cardsPanel.setLayoutParams(cardPanelParams);

        virtualCardsHolder.setup(videoPlayHeight, 2);
        int layoutHeight = layoutMainContent.getHeight();
        // The trend touch listener is attached only when the panel is a TrendsPanel. It is built
        // with the main content height measured at this point.
        if(trendsPanel instanceof TrendsPanel){
            VerticalBaccaratTrendOnTouchListener trendRoadListener = new VerticalBaccaratTrendOnTouchListener(layoutHeight);
            trendsPanel.setOnTouchListener(trendRoadListener);
            ((TrendsPanel)trendsPanel).setParentListener(trendsPanel, trendRoadListener);
        }
    }

    @Override
    public void showToast(String message) {
        // No toast appears while a good road is showing or when the view has no context. Otherwise
        // the toast sits centred at the top, offset by a height computed from the bet area and the
        // good-road placeholder.
        if (!Configuration.isGoodRoadShowing() && getContext() != null ) {
            int top = UIUtils.getToastMessageLiveHostTop(ba, goodRoadPlaceHolder, getContext());
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, top);
            toast.show();
        }
    }

    @Override
    protected void setupVideoBackground() {
        // do nothing
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_long_ui_squeeze_baccarat;
    }

    /**
     * Set by LongUIVirtualSqueezeBaccaratGame_ViewBinding and cleared to null on unbind. Its icon
     * tracks the trends panel's visibility.
     */
    @BindView(R.id.img_toggle_trend)
    ImageView toggleTrend;
}
