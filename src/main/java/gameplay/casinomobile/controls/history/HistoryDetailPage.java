/*
 * Shows one bet record in detail: a title strip, a game-specific result header, the list of
 * individual bets with a totals footer, and an optional draggable replay video. The host first
 * calls showHistory, which fills the title, installs a header chosen by gameId and empties the bet
 * list. It then calls listDetial with the bet rows, which appends one BundleResultItem per bet and
 * sums the footer; listDetial does nothing until showHistory has stored a History. Each nested
 * header is a LinearLayout that inflates its own layout, binds it with ButterKnife and fills it in
 * its constructor from the History. The stored history, replayUrl, blackjack header and measured
 * placeholder size are shared between these steps, and that size also bounds the video drag.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerCardHolder;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerRank;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Fields marked BindView are filled by ButterKnife.bind in onCreateView, so none of them may be
 * touched before the view exists.
 */
public class HistoryDetailPage extends Fragment {
    @BindView(R.id.bet_no) TextView betNo;
    @BindView(R.id.game_code) TextView gameCode;
    @BindView(R.id.icon_replay) ImageView iconReplay;
    @BindView(R.id.layout_detail) FrameLayout layoutDetail;
    @BindView(R.id.layout_list_bet) LinearLayout layoutListBet;
    @BindView(R.id.video_player_replay) VideoPlayer videoPlayer;
    @BindView(R.id.video_placeholder) RelativeLayout videoPlaceholder;
    @BindView(R.id.bet_total_amount) DecimalField totalBet;
    @BindView(R.id.total_win_lose) DecimalField totalPayout;

    @BindView(R.id.field_result) View fieldResult;
    @BindView(R.id.total_field_result) View totalFieldResult;
    @BindView(R.id.header_game_icon) ImageView headerGameIcon;
    @BindView(R.id.txt_header_game_title) TextView tvHeaderGameTitle;
    @BindView(R.id.header_time) TextView tvHeaderTime;
    @BindView(R.id.txt_header_game_title_short) TextView tvHeaderGameTitleShort;
    @BindView(R.id.txt_header_win_lose) DecimalField headerWinLose;
    @BindView(R.id.view_video) FrameLayout viewVideo;
    /**
     * Measured size of the video placeholder, set in setupVideoBackground and reused by
     * MyTouchListener as the limits of the drag area.
     */
    protected int screen_width;
    protected int screen_height;

    /**
     * Pager holding this page; it is set only through newInstance and used by onBack, so a
     * fragment created another way has it null.
     */
    ViewPager mPager;
    private History history;
    /**
     * Replay address for the current record, null when getReplayUrl finds none; computed in
     * initDataVideoReplay and played by toggleVideo.
     */
    private String replayUrl;
    /**
     * Passed by fillDataBets to CommonUtils.getResultHistoryBlackJack for the result column;
     * showHistory assigns it only when it builds the header for gameId 8.
     */
    private BlackJackHeader blackJackHeader;

    /**
     * Removing first keeps at most one header in layoutDetail, replacing the previous record's.
     */
    private void addHeader(View view){
        layoutDetail.removeAllViews();
        layoutDetail.addView(view);
    }

    /**
     * Builds one row per bet from a display name looked up in BetTypes, an optional payout suffix,
     * the bet and return amounts, and, for gameId 8, a result text. Rows are appended to
     * layoutListBet without clearing. Calling this again for the same record therefore adds
     * duplicate rows until showHistory empties the list.
     */
    private void fillDataBets(int gameId, BundleResult[] result, ArrayList<ObjectNode> payouts){
        if (gameId == 8) {
            // For gameId 8 the array is passed to CommonUtils.sortListBlackJackBet before any row
            // is built; the same array is later handed to getResultHistoryBlackJack for each row.
            CommonUtils.sortListBlackJackBet(result);
        }
        for (int i = 0; i < result.length; i++){
            BundleResultItem item = new BundleResultItem(getActivity());
            BundleResult obj = result[i];

            // Both strings start empty, so a failed name lookup, whose exception the catch below
            // absorbs, or an absent payout leaves that part of the label blank rather than
            // stopping the loop.
            String strPayout = "";
            String typeValue = "";
            try {
                // The listed games name their bets by type, all others by code.
                if (gameId == 18) {
                    // For gameId 18 a bet typed "A" is looked up under the name key "A+F"; any
                    // other type is looked up unchanged.
                    if (TextUtils.equals(obj.type, "A")) {
                        typeValue = getString(BetTypes.findTypes(gameId).typeToName("A+F"));
                    } else {
                        typeValue = getString(BetTypes.findTypes(gameId).typeToName(obj.type));
                    }
                } else if (gameId == 4
                        || gameId == 24
                        || gameId == 3
                        || gameId == 19
                        || gameId == 6
                        || gameId == 7
                        || gameId == 10
                        || gameId == 11
                        || gameId == 13
                        || gameId == 15
                        || gameId == 14
                        || gameId == 8
                        || gameId == 16
                        || gameId == 17
                        || gameId == 20) {
                    // The listed ids resolve names by the bet's type string, and typeToName yields
                    // a string resource id for getString.
                    typeValue = getString(BetTypes.findTypes(gameId).typeToName(obj.type));
                } else {
                    // All other ids map the bet's code through codeToName, whose boxed result is
                    // unboxed to a resource id.
                    typeValue = getString(BetTypes.findTypes(gameId).codeToName(obj.code).intValue());
                }
            }catch (Exception e){
            }
            // Takes the first payout node whose "cat" text equals the bet type and appends its
            // payout in brackets; for example, cat "A" with payout "8" turns a name X into "X
            // [8]". Each node is expected to carry both fields. With a null payouts list no suffix
            // is added.
            if(payouts != null ){
                    for( int j = 0; j < payouts.size(); j++){
                        ObjectNode node = payouts.get(j);
                        if(node.get("cat").asText().equals(obj.type)){
                            strPayout =  " ["+node.get("payout").asText()+"]";
                            break;
                        }
                    }
            }
            // The label is the name followed by any suffix; when both are empty the label is
            // blank.
            item.betTypeName.setText(typeValue +  strPayout);
            item.betAmount.setDecimal(obj.betAmount);
            item.winLose.setDecimal(obj.returnAmount);
            // Only gameId 8 rows show a result text; showHistory shows the matching column headers
            // for that same id.
            if(gameId == 8) {
                    item.result.setVisibility(View.VISIBLE);
                    item.result.setText(CommonUtils.getResultHistoryBlackJack(obj, result, blackJackHeader));
            }else{
                    item.result.setVisibility(View.GONE);
            }

            layoutListBet.addView(item);
        }
    }
    /**
     * Fills the title strip with the bet number and status, shoe and round, time, game icon and
     * title, and net result, and then decides whether the replay icon appears. A null record
     * leaves the strip as it was.
     */
    private void fillTitleData(History m_History){
        if (m_History == null)return;
        setupBetID(betNo, m_History.id, m_History.status);
        gameCode.setText(getContext().getResources().getString(R.string.history_code,
                            m_History.shoeIndex,
                            m_History.roundIndex));
        // createTime is read as epoch milliseconds and printed as a 24-hour time in
        // Configuration.TIME_ZONE, for example "14:05:09".
        Time t = new Time(Configuration.TIME_ZONE);
        t.set(m_History.createTime);
        tvHeaderTime.setText(t.format("%H:%M:%S"));

        // Configuration returns -1 when the table has no icon or title; in that case the previous
        // image or text stays.
        Integer iconRes = Configuration.gameIcon(m_History.tableId);
        if(iconRes != -1)
            headerGameIcon.setImageDrawable(getResources().getDrawable(iconRes));
        Integer titleRes = Configuration.gameTitle(m_History.tableId);
        if(titleRes != -1)
            tvHeaderGameTitle.setText(getResources().getString(titleRes));
        // For tableId 12 this prints "(X-12)", where X is whatever Configuration.gameDisplayID
        // returns for that table.
        tvHeaderGameTitleShort.setText( String.format("(%s-%d)",Configuration.gameDisplayID(m_History.tableId), m_History.tableId));
        // Net result is return minus stake. A stake of 100 with a return of 150 shows 50 in the
        // player color. A return of 0 shows -100 in the banker color. Exactly zero counts as
        // non-negative and uses the player color.
        BigDecimal winLose = m_History.returnAmount.subtract(m_History.betAmount);
        headerWinLose.setDecimal(winLose);
        if (winLose.compareTo(BigDecimal.ZERO) >= 0) {
            headerWinLose.setTextColor(getResources().getColor(R.color.player));
        } else {
            headerWinLose.setTextColor(getResources().getColor(R.color.banker));
        }

        initDataVideoReplay(m_History);
    }

