/*
 * Shows betting history in a dialog that holds a two-page pager: page 0 lists entries and page 1
 * shows one entry in detail. onCreateView injects the bus, creates both pages and installs the
 * adapter. The pager cannot be swiped, so pages change only through setCurrentItem. Outside
 * callers feed data in through showList and showDetail, and navigateToDetial switches to page 1
 * before handing over the chosen history. onStart sizes the dialog window as a share of the
 * display.
 */
package gameplay.casinomobile.controls.history;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.ViewPagerNoSwipe;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class HistoriesFragment extends DialogFragment {
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages: index 0 is the list and any other index is the detail page.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return mListPage;
            }
            else {
                return mDetailPage;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter may hand back a fragment it restored itself instead of
            // calling getItem. The fields are therefore overwritten with the instance actually
            // attached, so that showList and showDetail reach the page that is on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                mListPage = (HistoriesListPage) fragment;
            }
            else {
                mDetailPage = (HistoryDetailPage) fragment;
            }
            return fragment;
        }
    }

    @Inject
    Bus mBus;

    ImageView imgClose;
    HistoriesListPage mListPage;
    HistoryDetailPage mDetailPage;
    ViewPagerNoSwipe mPager;

    public HistoriesFragment() {
        // Required empty public constructor
    }

    /**
     * mPager and mDetailPage are only set in onCreateView, so this must not be called before the
     * view exists.
     */
    public void navigateToDetial(History history) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        mPager.setCurrentItem(1);
        mDetailPage.showHistory(history);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before the layout is inflated, because window features must be requested before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_histories, container, true);

        ((BaseActivity) getActivity()).inject(this);

        mPager = (ViewPagerNoSwipe) view.findViewById(R.id.pager);
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isVisible guard makes a tap during or after dismissal do nothing.
                if (HistoriesFragment.this.isVisible()) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    HistoriesFragment.this.dismiss();
                }
            }
        });

        // New page instances are built on every view creation. The list page receives the bus, so
        // injection must already have filled mBus.
        mListPage = HistoriesListPage.newInstance(mBus);
        mDetailPage = HistoryDetailPage.newInstance(mPager);
        mPager.setAdapter(new PagerAdapter(getChildFragmentManager()));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Point point = new Point();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        // Landscape uses 80% of the width and 95% of the height, and portrait swaps the factors.
        // On a 1920x1080 landscape display, (int)(0.80*1920)=1536 and (int)(0.95*1080)=1026.
        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int)(0.80 * point.x), (int)(0.95 * point.y));
        }
        else {
            getDialog().getWindow().setLayout((int)(0.95 * point.x), (int)(0.80 * point.y));
        }
    }

    public void showDetail(BundleResult[] bundleResults) {
        // Forwards the bundle results unchanged to whichever detail page instance the adapter last
        // attached.
        mDetailPage.listDetial(bundleResults);
    }

    public void showList(History[] results) {
        // Before onCreateView has run, mListPage is null, and results arriving then are dropped.
        if (mListPage != null) {
            mListPage.show(results);
        }
    }
}
