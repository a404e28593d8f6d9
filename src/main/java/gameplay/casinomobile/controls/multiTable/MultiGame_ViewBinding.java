/*
 * Connects a MultiGame's view fields and click handlers to views found under a source view, and
 * undoes that wiring on unbind. The constructor looks up each required view by resource id and
 * casts it to the field's type. For each clickable view it keeps a private reference so that
 * unbind can later remove the listener. Each listener is a ButterKnife DebouncingOnClickListener,
 * which guards against rapid repeated clicks, and forwards the click to a method on the target.
 * unbind may run only once, and a second call throws.
 */
package gameplay.casinomobile.controls.multiTable;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class MultiGame_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings are already cleared.
     */
    private MultiGame target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them. The menu, back,
     * add-table and history views are not stored in any target field.
     */
    private View listTableClickView;
    private View goodRoadSettingClickView;
    private View btnMenuClickView;
    private View btnBackClickView;
    private View btnAddTableClickView;
    private View btnHistoryClickView;

    /**
     * Uses the target itself as the root of the search, since a MultiGame is passed here as the
     * View to search under.
     */
    public MultiGame_ViewBinding(MultiGame target) {
        this(target, target);
    }

    public MultiGame_ViewBinding(final MultiGame target, View source) {
        this.target = target;

        target.balanceAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'balanceAmount'", DecimalField.class);
        // A required lookup fails when the id is absent under source, and the quoted text names
        // the field and method for that error. This one view backs both the llListTable field and
        // a click handler.
        View view = Utils.findRequiredView(source, R.id.layout_list_table, "field 'llListTable' and method 'onLayoutListTableClick'");
        target.llListTable = Utils.castView(view, R.id.layout_list_table, "field 'llListTable'", RelativeLayout.class);
        listTableClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutListTableClick();
            }
        });
        target.rvListTable = Utils.findRequiredViewAsType(source, R.id.rv_list_table, "field 'rvListTable'", RecyclerView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mainLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        target.goodRoadReminderView = Utils.findRequiredViewAsType(source, R.id.good_road_reminder, "field 'goodRoadReminderView'", RecyclerView.class);
        target.goodRoadPlaceHolder = Utils.findRequiredView(source, R.id.good_road_placeholder, "field 'goodRoadPlaceHolder'");
        view = Utils.findRequiredView(source, R.id.ll_enable_good_road, "field 'llEnableGoodRoad' and method 'showGoodRoadSetting'");
        target.llEnableGoodRoad = Utils.castView(view, R.id.ll_enable_good_road, "field 'llEnableGoodRoad'", LinearLayout.class);
        goodRoadSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Of the click handlers here, only this one passes the clicked view through to the
                // target.
                target.showGoodRoadSetting(p0);
            }
        });
        target.layoutGoodRoadGuide = Utils.findRequiredView(source, R.id.layout_good_road_guide, "field 'layoutGoodRoadGuide'");
        target.goodRoadMinimize = Utils.findRequiredViewAsType(source, R.id.good_road_minimize, "field 'goodRoadMinimize'", GoodRoadMinimize.class);
        target.btnInfo = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'btnInfo'", ImageView.class);
        // This view gets a click handler but no target field, so the local reference is its only
        // holder.
        view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onItemMenuClick'");
        btnMenuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemMenuClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onItemBackClick'");
        btnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_table, "method 'onItemAddClick'");
        btnAddTableClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemAddClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_history, "method 'onBtnHistoryClick'");
        btnHistoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnHistoryClick();
            }
        });
    }

    @Override
    public void unbind() {
        MultiGame target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the target from holding views after its layout is gone.
        target.balanceAmount = null;
        target.llListTable = null;
        target.rvListTable = null;
        target.mainLayout = null;
        target.scrollView = null;
        target.llMenu = null;
        target.goodRoadReminderView = null;
        target.goodRoadPlaceHolder = null;
        target.llEnableGoodRoad = null;
        target.layoutGoodRoadGuide = null;
        target.goodRoadMinimize = null;
        target.btnInfo = null;

        // Listeners are removed so that unbound views no longer call back into the target. This
        // relies on the constructor having assigned every one of these six views.
        listTableClickView.setOnClickListener(null);
        listTableClickView = null;
        goodRoadSettingClickView.setOnClickListener(null);
        goodRoadSettingClickView = null;
        btnMenuClickView.setOnClickListener(null);
        btnMenuClickView = null;
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        btnAddTableClickView.setOnClickListener(null);
        btnAddTableClickView = null;
        btnHistoryClickView.setOnClickListener(null);
        btnHistoryClickView = null;
    }
}
