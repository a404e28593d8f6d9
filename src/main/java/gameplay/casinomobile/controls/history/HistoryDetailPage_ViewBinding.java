/*
 * Connects HistoryDetailPage to its layout. It finds each required view in source, casts it to the
 * declared type and assigns it to the page's fields. Three views get debounced click handlers: the
 * replay icon calls onReplay, the back icon calls onBack and the close icon calls onCloseVideo.
 * Every lookup is a required one, so the layout must contain each id. unbind nulls the fields,
 * removes the three listeners and can run only once.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage_ViewBinding implements Unbinder {
  private HistoryDetailPage target;

  /**
   * The three click views are held only so unbind can remove their listeners. The back and close
   * icons have no field on the target.
   */
  private View view2131296991;

  private View view2131296974;

  private View view2131296976;

  public HistoryDetailPage_ViewBinding(final HistoryDetailPage target, View source) {
    this.target = target;

    View view;
    target.layoutListBet = Utils.findRequiredViewAsType(source, R.id.layout_list_bet, "field 'layoutListBet'", LinearLayout.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", FrameLayout.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.tvHeaderTime = Utils.findRequiredViewAsType(source, R.id.header_time, "field 'tvHeaderTime'", TextView.class);
    target.headerGameIcon = Utils.findRequiredViewAsType(source, R.id.header_game_icon, "field 'headerGameIcon'", ImageView.class);
    target.tvHeaderGameTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_game_title, "field 'tvHeaderGameTitle'", TextView.class);
    target.tvHeaderGameTitleShort = Utils.findRequiredViewAsType(source, R.id.txt_header_game_title_short, "field 'tvHeaderGameTitleShort'", TextView.class);
    target.headerWinLose = Utils.findRequiredViewAsType(source, R.id.txt_header_win_lose, "field 'headerWinLose'", DecimalField.class);
    // fieldResult and totalFieldResult are kept as plain View, so no cast is applied.
    target.fieldResult = Utils.findRequiredView(source, R.id.field_result, "field 'fieldResult'");
    target.totalFieldResult = Utils.findRequiredView(source, R.id.total_field_result, "field 'totalFieldResult'");
    target.totalBet = Utils.findRequiredViewAsType(source, R.id.bet_total_amount, "field 'totalBet'", DecimalField.class);
    target.totalPayout = Utils.findRequiredViewAsType(source, R.id.total_win_lose, "field 'totalPayout'", DecimalField.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_replay, "field 'videoPlayer'", VideoPlayer.class);
    target.videoPlaceholder = Utils.findRequiredViewAsType(source, R.id.video_placeholder, "field 'videoPlaceholder'", RelativeLayout.class);
    // The replay icon is looked up once and used both as the iconReplay field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.icon_replay, "field 'iconReplay' and method 'onReplay'");
    target.iconReplay = Utils.castView(view, R.id.icon_replay, "field 'iconReplay'", ImageView.class);
    view2131296991 = view;
    // Debouncing stops rapid repeat taps from starting replay more than once in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplay();
      }
    });
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", FrameLayout.class);
    // Back and close are click targets only, so their views are stored here but not on the target.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBack'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onCloseVideo'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseVideo();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryDetailPage target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListBet = null;
    target.layoutDetail = null;
    target.betNo = null;
    target.gameCode = null;
    target.tvHeaderTime = null;
    target.headerGameIcon = null;
    target.tvHeaderGameTitle = null;
    target.tvHeaderGameTitleShort = null;
    target.headerWinLose = null;
    target.fieldResult = null;
    target.totalFieldResult = null;
    target.totalBet = null;
    target.totalPayout = null;
    target.videoPlayer = null;
    target.videoPlaceholder = null;
    target.iconReplay = null;
    target.viewVideo = null;

    // Listeners are removed so the views no longer reference the page.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
