/*
 * Shows a single Sound button as the whole view. Tapping it opens SoundSettingFragment as a dialog
 * and passes it the bus injected through the hosting BaseActivity.
 */
package gameplay.casinomobile.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;

import javax.inject.Inject;

/**
 * App settings: opens the sound settings dialog.
 */
public class SettingsFragment extends Fragment {

    @Inject
    Bus bus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);
        Button sound = new Button(getActivity());
        sound.setText(R.string.sound);
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new dialog, added to the fragment manager under the tag
                // sound_setting.
                SoundSettingFragment.newInstance(bus).show(getFragmentManager(), "sound_setting");
            }
        });
        return sound;
    }
}
