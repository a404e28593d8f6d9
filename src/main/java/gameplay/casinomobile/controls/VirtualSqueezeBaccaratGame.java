/*
 * Runs a virtual squeeze baccarat table in which a recorded dealer video and voice clips follow
 * the game events. Game callbacks such as deal, winning, losing, commitSucceed and
 * startSqueezeAnimation add dealt cards to pendingDealcard and named actions to pendingAction,
 * mostly after a delay. The queues are drained one entry at a time in onVideoComplete, cards
 * before actions, so each queued card or action starts a new clip. videoStatus selects the clip
 * list in videoList and the voice list in audioList. playVideo and appendAudio do nothing until
 * loadVideo sets isAssetReady; until then deal places cards directly through dealFromCards.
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

import javax.inject.Inject;

public class VirtualSqueezeBaccaratGame extends SqueezeBaccaratGame
{
    /**
     * These values are keys into videoList and audioList and also entries of pendingAction.
     * startPendingAction builds "win2" and "lose3" by appending a digit to WIN or LOSE, so WIN2,
     * WIN3, LOSE2 and LOSE3 must keep that exact form.
     */
    protected final static String IDLE = "idle";
    private final static String MOVE = "move";
    protected final static String SPEAK = "speak";
    private final static String DRAW = "draw";
    private final static String KEEP = "keep";
    private final static String SQUEEZE = "squeeze";
    private final static String WIN = "win";
    private final static String WIN2 = "win2";
    private final static String WIN3 = "win3";
    private final static String LOSE = "lose";
    private final static String LOSE2 = "lose2";
    private final static String LOSE3 = "lose3";

    @Inject
    Bus mBus;

    /**
     * The key of the clip now playing or about to play. It selects both the video list and,
     * through playRandomAudio, the voice list.
     */
    protected String videoStatus = IDLE;
    /**
     * Set by commitSucceed and cleared by startBet. While it is true, dealCard first shows every
     * card and recalculates both counters.
     */
    private Boolean resultCommitted;
    /**
     * Holds videoStatus as it was when the last clip finished, so onVideoComplete can tell whether
     * to replay that clip or load a new one.
     */
    private String lastVideoStatus = "";
    /**
     * Set by newShoe and cleared when the KEEP action runs. tick reads it to delay the speak clip
     * while the new-shoe announcement is still playing.
     */
    private Boolean isNewShoe;
    /**
     * Set when position 6 arrives through deal, before the card itself reaches the holder.
     * nextSqueezeCard uses it to know that the banker's third card is on its way.
     */
    private boolean isPendingCard3Banker;
    /**
     * Set when the banker's third card has been announced but is not yet in the holder.
     * showActiondown then calls nextSqueezeCard again on a later tick.
     */
    private boolean isPendingSqueezeCard3Banker;
    /**
     * Decided only in loadVideo. While it is false, no video or audio plays and cards skip the
     * queue.
     */
    private boolean isAssetReady;
    private Hashtable<String, ArrayList<String>> videoList;
    private Hashtable<String, ArrayList<String>> audioList;
    protected VirtualCardsHolder virtualCardsHolder;

    /**
     * First-in, first-out list of cards waiting for the current clip to end. Each completion
     * removes the card at index 0.
     */
    private ArrayList<DealMessage> pendingDealcard;
    /**
     * First-in, first-out list of KEEP, SQUEEZE, WIN and LOSE actions. Each one is started by
     * startPendingAction after a card-free clip completion.
     */
    private ArrayList<String> pendingAction;

    /**
     * Toast text saved by winning and shown when the WIN or LOSE action runs. losing clears it, so
     * a loss shows no toast.
     */
    private String winMessage;

    public VirtualSqueezeBaccaratGame(Context context, int tableType)
    {
        super(context, tableType);

        resultCommitted = false;
        lastVideoStatus = "";
        isNewShoe = false;
        isPendingCard3Banker = false;
        isPendingSqueezeCard3Banker = false;

        isAssetReady = false;
        videoList = new Hashtable<>();
        videoList.put(SPEAK, new ArrayList<>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<>(Arrays.asList("video_adjust_cardbox",
                "video_between2",
                "video_cute_nod_head",
                "video_look_right",
                "video_tap_finger",
                "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<>(Arrays.asList("video_idle")));
        videoList.put(DRAW, new ArrayList<>(Arrays.asList("video_draw_card_no_flip")));
        videoList.put(KEEP, new ArrayList<>(Arrays.asList("video_keep_card")));
        videoList.put(WIN, new ArrayList<>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList("video_you_win2")));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList("video_you_win3")));
        videoList.put(LOSE, new ArrayList<>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList("video_you_lose2")));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList("video_you_lose3")));
        videoList.put(SQUEEZE, new ArrayList<>(Arrays.asList("video_squeeze_start")));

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
        audioList.put(DRAW, new ArrayList<>(Arrays.asList(
                "sfx_virtual_deal_player_first_card",
                "sfx_virtual_deal_banker_first_card",
                "sfx_virtual_deal_player_second_card",
                "sfx_virtual_deal_banker_second_card",
                "sfx_virtual_deal_player_third_card",
                "sfx_virtual_deal_banker_third_card")));

        // The zh-cn voice set puts different lines into the WIN, WIN2, LOSE, LOSE2 and LOSE3 pools
        // than other languages do. Only these pools vary by language; the file path is chosen
        // separately in getFilePath.
        if (getResources().getString(R.string.language).equals("zh-cn"))
        {
            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_you_are_pro",
                    "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_lucky")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations")));
        }
        else
        {
            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_you_are_pro",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_lucky")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations",
                    "sfx_virtual_reward_nice_skill")));
        }
        audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_baccarat_legend")));
        
        if (getResources().getString(R.string.language).equals("zh-cn"))
        {
            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_ohhh_come_on")));
        }
        else
        {
            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_ohhh_come_on")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_sorry_better_luck_next_time",
                    "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        // The superclass builds cardsHolder; this cast requires it to be a VirtualCardsHolder for
        // this layout.
        virtualCardsHolder = (VirtualCardsHolder)cardsHolder;

        pendingDealcard = new ArrayList<DealMessage>();

        pendingAction = new ArrayList<>();

        winMessage = "";
    }

    /**
     * Takes the oldest queued card, plays a draw clip and places the card face down after 1000 ms
     * in all three holders. It is called only from onVideoComplete, so cards are dealt one per
     * clip.
     */
    private void dealCard() 
    {
        if (pendingDealcard.size() <= 0) 
        {
            return;
        }

        final DealMessage message = pendingDealcard.get(0);
        pendingDealcard.remove(0);

        if (resultCommitted) 
        {
            virtualCardsHolder.showAllCards();
            this.bankerCounter.recalculate();
            this.playerCounter.recalculate();
        }

        videoStatus = DRAW;
        playVideo();

        virtualCardsHolder.placeWithDelay(message.pos, message.card, 1000);
        virtualCardsHolder.coverup(message.pos);

        this.cardsHolderPlayer.placeWithDelay(message.pos, message.card, 1000);
        this.cardsHolderPlayer.coverup(message.pos);

        this.cardsHolderBanker.placeWithDelay(message.pos, message.card, 1000);
        this.cardsHolderBanker.coverup(message.pos);

        // The DRAW voice list is ordered by position, so index pos minus 1 matches the card. For
        // example, position 2 gives index 1, the banker's first card, and position 6 gives index
        // 5, the banker's third card. Positions outside 1 to 6 are out of range for this list.
        appendAudio(getAudioFilename(videoStatus, message.pos - 1));
    }

    /**
     * Runs from the KEEP action. It plays the keep clip, then covers and keeps all six positions
     * in the virtual holder.
     */
    private void keepCards() 
    {
        videoStatus = KEEP;
        playVideo();

        if (virtualCardsHolder != null)
        {
            for (int i = 1; i <= 6; i++)
            {
                virtualCardsHolder.coverup(i);
                virtualCardsHolder.keepCard(i);
            }
        }

        // In landscape the counters lose their text but not their values.
        if (Configuration.landscapeOrientation())
        {
            this.bankerCounter.resetTextOnly();
            this.playerCounter.resetTextOnly();
        }
    }

    /**
     * Starts the oldest queued action. With an empty queue, it replays whatever clip videoStatus
     * names.
     */
    private void startPendingAction()
    {
        if (pendingAction.size() <= 0)
        {
            playVideo();
            return;
        }

        String action = pendingAction.get(0);
        pendingAction.remove(0);

        switch (action) 
        {
            case KEEP:

                // Consuming the flag here ends the new-shoe delay that tick applies to the speak
                // clip.
                if (isNewShoe) {
                    isNewShoe = false;
                }

                keepCards();
                break;
            case SQUEEZE:
                videoStatus = action;
                playVideo();

                appendAudio("sfx_virtual_squeeze_start");
                break;
            case WIN:
            case LOSE:
                if (!winMessage.equals("")) {
                    showToast(winMessage);
                    winMessage = "";
                }

                // rand is 1, 2 or 3. A value of 1 keeps the bare key, for example "lose"; 2 or 3
                // appends the digit, giving "lose2" or "lose3". The same key then selects both the
                // reaction clip and its voice pool.
                int rand = (new Random().nextInt(3)) + 1;
                videoStatus = action + (rand > 1 ? rand : "");
                playVideo();
                playRandomAudio(videoStatus);
                break;
        }
    }

    @Override
    protected void afterInitialize()
    {
        super.afterInitialize();
        // Turns on rotation for the shared cards holder once the superclass has finished setting
        // up.
        cardsHolder.setupRotate(true);
    }

    protected void appendAudio(String filename)
    {
        // A null filename comes from getAudioFilename when a key has no voice list. Audio is also
        // muted while the good-road view is showing.
        if (!isAssetReady || filename == null || Configuration.isGoodRoadShowing())
        {
            return;
        }

        SoundManager.appendWithUrl(getFilePath(filename));
    }

    @Override
    public void commitSucceed(GameResult result) 
    {
        super.commitSucceed(result);

        postDelayed(new Runnable() 
        {
            @Override
            public void run()
            {
                // KEEP waits 4 s so the current result stays visible first. It is queued behind
                // any WIN or LOSE action already added.
                pendingAction.add(KEEP);
            }
        }, 4000L);

        // This is set at once, unlike the delayed KEEP. A card dealt before KEEP runs will
        // therefore show all cards first.
        resultCommitted = true;
    }

    @Override
    public void deal(final DealMessage msg)
    {
        // Without assets no clip will ever complete, so queued cards would never be drained; the
        // card is placed at once instead.
        if (!isAssetReady)
        {
            dealFromCards(msg);
        }
        else
        {
            // The card is queued after 500 ms unless the game has been exited, and it waits there
            // for the next clip completion.
            postDelayed(new Runnable()
            {
                public void run()
                {
                    if (!isGameExit)
                    {
                        pendingDealcard.add(msg);
                    }
                }
            }, 500L);
        }

        // This flag is set even when the card is queued, so a banker squeeze can learn of the
        // third card before it is visible.
        if (msg.pos == 6) 
        {
            isPendingCard3Banker = true;
        }
    }

    @Override
    public void dealFromCards(DealMessage message)
    {
        // showing card if game is finish
        if (gameInfo.status == GameInfo.FINISH)
        {
            // In a finished game the card is placed face up and its points are counted at once.
            // Otherwise it stays covered until revealCard.
            virtualCardsHolder.place(message.pos, message.card, false);

            updateCardPoint(message.pos);

            this.cardsHolderPlayer.place(message.pos, message.card, false);

            this.cardsHolderBanker.place(message.pos, message.card, false);
        }
        else
        {
            virtualCardsHolder.place(message.pos, message.card, false);
            virtualCardsHolder.coverup(message.pos);

            this.cardsHolderPlayer.place(message.pos, message.card, false);
            this.cardsHolderPlayer.coverup(message.pos);

            this.cardsHolderBanker.place(message.pos, message.card, false);
            this.cardsHolderBanker.coverup(message.pos);
        }

        // Reveal the first four cards once a third card is dealt
        if (cardsHolder.exist(5) || cardsHolder.exist(6))
        {
            for (int i = 1; i <= 4; i++)
            {
                revealCard(i);
            }
        }

        // The swipe sound is played only in a game that started during this session.
        if(isNewGameStarted) CommonUtils.playCardSwipeSound(0, handler);
    }

    @Override
    public void enter()
    {
        super.enter();

        // This reloads on every entry, which also clears both queues when the assets are ready.
        loadVideo();
    }

    /**
     * Returns null when the key has no voice list. The index must lie within that list's size.
     */
    protected String getAudioFilename(String path, int index)
    {
        ArrayList<String> lst = audioList.get(path);
        String mp3 = null;

        if (lst != null)
        {
            mp3 = lst.get(index);
        }

        return mp3;
    }

    protected String getFilePath(String file)
    {
        // The voice files are split into zh and en folders. For example,
        // "sfx_virtual_info_new_shoe" in English resolves to the virtual archive path followed by
        // /en/sfx_virtual_info_new_shoe.mp3.
        String lang = getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
        String vz = Configuration.assetFolder(getContext()).getPath() +
                Configuration.VIRTUAL_FOLDER +
                Configuration.VIRTUAL_ZIP;

        return vz + lang + "/" + file + ".mp3";
    }

    @Override
    protected void loadVideo()
    {
        // Readiness is checked for this table ID only.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);

        if (isAssetReady)
        {
            if (this.pendingDealcard != null && this.pendingAction != null)
            {
                // Leftover cards or actions from before would otherwise be replayed against the
                // fresh clip chain.
                pendingDealcard.clear();
                pendingAction.clear();
            }

            // The completion listener is what drives the whole queue. Each clip end calls
            // onVideoComplete, which picks the next clip.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    onVideoComplete();
                }
            });

            playVideo();

            // The welcome line plays only when the table entered differs from the last one the
            // player entered.
            if(this.mPlayer.lastEnterTableID != gameInfo.tableId)  appendAudio("sfx_virtual_info_welcome");
        }
        else
        {
            // isAssetReady stays false here, so deal places cards directly until loadVideo runs
            // again.
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
        }
    }

    @Override
    public void losing()
    {
        winMessage = "";

        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // LOSE waits 2 s, the same delay that winning uses for WIN.
                pendingAction.add(LOSE);
            }
        }, 2000L);
    }

    @Override
    public void newShoe()
    {
        super.newShoe();

        isNewShoe = true;

        appendAudio("sfx_virtual_info_new_shoe");
    }

    @Override
    protected void nextSqueezeCard()
    {
        // squeezeCardPos counts the cards squeezed on one side, from 0 to 3; once the third card
        // has been handled, nothing more happens.
        if(this.squeezeCardPos>=3) return;

        // squeezeCardType "b" works through positions 2, 4 and 6, and "p" through 1, 3 and 5. A
        // squeezePos that stays 0 means there is no card to squeeze now.
        int squeezePos = 0;

        //automatically switch squeeze to the third card once it is dealt
        if (squeezeCardType == "b" && cardsHolder.exist(6))
        {
            squeezePos = 6;
            this.squeezeCardPos = 3;
            this.isPendingSqueezeCard3Banker = false;
        }
        else if (squeezeCardType == "p" && cardsHolder.exist(5))
        {
            squeezePos = 5;
            this.squeezeCardPos = 3;
        }
        else if (!cardsHolder.exist(5) && !cardsHolder.exist(6))
        {
            // Trace for "b" with no third cards: count 0 gives position 2 and count 1; the next
            // call gives position 4 and count 2. Once any third card exists, this branch is
            // skipped, leaving a side without its own third card at 0.
            switch (squeezeCardPos)
            {
                case 0:
                    squeezePos = squeezeCardType=="b"? 2: 1;
                    squeezeCardPos = 1;
                    break;
                case 1:
                    squeezePos = squeezeCardType=="b"? 4: 3;
                    squeezeCardPos = 2;
                    break;
            }
        }

        if (squeezePos != 0)
        {
            // Example: the second card waits 1200 ms for the squeeze clip that is already running.
            // The first squeeze after entering the table waits 1000 ms instead.
            int delay = this.squeezeCardPos == 2? 1200: 0;        //delay to show the 2nd card after squeeze start
            if(this.newEnterTable) {delay = 1000; this.newEnterTable = false;}

            final int index =squeezePos;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSqueezeCard(index);
                }
            }, delay);

            // The second card reuses the squeeze clip begun for the first, so SQUEEZE is queued
            // only for the first and third cards.
            if(this.squeezeCardPos != 2) {
                startSqueezeAnimation();
            }
        }
        else if (squeezeCardType == "b" && !cardsHolder.exist(6) && isPendingCard3Banker)
        {
            isPendingSqueezeCard3Banker = true;
        }
    }

    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion e)
    {
        // A speak clip keeps looping until its voice line finishes; this switches back to idle at
        // that point.
        if (videoStatus.equals(SPEAK))
        {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * This is the scheduler. Queued cards come first, then queued actions, and otherwise the idle
     * clip, or the speak clip while its voice still plays.
     */
    protected void onVideoComplete()
    {
        lastVideoStatus = videoStatus;
        if (pendingDealcard.size() > 0)
        {
            dealCard();
        }
        else if (pendingAction.size() > 0)
        {
            startPendingAction();
        }
        else
        {
            if (videoStatus.equals(SPEAK))
            {
                if(!SoundManager.isPlaying())
                {
                    videoStatus = IDLE;
                }
            }
            else
            {
                videoStatus = IDLE;
            }

            // For example, idle followed by idle replays the loaded clip instead of picking and
            // loading a file again.
            if (lastVideoStatus.equals(videoStatus))
            {
                videoPlayer.replay();
            }
            else
            {
                playVideo();
            }
        }
    }

    @Override
    @Subscribe
    public void openCardEvent(EventOpenCard event)
    {
        // Revealing a card hides the squeeze view after 1000 ms and, while squeezing is enabled,
        // moves on to the next card of the same side.
        revealCard(event.getPos());

        hideSqueezeCard(1000, true);

        if (enableSqueeze){
            nextSqueezeCard();
        }
    }

    /**
     * The index is drawn from path's list, but the filename is looked up under videoStatus. Every
     * caller passes videoStatus, which keeps the two lists the same.
     */
    protected void playRandomAudio(String path)
    {
        ArrayList<String> lst = audioList.get(path);

        if (lst != null)
        {
            int rand = new Random().nextInt(lst.size());
            appendAudio(getAudioFilename(videoStatus, rand));
        }
    }

    protected void playVideo()
    {
        if (videoPlayer != null && isAssetReady)
        {
            ArrayList<String> lst = videoList.get(videoStatus);

            // A status with no clip list falls back to idle.
            if (lst == null)
            {
                lst = videoList.get(IDLE);
            }

            // One clip is chosen at random from the list, for example one of the six MOVE clips.
            // Videos sit directly in the archive folder, with no language folder.
            int rand = new Random().nextInt(lst.size());
            String filename = lst.get(rand) + ".mp4";

            String vz = Configuration.assetFolder(getContext()).getPath() +
                    Configuration.VIRTUAL_FOLDER +
                    Configuration.VIRTUAL_ZIP;
            String file = vz + "/" + filename;

            videoPlayer.playWithoutLoader(file);
        }
    }

    @Override
    protected void revealCard(int pos)
    {
        if (isGameExit)
        {
            return;
        }

        if (virtualCardsHolder.exist(pos))
        {
            // The swipe sound plays only for a card that is still covered, so reopening a face-up
            // card stays silent.
            if(isNewGameStarted && virtualCardsHolder.isCovered(pos)) CommonUtils.playCardSwipeSound(0, handler);

            virtualCardsHolder.open(pos);

            updateCardPoint(pos);

            this.cardsHolderPlayer.open(pos);
            this.cardsHolderBanker.open(pos);
        }
    }

    @Override
    public void rollbacksucceed()
    {
        super.rollbacksucceed();

        appendAudio("sfx_virtual_info_result_updated");
    }

    @Override
    protected void setupBetAreaFullWidthLandscape()
    {
        int scrollerHeight = 0;

        // The call returns the height of the bet area; a height of 0 means there is nothing to lay
        // out.
        scrollerHeight = scaleBetAreaFullWidth(scrollerHeight);

        if (scrollerHeight == 0)
        {
            return;
        }

        ImageView iv = (ImageView) findViewById(R.id.table_background_placeholder);

        if(iv!=null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            lp.height = scrollerHeight;
            iv.setLayoutParams(lp);
        }

        iv = (ImageView) findViewById(R.id.video_player_bottom_space);
        if(iv!=null && this.betAreaSpace!=null)
        {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
            lp.height = scrollerHeight;
            betAreaSpace.setLayoutParams(lp);

            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv.getLayoutParams();
            lp2.height = lp.height;
            iv.setLayoutParams(lp2);
        }

        LinearLayout ll = (LinearLayout) findViewById(R.id.container);

        if (ll != null)
        {
            int width = ll.getWidth();
            int height = ll.getHeight() - scrollerHeight;
            // The video is capped at twice its height in width and is centred. Example: a 2000x900
            // container with a 300 px scroller gives height 600 and a width cap of 1200, so left =
            // 400.
            int rawWidth = (int) (2.0F * (float) height);

            int left = 0;

            if (width > rawWidth)
            {
                width = rawWidth;
                left = (ll.getWidth() - width) / 2;
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.leftMargin = left;

            videoPlayer.setLayoutParams(lp);
        }

        this.virtualCardsHolder.setup(getHeight()- scrollerHeight);
    }

    @Override
    protected void setupPortraitLayout()
    {
        int bottomHeight = 0;

        bottomHeight += summary.getHeight();

        bottomHeight += trendsPanel.getHeight();

        bottomHeight += getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

        if (Configuration.isLongHeightScreen(getContext()))
        {
            bottomHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // Example: a width of 1080 gives a video height of 742. The viewport is then 1484 wide,
        // twice the height and wider than the view, so the sides are cropped.
        int videoPlayerHeight = (int) (0.6875F * (float) getWidth());
        int topHeight = this.getHeight() - (bottomHeight + videoPlayerHeight);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        lp.height = videoPlayerHeight;
        Space videoHolderPlaceholder = (Space) findViewById(R.id.video_placeholder_port);
        if (videoHolderPlaceholder != null)
        {
            videoHolderPlaceholder.setLayoutParams(lp);
        }

        videoPlayer.setViewport(0, 0, videoPlayerHeight * 2, videoPlayerHeight);
        videoPlayer.setLayoutParams(lp);

        lp = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        lp.height = videoPlayerHeight;
        cardsPanel.setLayoutParams(lp);

        this.virtualCardsHolder.setup(videoPlayerHeight);

        // What remains above the video and the bottom panels is handed to the bet area.
        scaleBetAreaFullWidth( topHeight);
    }

    @Override
    public void showActiondown(Message message)
    {
        if(!isEnteredTable) return;

        // A count higher than actionTimerMax marks a new countdown. At that point squeezing is
        // decided once and the first card is squeezed if at least 2 ticks remain.
        int count = message.content.get("tick").getIntValue();

        if (count > actionTimerMax)
        {
            actionTimerMax = count;
            enableSqueeze = isEnableSqueeze();

            if (enableSqueeze && count >= 2)
            {
                nextSqueezeCard();
            }
        }
        else if( isPendingSqueezeCard3Banker && count >= 2 )
        {
            enableSqueeze = isEnableSqueeze();

            if (enableSqueeze)
            {
                nextSqueezeCard();
            }
        }

        // When time runs out, squeezing stops, all six positions are opened and the squeeze view
        // is hidden.
        if (count <= 0)
        {
            actionTimerMax = 0;
            enableSqueeze = false;

            for(int i= 1; i<=6; i++)
            {
                openCard(i);
            }

            hideSqueezeCard(1000, true);
        }

        CommonUtils.setCountDownTimer(this.tvSqueezeCountDown, count);
    }

    @Override
    public void showNotice(Message message)
    {
        super.showNotice(message);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void startBet() 
    {
        super.startBet();

        resultCommitted = false;

        isPendingCard3Banker = false;
        isPendingSqueezeCard3Banker = false;
    }

    @Override
    protected void startSqueezeAnimation()
    {
        // Squeezing starts as a queued action, so the squeeze clip begins only after the current
        // clip ends.
        pendingAction.add(SQUEEZE);
    }

    @Override
    public void tick(int countDown)
    {
        super.tick(countDown);

        // At 9 seconds the dealer speaks. If audio is already playing during a new shoe, the speak
        // clip waits 1 s; otherwise no speak clip plays.
        if (countDown == 9)
        {
            if(!SoundManager.isPlaying())
            {
                videoStatus = SPEAK;
                playVideo();
                playRandomAudio(videoStatus);
            }
            else if (isNewShoe)
            {
                postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        videoStatus = SPEAK;
                        playVideo();
                        playRandomAudio(videoStatus);
                    }
                }, 1000L);
            }
        }
        else if (countDown == 3 && videoStatus.equals(IDLE))
        {
            videoStatus = MOVE;
            playVideo();
        }
    }

    /**
     * The transparent argument is ignored. The video always stays visible, and the toggle and
     * refresh controls are disabled.
     */
    @Override
    protected void toggleVideo(boolean transparent)
    {
        videoPlayer.setVisibility(View.VISIBLE);
        videoToggleButton.setVisibility(View.INVISIBLE);
        videoToggleButton.setEnabled(false);
        refreshButton.setEnabled(false);
    }

    @Override
    public void voidhandsucceed()
    {
        super.voidhandsucceed();

        appendAudio("sfx_virtual_info_void_hand");
    }

    @Override
    public void winning(final String message)
    {
        // The message is kept for the WIN action, which shows it as a toast.
        this.winMessage = message;

        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (isAssetReady)
                {
                    pendingAction.add(WIN);
                }
                else
                {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    VirtualSqueezeBaccaratGame.super.winning(message);
                }
            }
        }, 2000L);
    }

    @Override
    protected void zoomVideo()
    {
        // A player view wider than twice its height is narrowed to 2x height and centred.
        // Otherwise, if 2x height is wider than this view, the viewport is widened so the sides
        // are cropped.
        if (videoPlayer != null)
        {
            int width = videoPlayer.getWidth();
            int height = videoPlayer.getHeight();
            int rawWidth = 2 * height;

            if (width > rawWidth)
            {
                RelativeLayout.LayoutParams lp;
                lp = new RelativeLayout.LayoutParams(rawWidth, height);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                videoPlayer.setLayoutParams(lp);

            }
            else if (rawWidth > getWidth())
            {
                videoPlayer.setViewport(0, 0, rawWidth, height);
            }
        }
    }

    @Override 
    protected int getLayout() 
    {
        return R.layout.fragment_virtual_squeeze_baccarat;
    }

    // Not used by the virtual table
    @Override
    protected void showTableJumpPrompt()
    {

    }
}
