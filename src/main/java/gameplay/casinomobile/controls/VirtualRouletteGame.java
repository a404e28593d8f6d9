/*
 * Drives a roulette table that plays a recorded host video and voice lines on top of the base
 * RouletteGame, but only once the table's assets are on the device. videoStatus names the current
 * clip category: playVideo plays a random clip of that category, and each clip's completion runs
 * onVideoComplete. That method serves queued WIN or LOSE actions first; otherwise it moves the
 * status along, with speak or move going back to idle, rotate going to rotate_idle and results
 * going to a transition clip. A committed result plays out as posted Handler steps: the rotating
 * clip at 2 s, the spin widget at 10 s, the base result handling at 18 s and win or lose queued at
 * 20 s. While that runs, trends, balance, new shoe, rollback and void hand calls are put off by 18
 * s, and exit drops every pending step.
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

public class VirtualRouletteGame extends RouletteGame {
    /**
     * Status keys that name a category in videoList and, for some, in audioList; WIN2, WIN3, LOSE2
     * and LOSE3 are reached only by the random suffix that startPendingAction appends to WIN or
     * LOSE.
     */
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";
    private static final String MOVE = "move";
    protected static final String IDLE = "idle";
    private static final String ROTATE = "rotate";
    private static final String ROTATE_IDLE = "rotate_idle";
    protected static final String SPEAK = "speak";
    private static final String TRANSIT_WITH_RESULT = "transit_with_result";
    private static final String TRANSIT_WITHOUT_RESULT = "transit_without_result";

    /**
     * Maps a status to clip base names without the .mp4 extension; playVideo picks one of them at
     * random, so a category with several entries, such as MOVE, varies between plays.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    /**
     * Maps a status to sound base names resolved by getFilePath; only SPEAK, ROTATE and the six
     * win and lose keys have entries, so IDLE, MOVE, ROTATE_IDLE and the transitions get no voice
     * line.
     */
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * FIFO of WIN or LOSE actions; onVideoComplete consumes one per finished clip, ahead of every
     * normal status change.
     */
    private ArrayList<String> pendingAction;
    /**
     * Text held until a WIN action starts; the empty string means there is nothing to toast.
     */
    private String winMessage;
    protected String videoStatus = IDLE;
    /**
     * Status of the clip that just finished, compared in onVideoComplete to choose between
     * replaying the clip and starting a new one.
     */
    private String lastVideoStatus = "";

    /**
     * True from the 2 s step to the 18 s step of commitSucceed; while set, finished clips move to
     * ROTATE_IDLE.
     */
    private boolean rotatingReels = false;
    /**
     * True from the moment commitSucceed is called until its 18 s step; while set, several base
     * calls are posted 18 s later instead of running at once.
     */
    private boolean rotatingReelsDelay = false;
    /**
     * Set by winning and losing and cleared by startBet; while set, a finished ROTATE_IDLE clip
     * loops instead of moving to a transition clip.
     */
    private boolean showWinLose = false;
    /**
     * Set only in loadVideo; when false, playVideo and appendAudio do nothing.
     */
    private boolean isAssetReady = false;

    /**
     * Holds every delayed step; the no-argument Handler binds to the looper of the thread that
     * runs the constructor.
     */
    private Handler handler;

    /**
     * Bound from the layout; exit sets it to null, which is why the posted steps check it before
     * use.
     */
    @BindView(R.id.virtual_dices)
    VirtualRouletteSpin virtualSpin;

    @Inject
    Bus mBus;

    /**
     * The injection adapter sets mBus inside inject, so inject must come before mBus.register,
     * which would otherwise be called on null.
     */
    public VirtualRouletteGame(Context context, int tableType) {
        super(context, tableType);

        ((BaseActivity) context).inject(this);
        mBus.register(this);

        videoList = new Hashtable<>();
        videoList.put(SPEAK, new ArrayList<String>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<String>(Arrays.asList("video_adjust_bra", "video_headup", "video_look_around", "video_touch_cloth", "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<String>(Arrays.asList("video_idle")));
        videoList.put(ROTATE, new ArrayList<String>(Arrays.asList("video_rotating")));
        videoList.put(ROTATE_IDLE, new ArrayList<String>(Arrays.asList("video_rotating_idle")));
        videoList.put(WIN, new ArrayList<String>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<String>(Arrays.asList("video_you_win_2")));
        videoList.put(WIN3, new ArrayList<String>(Arrays.asList("video_you_win_3")));
        videoList.put(LOSE, new ArrayList<String>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<String>(Arrays.asList("video_you_lose_2")));
        videoList.put(LOSE3, new ArrayList<String>(Arrays.asList("video_you_lose_3")));
        videoList.put(TRANSIT_WITH_RESULT, new ArrayList<String>(Arrays.asList("video_transit_with_result")));
        videoList.put(TRANSIT_WITHOUT_RESULT, new ArrayList<String>(Arrays.asList("video_transit_without_result")));

        audioList = new Hashtable<>();
        audioList.put(SPEAK, new ArrayList<String>(Arrays.asList("sfx_virtual_speak_can_not_make_up_your_mind", "sfx_virtual_speak_check_out_our_full", "sfx_virtual_speak_good_luck_players", "sfx_virtual_speak_good_trend_is_coming", "sfx_virtual_speak_i_am_having_a_good_day", "sfx_virtual_speak_the_fortune_awaits", "sfx_virtual_speak_try_the_side_bets", "sfx_virtual_speak_what_is_your_favourite_number", "sfx_virtual_speak_you_are_on_good_streak", "sfx_big_win_sand_high_payout", "sfx_virtual_speak_you_can_use_the_auto_save")));
        audioList.put(ROTATE, new ArrayList<String>(Arrays.asList("sfx_spin_in_progress_please_wait")));
        // Under zh-cn the win and lose lines are grouped differently; getFilePath uses the same
        // check to choose the /zh or /en sound folder.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_fantastic", "sfx_virtual_reward_good_call", "sfx_virtual_reward_great_play", "sfx_virtual_reward_lucky", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_perfect", "sfx_virtual_reward_you_are_a_pro", "sfx_virtual_reward_yes_you_win")));
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_i_am_your_lucky_star", "sfx_virtual_reward_wow_you_are_on_good_form", "sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_what_an_expert")));
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_ohhh_come_on", "sfx_virtual_reward_dont_lose_your_heart", "sfx_virtual_reward_try_again_luck_is_with_you")));
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_dont_worry_and_stretch", "sfx_virtual_reward_its_oki_hope", "sfx_virtual_reward_wait_and_be_patient", "sfx_virtual_reward_sorry_better_luck_next_time")));
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        } else {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_lucky", "sfx_virtual_reward_fantastic", "sfx_virtual_reward_good_call", "sfx_virtual_reward_great_play", "sfx_virtual_reward_perfect", "sfx_virtual_reward_you_are_a_pro", "sfx_virtual_reward_yes_you_win")));
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_congratulations", "sfx_virtual_reward_nice_skill", "sfx_virtual_reward_wow_you_are_on_good_form")));
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_i_am_your_lucky_star", "sfx_virtual_reward_what_an_expert")));
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_try_again_luck_is_with_you", "sfx_virtual_reward_ohhh_come_on", "sfx_virtual_reward_ouch_bad_beat", "sfx_virtual_reward_dont_lose_your_heart")));
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_better_luck_next_time", "sfx_virtual_reward_dont_worry_and_stretch", "sfx_virtual_reward_its_oki_hope", "sfx_virtual_reward_wait_and_be_patient")));
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList("sfx_virtual_reward_sorry_players")));
        }

        pendingAction = new ArrayList<>();
        winMessage = "";
        handler = new Handler();
    }

    /**
     * False when the player is missing or hidden, as in portrait with the video toggled off;
     * callers queue a voice line only when this is true, so a hidden host stays silent.
     */
    private boolean isVideoShow() {
        return videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE;
    }

    /**
     * Removes the head of the queue; only WIN and LOSE start anything, and any other value is
     * dropped. nextInt(3) + 1 gives 1 to 3: 1 keeps the bare key, while 2 or 3 is appended, so
     * LOSE with 2 becomes "lose2". A pending win toast is shown first and cleared so it appears
     * only once.
     */
    private void startPendingAction() {
        if (pendingAction.size() > 0) {
            String action = pendingAction.get(0);
            pendingAction.remove(0);
            if (action.equals(WIN) || action.equals(LOSE)) {
                if (!winMessage.equals("")) {
                    showToast(winMessage);
                    winMessage = "";
                }
                int rand = new Random().nextInt(3) + 1;
                videoStatus = action + (rand > 1 ? rand : "");
                playVideo();
                if (isVideoShow()) {
                    playRandomAudio(videoStatus);
                }
            }
        } else {
            // With an empty queue the current status clip is played again.
            playVideo();
        }
    }

    /**
     * getAudioFilename can return null, so the null check keeps such results from reaching
     * SoundManager; sounds are also skipped while assets are missing or while the good road panel
     * is showing.
     */
    protected void appendAudio(String filename) {
        if (isAssetReady && filename != null && !Configuration.isGoodRoadShowing()) {
            SoundManager.appendWithUrl(getFilePath(filename));
        }
    }

    /**
     * Lays out the result timeline, measured from this call: at 2 s the rotating clip and a ROTATE
     * voice line, at 10 s the spin widget shows the result, and at 18 s the base commitSucceed
     * runs and both reel flags are cleared.
     */
    @Override
    public void commitSucceed(final GameResult result) {
        // Set before any step is posted, so balance, trends and similar calls arriving even in the
        // first 2 s are deferred.
        rotatingReelsDelay = true;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each posted step checks isGameExit, so a step that fires after the table is
                    // left has no effect.
                    if (!isGameExit) {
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
                    if (!isGameExit) {
                        if (virtualSpin != null) {
                            virtualSpin.show(result);
                        }
                    }
                }
            }, 10000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        // The qualified super call runs the base implementation from inside the
                        // anonymous Runnable rather than this override.
                        VirtualRouletteGame.super.commitSucceed(result);
                        rotatingReels = false;
                        rotatingReelsDelay = false;
                    }
                }
            }, 18000);
            // Without assets no clip plays and onVideoComplete never runs, so the hide it would
            // post never happens; this 20 s step hides the spin widget instead.
            if (!isAssetReady) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            if (virtualSpin != null) {
                                virtualSpin.hide();
                            }
                        }
                    }
                }, 20000);
            }
        }

    }

    @Override
    public void enter() {
        super.enter();
        // Runs on every entry, so assets are checked again and the download is retried when still
        // missing.
        loadVideo();
    }

    @Override
    public void exit() {
        super.exit();
        // Stops bus events such as sound completion from reaching a table that has been left.
        mBus.unregister(this);
        if (virtualSpin != null) {
            virtualSpin.exit();
            virtualSpin = null;
        }
        if (handler != null) {
            // A null token removes every pending callback and message, including the 18 s and 20 s
            // steps posted above.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns null for a status without sounds or an index past the end of its list; appendAudio
     * ignores null.
     */
    protected String getAudioFilename(String status, int index) {
        ArrayList<String> list = audioList.get(status);
        if (list != null) {
            if (index < list.size()) {
                return list.get(index);
            }
        }

        return null;
    }

    /**
     * For "sfx_virtual_info_welcome" in English this yields the asset folder path, then
     * VIRTUAL_ROULETTE_FOLDER and VIRTUAL_ROULETTE_ZIP, then "/en/sfx_virtual_info_welcome.mp3";
     * video paths in playVideo have no language segment.
     */
    protected String getFilePath(String filename) {
        String lang = getResources().getString(R.string.language).equals("zh-cn") ? "/zh" : "/en";
        return Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_ROULETTE_FOLDER + Configuration.VIRTUAL_ROULETTE_ZIP + lang + "/" + filename + ".mp3";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_roulette;
    }

    @Override
    protected void loadVideo() {

        // Decides whether this table's assets exist; the result gates every clip and sound that
        // follows.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);

        if (isAssetReady) {
            // Actions queued before a reload are dropped so a stale win or lose clip does not play
            // on entry.
            if (pendingAction != null) {
                pendingAction.clear();
            }
            // Each finished clip feeds the status machine in onVideoComplete; the listener is only
            // set when assets are ready.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onVideoComplete();
                }
            });
            videoStatus = IDLE;
            playVideo();
            // The welcome line is played only when the player last entered a different table.
            if (mPlayer.lastEnterTableID != gameInfo.tableId) {
                appendAudio("sfx_virtual_info_welcome");
            }
        } else {
            // Without assets only a download is started, and isAssetReady stays false, so clips
            // and sounds stay off.
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
        }
    }

    /**
     * Clears any earlier win text so no stale toast shows. LOSE is queued at 20 s, which falls
     * after the 18 s step of commitSucceed, so the action is queued only after the base result
     * handling has run and both reel flags are cleared; it then waits for the current clip to
     * finish.
     */
    @Override
    public void losing() {
        winMessage = "";
        showWinLose = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    pendingAction.add(LOSE);
                }
            }
        }, 20000);
    }

    /**
     * The flag is read at call time and the delay is a fixed 18 s from this call, not from the end
     * of the window: a call 5 s after commitSucceed runs 23 s after it.
     */
    @Override
    public void newShoe() {
        if (rotatingReelsDelay) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualRouletteGame.super.newShoe();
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

    @SuppressWarnings("unused")
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion completion) {
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Computes the next status from the finished one; when the result equals the finished status,
     * the same clip is replayed rather than a new one being chosen.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;
        if (pendingAction.size() > 0) {
            startPendingAction();
            return;
        }
        if (videoStatus.equals(SPEAK)) {
            // While the voice line is still playing the status stays SPEAK, so the check below
            // replays the speak clip until the sound ends.
            if (!SoundManager.isPlaying()) {
                if (rotatingReels) {
                    videoStatus = ROTATE_IDLE;
                } else {
                    videoStatus = IDLE;
                }
            }
        } else if (rotatingReels) {
            videoStatus = ROTATE_IDLE;
        } else if (videoStatus.equals(ROTATE_IDLE) && showWinLose) {
            videoStatus = ROTATE_IDLE;
        } else if (videoStatus.equals(MOVE) || videoStatus.equals(IDLE) || videoStatus.equals(TRANSIT_WITH_RESULT) || videoStatus.equals(TRANSIT_WITHOUT_RESULT)) {
            videoStatus = IDLE;
        } else {
            // contains also matches the numbered variants, so "win2" and "lose3" lead to
            // TRANSIT_WITH_RESULT, while "rotate" or "rotate_idle" without a pending result lead
            // to TRANSIT_WITHOUT_RESULT.
            if (videoStatus.contains(WIN) || videoStatus.contains(LOSE)) {
                videoStatus = TRANSIT_WITH_RESULT;
            } else {
                videoStatus = TRANSIT_WITHOUT_RESULT;
            }
            if (handler != null) {
                // The spin widget is hidden 2 s into the transition clip.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            if (virtualSpin != null) {
                                virtualSpin.hide();
                            }
                        }
                    }
                }, 2000);
            }
        }

        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        } else {
            playVideo();
        }
    }

    /**
     * Gives the spin overlay the same layout and offset as the video player so it sits over the
     * clip.
     */
    @Override
    protected void onVideoInit(RelativeLayout.LayoutParams params, int finalLeft, int finalTop) {
        virtualSpin.setLayoutParams(params);
        virtualSpin.setTranslationX(finalLeft);
        virtualSpin.setTranslationY(finalTop);
        virtualSpin.scale(params, 1.0f);
    }

    /**
     * Keeps the spin overlay on top of the video while the player is dragged.
     */
    @Override
    protected void onVideoMove(float X, float Y) {
        virtualSpin.setY(Y);
        virtualSpin.setX(X);
    }

    /**
     * Resizes the spin overlay with the video during a pinch.
     */
    @Override
    protected void onVideoScale(RelativeLayout.LayoutParams params, float ratio) {
        virtualSpin.setLayoutParams(params);
        virtualSpin.scale(params, ratio);
    }

    /**
     * The index is bounded by the size of the list for status, while the name is read with
     * videoStatus; every caller passes videoStatus, so both lookups use the same list.
     */
    protected void playRandomAudio(String status) {
        ArrayList<String> list = audioList.get(status);
        if (list != null) {
            int rand = new Random().nextInt(list.size());
            appendAudio(getAudioFilename(videoStatus, rand));
        }
    }

    /**
     * Does nothing without a player or assets. A status missing from videoList falls back to IDLE;
     * for example "video_idle" becomes the asset folder path plus VIRTUAL_ROULETTE_FOLDER,
     * VIRTUAL_ROULETTE_ZIP and "/video_idle.mp4".
     */
    protected void playVideo() {
        if (videoPlayer != null && isAssetReady) {
            ArrayList<String> list = videoList.get(videoStatus);
            if (list == null) {
                list = videoList.get(IDLE);
            }
            int rand = new Random().nextInt(list.size());
            String path = list.get(rand) + ".mp4";
            String filePath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_ROULETTE_FOLDER + Configuration.VIRTUAL_ROULETTE_ZIP + "/" + path;
            videoPlayer.playWithoutLoader(filePath);
        }
    }

    @Override
    public void refreshBalance() {
        // During the result timeline the balance is refreshed 18 s after this call, so the new
        // balance appears at or after the 18 s step where the result is handled.
        if (!rotatingReelsDelay) {
            super.refreshBalance();
        } else {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualRouletteGame.super.refreshBalance();
                        }
                    }
                }, 18000);
            }
        }
    }

    @Override
    public void rollbacksucceed() {
        if (rotatingReelsDelay) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualRouletteGame.super.rollbacksucceed();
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
     * Fits a 16:9 video box into the placeholder. For a 1000 by 450 placeholder the width needed
     * is 450 * 16 / 9 = 800, which fits, so the video is 800 by 450, shifted 100 px to center it.
     * For 600 by 450, 800 does not fit, so the video is 600 wide, 5400 / 16 = 337 high and 56 px
     * down.
     */
    @Override
    protected void setupLayout() {
        // Portrait sizing is done in setupPortraitLayout, so this method stops here outside
        // landscape.
        if (!Configuration.landscapeOrientation()) {
            return;
        }

        RelativeLayout background = (RelativeLayout) findViewById(R.id.table_background);
        if (background != null) {
            background.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_roulette_theme3));
        }

        int videoAreaW = videoPlaceholder.getWidth();
        int videoAreaH = videoPlaceholder.getHeight();
        int calWidth = videoAreaH * 16 / 9;

        int videoX, videoY;
        int videoW, videoH;
        if (videoAreaW >= calWidth) {
            videoW = calWidth;
            videoH = videoAreaH;
            videoX = container.getLeft() + videoPlaceholder.getLeft() + (videoAreaW - videoW) / 2;
            videoY = 0;
        } else {
            videoW = videoAreaW;
            videoH = videoAreaW * 9 / 16;
            videoX = container.getLeft() + videoPlaceholder.getLeft();
            videoY = (videoAreaH - videoH) / 2;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoW, videoH);
        params.leftMargin = videoX;
        params.topMargin = videoY;
        videoPlayer.setLayoutParams(params);
        virtualSpin.scale(params, 1.0f);

        // The desk spans the container but stops half the bet area's height plus 5 px short of the
        // bottom.
        params = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);
        params.leftMargin = container.getLeft();
        desk.setLayoutParams(params);

        resizeVirtualDesk(false);
    }

    /**
     * Sizes the video to 70% of the view width at 9:16 height; on a 1080 px wide view that is 756
     * by 425, placed (1080 - 756) / 2 = 162 px from the left. The desk takes the same box, and the
     * bet area gets the width and the height left below the top bars, less padding.
     */
    @Override
    protected void setupPortraitLayout() {
        int searchBarHeight = 0;

        searchBarHeight += findViewById(R.id.time_field).getHeight();
        searchBarHeight += summary.getHeight();
        searchBarHeight += trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        // On long screens the good road placeholder height is counted in the top bars and taken
        // from screen_height.
        if (Configuration.isLongHeightScreen(getContext())) {
            searchBarHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // Uses the full view height, not screen_height, so the long screen deduction reaches the
        // bet area only through searchBarHeight.
        int remaining_height = getHeight() - searchBarHeight;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        video_width = (int) (getWidth() * 0.7);
        video_height = (int) (video_width * 0.5625f);
        int videoplayer_x = (screen_width - video_width) / 2;
        int videoplayer_y = getResources().getDimensionPixelOffset(R.dimen.roulette_video_y_port);
        layoutParams.width = video_width;
        layoutParams.height = video_height;
        videoPlayer.setLayoutParams(layoutParams);
        // Touch and the scale detector below let the user drag and pinch the video, which the
        // onVideoMove and onVideoScale overrides mirror on the spin overlay.
        videoPlayer.setOnTouchListener(new MyTouchListener());
        videoPlayer.setTranslationX(videoplayer_x);
        videoPlayer.setTranslationY(videoplayer_y);
        onVideoInit(layoutParams, videoplayer_x, videoplayer_y);

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        layoutParams = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        layoutParams.width = video_width;
        layoutParams.height = video_height;
        desk.setLayoutParams(layoutParams);
        desk.setTranslationX(videoplayer_x);
        desk.setTranslationY(videoplayer_y);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        betarea_height = remaining_height - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);

        resizeBetArea();
    }

    @Override
    public void showNotice(Message message) {
        super.showNotice(message);
        // Unlike the result calls, the notice and its maintenance line are not deferred during the
        // result timeline.
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void showTrends(final RoundResults<GameResult> trends) {
        if (rotatingReelsDelay) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualRouletteGame.super.showTrends(trends);
                        }
                    }
                }, 18000);
            }
        } else {
            super.showTrends(trends);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // Cleared after the base call, so a ROTATE_IDLE clip ending after this moves on to
        // TRANSIT_WITHOUT_RESULT.
        showWinLose = false;
    }

    @Override
    public void tick(int secondsLeft) {
        super.tick(secondsLeft);
        // At 12 s left the host speaks, but only if no other sound is playing; at 6 s left a
        // random move clip starts, only from IDLE, so it never cuts into speaking or rotating.
        if (secondsLeft == 12) {
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                if (isVideoShow()) {
                    playRandomAudio(videoStatus);
                }
            }
        } else if (secondsLeft == 6) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    protected void toggleVideo(boolean _show) {
        // In landscape the video is always shown and the toggle and refresh buttons are disabled,
        // whatever _show is.
        if (Configuration.landscapeOrientation()) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoToggleButton.setVisibility(View.INVISIBLE);
            videoToggleButton.setEnabled(false);
            refreshButton.setEnabled(false);
            desk.setVisibility(View.INVISIBLE);
        } else {
            if (_show) {
                videoPlayer.setVisibility(View.VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
            } else {
                videoPlayer.setVisibility(View.INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
            }
            mPlayer.showVideo = _show;

            // With the video on, the desk is hidden; with it off, the next check shows the desk
            // only while betting is stopped.
            desk.setVisibility(_show ? View.INVISIBLE : View.VISIBLE);

            if (!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? View.VISIBLE : View.INVISIBLE);
            }

            // The spin overlay follows the video, so it is hidden together with the host.
            virtualSpin.setVisibility(_show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void voidhandsucceed() {
        if (rotatingReelsDelay) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualRouletteGame.super.voidhandsucceed();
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

    /**
     * The message is shown as a toast when the WIN action starts. It is queued at 20 s, for the
     * same reason as in losing. Without assets no clip takes the action, so at 20 s the base
     * class shows the win instead.
     */
    @Override
    public void winning(final String _message) {
        // A later call before the 20 s step replaces the text; startPendingAction shows it once
        // and clears it.
        winMessage = _message;
        showWinLose = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    if (isAssetReady) {
                        pendingAction.add(WIN);
                    } else {
                        // Without assets no clip takes the WIN action, so the win is shown here.
                        VirtualRouletteGame.super.winning(_message);
                    }
                }
            }
        }, 20000);
    }
}
