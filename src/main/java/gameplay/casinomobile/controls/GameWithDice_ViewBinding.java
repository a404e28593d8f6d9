/*
 * Binds GameWithDice's extra views after Game_ViewBinding has bound the shared ones, and clears
 * them again in unbind. container, betareaPlaceholder and desk are required, so binding fails
 * without them, while videoPlaceholder and btn_static_video may be missing. A btn_static_video
 * that is found gets a debounced click calling toggleVideo().
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GameWithDice_ViewBinding extends Game_ViewBinding {
  private GameWithDice target;

  /**
   * Set only when btn_static_video was found, so unbind knows whether a listener has to be
   * removed.
   */
  private View view2131296549;

  public GameWithDice_ViewBinding(GameWithDice target) {
    // The game view itself is the root searched for the bound views.
    this(target, target);
  }

  public GameWithDice_ViewBinding(final GameWithDice target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.videoPlaceholder = Utils.findOptionalViewAsType(source, R.id.video_placeholder, "field 'videoPlaceholder'", Space.class);
    target.betareaPlaceholder = Utils.findRequiredViewAsType(source, R.id.betarea_placeholder, "field 'betareaPlaceholder'", Space.class);
    target.desk = Utils.findRequiredViewAsType(source, R.id.virtual_panel, "field 'desk'", RelativeLayout.class);
    View view = source.findViewById(R.id.btn_static_video);
    target.staticVideo = Utils.castView(view, R.id.btn_static_video, "field 'staticVideo'", ImageView.class);
    if (view != null) {
      view2131296549 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toggleVideo();
        }
      });
    }
  }

  @Override
  public void unbind() {
    GameWithDice target = this.target;
    // A second unbind throws; this class's fields and listener are cleared before super.unbind
    // clears Game's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.videoPlaceholder = null;
    target.betareaPlaceholder = null;
    target.desk = null;
    target.staticVideo = null;

    if (view2131296549 != null) {
      view2131296549.setOnClickListener(null);
      view2131296549 = null;
    }

    super.unbind();
  }
}
