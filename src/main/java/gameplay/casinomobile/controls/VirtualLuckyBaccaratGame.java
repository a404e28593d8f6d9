/*
 * Runs a virtual dealer presentation on a Lucky Baccarat table by turning game events into queued
 * dealer clips and voice lines, which play only when downloaded assets exist. Deal messages and
 * result reactions are delayed with postDelayed and then pushed onto two queues. Each time a clip
 * finishes, onVideoComplete takes the next queued card first, then the next queued action, and
 * otherwise falls back to idle. The videoStatus string is shared by clip choice, voice choice and
 * the sound-completion handler. Without assets, cards are placed at once and wins go to the
 * base-class display.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.VirtualCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.inject.Inject;

public class VirtualLuckyBaccaratGame extends LuckyBaccaratGame {
    /**
     * Keys shared by videoList and audioList. startPendingAction builds "win2", "lose3" and so on
     * by appending a digit to WIN or LOSE, so the numbered keys must keep matching those joined
     * names.
     */
    private static final String KEEP = "keep";
    private static final String DRAW = "draw";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String MOVE = "move";
    protected static final String SPEAK = "speak";
    protected static final String IDLE = "idle";

    @Inject
    Bus mBus;

    /**
     * Current clip category. playVideo and getAudioFilename both read it, so callers set it before
     * calling them.
     */
    protected String videoStatus = IDLE;

    /**
     * These are boxed, so the constructor must assign them before any if-test unboxes them, or a
     * NullPointerException follows. hasStand lengthens the win/lose delay from 2000 to 3000 ms
     * after a stand announcement. isNewShoe lasts from newShoe until the next KEEP action.
     */
    private Boolean resultCommitted, hasStand, isNewShoe;
    /**
     * While true, onSoundCompletion leaves SPEAK in place. It is set when a queued announcement
     * plays and cleared by the next drawn card or at tick 9.
     */
    protected Boolean isholdOnAudio;
    private String lastVideoStatus;
    /**
     * Set only by loadVideo. It gates clip playback, voice lines and whether deals are queued or
     * placed at once.
     */
    private boolean isAssetReady;

    /**
     * Maps a status key to candidate file base names. DRAW is read by card position; the other
     * keys are picked at random.
     */
    private Hashtable<String, ArrayList<String>> audioList;
    private Hashtable<String, ArrayList<String>> videoList;

    protected VirtualCardsHolder virtualCardsHolder;
    /**
     * FIFO queues drained one item per finished clip, with cards ahead of actions. Entries with
     * pos -1 carry a voice file name in card instead of a card.
     */
    private ArrayList<DealMessage> pendingDealcard;
    private ArrayList<String> pendingAction;
    /**
     * Toast text for the next WIN or LOSE reaction; an empty string means there is none to show.
     */
    private String winMessage;

    public VirtualLuckyBaccaratGame(Context context, int gameType)
    {
        super(context, gameType);
        // The chained assignment gives all four fields the same false value.
        resultCommitted = isNewShoe = isholdOnAudio = hasStand = false;
        lastVideoStatus = "";
        isAssetReady = false;
        ((BaseActivity)context).inject(this);

        // Registered so that onSoundCompletion receives EventSoundOnCompletion; exit unregisters
        // it.
        mBus.register(this);

        videoList = new Hashtable<>();
        videoList.put(SPEAK, new ArrayList<>(Arrays.asList(
                "video_greeting")));
        videoList.put(MOVE, new ArrayList<>(Arrays.asList(
                "video_adjust_cardbox",
                "video_cute_nod_head",
                "video_look_right",
                "video_tap_finger",
                "video_touch_hair",
                "video_adjust_bra",
                "video_fly_kiss",
                "video_welcome")));

        videoList.put(IDLE, new ArrayList<>(Arrays.asList(
                "video_idle")));
        videoList.put(DRAW, new ArrayList<>(Arrays.asList(
                "video_draw_card")));
        videoList.put(KEEP, new ArrayList<>(Arrays.asList(
                "video_keep_card")));
        videoList.put(WIN, new ArrayList<>(Arrays.asList(
                "video_you_win")));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList(
                "video_you_win2")));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList(
                "video_you_win3")));
        videoList.put(LOSE, new ArrayList<>(Arrays.asList(
                "video_you_lose")));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList(
                "video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList(
                "video_you_lose3")));

        audioList = new Hashtable<>();
        audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
                "sfx_virtual_speak_baccarat_game_of_luck",
                "sfx_virtual_speak_cannot_makeup_your_mind",
                "sfx_virtual_speak_check_out_trend",
                "sfx_virtual_speak_fortune_awaits",
                "sfx_virtual_speak_good_luck_players",
                "sfx_virtual_speak_nothing_beats_the_thrill",
                "sfx_virtual_speak_side_bets",
                "sfx_virtual_speak_you_are_on_good_streak",
                "sfx_virtual_speak_good_trend_is_coming")));
        // Positions 1 to 6 map to these entries in order, because dealCard reads index pos - 1;
        // for example, pos 4 gives index 3, the banker's second card.
        audioList.put(DRAW, new ArrayList<>(Arrays.asList(
                "sfx_virtual_deal_player_first_card",
                "sfx_virtual_deal_banker_first_card",
                "sfx_virtual_deal_player_second_card",
                "sfx_virtual_deal_banker_second_card",
                "sfx_virtual_deal_player_third_card",
                "sfx_virtual_deal_banker_third_card")));

        // Reward lists differ for the zh-cn language build, and getFilePath picks the /zh or /en
        // folder with the same test.
        boolean isChinese = getResources().getString(R.string.language).equals("zh-cn");
        audioList.put(WIN, isChinese ? new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_good_call",
                "sfx_virtual_reward_you_are_pro",
                "sfx_virtual_reward_nice_skill",
                "sfx_virtual_reward_great_play",
                "sfx_virtual_reward_lucky")) : new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_good_call",
                "sfx_virtual_reward_you_are_pro",
                "sfx_virtual_reward_great_play",
                "sfx_virtual_reward_lucky")));
        audioList.put(WIN2, isChinese ? new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_congratulations")) : new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_congratulations",
                "sfx_virtual_reward_nice_skill")));
        audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_baccarat_legend")));
        audioList.put(LOSE, isChinese ? new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_dont_lose_your_heart",
                "sfx_virtual_reward_try_again_luck_is_with_you")) : new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_dont_lose_your_heart",
                "sfx_virtual_reward_ohhh_come_on")));
        audioList.put(LOSE2, isChinese ? new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_sorry_better_luck_next_time")) : new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_ouch_bad_beat",
                "sfx_virtual_reward_sorry_better_luck_next_time",
                "sfx_virtual_reward_try_again_luck_is_with_you")));
        audioList.put(LOSE3, isChinese ? new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_ouch_bad_beat",
                "sfx_virtual_reward_ohhh_come_on")) : new ArrayList<>(Arrays.asList(
                "sfx_virtual_reward_sorry_players")));

        //initiation
        virtualCardsHolder = (VirtualCardsHolder)super.cardsHolder;
        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();
        winMessage = "";
    }

    @Override
    protected void afterInitialize()
    {
        super.afterInitialize();
        videoScaleWidth = 1.1f;
        super.cardsHolder.setupRotate(true);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.fragment_virtual_lucky_baccarat;
    }

    @Override
    protected void setupPortraitLayout()
    {
        int occupiedHeight = summary.getHeight() + trendsPanel.getHeight()
                + getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);
        if(Configuration.isLongHeightScreen(getContext()))
            occupiedHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);

        // Portrait sizing: the video height is 0.6875 of the view width, so a width of 1080 gives
        // 742 px. Whatever remains after the summary, trends, padding and video goes to the bet
        // area.
        int videoHeight = (int)(0.6875f * getWidth());
        int remainingHeight = getHeight() - (occupiedHeight + videoHeight);

        RelativeLayout.LayoutParams videoPlayerParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoPlayerParams.height = videoHeight;

        Space videoAreaPort = (Space)findViewById(R.id.video_placeholder_port);
        if(videoAreaPort != null)
            videoAreaPort.setLayoutParams(videoPlayerParams);

        // The viewport is twice as wide as it is tall. In the example that is 1484 px, wider than
        // the 1080 px view.
        int videoWidth = 2 * videoHeight;
        videoPlayer.setViewport(0, 0, videoWidth, videoHeight);
        videoPlayer.setLayoutParams(videoPlayerParams);

        //update the height of cards position panel
        RelativeLayout.LayoutParams cardsPositionParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        // The cards panel takes the video height so card positions line up with the clip, and
        // virtualCardsHolder is sized with that same height.
        cardsPositionParams.height = videoHeight;
        cardsPanel.setLayoutParams(cardsPositionParams);

        this.virtualCardsHolder.setup(videoHeight);

        scaleBetAreaFullWidth(remainingHeight);
    }

    @Override
    protected void setupBetAreaFullWidthLandscape()
    {

        int betAreaWidth = scaleBetAreaFullWidth(0);
        // A bet area width of 0 stops the landscape layout pass before any view is resized.
        if(betAreaWidth == 0)
            return;

        ImageView tableBackgroundPlaceholder = (ImageView)findViewById(R.id.table_background_placeholder);
        if(tableBackgroundPlaceholder != null) { //shrink to the same size of video player
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tableBackgroundPlaceholder.getLayoutParams();
            // The table background and bet space are both 0.8 times the bet area width; 1000 gives
            // 800 px.
            layoutParams.height = (int) (betAreaWidth * 0.8f);
            tableBackgroundPlaceholder.setLayoutParams(layoutParams);
        }

        ImageView videoSpaceView = (ImageView)findViewById(R.id.video_player_bottom_space);
        if(videoSpaceView != null && betAreaSpace != null) { //100% align to the bet space

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)betAreaSpace.getLayoutParams();
            int maxHeight = (int)(betAreaWidth * 0.8f);
            layoutParams.height = maxHeight;
            betAreaSpace.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams videoAreaSpaceParam = (LinearLayout.LayoutParams)videoSpaceView.getLayoutParams();
            videoAreaSpaceParam.height = maxHeight;
            videoSpaceView.setLayoutParams(videoAreaSpaceParam);
        }

        LinearLayout containerLayout = (LinearLayout)findViewById(R.id.container);
        if(containerLayout != null) {
            int parentWidth = containerLayout.getWidth();
            //should keep a constant ratio: width is at most twice the height, centered
            int spaceHeight = (int)(containerLayout.getHeight() - 0.8f * betAreaWidth);
            int spaceWidth = 2 * spaceHeight;
            int leftMargin = 0;
            if(parentWidth > spaceWidth)
            {
                leftMargin = (containerLayout.getWidth() - spaceWidth) / 2;
                parentWidth = spaceWidth;
            }

            RelativeLayout.LayoutParams videoPlayerParams = new RelativeLayout.LayoutParams(parentWidth, spaceHeight);
            videoPlayerParams.leftMargin = leftMargin;
            videoPlayer.setLayoutParams(videoPlayerParams);
        }

        // This uses this view's height rather than the container's.
        this.virtualCardsHolder.setup((int)(getHeight() - 0.8f * betAreaWidth));
    }

    @Override
    public void enter()
    {
        super.enter();

        // loadVideo runs after super.enter and reads gameInfo.tableId.
        loadVideo();
    }

    @Override
    public void exit()
    {
        super.exit();
        mBus.unregister(this);
    }

    @Override
    public void commitSucceed(final GameResult result)
    {
        super.commitSucceed(result);

        // The 4000 ms delay is longer than the 2000–3000 ms used by winning and losing, so a
        // reaction posted at about the same time is queued before KEEP.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 4000);

        // With this set, the next card drawn by dealCard first reveals all cards and recalculates
        // both counters.
        resultCommitted = true;
    }

    @Override
    public void startBet()
    {
        super.startBet();

        // Both flags are cleared each round so the stand delay and reveal step don't carry over.
        resultCommitted = hasStand = false;
    }

    @Override
    public void winning(final String msg)
    {
        // Shown as a toast when the WIN reaction plays (or by the base class when there are no
        // assets); losing() clears it so an old message is never shown.
        winMessage = msg;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAssetReady) {
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    VirtualLuckyBaccaratGame.super.winning(msg);
                }
            }
        }, hasStand ? 3000 : 2000);
    }

    @Override
    public void losing()
    {
        winMessage = "";

        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, hasStand ? 3000 : 2000);
    }

    @Override
    public void tick(int remainingTime)
    {
        super.tick(remainingTime);
        // At 9 s left the dealer speaks if no sound is playing. If a sound is playing during a new
        // shoe, it speaks 1 s later without checking again.
        if(remainingTime == 9)
        {
            isholdOnAudio = false;
            if(!SoundManager.isPlaying())
            {//playing new audio
                videoStatus = SPEAK;
                playVideo();

                playRandomAudio(videoStatus);
            }
            else
            {
                if(isNewShoe)
                {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoStatus = SPEAK;
                            playVideo();

                            playRandomAudio(videoStatus);
                        }
                    }, 1000);
                }
            }
        }
        else if (remainingTime == 3) {
            // At 3 s only an idle clip changes to MOVE, so a SPEAK or reaction clip is not
            // interrupted.
            if(videoStatus.equals(IDLE))
            {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    public void deal(final DealMessage msg)
    {
        // With assets, the card is queued after 500 ms and shown by dealCard when the current clip
        // ends. The isGameExit check drops cards that arrive after leaving.
        if(isAssetReady) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit)
                        pendingDealcard.add(msg);
                }
            }, 500);
        }
        else
        {
            dealFromCards(msg);
        }
    }

    @Override
    public void dealFromCards(DealMessage msg)
    {
        // Without queuing, the point counter, the virtual holder and both side holders are updated
        // at once.
        getPointCounter(msg.pos).place(msg.pos, getCardValue(new Card(msg.card)), false);
        virtualCardsHolder.place(msg.pos, msg.card, false);
        cardsHolderPlayer.place(msg.pos, msg.card, false);
        cardsHolderBanker.place(msg.pos, msg.card, false);

        // The swipe sound plays only once a new game has started.
        if(isNewGameStarted)
            CommonUtils.playCardSwipeSound(0, handler);
    }

    protected String getAudioFilename(String status, int index)
    {
        ArrayList<String> audioFilenames = audioList.get(status);
        // Returns null for an unknown status; an index outside the list makes get throw
        // IndexOutOfBoundsException.
        return audioFilenames != null ? audioFilenames.get(index) : null;
    }

    protected String getFilePath(String fileName)
    {
        String folderName = getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
        String rootFolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER + Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP;
        // The path ends in the language folder, for example "/en/sfx_virtual_point7.mp3".
        return rootFolder + folderName + "/" + fileName + ".mp3";
    }

    protected void appendAudio(String fileName)
    {
        // Nothing plays when assets are missing, the name is null or the good road overlay is
        // showing.
        if(isAssetReady && fileName != null && !Configuration.isGoodRoadShowing())
            SoundManager.appendWithUrl(getFilePath(fileName));
    }

    protected void playRandomAudio(String status)
    {
        ArrayList<String> audios = audioList.get(status);
        if(audios != null) {
            Random randomGenerator = new Random();
            // A uniform random index below the size of the list.
            int index = randomGenerator.nextInt(audios.size());
            appendAudio(getAudioFilename(videoStatus, index));
        }
    }

    protected void playVideo()
    {
        if(videoPlayer != null && isAssetReady == true) {
            ArrayList<String> videoFilenames = videoList.get(videoStatus);
            // An unknown status falls back to IDLE; for MOVE, each of the 8 clips is equally
            // likely.
            if(videoFilenames == null)
                videoFilenames = videoList.get(IDLE);

            Random randomGenerator = new Random();
            int index = randomGenerator.nextInt(videoFilenames.size());
            String videoName = videoFilenames.get(index) + ".mp4";
            // Video files sit at the asset root, not in a language folder.
            String rootFolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_LUCKY_BACCARAT_FOLDER + Configuration.VIRTUAL_LUCKY_BACCARAT_ZIP;

            videoPlayer.playWithoutLoader(rootFolder + "/" + videoName);
        }
    }

    @Override
    protected void toggleVideo(boolean recovery)
    {
        // Keeps the video visible with its toggle and refresh controls disabled.
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    @Override
    protected void loadVideo()
    {
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), this.gameInfo.tableId, null);
        if (isAssetReady) {
            // Clearing both queues stops items from a previous session from replaying.
            if(pendingDealcard != null && pendingAction != null) {
                pendingDealcard.clear();
                pendingAction.clear();
            }

            // The completion listener is what drains the queues, so without it no queued card or
            // action would ever play.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onVideoComplete();
                }
            });

            playVideo();

            // The welcome line plays only when this table differs from the last one entered.
            if(mPlayer.lastEnterTableID != this.gameInfo.tableId)
                appendAudio("sfx_virtual_info_welcome");
        }
        else {
            // Without assets a download is requested, and isAssetReady stays false, so deals go
            // straight to dealFromCards.
            videoPlayer.downloadAsset(this.gameInfo.tableId, mBus, null, false);
        }
    }

    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event)
    {
        // During a held announcement, the end of the voice line does not cut to idle; the next
        // change comes from clip completion.
        if(isholdOnAudio)
            return;

        if(videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    protected void onVideoComplete()
    {
        // Saved before videoStatus changes, so that an unchanged status replays the loaded clip
        // instead of reloading one.
        lastVideoStatus = videoStatus;

        if(pendingDealcard.size() > 0)
            dealCard();
        else if(pendingAction.size() > 0)
            startPendingAction();
        else {
            // A SPEAK clip stays SPEAK while its voice line still plays. For example, SPEAK with
            // audio running replays the speak clip, and IDLE to IDLE replays idle.
            if (videoStatus.equals(SPEAK)) {
                if (!SoundManager.isPlaying())
                    videoStatus = IDLE;
            } else
                videoStatus = IDLE;

            if (lastVideoStatus.equals(videoStatus))
                videoPlayer.replay();
            else
                playVideo();
        }
    }

    private void dealCard()
    {
        if(pendingDealcard.size() <= 0)
            return;

        DealMessage msg = pendingDealcard.get(0);
        pendingDealcard.remove(0);

        // A pseudo-deal plays its voice line over a speak clip and holds it, so the sound ending
        // doesn't switch to idle.
        if(msg.pos == -1)
        { // add speak
            appendAudio(msg.card);

            videoStatus = SPEAK;
            playVideo();

            isholdOnAudio = true;
            return;
        }

        if(resultCommitted) {
            virtualCardsHolder.showAllCards();

            bankerCounter.recalculate();
            playerCounter.recalculate();
        }

        isholdOnAudio = false;
        videoStatus = DRAW;
        playVideo();

        String cardStr = msg.card;
        int pos = msg.pos;

        // The 1500 ms delay lets the card appear during the draw clip.
        getPointCounter(pos).placeWithDelay(pos, getCardValue(new Card(cardStr)), 1500);
        virtualCardsHolder.placeWithDelay(pos, cardStr, 1500);
        cardsHolderPlayer.placeWithDelay(pos, cardStr, 1500);
        cardsHolderBanker.placeWithDelay(pos, cardStr, 1500);

        appendAudio(getAudioFilename(videoStatus, pos - 1));

        // After position 4, a stand is announced in two cases: player 6 or 7 with banker under 6,
        // or banker 7 with player under 6. Both inserts go to index 0, so the later one plays
        // first; with player 7 and banker 3 the queue becomes stand_on, point7, then the remaining
        // cards.
        if(pos == 4) {
            int playCardNum = playerCounter.getPoint();
            int bankCardNum = bankerCounter.getPoint();

            if(playCardNum == 6 || playCardNum == 7){
                if(bankCardNum < 6){
                    hasStand = true;
                    pendingDealcard.add(0, setDealAudio(playCardNum == 6 ? "sfx_virtual_point6" : "sfx_virtual_point7"));
                    pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_player_stand_on"));
                }
            }
            else if(bankCardNum == 7 && playCardNum < 6){
                hasStand = true;
                pendingDealcard.add(0, setDealAudio("sfx_virtual_point7"));
                pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_banker_stand_on"));
            }
        }
    }

    @Override
    public void showNotice(Message msg)
    {
        super.showNotice(msg);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();
        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    public void newShoe()
    {
        super.newShoe();
        isNewShoe = true;
        appendAudio("sfx_virtual_info_new_shoe");
    }



    /**
     * Shows the keep clip, covers and keeps positions 1 to 6, and in landscape resets only the
     * counter text.
     */
    private void keepCards(){
        videoStatus = KEEP;
        playVideo();

        if(virtualCardsHolder != null) {
            for (int i = 1; i <= 6; i++) {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }

        if(Configuration.landscapeOrientation()) {
            bankerCounter.resetTextOnly();
            playerCounter.resetTextOnly();
        }
    }

    /**
     * Wraps a voice file name as a pseudo-deal with pos -1, which dealCard treats as an
     * announcement.
     */
    private DealMessage setDealAudio(String audioPath){
        DealMessage msg = new DealMessage();
        msg.card = audioPath;
        msg.pos = -1;
        return msg;
    }

    private void startPendingAction()
    {
        // With nothing queued, the current status clip plays again.
        if(pendingAction.size() <= 0)
        {
            playVideo();
            return;
        }

        String action = pendingAction.get(0);
        pendingAction.remove(0);

        if(action.equals(WIN) || action.equals(LOSE))
        {//mark suffix
            if(!winMessage.equals(""))
            {
                showToast(winMessage);
                winMessage = "";
            }

            Random rd = new Random();
            // result is 1 to 3, and 1 adds no suffix, so WIN, WIN2 and WIN3 are each chosen a
            // third of the time; 2 gives "win2".
            int result = rd.nextInt(3) + 1;

            String suffix = result > 1 ? String.valueOf(result) : "";
            videoStatus = action + suffix;

            playVideo();
            playRandomAudio(videoStatus);
        }
        else if(action.equals(KEEP))
        {
            // Clearing the flag here means the next tick at 9 s follows the normal speak path.
            if(isNewShoe)
                isNewShoe = false;

            keepCards();
        }
    }

}
