/*
 * Runs a Lucky Baccarat table on top of BaccaratGame, adding round-based limits on side bets,
 * opposite-bet blocking and its own bet-area scaling. Each bet attempt, a fresh click or a rebet,
 * is checked against the current round index, and past a set round certain bet types are refused
 * with a toast. When opposite betting is on during START_BET, the placed banker and player amounts
 * decide which side is disabled and which types are accepted. Server results are parsed into
 * LuckyBaccaratResult objects, and taps on the hint and logo views post events on the shared bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.LuckyBaccaratBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.LuckyBaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class LuckyBaccaratGame extends BaccaratGame {
    public LuckyBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {

        String type = action.type;
        // The letters tested in each branch are distinct, so the first branch whose type test and
        // round limit both hold decides.
        if (gameInfo.roundIndex > 40 && "LMNOPQXYZ".indexOf(type) >= 0) {
            if(action.amount.compareTo(BigDecimal.ZERO) > 0) {
                // The side-bet name is looked up from the type and put in place of {0} in the
                // message.
                String sideBet = getContext().getString(gameInfo.typeToName(type));
                String message = getContext().getString(R.string.lucky_baccarat_win_on_not_available).replace("{0}", sideBet);
                showToast(message);
                return false;
            }
        } else if (gameInfo.roundIndex > 30 && type.equals("R")) {
            if(action.amount.compareTo(BigDecimal.ZERO) > 0) {
                String message = getContext().getString(R.string.lucky_baccarat_lucky6_not_available);
                showToast(message);
                return false;
            }
        } else if (gameInfo.roundIndex > 60 && (type.equals("T") || type.equals("S"))) {
            if(action.amount.compareTo(BigDecimal.ZERO) > 0) {
                String message = getContext().getString(R.string.lucky_baccarat_pair_not_available);
                showToast(message);
                return false;
            }
        } else if (gameInfo.roundIndex > 40 && (type.equals("F") || type.equals("E") || type.equals("H") || type.equals("G"))) {
            if(action.amount.compareTo(BigDecimal.ZERO) > 0) {
                String message = getContext().getString(R.string.lucky_baccarat_red_black_not_available);
                showToast(message);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void checkToDisableOppositeBet(){
        // Outside START_BET, or with opposite betting off, the bet area is left as it is. A
        // banker-only stake disables PLAYER, a player-only stake disables BANKER, and any other
        // mix, both staked or neither, re-enables the area.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerBet = mActionsManager.placedAmount(LuckyBaccaratTypes.BANKER);
            BigDecimal playerBet = mActionsManager.placedAmount(LuckyBaccaratTypes.PLAYER);
            if (bankerBet.compareTo(BigDecimal.ZERO) > 0 && playerBet.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable(LuckyBaccaratTypes.PLAYER);
            } else if (playerBet.compareTo(BigDecimal.ZERO) > 0 && bankerBet.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable((LuckyBaccaratTypes.BANKER));
            } else {
                betArea.enable();
            }
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new LuckyBaccaratTypes(), tableId, 501);
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        LuckyBaccaratResult result;
        // The result text goes to the LuckyBaccaratResult constructor. The table comes from
        // gameInfo, while round id, shoe, round and cards are read from the node's roundid, shoe,
        // round and cards fields.
        String resultString = node.get("result").asText();

        result = new LuckyBaccaratResult(resultString);


        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        return result;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // Same rule as checkToDisableOppositeBet. With one side staked alone, the list keeps that
        // side, TIE, LUCKY6 and the pair, red, black and 123/456/789 types, but omits the opposite
        // side.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerBet = mActionsManager.placedAmount(LuckyBaccaratTypes.BANKER);
            BigDecimal playerBet = mActionsManager.placedAmount(LuckyBaccaratTypes.PLAYER);
            if (bankerBet.compareTo(BigDecimal.ZERO) > 0 && playerBet.compareTo(BigDecimal.ZERO) == 0) {
                // only banker is bet, so player is not accepted
                return new ArrayList<>(Arrays.asList(
                        LuckyBaccaratTypes.BANKER, LuckyBaccaratTypes.TIE, LuckyBaccaratTypes.LUCKY6,
                        LuckyBaccaratTypes.PLAYER_PAIR, LuckyBaccaratTypes.BANKER_PAIR,
                        LuckyBaccaratTypes.PLAYER_RED, LuckyBaccaratTypes.BANKER_RED,
                        LuckyBaccaratTypes.PLAYER_BLACK, LuckyBaccaratTypes.BANKER_BLACK,
                        LuckyBaccaratTypes.BANKER_123, LuckyBaccaratTypes.PLAYER_123, LuckyBaccaratTypes.TIE_123,
                        LuckyBaccaratTypes.BANKER_456, LuckyBaccaratTypes.PLAYER_456, LuckyBaccaratTypes.TIE_456,
                        LuckyBaccaratTypes.BANKER_789, LuckyBaccaratTypes.PLAYER_789, LuckyBaccaratTypes.TIE_789
                ));
            } else if (playerBet.compareTo(BigDecimal.ZERO) > 0 && bankerBet.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(
                        LuckyBaccaratTypes.PLAYER, LuckyBaccaratTypes.TIE, LuckyBaccaratTypes.LUCKY6,
                        LuckyBaccaratTypes.PLAYER_PAIR, LuckyBaccaratTypes.BANKER_PAIR,
                        LuckyBaccaratTypes.PLAYER_RED, LuckyBaccaratTypes.BANKER_RED,
                        LuckyBaccaratTypes.PLAYER_BLACK, LuckyBaccaratTypes.BANKER_BLACK,
                        LuckyBaccaratTypes.BANKER_123, LuckyBaccaratTypes.PLAYER_123, LuckyBaccaratTypes.TIE_123,
                        LuckyBaccaratTypes.BANKER_456, LuckyBaccaratTypes.PLAYER_456, LuckyBaccaratTypes.TIE_456,
                        LuckyBaccaratTypes.BANKER_789, LuckyBaccaratTypes.PLAYER_789, LuckyBaccaratTypes.TIE_789
                ));
            }
        }
        // Null covers several cases: both sides staked, neither staked, opposite betting off, and
        // any status other than START_BET.
        return null;
    }

    @Override
    protected String getBankerBetType() {
        return LuckyBaccaratTypes.BANKER;
    }

    @Override
    protected String getPlayerBetType() {
        return LuckyBaccaratTypes.PLAYER;
    }

    @OnClick(R.id.logo_container)
    public void logoContainerClick(View view) {
        // The tapped view travels with the event to whichever subscriber handles it.
        mBus.post(new EventShowPayout(view));
    }

    @OnClick(R.id.lucky6Hint)
    public void lucky6HintClick(View view) {
        mBus.post(new EventShowHint(view, getContext().getString(R.string.lucky_baccarat_lucky6_hint)));
    }
    /**
     * Optional because odd_redblack_hint may be absent from the layout, and the binding wires it
     * only when found.
     */
    @Optional
    @OnClick(R.id.odd_redblack_hint)
    public void oddRedBlackHintClick(View view) {
        mBus.post(new EventShowHint(view, getContext().getString(R.string.lucky_baccarat_2_colon_1_hint)));
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple selectedChip) {
        // Applies the same round limits as the rebet check, but with no amount test. A blocked
        // type shows its message and places nothing; otherwise betOn places the selected chip.
        // ba.highlight_ball runs after every click, blocked or not.
        if (gameInfo.roundIndex > 40 && "LMNOPQXYZ".indexOf(betType) >= 0) {
            String sideBet = getContext().getString(gameInfo.typeToName(betType));
            String message = getContext().getString(R.string.lucky_baccarat_win_on_not_available).replace("{0}", sideBet);
            showToast(message);
        } else if (gameInfo.roundIndex > 30 && betType.equals("R")) {
            String message = getContext().getString(R.string.lucky_baccarat_lucky6_not_available);
            showToast(message);
        } else if (gameInfo.roundIndex > 60 && (betType.equals("T") || betType.equals("S"))) {
            String message = getContext().getString(R.string.lucky_baccarat_pair_not_available);
            showToast(message);
        } else if (gameInfo.roundIndex > 40 && (betType.equals("F") || betType.equals("E") || betType.equals("H") || betType.equals("G"))) {
            String message = getContext().getString(R.string.lucky_baccarat_red_black_not_available);
            showToast(message);
        } else {
            betOn(betType, selectedChip);
        }
        ba.highlight_ball("");
    }

    @Override
    protected int scaleBetAreaFullWidth(int availableHeight) {
        int margin = getResources().getDimensionPixelSize(R.dimen.bet_area_full_width_port_lucky_margin);
        int availableWidth = videoPlayer.getWidth() - margin * 2;
        int width = betArea.getWidth();
        int height = betArea.getHeight();

        if (width > 0 && height > 0 && availableWidth > width) {
            float ratio = availableWidth / (float) width;
            if (availableHeight > 0 && height * ratio > availableHeight) {
                // has restriction on y-axis so we need another ratio
                ratio = availableHeight / (float) height;
            }
            betArea.setPivotX(width / 2f); // pivot at center
            betArea.setPivotY(height);     // pivot at bottom
            betArea.setScaleX(ratio);
            betArea.setScaleY(ratio);
            betArea.setVisibility(View.VISIBLE);
            return (int) (height * ratio);
        }

        // An area not yet measured, or one already at least as wide as the space, is shown
        // unscaled and 0 is returned.
        betArea.setVisibility(View.VISIBLE);
        return 0;
    }

    @Override
    protected void setupBetAreaFullWidthLandscape() {
        int width = 0;
        int height = 0;
        // Width-only scaling is used here. A 0 result, meaning nothing was scaled, leaves the
        // whole layout unchanged.
        int scaledHeight = scaleBetAreaFullWidth(0);

        if (scaledHeight != 0) {
            ImageView background = (ImageView) findViewById(R.id.table_background_placeholder);
            if (background != null) {
                LinearLayout.LayoutParams lp =  (LinearLayout.LayoutParams) background.getLayoutParams();
                // The background and the spacer each get 70% of the scaled bet-area height.
                lp.height = (int) (scaledHeight * 0.7f);
                background.setLayoutParams(lp);
            }
            if (betAreaSpace != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
                lp.height = (int) (scaledHeight * 0.7f);
                betAreaSpace.setLayoutParams(lp);
            }

            LinearLayout container = findViewById(R.id.container);
            if (container != null) {
                int scaledWidth = container.getWidth();
                // The video gets the container height left after that 70%, in a 2:1 frame centred
                // when the container is wider. Example: scaled height 390 (273 at 70%) in a 1000
                // by 600 container gives height 327, width 654 and left margin (1000 - 654) / 2 =
                // 173.
                scaledHeight = (int) (container.getHeight() - scaledHeight * 0.7f);
                int videoWidth = 2 * scaledHeight;
                int left = 0;

                if (scaledWidth > videoWidth) {
                    width = videoWidth;
                    height = scaledHeight;
                    left = (container.getWidth() - videoWidth) / 2;
                } else {
                    // A container narrower than the 2:1 width keeps its full width, so the frame
                    // is then less than twice as wide as tall.
                    width = scaledWidth;
                    height = scaledHeight;
                    left = 0;
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                lp.leftMargin = left;
                videoPlayer.setLayoutParams(lp);
            }
        }
    }


    @Override
    protected void setupBetAreas() {
        // The cast assumes the layout's bet area is a LuckyBaccaratBetArea, which onBetTypeClick
        // then uses through ba.
        ba = (LuckyBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_luckybaccarat_video));
    }

    @Override
    public void stopBet(){
        super.stopBet();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_lucky_baccarat;
    }
}
