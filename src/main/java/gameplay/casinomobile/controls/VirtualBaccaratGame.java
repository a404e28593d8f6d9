/*
 * Drives a virtual baccarat table where a recorded dealer video and sound clips follow the game.
 * Incoming deals go into pendingDealcard, and win, lose and keep events go into pendingAction.
 * Each time a video clip finishes, onVideoComplete takes the next deal first, then the next
 * action, and otherwise falls back to an idle or speaking clip. The videoStatus string picks which
 * clip family videoList and audioList offer, and tick switches it to speak or move at fixed marks.
 * loadVideo, run from enter, decides whether local assets exist: without them cards are placed at
 * once and a download is requested.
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

/**
 * Registers itself on the bus in the constructor and unregisters in exit, so sound-completion
 * events reach onSoundCompletion only between those two calls.
 */
public class VirtualBaccaratGame extends BaccaratGame {
    @Inject
    Bus mBus;
    /**
     * Key into videoList and audioList; startPendingAction can also set suffixed values such as
     * "win2", which have their own entries.
     */
    protected String videoStatus = IDLE;
    /**
     * Set by commitSucceed and cleared by startBet; while true, dealCard reveals every card at
     * once instead of only placing the next one.
     */
    private Boolean resultCommitted = false;
    /**
     * Snapshot taken at the start of onVideoComplete, compared afterwards to choose between
     * replaying the clip and starting a new one.
     */
    private String lastVideoStatus = "";
    /**
     * Set by newShoe and cleared when the KEEP action runs; in tick it lets the speak clip start
     * one second late when audio is still playing.
     */
    private Boolean isNewShoe = false;
    /**
     * True while an audio-only deal message is being spoken, so onSoundCompletion does not drop
     * SPEAK back to IDLE; cleared when a real card is dealt or at the 9 tick.
     */
    protected Boolean isholdOnAudio = false;
    // Check if local assets are available.
    private boolean isAssetReady = false;

