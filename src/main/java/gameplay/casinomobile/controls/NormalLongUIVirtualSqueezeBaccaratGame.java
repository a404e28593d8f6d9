/*
 * Drives a baccarat squeeze table whose dealer is a set of prerecorded video clips with matching
 * voice lines, laid out in a long portrait or landscape screen. Round events from the superclass
 * (deal, win, lose, commit, countdown tick, dealer change) become named video states in
 * videoStatus or entries in the pendingAction queue. Queued entries start only when the running
 * clip ends, through onVideoComplete, so each transition waits for the current clip to finish.
 * Both playVideo and appendAudio do nothing until isAssetReady is set; loadVideo sets it and
 * either starts playback from the downloaded dealer assets or asks the player to download them.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.VirtualCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

public class NormalLongUIVirtualSqueezeBaccaratGame extends SqueezeBaccaratGame {
    /**
     * Keys of videoList and audioList and values of videoStatus. The numbered win and lose keys
     * are built in startPendingAction by appending a digit to WIN or LOSE, so their text must stay
     * "win" or "lose" followed by that digit.
     */
    private static final String ENTER = "enter";
    protected static final String IDLE = "idle";
    private static final String MOVE = "move";
    protected static final String SPEAK = "speak";
    private static final String DRAW = "draw";
    private static final String KEEP = "keep";
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String WIN4 = "win4";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";
    private static final String SQUEEZE = "squeeze";
    private static final String EXIT = "exit";
    private static final String EMPTY = "empty";
    private String dealerName;
    /**
     * State key to clip base names without ".mp4"; playVideo picks one entry at random, so a state
     * with several clips, such as MOVE, varies between plays.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    /**
     * State key to voice base names without ".mp3". For DRAW the index is the card position minus
     * one, so the six entries must stay in position order 1 to 6. reInitAudioFiles replaces the
     * speak and reward lists when a dealer loads.
     */
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * The current clip state; onVideoComplete reads it to choose the next clip, and it is also the
     * key used by playVideo and playRandomAudio.
     */
    protected String videoStatus = IDLE;
    protected VirtualCardsHolder virtualCardsHolder;
    /**
     * Set by commitSucceed and cleared by startBet; while set, dealCard shows every card and
     * recalculates both counters before drawing.
     */
    private Boolean resultCommitted = false;
    /**
     * The state of the clip that just ended, used to decide between replaying that clip and
     * picking a new one.
     */
    private String lastVideoStatus = "";
    /**
     * Deal messages waiting for a clip to end; onVideoComplete drains one per clip, before any
     * pending action.
     */
    private ArrayList<DealMessage> pendingDealcard;
    /**
     * First-in, first-out queue of WIN, LOSE, KEEP, SQUEEZE, EXIT and ENTER requests, consumed one
     * per finished clip by startPendingAction.
     */
    private ArrayList<String> pendingAction;
    /**
     * Set by newShoe and cleared when a KEEP action runs. At tick 9 it lets the speak clip start
     * one second later even while a sound is still playing.
     */
    private Boolean isNewShoe = false;
    private boolean isPendingCard3Banker = false;
    /**
     * Set when the banker side is being squeezed but card 6 has not arrived yet; showActiondown
     * then calls nextSqueezeCard again on later ticks.
     */
    private boolean isPendingSqueezeCard3Banker = false;
    /**
     * Name shown as a toast by the next WIN or LOSE action; empty means a loss, which narrows the
     * random clip choice in startPendingAction.
     */
    private String winMessage;
    /**
     * Whether the current dealer's assets are on disk; isNextAssetReady tracks the same for the
     * alternate dealer that loadVideo downloads in the background.
     */
    private boolean isAssetReady = false;
    private boolean isNextAssetReady = false;
    /**
     * Path segments under the asset folder for the clips and voice files; retrieveAssetsPath
     * switches them per dealer.
     */
    protected String longUiFolder = Configuration.VIRTUAL_LONG_UI_FOLDER;
    protected String longUiZip = Configuration.VIRTUAL_LONG_UI_ZIP;
    /**
     * Suppresses the welcome voice in loadVideo after a dealer change or once a background
     * download of the alternate dealer has started.
     */
    private boolean shouldNotWelcome = false;

    public NormalLongUIVirtualSqueezeBaccaratGame(Context context, int game) {
        super(context, game);

        ((BaseActivity) context).inject(this);

        videoList = new Hashtable<String, ArrayList<String>>();
        videoList.put(SPEAK, new ArrayList<String>(Arrays.asList("video_talking_loop")));
        videoList.put(MOVE, new ArrayList<String>(Arrays.asList("video_adjust_bra", "video_adjust_cardbox", "video_between2", "video_kiss", "video_tap_finger", "video_touch_hair", "video_look_right")));
        videoList.put(IDLE, new ArrayList<String>(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList<String>(Arrays.asList("video_draw_card_no_flip")));
        videoList.put(KEEP, new ArrayList<String>(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList<String>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<String>(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList<String>(Arrays.asList("video_you_win3")));
        videoList.put(WIN4, new ArrayList<String>(Arrays.asList("video_you_win5")));
        videoList.put(LOSE, new ArrayList<String>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<String>(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<String>(Arrays.asList("video_you_lose3")));
        videoList.put(SQUEEZE, new ArrayList<String>(Arrays.asList("video_squeeze_start")));
        videoList.put(ENTER, new ArrayList<String>(Arrays.asList("video_enter")));
        videoList.put(EXIT, new ArrayList<String>(Arrays.asList("video_exit")));
        videoList.put(EMPTY, new ArrayList<String>(Arrays.asList("video_empty_seat")));

        audioList = new Hashtable<String, ArrayList<String>>();
        audioList.put(SPEAK, new ArrayList<String>(Arrays.asList("sfx_virtual_speak_baccarat_game_of_luck", "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend", "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_nothing_beats_the_thrill", "sfx_virtual_speak_side_bets", "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_you_are_on_good_streak")));

        audioList.put(DRAW, new ArrayList<String>(Arrays.asList("sfx_virtual_deal_player_first_card", "sfx_virtual_deal_banker_first_card", "sfx_virtual_deal_player_second_card", "sfx_virtual_deal_banker_second_card", "sfx_virtual_deal_player_third_card", "sfx_virtual_deal_banker_third_card")));

        // Chinese builds get different reward lists from every other language; reInitAudioFiles
        // rebuilds these lists, with a further per-dealer variant, each time assets load.
        if (this.getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky")));

            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations")));

            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));

            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_try_again_luck_is_with_you")));

            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time")));

            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_ohhh_come_on")));

        } else {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky")));

            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill")));

            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));

            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_ohhh_come_on")));

            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_try_again_luck_is_with_you")));

            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        // The layout must supply a VirtualCardsHolder as cardsHolder, or this cast fails.
        virtualCardsHolder = (VirtualCardsHolder) cardsHolder;
        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();
        winMessage = "";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_normal_long_ui_squeeze_baccarat;
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();

        cardsHolder.setupRotate(true);
    }

    /**
     * Runs through the completion listener that loadVideo installs. Pending deal cards take
     * priority over pending actions, and either one ends the method after starting its own clip.
     * Otherwise the state settles: SPEAK stays while a sound is still playing, EXIT turns into the
     * EMPTY seat loop, and every other state falls back to IDLE.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;

        if (pendingDealcard.size() > 0) {
            dealCard();
            return;
        } else if (pendingAction.size() > 0) {
            startPendingAction();
            return;
        }

        if (videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying()) {
                videoStatus = IDLE;
            }
        } else if (videoStatus.equals(EXIT) || videoStatus.equals(EMPTY)) {
            videoStatus = EMPTY;
        } else {
            videoStatus = IDLE;
        }

        // When the state did not change, such as IDLE after IDLE or SPEAK while the voice
        // continues, the same clip is replayed instead of drawing a new random one. A change, for
        // example MOVE back to IDLE, goes through playVideo.
        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        } else {
            playVideo();
        }
    }

    /**
     * Takes the oldest queued deal message, plays a DRAW clip and places the card covered on all
     * three holders after 1000 ms. The voice line is the DRAW entry at index pos - 1, so position
     * 1 plays the player's first card and position 6 the banker's third card.
     */
    private void dealCard() {
        if (pendingDealcard.size() <= 0) return;
        final DealMessage dealMessage = pendingDealcard.get(0);
        pendingDealcard.remove(0);

        if (resultCommitted) {
            virtualCardsHolder.showAllCards();
            bankerCounter.recalculate();
            playerCounter.recalculate();
        }

        videoStatus = DRAW;
        playVideo();
        virtualCardsHolder.placeWithDelay(dealMessage.pos, dealMessage.card, 1000);
        virtualCardsHolder.coverup(dealMessage.pos);
        cardsHolderPlayer.placeWithDelay(dealMessage.pos, dealMessage.card, 1000);
        cardsHolderPlayer.coverup(dealMessage.pos);
        cardsHolderBanker.placeWithDelay(dealMessage.pos, dealMessage.card, 1000);
        cardsHolderBanker.coverup(dealMessage.pos);
        appendAudio(getAudioFilename(videoStatus, dealMessage.pos - 1));
    }

    /**
     * Builds asset folder + longUiFolder + longUiZip + "/zh" or "/en" + "/" + name + ".mp3", so
     * the folder fields must already match the current dealer, which loadVideo ensures through
     * retrieveAssetsPath.
     */
    protected String getFilePath(String audioName) {
        String lanFoler = this.getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
        String dealerFolder = Configuration.assetFolder(getContext()).getPath() + longUiFolder + longUiZip;

        return dealerFolder + lanFoler + "/" + audioName + ".mp3";
    }

    /**
     * Returns null for a state with no audio list or an index past its end, for example DRAW with
     * position 7; appendAudio ignores null, so no sound is queued.
     */
    protected String getAudioFilename(String action, int pos) {
        ArrayList<String> actions = audioList.get(action);
        if (actions != null && pos < actions.size()) {
            return actions.get(pos);
        }
        return null;
    }

    /**
     * Received from the event bus when the player opens a squeezed card: it reveals the card,
     * hides the squeeze view after 1000 ms and, if squeezing is still enabled, moves on to the
     * next card to squeeze.
     */
    @Override
    @Subscribe
    public void openCardEvent(EventOpenCard event) {
        revealCard(event.getPos());
        hideSqueezeCard(1000, true);
        if (enableSqueeze) nextSqueezeCard();
    }

    /**
     * After the round is finished, cards arrive face up with their points updated; during play
     * they stay covered on all three holders. Once either third card (position 5 or 6) exists,
     * positions 1 to 4 are opened.
     */
    @Override
    public void dealFromCards(DealMessage message) {
        if (gameInfo.status == GameInfo.FINISH) {
            virtualCardsHolder.place(message.pos, message.card, false);
            cardsHolderPlayer.place(message.pos, message.card, false);
            cardsHolderBanker.place(message.pos, message.card, false);
            updateCardPoint(message.pos);
        } else {
            virtualCardsHolder.place(message.pos, message.card, false);
            virtualCardsHolder.coverup(message.pos);
            cardsHolderPlayer.place(message.pos, message.card, false);
            cardsHolderPlayer.coverup(message.pos);
            cardsHolderBanker.place(message.pos, message.card, false);
            cardsHolderBanker.coverup(message.pos);
        }

        if (cardsHolder.exist(5) || cardsHolder.exist(6)) {
            for (int i = 1; i <= 4; i++) {
                revealCard(i);
            }
        }

        if (isNewGameStarted) CommonUtils.playCardSwipeSound(0, handler);
    }

    /**
     * squeezeCardPos counts squeeze steps from 0 to 3 and nothing happens at 3. A third card on
     * the squeezed side jumps straight to step 3 with position 6 for banker or 5 for player. With
     * no third card on either side, step 0 picks the side's first card (1 player, 2 banker) and
     * step 1 its second (3 or 4). Example: type "b" at step 0 with no third cards gives position 2
     * and step 1.
     */
    @Override
    protected void nextSqueezeCard() {
        if (squeezeCardPos >= 3) {
            return;
        }

        int pos = 0;
        if (squeezeCardType == "b" && cardsHolder.exist(6)) {
            squeezeCardPos = 3;
            isPendingSqueezeCard3Banker = false;
            pos = 6;
        } else if (squeezeCardType == "p" && cardsHolder.exist(5)) {
            squeezeCardPos = 3;
            pos = 5;
        } else if (!cardsHolder.exist(6) && !cardsHolder.exist(5)) {
            if (squeezeCardPos == 0) {
                pos = squeezeCardType == "b" ? 2 : 1;
                squeezeCardPos = 1;
            } else if (squeezeCardPos == 1) {
                pos = squeezeCardType == "b" ? 4 : 3;
                squeezeCardPos = 2;
            }
        }

        if (pos != 0) {
            // The second card waits 1200 ms; on the first squeeze after entering the table the
            // delay is 1000 ms instead, and newEnterTable is cleared so this happens once.
            int delay = (squeezeCardPos == 2) ? 1200 : 0;
            if (newEnterTable) {
                delay = 1000;
                newEnterTable = false;
            }

            final int index = pos;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSqueezeCard(index);
                }
            }, delay);

            // The squeeze clip is queued for the first card and the third card, but not for the
            // second.
            if (squeezeCardPos != 2) {
                startSqueezeAnimation();
            }
        } else if (squeezeCardType == "b" && !cardsHolder.exist(6) && isPendingCard3Banker) {
            isPendingSqueezeCard3Banker = true;
        }
    }

    /**
     * Stores the name for the toast and, 2 s later, queues WIN so the reward clip plays after the
     * current clip ends.
     */
    @Override
    public void winning(final String name) {
        winMessage = name;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAssetReady) {
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    NormalLongUIVirtualSqueezeBaccaratGame.super.winning(name);
                }
            }
        }, 2000);
    }

    /**
     * Clears the win name so startPendingAction uses the loss range, then queues LOSE after 2 s.
     */
    @Override
    public void losing() {
        winMessage = "";
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 2000);
    }

    @Override
    public void enter() {
        super.enter();
    }

    /**
     * With an empty queue this only restarts the current state's clip. Otherwise it removes the
     * oldest action and starts the clip and sound that match it.
     */
    private void startPendingAction() {
        if (pendingAction.size() <= 0) {
            playVideo();
            return;
        }

        String action = pendingAction.get(0);
        pendingAction.remove(0);

        if (action.equals(WIN) || action.equals(LOSE)) {
            Random random = new Random();
            // A loss rolls 0 to 2 and a win 0 to 3; after index++ a 1 keeps the plain key and
            // higher values append the digit. Example: a win rolling 2 gives "win3", a loss
            // rolling 0 gives "lose". "win4" has a clip but no audio list, so no voice is queued
            // for it.
            int index = winMessage.equals("") ? random.nextInt(3) : random.nextInt(4);
            String suffix = "";
            if (!winMessage.equals("")) {
                // The toast is shown once, because the name is cleared right after.
                showToast(winMessage);
                winMessage = "";
            }

            index++;
            suffix = (index > 1) ? String.valueOf(index) : "";
            videoStatus = action + suffix;
            playVideo();
            playRandomAudio(videoStatus);
        } else if (action.equals(KEEP)) {
            // Keeping the cards ends the new-shoe state, so the next tick 9 no longer schedules a
            // delayed speak.
            if (isNewShoe) isNewShoe = false;
            keepCards();
        } else if (action.equals(SQUEEZE)) {
            videoStatus = action;
            playVideo();
            appendAudio("sfx_virtual_squeeze_start");
        } else if (action.equals(EXIT)) {
            videoStatus = EXIT;
            playVideo();
            appendAudio("sfx_virtual_info_dealer_change");
        } else if (action.equals(ENTER)) {
            videoStatus = ENTER;
            loadDealer(dealerName);
        }
    }

    /**
     * Does nothing until both the player and the assets exist. A state with no clip list falls
     * back to the idle clips; among several clips one is picked at random, with the path built
     * from the current dealer folders.
     */
    protected void playVideo() {
        if (videoPlayer == null || !isAssetReady) {
            return;
        }

        ArrayList<String> loopList = videoList.get(videoStatus);
        if (loopList == null) {
            loopList = videoList.get(IDLE);
        }

        int index = (new Random()).nextInt(loopList.size());
        String videoFileName = loopList.get(index) + ".mp4";
        String dealerFolder = Configuration.assetFolder(getContext()).getPath() + longUiFolder + longUiZip;
        videoPlayer.playWithoutLoader(dealerFolder + "/" + videoFileName);
    }

    /**
     * Ends the speaking clip as soon as the voice line finishes, instead of letting the talking
     * loop replay until the next clip boundary.
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Queues the file on SoundManager only when assets are ready, the name is not null and the
     * good road panel is not showing.
     */
    protected void appendAudio(String audioName) {
        if (isAssetReady && audioName != null && !Configuration.isGoodRoadShowing()) {
            SoundManager.appendWithUrl(getFilePath(audioName));
        }
    }

    /**
     * Picks a random index within the action's list but looks the name up under videoStatus, so
     * callers set videoStatus to the same key before calling; every call here does so.
     */
    protected void playRandomAudio(String action) {
        ArrayList<String> actions = audioList.get(action);
        if (actions != null) {
            int index = (new Random()).nextInt(actions.size());
            appendAudio(getAudioFilename(videoStatus, index));
        }
    }

    @Override
    public void newShoe() {
        super.newShoe();
        isNewShoe = true;
        appendAudio("sfx_virtual_info_new_shoe");
    }

    /**
     * The result is marked committed at once, while KEEP is queued only 4 s later, so the result
     * stays on screen before the cards are put away.
     */
    @Override
    public void commitSucceed(GameResult response) {
        super.commitSucceed(response);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 4000);
        resultCommitted = true;
    }

    /**
     * A new betting round clears the commit flag and both third-card squeeze flags, so nothing
     * from the last round carries over.
     */
    @Override
    public void startBet() {
        super.startBet();
        resultCommitted = false;
        isPendingCard3Banker = false;
        isPendingSqueezeCard3Banker = false;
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
    public void showNotice(Message message) {
        super.showNotice(message);
        appendAudio("sfx_virtual_info_maintenance");
    }

    /**
     * At 9 ticks the dealer starts speaking if no sound is playing; during a new shoe with a sound
     * playing, speaking starts 1 s later without checking the sound again. At 3 ticks an idle
     * dealer plays a random MOVE clip. Other ticks do not change the clip.
     */
    @Override
    public void tick(int ticker) {
        super.tick(ticker);

        if (ticker == 9) {
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            } else if (isNewShoe) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoStatus = SPEAK;
                        playVideo();
                        playRandomAudio(videoStatus);
                    }
                }, 1000);
            }
        } else if (ticker == 3 && videoStatus.equals(IDLE)){
            videoStatus = MOVE;
            playVideo();
        }
    }

    /**
     * Queues the squeeze clip so it starts when the current clip ends, rather than cutting it off.
     */
    @Override
    protected void startSqueezeAnimation() {
        pendingAction.add(SQUEEZE);
    }

    /**
     * The KEEP state is set at once but its clip starts 400 ms later. All six positions are
     * covered and kept, whether or not they hold a card. Counter text is reset only in landscape.
     */
    private void keepCards() {
        videoStatus = KEEP;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideo();
            }
        }, 400);

        if (virtualCardsHolder != null) {
            for (int i = 1; i <= 6; i++) {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }

        if (Configuration.landscapeOrientation()) {
            bankerCounter.resetTextOnly();
            playerCounter.resetTextOnly();
        }
    }

    /**
     * The video stays visible in every case, while the toggle and refresh buttons are hidden or
     * disabled.
     */
    @Override
    protected void toggleVideo(final boolean isFullScreen) {
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    /**
     * The fixed height is summary + trends panel + bet area bottom padding, plus the good road
     * placeholder on long screens. The video is 0.6875 of the width high, e.g. 742 px for a 1080
     * px width, with a viewport twice as wide as high (1484 by 742). The card panel gets the same
     * height, and the bet area gets what is left.
     */
    @Override
    protected void setupPortraitLayout() {
        int cardRatio = 3;
        int orizionalHeight = summary.getHeight() + 0
                + trendsPanel.getHeight()
                + getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

        // good road height
        if (Configuration.isLongHeightScreen(getContext())) {
            orizionalHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int playerHeight = (int) (getWidth() * 0.6875f);
        int tableViewHeight = getHeight() - (orizionalHeight + playerHeight);

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        rl.height = playerHeight;

        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder_port);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(rl);
        }
        videoPlayer.setViewport(0, 0, playerHeight * 2, playerHeight);
        videoPlayer.setLayoutParams(rl);

        rl = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        rl.height = playerHeight;
        cardsPanel.setLayoutParams(rl);

        virtualCardsHolder.setup(playerHeight, cardRatio);

        // init bet area
        scaleBetAreaFullWidth(tableViewHeight);
    }

    /**
     * The bet area is scaled first and reports its total height; at 0 nothing else is resized. The
     * table background and bet space take that full height, while the space under the video and
     * the video's height both use 70 percent of it.
     */
    @Override
    protected void setupBetAreaFullWidthLandscape() {
        int tableViewHeight = 0;
        int betAreaTotalHeight = scaleBetAreaFullWidth(tableViewHeight);
        if (betAreaTotalHeight != 0) {
            ImageView tableLogo = (ImageView) findViewById(R.id.table_background_placeholder);
            if (tableLogo != null) {
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) tableLogo.getLayoutParams();
                rl.height = betAreaTotalHeight;
                tableLogo.setLayoutParams(rl);
            }

            ImageView videoSpace = (ImageView) findViewById(R.id.video_player_bottom_space);
            if (videoSpace != null && betAreaSpace != null) {
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
                rl.height = betAreaTotalHeight;
                betAreaSpace.setLayoutParams(rl);

                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) videoSpace.getLayoutParams();
                ll.height = (int)(betAreaTotalHeight * 0.7f);
                videoSpace.setLayoutParams(ll);
            }

            LinearLayout container = (LinearLayout) findViewById(R.id.container);
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = (int)(container.getHeight() - betAreaTotalHeight * 0.7f);

                // keep the video at most twice as wide as high, centered horizontally
                int maxWidth = containerHeight * 2;
                int leftMargin = 0;
                if (containerWidth > maxWidth) {
                    leftMargin = (container.getWidth() - maxWidth) / 2;
                    containerWidth = maxWidth;
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
                params.leftMargin = leftMargin;
                videoPlayer.setLayoutParams(params);
            }

            // The cards holder is sized from the full height minus the same 70 percent share,
            // matching the video area above.
            virtualCardsHolder.setup((int)(getHeight() - betAreaTotalHeight * 0.7f));
        }
    }

    /**
     * Does nothing, so no table jump prompt is shown from this class.
     */
    @Override
    protected void showTableJumpPrompt() {
        return;
    }

    /**
     * Records the dealer so loadVideo, reInitAudioFiles and retrieveAssetsPath all use the same
     * name.
     */
    @Override
    public void loadDealer(String name) {
        dealerName = name;
        loadVideo();
    }

    /**
     * The exit clip waits in the queue, so the current clip, such as a reward, finishes first.
     */
    @Override
    public void dealerLeave() {
        pendingAction.add(EXIT);
    }

    /**
     * When actions are already queued, the new dealer loads at once; loadVideo then clears the
     * queue if the assets are ready. Otherwise ENTER is queued to run after the current clip.
     * Either way the welcome voice is suppressed.
     */
    @Override
    public void dealerChanged(String name) {
        shouldNotWelcome = true;
        dealerName = name;
        if (pendingAction.size() > 0) {
            videoStatus = ENTER;
            loadDealer(dealerName);
        } else {
            pendingAction.add(ENTER);
        }
    }

    /**
     * If the dealer's assets are ready, stale queues are cleared, clip completion is hooked to
     * onVideoComplete, the audio lists and folders are switched to this dealer and the current
     * state plays. The welcome voice plays only on a new table with no suppression. The alternate
     * dealer is then downloaded in the background (last argument true) if missing. Without assets,
     * the current dealer is downloaded instead (last argument false).
     */
    @Override
    protected void loadVideo() {
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, dealerName);

        if (dealerName != null) {
            isNextAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId,
                    Configuration.VIRTUAL_DEALER_NAMES_LISA.contains(dealerName) ? Configuration.VIRTUAL_DEALER_KIARA : Configuration.VIRTUAL_DEALER_LISA);
        }

        if (isAssetReady) {
            if (pendingDealcard != null && pendingAction != null) {
                pendingDealcard.clear();
                pendingAction.clear();
            }

            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onVideoComplete();
                }
            });
            // These two calls must come before playVideo and any appendAudio, because both build
            // their paths from longUiFolder and longUiZip.
            reInitAudioFiles();

            retrieveAssetsPath(dealerName);

            playVideo();

            if (mPlayer.lastEnterTableID != gameInfo.tableId && !shouldNotWelcome) {
                appendAudio("sfx_virtual_info_welcome");
            }

            if (dealerName != null && !isNextAssetReady) {
                shouldNotWelcome = true;
                videoPlayer.downloadAsset(
                        gameInfo.tableId,
                        mBus,
                        Configuration.VIRTUAL_DEALER_NAMES_LISA.contains(dealerName) ?
                                Configuration.VIRTUAL_DEALER_KIARA : Configuration.VIRTUAL_DEALER_LISA,
                        true
                );
            }
        } else {
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, dealerName, false);
        }
    }

    /**
     * Rebuilds the speak and reward lists; DRAW is not touched. The language is checked first, so
     * a Chinese build uses one set for every dealer, while other languages use a larger set for
     * dealers in VIRTUAL_DEALER_NAMES_KIARA and the default set otherwise.
     */
    private void reInitAudioFiles() {
        audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
                "sfx_virtual_speak_baccarat_game_of_luck",
                "sfx_virtual_speak_cannot_makeup_your_mind",
                "sfx_virtual_speak_check_out_trend",
                "sfx_virtual_speak_fortune_awaits",
                "sfx_virtual_speak_good_luck_players",
                "sfx_virtual_speak_nothing_beats_the_thrill",
                "sfx_virtual_speak_side_bets",
                "sfx_virtual_speak_good_trend_is_coming",
                "sfx_virtual_speak_you_are_on_good_streak"
        )));

        if (this.getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_you_are_pro",
                    "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_lucky"
            )));

            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations"
            )));

            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_baccarat_legend"
            )));

            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_try_again_luck_is_with_you"
            )));

            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_sorry_better_luck_next_time"
            )));

            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_ohhh_come_on"
            )));
        } else if (dealerName != null && Configuration.VIRTUAL_DEALER_NAMES_KIARA.contains(dealerName)) {
            audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_speak_baccarat_game_of_luck",
                    "sfx_virtual_speak_cannot_makeup_your_mind",
                    "sfx_virtual_speak_check_out_trend",
                    "sfx_virtual_speak_fortune_awaits",
                    "sfx_virtual_speak_good_luck_players",
                    "sfx_virtual_speak_nothing_beats_the_thrill",
                    "sfx_virtual_speak_side_bets",
                    "sfx_virtual_speak_good_trend_is_coming",
                    "sfx_virtual_speak_you_are_on_good_streak",
                    "sfx_virtual_speak_having_good_day"
            )));

            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_you_are_pro",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_lucky",
                    "sfx_virtual_reward_unbelievable",
                    "sfx_virtual_reward_yes_you_win",
                    "sfx_virtual_reward_perfect",
                    "sfx_virtual_reward_fantastic",
                    "sfx_virtual_reward_good_streak_here"
            )));

            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations",
                    "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_you_are_amazing",
                    "sfx_virtual_reward_ok_not_bad",
                    "sfx_virtual_reward_yes_hurray",
                    "sfx_virtual_reward_on_good_form"
            )));

            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_baccarat_legend",
                    "sfx_virtual_reward_back_to_back",
                    "sfx_virtual_reward_what_an_expert",
                    "sfx_virtual_reward_youre_lucky_star"
            )));

            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_ohhh_come_on",
                    "sfx_virtual_reward_there_is_always_nexttime"
            )));

            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_sorry_better_luck_next_time",
                    "sfx_virtual_reward_try_again_luck_is_with_you",
                    "sfx_virtual_reward_impossible_to_win_everygame",
                    "sfx_virtual_reward_its_ok_i_hope",
                    "sfx_virtual_reward_wait_and_be_patient",
                    "sfx_virtual_reward_dont_worry_and_stretch"
            )));

            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_sorry_players",
                    "sfx_virtual_reward_do_not_worry_about_it"
            )));
        } else {
            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_you_are_pro",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_lucky"
            )));

            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations",
                    "sfx_virtual_reward_nice_skill"
            )));

            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_baccarat_legend"
            )));

            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_ohhh_come_on"
            )));

            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_sorry_better_luck_next_time",
                    "sfx_virtual_reward_try_again_luck_is_with_you"
            )));

            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_sorry_players"
            )));
        }
    }

    /**
     * Dealers in VIRTUAL_DEALER_NAMES_KIARA use their own folder and archive; a null or any other
     * name uses the default pair.
     */
    private void retrieveAssetsPath(String dealer) {
        if (dealer != null && Configuration.VIRTUAL_DEALER_NAMES_KIARA.contains(dealer)) {
            longUiFolder = Configuration.VIRTUAL_LONG_UI_KIARA_FOLDER;
            longUiZip = Configuration.VIRTUAL_LONG_UI_KIARA_ZIP;
        } else {
            longUiFolder = Configuration.VIRTUAL_LONG_UI_FOLDER;
            longUiZip = Configuration.VIRTUAL_LONG_UI_ZIP;
        }
    }

    /**
     * Ignored until the table is entered. A tick above the stored maximum marks a new countdown:
     * the maximum is kept, squeezing is enabled or not, and the first squeeze card is shown if at
     * least 2 ticks remain. A pending banker third-card squeeze is retried under the same 2-tick
     * rule. At 0 or below, the state resets, all six cards open and the squeeze view hides after
     * 1000 ms. The countdown text is updated on every call.
     */
    @Override
    public void showActiondown(Message message) {
        if (!isEnteredTable) {
            return;
        }

        int ticker = message.content.get("tick").getIntValue();

        if (ticker > actionTimerMax) {
            // game just starts
            actionTimerMax = ticker;

            enableSqueeze = isEnableSqueeze();

            if (enableSqueeze && ticker >= 2) nextSqueezeCard();
        } else  if (isPendingSqueezeCard3Banker && ticker >= 2){
            enableSqueeze = isEnableSqueeze();

            if (enableSqueeze) nextSqueezeCard();
        }

        if (ticker <= 0) {
            actionTimerMax = 0;
            enableSqueeze = false;
            for (int i = 1; i <= 6; i ++) {
                openCard(i);
            }

            hideSqueezeCard(1000, true);
        }

        CommonUtils.setCountDownTimer(tvSqueezeCountDown, ticker);
    }

    /**
     * Does nothing once the game has exited. The swipe sound plays only for a covered card in a
     * started game, so reopening an open card stays silent. The player and banker holders are
     * opened even when the virtual holder has no card at that position.
     */
    @Override
    protected void revealCard(int pos) {
        if (isGameExit) return;

        if (virtualCardsHolder.exist(pos)) {
            if (isNewGameStarted && virtualCardsHolder.isCovered(pos)) {
                CommonUtils.playCardSwipeSound(0, handler);
            }

            virtualCardsHolder.open(pos);
            updateCardPoint(pos);
        }

        cardsHolderPlayer.open(pos);
        cardsHolderBanker.open(pos);
    }
}
