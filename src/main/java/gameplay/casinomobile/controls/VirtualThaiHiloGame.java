/*
 * Adds a virtual dealer to the Thai Hilo table and stretches the result flow around a dice
 * animation. Each dealer state maps to clip and voice-line names; playVideo and playRandomAudio
 * pick one at random for videoStatus, and play it through videoPlayer and SoundManager once
 * loadVideo has found the table's assets. commitSucceed sets showingDices and clears it 6000 ms
 * later, and while it is set the balance, trends, shoe, rollback and void-hand updates are
 * re-posted 6000 ms later. winning and losing queue WIN or LOSE in pendingAction 9500 ms after the
 * call, and onVideoComplete takes one entry per finished clip. enter must run for clips to play,
 * and exit unregisters from the bus and cancels every posted step.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualSicboDices;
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

public class VirtualThaiHiloGame extends ThaiHiloGame {
    /**
     * Keys shared by videoList and audioList; videoStatus always holds one of them.
     */
    protected static final String IDLE = "idle";
    protected static final String SPEAK = "speak";
    private static final String MOVE = "move";
    private static final String WELCOME = "welcome";
    private static final String WIN = "win";
    private static final String LOSE = "lose";
    /**
     * The numbered WIN and LOSE keys are reached only through startPendingAction, which adds a
     * suffix of 2 or 3 to WIN or LOSE.
     */
    private static final String WIN2 = "win2";
    private static final String LOSE2 = "lose2";
    private static final String WIN3 = "win3";
    private static final String LOSE3 = "lose3";
    private static final String SHAKE = "shake";

    @Inject
    Bus mBus;

    @BindView(R.id.virtual_dices)
    VirtualSicboDices virtualDices;

    /**
     * Key that playVideo reads to choose the next clip.
     */
    protected String videoStatus = IDLE;
    /**
     * Status of the clip that just finished; onVideoComplete compares it with the new status to
     * choose between replaying and picking a new clip.
     */
    private String lastVideoStatus = "";

    /**
     * Clip base names per status; playVideo appends ".mp4" and picks one entry at random.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    /**
     * Voice-line names per status; getFilePath resolves them to mp3 files under a language folder.
     */
    private Hashtable<String, ArrayList<String>> audioList;

    /**
     * True from commitSucceed until its 6000 ms step has run; while true, result-related updates
     * are deferred.
     */
    private boolean showingDices = false;
    private Handler handler;
    /**
     * Set only by loadVideo; playVideo and appendAudio do nothing while it is false.
     */
    private boolean isAssetReady = false;
    /**
     * FIFO of WIN and LOSE actions, filled 9500 ms after a result and drained one entry per
     * completed clip.
     */
    private ArrayList<String> pendingAction;
    /**
     * losing clears it, so a stale win text is not toasted when a LOSE action is taken.
     */
    private String winMessage;

    public VirtualThaiHiloGame(Context context, int tableId) {
        super(context, tableId);

        ((BaseActivity) context).inject(this);
        // Relies on the inject call above having set mBus; registering lets onSoundCompletion
        // receive sound-finished events.
        mBus.register(this);

        videoList = new Hashtable<String, ArrayList<String>>();
        // WELCOME and SPEAK share the greeting clip, and MOVE has five clips, of which playVideo
        // picks one at random each time.
        videoList.put(WELCOME, new ArrayList<String>(Arrays.asList("video_greeting")));
        videoList.put(SPEAK, new ArrayList<String>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<String>(Arrays.asList("video_inbetween_idle", "video_inbetween_idle2", "video_look_right", "video_tap_finger", "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<String>(Arrays.asList("video_idle")));
        videoList.put(SHAKE, new ArrayList<String>(Arrays.asList("video_press_button_dice_shake")));
        videoList.put(WIN, new ArrayList<String>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<String>(Arrays.asList("video_you_win_2")));
        videoList.put(WIN3, new ArrayList<String>(Arrays.asList("video_you_win_3")));
        videoList.put(LOSE, new ArrayList<String>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<String>(Arrays.asList("video_you_lose_2")));
        videoList.put(LOSE3, new ArrayList<String>(Arrays.asList("video_you_lose_3")));

        audioList = new Hashtable<String, ArrayList<String>>();
        audioList.put(WELCOME, new ArrayList<String>(Arrays.asList("sfx_virtual_info_welcome")));
        audioList.put(SPEAK, new ArrayList<String>(Arrays.asList(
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
        audioList.put(SHAKE, new ArrayList<String>(Arrays.asList("sfx_virtual_shake")));
        // The two language branches spread the reward lines differently over the WIN and LOSE
        // groups; every group gets at least one line, so playRandomAudio never draws from an empty
        // list.
        if (getResources().getString(R.string.language).equals("zh-cn")) {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList(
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
                    ))
            );
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_congratulations"
                    ))
            );
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_what_an_expert"
                    ))
            );
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_dont_lose_your_heart",
                            "sfx_virtual_reward_try_again_luck_is_with_you"
                    ))
            );
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_dont_worry_and_stretch",
                            "sfx_virtual_reward_its_oki_hope",
                            "sfx_virtual_reward_wait_and_be_patient",
                            "sfx_virtual_reward_sorry_better_luck_next_time"
                    ))
            );
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_ouch_bad_beat",
                            "sfx_virtual_reward_ohhh_come_on",
                            "sfx_virtual_reward_sorry_players"
                    ))
            );
        }
        else {
            audioList.put(WIN, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_fantastic",
                            "sfx_virtual_reward_good_call",
                            "sfx_virtual_reward_great_play",
                            "sfx_virtual_reward_perfect",
                            "sfx_virtual_reward_you_are_a_pro",
                            "sfx_virtual_reward_yes_you_win"
                    ))
            );
            audioList.put(WIN2, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_congratulations",
                            "sfx_virtual_reward_nice_skill",
                            "sfx_virtual_reward_wow_you_are_on_good_form"
                    ))
            );
            audioList.put(WIN3, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_i_am_your_lucky_star",
                            "sfx_virtual_reward_what_an_expert"
                    ))
            );
            audioList.put(LOSE, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_ohhh_come_on",
                            "sfx_virtual_reward_ouch_bad_beat",
                            "sfx_virtual_reward_dont_lose_your_heart"
                    ))
            );
            audioList.put(LOSE2, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_try_again_luck_is_with_you",
                            "sfx_virtual_reward_sorry_better_luck_next_time",
                            "sfx_virtual_reward_dont_worry_and_stretch",
                            "sfx_virtual_reward_its_oki_hope",
                            "sfx_virtual_reward_wait_and_be_patient"
                    ))
            );
            audioList.put(LOSE3, new ArrayList<String>(Arrays.asList(
                            "sfx_virtual_reward_sorry_players"
                    ))
            );
        }

        pendingAction = new ArrayList<String>();
        winMessage = "";

        // Every delayed step in this class is posted here, which lets exit cancel them all with
        // one call.
        handler = new Handler();

        videoScale = 0.5f;
    }

    /**
     * True only when the player exists and is VISIBLE; the dealer voice for shake, speak and win
     * or lose clips is played only in that case.
     */
    private boolean isVideoShow() {
        if(videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE)
            return true;
        return false;
    }

    /**
     * Takes the head of the queue; for WIN or LOSE it first toasts any held win text, then, if the
     * video is visible, switches to a random variant and plays it with a matching voice line.
     */
    private void startPendingAction() {
        if(pendingAction.size() > 0) {
            String action = pendingAction.get(0);
            pendingAction.remove(0);

            if((action.equals(WIN) || action.equals(LOSE))) {
                if(!winMessage.equals("")) {
                    showToast(winMessage);
                    winMessage = "";
                }
                if(isVideoShow()) {
                    int rand = (new Random()).nextInt(3);
                    // nextInt(3) gives 0 to 2: 0 keeps the plain key, 1 adds 2 and 2 adds 3, so
                    // LOSE with rand 2 becomes "lose3".
                    videoStatus = action + (rand > 0? 1 + rand : "");
                    playVideo();
                    playRandomAudio(videoStatus);
                }
            }
        }
        else {
            // With nothing queued, a new clip for the current status is started.
            playVideo();
        }
    }

    /**
     * Voice lines stay silent until assets are ready. A null name, which getAudioFilename returns
     * for a missing group or index, is skipped, as is any line while the good road is showing.
     */
    protected void appendAudio(String fileName) {
        if(!isAssetReady)
            return;
        if(fileName != null && !Configuration.isGoodRoadShowing())
            SoundManager.appendWithUrl(getFilePath(fileName));
    }

    /**
     * Timeline after a commit: the shake clip and voice play at once, the dice appear at 4500 ms,
     * the base result handling runs and showingDices clears at 6000 ms, and the dice hide at 9500
     * ms; each delayed step is skipped once the game has exited.
     */
    @Override
    public void commitSucceed(final GameResult result) {
        showingDices = true;
        videoStatus = SHAKE;
        playVideo();
        if(isVideoShow())
            playRandomAudio(videoStatus);

        if(handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit) {
                        // exit nulls virtualDices, so the null check keeps a step that is already
                        // running from failing.
                        if (virtualDices != null)
                            virtualDices.show(result);
                    }
                }
            }, 4500);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit) {
                        // Updates deferred while showingDices is set are posted after this step
                        // with the same 6000 ms delay, so they run after the base result is
                        // applied.
                        VirtualThaiHiloGame.super.commitSucceed(result);
                        showingDices = false;
                    }
                }
            }, 6000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit) {
                        if (virtualDices != null)
                            virtualDices.hide();
                    }
                }
            }, 9500);
        }
    }

    @Override
    public void enter() {
        super.enter();

        // Loading after super.enter lets the asset check and welcome clip use the table info the
        // base class has set up.
        loadVideo();
    }

    @Override
    public void exit() {
        super.exit();
        // Unregistering stops sound-completion events from reaching this exited view.
        mBus.unregister(this);

        virtualDices.exit();
        virtualDices = null;

        if(handler != null) {
            // A null token removes every pending runnable and message, including the dice, result
            // and win/lose steps.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the line at index rand of the status's group, or null when the group is missing or
     * rand is out of range.
     */
    protected String getAudioFilename(String videoStatus, int rand) {
        ArrayList<String> audioGroup = audioList.get(videoStatus);
        if(audioGroup != null && rand < audioGroup.size()) {
            return audioGroup.get(rand);
        }
        return null;
    }

    protected String getFilePath(String file) {
        // Voice files live in a "/zh" or "/en" subfolder chosen by the language string; clips in
        // playVideo have no language folder.
        String language = getResources().getString(R.string.language).equals("zh-cn")?"/zh":"/en";
        String filePath = Configuration.assetFolder(getContext()).getPath()
                + Configuration.VIRTUAL_SICBO_FOLDER + Configuration.VIRTUAL_SICBO_ZIP
                + language + "/" + file + ".mp3";
        return filePath;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_thai_hilo;
    }

    @Override
    protected void loadVideo() {
        // Assets are checked per table; when they are missing, a download is requested and
        // isAssetReady stays false until loadVideo runs again.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);
        if(isAssetReady) {
            if(pendingAction != null) {
                // Clearing drops WIN or LOSE actions queued before the assets were ready, so they
                // do not play on the first completed clip.
                pendingAction.clear();
            }

            // The completion callback drives the whole clip cycle through onVideoComplete; without
            // it no queued action is ever taken.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onVideoComplete();
                }
            });

            videoStatus = IDLE;
            playVideo();

            // The welcome clip and greeting are played only when the player enters a table other
            // than the last one entered; the welcome clip replaces the idle clip started just
            // above.
            if(mPlayer.lastEnterTableID != gameInfo.tableId) {
                videoStatus = WELCOME;
                playVideo();
                this.appendAudio("sfx_virtual_info_welcome");
            }
        }
        else
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
    }

    @Override
    public void losing() {
        winMessage = "";
        // The 9500 ms delay matches the moment commitSucceed hides the dice, so the lose clip
        // follows the dice animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 9500);
    }

    @Override
    public void newShoe() {
        // While the dice are showing, the shoe change and its voice line wait 6000 ms so they land
        // after the result.
        if(showingDices) {
            if(handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit) {
                            VirtualThaiHiloGame.super.newShoe();
                            VirtualThaiHiloGame.this.appendAudio("sfx_virtual_info_new_shoe");
                        }
                    }
                }, 6000);
            }
        }
        else {
            super.newShoe();
            this.appendAudio("sfx_virtual_info_new_shoe");
        }
    }

    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion e){
        // A finished voice line ends the speaking clip early; other statuses are left to
        // onVideoComplete.
        if(videoStatus.equals(SPEAK)){
            videoStatus = IDLE;
            playVideo();
        }
    }

    protected void onVideoComplete() {
        // If the status does not change, the same file is replayed rather than a new random pick;
        // for example IDLE ending gives IDLE again and replays, while MOVE ending gives IDLE and
        // starts the idle clip.
        lastVideoStatus = videoStatus;
        if(pendingAction.size() > 0)
            startPendingAction();
        else {
            if (videoStatus.equals(SPEAK)) {
                // SPEAK keeps going only while a voice line is still playing; every other finished
                // status falls back to IDLE.
                if (!SoundManager.isPlaying())
                    videoStatus = IDLE;
            } else {
                videoStatus = IDLE;
            }

            if (lastVideoStatus.equals(videoStatus))
                videoPlayer.replay();
            else
                playVideo();
        }
    }

    protected void playRandomAudio(String videoStatus) {
        ArrayList<String> audioGroup = audioList.get(videoStatus);
        if(audioGroup != null) {
            // The bound is the group size, so rand is always a valid index; each caller passes the
            // field videoStatus, which is also the key getAudioFilename reads.
            int rand = (new Random()).nextInt(audioGroup.size());
            this.appendAudio(this.getAudioFilename(this.videoStatus, rand));
        }
    }

    protected void playVideo() {
        // Nothing plays before loadVideo has confirmed the assets or when there is no player.
        if(videoPlayer == null || !isAssetReady)
            return;

        ArrayList<String> videos = videoList.get(videoStatus);
        // An unknown status falls back to the idle clips, so a key without clips still plays
        // something.
        if(videos == null)
            videos = videoList.get(IDLE);
        int rand = (new Random()).nextInt(videos.size());
        String file = videos.get(rand) + ".mp4";
        String filePath = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_SICBO_FOLDER
                + Configuration.VIRTUAL_SICBO_ZIP + "/" + file;

        videoPlayer.playWithoutLoader(filePath);
    }

    @Override
    public void refreshBalance() {
        // While the dice are showing, the balance update waits 6000 ms so it follows the result
        // instead of showing the payout before the dice land.
        if(!showingDices)
            super.refreshBalance();
        else if(handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!isGameExit) {
                        VirtualThaiHiloGame.super.refreshBalance();
                    }
                }
            }, 6000);
        }
    }

    @Override
    public void rollbacksucceed() {
        // Rollback handling and its voice line are deferred the same way as the other result
        // updates while the dice are showing.
        if(showingDices) {
            if(handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit) {
                            VirtualThaiHiloGame.super.rollbacksucceed();
                            VirtualThaiHiloGame.this.appendAudio("sfx_virtual_info_result_updated");
                        }
                    }
                }, 6000);
            }
        }
        else {
            super.rollbacksucceed();
            this.appendAudio("sfx_virtual_info_result_updated");
        }
    }

    @Override
    protected void setupPortraitLayout() {
        // Height reserved below the video: summary, trends and bottom padding, plus the good-road
        // placeholder on long screens.
        int desiredHeight = summary.getHeight()
                + trendsPanel.getHeight() + getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

        if (Configuration.isLongHeightScreen(this.getContext())) {
            desiredHeight += this.getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // Keep height = 11/16 of width
        int videoPlayerHeight = (int)(videoPlayer.getWidth() * 0.6875f);
        // Whatever height is left goes to the bet area; for example a 1000 px wide player gets 687
        // px of height, and the bet area gets the view height minus 687 minus the reserved height.
        int desiredBetAreaHeight = getHeight() - (videoPlayerHeight + desiredHeight);

        // Update video player area
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();

        layoutParams.height = videoPlayerHeight;

        // Viewport width = 1.3 * width of the video player
        int viewportWidth = (int)(videoPlayer.getWidth() * 1.3f);
        // For a 1000 px wide player the viewport is 1300 px wide and 687 px high.
        videoPlayer.setViewport(0, 0, viewportWidth, videoPlayerHeight);
        videoPlayer.setLayoutParams(layoutParams);

        Space videoPlaceholder = (Space)findViewById(R.id.video_placeholder_port);
        if(videoPlaceholder != null)
            videoPlaceholder.setLayoutParams(layoutParams);

        // The same LayoutParams object is given to the player, the placeholder and the desk, so
        // all three take the video height.
        desk.setLayoutParams(layoutParams);

        // Update desired scale
        scaleBetAreaFullWidth(desiredBetAreaHeight);
    }

    @Override
    public void showNotice(Message notice) {
        super.showNotice(notice);
        // The maintenance voice line plays after the base notice handling.
        this.appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void showTrends(final RoundResults<GameResult> trends) {
        // Trend updates wait 6000 ms while the dice are showing so the roads do not show the new
        // result before the animation.
        if (showingDices) {
            if (handler != null)
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualThaiHiloGame.super.showTrends(trends);
                        }
                    }
                }, 6000);
        }
        else
            super.showTrends(trends);
    }

    @Override
    public void tick(int t) {
        super.tick(t);
        // At tick 12 the dealer speaks only if no voice line is playing; at tick 6 the idle dealer
        // switches to a random move clip.
        if(t == 12) {
            if(!SoundManager.isPlaying()){
                videoStatus = SPEAK;
                playVideo();
                if(isVideoShow())
                    playRandomAudio(videoStatus);
            }
        }
        else if(t == 6 && videoStatus.equals(IDLE)) {
            videoStatus = MOVE;
            playVideo();
        }
    }

    @Override
    protected void toggleVideo(boolean resized) {
        // In landscape the video is always on, so the toggle is hidden and disabled and the
        // refresh button is disabled.
        if (Configuration.landscapeOrientation()) {
            videoPlayer.setVisibility(View.VISIBLE);

            // Hide VIDEO toggle; VIDEO is always on
            videoToggleButton.setVisibility(View.INVISIBLE);
            videoToggleButton.setEnabled(false);
            refreshButton.setEnabled(false);

            // Hide THAI HILO sign
            desk.setVisibility(View.INVISIBLE);
        } else { // Portrait
            videoPlayer.setVisibility(View.VISIBLE);
            // Portrait forces showVideo on, so the desk sign is hidden and the dice view is shown.
            mPlayer.showVideo = true;
            desk.setVisibility((mPlayer.showVideo) ? View.INVISIBLE : View.VISIBLE);

            // Show THAI HILO sign if necessary
            if (!mPlayer.showVideo)
                desk.setVisibility(
                    (gameInfo.status == GameInfo.STOP_BET) ? View.VISIBLE : View.INVISIBLE);

            virtualDices.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void voidhandsucceed() {
        // Void-hand handling and its voice line are deferred the same way as the other result
        // updates while the dice are showing.
        if(showingDices) {
            if(handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isGameExit) {
                            VirtualThaiHiloGame.super.voidhandsucceed();
                            VirtualThaiHiloGame.this.appendAudio("sfx_virtual_info_void_hand");
                        }
                    }
                }, 6000);
            }
        }
        else {
            super.voidhandsucceed();
            this.appendAudio("sfx_virtual_info_void_hand");
        }
    }

    @Override
    public void winning(final String winMessage) {
        // Kept until WIN is taken from the queue, then shown as a toast and cleared. Without
        // assets nothing takes WIN from the queue, so the base class shows the win instead.
        this.winMessage = winMessage;

        // The 9500 ms delay matches the moment commitSucceed hides the dice, so the win clip
        // follows the dice animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAssetReady is read when the runnable runs, 9500 ms after the call, not when
                // winning is called.
                if(isAssetReady) {
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    VirtualThaiHiloGame.super.winning(winMessage);
                }
            }
        }, 9500);
    }
}
