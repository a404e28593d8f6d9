/*
 * Shows a full-width dialog with two seek bars for the system and dealer volumes, which are kept
 * as static fields on SoundManager. When the view is created, each stored volume is clamped to
 * 0–100, falling back to 50, and shown on its bar. After that, every bar change writes the new
 * value back to SoundManager. It then saves both volumes together through updateSoundSetting and
 * posts EventSoundSettingChange on the bus when a bus is set. The close icon plays a click sound
 * and dismisses the dialog.
 */
package gameplay.casinomobile.settings;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.events.EventSoundSettingChange;

public class SoundSettingFragment extends DialogFragment {

    @BindView(R.id.sound_system)
    SeekBar soundSystem;
    @BindView(R.id.sound_dealer)
    SeekBar soundDealer;

    /**
     * Set only through newInstance. A fragment built any other way has a null bus, and the
     * listeners check for that before posting.
     */
    private Bus mBus;

    /**
     * The bus is kept in a plain field rather than in the fragment arguments.
     */
    public static SoundSettingFragment newInstance(Bus bus){
        SoundSettingFragment fragment = new SoundSettingFragment();
        fragment.mBus = bus;
        return fragment;
    }

    /**
     * Bound through ButterKnife to the close icon. The select sound plays before dismiss().
     */
    @OnClick(R.id.icon_close)
    public void onBtnBackClick(){
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set up, so this
        // runs ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_sound_setting, container,true);
        // Binds against the root view so the @BindView seek bars are set before onViewCreated
        // reads them.
        ButterKnife.bind(this, view.getRootView());
        return view;
    }

    /**
     * The dialog window exists by onStart. Its width is set to the full display width in pixels
     * and its height wraps the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        getDialog().getWindow().setLayout(size.x,  WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A stored volume outside 0–100 is replaced with 50 before it reaches the bar. For
        // example, 120 becomes 50, while 0 and 100 are kept.
        if(SoundManager.soundSystemVolume < 0 || SoundManager.soundSystemVolume > 100){
            SoundManager.soundSystemVolume = 50;
        }
        // The progress is set before the listener is attached, so this first value is not saved
        // again and no event is posted.
        soundSystem.setProgress(SoundManager.soundSystemVolume);
        soundSystem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A bar's range normally keeps progress in bounds; this is the same 50 fallback
                // used at load time.
                if(progress < 0 || progress > 100){
                    SoundManager.soundSystemVolume = 50;
                }else
                    SoundManager.soundSystemVolume = progress;
                // Both volumes are saved on each change, so the dealer value in SoundManager must
                // already be current.
                SoundManager.updateSoundSetting(getContext(), SoundManager.soundSystemVolume, SoundManager.soundDealerVolume);
                if(mBus!=null)
                    mBus.post(new EventSoundSettingChange());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same clamp-to-50 rule as the system volume, applied to the dealer volume.
        if(SoundManager.soundDealerVolume < 0 || SoundManager.soundDealerVolume > 100){
            SoundManager.soundDealerVolume = 50;
        }
        soundDealer.setProgress(SoundManager.soundDealerVolume);
        soundDealer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(progress < 0 || progress > 100){
                    SoundManager.soundDealerVolume = 50;
                }else
                    SoundManager.soundDealerVolume = progress;
                // Saves both volumes, so moving the dealer bar also writes the current system
                // volume again.
                SoundManager.updateSoundSetting(getContext(), SoundManager.soundSystemVolume, SoundManager.soundDealerVolume);
                if(mBus!=null)
                    mBus.post(new EventSoundSettingChange());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
