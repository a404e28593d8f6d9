/*
 * Draws a baccarat betting table with seven player seats and shows each seated player's avatar,
 * name, win and lose figures and chip stacks on the Player and Banker areas. setRoomBetInfo walks
 * seats 1 to 8, skipping 4, and hands each one to setInfoSeat. setInfoSeat finds that seat's views
 * by building resource names from the seat number. initLayout registers the six bet images and
 * adds a chip overlay layer, and later layout changes resize that layer. highlight turns a round
 * result into bet-button states, and getAmountText and formatK shorten bet amounts into labels
 * such as "2.5K".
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
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public class SevenSeatBaccaratBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;
    @BindView(R.id.bet_super_six_plus)
    public ImageView betSuperSix;
    @BindView(R.id.card_holder_player)
    BetareaCardsHolder cardsHolderPlayer;

    /**
     * Side length in pixels of each chip image stacked in a seat's chip list, read from a
     * dimension resource.
     */
    private int chipSeatSize;
    /**
     * Vertical offset in pixels between stacked seat chips; chip k sits k times this value above
     * the bottom.
     */
    private int chipSeatSpace;

    public SevenSeatBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSeatSize = context.getResources().getDimensionPixelSize(R.dimen.seven_seat_chip_size);
        chipSeatSpace = Configuration.toPixels(2);
        // Overrides the inherited chipSize for this table.
        chipSize = 40;
    }

    @Override
    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_seven_seat_baccarat_betarea");
    }

    @Override
    public void highlight(GameResult gameResult) {
        // The cast assumes the caller always passes a baccarat result; any other GameResult type
        // throws ClassCastException here.
        BaccaratResult baccaratResult = (BaccaratResult) gameResult;
        // A fresh BetWin keyed by the round id is created for each highlighted result.
        betWin = new BetWin(baccaratResult.roundId);
        // Each bet code is paired with its outcome test: "1" banker, "2" player, "3" tie, "4"
        // banker pair, "5" player pair, "12" super six plus.
        setButtonState("1", baccaratResult.isBanker(), true);
        setButtonState("2", baccaratResult.isPlayer(), true);
        setButtonState("3", baccaratResult.isTie(), true);
        setButtonState("4", baccaratResult.isBankerPair(), true);
        setButtonState("5", baccaratResult.isPlayerPair(), true);
        setButtonState("12", baccaratResult.isSuperSixPlus(), true);

    }


    @Override
    public void initLayout(int width, int height, Boolean first) {
        // The first call registers the six bet images and builds the chip overlay; later calls
        // only resize the overlay that already exists.
        if (first) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betSuperSix);

            // Add a new RelativeLayout that contains chip blocks
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            int betTypesCount = 4;
            // The chip layer goes before the last four children, so those four are drawn above the
            // chips. With 10 children it is inserted at index 6; with fewer than 4 it is appended
            // at the end.
            int index = mainLayout.getChildCount() >= betTypesCount ? mainLayout.getChildCount() - betTypesCount : mainLayout.getChildCount();
            mainLayout.addView(chipsHolder, index, params);
            // An explicit layout call gives the new layer its bounds right away, without waiting
            // for the next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Re-running initLayout with first set to false keeps the chip layer the same size as
        // mainLayout after each size change.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    protected int getBetTypeChipsMargin(String betType) {
        // Only Banker and Player chips get a margin, and only while the player card holder is
        // visible; every other case returns 0.
        if (cardsHolderPlayer.getVisibility() == VISIBLE) {
            if (TextUtils.equals(betType, BaccaratTypes.BANKER) || TextUtils.equals(betType, BaccaratTypes.PLAYER)) {
                return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_seven_seat_baccarat_chip_margin);
            }
        }

        return 0;
    }

    /**
     * Recursively divides by 1000 and raises the suffix level. Traced: 500 gives "500", 2500 gives
     * "2.5K", 25000 gives formatK(25, 1) = "25K", and 1500000 gives formatK(1500, 1) = "1.5M".
     * Values of 1000 to 9999 get one decimal place; values below 1000 at a level above 0 are
     * rounded.
     */
    private static String formatK(float num, int level) {
        if (num < 1000.0F) {
            if (level <= 0) {
                return String.valueOf((long) num);
            }
            return String.format("%d%s", Math.round(num), "KMBT".charAt(level - 1));
        }
        if (num < 10000.0F) {
            return String.format("%.1f%s", (float) num / 1000.0F, "KMBT".charAt(level));
        }
        return formatK(Math.round((float) num / 1000.0F), level + 1);
    }


    /**
     * Uses the single-argument getAmountChip; if that lookup or the formatting throws, an empty
     * label is shown.
     */
    public static String getAmountText(SevenSeatItemInfo.SeatInfo seatInfo, String betType) {
        try {
            int amount = seatInfo.getAmountChip(betType).intValue();
            return formatK(amount, 0);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Shows or hides one seat's views, whose ids are the base names with the seat number appended,
     * such as "avatar3". The excluded seat is fully hidden. An empty seat shows only its index
     * label. An occupied seat shows player info and then builds the Player and Banker chip stacks.
     */
    private void setInfoSeat(SevenSeatItemInfo sevenSeatItemInfo, int i, GameInfo gameInfo, int exceptBetIndex) {
        LinearLayout layout_bet_parent_banker = findViewById(getResources().getIdentifier("layout_bet_parent_banker" + i, "id", getContext().getPackageName()));
        LinearLayout layout_bet_parent_player = findViewById(getResources().getIdentifier("layout_bet_parent_player" + i, "id", getContext().getPackageName()));
        RelativeLayout layout_bet_info_seat = findViewById(getResources().getIdentifier("layout_bet_info_seat" + i, "id", getContext().getPackageName()));
        if (i == exceptBetIndex) {
            CommonUtils.showView(layout_bet_parent_banker, GONE);
            CommonUtils.showView(layout_bet_parent_player, GONE);
            CommonUtils.showView(layout_bet_info_seat, GONE);
            return;
        }
        CommonUtils.showView(layout_bet_parent_banker, VISIBLE);
        CommonUtils.showView(layout_bet_parent_player, VISIBLE);
        CommonUtils.showView(layout_bet_info_seat, VISIBLE);

        TextView tv_index = findViewById(getResources().getIdentifier("tv_index" + i, "id", getContext().getPackageName()));
        LinearLayout layout_info = findViewById(getResources().getIdentifier("layout_info" + i, "id", getContext().getPackageName()));
        ImageView avatar = findViewById(getResources().getIdentifier("avatar" + i, "id", getContext().getPackageName()));
        TextView nickName = findViewById(getResources().getIdentifier("nickname" + i, "id", getContext().getPackageName()));
        TextView win = findViewById(getResources().getIdentifier("win" + i, "id", getContext().getPackageName()));
        TextView lose = findViewById(getResources().getIdentifier("lose" + i, "id", getContext().getPackageName()));
        LinearLayout layout_bet_player = findViewById(getResources().getIdentifier("layout_bet_player" + i, "id", getContext().getPackageName()));
        LinearLayout layout_bet_banker = findViewById(getResources().getIdentifier("layout_bet_banker" + i, "id", getContext().getPackageName()));
        SevenSeatItemInfo.SeatInfo seatInfo = sevenSeatItemInfo.getSeatInfo(i);
        // A missing seat or an id of 0 or less counts as an empty seat.
        if (seatInfo == null || seatInfo.id <= 0) {
            CommonUtils.showView(tv_index, VISIBLE);
            CommonUtils.showView(layout_info, GONE);
            CommonUtils.showView(layout_bet_player, GONE);
            CommonUtils.showView(layout_bet_banker, GONE);
            return;
        }
        CommonUtils.showView(tv_index, GONE);
        CommonUtils.showView(layout_info, VISIBLE);
        if (avatar != null) {
            // An empty avatar name falls back to "avatar_0", which is also the placeholder
            // drawable while Glide loads the image.
            String resourceName = TextUtils.isEmpty(seatInfo.avatar) ? "0" : seatInfo.avatar;
            String nameRes = "@drawable/avatar_" + resourceName;
            int resName = getResources().getIdentifier(nameRes, null, getContext().getPackageName());
            RequestBuilder<Drawable> builder = Glide.with(getContext()).load(Integer.valueOf(resName));
            builder.apply(RequestOptions.placeholderOf(R.drawable.avatar_0));
            builder.apply(RequestOptions.circleCropTransform());
            builder.into(avatar);
        }

        if (nickName != null) {
            nickName.setText(seatInfo.nickName);
        }
        if (win != null) {
            // Empty win and lose strings are shown as "0".
            win.setText(TextUtils.isEmpty(seatInfo.win) ? "0" : seatInfo.win);
        }
        if (lose != null) {
            lose.setText(TextUtils.isEmpty(seatInfo.lose) ? "0" : seatInfo.lose);
        }
        // This count, taken with gameInfo, sets how many chip images are stacked; 0 hides the
        // Player block.
        int amount_player = seatInfo.getAmountChip(BaccaratTypes.PLAYER, gameInfo);
        if (amount_player == 0) {
            CommonUtils.showView(layout_bet_player, GONE);
        } else {
            RelativeLayout layout_seat_chip_player = findViewById(getResources().getIdentifier("chip_list_player" + i, "id", getContext().getPackageName()));
            if (layout_seat_chip_player != null) {
                // Clearing first stops chips from an earlier update piling up under the new stack.
                layout_seat_chip_player.removeAllViews();
                for (int k = 0; k < amount_player; k++) {
                    ImageView chip = new ImageView(getContext());
                    chip.setImageResource(getChipResource(i));
                    RelativeLayout.LayoutParams betTypeParams = new RelativeLayout.LayoutParams(chipSeatSize, chipSeatSize);
                    betTypeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Each chip is bottom-aligned and lifted by its index. For 3 chips the margins
                    // are 0, chipSeatSpace and 2 × chipSeatSpace.
                    betTypeParams.bottomMargin = chipSeatSpace * k;
                    layout_seat_chip_player.addView(chip, betTypeParams);
                }
            }
            TextView tv_amount_player = findViewById(getResources().getIdentifier("tv_bet_player" + i, "id", getContext().getPackageName()));
            if (tv_amount_player != null) {
                tv_amount_player.setText(getAmountText(seatInfo, BaccaratTypes.PLAYER));
            }
            CommonUtils.showView(layout_bet_player, VISIBLE);
        }

        int amount_banker = seatInfo.getAmountChip(BaccaratTypes.BANKER, gameInfo);
        // Returning here skips the Banker stack build; the Player block above has already been
        // handled.
        if (amount_banker == 0) {
            CommonUtils.showView(layout_bet_banker, GONE);
            return;
        }

        RelativeLayout layout_seat_chip_banker = findViewById(getResources().getIdentifier("chip_list_banker" + i, "id", getContext().getPackageName()));
        if (layout_seat_chip_banker != null) {
            layout_seat_chip_banker.removeAllViews();
            for (int j = 0; j < amount_banker; j++) {
                ImageView chip = new ImageView(getContext());
                chip.setImageResource(getChipResource(i));
                RelativeLayout.LayoutParams betTypeParams = new RelativeLayout.LayoutParams(chipSeatSize, chipSeatSize);
                betTypeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                betTypeParams.bottomMargin = chipSeatSpace * j;
                layout_seat_chip_banker.addView(chip, betTypeParams);
            }
        }

        TextView tv_amount_banker = findViewById(getResources().getIdentifier("tv_bet_banker" + i, "id", getContext().getPackageName()));
        if (tv_amount_banker != null) {
            tv_amount_banker.setText(getAmountText(seatInfo, BaccaratTypes.BANKER));
        }

        CommonUtils.showView(layout_bet_banker, VISIBLE);
    }

    private void showLastVerticalLine(boolean isShow) {
        View last_vertical_line_parent_banker = findViewById(getResources().getIdentifier("last_vertical_line_parent_banker", "id", getContext().getPackageName()));
        View last_vertical_line_parent_player = findViewById(getResources().getIdentifier("last_vertical_line_parent_player", "id", getContext().getPackageName()));
        // The two lines are changed only when both views exist, so they are always shown or hidden
        // together.
        if (last_vertical_line_parent_banker != null && last_vertical_line_parent_player != null) {
            CommonUtils.showView(last_vertical_line_parent_banker, isShow ? VISIBLE : GONE);
            CommonUtils.showView(last_vertical_line_parent_player, isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Seat numbers run from 1 to 8 with no seat 4, giving seven seats.
     */
    public void setRoomBetInfo(SevenSeatItemInfo sevenSeatItemInfo, GameInfo gameInfo, int exceptBetIndex) {
        // An excluded index outside 1–8, or equal to 4, is replaced by 8.
        if (exceptBetIndex < 1 || exceptBetIndex > 8 || exceptBetIndex == 4) {
            exceptBetIndex = 8;
        }
        // If any seat throws, the remaining seats and the divider update are skipped without
        // notice.
        try {
            for (int i = 1; i <= 8; i++) {
                if (i == 4) {
                    continue;
                }
                setInfoSeat(sevenSeatItemInfo, i, gameInfo, exceptBetIndex);
            }
            // The last vertical divider is hidden only when seat 1 is the excluded seat.
            showLastVerticalLine(exceptBetIndex != 1);
        } catch (Exception ignored) {
        }

    }

    /**
     * Gives each seat its own chip colour. Seat 4 has no case, and seat 8 or any other number gets
     * green.
     */
    public static int getChipResource(int index) {
        switch (index) {
            case 1:
                return R.drawable.seven_seat_chips_brown;
            case 2:
                return R.drawable.seven_seat_chips_purple;
            case 3:
                return R.drawable.seven_seat_chips_pink;
            case 5:
                return R.drawable.seven_seat_chips_red;
            case 6:
                return R.drawable.seven_seat_chips_black;
            case 7:
                return R.drawable.seven_seat_chips_blue;
            default:
                return R.drawable.seven_seat_chips_green;
        }
    }
}
