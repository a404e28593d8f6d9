package gameplay.casinomobile.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.core.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * A screen shown by the Router inside FrameActivity. It is injected when attached and is on the
 * Bus from creation to destruction; FrameActivity sets up the toolbar, side menu and bottom bar
 * from what it answers below.
 */
public abstract class BaseFragment extends Fragment {

    @Inject
    protected Bus eventBus;

    public abstract String getFragmentName();

    /** Side-menu items; their tags are the events posted when picked. Null for no menu. */
    public abstract List<IDrawerItem> getMenus();

    public boolean displayNavBar() {
        return false;
    }

    public String getNavBarTitle() {
        return null;
    }

    public boolean displayBottomNavBar() {
        return false;
    }

    /** A root screen closes the app on back instead of going up. */
    public boolean isRoot() {
        return false;
    }

    public void onBackPressed() {
        if (getActivity() instanceof FrameActivity) {
            ((FrameActivity) getActivity()).getRouterInstance().back();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (eventBus == null) {
            ((BaseActivity) context).inject(this);
            eventBus.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
            eventBus = null;
        }
    }
}
