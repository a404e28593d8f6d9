/*
 * Attaches a VideoPlayer's loading text and splash screen fields to views looked up by id in the
 * source view, and nulls them again on unbind; the target is held only between the constructor and
 * the one unbind call.
 */
package gameplay.casinomobile.controls.media;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Binds the two views every video player has: the loading text and the splash screen.
 */
public class VideoPlayer_ViewBinding implements Unbinder {
  private VideoPlayer target;

  public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
    this.target = target;

    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.splashScreen = Utils.findRequiredView(source, R.id.splash_screen, "field 'splashScreen'");
  }

  @Override
  public void unbind() {
    VideoPlayer target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
    target.splashScreen = null;
  }
}
