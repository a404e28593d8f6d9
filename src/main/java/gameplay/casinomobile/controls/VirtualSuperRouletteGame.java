/*
 * Drives a virtual roulette table whose dealer is a set of local video clips and voice lines,
 * layered on the base roulette game. A key string in videoStatus selects both the clip list in
 * videoList and the voice list in audioList, and onVideoComplete advances it to the next state
 * each time a clip ends. After a commit, the result reveal is staged on a Handler at 2 s, 10 s and
 * 18 s. Balance, trend, shoe, rollback and void-hand updates that arrive during that window are
 * pushed back by 18 s so they do not appear before the reveal. Win and lose clips are queued in
 * pendingAction and played at the next clip boundary.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualRouletteSpin;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Random;

import javax.inject.Inject;

public class VirtualSuperRouletteGame extends SuperRouletteGame {

    /**
     * Each constant below is a state key shared by videoList, audioList and videoStatus. WIN2/WIN3
     * and LOSE2/LOSE3 are reached only by appending a random suffix in startPendingAction.
     */
    private static final String TRANSIT_WITH_RESULT = "transit_with_result";
    private static final String TRANSIT_WITHOUT_RESULT = "transit_without_result";
    protected static final String SPEAK = "speak";
    private static final String MOVE = "move";
    protected static final String IDLE = "idle";
    private static final String ROTATE = "rotate";
    private static final String ROTATE_IDLE = "rotate_idle";
    private static final String WIN = "win";
    private static final String LOSE = "lose";
    private static final String WIN2 = "win2";
    private static final String LOSE2 = "lose2";
    private static final String WIN3 = "win3";
    private static final String LOSE3 = "lose3";

    /**
     * Current state key; playVideo picks a random clip from the list stored under it and falls
     * back to IDLE when no list exists.
     */
    protected String videoStatus = "idle";
    /**
     * State before the last transition; onVideoComplete compares it with the new state to choose
     * between replaying the clip and loading a new one.
     */
    private String lastVideoStatus = "";
    /**
     * True from the 2 s rotate step of commitSucceed until its 18 s step; while set, each finished
     * clip moves to ROTATE_IDLE.
     */
    private boolean rotatingReels = false;
    /**
     * True from the moment commitSucceed is called until its 18 s step; while set, result-related
     * updates are deferred.
     */
    private boolean rotatingReelsDelay = false;
    /**
     * Set by winning and losing and cleared by startBet; while set, ROTATE_IDLE keeps looping
     * instead of moving to a transit clip.
     */
    private boolean showWinLose = false;
    /**
     * Cached result of the asset check in loadVideo; playVideo and appendAudio do nothing while it
     * is false.
     */
    private boolean isAssetReady = false;

    private Hashtable<String, ArrayList<String>> videoList;
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * FIFO queue of WIN/LOSE keys, filled 20 s after a result and drained one entry per clip end.
     */
    private ArrayList<String> pendingAction;
    /**
     * Win text held until the queued WIN clip starts; an empty string means nothing to show.
     */
    private String winMessage;
    private Handler handler;

    @Inject
    Bus mBus;

    @BindView(R.id.virtual_dices)
    VirtualRouletteSpin virtualSpin;

    /**
     * Injection has to run before mBus.register, because mBus is an injected field and is null
     * until then. Registering is what delivers EventSoundOnCompletion to onSoundCompletion.
     */
    public VirtualSuperRouletteGame(Context context, int pType) {
        super(context, pType);
        ((BaseActivity) context).inject(this);
        mBus.register(this);

        videoList = new Hashtable<>();
        videoList.put(SPEAK, new ArrayList<>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<>(Arrays.asList("video_adjust_bra", "video_headup", "video_look_around", "video_touch_cloth", "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<>(Arrays.asList("video_idle")));
        videoList.put(ROTATE, new ArrayList<>(Arrays.asList("video_rotating")));
        videoList.put(ROTATE_IDLE, new ArrayList<>(Arrays.asList("video_rotating_idle")));
        videoList.put(WIN, new ArrayList<>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList("video_you_win_2")));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList("video_you_win_3")));
        videoList.put(LOSE, new ArrayList<>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList("video_you_lose_2")));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList("video_you_lose_3")));
        videoList.put(TRANSIT_WITH_RESULT, new ArrayList<>(Arrays.asList("video_transit_with_result")));
        videoList.put(TRANSIT_WITHOUT_RESULT, new ArrayList<>(Arrays.asList("video_transit_without_result")));

        audioList = new Hashtable<>();
        audioList.put(SPEAK, new ArrayList<>(Arrays.asList("sfx_virtual_speak_can_not_make_up_your_mind", "sfx_virtual_speak_check_out_our_full", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_i_am_having_a_good_day", "sfx_virtual_speak_the_fortune_awaits", "sfx_virtual_speak_try_the_side_bets", "sfx_virtual_speak_what_is_your_favourite_number", "sfx_virtual_speak_you_are_on_good_streak", "sfx_big_win_sand_high_payout", "sfx_virtual_speak_you_can_use_the_auto_save")));
        audioList.put(ROTATE, new ArrayList<>(Arrays.asList("sfx_spin_in_progress_please_wait")));
        // The zh-cn voice sets hold the same reward lines as the default sets, grouped into the
        // three win and three lose tiers differently.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_fantastic", "sfx_virtual_reward_good_call", "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_perfect", "sfx_virtual_reward_you_are_a_pro", "sfx_virtual_reward_yes_you_win")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_i_am_your_lucky_star", "sfx_virtual_reward_wow_you_are_on_good_form", "sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_what_an_expert")));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_ohhh_come_on", "sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_dont_worry_and_stretch", "sfx_virtual_reward_its_oki_hope", "sfx_virtual_reward_wait_and_be_patient", "sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        } else {
            audioList.put(WIN, new ArrayList<>(Arrays.asList("sfx_virtual_reward_lucky", "sfx_virtual_reward_fantastic", "sfx_virtual_reward_good_call", "sfx_virtual_reward_great_play", "sfx_virtual_reward_perfect", "sfx_virtual_reward_you_are_a_pro", "sfx_virtual_reward_yes_you_win")));
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_wow_you_are_on_good_form")));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_i_am_your_lucky_star", "sfx_virtual_reward_what_an_expert")));
            audioList.put(LOSE, new ArrayList<>(Arrays.asList("sfx_virtual_reward_try_again_luck_is_with_you", "sfx_virtual_reward_ohhh_come_on", "sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_dont_lose_your_heart")));
            audioList.put(LOSE2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_dont_worry_and_stretch", "sfx_virtual_reward_its_oki_hope", "sfx_virtual_reward_wait_and_be_patient")));
            audioList.put(LOSE3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        pendingAction = new ArrayList<>();

        winMessage = "";
        handler = new Handler();
    }

    private boolean isVideoShow() {
        return videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE;
    }

    /**
     * Takes the head of the queue. Only WIN and LOSE entries start a clip; any other entry is
     * removed and nothing plays. With an empty queue it simply replays the current state.
     */
    private void startPendingAction() {

        if(pendingAction.size() > 0) {
            String nextVideo = pendingAction.get(0);
            pendingAction.remove(0);
            if (nextVideo.equals(WIN) || nextVideo.equals(LOSE)) {
                if (!winMessage.equals("")) {
                    showToast(winMessage);
                    winMessage = "";
                }

                // nextInt(3)+1 yields 1 to 3. A value of 1 adds no suffix, so LOSE with 1 stays
                // "lose", while 3 turns it into "lose3", choosing one of three clip and voice
                // tiers.
                int rndWin = new Random().nextInt(3) + 1;
                videoStatus = nextVideo + ((rndWin > 1) ? rndWin : "");
                playVideo();
                // The voice line plays only while the video is visible, so a hidden player stays
                // silent.
                if (isVideoShow()) {
                    playRandomAudio(videoStatus);
                }
            }
        } else {
            playVideo();
        }
    }

    /**
     * Queues an mp3 behind any sound already playing. It skips when assets are missing, when the
     * name is null (getAudioFilename returns null for an unknown key or an index out of range), or
     * while the good-road panel is showing.
     */
    protected void appendAudio(String audioFilename) {

        if(isAssetReady && audioFilename != null && !Configuration.isGoodRoadShowing()) {
            SoundManager.appendWithUrl(getFilePath(audioFilename));
        }
    }

    /**
     * Stages the result reveal: the rotate clip starts at 2 s, the spin view shows the result at
     * 10 s, and the base class handles the result at 18 s, which also clears both rotating flags.
     * Without assets, the spin view is hidden again at 20 s, since no transit clip will do it.
     */
    @Override
    public void commitSucceed(GameResult pGameResult) {
        rotatingReelsDelay = true;

        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit) {
                        rotatingReels = true;
                        videoStatus = ROTATE;
                        playVideo();
                        if (isVideoShow()) {
                            playRandomAudio(videoStatus);
                        }
                    }
                }
            }, 2000);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit && virtualSpin != null) {
                        virtualSpin.show(pGameResult);
                    }
                }
            }, 10000);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit) {
                        VirtualSuperRouletteGame.super.commitSucceed(pGameResult);
                        rotatingReels = false;
                        rotatingReelsDelay = false;
                    }
                }
            }, 18000);

            if(!isAssetReady) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit && virtualSpin != null) {
                            virtualSpin.hide();
                        }
                    }
                }, 20000);
            }
        }
    }

    @Override
    public void enter() {
        super.enter();
        // The base setup has to run first; loadVideo reads gameInfo and videoPlayer.
        loadVideo();
    }

    @Override
    public void exit() {
        super.exit();
        // Unregistering stops sound-completion events from reaching a game that has been exited.
        mBus.unregister(this);
        if (virtualSpin != null) {
            virtualSpin.exit();
            virtualSpin = null;
        }

        if(handler != null) {
            // A null token removes every pending runnable on this handler, so none of the staged 2
            // s to 20 s steps run after exit.
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected String getAudioFilename(String key, int index) {
        ArrayList<String> value = audioList.get(key);
        String name = null;
        if (value != null && index < value.size()) {
            name = value.get(index);
        }
        return name;
    }

    /**
     * Builds the voice path as asset folder + roulette folder + zip folder + "/en" or "/zh" + "/"
     * + name + ".mp3". Unlike video paths, voice paths carry a language segment.
     */
    protected String getFilePath(String filename) {
        String language = "/en";
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            language = "/zh";
        }
        String path = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_ROULETTE_FOLDER + Configuration.VIRTUAL_ROULETTE_ZIP + language + "/" + filename + ".mp3";
        return path;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_super_roulette;
    }

    @Override
    protected void loadVideo() {

        // The result is cached in isAssetReady for every later playback call.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);

        if(isAssetReady) {
            // Leftover WIN/LOSE entries from an earlier session are dropped so they do not play on
            // entry.
            if(pendingAction != null) {
                pendingAction.clear();
            }
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    onVideoComplete();
                }
            });

            videoStatus = IDLE;
            playVideo();

            // The welcome line plays only when this table differs from the last one the player
            // entered.
            if(mPlayer.lastEnterTableID != gameInfo.tableId) {
                appendAudio("sfx_virtual_info_welcome");
            }
        } else {
            // With no assets on the device, a download for this table is started instead and
            // nothing plays.
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
        }
    }

    /**
     * Clears any stored win text and queues LOSE 20 s later, after the 18 s reveal step of
     * commitSucceed.
     */
    @Override
    public void losing() {
        winMessage = "";
        showWinLose = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isGameExit) {
                    pendingAction.add(LOSE);
                }
            }
        }, 20000);
    }

    @Override
    public void newShoe() {
        // During the reveal window the new-shoe handling and its voice line run 18 s after this
        // call, not 18 s after the commit.
        if(rotatingReelsDelay) {
            if(handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit) {
                            VirtualSuperRouletteGame.super.newShoe();
                            appendAudio("sfx_virtual_info_new_shoe");
                        }
                    }
                }, 18000);
            }
        } else {
            super.newShoe();
            appendAudio("sfx_virtual_info_new_shoe");
        }
    }

    /**
     * A SPEAK clip may end before its voice line does, and onVideoComplete then leaves it in
     * SPEAK. This handler moves it to IDLE once the sound ends.
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion onCompletion) {
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Clip-end state machine. Queued WIN/LOSE entries win first. SPEAK stays put while sound is
     * still playing. A rotating reel loops ROTATE_IDLE. MOVE, IDLE and the transit clips settle
     * into IDLE. Anything else, such as ROTATE_IDLE after the reels stop or a win/lose clip, goes
     * to a transit clip.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;
        if (pendingAction.size() > 0) {
            startPendingAction();
            return;
        }

        if (videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying()) {
                if (rotatingReels) {
                    videoStatus = ROTATE_IDLE;
                } else {
                    videoStatus = IDLE;
                }
            }
        } else {
            if(rotatingReels) {
                videoStatus = ROTATE_IDLE;
            } else if(videoStatus.equals(ROTATE_IDLE) && showWinLose) {
                // After the reels stop but before a queued result arrives, ROTATE_IDLE keeps
                // looping so the queued WIN/LOSE can play from it at the next clip end.
                videoStatus = ROTATE_IDLE;
            } else if(videoStatus.equals(MOVE) || videoStatus.equals(IDLE) || videoStatus.equals(TRANSIT_WITH_RESULT) || videoStatus.equals(TRANSIT_WITHOUT_RESULT)) {
                videoStatus = IDLE;
            } else {
                // contains rather than equals, so the suffixed keys such as "win3" or "lose2" also
                // lead to TRANSIT_WITH_RESULT.
                if (videoStatus.contains(WIN) || videoStatus.contains(LOSE)) {
                    videoStatus = TRANSIT_WITH_RESULT;
                } else {
                    videoStatus = TRANSIT_WITHOUT_RESULT;
                }
                // The spin view showing the result is hidden 2 s into the transit clip.
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!isGameExit && virtualSpin != null) {
                                virtualSpin.hide();
                            }
                        }
                    }, 2000);
                }
            }

        }

        // An unchanged state replays the loaded clip rather than reloading it; SPEAK waiting on
        // sound, IDLE and looping ROTATE_IDLE take this path.
        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        } else {
            playVideo();
        }
    }

    /**
     * Keeps the spin overlay on top of the video by giving it the same size, offset and a scale of
     * 1.
     */
    @Override
    protected void onVideoInit(RelativeLayout.LayoutParams params, int x, int y) {
        virtualSpin.setLayoutParams(params);
        virtualSpin.setTranslationX(x);
        virtualSpin.setTranslationY(y);
        virtualSpin.scale(params, 1.0f);
    }

    @Override
    protected void onVideoMove(float x, float y) {
        virtualSpin.setY(y);
        virtualSpin.setX(x);
    }

    @Override
    protected void onVideoScale(RelativeLayout.LayoutParams params, float scale) {
        virtualSpin.setLayoutParams(params);
        virtualSpin.scale(params, scale);
    }

    /**
     * Picks a random index within the list stored under key and queues that line through
     * getAudioFilename. Every caller here passes videoStatus as the key. Keys with no voice list,
     * such as IDLE or MOVE, play nothing.
     */
    protected void playRandomAudio(String key) {
        ArrayList<String> value = audioList.get(key);
        if(value != null) {
            int rnd = new Random().nextInt(value.size());
            appendAudio(getAudioFilename(videoStatus, rnd));
        }
    }

    /**
     * Video clips carry no language segment, unlike voice paths. A state with no clip list, for
     * example a key missing from videoList, plays a random IDLE clip.
     */
    protected void playVideo() {
        if(videoPlayer != null && isAssetReady) {
            ArrayList<String> videoResources = videoList.get(videoStatus);
            if(videoResources == null) {
                videoResources = videoList.get(IDLE);
            }
            int rnd = new Random().nextInt(videoResources.size());
            String name = videoResources.get(rnd) + ".mp4";

            String path = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_ROULETTE_FOLDER + Configuration.VIRTUAL_ROULETTE_ZIP + "/" + name;
            videoPlayer.playWithoutLoader(path);
        }
    }

    /**
     * While the reveal is pending, the balance refresh runs 18 s after this call so a payout does
     * not show before the result.
     */
    @Override
    public void refreshBalance() {
        if(!rotatingReelsDelay) {
            super.refreshBalance();
        } else if(handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit) {
                        VirtualSuperRouletteGame.super.refreshBalance();
                    }
                }
            }, 18000);
        }
    }

    @Override
    public void rollbacksucceed() {
        if(rotatingReelsDelay) {
            if(handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit) {
                            VirtualSuperRouletteGame.super.rollbacksucceed();
                            appendAudio("sfx_virtual_info_result_updated");
                        }
                    }
                }, 18000);
            }
        } else {
            super.rollbacksucceed();
            appendAudio("sfx_virtual_info_result_updated");
        }
    }

    /**
     * Sizes the video to the largest 16:9 box inside the placeholder. For example, with width 1600
     * and height 800, 800*16/9 = 1422 fits, so the box is 1422x800 with an extra left margin of
     * (1600-1422)/2 = 89. With width 900 and height 800 it is 900x506, with a top margin of
     * (800-506)/2 = 147.
     */
    @Override
    protected void setupLayout() {
        if (!Configuration.landscapeOrientation()) {
            return;
        }

        RelativeLayout tableBackground = (RelativeLayout) findViewById(R.id.table_background);
        if (tableBackground != null) {
            tableBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_roulette_theme3));
        }

        int width = videoPlaceholder.getWidth();
        int height = videoPlaceholder.getHeight();
        int new_width;
        int new_height;
        int new_margin_left;
        int new_margin_top;
        if (width >= height * 16 / 9) {
            new_height = height;
            new_width = height * 16 / 9;
            new_margin_left = container.getLeft() + videoPlaceholder.getLeft() + (width - new_width) / 2;
            new_margin_top = 0;
        } else {
            new_width = width;
            new_height = width * 9 / 16;
            new_margin_left = container.getLeft() + videoPlaceholder.getLeft();
            new_margin_top = (height - new_height) / 2;
        }

        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(new_width, new_height);
        videoLayoutParams.leftMargin = new_margin_left;
        videoLayoutParams.topMargin = new_margin_top;
        videoPlayer.setLayoutParams(videoLayoutParams);

        virtualSpin.scale(videoLayoutParams, 1);

        // The desk spans the container minus half the bet area height and 5 more pixels.
        RelativeLayout.LayoutParams deskLayout = new RelativeLayout.LayoutParams(
                container.getWidth(),
                container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);
        deskLayout.leftMargin = container.getLeft();
        desk.setLayoutParams(deskLayout);

        resizeVirtualDesk(false);
    }

    /**
     * Stacks the time field, summary and trends panel, plus the good-road placeholder on tall
     * screens, to find where the table starts. The video then takes 70% of the width at 16:9: a
     * 1080 px view gives 756x425, centred at x = (1080-756)/2 = 162. The desk gets the same box so
     * that it covers the video when swapped in.
     */
    @Override
    protected void setupPortraitLayout() {
        int topY = 0;

        topY += findViewById(R.id.time_field).getHeight();

        topY += summary.getHeight();

        topY += getContext().getResources().getDimensionPixelOffset(R.dimen.sicbo_trends_panel_height);

        screen_width = getWidth();
        screen_height = getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            topY += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // Uses the full getHeight rather than the reduced screen_height, because topY already
        // includes the good-road height.
        int table_height = getHeight() - topY;

        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        video_width = (int)(getWidth() * 0.7);
        video_height = (int)(video_width * 9f / 16);
        float init_x = (screen_width - video_width) / 2;
        float init_y = getResources().getDimensionPixelOffset(R.dimen.roulette_video_y_port);
        layout.width = video_width;
        layout.height = video_height;
        videoPlayer.setLayoutParams(layout);
        videoPlayer.setOnTouchListener(new MyTouchListener());

        videoPlayer.setTranslationX(init_x);
        videoPlayer.setTranslationY(init_y);
        // Places the spin overlay in the same box as the video so the two stay aligned.
        onVideoInit(layout, (int) init_x, (int) init_y);
        mScaleGestureDetector = new ScaleGestureDetector(
                getContext(), new ScaleListener());

        layout = (RelativeLayout.LayoutParams)desk.getLayoutParams();
        layout.width = video_width;
        layout.height = video_height;
        desk.setLayoutParams(layout);
        desk.setTranslationX(init_x);
        desk.setTranslationY(init_y);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        betarea_height = table_height - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);

        resizeBetArea();
    }

    @Override
    public void showNotice(Message msg) {
        // Adds the maintenance voice line after the base notice.
        super.showNotice(msg);

        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void showTrends(final RoundResults<GameResult> trends) {
        // Deferred 18 s during the reveal window so trends do not show the new result before the
        // spin does.
        if(rotatingReelsDelay) {
            if(handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit) {
                            VirtualSuperRouletteGame.super.showTrends(trends);
                        }
                    }
                }, 18000);
            }
        } else {
            super.showTrends(trends);
        }
    }

    /**
     * Clearing showWinLose lets a looping ROTATE_IDLE move on to a transit clip at the next clip
     * end.
     */
    @Override
    public void startBet() {
        super.startBet();
        showWinLose = false;
    }

    /**
     * At 12 seconds left, the dealer speaks, but only when no other sound is playing, so lines do
     * not overlap. At 6 seconds left, an IDLE dealer switches to a random MOVE clip; any other
     * state is left alone.
     */
    @Override
    public void tick(int time) {
        super.tick(time);

        if(time == 12) {
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                if (isVideoShow()) {
                    playRandomAudio(videoStatus);
                }
            }
        } else if(time == 6) {
            if(videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    protected void toggleVideo(boolean pShowVideo) {
        // In landscape the video is always shown and the toggle and refresh controls are disabled.
        if(Configuration.landscapeOrientation()) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoToggleButton.setVisibility(View.INVISIBLE);
            videoToggleButton.setEnabled(false);
            refreshButton.setEnabled(false);

            //ensure desk is not shown
            desk.setVisibility(View.INVISIBLE);
        } else {
            if (pShowVideo) {
                videoPlayer.setVisibility(View.VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
            } else {
                videoPlayer.setVisibility(View.INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
            }

            mPlayer.showVideo = pShowVideo;

            // When the video is hidden, the next check replaces this value: the desk shows only
            // while betting is stopped.
            desk.setVisibility(pShowVideo ? View.INVISIBLE : View.VISIBLE);
            if(!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? View.VISIBLE : View.INVISIBLE);
            }
            // The spin overlay follows the video's visibility so it never floats over the desk
            // alone.
            virtualSpin.setVisibility(pShowVideo ? View.VISIBLE : View.INVISIBLE);
        }


    }

    @Override
    public void voidhandsucceed() {
        // Same deferral as rollbacksucceed: the void-hand handling and its voice line move 18 s
        // past this call during the reveal window.
        if(rotatingReelsDelay) {
            if(handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit) {
                            VirtualSuperRouletteGame.super.voidhandsucceed();
                            appendAudio("sfx_virtual_info_void_hand");
                        }
                    }
                }, 18000);
            }
        } else {
            super.voidhandsucceed();
            appendAudio("sfx_virtual_info_void_hand");
        }
    }

    @Override
    public void winning(final String pMessage) {
        winMessage = pMessage;
        showWinLose = true;
        // Stores the message for startPendingAction to show as a toast. Like losing, it queues WIN
        // 20 s later. Without assets the base class shows the win at that point instead.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isGameExit) {
                    if(isAssetReady) {
                        pendingAction.add(WIN);
                    } else {
                        // Without assets no clip takes the WIN action, so the win is shown here.
                        VirtualSuperRouletteGame.super.winning(pMessage);
                    }
                }
            }
        }, 20000);
    }

}