    /**
     * Chooses a URL template by the table's studio and substitutes the round id. It returns null
     * for virtual and virtual_squeeze tables and for any studio other than 5, 3 and 1.
     */
    private String getReplayUrl(int roundId, int tableId) {
        String tableType = Configuration.gameType(tableId);
        String url = null;
        // Virtual tables have no replay video.
        if (TextUtils.equals(tableType, "virtual") ||
                TextUtils.equals(tableType, "virtual_squeeze")) {
            return url;
        }

        int studioId = Configuration.tableStudio(tableId);
        if (studioId == 5) {
            url = Configuration.STUDIO_5_REPLAY_VIDEO;
            // Within studio 5, tables 68 and 72 take the studio 1 template instead.
            if (tableId == 68 || tableId == 72) {
                url = Configuration.STUDIO_1_REPLAY_VIDEO;
            }
        } else if (studioId == 3) {
            url = Configuration.STUDIO_3_REPLAY_VIDEO;
        } else if (studioId == 1) {
            url = Configuration.STUDIO_1_REPLAY_VIDEO;
        }

        if (!TextUtils.isEmpty(url)) {
            // Every "{ROUNDID}" in the template becomes the round number; round 12345 puts "12345"
            // in that place.
            url = url.replace("{ROUNDID}", String.valueOf(roundId));
        }
        return url;
    }

    /**
     * The replay icon is shown only when a URL exists and the round is under 24 hours old.
     * Otherwise the icon is hidden and the video layout is never sized.
     */
    private void initDataVideoReplay(History data) {
        Date createDate = new Date();
        createDate.setTime(data.createTime);

        // The result is stored in the field so onReplay can later play it through toggleVideo.
        replayUrl = getReplayUrl(data.roundId, data.tableId);
        if (TextUtils.isEmpty(replayUrl) || !isWithin24Hours(createDate)) {
            iconReplay.setVisibility(View.GONE);
            return;
        }

        iconReplay.setVisibility(View.VISIBLE);
        setupVideoBackground();
    }

    /**
     * Compares the date's age with 86,400,000 ms, which still fits in an int, so the constant does
     * not overflow. A future date gives a negative difference and counts as within 24 hours; one
     * exactly 24 hours old does not.
     */
    public static boolean isWithin24Hours(Date dateToCheck) {
        long currentTime = System.currentTimeMillis();
        long dateTime = dateToCheck.getTime();
        long diffMillis = currentTime - dateTime;
        long diaMilis = 1000 * 60 * 60 * 24;
        return diffMillis < diaMilis;
    }

    /**
     * The pager given here is what onBack moves; the default constructor leaves it unset.
     */
    public static HistoryDetailPage newInstance(ViewPager pager) {
        HistoryDetailPage f = new HistoryDetailPage();
        f.mPager = pager;
        return f;
    }

    /**
     * Sums stakes and returns over all rows in BigDecimal, so no rounding happens; an empty array
     * shows zero in both totals. Every row needs non-null amounts, since BigDecimal.add throws on
     * null.
     */
    private void setDataFooter(BundleResult[] result){
        BigDecimal totalBetAmount = BigDecimal.ZERO;
        BigDecimal totalReturnAmount = BigDecimal.ZERO;

        for( int i = 0; i < result.length;i++) {
            totalBetAmount = totalBetAmount.add(result[i].betAmount);
            totalReturnAmount = totalReturnAmount.add(result[i].returnAmount);
        }

        totalBet.setDecimal(totalBetAmount);
        totalPayout.setDecimal(totalReturnAmount);

    }

    /**
     * Shows the bet number from history_betno. When Configuration.error maps the status to a
     * message, that message is appended in parentheses and the text turns the banker color. A
     * status it maps to -1 keeps the normal description color.
     */
    private void setupBetID(TextView textView, long value, int errorCode) {
        String info = getContext().getResources().getString(R.string.history_betno, value);
        int resId = Configuration.error(errorCode);
        if (resId != -1) {
            info = info + " (" + getResources().getString(resId) + ")";
            textView.setTextColor(getResources().getColor(R.color.banker));
        } else {
            textView.setTextColor(getResources().getColor(R.color.desc_text));
        }
        textView.setText(info);
    }

