/*
 * Connects XocDiaGame's fields and click handlers to views found under source, using ButterKnife
 * utilities. The cards panel and the four payout views are required. The pool meters, pool
 * amounts, small cards panel and Vietnamese icon may be missing, and the matching field is then
 * null. unbind reverses this: it nulls the fields, removes the listeners and then lets the
 * superclass clear its part.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class XocDiaGame_ViewBinding extends Game_ViewBinding {
  private XocDiaGame target;

  /**
   * These clicked views are kept only so unbind can detach their listeners.
   */
  private View oddPayoutView;
  private View evenPayoutView;
  private View bigPayoutView;
  private View smallPayoutView;
  private View iconVietnameseView;

  public XocDiaGame_ViewBinding(XocDiaGame target) {
    this(target, target);
  }

  /**
   * source is the view tree searched; the one-argument constructor searches the game view itself.
   */
  public XocDiaGame_ViewBinding(final XocDiaGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, which is why updatePool and toggleVideo
    // check these fields.
    target.oddPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_odd, "field 'oddPoolMeter'", DonutProgress.class);
    target.evenPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_even, "field 'evenPoolMeter'", DonutProgress.class);
    target.oddPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_odd, "field 'oddPoolAmount'", TextView.class);
    target.evenPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_even, "field 'evenPoolAmount'", TextView.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsPanelSmall = Utils.findOptionalViewAsType(source, R.id.cards_panel_small, "field 'cardsPanelSmall'", RelativeLayout.class);
    // findRequiredView throws if the layout lacks the id, so every xoc dia layout must contain all
    // four payout views.
    view = Utils.findRequiredView(source, R.id.odd_payout, "method 'onOddPayoutClick'");
    oddPayoutView = view;
    // The debouncing listener lets a burst of quick taps reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOddPayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.even_payout, "method 'onEvenPayoutClick'");
    evenPayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvenPayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_payout, "method 'onBigPayoutClick'");
    bigPayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBigPayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_payout, "method 'onSmallPayoutClick'");
    smallPayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmallPayoutClick(p0);
      }
    });
    // A plain findViewById is used because the icon is optional, matching @Optional on the
    // handler.
    view = source.findViewById(R.id.icon_vietnamese);
    if (view != null) {
      iconVietnameseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIconVietnameseSpeakClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    XocDiaGame target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddPoolMeter = null;
    target.evenPoolMeter = null;
    target.oddPoolAmount = null;
    target.evenPoolAmount = null;
    target.cardsPanel = null;
    target.cardsPanelSmall = null;

    // Detaching listeners stops the views from keeping the game reachable through the handler
    // closures.
    oddPayoutView.setOnClickListener(null);
    oddPayoutView = null;
    evenPayoutView.setOnClickListener(null);
    evenPayoutView = null;
    bigPayoutView.setOnClickListener(null);
    bigPayoutView = null;
    smallPayoutView.setOnClickListener(null);
    smallPayoutView = null;
    // The icon may never have been bound, so its listener is removed only when it was stored.
    if (iconVietnameseView != null) {
      iconVietnameseView.setOnClickListener(null);
      iconVietnameseView = null;
    }

    super.unbind();
  }
}
