/*
 * Shows a roulette panel's round history as a six-column grid, with a server clock above it. The
 * constructor inflates the layout and binds the clock and grid views, so those fields can be used
 * only after it returns. setGameInfo stores the round info and rebuilds the title through
 * refreshTitle. Each call to show replaces the whole grid with a new adapter.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.results.ResultsGridViewAdapter;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;

import java.util.ArrayList;
import java.util.List;

public class RouletteResultsPanel extends Panel {
    @BindView(R.id.time_field)
    public TimeField serverTime;
    @BindView(R.id.histories)
    public RecyclerView historiesList;
    private RoundResults results;

    private ResultsGridViewAdapter adapter;
    private GameInfo gameInfo;

    public RouletteResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.view_trends_result_roulette, this);
        ButterKnife.bind(this);
        clearTitle();
    }

    @Override
    public void refreshTitle() {
        // The title stays empty until game info has been set. After that it is the shoe index, a
        // hyphen and the round index, so shoe 3, round 41 gives "3-41".
        String title = "";
        if(gameInfo != null)
            title = String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex);
        setTitle(title);
    }

    @Override
    public void setGameInfo(GameInfo info) {
        gameInfo = info;
        refreshTitle();
    }

    @Override
    public void setServerTime(long mills) {
        serverTime.setMills(mills);
    }

    @Override
    public void show(RoundResults results) {
        this.results = results;
        List<GameResult> gameResults = new ArrayList<>();
        // Each entry of results.value is cast to GameResult; an element of any other type throws
        // ClassCastException here.
        for (int i = 0; i < results.value.size(); i++)
            gameResults.add((GameResult) results.value.get(i));

        GameResult[] items = gameResults.toArray(new GameResult[gameResults.size()]);
        adapter = new ResultsGridViewAdapter(items, 6);
        // A new adapter and a GridLayoutManager with span count 6 are set on every call, so
        // earlier items are discarded rather than appended. Twelve results fill exactly two lines
        // of six.
        historiesList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        historiesList.setVisibility(VISIBLE);
        historiesList.setAdapter(adapter);
    }

    @Override
    public void clear() {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void clearTitle() {

    }
}
