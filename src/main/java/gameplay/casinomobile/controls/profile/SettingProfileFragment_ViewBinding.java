/*
 * Connects SettingProfileFragment's annotated fields and click handlers to views found under
 * source. Each lookup is a required one and fails if its id is absent from the layout. The close
 * icon, the confirm button and the main layout get debouncing click listeners that call onClose,
 * onConfirm and onMainLayoutClick. unbind reverses everything: it nulls the fragment's view fields
 * and detaches the listeners. It can run only once per binding.
 */
package gameplay.casinomobile.controls.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SettingProfileFragment_ViewBinding implements Unbinder {
  private SettingProfileFragment target;

  /**
   * These view references are kept only so unbind can detach the listeners set on them.
   */
  private View iconCloseView;
  private View btnConfirmView;
  private View mainLayoutView;

  public SettingProfileFragment_ViewBinding(final SettingProfileFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.edNickname = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'edNickname'", EditText.class);
    target.imgEditEnable = Utils.findRequiredViewAsType(source, R.id.img_edit_enable, "field 'imgEditEnable'", ImageView.class);
    // The close icon needs both a typed field and a click listener, so it is found once as a View
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onClose'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    iconCloseView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.tvNicknameDescription = Utils.findRequiredViewAsType(source, R.id.nickname_description, "field 'tvNicknameDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // main_layout has no field in the fragment, only a click handler, so it is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.main_layout, "method 'onMainLayoutClick'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingProfileFragment target = this.target;
    // The target is cleared first, so a second unbind reaches this check and throws instead of
    // clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvAvatar = null;
    target.avatar = null;
    target.edNickname = null;
    target.imgEditEnable = null;
    target.iconClose = null;
    target.tvNicknameDescription = null;
    target.btnConfirm = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the fragment.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
  }
}
