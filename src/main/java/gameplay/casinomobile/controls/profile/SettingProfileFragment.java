/*
 * Dialog for choosing a player avatar, and also a nickname when the player has no custom nickname
 * yet. onCreateView sets up the window, binds views, injects dependencies, then fills the form
 * from mPlayer before building the avatar grid. Taps in the grid come back through onChoose, which
 * updates the shared currentId used by both the preview and the outgoing message. Confirm sends
 * either a create or an update message through Client, depending on whether a nickname exists.
 * Closing only posts EventCloseEditProfile on the bus; the dialog does not dismiss itself.
 */
package gameplay.casinomobile.controls.profile;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventCloseEditProfile;
import gameplay.casinomobile.net.Client;

import javax.inject.Inject;

public class SettingProfileFragment extends DialogFragment implements OnChooseAvatar {
    ChooseAvatarAdapter adapter;
    /**
     * Holds the selected avatar number. It starts at 0, is raised to at least 1 in initView, and
     * is limited to 1–45 by onChoose.
     */
    int currentId = 0;

    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.rv_avatar) RecyclerView rvAvatar;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.ed_nickname) EditText edNickname;
    @BindView(R.id.img_edit_enable) ImageView imgEditEnable;
    @BindView(R.id.icon_close) ImageView iconClose;
    @BindView(R.id.nickname_description) TextView tvNicknameDescription;
    @BindView(R.id.btn_confirm) Button btnConfirm;

    private Handler handler = new Handler();

    @Inject Bus bus;
    @Inject Client mClient;
    @Inject User mPlayer;


    /**
     * Views must be bound and fields injected before initView runs, because it reads mPlayer and
     * writes to the views. initView must also run before initListAvatar so the adapter gets the
     * player's avatar id rather than 0. The dialog starts non-cancelable, and initView may make it
     * cancelable.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_alpha_75)));
        setCancelable(false);
        View view = inflater.inflate(R.layout.view_setting_profile_dialog, container, false);
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).inject(this);
        initView();
        initListAvatar();
        return view;
    }

    /**
     * Disables confirm for 3000 ms so a fast second tap cannot send the message twice. The
     * re-enable runnable is dropped in onDestroyView.
     */
    private void disableButtonConfirm() {
        if (handler == null) {
           return;
        }
        btnConfirm.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnConfirm.setEnabled(true);
            }
        }, 3000);
    }


    private void initListAvatar() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvAvatar.setLayoutManager(gridLayoutManager);
        adapter = new ChooseAvatarAdapter(getContext(), currentId, this);
        rvAvatar.setAdapter(adapter);
    }

    /**
     * With no custom nickname, the nickname field stays editable and the close icon is INVISIBLE,
     * so it still takes space. Otherwise the dialog becomes cancelable and shows the nickname
     * read-only. An avatarId of 0 or less falls back to 1.
     */
    private void initView() {
        if (TextUtils.isEmpty(mPlayer.customNickname)) {
            imgEditEnable.setVisibility(View.VISIBLE);
            iconClose.setVisibility(View.INVISIBLE);
            tvNicknameDescription.setVisibility(View.VISIBLE);
            title.setText(R.string.change_nickname_title);
        } else {
            setCancelable(true);
            imgEditEnable.setVisibility(View.GONE);
            edNickname.setText(mPlayer.customNickname);
            edNickname.setEnabled(false);
            iconClose.setVisibility(View.VISIBLE);
            tvNicknameDescription.setVisibility(View.GONE);
            title.setText(R.string.change_avatar_title);
        }
        currentId = mPlayer.avatarId;
        if (currentId <= 0) {
            currentId = 1;
        }
        avatar.setSelected(true);
        updateAvatar();
    }

    private void updateAvatar() {
        // Looks the drawable up by name; for example, currentId 7 gives avatar_7. getIdentifier
        // returns 0 when no drawable of that name exists.
        int drawableResourceId1 = getContext().getResources().getIdentifier("@drawable/avatar_" + currentId, null, getContext().getPackageName());
        avatar.setImageResource(drawableResourceId1);
    }

    public int getCurrentId() {
        return currentId;
    }

    /**
     * Only ids 1 to 45 are accepted. Any other value is ignored without a sound and leaves the
     * selection unchanged.
     */
    @Override public void onChoose(int currentId) {
        if(currentId > 0 && currentId <= 45){
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

            this.currentId = currentId;
            updateAvatar();
            if (adapter != null) {
                adapter.updateCurrentAvatar(this.currentId);
            }
        }
    }

    @OnClick (R.id.icon_close) public void onClose() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        bus.post(new EventCloseEditProfile());
    }

    /**
     * The nickname is sent exactly as typed; this method does not check it for empty text. For
     * example, currentId 7 is sent as the string "7".
     */
    @OnClick (R.id.btn_confirm) public void onConfirm() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        disableButtonConfirm();
        if (TextUtils.isEmpty(mPlayer.customNickname)) {
            String nickname = edNickname.getText().toString();
            Message createUserInfo = new Message("createuserinfo");
            createUserInfo.content.put("name", nickname);
            createUserInfo.content.put("avatar", String.valueOf(currentId));
            mClient.send(createUserInfo);
        } else {
            Message updateavatar = new Message("updateavatar");
            updateavatar.content.put("id", String.valueOf(currentId));
            mClient.send(updateavatar);
        }
    }

    /**
     * Clearing the adapter's listener drops its reference to this fragment, and removing pending
     * callbacks stops the delayed re-enable from running after the view is gone.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.setOnChooseListener(null);
            adapter = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Runtime.getRuntime().gc();
    }

    /**
     * Taps outside the form are ignored until a nickname exists, so first-time setup cannot be
     * skipped. If mPlayer is null, the tap closes the dialog.
     */
    @OnClick(R.id.main_layout)
    public void onMainLayoutClick() {
        if (mPlayer != null && TextUtils.isEmpty(mPlayer.customNickname)) {
            return;
        }

        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        bus.post(new EventCloseEditProfile());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is made full screen here so the translucent background set in onCreateView
        // covers the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
