/*
 * Binds SoundSettingFragment's two seek bars and wires the close icon to onBtnBackClick. It keeps
 * the icon view so that unbind can remove its click listener, and it clears the fields exactly
 * once.
 */
package gameplay.casinomobile.settings;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SoundSettingFragment_ViewBinding implements Unbinder {
  private SoundSettingFragment target;

  private View iconCloseView;

  public SoundSettingFragment_ViewBinding(final SoundSettingFragment target, View source) {
    this.target = target;

    target.soundSystem = Utils.findRequiredViewAsType(source, R.id.sound_system, "field 'soundSystem'", SeekBar.class);
    target.soundDealer = Utils.findRequiredViewAsType(source, R.id.sound_dealer, "field 'soundDealer'", SeekBar.class);
    View view;
    // The icon is found only to attach a click handler. Its reference is kept so unbind can detach
    // that handler.
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onBtnBackClick'");
    iconCloseView = view;
    // The debouncing listener drops rapid repeat taps, so dismiss is not triggered several times
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SoundSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundSystem = null;
    target.soundDealer = null;

    // Removing the listener breaks the link from the icon back to the fragment.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
