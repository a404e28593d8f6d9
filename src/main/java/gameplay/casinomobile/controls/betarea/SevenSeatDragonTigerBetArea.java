/*
 * Draws a Dragon Tiger betting table with up to seven seats around it. Each seat shows a player's
 * avatar, name, win and lose figures, and a stack of chip images for its Dragon and Tiger bets.
 * setRoomBetInfo walks seat ids 1 to 8, skipping 4, and passes each one to setInfoSeat.
 * setInfoSeat finds that seat's views at run time by building resource id names from a base name
 * plus the seat number. initLayout must first run with resetCurrentChips true to register the six
 * bet buttons and create chipsHolder; later layout passes only resize that holder. highlight marks
 * the winning bet buttons for a round's result.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SevenSeatItemInfo;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public class SevenSeatDragonTigerBetArea extends BetAreaOptimize {

    /**
     * Bet buttons filled in by the generated binding class; each one is registered in initLayout
     * and set by key in highlight.
     */
    @BindView(R.id.bet_dragon) public ImageView betDragon;

    @BindView(R.id.bet_tiger) public ImageView betTiger;

    @BindView(R.id.bet_dragonodd) public ImageView betDragonOdd;

    @BindView(R.id.bet_dragoneven) public ImageView betDragonEven;

    @BindView(R.id.bet_tigerodd) public ImageView betTigerOdd;

    @BindView(R.id.bet_tigereven) public ImageView betTigerEven;

    /**
     * Its visibility decides whether Dragon and Tiger chips get the extra margin in
     * getBetTypeChipsMargin.
     */
    @BindView(R.id.card_holder_dragon) BetareaCardsHolder cardsHolderDragon;

    /**
     * Side length in pixels of each chip image in a seat's stack, read from the
     * seven_seat_chip_size dimension.
     */
    private int chipSeatSize;
    /**
     * Vertical step between stacked seat chips: chip i sits chipSeatSpace * i above the bottom of
     * its list.
     */
    private int chipSeatSpace;

    public SevenSeatDragonTigerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        chipSeatSize = context.getResources().getDimensionPixelSize(R.dimen.seven_seat_chip_size);
        chipSeatSpace = Configuration.toPixels(2);

        chipSize = 40;
    }

    /**
     * Fills or hides one seat's views. Every view is looked up by a name plus seatId through
     * getIdentifier, so the layout must carry ids such as avatar5 or chip_list_player5. Where the
     * code null-checks, a missing view just skips that step. The seat equal to maxSeat is hidden
     * whole, an empty seat shows only its index, and an occupied seat shows its profile plus, for
     * each side with chips, a rebuilt stack and amount text.
     */
    private void setInfoSeat(SevenSeatItemInfo roomInfo, int seatId, GameInfo gameInfo,
                             int maxSeat) {

        LinearLayout layoutParentBanker = findViewById(
                getResources().getIdentifier("layout_bet_parent_banker" + seatId, "id",
                        getContext().getPackageName()));
        LinearLayout layoutParentPlayer = findViewById(
                getResources().getIdentifier("layout_bet_parent_player" + seatId, "id",
                        getContext().getPackageName()));
        RelativeLayout layoutBetInfoSeat = findViewById(
                getResources().getIdentifier("layout_bet_info_seat" + seatId, "id",
                        getContext().getPackageName()));

        // Example: with maxSeat 8, seat 8 is hidden entirely while seats 1 to 3 and 5 to 7
        // continue below; the return skips every lookup after this point.
        if (seatId == maxSeat) {
            CommonUtils.showView(layoutParentBanker, View.GONE);
            CommonUtils.showView(layoutParentPlayer, View.GONE);
            CommonUtils.showView(layoutBetInfoSeat, View.GONE);
            return;
        }

        CommonUtils.showView(layoutParentBanker, View.VISIBLE);
        CommonUtils.showView(layoutParentPlayer, View.VISIBLE);
        CommonUtils.showView(layoutBetInfoSeat, View.VISIBLE);

        TextView txtIndex = findViewById(
                getResources().getIdentifier("tv_index" + seatId, "id",
                        getContext().getPackageName()));
        LinearLayout layoutInfo = findViewById(
                getResources().getIdentifier("layout_info" + seatId, "id",
                        getContext().getPackageName()));
        ImageView avatar = findViewById(getResources().getIdentifier("avatar" + seatId, "id",
                getContext().getPackageName()));
        TextView nickName = findViewById(getResources().getIdentifier("nickname" + seatId, "id",
                getContext().getPackageName()));
        TextView win = findViewById(getResources().getIdentifier("win" + seatId, "id",
                getContext().getPackageName()));
        TextView lose = findViewById(getResources().getIdentifier("lose" + seatId, "id",
                getContext().getPackageName()));
        LinearLayout layoutBetPlayer = findViewById(
                getResources().getIdentifier("layout_bet_player" + seatId, "id",
                        getContext().getPackageName()));
        LinearLayout layoutBetBanker = findViewById(
                getResources().getIdentifier("layout_bet_banker" + seatId, "id",
                        getContext().getPackageName()));

        SevenSeatItemInfo.SeatInfo seatInfo = roomInfo.getSeatInfo(seatId);
        // No seat record, or an id of zero or less, counts as an empty seat: only the seat number
        // label stays visible and both bet columns are hidden, even if they held chips before.
        if (seatInfo == null || seatInfo.id <= 0) {
            CommonUtils.showView(txtIndex, View.VISIBLE);
            CommonUtils.showView(layoutInfo, View.GONE);
            CommonUtils.showView(layoutBetPlayer, View.GONE);
            CommonUtils.showView(layoutBetBanker, View.GONE);
            return;
        }

        CommonUtils.showView(txtIndex, View.GONE);
        CommonUtils.showView(layoutInfo, View.VISIBLE);

        if (avatar != null) {
            // An empty avatar value falls back to avatar_0, the same drawable used as the
            // placeholder while Glide loads; the loaded image is cropped to a circle.
            String avatarIcon = TextUtils.isEmpty(seatInfo.avatar) ? "0" : seatInfo.avatar;
            int image_res = getResources()
                    .getIdentifier("@drawable/avatar_" + avatarIcon, null,
                            getContext().getPackageName());
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(Integer.valueOf(image_res));
            requestBuilder.apply(RequestOptions.placeholderOf(R.drawable.avatar_0));
            requestBuilder.apply(RequestOptions.circleCropTransform());
            requestBuilder.into(avatar);
        }

        if (nickName != null) {
            nickName.setText(seatInfo.nickName);
        }

        if (win != null) {
            // Missing win or lose text is shown as 0 rather than left blank.
            win.setText(TextUtils.isEmpty(seatInfo.win) ? "0" : seatInfo.win);
        }

        if (lose != null) {
            lose.setText(TextUtils.isEmpty(seatInfo.lose) ? "0" : seatInfo.lose);
        }

        // The player-named column holds the Dragon bet. getAmountChip gives how many chip images
        // to stack, and 0 hides the column.
        int playerBetCount = seatInfo.getAmountChip(DragonTigerTypes.DRAGON, gameInfo);
        if (playerBetCount == 0) {
            CommonUtils.showView(layoutBetPlayer, View.GONE);
        } else {
            RelativeLayout chipListPlayer = findViewById(
                    getResources().getIdentifier("chip_list_player" + seatId, "id",
                            getContext().getPackageName()));
            if (chipListPlayer != null) {
                // Old chips are cleared first so that repeated calls redraw the stack instead of
                // adding to it.
                chipListPlayer.removeAllViews();

                RelativeLayout.LayoutParams chipParams;
                for (int i = 0; i < playerBetCount; i++) {
                    ImageView chip = new ImageView(getContext());
                    // The chip image is picked from the seat id alone through
                    // SevenSeatBaccaratBetArea, so it does not depend on which side the bet is on.
                    chip.setImageResource(SevenSeatBaccaratBetArea.getChipResource(seatId));

                    chipParams = new RelativeLayout.LayoutParams(chipSeatSize, chipSeatSize);
                    chipParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Each chip is pinned to the bottom and lifted by its index. With three chips
                    // the margins are 0, chipSeatSpace and 2 * chipSeatSpace, so the chips overlap
                    // as a pile growing upward.
                    chipParams.bottomMargin = chipSeatSpace * i;
                    chipListPlayer.addView(chip, chipParams);
                }
            }

            TextView betPlayer = findViewById(
                    getResources().getIdentifier("tv_bet_player" + seatId, "id",
                            getContext().getPackageName()));
            if (betPlayer != null) {
                // The amount text comes from SevenSeatBaccaratBetArea.getAmountText for the Dragon
                // type, not from the chip count.
                betPlayer.setText(SevenSeatBaccaratBetArea
                        .getAmountText(seatInfo, DragonTigerTypes.DRAGON));
            }
            CommonUtils.showView(layoutBetPlayer, View.VISIBLE);
        }

        // The banker-named column repeats the steps above for the Tiger bet.
        int bankerBetCount = seatInfo.getAmountChip(DragonTigerTypes.TIGER, gameInfo);
        if (bankerBetCount == 0) {
            CommonUtils.showView(layoutBetBanker, View.GONE);
        } else {
            RelativeLayout chipListBanker = findViewById(
                    getResources().getIdentifier("chip_list_banker" + seatId, "id",
                            getContext().getPackageName()));
            if (chipListBanker != null) {
                chipListBanker.removeAllViews();

                RelativeLayout.LayoutParams chipParams;
                for (int i = 0; i < bankerBetCount; i++) {
                    ImageView chip = new ImageView(getContext());
                    chip.setImageResource(SevenSeatBaccaratBetArea.getChipResource(seatId));

                    chipParams = new RelativeLayout.LayoutParams(chipSeatSize, chipSeatSize);
                    chipParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    chipParams.bottomMargin = chipSeatSpace * i;
                    chipListBanker.addView(chip, chipParams);
                }
            }

            TextView betBanker = findViewById(
                    getResources().getIdentifier("tv_bet_banker" + seatId, "id",
                            getContext().getPackageName()));
            if (betBanker != null) {
                betBanker.setText(SevenSeatBaccaratBetArea
                        .getAmountText(seatInfo, DragonTigerTypes.TIGER));
            }
            CommonUtils.showView(layoutBetBanker, View.VISIBLE);
        }
    }

    /**
     * Shows or hides both trailing divider lines together; if either one is absent from the
     * layout, neither is changed.
     */
    private void showLastVerticalLine(boolean isShow) {
        View layoutParentBanker = findViewById(
                getResources().getIdentifier("last_vertical_line_parent_banker", "id",
                        getContext().getPackageName()));
        View layoutParentPlayer = findViewById(
                getResources().getIdentifier("last_vertical_line_parent_player", "id",
                        getContext().getPackageName()));

        if (layoutParentBanker != null && layoutParentPlayer != null) {
            CommonUtils.showView(layoutParentBanker, isShow ? View.VISIBLE : View.GONE);
            CommonUtils.showView(layoutParentPlayer, isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only a real size or position change re-lays the chip holder, and chipsHolder must already
     * exist from an initLayout call with resetCurrentChips true.
     */
    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * Extra chip offset in pixels for a bet type. It is nonzero only for Dragon or Tiger while the
     * Dragon card holder is visible, and 0 for odd/even bets or when the cards are hidden.
     */
    @Override
    protected int getBetTypeChipsMargin(String betType) {
        if (cardsHolderDragon.getVisibility() == View.VISIBLE && (TextUtils.equals(betType,
                DragonTigerTypes.DRAGON) || TextUtils.equals(betType, DragonTigerTypes.TIGER))) {
            return Configuration.appContext.getResources()
                    .getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        }
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_seven_seat_dragon_tiger_betarea;
    }

    /**
     * Casts to DragonTigerResult, so any other GameResult type throws ClassCastException. A fresh
     * BetWin for the round is made before any button state is set. Keys 1, 2, 4, 6, 5 and 7 take
     * Dragon, Tiger, Dragon odd, Dragon even, Tiger odd and Tiger even, in that order.
     */
    @Override
    public void highlight(GameResult result) {
        DragonTigerResult dragonTigerResult = (DragonTigerResult) result;

        betWin = new BetWin(dragonTigerResult.roundId);

        setButtonState("1", dragonTigerResult.isDragon(), true);
        setButtonState("2", dragonTigerResult.isTiger(), true);
        setButtonState("4", dragonTigerResult.isDragonOdd(), true);
        setButtonState("6", dragonTigerResult.isDragonEven(), true);
        setButtonState("5", dragonTigerResult.isTigerOdd(), true);
        setButtonState("7", dragonTigerResult.isTigerEven(), true);
    }

    /**
     * With resetCurrentChips true, registers the six bet buttons and builds a new chipsHolder
     * sized to mainLayout. Otherwise it only re-lays the existing holder to mainLayout's current
     * size.
     */
    @Override
    public void initLayout(int maxWidth, int maxHeight, Boolean resetCurrentChips) {
        if (resetCurrentChips) {
            addBetType(betDragon);
            addBetType(betTiger);
            addBetType(betDragonOdd);
            addBetType(betDragonEven);
            addBetType(betTigerOdd);
            addBetType(betTigerEven);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());

            // The holder is inserted before the last four children of mainLayout, so those four
            // stay drawn above the chips; with fewer than four children it goes at the end.
            // Example: 10 children gives index 6.
            final int okIcon = 4;
            int itemCount = mainLayout.getChildCount();
            if (itemCount >= okIcon) {
                itemCount -= okIcon;
            }
            mainLayout.addView(chipsHolder, itemCount, layoutParams);
            // Sets the holder's bounds immediately instead of waiting for the next layout pass.
            chipsHolder
                    .layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            return;
        }
        chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }

    /**
     * Refreshes all seven seats from roomInfo. A maxSeat outside 1 to 8, or equal to 4, becomes 8,
     * so the hidden seat is always one of the seven drawn.
     */
    public void setRoomBetInfo(SevenSeatItemInfo roomInfo, GameInfo gameInfo,
                               int maxSeat) {
        if (maxSeat < 1 || maxSeat > 8 || maxSeat == 4) {
            maxSeat = 8;
        }
        try {
            // Seat ids run from 1 to 8 with 4 left out, giving seven seats.
            for (int i = 1; i <= 8; i++) {
                if (i == 4) {
                    continue;
                }
                setInfoSeat(roomInfo, i, gameInfo, maxSeat);
            }
            // The trailing divider lines are hidden only when maxSeat is 1. Any exception from a
            // seat stops the remaining seats and the divider update, and is discarded.
            showLastVerticalLine(maxSeat != 1);
        } catch (Exception ignored) {
        }
    }
}
