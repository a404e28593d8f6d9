/*
 * Wires the recommendation screen's views into fields of GoodRoadRecommendationFragment and routes
 * their events back to it. The constructor finds each view by id in the source view and stores it
 * on the fragment. It then attaches listeners that forward a switch change or a click to the
 * matching fragment method. Views that carry a listener are also kept in private fields. unbind
 * reverses this by nulling the fragment's fields and detaching each stored listener, and it may
 * run only once per binding.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadRecommendationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private GoodRoadRecommendationFragment target;

  /**
   * Each viewNNN field keeps a view that has a listener attached, so unbind can detach it without
   * searching the layout again.
   */
  private View view2131296640;

  private View view2131297137;

  private View view2131297055;

  private View view2131297135;

  private View view2131297105;

  private View view2131296510;

  /**
   * Every lookup is required: ButterKnife's findRequiredView throws when the id is absent from
   * source, and the quoted text names the field or method in that error. A layout missing any of
   * these ids therefore fails here, not at first use.
   */
  public GoodRoadRecommendationFragment_ViewBinding(final GoodRoadRecommendationFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtNumberSelected = Utils.findRequiredViewAsType(source, R.id.txt_number_selected, "field 'txtNumberSelected'", TextView.class);
    // The same view backs both a field and a listener, so it is looked up once as a plain View,
    // cast for the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.choose_all, "field 'chooseAll' and method 'onSwitchSelected'");
    target.chooseAll = Utils.castView(view, R.id.choose_all, "field 'chooseAll'", Switch.class);
    view2131296640 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The listener passes both the switch and its new checked state to onSwitchSelected.
        target.onSwitchSelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_player_streak, "field 'layoutPlayerStreak' and method 'onLayoutPlayerStreak'");
    target.layoutPlayerStreak = Utils.castView(view, R.id.layout_player_streak, "field 'layoutPlayerStreak'", LinearLayout.class);
    view2131297137 = view;
    // Click handlers go through ButterKnife's DebouncingOnClickListener, which calls doClick
    // instead of onClick and filters repeated clicks that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutPlayerStreak();
      }
    });
    target.txtPlayerStreak = Utils.findRequiredViewAsType(source, R.id.txt_player_streak, "field 'txtPlayerStreak'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_banker_streak, "field 'layoutBankerStreak' and method 'onLayoutBankerStreak'");
    target.layoutBankerStreak = Utils.castView(view, R.id.layout_banker_streak, "field 'layoutBankerStreak'", LinearLayout.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutBankerStreak();
      }
    });
    target.txtBankerStreak = Utils.findRequiredViewAsType(source, R.id.txt_banker_streak, "field 'txtBankerStreak'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_ping_pong, "field 'layoutPingPong' and method 'onLayoutPingPongStreak'");
    target.layoutPingPong = Utils.castView(view, R.id.layout_ping_pong, "field 'layoutPingPong'", LinearLayout.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutPingPongStreak();
      }
    });
    target.txtPingPong = Utils.findRequiredViewAsType(source, R.id.txt_ping_pong, "field 'txtPingPong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_double_ping_pong, "field 'layoutDoublePingPong' and method 'onLayoutDoublePingPongStreak'");
    target.layoutDoublePingPong = Utils.castView(view, R.id.layout_double_ping_pong, "field 'layoutDoublePingPong'", LinearLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutDoublePingPongStreak();
      }
    });
    target.txtDoublePingPong = Utils.findRequiredViewAsType(source, R.id.txt_double_ping_pong, "field 'txtDoublePingPong'", TextView.class);
    // The back button has only a click handler and no field on the fragment, so it is not cast and
    // unbind has no fragment field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClick'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    GoodRoadRecommendationFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment holds no references to these views.
    target.txtNumberSelected = null;
    target.chooseAll = null;
    target.layoutPlayerStreak = null;
    target.txtPlayerStreak = null;
    target.layoutBankerStreak = null;
    target.txtBankerStreak = null;
    target.layoutPingPong = null;
    target.txtPingPong = null;
    target.layoutDoublePingPong = null;
    target.txtDoublePingPong = null;

    ((CompoundButton) view2131296640).setOnCheckedChangeListener(null);
    view2131296640 = null;
    // Each listener is removed before its stored view is dropped, so the view can no longer call
    // into the fragment.
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
