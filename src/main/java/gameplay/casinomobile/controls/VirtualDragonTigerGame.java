/*
 * Runs a Dragon Tiger table hosted by a dealer video. It plays a clip and queued voice lines for
 * each stage of a round, picked at random from lists keyed by stage and language. Deals, wins,
 * losses and result commits are not acted on at once; they are queued after a short delay. Each
 * time a clip ends, onVideoComplete takes the next queued deal, then the next queued action, and
 * otherwise settles back to idle. videoStatus is the shared key that selects both clip and audio.
 * Without the asset bundle, media is skipped and deals and wins fall back to the inherited
 * immediate display.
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

public class VirtualDragonTigerGame extends DragonTigerGame {
    /**
     * Keys shared by videoList and audioList; videoStatus always holds one of them, and playVideo
     * falls back to IDLE for a key with no clip list.
     */
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String LOSE3 = "lose3";
    private static final String DRAW = "draw";
    private static final String MOVE = "move";

    protected static final String IDLE = "idle";
    protected static final String SPEAK = "speak";
    /**
     * Current dealer state; it picks the next clip in playVideo and the audio list in
     * playRandomAudio, and a clip is replayed rather than re-picked when it is unchanged after a
     * clip ends.
     */
    protected String videoStatus = IDLE;

    private static final String WELCOME = "welcome";
    private static final String KEEP = "keep";
    private static final String WIN = "win";

    /**
     * Set once a result is committed and cleared at the start of betting, so the first card of the
     * next round first shows all cards and recalculates both counters.
     */
    private Boolean resultCommitted = false;
    private String lastVideoStatus = "";
    /**
     * Set by newShoe and cleared when the next KEEP action runs; while set, the tick at delta 9
     * still schedules a speech even if a sound is playing.
     */
    private Boolean isNewShoe = false;

    /**
     * While true, the end of a sound does not send the speak clip back to idle; dealCard sets it
     * for a speech message and clears it for a real card, and tick clears it at delta 9.
     */
    protected Boolean isHoldOnAudio = false;

    /**
     * Result of the asset check in loadVideo; while false, playVideo and appendAudio do nothing
     * and deal and winning take their non-video paths.
     */
    private boolean isAssetReady = false;

    private Hashtable<String, ArrayList<String>> videoList;
    private Hashtable<String, ArrayList<String>> audioList;

    @Inject
    Bus mBus;

    protected VirtualCardsHolder virtualCardsHolder;
    /**
     * FIFO queues drained one entry per finished clip, so cards and reactions appear in step with
     * the dealer video rather than when the server events arrive.
     */
    private ArrayList<DealMessage> pendingDealcard;
    private ArrayList<String> pendingAction;

    public VirtualDragonTigerGame(Context context, int key) {
        super(context, key);
        ((BaseActivity) context).inject(this);
        // Registration lets onSoundCompletion receive sound-completion events; exit unregisters
        // it.
        mBus.register(this);

        videoList = new Hashtable<>();
        videoList.put(WELCOME, new ArrayList<>(Arrays.asList(
                "video_welcome"
        )));

        videoList.put(SPEAK, new ArrayList<>(Arrays.asList(
                "video_greeting"
        )));

        videoList.put(MOVE, new ArrayList<>(Arrays.asList(
                "video_adjust_bra",
                "video_adjust_cardbox",
                "video_cute_nod_head",
                "video_look_right",
                "video_tap_finger",
                "video_tie_hair",
                "video_touch_hair"
        )));

        videoList.put(IDLE, new ArrayList<>(Arrays.asList(
                "video_idle"
        )));

        videoList.put(DRAW, new ArrayList<>(Arrays.asList(
                "video_draw_card"
        )));

        videoList.put(KEEP, new ArrayList<>(Arrays.asList(
                "video_keep_card"
        )));

        videoList.put(WIN, new ArrayList<>(Arrays.asList(
                "video_you_win"
        )));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList(
                "video_you_win2"
        )));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList(
                "video_you_win3"
        )));

        videoList.put(LOSE, new ArrayList<>(Arrays.asList(
                "video_you_lose"
        )));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList(
                "video_you_lose2"
        )));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList(
                "video_you_lose3"
        )));

        audioList = new Hashtable<>();
        audioList.put(WELCOME, new ArrayList<>(Arrays.asList(
                "sfx_virtual_info_welcome"
        )));

        audioList.put(DRAW, new ArrayList<>(Arrays.asList(
                "sfx_virtual_deal_dragon_card",
                "sfx_virtual_deal_tiger_card"
        )));

        // The same language resource also selects the audio folder in getFilePath, so these name
        // lists must match the files in that folder.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_speak_can_not_make_up_your_mind",
                    "sfx_virtual_speak_check_out_our_full",
                    "sfx_virtual_speak_good_luck_players",
                    "sfx_virtual_speak_good_trend_is_coming",
                    "sfx_virtual_speak_i_am_having_a_good_day",
                    "sfx_virtual_speak_the_fortune_awaits",
                    "sfx_virtual_speak_try_the_side_bets",
                    "sfx_virtual_speak_what_is_your_favourite_number",
                    "sfx_virtual_speak_you_are_on_good_streak"
            )));

            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_fantastic",
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_lucky",
                    "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_perfect",
                    "sfx_virtual_reward_you_are_a_pro",
                    "sfx_virtual_reward_i_am_your_lucky_star",
                    "sfx_virtual_reward_wow_you_are_on_good_form",
                    "sfx_virtual_reward_yes_you_win"
            )));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations"
            )));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_what_an_expert"
            )));

            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_try_again_luck_is_with_you"
            )));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_worry_and_stretch",
                    "sfx_virtual_reward_its_oki_hope",
                    "sfx_virtual_reward_wait_and_be_patient",
                    "sfx_virtual_reward_sorry_better_luck_next_time"
            )));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_ohhh_come_on",
                    "sfx_virtual_reward_sorry_players"
            )));
        } else {
            audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_speak_can_not_make_up_your_mind",
                    "sfx_virtual_speak_check_out_our_full",
                    "sfx_virtual_speak_good_luck_players",
                    "sfx_virtual_speak_good_trend_is_coming",
                    "sfx_virtual_speak_i_am_having_a_good_day",
                    "sfx_virtual_speak_the_fortune_awaits",
                    "sfx_virtual_speak_try_the_side_bets",
                    "sfx_virtual_speak_what_is_your_favourite_number",
                    "sfx_virtual_speak_you_are_on_good_streak",
                    "sfx_virtual_speak_dragon_tiger_is_a_simple_game",
                    "sfx_virtual_speak_get_ready_for_the_dragon_tiger"
            )));

            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_fantastic",
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_perfect",
                    "sfx_virtual_reward_you_are_a_pro",
                    "sfx_virtual_reward_yes_you_win"
            )));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations",
                    "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_wow_you_are_on_good_form"
            )));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_i_am_your_lucky_star",
                    "sfx_virtual_reward_what_an_expert"
            )));

            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ohhh_come_on",
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_dont_lose_your_heart"
            )));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_try_again_luck_is_with_you",
                    "sfx_virtual_reward_sorry_better_luck_next_time",
                    "sfx_virtual_reward_dont_worry_and_stretch",
                    "sfx_virtual_reward_its_oki_hope",
                    "sfx_virtual_reward_wait_and_be_patient"
            )));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_sorry_players"
            )));
        }

        // The inherited cards holder is expected to be a VirtualCardsHolder here; any other type
        // fails this cast during construction.
        virtualCardsHolder = (VirtualCardsHolder)cardsHolder;
        pendingDealcard = new ArrayList<>();
        pendingAction = new ArrayList<>();
    }

    /**
     * Takes the oldest queued deal. A position of -1 is not a card: its card field is used as an
     * audio file name and played with the speak clip, holding the speech state until the next card
     * or tick. For a real card the draw clip plays, and the card, counter and both side holders
     * are placed after 1500 ms. The draw audio index is pos - 1, so position 1 plays the dragon
     * line and position 2 the tiger line.
     */
    private void dealCard() {
        if (pendingDealcard.size() <= 0) return;
        DealMessage msg = pendingDealcard.get(0);
        pendingDealcard.remove(0);
        if (msg.pos == -1) {
            videoStatus = SPEAK;
            playVideo();
            appendAudio(msg.card);
            isHoldOnAudio = true;
            return;
        }
        // The result of the last round was committed, so every card is shown and both counters
        // recalculated before the new card arrives.
        if (resultCommitted) {
            virtualCardsHolder.showAllCards();
            dragonCounter.recalculate();
            tigerCounter.recalculate();
        }
        isHoldOnAudio = false;
        videoStatus = DRAW;
        playVideo();
        getPointCounter(msg.pos).placeWithDelay(msg.pos, (new Card(msg.card)).getValue(), 1500);
        virtualCardsHolder.placeWithDelay(msg.pos, msg.card, 1500);
        cardsHolderDragon.placeWithDelay(msg.pos, msg.card,1500);
        cardsHolderTiger.placeWithDelay(msg.pos, msg.card,1500);
        appendAudio(getAudioFilename(videoStatus, msg.pos - 1));
    }

    /**
     * Plays the keep clip and covers and keeps the cards at positions 1 and 2.
     */
    private void keepCards() {
        videoStatus = KEEP;
        playVideo();
        if (virtualCardsHolder != null)
        {
            for (int i = 1; i <= 2; i++) {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }

        // In landscape the counters' text is cleared so the totals of the kept cards do not stay
        // on screen.
        if (Configuration.landscapeOrientation()) {
            dragonCounter.resetTextOnly();
            tigerCounter.resetTextOnly();
        }
    }

    /**
     * With nothing queued the current state's clip plays again. WIN and LOSE show any stored win
     * message once, then pick a variant and its audio. KEEP ends the new-shoe state and keeps the
     * cards. Any other queued key is dropped with no effect.
     */
    private void startPendingAction() {
        if (pendingAction.size() <= 0) {
            playVideo();
            return;
        }
        String videoKey = pendingAction.get(0);
        pendingAction.remove(0);
        if (videoKey.equals(WIN) || videoKey.equals(LOSE)) {
            if (!winMessage.equals("")) {
                showToast(winMessage);
                winMessage = "";
            }

            // Picks e.g. "win", "win2" or "win3"
            int randomNumber = new Random().nextInt(3) + 1;
            videoStatus =  videoKey + (randomNumber > 1 ? randomNumber: "");
            playVideo();

            // Uses the variant key, so the voice line matches the clip, for example one of the
            // WIN2 lines after the "win2" clip.
            playRandomAudio(videoStatus);
            return;
        }
        if (videoKey.equals(KEEP))
        {
            if (isNewShoe)
                isNewShoe = false;
            keepCards();
        }
    }

    @Override
    public void exit() {
        super.exit();
        mBus.unregister(this);
    }

    /**
     * Returns null when the key has no audio list or pos is past its end; appendAudio ignores
     * null, so such calls are silent. For example DRAW with pos 2 returns null because that list
     * has two entries.
     */
    protected String getAudioFilename(String videoKey, int pos) {
        ArrayList<String> files = audioList.get(videoKey);
        if (files != null && pos < files.size())
            return files.get(pos);
        return null;
    }

    /**
     * Queues rather than plays, so several lines in a row sound one after another. Nothing is
     * queued before assets are ready or while the good road is showing.
     */
    protected void appendAudio(String name) {
        if (!isAssetReady || name == null || Configuration.isGoodRoadShowing())
            return;

        SoundManager.appendWithUrl(getFilePath(name));
    }

    /**
     * Picks an index within the list for videoKey and looks the name up under videoStatus; every
     * caller passes videoStatus, so both refer to the same list.
     */
    protected void playRandomAudio(String videoKey) {
        ArrayList<String> files = audioList.get(videoKey);
        if (files != null) {
            int r = new Random().nextInt(files.size());
            appendAudio(getAudioFilename(videoStatus, r));
        }
    }

    /**
     * Builds the audio path from the asset folder plus the table's folder and zip names, then the
     * language folder; for example "sfx_virtual_info_welcome" in English ends in
     * "/en/sfx_virtual_info_welcome.mp3".
     */
    protected String getFilePath(String name) {

        String languageFolder;

        if (getResources().getString(R.string.language).equals("zh-cn")) {
            languageFolder = "/zh";
        } else {
            languageFolder = "/en";
        }

        String virtualAssetBaseFolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_DRAGON_TIGER_FOLDER + Configuration.VIRTUAL_DRAGON_TIGER_ZIP ;

        return virtualAssetBaseFolder + languageFolder + "/" + name + ".mp3";
    }

    /**
     * Picks a random clip for the current state; for example MOVE picks one of seven gestures.
     * Clips share one folder for all languages, unlike audio.
     */
    protected void playVideo() {
        if (videoPlayer == null || !isAssetReady) return;

        ArrayList<String> files = videoList.get(videoStatus);
        if (files == null) files = videoList.get(IDLE);

        String filename = files.get(new Random().nextInt(files.size())) + ".mp4";
        String virtualAssetBaseFolder = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_DRAGON_TIGER_FOLDER + Configuration.VIRTUAL_DRAGON_TIGER_ZIP ;
        String filepath = virtualAssetBaseFolder + "/" + filename;

        // Each clip's completion calls onVideoComplete through the listener set in loadVideo,
        // which keeps this sequence going.
        videoPlayer.playWithoutLoader(filepath);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_dragontiger;
    }

    @Override
    public void enter() {
        super.enter();
        // Asset readiness is checked on every entry to the table, not only at construction.
        loadVideo();
    }

    /**
     * At delta 9 the hold is released and the dealer speaks at once if no sound is queued; during
     * a new shoe she speaks one second later even if a sound is still playing. At delta 3 an idle
     * dealer makes a random gesture.
     */
    @Override
    public void tick(int delta) {
        super.tick(delta);
        if (delta == 9) {
            isHoldOnAudio = false;
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
            else if (isNewShoe) {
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
        else if (delta == 3) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    protected void loadVideo() {
        // The check result gates all media in this class until the next call.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);
        if (isAssetReady) {
            // Queued deals and actions from before the check are dropped. The null test skips this
            // when the lists have not been created yet.
            if (pendingDealcard != null && pendingAction != null) {
                pendingDealcard.clear();
                pendingAction.clear();
            }
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onVideoComplete();
                }
            });

            // Starts the current state's clip; on a table other than the last one entered this is
            // replaced at once by the welcome clip and greeting.
            playVideo();

            if (mPlayer.lastEnterTableID != gameInfo.tableId) {
                videoStatus = WELCOME;
                playVideo();
                appendAudio("sfx_virtual_info_welcome");
            }
        }
        else {
            // Without assets the bundle is requested for this table and the bus is passed along;
            // isAssetReady stays false until loadVideo runs again.
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
        }
    }

    /**
     * Queued deals take priority over queued actions, so every pending card is shown before a win,
     * loss or keep clip. With both queues empty, a speak state stays while a sound still plays, so
     * the speak clip repeats until the voice ends; any other state returns to idle. An unchanged
     * state replays the same clip instead of picking a new one.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;
        if (pendingDealcard.size() > 0) {
            dealCard();
            return;
        }
        if (pendingAction.size() > 0) {
            startPendingAction();
            return;
        }
        if (videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying())
                videoStatus = IDLE;
        }
        else
            videoStatus = IDLE;

        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        } else {
            playVideo();
        }
    }

    @Override
    protected void toggleVideo(boolean force) {
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion evt) {
        if (isHoldOnAudio) return;
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Label from the last win, shown as a toast when the win clip starts; losing clears it so a
     * loss shows nothing.
     */
    private String winMessage = "";

    @Override
    public void winning(final String laber) {
        winMessage = laber;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAssetReady) {
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    VirtualDragonTigerGame.super.winning(laber);
                }
            }
        }, 2000);
    }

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
    public void startBet() {
        super.startBet();
        resultCommitted = false;
    }

    @Override
    public void commitSucceed(GameResult gr) {
        super.commitSucceed(gr);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(KEEP);
            }
        }, 3000);
        resultCommitted = true;
    }

    @Override
    public void newShoe() {
        super.newShoe();
        // The flag lasts until the next KEEP action and makes the delta 9 tick speak even over the
        // playing announcement.
        isNewShoe = true;
        appendAudio("sfx_virtual_info_new_shoe");
    }

    @Override
    public void showNotice(Message msg) {
        super.showNotice(msg);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void deal(DealMessage content) {
        // 創建一個變量來引用當前的 DealMessage 對象
        final DealMessage msg = content;

        if (isAssetReady) {
            // 只有在虛擬遊戲繪片時才延遲 0.5 秒
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        pendingDealcard.add(msg); // 將 DealMessage 對象加入待處理的列表
                    }
                }
            }, 500);  // 延遲 0.5 秒
        }
        else {
            dealFromCards(content);
        }
    }

    @Override
    public void dealFromCards(DealMessage content) {
        getPointCounter(content.pos).place(content.pos, new Card(content.card).getValue(), false);
        virtualCardsHolder.place(content.pos, content.card, false);
        cardsHolderDragon.place(content.pos, content.card, false);
        cardsHolderTiger.place(content.pos, content.card, false);
        if (isNewGameStarted)
            CommonUtils.playCardSwipeSound(0, handler);
    }

    @Override
    protected void setupBetAreaFullWidthLandscape() {
        int height = scaleBetAreaFullWidth(0);
        // A zero height leaves the whole layout unchanged.
        if (height != 0) {
            ImageView tablePlaceHolder = (ImageView)findViewById(R.id.table_background_placeholder);
            if (tablePlaceHolder != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tablePlaceHolder.getLayoutParams();
                lp.height = height;
                tablePlaceHolder.setLayoutParams(lp);
            }

            ImageView videoPlayerBottomSpace = (ImageView)findViewById(R.id.video_player_bottom_space);
            if (videoPlayerBottomSpace != null && betAreaSpace != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
                lp.height = height;
                betAreaSpace.setLayoutParams(lp);

                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) videoPlayerBottomSpace.getLayoutParams();
                p.height = lp.height;
                videoPlayerBottomSpace.setLayoutParams(p);
            }

            LinearLayout container = (LinearLayout)findViewById(R.id.container);
            if (container != null) {
                int width = container.getWidth();
                int videoHeight = container.getHeight() - height;
                int videoWidth = videoHeight * 2;

                int m = 0;
                if (width > videoWidth)
                {
                    m = (container.getWidth() - videoWidth) / 2;
                    width = videoWidth;
                }

                RelativeLayout.LayoutParams container_params = new RelativeLayout.LayoutParams(width, videoHeight);
                container_params.leftMargin = m;
                videoPlayer.setLayoutParams(container_params);
            }

            // The cards holder is sized to the height above the bet area.
            virtualCardsHolder.setup(getHeight() - height);
        }
    }

    @Override
    protected void setupPortraitLayout() {

        // Sums the heights of the summary, trends panel, bottom padding and, on long screens, the
        // good road placeholder, which stay fixed below the video.
        int height = 0;

        height += summary.getHeight();
        height += trendsPanel.getHeight();
        height += getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

        if (Configuration.isLongHeightScreen(getContext())) {
            height += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int w = getWidth();
        // The video band is 0.6875 of the width; for example a width of 1080 gives 742.
        int h = (int)(w * 0.6875F);

        // The bet area takes what is left; for example a 1920 high view with 600 of fixed parts
        // and a 742 video leaves 578.
        int betAreaHeight = getHeight() - (height + h);

        // The same layout params object is applied to the placeholder and the video player, so
        // both share the band height.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        lp.height = h;
        Space videoPlayerSpacePortrait = (Space) findViewById(R.id.video_placeholder_port);
        if (videoPlayerSpacePortrait != null) {
            videoPlayerSpacePortrait.setLayoutParams(lp);
        }

        // The viewport is twice the band height wide, matching the 2:1 clips, for example 1484 by
        // 742.
        videoPlayer.setViewport(0, 0, h * 2, h);
        videoPlayer.setLayoutParams(lp);

        // The cards panel covers the same band height as the video so the cards lie over the
        // dealer clip.
        lp = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        lp.height = h;
        cardsPanel.setLayoutParams(lp);

        virtualCardsHolder.setup(h);

        scaleBetAreaFullWidth(betAreaHeight);
    }

    @Override
    public void voidhandsucceed() {
        super.voidhandsucceed();
        // The announcement is queued after the inherited void handling.
        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        // The announcement is queued after the inherited rollback handling.
        appendAudio("sfx_virtual_info_result_updated");
    }
}