    /**
     * Each status is a key into both clip maps; WIN2, WIN3, LOSE2 and LOSE3 are reached by
     * appending a digit to WIN or LOSE in startPendingAction.
     */
    protected static final String SPEAK = "speak";
    private static final String DRAW = "draw";
    protected static final String IDLE = "idle";
    private static final String MOVE = "move";
    private static final String KEEP = "keep";
    private static final String WIN = "win";
    private static final String LOSE = "lose";
    private static final String WIN2 = "win2";
    private static final String LOSE2 = "lose2";
    private static final String WIN3 = "win3";
    private static final String LOSE3 = "lose3";
    /**
     * Same object as cardsHolder, cast once in the constructor so virtual-only methods such as
     * keepCard and showAllCards can be called.
     */
    protected VirtualCardsHolder virtualCardsHolder;
    // Cards placement request queue.
    private ArrayList<DealMessage> pendingDealcard;
    // Action queue
    private ArrayList<String> pendingAction;
    /**
     * Holds the text from winning until the WIN action shows it as a toast; the empty string means
     * nothing is pending.
     */
    private String winMessage;
    // Video file names keyed by status.
    private Hashtable<String, ArrayList<String>> videoList;
    // Audio file names keyed by status.
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * The context must be a BaseActivity, and inject must run before register, because mBus is
     * only set by injection.
     */
    public VirtualBaccaratGame(Context context, int sid) {
        super(context, sid);
        ((BaseActivity)context).inject(this);
        mBus.register(this);

        videoList = new Hashtable<>();
        // playVideo picks one name at random from a list, so single-entry statuses always give the
        // same clip, while MOVE varies between six.
        videoList.put(SPEAK, new ArrayList<>(Arrays.asList(new String[] {"video_greeting"})));
        videoList.put(MOVE, new ArrayList<>(Arrays.asList(new String[] {"video_adjust_cardbox", "video_between2", "video_cute_nod_head", "video_look_right", "video_tap_finger", "video_touch_hair"})));
        videoList.put(IDLE, new ArrayList<>(Arrays.asList(new String[] {"video_idle"})));
        videoList.put(DRAW, new ArrayList<>(Arrays.asList(new String[] {"video_draw_card"})));
        videoList.put(KEEP, new ArrayList<>(Arrays.asList(new String[] {"video_keep_card"})));
        videoList.put(WIN, new ArrayList<>(Arrays.asList(new String[] {"video_you_win"})));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList(new String[] {"video_you_win2"})));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList(new String[] {"video_you_win3"})));
        videoList.put(LOSE, new ArrayList<>(Arrays.asList(new String[] {"video_you_lose"})));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList(new String[] {"video_you_lose2"})));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList(new String[] {"video_you_lose3"})));

        audioList = new Hashtable<>();
        audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
                new String[] {
                        "sfx_virtual_speak_baccarat_game_of_luck",
                        "sfx_virtual_speak_cannot_makeup_your_mind",
                        "sfx_virtual_speak_check_out_trend",
                        "sfx_virtual_speak_fortune_awaits",
                        "sfx_virtual_speak_good_luck_players",
                        "sfx_virtual_speak_nothing_beats_the_thrill",
                        "sfx_virtual_speak_side_bets",
                        "sfx_virtual_speak_you_are_on_good_streak",
                        "sfx_virtual_speak_good_trend_is_coming"
                }
        )));
        // Order matters: dealCard reads this list at index pos-1, so position 1 gives the player
        // first card line, 2 the banker first card, and on to 6 for the banker third card.
        audioList.put(DRAW, new ArrayList<>(Arrays.asList(
                new String[] {
                        "sfx_virtual_deal_player_first_card",
                        "sfx_virtual_deal_banker_first_card",
                        "sfx_virtual_deal_player_second_card",
                        "sfx_virtual_deal_banker_second_card",
                        "sfx_virtual_deal_player_third_card",
                        "sfx_virtual_deal_banker_third_card"
                }
        )));

        // The same language resource check in getFilePath chooses the zh or en audio folder, so
        // these reward lists match the files in that folder.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_good_call",
                            "sfx_virtual_reward_you_are_pro",
                            "sfx_virtual_reward_nice_skill",
                            "sfx_virtual_reward_great_play",
                            "sfx_virtual_reward_lucky"
                    }
            )));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_congratulations"
                    }
            )));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_baccarat_legend"
                    }
            )));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_dont_lose_your_heart",
                            "sfx_virtual_reward_try_again_luck_is_with_you"
                    }
            )));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_sorry_better_luck_next_time"
                    }
            )));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_ouch_bad_beat",
                            "sfx_virtual_reward_ohhh_come_on"
                    }
            )));
        }
        else {
            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_good_call",
                            "sfx_virtual_reward_you_are_pro",
                            "sfx_virtual_reward_great_play",
                            "sfx_virtual_reward_lucky"
                    }
            )));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_congratulations",
                            "sfx_virtual_reward_nice_skill"
                    }
            )));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_baccarat_legend"
                    }
            )));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_dont_lose_your_heart",
                            "sfx_virtual_reward_ohhh_come_on"
                    }
            )));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_ouch_bad_beat",
                            "sfx_virtual_reward_sorry_better_luck_next_time",
                            "sfx_virtual_reward_try_again_luck_is_with_you"
                    }
            )));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    new String[] {
                            "sfx_virtual_reward_sorry_players"
                    }
            )));
        }
        // Throws ClassCastException unless the holder created by the superclass is a
        // VirtualCardsHolder.
        virtualCardsHolder = (VirtualCardsHolder)cardsHolder;
        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();

        winMessage = "";
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        videoScaleWidth = 1.10F;
        cardsHolder.setupRotate(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_baccarat;
    }

    @Override
    protected void loadVideo() {
        // Rechecked on every loadVideo; playVideo and appendAudio do nothing while it is false.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);
        if (isAssetReady) {
            // Drops deals and actions left from an earlier session, so they do not play over the
            // new video.
            if (pendingDealcard != null && pendingAction != null) {
                pendingDealcard.clear();
                pendingAction.clear();
            }

            // This listener drives the whole queue: without it onVideoComplete never runs and
            // queued deals and actions are never shown.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onVideoComplete();
                }
            });
            playVideo();
            // play welcome line
            if (mPlayer.lastEnterTableID != gameInfo.tableId) {
                appendAudio("sfx_virtual_info_welcome");
            }
        } else {
            // Without assets, the download is requested and the bus is handed over so its progress
            // can be posted.
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
        }
    }

    @Override
    protected void toggleVideo(boolean show) {
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // A held speak clip keeps running; otherwise, when the speech ends, the dealer returns to
        // the idle clip.
        if (isholdOnAudio) { return; }
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    @Override
    protected void setupBetAreaFullWidthLandscape() {
        // A zero height is treated as nothing to lay out, and everything below is skipped.
        int betAreaHeight = scaleBetAreaFullWidth(0);
        if (betAreaHeight != 0) {
            ImageView backgroundPlaceholder = (ImageView)findViewById(R.id.table_background_placeholder);
            if (backgroundPlaceholder != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)backgroundPlaceholder.getLayoutParams();
                params.height = betAreaHeight;
                backgroundPlaceholder.setLayoutParams(params);
            }

            ImageView space = (ImageView)findViewById(R.id.video_player_bottom_space);
            if (space != null && betAreaSpace != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)betAreaSpace.getLayoutParams();
                params.height = betAreaHeight;
                betAreaSpace.setLayoutParams(params);

                LinearLayout.LayoutParams spaceParams = (LinearLayout.LayoutParams) space.getLayoutParams();
                spaceParams.height = params.height;
                space.setLayoutParams(spaceParams);
            }

            LinearLayout container = (LinearLayout)findViewById(R.id.container);
            if (container != null) {
                int availableHeight = container.getHeight() - betAreaHeight;
                // Caps the video at twice its height in width and centres it; for a 1000x600
                // container with a 200 bet area, the height is 400, the width is min(1000, 800) =
                // 800 and the left margin is 100.
                int maxWidth = Math.min(container.getWidth(), availableHeight * 2);
                int centerHorizontalMargin = (container.getWidth() - maxWidth) / 2;
                RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(maxWidth, availableHeight);
                videoParams.leftMargin = centerHorizontalMargin;
                videoPlayer.setLayoutParams(videoParams);
            }

            // The cards overlay is sized to the view height left above the bet area.
            virtualCardsHolder.setup(getHeight()-betAreaHeight);
        }
    }

    @Override
    protected void setupPortraitLayout() {
        // bet boxes
        int betAreaHeight = 0;
        betAreaHeight += summary.getHeight();
        betAreaHeight += trendsPanel.getHeight();
        betAreaHeight += getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

        if (Configuration.isLongHeightScreen(getContext())) {
            betAreaHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        // Video height is a fixed fraction of the width, so a 640-pixel width gives 440; topMargin
        // is whatever height is left after video and bet area.
        int videoHeight = (int)(getWidth() * 0.6875F);
        int topMargin = (getHeight() - (betAreaHeight + videoHeight));
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        videoParams.height = videoHeight;
        Space videoPlaceholder = (Space)findViewById(R.id.video_placeholder_port);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(videoParams);
        }
        // The viewport keeps a 2:1 frame, e.g. 880x440 for a 440 height, matching the landscape
        // cap above.
        videoPlayer.setViewport(0, 0, videoHeight * 2, videoHeight);
        videoPlayer.setLayoutParams(videoParams);

        RelativeLayout.LayoutParams videoCardsParams = (RelativeLayout.LayoutParams)cardsPanel.getLayoutParams();
        videoCardsParams.height = videoHeight;
        // The cards panel gets the video's height so cards overlay the video area.
        cardsPanel.setLayoutParams(videoCardsParams);
        virtualCardsHolder.setup(videoHeight);

        scaleBetAreaFullWidth(topMargin);
    }

    @Override
    public void enter() {
        super.enter();
        // Loading runs after super.enter so the game info and the player are set when the asset
        // check and the welcome check read them.
        loadVideo();
    }

    @Override
    public void exit() {
        super.exit();
        mBus.unregister(this);
    }

    @Override
    public void startBet() {
        super.startBet();
        // A new betting round stops dealCard from revealing all cards at once.
        resultCommitted = false;
    }

    @Override
    public void tick(int msec) {
        super.tick(msec);
        // At the 9 mark the hold is released and the dealer speaks a random line, unless sound is
        // already playing; at the 3 mark an idle dealer switches to a move clip.
        if (msec == 9) {
            isholdOnAudio = false;
            // if no audio is playing.
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
            // audio still playing on a new shoe: speak a little later
            else if (isNewShoe){
                // On a new shoe the shoe announcement may still be playing, so the speak line is
                // started one second later instead of being skipped.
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
        else if (msec == 3) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    public void newShoe() {
        super.newShoe();
        isNewShoe = true;
        // Queued behind any sound already playing, since appendAudio appends to SoundManager.
        appendAudio("sfx_virtual_info_new_shoe");
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // Queue the keep action after a delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 4000);

        resultCommitted = true;
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();
        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void showNotice(Message message) {
        super.showNotice(message);
        appendAudio("sfx_virtual_info_maintenance");
    }

    /**
     * Returns null when the status has no audio list, for example MOVE, IDLE or KEEP; an index
     * outside the list throws.
     */
    protected String getAudioFilename(String vs, int index) {
        ArrayList<String> list = audioList.get(vs);
        if (list != null) {
            return list.get(index);
        }
        return null;
    }

    protected String getFilePath(String filename) {
        // Builds assetFolder + VIRTUAL_FOLDER + VIRTUAL_ZIP + "/en/" + name + ".mp3", or "/zh/"
        // for the zh-cn language resource.
        String lang = (getResources().getString(R.string.language).equals("zh-cn")) ? "/zh" : "/en";

        String filepath = Configuration.assetFolder(getContext()).getPath();
        filepath += Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;

        return filepath + lang + "/"+filename+".mp3";
    }

    // Play a card dealing action.
    private void dealCard() {
        // Takes the head of the queue; the caller calls this once per finished clip, so each entry
        // gets one clip.
        if (pendingDealcard.size() <= 0) {
            return;
        }
        final DealMessage msg = pendingDealcard.get(0);
        pendingDealcard.remove(0);
        // Play audio only when index = -1
        if (msg.pos == -1) {
            videoStatus = SPEAK;
            playVideo();
            appendAudio(msg.card);
            isholdOnAudio = true;
            return;
        }
        // After commit bet completed, show all pending cards immediately.
        if (resultCommitted == true) {
            virtualCardsHolder.showAllCards();
            bankerCounter.recalculate();
            playerCounter.recalculate();
        }

        isholdOnAudio = false;
        videoStatus = DRAW;
        playVideo();
        // Counter and all three holders use the same 1500 ms delay so the card value and its
        // images appear together.
        getPointCounter(msg.pos).placeWithDelay(msg.pos, getCardValue(new Card(msg.card)), 1500);
        virtualCardsHolder.placeWithDelay(msg.pos, msg.card, 1500);
        cardsHolderPlayer.placeWithDelay(msg.pos, msg.card, 1500);
        cardsHolderBanker.placeWithDelay(msg.pos, msg.card, 1500);
        // pos-1 indexes the DRAW list, e.g. position 3 gives the player second card line; a
        // position above 6 would throw.
        appendAudio(getAudioFilename(videoStatus, msg.pos-1));

        // After the fourth card, announce when player or banker stands (point 6 or 7)
        if (msg.pos == 4) {
            int playerP = playerCounter.getPoint();
            int bankerP = bankerCounter.getPoint();
            String pointAudio = "sfx_virtual_point7";
            if (playerP == 6 || playerP == 7) {
                if (bankerP < 6) {
                    if (playerP == 6) pointAudio = "sfx_virtual_point6";
                    pendingDealcard.add(0, setDealAudio(pointAudio));
                    pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_player_stand_on"));
                }
            }
            else if (bankerP == 7) {
                if (playerP < 6) {
                    pendingDealcard.add(0, setDealAudio(pointAudio));
                    pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_banker_stand_on"));
                }
            }
        }
    }

    private void keepCards() {
        videoStatus = KEEP;
        playVideo();
        if (virtualCardsHolder != null) {
            // Covers and keeps every position from 1 to 6, whether or not a card was dealt there.
            for (int i=1; i<=6; ++i) {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }
        // Only the counter text is reset; it is done in landscape orientation only.
        if (Configuration.landscapeOrientation()) {
            // Reset latest win/lose indicator.
            bankerCounter.resetTextOnly();
            playerCounter.resetTextOnly();
        }
    }

    /**
     * Builds an audio-only deal message: card carries the sound file name and position -1 routes
     * it to the speech branch of dealCard.
     */
    private DealMessage setDealAudio(String audioname) {
        DealMessage msg = new DealMessage();
        msg.card = audioname;
        msg.pos = -1;
        return msg;
    }

    /**
     * Returns silently without a player or assets; a status without a list falls back to the IDLE
     * clip.
     */
    protected void playVideo() {
        if (videoPlayer == null || !isAssetReady) {
            return;
        }
        String baseUrl = Configuration.assetFolder(getContext()).getPath();
        baseUrl += Configuration.VIRTUAL_FOLDER + Configuration.VIRTUAL_ZIP;

        ArrayList<String> list = videoList.get(videoStatus);
        if (list == null) {
            list = videoList.get(IDLE);
        }
        // Each call draws a new random clip, so consecutive MOVE clips can differ.
        String filePath = baseUrl + "/" + list.get(new Random().nextInt(list.size())) + ".mp4";
        videoPlayer.playWithoutLoader(filePath);
    }

    /**
     * The index is drawn from the list for vs while the name is read with videoStatus; every call
     * here passes videoStatus as vs.
     */
    protected void playRandomAudio(String vs) {
        int length;
        ArrayList<String> list = audioList.get(vs);
        if (list != null) {
            length = new Random().nextInt(list.size());
            appendAudio(getAudioFilename(videoStatus, length));
        }
    }

    protected void appendAudio(String filename) {
        // Skipped without assets, for a null name (as getAudioFilename gives for statuses without
        // audio), or while the good road panel shows.
        if (!isAssetReady || filename == null || Configuration.isGoodRoadShowing()) {
            return;
        }
        SoundManager.appendWithUrl(getFilePath(filename));
    }

    /**
     * With nothing queued, the clip for the current status is simply played again.
     */
    private void startPendingAction() {
        if (pendingAction.size() <= 0) {
            playVideo();
            return;
        }
        String nextVideoStatus = pendingAction.get(0);
        pendingAction.remove(0);
        if (nextVideoStatus.equals(WIN) || nextVideoStatus.equals(LOSE)) {
            // A pending win text is shown here as a toast, when the win clip starts, and then
            // cleared so it is not shown twice.
            if (!winMessage.equals("")) {
                showToast(winMessage);
                winMessage = "";
            }

            // i is 1, 2 or 3 with equal odds: 1 keeps "win" or "lose", 2 gives "win2" or "lose2",
            // 3 gives "win3" or "lose3".
            int i = new Random().nextInt(3) + 1;
            videoStatus = nextVideoStatus + ((i > 1) ? String.valueOf(i) : "");
            playVideo();
            playRandomAudio(videoStatus);
        }
        else {
            // Keeping the cards ends the new-shoe state that tick checks.
            if (nextVideoStatus.equals(KEEP)) {
                if (isNewShoe) {
                    isNewShoe = false;
                }
                keepCards();
            }
        }
    }

    /**
     * Priority on each clip end: one queued deal, else one queued action, else the next idle or
     * speak clip.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;
        // Deal pending cards before other actions.
        if (pendingDealcard.size() > 0) {
            dealCard();
            return;
        }
        if (pendingAction.size() > 0) {
            startPendingAction();
            return;
        }
        // SPEAK stays while sound is still playing, so the speaking clip repeats until the line
        // ends.
        if (videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying()) {
                videoStatus = IDLE;
            }
        }
        else videoStatus = IDLE;

        // An unchanged status replays the current file instead of drawing a new random one, e.g.
        // IDLE after IDLE.
        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        }
        else playVideo();
    }

    @Override
    public void deal(final DealMessage msg) {
        Runnable runnable;
        if (isAssetReady) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        pendingDealcard.add(msg);
                    }
                }
            };
            postDelayed(runnable, 500);
        }
        else {
            // Without assets, no clip drives the queue, so the card is placed at once.
            dealFromCards(msg);
        }
    }

    @Override
    public void dealFromCards(DealMessage msg) {
        // Places the card on the counter and the three holders with no delay; the swipe sound
        // plays only after a new game has started.
        getPointCounter(msg.pos).place(msg.pos, getCardValue(new Card(msg.card)), false);
        virtualCardsHolder.place(msg.pos, msg.card, false);
        cardsHolderPlayer.place(msg.pos, msg.card, false);
        cardsHolderBanker.place(msg.pos, msg.card, false);
        if (isNewGameStarted) {
            CommonUtils.playCardSwipeSound(0, handler);
        }
    }

    @Override
    public void winning(final String message) {
        // Stored now and shown as a toast when the WIN action starts in startPendingAction.
        winMessage = message;
        // The message is shown as a toast when the WIN action starts, or by the base class when
        // there are no assets.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // With assets, the WIN action waits in the queue for the next clip end.
                if (isAssetReady) {
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    VirtualBaccaratGame.super.winning(message);
                }
            }
        }, 2000);
    }

    @Override
    public void losing() {
        // Clears any stored win text so it is not shown on a later win; LOSE is queued after 2000
        // ms.
        winMessage = "";
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 2000);
    }

}
