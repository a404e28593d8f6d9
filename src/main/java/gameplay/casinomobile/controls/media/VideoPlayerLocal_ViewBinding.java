/*
 * Looks up the local video player's views by resource id inside a source view and writes them into
 * the player's fields, then clears them again on unbind. The parent binding runs first in the
 * constructor, so inherited fields are bound before these. On unbind this class nulls its own
 * fields before passing up to the parent, and a second unbind throws because the stored target is
 * already null.
 */
package gameplay.casinomobile.controls.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VideoPlayerLocal_ViewBinding extends VideoPlayer_ViewBinding {
  private VideoPlayerLocal target;

  public VideoPlayerLocal_ViewBinding(VideoPlayerLocal target) {
    // The player view itself serves as the root searched for the child views.
    this(target, target);
  }

  public VideoPlayerLocal_ViewBinding(VideoPlayerLocal target, View source) {
    super(target, source);

    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoViewLocal.class);
    target.downloadScreen = Utils.findRequiredViewAsType(source, R.id.download_screen, "field 'downloadScreen'", RelativeLayout.class);
    target.downloadingText = Utils.findRequiredViewAsType(source, R.id.downloading_text, "field 'downloadingText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.downloadingPercent = Utils.findRequiredViewAsType(source, R.id.downloading_percent, "field 'downloadingPercent'", TextView.class);
    target.imgVirtualDealer = Utils.findRequiredViewAsType(source, R.id.img_virtual_dealer, "field 'imgVirtualDealer'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerLocal target = this.target;
    // The stored target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.downloadScreen = null;
    target.downloadingText = null;
    target.progressBar = null;
    target.downloadingPercent = null;
    target.imgVirtualDealer = null;

    super.unbind();
  }
}
