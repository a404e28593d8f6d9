/*
 * Builds the Colordice statistics panel from the base class's list of past results. fillData first
 * resets the buckets, trends and counters. It then feeds each result, in order, to the total-range
 * buckets and to the trend-and-counter step. Finally it draws the bucket bars, the trend for the
 * active tab and the counters. Two trends are kept side by side: raw results for big/small and
 * ColordiceOEResult copies for odd/even. The tabs switch which of them trendsPanel shows.
 */
package gameplay.casinomobile.controls.stats.colordice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.stats.PercentElement;
import gameplay.casinomobile.controls.stats.Stat;
import gameplay.casinomobile.controls.stats.StatCounter;
import gameplay.casinomobile.controls.stats.sicbo.SicboStatsPercentVertical;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class ColordiceStat extends Stat<ColordiceResult> {
    @BindView(R.id.layout_small_number)
    TableRow layoutSmallNumber;
    @BindView(R.id.layout_big_number)
    TableRow layoutBigNumber;
    @BindView(R.id.tv_bs)
    TextView tvBigSmall;
    @BindView(R.id.tv_oe)
    TextView tvOddEven;

    private RoundResults<ColordiceResult> trendBigSmall;
    /**
     * Receives the same rounds, in the same order, as trendBigSmall, but as recolored copies.
     */
    private RoundResults<ColordiceOEResult> trendEvenOdd;

    /**
     * Twelve buckets in a fixed order. addDataTimes and showDataTimesCounter address them by
     * index, so the order built in initPercentData must not change.
     */
    private ArrayList<PercentElement> arrPercentValue;

    public ColordiceStat(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The big/small tab starts as the active one.
        setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
        setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);
    }

    @OnClick({R.id.tv_bs, R.id.tv_oe})
    public void onTabChange(View v) {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Each tab sets both labels to their active or inactive text and sends its own trend to
        // trendsPanel. The counters and bucket bars are not touched.
        switch (v.getId()) {
            case R.id.tv_bs:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s_active, true);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e, false);

                trendsPanel.show(trendBigSmall);
                break;
            case R.id.tv_oe:
                setTabActive(tvBigSmall, R.string.roulette_stats_tab_b_s, false);
                setTabActive(tvOddEven, R.string.roulette_stats_tab_o_e_active, true);

                trendsPanel.show(trendEvenOdd);
                break;
        }
    }

    private void initPercentData() {
        // Clearing an existing list instead of replacing it lets fillData run again without the
        // buckets piling up; the trend and counter setup below does the same.
        if (arrPercentValue == null)
            arrPercentValue = new ArrayList<>();
        else
            arrPercentValue.clear();

        // The first six ranges (totals 3 to 19) use the player color and later fill the small row.
        // The last six (20 to 36) use red and fill the big row.
        arrPercentValue.add(new PercentElement("3-8", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("9-11", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("12-13", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("14-15", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("16-17", getResources().getColor(R.color.baccarat_betarea_player)));
        arrPercentValue.add(new PercentElement("18-19", getResources().getColor(R.color.baccarat_betarea_player)));

        arrPercentValue.add(new PercentElement("20-21", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("22-23", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("24-25", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("26-27", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("28-30", getResources().getColor(R.color.roulette_betarea_red)));
        arrPercentValue.add(new PercentElement("31-36", getResources().getColor(R.color.roulette_betarea_red)));
    }

    private void initTrentData() {
        if (trendBigSmall == null) {
            trendBigSmall = new RoundResults<>();
            trendBigSmall.value = new ArrayList<>();
        } else
            trendBigSmall.clear();

        if (trendEvenOdd == null) {
            trendEvenOdd = new RoundResults<>();
            trendEvenOdd.value = new ArrayList<>();
        } else
            trendEvenOdd.clear();
    }

    private void addDataTimes(ColordiceResult result) {
        // Totals outside 3 to 36 match no branch and are counted nowhere. A hit updates only its
        // own bucket's percent, from that bucket's own count; for example, a total of 22 raises
        // bucket 7.
        if (result.total >= 3 && result.total <= 8) {
            arrPercentValue.get(0).times++;
            arrPercentValue.get(0).percent = getPercentSicbo(arrPercentValue.get(0).times);

        } else if (result.total >= 9 && result.total <= 11) {
            arrPercentValue.get(1).times++;
            arrPercentValue.get(1).percent = getPercentSicbo(arrPercentValue.get(1).times);

        } else if (result.total >= 12 && result.total <= 13) {
            arrPercentValue.get(2).times++;
            arrPercentValue.get(2).percent = getPercentSicbo(arrPercentValue.get(2).times);

        } else if (result.total >= 14 && result.total <= 15) {
            arrPercentValue.get(3).times++;
            arrPercentValue.get(3).percent = getPercentSicbo(arrPercentValue.get(3).times);

        } else if (result.total >= 16 && result.total <= 17) {
            arrPercentValue.get(4).times++;
            arrPercentValue.get(4).percent = getPercentSicbo(arrPercentValue.get(4).times);

        } else if (result.total >= 18 && result.total <= 19) {
            arrPercentValue.get(5).times++;
            arrPercentValue.get(5).percent = getPercentSicbo(arrPercentValue.get(5).times);

        } else if (result.total >= 20 && result.total <= 21) {
            arrPercentValue.get(6).times++;
            arrPercentValue.get(6).percent = getPercentSicbo(arrPercentValue.get(6).times);

        } else if (result.total >= 22 && result.total <= 23) {
            arrPercentValue.get(7).times++;
            arrPercentValue.get(7).percent = getPercentSicbo(arrPercentValue.get(7).times);

        } else if (result.total >= 24 && result.total <= 25) {
            arrPercentValue.get(8).times++;
            arrPercentValue.get(8).percent = getPercentSicbo(arrPercentValue.get(8).times);

        } else if (result.total >= 26 && result.total <= 27) {
            arrPercentValue.get(9).times++;
            arrPercentValue.get(9).percent = getPercentSicbo(arrPercentValue.get(9).times);

        } else if (result.total >= 28 && result.total <= 30) {
            arrPercentValue.get(10).times++;
            arrPercentValue.get(10).percent = getPercentSicbo(arrPercentValue.get(10).times);

        } else if (result.total >= 31 && result.total <= 36) {
            arrPercentValue.get(11).times++;
            arrPercentValue.get(11).percent = getPercentSicbo(arrPercentValue.get(11).times);

        }
    }

    private void initSicboStatCounters() {
        if (statCounters == null)
            statCounters = new ArrayList<>();
        else
            statCounters.clear();

        int bigColor = getResources().getColor(R.color.roulette_betarea_red);
        int smallColor = getResources().getColor(R.color.highlight_blue);


        int evenColor = getResources().getColor(R.color.white);
        int tieColor = getResources().getColor(R.color.tie);

        // addTrendData relies on this order: 0 big, 1 small, 2 even, 3 odd, 4 thirteen, 5
        // twenty-six.
        StatCounter big = new StatCounter("B", bigColor);
        statCounters.add(big);
        StatCounter small = new StatCounter("S", smallColor);
        statCounters.add(small);
        StatCounter even = new StatCounter("E", evenColor);
        // The even and odd counters use a white fill, with the big and small colors as their text
        // and a border of Configuration.toPixels(2).
        even.colorText = bigColor;
        even.borderWidth = Configuration.toPixels(2);
        even.colorBorder = bigColor;
        statCounters.add(even);
        StatCounter odd = new StatCounter("O", evenColor);
        odd.colorText = smallColor;
        odd.borderWidth = Configuration.toPixels(2);
        odd.colorBorder = smallColor;
        statCounters.add(odd);

        StatCounter thirteen = new StatCounter("13", tieColor);
        statCounters.add(thirteen);
        StatCounter twenty = new StatCounter("26", tieColor);
        statCounters.add(twenty);

    }

    private double getPercentSicbo(int vale) {
        // Turns a bucket's count into a bar fraction in sixths that rises every two hits. Counts 1
        // or 2 give 1/6, 5 gives 3/6 and 10 gives 5/6; anything above 10 is capped at 1.
        if (vale == 0)
            return 0;
        else if (vale > 10)
            return 1;
        else {
            return Math.ceil(vale / 2.0) / 6;
        }
    }

    /**
     * Keeps the stop state between calls within one fillData pass. It is reset when the big/small
     * trend is still empty, which is the first result after initTrentData.
     */
    private boolean flagStop = false;

    private void addTrendData(ColordiceResult result) {

        //dot may ket thuc
        if (trendBigSmall.value.size() == 0)
            flagStop = false;
        else if (result.round == 70)
            flagStop = true;

        if (flagStop)
            return;

        trendBigSmall.head(result);
        trendEvenOdd.head(new ColordiceOEResult(result));

        // Rounds with 13 or 26 are kept out of the big/small and odd/even counts. They are tallied
        // only in the last two counters.
        if (result.thirteen() || result.twentysix()) {
            // do not count
        } else {
            if (result.big()) {
                statCounters.get(0).count++;
            } else if (result.small())
                statCounters.get(1).count++;

            if (result.even())
                statCounters.get(2).count++;
            else if (result.odd())
                statCounters.get(3).count++;
        }

        if (result.thirteen())
            statCounters.get(4).count++;
        else if (result.twentysix())
            statCounters.get(5).count++;
    }

    private void showDataTimesCounter() {
        // Both rows are emptied first, so a repeated fill replaces the bars instead of adding to
        // them. Buckets 0 to 5 go to the small row and 6 to 11 to the big row.
        layoutSmallNumber.removeAllViews();
        for (int i = 0; i < 6; i++) {
            SicboStatsPercentVertical statsPercentVertical = new SicboStatsPercentVertical(getContext());
            statsPercentVertical.setPercentElement(arrPercentValue.get(i));
            layoutSmallNumber.addView(statsPercentVertical);
        }

        layoutBigNumber.removeAllViews();
        for (int i = 6; i < 12; i++) {
            SicboStatsPercentVertical statsPercentVertical = new SicboStatsPercentVertical(getContext());
            statsPercentVertical.setPercentElement(arrPercentValue.get(i));
            layoutBigNumber.addView(statsPercentVertical);
        }
    }

    private void showTrendPanel() {
        // The tab state is read back from the enabled flag of tvBigSmall. When it is disabled the
        // big/small trend is shown; otherwise the odd/even trend is shown.
        if (!tvBigSmall.isEnabled())
            trendsPanel.show(trendBigSmall);
        else
            trendsPanel.show(trendEvenOdd);
    }

    @Override
    protected void fillData() {
        // The three init calls must come first, because the loop below writes into the buckets,
        // trends and counters they create.
        initPercentData();
        initTrentData();
        initSicboStatCounters();
        for (int i = 0; i < trends.value.size(); i++) {
            // Every result reaches the buckets, while addTrendData may skip results after the
            // round-70 stop. The bucket bars can therefore include rounds that the trends and
            // counters leave out.
            addDataTimes(trends.value.get(i));
            addTrendData(trends.value.get(i));
        }
        showDataTimesCounter();
        showTrendPanel();
        showCounter();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound for this panel, or the binding lookups throw.
        return R.layout.view_sicbo_stats;
    }
}
