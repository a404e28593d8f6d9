/*
 * Draws a Fabulous 4 betting table with up to seven seats, each showing a player's avatar, name,
 * win and lose figures, and stacks of chip images for the Player and Banker bets. setRoomBetInfo
 * steps through seat ids 1 to 8 without 4 and calls setInfoSeat for each one. setInfoSeat looks up
 * that seat's views by composing id names with the seat number. The Player, Banker and Tie buttons
 * are registered, and chipsHolder is created, only when initLayout runs with resetCurrentChips
 * true; onLayoutHandler later just resizes that holder. highlight lights the buttons that won a
 * given round.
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
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.Fabulous4Types;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public class SevenSeatFabulous4BetArea extends BetAreaOptimize {

    /**
     * Bound by the generated binding class, then registered in initLayout and targeted by key in
     * highlight.
     */
    @BindView(R.id.bet_player) public ImageView betPlayer;

    @BindView(R.id.bet_banker) public ImageView betBanker;

    @BindView(R.id.bet_tie) public ImageView betTie;

    /**
     * While this holder is visible, Player and Banker chips get an extra margin from
     * getBetTypeChipsMargin.
     */
    @BindView(R.id.card_holder_player) BetareaCardsHolder cardsHolderPlayer;

    /**
     * Pixel size of one seat chip, taken from the seven_seat_chip_size dimension.
     */
    private int chipSeatSize;
    /**
     * Vertical offset between successive chips in a seat stack.
     */
    private int chipSeatSpace;

    public SevenSeatFabulous4BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        chipSeatSize = context.getResources().getDimensionPixelSize(R.dimen.seven_seat_chip_size);
        chipSeatSpace = Configuration.toPixels(2);

        chipSize = 40;
    }

    /**
     * Updates a single seat. Views are resolved from names such as layout_info3 or tv_bet_banker3,
     * so the layout needs one set per seat id. Views that come back null are skipped by the null
     * checks around the text, avatar and chip lists. A seat ends up hidden, empty or occupied,
     * checked in that order.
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

        // The seat matching maxSeat disappears along with its bet columns and info block, and
        // nothing further is looked up.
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
        // A seat without a record, or whose id is zero or negative, is treated as free: its number
        // label shows, and the profile and both bet columns are hidden.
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
            // Avatar names resolve to drawables called avatar_ plus the value. avatar_0 is used
            // both for an empty value and as the loading placeholder.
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
            // Blank win and lose values display as 0.
            win.setText(TextUtils.isEmpty(seatInfo.win) ? "0" : seatInfo.win);
        }

        if (lose != null) {
            lose.setText(TextUtils.isEmpty(seatInfo.lose) ? "0" : seatInfo.lose);
        }

        // Chip count for the Player side; zero hides that column rather than drawing an empty
        // stack.
        int playerBetCount = seatInfo.getAmountChip(Fabulous4Types.PLAYER, gameInfo);
        if (playerBetCount == 0) {
            CommonUtils.showView(layoutBetPlayer, View.GONE);
        } else {
            RelativeLayout chipListPlayer = findViewById(
                    getResources().getIdentifier("chip_list_player" + seatId, "id",
                            getContext().getPackageName()));
            if (chipListPlayer != null) {
                // Clearing before adding keeps the stack equal to the current count on every
                // refresh.
                chipListPlayer.removeAllViews();

                RelativeLayout.LayoutParams chipParams;
                for (int i = 0; i < playerBetCount; i++) {
                    ImageView chip = new ImageView(getContext());
                    chip.setImageResource(SevenSeatBaccaratBetArea.getChipResource(seatId));

                    chipParams = new RelativeLayout.LayoutParams(chipSeatSize, chipSeatSize);
                    chipParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Chips share the bottom edge and rise by chipSeatSpace each; a count of 4
                    // gives margins of 0, 1, 2 and 3 times chipSeatSpace.
                    chipParams.bottomMargin = chipSeatSpace * i;
                    chipListPlayer.addView(chip, chipParams);
                }
            }

            TextView betPlayer = findViewById(
                    getResources().getIdentifier("tv_bet_player" + seatId, "id",
                            getContext().getPackageName()));
            if (betPlayer != null) {
                // The text comes from getAmountText for the Player type, independent of how many
                // chips were drawn.
                betPlayer.setText(SevenSeatBaccaratBetArea
                        .getAmountText(seatInfo, Fabulous4Types.PLAYER));
            }
            CommonUtils.showView(layoutBetPlayer, View.VISIBLE);
        }

        // Same steps for the Banker side, using the banker-named views.
        int bankerBetCount = seatInfo.getAmountChip(Fabulous4Types.BANKER, gameInfo);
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
                        .getAmountText(seatInfo, Fabulous4Types.BANKER));
            }
            CommonUtils.showView(layoutBetBanker, View.VISIBLE);
        }
    }

    /**
     * Toggles the two trailing divider views as a pair, and leaves both alone when either id is
     * missing.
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
     * Runs only when the layout changed, resizing the existing chipsHolder; it depends on an
     * earlier initLayout call with resetCurrentChips true.
     */
    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * Returns the seven-seat baccarat chip margin for Banker and Player bets while the Player card
     * holder is showing. Tie bets, and any bet while the cards are hidden, get 0.
     */
    @Override
    protected int getBetTypeChipsMargin(String betType) {
        if (cardsHolderPlayer.getVisibility() == View.VISIBLE && (TextUtils.equals(betType,
                Fabulous4Types.BANKER) || TextUtils.equals(betType, Fabulous4Types.PLAYER))) {
            return Configuration.appContext.getResources()
                    .getDimensionPixelSize(R.dimen.betarea_seven_seat_baccarat_chip_margin);
        }
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_seven_seat_fabulous4_betarea;
    }

    /**
     * The result must be a Fabulous4Result or the cast throws. BetWin is recreated for the round
     * first; key 1 follows isBanker, 2 follows isPlayer and 3 follows isTie.
     */
    @Override
    public void highlight(GameResult result) {
        Fabulous4Result fabulous4Result = (Fabulous4Result) result;

        betWin = new BetWin(fabulous4Result.roundId);

        setButtonState("1", fabulous4Result.isBanker(), true);
        setButtonState("2", fabulous4Result.isPlayer(), true);
        setButtonState("3", fabulous4Result.isTie(), true);
    }

    /**
     * A reset registers the three bet buttons and creates a new chipsHolder matching mainLayout.
     * Without a reset, the current holder is re-laid to mainLayout's size.
     */
    @Override
    public void initLayout(int maxWidth, int maxHeight, Boolean resetCurrentChips) {
        if (resetCurrentChips) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());

            // chipsHolder goes in at the child count minus four, keeping the last four children of
            // mainLayout above it. With 6 children it lands at index 2, and with 3 it is appended.
            final int okIcon = 4;
            int itemCount = mainLayout.getChildCount();
            if (itemCount >= okIcon) {
                itemCount -= okIcon;
            }
            mainLayout.addView(chipsHolder, itemCount, layoutParams);
            // The bounds are applied right away rather than left for the next layout pass.
            chipsHolder
                    .layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            return;
        }
        chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }

    /**
     * Redraws seven seats from roomInfo; an out-of-range maxSeat, or 4, is replaced by 8.
     */
    public void setRoomBetInfo(SevenSeatItemInfo roomInfo, GameInfo gameInfo,
                               int maxSeat) {
        if (maxSeat < 1 || maxSeat > 8 || maxSeat == 4) {
            maxSeat = 8;
        }
        try {
            // Seat 4 is never drawn; ids 1 to 3 and 5 to 8 make up the seven seats.
            for (int i = 1; i <= 8; i++) {
                if (i == 4) {
                    continue;
                }
                setInfoSeat(roomInfo, i, gameInfo, maxSeat);
            }
            // The divider lines show unless maxSeat is 1. An exception in any seat ends the pass
            // early and is swallowed, leaving the later seats unchanged.
            showLastVerticalLine(maxSeat != 1);
        } catch (Exception ignored) {
        }
    }
}
