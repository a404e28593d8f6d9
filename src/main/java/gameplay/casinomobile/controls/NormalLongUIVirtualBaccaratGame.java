/*
 * Runs a virtual baccarat table whose dealer is a series of prerecorded mp4 clips and mp3 voice
 * lines taken from downloaded asset folders. Game callbacks such as deal, winning, losing,
 * commitSucceed, dealerLeave and dealerChanged mostly don't play media at once; they queue entries
 * on pendingDealcard or pendingAction. onVideoComplete drains one entry each time a clip ends, so
 * clips follow each other back to back. videoStatus picks the next clip from videoList and often
 * the voice list from audioList. playVideo and appendAudio do nothing until loadVideo has found
 * the dealer's assets, and the instance stays registered on the Otto bus until exit.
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

public class NormalLongUIVirtualBaccaratGame extends BaccaratGame {
    private static final String ENTER = "enter";
    private static final String EXIT = "exit";
    protected static final String SPEAK = "speak";
    protected static final String IDLE = "idle";
    private static final String MOVE = "move";
    private static final String DRAW = "draw";
    private static final String KEEP = "keep";
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String WIN4 = "win4";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";
    private static final String EMPTY = "empty";

    @Inject
    Bus mBus;

    /**
     * Maps a status key to clip base names; playVideo picks one at random and appends ".mp4". WIN4
     * is mapped to the "win5" clip.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    /**
     * Maps a status key to voice line names. The DRAW list is read by card position, and the other
     * lists are read at a random index.
     */
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * Set by commitSucceed and cleared by startBet; while true, dealCard reveals every card and
     * recalculates both counters before placing the next card.
     */
    private Boolean resultCommitted = false;
    private String lastVideoStatus = "";
    private Boolean isNewShoe = false;
    /**
     * True while an audio-only queue entry plays, so onSoundCompletion leaves the SPEAK clip
     * running instead of returning to IDLE.
     */
    protected Boolean isholdOnAudio = false;
    /**
     * Set when a stand-on announcement is queued after the fourth card. It stretches the delays in
     * winning, losing and commitSucceed by two seconds so the extra audio fits.
     */
    private Boolean hasStand = false;

    /**
     * Current clip key. onVideoComplete, tick and onSoundCompletion read it to choose or change
     * the next clip.
     */
    protected String videoStatus = IDLE;
    /**
     * Queue of DealMessages; an entry with pos -1 is audio-only and carries a file name in its
     * card field.
     */
    private ArrayList<DealMessage> pendingDealcard;
    /**
     * Queue of WIN, LOSE, KEEP, EXIT and ENTER actions, run one per clip end once no deal entries
     * remain.
     */
    private ArrayList<String> pendingAction;
    private String dealerName;
    /**
     * Text from winning. It is shown as a toast when the WIN action runs and also allows the
     * fourth win variant.
     */
    private String winMessage;
    private boolean isAssetReady = false;
    /**
     * Suppresses the welcome line after a dealer change or once a download of the other dealer has
     * been started.
     */
    private boolean shouldNotWelcome = false;

    //normal virtual game
    private boolean isNextAssetReady = false;//Is the asset of another dealer downloaded
    /**
     * These two segments are concatenated after the asset folder to form the base directory;
     * retrieveAssetsPath switches them per dealer.
     */
    protected String longUiFolder = Configuration.VIRTUAL_LONG_UI_FOLDER;
    protected String longUiZip = Configuration.VIRTUAL_LONG_UI_ZIP;

    protected VirtualCardsHolder virtualCardsHolder;

    public NormalLongUIVirtualBaccaratGame(Context context, int id) {
        super(context, id);
        ((BaseActivity) context).inject(this);
        mBus.register(this);

        videoList = new Hashtable<String, ArrayList<String>>();
        videoList.put(SPEAK, new ArrayList<String>(Arrays.asList("video_talking_loop")));
        videoList.put(MOVE, new ArrayList<String>(Arrays.asList("video_adjust_bra", "video_adjust_cardbox", "video_between2", "video_kiss", "video_tap_finger", "video_touch_hair", "video_look_right")));
        videoList.put(IDLE, new ArrayList<String>(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList<String>(Arrays.asList("video_draw_card")));
        videoList.put(KEEP, new ArrayList<String>(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList<String>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<String>(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList<String>(Arrays.asList("video_you_win3")));
        videoList.put(WIN4, new ArrayList<String>(Arrays.asList("video_you_win5")));
        videoList.put(LOSE, new ArrayList<String>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<String>(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<String>(Arrays.asList("video_you_lose3")));
        videoList.put(ENTER, new ArrayList<String>(Arrays.asList("video_enter")));
        videoList.put(EXIT, new ArrayList<String>(Arrays.asList("video_exit")));
        videoList.put(EMPTY, new ArrayList<String>(Arrays.asList("video_empty_seat")));

        audioList = new Hashtable<String, ArrayList<String>>();
        audioList.put(SPEAK, new ArrayList<String>(Arrays.asList("sfx_virtual_speak_baccarat_game_of_luck", "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend",
                "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_nothing_beats_the_thrill",
                "sfx_virtual_speak_side_bets", "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_you_are_on_good_streak")));

        audioList.put(DRAW, new ArrayList<String>(Arrays.asList("sfx_virtual_deal_player_first_card", "sfx_virtual_deal_banker_first_card", "sfx_virtual_deal_player_second_card",
                "sfx_virtual_deal_banker_second_card", "sfx_virtual_deal_player_third_card", "sfx_virtual_deal_banker_third_card")));

        // Chinese builds use different reward line sets from all other languages.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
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
        // The cast requires the layout's cards holder to be a VirtualCardsHolder; the point
        // counters and video are driven together with it.
        virtualCardsHolder = (VirtualCardsHolder) cardsHolder;
        //used for display the series of pointcounter and video

        pendingDealcard = new ArrayList<DealMessage>();
        pendingAction = new ArrayList<String>();
        winMessage = "";
    }

    /**
     * Consumes the head of pendingDealcard. An audio-only entry switches to the talking clip and
     * holds the audio. A card entry plays the draw clip, places the card with a 1500 ms delay on
     * every holder and counter, and queues its call-out.
     */
    private void dealCard() {
        if (pendingDealcard.size() <= 0) {
            return;
        }
        DealMessage msg = pendingDealcard.get(0);
        pendingDealcard.remove(0);

        if (msg.pos == -1) {
            this.videoStatus = SPEAK;
            playVideo();
            appendAudio(msg.card);
            isholdOnAudio = true;
            return;
        } else {
            // Once the result is committed, remaining cards are revealed so the table matches the
            // result.
            if (this.resultCommitted) {
                virtualCardsHolder.showAllCards();
                bankerCounter.recalculate();
                playerCounter.recalculate();
            }
        }

        isholdOnAudio = false;
        videoStatus = DRAW;
        playVideo();

        //Include the user's display animation at the same time to ensure that the animation is consistent
        getPointCounter(msg.pos).placeWithDelay(msg.pos, getCardValue(new Card(msg.card)), 1500);
        virtualCardsHolder.placeWithDelay(msg.pos, msg.card, 1500);

        cardsHolderPlayer.placeWithDelay(msg.pos, msg.card, 1500);
        cardsHolderBanker.placeWithDelay(msg.pos, msg.card, 1500);

        // Positions run 1 to 6, so pos - 1 indexes the DRAW list: pos 1 gives the player first
        // card line, pos 2 the banker first card line, and pos 6 the banker third card line. An
        // index past the list gives null, and appendAudio skips it.
        String audio = getAudioFilename(videoStatus, msg.pos - 1);
        appendAudio(audio);

        // After the fourth card both hands have two cards. Example: player 6 and banker 5 meet the
        // first rule, so a player stand-on announcement and its point line are queued.
        if (msg.pos == 4) {
            int playerPoint = playerCounter.getPoint();
            int bankerPoint = bankerCounter.getPoint();
            //stand on play
            if ((playerPoint == 6 || playerPoint == 7) && bankerPoint < 6) {
                hasStand = true;
                audio = playerPoint == 6 ? "sfx_virtual_point6" : "sfx_virtual_point7";
                // Both inserts go to the front, so the second one, the stand-on line, plays first
                // and the point line plays right after it.
                pendingDealcard.add(0, setDealAudio(audio));
                pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_player_stand_on"));
            } else if (bankerPoint == 7 && playerPoint < 6) {
                hasStand = true;
                audio = "sfx_virtual_point7";
                pendingDealcard.add(0, setDealAudio(audio));
                pendingDealcard.add(0, setDealAudio("sfx_virtual_deal_banker_stand_on"));
            }
        }
    }

    /**
     * Starts the keep clip after 350 ms and covers and clears card positions 1 to 6; in landscape
     * the counters' text is also reset.
     */
    private void keepCards() {
        videoStatus = KEEP;
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideo();
            }
        }, 350);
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
     * Rebuilds the voice lists for the current dealerName. Non-Chinese builds with a dealer in the
     * KIARA name set get larger lists, including one extra speak line. Chinese builds use the same
     * lists as the constructor.
     */
    private void reInitAudioFiles() {
        //Reacquire the audio of the dealer
        audioList.put(SPEAK, new ArrayList<String>(Arrays.asList("sfx_virtual_speak_baccarat_game_of_luck", "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend",
                "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_nothing_beats_the_thrill",
                "sfx_virtual_speak_side_bets", "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_you_are_on_good_streak")));
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky")));
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_ohhh_come_on")));
        } else {
            if (dealerName != null && Configuration.VIRTUAL_DEALER_NAMES_KIARA.contains(dealerName)) {
                audioList.put(SPEAK, new ArrayList<String>(Arrays.asList("sfx_virtual_speak_baccarat_game_of_luck", "sfx_virtual_speak_cannot_makeup_your_mind", "sfx_virtual_speak_check_out_trend",
                        "sfx_virtual_speak_fortune_awaits", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_nothing_beats_the_thrill", "sfx_virtual_speak_side_bets",
                        "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_you_are_on_good_streak", "sfx_virtual_speak_having_good_day")));

                audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky", "sfx_virtual_reward_unbelievable", "sfx_virtual_reward_yes_you_win", "sfx_virtual_reward_perfect", "sfx_virtual_reward_fantastic", "sfx_virtual_reward_good_streak_here")));
                audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_you_are_amazing", "sfx_virtual_reward_ok_not_bad", "sfx_virtual_reward_yes_hurray", "sfx_virtual_reward_on_good_form")));
                audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend", "sfx_virtual_reward_back_to_back", "sfx_virtual_reward_what_an_expert", "sfx_virtual_reward_youre_lucky_star")));
                audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_ohhh_come_on", "sfx_virtual_reward_there_is_always_nexttime")));
                audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_try_again_luck_is_with_you", "sfx_virtual_reward_impossible_to_win_everygame", "sfx_virtual_reward_its_ok_i_hope", "sfx_virtual_reward_wait_and_be_patient", "sfx_virtual_reward_dont_worry_and_stretch")));
                audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_players", "sfx_virtual_reward_do_not_worry_about_it")));
            } else {
                audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_good_call", "sfx_virtual_reward_you_are_pro", "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky")));
                audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill")));
                audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
                audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_ohhh_come_on")));
                audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_try_again_luck_is_with_you")));
                audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_players")));
            }
        }
    }

    /**
     * Use different audio and video resources for different dealers
     *
     * @param dealer Dealer Name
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
     * Wraps an audio file name as a pos -1 DealMessage so it queues in order with cards and is
     * played by dealCard.
     */
    private DealMessage setDealAudio(String audio) {
        DealMessage msg = new DealMessage();
        msg.card = audio;
        msg.pos = -1;
        return msg;
    }

    /**
     * Runs the head of pendingAction; with an empty queue it only replays the clip for the current
     * status.
     */
    private void startPendingAction() {
        if (pendingAction.size() <= 0) {
            playVideo();
            return;
        }
        String action = pendingAction.get(0);
        pendingAction.remove(0);

        // The variant number is 1 to 3 without a win message and 1 to 4 with one, and 1 maps to
        // the bare key. Example: LOSE with nextInt giving 2 becomes 3, so "lose3". "lose4" has no
        // clip, so playVideo falls back to IDLE, and audioList has no list for it, so no line
        // plays.
        if (action.equals(WIN) || action.equals(LOSE)) {
            Random random = new Random();
            int result = 0;
            if (winMessage.equals("")) {
                result = random.nextInt(3);
            } else {
                showToast(winMessage);
                winMessage = "";
                result = random.nextInt(4);
            }
            result++;
            videoStatus = action + (result > 1 ? result : "");
            playVideo();
            playRandomAudio(videoStatus);
        } else if (action.equals(KEEP)) {
            if (isNewShoe) {
                isNewShoe = false;
            }
            keepCards();
        } else if (action.equals(EXIT)) {
            videoStatus = EXIT;
            playVideo();
            appendAudio("sfx_virtual_info_dealer_change");
        } else if (action.equals(ENTER)) {
            videoStatus = ENTER;
            // The ENTER action reloads assets for the stored dealer, and loadVideo then starts the
            // matching clip.
            loadDealer(dealerName);
        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        // The video is drawn 10% wider in this layout.
        videoScaleWidth = 1.1f;
        cardsHolder.setupRotate(true);
    }

    //Queue the audio only when the assets are ready and the good road is not showing
    protected void appendAudio(String fileName) {
        // A null name is skipped, which covers the case where getAudioFilename found no entry.
        if (isAssetReady && fileName != null && !Configuration.isGoodRoadShowing()) {
            SoundManager.appendWithUrl(getFilePath(fileName));
        }
    }

    /**
     * KEEP is queued 4 seconds after the commit, or 6 seconds when a stand-on call lengthened the
     * hand, so the cards stay visible during the result clips.
     */
    @Override
    public void commitSucceed(GameResult gameResult) {
        super.commitSucceed(gameResult);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, hasStand ? 6000 : 4000);

        resultCommitted = true;
    }

    @Override
    public void deal(final DealMessage msg) {
        //Play animation and sound when the assets are loaded, or back to the no-animation state
        if (isAssetReady) {
            // Cards are queued after 500 ms and played when the current clip ends. Messages that
            // arrive after the game has exited are dropped.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isGameExit)
                        return;
                    pendingDealcard.add(msg);
                }
            }, 500);
        } else {
            // Without assets the card is placed at once with no animation.
            dealFromCards(msg);
        }
    }

    @Override
    public void dealFromCards(DealMessage data) {
        //Update data but do not add animations
        getPointCounter(data.pos).place(data.pos, getCardValue(new Card(data.card)), false);
        virtualCardsHolder.place(data.pos, data.card, false);
        cardsHolderPlayer.place(data.pos, data.card, false);
        cardsHolderBanker.place(data.pos, data.card, false);
        // The swipe sound only plays for a game started in this session.
        if (isNewGameStarted) {
            CommonUtils.playCardSwipeSound(0, handler);
        }
    }

    @Override
    public void dealerChanged(String dealerName) {
        this.shouldNotWelcome = true;
        this.dealerName = dealerName;
        // When actions are already waiting, the new dealer is loaded at once. loadVideo then
        // clears both queues, so those waiting actions are lost. Otherwise ENTER waits for the
        // next clip end.
        if (pendingAction.size() > 0) {
            videoStatus = ENTER;
            loadDealer(this.dealerName);
        } else {
            pendingAction.add(ENTER);
        }
    }

    @Override
    public void dealerLeave() {
        pendingAction.add(EXIT);
    }

    @Override
    public void enter() {
        super.enter();
    }

    @Override
    public void exit() {
        super.exit();
        mBus.unregister(this);
    }

    /**
     * Returns null for an unknown key or an index past the end of the list, for example DRAW with
     * index 6.
     */
    protected String getAudioFilename(String key, int index) {
        ArrayList<String> files = audioList.get(key);
        if (files != null && index < files.size()) {
            return files.get(index);
        }
        return null;
    }

    protected String getFilePath(String fileName) {
        // Resulting path: asset folder + folder + zip + "/zh" or "/en" + "/" + name + ".mp3".
        // Videos use the same base directory without the language segment.
        String lang = getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
        String baseDir = Configuration.assetFolder(getContext()).getPath() + this.longUiFolder + this.longUiZip;
        return baseDir + lang + "/" + fileName + ".mp3";
    }

    @Override
    public void loadDealer(String dealer) {
        this.dealerName = dealer;
        loadVideo();
    }

    @Override
    protected void loadVideo() {
        // Checks the assets of the current dealer and also of the other dealer, LISA or KIARA, so
        // the other dealer's assets can be downloaded in the background.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, dealerName);
        if (dealerName != null)
            isNextAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, Configuration.VIRTUAL_DEALER_NAMES_LISA.contains(dealerName) ? Configuration.VIRTUAL_DEALER_KIARA : Configuration.VIRTUAL_DEALER_LISA);

        if (isAssetReady) {
            // Queued deals and actions belong to the previous clip set and are discarded.
            if (pendingDealcard != null && pendingAction != null) {
                pendingDealcard.clear();
                pendingAction.clear();
            }

            // This listener is what keeps the queue draining; without it onVideoComplete would
            // never run.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onVideoComplete();
                }
            });

            // The voice lists are rebuilt and the folders switched before playVideo, so the first
            // clip already comes from the right dealer's folder.
            reInitAudioFiles();
            retrieveAssetsPath(dealerName);
            playVideo();

            // The welcome line plays only for a table other than the last one entered and only
            // when no dealer change is in progress.
            if (mPlayer.lastEnterTableID != gameInfo.tableId && !shouldNotWelcome)
                appendAudio("sfx_virtual_info_welcome");

            if (dealerName != null && !isNextAssetReady) {
                // The last argument is true here and false for the current dealer's own download
                // below.
                shouldNotWelcome = true;
                videoPlayer.downloadAsset(gameInfo.tableId, mBus, Configuration.VIRTUAL_DEALER_NAMES_LISA.contains(dealerName) ? Configuration.VIRTUAL_DEALER_KIARA : Configuration.VIRTUAL_DEALER_LISA, true);
            }
        } else {//In the absence of resources, download the dealer's assets
            // Until the download completes, isAssetReady stays false, so media calls are no-ops
            // and deals go through dealFromCards.
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, dealerName, false);
        }
    }

    @Override
    public void losing() {
        // A losing round clears any earlier win text so no toast appears later.
        winMessage = "";
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, hasStand ? 4000 : 2000);
    }

    @Override
    public void newShoe() {
        super.newShoe();
        isNewShoe = true;
        appendAudio("sfx_virtual_info_new_shoe");
    }

    /**
     * Fires when a queued sound ends. The talking clip drops to idle only when no audio-only queue
     * entry is holding it.
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion soundCompletion) {
        if (isholdOnAudio)
            return;
        if (this.videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Called each time a clip ends. Deal entries take priority over actions. Otherwise the status
     * settles: SPEAK stays while sound plays, EXIT and EMPTY lead to the empty-seat clip, and
     * anything else becomes IDLE.
     */
    protected void onVideoComplete() {
        lastVideoStatus = this.videoStatus;
        if (pendingDealcard.size() > 0) {
            dealCard();
            return;
        }

        if (pendingAction.size() > 0) {
            this.startPendingAction();
            return;
        }
        if (this.videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying()) {
                videoStatus = IDLE;
            }
        } else if (videoStatus.equals(EXIT) || videoStatus.equals(EMPTY)) {
            videoStatus = EMPTY;
        } else {
            videoStatus = IDLE;
        }
        // If the status has not changed, the same clip is replayed instead of choosing a new
        // random file.
        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        } else {
            playVideo();
        }
    }

    /**
     * The index is drawn from the list under key but read through videoStatus; every caller passes
     * videoStatus, so they match.
     */
    protected void playRandomAudio(String key) {
        ArrayList<String> files = audioList.get(key);
        if (files != null) {
            Random random = new Random();
            int index = random.nextInt(files.size());
            String audio = getAudioFilename(videoStatus, index);
            appendAudio(audio);
        }
    }

    protected void playVideo() {
        // An unknown status, such as "lose4", falls back to the idle clips.
        if (videoPlayer == null || !isAssetReady)
            return;
        ArrayList<String> list = videoList.get(videoStatus);
        if (list == null) {
            list = videoList.get(IDLE);
        }
        Random random = new Random();
        String file = list.get(random.nextInt(list.size())) + ".mp4";
        String baseDir = Configuration.assetFolder(getContext()).getPath() + longUiFolder + longUiZip;
        String videoPath = baseDir + "/" + file;
        videoPlayer.playWithoutLoader(videoPath);
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    protected void setupBetAreaFullWidthLandscape() {
        // A non-zero return is the bet area height in pixels. It is used for the background and
        // the spacers, and 70% of it is subtracted from the video height.
        int betAreaStatus = scaleBetAreaFullWidth(0);
        if (betAreaStatus != 0) {
            ImageView background = (ImageView) findViewById(R.id.table_background_placeholder);
            if (background != null) {
                RelativeLayout.LayoutParams bg_lp = (RelativeLayout.LayoutParams) background.getLayoutParams();
                bg_lp.height = betAreaStatus;
                background.setLayoutParams(bg_lp);
            }

            ImageView videoSpaceView = (ImageView) findViewById(R.id.video_player_bottom_space);
            if (videoSpaceView != null && betAreaSpace != null) {
                RelativeLayout.LayoutParams betAreaSpaceParams = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
                betAreaSpaceParams.height = betAreaStatus;
                betAreaSpace.setLayoutParams(betAreaSpaceParams);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoSpaceView.getLayoutParams();
                layoutParams.height = (int) (betAreaStatus * .7f);
                videoSpaceView.setLayoutParams(layoutParams);
            }

            LinearLayout lv = (LinearLayout) findViewById(R.id.container);
            if (lv != null) {
                int left = 0;
                int width = lv.getWidth();
                int height = (int) (lv.getHeight() - betAreaStatus * 0.7f);
                // keep the video at most twice as wide as high and center it horizontally
                if (width > (height * 2)) {
                    width = height * 2;
                    left = (lv.getWidth() - width) / 2;
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                lp.leftMargin = left;
                videoPlayer.setLayoutParams(lp);
            }

            virtualCardsHolder.setup((int) (getHeight() - betAreaStatus * 0.7f));
        }
    }

    @Override
    protected void setupPortraitLayout() {
        int topHeight = summary.getHeight() +
                trendsPanel.getHeight() +
                getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);
        if (Configuration.isLongHeightScreen(getContext())) {
            topHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // The video height is 0.6875 of the view width, for example 742 px for 1080; the bet area
        // gets what remains below it.
        int videoFullHeight = (int) (getWidth() * 0.6875f);
        int betAreaHeight = getHeight() - (topHeight + videoFullHeight);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        lp.height = videoFullHeight;
        Space space = (Space) findViewById(R.id.video_placeholder_port);
        if (space != null) {
            space.setLayoutParams(lp);
        }
        // The viewport is twice the video height wide, for example 1484 px for a 742 px height.
        int videoWidth = videoFullHeight * 2;
        videoPlayer.setViewport((0), 0, videoWidth, videoFullHeight);
        videoPlayer.setLayoutParams(lp);

        lp = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        lp.height = videoFullHeight;

        cardsPanel.setLayoutParams(lp);
        virtualCardsHolder.setup(videoFullHeight, 3);
        scaleBetAreaFullWidth(betAreaHeight);
    }

    @Override
    public void showNotice(Message wsmsg) {
        super.showNotice(wsmsg);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void startBet() {
        super.startBet();
        // Clears the per-round flags so the next hand uses the normal delays and does not reveal
        // cards early.
        hasStand = resultCommitted = false;
    }

    @Override
    public void tick(int countdown) {
        super.tick(countdown);
        // At 9 seconds left the dealer starts talking unless a sound is playing. On a new shoe the
        // talk is delayed 1 second instead of skipped, so the new shoe line can finish first.
        if (countdown == 9) {
            //Start with random audio
            isholdOnAudio = false;
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            } else {
                if (isNewShoe) {
                    this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            videoStatus = SPEAK;
                            playVideo();
                            playRandomAudio(videoStatus);
                        }
                    }, 1000);
                }
            }
        } else if (countdown == 3 && this.videoStatus.equals(IDLE)) {
            videoStatus = MOVE;
            playVideo();
        }
    }

    @Override
    protected void toggleVideo(boolean closeVideo) {
        videoPlayer.setVisibility(View.VISIBLE);

        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();
        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void winning(final String message) {
        winMessage = message;
        // WIN is queued after 2 seconds, or 4 seconds after a stand-on call.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAssetReady) {
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    NormalLongUIVirtualBaccaratGame.super.winning(message);
                }
            }
        }, hasStand ? 4000 : 2000);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_normal_long_ui_baccarat;
    }
}