    /**
     * Sizes the player from the placeholder's current size: 90% of its width in portrait, or half
     * the width times 1.2 in landscape, always at a 0.5625 height ratio. A 1000 px wide
     * placeholder gives 900 x 506 in portrait and 600 x 337 in landscape. The size read here is
     * also kept as the drag bounds.
     */
    private void setupVideoBackground() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        screen_width = videoPlaceholder.getWidth();
        screen_height = videoPlaceholder.getHeight();
        int videoWidth = (int)( screen_width * 0.9);
        if (Configuration.landscapeOrientation()) {
            // screen_width / 2 is integer division, so an odd width drops its half pixel before
            // the 1.2 scaling.
            videoWidth = (int) ((screen_width / 2) * 1.2);
        }
        layoutParams.width = videoWidth;
        layoutParams.height = (int) (videoWidth * 0.5625);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        videoPlayer.setViewport(0, 0, 0, 0);
        videoPlayer.setLayoutParams(layoutParams);
        // Dragging moves viewVideo, the frame around the player, within the stored placeholder
        // bounds.
        viewVideo.setOnTouchListener(new MyTouchListener());
    }

    /**
     * Showing stops any current playback before starting replayUrl, so pressing replay again
     * starts the clip over. Hiding calls novideo and uses INVISIBLE, which keeps the placeholder's
     * space in the layout. A null player makes both directions a no-op.
     */
    private void toggleVideo(boolean show) {
        if (videoPlayer == null)
            return;
        if (show) {
            videoPlayer.stop();
            videoPlayer.play(replayUrl);
            videoPlaceholder.setVisibility(View.VISIBLE);

        } else {
            videoPlayer.novideo();
            videoPlaceholder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Second step after showHistory. It needs the stored record for gameId and payouts, and an
     * attached activity to build the row views. It returns silently if either of these or the
     * result array is missing.
     */
    public void listDetial(BundleResult[] result){
        if (result == null) return;
        if (history == null) return;
        if (getActivity() == null) return;

        fillDataBets(history.gameId, result, history.payouts);
        setDataFooter(result);
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Only works when the fragment came from newInstance with a pager.
        mPager.setCurrentItem(0);
    }
    @OnClick(R.id.btn_close_video)
    public void onCloseVideo() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        toggleVideo(false);
    }

    /**
     * Binding here fills every BindView field of the fragment; each header class binds its own
     * views separately in its constructor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_history_detail, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.icon_replay)
    public void onReplay() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        toggleVideo(true);
    }

    /**
     * Must run after onCreateView because it writes to bound views. It stores the record for
     * listDetial, fills the title, replaces the header according to gameId and empties the bet
     * list, so the following listDetial starts fresh. An id not matched below installs no header
     * and leaves whatever header was there.
     */
    public void showHistory(History m_History) {
        history = m_History;
        fillTitleData(m_History);

        if (m_History.gameId == 15) {
            addHeader(new BullFightHeader(getActivity(), m_History));
        } else if (m_History.gameId == 1 ||
                            m_History.gameId == 101 ||
                            m_History.gameId == 12 ||
                            m_History.gameId == 5 ||
                            m_History.gameId == 21 ||
                            m_History.gameId == 201 ||
                            m_History.gameId == 501 ||
                            m_History.gameId == 301 ||
                            m_History.gameId == 401) {
            // Nine ids share this header: 1, 101, 12, 5, 21, 201, 501, 301 and 401.
            addHeader(new BaccaratHeader(getActivity(), m_History));
        } else if (m_History.gameId == 2) {
            addHeader(new DragonTigerHeader(getActivity(), m_History));
        } else if (m_History.gameId == 4) {
            addHeader(new RouletteHeader(getActivity(), m_History));
        } else if (m_History.gameId == 24) {
            addHeader(new SuperRouletteHeader(getActivity(), m_History));
        } else if (m_History.gameId == 3) {
            addHeader(new SicboHeader(getActivity(), m_History));
        } else if (m_History.gameId == 19) {
            addHeader(new SuperSicboHeader(getActivity(), m_History));
        } else if (m_History.gameId == 6) {
            addHeader(new ThreepicturesHeader(getActivity(), m_History));
        } else if (m_History.gameId == 7) {
            addHeader(new ColordiceHeader(getActivity(), m_History));
        } else if (m_History.gameId == 10 || m_History.gameId == 13) {
            // Ids 10 and 13 share the same header class.
            addHeader(new FantanHeader(getActivity(), m_History));
        } else if (m_History.gameId == 11) {
            addHeader(new SuperThreepicturesHeader(getActivity(), m_History));
        } else if (m_History.gameId == 14) {
            addHeader(new SuperHiloHeader(getActivity(), m_History));
        } else if (m_History.gameId == 20) {
            addHeader(new ThaiHiloHeader(getActivity(), m_History));
        } else if (m_History.gameId == 8) {
            // Kept in a field as well, because fillDataBets needs this header for the result
            // column of each bet.
            blackJackHeader = new BlackJackHeader(getActivity(), m_History);
            addHeader(blackJackHeader);
        } else if (m_History.gameId == 16) {
            addHeader(new FishPrawnCrabHeader(getActivity(), m_History));
        } else if (m_History.gameId == 17) {
            addHeader(new XocDiaHeader(getActivity(), m_History));
        } else if (m_History.gameId == 18) {
            addHeader(new ThreeCardPokerHeader(getActivity(), m_History));
        }

        // Result column headers appear only for gameId 8, matching the per-row result text in
        // fillDataBets.
        if (m_History.gameId == 8){
            fieldResult.setVisibility(View.VISIBLE);
            totalFieldResult.setVisibility(View.VISIBLE);
        }else{
            fieldResult.setVisibility(View.GONE);
            totalFieldResult.setVisibility(View.GONE);
        }
        // Clearing here rather than in listDetial means the previous record's rows disappear as
        // soon as a new record is shown.
        layoutListBet.removeAllViews();
    }

    /**
     * Lets one finger drag the video frame, keeping its top-left corner between 0 and the stored
     * placeholder size minus the frame's own size.
     */
    private final class MyTouchListener implements
            View.OnTouchListener {
        /**
         * Pointer that began the drag; up or cancel reset it to INVALID_POINTER_ID, so later moves
         * are ignored until a new down.
         */
        private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        /**
         * Offset from the touch point to the view's corner, fixed at ACTION_DOWN so the view keeps
         * its grip point while moving. A view at x 100 touched at raw x 150 gives dX -50, and a
         * move to raw x 400 places it at 350.
         */
        float dX, dY;
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final int action = event.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();

                    // Save the ID of this pointer.
                    mActivePointerId = event.getPointerId(0);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Find the index of the active pointer and fetch its position.
                    final int pointerIndex =
                            event.findPointerIndex(mActivePointerId);
                    // The view moves only while the tracked pointer sits at index 0;
                    // findPointerIndex returns -1 for a pointer no longer present, and that case
                    // is skipped too.
                    if (pointerIndex == 0) {
                        float currentX = event.getRawX() + dX;
                        float currentY = event.getRawY() + dY;

                        // Set the x-coordinate to the left edge of the parent if it is less than zero
                        if (currentX < 0) {
                            currentX = 0;
                        } else {
                            // With screen_width 1000 and a 700 px wide view, a target x of 350 is
                            // clamped to 300, so the right edge stays inside.
                            if (currentX > screen_width - view.getWidth()) {
                                currentX = screen_width
                                        - view.getWidth();
                            }
                        }

                        // Set the y-coordinate to the top edge of the parent if it is less than zero
                        if (currentY < 0) {
                            currentY = 0;
                        } else {
                            if (currentY > screen_height - view.getHeight()) {
                                currentY = screen_height
                                        - view.getHeight();
                            }
                        }

                        view.setY(currentY);
                        view.setX(currentX);
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                }

                // Down, move, up and cancel return true to consume the touch; any other action,
                // such as ACTION_POINTER_DOWN, returns false.
                default:
                    return false;
            }

            return true;
        }
    }
    /**
     * Reuses the sicbo layout to show three dice and their total; each die image is looked up by
     * name, so a value of 4 loads "fpc_result_dice4_large".
     */
    class FishPrawnCrabHeader extends LinearLayout {
        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;
        public FishPrawnCrabHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_sicbo, this);
            ButterKnife.bind(this);

            FishPrawnCrabResult result = new FishPrawnCrabResult(m_History.result);
            totalLabel.setText("" + result.total);
            int d1 = result.getDice(0);
            int d2 = result.getDice(1);
            int d3 = result.getDice(2);
            dice1.setImageResource(getResources().getIdentifier("fpc_result_dice" + d1 + "_large", "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("fpc_result_dice" + d2 + "_large", "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("fpc_result_dice" + d3 + "_large", "drawable", getContext().getPackageName()));
        }
    }
    /**
     * Disc n is drawn red when numberRed is at least n, so numberRed 2 gives red, red, white,
     * white. The count goes on the label, in white when any disc is red and in black when none is.
     */
    class XocDiaHeader extends LinearLayout {
        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;
        @BindView(R.id.dice4) ImageView dice4;
        public XocDiaHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_histories_detail_xocdia, this);
            ButterKnife.bind(this);
            XocDiaResult result = new XocDiaResult(m_History.result);
            totalLabel.setText("" + result.numberRed);
            if (result.numberRed > 0) {
                totalLabel.setTextColor(getResources().getColor(R.color.white));
                dice1.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                totalLabel.setTextColor(getResources().getColor(R.color.black));
                dice1.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
            if (result.numberRed > 1) {
                dice2.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                dice2.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
            if (result.numberRed > 2) {
                dice3.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                dice3.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
            if (result.numberRed > 3) {
                dice4.setImageResource(getResources().getIdentifier("xocdia_dice_red", "drawable", getContext().getPackageName()));
            } else {
                dice4.setImageResource(getResources().getIdentifier("xocdia_dice_white", "drawable", getContext().getPackageName()));
            }
        }
    }
    /**
     * Shows both hands and, once a hand holds three cards, the rank text from getDescription; the
     * first flag is true for the player and false for the dealer. A null rank leaves the label as
     * inflated.
     */
    class ThreeCardPokerHeader extends LinearLayout {
        @BindView(R.id.card_holder_dealer) ThreeCardPokerCardHolder cardHolderDealer;
        @BindView(R.id.card_holder_player) ThreeCardPokerCardHolder cardHolderPlayer;
        @BindView(R.id.player_point) TextView playerPoint;
        @BindView(R.id.dealer_point) TextView dealerPoint;

        public ThreeCardPokerHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_three_card_poker, this);
            ButterKnife.bind(this);

            cardHolderPlayer.showCards(m_History.playerCards());
            if (cardHolderPlayer.isThreeCards()) {
                ThreeCardPokerRank rankData = cardHolderPlayer.getDescription(true, false);
                if (rankData != null)
                    playerPoint.setText(rankData.rank);
            }

            cardHolderDealer.showCards(m_History.bankerCards());
            if (cardHolderDealer.isThreeCards()) {
                ThreeCardPokerRank dealerRankData = cardHolderDealer.getDescription(false, false);
                if (dealerRankData != null)
                    dealerPoint.setText(dealerRankData.rank);
            }
        }
    }
    /**
     * One row of the blackjack header, holding a title, a card strip and a result label; a null
     * card array leaves the strip empty.
     */
    class BlackJackHeaderCardItem extends LinearLayout {
        @BindView(R.id.title) TextView tvTitle;
        @BindView(R.id.result_icon) TextView resultIcon;
        @BindView(R.id.left_cards) CardsHolder playerCards;

        public BlackJackHeaderCardItem(Context context, String title, String[] cards, String result) {
            super(context);
            inflate(context, R.layout.view_histories_detail_black_jack_cards, this);
            ButterKnife.bind(this);
            tvTitle.setText(title);
            if (cards != null) {
                playerCards.show(cards);
            }
            // When the result contains the localized bust word, that word plus "-" is removed and
            // the rest is shown in the banker color; if the word is W, "W-25" shows "25". A null
            // or empty result takes the other branch and is set as white text.
            if (!TextUtils.isEmpty(result) && result.contains(Configuration.appContext.getResources().getString(R.string.bust))) {
                resultIcon.setText(result.replace(Configuration.appContext.getResources().getString(R.string.bust) + "-", ""));
                resultIcon.setTextColor(getResources().getColor(R.color.banker));
            }else {
                resultIcon.setText(result);
                resultIcon.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }
    /**
     * Holds the rows of BlackJackHeaderCardItem. The constructor adds the dealer row, and any
     * exception while parsing is swallowed, so the header still appears, just without that row.
     */
    public class BlackJackHeader extends LinearLayout {
        @BindView(R.id.list_card_item) LinearLayout listCard;

        public BlackJackHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_histories_detail_black_jack, this);
            ButterKnife.bind(this);
            try {
                setBankerCards(m_History);
            }catch (Exception e){

            }
        }

        /**
         * The record's cards field holds entries joined by "$", each shaped "tag#cards". Entries
         * without exactly one "#" are skipped, and the first entry whose tag matches is used. If
         * there is no such entry, no row is added.
         */
        private void setBankerCards(History m_History) {
            Hashtable<Integer,  FullCardView> bankerCards = new Hashtable<>();
            String[] allCards = m_History.cards.split("\\$");
            String cardData = null;
            // The dealer's hand is the entry tagged 50.
            for (String allCard : allCards) {
                String[] data = allCard.split("#");

                if (data.length == 2) {
                    if (TextUtils.equals(data[0], String.valueOf(50))) {
                        cardData = data[1];
                        break;
                    }
                }
            }
            if (cardData == null) return;
            // Cards are two characters each. Data "c1c2c3" puts c1, c2, c3 into bankerCards under
            // keys 1, 2, 3 in that order, and fills the cards array reversed as c3, c2, c1 for the
            // strip. An odd length makes the last substring throw, and the constructor's catch
            // absorbs it.
            String[] cards = new String[cardData.length()/2];
            int idx = 1;
            int j = 0;
            for (int i = 0; i < cardData.length(); i = i + 2) {
                String card = cardData.substring(i, i + 2);
                FullCardView fCard = new FullCardView(Configuration.appContext, card);
                bankerCards.put(idx, fCard);
                cards[cards.length - 1 - j] = card;
                idx += 1;
                j++;
            }
            // The point text comes from CommonUtils.countBlackJackPoint over the cards keyed in
            // deal order, then getFinalPoint reduces it before it is shown.
            String bankerResult = CommonUtils.countBlackJackPoint(bankerCards, false, true);
            bankerResult = CommonUtils.getFinalPoint(bankerResult);
            addItem(getResources().getString(R.string.dealer), cards,  bankerResult);
        }

        /**
         * Builds the row with the fragment's activity as context; any exception is swallowed and
         * the row is simply not added.
         */
        public void addItem(String title, String[] cards, String result) {
            try {
                BlackJackHeaderCardItem item =  new BlackJackHeaderCardItem(getActivity(), title, cards, result);
                listCard.addView(item);
            }catch (Exception e){}

        }
    }
    /**
     * Shows the dice and total, then fills the collapsed super-number row and six expanded payout
     * sections from the record's superapay. A button switches between the collapsed and expanded
     * views.
     */
    class ThaiHiloHeader extends LinearLayout {
        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;

        @BindView(R.id.layout_super_number) LinearLayout layoutSuperNumber;
        @BindView(R.id.layout_expand) LinearLayout layoutExpand;
        @BindView(R.id.super_number_item) LinearLayout superNumberItem;
        @BindView(R.id.layout_super_number_expand) LinearLayout layoutSuperNumberExpand;
        @BindView(R.id.super_number_item_expand) LinearLayout superNumberItemExpand;
        @BindView(R.id.layout_specific_hi_super_payout) LinearLayout layoutSpecificHiSuperPayout;
        @BindView(R.id.super_specific_hi) LinearLayout superSpecificHi;
        @BindView(R.id.layout_specific_lo_super_payout) LinearLayout layoutSpecificLoSuperPayout;
        @BindView(R.id.super_specific_lo) LinearLayout superSpecificLo;
        @BindView(R.id.layout_pair_super_payout) LinearLayout layoutPairSuperPayout;
        @BindView(R.id.super_pair) LinearLayout superPair;

        @BindView(R.id.layout_triple123_super_payout) LinearLayout layoutTriple123SuperPayout;
        @BindView(R.id.super_triple123) LinearLayout superTriple123;
        @BindView(R.id.layout_triple456_super_payout) LinearLayout layoutTriple456SuperPayout;
        @BindView(R.id.super_triple456) LinearLayout superTriple456;

        @BindView(R.id.btn_expand) ImageView btnExpand;

        public ThaiHiloHeader(Context context, final History mHistory) {
            super(context);
            inflate(context, R.layout.view_history_detail_thai_hilo, this);
            ButterKnife.bind(this);

            final ThaiHiLoResult result = new ThaiHiLoResult(mHistory.result);
            // The payout data is wrapped under the key "superapay" in a new node before
            // CommonUtils.getThaiHiloPayout parses it, and the parsed payouts are stored on the
            // result before any list getter below runs.
            ObjectNode node =  new ObjectMapper().createObjectNode();
            node.put("superapay", mHistory.superapay);
            result.payouts = CommonUtils.getThaiHiloPayout(node);
            totalLabel.setText("" + result.total);
            int d1 = result.getDice(0);
            int d2 = result.getDice(1);
            int d3 = result.getDice(2);
            // Dice images are found by name, so a die of 6 loads "sicbo_dice6_large".
            dice1.setImageResource(getResources().getIdentifier("sicbo_dice" + d1 + "_large", "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("sicbo_dice" + d2 + "_large", "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("sicbo_dice" + d3 + "_large", "drawable", getContext().getPackageName()));

            // The same single-dice list feeds both the collapsed row and the expanded section;
            // only the expanded labels are bracketed, so "5" becomes "[5]".
            ArrayList<Pair<String, String>> listSuperNumberSingleDice = result.getSuperNumberSingleDice();
            // Each container is emptied before filling, so its children always match the current
            // list exactly.
            superNumberItem.removeAllViews();
            if (listSuperNumberSingleDice != null) {
                for (Pair<String, String> data : listSuperNumberSingleDice) {
                    HistoryThaiHiloSuperNumberItem item = new HistoryThaiHiloSuperNumberItem(getContext(), data.first, data.second);
                    superNumberItem.addView(item);
                }
            }

            superNumberItemExpand.removeAllViews();
            // An expanded section shows only for a non-null, non-empty list; the collapsed row's
            // container has no such check and just stays empty.
            layoutSuperNumberExpand.setVisibility(listSuperNumberSingleDice != null && !listSuperNumberSingleDice.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperNumberSingleDice != null) {
                for (Pair<String, String> data : listSuperNumberSingleDice) {
                    HistoryThaiHiloSuperNumberItemExpanded itemEx = new HistoryThaiHiloSuperNumberItemExpanded(getContext(), "[" + data.first + "]", data.second);
                    superNumberItemExpand.addView(itemEx);
                }
            }

            ArrayList<Pair<String, String>> listSuperNumberPairDice = result.getSuperNumberPairDice();
            superPair.removeAllViews();
            // Pair labels are shown without brackets, unlike the other expanded sections here.
            layoutPairSuperPayout.setVisibility(listSuperNumberPairDice != null && !listSuperNumberPairDice.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperNumberPairDice != null) {
                for (Pair<String, String> data : listSuperNumberPairDice) {
                    HistoryThaiHiloSuperNumberItemExpanded payout = new HistoryThaiHiloSuperNumberItemExpanded(getContext(), data.first, data.second);
                    superPair.addView(payout);
                }
            }

            ArrayList<Pair<String, String>> listSuperSpecificHi = result.getSuperSpecificHi();
            superSpecificHi.removeAllViews();
            layoutSpecificHiSuperPayout.setVisibility(listSuperSpecificHi != null && !listSuperSpecificHi.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperSpecificHi != null) {
                for (Pair<String, String> data : listSuperSpecificHi) {
                    HistoryThaiHiloSuperNumberItemExpanded payout = new HistoryThaiHiloSuperNumberItemExpanded(getContext(), "[" + data.first + "]", data.second);
                    superSpecificHi.addView(payout);
                }
            }

            ArrayList<Pair<String, String>> listSuperSpecificLo = result.getSuperSpecificLo();
            superSpecificLo.removeAllViews();
            layoutSpecificLoSuperPayout.setVisibility(listSuperSpecificLo != null && !listSuperSpecificLo.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperSpecificLo != null) {
                for (Pair<String, String> data : listSuperSpecificLo) {
                    HistoryThaiHiloSuperNumberItemExpanded payout = new HistoryThaiHiloSuperNumberItemExpanded(getContext(), "[" + data.first + "]", data.second);
                    superSpecificLo.addView(payout);
                }
            }

            ArrayList<Pair<String, String>> listTriple123 = result.getSuperNumberTriple123();
            superTriple123.removeAllViews();
            layoutTriple123SuperPayout.setVisibility(listTriple123 != null && !listTriple123.isEmpty() ? View.VISIBLE : View.GONE);
            if (listTriple123 != null) {
                for (Pair<String, String> data : listTriple123) {
                    HistoryThaiHiloSuperNumberItemExpanded payout = new HistoryThaiHiloSuperNumberItemExpanded(getContext(), "[" + data.first + "]", data.second);
                    superTriple123.addView(payout);
                }
            }

            ArrayList<Pair<String, String>> listTriple456 = result.getSuperNumberTriple456();
            superTriple456.removeAllViews();
            layoutTriple456SuperPayout.setVisibility(listTriple456 != null && !listTriple456.isEmpty() ? View.VISIBLE : View.GONE);
            if (listTriple456 != null) {
                for (Pair<String, String> data : listTriple456) {
                    HistoryThaiHiloSuperNumberItemExpanded payout = new HistoryThaiHiloSuperNumberItemExpanded(getContext(), "[" + data.first + "]", data.second);
                    superTriple456.addView(payout);
                }
            }

            // Each tap flips between the collapsed row and the expanded panel and swaps the icon
            // to minus while expanded and plus while collapsed; which state the first tap produces
            // depends on layoutSuperNumber's visibility in the inflated layout.
            btnExpand.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layoutSuperNumber.getVisibility() == View.VISIBLE) {
                        layoutSuperNumber.setVisibility(View.GONE);
                        layoutExpand.setVisibility(View.VISIBLE);
                        btnExpand.setImageResource(R.drawable.quickbet_minus_amount_off);
                    } else {
                        layoutSuperNumber.setVisibility(View.VISIBLE);
                        layoutExpand.setVisibility(View.GONE);
                        btnExpand.setImageResource(R.drawable.quickbet_add_amount_off);
                    }
                }
            });
        }
    }
    /**
     * Shows the total, a fan image by name, and an optional lucky-number die.
     */
    class FantanHeader extends LinearLayout {
        @BindView(R.id.fan) ImageView fan;
        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.dice) ImageView dice;

        public FantanHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_fantan, this);
            ButterKnife.bind(this);

            FantanResult result = new FantanResult(m_History.result);
            // The record's cards are copied onto the result before getTotalValue and fan are
            // called.
            result.cards = m_History.cards;
            totalLabel.setText("" + result.getTotalValue());
            // A fan value of 3 loads "fantan_num3_large".
            fan.setImageResource(getResources().getIdentifier("fantan_num" + result.fan() + "_large", "drawable", getContext().getPackageName()));

            int dice_id = -1;
            // Lucky numbers 1 to 12 pick the drawable "colordice_numN"; any other value leaves the
            // die image as inflated.
            if (m_History.luckyNumber >= 1 && m_History.luckyNumber <= 12){
                dice_id = getResources().getIdentifier("colordice_num" + m_History.luckyNumber, "drawable", getContext().getPackageName());
                dice.setImageResource(dice_id);
            }
        }
    }
    /**
     * Prints the raw result string on a ball background, checked in the order green, red, black;
     * when none match, the layout's own background stays.
     */
    class RouletteHeader extends LinearLayout {
        @BindView(R.id.result_icon) TextView resultIcon;

        public RouletteHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_roulette, this);
            ButterKnife.bind(this);

            RouletteResult result = new RouletteResult(m_History.result);
            resultIcon.setText(m_History.result);
            if (result.green()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_green));
            } else if (result.redBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_red));
            } else if (result.blackBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_black));
            }
        }
    }
    /**
     * One payout row: key "F17" with payout "50" displays "17" and "50:1"; every "F" in the key is
     * removed.
     */
    class SuperRoulettePayout extends LinearLayout {
        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.tv_payout) TextView tvPayout;

        public SuperRoulettePayout(Context context, String number, String payout) {
            super(context);
            inflate(context, R.layout.view_histories_item_super_roulette_payout, this);
            ButterKnife.bind(this);

            tvNumber.setText(number.replace("F", ""));
            tvPayout.setText(payout + ":1");
        }
    }
    /**
     * Shows the same ball as the plain roulette header plus one payout row per field of superapay.
     */
    class SuperRouletteHeader extends LinearLayout {
        @BindView(R.id.result_icon) TextView resultIcon;
        @BindView(R.id.ll_payout) LinearLayout llPayout;

        public SuperRouletteHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_histories_detail_super_roulette, this);
            ButterKnife.bind(this);

            RouletteResult result = new RouletteResult(m_History.result);
            resultIcon.setText(m_History.result);
            if (result.green()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_green));
            } else if (result.redBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_red));
            } else if (result.blackBall()) {
                resultIcon.setBackground(getResources().getDrawable(R.drawable.betarea_btn_bg_roulette_black));
            }

            llPayout.removeAllViews();
            if (m_History.superapay != null) {
                // Rows follow the order getFieldNames yields; a null superapay leaves the list
                // empty.
                Iterator<String> payoutIter = m_History.superapay.getFieldNames();
                while (payoutIter.hasNext()) {
                    String key = payoutIter.next();
                    String value = m_History.superapay.get(key).asText();

                    SuperRoulettePayout payout = new SuperRoulettePayout(getContext(), key, value);
                    llPayout.addView(payout);
                }
            }
        }
    }
    /**
     * Reuses the baccarat layout. Dragon takes the left slot with playerCards() and tiger the
     * right slot with bankerCards(). Both points come from DragonTigerResult.getCardPoint.
     */
    class DragonTigerHeader extends LinearLayout {
        @BindView(R.id.img_player_icon) ImageView imgDragonIcon;
        @BindView(R.id.img_banker_icon) ImageView imgTigerIcon;
        @BindView(R.id.right_cards) CardsHolder tigerCards;
        @BindView(R.id.banker_point) TextView tigerPoint;
        @BindView(R.id.player_point) TextView dragonPoint;
        @BindView(R.id.left_cards) CardsHolder dragonCards;

        public DragonTigerHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_baccarat, this);
            ButterKnife.bind(this);

            imgDragonIcon.setImageResource(R.drawable.history_dragon_icon);
            imgTigerIcon.setImageResource(R.drawable.history_tiger_icon);
            tigerCards.show(m_History.bankerCards());
            dragonCards.show(m_History.playerCards());
            dragonPoint.setText(String.valueOf(DragonTigerResult.getCardPoint(m_History.playerCards())));
            tigerPoint.setText(String.valueOf(DragonTigerResult.getCardPoint(m_History.bankerCards())));
        }
    }
    /**
     * Shows three dice by name ("sicbo_diceN_large") and their total parsed from the record's
     * result.
     */
    class SicboHeader extends LinearLayout {
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;
        @BindView(R.id.total_label) TextView totalLabel;

        public SicboHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_sicbo, this);
            ButterKnife.bind(this);

            SicboResult result = new SicboResult(m_History.result);
            int d1 = result.getDice(0);
            int d2 = result.getDice(1);
            int d3 = result.getDice(2);

            totalLabel.setText("" + result.total);

            dice1.setImageResource(getResources().getIdentifier("sicbo_dice" + d1 + "_large", "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("sicbo_dice" + d2 + "_large", "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("sicbo_dice" + d3 + "_large", "drawable", getContext().getPackageName()));
        }
    }

    /**
     * Shows the dice and total, then a collapsed super-number row and five expanded payout
     * sections built from the record's superapay, with a button that switches views.
     */
    class SuperSicboHeader extends LinearLayout {
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;
        @BindView(R.id.total_label) TextView totalLabel;

        @BindView(R.id.layout_super_number) LinearLayout layoutSuperNumber;
        @BindView(R.id.layout_expand) LinearLayout layoutExpand;
        @BindView(R.id.super_number_item) LinearLayout superNumberItem;
        @BindView(R.id.layout_super_number_expand) LinearLayout layoutSuperNumberExpand;
        @BindView(R.id.super_number_item_expand) LinearLayout superNumberItemExpand;
        @BindView(R.id.layout_single_dice_super_payout) LinearLayout layoutSingleDiceSuperPayout;
        @BindView(R.id.super_single_dice) LinearLayout superSingleDice;
        @BindView(R.id.layout_combine_super_payout) LinearLayout layoutCombineSuperPayout;
        @BindView(R.id.super_combine) LinearLayout superCombine;
        @BindView(R.id.layout_pair_super_payout) LinearLayout layoutPairSuperPayout;
        @BindView(R.id.super_pair) LinearLayout superPair;
        @BindView(R.id.layout_any_triple_super_payout) LinearLayout layoutAnyTripleSuperPayout;
        @BindView(R.id.super_any_triple) LinearLayout superAnyTriple;

        @BindView(R.id.btn_expand) ImageView btnExpand;

        public SuperSicboHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_super_sicbo, this);
            ButterKnife.bind(this);

            final SuperSicboResult result = new SuperSicboResult(m_History.result);
            // As in the Thai header, the payouts are wrapped under "superapay", parsed by
            // CommonUtils.getSuperSicBoPayout and stored on the result before the list getters
            // run.
            ObjectNode node = new ObjectMapper().createObjectNode();
            node.put("superapay", m_History.superapay);
            result.payouts = CommonUtils.getSuperSicBoPayout(node);
            int d1 = result.getDice(0);
            int d2 = result.getDice(1);
            int d3 = result.getDice(2);

            totalLabel.setText("" + result.total);

            dice1.setImageResource(getResources().getIdentifier("sicbo_dice" + d1 + "_large", "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("sicbo_dice" + d2 + "_large", "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("sicbo_dice" + d3 + "_large", "drawable", getContext().getPackageName()));

            ArrayList<Pair<String, String>> listSuperNumber = result.getSuperNumber();
            superNumberItem.removeAllViews();
            if (listSuperNumber != null) {
                for (Pair<String, String> data : listSuperNumber) {
                    HistorySuperSicboSuperNumberItem item = new HistorySuperSicboSuperNumberItem(getContext(), data.first, data.second);
                    superNumberItem.addView(item);
                }
            }

            superNumberItemExpand.removeAllViews();
            // The expanded super-number section is shown only when the list has entries; the
            // collapsed row's container is filled without a visibility check.
            layoutSuperNumberExpand.setVisibility(listSuperNumber != null && !listSuperNumber.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperNumber != null) {
                for (Pair<String, String> data : listSuperNumber) {
                    HistorySuperSicboSuperNumberItemExpanded itemEx = new HistorySuperSicboSuperNumberItemExpanded(getContext(), "[" + data.first + "]", data.second);
                    superNumberItemExpand.addView(itemEx);
                }
            }

            ArrayList<Pair<String, String>> listSingleDice = result.getSuperNumberSingleDice();
            superSingleDice.removeAllViews();
            layoutSingleDiceSuperPayout.setVisibility(listSingleDice != null && !listSingleDice.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSingleDice != null) {
                for (Pair<String, String> data : listSingleDice) {
                    // Super-number and single-dice labels are bracketed; combine, pair and
                    // any-triple labels are shown as given.
                    HistorySuperSicboSuperNumberItemExpanded payout = new HistorySuperSicboSuperNumberItemExpanded(getContext(), "[" + data.first + "]", data.second);
                    superSingleDice.addView(payout);
                }
            }

            ArrayList<Pair<String, String>> listSuperNumberCombineDice = result.getSuperNumberCombineDice();
            superCombine.removeAllViews();
            layoutCombineSuperPayout.setVisibility(listSuperNumberCombineDice != null && !listSuperNumberCombineDice.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperNumberCombineDice != null) {
                for (Pair<String, String> data : listSuperNumberCombineDice) {
                    HistorySuperSicboSuperNumberItemExpanded payout = new HistorySuperSicboSuperNumberItemExpanded(getContext(), data.first, data.second);
                    superCombine.addView(payout);
                }
            }

            ArrayList<Pair<String, String>> listSuperNumberPairDice = result.getSuperNumberPairDice();
            superPair.removeAllViews();
            layoutPairSuperPayout.setVisibility(listSuperNumberPairDice != null && !listSuperNumberPairDice.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperNumberPairDice != null) {
                for (Pair<String, String> data : listSuperNumberPairDice) {
                    HistorySuperSicboSuperNumberItemExpanded payout = new HistorySuperSicboSuperNumberItemExpanded(getContext(), data.first, data.second);
                    superPair.addView(payout);
                }
            }

            ArrayList<Pair<String, String>> listSuperNumberAnyTriple = result.getSuperNumberAnyTriple();
            superAnyTriple.removeAllViews();
            layoutAnyTripleSuperPayout.setVisibility(listSuperNumberAnyTriple != null && !listSuperNumberAnyTriple.isEmpty() ? View.VISIBLE : View.GONE);
            if (listSuperNumberAnyTriple != null) {
                for (Pair<String, String> data : listSuperNumberAnyTriple) {
                    HistorySuperSicboSuperNumberItemExpanded payout = new HistorySuperSicboSuperNumberItemExpanded(getContext(), data.first, data.second);
                    superAnyTriple.addView(payout);
                }
            }

            // Flips between the collapsed row and the expanded panel and swaps the icon, minus
            // while expanded and plus while collapsed.
            btnExpand.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layoutSuperNumber.getVisibility() == View.VISIBLE) {
                        layoutSuperNumber.setVisibility(View.GONE);
                        layoutExpand.setVisibility(View.VISIBLE);
                        btnExpand.setImageResource(R.drawable.quickbet_minus_amount_off);
                    } else {
                        layoutSuperNumber.setVisibility(View.VISIBLE);
                        layoutExpand.setVisibility(View.GONE);
                        btnExpand.setImageResource(R.drawable.quickbet_add_amount_off);
                    }
                }
            });
        }
    }

    /**
     * Splits the record's cards on "#" into four groups, shown as P1, P2, P3 and D. Fewer than
     * four groups makes an index throw while the header is built.
     */
    class ThreepicturesHeader extends LinearLayout {
        @BindView(R.id.p1_cards) CardsHolder p1_cards;
        @BindView(R.id.p2_cards) CardsHolder p2_cards;
        @BindView(R.id.p3_cards) CardsHolder p3_cards;
        @BindView(R.id.p4_cards) CardsHolder p4_cards;

        @BindView(R.id.p1_cards_label) TextView p1_cards_label;
        @BindView(R.id.p2_cards_label) TextView p2_cards_label;
        @BindView(R.id.p3_cards_label) TextView p3_cards_label;
        @BindView(R.id.p4_cards_label) TextView p4_cards_label;

        public ThreepicturesHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_threepictures, this);
            ButterKnife.bind(this);

            ThreepicturesResult result = new ThreepicturesResult(m_History.result);
            String[] cards = m_History.cards.split("#");
            p1_cards.show(History.parseCards(cards[0]));
            p2_cards.show(History.parseCards(cards[1]));
            p3_cards.show(History.parseCards(cards[2]));
            p4_cards.show(History.parseCards(cards[3]));

            p1_cards_label.setText("P1: " + ThreepicturesResult.stringify(context, cards[0], true));
            p1_cards_label.setTextColor(result.getTextColor(context, 1));

            p2_cards_label.setText("P2: " + ThreepicturesResult.stringify(context, cards[1], true));
            p2_cards_label.setTextColor(result.getTextColor(context, 2));

            p3_cards_label.setText("P3: " + ThreepicturesResult.stringify(context, cards[2], true));
            p3_cards_label.setTextColor(result.getTextColor(context, 3));

            // Only P1 to P3 are colored by getTextColor; the D label keeps the layout's color.
            p4_cards_label.setText("D: " + ThreepicturesResult.stringify(context, cards[3], true));
        }
    }

    /**
     * Reuses the baccarat layout; both point labels take the String from
     * SuperThreepicturesResult.getPoint directly.
     */
    class SuperThreepicturesHeader extends LinearLayout {
        @BindView(R.id.right_cards) CardsHolder bankerCards;
        @BindView(R.id.left_cards) CardsHolder playerCards;
        @BindView(R.id.banker_point) TextView bankerPoint;
        @BindView(R.id.player_point) TextView playerPoint;

        public SuperThreepicturesHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_baccarat, this);
            ButterKnife.bind(this);

            bankerCards.show(m_History.bankerCards());
            playerCards.show(m_History.playerCards());
            playerPoint.setText( SuperThreepicturesResult.getPoint(m_History.playerCards()));
            bankerPoint.setText(SuperThreepicturesResult.getPoint(m_History.bankerCards()));
        }
    }
    /**
     * Shows both hands with points from BaccaratResult.getCardPoint, plus the lucky-number die
     * when it lies between 1 and 12.
     */
    class BaccaratHeader extends LinearLayout {
        @BindView(R.id.right_cards) CardsHolder bankerCards;
        @BindView(R.id.left_cards) CardsHolder playerCards;
        @BindView(R.id.banker_point) TextView bankerPoint;
        @BindView(R.id.player_point) TextView playerPoint;
        @BindView(R.id.dice) ImageView dice;

        public BaccaratHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_baccarat, this);
            ButterKnife.bind(this);

            bankerCards.show(m_History.bankerCards());
            playerCards.show(m_History.playerCards());
            playerPoint.setText( String.valueOf(BaccaratResult.getCardPoint(m_History.playerCards())));
            bankerPoint.setText(String.valueOf(BaccaratResult.getCardPoint(m_History.bankerCards())));

            int dice_id = -1;
            if (m_History.luckyNumber >= 1 && m_History.luckyNumber <= 12){
                dice_id = getResources().getIdentifier("colordice_num" + m_History.luckyNumber, "drawable", getContext().getPackageName());
                dice.setImageResource(dice_id);
            }
        }
    }

    /**
     * The left holder is given bankerCards() and the right holder playerCards().
     */
    class BullFightHeader extends LinearLayout {
        @BindView(R.id.left_cards) CardsHolder playerCards;
        @BindView(R.id.right_cards) CardsHolder bankerCards;

        public BullFightHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_bull_fight, this);
            ButterKnife.bind(this);

            playerCards.show(m_History.bankerCards());
            bankerCards.show(m_History.playerCards());
        }
    }

    /**
     * Shows only the second "#"-separated part of the record's cards, as a single card; a cards
     * string without "#" throws on the index.
     */
    class SuperHiloHeader extends LinearLayout {
        @BindView(R.id.cards) CardsHolder cards;

        public SuperHiloHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_superhilo, this);
            ButterKnife.bind(this);

            String[] s_cards = m_History.cards.split("#");
            cards.show(new String[]{s_cards[1]});
        }
    }

    /**
     * Parses the dice from the record's cards rather than its result, reuses the sicbo layout, and
     * loads images named "colordice_numN" without the "_large" suffix.
     */
    class ColordiceHeader extends LinearLayout {
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;
        @BindView(R.id.total_label) TextView totalLabel;

        public ColordiceHeader(Context context, History m_History) {
            super(context);
            inflate(context, R.layout.view_history_detail_sicbo, this);
            ButterKnife.bind(this);

            ColordiceResult result = new ColordiceResult(m_History.cards);
            int d1 = result.getDice(0);
            int d2 = result.getDice(1);
            int d3 = result.getDice(2);

            totalLabel.setText("" + result.total);

            dice1.setImageResource(getResources().getIdentifier("colordice_num" + d1, "drawable", getContext().getPackageName()));
            dice2.setImageResource(getResources().getIdentifier("colordice_num" + d2, "drawable", getContext().getPackageName()));
            dice3.setImageResource(getResources().getIdentifier("colordice_num" + d3, "drawable", getContext().getPackageName()));
        }
    }
}
