/*
 * Lets the user pick which of four road patterns to be reminded of: player streak, banker streak,
 * ping pong and double ping pong, held in saved at indexes 0 to 3. onViewCreated loads the flags,
 * records whether all were off, and paints the rows. Each row click flips one flag and repaints,
 * and the choose-all switch sets all four flags at once. onDestroy persists the flags, posts
 * EventGoodRoadRecommendationUpdate, and sends a tracking event if this session turned every flag
 * off.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.events.EventGoodRoadRecommendationUpdate;
import gameplay.casinomobile.events.EventTracking;

public class GoodRoadRecommendationFragment extends DialogFragment {
    @BindView(R.id.layout_player_streak)
    LinearLayout layoutPlayerStreak;
    @BindView(R.id.layout_banker_streak)
    LinearLayout layoutBankerStreak;
    @BindView(R.id.layout_ping_pong)
    LinearLayout layoutPingPong;
    @BindView(R.id.layout_double_ping_pong)
    LinearLayout layoutDoublePingPong;
    @BindView(R.id.txt_player_streak)
    TextView txtPlayerStreak;
    @BindView(R.id.txt_banker_streak)
    TextView txtBankerStreak;
    @BindView(R.id.txt_ping_pong)
    TextView txtPingPong;
    @BindView(R.id.txt_double_ping_pong)
    TextView txtDoublePingPong;
    @BindView(R.id.choose_all)
    Switch chooseAll;
    @BindView(R.id.txt_number_selected)
    TextView txtNumberSelected;

    /**
     * The array is static, so every instance shares it; onViewCreated replaces it with the stored
     * values.
     */
    private static boolean[] saved = {true, true, true, true};
    private Bus mBus;
    /**
     * Set in onViewCreated to whether every flag was off when the dialog opened.
     */
    private boolean goodRoadDisable = true;

    // Suppresses the "choose all" switch listener while updateData() sets it
    private static boolean preventEventSelectAll = false;

    /**
     * The bus lives only in a field, not in arguments, so a fragment the system rebuilds has a
     * null mBus and all posts are skipped.
     */
    public static GoodRoadRecommendationFragment newInstance(Bus mBus) {
        GoodRoadRecommendationFragment fragment = new GoodRoadRecommendationFragment();
        fragment.mBus = mBus;
        return fragment;
    }

    /**
     * A null array or all-false flags count as disabled; for example, {false, true, false, false}
     * is not disabled.
     */
    private boolean isDisable() {
        if (saved == null) {
            return true;
        }
        for (boolean aSaved : saved) {
            if (aSaved) {
                return false;
            }
        }
        return true;
    }

    private void trackingDisableGoodRoad() {
        // Fires only when the dialog opened with at least one flag on and closes with all off.
        // Opening all-off and staying all-off sends nothing.
        if (!goodRoadDisable && isDisable()) {
            if (mBus != null) {
                mBus.post(new EventTracking("goodRoadReminder-disabled"));
            }
        }
    }

    private void updateData() {
        // i counts the selected rows; it feeds the label and decides the switch state.
        int i = 0;
        if (saved[0]) {
            layoutPlayerStreak.setSelected(true);
            txtPlayerStreak.setTextColor(getResources().getColor(R.color.multiproduct_gold));
            i++;
        } else {
            layoutPlayerStreak.setSelected(false);
            txtPlayerStreak.setTextColor(getResources().getColor(R.color.white));
        }

        if (saved[1]) {
            layoutBankerStreak.setSelected(true);
            txtBankerStreak.setTextColor(getResources().getColor(R.color.multiproduct_gold));
            i++;
        } else {
            layoutBankerStreak.setSelected(false);
            txtBankerStreak.setTextColor(getResources().getColor(R.color.white));
        }

        if (saved[2]) {
            layoutPingPong.setSelected(true);
            txtPingPong.setTextColor(getResources().getColor(R.color.multiproduct_gold));
            i++;
        } else {
            layoutPingPong.setSelected(false);
            txtPingPong.setTextColor(getResources().getColor(R.color.white));
        }

        if (saved[3]) {
            layoutDoublePingPong.setSelected(true);
            txtDoublePingPong.setTextColor(getResources().getColor(R.color.multiproduct_gold));
            i++;
        } else {
            layoutDoublePingPong.setSelected(false);
            txtDoublePingPong.setTextColor(getResources().getColor(R.color.white));
        }

        // Without the guard, setChecked would call onSwitchSelected and overwrite saved. For
        // example, with 3 of 4 selected, unchecking the switch would clear all four flags.
        preventEventSelectAll = true;
        if (i == 4) {
            chooseAll.setChecked(true);
        } else {
            chooseAll.setChecked(false);
        }
        preventEventSelectAll = false;

        txtNumberSelected.setText(String.format(getResources().getString(R.string.good_road_recommendation_number_selected), i));
    }

    @OnClick(R.id.btn_back)
    public void onBtnBackClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before the content view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_good_road_recommendation, container, true);
        ButterKnife.bind(this, view.getRootView());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flags are saved before the update event is posted, so listeners read the new values.
        GoodRoadRecommendationSaveUtils.saveRecommendation(saved[0], saved[1], saved[2], saved[3], getContext());
        if(mBus != null){
            mBus.post(new EventGoodRoadRecommendationUpdate());
        }
        trackingDisableGoodRoad();
    }

    @OnClick(R.id.layout_banker_streak)
    public void onLayoutBankerStreak() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        saved[1] = !saved[1];
        updateData();
    }

    @OnClick(R.id.layout_double_ping_pong)
    public void onLayoutDoublePingPongStreak() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        saved[3] = !saved[3];
        updateData();
    }

    @OnClick(R.id.layout_ping_pong)
    public void onLayoutPingPongStreak() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        saved[2] = !saved[2];
        updateData();
    }

    @OnClick(R.id.layout_player_streak)
    public void onLayoutPlayerStreak() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        saved[0] = !saved[0];
        updateData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Point size = new Point();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The dialog takes the full display width and wraps its content vertically.
        int width = size.x;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Window window = getDialog().getWindow();
        window.setLayout(width, height);
    }

    @OnCheckedChanged(R.id.choose_all)
    void onSwitchSelected(CompoundButton button, boolean isChecked) {
        // Changes made by updateData are ignored; only user toggles reach the code below.
        if (preventEventSelectAll) {
            return;
        }
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (isChecked) {
            // saved is replaced with a fresh array rather than changed in place.
            saved = new boolean[]{true, true, true, true};
        } else {
            saved = new boolean[]{false, false, false, false};
        }
        updateData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        saved = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(getContext());
        // Captured before any toggle, so the tracking check compares against the state on open.
        goodRoadDisable = isDisable();
        updateData();
    }
}
