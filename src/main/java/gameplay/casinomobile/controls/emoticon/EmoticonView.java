/*
 * Hosts the emoticon feature for a game table: a category bar, a grid gallery for the chosen
 * category, an enable/disable toggle, and a live feed of emoticons sent by players. Picking a
 * gallery item posts an "emoticon_<id>" string on RxBus, provided the player has a bet or the game
 * allows extra emoticon time. The subscription created in init turns that string into a
 * sendEmoticonSelected call on the game. The same subscription renders incoming Message events as
 * feed rows that fade and then disappear. init must run after construction to supply the game, bus
 * and player and to start the subscription, and onDetachedFromWindow cancels the timers and the
 * subscription.
 */
package gameplay.casinomobile.controls.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.basic.NonScrollableScrollView;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.RxBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class EmoticonView extends RelativeLayout {
    @BindView(R.id.emoticon_selection_list)
    RecyclerView emoticonSelectionList;
    @BindView(R.id.scroll)
    NonScrollableScrollView scrollViewContainer;
    @BindView(R.id.live_feed_emoticon_container)
    LinearLayout liveFeedEmoticonContainer;
    @BindView(R.id.emoticons_gallery)
    GridView emoticonsGallery;
    @BindView(R.id.parent_emoticon)
    LinearLayout emoticonParent;
    @BindView(R.id.emoticon_disable)
    ImageView emoticonDisable;
    User mPlayer;
    /**
     * Bar position of the open category, or -1 when none; mirrored into the bar adapter's checked
     * state.
     */
    private int emoticonBarSelectedPosition = -1;
    private EmoticonBarAdapter barAdapter;
    /**
     * Category last passed to getSelectionAdapter. The next tap is compared against it to detect a
     * repeat tap, and the gallery click handler uses it to find the tapped item.
     */
    private int barEmoticonId;
    private Context context;
    /**
     * Runs the delayed fade and removal of feed rows; all its pending work is cleared on detach.
     */
    private Handler mHandler;
    /**
     * Created in init and released in onDetachedFromWindow.
     */
    private Subscription subscription;
    private Bus mBus;
    private Game mGame;
    /**
     * Stays 0 when init gets no player; each feed message id is compared against it to recognise
     * the user's own emoticons.
     */
    private long mUserId = 0;

    /**
     * When true, each new feed row gets the live-host background.
     */
    public boolean needBackground = false;

    public EmoticonView(Context context) {
        super(context);
        initView(context);
    }

    public EmoticonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmoticonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A repeat tap on the category already shown, while the gallery is visible, closes the gallery
     * and restores the feed area. Any other tap opens the gallery and shows the disable toggle at
     * half opacity. Must run before barEmoticonId is overwritten, since it compares the tap
     * against the previous category.
     */
    private void checkEmoticonGalleryVisibility(int emoticonId) {
        if (emoticonId == barEmoticonId && emoticonsGallery.getVisibility() == View.VISIBLE) {
            emoticonsGallery.setVisibility(View.GONE);
            scrollViewContainer.setVisibility(View.VISIBLE);
            setEmoticonDisableVisibility(false, false);
            uncheckSelectedEmoticon();
        } else {
            emoticonsGallery.setVisibility(View.VISIBLE);
            setEmoticonDisableVisibility(true, true);
            barAdapter.isEmoticonGalleryOpen(true);
        }
    }

    /**
     * Eight fixed entries. The id is what gets sent to the game, and the drawables follow the same
     * emoticon_<id> naming that updateFeed resolves for incoming messages.
     */
    private List<EmoticonItemModel> getEmoticonBaccaratList() {
        List<EmoticonItemModel> emoticonItemModelList = new ArrayList<EmoticonItemModel>();

        EmoticonItemModel emoticonItemModel_401 = new EmoticonItemModel("401", "PLAYER  PLEASE", R.drawable.emoticon_401);
        EmoticonItemModel emoticonItemModel_402 = new EmoticonItemModel("402", "BANKER  PLEASE", R.drawable.emoticon_402);
        EmoticonItemModel emoticonItemModel_403 = new EmoticonItemModel("403", "8 OR 9 PLEASE", R.drawable.emoticon_403);
        EmoticonItemModel emoticonItemModel_404 = new EmoticonItemModel("404", "SCISSORS", R.drawable.emoticon_404);
        EmoticonItemModel emoticonItemModel_405 = new EmoticonItemModel("405", "PING PONG", R.drawable.emoticon_405);
        EmoticonItemModel emoticonItemModel_406 = new EmoticonItemModel("406", "PLAYER  STREAK", R.drawable.emoticon_406);
        EmoticonItemModel emoticonItemModel_407 = new EmoticonItemModel("407", "BANKER  STREAK", R.drawable.emoticon_407);
        EmoticonItemModel emoticonItemModel_408 = new EmoticonItemModel("408", "PRETTY", R.drawable.emoticon_408);

        emoticonItemModelList.add(emoticonItemModel_401);
        emoticonItemModelList.add(emoticonItemModel_402);
        emoticonItemModelList.add(emoticonItemModel_403);
        emoticonItemModelList.add(emoticonItemModel_404);
        emoticonItemModelList.add(emoticonItemModel_405);
        emoticonItemModelList.add(emoticonItemModel_406);
        emoticonItemModelList.add(emoticonItemModel_407);
        emoticonItemModelList.add(emoticonItemModel_408);

        return emoticonItemModelList;
    }

    /**
     * Same shape as the baccarat list, with ids 201 to 208.
     */
    private List<EmoticonItemModel> getEmoticonGuyList() {
        List<EmoticonItemModel> emoticonItemModelList = new ArrayList<EmoticonItemModel>();

        EmoticonItemModel emoticonItemModel_201 = new EmoticonItemModel("201", "Dance", R.drawable.emoticon_201);
        EmoticonItemModel emoticonItemModel_202 = new EmoticonItemModel("202", "Ego", R.drawable.emoticon_202);
        EmoticonItemModel emoticonItemModel_203 = new EmoticonItemModel("203", "Heartbreak", R.drawable.emoticon_203);
        EmoticonItemModel emoticonItemModel_204 = new EmoticonItemModel("204", "Surprised", R.drawable.emoticon_204);
        EmoticonItemModel emoticonItemModel_205 = new EmoticonItemModel("205", "Oh No!", R.drawable.emoticon_205);
        EmoticonItemModel emoticonItemModel_206 = new EmoticonItemModel("206", "Crying", R.drawable.emoticon_206);
        EmoticonItemModel emoticonItemModel_207 = new EmoticonItemModel("207", "Nose Bleed", R.drawable.emoticon_207);
        EmoticonItemModel emoticonItemModel_208 = new EmoticonItemModel("208", "Nose Pick", R.drawable.emoticon_208);

        emoticonItemModelList.add(emoticonItemModel_201);
        emoticonItemModelList.add(emoticonItemModel_202);
        emoticonItemModelList.add(emoticonItemModel_203);
        emoticonItemModelList.add(emoticonItemModel_204);
        emoticonItemModelList.add(emoticonItemModel_205);
        emoticonItemModelList.add(emoticonItemModel_206);
        emoticonItemModelList.add(emoticonItemModel_207);
        emoticonItemModelList.add(emoticonItemModel_208);

        return emoticonItemModelList;
    }

    /**
     * Maps a bar position to its gallery list: 0 baccarat, 1 sexy, 2 guy, 3 mascot; other values
     * return null. A new list is built on every call.
     */
    private List<EmoticonItemModel> getEmoticonList(int emoticonId) {
        List<EmoticonItemModel> emoticonLetterItemModelList = null;
        switch (emoticonId) {
            case 0:
                emoticonLetterItemModelList = getEmoticonBaccaratList();
                break;
            case 1:
                emoticonLetterItemModelList = getEmoticonSexyList();
                break;
            case 2:
                emoticonLetterItemModelList = getEmoticonGuyList();
                break;
            case 3:
                emoticonLetterItemModelList = getEmoticonMascotList();
                break;
        }
        return emoticonLetterItemModelList;
    }

    /**
     * Same shape as the baccarat list, with ids 301 to 308.
     */
    private List<EmoticonItemModel> getEmoticonMascotList() {
        List<EmoticonItemModel> emoticonItemModelList = new ArrayList<EmoticonItemModel>();

        EmoticonItemModel emoticonItemModel_301 = new EmoticonItemModel("301", "Dance", R.drawable.emoticon_301);
        EmoticonItemModel emoticonItemModel_302 = new EmoticonItemModel("302", "Ego", R.drawable.emoticon_302);
        EmoticonItemModel emoticonItemModel_303 = new EmoticonItemModel("303", "Heartbreak", R.drawable.emoticon_303);
        EmoticonItemModel emoticonItemModel_304 = new EmoticonItemModel("304", "Surprised", R.drawable.emoticon_304);
        EmoticonItemModel emoticonItemModel_305 = new EmoticonItemModel("305", "Oh No!", R.drawable.emoticon_305);
        EmoticonItemModel emoticonItemModel_306 = new EmoticonItemModel("306", "Crying", R.drawable.emoticon_306);
        EmoticonItemModel emoticonItemModel_307 = new EmoticonItemModel("307", "Nose Bleed", R.drawable.emoticon_307);
        EmoticonItemModel emoticonItemModel_308 = new EmoticonItemModel("308", "Nose Pick", R.drawable.emoticon_308);

        emoticonItemModelList.add(emoticonItemModel_301);
        emoticonItemModelList.add(emoticonItemModel_302);
        emoticonItemModelList.add(emoticonItemModel_303);
        emoticonItemModelList.add(emoticonItemModel_304);
        emoticonItemModelList.add(emoticonItemModel_305);
        emoticonItemModelList.add(emoticonItemModel_306);
        emoticonItemModelList.add(emoticonItemModel_307);
        emoticonItemModelList.add(emoticonItemModel_308);

        return emoticonItemModelList;
    }

    private List<EmoticonItemModel> getEmoticonSexyList() {
        List<EmoticonItemModel> emoticonItemModelList = new ArrayList<EmoticonItemModel>();

        EmoticonItemModel emoticonItemModel_101 = new EmoticonItemModel("101", "Dance", R.drawable.emoticon_101);
        EmoticonItemModel emoticonItemModel_102 = new EmoticonItemModel("102", "Ego", R.drawable.emoticon_102);
        EmoticonItemModel emoticonItemModel_103 = new EmoticonItemModel("103", "Heartbreak", R.drawable.emoticon_103);
        EmoticonItemModel emoticonItemModel_104 = new EmoticonItemModel("104", "Surprised", R.drawable.emoticon_104);
        EmoticonItemModel emoticonItemModel_105 = new EmoticonItemModel("105", "Oh No!", R.drawable.emoticon_105);
        EmoticonItemModel emoticonItemModel_106 = new EmoticonItemModel("106", "Crying", R.drawable.emoticon_106);
        EmoticonItemModel emoticonItemModel_107 = new EmoticonItemModel("107", "Nose Bleed", R.drawable.emoticon_107);
        EmoticonItemModel emoticonItemModel_108 = new EmoticonItemModel("108", "Nose Pick", R.drawable.emoticon_108);

        emoticonItemModelList.add(emoticonItemModel_101);
        emoticonItemModelList.add(emoticonItemModel_102);
        emoticonItemModelList.add(emoticonItemModel_103);
        emoticonItemModelList.add(emoticonItemModel_104);
        emoticonItemModelList.add(emoticonItemModel_105);
        emoticonItemModelList.add(emoticonItemModel_106);
        emoticonItemModelList.add(emoticonItemModel_107);
        emoticonItemModelList.add(emoticonItemModel_108);
        return emoticonItemModelList;
    }

    /**
     * The visibility check runs before barEmoticonId is overwritten, so it sees the previous
     * category. A fresh adapter is returned even when the tap closes the gallery, so the hidden
     * grid is reloaded too.
     */
    private EmoticonSelectionAdapter getSelectionAdapter(int emoticonId) {
        checkEmoticonGalleryVisibility(emoticonId);

        barEmoticonId = emoticonId;
        EmoticonSelectionAdapter emoticonSelectionAdapter = new EmoticonSelectionAdapter(context, getEmoticonList(barEmoticonId), R.layout.item_emoticon_selections);
        return emoticonSelectionAdapter;
    }

    /**
     * Inflates the layout into this view, then binds the annotated fields; every later step uses
     * those fields, so binding must come first.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_emoticon, this, true);
        ButterKnife.bind(this);
        mHandler = new Handler();
        scrollViewContainer.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        emoticonSelectionList.setLayoutManager(layoutManager);

        barAdapter = new EmoticonBarAdapter(this.context);
        emoticonSelectionList.setAdapter(barAdapter);
        barAdapter.setOnClickListener(new EmoticonBarAdapter.ClickListener() {
            @Override
            public void onItemOnClick(int position, EmoticonBarModel emoticonBarModel) {
                emoticonBarSelectedPosition = position;
                // The feed area is hidden first; if this tap closes the gallery,
                // checkEmoticonGalleryVisibility makes it visible again.
                scrollViewContainer.setVisibility(View.GONE);
                emoticonsGallery.setAdapter(getSelectionAdapter(position));
            }
        });

        emoticonsGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The grid position indexes the list of the open category, e.g. position 2 while
                // the baccarat list is open gives "403".
                String value = getEmoticonList(barEmoticonId).get(position).getId();
                // The gallery closes and the bar resets before the bet check, so a refused pick
                // still closes the gallery.
                emoticonsGallery.setVisibility(View.GONE);
                scrollViewContainer.setVisibility(View.VISIBLE);
                setEmoticonDisableVisibility(false, false);
                uncheckSelectedEmoticon();

                if (mGame == null) {
                    return;
                }

                // A pick is refused with a toast when the total bet is zero or less, unless the
                // game has extraEmoticonTime set.
                if (mGame.summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0 && !mGame.extraEmoticonTime) {
                    mGame.showToast(context.getString(R.string.require_bet_for_emoticons));
                    return;
                }

                // The pick goes out through RxBus, not straight to the game. The subscription in
                // init receives e.g. "emoticon_403", sends 403 to the game and plays the select
                // sound.
                RxBus.send("emoticon_" + value);
            }
        });

        // Flips the player's own flag and reapplies the layout; without a player the toggle does
        // nothing.
        emoticonDisable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.isEmoticonEnable = !mPlayer.isEmoticonEnable;
                    setEmoticonStatus(mPlayer.isEmoticonEnable);
                }
            }
        });
    }

    /**
     * Emoticons count as disabled when no player has been supplied.
     */
    private boolean isEmoticonEnable() {
        return mPlayer != null && mPlayer.isEmoticonEnable;
    }

    /**
     * status shows or hides the toggle, and hasAlpha dims it to half. The dimmed form is used
     * while the gallery is open; the disabled state shows it fully opaque.
     */
    private void setEmoticonDisableVisibility(boolean status, boolean hasAlpha) {
        emoticonDisable.setVisibility(status ? View.VISIBLE : View.GONE);
        emoticonDisable.setAlpha(hasAlpha ? 0.5f : 1f);
    }

    /**
     * Enabled: bar and feed area shown, toggle hidden. Disabled: bar, gallery and feed area
     * hidden, selection cleared, and the toggle shown fully opaque so a tap on it can re-enable
     * emoticons.
     */
    private void setEmoticonStatus(boolean isEnable) {
        if (isEnable) {
            emoticonSelectionList.setVisibility(View.VISIBLE);
            scrollViewContainer.setVisibility(View.VISIBLE);
            setEmoticonDisableVisibility(false, false);
        } else {
            emoticonSelectionList.setVisibility(View.GONE);
            emoticonsGallery.setVisibility(View.GONE);
            scrollViewContainer.setVisibility(View.GONE);
            uncheckSelectedEmoticon();
            setEmoticonDisableVisibility(true, false);
        }
    }

    /**
     * Resets the selection to -1 both here and in the adapter. isEmoticonGalleryOpen(false) then
     * triggers the rebind that unchecks the button and, at baccarat tables, hides position 3.
     */
    private void uncheckSelectedEmoticon() {
        emoticonBarSelectedPosition = -1;
        barAdapter.setLastSelectedPosition(emoticonBarSelectedPosition);
        barAdapter.isEmoticonGalleryOpen(false);
    }

    private void updateFeed(Message message) {
        final String playerName = message.content.get("name").asText() + ":";
        String avatar = message.content.get("avatar").asText();
        int emoticonFileId = message.content.get("value").asInt();
        long id = message.content.get("id").asLong();

        String emoticonImage = "@drawable/emoticon_" + emoticonFileId;
        String avatarImage = "@drawable/avatar_" + avatar;
        int emoticonResource = getResources().getIdentifier(emoticonImage, null, context.getPackageName());
        int avatarResource = getResources().getIdentifier(avatarImage, null, context.getPackageName());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View feedView = inflater.inflate(R.layout.item_emoticon_feed, null);
        ImageView playerAvatarImage = (ImageView) feedView.findViewById(R.id.avatar);
        ImageView playerEmoticonImage = (ImageView) feedView.findViewById(R.id.emoticon_img);
        TextView playerName_txt = (TextView) feedView.findViewById(R.id.user_name);

        // The avatar is loaded circle-cropped, with avatar_0 as the placeholder.
        RequestBuilder<Drawable> request = Glide.with(context).load(avatarResource);
        request.apply(RequestOptions.placeholderOf(R.drawable.avatar_0));
        request.apply(RequestOptions.circleCropTransform());
        request.into(playerAvatarImage);

        // Only the user's own row gets an avatar click that posts EventEditProfile. Other players'
        // rows play the select sound instead, unless the good road display is showing; the user's
        // own send already played it in the RxBus handler.
        if (id == mUserId && mBus != null) {
            playerAvatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBus.post(new EventEditProfile());
                }
            });
        } else if (!Configuration.isGoodRoadShowing()) {
            SoundManager.play(R.raw.emoticonselect);
        }
        Glide.with(context).load(emoticonResource).into(playerEmoticonImage);
        playerName_txt.setText(playerName);

        if (needBackground) {
            View mainLayout = feedView.findViewById(R.id.main_layout);
            if (mainLayout != null)
                mainLayout.setBackgroundResource(R.drawable.bg_live_host_emoticon);
        }

        // Keeps at most four rows: with four present, the oldest one at index 0 is dropped before
        // the new one is added, leaving four.
        if (liveFeedEmoticonContainer != null && liveFeedEmoticonContainer.getChildCount() >= 4) {
            liveFeedEmoticonContainer.removeViewAt(0);
        }
        liveFeedEmoticonContainer.addView(feedView);

        // Each row dims to 0.7 after 4 seconds and is removed after 5, separately from the cap
        // above.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    feedView.setAlpha(0.7f);
                }

            }, 4 * 1000);

            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (liveFeedEmoticonContainer != null)
                        liveFeedEmoticonContainer.removeView(feedView);
                }

            }, 5 * 1000);
        }
    }

    /**
     * Stores the game, bus and player, applies the table's bar rules and the player's enable flag,
     * then subscribes to RxBus. Until this runs, gallery picks return early and no events are
     * received.
     */
    public void init(Game game, Bus bus, User player) {
        mGame = game;
        mBus = bus;
        mPlayer = player;
        if (mPlayer != null) {
            mUserId = mPlayer.id;
        }

        // Without game info the bar keeps its non-baccarat rules.
        if (game != null && game.getGameInfo() != null) {
            barAdapter.setTableId(game.getGameInfo().tableId);
        }

        setEmoticonStatus(isEmoticonEnable());

        // Handles both kinds of traffic on the shared RxBus: the "emoticon_<id>" strings this view
        // emits, and Message events carrying players' emoticons. An exception while handling an
        // event is caught, so the subscription keeps running.
        subscription = RxBus.toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        try {
                            if (event instanceof String && event.toString().contains("emoticon_")) {
                                // Takes the segment after the first underscore, e.g.
                                // "emoticon_401" gives "401", parsed to 401.
                                String value = event.toString().split("_")[1];
                                int emoticonFileId = Integer.parseInt(value);
                                mGame.sendEmoticonSelected(emoticonFileId);
                                if (!Configuration.isGoodRoadShowing()) {
                                    SoundManager.play(R.raw.emoticonselect);
                                }
                            } else if (event instanceof Message) {
                                Message msg = (Message) event;
                                // Incoming messages are dropped while the player has emoticons
                                // disabled.
                                if (isEmoticonEnable()) {
                                    updateFeed(msg);
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
    }

    /**
     * Clears every pending fade and removal runnable (a null token matches all of them) and ends
     * the subscription, so nothing touches rows or the game after detach. A re-attached view needs
     * init again to receive events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
