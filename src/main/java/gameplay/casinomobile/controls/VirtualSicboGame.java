/*
 * Runs a virtual sic bo table on top of SicboGame: a host video and voice lines are driven by a
 * status string, and each status picks a random clip from videoList and a random sound from
 * audioList. When a clip finishes, onVideoComplete either takes a queued WIN/LOSE action from
 * pendingAction or falls back to the idle clip. A committed result sets off a timeline on the
 * shared Handler: the shake clip plays first, the dice widget shows at 3 s, the base result
 * handling runs at 4.5 s, and the dice hide at 8 s. While showingDices is set, other table updates
 * are deferred by 4.5 s. The layout overrides size the video, desk and bet area for each
 * orientation.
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

public class VirtualSicboGame extends SicboGame {

    /**
     * Status keys shared by videoList and audioList; WIN2, WIN3, LOSE2 and LOSE3 are only reached
     * by appending a digit in startPendingAction.
     */
    private static final String WELCOME = "welcome";
    protected static final String SPEAK = "speak";
    private static final String MOVE = "move";
    protected static final String IDLE = "idle";
    private static final String SHAKE = "shake";
    private static final String WIN = "win";
    private static final String WIN2 = "win2";
    private static final String WIN3 = "win3";
    private static final String LOSE = "lose";
    private static final String LOSE2 = "lose2";
    private static final String LOSE3 = "lose3";

    /**
     * Maps each status to clip base names without the .mp4 extension; playVideo falls back to the
     * IDLE list for a status it does not hold.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    /**
     * Maps each status to sound names resolved by getFilePath; MOVE and IDLE have no entry, so
     * playRandomAudio plays nothing for them.
     */
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * FIFO queue of WIN or LOSE, filled 8 s after winning or losing is called; onVideoComplete
     * drains one entry per finished clip.
     */
    private ArrayList<String> pendingAction;
    /**
     * Win text held until the WIN action is taken from the queue; an empty string means there is
     * nothing to show.
     */
    private String winMessage;

    @BindView(R.id.virtual_dices)
    VirtualSicboDices virtualDices;

    /**
     * Key for the next clip to play; lastVideoStatus holds the status of the clip that just ended,
     * so onVideoComplete can choose between replaying and picking a new clip.
     */
    protected String videoStatus = IDLE; //welcome, idle, move, speak, win, lose...
    private String lastVideoStatus = "";

    @Inject
    Bus mBus;
    /**
     * True from commitSucceed until its 4.5 s runnable runs; while it is set, shoe, balance,
     * rollback, void-hand and trend updates are posted 4.5 s later. isAssetReady is set only in
     * loadVideo and gates every clip and sound.
     */
    private boolean showingDices = false;
    private boolean isAssetReady = false;

    /**
     * All delayed steps are posted here, so exit can drop them with one call.
     */
    private Handler handler;

    public VirtualSicboGame(Context context, int layout) {
        // The context must be a BaseActivity, and injection has to come before register because
        // mBus is an injected field.
        super(context, layout);
        ((BaseActivity) context).inject(this);
        mBus.register(this);

        videoList = new Hashtable<>();

        videoList.put(WELCOME, new ArrayList<>(Arrays.asList(
                "video_greeting")));
        videoList.put(SPEAK, new ArrayList<>(Arrays.asList(
                "video_greeting")));
        videoList.put(MOVE, new ArrayList<>(Arrays.asList(
                "video_cute_nod_head", "video_inbetween_idle", "video_inbetween_idle2",
                "video_look_right", "video_tap_finger", "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<>(Arrays.asList(
                "video_idle")));
        videoList.put(SHAKE, new ArrayList<>(Arrays.asList(
                "video_press_button_dice_shake")));
        videoList.put(WIN, new ArrayList<>(Arrays.asList(
                "video_you_win")));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList(
                "video_you_win_2")));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList(
                "video_you_win_3")));
        videoList.put(LOSE, new ArrayList<>(Arrays.asList(
                "video_you_lose")));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList(
                "video_you_lose_2")));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList(
                "video_you_lose_3")));


        audioList = new Hashtable<>();
        audioList.put(WELCOME, new ArrayList<>(Arrays.asList(
                "sfx_virtual_info_welcome")));

        audioList.put(SPEAK, new ArrayList<>(Arrays.asList(
                "sfx_virtual_speak_can_not_make_up_your_mind",
                "sfx_virtual_speak_check_out_our_full",
                "sfx_virtual_speak_good_luck_players",
                "sfx_virtual_speak_good_trend_is_coming",
                "sfx_virtual_speak_i_am_having_a_good_day",
                "sfx_virtual_speak_the_fortune_awaits",
                "sfx_virtual_speak_try_the_side_bets",
                "sfx_virtual_speak_what_is_your_favourite_number",
                "sfx_virtual_speak_you_are_on_good_streak")));

        audioList.put(SHAKE, new ArrayList<>(Arrays.asList(
                "sfx_virtual_shake")));

        //zh
        if (getResources().getString(R.string.language).equals("zh-cn")) {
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
                    "sfx_virtual_reward_yes_you_win")));

            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations")));

            audioList.put(WIN3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_what_an_expert")));

            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_lose_your_heart",
                    "sfx_virtual_reward_try_again_luck_is_with_you")));

            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_dont_worry_and_stretch",
                    "sfx_virtual_reward_its_oki_hope",
                    "sfx_virtual_reward_wait_and_be_patient",
                    "sfx_virtual_reward_sorry_better_luck_next_time")));

            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(

                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_ohhh_come_on",
                    "sfx_virtual_reward_sorry_players")));

        }else{
            audioList.put(WIN, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_fantastic",
                    "sfx_virtual_reward_good_call",
                    "sfx_virtual_reward_great_play",
                    "sfx_virtual_reward_perfect",
                    "sfx_virtual_reward_you_are_a_pro",
                    "sfx_virtual_reward_yes_you_win")));

            audioList.put(WIN2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_congratulations",
                    "sfx_virtual_reward_nice_skill",
                    "sfx_virtual_reward_wow_you_are_on_good_form")));

            audioList.put(WIN3, new ArrayList<>(Arrays.asList(

                    "sfx_virtual_reward_i_am_your_lucky_star",
                    "sfx_virtual_reward_what_an_expert")));

            audioList.put(LOSE, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_ohhh_come_on",
                    "sfx_virtual_reward_ouch_bad_beat",
                    "sfx_virtual_reward_dont_lose_your_heart")));

            audioList.put(LOSE2, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_try_again_luck_is_with_you",
                    "sfx_virtual_reward_sorry_better_luck_next_time",
                    "sfx_virtual_reward_dont_worry_and_stretch",
                    "sfx_virtual_reward_its_oki_hope",
                    "sfx_virtual_reward_wait_and_be_patient")));

            audioList.put(LOSE3, new ArrayList<>(Arrays.asList(
                    "sfx_virtual_reward_sorry_players")));

        }

        pendingAction = new ArrayList<>();
        winMessage = "";
        handler = new Handler();

        // Height-to-width ratio that setupPortraitLayout uses for the video, for example a width
        // of 756 gives a height of 378.
        videoScale = 0.5f;
    }


    /**
     * True only when a player exists and is VISIBLE; voice lines tied to clips are skipped when
     * the video is hidden.
     */
    private boolean isVideoShow(){
        return (this.videoPlayer != null && this.videoPlayer.getVisibility() ==View.VISIBLE);
    }

    /**
     * Builds assetFolder + VIRTUAL_SICBO_FOLDER + VIRTUAL_SICBO_ZIP + language folder + "/" + name
     * + ".mp3"; zh-cn maps to /zh and every other language to /en, so "sfx_virtual_shake" under
     * zh-cn ends in "/zh/sfx_virtual_shake.mp3".
     */
    protected String getFilePath(String name){
        String folder = Configuration.assetFolder(getContext()).getPath();
        String lang = "";
        if(getResources().getString(R.string.language).equals("zh-cn")) {
            lang = "/zh";
        }else {
            lang = "/en";
        }
        return folder+Configuration.VIRTUAL_SICBO_FOLDER
                + Configuration.VIRTUAL_SICBO_ZIP+lang+"/"+name+".mp3";
    }

    /**
     * Takes the head of the queue and acts only on WIN or LOSE; when the queue is empty it plays a
     * new clip for the current status instead.
     */
    private void startPendingAction(){
        if ( pendingAction.size() > 0) {
            String action = pendingAction.get(0);
            //remove the first one
            pendingAction.remove(0);

            // The toast is shown even when the video is hidden, but in that case the method
            // returns without starting a clip or a voice line.
            if (action.equals(WIN)  || action.equals(LOSE)) {
                if(!winMessage.equals("")){
                    showToast(winMessage);
                    winMessage="";
                }
                if(!isVideoShow()){
                    return;
                }

                // nextInt(3)+1 yields 1 to 3: 1 keeps the bare key, while 2 or 3 is appended, so
                // LOSE with i=3 becomes "lose3", which plays video_you_lose_3 and a random LOSE3
                // line.
                int i = new Random().nextInt(3) + 1;
                videoStatus = action + (i > 1 ? i + "" : "");
                playVideo();

                playRandomAudio(videoStatus);
                return;
            }
        }else {
            playVideo();
        }
    }

    /**
     * Returns null for a status with no sound list or an index past its end; appendAudio ignores
     * null.
     */
    protected String getAudioFilename(String status, int index) {

        ArrayList<String> audios = audioList.get(status);
        if (audios != null && index < audios.size()) {
            String file = audios.get(index);
            return file;
        }
        return null;
    }

    /**
     * Shake clip and voice start at once, the dice show the result at 3 s, the base result display
     * runs at 4.5 s, and the dice hide at 8 s. Each runnable checks isGameExit because it may fire
     * after the table is left.
     */
    @Override
    public void commitSucceed(final GameResult result) {
        showingDices = true;
        videoStatus = SHAKE;
        playVideo();
        if(isVideoShow()){
            playRandomAudio(videoStatus);
        }

        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit && virtualDices != null) {
                        virtualDices.show(result);
                    }
                }

            }, 3000L);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        // Calls the base method through the outer-class qualifier because this
                        // runs inside an anonymous Runnable; showingDices is cleared only here,
                        // which ends the 4.5 s deferral of other updates.
                        VirtualSicboGame.super.commitSucceed(result);
                        showingDices = false;
                    }
                }
            }, 4500L);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit && virtualDices != null) {
                        virtualDices.hide();
                    }
                }

            }, 8000L);
        }
    }

    @Override
    public void enter() {
        // The base enter runs first, and loadVideo then reads gameInfo.tableId.
        super.enter();

        loadVideo();
    }

    @Override
    public void exit() {
        // Unregistering stops onSoundCompletion. The dice widget is exited and nulled, which is
        // what the null checks in the delayed runnables guard against.
        // removeCallbacksAndMessages(null) drops every pending runnable, including queued win and
        // lose steps.
        super.exit();
        mBus.unregister(this);
        virtualDices.exit();
        virtualDices = null;
        if(handler !=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Drops the sound when assets are missing, the name is null or the good-road view is showing;
     * otherwise it passes the full file path to SoundManager.
     */
    protected void appendAudio(String audioFile) {
        if(!isAssetReady || audioFile ==null || Configuration.isGoodRoadShowing()){
            return;
        }
        SoundManager.appendWithUrl(getFilePath(audioFile));
    }

    @Override
    protected void loadVideo() {

        // When assets for this table are absent, it starts a download with the bus and plays
        // nothing, leaving isAssetReady false. When they are present, it clears stale queued
        // actions, hooks clip completion to onVideoComplete and starts idle.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);

        if (!isAssetReady) {
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
        } else {

            if(pendingAction!=null){
                pendingAction.clear();
            }

            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onVideoComplete();
                }
            });

            videoStatus = IDLE;
            playVideo();

            // Idle is immediately replaced by the welcome clip when the player enters a table
            // other than the last one entered; the welcome sound is named directly rather than
            // taken from audioList.
            if (mPlayer.lastEnterTableID!=gameInfo.tableId){
                videoStatus = WELCOME;
                playVideo();
                appendAudio("sfx_virtual_info_welcome");
            }
        }
    }

    @Override
    public void newShoe() {
        // While dice are showing, the shoe reset is posted 4.5 s later. Because it is posted after
        // commitSucceed's 4.5 s step, it runs after that step, for example at 5.5 s if newShoe
        // arrives 1 s after the commit.
        if(showingDices){
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSicboGame.super.newShoe();
                            appendAudio("sfx_virtual_info_new_shoe");
                        }
                    }

                }, 4500L);
            }
        }else{
            super.newShoe();
            appendAudio("sfx_virtual_info_new_shoe");
        }
    }

    /**
     * Clears any win text so no stale toast appears. LOSE is queued after 8 s, the same moment the
     * dice hide, and plays at the next clip completion.
     */
    @Override
    public void losing() {
        winMessage = "";
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 8000L);
    }

    @Override
    public void refreshBalance() {
        // Same 4.5 s deferral as newShoe, so the balance updates after the base result display.
        if (!showingDices) {
            super.refreshBalance();
        } else {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSicboGame.super.refreshBalance();
                        }
                    }
                }, 4500L);
            }
        }
    }

    @Override
    public void rollbacksucceed() {
        // Rollback and its voice line wait 4.5 s while dice are showing, otherwise they run at
        // once.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSicboGame.super.rollbacksucceed();
                            appendAudio("sfx_virtual_info_result_updated");
                        }
                    }
                }, 4500L);
            }
        } else {
            super.rollbacksucceed();
            appendAudio("sfx_virtual_info_result_updated");
        }
    }

    /**
     * Bus event raised when a sound finishes; only a speaking host returns to idle here, and other
     * statuses change on clip completion.
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion eventSoundOnCompletion) {
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    @Override
    public void showNotice(Message msg) {
        // The maintenance line is subject to the same gates in appendAudio as every other sound.
        super.showNotice(msg);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void showTrends(final RoundResults<GameResult> trends) {
        // Trend display is deferred 4.5 s while dice are showing, matching the other updates.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSicboGame.super.showTrends(trends);
                        }
                    }
                }, 4500L);
            }
        } else {
            super.showTrends(trends);
        }
    }

    @Override
    public void tick(int second) {
        super.tick(second);

        // At second 12, a speak clip starts only if no sound is playing, and its voice only if the
        // video is visible. At second 6, only an idle host switches to a move clip, so a speaking
        // or result clip is not cut off.
        if (second == 12) {
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                if(isVideoShow()){
                    playRandomAudio(videoStatus);
                }
            }
        } else if (second == 6) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    public void voidhandsucceed() {
        // Void hand and its voice line follow the same 4.5 s deferral as rollbacksucceed.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSicboGame.super.voidhandsucceed();
                            appendAudio("sfx_virtual_info_void_hand");
                        }
                    }
                }, 4500L);
            }
        } else {
            super.voidhandsucceed();
            appendAudio("sfx_virtual_info_void_hand");
        }
    }

    @Override
    public void winning(final String message) {
        winMessage = message;
        // Same 8 s delay as losing(). The message stored above is shown as a toast when the queued
        // WIN action is taken from the queue. Without assets the base class shows it instead.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAssetReady is read when the runnable fires 8 s later, not when winning is
                // called.
                if(isAssetReady){
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    VirtualSicboGame.super.winning(message);
                }
            }
        }, 8000L);
    }

    /**
     * Does nothing until assets are ready. It picks a random clip for the status, so MOVE with six
     * names may pick index 3, "video_look_right", and plays ".../video_look_right.mp4". Unlike
     * sounds, clip paths have no language folder.
     */
    protected void playVideo(){
        if(videoPlayer ==null || !isAssetReady ){
            return;
        }

        ArrayList<String> videos = videoList.get(videoStatus);
        if (videos == null) {
            videos = videoList.get(IDLE);
        }
        int index = new Random().nextInt(videos.size());
        String filename = videos.get(index) + ".mp4";
        String folder = Configuration.assetFolder(getContext()).getPath()+ Configuration.VIRTUAL_SICBO_FOLDER
                + Configuration.VIRTUAL_SICBO_ZIP;
        String url = folder + "/" + filename;
        videoPlayer.playWithoutLoader(url);
    }

    /**
     * The random index is bounded by the size of the list for the given status; a status with no
     * list plays nothing.
     */
    protected void playRandomAudio(String status){
        ArrayList<String> audios = audioList.get(status);
        if (audios != null) {
            int index = new Random().nextInt(audios.size());
            appendAudio(getAudioFilename(videoStatus, index));
        }
    }

    /**
     * The three onVideo callbacks keep the dice overlay on top of the video player as it is moved,
     * placed and scaled.
     */
    @Override
    protected void onVideoMove(float x, float y) {
        virtualDices.setY(y);
        virtualDices.setX(x);
    }

    @Override
    protected void onVideoInit(RelativeLayout.LayoutParams videParams,int x1,int y) {
        virtualDices.setLayoutParams(videParams);
        virtualDices.setTranslationX(x1);
        virtualDices.setTranslationY(y);
    }

    @Override
    protected void onVideoScale(RelativeLayout.LayoutParams videParams,float height) {
        virtualDices.setLayoutParams(videParams);
        virtualDices.scale(height);
    }

    /**
     * A queued action takes priority over everything else. SPEAK stays while a sound is still
     * playing, so the speak clip loops until the voice ends; every other status returns to IDLE.
     * An unchanged status replays the same clip without a new random pick, while a changed one,
     * such as MOVE to IDLE, picks again.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;

        if(pendingAction.size()>0){
            startPendingAction();
            return;
        }

        if (videoStatus.equals(SPEAK)) {
            if (!SoundManager.isPlaying()) {
                videoStatus = IDLE;
            }
        } else {
            videoStatus = IDLE;
        }


        if(lastVideoStatus.equals(videoStatus)){
            videoPlayer.replay();
        }else{
            playVideo();
        }

    }

    @Override
    protected void setupPortraitLayout() {
        // Space above the desk is the height of the time field plus the summary and trend panels;
        // on tall screens the good-road placeholder adds to it and also shrinks screen_height.
        int paddingTopToalance = findViewById(R.id.time_field).getHeight()
                + summary.getHeight()
                + trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            paddingTopToalance += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int desk_height = getHeight() - paddingTopToalance;

        RelativeLayout.LayoutParams videParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();

        // Video is 70% of the view width and centred: a width of 1080 gives 756 x 378 at x = (1080
        // - 756) / 2 = 162.
        video_width = (int) (getWidth() * 0.7);

        video_height = (int) (video_width * videoScale);

        int xPos = (screen_width - video_width) / 2;
        int yPos = getResources().getDimensionPixelOffset(R.dimen.sicbo_video_y_port);

        videParams.width = video_width;
        videParams.height = video_height;

        videoPlayer.setLayoutParams(videParams);

        videoPlayer.setOnTouchListener(
                new MyTouchListener());

        videoPlayer.setTranslationX(xPos);
        videoPlayer.setTranslationY(yPos);

        onVideoInit(videParams,xPos,yPos);

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // The desk takes the same rectangle as the video, so it sits exactly where the video
        // shows.
        RelativeLayout.LayoutParams desk_params = (RelativeLayout.LayoutParams) desk.getLayoutParams();

        desk_params.width = video_width;
        desk_params.height = video_height;
        desk.setLayoutParams(desk_params);

        desk.setTranslationX(xPos);
        desk.setTranslationY(yPos);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = desk_height - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);


        // Uniform scale that fits the bet area inside the padded width and the remaining desk
        // height. With pivot 0,0 the translations place its top-left corner: centred horizontally
        // less the left offset, with its bottom edge at screen_height minus the top offset.
        float betAreaScale = Math.min((float) betarea_width / (float) betArea.getWidth(), (float) betarea_height / (float) betArea.getHeight());
        float absoluteWidth = betArea.getWidth() * betAreaScale;


        betArea.setPivotX(0f);
        betArea.setPivotY(0f);

        betArea.setScaleX(betAreaScale);
        betArea.setScaleY(betAreaScale);

        betArea.setTranslationX((screen_width - (float) getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - absoluteWidth) * .5f);
        betArea.setTranslationY((screen_height - ((float) betArea.getHeight() * betAreaScale + (float) getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_top_port))));
        betArea.setVisibility(View.VISIBLE);

    }

    @Override
    protected void setupLayout() {
        // Portrait is handled by setupPortraitLayout; this method only lays out landscape.
        if (!Configuration.landscapeOrientation()) {
            return;
        }

        //reset background.
        RelativeLayout backgroundLayout = (RelativeLayout) findViewById(R.id.table_background);
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_roulette_theme3));
        }

        int width = videoPlaceholder.getWidth();
        int height = videoPlaceholder.getHeight();

        // Fits a 2:1 box in the placeholder. For 1000 x 400 the video is 800 x 400, centred with
        // an extra 100 px left margin and top margin 0. For 600 x 400 it is 600 x 300, with top
        // margin (400 - 300) / 2 = 50.
        int borderExt_width = height * 2;
        int borderExt_height = height;

        int X_Pos = 0;
        int Y_Pos = 0;

        if (width >= borderExt_width) {// center
            X_Pos = container.getLeft() + videoPlaceholder
                    .getLeft() + (width - borderExt_width) / 2;
            width = borderExt_width;
            height = borderExt_height;

        } else {//fix height

            height = width / 2;

            X_Pos = container.getLeft() + videoPlaceholder.getLeft();
            Y_Pos = (videoPlaceholder.getHeight() - height) / 2;
        }

        RelativeLayout.LayoutParams videParams = new RelativeLayout.LayoutParams(width,
                height);

        videParams.leftMargin = X_Pos;
        videParams.topMargin = Y_Pos;

        videoPlayer.setLayoutParams(videParams);

        // Desk spans the container, less half the bet placeholder height and 5 px.
        RelativeLayout.LayoutParams desk_params = new RelativeLayout.LayoutParams(container.getWidth(),
                container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);

        desk_params.leftMargin = container.getLeft();

        desk.setLayoutParams(desk_params);

        resizeVirtualDesk(false);
    }

    @Override
    protected void toggleVideo(boolean show) {
        // In landscape, show is ignored: the video is always visible, the toggle is hidden and
        // disabled, refresh is disabled and the desk is hidden.
        if (Configuration.landscapeOrientation()) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoToggleButton.setVisibility(View.INVISIBLE);
            videoToggleButton.setEnabled(false);
            refreshButton.setEnabled(false);
            desk.setVisibility(View.INVISIBLE);
        } else {
            if (show) {
                videoPlayer.setVisibility(View.VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
            } else {
                videoPlayer.setVisibility(View.INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
            }
            // In portrait the choice is stored in mPlayer.showVideo, and the dice overlay follows
            // the video's visibility.
            mPlayer.showVideo = show;
            desk.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            // With the video hidden, the desk shows only during STOP_BET, overriding the
            // visibility set just above.
            if (!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? View.VISIBLE : View.INVISIBLE);
            }

        /* toggle the virtual dice with the video */
            virtualDices.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Layout resource inflated for this table.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_sicbo;
    }
}
