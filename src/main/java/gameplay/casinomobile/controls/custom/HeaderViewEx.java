/*
 * Header panel showing the player's nickname, avatar and VIP tier, inflated from view_header with
 * its fields bound by ButterKnife. update(User) picks drawable and string resources from avatarId
 * and riskId, fills the views and wires avatar and nickname taps to post EventEditProfile. Only
 * the constructor that takes a Bus stores one; views built from XML keep mBus null, so their tap
 * handlers do nothing.
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.navigation.FrameActivity;

public class HeaderViewEx extends RelativeLayout {
    private Bus mBus;
    private Context context;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.customNickname)
    TextView customNickname;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.vip_level)
    ImageView vipLevel;
    @BindView(R.id.vip_level_label)
    TextView vipLabel;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;

    /**
     * The only constructor that supplies the bus used by the tap handlers.
     */
    public HeaderViewEx(Context context, Bus mBus) {
        super(context);
        this.mBus = mBus;
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * bind must follow inflate so the ids exist, and it throws if any bound id is missing from
     * view_header.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_header, this);
        ButterKnife.bind(this);
    }

    /**
     * user must be non-null; every call rewrites all views and listeners, so it can be called
     * again when the user changes.
     */
    public void update(User user) {
        int avatarId = user.avatarId;

        // Zero or negative ids fall back to avatar_0, so -3 resolves to "@drawable/avatar_0";
        // getIdentifier returns 0 when no drawable of that name exists.
        if (avatarId <= 0) avatarId = 0;

        String uri = "@drawable/avatar_" + avatarId;
        int imageResource = getResources().getIdentifier(uri, null, context.getPackageName());

        String riskId = user.riskId;

        // Defaults apply to any riskId not listed, including null, because equals is called on the
        // literals.
        int vipLevelResource = R.string.label_vip_level_none;
        int backgroundResource = R.drawable.nav_header_background;
        int imageVipResource = R.drawable.ic_vip_level_none;

        if ("VIPB".equals(riskId)) {
            backgroundResource = R.drawable.nav_header_bg_blue;
            imageVipResource = R.drawable.ic_vip_level_blue;
            vipLevelResource = R.string.label_vip_level_blue;
        } else if ("VIPG".equals(riskId)) {
            backgroundResource = R.drawable.nav_header_bg_gold;
            imageVipResource = R.drawable.ic_vip_level_gold;
            vipLevelResource = R.string.label_vip_level_gold;
        } else if ("VIPP".equals(riskId)) {
            backgroundResource = R.drawable.nav_header_bg_platinum;
            imageVipResource = R.drawable.ic_vip_level_platinum;
            vipLevelResource = R.string.label_vip_level_platinum;
        } else if ("VIPD".equals(riskId)) {
            backgroundResource = R.drawable.nav_header_bg_diamond;
            imageVipResource = R.drawable.ic_vip_level_diamond;
            vipLevelResource = R.string.label_vip_level_diamond;
        }

        username.setText(user.nickname);
        layoutInfo.setBackgroundResource(backgroundResource);
        vipLevel.setImageResource(imageVipResource);
        avatar.setImageResource(imageResource);
        vipLabel.setText(String.format("%1$s", context.getString(vipLevelResource)));
        // Setting a new listener replaces the old one, so repeated updates do not stack handlers.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBus != null) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    mBus.post(new EventEditProfile());
                }
            }
        });

        // The nickname row is tappable only after successful player auth with no custom nickname,
        // and then shows the not-set text. Otherwise it shows the nickname or an empty value and
        // clears any listener left from an earlier update.
        if (FrameActivity.playerAuthSucceed && TextUtils.isEmpty(user.customNickname)) {
            customNickname.setText(String.format("%1$s: %2$s", context.getString(R.string.nickname), context.getString(R.string.nickname_not_set)));
            customNickname.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBus != null) {
                        mBus.post(new EventEditProfile());
                    }
                }
            });
        } else {
            customNickname.setText(String.format("%1$s: %2$s", context.getString(R.string.nickname), TextUtils.isEmpty(user.customNickname) ? "" : user.customNickname));
            customNickname.setOnClickListener(null);
        }
    }
}
