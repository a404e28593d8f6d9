/*
 * Connects HistoriesListPage to its layout by looking up the list, the date strip and the
 * show-more text in source and assigning them to the page's fields. A click on the show-more text
 * calls showMore. unbind clears the fields and the listener and can run only once.
 */
package gameplay.casinomobile.controls.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoriesListPage_ViewBinding implements Unbinder {
  private HistoriesListPage target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View view2131297772;

  public HistoriesListPage_ViewBinding(final HistoriesListPage target, View source) {
    this.target = target;

    View view;
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", HistoriesListView.class);
    target.rvListDate = Utils.findRequiredViewAsType(source, R.id.list_date, "field 'rvListDate'", RecyclerView.class);
    // One lookup serves both the tvShowMore field and the showMore click handler.
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'showMore'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    view2131297772 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not request two
    // pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
  }

  @Override
  public void unbind() {
    HistoriesListPage target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
    target.rvListDate = null;
    target.tvShowMore = null;

    // Removing the listener drops the anonymous class's reference to the page.
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
  }
}
