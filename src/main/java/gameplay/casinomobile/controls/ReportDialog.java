/*
 * Shows a dialog that lets the player pick a date range and view three report totals: bet,
 * win/lose and tip. The dialog is built in onCreateView and reset in onStart, which can start a
 * search at once. A search disables the button and posts an EventRetrieveReport on the injected
 * bus. Whoever receives the result is expected to call showLivebets, which fills the rows and
 * enables the button again. mPlayer holds per-tag timestamps under TAG, which limit how often a
 * search may be sent.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.history.HistoryDate;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.events.EventRetrieveReport;
import gameplay.casinomobile.events.EventSelectDate;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import javax.inject.Inject;

public class ReportDialog extends DialogFragment {

    /**
     * Key under which mPlayer stores this dialog's query and submit timestamps.
     */
    private String TAG = "report";

    @BindView(R.id.start_date)
    DateField startDate;

    @BindView(R.id.end_date)
    DateField endDate;

    @BindView(R.id.btn_search)
    ImageButton searchButton;

    /**
     * Rows added below the inflated layout in onCreateView; their amounts stay blank until a
     * report arrives.
     */
    ReportItem mBetAmount;
    ReportItem mWinLoseAmount;
    ReportItem mTippedAmount;

    @Inject
    User mPlayer;

    @Inject
    Bus mBus;

    /**
     * Outer bounds for the pickers: minDate limits the start date and maxDate limits the end date.
     */
    HistoryDate minDate;
    HistoryDate maxDate;

    public ReportDialog() {
    }

    /**
     * Sends nothing when mPlayer refuses a submit for TAG with a 5000 ms interval. Otherwise it
     * disables the button until showLivebets runs, and records both timestamps before posting. The
     * range sent runs from the start of startDate's day to the end of endDate's day, so both
     * chosen days are included in full.
     */
    private void search() {
        if (!mPlayer.isAllowSubmitInterval(TAG, 5000)) {
            return;
        }

        searchButton.setEnabled(false);
        mPlayer.setQueryTime(TAG, System.currentTimeMillis());
        mPlayer.setSubmitInterval(TAG, System.currentTimeMillis());
        mBus.post(new EventRetrieveReport(startDate.toStartOfDayMillis(), endDate.toEndOfDayMillis()));
    }

    /**
     * HistoryDate.prepare is given -45 for the earliest allowed day and 0 for the latest.
     */
    private void setupMinMax() {
        minDate = new HistoryDate();
        minDate.prepare(-45);

        maxDate = new HistoryDate();
        maxDate.prepare(0);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is added, which is why
        // this runs first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_report, container, true);
        // Views are bound before injection, and both happen before any listener below can use
        // mPlayer or mBus.
        ButterKnife.bind(this, rootView);

        ((BaseActivity) getActivity()).inject(this);

        mBetAmount = new ReportItem(getActivity());
        mBetAmount.label.setText(getString(R.string.bet_amount));
        mBetAmount.amount.setText("");
        rootView.addView(mBetAmount);

        mWinLoseAmount = new ReportItem(getActivity());
        mWinLoseAmount.label.setText(getString(R.string.winlose));
        mWinLoseAmount.amount.setText("");
        rootView.addView(mWinLoseAmount);

        mTippedAmount = new ReportItem(getActivity());
        mTippedAmount.label.setText(getString(R.string.tip_amount));
        mTippedAmount.amount.setText("");
        rootView.addView(mTippedAmount);

        setupMinMax();

        // The start picker's upper bound is the current end date, so the start can never be chosen
        // after the end.
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long minDateMillis = null;
                if (minDate != null)
                    minDateMillis = minDate.toStartOfDayMillis();

                Long maxDateMillis = null;
                if (endDate != null)
                    maxDateMillis = endDate.toStartOfDayMillis();

                mBus.post(new EventSelectDate(startDate, minDateMillis, maxDateMillis));
            }
        });

        // This mirrors the start picker: the lower bound is the current start date and the upper
        // bound is maxDate.
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long minDateMillis = null;
                if (startDate != null) {
                    minDateMillis = startDate.toStartOfDayMillis();
                }

                Long maxDateMillis = null;
                if (maxDate != null) {
                    maxDateMillis = maxDate.toStartOfDayMillis();
                }

                mBus.post(new EventSelectDate(endDate, minDateMillis, maxDateMillis));
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        return rootView;
    }

    /**
     * The window is 80% of the screen on both axes in landscape, and 95% wide by 80% tall
     * otherwise. For example, a 1080x1920 portrait screen gives 1026x1536. The dates are reset to
     * -1 and 0 every time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();

        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.80), (int) (size.y * 0.80));
        } else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.80));
        }

        startDate.prepare(-1);
        endDate.prepare(0);

        // When the 60000 ms query check fails, the button stays disabled and a toast is shown.
        // This path does not post a search.
        if (!mPlayer.isValidQueryInterval(TAG, 60000)) {
            searchButton.setEnabled(false);
            ((BaseActivity) getActivity()).showToast(getString(R.string.search_busy_error));
        } else {
            search();
        }
    }

    /**
     * Re-enables search and clears the query time to 0, so the next onStart check is not blocked
     * by this finished query. Any amount that is null is shown as zero.
     */
    public void showLivebets(ReportMessage msg) {
        searchButton.setEnabled(true);
        mPlayer.setQueryTime(TAG, 0);

        if (msg.betAmount != null) {
            mBetAmount.amount.setDecimal(msg.betAmount);
        } else {
            mBetAmount.amount.setDecimal(BigDecimal.ZERO);
        }

        if (msg.returnAmount != null) {
            // Win/lose is return minus bet, with a null bet counted as zero. For example, return
            // 150 and bet 100 give 50, drawn in the player colour; return 80 and bet 100 give -20,
            // drawn in the banker colour. A result of zero counts as non-negative. When
            // returnAmount is null the row shows 0 and keeps its previous colour.
            BigDecimal winLoseAmount = msg.returnAmount.subtract(msg.betAmount != null ? msg.betAmount : BigDecimal.ZERO);
            mWinLoseAmount.amount.setDecimal(winLoseAmount);

            if (winLoseAmount.compareTo(BigDecimal.ZERO) >= 0) {
                mWinLoseAmount.amount.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
            } else {
                mWinLoseAmount.amount.setTextColor(Configuration.appContext.getResources().getColor(R.color.banker));
            }
        } else {
            mWinLoseAmount.amount.setDecimal(BigDecimal.ZERO);
        }

        if(msg.tipAmount != null) {
            mTippedAmount.amount.setDecimal(msg.tipAmount);
        } else {
            mTippedAmount.amount.setDecimal(BigDecimal.ZERO);
        }
    }

    public void showMinibets(ReportMessage msg) {

    }

    /**
     * Inner class, so each row holds a reference to the dialog. It inflates view_report_item into
     * itself and binds the label and amount views.
     */
    class ReportItem extends LinearLayout {
        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.amount)
        DecimalField amount;

        public ReportItem(Context context) {
            super(context);

            inflate(context, R.layout.view_report_item, this);
            ButterKnife.bind(this);
        }
    }
}
