/*
 * Lists one day's history entries, with a horizontal strip of selectable dates and a "show more"
 * control for paging. The page never fetches data itself. search posts EventSearchHistory with the
 * day's start and end millis and a page number, and replies come back through show: page 0
 * replaces the list and later pages append to it. Tapping an entry posts EventRequestBundleResult
 * for that entry. Timing is kept on mPlayer under TAG. The first search in onCreateView needs a
 * 60-second query interval, and every search needs a 5-second submit interval.
 */
package gameplay.casinomobile.controls.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.events.EventRequestBundleResult;
import gameplay.casinomobile.events.EventSearchHistory;

import java.util.ArrayList;

import javax.inject.Inject;

public class HistoriesListPage extends Fragment implements ListDateAdapter.OnDateChange {
    /**
     * Page size assumed by show: a reply shorter than this hides "show more".
     */
    private static final int MAX_RESULT = 20;
    /**
     * 21 dates in total, today plus the 20 days before it.
     */
    private static final int NUMBER_DATE = MAX_RESULT + 1;

    @Inject
    Bus mBus;
    @Inject
    User mPlayer;

    @BindView(R.id.histories)
    HistoriesListView historiesList;
    @BindView(R.id.list_date)
    RecyclerView rvListDate;

    @BindView(R.id.tv_show_more)
    TextView tvShowMore;

    private HistoryDate currentDate;
    protected ArrayList<HistoryDate> listDate;
    protected ListDateAdapter adapter;
    private int currentPage = 0;
    private String TAG = "history";

    public HistoriesListPage() {
        // Required empty public constructor
    }

    public static HistoriesListPage newInstance(Bus bus){
        HistoriesListPage fragment = new HistoriesListPage();
        fragment.mBus = bus;
        return fragment;
    }

    private void setUpListDate(){
        listDate = new ArrayList<>();
        // i runs from 20 down to 0, so prepare receives -20, -19, … 0. The oldest day sits at
        // index 0 and today at index 20.
        for(int i = NUMBER_DATE-1; i >= 0; i--) {
            HistoryDate date = new HistoryDate();
            date.prepare(i * -1);
            listDate.add(date);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rvListDate.setLayoutManager(layoutManager);
        adapter = new ListDateAdapter(listDate, this);
        rvListDate.setAdapter(adapter);
        // Scrolls to the last index so today's date is visible first.
        rvListDate.scrollToPosition(NUMBER_DATE-1);
    }

    private void showToast(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showToast(message);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_histories_list, container, false);
        ButterKnife.bind(this, rootView.getRootView());
        ((BaseActivity) getActivity()).inject(this);

        // currentDate starts as today. search compares against it to decide whether the list must
        // be cleared.
        currentDate = new HistoryDate();
        currentDate.prepare(0);
        setUpListDate();
        historiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Object item = parent.getItemAtPosition(position);
                if (item != null && item instanceof History) {
                    History history = (History)item;
                    mBus.post(new EventRequestBundleResult(history));
                }
            }
        });

        // If 60 seconds have not passed for TAG, no initial search is posted, today is not marked
        // in the strip, and only the busy toast is shown.
        if (mPlayer.isValidQueryInterval(TAG, 60 * 1000)) {
            adapter.setCurrentDate(currentDate);
            search(currentDate, 0);
        }
        else {
            showToast(getString(R.string.search_busy_error));
        }

        return rootView;
    }

    @Override
    public void onDateChange(HistoryDate date) {
        search(date, 0);
    }

    public void search(HistoryDate searchDate, int currentPageTemp) {
        // A null date and a request within 5 seconds of the last submit both end in the same busy
        // toast. Nothing changes in either case, including currentPage.
        if (searchDate != null && mPlayer.isAllowSubmitInterval(TAG, 5 * 1000)) {
            // Set before posting so that show knows whether the reply replaces the list or appends
            // to it.
            currentPage = currentPageTemp;
            // When the day changes, the strip highlight moves and the old rows are cleared at once
            // rather than staying until the reply arrives.
            if (!searchDate.isSameDate(currentDate)) {
                currentDate = searchDate;
                adapter.setCurrentDate(currentDate);
                historiesList.show(new History[0]);
            }
            // Hidden while a request is pending; show decides its visibility again.
            tvShowMore.setVisibility(View.GONE);
            // Both timestamps feed mPlayer's interval checks, and show resets the query time to 0
            // when a reply arrives.
            mPlayer.setQueryTime(TAG, System.currentTimeMillis());
            mPlayer.setSubmitInterval(TAG, System.currentTimeMillis());
            mBus.post(new EventSearchHistory(searchDate.toStartOfDayMillis(),
                    searchDate.toEndOfDayMillis(), currentPage));
        }
        else {
            showToast(getString(R.string.search_busy_error));
        }
    }

    public void show(History results[]) {
        // Replies that arrive before the views are bound, or null replies, are ignored.
        if (historiesList != null && results != null) {
            mPlayer.setQueryTime(TAG, 0);
            if (currentPage == 0) {
                historiesList.show(results);
            } else {
                historiesList.addMore(results);
            }
            // A reply of 20 entries shows "show more"; a reply of 13 hides it.
            if (results.length < MAX_RESULT) {
                tvShowMore.setVisibility(View.GONE);
            } else {
                tvShowMore.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.tv_show_more)
    public void showMore() {
        // Asks for the next page of the same date. currentPage only advances if search passes its
        // throttle.
        search(currentDate, currentPage + 1);
    }
}
