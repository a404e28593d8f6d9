/*
 * Runs a virtual-dealer Super Sicbo table. The dealer's state is a videoStatus string, which picks
 * random video clips and voice lines from per-state lists in a downloaded asset folder. After
 * commitSucceed, the parent's result, trends, balance, void-hand, rollback and new-shoe handling
 * is held back 6000 ms while the shake clip and the VirtualSicboDices display run. Win and lose
 * reactions are queued in pendingAction after 9500 ms, and onVideoComplete starts them when the
 * current clip ends. Tick counts 12 and 6 switch the dealer to speaking or moving. All delayed
 * work shares one Handler, which exit clears.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;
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

public class VirtualSuperSicboGame extends SuperSicboGame {
    /**
     * These are keys into videoList and audioList. The WIN2/WIN3 and LOSE2/LOSE3 keys are reached
     * only in startPendingAction, which appends a random 2 or 3 to WIN or LOSE.
     */
    private static final String WIN = "win";
    private static final String LOSE = "lose";
    private static final String WIN2 = "win2";
    private static final String LOSE2 = "lose2";
    private static final String WIN3 = "win3";
    private static final String LOSE3 = "lose3";
    private static final String WELCOME = "welcome";
    protected static final String IDLE = "idle";
    protected static final String SPEAK = "speak";
    private static final String MOVE = "move";
    private static final String SHAKE = "shake";
    /**
     * Current dealer state. playVideo and playRandomAudio read it to choose a list, and playVideo
     * falls back to the IDLE clips for any key without a video list.
     */
    protected String videoStatus = IDLE;
    /**
     * State of the clip that just ended, set in onVideoComplete. If the next state is the same,
     * the player replays rather than loading a new clip.
     */
    private String lastVideoStatus = "";
    /**
     * Maps each state to clip base names without the .mp4 extension. Every list has at least one
     * entry, which playVideo relies on because Random.nextInt rejects a bound of zero.
     */
    private Hashtable<String, ArrayList<String>> videoList;
    /**
     * Maps each state to voice-line base names without the .mp3 extension. IDLE and MOVE have no
     * entry, so no line plays for them. The WIN and LOSE groupings depend on the language.
     */
    private Hashtable<String, ArrayList<String>> audioList;
    /**
     * True from commitSucceed until its 6000 ms callback hands the result to the parent. While it
     * is true, newShoe, refreshBalance, rollbacksucceed, showTrends and voidhandsucceed postpone
     * their parent call by 6000 ms.
     */
    private boolean showingDices = false;
    @Inject
    Bus mBus;

    /**
     * First-in first-out queue of WIN/LOSE actions. Entries are added 9500 ms after a result, and
     * onVideoComplete takes one at a time. loadVideo clears it once the assets are present.
     */
    private ArrayList<String> pendingAction;
    /**
     * Set only by loadVideo. While it is false, playVideo and appendAudio do nothing, and winning
     * shows the win through the parent instead of queueing a reaction.
     */
    private boolean isAssetReady = false;
    /**
     * Text saved by winning and shown as a toast when the queued WIN action starts. losing and the
     * toast both reset it to empty.
     */
    private String winMessage;

    /**
     * Created in the constructor on the constructing thread's looper. It carries every delayed
     * callback in this class, and exit removes all pending ones.
     */
    private Handler handler;
    @BindView(R.id.virtual_dices) VirtualSicboDices virtualDices;

    /**
     * Injection must come before mBus.register, because mBus stays null until the activity's graph
     * fills it. Registering is what lets onSoundCompletion receive bus events.
     */
    public VirtualSuperSicboGame(Context context, int gameId) {
        super(context, gameId);

        ((BaseActivity) context).inject(this);
        mBus.register(this);

        videoList = new Hashtable<>();
        videoList.put(WELCOME, new ArrayList<>(Arrays.asList("video_greeting")));
        videoList.put(SPEAK, new ArrayList<>(Arrays.asList("video_greeting")));
        videoList.put(MOVE, new ArrayList<>(Arrays.asList("video_inbetween_idle",
                "video_inbetween_idle2",
                "video_look_right",
                "video_tap_finger",
                "video_touch_hair")));
        videoList.put(IDLE, new ArrayList<>(Arrays.asList("video_idle")));
        videoList.put(SHAKE, new ArrayList<>(Arrays.asList("video_press_button_dice_shake")));
        videoList.put(WIN, new ArrayList<>(Arrays.asList("video_you_win")));
        videoList.put(WIN2, new ArrayList<>(Arrays.asList("video_you_win_2")));
        videoList.put(WIN3, new ArrayList<>(Arrays.asList("video_you_win_3")));
        videoList.put(LOSE, new ArrayList<>(Arrays.asList("video_you_lose")));
        videoList.put(LOSE2, new ArrayList<>(Arrays.asList("video_you_lose_2")));
        videoList.put(LOSE3, new ArrayList<>(Arrays.asList("video_you_lose_3")));

        audioList = new Hashtable<>();
        audioList.put(WELCOME, new ArrayList<>(Arrays.asList("sfx_virtual_info_welcome")));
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
        audioList.put(SHAKE, new ArrayList<>(Arrays.asList("sfx_virtual_shake")));

        // The language resource decides how the voice lines are split: zh-cn puts ten lines in the
        // WIN pool, the other branch six. getFilePath uses the same check to choose the /zh or /en
        // folder.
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
            audioList.put(WIN2, new ArrayList<>(Arrays.asList("sfx_virtual_reward_congratulations")));
            audioList.put(WIN3, new ArrayList<>(Arrays.asList("sfx_virtual_reward_what_an_expert")));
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
        } else {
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
        // Video height is this fraction of its width. For example, setupPortraitLayout turns a
        // width of 700 into a height of 350.
        videoScale = 0.5f;
    }

    /**
     * Starts the shake clip and staggers the result. At 4500 ms the dice appear. At 6000 ms the
     * parent's result handling runs and showingDices clears. At 9500 ms the dice hide, which is
     * the same delay winning and losing use to queue their reactions.
     */
    @Override
    public void commitSucceed(final GameResult game) {
        showingDices = true;
        videoStatus = SHAKE;
        playVideo();
        // The shake voice line plays only when the video is visible, so a hidden dealer stays
        // silent.
        if (isVideoShow()) {
            playRandomAudio(videoStatus);
        }

        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // These checks cover callbacks that fire after exit, which sets virtualDices
                    // to null.
                    if (!isGameExit && virtualDices != null) {
                        virtualDices.show(game);
                    }
                }
            }, 4500);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        VirtualSuperSicboGame.super.commitSucceed(game);
                        showingDices = false;
                    }
                }
            }, 6000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit && virtualDices != null) {
                        virtualDices.hide();
                    }
                }
            }, 9500);
        }
    }

    @Override
    public void enter() {
        // loadVideo runs after the parent's enter. It reads gameInfo.tableId and uses videoPlayer.
        super.enter();
        loadVideo();
    }

    @Override
    public void exit() {
        // Unregisters from the bus, releases the dice view and drops every pending Handler
        // callback, so no deferred result or queued reaction runs after exit. virtualDices is null
        // from here on.
        super.exit();
        mBus.unregister(this);
        virtualDices.exit();
        virtualDices = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Queues the file on SoundManager only when three conditions hold: the assets are present, the
     * name is non-null, and the good-road display is not showing. A null name comes from
     * getAudioFilename when a state or index has no line.
     */
    protected void appendAudio(String name) {
        if (isAssetReady && name != null && !Configuration.isGoodRoadShowing()) {
            SoundManager.appendWithUrl(getFilePath(name));
        }
    }

    /**
     * Returns null for a state with no audio list or for an index at or past the end of its list.
     */
    protected String getAudioFilename(String status, int index) {
        ArrayList<String> audios = audioList.get(status);
        if (audios != null && index < audios.size()) {
            return audios.get(index);
        } else {
            return null;
        }
    }

    /**
     * Builds a voice-line path. For example, name sfx_virtual_shake with language zh-cn becomes
     * the asset folder path plus VIRTUAL_SICBO_FOLDER and VIRTUAL_SICBO_ZIP, then
     * /zh/sfx_virtual_shake.mp3. Any other language uses /en.
     */
    protected String getFilePath(String name) {
        String path = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_SICBO_FOLDER
                + Configuration.VIRTUAL_SICBO_ZIP;
        String language = getResources().getString(R.string.language);
        String locale = language.equals("zh-cn") ? "/zh" : "/en";
        return path + locale + "/" + name + ".mp3";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtual_super_sicbo;
    }

    @Override
    protected void loadVideo() {
        // If this table's virtual assets are missing, a download starts and clips and voice lines
        // stay off, because only this method sets isAssetReady.
        isAssetReady = Configuration.isVirtualAssetsAvailable(getContext(), gameInfo.tableId, null);
        if (isAssetReady) {
            // Drops any WIN/LOSE reactions queued earlier.
            if (pendingAction != null) {
                pendingAction.clear();
            }

            // Every clip end goes through onVideoComplete, which moves the dealer to its next
            // state.
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onVideoComplete();
                }
            });

            // Starts with an idle clip. On a first entry to this table, as judged by
            // mPlayer.lastEnterTableID, it switches straight to the welcome clip and queues the
            // welcome line.
            videoStatus = IDLE;
            playVideo();
            if (mPlayer.lastEnterTableID != gameInfo.tableId) {
                videoStatus = WELCOME;
                playVideo();
                String filename = getAudioFilename(videoStatus, 0);
                appendAudio(filename);
            }
        } else {
            videoPlayer.downloadAsset(gameInfo.tableId, mBus, null, false);
        }
    }

    @Override
    public void losing() {
        winMessage = "";
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingAction.add(LOSE);
            }
        }, 9500);
    }

    @Override
    public void newShoe() {
        // While the dice are showing, the parent's new-shoe handling and its announcement wait
        // 6000 ms, until commitSucceed has handed over the result. Otherwise both run at once.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSuperSicboGame.super.newShoe();
                            appendAudio("sfx_virtual_info_new_shoe");
                        }
                    }
                }, 6000);
            }
        } else {
            super.newShoe();
            appendAudio("sfx_virtual_info_new_shoe");
        }
    }

    /**
     * When a voice line finishes while the dealer is speaking, the dealer returns to idle so the
     * speaking clip does not outlast the audio.
     */
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion message) {
        if (videoStatus.equals(SPEAK)) {
            videoStatus = IDLE;
            playVideo();
        }
    }

    /**
     * Runs at each clip end, and a queued action comes first. Otherwise SPEAK holds while
     * SoundManager is still playing, and every other state drops to IDLE. An unchanged state
     * replays the same clip. For example, IDLE ending with nothing queued replays, while MOVE
     * ending loads a fresh IDLE clip.
     */
    protected void onVideoComplete() {
        lastVideoStatus = videoStatus;
        if (pendingAction.size() > 0) {
            startPendingAction();
            return;
        }

        if (videoStatus.equals(SPEAK)) {
            if (SoundManager.isPlaying()) {
                // Do nothing
            } else {
                videoStatus = IDLE;
            }
        } else {
            videoStatus = IDLE;
        }

        if (lastVideoStatus.equals(videoStatus)) {
            videoPlayer.replay();
        } else {
            playVideo();
        }
    }

    /**
     * The dice overlay takes the video's layout params and offset so it stays aligned over the
     * dealer.
     */
    @Override
    protected void onVideoInit(RelativeLayout.LayoutParams lp, int margin_x, int margin_y) {
        virtualDices.setLayoutParams(lp);
        virtualDices.setTranslationX(margin_x);
        virtualDices.setTranslationY(margin_y);
    }

    @Override
    protected void onVideoMove(float dx, float dy) {
        virtualDices.setY(dy);
        virtualDices.setX(dx);
    }

    @Override
    protected void onVideoScale(RelativeLayout.LayoutParams lp, float factor) {
        // The dice take the video's new size and scale factor.
        virtualDices.setLayoutParams(lp);
        virtualDices.scale(factor);
    }

    /**
     * Picks one line at random from the status list. States without a list, such as IDLE or MOVE,
     * play nothing. Every caller passes the current videoStatus.
     */
    protected void playRandomAudio(String status) {
        ArrayList<String> audios = audioList.get(status);
        if (audios != null) {
            Random random = new Random();
            int index = random.nextInt(audios.size());
            String filename = getAudioFilename(videoStatus, index);
            appendAudio(filename);
        }
    }

    /**
     * Plays a random clip for the current state from the asset folder path plus the name and .mp4,
     * and does nothing until the assets are ready. With the lists built in the constructor, only
     * MOVE has more than one clip (five), so it is the only state that varies.
     */
    protected void playVideo() {
        if (videoPlayer == null || !isAssetReady) {
            return;
        }

        ArrayList<String> videos = videoList.get(videoStatus);
        if (videos == null) {
            videos = videoList.get(IDLE);
        }
        Random random = new Random();
        int index = random.nextInt(videos.size());
        String filename = videos.get(index) + ".mp4";
        String path = Configuration.assetFolder(getContext()).getPath() + Configuration.VIRTUAL_SICBO_FOLDER
                + Configuration.VIRTUAL_SICBO_ZIP;
        path = path + "/" + filename;

        videoPlayer.playWithoutLoader(path);
    }

    /**
     * The balance update waits 6000 ms while the dice show, so it lands together with the result.
     */
    @Override
    public void refreshBalance() {
        if (!showingDices){
            super.refreshBalance();
            return;
        }

        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        VirtualSuperSicboGame.super.refreshBalance();
                    }
                }
            }, 6000);
        }
    }

    /**
     * A rollback and its announcement wait 6000 ms while the dice show, and run at once otherwise.
     */
    @Override
    public void rollbacksucceed() {
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSuperSicboGame.super.rollbacksucceed();
                            appendAudio("sfx_virtual_info_result_updated");
                        }
                    }
                }, 6000);
            }
        } else {
            super.rollbacksucceed();
            appendAudio("sfx_virtual_info_result_updated");
        }
    }

    /**
     * Applies only in landscape. It sets the table background and fits the video into the
     * placeholder. The desk is sized to the container minus half the bet-area placeholder height
     * and 5 px, and resizeVirtualDesk(false) runs last.
     */
    @Override
    protected void setupLayout() {
        if (!Configuration.landscapeOrientation()) {
            return;
        }

        RelativeLayout background = (RelativeLayout) findViewById(R.id.table_background);
        if (background != null) {
            background.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_roulette_theme3));
        }

        int top;
        int left;
        // Example: a 1000x400 placeholder gives an 800x400 video shifted right by 100. A 600x400
        // placeholder gives a 600x300 video with top 50.
        int width = videoPlaceholder.getWidth();
        int height = videoPlaceholder.getHeight();

        // keep the video at a 2:1 ratio centered inside the placeholder
        if (width >= height * 2) {
            left = videoPlaceholder.getLeft() + container.getLeft() + (width - height * 2) / 2;
            width = height * 2;
            top = 0;
        } else {
            height = width / 2;
            left = videoPlaceholder.getLeft() + container.getLeft();
            top = (videoPlaceholder.getHeight() - height) / 2;
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        videoPlayer.setLayoutParams(lp);

        lp = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);
        lp.leftMargin = container.getLeft();
        desk.setLayoutParams(lp);

        resizeVirtualDesk(false);
    }

    /**
     * Lays out the portrait screen. The video and the desk share a centred box 70% of the view
     * width, with height videoScale times that. betArea is then scaled uniformly to fit the
     * remaining space and placed at the bottom. For example, a width of 1000 gives a 700x350 video
     * at x 150.
     */
    @Override
    protected void setupPortraitLayout() {
        // top adds up the heights of the time field, summary and trends panel. On a long screen it
        // also reserves the good-road placeholder, and screen_height shrinks by the same amount.
        int top = 0;
        top += findViewById(R.id.time_field).getHeight();
        top += summary.getHeight();
        top += trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            top += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int betDeskHeight = getHeight() - top;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();

        video_width = (int) (((double) getWidth()) * 0.7);
        video_height = (int) (video_width * videoScale);

        int x = (screen_width - video_width) / 2;
        int y = getResources().getDimensionPixelOffset(R.dimen.sicbo_video_y_port);

        lp.width = video_width;
        lp.height = video_height;
        videoPlayer.setLayoutParams(lp);
        videoPlayer.setOnTouchListener(new MyTouchListener());
        videoPlayer.setTranslationX(x);
        videoPlayer.setTranslationY(y);

        // The dice overlay gets the same params and offset as the video.
        onVideoInit(lp, x, y);
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        lp2.width = video_width;
        lp2.height = video_height;
        desk.setLayoutParams(lp2);
        desk.setTranslationX(x);
        desk.setTranslationY(y);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = betDeskHeight - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);

        // Taking the smaller ratio keeps betArea's aspect ratio and fits both limits. For example,
        // ratios 1.2 and 0.9 give 0.9.
        float ratioW = betarea_width / (float) betArea.getWidth();
        float ratioH = betarea_height / (float) betArea.getHeight();
        float ratio = Math.min(ratioW, ratioH);

        float betAreaWidth = betArea.getWidth() * ratio;
        float betAreaHeight = betArea.getHeight() * ratio;

        // scale from top left
        betArea.setPivotX(0);
        betArea.setPivotY(0);
        betArea.setScaleX(ratio);
        betArea.setScaleY(ratio);

        // x: center horizontally
        float x2 = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port);
        // With the pivot at the top left, this translation sets the left edge of the scaled area,
        // and betAreaWidth is already the scaled width.
        x2 = (x2 - betAreaWidth) / 2;
        betArea.setTranslationX(x2);

        // y: bottom of the screen
        float y2 = screen_height - (betAreaHeight + getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_top_port));
        betArea.setTranslationY(y2);

        betArea.setVisibility(VISIBLE);
    }

    @Override
    public void showNotice(Message content) {
        super.showNotice(content);
        appendAudio("sfx_virtual_info_maintenance");
    }

    @Override
    public void showTrends(final RoundResults<GameResult> trends) {
        // Trends wait 6000 ms while the dice show, so they do not reveal the result early.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSuperSicboGame.super.showTrends(trends);
                        }
                    }
                }, 6000);
            }
        } else {
            super.showTrends(trends);
        }
    }

    /**
     * True only when a player exists and is VISIBLE. In portrait, toggling the video off makes the
     * player INVISIBLE.
     */
    private boolean isVideoShow() {
        return videoPlayer != null && videoPlayer.getVisibility() == VISIBLE;
    }

    /**
     * Takes the oldest queued action. For WIN or LOSE it first shows any saved win text. Then, if
     * the video is visible, it plays a variant clip and a voice line from that variant's list. The
     * local videoStatus shadows the field, and only this.videoStatus changes.
     */
    private void startPendingAction() {
        if (pendingAction.size() <= 0) {
            playVideo();
            return;
        }

        String videoStatus = pendingAction.get(0);
        pendingAction.remove(0);
        if (videoStatus.equals(WIN) || videoStatus.equals(LOSE)) {
            if (!winMessage.equals("")) {
                showToast(winMessage);
                winMessage = "";
            }

            if (!isVideoShow()) {
                return;
            }

            Random random = new Random();
            // This gives 1, 2 or 3 with equal chance. A 1 keeps the base key, while 2 or 3 is
            // appended, so LOSE with a 3 becomes lose3.
            int index = random.nextInt(3) + 1;

            this.videoStatus = videoStatus + (index > 1 ? index : "");
            playVideo();
            playRandomAudio(this.videoStatus);
        }
    }

    /**
     * At count 12 the dealer starts a speaking clip with a random line, unless a sound is already
     * playing. At count 6 it switches to a moving clip, but only from idle, so speaking or a
     * reaction is never cut off.
     */
    @Override
    public void tick(int count) {
        super.tick(count);

        if (count == 12) {
            if (!SoundManager.isPlaying()) {
                videoStatus = SPEAK;
                playVideo();
                if (isVideoShow()) {
                    playRandomAudio(videoStatus);
                }
            }
        } else if (count == 6) {
            if (videoStatus.equals(IDLE)) {
                videoStatus = MOVE;
                playVideo();
            }
        }
    }

    @Override
    public void voidhandsucceed() {
        // A void hand and its announcement wait 6000 ms while the dice show, and run at once
        // otherwise.
        if (showingDices) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            VirtualSuperSicboGame.super.voidhandsucceed();
                            appendAudio("sfx_virtual_info_void_hand");
                        }
                    }
                }, 6000);
            }
        } else {
            super.voidhandsucceed();
            appendAudio("sfx_virtual_info_void_hand");
        }
    }

    @Override
    public void winning(final String message) {
        // The message is kept for the toast in startPendingAction. WIN is queued after 9500 ms,
        // matching losing.
        winMessage = message;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAssetReady) {
                    pendingAction.add(WIN);
                } else {
                    // Without assets no clip takes the WIN action, so the win is shown here.
                    VirtualSuperSicboGame.super.winning(message);
                }
            }
        }, 9500);
    }

    /**
     * In landscape the video is always shown, the toggle and refresh buttons are disabled, and the
     * desk is hidden. In portrait the video follows showVideo, which is saved in
     * mPlayer.showVideo. A hidden video leaves the desk visible only while gameInfo.status is
     * STOP_BET.
     */
    @Override
    protected void toggleVideo(boolean showVideo) {
        if (Configuration.landscapeOrientation()) {
            videoPlayer.setVisibility(VISIBLE);
            videoToggleButton.setVisibility(INVISIBLE);
            videoToggleButton.setEnabled(false);
            refreshButton.setEnabled(false);
            desk.setVisibility(INVISIBLE);
        } else {
            if (showVideo) {
                videoPlayer.setVisibility(VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_on);
            } else {
                videoPlayer.setVisibility(INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_floating_off);
            }

            mPlayer.showVideo = showVideo;
            desk.setVisibility(showVideo ? INVISIBLE : VISIBLE);
            if (!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? VISIBLE : INVISIBLE);
            }
            // The dice overlay follows the video's visibility.
            virtualDices.setVisibility(showVideo ? VISIBLE : INVISIBLE);
        }
    }
}
