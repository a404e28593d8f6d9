/*
 * Draws a seven-seat baccarat bet area: six bet spots, payout labels that switch between regular
 * and super odds, and per-seat panels showing avatar, nickname, win and lose counts and stacked
 * player and banker chips. The constructor reads chip sizes. initLayout(width, height, true)
 * registers the bet types and inserts the shared chips holder, and later layout changes only
 * re-lay that holder. highlight lights the winning bet types and then refreshes the payout labels,
 * but only after showPayout(true) has set isSuperPayoutVisible. setRoomBetInfo fills seats 1 to 8,
 * skipping 4, through setInfoSeat, hiding the seat given as surroundBanker.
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

public class SevenSeatBaccaratSuper98BetArea extends BetAreaOptimize {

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

    @BindView(R.id.bet_player_superpayout_text)
    public TextView betPlayerSuperPayoutText;
    @BindView(R.id.bet_banker_superpayout_text)
    public TextView betBankerSuperPayoutText;
    @BindView(R.id.bet_tie_superpayout_text)
    public TextView betTieSuperPayoutText;
    @BindView(R.id.bet_tie_payout_text)
    public TextView betTiePayoutText;
    @BindView(R.id.bet_player_pair_superpayout_text)
    public TextView betPlayerPairSuperPayoutText;
    @BindView(R.id.bet_player_pair_payout_text)
    public TextView betPlayerPairPayoutText;
    @BindView(R.id.bet_banker_pair_superpayout_text)
    public TextView betBankerPairSuperPayoutText;
    @BindView(R.id.bet_banker_pair_payout_text)
    public TextView betBankerPairPayoutText;

    @BindView(R.id.card_holder_player)
    BetareaCardsHolder cardsHolderPlayer;

    /**
     * Written only by showPayout and read by showSuper98Payout, so highlight leaves the payout
     * labels untouched until showPayout(true) has been called.
     */
    private boolean isSuperPayoutVisible = false;

    /**
     * Width and height in pixels of each chip image stacked in a seat's chip list, read from the
     * seven_seat_chip_size dimension.
     */
    private int chipSeatSize;
    /**
     * Vertical step between stacked seat chips: Configuration.toPixels applied to 2.
     */
    private int chipSeatSpace;

    public SevenSeatBaccaratSuper98BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chipSeatSize = context.getResources().getDimensionPixelSize(R.dimen.seven_seat_chip_size);
        this.chipSeatSpace = Configuration.toPixels(2);
        chipSize = 40;
    }

    @Override
    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_seven_seat_baccarat_super98_betarea");
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Re-lays the chips holder only when the bounds changed, passing init=false, so the
        // init=true call must already have created chipsHolder.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean init) {
        // The first call registers the six bet spots and builds chipsHolder; later calls only
        // resize it to mainLayout.
        if (init) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betSuperSix);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            int count = mainLayout.getChildCount();
            // Puts the chips holder under the last four children so they draw above the chips,
            // e.g. 10 children gives index 6. With fewer than four children the index equals
            // count, so the holder is appended on top.
            int index = count >= 4 ? (count - 4) : count;
            mainLayout.addView(chipsHolder, index, layoutParams);
            // Lays the holder out at once so it has bounds before the next layout pass.
            chipsHolder.layout(0, 0,  mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0,  mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    public void highlight(GameResult result) {
        // The result must be a BaccaratResult, or the cast throws ClassCastException.
        BaccaratResult baccaratResult = (BaccaratResult) result;
        // A new BetWin keyed by the round id is made before any button state is set for this
        // round.
        betWin = new BetWin(baccaratResult.roundId);
        // Bet type codes pair with result checks: "1" banker, "2" player, "3" tie, "4" banker
        // pair, "5" player pair, "12" super six plus.
        setButtonState("1", baccaratResult.isBanker(), true);
        setButtonState("2", baccaratResult.isPlayer(), true);
        setButtonState("3", baccaratResult.isTie(), true);
        setButtonState("4", baccaratResult.isBankerPair(), true);
        setButtonState("5", baccaratResult.isPlayerPair(), true);
        setButtonState("12", baccaratResult.isSuperSixPlus(), true);

        showSuper98Payout(baccaratResult);
    }

    @Override
    public void showPayout(Boolean isShow) {
        // Tie and both pairs swap between super and regular labels. Player and banker have only
        // super labels, which are hidden when isShow is false.
        isSuperPayoutVisible = isShow;
        showView(betPlayerSuperPayoutText, isShow);
        showView(betBankerSuperPayoutText, isShow);
        showView(betPlayerPairSuperPayoutText, isShow);
        showView(betPlayerPairPayoutText, !isShow);
        showView(betBankerPairSuperPayoutText, isShow);
        showView(betBankerPairPayoutText, !isShow);
        showView(betTieSuperPayoutText, isShow);
        showView(betTiePayoutText, !isShow);
    }

    public void setRoomBetInfo(SevenSeatItemInfo sevenSeatItemInfo, GameInfo gameInfo, int surroundBanker) {
        boolean showPlayer;
        // Out-of-range values and seat 4 fall back to 8, e.g. 0 becomes 8, 4 becomes 8, and 5
        // stays 5. The seat equal to surroundBanker is hidden in setInfoSeat.
        if (surroundBanker < 1 || surroundBanker > 8 || surroundBanker == 4) {
            surroundBanker = 8;
        }
        // Any exception ends the loop early, leaving later seats and the last vertical line as
        // they were, and is ignored.
        try {
            for (int i = 1; i <= 8; i++){
                if (i == 4) {
                    // Seat 4 is the banker seat
                    continue;
                }
                setInfoSeat(sevenSeatItemInfo, i, gameInfo, surroundBanker);
            }
            // The last vertical line is hidden only when surroundBanker is 1.
            showPlayer = surroundBanker != 1;
            showLastVerticalLine(showPlayer);
        } catch (Exception e) {
            
        }
    }

    /**
     * Each view is found by building its resource name from a prefix plus the seat number, e.g.
     * "nickname3" for seat 3, and resolving it with getIdentifier.
     */
    private void setInfoSeat(SevenSeatItemInfo sevenSeatItemInfo, int currentUser, GameInfo gameInfo, int countBanker) {
        LinearLayout layoutBetParentBanker = (LinearLayout)findViewById(getResources().getIdentifier("layout_bet_parent_banker" + currentUser, "id", getContext().getPackageName()));
        LinearLayout layoutBetParentPlayer = (LinearLayout)findViewById(getResources().getIdentifier("layout_bet_parent_player" + currentUser, "id", getContext().getPackageName()));
        RelativeLayout layoutBetInfoSeat = (RelativeLayout)findViewById(getResources().getIdentifier("layout_bet_info_seat" + currentUser, "id", getContext().getPackageName()));

        // The seat matching countBanker hides its banker, player and info parents and returns
        // before any data is read.
        if (currentUser != countBanker) {
            CommonUtils.showView(layoutBetParentBanker, View.VISIBLE);
            CommonUtils.showView(layoutBetParentPlayer, View.VISIBLE);
            CommonUtils.showView(layoutBetInfoSeat, View.VISIBLE);
        } else {
            CommonUtils.showView(layoutBetParentBanker, View.GONE);
            CommonUtils.showView(layoutBetParentPlayer, View.GONE);
            CommonUtils.showView(layoutBetInfoSeat, View.GONE);
            return;
        }

        TextView tvSeatIndex = (TextView)findViewById(getResources().getIdentifier("tv_index" + currentUser, "id", getContext().getPackageName()));
        LinearLayout layoutInfo = (LinearLayout)findViewById(getResources().getIdentifier("layout_info" + currentUser, "id", getContext().getPackageName()));
        ImageView imgAvatar = (ImageView)findViewById(getResources().getIdentifier("avatar" + currentUser, "id", getContext().getPackageName()));
        TextView tvNickName = (TextView)findViewById(getResources().getIdentifier("nickname" + currentUser, "id", getContext().getPackageName()));
        TextView tvWin = (TextView)findViewById(getResources().getIdentifier("win" + currentUser, "id", getContext().getPackageName()));
        TextView tvLose = (TextView)findViewById(getResources().getIdentifier("lose" + currentUser, "id", getContext().getPackageName()));
        LinearLayout layoutBetPlayer = (LinearLayout)findViewById(getResources().getIdentifier("layout_bet_player" + currentUser, "id", getContext().getPackageName()));
        LinearLayout layoutBetBanker = (LinearLayout)findViewById(getResources().getIdentifier("layout_bet_banker" + currentUser, "id", getContext().getPackageName()));
        SevenSeatItemInfo.SeatInfo seatInfo = sevenSeatItemInfo.getSeatInfo(currentUser);
        // An empty seat (no SeatInfo or id <= 0) shows only its seat number and hides the info and
        // both bet layouts.
        if (seatInfo == null || seatInfo.id <= 0) {
            CommonUtils.showView(tvSeatIndex, View.VISIBLE);
            CommonUtils.showView(layoutInfo, View.GONE);
            CommonUtils.showView(layoutBetPlayer, View.GONE);
            CommonUtils.showView(layoutBetBanker, View.GONE);
            return;
        }
        CommonUtils.showView(tvSeatIndex, View.GONE);
        CommonUtils.showView(layoutInfo, View.VISIBLE);
        if (imgAvatar != null) {
            // Resolves the drawable "avatar_" plus the seat's avatar value, using "0" when it is
            // empty. Glide shows avatar_0 while loading and crops the image to a circle.
            int resId = getResources().getIdentifier("@drawable/avatar_" + (TextUtils.isEmpty(seatInfo.avatar) ? "0" : seatInfo.avatar), null, getContext().getPackageName());
            RequestBuilder<Drawable> builder = Glide.with(getContext()).load(Integer.valueOf(resId));
            builder.apply(RequestOptions.placeholderOf(R.drawable.avatar_0));
            builder.apply(RequestOptions.circleCropTransform());
            builder.into(imgAvatar);
        }
        if (tvNickName != null) {
            tvNickName.setText(seatInfo.nickName);
        }
        if (tvWin != null) {
            // Empty win or lose strings are shown as "0".
            tvWin.setText((TextUtils.isEmpty(seatInfo.win) ? "0" : seatInfo.win));
        }
        if (tvLose != null) {
            tvLose.setText((TextUtils.isEmpty(seatInfo.lose) ? "0" : seatInfo.lose));
        }

        // Player bet chips
        int playerAmount = seatInfo.getAmountChip(BaccaratTypes.PLAYER, gameInfo);
        if (playerAmount == 0) {
            CommonUtils.showView(layoutBetPlayer, View.GONE);
        } else {
            RelativeLayout rlListChipPlayer = (RelativeLayout)findViewById(getResources().getIdentifier("chip_list_player" + currentUser, "id", getContext().getPackageName()));
            if (rlListChipPlayer != null) {
                // Clears old chips first so repeated calls do not pile up images.
                rlListChipPlayer.removeAllViews();
                for (int i = 0; i < playerAmount; i++) {
                    ImageView imgChip = new ImageView(getContext());
                    // The chip image depends on the seat number, not on the bet amount.
                    imgChip.setImageResource(SevenSeatBaccaratBetArea.getChipResource(currentUser));
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.chipSeatSize, this.chipSeatSize);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Stacks chips upward from the bottom: chip i is raised by i steps, e.g. chip
                    // 3 sits 3 * chipSeatSpace above the base.
                    params.bottomMargin = this.chipSeatSpace * i;
                    rlListChipPlayer.addView(imgChip, params);
                }
            }
            TextView tvBetAmountPlayer = (TextView)findViewById(getResources().getIdentifier("tv_bet_player" + currentUser, "id", getContext().getPackageName()));
            if (tvBetAmountPlayer != null) {
                tvBetAmountPlayer.setText(SevenSeatBaccaratBetArea.getAmountText(seatInfo, BaccaratTypes.PLAYER));
            }
            CommonUtils.showView(layoutBetPlayer, View.VISIBLE);
        }

        // Banker bet chips
        int bankerAmount = seatInfo.getAmountChip(BaccaratTypes.BANKER, gameInfo);
        // A zero banker chip count hides the banker layout and ends the method. The player part
        // above has already run either way.
        if (bankerAmount == 0) {
            CommonUtils.showView(layoutBetBanker, View.GONE);
            return;
        }

        RelativeLayout rlListChipBanker = (RelativeLayout)findViewById(getResources().getIdentifier("chip_list_banker" + currentUser, "id", getContext().getPackageName()));
        if (rlListChipBanker != null) {
            rlListChipBanker.removeAllViews();
            for (int i = 0; i < bankerAmount; i++) {
                ImageView imgChip = new ImageView(getContext());
                imgChip.setImageResource(SevenSeatBaccaratBetArea.getChipResource(currentUser));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.chipSeatSize, this.chipSeatSize);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.bottomMargin = this.chipSeatSpace * i;
                rlListChipBanker.addView(imgChip, params);
            }
        }
        TextView tvBetAmountBanker = (TextView) findViewById(getResources().getIdentifier("tv_bet_banker" + currentUser, "id", getContext().getPackageName()));
        if (tvBetAmountBanker != null) {
            tvBetAmountBanker.setText(SevenSeatBaccaratBetArea.getAmountText(seatInfo, BaccaratTypes.BANKER));
        }

        CommonUtils.showView(layoutBetBanker, View.VISIBLE);
    }

    private void showLastVerticalLine(boolean isShow) {
        View layoutParentBanker = findViewById(getResources().getIdentifier("last_vertical_line_parent_banker", "id", getContext().getPackageName()));
        View layoutParentPlayer = findViewById(getResources().getIdentifier("last_vertical_line_parent_player", "id", getContext().getPackageName()));
        // Changes nothing unless both line layouts are found.
        if (layoutParentBanker != null && layoutParentPlayer != null) {
            CommonUtils.showView(layoutParentBanker, isShow ? View.VISIBLE : View.GONE);
            CommonUtils.showView(layoutParentPlayer, isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void showSuper98Payout(BaccaratResult result) {
        // Leaves labels as they are while super payouts are switched off.
        if (!isSuperPayoutVisible)
            return;
        // Each pair shows its super label when that pair occurred and its regular label otherwise.
        showView(betBankerPairSuperPayoutText, result.isBankerPair());
        showView(betPlayerPairSuperPayoutText, result.isPlayerPair());
        showView(betBankerPairPayoutText, !result.isBankerPair());
        showView(betPlayerPairPayoutText, !result.isPlayerPair());
        // The super label shows only when the side both wins and is natural from its cards.
        if (result.isPlayer() && result.isPlayerNaturalFromCards()) {
            showView(betPlayerSuperPayoutText, true);
        } else {
            showView(betPlayerSuperPayoutText, false);
        }
        if (result.isBanker() && result.isBankerNaturalFromCards()) {
            showView(betBankerSuperPayoutText, true);
        } else {
            showView(betBankerSuperPayoutText, false);
        }
        // The tie's super and regular labels are exclusive: super on a natural tie, regular
        // otherwise.
        if (result.isTieOnNatural()) {
            showView(betTieSuperPayoutText, true);
            showView(betTiePayoutText, false);
        } else {
            showView(betTieSuperPayoutText, false);
            showView(betTiePayoutText, true);
        }
    }

    private void showView(View view, Boolean show) {
        if (view != null) {
            // Uses INVISIBLE rather than GONE so hidden labels keep their space. A null view is
            // ignored.
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected int getBetTypeChipsMargin(String betType){
        int result = 0;
        // Banker and player chips get an extra margin only while the player card holder is
        // visible. Every other case returns 0.
        if (cardsHolderPlayer.getVisibility() == VISIBLE &&
                (TextUtils.equals(betType, BaccaratTypes.BANKER) || TextUtils.equals(betType, BaccaratTypes.PLAYER)))
            result = Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_seven_seat_baccarat_chip_margin);
        return result;
    }
}
