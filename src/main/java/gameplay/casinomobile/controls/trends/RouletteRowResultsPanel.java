/*
 * Portrait roulette results grid. The constructor inflates its own layout and binds only the
 * history list, so unlike the landscape panel no clock is available. Game info feeds refreshTitle.
 * Each call to show rebuilds the grid from the round results, using rows as the span count for
 * both the adapter and the layout manager.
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
import gameplay.casinomobile.controls.trends.results.ResultsGridViewAdapter;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;

import java.util.ArrayList;
import java.util.List;

public class RouletteRowResultsPanel  extends Panel {
    @BindView(R.id.histories)
    public RecyclerView historiesList;
    private RoundResults results;
    private ResultsGridViewAdapter adapter;
    private GameInfo gameInfo;
    /**
     * Span count for the grid. With 15, twenty results fill one line of 15 and a second line of 5.
     */
    private int rows = 15;

    public RouletteRowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.view_trends_result_roulette_portrait, this);
        ButterKnife.bind(this);
        clearTitle();
    }

    @Override
    public void refreshTitle() {
        // The title stays empty without game info; otherwise it is shoe index, hyphen, round
        // index, as in "3-41".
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
    public void show(RoundResults results) {
        this.results = results;
        List<GameResult> gameResults = new ArrayList<>();
        // Entries that are not GameResult instances throw ClassCastException at this cast.
        for (int i = 0; i < results.value.size(); i++)
            gameResults.add((GameResult) results.value.get(i));

        GameResult[] items = gameResults.toArray(new GameResult[gameResults.size()]);
        adapter = new ResultsGridViewAdapter(items, rows);
        // Adapter and layout manager are both replaced on every call, so the grid always holds
        // only the latest results.
        historiesList.setLayoutManager(new GridLayoutManager(getContext(), rows));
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
