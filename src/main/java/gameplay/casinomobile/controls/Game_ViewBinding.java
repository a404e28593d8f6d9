/*
 * Binds the views shared by every Game to its fields, attaches debounced click handlers, and
 * undoes both in unbind. Required lookups fail binding when the view is missing. Optional lookups
 * and plain findViewById calls leave the field null instead. Each button that is found is
 * remembered in a private view field so unbind can detach its listener. unbind clears the fields
 * first, then those listeners, and may run only once.
 */
package gameplay.casinomobile.controls;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.emoticon.EmoticonView;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.controls.livehost.IconLiveHost;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.tips.TipSelection;

public class Game_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private Game target;

  /**
   * Each of these holds one button as found at binding time, or stays null when the layout lacks
   * it, so unbind detaches listeners only from buttons that got one.
   */
  private View view2131296540;

  private View view2131296558;

  private View view2131297178;

  private View view2131296545;

  private View view2131296528;

  private View view2131296532;

  private View view2131296519;

  private View view2131296518;

  private View view2131297000;

  private View view2131296550;

  private View view2131296553;

  public Game_ViewBinding(Game target) {
    // Searches the game view itself for its child views.
    this(target, target);
  }

  public Game_ViewBinding(final Game target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws IllegalStateException when the id is absent or the
    // view is not of the given class; the quoted field text names the field in that message.
    // Fields assigned before a failing lookup stay assigned.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
    target.betArea = Utils.findRequiredViewAsType(source, R.id.betArea, "field 'betArea'", BetArea.class);
    // Optional lookups set null when the layout lacks the id, so any reader of these fields has to
    // allow for null.
    target.betAreaSpace = Utils.findOptionalViewAsType(source, R.id.betAreaSpace, "field 'betAreaSpace'", Space.class);
    target.turboIcon = Utils.findOptionalViewAsType(source, R.id.turbo, "field 'turboIcon'", ImageView.class);
    target.roundField = Utils.findOptionalViewAsType(source, R.id.round_field, "field 'roundField'", TextView.class);
    target.gameStats = Utils.findOptionalViewAsType(source, R.id.game_stats, "field 'gameStats'", Stat.class);
    // tableJump and tableQuickJump are required and typed to their own classes, so every layout
    // bound through this class must contain both.
    target.tableJump = Utils.findRequiredViewAsType(source, R.id.table_jump, "field 'tableJump'", TableJump.class);
    target.tableQuickJump = Utils.findRequiredViewAsType(source, R.id.table_quick_jump, "field 'tableQuickJump'", TableQuickJump.class);
    target.menuButton = Utils.findOptionalViewAsType(source, R.id.btn_menu, "field 'menuButton'", ImageView.class);
    // Buttons use a shared local: findViewById may return null, castView passes that through as
    // the field value, and the listener and remembered view are set only when the button exists.
    // The local is reused for each following button.
    View view = source.findViewById(R.id.btn_refresh);
    target.refreshButton = Utils.castView(view, R.id.btn_refresh, "field 'refreshButton'", ImageView.class);
    if (view != null) {
      view2131296540 = view;
      // Butter Knife's debouncing listener ignores a click arriving right after another debounced
      // click, before the main thread re-enables them, so a quick double tap runs the handler
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.refresh(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_video);
    target.videoToggleButton = Utils.castView(view, R.id.btn_video, "field 'videoToggleButton'", ImageView.class);
    if (view != null) {
      view2131296558 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Calls Game's toggleVideo with the clicked view; GameWithDice binds its own
          // static-video button to the no-argument toggleVideo().
          target.toggleVideo(p0);
        }
      });
    }
    // Plain findViewById: no type check or error text, and null when the id is missing; the same
    // holds for layoutGoodRoadGuide, layoutMainContent, viewVideoSurface and viewVideoDim.
    target.goodRoadPlaceHolder = source.findViewById(R.id.good_road_placeholder);
    view = source.findViewById(R.id.ll_enable_good_road);
    target.llEnableGoodRoad = Utils.castView(view, R.id.ll_enable_good_road, "field 'llEnableGoodRoad'", LinearLayout.class);
    if (view != null) {
      view2131297178 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showGoodRoadSetting(p0);
        }
      });
    }
    target.layoutGoodRoadGuide = source.findViewById(R.id.layout_good_road_guide);
    target.goodRoadReminderView = Utils.findOptionalViewAsType(source, R.id.good_road_reminder, "field 'goodRoadReminderView'", RecyclerView.class);
    target.goodRoadMinimize = Utils.findOptionalViewAsType(source, R.id.good_road_minimize, "field 'goodRoadMinimize'", GoodRoadMinimize.class);
    target.emoticonView = Utils.findOptionalViewAsType(source, R.id.emoticon_view, "field 'emoticonView'", EmoticonView.class);
    target.layoutMainContent = source.findViewById(R.id.layout_main_content);
    target.iconLiveHost = Utils.findOptionalViewAsType(source, R.id.icon_live_host, "field 'iconLiveHost'", IconLiveHost.class);
    target.tipButton = Utils.findOptionalViewAsType(source, R.id.btn_tip, "field 'tipButton'", ImageView.class);
    target.tipSelection = Utils.findOptionalViewAsType(source, R.id.tip_selection, "field 'tipSelection'", TipSelection.class);
    target.btnInfo = Utils.findOptionalViewAsType(source, R.id.icon_info, "field 'btnInfo'", ImageView.class);
    view = source.findViewById(R.id.btn_seven_seat);
    target.btnSevenSeat = Utils.castView(view, R.id.btn_seven_seat, "field 'btnSevenSeat'", ImageView.class);
    if (view != null) {
      view2131296545 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonSevenSeatClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_long_ui_view);
    target.btnLongUI = Utils.castView(view, R.id.btn_long_ui_view, "field 'btnLongUI'", ImageView.class);
    if (view != null) {
      view2131296528 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonLongUIClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_normal_view);
    target.btnNormalView = Utils.castView(view, R.id.btn_normal_view, "field 'btnNormalView'", ImageView.class);
    if (view != null) {
      view2131296532 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonNormalViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_floating_video);
    target.btnFloatingVideoView = Utils.castView(view, R.id.btn_floating_video, "field 'btnFloatingVideoView'", ImageView.class);
    if (view != null) {
      view2131296519 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonFloatingVideoViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_fixed_video);
    target.btnFixedVideoView = Utils.castView(view, R.id.btn_fixed_video, "field 'btnFixedVideoView'", ImageView.class);
    if (view != null) {
      view2131296518 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonFixedVideoViewClicked(p0);
        }
      });
    }
    target.layoutVideoAction = Utils.findOptionalViewAsType(source, R.id.layout_video_action, "field 'layoutVideoAction'", LinearLayout.class);
    target.viewVideoSurface = source.findViewById(R.id.view_video_surface);
    target.viewVideoDim = source.findViewById(R.id.view_video_dim);
    target.layoutWinningChip = Utils.findOptionalViewAsType(source, R.id.layout_winning_chip, "field 'layoutWinningChip'", RelativeLayout.class);
    // This view and the next two buttons only get click handlers and are stored in no Game field;
    // the remembered view is the only reference kept, used by unbind.
    view = source.findViewById(R.id.im_live_host);
    if (view != null) {
      view2131297000 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onLiveHostIconClick takes no argument, unlike the other handlers here, so the clicked
          // view is dropped.
          target.onLiveHostIconClick();
        }
      });
    }
    view = source.findViewById(R.id.btn_stats);
    if (view != null) {
      view2131296550 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showStatsPopup(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_table_quick_jump);
    if (view != null) {
      view2131296553 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonMiniLobbyClicked(p0);
        }
      });
    }
  }

  /**
   * Clears the fields before the listeners so the Game keeps no views from this hierarchy; the
   * three handler-only views have no field to reset.
   */
  @Override
  public void unbind() {
    Game target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Includes optionally bound views; setting null is harmless when they were never found.
    target.videoPlayer = null;
    target.betArea = null;
    target.betAreaSpace = null;
    target.turboIcon = null;
    target.roundField = null;
    target.gameStats = null;
    target.tableJump = null;
    target.tableQuickJump = null;
    target.menuButton = null;
    target.refreshButton = null;
    target.videoToggleButton = null;
    target.goodRoadPlaceHolder = null;
    target.llEnableGoodRoad = null;
    target.layoutGoodRoadGuide = null;
    target.goodRoadReminderView = null;
    target.goodRoadMinimize = null;
    target.emoticonView = null;
    target.layoutMainContent = null;
    target.iconLiveHost = null;
    target.tipButton = null;
    target.tipSelection = null;
    target.btnInfo = null;
    target.btnSevenSeat = null;
    target.btnLongUI = null;
    target.btnNormalView = null;
    target.btnFloatingVideoView = null;
    target.btnFixedVideoView = null;
    target.layoutVideoAction = null;
    target.viewVideoSurface = null;
    target.viewVideoDim = null;
    target.layoutWinningChip = null;

    // Removing each listener drops the reference from the button to the anonymous listener, and
    // through its captured target to the Game.
    if (view2131296540 != null) {
      view2131296540.setOnClickListener(null);
      view2131296540 = null;
    }
    if (view2131296558 != null) {
      view2131296558.setOnClickListener(null);
      view2131296558 = null;
    }
    if (view2131297178 != null) {
      view2131297178.setOnClickListener(null);
      view2131297178 = null;
    }
    if (view2131296545 != null) {
      view2131296545.setOnClickListener(null);
      view2131296545 = null;
    }
    if (view2131296528 != null) {
      view2131296528.setOnClickListener(null);
      view2131296528 = null;
    }
    if (view2131296532 != null) {
      view2131296532.setOnClickListener(null);
      view2131296532 = null;
    }
    if (view2131296519 != null) {
      view2131296519.setOnClickListener(null);
      view2131296519 = null;
    }
    if (view2131296518 != null) {
      view2131296518.setOnClickListener(null);
      view2131296518 = null;
    }
    if (view2131297000 != null) {
      view2131297000.setOnClickListener(null);
      view2131297000 = null;
    }
    if (view2131296550 != null) {
      view2131296550.setOnClickListener(null);
      view2131296550 = null;
    }
    if (view2131296553 != null) {
      view2131296553.setOnClickListener(null);
      view2131296553 = null;
    }
  }
}
