/*
 * Builds the activity's layout in code: a vertical LinearLayout whose only child is a toolbar,
 * which serves as the action bar and opens a MaterialDrawer side menu.
 */
package gameplay.casinomobile.core;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

/**
 * An activity with a toolbar and a side menu opened from it.
 */
public class SideMenuActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected Drawer drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so BaseActivity's graph exists and this activity is injected before any views
        // are built.
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        root.addView(toolbar);
        setContentView(root);
        setSupportActionBar(toolbar);
        drawer = new DrawerBuilder().withActivity(this).withToolbar(toolbar).build();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity's normal back handling runs only when the
        // drawer is closed.
        if (drawer.isDrawerOpen()) drawer.closeDrawer();
        else super.onBackPressed();
    }
}
